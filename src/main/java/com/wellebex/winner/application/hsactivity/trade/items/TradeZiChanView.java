/*
 * Shows total assets, market value, available and withdrawable funds for one currency at a time,
 * and cycles currencies on tap. requestCapital sends the capital query; a 405 reply is parsed into
 * capitalQuery, the row currency codes are collected, and the first currency is shown with the
 * indicator at index 0. Taps on the total area, and refreshMoneyInfo, advance currentIndex with
 * wrap-around and redisplay. setMoneyInfo posts its view updates onto the same handler. The
 * transfer button's target depends on which trade config items exist.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.stock.BankCapitalQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.trade.stock.BankSecuritiesActivity;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.items.PointIndicator;
import com.wellebex.winner.data.tradeconfig.TradeSysConfig;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.CurrencyFormat;
import com.wellebex.winner.tools.HsHandler;

import java.util.ArrayList;

public class TradeZiChanView extends LinearLayout {

	TextView totalLabel;
	TextView totalText;
	TextView marketValueText;
	TextView availableText;
	TextView withdrawableText;

	BankCapitalQuery capitalQuery;

	/**
	 * Used both for inflating and for starting the transfer screen from the button listeners.
	 */
	Context context;
	/**
	 * Currency codes in row order; null until the first 405 reply, which is why the click listener
	 * checks capitalQuery first.
	 */
	String[] currencies;
	View totalLayout;

	View moneyUnitView;
	/**
	 * Position in currencies of the currency now shown; it also selects the indicator dot.
	 */
	int currentIndex = 0;
	PointIndicator pointIndicator;

	HsHandler handler = new HsHandler() {

		@Override
		public void hsHandleMessage(Message message) {
			INetworkEvent netEvent = (INetworkEvent) message.obj;
			int functionId = netEvent.getFunctionId();
			byte[] bytes = netEvent.getMessageBody();
			// A reply without a body is dropped, and the previous data stays shown.
			if (bytes == null) {
				return;
			}
			switch (functionId) {
			case 405: {
				capitalQuery = new BankCapitalQuery(bytes);
				int rowCount = capitalQuery.getRowCount();
				// Collects one currency code per row by moving the packet's row cursor;
				// setMoneyInfo later rewinds and searches with the same cursor.
				currencies = new String[rowCount];
				for (int i = 0; i < rowCount; i++) {
					capitalQuery.setRowIndex(i);
					currencies[i] = capitalQuery.getMoneyType();
				}
				// With zero rows nothing is redrawn; currencies is then empty, so taps return
				// early.
				if (rowCount > 0) {
					totalLayout.setClickable(true);
					currentIndex = 0;
					setMoneyInfo(currencies[currentIndex]);
					pointIndicator.setSelectedIndex(currentIndex);
				}
				
				// A single currency hides the dots; a tap then wraps index 1 back to 0 and redraws
				// the same currency.
				if (currencies.length == 1) {
					pointIndicator.setVisibility(View.GONE);
				}
			}
				break;

			}

		}

		@Override
		public void errorResult() {
			// do nothing
		}
	};
	private OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (capitalQuery == null || currencies.length == 0) {
				return;
			}
			// Advances with wrap-around: with three currencies, index 2 goes back to 0.
			currentIndex++;
			if (currencies.length <= currentIndex) {
				currentIndex = 0;
			}
			setMoneyInfo(currencies[currentIndex]);
			pointIndicator.setSelectedIndex(currentIndex);
		}
	};

	public TradeZiChanView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public TradeZiChanView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView() {
		inflate(context, R.layout.trade_zichan_view, this);
		totalLayout = findViewById(R.id.total_layout);
		totalLayout.setOnClickListener(clickListener);
		totalLabel = (TextView) findViewById(R.id.money_total_label);
		totalText = (TextView) findViewById(R.id.money_total);
		marketValueText = (TextView) findViewById(R.id.money_shizhi);
		availableText = (TextView) findViewById(R.id.money_keyong);
		withdrawableText = (TextView) findViewById(R.id.money_kequ);
		Button yinZhengBtn = (Button) findViewById(R.id.yinzheng_btn);
		pointIndicator = (PointIndicator) findViewById(R.id.point_indicator);
		// Three dots are set here, independent of how many rows the reply has.
		pointIndicator.setPointCount(3);
		moneyUnitView = findViewById(R.id.money_unit);

		ArrayList<TradeSysConfig.TradeSysConfigItem> stransfer_item = WinnerApplication.getInstance().getTradeSysConfig()
				.getConfigItems("general", "1-21-6", null);
		// Config item 1-21-6 takes precedence and opens the transfer screen with next_activity_id
		// 1-21-6-1; otherwise 1-21-7 opens it with no extra, and with neither the button is
		// hidden.
		boolean isYyb = stransfer_item != null;
		ArrayList<TradeSysConfig.TradeSysConfigItem> banktransfer_item = WinnerApplication.getInstance().getTradeSysConfig()
				.getConfigItems("general", "1-21-7", null);
		boolean isBank = banktransfer_item != null;

		if (isYyb) {
			yinZhengBtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intf = new Intent(context, BankSecuritiesActivity.class);
					intf.putExtra("next_activity_id", "1-21-6-1");
					context.startActivity(intf);
				}
			});
		} else if (isBank) {
			yinZhengBtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intf = new Intent(context, BankSecuritiesActivity.class);
					context.startActivity(intf);
				}
			});
		} else {
			yinZhengBtn.setVisibility(View.GONE);
		}
	}

	public void requestCapital() {
		RequestAPI.requestBankCapital(false, handler);
	}

	final void setMoneyInfo(final String currency) {
		if (capitalQuery == null || capitalQuery.getRowCount() == 0) {
			return;
		}
		handler.post(new Runnable() {

			@Override
			public void run() {
				// An empty currency code is treated as "0".
				String tmpCurrency = currency;
				if (TextUtils.isEmpty(tmpCurrency)) {
					tmpCurrency = "0";
				}
				capitalQuery.rewind();
				// Stops on the first row whose money type matches the requested code; the amounts
				// below are read from that cursor position.
				while (capitalQuery.moveNext()) {
					if (tmpCurrency.equals(capitalQuery.getMoneyType())) {
						break;
					}
				}
				String tmpCurrencyString = "人民币";
				// Code 1 is labelled 美元 and 2 港币; 0 and any other code fall back to 人民币.
				if ("0".equals(tmpCurrency)) {
					tmpCurrencyString = "人民币";
				} else if ("1".equals(tmpCurrency)) {
					tmpCurrencyString = "美元";
				} else if ("2".equals(tmpCurrency)) {
					tmpCurrencyString = "港币";
				} else {
					tmpCurrencyString = "人民币";
				}

				totalLabel.setText("总资产(" + tmpCurrencyString + "):");
				CurrencyFormat.FormatedNumber number = CurrencyFormat
						.formatNumber(capitalQuery.getAssetBalance());

				totalText.setText(number.getValue());
				// The unit view is shown only when the formatter reports the 亿 unit.
				if (number.getUnit() == "亿") {
					moneyUnitView.setVisibility(View.VISIBLE);
				} else {
					moneyUnitView.setVisibility(View.GONE);
				}
				marketValueText
						.setText(CurrencyFormat.formatAmount(capitalQuery.getMarketValue()));
				availableText.setText(CurrencyFormat.formatAmount(capitalQuery.getEnableBalance()));
				withdrawableText.setText(CurrencyFormat.formatAmount(capitalQuery.getFetchBalance()));
			}
		});
	}

	/**
	 * 刷新资金数据
	 */
	public void refreshMoneyInfo() {
		handler.post(new Runnable() {

			@Override
			public void run() {
				// Does nothing before the first reply; otherwise it reuses the tap handler, which
				// moves to the next currency rather than redrawing the current one.
				if (capitalQuery == null) {
					return;
				}
				clickListener.onClick(null);
			}
		});
	}

}
