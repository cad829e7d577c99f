package com.wellebex.winner.application.hsactivity.quote.kline;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateComponent;
import com.wellebex.winner.data.runtimeconfig.RuntimeConfig;
import com.wellebex.winner.search.StockKline;
import com.wellebex.winner.tools.ColorUtils;
import java.util.ArrayList;

/**
 * Draws the indicator panels (MACD, RSI) of a K-line chart. When useLocalData is true the values
 * are computed from klineItems; otherwise they are read from klinePacket.
 */
public class KlineView extends View implements ColligateComponent, IBSUpdateView
{

    public static final int INVALID_VALUE = 9999;
    public static final int SENTINEL_9998 = 9998;
    public static final int INVALID_VALUE_CODE = 9997;
    public static final int SENTINEL_9996 = 9996;
    public static final int ERROR_VALUE = 9995;
    public static final int SENTINEL_9994 = 9994;

    public static final String RANGE_KEY = "range";

    private int visibleCount; // 能显示的数据量
    private int textHeight; // 文本行高
    private QuoteKlinePacket klinePacket;
    private float charWidth;
    private int padding; // 每一个视图的内边距

    public boolean labelOnLeft = true; // 标签是否显示在左侧

    boolean useLocalData = true; // 是否使用本地计算
    ArrayList<StockKline.Item> klineItems = new ArrayList<>(); // 本地K线数据池
    int barWidth = 5; // 每一柱线宽度

    /**
     * Stays -1 until a first visible position is assigned. Every loop below starts drawing at this
     * index.
     */
    int startIndex = -1; // 第一条可见数据在klineItems中的位置
    float minPrice = 0.0F;

    /**
     * Draws the MACD panel inside the rectangle at panelX/panelY. It draws a title with the three
     * configured periods, the DIFF/DEA/MACD values at the focus index, the max and min labels, the
     * histogram bars, and the DIF and DEA lines.
     */
    private void drawMacd(int panelX, int panelY, int panelWidth, int panelHeight, Canvas canvas, Paint paint)
    {
        paint.setStrokeWidth(0.0F);
        int focusIndex = getFocusIndex();
        if (useLocalData)
        {
            RuntimeConfig mRuntimeConfig = WinnerApplication.getInstance().getRuntimeConfig();//运行时参数对象
            // The periods are set on the class before the instance is built from klineItems, so
            // the values come from the current runtime configuration.
            Kline_53MACD.setPeriods(new int[]
                    { mRuntimeConfig.getInt("kline_index_macd1"), mRuntimeConfig.getInt("kline_index_macd2"), mRuntimeConfig.getInt("kline_index_macd3") });
            Kline_53MACD macd = new Kline_53MACD(klineItems);

            paint.setColor(ColorUtils.getPaletteFirstColor());
            paint.setTextAlign(Paint.Align.LEFT);
            String title = "MACD (" + mRuntimeConfig.getInt("kline_index_macd1") + "," + mRuntimeConfig.getInt("kline_index_macd2") + "," + mRuntimeConfig.getInt("kline_index_macd3") + ")";
            // The header row sits half a text line above the top of the padded area, i.e. in the
            // padding strip.
            canvas.drawText(title, panelX, (panelY + padding) - textHeight / 2, paint);

            paint.setColor(ColorUtils.getPaletteColor(0));
            String DIF = "DIFF " + QuoteSimpleInitPacket.decimalFormat.format(macd.getDif(focusIndex));
            // Header items are placed by character count times charWidth, so the x positions are
            // only estimates based on string length.
            canvas.drawText(DIF, panelX + charWidth * (title.length() + 1), (panelY + padding) - textHeight / 2, paint);
            paint.setColor(ColorUtils.getPaletteColor(1));
            String DEA = "DEA " + QuoteSimpleInitPacket.decimalFormat.format(macd.getDea(focusIndex));
            canvas.drawText(DEA, panelX + charWidth * (title.length() + 1 + DIF.length() + 1), (panelY + padding) - textHeight / 2, paint);
            paint.setColor(ColorUtils.getPaletteColor(2));
            String MACD = "MACD " + QuoteSimpleInitPacket.decimalFormat.format(macd.getMacd(focusIndex));
            canvas.drawText(MACD, panelX + charWidth * (title.length() + 1 + DIF.length() + 1 + DIF.length() + 1), (panelY + padding) - textHeight / 2, paint);

            int severalKlineCellsIndexEnd = getEndIndex();
            // The vertical scale covers only the visible window, from startIndex to getEndIndex(),
            // not the whole series.
            double max = macd.getMax(startIndex, severalKlineCellsIndexEnd);
            paint.setColor(ColorUtils.getHintTextColor());
            if (labelOnLeft)
            {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(max), panelX, (panelY + padding) + textHeight, paint);
            } else {
                paint.setTextAlign(Paint.Align.RIGHT);
                // With right alignment at panelX - 2, the label ends 2 px left of the panel,
                // outside the chart area.
                canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(max), panelX - 2, (panelY + padding) + textHeight, paint);
            }

            double min = macd.getMin(startIndex, severalKlineCellsIndexEnd);
            if (labelOnLeft) // 画最小值
                canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(min), panelX, panelY + panelHeight, paint);
            else {
                canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(min), panelX - 2, panelY + panelHeight, paint);
            }

            // Anti-aliasing is switched off on the shared paint and is not switched back on in
            // this method.
            paint.setAntiAlias(false);
            float unitCoefficient = (float) (max - min);
            int unitHeight = (panelY + padding);
            int chartHeight = panelHeight - padding;
            int currentIndex = startIndex;
            float lastDif = 0, lastDea = 0;
            // Stops after visibleCount items or at the end of the data, whichever comes first.
            while (currentIndex < visibleCount + startIndex && currentIndex < klineItems.size())
            {
                // Each item takes a slot barWidth + 1 px wide, and the bar sits at the slot centre
                // (integer division). With barWidth 5 the slot is 6 px and the centre is 3 px in,
                // so the third visible item lands at panelX + 15.
                float baseHorizontalPoint = panelX + (barWidth + 1) * (currentIndex - startIndex) + (barWidth + 1) / 2;
                float visualMacd = (float) macd.getMacd(currentIndex);
                float visualDif = (float) macd.getDif(currentIndex);
                float visualDea = (float) macd.getDea(currentIndex);
                // Maps a value linearly: max goes to panelY + padding and min goes to chartHeight
                // px lower. With max 2, min -2, chartHeight 100 and panelY + padding = 20, a value
                // of 0 maps to 70.
                float stHeight = (float) (unitHeight + (chartHeight * (max - visualMacd) / unitCoefficient));
                // The bar's other end is the y of the value 0. In both branches below it is moved
                // 10 px further down.
                float boHeight = (float) (unitHeight + (chartHeight * (max - (0)) / unitCoefficient));
                if (visualMacd > 0)
                {
                    paint.setColor(ColorUtils.getSellAccentColor());
                    boHeight = (boHeight + 10);
                } else {
                    paint.setColor(ColorUtils.getBuyAccentColor());
                    boHeight = (boHeight + 10);

                }
                canvas.drawLine(baseHorizontalPoint, stHeight, baseHorizontalPoint, boHeight, paint);
                // Each segment joins the previous item to this one, so the first visible item only
                // records its values. That is why the initial lastDif and lastDea of 0 are never
                // drawn.
                if (currentIndex != startIndex) // 连线
                {
                    paint.setStrokeWidth(2);
                    // The DIF and DEA segments are drawn only when the visible range max - min is
                    // non-zero.
                    if (0 != unitCoefficient)
                    {
                        paint.setColor(ColorUtils.getPaletteColor(0));
                        // The start x is one slot (barWidth + 1 px) to the left, at the previous
                        // item's centre.
                        canvas.drawLine(baseHorizontalPoint - barWidth - 1, (int) (unitHeight + (chartHeight * (max - lastDif) / unitCoefficient)), baseHorizontalPoint, (int) (unitHeight + (chartHeight * (max - visualDif) / unitCoefficient)), paint);
                    }
                    if (0 != unitCoefficient)
                    {
                        paint.setColor(ColorUtils.getPaletteColor(1));
                        canvas.drawLine(baseHorizontalPoint - barWidth - 1, (int) (unitHeight + (chartHeight * (max - lastDea) / unitCoefficient)), baseHorizontalPoint, (int) (unitHeight + (chartHeight * (max - visualDea) / unitCoefficient)), paint);
                    }
                }
                currentIndex ++;
                lastDif = visualDif;
                lastDea = visualDea;
            }
        } else
        { // 不使用本地计算
            // The packet is set to the focus index before the header values are read from it.
            klinePacket.setIndex(focusIndex);
            paint.setColor(ColorUtils.getPaletteColor(0));
            paint.setTextAlign(Paint.Align.LEFT);
            RuntimeConfig mRuntimeConfig = WinnerApplication.getInstance().getRuntimeConfig();//运行时参数对象
            String title = "MACD (" + mRuntimeConfig.getInt("kline_index_macd1") + "," + mRuntimeConfig.getInt("kline_index_macd2") + "," + mRuntimeConfig.getInt("kline_index_macd3") + ")";
            canvas.drawText(title, panelX, (panelY + padding) - textHeight / 2, paint);
            paint.setColor(ColorUtils.getPaletteColor(0));
            String DIF = "DIFF " + QuoteSimpleInitPacket.decimalFormat.format(klinePacket.getMacdIndicator().getDif(focusIndex));
            canvas.drawText(DIF, panelX + charWidth * (title.length() + 1), (panelY + padding) - textHeight / 2, paint);
            paint.setColor(ColorUtils.getPaletteColor(1));
            String DEA = "DEA " + QuoteSimpleInitPacket.decimalFormat.format(klinePacket.getMacdIndicator().getDea(focusIndex));
            canvas.drawText(DEA, panelX + charWidth * (title.length() + 1 + DIF.length() + 1), (panelY + padding) - textHeight / 2, paint);
            String MACD = "MACD " + QuoteSimpleInitPacket.decimalFormat.format(klinePacket.getMacdIndicator().getMacd(focusIndex));
            canvas.drawText(MACD, panelX + charWidth * (title.length() + 1 + DIF.length() + 1 + DIF.length() + 1), (panelY + padding) - textHeight / 2, paint);

            int severalKlineCellsIndexEnd = getEndIndex();
            float max = klinePacket.getMacdIndicator().getMax(startIndex, severalKlineCellsIndexEnd);
            paint.setColor(ColorUtils.getHintTextColor());
            if (labelOnLeft)
            {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(max), panelX, (panelY + padding) + textHeight, paint);
            } else {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(max), panelX - 2, (panelY + padding) + textHeight, paint);
            }
            float min = klinePacket.getMacdIndicator().getMin(startIndex, severalKlineCellsIndexEnd);
            if (labelOnLeft) // 画最小值
                canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(min), panelX, panelY + panelHeight, paint);
            else {
                canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(min), panelX - 2, panelY + panelHeight, paint);
            }

            paint.setAntiAlias(false);
            float unitCoefficient = max - min;
            // A range within ±1e-5 counts as flat. In that case a single horizontal line is drawn
            // halfway down the text-adjusted panel instead of a scaled zero axis.
            if (unitCoefficient >= -1e-05 && unitCoefficient <= 1e-05)
                canvas.drawLine(panelX, ((panelHeight + textHeight) / 2) + panelY, panelX + panelWidth, ((panelHeight + textHeight) / 2) + panelY, paint);
            else {
                // 此判断不影响零轴位置
                if ((int) (textHeight + panelY + (panelHeight - textHeight) * max / unitCoefficient) < panelY + padding)
                {
                    int topPadding = padding;
                }
                // Here the zero axis is scaled over the full panelHeight, starting at panelY, and
                // truncated to a whole pixel. With max 3, min -1 and panelHeight 80, it lies at
                // panelY + 60.
                float zeroLineY = (int) (panelY + panelHeight * (max - 0) / unitCoefficient);
                canvas.drawLine(panelX, zeroLineY, panelX + panelWidth, zeroLineY, paint);
            }
            int unitHeight = (panelY + padding);
            int chartHeight = panelHeight - padding;
            int currentIndex = startIndex;
            float lastDif = 0, lastDea = 0;
            // The loop bound here is the packet's data size, not klineItems.
            while (currentIndex < visibleCount + startIndex && currentIndex < klinePacket.getDataSize())
            {
                float baseHorizontalPoint = panelX + (barWidth + 1) * (currentIndex - startIndex) + (barWidth + 1) / 2;
                // The packet is set to each item before its indicator values are read, and it is
                // left at the last drawn item.
                klinePacket.setIndex(currentIndex);
                float visualMacd = klinePacket.getMacdIndicator().getMacd(currentIndex);
                float visualDif = klinePacket.getMacdIndicator().getDif(currentIndex);
                float visualDea = klinePacket.getMacdIndicator().getDea(currentIndex);
                float stHeight = unitHeight + (chartHeight * (max - visualMacd) / unitCoefficient);
                float boHeight = unitHeight + (chartHeight * (max - (0)) / unitCoefficient);
                if (visualMacd > 0)
                {
                    paint.setColor(ColorUtils.macdBarColors[0]);
                    boHeight = (boHeight + 10);
                } else {
                    paint.setColor(ColorUtils.macdBarColors[1]);
                    boHeight = (boHeight + 10);

                }
                canvas.drawLine(baseHorizontalPoint, stHeight, baseHorizontalPoint, boHeight, paint);
                if (currentIndex != startIndex) // 连线
                {
                    paint.setStrokeWidth(2);
                    if (0 != unitCoefficient)
                    {
                        paint.setColor(ColorUtils.getPaletteColor(0));
                        canvas.drawLine(baseHorizontalPoint - barWidth - 1, (int) (unitHeight + (chartHeight * (max - lastDif) / unitCoefficient)), baseHorizontalPoint, (int) (unitHeight + (chartHeight * (max - visualDif) / unitCoefficient)), paint);
                    }
                    if (0 != unitCoefficient)
                    {
                        paint.setColor(ColorUtils.getPaletteColor(1));
                        canvas.drawLine(baseHorizontalPoint - barWidth - 1, (int) (unitHeight + (chartHeight * (max - lastDea) / unitCoefficient)), baseHorizontalPoint, (int) (unitHeight + (chartHeight * (max - visualDea) / unitCoefficient)), paint);
                    }
                }
                currentIndex = currentIndex + 1;
                lastDif = visualDif;
                lastDea = visualDea;
            }
        }
    }

    /**
     * Draws the RSI panel. It draws a title with the two configured periods, both RSI values at
     * the focus index, the scale labels, and one line per period. Both lines share one scale.
     */
    private void drawRsi(int panelX, int panelY, int panelWidth, int panelHeight, Canvas canvas, Paint paint)
    {
        int focusIndex = getFocusIndex();
        int severalKlineCellsIndexEnd = getEndIndex();

        if (useLocalData)
        {
            paint.setColor(ColorUtils.getPaletteFirstColor());
            paint.setTextAlign(Paint.Align.LEFT);
            RuntimeConfig mRuntimeConfig = WinnerApplication.getInstance().getRuntimeConfig();//运行时参数对象
            int mRsiPeriod1 = mRuntimeConfig.getInt("kline_index_rsi1");
            int mRsiPeriod2 = mRuntimeConfig.getInt("kline_index_rsi2");
            int[] indexRsiDay = new int[]
                    { mRsiPeriod1, mRsiPeriod2 };
            // The periods are set on the class before the instance is built, the same order as for
            // MACD.
            Kline_53RSI.setPeriods(indexRsiDay);
            Kline_53RSI rsiCompute = new Kline_53RSI(klineItems);

            String title = "RSI(" + mRsiPeriod1 + "," + mRsiPeriod2 + ")";
            canvas.drawText(title, panelX, (panelY + padding) - textHeight / 2, paint);
            paint.setColor(ColorUtils.getPaletteColor(0));
            String RSI1 = "RSI1 " + QuoteSimpleInitPacket.decimalFormat.format(rsiCompute.getRsi(mRsiPeriod1, focusIndex));
            // Unlike the MACD header, no one-character gap is added between the items.
            canvas.drawText(RSI1, panelX + charWidth * title.length(), (panelY + padding) - textHeight / 2, paint);
            paint.setColor(ColorUtils.getPaletteColor(1));
            String RSI2 = "RSI2 " + QuoteSimpleInitPacket.decimalFormat.format(rsiCompute.getRsi(mRsiPeriod2, focusIndex));
            canvas.drawText(RSI2, panelX + charWidth * (title.length() + RSI1.length()), (panelY + padding) - textHeight / 2, paint);
            paint.setColor(ColorUtils.getPaletteColor(2));

            // The lower bound starts from minPrice (0 unless changed) and only moves down. The
            // scale therefore always includes minPrice even when every RSI value is above it.
            float minRSI = this.minPrice;
            float maxRSI = rsiCompute.getMax(mRsiPeriod1, startIndex, severalKlineCellsIndexEnd);
            // Written as !(x > 0) so that a NaN or non-positive first maximum becomes 0 before it
            // is compared with the second period's maximum. For example, maxima 72.5 and 68 give
            // 72.5, and minima 30 and 25 with minPrice 0 leave the bound at 0.
            if (!(maxRSI > 0))
            {
                maxRSI = 0;
            }
            float max2 = rsiCompute.getMax(mRsiPeriod2, startIndex, severalKlineCellsIndexEnd);
            if (max2 > maxRSI)
            {
                maxRSI = max2;
            }
            float min1 = rsiCompute.getMin(mRsiPeriod1, startIndex, severalKlineCellsIndexEnd);
            if (min1 < minRSI)
            {
                minRSI = min1;
            }
            float min2 = rsiCompute.getMin(mRsiPeriod2, startIndex, severalKlineCellsIndexEnd);
            if (min2 < minRSI)
            {
                minRSI = min2;
            }
            paint.setColor(ColorUtils.getHintTextColor());
            if (labelOnLeft)
            {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(maxRSI), panelX, (panelY + padding) + textHeight, paint);
            } else {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(maxRSI), panelX - 2, (panelY + padding) + textHeight, paint);
            }
            if (labelOnLeft) // 画最小值
                canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(minRSI), panelX, panelY + panelHeight, paint);
            else {
                canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(minRSI), panelX - 2, panelY + panelHeight, paint);
            }
            int unitHeight = (panelY + padding);
            int chartHeight = panelHeight - padding;
            // The scale spans maxRSI - minRSI. The top label and the top of the chart area both
            // correspond to maxRSI.
            double unitCoefficient = maxRSI - minRSI;
            int currentIndex = startIndex;
            double prsi1 = 0, prsi2 = 0;
            while (currentIndex < visibleCount + startIndex && currentIndex < klineItems.size())
            {
                // pl is the left edge of the item's slot, and xc is the centre, where the line
                // vertices are placed.
                int pl = panelX + (barWidth + 1) * (currentIndex - startIndex);
                int xc = (barWidth + 1) / 2 + pl;
                double rsi1 = rsiCompute.getRsi(mRsiPeriod1, currentIndex);
                double rsi2 = rsiCompute.getRsi(mRsiPeriod2, currentIndex);
                if (currentIndex != startIndex) // 连线
                {
                    paint.setStrokeWidth(2);
                    // A value of exactly 0 is treated as having no data. Any segment with a zero
                    // at either end is skipped, which leaves a gap instead of a drop to the
                    // bottom.
                    if (0 != prsi1 && 0 != rsi1)
                    {
                        paint.setColor(ColorUtils.getPaletteColor(0));
                        canvas.drawLine(xc - barWidth - 1, (int) (unitHeight + (chartHeight * (maxRSI - prsi1) / unitCoefficient)), xc, (int) (unitHeight + (chartHeight * (maxRSI - rsi1) / unitCoefficient)), paint);
                    }
                    if (0 != prsi2 && 0 != rsi2)
                    {
                        paint.setColor(ColorUtils.getPaletteColor(1));
                        canvas.drawLine(xc - barWidth - 1, (int) (unitHeight + (chartHeight * (maxRSI - prsi2) / unitCoefficient)), xc, (int) (unitHeight + (chartHeight * (maxRSI - rsi2) / unitCoefficient)), paint);
                    }
                }
                currentIndex = currentIndex + 1;
                prsi1 = rsi1;
                prsi2 = rsi2;
            }
        } else
        { // 不使用本地计算
            // The packet is set to the focus index before the header values are read, as in the
            // MACD branch.
            klinePacket.setIndex(focusIndex);
            paint.setColor(ColorUtils.getPaletteColor(0));
            paint.setTextAlign(Paint.Align.LEFT);
            RuntimeConfig mRuntimeConfig = WinnerApplication.getInstance().getRuntimeConfig();//运行时参数对象
            int[] indexRsiDay = new int[]
                    { mRuntimeConfig.getInt("kline_index_rsi1"), mRuntimeConfig.getInt("kline_index_rsi2") };
            String title = "RSI(" + indexRsiDay[0] + "," + indexRsiDay[1] + ")";
            canvas.drawText(title, panelX, (panelY + padding) - textHeight / 2, paint);
            paint.setColor(ColorUtils.getPaletteColor(0));
            String RSI1 = "RSI1 " + QuoteSimpleInitPacket.decimalFormat.format(klinePacket.getRsiIndicator().getRsi(indexRsiDay[0], focusIndex));
            canvas.drawText(RSI1, panelX + charWidth * title.length(), (panelY + padding) - textHeight / 2, paint);
            paint.setColor(ColorUtils.getPaletteColor(1));
            String RSI2 = "RSI2 " + QuoteSimpleInitPacket.decimalFormat.format(klinePacket.getRsiIndicator().getRsi(indexRsiDay[1], focusIndex));
            canvas.drawText(RSI2, panelX + charWidth * (title.length() + RSI1.length()), (panelY + padding) - textHeight / 2, paint);
            paint.setColor(ColorUtils.getPaletteColor(2));

            float minRSI = this.minPrice;
            // Uses the same bound rules as the local branch: a non-positive or NaN first maximum
            // becomes 0, and minPrice is the highest possible lower bound.
            float maxRSI = klinePacket.getRsiIndicator().getMax(indexRsiDay[0], startIndex, severalKlineCellsIndexEnd);
            if (!(maxRSI > 0))
            {
                maxRSI = 0;
            }
            float max2 = klinePacket.getRsiIndicator().getMax(indexRsiDay[1], startIndex, severalKlineCellsIndexEnd);
            if (max2 > maxRSI)
            {
                maxRSI = max2;
            }
            float min1 = klinePacket.getRsiIndicator().getMin(indexRsiDay[0], startIndex, severalKlineCellsIndexEnd);
            if (min1 < minRSI)
            {
                minRSI = min1;
            }
            float min2 = klinePacket.getRsiIndicator().getMin(indexRsiDay[1], startIndex, severalKlineCellsIndexEnd);
            if (min2 < minRSI)
            {
                minRSI = min2;
            }
            paint.setColor(ColorUtils.getHintTextColor());
            if (labelOnLeft)
            {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(maxRSI), panelX, (panelY + padding) + textHeight, paint);
            } else {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(maxRSI), panelX - 2, (panelY + padding) + textHeight, paint);
            }
            if (labelOnLeft) // 画最小值
                canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(minRSI), panelX, panelY + panelHeight, paint);
            else {
                canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(minRSI), panelX - 2, panelY + panelHeight, paint);
            }

            int unitHeight = (panelY + padding);
            int chartHeight = panelHeight - padding;
            float unitCoefficient = maxRSI - minRSI;
            int currentIndex = startIndex;
            float prsi1 = 0, prsi2 = 0;
            while (currentIndex < visibleCount + startIndex && currentIndex < klinePacket.getDataSize())
            {
                // The packet is moved to each item before its RSI values are read.
                klinePacket.setIndex(currentIndex);
                int xc = panelX + (barWidth + 1) * (currentIndex - startIndex) + (barWidth + 1) / 2;
                float rsi1 = klinePacket.getRsiIndicator().getRsi(indexRsiDay[0], currentIndex);
                float rsi2 = klinePacket.getRsiIndicator().getRsi(indexRsiDay[1], currentIndex);
                if (currentIndex != startIndex) // 连线
                {
                    paint.setStrokeWidth(2);
                    if (0 != prsi1 && 0 != rsi1)
                    {
                        paint.setColor(ColorUtils.getPaletteColor(0));
                        canvas.drawLine(xc - barWidth - 1, (int) (unitHeight + (chartHeight * (maxRSI - prsi1) / unitCoefficient)), xc, (int) (unitHeight + (chartHeight * (maxRSI - rsi1) / unitCoefficient)), paint);
                    }
                    if (0 != prsi2 && 0 != rsi2)
                    {
                        paint.setColor(ColorUtils.getPaletteColor(1));
                        canvas.drawLine(xc - barWidth - 1, (int) (unitHeight + (chartHeight * (maxRSI - prsi2) / unitCoefficient)), xc, (int) (unitHeight + (chartHeight * (maxRSI - rsi2) / unitCoefficient)), paint);
                    }
                }
                currentIndex = currentIndex + 1;
                prsi1 = rsi1;
                prsi2 = rsi2;
            }
        }
    }

}
