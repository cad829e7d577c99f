/*
 * Sale entry form for this market, and the base of the buy forms and of
 * ThridMarketDefiniteSaleEntrustView. initViews binds five labels and their fields: editable code,
 * price and amount, plus read-only name and available sale amount. findLabelView and findTextView
 * map a Label to its view, and subclasses check their own labels before calling these. Editing the
 * price sends an available-buy-amount query once the price value is non-empty, and onClearData
 * empties every field.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.trade.base.model.Action;
import com.wellebex.winner.application.hsactivity.trade.base.model.Label;
import com.wellebex.winner.tools.Tool;

public class ThridMarketSaleEntrustView extends TradeEntrustMainView {

	public ThridMarketSaleEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ThridMarketSaleEntrustView(Context context) {
		super(context);
	}

	// 标签
	private TextView codeLabel;
	private TextView nameLabel;
	private TextView priceLabel;
	private TextView availableSaleAmountLabel;
	private TextView amountLabel;

	// 文本框
	private EditText code;
	private TextView name;
	private EditText price;
	private TextView availableSaleAmount;
	private EditText amount;

	@Override
	protected void initViews() {
		// Does not call super.initViews; every lookup for this form happens here, and subclasses
		// call this method before finding their own views.
		codeLabel = (TextView) findViewById(R.id.trade_code_label);
		nameLabel = (TextView) findViewById(R.id.trade_name_label);
		priceLabel = (TextView) findViewById(R.id.trade_price_label);
		availableSaleAmountLabel = (TextView) findViewById(R.id.trade_available_sale_amount_label);
		amountLabel = (TextView) findViewById(R.id.trade_amount_label);

		code = (EditText) findViewById(R.id.trade_code);
		name = (TextView) findViewById(R.id.trade_name);
		price = (EditText) findViewById(R.id.trade_price);
		availableSaleAmount = (TextView) findViewById(R.id.trade_available_sale_amount);
		amount = (EditText) findViewById(R.id.trade_amount);

		watchTextLength(code, 3);
		watchTextLength(price, 4);
		watchTextLength(amount, 4);
	}

	@Override
	public TextView findLabelView(Label label) {
		TextView result = null;
		// The switch has no default, so any label other than these five returns null, and callers
		// must handle that.
		switch (label) {
		case code:
			result = codeLabel;
			break;
		case name:
			result = nameLabel;
			break;
		case price:
			result = priceLabel;
			break;
		case available_sale_amount:
			result = availableSaleAmountLabel;
			break;
		case amount:
			result = amountLabel;
			break;
		}
		return result;
	}

	@Override
	public TextView findTextView(Label label) {
		TextView result = null;
		switch (label) {
		case code:
			result = code;
			break;
		case name:
			result = name;
			break;
		case price:
			result = price;
			break;
		case available_sale_amount:
			result = availableSaleAmount;
			break;
		case amount:
			result = amount;
			break;
		}
		return result;
	}

	@Override
	protected void onEditTextChanged(EditText editText, CharSequence text) {
		super.onEditTextChanged(editText, text);
		// Only the price field triggers the query, and only while getLabelValue(Label.price) is
		// non-empty, so clearing the price sends nothing.
		if (editText.getId() == R.id.trade_price) {
			if (!Tool.isEmpty(getLabelValue(Label.price))) {
				notifyAction(Action.QUERY_AVAILABLE_BUY_AMOUNT);
			}
		}
	}

	@Override
	public void onClearData() {
		super.onClearData();
		code.setText("");
		name.setText("");
		price.setText("");
		// availableSaleAmount is the only field checked for null, so a layout without
		// trade_available_sale_amount can still be cleared.
		if (availableSaleAmount != null) {
			availableSaleAmount.setText("");
		}
		amount.setText("");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.trade_thirdmarket_sale_entrust_view;
	}

}
