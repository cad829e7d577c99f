/*
 * Creates network events, always as CommonNetworkEvent; the two-argument form stores the fund
 * account under attribute key "5" and the version under "3".
 */
package com.wellebex.armo.sdk.common.event;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.t2sdk.interfaces.share.event.IEvent;

public class EventFactory {
	public static INetworkEvent createNetworkEvent() {
		return new CommonNetworkEvent();
	}
	
	public static INetworkEvent createNetworkEvent(String fundAccount, String version) {
		CommonNetworkEvent event = new CommonNetworkEvent();
		event.setStringAttributeValue("5", fundAccount);
		event.setStringAttributeValue("3", version);
		return event;
	}
	
	public static IEvent createEvent() {
		return new CommonNetworkEvent();
	}
}
