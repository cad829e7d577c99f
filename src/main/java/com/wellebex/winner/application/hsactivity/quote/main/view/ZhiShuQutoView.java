/*
 * A strip of index quote tiles. setCodeInfos supplies the codes, the handler turns a field reply
 * into a QuoteFieldsPacket, and bindData rebuilds every tile from it on the UI thread. setAutoData
 * then updates price, change and percent text in place, using previous closes cached by bindData.
 * Clicking a tile opens detail for the packet row stored in its tag. Push registration is explicit
 * through registerAutoPush and unregisterAutoPush.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.autopush.AutoPushListener;
import com.wellebex.winner.autopush.AutoPushUtil;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ZhiShuQutoView extends LinearLayout implements AutoPushListener {

	private TextView nameView;
	private byte[] requestFields;
	/**
	 * Holds the last parsed reply; the click listener reads tile rows from it, and tiles exist
	 * only after bindData has run on a packet.
	 */
	QuoteFieldsPacket fieldsPacket;
	TextView priceView, valueView, percentView;
	private CopyOnWriteArrayList<StockInfoNew> codeInfos;

	private Handler handler = new HsHandler() {

		@Override
		public void errorResult() {
		}

		@Override
		public void hsHandleMessage(Message msg) {
			// Messages without an event object are ignored before the cast.
			if (msg.obj == null)
				return;
			INetworkEvent event = (INetworkEvent) msg.obj;

			if (1039 == event.getFunctionId()) {
				fieldsPacket = new QuoteFieldsPacket(event.getMessageBody());
				// Parsing happens in the handler, while tile building is queued onto this view's
				// UI thread through View.post.
				post(new Runnable() {

					@Override
					public void run() {
						bindData(fieldsPacket);
					}
				});
			}
		}
		@Override
		public void error(INetworkEvent event) {
			Tool.showMessage(event.getErrorInfo());
		}

	};

	Context context;
	/**
	 * Parallel to the tiles in the order bindData adds them, not to packet rows.
	 */
	private List<Float> preClosePrices = new ArrayList<Float>();

	public ZhiShuQutoView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public ZhiShuQutoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public void init() {
		requestFields = new byte[] { 1, 49, 2 };
		codeInfos = new CopyOnWriteArrayList<StockInfoNew>();
		// Full width, height wrapping the tiles.
		LinearLayout.LayoutParams layoutParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		setLayoutParams(layoutParams);
	}

	public void requestData() {
		HsLog.debug("requestData..........");
	}

	public void setCodeInfos(CopyOnWriteArrayList<StockInfoNew> codeInfos) {
		// Stores the caller's list itself, not a copy. Its order must match the packet rows,
		// because bindData pairs row i with entry i.
		this.codeInfos = codeInfos;
	}

	public void bindData(QuoteFieldsPacket packet) {
		// Both are reset together, so cached closes stay aligned with the new children.
		removeAllViews();
		preClosePrices.clear();
		int size = packet.getDataSize();
		for (int i = 0; i < size; i++) {
			packet.setIndex(i);
			// A packet row with no matching list entry, or whose code differs from the entry at
			// the same index, produces no tile.
			if (i>=codeInfos.size()) {
				continue;
			}
			if(!packet.selectStock(codeInfos.get(i))){
				continue;
			}
			LayoutInflater inflater = LayoutInflater.from(context);
			LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.zhi_shu_quote_item, null);
			// Zero width with weight 1 gives every tile an equal share of the strip.
			LinearLayout.LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
			layoutParams.weight = 1;
			layout.setLayoutParams(layoutParams);
			layout.setGravity(Gravity.CENTER);
			layout.setOnClickListener(itemClickListener);
			// The packet row index is stored as text; the click listener and setAutoData parse it
			// back.
			layout.setTag(i + "");
			nameView = (TextView) layout.findViewById(R.id.zhi_shu_name);
			priceView = (TextView) layout.findViewById(R.id.zhi_shu_price);
			valueView = (TextView) layout.findViewById(R.id.zhi_shu_value);
			percentView = (TextView) layout.findViewById(R.id.zhi_shu_percent);

			nameView.setText(packet.getStockName());
			priceView.setText(packet.getNewPriceStr());
			priceView.setTextColor(ColorUtils.getPriceColor(packet.getNewPrice(), packet
							.getPreClosePrice()));
			preClosePrices.add(packet.getPreClosePrice()); // 缓存上一收盘，用于主推刷新
			// Example: a price of 3010 against a close of 3000 gives value "10.00", and percent
			// 10*100/3000 formatted as "0.33%". Both then get a "+" because value has no minus,
			// and a zero change also gets "+".
			String value = new DecimalFormat("#0.00").format((packet
					.getNewPrice() - packet.getPreClosePrice()));
			String percent = new DecimalFormat("#0.00").format((packet
							.getNewPrice() - packet.getPreClosePrice()) * 100 / Math
							.abs(packet.getPreClosePrice()))
					+ "%";
			if (!value.startsWith("-")) {
				value = "+" + value;
				percent = "+" + percent;
			}
			valueView.setText(value);
			percentView.setText(percent);
			addView(layout);
		}
	}

	/**
	 * Child i is read together with the codeInfos entry at its tag row and preClosePrices i.
	 */
	public void setAutoData(final QuoteRtdAutoPacket packet) {
		// Reaches into the item layout by child position: child 1 is the price, and child 2 is a
		// row holding the change and the percent.
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			packet.setIndex(i);
			LinearLayout layout = (LinearLayout) getChildAt(i);
			if (packet.selectStock(codeInfos.get(Integer.parseInt(layout.getTag().toString())))) {
				final TextView priceView = (TextView) layout.getChildAt(1);
				LinearLayout valuePercentLayout = (LinearLayout) layout.getChildAt(2);
				final TextView valueView = (TextView) valuePercentLayout.getChildAt(0);
				final TextView percentView = (TextView) valuePercentLayout.getChildAt(1);
				// The change texts come from the pushed price against the close cached at bind
				// time, read by the child position i.
				final String valueText = packet.getChangeText(preClosePrices.get(i));
				final String percentText = packet.getChangePercentText(preClosePrices.get(i));
				final String latestPriceText = packet.getLatestPriceText();
				post(new Runnable() {

					@Override
					public void run() {
						priceView.setText(latestPriceText);
						String value = valueText;
						String percent = percentText;
						// Only the change's sign picks between the two fixed price colours; the
						// percent gets its "+" independently.
						if (!value.startsWith("-")) {
							value = "+" + valueText;
							priceView.setTextColor(-1363127);
						} else {
							priceView.setTextColor(-16601499);
						}
						if (!percent.startsWith("-")) {
							percent = "+" + percent;
						}
						valueView.setText(value);
						percentView.setText(percent);
					}
				});
			}
		}
	}

	View.OnClickListener itemClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The tag gives the row in the last field packet; a Stock is rebuilt from that row's
			// code info and name before opening detail.
			int index = Integer.parseInt(v.getTag().toString());
			fieldsPacket.setIndex(index);
			Stock stock = new Stock();
			stock.setCodeInfo(fieldsPacket.getCodeInfo());
			stock.setStockName(fieldsPacket.getStockName());
			ForwardUtils.openStockDetail(context, stock);
		}
	};

	@Override
	public void receiveAuto(Realtime realtime) {
	}

	public void unregisterAutoPush() {
		AutoPushUtil.removeListener(this);
	}

	/**
	 * requestData only logs, so registering adds this view as a listener without fetching
	 * anything.
	 */
	public void registerAutoPush() {
		requestData();
		AutoPushUtil.addListener(this);
	}

	@Override
	public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
		// Returns the same list given to setCodeInfos, so later changes by its owner show through.
		return codeInfos;
	}
}
