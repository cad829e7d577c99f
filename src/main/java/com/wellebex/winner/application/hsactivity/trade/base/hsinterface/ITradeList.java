/*
 * Declares what a table page's business supplies: the packet to request, and a handler for other
 * network events.
 */
package com.wellebex.winner.application.hsactivity.trade.base.hsinterface;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;

/**
 * The business of a WinnerTradeTablePage.
 */
public interface ITradeList {
	TablePacket onCreatePacket();

	void handleOtherEvent(INetworkEvent event);
}
