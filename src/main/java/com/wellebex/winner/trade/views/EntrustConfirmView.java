/*
 * Lays out seven labelled lines for an order confirmation. The constructor adds them in a fixed
 * order: account, code, name, property, direction, price and amount. Each setter writes its label
 * plus the value into its own line, and a line stays empty until its setter is called.
 */
package com.wellebex.winner.trade.views;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The order an entrust or withdraw confirmation is about, one "label: value" line a field.
 */
public class EntrustConfirmView extends LinearLayout {
	private final TextView account;
	private final TextView code;
	private final TextView name;
	private final TextView prop;
	private final TextView bs;
	private final TextView price;
	private final TextView amount;

	public EntrustConfirmView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setPadding(40, 20, 40, 20);
		// The order of these calls is the order the lines appear on screen, because line() adds
		// each view as soon as it is made.
		account = line(context);
		code = line(context);
		name = line(context);
		prop = line(context);
		bs = line(context);
		price = line(context);
		amount = line(context);
	}

	/**
	 * Every line gets the same dark grey colour and size 15, so a style change here applies to all
	 * seven.
	 */
	private TextView line(Context context) {
		TextView view = new TextView(context);
		view.setTextColor(Color.DKGRAY);
		view.setTextSize(15);
		addView(view);
		return view;
	}

	public void setAccount(String value) {
		// The value is joined to the label as it is, so a null value shows as the label followed
		// by "null".
		account.setText("股东账号: " + value);
	}

	public void setCode(String value) {
		code.setText("证券代码: " + value);
	}

	public void setName(String value) {
		name.setText("证券名称: " + value);
	}

	public void setProp(String value) {
		prop.setText("委托属性: " + value);
	}

	public void setBs(String value) {
		bs.setText("买卖方向: " + value);
	}

	public void setPrice(String value) {
		price.setText("委托价格: " + value);
	}

	public void setAmount(String value) {
		amount.setText("委托数量: " + value);
	}
}
