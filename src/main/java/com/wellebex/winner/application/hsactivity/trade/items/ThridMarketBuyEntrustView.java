/*
 * Buy form for this market, built on the sale form. It reuses the parent's code, name, price and
 * amount views and adds read-only available buy amount and available funds fields with their
 * labels. Label lookups check the two buy-only labels first and delegate everything else to the
 * parent. The form sends the available-funds query through notifyAction when it is first set up
 * and again after each clear.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.trade.base.model.Action;
import com.wellebex.winner.application.hsactivity.trade.base.model.Label;

public class ThridMarketBuyEntrustView extends ThridMarketSaleEntrustView {

	public ThridMarketBuyEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ThridMarketBuyEntrustView(Context context) {
		super(context);
	}

	// 标签
	private TextView buyAmountLabel;
	private TextView fundsLabel;

	// 文本框
	private TextView buyAmount;
	private TextView funds;

	@Override
	protected void initViews() {
		// Parent views are looked up first, in the same view hierarchy, before the buy-only ones.
		super.initViews();
		buyAmountLabel = (TextView) findViewById(R.id.trade_available_buy_amount_label);
		fundsLabel = (TextView) findViewById(R.id.trade_available_funds_label);

		buyAmount = (TextView) findViewById(R.id.trade_available_buy_amount);
		funds = (TextView) findViewById(R.id.trade_available_funds);
	}

	@Override
	public TextView findLabelView(Label label) {
		if (label == Label.available_buy_amount)
			return buyAmountLabel;
		if (label == Label.available_funds)
			return fundsLabel;

		return super.findLabelView(label);
	}

	@Override
	public TextView findTextView(Label label) {
		if (label == Label.available_buy_amount)
			return buyAmount;
		if (label == Label.available_funds)
			return funds;

		return super.findTextView(label);
	}

	@Override
	protected void onViewInit() {
		notifyAction(Action.QUERY_AVAILABLE_FUNDS);
	}

	@Override
	public void onClearData() {
		super.onClearData();
		// Only the buy amount is emptied; the funds text is left as it is while the funds query is
		// sent again.
		buyAmount.setText("");
		notifyAction(Action.QUERY_AVAILABLE_FUNDS);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.trade_thirdmarket_buy_entrust_view;
	}

}
