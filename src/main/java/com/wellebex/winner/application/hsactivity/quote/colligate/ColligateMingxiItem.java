/*
 * One row of the tick list. The constructor inflates the layout into this row once and keeps its
 * four text views. Each call to setData then overwrites their text and colours.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.R;

/**
 * One row of the tick list: time, price, volume and deal type, each in its colour.
 */
public class ColligateMingxiItem extends LinearLayout {

	private final TextView timeView;
	private final TextView priceView;
	private final TextView amountView;
	private final TextView typeView;

	public ColligateMingxiItem(Context context) {
		super(context);
		inflate(context, R.layout.colligate_mingxi_item, this);
		timeView = (TextView) findViewById(R.id.mingxi_item_time);
		priceView = (TextView) findViewById(R.id.mingxi_item_price);
		amountView = (TextView) findViewById(R.id.mingxi_item_amount);
		typeView = (TextView) findViewById(R.id.mingxi_item_type);
	}

	/**
	 * The time comes between the amount and the amount's colour in the argument list, so callers
	 * must keep that order. The time keeps the layout's colour; only price, amount and type take
	 * one here.
	 */
	public void setData(String price, int priceColor, String amount, String time, int amountColor,
			String typeName, int typeColor) {
		timeView.setText(time);
		priceView.setText(price);
		priceView.setTextColor(priceColor);
		amountView.setText(amount);
		amountView.setTextColor(amountColor);
		typeView.setText(typeName);
		typeView.setTextColor(typeColor);
	}
}
