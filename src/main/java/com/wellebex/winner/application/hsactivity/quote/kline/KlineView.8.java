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
 * A chart view that draws K-line indicator panels from either local items or a quote packet.
 */
public class KlineView extends View implements ColligateComponent, IBSUpdateView {
    public static final int CODE_9999 = 9999;
    public static final int CODE_9998 = 9998;
    public static final int CODE_9997 = 9997;
    public static final int CODE_9996 = 9996;
    public static final int CODE_9995 = 9995;
    public static final int CODE_9994 = 9994;
    public static final String KEY_PREV_SETTLEMENT_PRICE = "prevSettlementPrice";
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final short MAX_ITEMS = 1000;
    public static final String KEY_OPEN_PRICE = "openPrice";
    public static final String KEY_RANGE = "range";

    public static final String RANGE_COLOR_KEY = "rangeColor";
    public static final String KEY_MONEY = "money";

    public boolean labelOnLeft = true;
    Paint paint = new Paint();
    private Stock stock;
    int alternateIndex = 0;

    /**
     * This selects the data source for every draw method: true reads klineItems, and false reads
     * klinePacket through its setIndex cursor.
     */
    boolean useLocalData = true;
    ArrayList<StockKline.Item> klineItems = new ArrayList<StockKline.Item>();

    /**
     * Each bar occupies barWidth + 1 pixels, including a 1 px gap.
     */
    int barWidth = 5;
    /**
     * Stays at -1 until drawHeader first clamps it to a valid index or 0.
     */
    int startIndex = -1; // 起始位置
    private int visibleCount; // 显示数目
    private float charWidth; // 字节宽度
    private int textHeight; // 文本高度

    private int panelHeight; // 窗口高度
    private int showVr;
    private int obvEnabled;
    private int cjlPeriod;
    private int padding; // y方向padding
    private int bottomPadding;
    private int chartHeight; // 波动图高度
    private int bottomOffset; // 底部空格
    private QuoteKlinePacket klinePacket;

    /**
     * Draws the WR panel: the WR label, fixed 100 and 0 axis labels and one line over the visible
     * bars.
     */
    private void drawWR(int x, int y, int width, int height, Canvas canvas,
                        Paint p) {
        int focusIndex = getFocusIndex();
        if (!useLocalData) {
            // The packet is read through a cursor, so it is moved to the focused bar before the
            // label value is taken.
            klinePacket.setIndex(focusIndex);
        }
        p.setColor(ColorUtils.getPaletteFirstColor());
        p.setTextAlign(Paint.Align.LEFT);
        int py = y + padding + 0;
        RuntimeConfig runtimeConfig = WinnerApplication.getInstance().getRuntimeConfig();
        int[] wrParams = {runtimeConfig.getIntConfig("kline_index_wr1"),
                runtimeConfig.getIntConfig("kline_index_wr2")};
        String label = "WR(" + wrParams[0] + ")";
        canvas.drawText(label, x, py - textHeight / 2, p);
        p.setColor(ColorUtils.getHintTextColor());
        p.setTextAlign(Paint.Align.RIGHT);
        if (labelOnLeft)
            canvas.drawText("100", x, y + padding + 0, p);
        else
            canvas.drawText("100", x - 2, y + padding + 0, p);

        if (labelOnLeft)
            canvas.drawText("0", x, y + height, p);
        else
            canvas.drawText("0", x - 2, y + height, p);

        if (useLocalData) {
            // The parameters are set on the class, not on the instance, before the calculator is
            // built and queried.
            Kline_53WR.setParams(wrParams);
            float lastWr1=0.0f;
            Kline_53WR kline_53WR = new Kline_53WR(klineItems);
            p.setTextAlign(Paint.Align.LEFT);
            p.setColor(ColorUtils.getPaletteColor(0));
            int length = label.length();
            String wrLabel = "WR1:"
                    + QuoteSimpleInitPacket.NUMBER_FORMAT.format(kline_53WR.getValue(wrParams[0], focusIndex));
            canvas.drawText(wrLabel, x + charWidth * (length + 1), py - textHeight / 2, p);
            length = wrLabel.length();
            p.setTextAlign(Paint.Align.LEFT);
            py = y + padding;
            // The plot starts below the top padding, so height shrinks by the same amount and the
            // bottom edge stays at y + height.
            height = height - padding;
            for (int i = startIndex; i < visibleCount + startIndex && i < klineItems.size(); i++) {
                // This is the centre of bar slot i, and each slot is barWidth + 1 pixels wide.
                // With barWidth 5, startIndex 10 and i 12, px = x + 12 + 3 = x + 15. The segment
                // starts one slot to the left, at the previous point's px.
                int px = (barWidth + 1) * (i - startIndex) + x + (barWidth + 1) / 2;
                float lastWr2 = (float) kline_53WR.getValue(wrParams[1], i);
                // The first visible bar only seeds the previous value, because a segment needs two
                // points.
                if (i == startIndex) {
                } else {
                    p.setStrokeWidth(2);
                    p.setColor(ColorUtils.getPaletteColor(0));
                    // WR 100 maps to py and WR 0 to py + height. With height 80, a value of 25
                    // lands 60 px below py.
                    canvas.drawLine(px - barWidth - 1, py + height * (100 - lastWr1)
                            / 100, px, py + height * (100 - lastWr2) / 100, p);
                }
                lastWr1 = lastWr2;
            }
        } else {
            p.setTextAlign(Paint.Align.LEFT);
            p.setColor(ColorUtils.getPaletteColor(0));
            int length = label.length();
            QuoteKlinePacket.setWrParams(wrParams);
            String wrLabel = "WR1:"
                    + QuoteSimpleInitPacket.NUMBER_FORMAT.format(klinePacket.getWrData().getValue(wrParams[0],
                    focusIndex));
            canvas.drawText(wrLabel, x + charWidth * (length + 1), py
                    - textHeight / 2, p);
            length = wrLabel.length();
            p.setTextAlign(Paint.Align.LEFT);
            py = y + padding;
            height = height - padding;
            float lastWr1 = 0;
            for (int i = startIndex; i < visibleCount + startIndex && i < klinePacket.getDataSize(); i++) {
                // The cursor is moved to bar i before its WR data is read.
                klinePacket.setIndex(i);
                int px = (barWidth + 1) * (i - startIndex) + x + (barWidth + 1) / 2;
                float lastWr2 = klinePacket.getWrData().getValue(wrParams[0], i);
                if (i == startIndex) {
                } else {
                    p.setStrokeWidth(2);
                    p.setColor(ColorUtils.getPaletteColor(0));
                    canvas.drawLine(px - barWidth - 1, py + height * (100 - lastWr1)/100, px, py + height * (100 - lastWr2)/100, p);
                }
                lastWr1 = lastWr2;
            }
        }
    }

    /**
     * Draws the ATR panel: the label with the focused value, max and min axis labels and two lines
     * scaled to a shared range.
     */
    private void drawATR(int x, int y, int width, int height, Canvas canvas,
                         Paint p) {
        int focusIndex = getFocusIndex();
        if (useLocalData) {

            int atrParameter = WinnerApplication.getInstance().getRuntimeConfig().getIntConfig("kline_set_atr");
            int[] atrPara1 = {atrParameter};

            Kline_53ATR.setParams(atrPara1);

            Kline_53ATR kline_53ATR = new Kline_53ATR(klineItems);
            p.setColor(Color.WHITE);
            p.setTextAlign(Paint.Align.LEFT);
            int py = y + padding;
            p.setColor(ColorUtils.getPaletteFirstColor());
            String atrLabel = "ATR(" + atrPara1[0] + ") "
                    + QuoteSimpleInitPacket.DETAIL_FORMAT.format(kline_53ATR
                    .getAtr(focusIndex));
            canvas.drawText(atrLabel, x, py - textHeight / 2, p);

            int endIndex = getEndIndex();

            double maxA = maxAtrUpper(kline_53ATR, startIndex, startIndex + visibleCount);
            double maxB = maxAtrLower(kline_53ATR, startIndex, startIndex + visibleCount);
            // Both ATR lines share one axis, so the scale spans the highest and lowest values of
            // either line over the window.
            double max = maxA < maxB ? maxB : maxA;

            p.setColor(ColorUtils.getHintTextColor());
            if (labelOnLeft) {
                p.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(QuoteSimpleInitPacket.NUMBER_FORMAT.format(max), x, y + padding + textHeight, p);
            } else {
                p.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(QuoteSimpleInitPacket.NUMBER_FORMAT.format(max), x - 2, y + padding + textHeight, p);
            }

            double minA = minAtrUpper(kline_53ATR, startIndex, startIndex + visibleCount);
            double minB = minAtrLower(kline_53ATR, startIndex, startIndex + visibleCount);
            double min = minA > minB ? minB : minA;

            if (labelOnLeft) {
                canvas.drawText(QuoteSimpleInitPacket.NUMBER_FORMAT.format(min), x, y + height - 3, p);
            } else {
                canvas.drawText(QuoteSimpleInitPacket.NUMBER_FORMAT.format(min), x - 2, y + height - 3, p);
            }

            p.setAntiAlias(false);

            float mid = (float) (max - min);

            py = y + padding;
            height = height - padding;
            float lastValuea = 0;
            float lastValueb = 0;
            for (int i = startIndex; i < visibleCount + startIndex
                    && i < klineItems.size(); i++) {
                int px = (barWidth + 1) * (i - startIndex) + x + (barWidth + 1)
                        / 2;
                float climoValuea = kline_53ATR.getAtr(i);
                float climoValueb = kline_53ATR.getSecondLine(i);
                if (i == startIndex) {
                } else {
                    p.setStrokeWidth(2);
                    p.setColor(ColorUtils.getPaletteColor(0));
                    // Values map linearly, with max at py and min at py + height. With max 2, min
                    // 1 and height 100, a value of 1.5 lands 50 px below py.
                    canvas.drawLine(px - barWidth - 1, (int) (py + (max - lastValuea) * height / mid), px, (int) (py
                            + (max - climoValuea) * height / mid), p);
                    p.setColor(ColorUtils.getPaletteColor(1));
                    canvas.drawLine(px - barWidth - 1, (int) (py + (max - lastValueb) * height / mid), px, (int) (py
                            + (max - climoValueb) * height / mid), p);
                }
                lastValuea = climoValuea;
                lastValueb = climoValueb;
            }

        } else {
            klinePacket.setIndex(focusIndex);

            int atrParameter = WinnerApplication.getInstance().getRuntimeConfig().getIntConfig("kline_set_atr");
            int[] atrPara1 = {atrParameter};

            QuoteKlinePacket.setAtrParams(atrPara1);

            p.setColor(Color.WHITE);
            p.setTextAlign(Paint.Align.LEFT);
            int py = y + padding + textHeight;
            p.setColor(ColorUtils.getPaletteColor(0));
            String atrLabel = "ATR(" + atrPara1[0] + ") "
                    + QuoteSimpleInitPacket.DETAIL_FORMAT.format(klinePacket
                    .getAtrData().getAtr(focusIndex));
            canvas.drawText(atrLabel, x, py - textHeight / 2, p);

            int endIndex = getEndIndex();

            // In this branch the window end comes from getEndIndex, not from startIndex +
            // visibleCount.
            float max = klinePacket.getAtrData().getMaxAtr(startIndex, endIndex);
            float maxSecond = klinePacket.getAtrData().getMaxSecondLine(startIndex, endIndex);
            max = max < maxSecond ? maxSecond : max;
            p.setColor(Color.WHITE);
            if (labelOnLeft) {
                p.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(QuoteSimpleInitPacket.NUMBER_FORMAT.format(max), x, y + padding + textHeight, p);
            } else {
                p.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(QuoteSimpleInitPacket.NUMBER_FORMAT.format(max), x - 2, y + padding + textHeight, p);
            }


            float min = klinePacket.getAtrData().getMinAtr(startIndex, endIndex);
            float minSecond = klinePacket.getAtrData().getMinSecondLine(startIndex, endIndex);
            min = min > minSecond ? minSecond : min;

            if (labelOnLeft)
                canvas.drawText(QuoteSimpleInitPacket.NUMBER_FORMAT.format(min), x, y + height - 3, p);
            else
                canvas.drawText(QuoteSimpleInitPacket.NUMBER_FORMAT.format(min), x - 2, y + height - 3, p);

            p.setAntiAlias(false);

            float mid = max - min;

            py = y + padding;
            height = height - padding;
            float lastValuea = 0;
            float lastValueb = 0;
            for (int i = startIndex; i < visibleCount + startIndex
                    && i < klinePacket.getDataSize(); i++) {
                int px = (barWidth + 1) * (i - startIndex) + x + (barWidth + 1)
                        / 2;
                klinePacket.setIndex(i);
                float climoValuea = klinePacket.getAtrData().getAtr(i);
                float climoValueb = klinePacket.getAtrData().getSecondLine(i);
                if (i == startIndex) {
                } else {
                    p.setStrokeWidth(2);
                    p.setColor(ColorUtils.getPaletteColor(0));
                    canvas.drawLine(px - barWidth - 1, (int) (py + (max - lastValuea) * height / mid), px, (int) (py
                            + (max - climoValuea) * height / mid), p);
                    p.setColor(ColorUtils.getPaletteColor(1));
                    canvas.drawLine(px - barWidth - 1, (int) (py + (max - lastValueb) * height / mid), px, (int) (py
                            + (max - climoValueb) * height / mid), p);
                }
                lastValuea = climoValuea;
                lastValueb = climoValueb;
            }
        }

    }

    /**
     * Returns the highest main ATR value for indices from startIndex up to but not including
     * endIndex. A null calculator gives 0.0.
     */
    private double maxAtrUpper(Kline_53ATR kline_53ATR, int startIndex,
                               int endIndex) {
        if (kline_53ATR == null) {
            return 0.0;
        }
        // Float.MIN_VALUE is the smallest positive float, not the most negative one. The result is
        // therefore never below it, and an empty range returns it unchanged.
        double max = Float.MIN_VALUE;
        for (int i = startIndex; i < endIndex; i++) {
            if (max < kline_53ATR.getAtr(i))
                max = kline_53ATR.getAtr(i);
        }
        return max;
    }

    private double minAtrUpper(Kline_53ATR kline_53ATR, int startIndex,
                               int endIndex) {
        if (kline_53ATR == null) {
            return 0.0;
        }
        // An empty range returns Float.MAX_VALUE.
        double min = Float.MAX_VALUE;
        for (int i = startIndex; i < endIndex; i++) {
            if (min > kline_53ATR.getAtr(i))
                min = kline_53ATR.getAtr(i);
        }
        return min;
    }

    /**
     * Same as maxAtrUpper, but for the second ATR line.
     */
    private double maxAtrLower(Kline_53ATR kline_53ATR, int startIndex,
                               int endIndex) {
        if (kline_53ATR == null) {
            return 0.0;
        }
        double max = Float.MIN_VALUE;
        for (int i = startIndex; i < endIndex; i++) {
            if (max < kline_53ATR.getSecondLine(i))
                max = kline_53ATR.getSecondLine(i);
        }
        return max;
    }

    private double minAtrLower(Kline_53ATR kline_53ATR, int startIndex,
                               int endIndex) {
        if (kline_53ATR == null) {
            return 0.0;
        }
        double min = Float.MAX_VALUE;
        for (int i = startIndex; i < endIndex; i++) {
            if (min > kline_53ATR.getSecondLine(i))
                min = kline_53ATR.getSecondLine(i);
        }
        return min;
    }

    private int leftOffset = 0;

    private void drawHeader(int x, int y, int width, int height, Canvas canvas,
                            Paint paint) {
            // With labels on the right, the header moves right by leftOffset and narrows by the
            // same amount, so its right edge is unchanged.
            if(!labelOnLeft){
                x = x + leftOffset;
                width = width - leftOffset;
            }


        // 画header区
        // 先画下边的线
        paint.setColor(ColorUtils.getChartLineColor());
        canvas.drawLine(x, bottomPadding + y - 10, x + width, bottomPadding + y - 10, paint);

        // 画时间
        paint.setColor(ColorUtils.getHintTextColor());

        paint.setTextAlign(Paint.Align.LEFT);

        paint.setAntiAlias(true);
        if (useLocalData) {
            initTradeSysConfig();
            // This writes the field, not a local copy, so the corrected start stays in effect for
            // the other draw methods. A start past the data moves to the last item. An empty list
            // gives -1, which the next check turns into 0.
            if (klineItems.size() <= startIndex) {
                startIndex = klineItems.size() - 1;
            }

            if (startIndex == -1) {
                startIndex = 0;
            }

            // For an empty list startIndex is 0 here, and this check skips the date.
            if (startIndex < klineItems.size())
                canvas.drawText(formatLongDate(klineItems.get(startIndex).getDate()),
                        x, y + bottomPadding * 1.5f, paint);

            // The end date belongs to the last visible item, clamped to the last index. An empty
            // list leaves endIndex at 0, and the check below skips the draw.
            int endIndex = startIndex + visibleCount;
            if (endIndex > klineItems.size() - 1)
                endIndex = klineItems.size() - 1;

            if (endIndex >= klineItems.size())
                endIndex = klineItems.size() - 1;

            if (endIndex < 0)
                endIndex = 0;
            paint.setTextAlign(Paint.Align.RIGHT);
            if (endIndex < klineItems.size()) {
                canvas.drawText(formatLongDate(klineItems.get(endIndex).getDate()), x
                        + width, y + bottomPadding + textHeight * 1.5f, paint);
            }
        } else {
            markQuoteReady();
            canvas.drawText(formatLongDate(klinePacket.getDate(startIndex)), x, y
                    + bottomPadding, paint);
            int endIndex = startIndex + visibleCount;
            if (endIndex > klinePacket.getDataSize() - 1)
                endIndex = klinePacket.getDataSize() - 1;

            if (endIndex >= klinePacket.getDataSize())
                endIndex = klinePacket.getDataSize() - 1;

            if (endIndex < 0)
                endIndex = 0;

            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(formatLongDate(klinePacket.getDate(endIndex)), x
                    + width, y + bottomPadding, paint);
        }
    }

    private void drawIndicators2(int x, int y, int width, Canvas canvas) {
        ArrayList<String> indicators = new ArrayList<String>();
        // These settings are reread on every draw and must parse as integers, or parseInt throws
        // NumberFormatException. Only the value 1 enables an indicator.
        showVr = Integer.parseInt(
                WinnerApplication.getInstance().getRuntimeConfig().getConfig("vr"));
        obvEnabled = Integer.parseInt(
                WinnerApplication.getInstance().getRuntimeConfig().getConfig("obv"));
        cjlPeriod = Integer.parseInt(
                WinnerApplication.getInstance().getRuntimeConfig().getConfig("cjl"));

        ArrayList<String> tabs = new ArrayList<String>();
        if (cjlPeriod == 1) {
            tabs.add("CJL");
        }
        if (obvEnabled == 1) {
            tabs.add("OBV");
        }
        if (showVr == 1) {
            tabs.add("VR");
        }

        // With no data the panel is left blank, but the flag fields have already been updated.
        if (useLocalData) {
            if (klineItems.size() == 0) {
                return;
            }
        } else {
            if (klinePacket.getDataSize() == 0)
                return;
        }

        // A disabled indicator falls through to the next enabled one, wrapping around to CJL and OBV
        switch (alternateIndex % 3) {
            case 0:
                if (cjlPeriod == 1) {
                    drawChartFrame(x, y + bottomOffset + chartHeight + textHeight * 2, width,
                            panelHeight - bottomOffset + textHeight, canvas,
                            paint);
                    drawCJL(x, y + bottomOffset + chartHeight + textHeight * 2, width, panelHeight
                            - bottomOffset + textHeight, canvas, paint);
                    // This stores the indicator that was actually drawn, which is not always the
                    // one asked for after a fall-through. The panel stays on it until
                    // alternateIndex is changed elsewhere.
                    alternateIndex = 0;
                    break;
                }
            case 1:

                if (obvEnabled == 1) {
                    drawObv(x, y + bottomOffset + chartHeight + textHeight * 2, width, panelHeight
                            - bottomOffset, canvas, paint);
                    alternateIndex = 1;
                    break;
                }
            case 2:
                if (showVr == 1) {
                    drawVr(x, y + bottomOffset + chartHeight + textHeight * 2, width, panelHeight
                            - bottomOffset, canvas, paint);
                    alternateIndex = 2;
                    break;
                }
            // Cases 4 and 5 are reached only by falling through from case 2, because
            // alternateIndex % 3 is 0 to 2 for a non-negative index. They retry CJL and then OBV
            // when VR is off. If none of the three is enabled, nothing is drawn.
            case 4:
                if (cjlPeriod == 1) {
                    drawChartFrame(x, y + bottomOffset + chartHeight + textHeight * 2, width,
                            panelHeight - bottomOffset + textHeight, canvas,
                            paint);
                    drawCJL(x, y + bottomOffset + chartHeight + textHeight * 2, width, panelHeight
                            - bottomOffset + textHeight, canvas, paint);
                    alternateIndex = 0;
                    break;
                }
            case 5:
                if (obvEnabled == 1) {
                    drawObv(x, y + bottomOffset + chartHeight + textHeight * 2, width, panelHeight
                            - bottomOffset, canvas, paint);
                    alternateIndex = 1;
                }
                break;
            default:
                break;
        }

    }

    /**
     * Draws the CJL panel: the title, the focused bar's volume and open interest, the window's
     * largest volume and, for futures only, an open-interest line.
     */
    private void drawCJL(int x, int y, int width, int height, Canvas canvas,
                         Paint paint) {
        paint.setTextAlign(Paint.Align.LEFT);

        int px = 0;
        int py = y + (padding - textHeight) / 2;
        paint.setColor(ColorUtils.getTradeRedColor());
        canvas.drawText("CJL", x + px, py + textHeight / 2, paint);
        paint.setColor(ColorUtils.getTradeRedColorAlt());
        // When the focused bar is past the data, only the title is drawn.
        if (getFocusIndex() >= klineItems.size())
            return;
        // The text offsets are converted with Tool.dipToPx before drawing.
        px += 88;
        canvas.drawText(
                "VOL:"
                        + (klineItems.get(getFocusIndex()).getVolume() < 0 ? "0"
                        : klineItems.get(getFocusIndex()).getVolume() + ""), x
                        + Tool.dipToPx(px), py + textHeight / 2, paint);

        px = 220;

        canvas.drawText(
                "OPID:" + klineItems.get(getFocusIndex()).getOpenInterest(),
                x + Tool.dipToPx(px), py + textHeight / 2, paint);
        int endIndex = getEndIndex();
        // This clamps the field itself, in the same way as drawHeader.
        if (this.startIndex >= klineItems.size())
            this.startIndex = klineItems.size() - 1;
        int start = this.startIndex;
        long max = getMaxOpenInterest(start, endIndex);
        long min = getMinOpenInterest(start, endIndex);
        float mid = max - min;

        paint.setColor(ColorUtils.getTradeWarnColor());

        canvas.drawText(getMaxVolume(start, endIndex) + "", x, py + textHeight * 2, paint);
        // Only futures get the open-interest line. Other stocks show just the labels.
        if (Tool.isFutures(stock.getStockTypeCode())) {

            paint.setAntiAlias(false);

            paint.setColor(ColorUtils.getTradeRedColorAlt());

            py = py + textHeight;
            height = height - 10;
            long lastValue = klineItems.get(start).getOpenInterest();
            paint.setStrokeWidth(3);
            for (int i = start; i < visibleCount + start
                    && i < klineItems.size(); i++) {
                px = (barWidth + 1) * (i - start) + x + (barWidth + 1) / 2;

                long climoValue = klineItems.get(i).getOpenInterest();
                // A zero or negative open interest repeats the previous value, so the line does
                // not drop to the bottom. The first bar falls back to its own value.
                if (climoValue <= 0) {
                    climoValue = lastValue;
                }
                // In a flat window every segment is drawn along the top edge, py.
                if (mid == 0) {
                    canvas.drawLine(px - barWidth - 1, py + 0, px, py + 0, paint);
                } else {
                    // max maps to py and min to py + height. With max 1200, min 1000 and height
                    // 100, a value of 1100 lands 50 px below py.
                    canvas.drawLine(px - barWidth - 1, py + (max - lastValue) / mid * height, px, py
                            + height * ((max - climoValue) / mid), paint);
                }

                lastValue = climoValue;

            }
        }

    }

    /**
     * Returns the largest volume from start to end inclusive, with both clamped to the last index.
     * If start ends up greater than end, it returns Integer.MIN_VALUE.
     */
    private long getMaxVolume(int start, int end) {
        if (start >= klineItems.size()) {
            start = klineItems.size() - 1;
        }

        if (end >= klineItems.size()) {
            end = klineItems.size() - 1;
        }
        long max = Integer.MIN_VALUE;

        if (klineItems != null)
            for ( ; start <= end && start < klineItems.size() ; start++) {
                if (klineItems.get(start).getVolume() > max) {
                    max = klineItems.get(start).getVolume();
                }
            }
        else
            return 0;
        return max;
    }

    /**
     * Returns the largest open interest from start to end inclusive, with both clamped to the last
     * index.
     */
    private long getMaxOpenInterest(int start, int end) {
        if (start >= klineItems.size()) {
            start = klineItems.size() - 1;
        }

        if (end >= klineItems.size()) {
            end = klineItems.size() - 1;
        }

        long max = Integer.MIN_VALUE;
        if (klineItems != null)
            for (int i = start; i <= end && i < klineItems.size(); i++) {
                if (klineItems.get(i).getOpenInterest() > max) {
                    max = klineItems.get(i).getOpenInterest();
                }
            }
        else
            return 0;
        return max;
    }

    /**
     * Returns the lowest positive open interest from start to end inclusive. The start item seeds
     * the result even when it is zero or negative, and later non-positive values are ignored,
     * which matches the substitution in drawCJL.
     */
    private long getMinOpenInterest(int start, int end) {
        if (start >= klineItems.size()) {
            start = klineItems.size() - 1;
        }

        if (end >= klineItems.size()) {
            end = klineItems.size() - 1;
        }
        long min = klineItems.get(start).getOpenInterest();
        if (klineItems != null)
            for (int i = start + 1; i <= end && i < klineItems.size(); i++) {
                if (klineItems.get(i).getOpenInterest() < min && klineItems.get(i).getOpenInterest() > 0) {
                    min = klineItems.get(i).getOpenInterest();
                }
            }
        else
            return 0;
        return min;
    }

}
