/*
 * Off-exchange fund order form showing code, name, latest NAV date and value, available balance,
 * purchase amount, an amount entry and a prodta_no value, each paired with its own label.
 * findLabelView and findTextView use the same Label keys, so mAmountLabel yields the amount
 * caption from one and the amount entry from the other. Available funds are requested when the
 * view is initialised and again after every full clear, and isEnabledState refuses submission
 * until the amount is a valid number.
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

/** 场外基金认购委托界面 */
public class FundOTCEntrustView extends TradeEntrustMainView {

	/** 基金代码标签 */
	private TextView codeLabelText;
	/** 基金名称标签 */
	private TextView nameLabelText;
	/** 最新净值日期标签 */
	private TextView dateLabelText;
	/** 最新净值标签 */
	private TextView yieldLabelText;
	/** 账户可用余额标签 */
	private TextView availableLabelText;
	/** 委托数量标签 */
	private TextView amountLabelText;
	/**
	 * Caption for the purchase amount, returned for purchaseamountlable.
	 */
	private TextView purchaseAmountLabelText;
	/** prodta_no标签 */
	private TextView prodtaNoLabelText;

	/** 基金代码 */
	private EditText codeEdit;
	/** 基金名称 */
	private TextView nameText;
	/** 最新净值日期 */
	private TextView dateText;
	/** 最新净值 */
	private TextView yieldText;
	/** 账户可用余额 */
	private TextView availableText;
	/** 申购金额 */
	private TextView purchaseAmountText;
	/** 委托金额/股份 */
	private EditText amountEdit;
	/** prodta_no */
	private TextView prodtaNoText;

	public FundOTCEntrustView(Context context) {
		super(context);
	}

	public FundOTCEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initViews() {
		// super.initViews is not called; this form inflates its own layout and finds every label
		// and value itself.
		inflate(getContext(), R.layout.trade_fund_otc_entrust_view, this);
		codeLabelText = (TextView) findViewById(R.id.trade_code_label);
		nameLabelText = (TextView) findViewById(R.id.trade_name_label);
		dateLabelText = (TextView) findViewById(R.id.trade_date_label);
		yieldLabelText = (TextView) findViewById(R.id.trade_yield_label);
		purchaseAmountLabelText = (TextView) findViewById(R.id.trade_purchase_amount_label);
		availableLabelText = (TextView) findViewById(R.id.trade_available_label);
		amountLabelText = (TextView) findViewById(R.id.trade_amount_label);
		prodtaNoLabelText = (TextView) findViewById(R.id.prodta_no_label);

		codeEdit = (EditText) findViewById(R.id.trade_code);
		nameText = (TextView) findViewById(R.id.trade_name);
		dateText = (TextView) findViewById(R.id.trade_date);
		yieldText = (TextView) findViewById(R.id.trade_yield);
		purchaseAmountText = (TextView) findViewById(R.id.trade_purchase_amount);
		availableText = (TextView) findViewById(R.id.trade_available);
		amountEdit = (EditText) findViewById(R.id.trade_amount);
		prodtaNoText = (TextView) findViewById(R.id.prodta_no);

		// The code entry is watched with a length of 3, passed to the base-class watcher.
		watchTextLength(codeEdit, 3);

		// Only the amount entry is registered through addEditText; the code entry is covered by
		// the length watcher above.
		addEditText(amountEdit);
	}

	@Override
	protected void onViewInit() {
		// Available funds are requested as soon as the view is initialised, without waiting for a
		// code.
		notifyAction(Action.QUERY_AVAILABLE_FUNDS);
	}

	@Override
	public TextView findLabelView(Label tag) {
		switch (tag) {
		case code:
			return codeLabelText;
		case name:
			return nameLabelText;
		case date:
			return dateLabelText;
		case yield:
			return yieldLabelText;
		case available_funds:
			return availableLabelText;
		case mAmountLabel:
			return amountLabelText;
		case purchaseamountlable:
			return purchaseAmountLabelText;
		case prodta_no:
			return prodtaNoLabelText;
		default:
			break;
		}
		return null;
	}

	@Override
	public TextView findTextView(Label tag) {
		switch (tag) {
		case code:
			return codeEdit;
		case name:
			return nameText;
		case date:
			return dateText;
		case yield:
			return yieldText;
		case available_funds:
			return availableText;
		case mAmountLabel:
			return amountEdit;
		case purchaseamountlable:
			return purchaseAmountText;
		case prodta_no:
			return prodtaNoText;
		default:
			return null;
		}
	}

	@Override
	protected void onCodeInvalid() {
		// Clears the values tied to the fund but keeps the typed code and the available balance.
		nameText.setText("");
		dateText.setText("");
		yieldText.setText("");
		amountEdit.setText("");
		purchaseAmountText.setText("");
		prodtaNoText.setText("");
	}

	@Override
	public void onClearData() {
		// A full reset also blanks the available balance, so it is queried again at the end.
		codeEdit.setText("");
		nameText.setText("");
		dateText.setText("");
		yieldText.setText("");
		availableText.setText("");
		amountEdit.setText("");
		purchaseAmountText.setText("");
		prodtaNoText.setText("");

		notifyAction(Action.QUERY_AVAILABLE_FUNDS);
	}

	@Override
	public boolean isEnabledState() {
		// The toast is built from the amount caption's current text, so the message follows
		// whatever that row is labelled.
		boolean isValid = isValidNumber(amountEdit);
		if(!isValid){
			Tool.showToast("请输入正确的"+amountLabelText.getText());
		}
		return isValid;
	}
}
