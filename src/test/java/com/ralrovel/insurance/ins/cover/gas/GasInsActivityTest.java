/*
 * Drives the gas cover form end to end against the local server. start stores a usercode, fetches
 * a house through the app's own service, and opens the form with it. choose fills the company,
 * plan and ID-type pickers through their list dialogs. buyGasCover checks the prefilled fields and
 * the payment intent's parameters, then submits the same form through GasInsPresenter and reads
 * the stored policy back. gasFormRefusesBadInput checks each refusal, a company switch and a
 * server error.
 */
package com.ralrovel.insurance.ins.cover.gas;

import android.content.Intent;
import android.widget.EditText;

import com.ralrovel.insurance.AppTestCase;
import com.ralrovel.insurance.R;
import com.ralrovel.insurance.data.Injection;
import com.ralrovel.insurance.entity.HouseInfo;
import com.ralrovel.insurance.net.retrofit.GasInsService;
import com.ralrovel.insurance.net.retrofit.RetrofitUtil;
import com.ralrovel.insurance.net.retrofit.response.RespPolicyItemApp;
import com.ralrovel.insurance.util.DateUtil;
import com.ralrovel.insurance.util.IDCardUtils;
import com.ralrovel.insurance.util.SharePreferencesHelper;
import com.thefinestartist.finestwebview.FinestWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GasInsActivityTest extends AppTestCase {

    // prefilled form, pickers from the server's types → payment URL; GasInsPresenter.submit posts the form.
    @Test
    public void buyGasCover() throws Exception {
        final GasInsActivity a = start();
        assertEquals("王伟", text(a, R.id.gas_applicant));
        assertEquals("13800138001", text(a, R.id.gas_telphone));
        assertEquals("北京市朝阳区望京花园1号楼2单元301", text(a, R.id.gas_adress));
        assertEquals("10001001", text(a, R.id.gas_itcode));
        // The start date is tomorrow, and the end date is the day before that date one year on;
        // both come from DateUtil, so the expectation follows the clock.
        assertEquals(DateUtil.getLaterDay(1), text(a, R.id.gas_startdate));
        assertEquals(DateUtil.getYearLater2(DateUtil.getLaterDay(1)), text(a, R.id.gas_enddate));
        choose(a);
        // Picking the plan fills its name, amount and length from the server's types in one step.
        assertEquals("燃气意外险B款 100 2", text(a, R.id.gas_ins_coding) + " " + text(a, R.id.gas_money) + " " + text(a, R.id.gas_length));
        // Submit stays disabled until a card number is entered.
        assertFalse(a.findViewById(R.id.submit).isEnabled());
        ((EditText) a.findViewById(R.id.gas_inscardnum)).setText("8800000009");
        assertTrue(a.findViewById(R.id.submit).isEnabled());
        a.findViewById(R.id.submit).performClick();

        Intent web = nextStarted(a);
        assertEquals(FinestWebViewActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("url");
        assertTrue(url.startsWith("https://insurance.example/ins/page/app/huatai/pay?"));
        Map<String, String> form = new HashMap<>();
        // The query is split at '?' and '&'; each pair is split at its first '=' only and
        // URL-decoded as UTF-8.
        for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
            form.put(pair.split("=", 2)[0], URLDecoder.decode(pair.split("=", 2)[1], "UTF-8"));
        }
        assertEquals("1101000001", form.get("gasUserId"));
        assertEquals("RQX002", form.get("insrncCode"));
        assertEquals("01", form.get("idType"));
        assertEquals("10001001", form.get("creatorId"));
        assertEquals("AX01", form.get("insrncComp"));
        assertEquals("王伟", form.get("userName"));
        // The raw URL holds the name percent-encoded as UTF-8 bytes, which shows it was encoded
        // once and not twice.
        assertTrue(url.contains("userName=%E7%8E%8B%E4%BC%9F"));
        // The form finishes once the payment screen is opened.
        assertTrue(a.isFinishing());

        // Submitting the decoded parameters through the presenter checks that the server accepts
        // this same form and stores the order.
        new GasInsPresenter(a, Injection.providePenatesRepository(a)).submit(form);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertTrue(nextStarted(a).getStringExtra("data").contains("订单已提交，待支付"));
        // Querying by the gas user id and taking the last policy finds the one just stored; its
        // card number must be the one typed.
        List<RespPolicyItemApp> stored = RetrofitUtil.getInstance().getGasService(GasInsService.class)
                .gasPolicyQuery("", "1101000001").toBlocking().first().getData();
        assertEquals("8800000009", stored.get(stored.size() - 1).getCardNo());
    }

    // Gas form refusals: ID number (IDCardUtils' message), mobile, applicant name; nothing opens.
    // Another company clears the picked plan and offers only its own codes; a server error is shown.
    @Test
    public void gasFormRefusesBadInput() throws Exception {
        GasInsActivity a = start();
        choose(a);
        ((EditText) a.findViewById(R.id.gas_inscardnum)).setText("8800000009");
        assertTrue(a.findViewById(R.id.submit).isEnabled());
        set(a, R.id.insured_idnum, "110105198001011239");
        // The expected text comes from IDCardUtils itself: this number's weighted sum of 136
        // leaves remainder 4, which calls for check character '8', not '9'.
        assertTrue(refusal(a).contains(IDCardUtils.IDCardValidate("110105198001011239")));
        set(a, R.id.insured_idnum, "110105198001011238");
        set(a, R.id.gas_telphone, "1380013800");
        // Ending the ID in 8 makes it pass, so this refusal comes from the ten-digit mobile
        // number.
        assertTrue(refusal(a).contains("请输入正确手机号"));
        set(a, R.id.gas_telphone, "13800138001");
        set(a, R.id.gas_applicant, "王伟2");
        // With the ID and mobile corrected, the digit in the applicant's name is the only
        // remaining fault.
        assertTrue(refusal(a).contains("投保人姓名错误"));
        // None of the refusals opened a screen.
        assertNull(nextStarted(a));

        a.findViewById(R.id.ll_gas_ins_companycode).performClick();
        // Switching company clears the chosen plan, so submit is disabled again until a plan is
        // picked.
        pick("平和财产保险");
        assertFalse(a.findViewById(R.id.submit).isEnabled());
        a.findViewById(R.id.ll_gas_ins_code).performClick();
        // The code list now offers only the second company's single code.
        assertEquals("[RQX101]", pick("RQX101"));
        assertEquals("燃气综合险", text(a, R.id.gas_ins_coding));

        // From here on, every request gets a 500 with an empty body.
        serverAnswers(500, "");
        // An empty form is enough because the server refuses every request anyway.
        new GasInsPresenter(a, Injection.providePenatesRepository(a)).submit(new HashMap<String, String>());
        // The failure message carries the HTTP status.
        sees(a, "提交失败：500");
        assertNull(nextStarted(a));
    }

    private GasInsActivity start() {
        // Stored before the activity is built, because the form prefills the itcode field from it.
        SharePreferencesHelper.getInstance(RuntimeEnvironment.getApplication()).putString("usercode", "10001001");
        // The house comes from a one-argument search through the app's service, so the extra holds
        // a HouseInfo built from the server's reply.
        HouseInfo house = RetrofitUtil.getInstance().getAppService()
                .searchHouse(null, null, null, null, null, null, null, null, "1000000001", null)
                .toBlocking().first().getData().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GasInsActivity.class).putExtra("houseinfo_gas", house);
        return Robolectric.buildActivity(GasInsActivity.class, intent).setup().get();
    }

    /** Company (types of BURKS 1010 from the server, names once each), code, ID type. */
    private static void choose(final GasInsActivity a) {
        // The click is retried until a dialog appears, because the company types arrive from the
        // server in the background.
        waitFor(() -> {
            a.findViewById(R.id.ll_gas_ins_companycode).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        assertEquals("[安心财产保险, 平和财产保险]", pick("安心财产保险"));
        a.findViewById(R.id.ll_gas_ins_code).performClick();
        // The plan codes offered depend on the company picked just before.
        assertEquals("[RQX001, RQX002]", pick("RQX002"));
        a.findViewById(R.id.ll_idtype).performClick();
        pick("身份证");
    }




}
