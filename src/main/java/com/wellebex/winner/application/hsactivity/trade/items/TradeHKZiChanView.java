/*
 * Shows a Hong Kong trading account's fund totals one currency at a time. requestFundInfo sends an
 * HKFundInfoQueryPacket, and the handler keeps the reply packet, collects every row's money type
 * into moneyInfos, and displays the first. Tapping the total area steps currentIndex through
 * moneyInfos, wrapping back to the start. setMoneyInfo posts to the handler, scans the packet for
 * the row with the chosen money type and fills every text view from that row. fundInfoPacket,
 * moneyInfos and currentIndex are shared between the reply handler, the click listener and the
 * posted display runnable.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.hk.HKFundInfoQueryPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.CurrencyFormat;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;

public class TradeHKZiChanView extends LinearLayout {

	/**
	 * Kept for the inflate call in initViews.
	 */
	private Context context;

	public TradeHKZiChanView(Context context) {
		super(context);
		this.context = context;
		initViews();		
	}

	public TradeHKZiChanView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();		
	}
	
	/**
	 * 总资产
	 */
	TextView totalLabel;
	TextView totalMoney;
	View moneyUnitView;
	TextView balanceText; // 余额
	TextView availableText; // 可用余额;

	TextView hkAvailableText; // 港股可用
	TextView hkFrozenText; // 港股冻结
	TextView hkMarketValueText; // 港股市值
	TextView canGetText; // 可取

	LinearLayout frozenLayout; // 冻结资金布局

	/**
	 * 点击切换币种
	 */
	View totalLayout;
	private void initViews() {
		// Inflation must come before the findViewById lookups below, which would otherwise return
		// null.
		inflate(context, R.layout.trade_hk_zichan_view, this);
		
		totalLayout = findViewById(R.id.total_layout);
		totalLayout.setOnClickListener(clickListener);
		totalLabel = (TextView) findViewById(R.id.money_total_label);
		totalMoney = (TextView) findViewById(R.id.money_total);
		balanceText = (TextView) findViewById(R.id.money_yue);
		availableText = (TextView) findViewById(R.id.money_a_keyong);
		hkAvailableText = (TextView) findViewById(R.id.money_hk_keyong);
		hkFrozenText = (TextView) findViewById(R.id.money_hk_dongjie);
		canGetText = (TextView) findViewById(R.id.can_get);		

		// 隐藏银证转账按钮
		findViewById(R.id.yinzheng_btn).setVisibility(View.GONE);
		// 总资产的单位
		moneyUnitView = findViewById(R.id.money_unit);
		// 冻结资金布局
		frozenLayout = (LinearLayout) findViewById(R.id.money_hk_dongjie_layout);
		
		hkMarketValueText = (TextView) findViewById(R.id.money_hk_shizhi);
	}
	
	HsHandler handler = new HsHandler() {

		@Override
		public void hsHandleMessage(Message msg) {
			// Replies arrive as INetworkEvent objects in msg.obj; only those whose function id is
			// 7767 and that carry a body are processed, and all others are ignored.
			INetworkEvent event = (INetworkEvent) msg.obj;
			int functionId = event.getFunctionId();
			byte[] data = event.getMessageBody();
			if (data != null && 7767 == functionId) {
				fundInfoPacket = new HKFundInfoQueryPacket(data);
				int rowCount = fundInfoPacket.getRowCount();
				// One slot per row, in row order, so index i of moneyInfos names the currency of
				// packet row i.
				moneyInfos = new String[rowCount];
				for (int i=0;i<rowCount;i++) {
					fundInfoPacket.setRowIndex(i);
					moneyInfos[i] = fundInfoPacket.getMoneyType();
				}
				
				// With zero rows nothing on screen changes, and moneyInfos becomes empty so taps
				// do nothing.
				if (rowCount > 0) {
					totalLayout.setClickable(true);
					// Each new reply restarts the display at the first currency.
					currentIndex = 0;
					setMoneyInfo(moneyInfos[currentIndex]);
				}
			}
		}
		
		@Override
		public void errorResult() {
			
		}
	};

	HKFundInfoQueryPacket fundInfoPacket;
	public void requestFundInfo() {
		
		RequestAPI.sendTradeQuery(new HKFundInfoQueryPacket(), handler, false);
	}
	
	String[] moneyInfos;
	int currentIndex = 0;
	
	private View.OnClickListener clickListener = new OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			if (fundInfoPacket == null || moneyInfos == null || moneyInfos.length == 0) {
				return;
			}
			
			// Wraps around: with three currencies, a tap at index 2 moves to 3, which resets it to
			// 0.
			++currentIndex;
			if (moneyInfos.length <= currentIndex) {
				currentIndex = 0;
			}
			
			setMoneyInfo(moneyInfos[currentIndex]);
		}
	};
	
	
	final void setMoneyInfo(final String moneyType) {
		// Without a packet or rows there is nothing to display.
		if (fundInfoPacket == null || fundInfoPacket.getRowCount() == 0) {
			return;
		}
		
		handler.post(new Runnable() {	
			public void run() {
				String unit = "0";
				// An empty money type is treated as "0".
				if (TextUtils.isEmpty(moneyType)) {
					unit = "0";
				}else {
					unit = moneyType;
				}
				// 遍历寻找当前币种的信息
				fundInfoPacket.rewind();
				while (fundInfoPacket.moveNext()) {
					if (unit.equals(fundInfoPacket.getMoneyType())) {
						break;
					}
				}
			
				
				// Type codes map to display names as follows: "1" is 美元, "2" is 港币, and "0" or any
				// other value shows 人民币.
				String moneyUnit = "人民币";
				if ("0".equals(unit)) {
					moneyUnit = "人民币";
				} else if ("1".equals(unit)) {
					moneyUnit = "美元";
				} else if ("2".equals(unit)) {
					moneyUnit = "港币";
				} else {
					moneyUnit = "人民币";
				}
				
				totalLabel.setText("总资产(" + moneyUnit + "):");

				// 格式化总资产数额
				CurrencyFormat.FormatedNumber num = CurrencyFormat.formatNumber(fundInfoPacket.getAssetBalance());
				totalMoney.setText(num.getValue());
				
				if (num.getUnit() == "亿") {
					moneyUnitView.setVisibility(View.VISIBLE);
				} else {
					moneyUnitView.setVisibility(View.GONE);
				}
				
				balanceText.setText(CurrencyFormat.formatAmount(fundInfoPacket.getCurrentBalance()));
				availableText.setText(CurrencyFormat.formatAmount(fundInfoPacket.getEnableBalance()));
				hkAvailableText.setText(CurrencyFormat.formatAmount(fundInfoPacket.getEnableBalanceG()));
				String frozenMoney = fundInfoPacket.getEntrustFrozenBalance();
				// The frozen row is shown when this currency has a frozen amount and hidden
				// otherwise.
				if (!Tool.isEmpty(frozenMoney)) {
					hkFrozenText.setText(CurrencyFormat.formatAmount(fundInfoPacket.getEntrustFrozenBalance()));
					frozenLayout.setVisibility(View.VISIBLE);
				} else {
					frozenLayout.setVisibility(View.GONE);
				}
				hkMarketValueText.setText(CurrencyFormat.formatAmount(fundInfoPacket.getMarketValue()));
				canGetText.setText(CurrencyFormat.formatAmount(fundInfoPacket.getFetchBalance()));
				
			}
		});
		
	}
	/**
	 * 刷新资金信息
	 */
	public void refreshMoneyInfo() {

		// The request is posted to the handler rather than sent directly, so it runs on the
		// handler's thread.
		handler.post(new Runnable() {

			@Override
			public void run() {
				requestFundInfo();
			}
		});

	}
}
