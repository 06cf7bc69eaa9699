/*
 * Covers the home-policy list and the renewal form it leads to. The list receives a house and its
 * policies through extras, and tapping a row opens the renewal form. That form must refill plan,
 * structure, relation and ID types from the locally stored base data, so that data is downloaded
 * and saved before the list is built. The submitted renewal is then confirmed on the server by the
 * policy count growing by one. A second test only checks that the alternate renewal screen is
 * registered and can be built from one policy.
 */
package com.ralrovel.insurance.ins.cover.penates.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.ralrovel.insurance.AppTestCase;
import com.ralrovel.insurance.R;
import com.ralrovel.insurance.data.Injection;
import com.ralrovel.insurance.entity.HouseInfo;
import com.ralrovel.insurance.entity.PenatesInfo;
import com.ralrovel.insurance.ins.cover.penates.PenatesHasBuyActivity;
import com.ralrovel.insurance.ins.cover.penates.hasbuy.PenatesHasBuyActivity2;
import com.ralrovel.insurance.ins.house.HouseInfoActivity;
import com.ralrovel.insurance.net.retrofit.AppService;
import com.ralrovel.insurance.net.retrofit.RetrofitUtil;
import com.ralrovel.insurance.net.retrofit.response.LoginResponse;
import com.ralrovel.insurance.util.SharePreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PenatesListActivityTest extends AppTestCase {

    // the house's home policies → renewal form refilled through the local tables → "续保" reaches the server.
    @Test
    public void homePolicyHistoryAndRenewal() {
        Context app = RuntimeEnvironment.getApplication();
        // login() stores the user in preferences and returns the service, so the calls that follow
        // reuse it.
        AppService service = login();
        // Without this local base data the renewal form could not turn the stored codes back into
        // plan and structure labels.
        Injection.provideBasicRepository(app).saveOrUpdate(service.downloadBasicData("zhangsan").toBlocking().first());
        HouseInfo house = service.searchHouse(null, null, null, null, null, null, null, null, "1000000002", null)
                .toBlocking().first().getData().get(0);
        // Copied into an ArrayList because the parcelable list extra needs one. Its size later
        // marks the index where the renewal record should appear.
        ArrayList<PenatesInfo> policies = new ArrayList<>(policies());
        Intent intent = new Intent(app, PenatesListActivity.class).putExtra(HouseInfoActivity.PENINFO_HOUSE, house)
                .putParcelableArrayListExtra(HouseInfoActivity.PENATESINFO, policies);
        final PenatesListActivity list = Robolectric.buildActivity(PenatesListActivity.class, intent).setup().get();
        waitFor(() -> screen(list).contains("JC2024051000001"));
        String row = screen(list);
        assertTrue(row, row.contains("李娜") && row.contains("安家险基础款") && row.contains("2024-05-10 09:30:00")
                && row.contains("2024-05-11 至 2025-05-10"));
        // The cover button is hidden on this list, so the row tap is the only exit tested here.
        assertEquals(View.GONE, list.findViewById(R.id.cover).getVisibility());

        ((RecyclerView) list.findViewById(R.id.recycleview_house)).getChildAt(0).performClick();
        // Started by the row click just above.
        Intent renew = nextStarted(list);
        assertEquals(PenatesHasBuyActivity.class.getName(), renew.getComponent().getClassName());
        final PenatesHasBuyActivity form = Robolectric.buildActivity(PenatesHasBuyActivity.class, renew).setup().get();
        // The submit button reads as a renewal, and every picker shows a label rather than a code.
        // That shows the form mapped the policy's stored codes back through the local tables.
        assertEquals("续保 安家险基础款 100 钢混结构 本人 身份证 身份证", text(form, R.id.submit) + " "
                + text(form, R.id.tv_penate_ensureplan) + " " + text(form, R.id.tv_penate_money) + " "
                + text(form, R.id.tv_houseFrame_value) + " " + text(form, R.id.tv_insurerelation) + " "
                + text(form, R.id.tv_idtype_applicant) + " " + text(form, R.id.insured_idtype));
        assertEquals("李娜 13800138002 lina@mail.example 1101000002", text(form, R.id.insured_name) + " "
                + text(form, R.id.applicant_phone) + " " + text(form, R.id.applicant_email) + " " + text(form, R.id.penate_gascode));
        // Every required field was refilled from the old policy, so submit is enabled without
        // anything being typed.
        assertTrue(form.findViewById(R.id.submit).isEnabled());
        form.findViewById(R.id.submit).performClick();
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        List<PenatesInfo> stored = policies();
        // There is one record more than the list was given, so the renewal is stored as a new
        // policy and the old one is left as it was.
        assertEquals(policies.size() + 1, stored.size());
        PenatesInfo p = stored.get(policies.size());
        // The new record keeps the old plan, structure and relation codes and the insured's ID
        // number.
        assertEquals("JC001 01 01 110105198506122347 101010001001", p.getYpcode() + " " + p.getHousestru() + " "
                + p.getRelation() + " " + p.getBidnumber() + " " + p.getKunnr());
    }

    // the second name of the renewal screen stays registered and opens with a "penates_list" extra.
    @Test
    public void secondRenewalScreenOpens() {
        login();
        // The screen is built directly rather than through the list, with the first stored policy
        // under the list's own extra key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PenatesHasBuyActivity2.class)
                .putExtra(PenatesListActivity.PENATES, policies().get(0));
        // resolveActivity returns null when no manifest entry matches the intent, so a non-null
        // result shows the screen is registered.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        Activity a = Robolectric.buildActivity(PenatesHasBuyActivity2.class, intent).setup().get();
        // The screen text is used as the failure message, so a failed check shows what was
        // actually rendered.
        assertTrue(screen(a), screen(a).contains("家财险") && screen(a).contains("续保"));
    }

    /**
     * Performs the same login steps as the purchase-form test, but does not store the user name.
     */
    private static AppService login() {
        AppService service = RetrofitUtil.getInstance().getAppService();
        LoginResponse login = service.login("zhangsan", "zs123456").toBlocking().first();
        SharePreferencesHelper prefs = SharePreferencesHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("user", new Gson().toJson(login.getUser()));
        prefs.putString("usercode", login.getUser().getUserCode());
        prefs.putString("weaks", login.getUser().getCompanyCode());
        return service;
    }

    /**
     * Runs the same policy query, by the same code, as the purchase-form test.
     */
    private static List<PenatesInfo> policies() {
        return RetrofitUtil.getInstance().getAppService().policyQuery("1101000002").toBlocking().first().getData();
    }

}
