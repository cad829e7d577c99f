package com.wellebex.winner.application.hsactivity.quote.kline;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateComponent;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.search.StockKline;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.Tool;
import java.util.ArrayList;

public class KlineView extends View implements ColligateComponent,
		IBSUpdateView {
	private String currentIndicator;

	public static final int INVALID_VALUE = 9999;

	/**
	 * These hold 9998, 9996 and 9994, at fixed offsets below INVALID_VALUE.
	 */
	public static final int SENTINEL_B = INVALID_VALUE - 1;
	public static final int SENTINEL_D = INVALID_VALUE - 3;
	public static final int SENTINEL_F = INVALID_VALUE - 5;

	private Handler handler;

	private int viewWidth;
	Paint paint = new Paint();

	public static final String KLINE_RANGE = "range";
	private static final String[] klineTitle = new String[] { "时间", "开盘", "最高",
			"最低", "收盘", "涨跌幅", "成交量", "成交额" };

	boolean useLocalData = true;
	private Stock stock;

	/**
	 * These are the bars used when useLocalData is true. drawInfoPanel still reads high, low,
	 * close, volume and the open colour from klinePacket in that mode.
	 */
	ArrayList<StockKline.Item> klineItems = new ArrayList<StockKline.Item>();
	private QuoteKlinePacket klinePacket;
	/** 画k线起始点 */
	int startIndex = -1;

	private int largeTextSize = 30;

	private int textHeight;
	private float charWidth;

	private int bottomOffset;

	private int dataWidth = 80;

	// 记录移动的距离
	float scrollX = 0;

	/**
	 * Turns a time stored as up to four digits of hhmm into "hh:mm": 5 gives "00:05", 45 gives
	 * "00:45", 930 gives "09:30", 1430 gives "14:30". Zero, or a value longer than four digits,
	 * gives an empty string.
	 */
	private String formatTime(long time) {
		String string = time + "";
		if (time == 0) {
			return "";
		}
		if (string.length() == 1) {
			return "00:0" + string;
		} else if (string.length() == 2) {
			return "00:" + string.substring(0, 2);
		} else if (string.length() == 3) {
			return "0" + string.substring(0, 1) + ":" + string.substring(1, 3);
		} else if (string.length() == 4) {
			return string.substring(0, 2) + ":"
					+ string.substring(2, string.length());
		}
		return "";

	}

	/**
	 * Draws the floating detail panel for one bar and then posts message 9997 to the handler.
	 * Nothing is drawn while handler is null.
	 */
	private void drawInfoPanel(Canvas canvas, int klineIndex) {
		if (handler != null) {
			int RECT_LINE_HEIGHT = textHeight * 2 + 5;
			int left = 0;
			int top = bottomOffset;
			// The panel is sized for 16 rows. For example, textHeight 10 gives a row height of 25
			// and a bottom of 404.
			int bottom = RECT_LINE_HEIGHT * 16 + 4;
			int right = (int) (dataWidth + charWidth * 6);
			// 信息窗根据滑动位置放在左侧或右侧
			if (scrollX < (dataWidth + charWidth * 6)) {
				left = (int) (viewWidth - (dataWidth + charWidth * 6) - 3);
				right = viewWidth;
			}

			else if (scrollX > (viewWidth - (dataWidth + charWidth * 6))) {
				left = 3;
				right = (int) (dataWidth + charWidth * 6);

			} else {
				left = 3;
			}
			if (useLocalData) {
				paint.setColor(0xFF15151B);
				paint.setStyle(Paint.Style.FILL);
				// The fill is drawn first and inset by one pixel, so the 2px border drawn next
				// lies on top of it.
				canvas.drawRect(left, top + 1, right, bottom + 3, paint);
				paint.setColor(Color.WHITE);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(2);
				canvas.drawRect(left, top, right, bottom + 4, paint);
				paint.setStrokeWidth(1);
				paint.setStyle(Paint.Style.FILL);

			} else {
				paint.setColor(0xFF15151B);
				paint.setStyle(Paint.Style.FILL);
				canvas.drawRect(left, top + 1, right, bottom + 3, paint);
				paint.setColor(Color.WHITE);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(2);
				canvas.drawRect(left, top, right, bottom + 4, paint);
				paint.setStrokeWidth(1);
				paint.setStyle(Paint.Style.FILL);
			}
			char temp1[] = null;
			char temp2[] = null;
			char temp3[] = null;
			char temp4[] = null;
			char temp5[] = null;
			if (useLocalData) {
				// klineIndex counts from 1 at startIndex, so startIndex + klineIndex - 1 must be a
				// valid index into klineItems. With startIndex still -1 and klineIndex 1, this
				// reads index -1 and throws.
				double pre = klineItems.get(startIndex + klineIndex - 1)
						.getPrevClosePrice();
				Message msg = new Message();
				msg.what = 9997;

				temp1 = formatLongDate(
						klineItems.get(startIndex + klineIndex - 1)
								.getDate()).toCharArray();
				paint.setTextAlign(Paint.Align.LEFT);
				paint.setColor(0xFFFFC006);
				paint.setTextSize(largeTextSize);
				canvas.drawText(currentIndicator, left + 10, top
						+ (textHeight * 2) + 6, paint);
				float dateWidth = paint.measureText(new String(temp1));
				int rowY = top + (textHeight * 2) + 6;
				rowY += RECT_LINE_HEIGHT;
				// A date longer than 8 characters is drawn in the smallest font. The size is
				// restored right after, so later rows keep largeTextSize.
				if (temp1.length > 8) {
					paint.setTextSize(getResources().getDimensionPixelSize(
							R.dimen.font_smallest));
				}
				canvas.drawText(temp1, 0, temp1.length, left + 10, rowY, paint);
				paint.setTextSize(largeTextSize);

				double open = klineItems.get(startIndex + klineIndex - 1)
						.getOpenPrice();

				// A zero open falls back to the previous close. Zero high and low then fall back
				// to this open.
				if (Tool.isZero(open)) {
					open = klineItems.get(startIndex + klineIndex - 1)
							.getPrevClosePrice();
				}
				paint.setTextAlign(Paint.Align.LEFT);
				paint.setColor(Color.WHITE);
				rowY += RECT_LINE_HEIGHT;
				// Each label takes one row. Its value goes on the next row, right-aligned 3px
				// inside the panel edge.
				canvas.drawText(klineTitle[1], left + 10, rowY, paint);
				temp2 = (QuoteSimpleInitPacket.getDecimalFormat(this.stock
						.getCodeInfo())).format(open).toCharArray();
				rowY += RECT_LINE_HEIGHT;

				// In both branches the open is coloured by the packet's open against its close.
				// High, low and close are coloured against pre.
				paint.setColor(ColorUtils.colorForChangeValueAlt(
						(double) klinePacket.getOpenPrice(),
						(double) klinePacket.getClosePrice()));
				canvas.drawText(temp2, 0, temp2.length, right
						- paint.measureText(temp2, 0, temp2.length) - 3, rowY,
						paint);

				double highPrice = klinePacket.getMaxPrice();
				double lowPrice = klinePacket.getMinPrice();
				if (Tool.isZero(lowPrice)) {
					lowPrice = open;
				}
				if (Tool.isZero(highPrice)) {
					highPrice = open;
				}

				paint.setTextAlign(Paint.Align.LEFT);
				paint.setColor(Color.WHITE);
				rowY += RECT_LINE_HEIGHT;
				canvas.drawText(klineTitle[2], left + 10, rowY, paint);
				rowY += RECT_LINE_HEIGHT;
				temp3 = (QuoteSimpleInitPacket.getDecimalFormat(this.stock
						.getCodeInfo())).format(highPrice).toCharArray();
				float width = paint.measureText(temp3, 0, temp3.length);
				paint.setColor(ColorUtils.colorForChangeValueAlt(highPrice, pre));
				canvas.drawText(temp3, 0, temp3.length, right - width - 3, rowY,
						paint);

				paint.setTextAlign(Paint.Align.LEFT);
				paint.setColor(Color.WHITE);
				rowY += RECT_LINE_HEIGHT;
				canvas.drawText(klineTitle[3], left + 10, rowY, paint);
				rowY += RECT_LINE_HEIGHT;
				temp4 = (QuoteSimpleInitPacket.getDecimalFormat(this.stock
						.getCodeInfo())).format(lowPrice).toCharArray();

				width = paint.measureText(temp4, 0, temp4.length);
				paint.setColor(ColorUtils.colorForChangeValueAlt(lowPrice, pre));
				canvas.drawText(temp4, 0, temp4.length, right - width - 3, rowY,
						paint);

				paint.setTextAlign(Paint.Align.LEFT);
				paint.setColor(Color.WHITE);
				rowY += RECT_LINE_HEIGHT;
				canvas.drawText(klineTitle[4], left + 10, rowY, paint);

				// newPrice is the change, close minus previous close. For example, a close of
				// 10.50 and a previous close of 10.20 give 0.30.
				float newPrice = klinePacket.getClosePrice() - klinePacket.getPrevClosePrice();
				temp5 = (QuoteSimpleInitPacket.getDecimalFormat(this.stock
						.getCodeInfo())).format(klinePacket.getClosePrice()).toCharArray();
				paint.setColor(ColorUtils.colorForChangeValueAlt(
						klinePacket.getClosePrice(),
						pre));
				rowY += RECT_LINE_HEIGHT;
				canvas.drawText(temp5, 0, temp5.length, right
						- paint.measureText(temp5, 0, temp5.length) - 3, rowY,
						paint);

				rowY += RECT_LINE_HEIGHT;
				temp5 = (QuoteSimpleInitPacket.getDecimalFormat(this.stock
						.getCodeInfo())).format(newPrice).toCharArray();
				canvas.drawText(temp5, 0, temp5.length, right
						- paint.measureText(temp5, 0, temp5.length) - 3, rowY,
						paint);

				// Only positive changes get a "+". Zero gets no sign.
				String rate = getChangePercent(startIndex
						+ klineIndex - 1) > 0 ? "+" : "";
				rate += QuoteSimpleInitPacket.percentFormat
						.format(getChangePercent(startIndex + klineIndex
								- 1))
						+ "%";
				float width1 = paint.measureText(rate);
				paint.setColor(ColorUtils.colorForChangeValueAlt(
						klinePacket
								.getPriceAt(startIndex
										+ klineIndex - 1),
						pre));
				rowY += RECT_LINE_HEIGHT;
				canvas.drawText(rate, right - width1 - 3, rowY, paint);

				paint.setTextAlign(Paint.Align.LEFT);
				paint.setColor(Color.WHITE);
				rowY += RECT_LINE_HEIGHT;
				canvas.drawText(klineTitle[6], left + 10, rowY, paint);

				// Volume is drawn one row below its label, but rowY is not advanced for it.
				String v = klinePacket.getTotalVolumeText();
				float Width1 = paint.measureText(v);
				paint.setColor(Color.WHITE);
				canvas.drawText(v, right - Width1 - 3, rowY
						+ RECT_LINE_HEIGHT, paint);

				// The message is sent only after the whole panel is drawn.
				if (handler != null) {
					handler.sendMessage(msg);
				}

			} else {
				// The packet's index is set here, ahead of the klinePacket getters that follow.
				klinePacket.setIndex(startIndex + klineIndex - 1);
				float pre = klinePacket.getPrevClosePrice();

				Message msg = new Message();
				msg.what = 9997;

				temp1 = formatLongDate(klinePacket.getDate())
						.toCharArray();
				paint.setTextAlign(Paint.Align.LEFT);
				paint.setColor(0xFFFFC006);
				paint.setTextSize(largeTextSize);
				canvas.drawText(currentIndicator, left + 10, top
						+ (textHeight * 2) + 6, paint);
				float dataWidth = paint.measureText(new String(temp1));
				int rowY = top + (textHeight * 2) + 6;
				rowY += RECT_LINE_HEIGHT;
				if (temp1.length > 8) {
					paint.setTextSize(getResources().getDimensionPixelSize(
							R.dimen.font_smallest));
				}
				canvas.drawText(temp1, 0, temp1.length, left + 10, rowY, paint);
				paint.setTextSize(largeTextSize);

				double open = klinePacket.getOpenPrice();
				if (Tool.isZero(open)) {
					open = klinePacket.getPrevClosePrice();
				}

				paint.setTextAlign(Paint.Align.LEFT);
				paint.setColor(Color.WHITE);
				rowY += RECT_LINE_HEIGHT;

				canvas.drawText(klineTitle[1], left + 10, rowY, paint);
				temp2 = (QuoteSimpleInitPacket.getDecimalFormat(this.stock
						.getCodeInfo())).format(open).toCharArray();
				rowY += RECT_LINE_HEIGHT;

				paint.setColor(ColorUtils.colorForChangeValueAlt(
						(double) klinePacket.getOpenPrice(),
						(double) klinePacket.getClosePrice()));
				canvas.drawText(temp2, 0, temp2.length, right
						- paint.measureText(temp2, 0, temp2.length) - 3, rowY,
						paint);

				double highPrice = klinePacket.getMaxPrice();
				double lowPrice = klinePacket.getMinPrice();
				if (Tool.isZero(lowPrice)) {
					lowPrice = open;
				}
				if (Tool.isZero(highPrice)) {
					highPrice = open;
				}

				paint.setTextAlign(Paint.Align.LEFT);
				paint.setColor(Color.WHITE);
				rowY += RECT_LINE_HEIGHT;
				canvas.drawText(klineTitle[2], left + 10, rowY, paint);
				rowY += RECT_LINE_HEIGHT;
				temp3 = (QuoteSimpleInitPacket.getDecimalFormat(this.stock
						.getCodeInfo())).format(highPrice).toCharArray();
				float width = paint.measureText(temp3, 0, temp3.length);
				paint.setColor(ColorUtils.colorForChangeValueAlt(highPrice, pre));
				canvas.drawText(temp3, 0, temp3.length, right - width - 3, rowY,
						paint);

				paint.setTextAlign(Paint.Align.LEFT);
				paint.setColor(Color.WHITE);
				rowY += RECT_LINE_HEIGHT;
				canvas.drawText(klineTitle[3], left + 10, rowY, paint);
				rowY += RECT_LINE_HEIGHT;
				temp4 = (QuoteSimpleInitPacket.getDecimalFormat(this.stock
						.getCodeInfo())).format(lowPrice).toCharArray();

				width = paint.measureText(temp4, 0, temp4.length);
				paint.setColor(ColorUtils.colorForChangeValueAlt(lowPrice, pre));
				canvas.drawText(temp4, 0, temp4.length, right - width - 3, rowY,
						paint);

				paint.setTextAlign(Paint.Align.LEFT);
				paint.setColor(Color.WHITE);
				rowY += RECT_LINE_HEIGHT;
				canvas.drawText(klineTitle[4], left + 10, rowY, paint);

				float newPrice = klinePacket.getClosePrice() - klinePacket.getPrevClosePrice();
				temp5 = (QuoteSimpleInitPacket.getDecimalFormat(this.stock
						.getCodeInfo())).format(klinePacket.getClosePrice()).toCharArray();
				paint.setColor(ColorUtils.colorForChangeValueAlt(
						klinePacket.getClosePrice(),
						pre));
				rowY += RECT_LINE_HEIGHT;
				canvas.drawText(temp5, 0, temp5.length, right
						- paint.measureText(temp5, 0, temp5.length) - 3, rowY,
						paint);

				rowY += RECT_LINE_HEIGHT;
				temp5 = (QuoteSimpleInitPacket.getDecimalFormat(this.stock
						.getCodeInfo())).format(newPrice).toCharArray();
				canvas.drawText(temp5, 0, temp5.length, right
						- paint.measureText(temp5, 0, temp5.length) - 3, rowY,
						paint);

				String rate = getChangePercent(startIndex
						+ klineIndex - 1) > 0 ? "+" : "";
				rate += QuoteSimpleInitPacket.percentFormat
						.format(getChangePercent(startIndex + klineIndex
								- 1))
						+ "%";

				float widthRate = paint.measureText(rate);
				paint.setColor(ColorUtils.colorForChangeValueAlt(klinePacket.getPriceAt(
						startIndex + klineIndex - 1),
						pre));
				rowY += RECT_LINE_HEIGHT;
				canvas.drawText(rate, right - widthRate - 3, rowY, paint);

				paint.setTextAlign(Paint.Align.LEFT);
				paint.setColor(Color.WHITE);
				rowY += RECT_LINE_HEIGHT;
				canvas.drawText(klineTitle[6], left + 10, rowY, paint);

				String v = klinePacket.getTotalVolumeText();
				float Width1 = paint.measureText(v);
				paint.setColor(Color.WHITE);
				canvas.drawText(v, right - Width1 - 3, rowY
						+ RECT_LINE_HEIGHT, paint);

				if (handler != null) {
					handler.sendMessage(msg);
				}
			}

		}
	}
}
