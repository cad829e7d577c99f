package com.wellebex.winner.application.hsactivity.quote.kline;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleXR;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.quote.hk.QuoteSimpleXRHK;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateComponent;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.F10View;
import com.wellebex.winner.data.runtimeconfig.RuntimeConfig;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.search.StockKline;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.Tool;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class KlineView extends View implements ColligateComponent, IBSUpdateView {

	public boolean labelOnLeft = true;
	public int selectedIndex;
	public static final int INVALID_VALUE = 9999;
	public static final int SENTINEL_B = 9998;
	public static final int INVALID_VALUE_CODE = 9997;
	public static final int SENTINEL_D = 9996;
	public static final int ERROR_VALUE = 9995;
	public static final int SENTINEL_F = 9994;

	public static final int DEFAULT_INDEX = 0;
	public static final int DEFAULT_ONE = 1;
	public static final int MODE_ALT2 = 2;
	public static final int LINE_COUNT = 3;
	public static final int BIAS_LINE_COUNT = 3;
	public static final short MAX_ITEMS = 1000;

	public static final String OPEN_PRICE_KEY = "openPrice";
	public static final String RANGE_KEY = "range";
	public static final String RANGE_COLOR_KEY = "rangeColor";

	public static final int LINE_WIDTH = Tool.dip2px(1.2f);

	public interface CursorShowListener {
		void onCusorShow(boolean visible);
	}

	ImageButton prevButton;
	ImageButton nextButton;
	public static final Typeface NORMAL_TYPEFACE = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);

	private Stock stock;
	private int viewWidth;
	private int textHeight;
	private boolean flagTrue = true;
	private boolean axisOnLeft = false;
	private int leftOffset = 0;
	private float pressDownX;
	private PointF lastTouchPoint = new PointF();
	float pivotX = 0.0F;
	float pivotY = 0.0F;
	ArrayList<StockKline.Item> klineItems = new ArrayList<StockKline.Item>();
	private QuoteKlinePacket klinePacket;

	private HashMap<Integer, ArrayList<Double>> dataMap = new HashMap<Integer, ArrayList<Double>>();
	private HashMap<Integer, ArrayList<Double>> pubuDataDouble = new HashMap<Integer, ArrayList<Double>>();

	private QuoteSimpleXR quoteSimpleXR;
	private QuoteSimpleXRHK quoteSimpleXRHK;

	int barWidth = 5;
	int startIndex = -1;

	private int textSize = 14;
	private int padding;
	private int bottomPadding;
	private int bottomOffset;
	private int volumeHeight;
	private Handler handler;
	private CursorShowListener cursorShowListener;

	private int visibleCount;

	float maxPrice = 0f;
	float minPrice = 0f;

	private boolean isScrolling = false;

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Narrowing stops at 2 pixels. Widening stops at 20 and happens only while at most
			// 1000 bars are visible.
			if (v.getId() == 0) {
				if (barWidth > 2) {
					barWidth = barWidth - 1;
				}
			} else {
				// 增加量的上限值防止缩放过范时的错误
				if (visibleCount <= 1000 && barWidth < 20) {
					barWidth = barWidth + 1;
				}
			}
			refresh();
		}
	};

	public void operateKline(int index2, int subCount) {
		// Without either record nothing is applied and no refresh happens. When quoteSimpleXR is
		// set, it is used even if quoteSimpleXRHK is also set.
		if (quoteSimpleXR == null && quoteSimpleXRHK == null) {
			return;
		}
		if (quoteSimpleXR != null) {
			// 0 applies forward, 1 applies backward, 2 applies with subCount and 3 clears. Any
			// other value only refreshes.
			switch (index2) {
			case 0:
				klinePacket.applyForwardXR(quoteSimpleXR);
				break;
			case 1:
				klinePacket.applyBackwardXR(quoteSimpleXR);
				break;
			case 2:
				klinePacket.applyXR(quoteSimpleXR, subCount);
				break;
			case 3:
				klinePacket.clearXR();
				break;
			default:
				break;
			}
		} else {
			switch (index2) {
			case 0:
				klinePacket.applyForwardXR(quoteSimpleXRHK);
				break;
			case 1:
				klinePacket.applyBackwardXR(quoteSimpleXRHK);
				break;
			case 2:
				klinePacket.applyXR(quoteSimpleXRHK, subCount);
				break;
			case 3:
				klinePacket.clearXR();
				break;
			default:
				break;
			}
		}
		refresh();

	}

	public void applyIndicatorConfig() {
		RuntimeConfig runtimeConfig = WinnerApplication.getInstance().getRuntimeConfig();
		// These parameters are static on QuoteKlinePacket, so they affect every packet. Only the
		// current packet is recalculated here.
		QuoteKlinePacket.setMaParams(new int[] { runtimeConfig.getInt("kline_set_ma1"),
				runtimeConfig.getInt("kline_set_ma2"),
				runtimeConfig.getInt("kline_set_ma3"),
				runtimeConfig.getInt("kline_set_ma4"),
				runtimeConfig.getInt("kline_set_ma5"),
				runtimeConfig.getInt("kline_set_ma6"),
				runtimeConfig.getInt("kline_set_ma7"),
				runtimeConfig.getInt("kline_set_ma8") });
		QuoteKlinePacket.setMacdParams(new int[] {
				runtimeConfig.getInt("kline_index_macd1"),
				runtimeConfig.getInt("kline_index_macd2"),
				runtimeConfig.getInt("kline_index_macd3") });
		QuoteKlinePacket.setRsiParams(new int[] { runtimeConfig.getInt("kline_index_rsi1"),
				runtimeConfig.getInt("kline_index_rsi2") });
		QuoteKlinePacket
				.setWrParams(new int[] { runtimeConfig.getInt("kline_index_wr1") });
		QuoteKlinePacket.setKdjParams(new int[] {
				runtimeConfig.getInt("kline_index_kdj1"),
				runtimeConfig.getInt("kline_index_kdj2"),
				runtimeConfig.getInt("kline_index_kdj3") });
		QuoteKlinePacket.setPsyParams(new int[] {
				runtimeConfig.getInt("kline_index_psy1"),
				runtimeConfig.getInt("kline_index_psy2") });
		QuoteKlinePacket.setBiasParams(new int[] {
				runtimeConfig.getInt("kline_index_bias1"),
				runtimeConfig.getInt("kline_index_bias2"),
				runtimeConfig.getInt("kline_index_bias3") });
		QuoteKlinePacket
				.setVolhsParams(new int[] {
						runtimeConfig
								.getInt("kline_index_volhs1"),
						runtimeConfig
								.getInt("kline_index_volhs2") });
		QuoteKlinePacket.setBollParams(new int[] {
				runtimeConfig.getInt("kline_index_boll1"),
				runtimeConfig.getInt("kline_index_boll2") });
		QuoteKlinePacket.setDmaParams(new int[] {
				runtimeConfig.getInt("kline_index_dma1"),
				runtimeConfig.getInt("kline_index_dma2"),
				runtimeConfig.getInt("kline_index_dma3") });
		QuoteKlinePacket
				.setVrParams(new int[] { runtimeConfig.getInt("kline_index_vr1") });
		QuoteKlinePacket
				.setDmiParams(new int[] { runtimeConfig.getInt("kline_index_dmi1"),
						runtimeConfig.getInt("kline_index_dmi2") });
		QuoteKlinePacket
				.setCciParams(new int[] { runtimeConfig.getInt("kline_index_cci1") });

		QuoteKlinePacket
				.setSarParams(new int[] { runtimeConfig.getInt("kline_set_sar1"),
						runtimeConfig.getInt("kline_set_sar2"),
						runtimeConfig.getInt("kline_set_sar3") });

		if (klinePacket != null) {
			klinePacket.recalculateIndicators();
		}
	}

	public void endScrolling() {
		isScrolling = false;
	}

	public void layoutZoomButtons() {
		ViewParent parent = getParent();
		// Buttons are placed only once per scroll. isScrolling stays true until endScrolling is
		// called, so later calls do nothing until then. Only an AbsoluteLayout parent gets
		// buttons.
		if (!isScrolling) {
			if (parent instanceof AbsoluteLayout) {
				AbsoluteLayout parentView = (AbsoluteLayout) parent;
				int buttonX = this.getWidth() - Tool.dip2px(62.0f);
				// The height left after paddings is split into fifths, and the buttons sit two
				// volume heights above the bottom. With height 500, bottomOffset 0, bottomPadding
				// 10, padding 10 and textHeight 20, volumeHeight is (500 - 40) / 5 = 92.
				this.volumeHeight = (this.getHeight() - this.bottomOffset
						- this.bottomPadding - this.padding - this.textHeight)
						/ 5;
				int buttonY = this.getHeight() - this.volumeHeight * 2
						- this.textHeight - this.padding - Tool.dip2px(29.0f)
						- this.bottomPadding;
				AbsoluteLayout.LayoutParams localLayoutParams1 = new AbsoluteLayout.LayoutParams(
						AbsoluteLayout.LayoutParams.WRAP_CONTENT,
						AbsoluteLayout.LayoutParams.WRAP_CONTENT, buttonX, buttonY);
				if (nextButton == null) {
					nextButton = new ImageButton(getContext());
					nextButton.setImageResource(com.wellebex.winner.R.drawable.zoom_out);
					nextButton.setBackgroundResource(android.R.color.transparent);
					nextButton.setPadding(5, 5, 5, 5);
					// Ids 0 and 1 are what clickListener tests: id 0 narrows the bars and any
					// other id widens them.
					nextButton.setId(0);
					nextButton.setOnClickListener(clickListener);
				} else {
					// A view can have only one parent, so an existing button is removed before it
					// is added again with new layout params.
					parentView.removeView(nextButton);
				}
				nextButton.setLayoutParams(localLayoutParams1);
				parentView.addView(nextButton);
				int secondX = buttonX + Tool.dip2px(30.0f);
				AbsoluteLayout.LayoutParams localLayoutParams2 = new AbsoluteLayout.LayoutParams(
						AbsoluteLayout.LayoutParams.WRAP_CONTENT,
						AbsoluteLayout.LayoutParams.WRAP_CONTENT, secondX, buttonY);
				if (prevButton == null) {
					prevButton = new ImageButton(getContext());
					prevButton.setImageResource(com.wellebex.winner.R.drawable.zoom_in);
					prevButton.setBackgroundResource(android.R.color.transparent);
					prevButton.setPadding(5, 5, 5, 5);
					prevButton.setId(1);
					prevButton.setOnClickListener(clickListener);
				} else {
					parentView.removeView(prevButton);
				}
				prevButton.setLayoutParams(localLayoutParams2);
				parentView.addView(prevButton);
				isScrolling = true;
			}
		}

	}

	@Override
	public void setFiledData(Stock stock, QuoteFieldsPacket fieldsPacket) {
		// Kind 2 reads the B capitalization and every other kind reads the PassA one. The result
		// is scaled by 10000 and kept in pressDownX for sendInfoMessage.
		if (stock.getCodeInfo().getKind() == 2) {
			pressDownX = fieldsPacket.getCapitalizationB() * 10000f;
		} else {
			pressDownX = fieldsPacket.getCapitalizationPassA() * 10000f;
		}
	}

	/**
	 * 根据给的日期找到在klinePacket中的位置
	 * @param date
	 * @return 如果给的日期在klinePacket中，则返回位置；早于第一条返回-1，晚于最后一条返回-2，否则返回-3
	 */
	public int indexOfDate(int date) {
		// A null packet also returns -1, the same code as a date before the first bar. An empty
		// packet skips the loop and returns -3.
		if (klinePacket == null) {
			return -1;
		}
		for (int i = 0; i < klinePacket.getDataSize(); i++) {
			long t = 0;
			t = klinePacket.getDate(i);
			// Dates longer than eight digits have their last four digits dropped and 19900000
			// added before comparing. For example, 1203151030 becomes 19900000 + 120315 =
			// 20020315. Eight-digit dates are compared as they are.
			if (t / 100000000l > 0) {
				t = 19900000 + t / 10000;
			}
			if (i == 0 && date < t) {
				return -1;
			} else if (date == t) {
				return i;
			} else if (i == klinePacket.getDataSize() - 1 && date > t) {
				return -2;
			}
		}
		return -3;
	}

	private void updateLeftOffset() {
		Paint paint = new Paint();
		paint.setTextSize(textSize);
		paint.setTypeface(NORMAL_TYPEFACE);
		if (axisOnLeft) {
			// Reserves the width of "999.99" plus 7 pixels for the axis labels when they are drawn
			// on the left.
			leftOffset = (int) paint.measureText("999.99") + 7;
		} else {
			leftOffset = 0;
		}
	}

	private int fitTextSize(String s1, String s2) {
		int ts = this.textSize;
		int len1 = "999.99".length();
		int len2 = s1.length();
		if (s1.length() < s2.length()) {
			len2 = s2.length();
		}
		float maxLen = len2;
		// Text shrinks in proportion when the longer string exceeds the six characters of
		// "999.99". With textSize 14 and an 8-character string, the size becomes (int)(84 / 8.0) =
		// 10.
		if (maxLen / len1 > 1) {
			ts = (int) (this.textSize * len1 / maxLen);
		}
		return ts;
	}

	public long getCurrentDate(){
		// Uses the same 1-based selectedIndex as sendInfoMessage. klinePacket must be set and the
		// resulting index must be in range.
		return klinePacket.getDate(startIndex+selectedIndex-1);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Keeps the parent from intercepting touches so drags and pinches reach the chart. This
		// assumes the view is attached.
		getParent().requestDisallowInterceptTouchEvent(true);
		return super.dispatchTouchEvent(event);
	}

	public void setHasShowAmount(boolean flag) {
		flagTrue = flag;
	}

	public void setLand(boolean isLand) {
		// Landscape puts the axis on the left and the label on the right.
		axisOnLeft = isLand;
		labelOnLeft = !isLand;
	}

	public void setMsgHandler(Handler hand) {
		handler = hand;
	}

	public void setCursorShowListener(CursorShowListener showListener) {
		this.cursorShowListener = showListener;
	}

	private void sendInfoMessage() {
		// The absolute bar index is startIndex + selectedIndex - 1, so selectedIndex counts from 1
		// within the visible window. With startIndex 10 and selectedIndex 3, the bar is 12 and the
		// previous bar is 11.
		klinePacket.setCurrentIndex(startIndex + selectedIndex - 1);
		int tmp = 0;
		// The previous-bar index is clamped to 0, so the first bar is compared against itself.
		if (startIndex + selectedIndex - 1 > 0) {
			tmp = startIndex + selectedIndex - 1 - 1;
		}
		
		float prevPrice = priceAt(tmp);
		Message msg = new Message();
		msg.what = INVALID_VALUE;
		Bundle stockListLongData = new Bundle();
		stockListLongData.putString(OPEN_PRICE_KEY, QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(
						klinePacket.getOpenPrice()));
		stockListLongData.putInt("openPriceColor", ColorUtils.colorForChangeValueAlt(klinePacket.getOpenPrice(), prevPrice));
		stockListLongData.putString("maxPrice", QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(
						klinePacket.getMaxPrice()));
		stockListLongData.putInt("maxPriceColor", ColorUtils.colorForChangeValueAlt(klinePacket.getMaxPrice(),
				prevPrice));
		// The first bar has no previous bar, so its range color compares its own close, or its
		// settlement for futures, against the open price.
		if (startIndex + selectedIndex - 1 <= 0) {
			stockListLongData.putString(RANGE_KEY, QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(
					getChangePercent(startIndex + selectedIndex - 1))
					+ "%");
			if (Tool.isFuture(stock.getCodeType())) {
				// Futures with fewer than MAX_ITEMS bars compare 0 against the open price instead
				// of reading a settlement.
				if (klinePacket.getDataSize() < MAX_ITEMS) {
					stockListLongData.putInt(RANGE_COLOR_KEY, ColorUtils.colorForChangeValueAlt(0,
									klinePacket.getOpenPrice()));
				} else {
					stockListLongData.putInt(RANGE_COLOR_KEY, ColorUtils.colorForChangeValueAlt(klinePacket.getSettlementAt(0),klinePacket.getOpenPrice()));
				}

			} else {
				stockListLongData.putInt(RANGE_COLOR_KEY, ColorUtils.colorForChangeValueAlt(klinePacket.getCloseAt(0),klinePacket.getOpenPrice()));
			}

		} else {
			stockListLongData.putString(RANGE_KEY, QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(
					this.getChangePercent(startIndex + selectedIndex - 1))	+ "%");
			if (Tool.isFuture(stock.getCodeType())) {
				stockListLongData.putInt(RANGE_COLOR_KEY, ColorUtils.colorForChangeValueAlt(
						klinePacket.getSettlementAt(startIndex + selectedIndex - 1),prevPrice));
			} else {
				stockListLongData.putInt(RANGE_COLOR_KEY, ColorUtils.colorForChangeValueAlt(
						klinePacket.getCloseAt(startIndex + selectedIndex - 1),prevPrice));
			}
		}

		// Market code 16384 shows "--" for money instead of a formatted value.
		if (16384 == stock.getCodeInfo().getMarket()) {
			stockListLongData.putString("money", "--");
			stockListLongData.putInt("moneyColor", -859136);
		} else {
			stockListLongData.putString("money", Tool.formatNumber(
					klinePacket.getMoney(), 2));
			stockListLongData.putInt("moneyColor", -859136);
		}
		stockListLongData.putString("minPrice", QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(
				klinePacket.getMinPrice()));
		stockListLongData.putInt("minPriceColor", ColorUtils.colorForChangeValueAlt(klinePacket
				.getMinPrice(), prevPrice));

		stockListLongData.putString("amount", Tool.formatNumber(
				klinePacket.getAmount(), 2));
		stockListLongData.putInt("amountColor", -859136);

		stockListLongData.putFloat("closePrice", klinePacket.getClosePrice());
		stockListLongData.putInt("closePriceColor", ColorUtils.colorForChangeValueAlt(klinePacket
				.getClosePrice(), prevPrice));
		stockListLongData.putString("prevClosePrice", QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo())
				.format(klinePacket.getPrevClosePrice()));
		stockListLongData.putInt("prevClosePriceColor", -1);
		if (Tool.isFuture(stock.getCodeType())) {
			stockListLongData.putString("prevSettlementPrice", "" + klinePacket.getSettlementAt(tmp));
		}

		// pressDownX holds capitalization times 10000, as set in setFiledData. Dividing it by the
		// hand unit gives the value passed to formatHand.
		float startCapitalization = QuoteTool.getHandUnit(stock.getCodeInfo());
		stockListLongData.putString("hand", klinePacket
				.formatHand(pressDownX / startCapitalization));
		stockListLongData.putInt("handColor", -859136);

		msg.setData(stockListLongData);
		if (handler != null) {
			handler.sendMessage(msg);
		}
	}

	private void adjustBarWidth(int keyCode, MotionEvent event) {
		// Acts only after the touch has moved more than 8 dp on either axis from the last
		// reference point. The reference point is then reset.
		if (event.getX() - lastTouchPoint.x > Tool.dip2px(8.0f)
				|| event.getY() - lastTouchPoint.y > Tool.dip2px(8.0f)
				|| event.getX() - lastTouchPoint.x < -Tool.dip2px(8.0f)
				|| event.getY() - lastTouchPoint.y < -Tool.dip2px(8.0f)) {
			F10View.isF10Ok = false;

			lastTouchPoint.set(event.getX(), event.getY());
			// When growing, 1 goes to 2 and widths under 15 double. Larger widths grow by 10%
			// while below a fifteenth of the view width, and the int result truncates, so 16
			// becomes 17.
			if (KeyEvent.KEYCODE_DPAD_UP == keyCode) {
				if (barWidth == 1) {
					barWidth = 2;
				} else if (barWidth < 15) {
					barWidth *= 2;
				} else if (barWidth * 1.1 < viewWidth / 15) {
					barWidth *= 1.1;
				}
			} else if (KeyEvent.KEYCODE_DPAD_DOWN == keyCode) {
				// Shrinking divides by 1.1 with truncation while the result stays above 2, so 16
				// becomes 14 and 3 becomes 2.
				if (barWidth / 1.1 > 2) {
					barWidth /= 1.1;
				}
			}
			refresh();
		}
	}

	private float pointerSpacing(MotionEvent event) {
		// Needs at least two pointers, because pointer index 1 must exist in the event.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	private void computeMidpoint(PointF point, MotionEvent event) {
		float x = (event.getX(0) + event.getX(1));
		float y = (event.getY(0) + event.getY(1));
		point.set(x / 2, y / 2);
	}

	public float get53MaxPrice() {

		if (klineItems != null && klineItems.size() > 0) {
			float ret = 0;
			// A negative startIndex is reset to 0 here and stays changed. Low prices are not
			// considered, and the maximum starts at 0.
			if (startIndex < 0) {
				startIndex = 0;
			}
			for (int i = startIndex; i < klineItems.size()
					&& i < startIndex + visibleCount && i >= 0; i++) {
				StockKline.Item item = klineItems.get(i);
				if (ret < item.getClose()) {
					ret = (float) item.getClose();
				}
				if (ret < item.getHigh()) {
					ret = (float) item.getHigh();
				}
				if (ret < item.getOpen()) {
					ret = (float) item.getOpen();
				}
			}
			return ret;
		}
		return 0;
	}

	public float get53MinPrice() {
		if (klineItems != null && klineItems.size() > 0) {
			// Zero fields are skipped. If every field in the window is zero, or startIndex is
			// negative, the initial 1000000000 is returned.
			float ret = 1000000000;
			for (int i = startIndex; i < getKlineSize()
					&& i < klineItems.size() && i < visibleCount + startIndex
					&& i >= 0; i++) {
				StockKline.Item item = klineItems.get(i);
				if (ret > item.getClose() && item.getClose() != 0) {
					ret = (float) item.getClose();
				}
				if (ret > item.getHigh()  && item.getHigh() != 0) {
					ret = (float) item.getHigh();
				}
				if (ret > item.getOpen()  && item.getOpen() != 0) {
					ret = (float) item.getOpen();
				}
				if (ret > item.getLow()  && item.getLow() != 0) {
					ret = (float) item.getLow();
				}
			}
			return ret;
		}
		return 0;
	}

	public void checkItemsLoaded() {
		if (klineItems == null || klineItems.size() == 0)
			return;
	}

	public void checkPacketLoaded() {
		if (klinePacket == null || klinePacket.getDataSize() == 0)
			return;
	}

	public float getMaxHighFrom(int from) {
		if (klineItems != null && klineItems.size() > 0) {
			float ret = 0;
			// Scans volume from index from to the end of all items, regardless of the visible
			// window.
			for (int i = from; i < klineItems.size(); i++) {
				StockKline.Item item = klineItems.get(i);
				if (ret < item.getVolume()) {
					ret = item.getVolume();
				}
			}
			return ret;
		}
		return 0;
	}

	public float getMinLowFrom(int from) {
		if (klineItems != null && klineItems.size() > 0) {
			// Starts from minPrice, so the result is never above minPrice.
			float ret = minPrice;
			for (int i = from; i < klineItems.size(); i++) {
				StockKline.Item item = klineItems.get(i);
				if (ret > item.getVolume()) {
					ret = item.getVolume();
				}
			}
			return ret;
		}
		return 0;
	}

	public LinkedHashMap<Integer, ArrayList<Float>> get53MaData() {
		// movingAverageAt keeps pivotX as the running maximum and pivotY as the running minimum of
		// every average computed. Float.MIN_VALUE is the smallest positive float, so pivotX never
		// ends below it.
		pivotX = Float.MIN_VALUE;
		pivotY = Float.MAX_VALUE;
		RuntimeConfig runtimeConfig = WinnerApplication.getInstance().getRuntimeConfig();
		int[] maValues = { runtimeConfig.getInt("kline_set_ma1"),
				runtimeConfig.getInt("kline_set_ma2"),
				runtimeConfig.getInt("kline_set_ma3"),
				runtimeConfig.getInt("kline_set_ma4"),
				runtimeConfig.getInt("kline_set_ma5"),
				runtimeConfig.getInt("kline_set_ma6"),
				runtimeConfig.getInt("kline_set_ma7"),
				runtimeConfig.getInt("kline_set_ma8") };

		LinkedHashMap<Integer, ArrayList<Float>> ret = new LinkedHashMap<Integer, ArrayList<Float>>();
		for (int i = 0; i < maValues.length; i++) {
			ArrayList<Float> valueList = new ArrayList<Float>();
			for (int j = 0; j < klineItems.size(); j++) {
				valueList.add(movingAverageAt(maValues[i], j));
			}
			// A period repeated in the config overwrites the earlier list under the same key.
			ret.put(maValues[i], valueList);
		}
		return ret;
	}

	public ArrayList<Double> computeMovingAverage(int id) {
		RuntimeConfig runtimeConfig = WinnerApplication.getInstance().getRuntimeConfig();

		LinkedHashMap<Integer, ArrayList<Float>> ret = new LinkedHashMap<Integer, ArrayList<Float>>();

		ArrayList<Double> valueList = new ArrayList<Double>();
		for (int j = 0; j < klineItems.size(); j++) {
			// This also updates pivotX and pivotY through movingAverageAt.
			valueList.add((double) movingAverageAt(id, j));
		}

		return valueList;
	}

	private float movingAverageAt(int id, int y) {
		if (klineItems.size() <= 0) {
			return 0;
		} else if (y < id - 1) {
			return 0;
		}
		float ratio = 0;
		double sum = 0;
		for (int i = 0; i < id; i++) {
			if ((y - i) >= klineItems.size()) {
				break;
			}
			sum += klineItems.get(y - i).getClose();
		}
		// An id of 0 gives 0f / 0, which is NaN.
		ratio = (float) sum / id;
		if (ratio > pivotX) {
			pivotX = ratio;
		}
		if (ratio < pivotY) {
			pivotY = ratio;
		}
		return ratio;
	}

	public float maxOfList(ArrayList<Float> list) {
		if (list != null && list.size() > 0) {
			// Seeded with maxPrice, so the result is at least maxPrice. minOfList is likewise
			// never above minPrice.
			float ret = maxPrice;
			for (int i = 0; i < list.size(); i++) {
				float item = list.get(i);
				if (ret < item) {
					ret = item;
				}
			}
			return ret;
		}
		return 0;
	}

	public float minOfList(ArrayList<Float> list) {
		if (list != null && list.size() > 0) {
			float ret = minPrice;
			for (int i = 0; i < list.size(); i++) {
				float item = list.get(i);
				if (ret > item) {
					ret = item;
				}
			}
			return ret;
		}
		return 0;
	}

	public ArrayList<Double> computeEmaAverage(int refs) {
		int[] exponsArr = new int[] { refs * 1, refs * 2, refs * 4 };
		HashMap<Integer, ArrayList<Double>> tempDataMap = new HashMap<Integer, ArrayList<Double>>(
				100);
		// The loop runs once, so only exponsArr[0] gets an EMA.
		for (int j = 0; j < 1; j++) {
			ArrayList<Double> tempList = new ArrayList<Double>();
			// The smoothing factor is 2 / (n + 1), and the EMA is seeded with the first close.
			// With refs 3, the periods are 3, 6 and 12 and a is 0.5.
			double a = 2d / (exponsArr[j] + 1);
			double ema = 0;
			if (klineItems.size() > 0) {
				ema = klineItems.get(0).getClose();
			}
			tempList.add(ema);
			for (int i = 1; i < klineItems.size(); i++) {
				ema = ema * (1 - a) + klineItems.get(i).getClose() * a;
				tempList.add(ema);
			}
			tempDataMap.put(exponsArr[j], tempList);
		}
		// 第一条为EMA，另两条为简单移动平均，三者取均值
		ArrayList<Double> mEmaRef = tempDataMap.get(exponsArr[DEFAULT_INDEX]);
		ArrayList<Double> mEmaRef1 = computeMovingAverage(exponsArr[DEFAULT_ONE]);
		ArrayList<Double> mEmaRef2 = computeMovingAverage(exponsArr[MODE_ALT2]);
		ArrayList<Double> bullBear = new ArrayList<Double>();
		// Simple averages are 0 for their first period - 1 bars, which pulls the mean down. With
		// refs 3, bars 0 to 10 include a 0 from the 12-bar average.
		for (int i = 0; i < mEmaRef.size() && i < mEmaRef1.size()
				&& i < mEmaRef2.size(); i++) {

			bullBear.add((mEmaRef.get(i) + mEmaRef1.get(i) + mEmaRef2.get(i)) / (float) LINE_COUNT);

		}
		return bullBear;
	}

	private void buildEmaMap(int[] exponsArr) {

		int j = exponsArr.length;
		// Each call replaces dataMap. With no items, every list holds a single 0.
		dataMap = new HashMap<Integer, ArrayList<Double>>(100);
		for (int i = 0; i < j; i++) {
			ArrayList<Double> tempList = new ArrayList<Double>();
			double a = 2d / (exponsArr[i] + 1);
			double ema = 0;
			if (klineItems.size() > 0){
				ema = klineItems.get(0).getClose();
			}
			tempList.add(ema);
			for (int k = 1; k < klineItems.size(); k++) {
				ema = ema * (1 - a) + klineItems.get(k).getClose() * a;
				tempList.add(ema);
			}
			dataMap.put(exponsArr[i], tempList);
		}

	}

	public double getPubuValue(int indexOf, int statement1) {
		// An indexOf of -1 asks for the last value of series statement1.
		if (indexOf == -1) {
			if (pubuDataDouble == null || pubuDataDouble.get(statement1) == null) {
				return 0;
			} else {
				return pubuDataDouble.get(statement1).get(pubuDataDouble.get(statement1).size() - 1);
			}
		}
		// Any other index also requires series 0 to be longer than indexOf. Otherwise 0 is
		// returned.
		if (pubuDataDouble != null && pubuDataDouble.get(0) != null && pubuDataDouble.get(0).size() > indexOf && pubuDataDouble.get(statement1) != null && pubuDataDouble.get(statement1).size() > indexOf) {
			return pubuDataDouble.get(statement1).get(indexOf);
		}
		return 0;
	}

}
