/*
 * Declares a withdraw page's business: the query packet, the row option adapter, the submit with
 * an int addition, other events, the confirm text and the withdraw function id.
 */
package com.wellebex.winner.application.hsactivity.trade.base.hsinterface;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;

/**
 * The business of a WinnerTradeWithdrawPage.
 */
public interface ITradeWithdraw {
	TablePacket onCreatePacket();

	TradeOptionAdapter onCreateOptionAdapter();

	void onSubmit(int addition);

	void handleOtherEvent(INetworkEvent event);

	String getWithdrawConfirmMsg();

	int getWithdrawFunctionId();
}
