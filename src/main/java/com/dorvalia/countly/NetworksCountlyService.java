/*
 * Uploads stored analytics events from a background Android service. On creation, sendingInfo
 * reads settings from the "networks-countly" preferences, registers NetworkReceiver and starts a
 * Timer. On each connectivity change the receiver sets the shared sendable flag from the stored
 * strategy and the current network type. On each tick, the timer task checks the flag, reads up to
 * SEND_COUNT oldest rows from NetworksCountlyStore and hands them to post. post sends them as one
 * form-encoded POST and deletes the sent rows only when the server answers 200.
 */
package com.dorvalia.countly;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * NetworksCountlyService 服务
 */
public class NetworksCountlyService extends Service {

    /**
     * isDebug is static and is loaded in sendingInfo, so calls made before that, such as the first
     * log in onCreate, see its default of false.
     */
    protected static void DebugLog(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
    }

    private static final String TAG = "NetworksCountlyService";

    private static final String platform = "android";
    private String appKey;

    private String secretCode;
    private String ss_network;

    private static boolean isDebug;

    /**
     * Caps the rows read per timer tick, so one POST carries at most 20 events.
     */
    private static final int SEND_COUNT = 20;

    //网络连接变化接收器
    private class NetworkReceiver extends BroadcastReceiver {

        /**
         * Recomputes sendable on every connectivity broadcast. WHOLE_NETWORK allows sending on any
         * network, and WIFE_ONLY allows it only when getNetworkType returns NET_WIFI. Any other
         * stored strategy string leaves it false.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String status = NetworkStatus.getNetworkType(context);
            sendable = (ss_network.equals(NetworksCountly.SendingStrategyEnum.WHOLE_NETWORK.name())) ||
                    (ss_network.equals(NetworksCountly.SendingStrategyEnum.WIFE_ONLY.name()) && status.equals(NetworkStatus.NET_WIFI));
            DebugLog(TAG, "change sendable : " + sendable);
        }
    }
    NetworksCountlyStore store;
    /**
     * Written by NetworkReceiver and read on the Timer thread. It starts false, so nothing is
     * uploaded until a connectivity broadcast has set it.
     */
    boolean sendable = false;
    Timer timer;

    @Override
    public void onCreate() {
        DebugLog(TAG, "service onCreate()");
        sendingInfo();
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DebugLog(TAG, "service onStartCommand()");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        DebugLog(TAG, "onDestroy()");
        // timer is only assigned in sendingInfo, which onCreate calls, so it exists once the
        // service has been created.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Loads the settings and builds store and timer. Defaults are the WHOLE_NETWORK strategy, a 30
     * second interval and debug off. appKey also names the store's table, so it must be read
     * before the store is constructed.
     */
    protected void sendingInfo() {
        SharedPreferences preferences = getSharedPreferences("networks-countly", Context.MODE_PRIVATE);
        appKey = preferences.getString("appKey", "");
        secretCode = preferences.getString("secretCode", "");
        ss_network = preferences.getString("networks", NetworksCountly.SendingStrategyEnum.WHOLE_NETWORK.name());
        int ss_timeInterval = preferences.getInt("timeInterval", 30);
        isDebug = preferences.getBoolean("isDebug", false);
        DebugLog(TAG, "appKey [" + appKey + "]"
                + " secretCode [***]"
                + " ss_network [" + ss_network + "]"
                + " ss_timeInterval [" + ss_timeInterval + "]");
        //监听网络连接变化
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(new NetworkReceiver(), intentFilter);

        // The task first runs after 5000 ms, then with a fixed delay of ss_timeInterval seconds.
        // The default of 30 gives a 30000 ms period, and a non-positive interval makes schedule
        // throw IllegalArgumentException.
        timer = new Timer();
        store = new NetworksCountlyStore(this, appKey);
        timer.schedule(new TimerTask() {
            private List<StoreEntity> entities = null;

            @Override
            public void run() {
                // Rows leave the store only after a successful POST, so after a failure the same
                // oldest rows are selected again on the next tick. Both catches keep an exception
                // from escaping run, which would end the Timer thread and stop all later ticks.
                if (sendable) {
                    try {
                        entities = store.select(SEND_COUNT);
                        try{
                            post(entities);
                        }catch (IOException e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 1000 * 5, 1000 * ss_timeInterval);
    }


    /**
     * Joins the event strings into a JSON array text and gathers every row id into a comma list.
     * Example: rows 3 "{a}", 4 with null event and 5 "x" give event "[{a}]" and ids "3,4,5". An
     * empty list gives "[]" and an empty ids string.
     */
    private Map<String, String> toEvents(List<StoreEntity> entities) {
        String events = "[";
        String ids = "";
        Map<String, String> map = new HashMap();
        for (StoreEntity s : entities) {
            ids += s.getId() + ",";
            // Rows whose event is null or not wrapped in braces are left out of the payload, but
            // their ids were already collected. They are therefore deleted along with the others
            // after a successful POST.
            if (s.getEvent() == null) continue;
            if (s.getEvent().startsWith("{") && s.getEvent().endsWith("}")) {
                events += s.getEvent() + ",";
            }
        }
        // Strips the trailing comma left by the loop so the array and the id list are well formed.
        if (events.endsWith(",")) {
            events = events.substring(0, events.length() - 1);
        }
        if (ids.endsWith(","))
            ids = ids.substring(0, ids.length() - 1);
        map.put("event", events + "]");
        map.put("ids", ids);
        DebugLog(TAG, "event : " + events + "]");
        DebugLog(TAG, "ids : " + ids);
        return map;
    }

    /**
     * Does nothing for a null or empty batch. Otherwise it builds the request body from appKey,
     * platform, secretCode and the event array. Connection and write failures propagate as
     * IOException to the timer task.
     */
    final void post(List<StoreEntity> entities) throws IOException {
        if (entities == null || entities.size() == 0) {
            DebugLog(TAG, "sending : " + 0);
            return;
        }
        DebugLog(TAG, "sending : " + entities.size());
        Map<String, String> map = toEvents(entities);
        StringBuilder builder = new StringBuilder();
        // Each value is URL-encoded as UTF-8, so quotes and braces in the JSON survive form
        // encoding.
        builder.append("appKey=" + URLEncoder.encode(appKey, "UTF-8") + "&");
        builder.append("platform=" + URLEncoder.encode(platform, "UTF-8") + "&");
        builder.append("secretCode=" + URLEncoder.encode(secretCode, "UTF-8") + "&");
        builder.append("event=" + URLEncoder.encode(map.get("event"), "UTF-8"));
        byte[] input = builder.toString().getBytes("UTF-8");
        // Replaces the encoded secretCode with *** in the debug copy of the body.
        DebugLog(TAG, builder.toString().replace("secretCode=" + URLEncoder.encode(secretCode, "UTF-8"), "secretCode=***"));
        URL url = new URL(NetworksCountly.CountlyServiceInfo.URL + NetworksCountly.CountlyServiceInfo.API);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.getOutputStream().write(input);
        // Only status 200 deletes the batch, using the ids collected by toEvents. Any other status
        // keeps the rows for the next tick.
        if (conn.getResponseCode() == 200 /* OK */) {
            DebugLog(TAG, "POST提交成功");
            DebugLog(TAG, "删除成功" + store.delete(map.get("ids")));
        } else {
            DebugLog(TAG, "POST提交失败");
        }
    }


    /**
     * Maps the active network to one of the string constants. getNetworkType is called only by
     * NetworkReceiver, whose result is compared with NET_WIFI.
     */
    private static class NetworkStatus {
        protected static final String NO_NETWORK = "none";
        protected static final String NET_2G = "2g";
        protected static final String NET_3G = "3g";
        protected static final String NET_4G = "4g";
        protected static final String NET_WIFI = "wife";

        private static String getNetworkType(Context context) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            String type = "none";
            // getActiveNetworkInfo returns null when no network is active, which maps to "none".
            if (info == null) {
                return type;
            }
            // Mobile subtypes missing from the switch, and network types that are neither mobile
            // nor WIFI, keep the initial "none".
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        type = NET_2G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case 15:
                        type = NET_3G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        type = NET_4G;
                        break;
                }
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                type = NET_WIFI;
            }
            return type;
        }
    }
}
