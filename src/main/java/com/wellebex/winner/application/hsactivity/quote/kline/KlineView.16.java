package com.wellebex.winner.application.hsactivity.quote.kline;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateComponent;
import com.wellebex.winner.data.runtimeconfig.RuntimeConfig;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.search.StockKline;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.Tool;
import java.util.ArrayList;

/**
 * Draws the indicator panels under the K-line. Each panel has two sources, chosen by useLocalData:
 * figures computed from klineItems, or index data carried by klinePacket. Most packet getters read
 * the row at the cursor set by setIndex, so every draw moves that cursor.
 */
public class KlineView extends View implements ColligateComponent, IBSUpdateView {
	public static final String MIN_PRICE_KEY = "minPrice";
	public static final String KEY_MONEY_COLOR = "moneyColor";
	public static final String RANGE_KEY = "range";
	public static final String OPEN_PRICE_KEY = "openPrice";

	public static final int INVALID_VALUE = 9999;
	public static final int SENTINEL_9998 = 9998;
	public static final int INVALID_VALUE_CODE = 9997;
	public static final int SENTINEL_9996 = 9996;
	public static final int ERROR_VALUE = 9995;
	public static final int SENTINEL_9994 = 9994;
	public static final String PREV_SETTLEMENT_PRICE_KEY = "prevSettlementPrice";
	public static final int MODE_DEFAULT = 0;
	public static final int MODE_ALT1 = 1;
	public static final int MODE_ALT2 = 2;
	public static final short MAX_KLINE_COUNT = 1000;

	private QuoteKlinePacket klinePacket;

	float minPrice = 0.0F;
	private Stock stock;

	int startIndex = -1;// 绘图的起始位置额外多取一个值用来显示均线
	private int visibleCount;

	private int padding;
	private int textHeight;
	private float charWidth;
	private int bottomOffset;
	int barWidth = 5;
	public boolean labelOnLeft = true;
	// 为 true 时由本地 K 线数据计算指标
	boolean useLocalData = true;
	ArrayList<StockKline.Item> klineItems = new ArrayList<>();

	/**
	 * Returns the largest hold volume over start..end inclusive, skipping indices outside the
	 * packet, so an empty or fully out-of-range span yields 0. It moves the shared packet cursor,
	 * which is left on the last valid index read.
	 */
	private long getMaxHoldVolume(int start, int end) {
		long max = 0L;
		for (; start <= end; start++) {
			if (start >= 0 && start < klinePacket.getDataSize()) {
				klinePacket.setIndex(start);
				if (max < klinePacket.getHoldVolume()) {
					max = klinePacket.getHoldVolume();
				}
			}
		}
		return max;
	}

	/**
	 * Returns the smallest hold volume over start..end inclusive, or 0 when the packet is empty.
	 * start is clamped into 0..size-1 and seeds the minimum, so an end below the clamped start
	 * returns that single value. Like the max, it moves the packet cursor.
	 */
	private float getMinHoldVolume(int start, int end) {
		if (klinePacket.getDataSize() <= 0) {
			return 0.0F;
		}
		if (start < 0) {
			start = 0;
		}
		if (start >= klinePacket.getDataSize()) {
			start = klinePacket.getDataSize() - 1;
		}
		klinePacket.setIndex(start);
		float min = klinePacket.getHoldVolume();
		for (; start <= end && start < klinePacket.getDataSize(); start++) {
			klinePacket.setIndex(start);
			if (min > klinePacket.getHoldVolume()) {
				min = klinePacket.getHoldVolume();
			}
		}
		return min;
	}

	private void drawVolume(final int leftIn, final int topIn,
			final int rightIn, final int bottomIn, final Canvas canvas,
			final Paint paint) {
		int left = leftIn;
		int top = topIn;
		int right = rightIn;
		int bottom = bottomIn;

		if (useLocalData) {
			prepareLocalVolumeData();

			paint.setStyle(Paint.Style.FILL);
			final int focusIndex = getFocusIndex();
			final int endIndex = getEndIndex();

			// The cursor must sit on the focused bar before the header reads getVolume, so the VOL
			// figure matches the MA5 and MA10 figures shown next to it.
			if (klinePacket != null) {
				klinePacket.setIndex(focusIndex);
			}

			final RuntimeConfig runtimeConfig = WinnerApplication.getInstance()
					.getRuntimeConfig();
			final int[] param = { runtimeConfig.getIntValue("kline_index_volhs1"),
					runtimeConfig.getIntValue("kline_index_volhs2") };

			paint.setColor(ColorUtils.getPaletteColor(0));
			paint.setTextAlign(Paint.Align.LEFT);
			int yPos = top + (padding - textHeight) / 2;
			canvas.drawText(
					"VOL(" + param[0] + "," + param[1] + ")",
					left, yPos + textHeight * 2, paint);

			paint.setColor(ColorUtils.getPaletteColor(1));
			// Header columns are fixed at 9, 20 and 34 character widths from left.
			canvas.drawText("VOL:" + String.valueOf((int) (klinePacket.getVolume())),
					9 * charWidth + left, yPos + textHeight * 2, paint);
			String valueMA5 = String.valueOf((int) klinePacket.getVolIndex()
					.getMa5(focusIndex));
			paint.setColor(ColorUtils.getPaletteColor(0));
			canvas.drawText("MA5: " + valueMA5, 20 * charWidth + left, yPos
					+ textHeight * 2, paint);

			String valueMA10 = String.valueOf((int) klinePacket.getVolIndex()
					.getMa10(focusIndex));
			paint.setColor(ColorUtils.getPaletteColor(1));
			canvas.drawText("MA10: " + valueMA10, 34 * charWidth + left, yPos
					+ textHeight * 2, paint);
			paint.setColor(0xFF898989);
			paint.setStrokeWidth(0.5f);
			// Separator under the header, 5 px below the text baseline.
			canvas.drawLine(left, 5 + yPos + (2 * textHeight), right,
					5 + yPos + (2 * textHeight), paint);
			// bottom is used as a height measured from top, not as an absolute y, so this border
			// falls one pixel below the panel. It is drawn before the padding is applied.
			canvas.drawLine(left, top + bottom + 1, right, top + bottom + 1,
					paint);

			float volPrice = minPrice;

			// The MA lines are scaled to the combined MA5 and MA10 range over the visible span.
			// The scale labels below use the raw volume range instead.
			float maxNum = Math.max(klinePacket.getVolIndex().getMa10Max(startIndex,
					endIndex),
					klinePacket.getVolIndex().getMa5Max(startIndex, endIndex));

			float minNum = 0;
			minNum = Math.min(klinePacket.getVolIndex().getMa10Min(startIndex, endIndex),
					klinePacket.getVolIndex().getMa5Min(startIndex, endIndex));

			float range;
			float max = getVolumeMax(startIndex);
			float min = getVolumeMin(startIndex);
			// 绘制内部的表格

			top += padding;
			bottom -= padding;
			drawScale(left, top + bottomOffset, right, bottom
					- bottomOffset, canvas, paint, max, min, false);

			range = maxNum - minNum;

			float x1_MA5 = 0;

			float x1_MA10 = 0;
			for (int i = startIndex; i < visibleCount + startIndex
					&& i < klinePacket.getDataSize(); i++) {

				klinePacket.setIndex(i);
				// Centre of bar i. Each bar takes barWidth plus one pixel of gap. With barWidth 5
				// the step is 6 and the centre offset is 3, so the third visible bar sits at left
				// + 15.
				int x = left + (barWidth + 1) * (i - startIndex) + (barWidth + 1)
						/ 2 + 0;

				float ma5 = klinePacket.getVolIndex().getMa5(i);
				float ma10 = klinePacket.getVolIndex().getMa10(i);

				// 画出均线
				if (i != startIndex) {
					paint.setStrokeWidth(2);
					float y1;
					float y2;
					// A zero MA is treated as having no value, and a segment is drawn only when
					// both ends are non-zero.
					if (x1_MA5 != 0 && 0 != ma5) {
						// Maps a value into the padded plot height. With height 100, maxNum 200,
						// minNum 100 and ma5 150, y comes out 50 below top, plus bottomOffset.
						y1 = (int) ((bottom - bottomOffset) * (maxNum - x1_MA5) / range + top)
								+ bottomOffset;
						y2 = (int) (top + (bottom - bottomOffset) * (maxNum - ma5) / range)
								+ bottomOffset;

						paint.setColor(ColorUtils.getPaletteColor(0));
						canvas.drawLine(x - barWidth - 1, y1, x, y2, paint);
					}

					if (x1_MA10 != 0 && 0 != ma10) {
						y1 = (int) ((bottom - bottomOffset) * (maxNum - x1_MA10) / range + top)
								+ bottomOffset;
						y2 = (int) (top + (bottom - bottomOffset) * (maxNum - ma10) / range)
								+ bottomOffset;

						paint.setColor(ColorUtils.getPaletteColor(1));
						canvas.drawLine(x - barWidth - 1, y1, x, y2, paint);
					}

					x1_MA5 = ma5;
					x1_MA10 = ma10;
				} else {
					x1_MA5 = ma5;
					x1_MA10 = ma10;
				}

			}
		} else {
			preparePacketVolumeData();

			paint.setStyle(Paint.Style.FILL);
			final int focusIndex = getFocusIndex();
			final int endIndex = getEndIndex();

			if (klinePacket != null) {
				klinePacket.setIndex(focusIndex);
			}

			final RuntimeConfig runtimeConfig = WinnerApplication.getInstance()
					.getRuntimeConfig();
			final int[] param = { runtimeConfig.getIntValue("kline_index_volhs1"),
					runtimeConfig.getIntValue("kline_index_volhs2") };

			// In this branch the whole panel is skipped when the packet is missing or empty.
			if (klinePacket != null && klinePacket.getDataSize() > 0) {
				paint.setColor(ColorUtils.getPaletteColor(0));
				paint.setTextAlign(Paint.Align.LEFT);
				int yPos = top + (padding - textHeight) / 2;
				canvas.drawText(
						"VOL(" + param[0] + "," + param[1] + ")",
						left, yPos + textHeight * 2, paint);

				paint.setColor(ColorUtils.getPaletteColor(1));
				canvas.drawText("VOL:" + String.valueOf((int) (klinePacket.getVolume())),
						9 * charWidth + left, yPos + textHeight * 2, paint);
				String valueMA5 = String.valueOf((int) klinePacket.getVolIndex()
						.getMa5(focusIndex));
				paint.setColor(ColorUtils.getPaletteColor(0));
				canvas.drawText("MA5: " + valueMA5, 20 * charWidth + left, yPos
						+ textHeight * 2, paint);

				String valueMA10 = String.valueOf((int) klinePacket.getVolIndex()
						.getMa10(focusIndex));
				paint.setColor(ColorUtils.getPaletteColor(1));
				canvas.drawText("MA10: " + valueMA10, 34 * charWidth + left, yPos
						+ textHeight * 2, paint);
				paint.setColor(0xFF898989);
				paint.setStrokeWidth(0.5f);
				canvas.drawLine(left, 5 + yPos + (2 * textHeight), right,
						5 + yPos + (2 * textHeight), paint);
				canvas.drawLine(left, top + bottom + 1, right, top + bottom + 1,
						paint);

				float volPrice = minPrice;

				float maxNum = Math.max(klinePacket.getVolIndex().getMa10Max(startIndex,
						endIndex),
						klinePacket.getVolIndex().getMa5Max(startIndex, endIndex));

				float minNum = 0;
				minNum = Math.min(klinePacket.getVolIndex().getMa10Min(startIndex, endIndex),
						klinePacket.getVolIndex().getMa5Min(startIndex, endIndex));

				float range;
				float max = klinePacket.getMaxVolume(startIndex, endIndex);
				float min = klinePacket.getMinVolume(startIndex, endIndex);

				top += padding;
				bottom -= padding;
				// For futures, hold volume replaces traded volume as the bounds of the scale.
				if (Tool.isFuturesType(stock.getCodeType())) {
					max = getMaxHoldVolume(startIndex, endIndex);
					min = getMinHoldVolume(startIndex, endIndex);
				}
				// 绘制内部的表格
				drawScale(left, top + bottomOffset, right, bottom
						- bottomOffset, canvas, paint, max, min, false);

				range = maxNum - minNum;

				float x1_MA5 = 0;

				float x1_MA10 = 0;
				for (int i = startIndex; i < visibleCount + startIndex
						&& i < klinePacket.getDataSize(); i++) {

					klinePacket.setIndex(i);
					int x = left + (barWidth + 1) * (i - startIndex) + (barWidth + 1)
							/ 2 + 0;

					float ma5 = klinePacket.getVolIndex().getMa5(i);
					float ma10 = klinePacket.getVolIndex().getMa10(i);

					// 画出均线
					if (i != startIndex) {
						paint.setStrokeWidth(2);
						float y1;
						float y2;
						if (x1_MA5 != 0 && 0 != ma5) {
							y1 = (int) ((bottom - bottomOffset) * (maxNum - x1_MA5) / range + top)
									+ bottomOffset;
							y2 = (int) (top + (bottom - bottomOffset) * (maxNum - ma5) / range)
									+ bottomOffset;

							paint.setColor(ColorUtils.getPaletteColor(0));
							canvas.drawLine(x - barWidth - 1, y1, x, y2, paint);
						}

						if (x1_MA10 != 0 && 0 != ma10) {
							y1 = (int) ((bottom - bottomOffset) * (maxNum - x1_MA10) / range + top)
									+ bottomOffset;
							y2 = (int) (top + (bottom - bottomOffset) * (maxNum - ma10) / range)
									+ bottomOffset;

							paint.setColor(ColorUtils.getPaletteColor(1));
							canvas.drawLine(x - barWidth - 1, y1, x, y2, paint);
						}

						x1_MA5 = ma5;
						x1_MA10 = ma10;
					} else {
						x1_MA5 = ma5;
						x1_MA10 = ma10;
					}

				}
			}
		}

	}

	private void drawDmi(final int left, int top, final int right,
			int bottom, final Canvas canvas, final Paint paint) {
		int focusIndex = getFocusIndex();
		int endIndex = getEndIndex();

			if (useLocalData) {
				paint.setColor(ColorUtils.getPaletteFirstColor());
				paint.setTextAlign(Paint.Align.LEFT);
				int yPos = top + padding;
				RuntimeConfig runtimeConfig = WinnerApplication.getInstance()
						.getRuntimeConfig();
				int[] param = { runtimeConfig.getIntValue("kline_index_dmi1"),
						runtimeConfig.getIntValue("kline_index_dmi2") };
				// Parameters are set on the class before the indicator is built from klineItems.
				// The build runs on every draw, so current config values are used.
				Kline_53DMI.setParams(param);
				Kline_53DMI dmi = new Kline_53DMI(klineItems);

				final String title = "DMI(" + param[0] + "," + param[1] + ")";
				canvas.drawText(title, left, yPos - textHeight / 2, paint);
				paint.setColor(ColorUtils.getPaletteColor(0));
				// Each header entry starts one character after the end of the previous one. For a
				// 9-character title, PDI starts at 10 character widths. If the PDI text is also 9
				// characters, index becomes 19 and MDI starts at 20.
				int index = title.length();
				final String pdi = "PDI "
						+ QuoteSimpleInitPacket.DECIMAL_FORMAT.format(dmi.getPdi(focusIndex));
				canvas.drawText(pdi, charWidth * (index + 1) + left, yPos
						- textHeight / 2, paint);
				paint.setColor(ColorUtils.getPaletteColor(1));
				index = index + 1 + pdi.length();
				final String mdi = "MDI "
						+ QuoteSimpleInitPacket.DECIMAL_FORMAT.format(dmi.getMdi(focusIndex));
				canvas.drawText(mdi, charWidth * (index + 1) + left, yPos
						- textHeight / 2, paint);
				paint.setColor(ColorUtils.getPaletteColor(2));
				index = index + 1 + mdi.length();
				final String adx = "ADX "
						+ QuoteSimpleInitPacket.DECIMAL_FORMAT.format(dmi.getAdx(focusIndex));
				canvas.drawText(adx, charWidth * (index + 1) + left, yPos
						- textHeight / 2, paint);
				paint.setColor(ColorUtils.getPaletteColor(3));
				index = index + 1 + adx.length();
				final String adxr = "ADXR "
						+ QuoteSimpleInitPacket.DECIMAL_FORMAT.format(dmi.getAdxr(focusIndex));
				canvas.drawText(adxr, charWidth * (index + 1) + left, yPos
						- textHeight / 2, paint);

				float maxValue = dmi.getMax(startIndex, endIndex);

				float minValue = dmi.getMin(startIndex, endIndex);

				paint.setColor(ColorUtils.getHintTextColor());
				// The max and min labels are drawn before the padding is applied, at the top and
				// bottom of the unpadded panel.
				if (labelOnLeft) {
					canvas.drawText(QuoteSimpleInitPacket.DECIMAL_FORMAT
							.format(maxValue), left, yPos + textHeight, paint);// 最大值
				} else {
					// RIGHT alignment stays set on the paint, so the min label in the matching
					// branch below is also right-aligned. Both labels end 2 px left of the panel
					// edge.
					paint.setTextAlign(Paint.Align.RIGHT);
					canvas.drawText(QuoteSimpleInitPacket.DECIMAL_FORMAT
							.format(maxValue), left - 2, yPos
							+ textHeight, paint);// 最大值
				}
				if (labelOnLeft) {

					canvas
							.drawText(QuoteSimpleInitPacket.DECIMAL_FORMAT
									.format(minValue), left, top
									+ bottom, paint);// 最小值
				} else {
					canvas
							.drawText(QuoteSimpleInitPacket.DECIMAL_FORMAT
									.format(minValue), left - 2, top
									+ bottom, paint);// 最小值
				}
				// After this, bottom is the padded height used as the full span of the y mapping.
				top = top + padding;
				bottom = bottom - padding;

				float maxNum = maxValue;
				float minNum = minValue;
				float range;

				range = maxNum - minNum;

				float prev_1 = 0;
				float prev_2 = 0;
				float prev_3 = 0;
				float prev_4 = 0;
				// Bounded by klineItems rather than the packet, because the local indicator is
				// built from those items.
				for (int i = startIndex; i < visibleCount + startIndex
						&& i < klineItems.size(); i++) {
					final int x = (barWidth + 1) * (i - startIndex) + left
							+ (barWidth + 1) / 2;
					float pdiValue = (float) dmi.getPdi(i);
					float mdiValue = (float) dmi.getMdi(i);
					float adxValue = (float) dmi.getAdx(i);
					float adxrValue = (float) dmi.getAdxr(i);

					// 画出均线
					if (i != startIndex) {// 去除第一个

						paint.setStrokeWidth(2);
						paint.setColor(ColorUtils.getPaletteColor(0));
						// y = top + (max - value) * height / range. With max 60, min 10, height
						// 100 and a value of 35, y is top + 50.
						int y1 = (int) (top + (maxValue - prev_1) * bottom
								/ range);
						int y2 = (int) (top + (maxValue - pdiValue) * bottom
								/ range);

						canvas.drawLine(x - barWidth - 1,
								y1, x, y2, paint);
						paint.setColor(ColorUtils.getPaletteColor(1));
						y1 = (int) (top + (maxValue - prev_2) * bottom
								/ range);
						y2 = (int) (top + (maxValue - mdiValue) * bottom
								/ range);
						canvas.drawLine(x - barWidth - 1,
								y1, x, y2, paint);
						paint.setColor(ColorUtils.getPaletteColor(2));
						y1 = (int) (top + (maxValue - prev_3) * bottom
								/ range);
						y2 = (int) (top + (maxValue - adxValue) * bottom
								/ range);
						canvas.drawLine(x - barWidth - 1,
								y1, x, y2, paint);
						paint.setColor(ColorUtils.getPaletteColor(3));
						y1 = (int) (top + (maxValue - prev_4) * bottom
								/ range);
						y2 = (int) (top + (maxValue - adxrValue) * bottom
								/ range);
						canvas.drawLine(x - barWidth - 1,
								y1, x, y2, paint);

						prev_1 = pdiValue;
						prev_2 = mdiValue;
						prev_3 = adxValue;
						prev_4 = adxrValue;
					} else {
						prev_1 = pdiValue;
						prev_2 = mdiValue;
						prev_3 = adxValue;
						prev_4 = adxrValue;
					}

				}
			} else {
				// The cursor is placed on the focused bar before the header values are read from
				// the packet.
				klinePacket.setIndex(focusIndex);
				paint.setColor(ColorUtils.getPaletteColor(0));
				paint.setTextAlign(Paint.Align.LEFT);
				int yPos = top + padding;
				RuntimeConfig runtimeConfig = WinnerApplication.getInstance()
						.getRuntimeConfig();
				int[] param = { runtimeConfig.getIntValue("kline_index_dmi1"),
						runtimeConfig.getIntValue("kline_index_dmi2") };

				final String title = "DMI(" + param[0] + "," + param[1] + ")";
				canvas.drawText(title, left, yPos - textHeight / 2, paint);
				paint.setColor(ColorUtils.getPaletteColor(0));
				int index = title.length();
				final String pdi = "PDI "
						+ QuoteSimpleInitPacket.DECIMAL_FORMAT.format(klinePacket.getDmiIndex().getPdi(focusIndex));
				canvas.drawText(pdi, charWidth * (index + 1) + left, yPos
						- textHeight / 2, paint);
				paint.setColor(ColorUtils.getPaletteColor(1));
				index = index + 1 + pdi.length();
				final String mdi = "MDI "
						+ QuoteSimpleInitPacket.DECIMAL_FORMAT.format(klinePacket.getDmiIndex().getMdi(focusIndex));
				canvas.drawText(mdi, charWidth * (index + 1) + left, yPos
						- textHeight / 2, paint);
				paint.setColor(ColorUtils.getPaletteColor(2));
				index = index + 1 + mdi.length();
				final String adx = "ADX "
						+ QuoteSimpleInitPacket.DECIMAL_FORMAT.format(klinePacket.getDmiIndex().getAdx(focusIndex));
				canvas.drawText(adx, charWidth * (index + 1) + left, yPos
						- textHeight / 2, paint);
				paint.setColor(ColorUtils.getPaletteColor(3));
				index = index + 1 + adx.length();
				final String adxr = "ADXR "
						+ QuoteSimpleInitPacket.DECIMAL_FORMAT.format(klinePacket.getDmiIndex().getAdxr(focusIndex));
				canvas.drawText(adxr, charWidth * (index + 1) + left, yPos
						- textHeight / 2, paint);

				float maxValue = klinePacket.getDmiIndex().getMax(startIndex,
						endIndex);

				float minValue = klinePacket.getDmiIndex().getMin(startIndex,
						endIndex);

				float maxNum = maxValue;
				float minNum = minValue;
				float range;

				// This branch draws the labels in white, while the local branch uses the hint text
				// color.
				paint.setColor(Color.WHITE);
				if (labelOnLeft) {
					canvas.drawText(QuoteSimpleInitPacket.DECIMAL_FORMAT
							.format(maxValue), left, yPos + textHeight, paint);// 最大值
				} else {
					paint.setTextAlign(Paint.Align.RIGHT);
					canvas.drawText(QuoteSimpleInitPacket.DECIMAL_FORMAT
							.format(maxValue), left - 2, yPos
							+ textHeight, paint);// 最大值
				}
				if (labelOnLeft) {

					canvas
							.drawText(QuoteSimpleInitPacket.DECIMAL_FORMAT
									.format(minValue), left, top
									+ bottom, paint);// 最小值
				} else {
					canvas
							.drawText(QuoteSimpleInitPacket.DECIMAL_FORMAT
									.format(minValue), left - 2, top
									+ bottom, paint);// 最小值
				}
				top = top + padding;
				bottom = bottom - padding;

				range = maxNum - minNum;

				float prev_1 = 0;
				float prev_2 = 0;
				float prev_3 = 0;
				float prev_4 = 0;
				// Bounded by the packet size, and the cursor follows i as each row is read.
				for (int i = startIndex; i < visibleCount + startIndex
						&& i < klinePacket.getDataSize(); i++) {
					klinePacket.setIndex(i);
					final int x = (barWidth + 1) * (i - startIndex) + left
							+ (barWidth + 1) / 2;
					float pdiValue = klinePacket.getDmiIndex().getPdi(i);
					float mdiValue = klinePacket.getDmiIndex().getMdi(i);
					float adxValue = klinePacket.getDmiIndex().getAdx(i);
					float adxrValue = klinePacket.getDmiIndex().getAdxr(i);

					// 画出均线

					if (i != startIndex) {// 去除第一个

						paint.setStrokeWidth(2);
						paint.setColor(ColorUtils.getPaletteColor(0));
						int y1 = (int) (top + (maxValue - prev_1) * bottom
								/ range);
						int y2 = (int) (top + (maxValue - pdiValue) * bottom
								/ range);

						canvas.drawLine(x - barWidth - 1,
								y1, x, y2, paint);
						paint.setColor(ColorUtils.getPaletteColor(1));
						y1 = (int) (top + (maxValue - prev_2) * bottom
								/ range);
						y2 = (int) (top + (maxValue - mdiValue) * bottom
								/ range);
						canvas.drawLine(x - barWidth - 1,
								y1, x, y2, paint);
						paint.setColor(ColorUtils.getPaletteColor(2));
						y1 = (int) (top + (maxValue - prev_3) * bottom
								/ range);
						y2 = (int) (top + (maxValue - adxValue) * bottom
								/ range);
						canvas.drawLine(x - barWidth - 1,
								y1, x, y2, paint);
						paint.setColor(ColorUtils.getPaletteColor(3));
						y1 = (int) (top + (maxValue - prev_4) * bottom
								/ range);
						y2 = (int) (top + (maxValue - adxrValue) * bottom
								/ range);
						canvas.drawLine(x - barWidth - 1,
								y1, x, y2, paint);

						prev_1 = pdiValue;
						prev_2 = mdiValue;
						prev_3 = adxValue;
						prev_4 = adxrValue;
					} else {
						prev_1 = pdiValue;
						prev_2 = mdiValue;
						prev_3 = adxValue;
						prev_4 = adxrValue;
					}
				}
			}

	}
}
