/*
 * Implemented by callers of WinnerNetManager.sendRequest, which calls it on success and failure
 * alike.
 */
package com.wellebex.winner.network.http;

/**
 * HTTP 业务请求应答的接收者，在主线程回调。
 */
public interface HttpNetworkListener {
	void onHttpResponse(HsHttpResponse response);
}
