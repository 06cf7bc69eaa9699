/*
 * Drives the gas-policy list screen end to end against the app's network services. A house and its
 * gas policies are fetched with blocking calls and handed to the list through intent extras. Both
 * of the list's exits are then followed: a row tap must start the read-only policy screen, and the
 * "cover" button must start the purchase form. Each started intent is built into a real activity,
 * and that activity's fields are read.
 */
package com.ralrovel.insurance.ins.cover.gas.list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ralrovel.insurance.AppTestCase;
import com.ralrovel.insurance.R;
import com.ralrovel.insurance.entity.HouseInfo;
import com.ralrovel.insurance.ins.cover.gas.GasInsActivity;
import com.ralrovel.insurance.ins.cover.gas.hasbuy.GasInsHasBuyActivity;
import com.ralrovel.insurance.ins.house.HouseInfoActivity;
import com.ralrovel.insurance.net.retrofit.GasInsService;
import com.ralrovel.insurance.net.retrofit.RetrofitUtil;
import com.ralrovel.insurance.net.retrofit.response.RespPolicyItemApp;
import com.ralrovel.insurance.util.DateUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GasInsListActivityTest extends AppTestCase {

    // the house's gas policies listed → tap opens the read-only policy; "cover" opens the purchase form.
    @Test
    public void gasPolicyHistory() {
        // Blocking first() turns the observable search into a plain value. get(0) requires the
        // search by this number to return at least one house; otherwise the test stops with an
        // index exception.
        HouseInfo house = RetrofitUtil.getInstance().getAppService()
                .searchHouse(null, null, null, null, null, null, null, null, "1000000001", null)
                .toBlocking().first().getData().get(0);
        ArrayList<RespPolicyItemApp> policies = new ArrayList<>(RetrofitUtil.getInstance().getGasService(GasInsService.class)
                .gasPolicyQuery("", "1101000001").toBlocking().first().getData());
        // The list reads the house and the policies under HouseInfoActivity's keys, the same keys
        // HouseInfoActivity fills when it opens this screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GasInsListActivity.class)
                .putExtra(HouseInfoActivity.PENINFO_HOUSE, house)
                .putParcelableArrayListExtra(HouseInfoActivity.GASINFO, policies);
        final GasInsListActivity list = Robolectric.buildActivity(GasInsListActivity.class, intent).setup().get();
        // Rows appear only after the adapter binds, so the check waits for the policy number
        // instead of reading the screen at once.
        waitFor(() -> screen(list).contains("RQ2024022800001"));
        String row = screen(list);
        assertTrue(row, row.contains("王伟") && row.contains("RQX001") && row.contains("2024-03-01 至 2025-02-28")
                && row.contains(DateUtil.getFormatTimeBymillisecond(1709086500000L)));

        ((RecyclerView) list.findViewById(R.id.recycleview_house)).getChildAt(0).performClick();
        // The row click just above is what started this intent; nextStarted returns it so its
        // component can be checked.
        Intent detail = nextStarted(list);
        assertEquals(GasInsHasBuyActivity.class.getName(), detail.getComponent().getClassName());
        GasInsHasBuyActivity policy = Robolectric.buildActivity(GasInsHasBuyActivity.class, detail).setup().get();
        assertEquals("燃气意外险A款", text(policy, R.id.gas_ins_coding));
        assertEquals("AX01", text(policy, R.id.gas_ins_companycode));
        assertEquals("110105198001011238", text(policy, R.id.insured_idnum));
        assertEquals("8800000001", text(policy, R.id.gas_inscardnum));
        // Both sides of this comparison format the same millisecond value through DateUtil, so the
        // assertion does not depend on how that value renders on the machine running the test.
        assertEquals(DateUtil.getFormatTimeBymillisecond(1709086500000L), text(policy, R.id.gas_buy_date));
        assertEquals("10001001", text(policy, R.id.gas_itcode));
        // A disabled applicant field together with no submit label shows that the policy screen
        // only displays the policy.
        assertFalse(policy.findViewById(R.id.gas_applicant).isEnabled());
        assertFalse(screen(policy).contains("提交"));

        list.findViewById(R.id.cover).performClick();
        Intent cover = nextStarted(list);
        // The purchase form is built from the intent the cover button started, so its prefilled
        // gas code and applicant can only come from what the list put into that intent.
        GasInsActivity form = Robolectric.buildActivity(GasInsActivity.class, cover).setup().get();
        assertEquals("1101000001", text(form, R.id.gas_code));
        assertEquals("王伟", text(form, R.id.gas_applicant));
    }

}
