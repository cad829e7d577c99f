package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import com.wellebex.armo.sdk.common.busi.margin.MarginEntrustConfirmPacket;
import com.wellebex.armo.sdk.common.busi.trade.TradePacket;
import com.wellebex.armo.sdk.common.busi.trade.stock.EntrustConfirmPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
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
		rootView = (ViewGroup) inflater.inflate(R.layout.trade_stock_buystock_activity, null);
		super.init();
	}

	@Override
	protected void refreshData() {
		boolean isMargin = TradeAccountUtils.isMarginAccount();
		// The query is sent on the margin or the normal channel to match the account.
		RequestAPI.sendRequest(queryFunctionId, null, isMargin);
	}

	@Override
	protected void submitEntrust() {
		if (validateEntrust()) {
			boolean isMargin = TradeAccountUtils.isMarginAccount();
			TradePacket entrust = null;
			boolean showRisk = WinnerApplication.getInstance().getRequirmentConfig()
					.isFunctionEnabled("1-27");
			// The confirm flag is set only when function 1-27 is enabled and the plate is Z or S.
			if (showRisk && ("Z".equals(stockPlate) || "S".equals(stockPlate))) {// 风险警示板块需要设置确认标志
				showRisk = true;
			} else {
				showRisk = false;
			}
			if (isMargin) {
				MarginEntrustConfirmPacket marginEntrust = new MarginEntrustConfirmPacket();
				entrust = marginEntrust;
				marginEntrust.setExchangeType(entrustData.getExchangeType());
				marginEntrust.setStockCode(entrustData.getCode());
				marginEntrust.setEntrustAmount(entrustData.getAmount());
				marginEntrust.setEntrustPrice(entrustData.getPrice());
				// The bs and prop values are the same in both branches; keep them matched.
				marginEntrust.setEntrustBs("2");
				marginEntrust.setEntrustProp("0");
				marginEntrust.setStockAccount(entrustData.getStockAccount());
				if (showRisk) {
					marginEntrust.setConfirmFlag("1");
				}
			} else {
				EntrustConfirmPacket generalEntrust = new EntrustConfirmPacket();
				entrust = generalEntrust;
				generalEntrust.setExchangeType(entrustData.getExchangeType());
				generalEntrust.setStockCode(entrustData.getCode());
				generalEntrust.setEntrustAmount(entrustData.getAmount());
				generalEntrust.setEntrustPrice(entrustData.getPrice());
				generalEntrust.setEntrustBs("2");
				generalEntrust.setEntrustProp("0");
				generalEntrust.setStockAccount(entrustData.getStockAccount());
				// The risk-match flag is sent only on normal accounts, and only when 1-21-4-27 is
				// enabled.
				if (WinnerApplication.getInstance().getRequirmentConfig()
						.isFunctionEnabled("1-21-4-27")) {
					generalEntrust.setEligRiskmatchFlag(entrustProp);
				}

				if (showRisk) {
					generalEntrust.setConfirmFlag("1");
				}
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
