package com.wellebex.winner.trade.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * The stock code field of the entrust form: a code that completes from the code list, with the
 * matched stock's name written at its right end.
 */
public class TradeAutoCompleteTextView extends AutoCompleteTextView {
	private String rightText = "";
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public TradeAutoCompleteTextView(Context context) {
		super(context);
	}

	public TradeAutoCompleteTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRightText(String text) {
		rightText = text == null ? "" : text;
		invalidate();
	}

	public String getRightText() {
		return rightText;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (rightText.length() > 0) {
			paint.setColor(Color.GRAY);
			paint.setTextSize(getTextSize());
			float x = getWidth() - getPaddingRight() - paint.measureText(rightText) + getScrollX();
			canvas.drawText(rightText, x, getBaseline(), paint);
		}
	}
}
