/*
 * Runnable posted by updatePriceView that writes one price update into the view's text fields,
 * colouring price, change and change ratio by comparing the price with the previous close.
 */
package com.wellebex.winner.application.hsactivity.quote.option.view;

import android.text.TextUtils;

import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.winner.tools.ColorUtils;

class QuoteOptionObjectView$3 implements Runnable {
	final QuoteOptionObjectView view;
	final float preClose;
	final String name;
	final float price;

	QuoteOptionObjectView$3(QuoteOptionObjectView objectView,
			float preClose, String name, float price) {
		view = objectView;
		this.preClose = preClose;
		this.name = name;
		this.price = price;
	}

	@Override
	public void run() {
		// -1 is the view's initial previous close, so updates that arrive before the first quote
		// reply are skipped entirely.
		if (preClose == -1f) {
			return;
		}
		if (!TextUtils.isEmpty(name)) {
			view.nameView.setText(name);
		}
		String priceText = view.priceFormat.format(price);
		int color = ColorUtils.colorForChangeValueAlt(price, preClose);
		view.newPriceView.setText(priceText);
		view.newPriceView.setTextColor(color);
		// A zero price shows a fixed change of 0.00 instead of a difference from the previous
		// close.
		String riseValueText = price != 0 ? view.priceFormat.format(price - preClose)
				: "0.00";
		view.riseValueView.setText(riseValueText);
		view.riseValueView.setTextColor(color);
		String riseRatioText = "";
		// The ratio stays empty when either value is zero, which also keeps the division finite.
		// For example, price 1.10 and previous close 1.00 give a plus sign, the formatted 10 and a
		// percent sign.
		if (!QuoteTool.isZero(preClose) && price != 0) {
			if (price - preClose > 0.0f) {
				riseRatioText = (new StringBuilder(String.valueOf(riseRatioText))).append("+")
						.toString();
			}
			riseRatioText = (new StringBuilder(String.valueOf(riseRatioText)))
					.append(QuoteSimpleInitPacket.DECIMAL_FORMAT
							.format((price - preClose) * 100 / preClose))
					.append("%").toString();
		}
		view.riseRatioView.setText(riseRatioText);
		view.riseRatioView.setTextColor(color);
	}
}
