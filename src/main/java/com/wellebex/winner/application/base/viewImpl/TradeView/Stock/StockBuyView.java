/*
 * Buy order entry screen built on BuyEntrustView. Its query goes through the channel that matches
 * the account type. On submit it builds either a margin or an ordinary entrust confirm packet from
 * entrustAction and passes it to showConfirmDialog. It also reads the entrust number from replies
 * and builds a price hint against the stock's upper and lower limits.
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
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.BuyEntrustView;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.TradeAccountUtils;

public class StockBuyView extends BuyEntrustView {

	public StockBuyView(Context context, String text, Bundle bundle) {
		super(context, text, bundle);
		init();
	}

	@Override
	protected void init() {
		// The layout is inflated before super.init(), so it is in place when the base setup runs.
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
		if (validateEntrust()) {
			boolean isMargin = TradeAccountUtils.isMarginAccount();
			TradePacket entrust = null;
			// The confirm flag is set only when function 1-27 is enabled and stockPlate is "Z" or
			// "S". For example, with the function enabled and plate "S", the packet gets confirm
			// flag "1"; any other plate, or a disabled function, leaves it unset.
			boolean showRisk = WinnerApplication.getInstance().getRequirmentConfig()
					.isFunctionEnabled("1-27");
			if (showRisk && ("Z".equals(stockPlate) || "S".equals(stockPlate))) {// 风险警示板块需要设置确认标志
				showRisk = true;
			} else {
				showRisk = false;
			}
			// Both branches fill the same fields with the same fixed codes, bs "1" and prop "0".
			// Only the packet class and the extra flags differ.
			if (isMargin) {
				MarginEntrustConfirmPacket marginEntrust = new MarginEntrustConfirmPacket();
				entrust = marginEntrust;
				marginEntrust.setExchangeType(entrustAction.getExchangeType());
				marginEntrust.setStockCode(entrustAction.getCode());
				marginEntrust.setEntrustAmount(entrustAction.getAmount());
				marginEntrust.setEntrustPrice(entrustAction.getPrice());
				marginEntrust.setEntrustBs("1");
				marginEntrust.setEntrustProp("0");
				marginEntrust.setStockAccount(entrustAction.getStockAccount());
				if (showRisk) {
					marginEntrust.setConfirmFlag("1");
				}
			} else {
				EntrustConfirmPacket generalEntrust = new EntrustConfirmPacket();
				entrust = generalEntrust;
				generalEntrust.setExchangeType(entrustAction.getExchangeType());
				generalEntrust.setStockCode(entrustAction.getCode());
				generalEntrust.setEntrustAmount(entrustAction.getAmount());
				generalEntrust.setEntrustPrice(entrustAction.getPrice());
				generalEntrust.setEntrustBs("1");
				generalEntrust.setEntrustProp("0");
				generalEntrust.setStockAccount(entrustAction.getStockAccount());
				// Ordinary orders also carry entrustProp as the risk match flag when function
				// 1-21-4-27 is enabled. Margin orders never set it.
				if (WinnerApplication.getInstance().getRequirmentConfig()
						.isFunctionEnabled("1-21-4-27")) {
					generalEntrust.setEligRiskmatchFlag(entrustProp);
				}

				if (showRisk) {
					generalEntrust.setConfirmFlag("1");
				}
			}
			// The packet is not sent here; it is handed to showConfirmDialog.
			showConfirmDialog(entrust);

		} else {
			Toast.makeText(context, "输入有误~", Toast.LENGTH_SHORT).show();
		}

	}

	protected String getEntrustNo(INetworkEvent iNetworkEvent) {
		// Parses the reply body as an EntrustConfirmPacket and returns its entrust number.
		return new EntrustConfirmPacket(iNetworkEvent.getMessageBody()).getEntrustNo();
	}

	// 交由父类处理，始终返回 false
	protected boolean handleUnhandledEvent(INetworkEvent event) {
		super.handleUnhandledEvent(event);
		return false;
	}

	protected String buildPriceHint(String price) {
		String hintText = "";
		// No hint is given unless limit data is loaded and both limits are nonzero. The price must
		// parse as a float.
		if (stockInfoPacket != null && stockInfoPacket.getUpperLimit() != 0 && stockInfoPacket.getLowerLimit() != 0) {
			float currentPrice = Float.valueOf(price);
			// Comparisons are strict. With limits 8.00 and 10.00, "10.50" gives the above-limit
			// hint, while "10.00" or "9" returns an empty string.
			if (currentPrice > stockInfoPacket.getUpperLimit()) {
				hintText = "委托价格高于涨停价，交易可能不会成功";
			} else if (currentPrice < stockInfoPacket.getLowerLimit()) {
				hintText = "委托价格低于跌停价，交易可能不会成功";
			}
		}
		return hintText;
	}

}
