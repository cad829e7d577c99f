package com.wellebex.message.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * The application context that the H5 sessions use (preferences, connectivity broadcasts); init is
 * called once with the app's context before a session is created.
 */
public class H5Application {
    private static final H5Application INSTANCE = new H5Application();
    private Context context;

    public static H5Application getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    public void registerNetReceiver(BroadcastReceiver receiver) {
        if (context != null) {
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void unregisterNetReceiver(BroadcastReceiver receiver) {
        if (context != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // not registered with this context: there was none when the session was made, or it was dropped already
            }
        }
    }
}
