package com.wellebex.winner.application.hsactivity.quote.kline;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleXR;
import com.wellebex.armo.sdk.common.busi.quote.fields.XR.AnsXR;
import com.wellebex.armo.sdk.common.busi.quote.fields.XR.XRItem;
import com.wellebex.armo.sdk.common.busi.quote.hk.AnsXRHK;
import com.wellebex.armo.sdk.common.busi.quote.hk.QuoteSimpleXRHK;
import com.wellebex.armo.sdk.common.busi.quote.hk.XRItemHK;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateComponent;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.search.StockKline;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.Tool;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class KlineView extends View implements ColligateComponent, IBSUpdateView {

    public static final String RANGE_KEY = "range";
    public static final int INVALID_VALUE = 9999;
    public static final int INVALID_VALUE_CODE = 9997;
    public static final String PREV_SETTLEMENT_PRICE_KEY = "prevSettlementPrice";
    public static final int SENTINEL_VALUE = 9996;
    public static final int SENTINEL_VALUE_LOW = 9994;

    public static final int MODE_ALT2 = 2;
    public boolean labelOnLeft = true;

    public static final int LINE_WIDTH = Tool.dpToPx(1.2f);


    public int selectedIndex;
    private int leftOffset = 0;
    private Stock stock;

    // K线数据
    private QuoteKlinePacket klinePacket;
    private QuoteSimpleXR quoteSimpleXR;
    private QuoteSimpleXRHK quoteSimpleXRHK;
    private int visibleCount;
    private int textSize = 14;
    private int fontSmallest = 10;
    private int textHeight;
    private int chartHeight;

    boolean useLocalData = true;
    ArrayList<StockKline.Item> klineItems = new ArrayList<>();
    int barWidth = 5;
    int startIndex = -1;
    float maxPrice = 0.0F;
    float minPrice = 0.0F;


    private void drawHoldingLine(Paint p, float height, float curFy, Canvas canvas, float x,
                                 float y, float width, String text, float maxFy, float minFy) {

        boolean isShowHoldingLine = WinnerApplication.getInstance().getRuntimeConfig()
                .getBoolean("drawline_chicang");
        if (isShowHoldingLine) {
            p.setStrokeWidth(2);
            p.setColor(0xFF55A2F5);

            // Offset from the chart top, proportional to how far curFy sits below maxFy; e.g.
            // maxFy 10, minFy 8, curFy 9 and height 100 give 50.
            float per = (maxFy - curFy) * height / (maxFy - minFy);
            // 超出价格区间时贴边显示
            if (per < 0 || curFy > maxFy)
                per = 0;
            else if (per > height || curFy < minFy)
                per = height;

            p.setPathEffect(new DashPathEffect(new float[] {10, 10, 10, 10}, 1));
            // 画线
            canvas.drawLine(x, y + per, x + width, y + per, p);

            // The dash effect is cleared so the label box and text below, and later users of this
            // Paint, draw solid.
            p.setPathEffect(null);

            float lwidth = p.measureText(text);

            p.setAlpha(255);
            p.setStyle(Paint.Style.FILL);
            RectF rectf = new RectF();
            rectf.left = x;
            rectf.top = y + per;
            rectf.right = rectf.left + lwidth + 10;
            rectf.bottom = rectf.top + textHeight + 15;
            // If the box starts above the canvas, it is moved down to 0 and its bottom pushed down
            // by the same amount, keeping its height; e.g. top -5 becomes 0 and bottom grows by 5.
            if (rectf.top < 0) {
                float top = rectf.top;
                rectf.top = 0;
                rectf.bottom -= top;
            }
            p.setColor(ColorUtils.getPingCangTextColor());
            canvas.drawRect(rectf, p);

            p.setColor(0xFF55A2F5);
            canvas.drawText(text, rectf.left + lwidth, rectf.bottom - 10, p);

        }
    }

    /**
     * 画持仓线及其文本区
     */
    private void drawHoldingLabel(Paint p, float chartHeight, Canvas canvas, float left, float top,
                                  float paddingLeft, float paddingTop, float width, String quantity) {
        boolean isShowHoldingLine = WinnerApplication.getInstance().getRuntimeConfig()
                .getBoolean("drawline_chicang");
        if (isShowHoldingLine) {
            p.setAntiAlias(true);
            p.setColor(0xFF55A2F5);
            p.setTextSize(textSize);
            p.setStyle(Paint.Style.FILL);
            p.setStrokeWidth(2);
            p.setPathEffect(new DashPathEffect(new float[] {10, 10, 10, 10}, 1));
            canvas.drawLine(left, top + chartHeight, left + width, top + chartHeight, p);
            // The dash is cleared before the label so the box fill and text draw solid.
            p.setPathEffect(null);
            float realTextWidth = p.measureText(quantity);

            p.setAlpha(255);
            p.setStyle(Paint.Style.FILL);
            RectF rectf = new RectF();
            rectf.left = paddingLeft + left;
            rectf.top = paddingTop + top + chartHeight;
            rectf.right = rectf.left + realTextWidth + 10;
            rectf.bottom = rectf.top + textHeight + 15;
            if (rectf.top < 0) {
                float v = rectf.top;
                rectf.top = 0;
                rectf.bottom -= v;
            }
            p.setColor(ColorUtils.getPingCangTextColor());
            canvas.drawRect(rectf, p);

            p.setColor(0xFF55A2F5);
            canvas.drawText(quantity, realTextWidth + left, rectf.bottom - 10, p);

        }
    }

    /**
     * @param x      最大最小值叠加位
     * @param y      最大最小值叠加位
     */
    private void drawMaxMinLabels(int x, int y, Canvas canvas) {
        if (labelOnLeft) {
        } else {
            x += leftOffset;
        }
        if (klineItems == null || klineItems.size() == 0) {
            return;
        }
        // This clamps the field itself, so later drawing also sees a non-negative startIndex.
        if (startIndex < 0) {
            startIndex = 0;
        }
        int i = startIndex;
        // Only the seed value comes from the clamped index; the scan below still starts at
        // startIndex and stops at the end of the list.
        if (startIndex >= klineItems.size()) {
            i = klineItems.size() - 1;
        }
        float maxValue = (float) klineItems.get(i).getClosePrice();
        float minValue = (float) klineItems.get(i).getClosePrice();

        int maxIndex = 0;
        int minIndex = 0;
        for (i = startIndex; (i < visibleCount + startIndex) && (i < klineItems.size()); i++) {
            if (maxValue < klineItems.get(i).getClosePrice()) {
                maxValue = (float) klineItems.get(i).getClosePrice();
                maxIndex = i;
            }
            if (maxValue < klineItems.get(i).getHighPrice()) {
                maxValue = (float) klineItems.get(i).getHighPrice();
                maxIndex = i;
            }
            if (maxValue < klineItems.get(i).getOpenPrice()) {
                maxValue = (float) klineItems.get(i).getOpenPrice();
                maxIndex = i;
            }
            // Non-positive prices are skipped for the minimum so empty or placeholder bars do not
            // pull the low label to zero.
            if (minValue > klineItems.get(i).getClosePrice() && klineItems.get(i).getClosePrice() > 0) {
                minValue = (float) klineItems.get(i).getClosePrice();
                minIndex = i;
            }
            if (minValue > klineItems.get(i).getLowPrice() && klineItems.get(i).getLowPrice() > 0) {
                minValue = (float) klineItems.get(i).getLowPrice();
                minIndex = i;
            }
            if (minValue > klineItems.get(i).getHighPrice() && klineItems.get(i).getHighPrice() > 0) {
                minValue = (float) klineItems.get(i).getHighPrice();
                minIndex = i;
            }
            if (minValue > klineItems.get(i).getOpenPrice() && klineItems.get(i).getOpenPrice() > 0) {
                minValue = (float) klineItems.get(i).getOpenPrice();
                minIndex = i;
            }
        }
        Paint p = new Paint();
        p.setTextAlign(Paint.Align.LEFT);
        p.setColor(Color.WHITE);
        p.setAntiAlias(true);
        p.setTextSize(fontSmallest);
        String maxMinText1 = formatPriceLabel(maxIndex, maxValue);
        String maxMinText2 = formatPriceLabel(minIndex, minValue);
        Rect rect = new Rect();
        p.getTextBounds("test", 0, 4, rect);
        int height = rect.height();
        // The measured text height is also stored for the holding-line label boxes, which size
        // themselves from textHeight.
        textHeight = height;
        drawPriceLabel(x, y + height, maxMinText1, maxIndex, canvas, p);
        // The low label is placed on the chart's price scale; e.g. chartHeight 200, maxPrice 12,
        // minPrice 10 and minValue 10.5 put it 150 px below y.
        drawPriceLabel(x, (int) (y + chartHeight * (maxPrice - minValue) / (maxPrice - minPrice)), maxMinText2, minIndex, canvas, p);
    }

    /**
     * Each candle takes a slot of barWidth + 1 px counted from startIndex; a candle before
     * startIndex is placed one slot in.
     */
    private void drawPriceLabel(int x, int y, String text, int candleIndex, Canvas canvas, Paint p) {
        int dx;
        if (candleIndex >= startIndex) {
            dx = x + (candleIndex - startIndex) * (barWidth + 1);
        } else {
            dx = x + (barWidth + 1);
        }
        // 判断左右
        if (isRightSide(candleIndex)) {
            dx = (int) (dx - p.measureText(text));
        } else {
            dx += (barWidth + 1);
        }
        int refreshSkinType = ColorUtils.refreshSkinType();
        if (refreshSkinType == 1) {
            p.setColor(0xFF151824);
        } else {
            p.setColor(Color.WHITE);
        }
        canvas.drawText(text, dx, y, p);
    }

    private boolean isRightSide(int candleIndex) {
        // True when the candle's pixel offset passes half the width left after leftOffset; e.g.
        // slot 6, width 400, leftOffset 40 give a 180 px threshold, so candle 31 (offset 186) is
        // on the right.
        return (candleIndex - startIndex) * (barWidth + 1) > (getWidth() - leftOffset) / 2f;
    }

    private String formatPriceLabel(int candleIndex, float price) {
        DecimalFormat format = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo());
        // The arrow points from the price toward its candle, matching the side chosen in
        // drawPriceLabel.
        return isRightSide(candleIndex) ? format.format(price) + "-->" : "<--" + format.format(price);
    }

    /**
     * 画框
     */
    private void drawChartFrame(int x, int top, int width, int height, Canvas canvas, Paint p) {
        // With labels not on the left, the frame is moved right by leftOffset and narrowed by the
        // same amount to leave room for them.
        if (labelOnLeft) {
        } else {
            width -= leftOffset;
            x += leftOffset;
        }
        //边框画笔

        p.setColor(0xFF15151B);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(1);
        p.setAntiAlias(false);
        //长方形
        canvas.drawLine(x, top, x + width - 1, top, p);
        canvas.drawLine(x, top + height - 1, x + width - 1, top + height - 1, p);
        canvas.drawLine(x + width - 1, top, x + width - 1, top + height - 1, p);
        canvas.drawLine(x, top, x, top + height - 1, p);
        new Path();
        p.setPathEffect(new DashPathEffect(new float[]{5, 2, 5, 2}, 1));
        // The empty frame is still drawn when there is no data; only volume and crosshair need
        // bars.
        if (klineItems.size() == 0) {
            return;
        }
        int end = getEndIndex();
        float maxVolume = getMaxVolume2(startIndex, end);
        int innerHeight = height - 1;

        p.setPathEffect(null);
        p.setColor(Color.WHITE);
        p.setTextAlign(Paint.Align.RIGHT);
        p.setStyle(Paint.Style.FILL);
        p.setAntiAlias(true);

        // 动量能
        drawVolume(x, top, width, innerHeight, canvas, p, maxVolume, 0, true);

        // 十字线
        if (selectedIndex != 0) {
            p.setColor(Color.BLACK);
            int xPostion = x + (selectedIndex - 1) * (barWidth + 1) + (barWidth + 1) / 2;
            // 竖线
            canvas.drawLine(xPostion, top + 1, xPostion, top + innerHeight - 1,
                    p);
        }

    }

    /**
     * 画XR标志
     */
    private void drawXrMarkers(int i, int x, int y, Canvas canvas, Paint p) {
        y += 4;// 往下移4
        if (quoteSimpleXR == null && quoteSimpleXRHK == null) {
            return;
        }
        if (klinePacket == null) {
            return;
        }
        p.setColor(ColorUtils.gradientColorsB[0]);
        long curDate;
        long prevDate;

        // The first bar has no previous bar, so it shows a marker only for an event on exactly its
        // own date.
        if (i > 0) {
            prevDate = klinePacket.getDate(i - 1);
        } else {
            // first day always draw XR
            prevDate = -1;
        }
        curDate = klinePacket.getDate(i);

        if (quoteSimpleXR != null) {
            AnsXR ansxr = quoteSimpleXR.getAnsXR(stock.getCodeInfo());
            if (ansxr == null) {
                return;
            }
            List<XRItem> xrItems = ansxr.items;
            long datesec;

            Calendar cl = Calendar.getInstance();

            for (XRItem item : xrItems) {
                // item.time is in seconds; it is turned into a yyyymmdd number in the device's
                // default time zone, e.g. month 3, day 7 adds 307, so it can be compared with
                // klinePacket.getDate.
                cl.setTimeInMillis(item.time * 1000L);
                int y2 = cl.get(Calendar.YEAR);
                int m2 = cl.get(Calendar.MONTH) + 1;
                int d2 = cl.get(Calendar.DAY_OF_MONTH);
                datesec = y2 * 10000 + m2 * 100 + d2;

                if (prevDate == -1) {// first day
                    if (curDate == datesec) {
                        canvas.drawText("q", x, y, p);
                        break;
                    }
                } else {
                    // An event falling after the previous bar and up to this bar is shown here, so
                    // an event on a non-trading day lands on the next bar.
                    if (datesec > prevDate && datesec <= curDate) {
                        // The break keeps each bar to at most one marker.
                        canvas.drawText("q", x, y, p);
                        break;
                    }
                }

            }
        } else {
            AnsXRHK ansxr = quoteSimpleXRHK.getAnsXRHK(stock.getCodeInfo());
            if (ansxr == null) {
                return;
            }
            int datesec;

            // These items already carry a date, so no conversion is done before the comparison.
            for (XRItemHK item : ansxr.items) {
                datesec = item.date;

                if (prevDate == -1) {// first day
                    if (curDate == datesec) {
                        canvas.drawText("q", x, y, p);
                        break;
                    }
                } else {
                    if (datesec > prevDate && datesec <= curDate) {
                        canvas.drawText("q", x, y, p);
                        break;
                    }
                }

            }
        }


    }

    /**
     * @return 焦点对应的INDEX，偏移一个INDEX，区分处理本地数据与后台数据
     */
    private int getFocusIndex() {
        int focusIndex;
        // With no selection the focus is the last bar: the visible end for local data, or the last
        // packet entry otherwise; a selection maps its 1-based slot to an absolute index.
        if (this.useLocalData) {
            if (selectedIndex == 0) {
                focusIndex = getEndIndex();
            } else {
                focusIndex = selectedIndex + startIndex - 1;
            }
        } else {
            if (selectedIndex == 0) {
                focusIndex = klinePacket.getDataSize() - 1;
            } else {
                focusIndex = selectedIndex - 1 + startIndex;
            }
        }
        return focusIndex;
    }

    /**
     * @return 本地数据显示的终点，同时可以在后台数据终点处对齐
     */
    private int getEndIndex() {
        // The end is clamped to the last valid index; with no data it becomes -1.
        int endIndex = startIndex + visibleCount;
        if (this.useLocalData) {// 返回本地真实浏览的终点
            if (endIndex > klineItems.size() - 1)
                endIndex = klineItems.size() - 1;
        } else {// 返回对齐在网络真实数据上的终点
            if (endIndex > klinePacket.getDataSize() - 1)
                endIndex = klinePacket.getDataSize() - 1;
        }

        return endIndex;
    }


}
