/*
 * Re-resolves the gateway's addresses whenever the system reports a connectivity change and a
 * network is up.
 */
package com.wellebex.servicegmu.rpc.net.networktype;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.wellebex.servicegmu.RpcManager;

/**
 * Registered by register(context): when the network comes back, the gateway's DNS cache is loaded again.
 */
public class NetworkStateReceiver extends BroadcastReceiver {
    private static NetworkStateReceiver receiver;

    /**
     * The synchronized null check registers one receiver per process, and it is never
     * unregistered. The application context keeps the registration alive beyond any single
     * activity.
     */
    public static synchronized void register(Context context) {
        if (receiver == null) {
            receiver = new NetworkStateReceiver();
            context.getApplicationContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // All three checks must pass: a connected network, an existing RpcManager and a non-empty
        // gwServer. Otherwise the broadcast is ignored.
        if (NetworkManager.isNetworkConnected() && RpcManager.getInstance() != null && !RpcManager.gwServer.isEmpty()) {
            RpcManager.getInstance().preLoadDns(RpcManager.gwServer);
        }
    }
}
