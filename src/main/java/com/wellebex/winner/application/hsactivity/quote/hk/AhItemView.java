/*
 * One row of the A/H list. The layout is inflated into this row once, and setModel copies an
 * AhItem into its four text views. The colours and the ratio text come ready-made from the item.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.R;

/**
 * One row of the A/H list: name, A-share price, H-share price and the H/A premium ratio, each in
 * the colour the item gives.
 */
public class AhItemView extends LinearLayout {

	private final TextView nameView;
	private final TextView priceView;
	private final TextView priceHKView;
	private final TextView ratioView;

	public AhItemView(Context context) {
		super(context);
		inflate(context, R.layout.ah_item_view, this);
		nameView = (TextView) findViewById(R.id.ah_item_name);
		priceView = (TextView) findViewById(R.id.ah_item_price);
		priceHKView = (TextView) findViewById(R.id.ah_item_price_hk);
		ratioView = (TextView) findViewById(R.id.ah_item_ratio);
	}

	/**
	 * A missing A or H stock leaves that price's text as it was, but its colour is still set.
	 * Prices are shown through String.valueOf, unformatted, so 12.5 appears as "12.5".
	 */
	public void setModel(AhItem item) {
		nameView.setText(item.getStockName());
		if (item.getStock() != null) {
			priceView.setText(String.valueOf(item.getStock().getNewPrice()));
		}
		priceView.setTextColor(item.getStockColor());
		if (item.getStockHK() != null) {
			priceHKView.setText(String.valueOf(item.getStockHK().getNewPrice()));
		}
		priceHKView.setTextColor(item.getStockHKColor());
		ratioView.setText(item.getRatioText());
		ratioView.setTextColor(item.getRatioColor());
	}
}
