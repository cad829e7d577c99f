/*
 * Connection lifecycle callbacks, each given the connection type: reconnect, success, status
 * change, failure and close.
 */
package com.wellebex.armo.sdk.interfaces.net;

/**
 * 连接状态回调，参数为连接类型（NetworkManager.CONN_TYPE_*）。
 */
public interface NetConnStatusListener {

	void onReConnect(int connType);

	void onConnectSuccess(int connType);

	void onConnectStatusChanged(int connType);

	void onConnectFailed(int connType);

	void onConnectClosed(int connType);
}
