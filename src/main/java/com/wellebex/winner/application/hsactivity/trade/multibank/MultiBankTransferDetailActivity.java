/*
 * Queries transfer records with function 9605 through the date-based trade list base. A
 * configuration flag decides whether the date inputs are shown and whether begin and end dates are
 * added to the request. When the flag is off, the date area is hidden and the query carries no
 * dates.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.Tool;

/**
 * 转账流水查询
 */

public class MultiBankTransferDetailActivity extends TradeWithDateActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {

		super.funcId = 9605;
		setContentView(R.layout.trade_stocklist_activity);
		super.mTitleResId = "1-21-7-7";
		super.onWellebexCreate(savedInstanceState);
		if (!isShowDataSelectView()) {
			setDataSelectInvisiable();
		}
	}

	/**
	 * 隐藏查询输入框
	 */
	private void setDataSelectInvisiable() {
		((ViewGroup) findViewById(R.id.date_input)).setVisibility(View.GONE);
	}

	@Override
	protected boolean loadSearchData() {
		showProgressDialog();
		TradeQuery tradeQuery = new TradeQuery(Tool.getSubSystemNo(), 9605);
		// The same flag is checked again here, so dates are sent only when the inputs are visible.
		// The text is passed as typed, with no format check in this method.
		if (isShowDataSelectView()) {
			String startDate = startdateET.getText().toString();
			String endDate = enddateET.getText().toString();
			tradeQuery.putString("begin_date", startDate);
			tradeQuery.putString("end_date", endDate);
		}
		RequestAPI.sendTradeQuery(mHandler, tradeQuery);
		return true;
	}

	/**
	 * 是否显示日期查询控件，由参数配置决定
	 */
	private boolean isShowDataSelectView() {
		// The flag is read on each call rather than cached, so the result follows the current
		// parameter configuration.
		return WinnerApplication.getInstance().getParamConfig()
				.getConfigBoolean("multibank_transfer_ishistory");
	}
}
