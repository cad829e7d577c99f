/*
 * Compound layout that shows one stock's code, name, latest price, change and change ratio, and
 * opens its detail page when touched. setCodeInfo must run first: it stores the stock, picks a
 * price format and requests quote fields. The reply goes to QuoteOptionObjectView$2, which fills
 * priceUnit, preClose and hasQuote. Later prices come through QuoteOptionObjectView$1 and through
 * receiveAuto. Every update is posted through the same handler to QuoteOptionObjectView$3, the
 * only code that writes the price texts.
 */
package com.wellebex.winner.application.hsactivity.quote.option.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.interfaces.net.NetworkListener;
import com.wellebex.winner.R;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.autopush.AutoPushListener;
import com.wellebex.winner.autopush.AutoPushUtil;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.ForwardUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class QuoteOptionObjectView extends LinearLayout implements AutoPushListener {

	private TextView codeView;
	TextView nameView, newPriceView, riseValueView, riseRatioView;

	Stock stock;
	DecimalFormat priceFormat;
	/**
	 * -1 marks that no previous close is known yet; QuoteOptionObjectView$3 skips any update
	 * carrying it.
	 */
	float preClose = -1;
	boolean hasQuote = false;
	/**
	 * Divisor for raw integer prices from the fields reply, replaced only by a non-zero unit from
	 * the option info.
	 */
	int priceUnit = 1000;

	/**
	 * Codes this view wants auto-push for, exposed through getCodeInfos. Each setCodeInfo call
	 * appends one entry and keeps the earlier ones.
	 */
	private CopyOnWriteArrayList<StockInfoNew> codeInfos;

	public QuoteOptionObjectView(Context context) {
		super(context);
		initViews();
	}

	public QuoteOptionObjectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		codeInfos = new CopyOnWriteArrayList<StockInfoNew>();
		inflate(getContext(), R.layout.stock_option_object_view, this);
		nameView = (TextView) findViewById(R.id.object_name);
		codeView = (TextView) findViewById(R.id.object_code);
		newPriceView = (TextView) findViewById(R.id.object_new_price);
		riseValueView = (TextView) findViewById(R.id.object_rise_value);
		riseRatioView = (TextView) findViewById(R.id.object_rise_ratio);
	}

	public void setCodeInfo(Stock stock) {
		this.stock = stock;
		codeView.setText(stock.getCode());
		priceFormat = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo());
		requestOptionQuote();
		codeInfos.add(this.stock.getmCodeInfoNew());
	}

	public void registerAutoPush() {
		AutoPushUtil.register(this);
	}

	public void unregisterAutoPush() {
		AutoPushUtil.unregister(this);
	}

	private void requestOptionQuote() {
		ArrayList<CodeInfo> codes = new ArrayList<CodeInfo>();
		codes.add(stock.getCodeInfo());
		RequestAPI.requestQuoteFields(codes, new byte[] { 49, (byte) 1, (byte) 2, (byte) 117 }, handler, networkListener);
	}

	/**
	 * Field initializers run before the constructor body, so this handler and networkListener both
	 * exist before setCodeInfo issues the request.
	 */
	private Handler handler = new QuoteOptionObjectView$2(this);

	final void updatePriceView(final String name, final float price, final float preClose) {
		// Posting instead of updating directly moves view changes from network and push callbacks
		// onto the handler's looper thread.
		handler.post(new QuoteOptionObjectView$3(this, preClose, name, price));
	}

	@Override
	public void receiveAuto(Realtime rt) {
		if (rt.getStock().getmCodeInfoNew().equals(stock.getmCodeInfoNew()))
			updatePriceView(null, (float) rt.getNewPrice(), this.preClose);
	}

	@Override
	public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
		return codeInfos;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			ForwardUtils.openStockDetail(getContext(), stock);
		return super.onTouchEvent(event);
	}

	private NetworkListener networkListener = new QuoteOptionObjectView$1(this);
}
