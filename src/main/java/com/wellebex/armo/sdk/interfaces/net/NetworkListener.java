/*
 * Receives responses and pushes; onEvent is the entry point and passes each event unchanged to the
 * subclass hook.
 */
package com.wellebex.armo.sdk.interfaces.net;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;

/**
 * 应答和推送的接收者。网络服务调用 onEvent，子类在 onNetworkEvent 中处理。
 */
public abstract class NetworkListener {

	public void onEvent(INetworkEvent event) {
		onNetworkEvent(event);
	}

	public abstract void onNetworkEvent(INetworkEvent event);
}
