/*
 * Bond-repurchase version of the normal entrust form that hides the price row and shows the
 * available balance fetched after the code info loads. findViews adds the money text,
 * notifyCodeInfoLoaded sends a capital query through RequestAPI, and handleNetworkEvent posts the
 * returned enable balance back through handler to update the text.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.stock.BankCapitalQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.network.RequestAPI;

public class DebtRepurchaseTradeNormalEntrustView extends TradeNormalEntrustView{
	
	public DebtRepurchaseTradeNormalEntrustView(Context context,
			AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	public DebtRepurchaseTradeNormalEntrustView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
	}
	
	public DebtRepurchaseTradeNormalEntrustView(Context context) {
		super(context);
	}

	/**
	 * Shows the enable balance from the capital query reply and is blanked by doClearData.
	 */
	TextView moneyText;

	/** 初始化数据 */
	@Override
	protected void initView(Context context) {
		// The layout is inflated before findViews, so the money text and the price row exist when
		// they are looked up.
		inflate(context, R.layout.trade_debt_repurchase_entrust_view, this);
		findViews();
	}
	
	/**
	 * 获取所需控件
	 */
	@Override
	protected void findViews() {
		super.findViews();
		moneyText = (TextView) findViewById(R.id.money_tv);
		//隐藏价格的输入框
		findViewById(R.id.priceRow).setVisibility(View.GONE);
	}
	
	/**
	 * 重置组件
	 */
	@Override
	public void doClearData(boolean b) {
		super.doClearData(b);
		moneyText.setText("");
	}
	
	/**
	 * 通知代码信息
	 */
	@Override
    protected void notifyCodeInfoLoaded() {
		super.notifyCodeInfoLoaded();
		
		setupCodeWatcher();
	}
	
	/**
	 * 查询可用金额
	 */
	private void setupCodeWatcher() {
		// The money type is set to "0" before sending, and the reply comes back through handler to
		// handleNetworkEvent.
		BankCapitalQuery remittanceApply = new BankCapitalQuery();
		remittanceApply.setMoneyType("0");
		RequestAPI.sendRequest(remittanceApply, handler);
	}
	
	@Override
	protected void handleNetworkEvent(final INetworkEvent event) {
		// Function id 405 carries the capital query reply, and other ids are ignored; the text
		// update is posted to handler so it runs on that handler's thread.
		switch (event.getFunctionId()) {
		case 405:
			BankCapitalQuery query = new BankCapitalQuery(event.getMessageBody());
			final String enable = query.getEnableBalance();
			handler.post(new Runnable() {
				public void run() {
					moneyText.setText(enable);
				}
			});
			break;
		default:
		}
	}
	
	/**
	 * 输入数据合法性校验
	 */
	@Override
	public boolean validatePrice() {
		// Always true because the price row is hidden and no price is entered.
		return true;
	}
}
