/*
 * Adds a new fixed-width button to the end of each two-value row built by TradeListAdapter. Its
 * text comes from getOptionText, which subclasses override. A tap passes the list position, not
 * the query row, to the listener set by setOptionListener.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.wellebex.winner.R;

/**
 * A TradeListAdapter whose rows end with an operation button (the "操作" column).
 */
public class TradeOptionAdapter extends TradeListAdapter {

	public interface OnTradeOptionListener {
		void onOption(int position);
	}

	private OnTradeOptionListener optionListener;
	private int colorType;

	public TradeOptionAdapter(Context context) {
		super(context);
	}

	public void setOptionListener(OnTradeOptionListener optionListener) {
		this.optionListener = optionListener;
	}

	public void setColorType(int colorType) {
		this.colorType = colorType;
	}

	/** The text of the row's button. */
	protected String getOptionText(int position) {
		return "确定";
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The parent clears the row with removeAllViews before filling it, so a recycled row never
		// piles up old buttons.
		LinearLayout row = (LinearLayout) super.getView(position, convertView, parent);
		Button button = new Button(context);
		button.setText(getOptionText(position));
		// colorType 0, the default, gives white text, and any other value gives black.
		button.setTextColor(colorType == 0 ? Color.WHITE : Color.BLACK);
		// The button is not focusable, so the list row can still receive its own item clicks.
		button.setFocusable(false);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is read when the tap happens, so a listener set after the rows were
				// drawn still gets their taps. If none is set, the tap does nothing.
				if (optionListener != null) {
					optionListener.onOption(position);
				}
			}
		});
		int width = context.getResources().getDimensionPixelSize(R.dimen.trade_withdraw_button_width);
		row.addView(button, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
		return row;
	}
}
