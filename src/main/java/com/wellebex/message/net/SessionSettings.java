/*
 * Plain mutable holder of one session's settings, with defaults applied by the getters: an
 * out-of-range default address index reads as 0, and an unset template folder reads as the app's
 * files folder.
 */
package com.wellebex.message.net;

import com.wellebex.message.interfaces.IH5SessionSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings of a session (see IH5SessionSettings); timeout 30 s, heartbeat 15 s and the app's files
 * folder for templates unless set.
 */
public class SessionSettings implements IH5SessionSettings {
    private final List<NetworkAddr> addrs = new ArrayList<NetworkAddr>();
    private int defaultAddr;
    private String appKey = "";
    private String appSecret = "";
    private String clientType = HsH5Session.CLIENT_TYPE_MOBILE;
    private String templatePath;
    /**
     * Seconds, as the interface states; heartbeatTime below is in milliseconds.
     */
    private int timeout = 30;
    private long heartbeatTime = 15000;

    public List<NetworkAddr> getNetworkAddrList() {
        // Returns the live list, so changes made through it alter the settings.
        return addrs;
    }

    public NetworkAddr getNetworkAddr(int index) {
        // An index out of range, including any index on an empty list, gives null instead of
        // throwing.
        return index >= 0 && index < addrs.size() ? addrs.get(index) : null;
    }

    public void addNetworkAddr(String host, int port) {
        addrs.add(new NetworkAddr(host, port));
    }

    public void clearNetworkAddr() {
        addrs.clear();
    }

    public int getDefaultNetworkAddr() {
        // Only an index past the end is replaced: default 3 with two addresses gives 0, but -1
        // stays -1 and getNetworkAddr(-1) gives null.
        return defaultAddr < addrs.size() ? defaultAddr : 0;
    }

    public void setDefaultNetworkAddr(int index) {
        defaultAddr = index;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    /** The folder (ending in "/") of the template files; the app's files folder unless set. */
    public String getTemplatePath() {
        // The fallback is computed on each call and not stored; with no context and no path set,
        // null comes back.
        if (templatePath == null && H5Application.getInstance().getContext() != null) {
            return H5Application.getInstance().getContext().getFilesDir().getAbsolutePath() + "/";
        }
        return templatePath;
    }

    public void setTemplatePath(String templatePath) {
        this.templatePath = templatePath;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public long getHeartbeatTime() {
        return heartbeatTime;
    }

    public void setHeartbeatTime(long heartbeatTime) {
        this.heartbeatTime = heartbeatTime;
    }
}
