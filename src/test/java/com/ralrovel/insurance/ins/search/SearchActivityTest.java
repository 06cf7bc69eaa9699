/*
 * Tests the address search screen. The IO scheduler hook makes work scheduled on Schedulers.io()
 * run on the calling thread, so each click's request completes before the next line runs. The
 * hooks are reset after every test so that other tests keep the real schedulers. One test follows
 * the pickers from city down to room and checks the intent sent to the house list; the other
 * checks each refusal in turn and then the name-only path.
 */
package com.ralrovel.insurance.ins.search;

import android.content.Intent;
import android.widget.EditText;

import com.ralrovel.insurance.AppTestCase;
import com.ralrovel.insurance.R;
import com.ralrovel.insurance.entity.HouseInfo;
import com.ralrovel.insurance.ins.house.HouseInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class SearchActivityTest extends AppTestCase {
    private SearchActivity activity;

    @Before
    public void requestsInline() {
        // Schedulers.immediate() runs each task at once on the current thread.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
    }

    @After
    public void resetHooks() {
        // RxJavaHooks.reset() restores every RxJava hook to its default, including the IO hook set
        // above.
        RxJavaHooks.reset();
    }

    // city → street → community → building → unit (" 无", sent blank) → room pickers → HouseInfoActivity
    @Test
    public void searchByAddressChain() {
        open();
        activity.findViewById(R.id.ll_city).performClick();
        pick("北京市");
        activity.findViewById(R.id.ll_street).performClick();
        // The street options offered depend on the city picked before them.
        assertEquals("[朝阳区, 海淀区]", pick("海淀区").toString());
        activity.findViewById(R.id.ll_community).performClick();
        pick("学院小区");
        activity.findViewById(R.id.ii_search_building).performClick();
        pick("5号楼");
        activity.findViewById(R.id.unit).performClick();
        pick(" 无");
        activity.findViewById(R.id.room).performClick();
        pick("101");
        activity.findViewById(R.id.btn_search).performClick();
        waitFor(() -> true);
        Intent next = nextStarted(activity);
        assertEquals(HouseInfoActivity.class.getName(), next.getComponent().getClassName());
        // The action the search screen was opened with is passed on, so the house list knows which
        // kind of cover it serves.
        assertEquals("penatesins", next.getAction());
        ArrayList<HouseInfo> houses = next.getParcelableArrayListExtra("houseinfolist");
        assertEquals(1, houses.size());
        assertEquals("1101000003", houses.get(0).getGasCode());
    }

    // SearchActivity's checks: a level picked before the one above it, required fields, a city without streets, no match; name path
    @Test
    public void searchChecks() {
        // Passes an extra city to the base data stored before the screen opens; picking that city
        // later yields no streets.
        open("天津市");
        // Each lower picker refuses until the level above it has been chosen, and each message
        // names that level.
        shows(R.id.ll_street, "请先选择城市");
        shows(R.id.ll_community, "请先选择街道");
        shows(R.id.ii_search_building, "请先选择小区");
        shows(R.id.unit, "请先选择楼栋");
        shows(R.id.room, "请先选择单元");
        // With nothing chosen, the search asks for all four levels. Once a name is typed, only the
        // city is required.
        shows(R.id.btn_search, "城市、街道、小区、楼栋不能为空：如果城市信息为空，请更新基础数据");
        ((EditText) activity.findViewById(R.id.et_name)).setText("李娜");
        shows(R.id.btn_search, "城市不能为空：如果城市信息为空，请更新基础数据");
        activity.findViewById(R.id.ll_city).performClick();
        pick("天津市");
        // Picking a city without streets shows a failure at once. The search that follows finds
        // nothing and starts no activity.
        sees(activity, "获取街道信息失败：此城市下街道为空");
        shows(R.id.btn_search, "未找到相关信息");
        assertNull(nextStarted(activity));
        activity.findViewById(R.id.ll_city).performClick();
        // With a known city and the name still typed, the search succeeds without a street,
        // community or building.
        pick("北京市");
        activity.findViewById(R.id.btn_search).performClick();
        waitFor(() -> true);
        ArrayList<HouseInfo> houses = nextStarted(activity).getParcelableArrayListExtra("houseinfolist");
        assertEquals(1, houses.size());
        assertEquals("1101000002", houses.get(0).getGasCode());
    }

    /**
     * Base data is stored before the activity is built, because the screen's pickers read it.
     */
    private void open(String... extraCities) {
        storeBaseData(extraCities);
        activity = Robolectric.buildActivity(SearchActivity.class, new Intent("penatesins")).setup().get();
        waitFor(() -> true);
    }

    private void shows(int clicked, String message) {
        activity.findViewById(clicked).performClick();
        sees(activity, message);
    }

}
