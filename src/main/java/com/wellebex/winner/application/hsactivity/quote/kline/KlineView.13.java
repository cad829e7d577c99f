package com.wellebex.winner.application.hsactivity.quote.kline;

import android.graphics.Canvas;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Chart view for one stock's kline bars. This method draws the EMA overlay and its legend over the
 * bars.
 */
public class KlineView extends View implements ColligateComponent, IBSUpdateView {
    public static final int SENTINEL_9999 = 9999;
    public static final int SENTINEL_9997 = 9997;
    public static final int SENTINEL_9996 = 9996;
    public static final int ERROR_VALUE = 9995;
    public static final String PREV_SETTLEMENT_PRICE_KEY = "prevSettlementPrice";
    public static final short MAX_ITEMS = 1000;
    public static final String OPEN_PRICE_COLOR_KEY = "openPriceColor";
    private Stock stock;
    private int visibleCount;
    private QuoteKlinePacket klinePacket;
    private int bottomOffset;
    public boolean labelOnLeft = true;
    private int leftOffset = 0;
    boolean useLocalData = true;
    ArrayList<StockKline.Item> klineItems = new ArrayList<>();
    int barWidth = 5;
    /**
     * -1 means no start bar has been chosen yet. The local-data drawing treats it as 0.
     */
    int startIndex = -1;
    private int textSize = 14;
    float maxPrice = 0.0F;
    float minPrice = 0.0F;

    // Draws the EMA legend (wrapping to a second row when it gets too wide) and the EMA curves
    // for the visible bars, either from the local kline items or from the kline packet.
    private void drawMovingAverages2(final int paddingH, final int paddingV, final int width,
                                     final int viewHeight, final Canvas canvas, final Paint paint) {
        new LinkedHashMap<>();
        paint.setColor(ColorUtils.getPaletteColor(0));
        paint.setAntiAlias(true);
        paint.setTextSize(this.textSize);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        int left = paddingH;
        // When labels are not on the left, both the legend and the curves start leftOffset further
        // right.
        if (!this.labelOnLeft) {
            left = paddingH + this.leftOffset;
        }

        // A period of 0 or less turns that EMA off for both the legend and the curves.
        int expmavalue1 = WinnerApplication.getInstance().getRuntimeConfig().getInt("kline_set_expma1");
        int expmavalue2 = WinnerApplication.getInstance().getRuntimeConfig().getInt("kline_set_expma2");
        int expmavalue3 = WinnerApplication.getInstance().getRuntimeConfig().getInt("kline_set_expma3");
        int expmavalue4 = WinnerApplication.getInstance().getRuntimeConfig().getInt("kline_set_expma4");
        int expmavalue5 = WinnerApplication.getInstance().getRuntimeConfig().getInt("kline_set_expma5");
        int expmavalue6 = WinnerApplication.getInstance().getRuntimeConfig().getInt("kline_set_expma6");
        int expmavalue7 = WinnerApplication.getInstance().getRuntimeConfig().getInt("kline_set_expma7");
        int expmavalue8 = WinnerApplication.getInstance().getRuntimeConfig().getInt("kline_set_expma8");

        // useLocalData picks the data source: klineItems when true, klinePacket otherwise. Both
        // paths use the same legend layout and the same segment rules.
        if (this.useLocalData) {
            this.prepareKlineData();
            float ema1Value;
            float ema2Value;
            float ema3Value;
            float ema4Value;
            float ema5Value;
            float ema6Value;
            float ema7Value;
            float ema8Value;
            // With a null or empty item list, all eight legend values stay 0.
            if (this.klineItems != null && this.klineItems.size() > 0) {
                int currentIndex = this.getFocusIndex();
                WinnerApplication.getInstance().getRuntimeConfig();
                // The EMA series have to be computed before getValue, getSeriesMax and
                // getSeriesMin read them below.
                this.calculateExpma(new int[]{expmavalue1, expmavalue2, expmavalue3, expmavalue4, expmavalue5, expmavalue6,
                        expmavalue7, expmavalue8});
                // Each enabled EMA gives its value at the focus bar and widens the visible price range.
                if (this.isPositive(expmavalue1)) {
                    ema1Value = (float) this.getValue(currentIndex, expmavalue1);
                    // The visible window runs from startIndex to startIndex + visibleCount.
                    // maxPrice and minPrice are only widened here, never narrowed, so every
                    // enabled curve fits the vertical scale used by the y mapping below.
                    float max = this.getSeriesMax(this.startIndex, this.startIndex + this.visibleCount, expmavalue1);
                    float min = this.getSeriesMin(this.startIndex, this.startIndex + this.visibleCount, expmavalue1);
                    if (this.maxPrice < max) {
                        this.maxPrice = max;
                    }
                    if (this.minPrice > min) {
                        this.minPrice = min;
                    }
                } else {
                    ema1Value = 0.0F;
                }
                if (this.isPositive(expmavalue2)) {
                    ema2Value = (float) this.getValue(currentIndex, expmavalue2);
                    float max = this.getSeriesMax(this.startIndex, this.startIndex + this.visibleCount, expmavalue2);
                    float min = this.getSeriesMin(this.startIndex, this.startIndex + this.visibleCount, expmavalue2);
                    if (this.maxPrice < max) {
                        this.maxPrice = max;
                    }
                    if (this.minPrice > min) {
                        this.minPrice = min;
                    }
                } else {
                    ema2Value = 0.0F;
                }
                if (this.isPositive(expmavalue3)) {
                    ema3Value = (float) this.getValue(currentIndex, expmavalue3);
                    float max = this.getSeriesMax(this.startIndex, this.startIndex + this.visibleCount, expmavalue3);
                    float min = this.getSeriesMin(this.startIndex, this.startIndex + this.visibleCount, expmavalue3);
                    if (this.maxPrice < max) {
                        this.maxPrice = max;
                    }
                    if (this.minPrice > min) {
                        this.minPrice = min;
                    }
                } else {
                    ema3Value = 0.0F;
                }
                if (this.isPositive(expmavalue4)) {
                    ema4Value = (float) this.getValue(currentIndex, expmavalue4);
                    float max = this.getSeriesMax(this.startIndex, this.startIndex + this.visibleCount, expmavalue4);
                    float min = this.getSeriesMin(this.startIndex, this.startIndex + this.visibleCount, expmavalue4);
                    if (this.maxPrice < max) {
                        this.maxPrice = max;
                    }
                    if (this.minPrice > min) {
                        this.minPrice = min;
                    }
                } else {
                    ema4Value = 0.0F;
                }
                if (this.isPositive(expmavalue5)) {
                    ema5Value = (float) this.getValue(currentIndex, expmavalue5);
                    float max = this.getSeriesMax(this.startIndex, this.startIndex + this.visibleCount, expmavalue5);
                    float min = this.getSeriesMin(this.startIndex, this.startIndex + this.visibleCount, expmavalue5);
                    if (this.maxPrice < max) {
                        this.maxPrice = max;
                    }
                    if (this.minPrice > min) {
                        this.minPrice = min;
                    }
                } else {
                    ema5Value = 0.0F;
                }
                if (this.isPositive(expmavalue6)) {
                    ema6Value = (float) this.getValue(currentIndex, expmavalue6);
                    float max = this.getSeriesMax(this.startIndex, this.startIndex + this.visibleCount, expmavalue6);
                    float min = this.getSeriesMin(this.startIndex, this.startIndex + this.visibleCount, expmavalue6);
                    if (this.maxPrice < max) {
                        this.maxPrice = max;
                    }
                    if (this.minPrice > min) {
                        this.minPrice = min;
                    }
                } else {
                    ema6Value = 0.0F;
                }
                if (this.isPositive(expmavalue7)) {
                    ema7Value = (float) this.getValue(currentIndex, expmavalue7);
                    float max = this.getSeriesMax(this.startIndex, this.startIndex + this.visibleCount, expmavalue7);
                    float min = this.getSeriesMin(this.startIndex, this.startIndex + this.visibleCount, expmavalue7);
                    if (this.maxPrice < max) {
                        this.maxPrice = max;
                    }
                    if (this.minPrice > min) {
                        this.minPrice = min;
                    }
                } else {
                    ema7Value = 0.0F;
                }
                if (this.isPositive(expmavalue8)) {
                    ema8Value = (float) this.getValue(currentIndex, expmavalue8);
                    float max = this.getSeriesMax(this.startIndex, this.startIndex + this.visibleCount, expmavalue8);
                    float min = this.getSeriesMin(this.startIndex, this.startIndex + this.visibleCount, expmavalue8);
                    if (this.maxPrice < max) {
                        this.maxPrice = max;
                    }
                    if (this.minPrice > min) {
                        this.minPrice = min;
                    }
                } else {
                    ema8Value = 0.0F;
                }
            } else {
                ema1Value = 0.0F;
                ema2Value = 0.0F;
                ema3Value = 0.0F;
                ema4Value = 0.0F;
                ema5Value = 0.0F;
                ema6Value = 0.0F;
                ema7Value = 0.0F;
                ema8Value = 0.0F;
            }

            // stock must be set before drawing, because it is dereferenced here. Legend values are
            // formatted according to the stock's code info.
            DecimalFormat decimalFromat = QuoteSimpleInitPacket.getDecimalFormat(this.stock.getCodeInfo());
            // Only when every period is exactly 0 does the placeholder legend appear. In that case
            // no curves are drawn, because the curve loop sits in the else branch.
            if (expmavalue1 == 0 && expmavalue2 == 0 && expmavalue3 == 0 && expmavalue4 == 0 && expmavalue5 == 0 &&
                    expmavalue5 == 0 && expmavalue6 == 0 && expmavalue7 == 0 && expmavalue8 == 0) {
                paint.setColor(ColorUtils.getPaletteColor(0));
                canvas.drawText("EMA(0,0,0,0,0,0,0,0)", left, paddingV, paint);
            } else {
                // ma1Length is the running x offset of the next label from left. Each label
                // advances it by its measured width plus a 12 pixel gap.
                float ma1Length;
                String value;
                if (expmavalue1 > 0) {
                    paint.setColor(ColorUtils.getPaletteColor(0));
                    value = "EMA" + expmavalue1 + "  " + decimalFromat.format(ema1Value);
                    canvas.drawText(value, left, paddingV, paint);
                    ma1Length = 0.0F + (paint.measureText(value) + 12.0F);
                } else {
                    ma1Length = 0.0F;
                }

                // The legend has two rows. A label that would pass the right edge starts row two
                // at left, and from then on isWrap keeps every later label on row two. An overflow
                // on row two starts again at left of row two.
                boolean isWrap;
                if (expmavalue2 > 0) {
                    paint.setColor(ColorUtils.getPaletteColor(1));
                    value = "EMA" + expmavalue2 + "  " + decimalFromat.format(ema2Value);
                    float textWidth = paint.measureText(value) + 12.0F;
                    float textX = left + ma1Length;
                    // Example: with left 10 and a first label 80 pixels wide, ma1Length is 92. A
                    // second label of 100 pixels (112 with the gap) starts at 102 and wraps if 102
                    // + 112 = 214 exceeds width.
                    if (textX + textWidth > width) {
                        canvas.drawText(value, left, Tool.getFontHeight(paint) + paddingV, paint);
                        ma1Length = textWidth;
                        isWrap = true;
                    } else {
                        canvas.drawText(value, textX, paddingV, paint);
                        ma1Length += textWidth;
                        isWrap = false;
                    }
                } else {
                    isWrap = false;
                }

                if (expmavalue3 > 0) {
                    paint.setColor(ColorUtils.getPaletteColor(2));
                    value = "EMA" + expmavalue3 + "  " + decimalFromat.format(ema3Value);
                    float textWidth = paint.measureText(value) + 12.0F;
                    float textX = left + ma1Length;
                    if (textX + textWidth > width) {
                        canvas.drawText(value, left, Tool.getFontHeight(paint) + paddingV, paint);
                        ma1Length = textWidth;
                        isWrap = true;
                    } else {
                        if (isWrap) {
                            canvas.drawText(value, textX, Tool.getFontHeight(paint) + paddingV, paint);
                        } else {
                            canvas.drawText(value, textX, paddingV, paint);
                        }
                        ma1Length += textWidth;
                    }
                }

                if (expmavalue4 > 0) {
                    paint.setColor(ColorUtils.getPaletteColor(3));
                    value = "EMA" + expmavalue4 + "  " + decimalFromat.format(ema4Value);
                    float textWidth = paint.measureText(value) + 12.0F;
                    float textX = left + ma1Length;
                    if (textX + textWidth > this.getWidth()) {
                        canvas.drawText(value, left, Tool.getFontHeight(paint) + paddingV, paint);
                        ma1Length = textWidth;
                        isWrap = true;
                    } else {
                        if (isWrap) {
                            canvas.drawText(value, textX, Tool.getFontHeight(paint) + paddingV, paint);
                        } else {
                            canvas.drawText(value, textX, paddingV, paint);
                        }
                        ma1Length += textWidth;
                    }
                }

                if (expmavalue5 > 0) {
                    paint.setColor(ColorUtils.getPaletteColor(4));
                    value = "EMA" + expmavalue5 + "  " + decimalFromat.format(ema5Value);
                    float textWidth = paint.measureText(value) + 12.0F;
                    float textX = left + ma1Length;
                    if (textX + textWidth > this.getWidth()) {
                        canvas.drawText(value, left, Tool.getFontHeight(paint) + paddingV, paint);
                        ma1Length = textWidth;
                        isWrap = true;
                    } else {
                        if (isWrap) {
                            canvas.drawText(value, textX, Tool.getFontHeight(paint) + paddingV, paint);
                        } else {
                            canvas.drawText(value, textX, paddingV, paint);
                        }
                        ma1Length += textWidth;
                    }
                }

                if (expmavalue6 > 0) {
                    paint.setColor(ColorUtils.getPaletteColor(5));
                    value = "EMA" + expmavalue6 + "  " + decimalFromat.format(ema6Value);
                    float textWidth = paint.measureText(value) + 12.0F;
                    float textX = left + ma1Length;
                    if (textX + textWidth > this.getWidth()) {
                        canvas.drawText(value, left, Tool.getFontHeight(paint) + paddingV, paint);
                        ma1Length = textWidth;
                        isWrap = true;
                    } else {
                        if (isWrap) {
                            canvas.drawText(value, textX, Tool.getFontHeight(paint) + paddingV, paint);
                        } else {
                            canvas.drawText(value, textX, paddingV, paint);
                        }
                        ma1Length += textWidth;
                    }
                }

                if (expmavalue7 > 0) {
                    paint.setColor(ColorUtils.getPaletteColor(6));
                    value = "EMA" + expmavalue7 + "  " + decimalFromat.format(ema7Value);
                    float textWidth = paint.measureText(value) + 12.0F;
                    float textX = left + ma1Length;
                    if (textX + textWidth > this.getWidth()) {
                        canvas.drawText(value, left, Tool.getFontHeight(paint) + paddingV, paint);
                        ma1Length = textWidth;
                        isWrap = true;
                    } else {
                        if (isWrap) {
                            canvas.drawText(value, textX, Tool.getFontHeight(paint) + paddingV, paint);
                        } else {
                            canvas.drawText(value, textX, paddingV, paint);
                        }
                        ma1Length += textWidth;
                    }
                }

                // This is the last label, so ma1Length is not advanced after it.
                if (expmavalue8 > 0) {
                    paint.setColor(ColorUtils.getPaletteColor(7));
                    value = "EMA" + expmavalue8 + "  " + decimalFromat.format(ema8Value);
                    float textWidth = paint.measureText(value) + 12.0F;
                    float textX = ma1Length + left;
                    if (textWidth + textX > this.getWidth()) {
                        canvas.drawText(value, left, Tool.getFontHeight(paint) + paddingV, paint);
                    } else if (isWrap) {
                        canvas.drawText(value, textX, Tool.getFontHeight(paint) + paddingV, paint);
                    } else {
                        canvas.drawText(value, textX, paddingV, paint);
                    }
                }

                // -1 means no start bar is set, and the curves then begin at item 0. klineX still
                // subtracts startIndex, so with -1 every point sits one bar width plus one pixel
                // further right.
                int index = this.startIndex;
                if (index == -1) {
                    index = 0;
                }

                // In this path the curves start bottomOffset below paddingV. The packet path uses
                // paddingV alone.
                int lineTop = paddingV + this.bottomOffset;
                float lastSum1 = 0.0F;
                float lastSum2 = 0.0F;
                float lastSum3 = 0.0F;
                float lastSum4 = 0.0F;
                float lastSum5 = 0.0F;
                float lastSum6 = 0.0F;
                float lastSum7 = 0.0F;
                float lastSum8 = 0.0F;

                // Each curve joins the previous bar's value to the current one; zero values are skipped.
                while (index < this.visibleCount + this.startIndex && index < this.klineItems.size()) {
                    // X of this bar's centre: each bar takes barWidth pixels plus one pixel of
                    // gap, and (barWidth + 1) / 2 is integer division. With barWidth 5, startIndex
                    // 10, index 12 and left 0 this gives 6 * 2 + 0 + 3 = 15. The startX used below
                    // is then 15 - 5 - 1 = 9, the centre of the previous bar, so each segment
                    // joins two neighbouring bars.
                    float klineX = (this.barWidth + 1) * (index - this.startIndex) + left + (this.barWidth + 1) / 2;
                    float sum1 = (float) this.getValue(index, expmavalue1);
                    float sum2 = (float) this.getValue(index, expmavalue2);
                    float sum3 = (float) this.getValue(index, expmavalue3);
                    float sum4 = (float) this.getValue(index, expmavalue4);
                    float sum5 = (float) this.getValue(index, expmavalue5);
                    float sum6 = (float) this.getValue(index, expmavalue6);
                    float sum7 = (float) this.getValue(index, expmavalue7);
                    float sum8 = (float) this.getValue(index, expmavalue8);
                    // Nothing is drawn on the first visible bar. Here only the previous values for
                    // curves four to eight are seeded. Curves one to three get their seed from the
                    // assignments at the bottom of the loop, which run on every bar, this one
                    // included.
                    if (index == this.startIndex) {
                        lastSum8 = sum8;
                        lastSum4 = sum4;
                        lastSum5 = sum5;
                        lastSum6 = sum6;
                        lastSum7 = sum7;
                    } else {
                        // Curves are drawn two pixels wide, and every curve below reuses this
                        // stroke width.
                        paint.setStrokeWidth(2.0F);
                        // A value of exactly 0 counts as no value. A segment with a zero at either
                        // end is left out, so a curve shows a gap wherever a bar has no value.
                        if (0.0F != lastSum1 && 0.0F != sum1) {
                            paint.setColor(ColorUtils.getPaletteColor(0));
                            float startX = klineX - this.barWidth - 1.0F;
                            float chartTop = lineTop;
                            float chartHeight = viewHeight;
                            // Maps a price to y, with maxPrice at chartTop and minPrice at
                            // chartTop + chartHeight. With maxPrice 12, minPrice 10, chartHeight
                            // 200 and chartTop 20, a value of 11 lands at 20 + 200 * 1 / 2 = 120.
                            // If maxPrice equals minPrice, the float division gives infinity or
                            // NaN, and the int cast turns that into Integer.MAX_VALUE,
                            // Integer.MIN_VALUE or 0.
                            canvas.drawLine(startX, (int) ((this.maxPrice - lastSum1) * chartHeight / (this.maxPrice - this.minPrice) + chartTop), klineX,
                                    (int) (chartTop + chartHeight * (this.maxPrice - sum1) / (this.maxPrice - this.minPrice)), paint);
                        }
                        if (0.0F != lastSum2 && 0.0F != sum2) {
                            paint.setColor(ColorUtils.getPaletteColor(1));
                            float startX = klineX - this.barWidth - 1.0F;
                            float chartTop = lineTop;
                            float chartHeight = viewHeight;
                            canvas.drawLine(startX, (int) ((this.maxPrice - lastSum2) * chartHeight / (this.maxPrice - this.minPrice) + chartTop), klineX,
                                    (int) (chartTop + chartHeight * (this.maxPrice - sum2) / (this.maxPrice - this.minPrice)), paint);
                        }
                        if (0.0F != lastSum3 && 0.0F != sum3) {
                            paint.setColor(ColorUtils.getPaletteColor(2));
                            float startX = klineX - this.barWidth - 1.0F;
                            float chartTop = lineTop;
                            float chartHeight = viewHeight;
                            canvas.drawLine(startX, (int) ((this.maxPrice - lastSum3) * chartHeight / (this.maxPrice - this.minPrice) + chartTop), klineX,
                                    (int) (chartTop + chartHeight * (this.maxPrice - sum3) / (this.maxPrice - this.minPrice)), paint);
                        }
                        // lastSum4 only advances while EMA4 is on. While it is off, it keeps the
                        // value seeded on the first visible bar.
                        if (expmavalue4 > 0) {
                            if (0.0F != lastSum4 && 0.0F != sum4) {
                                paint.setColor(ColorUtils.getPaletteColor(3));
                                float startX = klineX - this.barWidth - 1.0F;
                                float chartTop = lineTop;
                                float chartHeight = viewHeight;
                                canvas.drawLine(startX, (int) ((this.maxPrice - lastSum4) * chartHeight / (this.maxPrice - this.minPrice) + chartTop), klineX,
                                        (int) (chartTop + chartHeight * (this.maxPrice - sum4) / (this.maxPrice - this.minPrice)), paint);
                            }
                            lastSum4 = sum4;
                        }
                        if (expmavalue5 > 0) {
                            if (0.0F != lastSum5 && 0.0F != sum5) {
                                paint.setColor(ColorUtils.getPaletteColor(4));
                                float startX = klineX - this.barWidth - 1.0F;
                                float chartTop = lineTop;
                                float chartHeight = viewHeight;
                                canvas.drawLine(startX, (int) ((this.maxPrice - lastSum5) * chartHeight / (this.maxPrice - this.minPrice) + chartTop), klineX,
                                        (int) (chartTop + chartHeight * (this.maxPrice - sum5) / (this.maxPrice - this.minPrice)), paint);
                            }
                        } else {
                            // With EMA5 off, sum5 takes the carried value, so the shared
                            // assignments under the EMA8 block leave lastSum5 unchanged.
                            sum5 = lastSum5;
                        }
                        if (expmavalue6 > 0) {
                            if (0.0F != lastSum6 && 0.0F != sum6) {
                                paint.setColor(ColorUtils.getPaletteColor(5));
                                float startX = klineX - this.barWidth - 1.0F;
                                float chartTop = lineTop;
                                float chartHeight = viewHeight;
                                canvas.drawLine(startX, (int) ((this.maxPrice - lastSum6) * chartHeight / (this.maxPrice - this.minPrice) + chartTop), klineX,
                                        (int) (chartTop + chartHeight * (this.maxPrice - sum6) / (this.maxPrice - this.minPrice)), paint);
                            }
                        } else {
                            // With EMA6 off, the carried value is kept for the same reason as for
                            // EMA5.
                            sum6 = lastSum6;
                        }
                        if (expmavalue7 > 0) {
                            if (0.0F != lastSum7 && 0.0F != sum7) {
                                paint.setColor(ColorUtils.getPaletteColor(6));
                                float startX = klineX - this.barWidth - 1.0F;
                                float chartTop = lineTop;
                                float chartHeight = viewHeight;
                                canvas.drawLine(startX, (int) ((this.maxPrice - lastSum7) * chartHeight / (this.maxPrice - this.minPrice) + chartTop), klineX,
                                        (int) (chartTop + chartHeight * (this.maxPrice - sum7) / (this.maxPrice - this.minPrice)), paint);
                            }
                        } else {
                            // With EMA7 off, the carried value is kept for the same reason as for
                            // EMA5.
                            sum7 = lastSum7;
                        }
                        if (expmavalue8 > 0) {
                            if (0.0F != lastSum8 && 0.0F != sum8) {
                                paint.setColor(ColorUtils.getPaletteColor(7));
                                float startX = klineX - this.barWidth - 1.0F;
                                float chartTop = lineTop;
                                float chartHeight = viewHeight;
                                canvas.drawLine(startX, (int) ((this.maxPrice - lastSum8) * chartHeight / (this.maxPrice - this.minPrice) + chartTop), klineX,
                                        (int) (chartTop + chartHeight * (this.maxPrice - sum8) / (this.maxPrice - this.minPrice)), paint);
                            }
                            // lastSum5 to lastSum7 move forward whether or not EMA8 is on. Only
                            // lastSum8 waits for EMA8 being enabled.
                            lastSum5 = sum5;
                            lastSum6 = sum6;
                            lastSum7 = sum7;
                            lastSum8 = sum8;
                        } else {
                            lastSum5 = sum5;
                            lastSum6 = sum6;
                            lastSum7 = sum7;
                        }
                    }

                    // lastSum1 to lastSum3 are updated only after drawing, so the segments above
                    // still run from the previous bar to this one.
                    ++index;
                    lastSum2 = sum2;
                    lastSum1 = sum1;
                    lastSum3 = sum3;
                }
            }
        } else {
            float ema1Value;
            float ema2Value;
            float ema3Value;
            float ema4Value;
            float ema5Value;
            float ema6Value;
            float ema7Value;
            float ema8Value;
            // With no packet or an empty one, all eight legend values stay 0.
            if (this.klinePacket != null && this.klinePacket.getDataSize() > 0) {
                int currentIndex = this.getFocusIndex();
                // A negative focus index leaves the packet's cursor where it was, so the legend
                // values below come from that bar.
                if (currentIndex >= 0) {
                    this.klinePacket.setIndex(currentIndex);
                }
                RuntimeConfig config = WinnerApplication.getInstance().getRuntimeConfig();
                int[] periods = {config.getInt("kline_set_expma1"), config.getInt("kline_set_expma1"), config.getInt("kline_set_expma2"),
                        config.getInt("kline_set_expma3"), config.getInt("kline_set_expma4"), config.getInt("kline_set_expma5"),
                        config.getInt("kline_set_expma6"), config.getInt("kline_set_expma7"), config.getInt("kline_set_expma8")};
                // setExpmaParams is a static call, so these periods are set at class level rather
                // than on this packet alone. They have to be set before computeExpma runs.
                QuoteKlinePacket.setExpmaParams(periods);
                this.klinePacket.computeExpma();
                // These reads come after setIndex above, so the legend shows the values at the
                // focus bar.
                ema1Value = (float) this.klinePacket.getExpma(config.getInt("kline_set_expma1"));
                ema2Value = (float) this.klinePacket.getExpma(config.getInt("kline_set_expma2"));
                ema3Value = (float) this.klinePacket.getExpma(config.getInt("kline_set_expma3"));
                if (config.getInt("kline_set_expma4") > 0) {
                    ema4Value = (float) this.klinePacket.getExpma(config.getInt("kline_set_expma4"));
                } else {
                    ema4Value = 0.0F;
                }
                if (config.getInt("kline_set_expma5") > 0) {
                    ema5Value = (float) this.klinePacket.getExpma(config.getInt("kline_set_expma5"));
                } else {
                    ema5Value = 0.0F;
                }
                if (config.getInt("kline_set_expma6") > 0) {
                    ema6Value = (float) this.klinePacket.getExpma(config.getInt("kline_set_expma6"));
                } else {
                    ema6Value = 0.0F;
                }
                if (config.getInt("kline_set_expma7") > 0) {
                    ema7Value = (float) this.klinePacket.getExpma(config.getInt("kline_set_expma7"));
                } else {
                    ema7Value = 0.0F;
                }
                if (config.getInt("kline_set_expma8") > 0) {
                    ema8Value = (float) this.klinePacket.getExpma(config.getInt("kline_set_expma8"));
                } else {
                    ema8Value = 0.0F;
                }
            } else {
                ema1Value = 0.0F;
                ema2Value = 0.0F;
                ema3Value = 0.0F;
                ema5Value = 0.0F;
                ema4Value = 0.0F;
                ema6Value = 0.0F;
                ema8Value = 0.0F;
                ema7Value = 0.0F;
            }

            DecimalFormat decimalFromat = QuoteSimpleInitPacket.getDecimalFormat(this.stock.getCodeInfo());
            if (expmavalue1 == 0 && expmavalue2 == 0 && (expmavalue3 == 0 && expmavalue4 == 0 && expmavalue5 == 0 &&
                    expmavalue5 == 0 && expmavalue6 == 0 && expmavalue7 == 0 && expmavalue8 == 0)) {
                paint.setColor(ColorUtils.getPaletteColor(0));
                canvas.drawText("EMA(0,0,0,0,0,0,0,0)", left, paddingV, paint);
                // Placeholder legend only. Returning here skips the curves, as in the local path.
                return;
            }

            float ma1Length;
            String value;
            if (expmavalue1 > 0) {
                paint.setColor(ColorUtils.getPaletteColor(0));
                value = "EMA" + expmavalue1 + "  " + decimalFromat.format(ema1Value);
                canvas.drawText(value, left, paddingV, paint);
                ma1Length = 0.0F + (paint.measureText(value) + 12.0F);
            } else {
                ma1Length = 0.0F;
            }

            boolean isWrap;
            if (expmavalue2 > 0) {
                paint.setColor(ColorUtils.getPaletteColor(1));
                value = "EMA" + expmavalue2 + "  " + decimalFromat.format(ema2Value);
                float textWidth = paint.measureText(value) + 12.0F;
                float textX = left + ma1Length;
                if (textX + textWidth > width) {
                    canvas.drawText(value, left, Tool.getFontHeight(paint) + paddingV, paint);
                    ma1Length = textWidth;
                    isWrap = true;
                } else {
                    canvas.drawText(value, textX, paddingV, paint);
                    ma1Length += textWidth;
                    isWrap = false;
                }
            } else {
                isWrap = false;
            }

            if (expmavalue3 > 0) {
                paint.setColor(ColorUtils.getPaletteColor(2));
                value = "EMA" + expmavalue3 + "  " + decimalFromat.format(ema3Value);
                float textWidth = paint.measureText(value) + 12.0F;
                float textX = left + ma1Length;
                if (textX + textWidth > width) {
                    canvas.drawText(value, left, Tool.getFontHeight(paint) + paddingV, paint);
                    ma1Length = textWidth;
                    isWrap = true;
                } else {
                    if (isWrap) {
                        canvas.drawText(value, textX, Tool.getFontHeight(paint) + paddingV, paint);
                    } else {
                        canvas.drawText(value, textX, paddingV, paint);
                    }
                    ma1Length += textWidth;
                }
            }

            if (expmavalue4 > 0) {
                paint.setColor(ColorUtils.getPaletteColor(3));
                value = "EMA" + expmavalue4 + "  " + decimalFromat.format(ema4Value);
                float textWidth = paint.measureText(value) + 12.0F;
                float textX = left + ma1Length;
                if (textX + textWidth > this.getWidth()) {
                    canvas.drawText(value, left, Tool.getFontHeight(paint) + paddingV, paint);
                    ma1Length = textWidth;
                    isWrap = true;
                } else {
                    if (isWrap) {
                        canvas.drawText(value, textX, Tool.getFontHeight(paint) + paddingV, paint);
                    } else {
                        canvas.drawText(value, textX, paddingV, paint);
                    }
                    ma1Length += textWidth;
                }
            }

            if (expmavalue5 > 0) {
                paint.setColor(ColorUtils.getPaletteColor(4));
                value = "EMA" + expmavalue5 + "  " + decimalFromat.format(ema5Value);
                float textWidth = paint.measureText(value) + 12.0F;
                float textX = left + ma1Length;
                if (textX + textWidth > this.getWidth()) {
                    canvas.drawText(value, left, Tool.getFontHeight(paint) + paddingV, paint);
                    ma1Length = textWidth;
                    isWrap = true;
                } else {
                    if (isWrap) {
                        canvas.drawText(value, textX, Tool.getFontHeight(paint) + paddingV, paint);
                    } else {
                        canvas.drawText(value, textX, paddingV, paint);
                    }
                    ma1Length += textWidth;
                }
            }

            if (expmavalue6 > 0) {
                paint.setColor(ColorUtils.getPaletteColor(5));
                value = "EMA" + expmavalue6 + "  " + decimalFromat.format(ema6Value);
                float textWidth = paint.measureText(value) + 12.0F;
                float textX = left + ma1Length;
                if (textX + textWidth > this.getWidth()) {
                    canvas.drawText(value, left, Tool.getFontHeight(paint) + paddingV, paint);
                    ma1Length = textWidth;
                    isWrap = true;
                } else {
                    if (isWrap) {
                        canvas.drawText(value, textX, Tool.getFontHeight(paint) + paddingV, paint);
                    } else {
                        canvas.drawText(value, textX, paddingV, paint);
                    }
                    ma1Length += textWidth;
                }
            }

            if (expmavalue7 > 0) {
                paint.setColor(ColorUtils.getPaletteColor(6));
                value = "EMA" + expmavalue7 + "  " + decimalFromat.format(ema7Value);
                float textWidth = paint.measureText(value) + 12.0F;
                float textX = left + ma1Length;
                if (textX + textWidth > this.getWidth()) {
                    canvas.drawText(value, left, Tool.getFontHeight(paint) + paddingV, paint);
                    ma1Length = textWidth;
                    isWrap = true;
                } else {
                    if (isWrap) {
                        canvas.drawText(value, textX, Tool.getFontHeight(paint) + paddingV, paint);
                    } else {
                        canvas.drawText(value, textX, paddingV, paint);
                    }
                    ma1Length += textWidth;
                }
            }

            if (expmavalue8 > 0) {
                paint.setColor(ColorUtils.getPaletteColor(7));
                value = "EMA" + expmavalue8 + "  " + decimalFromat.format(ema8Value);
                float textWidth = paint.measureText(value) + 12.0F;
                float textX = ma1Length + left;
                if (textWidth + textX > this.getWidth()) {
                    canvas.drawText(value, left, Tool.getFontHeight(paint) + paddingV, paint);
                } else if (isWrap) {
                    canvas.drawText(value, textX, Tool.getFontHeight(paint) + paddingV, paint);
                } else {
                    canvas.drawText(value, textX, paddingV, paint);
                }
            }

            int index = this.startIndex;
            float lastSum1 = 0.0F;
            float lastSum2 = 0.0F;
            float lastSum3 = 0.0F;
            float lastSum4 = 0.0F;
            float lastSum5 = 0.0F;
            float lastSum6 = 0.0F;
            float lastSum7 = 0.0F;
            float lastSum8 = 0.0F;
            // Stops at the end of the visible window or at the packet's last bar, whichever comes
            // first.
            for (; index < this.visibleCount + this.startIndex && index < this.klinePacket.getDataSize(); index++) {
                // Puts the packet's cursor on this bar. Every getExpma call in the loop body comes
                // after it.
                this.klinePacket.setIndex(index);
                float klineX = (this.barWidth + 1) * (index - this.startIndex) + left + (this.barWidth + 1) / 2;
                float sum1 = (float) this.klinePacket.getExpma(expmavalue1);
                float sum2 = (float) this.klinePacket.getExpma(expmavalue2);
                float sum3 = (float) this.klinePacket.getExpma(expmavalue3);
                float sum4 = (float) this.klinePacket.getExpma(expmavalue4);
                float sum5 = (float) this.klinePacket.getExpma(expmavalue5);
                float sum6 = (float) this.klinePacket.getExpma(expmavalue6);
                float sum7 = (float) this.klinePacket.getExpma(expmavalue7);
                float sum8 = (float) this.klinePacket.getExpma(expmavalue8);
                // Seeds curves four to eight as in the local path. Curves one to three are seeded
                // at the end of the loop body.
                if (index == this.startIndex) {
                    lastSum8 = sum8;
                    lastSum4 = sum4;
                    lastSum5 = sum5;
                    lastSum6 = sum6;
                    lastSum7 = sum7;
                } else {
                    paint.setStrokeWidth(2.0F);
                    if (0.0F != lastSum1 && 0.0F != sum1) {
                        paint.setColor(ColorUtils.getPaletteColor(0));
                        float startX = klineX - this.barWidth - 1.0F;
                        // No bottomOffset here, unlike the local path.
                        float chartTop = paddingV;
                        float chartHeight = viewHeight;
                        canvas.drawLine(startX, (int) ((this.maxPrice - lastSum1) * chartHeight / (this.maxPrice - this.minPrice) + chartTop), klineX,
                                (int) (chartTop + chartHeight * (this.maxPrice - sum1) / (this.maxPrice - this.minPrice)), paint);
                    }
                    if (0.0F != lastSum2 && 0.0F != sum2) {
                        paint.setColor(ColorUtils.getPaletteColor(1));
                        float startX = klineX - this.barWidth - 1.0F;
                        float chartTop = paddingV;
                        float chartHeight = viewHeight;
                        canvas.drawLine(startX, (int) ((this.maxPrice - lastSum2) * chartHeight / (this.maxPrice - this.minPrice) + chartTop), klineX,
                                (int) (chartTop + chartHeight * (this.maxPrice - sum2) / (this.maxPrice - this.minPrice)), paint);
                    }
                    if (0.0F != lastSum3 && 0.0F != sum3) {
                        paint.setColor(ColorUtils.getPaletteColor(2));
                        float startX = klineX - this.barWidth - 1.0F;
                        float chartTop = paddingV;
                        float chartHeight = viewHeight;
                        canvas.drawLine(startX, (int) ((this.maxPrice - lastSum3) * chartHeight / (this.maxPrice - this.minPrice) + chartTop), klineX,
                                (int) (chartTop + chartHeight * (this.maxPrice - sum3) / (this.maxPrice - this.minPrice)), paint);
                    }
                    if (expmavalue4 > 0) {
                        if (0.0F != lastSum4 && 0.0F != sum4) {
                            paint.setColor(ColorUtils.getPaletteColor(3));
                            float startX = klineX - this.barWidth - 1.0F;
                            float chartTop = paddingV;
                            float chartHeight = viewHeight;
                            canvas.drawLine(startX, (int) ((this.maxPrice - lastSum4) * chartHeight / (this.maxPrice - this.minPrice) + chartTop), klineX,
                                    (int) (chartTop + chartHeight * (this.maxPrice - sum4) / (this.maxPrice - this.minPrice)), paint);
                        }
                        lastSum4 = sum4;
                    }
                    if (expmavalue5 > 0) {
                        // Read again at the same cursor. It becomes lastSum5 for the next bar.
                        float current5 = (float) this.klinePacket.getExpma(expmavalue5);
                        if (0.0F != lastSum5 && 0.0F != current5) {
                            paint.setColor(ColorUtils.getPaletteColor(4));
                            float startX = klineX - this.barWidth - 1.0F;
                            float chartTop = paddingV;
                            float chartHeight = viewHeight;
                            canvas.drawLine(startX, (int) ((this.maxPrice - lastSum5) * chartHeight / (this.maxPrice - this.minPrice) + chartTop), klineX,
                                    (int) (chartTop + chartHeight * (this.maxPrice - current5) / (this.maxPrice - this.minPrice)), paint);
                        }
                        lastSum5 = current5;
                    }
                    if (expmavalue6 > 0) {
                        float current6 = (float) this.klinePacket.getExpma(expmavalue6);
                        if (0.0F != lastSum6 && 0.0F != current6) {
                            paint.setColor(ColorUtils.getPaletteColor(5));
                            float startX = klineX - this.barWidth - 1.0F;
                            float chartTop = paddingV;
                            float chartHeight = viewHeight;
                            canvas.drawLine(startX, (int) ((this.maxPrice - lastSum6) * chartHeight / (this.maxPrice - this.minPrice) + chartTop), klineX,
                                    (int) (chartTop + chartHeight * (this.maxPrice - current6) / (this.maxPrice - this.minPrice)), paint);
                        }
                        lastSum6 = current6;
                    }
                    if (expmavalue7 > 0) {
                        float current7 = (float) this.klinePacket.getExpma(expmavalue7);
                        if (0.0F != lastSum7 && 0.0F != current7) {
                            paint.setColor(ColorUtils.getPaletteColor(6));
                            float startX = klineX - this.barWidth - 1.0F;
                            float chartTop = paddingV;
                            float chartHeight = viewHeight;
                            canvas.drawLine(startX, (int) ((this.maxPrice - lastSum7) * chartHeight / (this.maxPrice - this.minPrice) + chartTop), klineX,
                                    (int) (chartTop + chartHeight * (this.maxPrice - current7) / (this.maxPrice - this.minPrice)), paint);
                        }
                        lastSum7 = current7;
                    }
                    if (expmavalue8 > 0) {
                        float current8 = (float) this.klinePacket.getExpma(expmavalue8);
                        if (0.0F != lastSum8 && 0.0F != current8) {
                            paint.setColor(ColorUtils.getPaletteColor(7));
                            float startX = klineX - this.barWidth - 1.0F;
                            float chartTop = paddingV;
                            float chartHeight = viewHeight;
                            canvas.drawLine(startX, (int) ((this.maxPrice - lastSum8) * chartHeight / (this.maxPrice - this.minPrice) + chartTop), klineX,
                                    (int) (chartTop + chartHeight * (this.maxPrice - current8) / (this.maxPrice - this.minPrice)), paint);
                        }
                        lastSum8 = current8;
                    }
                }
                // Runs on every bar, including the first, so the next bar draws from this one.
                lastSum1 = sum1;
                lastSum2 = sum2;
                lastSum3 = sum3;
            }
        }
    }
}
