/*
 * Drives the login screen under Robolectric and checks what each login outcome leaves behind: the
 * button state, field errors, the stored preferences and whether the Home screen is started.
 * logsIn follows a successful login. failures runs through the refusals in order, and each step
 * reuses the same activity, its fields and the preferences left by the step before.
 */
package com.ralrovel.insurance.login;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import com.google.gson.Gson;
import com.ralrovel.insurance.AppTestCase;
import com.ralrovel.insurance.R;
import com.ralrovel.insurance.entity.User;
import com.ralrovel.insurance.main.HomeActivity;
import com.ralrovel.insurance.util.SharePreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestCase {

    // the button is enabled only with both fields filled; a seed user's login is stored and opens Home
    @Test
    public void logsIn() {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText itcode = (EditText) login.findViewById(R.id.input_itcode);
        EditText password = (EditText) login.findViewById(R.id.input_password);
        // The button's enabled state follows both inputs on every change. It is disabled while
        // either input is empty, enabled once both hold text, and disabled again as soon as one is
        // cleared.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        itcode.setText("zhangsan");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        password.setText("zs123456");
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        itcode.setText("");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        itcode.setText("zhangsan");

        // The login result arrives asynchronously, so the test waits until an activity start has
        // been recorded before reading it.
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = nextStarted(login);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The action "manuallogin" is the one HomeActivityTest uses to let a first login download
        // base data.
        assertEquals("manuallogin", next.getAction());
        SharePreferencesHelper prefs = SharePreferencesHelper.getInstance(login);
        assertEquals("10001001", prefs.getString("usercode"));
        assertEquals("zhangsan", prefs.getString("username"));
        assertEquals("1010", prefs.getString("weaks"));
        // The password is stored as an empty string, so a successful login keeps no password in
        // the preferences.
        assertEquals("", prefs.getString("password"));
        User user = new Gson().fromJson(prefs.getString("user"), User.class);
        assertEquals("10001001", user.getUserCode());
        assertEquals("zhangsan@insurer.example", user.getEmail());
    }

    // LoginPresenter failures: no network, unknown user, wrong password (stored login removed), another refusal
    @Test
    public void failures() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        final EditText itcode = (EditText) login.findViewById(R.id.input_itcode);
        final EditText password = (EditText) login.findViewById(R.id.input_password);
        ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved before it is removed so it can be put back once the offline
        // case is checked, because the later steps need the server.
        NetworkInfo connected = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        itcode.setText("zhangsan");
        password.setText("zs123456");
        login.findViewById(R.id.btn_login).performClick();
        sees(login, "请先连接网络...");
        assertNull(shadowOf(login).getNextStartedActivity());
        shadowOf(cm).setActiveNetworkInfo(connected);

        itcode.setText("wangwu");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> itcode.getError() != null);
        assertEquals("用户不存在", itcode.getError().toString());
        assertNull(password.getError());

        SharePreferencesHelper prefs = SharePreferencesHelper.getInstance(login);
        // Every stored login key is set to "x" first, so the empty strings expected after a wrong
        // password prove the keys were cleared rather than never written.
        for (String key : new String[]{"usercode", "weaks", "username", "password"}) prefs.putString(key, "x");
        itcode.setText("zhangsan");
        password.setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> password.getError() != null);
        assertEquals("密码错误", password.getError().toString());
        assertNull(itcode.getError());
        for (String key : new String[]{"usercode", "weaks", "username", "password"}) assertEquals("", prefs.getString(key));
        assertNull(shadowOf(login).getNextStartedActivity());

        // With the reply set to status "0" and statusStr "账号已停用", the message shown is that
        // statusStr after the prefix "登录失败：". Any refusal other than the two above is expected to
        // take this path.
        serverAnswers(200, "{\"pdaRetBaseBean\":{\"status\":\"0\",\"statusStr\":\"账号已停用\"}}");
        login.findViewById(R.id.btn_login).performClick();
        sees(login, "登录失败：账号已停用");
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
