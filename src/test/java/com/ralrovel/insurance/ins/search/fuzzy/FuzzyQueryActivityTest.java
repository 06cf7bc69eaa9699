/*
 * Tests the fuzzy house search. Its city list comes from the stored base data, while the
 * community, building, unit and room lists come from the server and appear in popup windows. tap()
 * and popup() reach those popups through the window manager's newest root view. keyboardClosed()
 * imitates the soft keyboard by shrinking and then restoring the display height, with a
 * global-layout dispatch after each change. The last test drives FuzzyQueryPresenter on its own
 * through a proxy view, to check that lists it already holds are shown again.
 */
package com.ralrovel.insurance.ins.search.fuzzy;

import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;

import com.ralrovel.insurance.AppTestCase;
import com.ralrovel.insurance.R;
import com.ralrovel.insurance.data.Injection;
import com.ralrovel.insurance.entity.HouseInfo;
import com.ralrovel.insurance.ins.house.HouseInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDisplay;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class FuzzyQueryActivityTest extends AppTestCase {
    /**
     * Kept so the activity can be recreated as it would be after a rotation; the activity field is
     * read again from it afterwards.
     */
    private ActivityController<FuzzyQueryActivity> controller;
    private FuzzyQueryActivity activity;

    @Before
    public void requestsInline() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
    }

    @After
    public void resetHooks() {
        RxJavaHooks.reset();
    }

    // city from the stored cities, then community to room from the server's popups (filtered by typing),
    // kept through a rotation → HouseInfoActivity
    @Test
    public void searchByCascade() {
        open();
        activity.findViewById(R.id.rl_chengshi).performClick();
        tap("北京市");
        activity.findViewById(R.id.et_xiaoqu).requestFocus();
        waitFor(() -> true);
        ((EditText) activity.findViewById(R.id.et_xiaoqu)).setText("望");
        waitFor(() -> true);
        List<String> shown = popup();
        assertTrue(shown.toString(), shown.contains("望京花园") && !shown.contains("学院小区"));
        tap("望京花园");
        // The keyboard is opened and closed again before the next field is focused, as it would be
        // after a real pick.
        keyboardClosed();
        choose(R.id.et_loudong, "1号楼");
        choose(R.id.et_danyuan, "2单元");
        choose(R.id.et_fangjian, "302");
        // recreate() destroys the activity and rebuilds it through its saved instance state. The
        // search below only finds the house if the picks survive that.
        activity = controller.recreate().get();
        waitFor(() -> true);
        activity.findViewById(R.id.search).performClick();
        waitFor(() -> true);
        Intent next = nextStarted(activity);
        assertEquals(HouseInfoActivity.class.getName(), next.getComponent().getClassName());
        // The "gasins" action given at open() is passed on to the house list.
        assertEquals("gasins", next.getAction());
        ArrayList<HouseInfo> houses = next.getParcelableArrayListExtra("houseinfolist");
        assertEquals(1, houses.size());
        assertEquals("1101000002", houses.get(0).getGasCode());
    }

    // Checks before searching (city, community and building, 10-character numbers), no match, a city without communities; ID number path
    @Test
    public void searchChecks() {
        open("天津市");
        // Searching before anything is chosen asks for the city first.
        search("请选择城市");
        activity.findViewById(R.id.rl_chengshi).performClick();
        tap("天津市");
        // A city without communities reports the failure as soon as it is picked.
        sees(activity, "获取小区信息失败：此城市下小区为空");
        activity.findViewById(R.id.rl_chengshi).performClick();
        tap("北京市");
        search("请选择小区和楼栋");
        // For this field nine digits are refused and ten are accepted. For the property number,
        // eleven digits are refused.
        type(R.id.et_huoban, "100000000");
        search("请输入正确的业务伙伴编号");
        type(R.id.et_huoban, "1000000009");
        type(R.id.et_fangchan, "50000000011");
        search("请输入正确的房产号");
        // With the property number cleared, the ten-digit partner number is a valid query that
        // simply matches no house.
        type(R.id.et_fangchan, "");
        search("未找到相关信息");
        assertNull(nextStarted(activity));
        // Clearing the partner number leaves the ID number as the only search key, and it finds a
        // single house.
        type(R.id.et_huoban, "");
        type(R.id.et_idcard, "110108197203153458");
        activity.findViewById(R.id.search).performClick();
        waitFor(() -> true);
        ArrayList<HouseInfo> houses = nextStarted(activity).getParcelableArrayListExtra("houseinfolist");
        assertEquals(1, houses.size());
        assertEquals("赵敏", houses.get(0).getName_last());
    }

    // FuzzyQueryPresenter: a list it holds is shown again at its own level
    @Test
    public void heldListsShowAtTheirOwnLevel() {
        List<String> shown = new ArrayList<>();
        // A dynamic proxy stands in for the view and returns null from every call. Calls whose
        // method name ends in "List" are recorded with their first argument, so only the
        // list-showing calls are compared.
        FuzzyQueryContract.View view = (FuzzyQueryContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{FuzzyQueryContract.View.class}, (proxy, method, args) -> {
                    if (method.getName().endsWith("List")) shown.add(method.getName() + args[0]);
                    return null;
                });
        FuzzyQueryPresenter presenter = new FuzzyQueryPresenter(view, Injection.provideBasicRepository(RuntimeEnvironment.getApplication()));
        presenter.loadCommunity("北京市", false);
        presenter.loadBuild("北京市", "望京花园", false);
        presenter.loadUnit("北京市", "望京花园", "1号楼", false);
        presenter.loadRoom("北京市", "望京花园", "1号楼", "2单元", false);
        // The first round loads from the server; four recorded calls mean every level has shown
        // its list.
        waitFor(() -> shown.size() == 4);
        List<String> loaded = new ArrayList<>(shown);
        shown.clear();
        // With true, the presenter must reuse the lists from the first round. The assertion
        // follows without any wait, so each call has to show its list at once, with the same names
        // and contents in the same order as the first round.
        presenter.loadCommunity("北京市", true);
        presenter.loadBuild("北京市", "望京花园", true);
        presenter.loadUnit("北京市", "望京花园", "1号楼", true);
        presenter.loadRoom("北京市", "望京花园", "1号楼", "2单元", true);
        assertEquals(loaded, shown);
    }

    private void open(String... extraCities) {
        storeBaseData(extraCities);
        // setup() runs the activity through its start-up lifecycle. The controller is kept for the
        // recreate later on.
        controller = Robolectric.buildActivity(FuzzyQueryActivity.class, new Intent("gasins")).setup();
        activity = controller.get();
        waitFor(() -> true);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void search(String message) {
        activity.findViewById(R.id.search).performClick();
        sees(activity, message);
    }

    private void choose(int field, String item) {
        // Focusing the field is what brings up its popup, so the item is tapped only after the
        // focus has been handled.
        activity.findViewById(field).requestFocus();
        waitFor(() -> true);
        tap(item);
        keyboardClosed();
    }

    /** The soft keyboard opens and closes, as the window's visible frame (the display here) tells the listener. */
    private void keyboardClosed() {
        View decor = activity.getWindow().getDecorView();
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        // Halving the height imitates a keyboard covering half the screen, and restoring it
        // imitates the keyboard closing. A layout callback after each change lets the listener see
        // both states.
        int height = ShadowDisplay.getDefaultDisplay().getHeight();
        display.setHeight(height / 2);
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        display.setHeight(height);
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        waitFor(() -> true);
    }

    /** Texts of the newest window on top of the activity (popup or bottom sheet). */
    private static List<String> popup() {
        waitFor(() -> true);
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        // The last root name is taken as the newest window, so at least one window must be open
        // when this is called.
        return texts(WindowManagerGlobal.getInstance().getRootView(names[names.length - 1]));
    }

    private static void tap(String text) {
        waitFor(() -> true);
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        View row = find(WindowManagerGlobal.getInstance().getRootView(names[names.length - 1]), text);
        // If the item is missing, the test fails with the texts the popup did show, so the
        // mismatch is visible.
        if (row == null) fail(text + " not in " + popup());
        row.performClick();
        waitFor(() -> true);
    }

}
