package com.wellebex.winner.application.hsactivity.quote.kline;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.kline.Kline_SAR;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateComponent;
import com.wellebex.winner.data.runtimeconfig.RuntimeConfig;
import com.wellebex.winner.search.StockKline;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.Tool;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Draws K-line indicator panels from one of two sources: the local klineItems list when
 * useLocalData is set, otherwise the QuoteKlinePacket.
 */
public class KlineView extends View implements ColligateComponent ,IBSUpdateView{
    public static final int INVALID_VALUE = 9999;
    public static final int RESERVED_VALUE = 9998;
    public static final int INVALID_VALUE_CODE = 9997;
    public static final int SPECIAL_VALUE = 9996;
    public static final int ERROR_VALUE = 9995;
    public static final int EMPTY_VALUE = 9994;
    public static final short MAX_ITEMS = 1000;
    public static final String MAX_PRICE_KEY = "maxPrice";
    public static final String MAX_PRICE_COLOR_KEY = "maxPriceColor";
    public static final String RANGE_KEY = "range";
    public int selectedIndex;
    private int visibleCount;
    private int textHeight;
    private QuoteKlinePacket klinePacket;
    private float charWidth;
    private int bottomOffset;
    public boolean labelOnLeft = true;
    boolean useLocalData = true;
    ArrayList<StockKline.Item> klineItems = new ArrayList<>();
    private HashMap<Integer, ArrayList<Double>> dataMap = new HashMap<>();
    int barWidth = 5;
    /**
     * -1 means no start position has been set; drawSar starts its loop at 0 in that case.
     */
    int startIndex = -1;
    float maxPrice = 0;
    float minPrice = 0;
    private int padding;

    // Largest value in [begin, end) of the series stored under the key, starting from maxPrice.
    private float getSeriesMax(int begin, int end, int stockIndex) {
        // Returns 0 when there is no series under the key. begin must not be negative, while end
        // may run past the series because the loop also stops at its size.
        if (dataMap == null || dataMap.get(stockIndex) == null)
            return 0;
        ArrayList<Double> seriesData = dataMap.get(stockIndex);
        // The scan starts from the maxPrice field, so the result is never below it even when the
        // range holds no points.
        double maxVal = maxPrice;
        for (int i = begin; i < end && i < seriesData.size(); i++) {
            if (maxVal < seriesData.get(i))
                maxVal = seriesData.get(i);
        }
        return (float) maxVal;
    }

    // Smallest value in [begin, end) of the series stored under the key, starting from minPrice.
    private float getSeriesMin(int begin, int end, int stockIndex) {
        if (dataMap == null || dataMap.get(stockIndex) == null)
            return 0;
        ArrayList<Double> seriesData = dataMap.get(stockIndex);
        // The scan starts from the minPrice field, so the result is never above it even when the
        // range holds no points.
        double minVal = minPrice;
        for (int i = begin; i < end && i < seriesData.size(); i++) {
            if (minVal > seriesData.get(i))
                minVal = seriesData.get(i);
        }
        return (float) minVal;
    }

    // Draws the SAR indicator title, its current value and one dot per visible bar.
    private void drawSar(int left, int top, int width, int height, Canvas canvas,
            Paint paint) {
        float yValue = 0;
        if (useLocalData) {
            // These locals hide the maxPrice and minPrice fields for the whole branch, so the
            // range worked out below never changes the fields.
            double maxPrice = 0;
            double minPrice = 0;

            // These run in this order before the index is built; their return values are not used
            // here.
            prepareKlineData();
            getFocusIndex();
            getEndIndex();

            paint.setColor(ColorUtils.getIndexLineColor(0));
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setStyle(Paint.Style.FILL);

            int labelYOffset = top + padding + textHeight;
            RuntimeConfig runtimeConfig = WinnerApplication.getInstance().getRuntimeConfig();
            int para1 = runtimeConfig.getInt("kline_set_sar1");
            int para2 = runtimeConfig.getInt("kline_set_sar2");
            int para3 = runtimeConfig.getInt("kline_set_sar3");
            int[] paramsSar = new int[]{para1, para2, para3};
            // Parameters are set on the class before the instance is built from klineItems.
            Kline_53SAR.setParams(paramsSar);
            Kline_53SAR sarIndex = new Kline_53SAR(klineItems);
            StringBuilder labelSb = new StringBuilder();
            String labelSar = labelSb.append("SAR")
                .append("(")
                .append(paramsSar[0])
                .append(",")
                .append(paramsSar[1])
                .append(",")
                .append(paramsSar[2])
                .append(")")
                .toString();
            canvas.drawText(labelSar, left, labelYOffset + textHeight / 2 - bottomOffset, paint);

            paint.setColor(ColorUtils.getIndexLineColor(0));
            int sarLabelLength = labelSar.length();
            String sarValueStr;
            if (klineItems != null) {
                // A selectedIndex of 0 shows the latest SAR value, and any other value shows the
                // SAR at that index. A missing point shows "0.0".
                if (selectedIndex == 0) {
                    Kline_53SAR.SarObj sarObj = sarIndex.getSarObj(sarIndex.getSize()
                        - 1);
                    if (null != sarObj)
                        sarValueStr = QuoteSimpleInitPacket.PRICE_FORMAT.format(sarObj
                            .getValue());
                    else
                        sarValueStr = "0.0";
                } else {
                    Kline_53SAR.SarObj sarObj = sarIndex.getSarObj(selectedIndex);
                    if (null == sarObj)
                        sarValueStr = "0.0";
                    else
                        sarValueStr = QuoteSimpleInitPacket.PRICE_FORMAT.format(sarObj
                            .getValue());
                }
            } else {
                // With no items, the title text is drawn again in the value slot.
                sarValueStr = labelSar;
            }

            // The value starts one character after the title. For example, "SAR(4,2,20)" has 11
            // characters, so it is drawn at left + 12 * charWidth.
            canvas.drawText(sarValueStr, (left)
                + charWidth * (sarLabelLength + 1), (labelYOffset + textHeight / 2 - bottomOffset),
                paint);

            float maxPrice1 = 0.0f;
            float minPrice1 = 0.0f;
            if (klineItems != null) {
                maxPrice1 = get53MaxPrice();
                minPrice1 = get53MinPrice();
            }
            // Equal highs and lows would make deltaDisplay zero in the y mapping. Lowering the
            // minimum by 0.01 keeps a nonzero span: 10.00/10.00 becomes 10.00/9.99.
            if (Math.abs(maxPrice1 - minPrice1) < 0.000001) {
                minPrice1 = (float) (minPrice1 - 0.01);
            }

            if (sarIndex.getSize() > 0) {
                double maxPrice0 = sarIndex.getMaxValue(startIndex, startIndex
                    + visibleCount);
                double minPrice0 = sarIndex.getMinValue(startIndex, startIndex
                    + visibleCount);

                maxPrice = Math.max(maxPrice0, maxPrice1);
                // A zero SAR minimum is treated as having no value, so only the price minimum is
                // used.
                minPrice = Tool.isZero(minPrice0) ? minPrice1 : Math.min(
                    minPrice0, minPrice1);
            }

            int topPos = top + padding;
            double deltaDisplay = maxPrice - minPrice;
            double ySize = height - padding;

            paint.setColor(ColorUtils.getIndexLineColor(0));
            // An unset startIndex (-1) draws from the first item. x is still measured from
            // startIndex, so that first dot lands one slot to the right.
            int start = startIndex == -1 ? 0 : startIndex;
            for (int i = start; (i < startIndex + visibleCount)
                && i < klineItems.size(); i++) {
                // Each bar takes barWidth + 1 pixels, and the dot sits at the middle of its slot.
                // With barWidth 5 and i - startIndex = 2, x = left + 12 + 3.
                float startPos = left + (i - startIndex) * (barWidth + 1)
                    + (barWidth + 1) / 2;
                // past the end of the SAR series the position falls back to its last point
                if (i >= sarIndex.getSize())
                    i = sarIndex.getSize() - 1;
                Kline_53SAR.SarObj sarObj = sarIndex.getSarObj(i);
                if (null != sarObj) {
                    yValue = sarObj.getValue();
                    // Clamping keeps every dot inside the panel even when a SAR value falls
                    // outside the range.
                    if (yValue > maxPrice)
                        yValue = (float) maxPrice;
                    if (yValue < minPrice)
                        yValue = (float) minPrice;
                }
                // No dot is drawn for the first visible bar.
                if (i != startIndex) {
                    int y;
                    paint.setStrokeWidth(2);
                    if (null != sarObj && sarObj.isRise()) {
                        paint.setColor(ColorUtils.getSarRiseColor());
                    } else {
                        paint.setColor(ColorUtils.getSarFallColor());
                    }
                    paint.setStyle(Paint.Style.FILL);
                    // maxPrice maps to topPos and minPrice to topPos + ySize. With max 12, min 10
                    // and ySize 100, a value of 11 gives y = topPos + 50.
                    y = (int) (topPos + ySize * (maxPrice - yValue)
                        / deltaDisplay);
                    canvas.drawCircle(startPos, y, 5, paint);
                }
            }
        } else {
            if (klinePacket == null)
                return;

            double maxPrice = 0;
            double minPrice = 0;

            int beginIndex = getFocusIndex();
            int endIndex = getEndIndex();
            // The packet cursor is moved to the focus index before any values are read from it.
            if (klinePacket != null)
                klinePacket.setIndex(beginIndex);

            paint.setColor(ColorUtils.getIndexLineColor(0));
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setStyle(Paint.Style.FILL);

            int labelYOffset = top + padding + textHeight;
            RuntimeConfig runtimeConfig = WinnerApplication.getInstance().getRuntimeConfig();
            int para1 = runtimeConfig.getInt("kline_set_sar1");
            int para2 = runtimeConfig.getInt("kline_set_sar2");
            int para3 = runtimeConfig.getInt("kline_set_sar3");
            int[] paramsSar = new int[]{para1, para2, para3};
            // The SAR parameters must be set before calculateSar so that the calculation uses the
            // configured values.
            QuoteKlinePacket.setSarParams(paramsSar);
            klinePacket.calculateSar();
            StringBuilder labelSb = new StringBuilder();
            String labelSar = labelSb.append("SAR")
                .append("(")
                .append(paramsSar[0])
                .append(",")
                .append(paramsSar[1])
                .append(",")
                .append(paramsSar[2])
                .append(")")
                .toString();
            canvas.drawText(labelSar, left, labelYOffset + textHeight / 2 - bottomOffset, paint);

            paint.setColor(ColorUtils.getIndexLineColor(0));
            int sarDisplayLength = labelSar.length();
            String sarDisplay = labelSar;
            // The header shows the last SAR point divided by 1000, while the plotted points below
            // are divided by getPriceUnit().
            if (klinePacket != null && klinePacket.getSar() != null) {
                Kline_SAR.SarObj sarObj = klinePacket.getSar().getSarObj(
                    klinePacket.getSar().getSize() - 1);
                sarDisplay = QuoteSimpleInitPacket.PRICE_FORMAT.format(sarObj
                    .getValue()
                    / 1000.0F);
            }
            canvas.drawText(sarDisplay, left
                + charWidth * (sarDisplayLength + 1),
                labelYOffset + textHeight / 2 - bottomOffset, paint);

            float maxPrice1 = 0.0f;
            float minPrice1 = 0.0f;
            if (klinePacket != null) {
                // The price range covers [startIndex, endIndex) of the packet.
                maxPrice1 = (float) klinePacket.getMaxPrice(startIndex, endIndex);
                minPrice1 = (float) klinePacket.getMinPrice(startIndex, endIndex);
            }
            if (Math.abs(maxPrice1 - minPrice1) < 0.000001) {
                minPrice1 = (float) (minPrice1 - 0.01);
            }

            if (klinePacket != null && klinePacket.getSar() != null) {
                // The SAR maximum spans from startIndex to the end of the SAR series, while the
                // SAR minimum spans only [startIndex, endIndex).
                double maxPrice0 = klinePacket.getSar().getMaxValue(startIndex,
                    klinePacket.getSar().getSize())
                    / klinePacket.getPriceUnit();
                double minPrice0 = klinePacket.getSar().getMinValue(startIndex, endIndex)
                    / klinePacket.getPriceUnit();

                maxPrice = Math.max(maxPrice0, maxPrice1);
                // A zero SAR minimum is again read as having no value, and the price minimum is
                // used alone.
                minPrice = Tool.isZero(minPrice0) ? minPrice1 : Math.min(
                    minPrice0, minPrice1);
            }

            int topPos = top + padding;
            double deltaDisplay = maxPrice - minPrice;
            double ySize = height - padding;

            paint.setColor(ColorUtils.getIndexLineColor(0));
            // This loop starts directly at startIndex and has no fallback for -1.
            for (int i = startIndex; (i < startIndex + visibleCount)
                && i < klinePacket.getDataSize(); i++) {
                float startPos = left + (i - startIndex) * (barWidth + 1)
                    + (barWidth + 1) / 2;
                // The cursor follows i so that packet reads line up with the bar being drawn.
                klinePacket.setIndex(i);
                Kline_SAR.SarObj sarObj = klinePacket.getSar().getSarObj(i);
                if (null != sarObj)
                    yValue = sarObj.getValue()
                        / klinePacket.getPriceUnit();
                if (i != startIndex) {
                    int y;
                    paint.setStrokeWidth(2);
                    if (sarObj.isRise()) {
                        paint.setColor(-1363127);
                    } else {
                        paint.setColor(-16601499);
                    }
                    paint.setStyle(Paint.Style.FILL);
                    y = (int) (topPos + ySize * (maxPrice - yValue)
                        / deltaDisplay);
                    canvas.drawCircle(startPos, y, 5, paint);
                }
            }
        }
    }

    // Draws the DMA indicator title, the DDD and DMA values, the axis labels and both lines.
    private void drawDma(int left, int top, int width, int height,
            Canvas canvas, Paint paint) {
        if (useLocalData) {
            int beginIndex = getFocusIndex();
            paint.setColor(-1);
            paint.setTextAlign(Paint.Align.LEFT);
            String maxPriceVol = "0000000:";
            // The width of "0000000:" taken twice gives a fixed gap, so the DMA value sits clear
            // of the DDD value.
            int marginRight = (int) (paint.measureText(maxPriceVol) * 2);

            paint.setColor(ColorUtils.getIndexTitleColor());
            paint.setTextAlign(Paint.Align.LEFT);

            RuntimeConfig runtimeConfig = WinnerApplication.getInstance().getRuntimeConfig();
            int para1 = runtimeConfig.getInt("kline_index_dma1");
            int para2 = runtimeConfig.getInt("kline_index_dma2");
            int para3 = runtimeConfig.getInt("kline_index_dma3");
            int[] paramsDma = new int[]{para1, para2, para3};
            Kline_53DMA.setParams(paramsDma);
            Kline_53DMA dmaIndex = new Kline_53DMA(klineItems);
            StringBuilder title1 = new StringBuilder();
            // The local title is placed three text heights below the panel top. The packet branch
            // places it one text height down.
            int labelYOffset = top + padding + textHeight * 3;
            String labelDma = title1.append("DMA")
                .append("(")
                .append(paramsDma[0])
                .append(",")
                .append(paramsDma[1])
                .append(",")
                .append(paramsDma[2])
                .append(")")
                .toString();
            canvas.drawText(labelDma, left, labelYOffset + textHeight - bottomOffset,
                    paint);
            paint.setColor(ColorUtils.getIndexLineColor(0));
            // The DDD and DMA header values are taken at the focus index, not at the last bar.
            canvas.drawText(
                "DDD "
                    + QuoteSimpleInitPacket.INDEX_FORMAT.format(dmaIndex
                        .getDdd(beginIndex)),
                    left + charWidth * 13,
                    labelYOffset + textHeight - bottomOffset, paint);

            paint.setColor(ColorUtils.getIndexLineColor(1));
            canvas.drawText(
                "DMA "
                    + QuoteSimpleInitPacket.INDEX_FORMAT.format(dmaIndex
                        .getDma(beginIndex)),
                    left + marginRight + charWidth * 11,
                    labelYOffset + textHeight - bottomOffset, paint);

            int endIndex = getEndIndex();
            float maxPrice1 = (float) dmaIndex.getMaxValue(startIndex, endIndex);
            // The upper axis value is widened to the index's upper bound when that bound is higher
            // than the largest DDD/DMA value.
            if (maxPrice1 < dmaIndex.getUpperBound(startIndex, endIndex)) {
                maxPrice1 = (float) dmaIndex.getUpperBound(startIndex, endIndex);
            }

            // Axis labels are drawn inside the panel when labelOnLeft is set. Otherwise they are
            // right-aligned just left of `left`.
            paint.setColor(ColorUtils.getAxisTextColor());
            if (labelOnLeft) {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(QuoteSimpleInitPacket.PRICE_FORMAT.format(maxPrice1),
                    left, top + padding + textHeight, paint);
            } else {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(QuoteSimpleInitPacket.PRICE_FORMAT.format(maxPrice1),
                    left - 2, top + padding + textHeight, paint);
            }

            float minPrice1 = (float) dmaIndex.getMinValue(startIndex, endIndex);
            // The lower axis value is lowered to the index's lower bound when that bound is lower
            // than the smallest value.
            if (minPrice1 > dmaIndex.getLowerBound(startIndex, endIndex)) {
                minPrice1 = (float) dmaIndex.getLowerBound(startIndex, endIndex);
            }
            if (labelOnLeft) {
                canvas.drawText(QuoteSimpleInitPacket.PRICE_FORMAT.format(minPrice1),
                    left, top + height - 3, paint);
            } else {
                canvas.drawText(QuoteSimpleInitPacket.PRICE_FORMAT.format(minPrice1),
                    left - 2, top + height - 3, paint);
            }

            // Anti-aliasing stays off on the shared paint after this method returns.
            paint.setAntiAlias(false);

            // The y mapping divides by this span, so equal maximum and minimum values give no
            // finite coordinates.
            float deltaDisplay = maxPrice1 - minPrice1;
            int topPos = top + padding;
            float ySize = height - padding;
            float value0 = 0;
            float value1 = 0;
            for (int i = startIndex; (i < startIndex + visibleCount)
                && i < klineItems.size(); i++) {
                float startPos = left + (i - startIndex) * (barWidth + 1)
                    + (barWidth + 1) / 2;
                float dma0 = (float) dmaIndex.getDdd(i);
                float dma1 = (float) dmaIndex.getDma(i);

                // The first visible bar only seeds value0/value1, because each segment needs a
                // previous point.
                if (i != startIndex) {
                    int y1;
                    int y2;
                    paint.setStrokeWidth(2);
                    paint.setColor(ColorUtils.getIndexLineColor(0));
                    y1 = (int) (topPos + ySize * (maxPrice1 - value0)
                        / deltaDisplay);
                    y2 = (int) (topPos + ySize * (maxPrice1 - dma0)
                        / deltaDisplay);

                    // Each segment runs from the previous bar's centre, one slot (barWidth + 1) to
                    // the left, to the current bar's centre.
                    canvas.drawLine(startPos - barWidth - 1, y1, startPos, y2,
                            paint);

                    paint.setColor(ColorUtils.getIndexLineColor(1));
                    y1 = (int) (topPos + ySize * (maxPrice1 - value1)
                        / deltaDisplay);
                    y2 = (int) (topPos + ySize * (maxPrice1 - dma1)
                        / deltaDisplay);
                    canvas.drawLine(startPos - barWidth - 1, y1, startPos, y2,
                            paint);
                }
                // The current values become the start point of the next bar's segment.
                value0 = dma0;
                value1 = dma1;
            }
        } else {
            int beginIndex = getFocusIndex();

            // The packet cursor is placed at the focus index before the header values are read.
            klinePacket.setIndex(beginIndex);

            paint.setColor(-1);
            paint.setTextAlign(Paint.Align.LEFT);
            String maxPriceVol = "0000000:";
            int marginRight = (int) (paint.measureText(maxPriceVol) * 2);

            paint.setColor(ColorUtils.getIndexLineColor(0));
            paint.setTextAlign(Paint.Align.LEFT);

            RuntimeConfig runtimeConfig = WinnerApplication.getInstance().getRuntimeConfig();
            int para1 = runtimeConfig.getInt("kline_index_dma1");
            int para2 = runtimeConfig.getInt("kline_index_dma2");
            int para3 = runtimeConfig.getInt("kline_index_dma3");
            int[] paramsDma = new int[]{para1, para2, para3};
            StringBuilder title1 = new StringBuilder();
            int labelYOffset = top + padding + textHeight;
            String labelDma = title1.append("DMA")
                .append("(")
                .append(paramsDma[0])
                .append(",")
                .append(paramsDma[1])
                .append(",")
                .append(paramsDma[2])
                .append(")")
                .toString();
            canvas.drawText(labelDma, left, labelYOffset + textHeight / 2 - bottomOffset,
                    paint);
            paint.setColor(ColorUtils.getIndexLineColor(0));
            canvas.drawText(
                "DDD "
                    + QuoteSimpleInitPacket.INDEX_FORMAT.format(klinePacket
                        .getDma().getDdd(beginIndex)),
                    left + charWidth * 13, labelYOffset + textHeight / 2
                        - bottomOffset, paint);

            paint.setColor(ColorUtils.getIndexLineColor(1));
            canvas.drawText(
                "DMA "
                    + QuoteSimpleInitPacket.INDEX_FORMAT.format(klinePacket
                        .getDma().getDma(beginIndex)),
                    left + marginRight + charWidth * 11, labelYOffset
                        + textHeight / 2 - bottomOffset, paint);

            int endIndex = getEndIndex();
            float maxPrice1 = klinePacket.getDma().getMaxValue(
                startIndex, endIndex);
            // The same widening to the upper bound applies as in the local branch, here using the
            // packet's DMA data.
            if (maxPrice1 < klinePacket.getDma().getUpperBound(startIndex, endIndex)) {
                maxPrice1 = klinePacket.getDma().getUpperBound(
                    startIndex, endIndex);
            }

            paint.setColor(-1);
            if (labelOnLeft) {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(QuoteSimpleInitPacket.PRICE_FORMAT.format(maxPrice1),
                    left, top + padding + textHeight, paint);
            } else {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(QuoteSimpleInitPacket.PRICE_FORMAT.format(maxPrice1),
                    left - 2, top + padding + textHeight, paint);
            }

            float minPrice1 = klinePacket.getDma().getMinValue(startIndex,
                endIndex);
            // The same lowering to the lower bound applies here, using the packet's DMA data.
            if (minPrice1 > klinePacket.getDma().getLowerBound(startIndex, endIndex)) {
                minPrice1 = klinePacket.getDma().getLowerBound(startIndex,
                    endIndex);
            }
            if (labelOnLeft) {
                canvas.drawText(QuoteSimpleInitPacket.PRICE_FORMAT.format(minPrice1),
                    left, top + height - 3, paint);
            } else {
                canvas.drawText(QuoteSimpleInitPacket.PRICE_FORMAT.format(minPrice1),
                    left - 2, top + height - 3, paint);
            }

            paint.setAntiAlias(false);

            float deltaDisplay = maxPrice1 - minPrice1;
            int topPos = top + padding;
            float ySize = height - padding;
            float value0 = 0;
            float value1 = 0;
            for (int i = startIndex; (i < startIndex + visibleCount)
                && i < klinePacket.getDataSize(); i++) {
                float startPos = left + (i - startIndex) * (barWidth + 1)
                    + (barWidth + 1) / 2;

                // The cursor follows i so that packet reads line up with the bar being drawn.
                klinePacket.setIndex(i);
                float dma0 = klinePacket.getDma().getDdd(i);
                float dma1 = klinePacket.getDma().getDma(i);

                if (i != startIndex) {
                    int y1;
                    int y2;
                    paint.setStrokeWidth(2);
                    paint.setColor(ColorUtils.getIndexLineColor(0));
                    y1 = (int) (topPos + ySize * (maxPrice1 - value0)
                        / deltaDisplay);
                    y2 = (int) (topPos + ySize * (maxPrice1 - dma0)
                        / deltaDisplay);

                    canvas.drawLine(startPos - barWidth - 1, y1, startPos, y2,
                            paint);

                    paint.setColor(ColorUtils.getIndexLineColor(1));
                    y1 = (int) (topPos + ySize * (maxPrice1 - value1)
                        / deltaDisplay);
                    y2 = (int) (topPos + ySize * (maxPrice1 - dma1)
                        / deltaDisplay);
                    canvas.drawLine(startPos - barWidth - 1, y1, startPos, y2,
                            paint);
                }
                // The current values become the start point of the next bar's segment.
                value0 = dma0;
                value1 = dma1;
            }
        }
    }
}
