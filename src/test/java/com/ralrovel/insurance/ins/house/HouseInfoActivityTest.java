/*
 * Checks how the house list branches to the next screen. open() builds HouseInfoActivity with an
 * action that selects gas or home cover and a list of houses. tap() clicks a row and returns the
 * intent it starts, while tapShows() clicks the first row and waits for a message instead. For
 * each kind of cover, a house with policies leads to the policy list with those policies attached,
 * and a house without policies leads to the purchase form with the house attached.
 */
package com.ralrovel.insurance.ins.house;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.ralrovel.insurance.AppTestCase;
import com.ralrovel.insurance.R;
import com.ralrovel.insurance.entity.HouseInfo;
import com.ralrovel.insurance.entity.PenatesInfo;
import com.ralrovel.insurance.ins.cover.gas.GasInsActivity;
import com.ralrovel.insurance.ins.cover.gas.list.GasInsListActivity;
import com.ralrovel.insurance.ins.cover.penates.PenatesActivity;
import com.ralrovel.insurance.ins.cover.penates.list.PenatesListActivity;
import com.ralrovel.insurance.net.retrofit.RetrofitUtil;
import com.ralrovel.insurance.net.retrofit.response.RespPolicyItemApp;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HouseInfoActivityTest extends AppTestCase {
    /**
     * Replaced by every open(), so tap and tapShows always act on the screen opened most recently.
     */
    private HouseInfoActivity activity;

    // a house with policies opens their list, one without opens the purchase form (gas and home)
    @Test
    public void houseOpensPoliciesOrPurchase() {
        // Houses are searched by city only. The row indexes used below rely on the order in which
        // the server returns them.
        ArrayList<HouseInfo> houses = new ArrayList<>(RetrofitUtil.getInstance().getAppService()
                .searchHouse("北京市", null, null, null, null, null, null, null, null, null).toBlocking().first().getData());
        open("gasins", houses);
        assertTrue(screen(activity), screen(activity).contains("王伟") && screen(activity).contains("赵敏"));
        // The house in row 0 has gas policies, so the list screen opens carrying them.
        Intent next = tap(0);
        assertEquals(GasInsListActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<RespPolicyItemApp> gas = next.getParcelableArrayListExtra(HouseInfoActivity.GASINFO);
        assertEquals("RQ2024022800001", gas.get(0).getPolicyNo());
        // On this path the house travels under GASINFO_HOUSE while GASINFO holds the policies. On
        // the purchase path below, the house itself travels under GASINFO.
        assertEquals("1101000001", ((HouseInfo) next.getParcelableExtra(HouseInfoActivity.GASINFO_HOUSE)).getGasCode());
        next = tap(2);
        assertEquals(GasInsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1101000003", ((HouseInfo) next.getParcelableExtra(HouseInfoActivity.GASINFO)).getGasCode());

        open("penatesins", houses);
        next = tap(1);
        assertEquals(PenatesListActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<PenatesInfo> home = next.getParcelableArrayListExtra(HouseInfoActivity.PENATESINFO);
        assertEquals("JC2024051000001", home.get(0).getPolicyno());
        next = tap(2);
        assertEquals(PenatesActivity.class.getName(), next.getComponent().getClassName());
        // The home purchase form likewise receives the house under PENATESINFO, the key that
        // carries the policies on the list path.
        assertEquals("1101000003", ((HouseInfo) next.getParcelableExtra(HouseInfoActivity.PENATESINFO)).getGasCode());
    }

    // HouseInfoPresenter's failure statuses: a house without a gas code is refused by both queries
    @Test
    public void queryRefused() {
        ArrayList<HouseInfo> houses = new ArrayList<>();
        // An empty HouseInfo has no gas code, and both queries refuse it before any screen is
        // started.
        houses.add(new HouseInfo());
        open("gasins", houses);
        tapShows("查询燃气险房产数据失败：工号和燃气用户号不能同时为空");
        open("penatesins", houses);
        tapShows("查询家财险房产数据失败：燃气表号为空");
    }

    private void open(String action, ArrayList<HouseInfo> houses) {
        // Advances the main looper's clock by four seconds, so delayed messages already queued
        // have run before the next activity is built.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        activity = Robolectric.buildActivity(HouseInfoActivity.class,
                new Intent(action).putParcelableArrayListExtra("houseinfolist", houses)).setup().get();
        // The condition is always true, so the call does not wait on any screen state; only
        // whatever the helper runs before checking is wanted here.
        waitFor(() -> true);
    }

    private Intent tap(int row) {
        ((RecyclerView) activity.findViewById(R.id.recycleview_house)).getChildAt(row).performClick();
        // The row's query runs asynchronously, so the test waits for the next activity before
        // taking it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return nextStarted(activity);
    }

    private void tapShows(String message) {
        ((RecyclerView) activity.findViewById(R.id.recycleview_house)).getChildAt(0).performClick();
        // A refusal starts no activity, so the message on screen is the only result to wait for.
        waitFor(() -> screen(activity).contains(message));
    }
}
