package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;

/**
 * Six-field row of a holding, coloured by its profit (red gain, green loss).
 */
public class SixInfoViewIncome extends SixTradeView {
	protected TextView[] textViews;

	public SixInfoViewIncome(Context context) {
		super(context);
	}

	@Override
	protected void setColor(TradeQuery query) {
		super.setColor(query);
		textColor = getColorOf(query, INCOME_BALANCE_TYPE);
		for (TextView view : valueViews) {
			if (view != null) {
				view.setTextColor(textColor);
			}
		}
	}

	/** The colour of the sign of the value in filled column `column` of the current row. */
	protected int getTextColor(TradeQuery query, int column) {
		int[] columns = query.getFilledColumnsRow2();
		if (columns == null || column >= columns.length) {
			return Color.BLACK;
		}
		String value = query.getFieldValue(columns[column]);
		if (value == null || value.trim().length() == 0) {
			return Color.BLACK;
		}
		value = value.trim();
		if (value.startsWith("-")) {
			return -14700251;
		}
		try {
			return Math.abs(Double.parseDouble(value)) < EPSILON ? Color.BLACK : -583913;
		} catch (NumberFormatException e) {
			return Color.BLACK;
		}
	}
}
