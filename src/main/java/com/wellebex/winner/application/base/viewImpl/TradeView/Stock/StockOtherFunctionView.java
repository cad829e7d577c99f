package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.content.Context;
import android.os.Bundle;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.TradeMainView;
import com.wellebex.winner.data.tradeconfig.TradeSysConfig.TradeSysConfigItem;

import java.util.ArrayList;

/**
 * The query tab ("type" query) or the more tab (any other type) of the stock trade page: the
 * stock menu items of the trade config, as StockOtherFunctionActivity lists them.
 */
public class StockOtherFunctionView extends TradeMainView {

	public StockOtherFunctionView(Context context, String id, Bundle bundle) {
		super(context, id, bundle);
		init();
		if (WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession() == null) {
			return;
		}
		hideTabs();
		ArrayList<TradeSysConfigItem> items;
		if ("query".equals(bundle.getString("type"))) {
			items = WinnerApplication.getInstance().getTradeSysConfig().getMenuItems(getTradeType(), "1-21-4", "general_stock_query");
		} else {
			items = WinnerApplication.getInstance().getTradeSysConfig().getMenuItems(getTradeType(), "1-21-4", "general_stock_trade");
			ArrayList<TradeSysConfigItem> others = WinnerApplication.getInstance().getTradeSysConfig().getMenuItems(getTradeType(), "1-21-4", "general_stock_other");
			if (items != null && others != null) {
				items.addAll(others);
			}
		}
		if (items != null) {
			showConfigItems(items);
		}
	}
}
