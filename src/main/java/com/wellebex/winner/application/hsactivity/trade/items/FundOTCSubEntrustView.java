/*
 * Off-exchange fund order form that adds a desired confirmation date chosen in a calendar dialog.
 * Tapping the date text opens a DatePickerDialog seeded from the shared calendar; the chosen date
 * is stored back in that calendar and shown as yyyyMMdd. The text 点击选择日期 marks a date not yet
 * chosen: onCodeInvalid and onClearData set it, and isEnabledState rejects it after first
 * requiring a valid amount. Available funds are requested at initialisation and after every full
 * clear.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.trade.base.model.Action;
import com.wellebex.winner.application.hsactivity.trade.base.model.Label;
import com.wellebex.winner.tools.Tool;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** 场外基金认购委托界面 */
public class FundOTCSubEntrustView extends TradeEntrustMainView {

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
	/** 希望确认日期标签 */
	private TextView hopeDateLabelText;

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
	/** 委托金额/股份 */
	private EditText amountEdit;
	/** 希望确认日期 */
	private TextView hopeDateText;

	/**
	 * Holds the last chosen date between dialog openings; it starts at the current date, so the
	 * first dialog opens on today.
	 */
	Calendar calendar = Calendar.getInstance();
	/**
	 * Kept from the constructor so the click handler has a context for the date dialog.
	 */
	Context context;
	DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// The picker's month is zero-based like Calendar.MONTH, so it is stored unchanged.
			calendar.set(Calendar.YEAR, year);
			calendar.set(Calendar.MONTH, monthOfYear);
			calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			inflateLayout();
		}
	};

	public FundOTCSubEntrustView(Context context) {
		super(context);
		this.context = context;
	}

	public FundOTCSubEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	protected void initViews() {
		inflate(getContext(), R.layout.trade_fund_otc_sub_entrust_view, this);
		codeLabelText = (TextView) findViewById(R.id.trade_code_label);
		nameLabelText = (TextView) findViewById(R.id.trade_name_label);
		dateLabelText = (TextView) findViewById(R.id.trade_date_label);
		yieldLabelText = (TextView) findViewById(R.id.trade_yield_label);
		availableLabelText = (TextView) findViewById(R.id.trade_available_label);
		amountLabelText = (TextView) findViewById(R.id.trade_amount_label);
		hopeDateLabelText = (TextView) findViewById(R.id.trade_hope_date_label);

		codeEdit = (EditText) findViewById(R.id.trade_code);
		nameText = (TextView) findViewById(R.id.trade_name);
		dateText = (TextView) findViewById(R.id.trade_date);
		yieldText = (TextView) findViewById(R.id.trade_yield);
		availableText = (TextView) findViewById(R.id.trade_available);
		amountEdit = (EditText) findViewById(R.id.trade_amount);
		hopeDateText = (TextView) findViewById(R.id.trade_hope_date);

		hopeDateText.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				new DatePickerDialog(context, dateSetListener, calendar
						.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH)).show();
			}
		});

		watchTextLength(codeEdit, 3);

		addEditText(amountEdit);
	}
	
	/**
	 * Only the amount label changes an input type; any other label is ignored.
	 */
	public void setAmountInputType(Label tag, int type) {
		switch (tag) {
		case amount:
			amountEdit.setInputType(type);
			break;
		default:
			break;
		}
	}

	final void inflateLayout() {
		// Year, month and day come out as eight digits with no separators, so a single-digit month
		// or day gets a leading zero.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		hopeDateText.setText(format.format(calendar.getTime()));
	}

	@Override
	protected void onViewInit() {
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
		// Shares and funds share one caption and one value view.
		case available_shares:
		case available_funds:
			return availableLabelText;
		case amount:
			return amountLabelText;
		case hope_date:
			return hopeDateLabelText;
		default:
			return null;
		}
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
		case available_shares:
		case available_funds:
			return availableText;
		case amount:
			return amountEdit;
		case hope_date:
			return hopeDateText;
		}
		return null;
	}

	@Override
	protected void onCodeInvalid() {
		nameText.setText("");
		dateText.setText("");
		yieldText.setText("");
		amountEdit.setText("");

		// Resets to the placeholder that isEnabledState treats as no date chosen.
		hopeDateText.setText("点击选择日期");
	}

	@Override
	public void onClearData() {
		codeEdit.setText("");
		nameText.setText("");
		dateText.setText("");
		yieldText.setText("");
		availableText.setText("");
		amountEdit.setText("");

		hopeDateText.setText("点击选择日期");
		// The reset also enables the date text, so it can be tapped again.
		hopeDateText.setEnabled(true);

		notifyAction(Action.QUERY_AVAILABLE_FUNDS);
	}

	@Override
	public boolean isEnabledState() {
		boolean isValid = isValidNumber(amountEdit);
		if(!isValid){
			Tool.showToast("请输入正确的"+amountLabelText.getText());
			return isValid;
		}
		// A date counts as missing when it still shows the placeholder or contains "--"; either
		// way a prompt built from the date caption appears and false is returned.
		if ("点击选择日期".equals(hopeDateText.getText().toString()) || hopeDateText.getText().toString().contains("--")
				) {
			Tool.showToast("请选择"+hopeDateLabelText.getText());
			return false;
		}
		return isValid;
	}

}
