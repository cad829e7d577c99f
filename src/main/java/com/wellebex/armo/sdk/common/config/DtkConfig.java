/*
 * Keeps one process-wide set of connection settings: timeout, retry count, check interval, flags,
 * an address list and an Android Context. The single instance is built in a static block, and
 * callers read and change it through getInstance. The Context must be set before
 * registerNetworkReceiver or unregisterNetworkReceiver is called; while it is null both return
 * without doing anything.
 */
package com.wellebex.armo.sdk.common.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

public class DtkConfig {
	public static final short MIN_PROTOCOL_TYPE = 64;
	public static final short MAX_PROTOCOL_TYPE = 32;
	// 超时时间，默认15000
	private int timeout = 15000;
	
	/**
	 * getNetworkAddrList returns this list itself, not a copy, so addresses added later through
	 * addNetworkAddr are seen by anyone already holding it, such as a service given the list
	 * earlier.
	 */
	private List<NetworkAddr> networkAddrList = new ArrayList<NetworkAddr>();
	
	// 重试次数，默认5次
	private int retryCount = 5;

    private int retryInterval=10;

	// 检查时间间隔，默认10000
	private long checkInterval = 10000;
	
	// 是否启用，默认不启用
	private boolean enabled = false;

    private boolean autoReconnect = true;
	
	// 用于注册网络变化广播
	private Context context;
	
	private String ip;
	private String port;
	private String gateway;
	private String userName;
	private boolean debug = false;
	private short type;
	/**
	 * The static block runs when the class loads and nothing else assigns INSTANCE, so this never
	 * returns null and every caller shares the same settings.
	 */
	public static DtkConfig getInstance() {
		return INSTANCE;
	}
	private static DtkConfig INSTANCE;
	
	static {
		INSTANCE = new DtkConfig();
	}
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}
	public int getTimeout() {
		return timeout;
	}
	public NetworkNotifyListener getNetworkNotifyListener() {
		return networkNotifyListener;
	}
	public void setNetworkNotifyListener(NetworkNotifyListener networkNotifyListener) {
		this.networkNotifyListener = networkNotifyListener;
	}
	public Context getContext() {
		return context;
	}
	public void setContext(Context context) {
		this.context = context;
	}
	public List<NetworkAddr> getNetworkAddrList() {
		return networkAddrList;
	}
	public void addNetworkAddr(NetworkAddr networkAddr) {
		networkAddrList.add(networkAddr);
	}
	public int getRetryCount() {
		return retryCount;
	}
	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}
	public void setCheckInterval(long checkInterval) {
		this.checkInterval = checkInterval;
	}
	public long getCheckInterval() {
		return checkInterval;
	}
	public boolean isEnabled() {
		return enabled;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public String getIp() {
		return ip;
	}
	public String getPort() {
		return port;
	}
	public String getGateway() {
		return gateway;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public void setPort(String port) {
		this.port = port;
	}
	public void setGateway(String gateway) {
		this.gateway = gateway;
	}
	
	private NetworkNotifyListener networkNotifyListener;
	
	public interface NetworkNotifyListener {
		void afterAuthenticate();
	}

    public boolean isAutoReconnect() {
        return autoReconnect;
    }

    public void setAutoReconnect(boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
    }
    /**
     * 注册网络改变广播接收类
     */
    public void registerNetworkReceiver(BroadcastReceiver  broadcastReceiver) {
    	if (context == null) {
    		return;
    	}
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Listens only for connectivity changes; each call registers the receiver again with the
        // stored Context.
        context.registerReceiver(broadcastReceiver, filter);
    }

    /**
     * 解注册网络改变广播接收类
     */
    public void unregisterNetworkReceiver(BroadcastReceiver broadcastReceiver) {
    	if (context == null) {
    		return;
    	}
    	try {
        // Exceptions are ignored, such as the IllegalArgumentException Android throws for a
        // receiver that is not registered, so a repeated unregister does not propagate an error.
        context.unregisterReceiver(broadcastReceiver);
    	} catch (Exception e) {
    	}
    }
	public boolean isDebug() {
		return debug;
	}
	public void setDebug(boolean debug) {
		this.debug = debug;
	}
	public short getType() {
		return type;
	}
	public void setType(short type) {
		this.type = type;
	}
}
