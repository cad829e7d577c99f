package com.wellebex.winner.application.hsactivity.trade.base.hsinterface;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;

/**
 * An entrust business that handles error replies itself; returns true when it did.
 */
public interface ITradeEntrustEx {
	boolean handleErrorEvent(INetworkEvent event);
}
