/*
 * Opens the my-gas-policy and my-home-policy screens for a user code taken from the preferences
 * and checks what they list. It also checks which screen a tapped row starts and with which extra,
 * and the messages for users without policies or without a code. The helpers open, list and tap
 * are shared by all three tests.
 */
package com.ralrovel.insurance.policy;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.ralrovel.insurance.AppTestCase;
import com.ralrovel.insurance.R;
import com.ralrovel.insurance.entity.PenatesInfo;
import com.ralrovel.insurance.ins.cover.gas.hasbuy.GasInsHasBuyActivity;
import com.ralrovel.insurance.ins.cover.penates.PenatesHasBuyActivity;
import com.ralrovel.insurance.net.retrofit.response.RespPolicyItemApp;
import com.ralrovel.insurance.policy.gas.MyGasPolicyActivity;
import com.ralrovel.insurance.policy.pen.MyPenPolicyActivity;
import com.ralrovel.insurance.util.SharePreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyPolicyPresenterTest extends AppTestCase {

    // zhangsan's gas policies listed from the server; tapping one opens GasInsHasBuyActivity with it
    @Test
    public void myGasPolicies() {
        Activity activity = open(MyGasPolicyActivity.class, "10001001");
        // screen(activity) is also the failure message, so a failing check prints what the screen
        // showed.
        assertTrue(screen(activity), screen(activity).contains("王伟") && screen(activity).contains("RQ2024022800001"));
        Intent next = tap(activity);
        assertEquals(GasInsHasBuyActivity.class.getName(), next.getComponent().getClassName());
        // The gas screen passes the tapped policy as a RespPolicyItemApp under the key
        // "gasinslistactivity.class". The home screen below uses PenatesInfo under "penates_list".
        assertEquals("RQ2024022800001", ((RespPolicyItemApp) next.getParcelableExtra("gasinslistactivity.class")).getPolicyNo());
    }

    // zhangsan's home policies; tapping one opens PenatesHasBuyActivity with "penates_list"
    @Test
    public void myHomePolicies() {
        Activity activity = open(MyPenPolicyActivity.class, "10001001");
        assertTrue(screen(activity), screen(activity).contains("李娜") && screen(activity).contains("JC2024051000001"));
        Intent next = tap(activity);
        assertEquals(PenatesHasBuyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("JC2024051000001", ((PenatesInfo) next.getParcelableExtra("penates_list")).getPolicyno());
    }

    // MyPolicyPresenter: a user without policies, and the server refusing a query without a user code
    @Test
    public void noPolicies() {
        Activity activity = open(MyGasPolicyActivity.class, "30003001");
        assertTrue(screen(activity), screen(activity).contains("没有查到相关保单信息"));
        // An empty user code is still sent to the server, and the server's refusal is shown after
        // each screen's own prefix.
        activity = open(MyGasPolicyActivity.class, "");
        assertTrue(screen(activity), screen(activity).contains("查询燃气险房产数据失败：工号和燃气用户号不能同时为空"));
        activity = open(MyPenPolicyActivity.class, "");
        assertTrue(screen(activity), screen(activity).contains("查询保单失败：工号为空"));
        activity = open(MyPenPolicyActivity.class, "30003001");
        // With no home policies the home screen differs from the gas one: it shows an empty list
        // and no text containing "保单" at all.
        assertEquals(0, list(activity).getChildCount());
        assertFalse(screen(activity), screen(activity).contains("保单"));
    }

    private static Activity open(Class<? extends Activity> screen, String usercode) {
        // Advances the main looper by four seconds first, running any delayed tasks due in that
        // time, before the next user code is stored and the screen is built.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        SharePreferencesHelper.getInstance(RuntimeEnvironment.getApplication()).putString("usercode", usercode);
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // The query is taken as finished once the loading dialog is no longer showing, and the
        // screen is read only after that.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recycleview_house);
    }

    private static Intent tap(Activity activity) {
        list(activity).getChildAt(0).performClick();
        return nextStarted(activity);
    }
}
