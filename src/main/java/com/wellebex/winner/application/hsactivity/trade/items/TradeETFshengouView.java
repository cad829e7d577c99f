package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.wellebex.winner.R;

/**
 * ETF subscription (申购) form: the subscription form of TradeETFrengouView under the subscription
 * labels; subclasses change how the amount is checked.
 */
public class TradeETFshengouView extends TradeETFrengouView {
	protected EditText amountEdit;
	protected LinkageViewGroup linkageGroup;

	public TradeETFshengouView(Context context) {
		super(context);
	}

	public TradeETFshengouView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initViews() {
		super.initViews();
		amountEdit = (EditText) findViewById(R.id.price_amount);
		linkageGroup = (LinkageViewGroup) findViewById(R.id.LinkedGroup);
		linkageGroup.setCodeLabel("申购代码");
	}

	@Override
	public boolean checkAmount() {
		return validateAmount();
	}

	protected boolean validateAmount() {
		return super.checkAmount();
	}
}
