package com.wellebex.winner.application.hsactivity.trade.base.hsinterface;

import android.view.View;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.application.hsactivity.trade.base.model.Action;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;

/**
 * The business of a WinnerTradeEntrustPage, made by the page with a constructor taking the page.
 */
public interface ITradeEntrust {
	TradeEntrustMainView onCreateEntrustMain();

	View onCreateEntrustViews();

	TablePacket onListQuery();

	String getListParam();

	String getEntrustConfirmMsg();

	boolean checkEtcContract();

	void onSubmit();

	void onEntrustViewAction(Action action);

	void handleEvent(INetworkEvent event);
}
