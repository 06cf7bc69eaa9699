/*
 * Turns whatever broadcast this receiver is registered for into one of two app-internal actions,
 * chosen by NetUtils.isConnected at the moment of delivery, so screens can react to connectivity
 * without querying it themselves.
 */
package com.ralrovel.insurance.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralrovel.insurance.util.NetUtils;

/**
 * 网络状态变化时发出应用内广播
 */
public class NetStateReceiver extends BroadcastReceiver {

    public static final String ACTION_ENABLE = "enn.ins.intent.action.netstate.enable";
    public static final String ACTION_DISABLE = "enn.ins.intent.action.netstate.disable";

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent state = new Intent(NetUtils.isConnected(context) ? ACTION_ENABLE : ACTION_DISABLE);
        // Limits delivery to receivers in this app's own package.
        state.setPackage(context.getPackageName());
        context.sendBroadcast(state);
    }
}
