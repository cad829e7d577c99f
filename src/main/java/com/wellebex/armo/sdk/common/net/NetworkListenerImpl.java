/*
 * Forwards each network event to an Android Handler as a Message whose obj is the event, so the
 * handling runs on that Handler's thread; events that arrive before setHandler are dropped.
 */
package com.wellebex.armo.sdk.common.net;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.net.NetworkListener;

/**
 * 把应答交给 Handler：发一条 obj 为该事件的 Message。
 */
public class NetworkListenerImpl extends NetworkListener {

	Handler handler;

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onNetworkEvent(INetworkEvent event) {
		if (handler != null) {
			Message message = handler.obtainMessage();
			message.obj = event;
			handler.sendMessage(message);
		}
	}
}
