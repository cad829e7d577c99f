/*
 * Reports connectivity from ConnectivityManager's active network; when there is no service or no
 * active network, the device counts as offline.
 */
package com.wellebex.gmubase.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.wellebex.gmubase.manager.HybridCore;

/**
 * Whether the device is online, and on Wi-Fi.
 */
public class NetworkManager {
    private static final NetworkManager INSTANCE = new NetworkManager();

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    private static NetworkInfo active(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * Uses the context held by HybridCore, while isWifi uses the caller's context.
     */
    public boolean isNetworkConnected() {
        NetworkInfo info = active(HybridCore.getInstance().getContext());
        return info != null && info.isConnected();
    }

    public boolean isWifi(Context context) {
        NetworkInfo info = active(context);
        // A connected mobile network gives false; only a connected TYPE_WIFI network gives true.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
