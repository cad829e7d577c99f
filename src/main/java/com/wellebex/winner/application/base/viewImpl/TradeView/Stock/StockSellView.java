/*
 * Sell order entry that validates the input, builds a margin or a normal confirm packet to match
 * the account, and hands the packet to the confirm dialog. refreshData sends its query through the
 * matching channel, and messageHandler receives the reply. getEntrustNo reads the entrust number
 * from a reply.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import com.wellebex.armo.sdk.common.busi.margin.MarginEntrustConfirmPacket;
import com.wellebex.armo.sdk.common.busi.trade.TradePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.stock.EntrustConfirmPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.viewImpl.TradeView.SellEntrustView;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.TradeAccountUtils;

/**
 * Sell order entry (the sell tab of the stock trade page); builds a margin or a normal confirm
 * packet depending on the account, as the buy tab does.
 */
public class StockSellView extends SellEntrustView {

	public StockSellView(Context context, String text, Bundle bundle) {
		super(context, text, bundle);
		init();
	}

	@Override
	protected void init() {
		// Uses the trade_stock_buystock_activity layout. rootView is set before super.init() is
		// called.
		rootView = (ViewGroup) inflater.inflate(R.layout.trade_stock_buystock_activity, null);
		super.init();
	}

	@Override
	protected void refreshData() {
		// The query goes to the margin or the normal channel to match the account.
		TradeQuery query = new TradeQuery(103, queryFunctionId);
		if (TradeAccountUtils.isMarginAccount()) {
			RequestAPI.sendMarginTradeRequest(query, messageHandler);
		} else {
			RequestAPI.sendTradeQuery(query, messageHandler, true);
		}
	}

	@Override
	protected void submitEntrust() {
		// When validateEntrust fails, no packet is built and only a short error toast appears.
		if (validateEntrust()) {
			// Declared as TradePacket so that either packet type can go to showConfirmDialog. The
			// packet is not sent here; it is passed to the dialog.
			TradePacket entrust;
			if (TradeAccountUtils.isMarginAccount()) {
				// Both branches copy the same values from entrustAction: exchange type, code,
				// amount, price and stock account. They also set the same fixed entrust_bs and
				// entrust_prop strings. A new field has to be added to both branches.
				MarginEntrustConfirmPacket marginEntrust = new MarginEntrustConfirmPacket();
				entrust = marginEntrust;
				marginEntrust.setExchangeType(entrustAction.getExchangeType());
				marginEntrust.setStockCode(entrustAction.getCode());
				marginEntrust.setEntrustAmount(entrustAction.getAmount());
				marginEntrust.setEntrustPrice(entrustAction.getPrice());
				marginEntrust.setEntrustBs("2");
				marginEntrust.setEntrustProp("0");
				marginEntrust.setStockAccount(entrustAction.getStockAccount());
			} else {
				EntrustConfirmPacket generalEntrust = new EntrustConfirmPacket();
				entrust = generalEntrust;
				generalEntrust.setExchangeType(entrustAction.getExchangeType());
				generalEntrust.setStockCode(entrustAction.getCode());
				generalEntrust.setEntrustAmount(entrustAction.getAmount());
				generalEntrust.setEntrustPrice(entrustAction.getPrice());
				generalEntrust.setEntrustBs("2");
				generalEntrust.setEntrustProp("0");
				generalEntrust.setStockAccount(entrustAction.getStockAccount());
			}
			showConfirmDialog(entrust);
		} else {
			Toast.makeText(context, "输入有误~", Toast.LENGTH_SHORT).show();
		}
	}

	protected String getEntrustNo(INetworkEvent iNetworkEvent) {
		// Always parsed as EntrustConfirmPacket, whether the account is margin or not.
		return new EntrustConfirmPacket(iNetworkEvent.getMessageBody()).getEntrustNo();
	}
}
