package com.wellebex.winner.application.hsactivity.messagecenter.requeathttps;

import android.content.Context;

import com.wellebex.winner.broadcastReceiver.MyUtil;

/**
 * Push helpers: isConnected tells whether a network is up (MyUtil.isNetworkConnected).
 */
public class ExampleUtil {
    public static boolean isConnected(Context context) {
        return MyUtil.isNetworkConnected(context);
    }
}
