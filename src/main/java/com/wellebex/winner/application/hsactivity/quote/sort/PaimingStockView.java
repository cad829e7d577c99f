/*
 * Renders one ranking row with code, name, price and a percent cell. bindStock chooses between two
 * paths. setStock colours the price and picks a gray, green or red background by comparing the new
 * price with the previous close. The other path colours the percent text by display mode. A new
 * price of zero is shown as a placeholder.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.items.BaseStockView;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.tools.ColorUtils;

public class PaimingStockView extends BaseStockView {

	private TextView stockNameView;
	private TextView stockCodeView;
	private TextView currentPriceView;
	private TextView upDownPersentView;
	private Stock stock;
	private Context context;

	public PaimingStockView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.quote_sort_stock_list_item, this, true);

		stockCodeView = (TextView) findViewById(R.id.stock_code);
		stockNameView = (TextView) findViewById(R.id.stock_name);
		currentPriceView = (TextView) findViewById(R.id.current_price);
		upDownPersentView = (TextView) findViewById(R.id.up_down_persent);
	}

	public void setStockName(String stockName) {
		this.stockNameView.setText(stockName);
	}

	public void setStockCode(String stockCode) {
		this.stockCodeView.setText(stockCode);
	}

	public void setCurrentPrice(String currentPrice) {
		this.currentPriceView.setText(currentPrice);
	}

	public void setCurrentPriceWithColor(String currentPrice, int color) {
		this.currentPriceView.setText(currentPrice);
		currentPriceView.setTextColor(color);
	}

	public void setUpDownPersent(String persent) {
		this.upDownPersentView.setText(persent);
	}

	/**
	 * Example: "-1.25%" becomes "1.25%", while "--" and a lone "-" stay unchanged. The text must
	 * be non-null.
	 */
	public void setUpDownPersentWithColor(String persent, int color) {
		// drop a single leading minus sign
		if (persent.startsWith("-") && persent.length() > 1
				&& persent.charAt(1) != '-') {
			persent = persent.substring(1);
		}
		this.upDownPersentView.setText(persent);
		upDownPersentView.setTextColor(color);
	}

	public void setUpDownIcon(Drawable icon) {
	}

	public void setUpDownBg(Drawable bg) {
		this.upDownPersentView.setBackgroundDrawable(bg);
	}

	public void bindStock(Stock stock, int displayMode) {
		// Modes 1, 2, 6 and 20 use setStock. Other modes colour the price against the previous
		// close and clear the background. Modes with no case leave the percent text as it was.
		if (displayMode == 2 || displayMode == 1
				|| displayMode == 6 || displayMode == 20) {
			setStock(stock);
		} else {
			this.stock = stock;
			setCurrentPriceWithColor(stock.getNewPriceStr(), ColorUtils.getPriceColor(
					stock.getNewPrice(), stock.getPrevClosePrice()));
			setStockCode(stock.getCode());
			setStockName(stock.getStockName());
			setUpDownBg(null);
			int downPrice = 0xFFF2E400;
			// Modes 3, 4 and 100 share the constant colour above. Mode 5 uses a fixed red, and
			// mode 7 takes a colour derived from the percent text.
			switch (displayMode) {
			case 3:
				setUpDownPersentWithColor(stock.getAnyPersent(), downPrice);
				break;
			case 4:
				setUpDownPersentWithColor(stock.getAnyPersent(), downPrice);
				break;
			case 5:
				setUpDownPersentWithColor(stock.getAnyPersent(), 0xFFEB3349);
				break;
			case 7:
				setUpDownPersentWithColor(stock.getAnyPersent(),
						ColorUtils.colorForValue(stock.getAnyPersent()));
				break;
			case 6:
				setUpDownPersentWithColor(stock.getNewPriceStr(), ColorUtils
						.getPriceColor(stock.getNewPrice(), stock.getPrevClosePrice()));
				break;
			case 100:
				setUpDownPersentWithColor(stock.getAnyPersent(), 0xFFF2E400);
			default:
				break;
			}
		}
	}

	@Override
	public Stock getStock() {
		return stock;
	}

	@Override
	public void setStock(Stock stock) {
		this.stock = stock;
		// A zero new price means no quote, so price and percent show placeholders in white.
		if (stock.getNewPrice() == 0) {
			this.setCurrentPrice("--");
			this.upDownPersentView.setText("      --%");
			upDownPersentView.setTextColor(0xffffffff);
		} else {
			this.setCurrentPrice(stock.getNewPriceStr());
			if (stock.getAnyPersent() != null) {
				this.setUpDownPersentWithColor(stock.getAnyPersent(), 0xffffffff);
			}
		}
		this.setStockCode(stock.getCode());
		this.setStockName(stock.getStockName());
		Resources res = this.context.getResources();
		if (stock.getNewPrice() == 0) {
			this.setCurrentPrice("--");
		} else {
			this.setCurrentPrice(stock.getNewPriceStr());
		}
		// Zero or unchanged price gives the gray background and white price. Below the previous
		// close gives green 0xFF02AE65; above it gives red 0xFFEB3349. Example: a previous close
		// of 10.00 and a new price of 9.80 picks the green-minus drawable.
		if ((0 == stock.getNewPrice())
				|| (stock.getNewPrice() == stock.getPrevClosePrice())) {
			this.setUpDownBg(res.getDrawable(R.drawable.s_gray_btn));
			this.currentPriceView.setTextColor(0xffffffff);
		} else if (stock.getNewPrice() < stock.getPrevClosePrice()) {
			this.setUpDownBg(res.getDrawable(R.drawable.s_green_minus));
			this.currentPriceView.setTextColor(0xFF02AE65);
		} else {
			this.setUpDownBg(res.getDrawable(R.drawable.s_red_plus));
			this.currentPriceView.setTextColor(0xFFEB3349);
		}
		// setUpDownPersentWithColor drops the minus sign, so direction is carried by the
		// background chosen above. A null percent or a zero price shows the placeholder.
		if (stock.getAnyPersent() == null) {
			this.upDownPersentView.setText("      --%");
			this.upDownPersentView.setTextColor(0xffffffff);
		} else if (stock.getNewPrice() == 0) {
			this.upDownPersentView.setText("      --%");
			this.upDownPersentView.setTextColor(0xffffffff);
		} else {
			this.setUpDownPersentWithColor(stock.getAnyPersent(), 0xffffffff);
		}

	}
}
