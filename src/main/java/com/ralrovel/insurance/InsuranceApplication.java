/*
 * Application class built on LitePalApplication, so LitePal has an application context. In
 * onCreate it also registers a connectivity receiver that stays registered for the whole process.
 */
package com.ralrovel.insurance;

import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.ralrovel.insurance.receiver.NetStateReceiver;

import org.litepal.LitePalApplication;

public class InsuranceApplication extends LitePalApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // 网络变化时转发为 enn.ins.intent.action.netstate.enable / disable 广播
        registerReceiver(new NetStateReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
