/*
 * Builds ten rows of label, price and volume cells and two hint lines in code, then fills the
 * price and volume cells from either a quote reply packet or a pushed Realtime quote. Both paths
 * place ask level i (0 being the best) at index 4 - i and bid level i at 5 + i, so the best ask
 * sits just above the best bid. A tapped row passes on whatever text its price cell shows at that
 * moment, so "--" is passed when that level has no price.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.search.Realtime;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The five best asks and bids of the stock being entrusted (卖五 … 卖一 over 买一 … 买五), with
 * two hint lines under them. Tapping a level hands its price to the listener, with dir 1 for an
 * ask and 0 for a bid.
 */
public class FivePriceInfoView extends LinearLayout {

	public interface OnPriceSelected {
		void onSelected(String price, int dir);
	}

	private static final String[] SELL_LABELS = {"卖五", "卖四", "卖三", "卖二", "卖一"};
	private static final String[] BUY_LABELS = {"买一", "买二", "买三", "买四", "买五"};

	/** Index 0-4: asks five to one; 5-9: bids one to five. */
	private final TextView[] priceViews = new TextView[10];
	private final TextView[] volumeViews = new TextView[10];
	private final TextView[] labelViews = new TextView[10];
	private TextView firstHint;
	private TextView secondHint;
	private OnPriceSelected priceSelectedListener;
	/**
	 * The pattern keeps two to three decimals: 12.5 shows as "12.50", 12.345 as "12.345", and
	 * 12.3456 rounds to "12.346".
	 */
	private DecimalFormat format = new DecimalFormat("0.00#");

	public FivePriceInfoView(Context context) {
		super(context);
		init(context);
	}

	public FivePriceInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		for (int i = 0; i < 10; i++) {
			// The loop index is copied into a final local so that each row's click listener keeps
			// its own level.
			final int level = i;
			LinearLayout row = new LinearLayout(context);
			row.setOrientation(HORIZONTAL);
			// Rows 0-4 take SELL_LABELS in order, so row 0 is 卖五; rows 5-9 take BUY_LABELS[i - 5],
			// so row 5 is 买一.
			labelViews[i] = cell(context, i < 5 ? SELL_LABELS[i] : BUY_LABELS[i - 5]);
			priceViews[i] = cell(context, "--");
			volumeViews[i] = cell(context, "--");
			// Each cell gets zero width and weight 1, so the three columns share the row width
			// equally.
			row.addView(labelViews[i], new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			row.addView(priceViews[i], new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			row.addView(volumeViews[i], new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (priceSelectedListener != null) {
						// Rows 0-4 report dir 1 (ask) and rows 5-9 report dir 0 (bid).
						priceSelectedListener.onSelected(priceViews[level].getText().toString(), level < 5 ? 1 : 0);
					}
				}
			});
			addView(row);
		}
		// The hint lines are added after the ten rows, so they sit at the bottom.
		firstHint = cell(context, "");
		secondHint = cell(context, "");
		addView(firstHint);
		addView(secondHint);
	}

	private static TextView cell(Context context, String text) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setTextSize(13);
		view.setTextColor(Color.DKGRAY);
		return view;
	}

	public void setPriceSelectedListener(OnPriceSelected listener) {
		this.priceSelectedListener = listener;
	}

	/**
	 * Only the labels change colour; the price and volume cells keep the dark gray set in cell.
	 */
	public void setDarkBg(boolean dark) {
		setBackgroundColor(dark ? Color.BLACK : Color.WHITE);
		for (int i = 0; i < 10; i++) {
			labelViews[i].setTextColor(dark ? Color.LTGRAY : Color.DKGRAY);
		}
	}

	/** Shows "--" at every level. */
	public void resetPrices() {
		for (int i = 0; i < 10; i++) {
			priceViews[i].setText("--");
			volumeViews[i].setText("--");
		}
	}

	public void postHintTexts(final String first, final String second) {
		// post moves the update onto the view's UI thread, so this can be called from another
		// thread; a null text shows as empty.
		post(new Runnable() {
			@Override
			public void run() {
				firstHint.setText(first == null ? "" : first);
				secondHint.setText(second == null ? "" : second);
			}
		});
	}

	/** The levels of a real-time quote reply for the stock. */
	public void setRealTimeData(Stock stock, QuoteRealTimePacket packet) {
		if (packet == null) {
			return;
		}
		for (int i = 0; i < 5; i++) {
			// i = 0 (best ask) lands at index 4 (卖一) and i = 4 lands at index 0 (卖五); bids go
			// straight to 5 + i.
			show(4 - i, packet.getSellPriceAt(i), packet.getSellVolumeAt(i));
			show(5 + i, packet.getBuyPriceAt(i), packet.getBuyVolumeAt(i));
		}
	}

	/** The levels of a pushed quote. */
	public void handlerRealtimeData(Realtime realtime) {
		if (realtime == null) {
			return;
		}
		showItems(realtime.getSellItems(), true);
		showItems(realtime.getBuyItems(), false);
	}

	public void updateLatestData(Realtime realtime) {
		handlerRealtimeData(realtime);
	}

	private void showItems(List<Realtime.PriceVolumeItem> items, boolean sell) {
		for (int i = 0; i < 5; i++) {
			// A null list, or one with fewer than five items, leaves the missing levels showing
			// "--".
			Realtime.PriceVolumeItem item = items != null && i < items.size() ? items.get(i) : null;
			int index = sell ? 4 - i : 5 + i;
			if (item == null) {
				priceViews[index].setText("--");
				volumeViews[index].setText("--");
			} else {
				show(index, (float) item.price, item.volume);
			}
		}
	}

	private void show(int index, float price, long volume) {
		// A zero or negative price blanks both cells, so no volume is shown without a price.
		priceViews[index].setText(price <= 0 ? "--" : format.format(price));
		volumeViews[index].setText(price <= 0 ? "--" : String.valueOf(volume));
	}
}
