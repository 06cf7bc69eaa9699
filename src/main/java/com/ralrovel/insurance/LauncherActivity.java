/*
 * Routing screen with no layout. It checks the stored user code, forwards either to login or to
 * the home screen, and then finishes itself.
 */
package com.ralrovel.insurance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralrovel.insurance.login.LoginActivity;
import com.ralrovel.insurance.main.HomeActivity;
import com.ralrovel.insurance.util.SharePreferencesHelper;

/**
 * 启动页：已登录过则自动登录进入主页，否则进入登录页
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;
        // A missing or empty stored "usercode" sends the user to login; any other value opens
        // HomeActivity with the action "autologin".
        if (TextUtils.isEmpty(SharePreferencesHelper.getInstance(this).getString("usercode"))) {
            intent = new Intent(this, LoginActivity.class);
        } else {
            intent = new Intent(this, HomeActivity.class);
            intent.setAction("autologin");
        }
        startActivity(intent);
        // Finishing here takes the launcher off the back stack, so pressing back on the next
        // screen does not return to it.
        finish();
    }
}
