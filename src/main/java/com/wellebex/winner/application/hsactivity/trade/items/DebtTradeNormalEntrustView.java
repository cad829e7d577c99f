/*
 * Bond version of the normal entrust form that inflates its own layout, hides the price row and
 * treats the price as always valid, so only the remaining inputs are checked.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.winner.R;

public class DebtTradeNormalEntrustView extends TradeNormalEntrustView{

	public DebtTradeNormalEntrustView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public DebtTradeNormalEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DebtTradeNormalEntrustView(Context context) {
		super(context);
	}
	
	/** 初始化数据 */
	@Override
	protected void initView(Context context) {
		inflate(context, R.layout.trade_debt_entrust_view, this);
		findViews();
	}
	
	/**
	 * 获取所需控件
	 */
	@Override
	protected void findViews() {
		super.findViews();
		//隐藏价格的输入框
		findViewById(R.id.priceRow).setVisibility(View.GONE);
	}
	
	/**
	 * 输入数据合法性检测
	 */
	@Override
	public boolean validatePrice() {
		// Returns true since the price input is hidden and never filled.
		return true;
	}
	
}
