/*
 * Exercises the home-cover purchase form through its real network services and local storage.
 * start() logs in, stores the user in shared preferences and the downloaded base data in the local
 * repository, then opens the form for one house; both must exist before setup because the form's
 * first values come from them. One test walks a full purchase through to the payment page and
 * checks the record the server then holds. The other sets one invalid field at a time and checks
 * each refusal. policies() is read before and after submitting, so a successful submit shows as
 * exactly one appended record.
 */
package com.ralrovel.insurance.ins.cover.penates;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.ralrovel.insurance.AppTestCase;
import com.ralrovel.insurance.R;
import com.ralrovel.insurance.data.Injection;
import com.ralrovel.insurance.entity.HouseInfo;
import com.ralrovel.insurance.entity.PenatesInfo;
import com.ralrovel.insurance.net.retrofit.AppService;
import com.ralrovel.insurance.net.retrofit.RetrofitUtil;
import com.ralrovel.insurance.net.retrofit.response.LoginResponse;
import com.ralrovel.insurance.util.DateUtil;
import com.ralrovel.insurance.util.IDCardUtils;
import com.ralrovel.insurance.util.SharePreferencesHelper;
import com.thefinestartist.finestwebview.FinestWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PenatesActivityTest extends AppTestCase {

    // plan, structure, relation from the stored base data, stored user's e-mail → policySubmit → payUrl.
    @Test
    public void buyHomeCover() {
        final PenatesActivity a = start();
        // Counted before anything is submitted. The new record is later read at this index, which
        // relies on the server listing policies in the order they were added.
        int before = policies().size();
        assertEquals("李娜 李娜", text(a, R.id.applicant_name) + " " + text(a, R.id.insured_name));
        assertEquals("北京市 本人", text(a, R.id.penate_city) + " " + text(a, R.id.tv_insurerelation));
        // The default cover starts tomorrow and ends 365 days ahead, as DateUtil computes them on
        // the day of the run, so no calendar date is fixed in the test.
        assertEquals(DateUtil.getLaterDay(1) + " " + DateUtil.getLaterDay(365),
                text(a, R.id.tv_penate_startdate) + " " + text(a, R.id.tv_penate_enddate));
        // The birthday row is hidden at first; the other test sees it shown once the ID type and
        // relation have been picked again.
        assertEquals(View.GONE, a.findViewById(R.id.ll_cover_birthday).getVisibility());
        a.findViewById(R.id.penate_ensure).performClick();
        // pick returns the options that were offered, so this checks the plan list. Choosing the
        // second plan sets the premium checked on the next line.
        assertEquals("[安家险基础款, 安家险升级款]", pick("安家险升级款"));
        assertEquals("200", text(a, R.id.tv_penate_money));
        a.findViewById(R.id.ll_houseFrame).performClick();
        pick("砖混结构");
        a.findViewById(R.id.ll_insurerelation).performClick();
        pick("配偶");
        set(a, R.id.insured_name, "王强");
        set(a, R.id.insured_idnum, "11010819750506002X");
        set(a, R.id.applicant_phone, "13800138003");
        // Submit stays disabled while the e-mail is empty. The "right" button fills the e-mail
        // from the stored user, and only after that is submit enabled.
        assertFalse(a.findViewById(R.id.submit).isEnabled());
        a.findViewById(R.id.right).performClick();
        assertEquals("zhangsan@insurer.example", text(a, R.id.applicant_email));
        assertTrue(a.findViewById(R.id.submit).isEnabled());
        a.findViewById(R.id.submit).performClick();

        // Submitting goes over the network, so the test waits until some activity has been started
        // instead of checking right after the click.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent web = nextStarted(a);
        assertEquals(FinestWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The payment link carries the order number in its query; only the prefix is checked
        // because the server assigns the rest.
        assertTrue(web.getStringExtra("url").contains("/pay?orderno=GSC"));
        // The form finishes itself once the payment page has been started.
        assertTrue(a.isFinishing());
        List<PenatesInfo> stored = policies();
        assertEquals(before + 1, stored.size());
        PenatesInfo p = stored.get(before);
        // The labels picked on the form come back from the server as codes, next to the insured
        // name typed into the form.
        assertEquals("李娜 1985-06-12 JC002 02 02 王强 01", p.getName() + " " + p.getBirthday() + " " + p.getYpcode() + " "
                + p.getHousestru() + " " + p.getRelation() + " " + p.getBname() + " " + p.getBidype());
        // The e-mail is the one filled from the stored user; the last value is never typed into
        // the form.
        assertEquals("zhangsan@insurer.example 101010001001", p.getEmail() + " " + p.getKunnr());
    }

    // Home form refusals: ID numbers (IDCardUtils' message), mobile, name with digits, e-mail, "本人" with other names;
    // "本人" then gives the applicant the insured's ID type, which is submitted.
    @Test
    public void homeFormRefusesBadInput() {
        // Each invalid value below is corrected before the next one is set, so every refusal comes
        // from exactly one broken rule.
        PenatesActivity a = start();
        a.findViewById(R.id.penate_ensure).performClick();
        pick("安家险基础款");
        a.findViewById(R.id.ll_houseFrame).performClick();
        pick("钢混结构");
        set(a, R.id.applicant_phone, "13800138003");
        set(a, R.id.applicant_email, "zm@mail.example");
        assertTrue(a.findViewById(R.id.submit).isEnabled());
        set(a, R.id.insured_idnum, "110105198502306347");
        // The expected text is built by calling IDCardUtils itself, so the check follows whatever
        // message that validator gives for this number.
        assertTrue(refusal(a).contains("被保险人" + IDCardUtils.IDCardValidate("110105198502306347")));
        set(a, R.id.insured_idnum, "110105198506122347");
        set(a, R.id.applicant_idnum, "11010519850612234");
        assertTrue(refusal(a).contains("保险人" + IDCardUtils.IDCardValidate("11010519850612234")));
        set(a, R.id.applicant_idnum, "110105198506122347");
        set(a, R.id.applicant_phone, "23800138003");
        assertTrue(refusal(a).contains("请输入正确手机号"));
        set(a, R.id.applicant_phone, "13800138003");
        set(a, R.id.applicant_name, "李娜1");
        assertTrue(refusal(a).contains("投保人姓名错误"));
        set(a, R.id.applicant_name, "李娜");
        set(a, R.id.applicant_email, "zm@mail");
        assertTrue(refusal(a).contains("邮箱错误"));
        set(a, R.id.applicant_email, "zm@mail.example");
        set(a, R.id.insured_name, "李雪");
        assertTrue(refusal(a).contains("被保险人姓名与投保人不一致"));
        // None of the refusals above may start another activity.
        assertNull(nextStarted(a));

        // From here the same form is driven to a valid submit, so the count is taken again first.
        int before = policies().size();
        a.findViewById(R.id.ll_idtype).performClick();
        pick("护照");
        a.findViewById(R.id.ll_insurerelation).performClick();
        pick("本人");
        // Choosing the self relation copies the insured's name onto the applicant and gives the
        // applicant the ID type picked just before.
        assertEquals("李雪 护照", text(a, R.id.applicant_name) + " " + text(a, R.id.tv_idtype_applicant));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_cover_birthday).getVisibility());
        // With this relation and ID type the birthday row is shown and needs a value. It is set
        // through the activity's own method rather than through a picker.
        a.setBirthday("1985-06-12");
        a.findViewById(R.id.submit).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        PenatesInfo p = policies().get(before);
        // The applicant's and the insured's ID types are stored as the same code, the one for the
        // type picked above.
        assertEquals("03 03", p.getIdype() + " " + p.getBidype());
    }

    /** A logged-in zhangsan with base data stored, on the form for 李娜's house. */
    private static PenatesActivity start() {
        Context app = RuntimeEnvironment.getApplication();
        AppService service = RetrofitUtil.getInstance().getAppService();
        // Logs in with the test account. The user and codes saved under these preference keys are
        // what the form reads as the logged-in user.
        LoginResponse login = service.login("zhangsan", "zs123456").toBlocking().first();
        SharePreferencesHelper prefs = SharePreferencesHelper.getInstance(app);
        prefs.putString("user", new Gson().toJson(login.getUser()));
        prefs.putString("usercode", login.getUser().getUserCode());
        prefs.putString("weaks", login.getUser().getCompanyCode());
        prefs.putString("username", "zhangsan");
        // Base data has to be stored locally before the form is built, because its pickers and
        // defaults are read from it.
        Injection.provideBasicRepository(app).saveOrUpdate(service.downloadBasicData("zhangsan").toBlocking().first());
        HouseInfo house = service.searchHouse(null, null, null, null, null, null, null, null, "1000000002", null)
                .toBlocking().first().getData().get(0);
        Intent intent = new Intent(app, PenatesActivity.class).putExtra("houseinfo_penate", house);
        return Robolectric.buildActivity(PenatesActivity.class, intent).setup().get();
    }

    private static List<PenatesInfo> policies() {
        // Looks up the stored home policies by this code. It is called before and after a submit,
        // so the new record can be found by the change in count.
        return RetrofitUtil.getInstance().getAppService().policyQuery("1101000002").toBlocking().first().getData();
    }




}
