/*
 * Manager-level callbacks for close, connect outcome and authentication return code.
 */
package com.wellebex.armo.sdk.interfaces.net;

/**
 * 网络管理器的连接、认证和关闭回调。
 */
public interface NetworkStatusListener {

	void onClose(NetworkManager networkManager);

	void onConnect(NetworkManager networkManager, boolean success);

	void onAuthenticate(int returnCode);
}
