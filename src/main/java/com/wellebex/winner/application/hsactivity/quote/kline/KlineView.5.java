package com.wellebex.winner.application.hsactivity.quote.kline;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateComponent;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.MyStockDetialActivity;
import com.wellebex.winner.data.runtimeconfig.RuntimeConfig;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.search.StockKline;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.NumberUtil;
import com.wellebex.winner.tools.Tool;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KlineView extends View implements ColligateComponent,
		IBSUpdateView {

	public static final int INVALID_VALUE = 9999;
	public static final int SENTINEL_B = 9998;
	public static final int SENTINEL_D = 9996;
	public static final int SENTINEL_F = 9994;

	public static final String RANGE_KEY = "range";
	public static final String OPEN_PRICE_KEY = "openPrice";

	public boolean labelOnLeft = true;
	private boolean axisOnLeft = false; // 坐标标签是否画在左侧
	/**
	 * 标签不在左侧时绘图区域的水平偏移量
	 */
	private int leftOffset = 0;

	private int visibleCount;// 默认一屏显示的个数

	/**
	 * K线数据包
	 */
	private QuoteKlinePacket klinePacket;

	private int chartTop;
	private float barSpacing;
	private float chartWidth;

	public static final int LINE_COUNT = 3;

	private Bitmap cacheBitmap;

	private float highlightPrice1 = 0;
	private String highlightLabel1 = "";
	private float highlightPrice2 = 0;
	private String highlightLabel2 = "";

	private Stock stock;
	private int textHeight;

	String cursorTime = "";

	boolean useLocalData = true;
	ArrayList<StockKline.Item> klineItems = new ArrayList<StockKline.Item>();

	/**
	 * 使用Float的ma的数据
	 */
	private HashMap<Integer, ArrayList<Float>> maDataFloat = new HashMap<Integer, ArrayList<Float>>();

	int barWidth = 5; // k线实体的宽度

	int startIndex = -1; // 起始显示的下标，-1表示按数据末尾自动计算

	private int textSize = 14;

	float maxPrice = 0.0f;
	float minPrice = 0.0f;

	/**
	 * 
	 * @param tag
	 *            均线数据的键
	 * @param from
	 *            起始位置，<0时从0开始
	 * @param to
	 *            结束位置(不包括)
	 */
	private float findMaxValue(int tag, int from, int to) {
		// Returns 0 when there is no series for the tag or it is empty. If no valid value falls in
		// the range, the starting value Float.MIN_VALUE is returned.
		List<Float> ma = maDataFloat.get(tag);
		if (maDataFloat == null || ma == null || ma.size() == 0) {
			return 0;
		}
		float max = Float.MIN_VALUE;

		// A negative start is treated as 0. findMinValue does not do this, so its callers must
		// pass from >= 0.
		if (from < 0) {
			from = 0;
		}
		List<Float> subList;
		if (from < to) {
			if (ma.size() >= to) {
				subList = ma.subList(from, to);
			} else if (ma.size() - 1 > from) {
				subList = ma.subList(from, ma.size() - 1);
			} else {
				subList = new ArrayList<Float>();
			}

		} else {
			subList = new ArrayList<Float>();
		}

		for (int i = 0; i < subList.size(); i++) {
			float val = subList.get(i);
			// Entries that Tool.isInvalidNumber rejects are skipped, so they never become the
			// maximum.
			if (Tool.isInvalidNumber(val)) {
				continue;
			}
			if (max < val) {
				max = val;
			}
		}
		return max;
	}

	/**
	 * Mirror of findMaxValue. It returns 0 for a missing or empty series, and Float.MAX_VALUE when
	 * no valid value falls in the range.
	 */
	private float findMinValue(int tag, int from, int to) {
		List<Float> ma = maDataFloat.get(tag);
		if (maDataFloat == null || ma == null || ma.size() == 0) {
			return 0;
		}
		float min = Float.MAX_VALUE;

		List<Float> subList;
		if (from < to) {
			if (ma.size() >= to) {
				subList = ma.subList(from, to);
			} else if (ma.size() - 1 > from) {
				subList = ma.subList(from, ma.size() - 1);
			} else {
				subList = new ArrayList<Float>();
			}
		} else {
			subList = new ArrayList<Float>();
		}
		for (int i = 0; i < subList.size(); i++) {
			float val = subList.get(i);
			if (Tool.isInvalidNumber(val)) {
				continue;
			}
			if (min > val) {
				min = val;
			}
		}
		return min;
	}

	private Bitmap getRedpointBitmap() {
		// Decoded once on first use and reused on later draws.
		if (cacheBitmap == null) {
			cacheBitmap = BitmapFactory.decodeResource(getResources(),
					com.wellebex.winner.R.drawable.graypoint);
		}
		return cacheBitmap;
	}

	private void drawLine(float startX, float startY, float stopX, float stopY,
			Path path, Paint paint, Canvas canvas) {
		paint.setColor(ColorUtils.getChartLineColor());
		canvas.drawLine(startX, startY, stopX, stopY, paint);

	}

	/**
	 * Draws the dashed grid, the candles or MA lines, the price labels and the holding-cost lines.
	 * It also caches the final chart geometry in barSpacing, chartWidth and chartTop for other
	 * members to read.
	 */
	private void drawPriceAxis(int left, int top, int width, int height,
			Canvas canvas, Paint paint) {
		// With labels not on the left, the plot area moves right by leftOffset and narrows by the
		// same amount.
		if (labelOnLeft == false) {
			width -= leftOffset;
			left += leftOffset;
		}
		barSpacing = left;
		chartWidth = width;
		// chartTop keeps the top before the 4px padding below is added.
		chartTop = top;
		top += 4;
		// Shrinks by only 2px per draw, so an oversized bar narrows over several redraws. For
		// example, width 300 gives a limit of 20, and barWidth 24 becomes 22.
		if (barWidth > width / 15) {
			barWidth -= 2;
		}

		paint.setColor(0xffd0d0d2);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1.0f);
		paint.setAntiAlias(false);
		// 对于虚框，进行配置。
		paint.setPathEffect(new DashPathEffect(new float[] { 5.0f, 2.0f }, 1.0f));

		Path path = new Path();
		float startX = left;
		float stopY = top + height;
		float startY = top;
		float stopX = (left + width) - 1;
		drawLine(startX, startY, stopX, startY, path, paint, canvas);
		drawLine(startX, stopY, stopX, stopY, path, paint, canvas);

		if (axisOnLeft) {
			drawLine(startX, startY, startX, stopY, path, paint, canvas);
			drawLine(stopX, startY, stopX, stopY, path, paint, canvas);
		}

		// Two inner lines split the height into thirds. With height 300 they fall at top+100 and
		// top+200.
		for (int i = 1; i < 3; i++) {
			float top1 = (top + ((float) height * i / 3));
			drawLine(startX, top1, left + width, top1, path, paint, canvas);
		}

		drawLine(startX, startY, startX, stopY, path, paint, canvas);
		drawLine(stopX, startY, stopX, stopY, path, paint, canvas);

		if (useLocalData) {
			markQuoteReady();
			// -1 means "show the tail". For example, 120 items with visibleCount 50 give
			// startIndex 70, and fewer items than visibleCount give 0.
			if (-1 == startIndex) {
				if (klineItems.size() - visibleCount > 0) {
					startIndex = klineItems.size() - visibleCount;
				} else {
					startIndex = 0;
				}
			}

			float tmpMax = get53MaxPrice();
			float tmpMin = get53MinPrice();
			// In this branch the range only widens and is never reset, so it keeps earlier
			// extremes across redraws. The packet branch resets it on every draw.
			if (maxPrice < tmpMax) {
				maxPrice = tmpMax;
			}
			if (minPrice > tmpMin) {
				minPrice = tmpMin;
			}

			WinnerApplication.getInstance().getRuntimeConfig();

			// 防止两个点以上的值都一样的特殊情况
			if (maxPrice == minPrice) {
				minPrice -= 0.01;
			}

			drawCandles(left, top, width, height, canvas, paint, maxPrice,
					minPrice);

			paint.setStrokeWidth(1.5f);
			paint.setAntiAlias(true);
			paint.setStrokeWidth(0);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.WHITE);
			paint.setTextAlign(Paint.Align.RIGHT);
			paint.setAntiAlias(true);

			// Prices are formatted with the stock's own formatter and parsed back, so the axis
			// labels use the displayed precision. The decimal count is taken from maxStr.
			String maxStr = QuoteSimpleInitPacket.a(
					stock.getCodeInfo()).format(maxPrice);
			String minStr = QuoteSimpleInitPacket.a(
					stock.getCodeInfo()).format(minPrice / 1.0f);
			float maxFloat = Tool.toFloat(maxStr, 0);
			float minFloat = Tool.toFloat(minStr, 0);
			float heightValue = maxFloat - minFloat;
			// The middle labels sit at the thirds of the range. For example, max 12.00 and min
			// 9.00 give 11.00 and 10.00.
			float flag1 = maxFloat - (heightValue / 3);
			float flag2 = maxFloat - (heightValue * 2 / 3);
			int count = NumberUtil.countDecimalPlaces(maxStr);

			paint.setColor(ColorUtils.getUpColorSoft());
			int fontLeft;
			if (axisOnLeft) {
				fontLeft = left - 0;
				paint.setTextSize(getAxisTextSize(maxStr, minStr));
			} else {
				paint.setTextSize(getAxisTextSize(maxStr, minStr));
				// Text is right-aligned, so this x is the right edge. The widest label then starts
				// about 7px inside the left edge.
				fontLeft = left + (int) paint.measureText(maxStr) + 7;
			}
			canvas.drawText("" + NumberUtil.formatDecimal(maxFloat, count),
					fontLeft, top + textHeight, paint);
			canvas.drawText("" + NumberUtil.formatDecimal(flag1, count),
					fontLeft, top + (height / 3) + textHeight, paint);
			canvas.drawText("" + NumberUtil.formatDecimal(flag2, count),
					fontLeft, top + (height * 2 / 3) + textHeight, paint);
			// The bottom label is lifted by textHeight + 10 so it stays above the bottom grid
			// line.
			canvas.drawText("" + NumberUtil.formatDecimal(minFloat, count),
					fontLeft, top + height - textHeight - 10, paint);
			paint.setTextSize(textSize);
			// 画持仓成本线

			if (highlightPrice1 > 0 && highlightPrice1 > minPrice
					&& highlightPrice1 < maxPrice && highlightPrice2 > 0
					&& highlightPrice2 > minPrice && highlightPrice2 < maxPrice
					&& MyStockDetialActivity.upDownFlush) {
				float price1 = clampValue(height, highlightPrice1, maxPrice,
						minPrice);
				float price2 = clampValue(height, highlightPrice2, maxPrice,
						minPrice);
				float yy1 = 10 + price1;
				float yy2 = price2;
				// mHeight is the vertical room one label needs.
				float mHeight = 15 + textHeight; // 15是偏移量
				float offY1 = 0, offY2 = 0;

				// A label that would run past the bottom is moved up by one label height.
				if (yy1 + mHeight > height) {
					offY1 = -mHeight;
				}
				if (yy2 + mHeight > height) {
					offY2 = -mHeight;
				}

				float offHight = yy1 - yy2;
				// The labels are far enough apart, and only bottom-edge shifts are reconciled
				// here.
				if (Math.abs(offHight) >= mHeight) { // 2个标签之间的距离不小于标签的高度
					if (Math.abs(offHight) + offY1 * 2 < 0) {
						offY2 = -mHeight;
					}
					if (Math.abs(offHight) + offY2 * 2 < 0) {
						offY1 = -mHeight;
					}
				} else {
					// The labels are too close. Near the top, one is pushed by its text width plus
					// 10; otherwise the upper one is moved up.
					if (yy1 < mHeight || yy2 < mHeight) {
						// 表明超出左上角
						if (yy1 <= yy2) {
							offY2 = -(paint.measureText(highlightLabel2) + 10);
						} else {
							offY1 = -(paint.measureText(highlightLabel1) + 10);
						}
					} else {
						if (yy1 <= yy2) {
							offY1 = -mHeight;
						} else {
							offY2 = -mHeight;
						}
					}
				}

				drawHoldingLabel(paint, yy1, canvas, left, top, 0, offY1,
						width, highlightLabel1);
				drawHoldingLabel(paint, yy2, canvas, left, top, 0, offY2,
						width, highlightLabel2);
			} else {
				// With upDownFlush off, no cost lines are drawn. The method ends here anyway.
				if (!MyStockDetialActivity.upDownFlush) {
					return;
				}
				if (highlightPrice1 > 0 && highlightPrice1 > minPrice
						&& highlightPrice1 < maxPrice) {
					drawHoldingLine(paint, height, highlightPrice1, canvas,
							left, top, width, highlightLabel1, maxPrice,
							minPrice);
				}

				if (highlightPrice2 > 0 && highlightPrice2 > minPrice
						&& highlightPrice2 < maxPrice) {
					drawHoldingLine(paint, height, highlightPrice2, canvas,
							left, top, width, highlightLabel2, maxPrice,
							minPrice);
				}
			}
		} else {

			markQuoteReady();
			if (-1 == startIndex) {
				if (klinePacket.getDataSize() - visibleCount > 0) {
					startIndex = klinePacket.getDataSize() - visibleCount;
				} else {
					startIndex = 0;
				}
			}

			int toIndex = getEndIndex();
			maxPrice = 0.0f;
			minPrice = 0.0f;

			// Unlike the local branch, the range is recomputed from the visible window on every
			// draw.
			maxPrice = (float) klinePacket.c(startIndex, toIndex);
			minPrice = (float) klinePacket.d(startIndex, toIndex);

			RuntimeConfig config = WinnerApplication.getInstance().getRuntimeConfig();

			// 防止两个点以上的值都一样的特殊情况
			if (maxPrice == minPrice) {
				minPrice -= 0.01;
			}

			paint.setStrokeWidth(1.5f);
			paint.setAntiAlias(true);

			// Moving-average lines are drawn only when cursorTime is exactly "MA".
			if ("MA".equals(cursorTime)) {
				float preYesterday1 = 0, preYesterday2 = 0, preYesterday3 = 0, preYesterday4 = 0, preYesterday5 = 0, preYesterday6 = 0, preYesterday7 = 0, preYesterday8 = 0;
				// The eight periods come from runtime config keys kline_set_ma1 through
				// kline_set_ma8.
				int[] ma = new int[] { config.getIntValue("kline_set_ma1"),
						config.getIntValue("kline_set_ma2"),
						config.getIntValue("kline_set_ma3"),
						config.getIntValue("kline_set_ma4"),
						config.getIntValue("kline_set_ma5"),
						config.getIntValue("kline_set_ma6"),
						config.getIntValue("kline_set_ma7"),
						config.getIntValue("kline_set_ma8"), };

				// 画ma均线图表
				for (int i = startIndex; i < visibleCount + startIndex
						&& i < klinePacket.getDataSize(); i++) {
					klinePacket.d(i);
					// x is the centre of the bar slot. For example, barWidth 5 and the third
					// visible bar (offset 2) give left + 12 + 3 = left + 15.
					int k_x = left + (barWidth + 1) * (i - startIndex)
							+ (barWidth + 1) / 2;

					float ma_yesterday_1 = klinePacket.k(ma[0]);
					float ma_yesterday_2 = klinePacket.k(ma[1]);
					float ma_yesterday_3 = klinePacket.k(ma[2]);
					float ma_yesterday_4 = klinePacket.k(ma[3]);
					float ma_yesterday_5 = klinePacket.k(ma[4]);
					float ma_yesterday_6 = klinePacket.k(ma[5]);
					float ma_yesterday_7 = klinePacket.k(ma[6]);
					float ma_yesterday_8 = klinePacket.k(ma[7]);

					// The first visible index only seeds the previous values. Segments start from
					// the second bar.
					if (i == startIndex) {
						preYesterday1 = ma_yesterday_1;
						preYesterday2 = ma_yesterday_2;
						preYesterday3 = ma_yesterday_3;

						preYesterday4 = ma_yesterday_4;
						preYesterday5 = ma_yesterday_5;
						preYesterday6 = ma_yesterday_6;
						preYesterday7 = ma_yesterday_7;
						preYesterday8 = ma_yesterday_8;
					} else {
						paint.setStrokeWidth(2.0f);

						// A zero value at either end means there is nothing to draw, so the
						// segment is skipped. The y mapping is top + (max - v) * height / (max -
						// min); for example, max 12, min 9, height 300 and v 10.5 give top + 150.
						if (0 != preYesterday1 && 0 != ma_yesterday_1) {
							paint.setColor(ColorUtils.getMaColor(0));
							// Each segment runs from the previous bar's centre, one slot (barWidth
							// + 1) to the left, to this bar's centre.
							canvas.drawLine(k_x - barWidth - 1,
									(int) (top + (maxPrice - preYesterday1)
											* height / (maxPrice - minPrice)),
									k_x,
									(int) (top + (maxPrice - ma_yesterday_1)
											* height / (maxPrice - minPrice)),
									paint);
						}

						if (0 != preYesterday2 && 0 != ma_yesterday_2) {
							paint.setColor(ColorUtils.getMaColor(1));
							canvas.drawLine(k_x - barWidth - 1,
									(int) (top + (maxPrice - preYesterday2)
											* height / (maxPrice - minPrice)),
									k_x,
									(int) (top + (maxPrice - ma_yesterday_2)
											* height / (maxPrice - minPrice)),
									paint);
						}

						if (0 != preYesterday3 && 0 != ma_yesterday_3) {
							paint.setColor(ColorUtils.getMaColor(2));
							canvas.drawLine(k_x - barWidth - 1,
									(int) (top + (maxPrice - preYesterday3)
											* height / (maxPrice - minPrice)),
									k_x,
									(int) (top + (maxPrice - ma_yesterday_3)
											* height / (maxPrice - minPrice)),
									paint);
						}

						// MA4 through MA8 are drawn only when their configured period is positive.
						// Otherwise the previous value is carried forward unchanged.
						if (config.getIntValue("kline_set_ma4") > 0) {

							if (0 != preYesterday4 && 0 != ma_yesterday_4) {
								paint.setColor(ColorUtils.getMaColor(3));
								canvas.drawLine(
										k_x - barWidth - 1,
										(int) (top + (maxPrice - preYesterday4)
												* height / (maxPrice - minPrice)),
										k_x,
										(int) (top + (maxPrice - ma_yesterday_4)
												* height / (maxPrice - minPrice)),
										paint);
							}
						} else {
							ma_yesterday_4 = preYesterday4;
						}

						if (config.getIntValue("kline_set_ma5") > 0) {
							ma_yesterday_5 = klinePacket.k(ma[4]);
							if (0 != preYesterday5 && 0 != ma_yesterday_5) {
								paint.setColor(ColorUtils.getMaColor(4));
								canvas.drawLine(
										k_x - barWidth - 1,
										(int) (top + (maxPrice - preYesterday5)
												* height / (maxPrice - minPrice)),
										k_x,
										(int) (top + (maxPrice - ma_yesterday_5)
												* height / (maxPrice - minPrice)),
										paint);
							}
						} else {
							ma_yesterday_5 = preYesterday5;
						}

						if (config.getIntValue("kline_set_ma6") > 0) {
							ma_yesterday_6 = klinePacket.k(ma[5]);
							if (0 != preYesterday6 && 0 != ma_yesterday_6) {
								paint.setColor(ColorUtils.getMaColor(5));
								canvas.drawLine(
										k_x - barWidth - 1,
										(int) (top + (maxPrice - preYesterday6)
												* height / (maxPrice - minPrice)),
										k_x,
										(int) (top + (maxPrice - ma_yesterday_6)
												* height / (maxPrice - minPrice)),
										paint);
							}
						} else {
							ma_yesterday_6 = preYesterday6;
						}

						if (config.getIntValue("kline_set_ma7") > 0) {
							ma_yesterday_7 = klinePacket.k(ma[6]);
							if (0 != preYesterday7 && 0 != ma_yesterday_7) {
								paint.setColor(ColorUtils.getMaColor(6));
								canvas.drawLine(
										k_x - barWidth - 1,
										(int) (top + (maxPrice - preYesterday7)
												* height / (maxPrice - minPrice)),
										k_x,
										(int) (top + (maxPrice - ma_yesterday_7)
												* height / (maxPrice - minPrice)),
										paint);
							}
						} else {
							ma_yesterday_7 = preYesterday7;
						}

						if (config.getIntValue("kline_set_ma8") > 0) {
							ma_yesterday_8 = klinePacket.k(ma[7]);
							if (0 != preYesterday8 && 0 != ma_yesterday_8) {
								paint.setColor(ColorUtils.getMaColor(7));
								canvas.drawLine(
										k_x - barWidth - 1,
										(int) (top + (maxPrice - preYesterday8)
												* height / (maxPrice - minPrice)),
										k_x,
										(int) (top + (maxPrice - ma_yesterday_8)
												* height / (maxPrice - minPrice)),
										paint);
							}
							// preYesterday8 changes only while MA8 is enabled. The other lines
							// update after every bar.
							preYesterday8 = ma_yesterday_8;
						}
						preYesterday7 = ma_yesterday_7;
						preYesterday6 = ma_yesterday_6;
						preYesterday5 = ma_yesterday_5;
						preYesterday4 = ma_yesterday_4;
					}

					preYesterday3 = ma_yesterday_3;
					preYesterday2 = ma_yesterday_2;
					preYesterday1 = ma_yesterday_1;
				}
			}
			paint.setStrokeWidth(0);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.WHITE);
			paint.setTextAlign(Paint.Align.RIGHT);
			paint.setAntiAlias(true);

			String maxStr = QuoteSimpleInitPacket.a(
					stock.getCodeInfo()).format(maxPrice);
			String minStr = QuoteSimpleInitPacket.a(
					stock.getCodeInfo()).format(minPrice / 1.0f);
			float maxFloat = Tool.toFloat(maxStr, 0);
			float minFloat = Tool.toFloat(minStr, 0);
			float heightValue = maxFloat - minFloat;
			float flag1 = maxFloat - (heightValue / 3);
			float flag2 = maxFloat - (heightValue * 2 / 3);
			int count = NumberUtil.countDecimalPlaces(maxStr);

			paint.setColor(0xffeb3349);
			int fontLeft;
			if (axisOnLeft) {
				fontLeft = left - 0;
				paint.setTextSize(getAxisTextSize(maxStr, minStr));
			} else {
				paint.setTextSize(getAxisTextSize(maxStr, minStr));
				fontLeft = left + (int) paint.measureText(maxStr) + 7;
			}
			canvas.drawText("" + NumberUtil.formatDecimal(maxFloat, count),
					fontLeft, top + textHeight, paint);
			canvas.drawText("" + NumberUtil.formatDecimal(flag1, count),
					fontLeft, top + (height / 3) + textHeight, paint);
			canvas.drawText("" + NumberUtil.formatDecimal(flag2, count),
					fontLeft, top + (height * 2 / 3) + textHeight, paint);
			canvas.drawText("" + NumberUtil.formatDecimal(minFloat, count),
					fontLeft, top + height - textHeight - 10, paint);
			paint.setTextSize(textSize);
			// 画持仓成本线

			if (highlightPrice1 > 0 && highlightPrice1 > minPrice
					&& highlightPrice1 < maxPrice && highlightPrice2 > 0
					&& highlightPrice2 > minPrice && highlightPrice2 < maxPrice
					&& MyStockDetialActivity.upDownFlush) {
				float price1 = clampValue(height, highlightPrice1, maxPrice,
						minPrice);
				float price2 = clampValue(height, highlightPrice2, maxPrice,
						minPrice);
				float yy1 = 10 + price1;
				float yy2 = price2;
				float mHeight = 15 + textHeight; // 15是偏移量
				float offY1 = 0, offY2 = 0;

				if (yy1 + mHeight > height) {
					offY1 = -mHeight;
				}
				if (yy2 + mHeight > height) {
					offY2 = -mHeight;
				}

				float offHight = yy1 - yy2;
				if (Math.abs(offHight) >= mHeight) { // 2个标签之间的距离不小于标签的高度
					if (Math.abs(offHight) + offY1 * 2 < 0) {
						offY2 = -mHeight;
					}
					if (Math.abs(offHight) + offY2 * 2 < 0) {
						offY1 = -mHeight;
					}
				} else {
					if (yy1 < mHeight || yy2 < mHeight) {
						// 表明超出左上角
						if (yy1 <= yy2) {
							offY2 = -(paint.measureText(highlightLabel2) + 10);
						} else {
							offY1 = -(paint.measureText(highlightLabel1) + 10);
						}
					} else {
						if (yy1 <= yy2) {
							offY1 = -mHeight;
						} else {
							offY2 = -mHeight;
						}
					}
				}

				drawHoldingLabel(paint, yy1, canvas, left, top, 0, offY1,
						width, highlightLabel1);
				drawHoldingLabel(paint, yy2, canvas, left, top, 0, offY2,
						width, highlightLabel2);
			} else {
				if (!MyStockDetialActivity.upDownFlush) {
					return;
				}
				if (highlightPrice1 > 0 && highlightPrice1 > minPrice
						&& highlightPrice1 < maxPrice) {
					drawHoldingLine(paint, height, highlightPrice1, canvas,
							left, top, width, highlightLabel1, maxPrice,
							minPrice);
				}

				if (highlightPrice2 > 0 && highlightPrice2 > minPrice
						&& highlightPrice2 < maxPrice) {
					drawHoldingLine(paint, height, highlightPrice2, canvas,
							left, top, width, highlightLabel2, maxPrice,
							minPrice);
				}
			}
		}
	}

	/**
	 * 标签以"多"开头时设置第一条价格线，否则设置第二条
	 */
	public void setHighlight(float value, String labelPrefix) {
		// labelPrefix must not be null, because startsWith is called on it.
		if (labelPrefix.startsWith("多")) {
			this.highlightPrice1 = value;
			this.highlightLabel1 = labelPrefix;
		} else {
			this.highlightPrice2 = value;
			this.highlightLabel2 = labelPrefix;
		}
	}
}
