/*
 * Tests the "mine" tab of HomeActivity: the manual base data download and its failure, the user
 * name, version and policy counts, the rows that open other screens, logging out, and the update
 * check with its download. Every test starts through mineTab, which stores a logged-in user, opens
 * HomeActivity with "autologin" and selects tab 2. The controller that mineTab keeps lets
 * checksUpdate drive the activity's lifecycle later.
 */
package com.ralrovel.insurance.main.fragment.mine;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ralrovel.insurance.AppTestCase;
import com.ralrovel.insurance.R;
import com.ralrovel.insurance.data.source.local.BasicLocalDataSource;
import com.ralrovel.insurance.entity.AssuranceCode;
import com.ralrovel.insurance.entity.City;
import com.ralrovel.insurance.entity.EnsurePlan;
import com.ralrovel.insurance.entity.HouseFrame;
import com.ralrovel.insurance.entity.IDType;
import com.ralrovel.insurance.entity.InsuredRelation;
import com.ralrovel.insurance.entity.ProvinceCityRelation;
import com.ralrovel.insurance.login.LoginActivity;
import com.ralrovel.insurance.main.HomeActivity;
import com.ralrovel.insurance.net.retrofit.GasInsService;
import com.ralrovel.insurance.net.retrofit.RetrofitUtil;
import com.ralrovel.insurance.policy.gas.MyGasPolicyActivity;
import com.ralrovel.insurance.policy.pen.MyPenPolicyActivity;
import com.ralrovel.insurance.util.SharePreferencesHelper;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineFragmentTest extends AppTestCase {

    /**
     * Set by mineTab and kept so that checksUpdate can pause, stop and resume the same activity
     * after changing the installed version code.
     */
    private ActivityController<HomeActivity> controller;

    private SharePreferencesHelper prefs() {
        return SharePreferencesHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    private HomeActivity mineTab() {
        // user, weaks and password get "x" so that logging out can be seen clearing them. usercode
        // and username are the seed user whose policy counts the server returns.
        for (String key : new String[]{"user", "weaks", "password"}) prefs().putString(key, "x");
        prefs().putString("usercode", "10001001");
        prefs().putString("username", "zhangsan");
        // "autologin" keeps HomeActivity from downloading base data on its own, so the download
        // tests start from the state "请点击下载".
        controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).setAction("autologin")).setup();
        ((BottomNavigationBar) controller.get().findViewById(R.id.bottom_navigation_bar)).selectTab(2);
        waitFor(() -> true);
        return controller.get();
    }



    // base_down replaces the base data tables and shows the stored time after "更新于"
    @Test
    public void downloadsBaseData() {
        // A city that is not in the server data is saved first. After the download only the
        // server's two cities remain, so the download replaces the table instead of adding to it.
        DataSupport.saveAll(Collections.singletonList(new City("旧城")));
        final HomeActivity home = mineTab();
        assertEquals("请点击下载", text(home, R.id.mine_last_down_time));
        home.findViewById(R.id.base_down).performClick();
        waitFor(() -> text(home, R.id.mine_last_down_time).startsWith("更新于"));
        // The stored time has 19 characters, the length of a time such as "2024-01-01 00:00:00".
        // The label shows it after "更新于:" and a full-width space.
        assertEquals(19, prefs().getString("baseDataLastUpdate").length());
        assertEquals("更新于:　" + prefs().getString("baseDataLastUpdate"), text(home, R.id.mine_last_down_time));
        List<String> cities = new ArrayList<>();
        for (City c : DataSupport.findAll(City.class)) cities.add(c.getName());
        assertEquals("[北京市, 廊坊市]", cities.toString());
        assertEquals(3, DataSupport.findAll(HouseFrame.class).size());
    }

    // MinePresenter.download: a server that does not answer gives the snackbar and no new time
    @Test
    public void downloadError() throws Exception {
        final HomeActivity home = mineTab();
        String server = System.getProperty("insurance.server");
        InetAddress loopback = InetAddress.getLoopbackAddress();
        // Binding port 0 picks a free loopback port, and closing the socket again leaves an
        // address where nothing listens. The download therefore fails with a refused connection.
        ServerSocket socket = new ServerSocket(0, 1, loopback);
        socket.close();
        System.setProperty("insurance.server", "http://" + loopback.getHostAddress() + ":" + socket.getLocalPort());
        try {
            home.findViewById(R.id.base_down).performClick();
            waitFor(() -> screen(home).contains("更新基础数据失败，请稍后再试"));
        } finally {
            // The server property is restored in finally so later tests reach the normal server
            // even if the wait fails.
            System.setProperty("insurance.server", server);
        }
        assertEquals("请点击下载", text(home, R.id.mine_last_down_time));
        assertTrue(DataSupport.findAll(City.class).isEmpty());
    }

    // user name, version, the server's policy counts, my-policy rows, log out
    @Test
    public void mineTabAndLogOut() {
        Context app = RuntimeEnvironment.getApplication();
        // Seeds the local base data tables through the same download call, so the log-out checks
        // below have rows to remove.
        BasicLocalDataSource.getInstance(app).saveOrUpdate(
                RetrofitUtil.getInstance().getAppService().downloadBasicData("zhangsan").toBlocking().first());
        // The expected counts are read from the server for the same user code and turned into
        // strings, because the views show them as text. Both must be non-zero so that a count of
        // zero cannot match by accident.
        final String gas = "" + RetrofitUtil.getInstance().getGasService(GasInsService.class)
                .gasCountQuery("10001001").toBlocking().first().getData();
        final String pen = "" + RetrofitUtil.getInstance().getAppService()
                .penCountQuery("10001001").toBlocking().first().getCount();
        assertTrue(!gas.equals("0") && !pen.equals("0"));
        final HomeActivity home = mineTab();
        waitFor(() -> text(home, R.id.tv_gasCount).equals(gas) && text(home, R.id.tv_penCount).equals(pen));
        assertEquals("zhangsan", text(home, R.id.tv_mine_user_name));
        assertEquals("1.0", text(home, R.id.mine_version));

        home.findViewById(R.id.ll_gas_mine).performClick();
        assertEquals(MyGasPolicyActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        home.findViewById(R.id.ll_pen_mine).performClick();
        assertEquals(MyPenPolicyActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        home.findViewById(R.id.rl_about_app).performClick();
        assertEquals("http://apps.insurer.example/baoxian/instruction/about.html", nextStarted(home).getStringExtra("url"));
        home.findViewById(R.id.rl_share).performClick();
        // Sharing shows a DialogFragment, found by the empty tag it is added under.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("") instanceof DialogFragment);

        home.findViewById(R.id.rl_exit).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
        // Log out clears every stored login key and the base data time to "", and empties all
        // seven base data tables seeded above.
        for (String key : new String[]{"user", "usercode", "weaks", "username", "password", "baseDataLastUpdate"}) {
            assertEquals(key, "", prefs().getString(key));
        }
        for (Class<?> table : new Class<?>[]{EnsurePlan.class, HouseFrame.class, IDType.class, ProvinceCityRelation.class,
                InsuredRelation.class, City.class, AssuranceCode.class}) {
            assertTrue(table.getSimpleName(), DataSupport.findAll(table).isEmpty());
        }
    }

    // the automatic check shows/hides red_update; the manual check offers version 2 and
    // "立即更新" enqueues the download, or says the installed version is the latest
    @Test
    public void checksUpdate() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // An active, connected Wi-Fi network is set before the tab opens. The automatic check then
        // shows red_update while the installed version is older than the offered one.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        final HomeActivity home = mineTab();
        final View badge = home.findViewById(R.id.red_update);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);

        home.findViewById(R.id.check_update).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发现新版本"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), "立即更新").performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE));
        // One click enqueues exactly one DownloadManager request, for the apk of the offered
        // version 2.
        assertEquals(1, downloads.getRequestCount());
        assertEquals("http://apps.insurer.example/baoxian/apk/insurance_2.0.apk",
                shadowOf(downloads.getRequest(0)).getUri().toString());

        // queued, as a real DownloadManager leaves it: a second 立即更新 finds it by its title
        shadowOf(downloads.getRequest(0)).setStatus(DownloadManager.STATUS_PENDING);
        home.findViewById(R.id.check_update).performClick();
        // The new dialog is recognised by comparing it with the first one, which stays the latest
        // dialog until the second is shown.
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发现新版本"));
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即更新").performClick();
        assertEquals(1, downloads.getRequestCount());

        // Raising the installed version code to 2, the offered version, makes the app current. The
        // activity is restarted so the automatic check runs again and hides the badge, and the
        // manual check then answers with a toast instead of a dialog.
        shadowOf(home.getPackageManager()).getInternalMutablePackageInfo(home.getPackageName()).versionCode = 2;
        controller.pause().stop().restart().start().resume();
        waitFor(() -> badge.getVisibility() == View.GONE);
        home.findViewById(R.id.check_update).performClick();
        waitFor(() -> "当前已经是最新版本".equals(toast()));
    }
}
