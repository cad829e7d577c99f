/*
 * A one-stock quote header. setCodeInfo stores the stock and asks RequestAPI for a few quote
 * fields. The handler turns the reply into a latest price and a previous close, and
 * postQuoteUpdate paints the name, the coloured price and the percent change. Later pushed prices
 * come in through setAutoPushData and reuse the cached previous close. setPressData swaps the
 * header for a time-share or K-line detail panel filled from a Bundle. A later message or the
 * close button restores the header and re-requests the quote. setCodeInfo must run first, because
 * the request, the push filter and the click handler all read stock.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.OptionInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteHsFieldsPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class QuoteObjectStockView extends LinearLayout {

	/**
	 * Stays null until setCodeInfo assigns it; requestQuote, the reply filter and setAutoPushData
	 * all dereference it.
	 */
	Stock stock;
	TextView stockNameView, newPriceView, upDownPercentView;
	private TextView stockCodeView;
	DecimalFormat priceFormat;
	private List<CodeInfo> codeInfos;

	/**
	 * -1 means no field reply yet; postQuoteUpdate returns early while it still holds -1, so
	 * nothing is drawn without a baseline.
	 */
	float preClosePrice = -1;
	/**
	 * Set by the first matching field reply; until then setAutoPushData drops pushes, since they
	 * carry no previous close of their own.
	 */
	boolean hasQuote = false;

	/**
	 * Divisor from raw integer prices to display prices. Each reply with a non-zero option price
	 * unit replaces it, so a unit seen once stays in force. With the default 1000, a raw 12345
	 * becomes 12.345.
	 */
	int priceScale = 1000;

	private LinearLayout klineFocusLayout; // K线手指触屏情况下，文字的显示容器
	private TextView klineOpenView; // k线 开盘价
	private TextView klineHighView; // k线 最高价
	private TextView klineLowView; // k线 最低价
	private TextView klineCloseView; // k线 收盘价
	private TextView klineRangeView; // k线 涨跌幅
	private TextView klineTimeView; // k线 时间

	private LinearLayout fenshiFocusLayout; // 分时手指触屏情况下，文字的显示容器
	private TextView fenshiPriceView; // 分时 现价
	private TextView fenshiUpDownPercentView; // 分时 涨跌幅
	private TextView fenshiAmountView; // 分时 成交量
	private TextView fenshiAveragePriceView; // 分时 均价或者领先
	private TextView fenshiTimeView; // 分时 时间

	private View defaultLayout;

	/**
	 * Cleared when the time-share panel opens so pushes stop repainting the header; set again
	 * whenever a panel is dismissed.
	 */
	private boolean autoPushEnabled = true;

	public QuoteObjectStockView(Context context) {
		super(context);
		initViews();
	}

	public QuoteObjectStockView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		codeInfos = new ArrayList<CodeInfo>();
		// Attaches the layout as this view's children; every findViewById below depends on this
		// running first.
		inflate(getContext(), R.layout.stock_object_view, this);

		defaultLayout = findViewById(R.id.default_layout);

		defaultLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ForwardUtils.openStockDetail(getContext(), stock);
			}
		});

		klineFocusLayout = (LinearLayout) findViewById(R.id.kline_foucus_layout);

		stockNameView = (TextView) findViewById(R.id.stock_name);
		stockCodeView = (TextView) findViewById(R.id.stock_code);
		newPriceView = (TextView) findViewById(R.id.new_price);
		upDownPercentView = (TextView) findViewById(R.id.up_down_persent);

		Button closeButton = (Button) findViewById(R.id.close);

		klineOpenView = (TextView) findViewById(R.id.kline_open);
		klineHighView = (TextView) findViewById(R.id.kline_high);
		klineLowView = (TextView) findViewById(R.id.kline_low);
		klineCloseView = (TextView) findViewById(R.id.kline_close);
		klineRangeView = (TextView) findViewById(R.id.kline_up_down_persent);
		klineTimeView = (TextView) findViewById(R.id.kline_time);

		fenshiFocusLayout = (LinearLayout) findViewById(R.id.fenshi_foucus_layout);
		fenshiPriceView = (TextView) findViewById(R.id.fenshi_price);
		fenshiUpDownPercentView = (TextView) findViewById(R.id.fenshi_up_down_persent);
		fenshiAmountView = (TextView) findViewById(R.id.fenshi_amount);
		fenshiAveragePriceView = (TextView) findViewById(R.id.fenshi_average_price);
		fenshiTimeView = (TextView) findViewById(R.id.fenshi_time);

		closeButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The two panels are checked separately. Each visible one is hidden, the header is
				// shown, pushes are re-enabled and a fresh quote is requested, so the name and
				// previous close are reloaded.
				if (fenshiFocusLayout.getVisibility() == View.VISIBLE) {
					fenshiFocusLayout.setVisibility(View.GONE);
					defaultLayout.setVisibility(View.VISIBLE);
					autoPushEnabled = true;
					requestQuote();
				}
				if (klineFocusLayout.getVisibility() == View.VISIBLE) {
					klineFocusLayout.setVisibility(View.GONE);
					defaultLayout.setVisibility(View.VISIBLE);
					autoPushEnabled = true;
					requestQuote();
				}

			}
		});

	}

	public void setCodeInfo(Stock obj) {
		stock = obj;
		// Also appends to codeInfos, so repeated calls accumulate entries instead of replacing
		// them.
		stockCodeView.setText("(" + obj.getCode() + ")");
		priceFormat = QuoteSimpleInitPacket.getPriceFormat(obj.getCodeInfo());
		codeInfos.add(stock.getCodeInfo());

		// Stock types without volume lose both the amount label and its value in the time-share
		// panel.
		if (Tool.isNoVolumeType(obj.getCodeType())) {
			findViewById(R.id.fenshi_amount_label).setVisibility(View.GONE);
			fenshiAmountView.setVisibility(View.GONE);
		}
		TextView averageLabel = (TextView) findViewById(R.id.fenshi_average_price_tv);
		// A stock with a leading line relabels the average-price row as "领先". Otherwise, types
		// without an average price or without volume hide that row entirely.
		if (Tool.hasLeadingLine(obj
				.getCodeInfo())) {
			((TextView) findViewById(R.id.fenshi_average_price_tv))
					.setText("领先");
		} else if (Tool.isNoAveragePriceType(obj
				.getCodeInfo().getCodeType())
				|| Tool.isNoVolumeType(obj
						.getCodeInfo().getCodeType())) {
			averageLabel.setVisibility(View.GONE);
			fenshiAveragePriceView.setVisibility(View.GONE);
		}

		requestQuote();
	}

	private void requestQuote() {
		ArrayList<CodeInfo> list = new ArrayList<CodeInfo>();

		// Asks for one code only; the reply comes back through handler, not as a return value.
		list.add(stock.getCodeInfo());
		// field ids: new price, stock name, pre-close price, option info
		byte[] fields = new byte[] { 49, 1, 77, 117 };
		RequestAPI.requestQuoteFields(list, fields, handler, null);
	}

	private Handler handler = new HsHandler() {

		@Override
		public void errorResult() {
		}

		@Override
		public void hsHandleMessage(Message msg) {
			INetworkEvent event = (INetworkEvent) msg.obj;
			// Only replies with this function id are parsed; any other event reaching the handler
			// is ignored.
			if (1039 == event
					.getFunctionId()) {
				QuoteHsFieldsPacket packet = new QuoteHsFieldsPacket(
						event.getMessageBody());
				if (packet.getResultData() == null) {
					return;
				}
				// Drops replies that carry no data or lack this stock's code, for example a reply
				// that arrives after the stock was changed.
				if (!packet.selectCode(stock
						.getCodeInfo())) {
					return;
				}

				// 0x75 is the same field id as 117 in the request array.
				OptionInfo optionInfo = (OptionInfo) packet.getFieldValue((byte) 0x75);

				int price_digit = optionInfo.getPriceUnit();

				if (price_digit != 0) {
					priceScale = price_digit;
				}

				// The price and previous close are parsed from the field values' text and divided
				// by priceScale; with scale 1000, raw values 10500 and 10000 give 10.5 and 10.0.
				float newPrice = Float.parseFloat(packet.getFieldValue(
						(byte) 49).toString())
						/ priceScale;
				preClosePrice = Float.parseFloat(packet.getFieldValue(
						(byte) 77).toString())
						/ priceScale;
				hasQuote = true;
				// Field 1 supplies the name, so the name is refreshed only by full replies and
				// never by pushes.
				postQuoteUpdate(packet.getFieldValue((byte) 1)
						.toString(), newPrice, preClosePrice);
			}

		}
	};

	public void setAutoPushData(QuoteRtdAutoPacket data) {
		// Needs a prior field reply, pushes enabled, and the pushed row matching this stock; only
		// the latest price is taken, and the name argument is null so the name stays as it is.
		if (hasQuote && autoPushEnabled
				&& data.selectCode(stock.getCodeInfo())) {
			float newPrice = data.getLatestPrice();
			postQuoteUpdate(null, newPrice, preClosePrice);
		}
	}

	final void postQuoteUpdate(final String stockName, final float newPrice,
			final float preClose) {
		// Hands the view work to handler's looper, so callers on other threads do not touch the
		// text views directly.
		handler.post(new Runnable() {

			@Override
			public void run() {

				if (preClose == -1)
					return;
				if (!TextUtils.isEmpty(stockName)) {
					stockNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Tool.getFitTextSize(18,
							5, stockName));  //根据字符长度设置字体大小
					stockNameView.setText(stockName);
				}
				String newPriceStr = priceFormat.format(newPrice);
				// One colour, from comparing the price with the previous close, is shared by the
				// price and the percent text.
				int textColor = ColorUtils.getPriceColor(newPrice, preClose);
				newPriceView.setText(newPriceStr);
				newPriceView.setTextColor(textColor);

				String upDownPct = "";
				// Example: a price of 10.5 against a close of 10 gives 0.5*100/10 = 5, shown as
				// "+" and then the formatted 5 with "%". An unchanged price gets no sign. A zero
				// close or a zero price shows "0.00%" and skips the division.
				if (!QuoteTool.isZero(preClose) && newPrice != 0) {
					upDownPct = ((newPrice - preClose) > 0) ? "+" : "";
					upDownPct += QuoteSimpleInitPacket.percentFormat.
							format(((newPrice - preClose) * 100 / preClose)) + "%";
				} else {
					upDownPct = "0.00%";
				}
				upDownPercentView.setText(upDownPct);
				upDownPercentView.setTextColor(textColor);
			}
		});

	}

	/**
	 * The caller must fill every key read here; any missing colour key reads as 0 through
	 * Bundle.getInt.
	 */
	private void setKlineFoucusData(Bundle data) {
		klineOpenView.setText(data.getString("openPrice"));
		klineOpenView.setTextColor(data.getInt("openPriceColor"));

		klineHighView.setText(data.getString("maxPrice"));
		klineHighView.setTextColor(data.getInt("maxPriceColor"));

		klineLowView.setText(data.getString("minPrice"));
		klineLowView.setTextColor(data.getInt("minPriceColor"));

		klineCloseView.setText(data.getString("closePrice") + "");
		klineCloseView.setTextColor(data.getInt("closePriceColor"));

		klineRangeView.setText(data.getString("range"));
		klineRangeView.setTextColor(data.getInt("rangeColor"));

		String time = data.getString("time");
		// Only an 8-character time is split into 4-2-2 groups, for example "12345678" becomes
		// "1234-56-78"; anything else is shown unchanged.
		if (!TextUtils.isEmpty(time) && time.length() == 8) {
			time = time.substring(0, 4) + "-"// 年
					+ time.substring(4, 6) + "-"// 月
					+ time.substring(6, 8);// 日
		}
		klineTimeView.setText(time);

		// Unlike the time-share path, this method itself switches the header to the K-line panel.
		defaultLayout.setVisibility(View.GONE);
		klineFocusLayout.setVisibility(View.VISIBLE);

	}

	private void setFenshiFoucusData(Bundle data) {
		fenshiPriceView.setText(data.getString("fenshi_price"));
		fenshiPriceView.setTextColor(data.getInt("fenshi_price_color"));

		fenshiUpDownPercentView.setText(data
				.getString("fenshi_up_down_persent"));
		fenshiUpDownPercentView.setTextColor(data.getInt("fenshi_up_down_persent_color"));

		fenshiAmountView.setText(data.getString("fenshi_amount"));

		fenshiAveragePriceView.setText(data.getString("fenshi_average_price"));
		fenshiAveragePriceView.setTextColor(data.getInt("fenshi_average_price_color"));

		fenshiTimeView.setText(data.getString("fenshi_time"));

	}

	public void setPressData(Message message) {

		// 987 fills the time-share panel and pauses pushes. 9997 fills and shows the K-line panel
		// without pausing pushes. 9998 closes the K-line panel. Any other code closes the
		// time-share panel. Both closing paths re-enable pushes and re-request the quote.
		if (message.what == 987) {
			autoPushEnabled = false;
			fenshiFocusLayout.setVisibility(View.VISIBLE);
			defaultLayout.setVisibility(View.GONE);
			Bundle data = message.getData();
			setFenshiFoucusData(data);
		} else if (message.what == 9997) {
			Bundle data = message.getData();
			setKlineFoucusData(data);
		}else if(message.what == 9998){
			klineFocusLayout.setVisibility(View.GONE);
			defaultLayout.setVisibility(View.VISIBLE);
			autoPushEnabled = true;
			requestQuote();
		}else {
			fenshiFocusLayout.setVisibility(View.GONE);
			defaultLayout.setVisibility(View.VISIBLE);
			autoPushEnabled = true;
			requestQuote();
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			break;
		}

		return super.onTouchEvent(event);
	}
}
