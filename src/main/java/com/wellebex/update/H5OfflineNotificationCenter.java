package com.wellebex.update;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.wellebex.gmubase.manager.HybridCore;

/** Tells the app's observers of an offline page event: a local broadcast with the event as action and the data as "data". */
public class H5OfflineNotificationCenter {

    public static void notifyObserver(String event, String data) {
        Context context = HybridCore.getInstance().getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(event);
        intent.putExtra("data", data);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
