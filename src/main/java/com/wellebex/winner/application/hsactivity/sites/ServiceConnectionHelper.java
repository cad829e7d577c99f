/*
 * Lists, measures and connects to the server sites kept in the application's configuration.
 * Connection work runs on one shared background thread. doConnect and switchSite read and rewrite
 * the comma-separated "site_current" runtime value, then connect through MacsNetManager. When the
 * "site_use_load_balance_protocol" parameter is set, the final result comes later through
 * MyHandler on the main thread, after the balance address reply arrives. Otherwise the listener is
 * told directly.
 */
package com.wellebex.winner.application.hsactivity.sites;

import android.os.Looper;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.util.NetworkUtils;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.net.NetworkMeasureListener;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.BalanceAddress;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.tools.BalanceAddrUtil;
import com.wellebex.winner.tools.HandlerHelper;
import com.wellebex.winner.tools.SiteOffer;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 和站点、网络连接相关的功能
 *
 */
public class ServiceConnectionHelper {

    /**
     * A single-thread executor, so speed measurements, connects and switches run one at a time, in
     * the order they were submitted, away from the calling thread.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * 获取所有站点列表.
     */
    public static List<NetworkAddress> getAllSites() {
        // Entries are added in key order (site_cm, then site_ct, then site_un), and a missing key
        // adds nothing.
        List<NetworkAddress> addrList = new ArrayList();
        loadSitesFromConfig(addrList, "site_cm");
        loadSitesFromConfig(addrList, "site_ct");
        loadSitesFromConfig(addrList, "site_un");
        return addrList;
    }

    /**
     * Returns the first comma-separated entry: for "a,b" it returns "a". An empty stored value
     * returns an empty string, because split yields one empty element.
     */
    public static String getCurrentSiteHost() {
        String siteCurrentString = MacsNetManager.getCurrentNetAddr();
        if (siteCurrentString == null)
            return null;
        String[] addrs = siteCurrentString.split(",");
        if (addrs.length > 0) {
            return addrs[0];
        } else {
            return null;
        }
    }

    public static void measureSpeed(List<NetworkAddress> list,
                                    NetworkMeasureListener speedListener) {
        executor.execute(() -> runSpeedMeasure(list, speedListener));
    }

    private static void runSpeedMeasure(List list, NetworkMeasureListener speedListener) {
        // Passes a copy of the list, so later changes to the caller's list do not change what is
        // iterated here. The address objects themselves are shared.
        NetworkUtils.measureSpeeds(new ArrayList(list), speedListener);
    }

    /**
     * 连接服务器
     */
    public static void connectService(ServiceConnectionListener listener) {
        executor.execute(() -> doConnect(listener));
    }

    /**
     * Runs on the executor thread, so the listener calls made directly in this method also run on
     * that thread, not the main thread.
     */
    private static void doConnect(ServiceConnectionListener listener) {

        String site = WinnerApplication.getInstance().getRuntimeConfig().getConfig("site_current");
        String netstring = WinnerApplication.getInstance().getParamConfig().getConfig("balance_address_type");

        // balance_address_type must be a numeric string, or parseInt throws. With 1, sites are
        // chosen through SiteOffer. With 2, the stored site is resolved by DNS. With any other
        // number, the stored site is used as it is.
        if (Integer.parseInt(netstring) == 1) {
            int count = WinnerApplication.getInstance().getParamConfig().getConfigInt("site_random_count");
            // When no site is stored, one is selected with a count of 0 and saved. When a site is
            // stored, it is reselected and saved only if site_random_count is positive.
            if (site == null || "".equals(site)) {
                site = SiteOffer.getInstance().selectBestSites(0);
                WinnerApplication.getInstance().getRuntimeConfig().setConfig("site_current",
                        site);
            } else {
                if (count > 0) {
                    site = SiteOffer.getInstance().selectBestSites(count);
                    WinnerApplication.getInstance().getRuntimeConfig().setConfig("site_current",
                            site);
                }
            }
        } else if (Integer.parseInt(netstring) == 2) {

            // On a failed lookup the failure is reported and no connection is tried.
            String resolved = resolveHostAddress(site);
            if (resolved == null) {
                listener.onFailure("连接服务器失败!");
                return;
            }
            site = resolved + "7001700270037004";
        }

        // The protocol flag is 1 when network_type is "tcp" and 0 otherwise. network_type must be
        // set, because equals is called on it.
        if (!MacsNetManager.connectPlain(site, WinnerApplication.getInstance()
                .getRuntimeConfig().getConfig("network_type").equals("tcp") ? 1 : 0)) {
            listener.onFailure("连接服务器失败!");
            return;
        }

        // With load balancing on, success or failure is reported later by MyHandler. Without it,
        // success is reported at once with needRestart false.
        if (WinnerApplication.getInstance().getParamConfig().getConfigBoolean("site_use_load_balance_protocol")) {
            MacsNetManager.requestBalanceAddress(new MyHandler(listener));
        } else {
            listener.onSuccess(false);
        }


    }

    /**
     * 切换站点
     */
    public static void switchSite(NetworkAddr address, ServiceConnectionListener listener) {
        // Rebuilds the site list with the chosen address first and every other entry after it,
        // dropping copies of the chosen one. For stored "b,a,c" and new "a", the builder grows
        // "a," then "a,b," and then "a,b,c,". The substring removes the last comma, so "a,b,c" is
        // stored.
        String newSite = address.getAddress();
        // site_current must already be set; a null value makes the StringBuilder constructor
        // throw.
        String site = new StringBuilder(
                WinnerApplication.getInstance().getRuntimeConfig().getConfig("site_current")).toString();
        StringBuilder strBuilder = new StringBuilder();
        String[] siteArray = site.split(",");
        strBuilder.append(newSite + ",");

        for (String originSite : siteArray) {
            if (!newSite.equals(originSite)) {
                strBuilder.append(originSite);
                strBuilder.append(",");
            }
        }
        WinnerApplication.getInstance().getRuntimeConfig().setConfig("site_current",
                strBuilder.substring(0, strBuilder.length() - 1));
        // During an active trade session, the new order is only saved and the listener gets
        // needRestart true. No reconnect is made.
        if (WinnerApplication.getInstance().getTradeInfoConfig().hasActiveSession()) {
            listener.onSuccess(true);
            return;
        }

        // The protocol is read on the calling thread before the work is handed to the executor.
        int protocal = WinnerApplication.getInstance().getRuntimeConfig()
                .getConfig("network_type").equals("tcp") ? 1 : 0;
        String sites = strBuilder.toString();

        executor.execute(() -> connectAndNotify(sites, protocal, listener));
    }

    /**
     * Steps run in order: drop the plain connection, empty the SDK address list, connect to the
     * new sites, then call connectSslDefault whatever the plain result was. Listener calls are
     * posted through HandlerHelper rather than made on this thread.
     */
    private static void connectAndNotify(String sites, int protocal, ServiceConnectionListener listener) {
        MacsNetManager.disconnectPlain();
        DtkConfig.getInstance().getNetworkAddrList().clear();
        boolean isSuccess = MacsNetManager.connectPlain(sites, protocal);
        MacsNetManager.connectSslDefault();

        if (!isSuccess) {
            HandlerHelper.post(() -> notifyConnectFailed(listener));
            return;
        }

        if (WinnerApplication.getInstance().getParamConfig().getConfigBoolean("site_use_load_balance_protocol")) {
            MacsNetManager.requestBalanceAddress(new MyHandler(listener));
        } else {
            HandlerHelper.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(false);
                }
            });
        }
    }

    private static void notifyConnectFailed(ServiceConnectionListener listener) {
        listener.onFailure("服务器连接失败，请稍后再试！");
    }

    /**
     * Returns the textual IP address for the host. Returns null when it cannot be resolved.
     */
    private static String resolveHostAddress(String url) {
        String addr = null;
        try {
            addr = InetAddress.getByName(url).getHostAddress();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return addr;
    }

    /**
     * Bound to the main looper, so balance replies are handled on the main thread. It holds the
     * listener weakly so a pending reply does not keep it alive. Once the listener is collected,
     * replies are ignored.
     */
    private static class MyHandler extends android.os.Handler {

        private WeakReference<ServiceConnectionListener> listenerRef;

        private MyHandler(ServiceConnectionListener listener) {
            super(Looper.getMainLooper());
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void handleMessage(final android.os.Message msg) {
            super.handleMessage(msg);
            if (listenerRef == null || listenerRef.get() == null) return;//两次空判断
            INetworkEvent event = (INetworkEvent) msg.obj;
            // A nonzero return code ends the attempt with a failure report.
            if (event.getReturnCode() != 0) {
                listenerRef.get().onFailure("连接服务器失败！");
            } else {

                // Only replies with function id 1008 are handled. Other successful replies produce
                // no callback.
                if (event.getFunctionId() == 1008) {

                    byte[] buf = event.getMessageBody();
                    // An empty body makes this same handler request the balance address again.
                    // This repeats until a body arrives or an error code comes back.
                    if (buf == null || buf.length <= 0) {
                        MacsNetManager.requestBalanceAddress(this);
                        return;
                    }
                    // When updateSiteAddresses returns false, neither callback is called.
                    if (BalanceAddrUtil.getInstance()
                            .updateSiteAddresses(buf)) {
                        List<BalanceAddress> balanceAddressList = BalanceAddrUtil
                                .getInstance().getTcpAddresses();

                        // Reconnects only when there are at least two TCP addresses and the first
                        // is not marked preferred. It tries them in list order, disconnecting
                        // before each attempt, and stops at the first success. These connects run
                        // on the main thread.
                        if (balanceAddressList != null
                                && balanceAddressList.size() > 1 && !balanceAddressList.get(0).isPreferred()) {
                            for (int i = 0; i < balanceAddressList.size(); i++) {
                                String address = balanceAddressList.get(i).getHost()
                                        + "7001" + balanceAddressList.get(i).getPort()
                                        + "70037004";

                                MacsNetManager.disconnectPlain();
                                int protocal = WinnerApplication
                                        .getInstance()
                                        .getRuntimeConfig()
                                        .getConfig("network_type")
                                        .equals("tcp") ? 1 : 0;
                                boolean isSuccess = MacsNetManager.connectPlain(address,
                                        protocal);
                                if (isSuccess) {
                                    break;
                                }

                            }
                        }
                        // Success with needRestart false is reported even when every reconnect
                        // attempt failed.
                        listenerRef.get().onSuccess(false);
                    }
                }
            }
        }
    }

    /**
     * Splits the comma-separated value for the key into addresses. Entries whose constructor
     * throws are skipped, and a missing key adds nothing.
     */
    private static void loadSitesFromConfig(List<NetworkAddress> addrList, String key) {
        String hostString = WinnerApplication.getInstance()
                .getParamConfig().getConfig(key);
        if (hostString != null) {
            for (String host : hostString.split(",")) {
                NetworkAddress networkAddress = null;
                try {
                    networkAddress = new NetworkAddress(host);
                } catch (Exception ignored) {
                }
                if (networkAddress != null) {
                    addrList.add(networkAddress);
                }
            }
        }
    }
}
