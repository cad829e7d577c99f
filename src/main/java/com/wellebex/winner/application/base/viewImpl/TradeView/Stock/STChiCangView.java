/*
 * Lists the user's stock holdings under an asset summary, relying on TradeListView for list
 * handling and query replies. Each reload refreshes the asset view and requests the hold list,
 * with handler7 as the reply target. When the param config flag trade_hold_to_histroy_deal is "1",
 * tapping a row opens the detail window with a historical deal query for that row's stock code.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.TradeListView;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewIncome;
import com.wellebex.winner.application.hsactivity.trade.items.TradeZiChanView;
import com.wellebex.winner.network.RequestAPI;

public class STChiCangView extends TradeListView<SixInfoViewIncome> {
	private TradeZiChanView assetView;

	public STChiCangView(Context context, String functionName, Bundle bundle) {
		super(context, functionName, bundle);
		init();
	}

	public void init() {
		// rootView is assigned before super.init(), so this layout is already in place when the
		// base setup runs.
		rootView = (ViewGroup) inflater.inflate(R.layout.trade_stock_chicang_activity, null);
		super.init();
		currentIndex = 403;
		// Text shown when the list has no rows.
		emptyHint = "当前您没有持仓！";

		assetView = (TradeZiChanView) findView(R.id.trade_zichan_view);
		getListView().setTextFilterEnabled(false);
		getListView().requestFocus();
		getListView().requestFocusFromTouch();

		// Title slots 0 to 2 are bound to this layout's left, center and right header views.
		titleViews[0] = (TextView) findView(R.id.leftview);
		titleViews[1] = (TextView) findView(R.id.centerview);
		titleViews[2] = (TextView) findView(R.id.rightview);
	}

	protected boolean reloadData() {
		// Asset figures are refreshed together with the hold list, so both reflect the same
		// reload. The method always returns true.
		assetView.refreshMoneyInfo();
		assetView.requestCapital();
		RequestAPI.requestHoldList(handler7);
		return true;
	}

	@Override
	protected void onItemClick2(ListView l, View v, int position, long id) {
		super.onItemClick2(l, v, position, id);
		// The history lookup runs only when the flag is exactly "1" and a detail window exists.
		// Otherwise only the base click handling applies.
		if ("1".equals(WinnerApplication.getInstance().getParamConfig()
				.getString("trade_hold_to_histroy_deal"))) {
			if (detailWindow != null) {
				DataSetTableView setTableView = (DataSetTableView) v;
				TradeQuery tempHolder = (TradeQuery) setTableView.getDataSet();
				// The row's dataset is a cursor-style TradeQuery. setRowIndex moves it to the
				// tapped row, and getStringValue then reads stock_code from that row, so this call
				// must come first.
				tempHolder.setRowIndex(position);
				Intent intent = new Intent();
				intent.putExtra("search_fuction_name", "历史成交明细");
				intent.putExtra("search_id", "1-21-4-12");
				intent.putExtra("search_code", tempHolder.getStringValue("stock_code"));
				detailWindow.open(intent);
			}

		}
	}
}
