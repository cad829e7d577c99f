/*
 * Callbacks a channel drives: received bytes with their valid length, connect outcome, close,
 * per-request errors and the periodic check.
 */
package com.wellebex.armo.sdk.interfaces.net;

/**
 * 网络服务：连接通道收到数据、连接结果、关闭、出错和定时检查时回调它。
 */
public interface INetworkService extends NetworkManager {

	void onResponse(byte[] packResult, int length);

	void onConnect(boolean success);

	void onClosed();

	void onError(int sendId, int errorType, String msg);

	void onTimeOut() throws RuntimeException;
}
