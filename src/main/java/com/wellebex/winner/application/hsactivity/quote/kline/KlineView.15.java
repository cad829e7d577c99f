package com.wellebex.winner.application.hsactivity.quote.kline;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateComponent;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.search.StockKline;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.Tool;
import java.util.ArrayList;

/**
 * k线View控件
 */
public class KlineView extends View implements ColligateComponent, IBSUpdateView {
    public static final int INVALID_VALUE = 9999;
    public static final int SENTINEL_9998 = 9998;
    public static final int SENTINEL_9996 = 9996;
    public static final int SENTINEL_9994 = 9994;

    public static final String PREV_SETTLEMENT_PRICE_KEY = "prevSettlementPrice";
    private Stock mStock;

    public static final int DEFAULT_INDEX = 0;
    public static final String RANGE_KEY = "range";
    public static final String RANGE_COLOR_KEY = "rangeColor";

    public static final String MONEY_KEY = "money";
    public static final String MIN_PRICE_KEY = "minPrice";
    // 标示数值轴的位置是在k线区域的左侧还是右侧
    public boolean mTag = true;
    // 是否绘制成交量单位
    private boolean mSign = false;
    /**
     * 1.2 dp converted to pixels once, when the class is loaded.
     */
    public static final int LINE_WIDTH = Tool.dpToPx(1.2F);
    /**
     * Number of bars in the visible window. Every draw loop stops at mDataIndex +
     * mCurrentShowCount.
     */
    private int mCurrentShowCount;
    // 绘制字体的大小
    private int mdxTextSize = 14;
    // 指标区域标题栏的高度
    private int mDxDim;
    private float mTextBatgeWidth;
    private QuoteKlinePacket mQuoteKlinePacket;
    /**
     * Selects the data source in every draw method: mStockKline when true, mQuoteKlinePacket
     * otherwise.
     */
    boolean mHasHisData = true;
    ArrayList<StockKline.Item> mStockKline = new ArrayList<>();
    // k线的宽度大小
    int mKlineWidth = 5;
    // k线中第一天数据的索引
    int mDataIndex = -1;
    private int mDxTextHeight;

    /**
     * 绘制ASI指标
     */
    private void drawAsi(int left, int top, int right, int height, Canvas canvas,
            Paint paint) {

        if (mHasHisData) {
            int mCurrentStockKlineIdx = getFocusIndex();
            // 设置恢复当前准星处的值数据
            Kline_53ASI asi = new Kline_53ASI(mStockKline);
            paint.setColor(ColorUtils.getPaletteFirstColor());
            // Twice the width of a seven-digit label, used as the gap between the ASI and MASI
            // readouts.
            int dx = (int) (paint.measureText("0000000:") * 2.0F);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText("ASI ", left, top + mDxDim - mDxTextHeight / 2,
                    paint);
            paint.setColor(ColorUtils.getPaletteColor(0));

            // The readout shows the value at the focus bar, while the lines below cover the whole
            // window.
            canvas.drawText("ASI " + QuoteSimpleInitPacket.VALUE_FORMAT.format(asi.getAsi(mCurrentStockKlineIdx)),
                    left + mTextBatgeWidth * 5.0F, top + mDxDim - mDxTextHeight / 2,
                    paint);

            paint.setColor(ColorUtils.getPaletteColor(1));

            canvas.drawText("MASI " + QuoteSimpleInitPacket.VALUE_FORMAT.format(asi.getMasi(mCurrentStockKlineIdx)),
                    left + dx + mTextBatgeWidth * 5.0F, top + mDxDim - mDxTextHeight / 2,
                    paint);
            // 得到ASI最高值
            int offset = getEndIndex();

            // The scale spans both ASI and MASI over the visible window, so both lines fit in one
            // vertical range.
            float asiHigh = (float) Math.max(
                    (float) asi.getAsiMax(mDataIndex, offset),
                    asi.getMasiMax(mDataIndex, offset));
            paint.setColor(ColorUtils.getHintTextColor());
            // 设置绘制左边数值文本
            if (mTag) {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(QuoteSimpleInitPacket.AXIS_FORMAT.format(asiHigh), left, top + mDxDim
                        + mDxTextHeight, paint);
            } else {
                paint.setTextAlign(Paint.Align.RIGHT);
                // The label is right-aligned to end two pixels before left, outside the drawing
                // area.
                canvas.drawText(QuoteSimpleInitPacket.AXIS_FORMAT.format(asiHigh), left - 2, top + mDxDim
                        + mDxTextHeight, paint);
            }
            // 得到ASI最低值
            float asiLow = (float) Math
                    .min((float) asi.getAsiMin(mDataIndex, offset), asi.getMasiMin(mDataIndex, offset));

            if (mTag) {
                // The low label sits 3 pixels above the bottom edge of the area.
                canvas.drawText(QuoteSimpleInitPacket.AXIS_FORMAT.format(asiLow), left, top
                        + height - 3, paint);
            } else {
                canvas.drawText(QuoteSimpleInitPacket.AXIS_FORMAT.format(asiLow), left - 2, top + height
                        - 3, paint);
            }

            // Anti-aliasing is off while the indicator lines are drawn.
            paint.setAntiAlias(false);
            float ascoffset = asiHigh - asiLow;
            int lineTop = top + mDxDim;
            int lineHeight = height - mDxDim;
            float prevAsi = 0.0F;
            float prevMas = 0.0F;
            int count = mDataIndex;
            // The loop stops at whichever comes first, the end of the visible window or the end of
            // the data.
            while (count < (mCurrentShowCount + mDataIndex) && count < mStockKline.size()) {
                // Each bar takes mKlineWidth + 1 pixels and newx is its centre. Example:
                // mKlineWidth 5, offset 3 from mDataIndex and left 10 give 6 * 3 + 10 + 3 = 31.
                int newx = (mKlineWidth + 1) * (count - mDataIndex) + left + (mKlineWidth + 1) / 2;
                float posAsi = (float) asi.getAsi(count);
                float posMas = (float) asi.getMasi(count);
                // The first visible point has no predecessor, so segments start at the second
                // point. The initial 0 in prevAsi and prevMas is therefore never drawn.
                if (count != mDataIndex) {
                    paint.setStrokeWidth(2.0F);
                    paint.setColor(ColorUtils.getPaletteColor(0));
                    // The segment runs from the previous centre, one slot of mKlineWidth + 1 to
                    // the left, to this centre. Values map so that asiHigh lands on lineTop and
                    // asiLow on lineTop + lineHeight. Example: high 100, low 50, lineHeight 80 and
                    // value 75 give lineTop + 40.
                    canvas.drawLine(newx - mKlineWidth - 1.0F,
                            (int) (lineTop + (asiHigh - prevAsi) * lineHeight / ascoffset),
                            newx,
                            (int) (lineTop + (asiHigh - posAsi) * lineHeight / ascoffset),
                            paint);
                    paint.setColor(ColorUtils.getPaletteColor(1));
                    canvas.drawLine(newx - mKlineWidth - 1.0F,
                            (int) (lineTop + (asiHigh - prevMas) * lineHeight / ascoffset),
                            newx,
                            (int) (lineTop + (asiHigh - posMas) * lineHeight / ascoffset),
                            paint);
                }
                count++;
                // The previous values are updated only after drawing, so the next segment starts
                // from this point.
                prevMas = posMas;
                prevAsi = posAsi;
            }
        } else {
            int mCurrentStockKlineIdx = getFocusIndex();
            // The packet is positioned at the focus index before its ASI values are read.
            mQuoteKlinePacket.setIndex(mCurrentStockKlineIdx);
            paint.setColor(ColorUtils.getPaletteColor(0));
            int dx = (int) (paint.measureText("0000000:") * 2.0F);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText("ASI ", left, top + mDxDim - mDxTextHeight / 2,
                    paint);
            paint.setColor(ColorUtils.getPaletteColor(0));

            canvas.drawText("ASI " + QuoteSimpleInitPacket.VALUE_FORMAT.format(
                    mQuoteKlinePacket.getAsiData().getAsi(mCurrentStockKlineIdx)),
                    left + mTextBatgeWidth * 5.0F, top + mDxDim - mDxTextHeight / 2,
                    paint);

            paint.setColor(ColorUtils.getPaletteColor(1));

            canvas.drawText("MASI " + QuoteSimpleInitPacket.VALUE_FORMAT.format(
                    mQuoteKlinePacket.getAsiData().getMasi(mCurrentStockKlineIdx)),
                    dx + left + mTextBatgeWidth * 5.0F, top + mDxDim - mDxTextHeight / 2,
                    paint);
            // 得到ASI最高值
            int offset = getEndIndex();

            float asiHigh = Math.max(
                    mQuoteKlinePacket.getAsiData()
                    .getAsiMax(mDataIndex, offset),
                    mQuoteKlinePacket.getAsiData()
                    .getMasiMax(mDataIndex, offset));
            paint.setColor(0xffffffff);
            // 设置绘制左边数值文本
            if (mTag) {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(QuoteSimpleInitPacket.AXIS_FORMAT.format(asiHigh), left, top + mDxDim
                        + mDxTextHeight, paint);
            } else {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(QuoteSimpleInitPacket.AXIS_FORMAT.format(asiHigh), left - 2, top + mDxDim
                        + mDxTextHeight, paint);
            }
            // 得到ASI最低值
            float asiLow = Math
                    .min(mQuoteKlinePacket.getAsiData().getAsiMin(mDataIndex, offset),
                            mQuoteKlinePacket.getAsiData().getMasiMin(mDataIndex, offset));

            if (mTag) {
                canvas.drawText(QuoteSimpleInitPacket.AXIS_FORMAT.format(asiLow), left, top
                        + height - 3, paint);
            } else {
                canvas.drawText(QuoteSimpleInitPacket.AXIS_FORMAT.format(asiLow), left - 2, top + height
                        - 3, paint);
            }

            paint.setAntiAlias(false);
            float ascoffset = asiHigh - asiLow;
            int lineTop = top + mDxDim;
            int lineHeight = height - mDxDim;
            float prevMas = 0.0F;
            float prevAsi = 0.0F;
            int count = mDataIndex;
            while (count < (mCurrentShowCount + mDataIndex) && count < mQuoteKlinePacket.getDataSize()) {
                int newx = (mKlineWidth + 1) * (count - mDataIndex) + left + (mKlineWidth + 1) / 2;
                // The packet is repositioned to each bar before that bar's values are read.
                mQuoteKlinePacket.setIndex(count);
                float posAsi = mQuoteKlinePacket.getAsiData().getAsi(count);
                float posMas = mQuoteKlinePacket.getAsiData().getMasi(count);
                if (count != mDataIndex) {
                    paint.setStrokeWidth(2.0F);
                    paint.setColor(ColorUtils.getPaletteColor(0));
                    canvas.drawLine(newx - mKlineWidth - 1.0F,
                            (int) ((asiHigh - prevAsi) * lineHeight / ascoffset + lineTop),
                            newx,
                            (int) (lineTop + (asiHigh - posAsi) * lineHeight / ascoffset),
                            paint);
                    paint.setColor(ColorUtils.getPaletteColor(1));
                    canvas.drawLine(newx - mKlineWidth - 1.0F,
                            (int) (lineTop + (asiHigh - prevMas) * lineHeight / ascoffset),
                            newx,
                            (int) (lineTop + (asiHigh - posMas) * lineHeight / ascoffset),
                            paint);
                }
                count++;
                prevAsi = posAsi;
                prevMas = posMas;
            }
        }
    }

    /**
     * 绘制VR指标
     */
    private void drawVr(int left, int top, int right, int height,
                         Canvas canvas, Paint paint) {
        if (mHasHisData) {
            int mCurrentStockKlineIdx = getFocusIndex();
            paint.setColor(ColorUtils.getPaletteColor(0));

            paint.setTextAlign(Paint.Align.LEFT);
            int rangeY = top + (mDxDim - mDxTextHeight) / 2;
            // The VR period comes from the "kline_index_vr1" setting. It is passed to the class
            // before the calculator is built, and the same value appears in the VR(n) title.
            int[] m = { WinnerApplication.getInstance().getParamConfig().getInt("kline_index_vr1") };
            Kline_53VR.setParams(m);
            // 设置恢复当前准星处的值数据
            Kline_53VR vr = new Kline_53VR(mStockKline);
            String tag = "VR(" + m[0] + ")";
            canvas.drawText(tag, left, mDxTextHeight / 2 + rangeY, paint);
            paint.setColor(ColorUtils.getPaletteColor(0));
            canvas.drawText("VR " + QuoteSimpleInitPacket.AXIS_FORMAT.format(vr.getVr(mCurrentStockKlineIdx)),
                    left + mTextBatgeWidth * 7.0F, rangeY + mDxTextHeight / 2,
                    paint);
            paint.setColor(0xff4c4c4c);
            canvas.drawLine(left, rangeY + mDxTextHeight, right, rangeY + mDxTextHeight,
                    paint);
            int offset = getEndIndex();

            // High and low are scanned from mDataIndex up to, but not including, getEndIndex().
            float vrHigh = getVrHigh(vr, mDataIndex, offset);
            paint.setColor(0xffffffff);

            float vrLow = getVrLow(vr, mDataIndex, offset);

            paint.setAntiAlias(false);

            float ascoffset = vrHigh - vrLow;
            // The VR plot starts half a text height lower than the ASI plot, below the separator
            // line drawn under the title.
            int lineTop = top + (mDxDim + mDxTextHeight / 2);
            int lineHeight = height - mDxDim;
            int i = mDataIndex;
            // The first point is never drawn from this 0, because segments start at the second
            // bar.
            float prevVr = 0.0F;
            while (i < (mCurrentShowCount + mDataIndex)
                    && i < mStockKline.size()) {
                int newx = (mKlineWidth + 1) * (i - mDataIndex) + left + (mKlineWidth + 1) / 2;
                float posVr = (float) vr.getVr(i);
                if (i != mDataIndex) {
                    paint.setStrokeWidth(2.0F);
                    paint.setColor(ColorUtils.getPaletteColor(0));
                    canvas.drawLine(
                                    newx - mKlineWidth - 1.0F,
                                    (int) (lineTop + (vrHigh - prevVr) * lineHeight / ascoffset),
                                    newx,
                                    (int) (lineTop + lineHeight * (vrHigh - posVr) / ascoffset),
                                    paint);
                }
                i++;
                prevVr = posVr;
            }
        } else {
            int mCurrentStockKlineIdx = getFocusIndex();
            mQuoteKlinePacket.setIndex(mCurrentStockKlineIdx);
            paint.setColor(ColorUtils.getPaletteColor(0));

            paint.setTextAlign(Paint.Align.LEFT);
            int rangeY = top + (mDxDim - mDxTextHeight) / 2;
            int[] m = { WinnerApplication.getInstance().getParamConfig().getInt("kline_index_vr1") };
            String tag = "VR(" + m[0] + ")";
            canvas.drawText(tag, left, mDxTextHeight * 2 + rangeY, paint);
            // 设置绘制文本的颜色
            paint.setColor(ColorUtils.getPaletteColor(0));
            // 设置恢复当前准星处的值数据
            canvas.drawText("VR "
                    + QuoteSimpleInitPacket.VALUE_FORMAT.format(mQuoteKlinePacket
                            .getVrData().getVr(mCurrentStockKlineIdx)),
                    left + mTextBatgeWidth * 7.0F, mDxTextHeight * 2 + rangeY,
                    paint);
            int offset = getEndIndex();
            float vrHigh = mQuoteKlinePacket.getVrData()
                    .getVrMax(mDataIndex, offset);
            paint.setColor(0xffffffff);
            // 设置绘制左边数值文本
            if (mTag) {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(QuoteSimpleInitPacket.AXIS_FORMAT.format(vrHigh), left, rangeY
                        + mDxTextHeight * 2 + mDxDim
                        + mDxTextHeight + 3, paint);
            } else {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(QuoteSimpleInitPacket.AXIS_FORMAT.format(vrHigh), left - 2, rangeY
                        + mDxTextHeight * 2 + mDxDim
                        + mDxTextHeight + 3, paint);
            }
            float vrLow = mQuoteKlinePacket.getVrData()
                    .getVrMin(mDataIndex, offset);

            if (mTag) {
                canvas.drawText(QuoteSimpleInitPacket.AXIS_FORMAT.format(vrLow), left, top + height - 3,
                        paint);
            } else {
                canvas.drawText(QuoteSimpleInitPacket.AXIS_FORMAT.format(vrLow), left - 2, top + height - 3,
                        paint);
            }

            paint.setAntiAlias(false);
            float ascoffset = vrHigh - vrLow;
            int lineTop = top + mDxDim;
            int lineHeight = height - mDxDim;
            int i = mDataIndex;
            float prevVr = 0.0F;
            while (i < (mCurrentShowCount + mDataIndex)
                    && i < mQuoteKlinePacket.getDataSize()) {
                int newx = (mKlineWidth + 1) * (i - mDataIndex) + left + (mKlineWidth + 1) / 2;
                // The packet is moved to each bar before its VR value is read.
                mQuoteKlinePacket.setIndex(i);
                float posVr = mQuoteKlinePacket.getVrData()
                        .getVr(i);
                if (i != mDataIndex) {
                    paint.setStrokeWidth(2.0F);
                    paint.setColor(ColorUtils.getPaletteColor(0));
                    canvas.drawLine(newx - mKlineWidth - 1.0F,
                            (int) ((vrHigh - prevVr) * lineHeight / ascoffset + lineTop),
                            newx,
                            (int) (lineTop + lineHeight * (vrHigh - posVr) / ascoffset),
                            paint);
                }
                i++;
                prevVr = posVr;
            }
        }
    }

    /**
     * Returns the largest VR value in [start, max).
     */
    private float getVrHigh(Kline_53VR kline, int start, int max) {
        // A null calculator gives 0. When start >= max nothing is scanned and Float.MIN_VALUE, the
        // smallest positive float, is returned.
        if (kline == null)
            return 0;
        int i = start;
        float ret = Float.MIN_VALUE;
        while (i < max) {
            if (ret < kline.getVr(i)) {
                ret = (float) kline.getVr(i);
            }
            i++;
        }

        return ret;
    }

    /**
     * Returns the smallest VR value in [start, max). A null calculator gives 0, and an empty range
     * returns Float.MAX_VALUE.
     */
    private float getVrLow(Kline_53VR kline, int start, int max) {
        if (kline == null)
            return 0;
        int i = start;
        float ret = Float.MAX_VALUE;
        while (i < max) {
            if (ret > kline.getVr(i)) {
                ret = (float) kline.getVr(i);
            }
            i++;
        }
        return ret;
    }

    /**
     * Returns the largest OBV value in [start, max). A null calculator gives 0, and an empty range
     * returns -Float.MAX_VALUE.
     */
    private float getObvHigh(Kline_53OBV kline, int start, int max) {
        if (kline == null)
            return 0;
        int i = start;
        // OBV可能为负值，初值取最小的浮点数
        float ret = -Float.MAX_VALUE;
        while (i < max) {
            if (ret < kline.getObv(i)) {
                ret = (float) kline.getObv(i);
            }
            i++;
        }

        return ret;
    }

    /**
     * Returns the smallest OBV value in [start, max). A null calculator gives 0, and an empty
     * range returns Float.MAX_VALUE.
     */
    private float getObvLow(Kline_53OBV kline, int start, int max) {
        if (kline == null)
            return 0;
        int i = start;
        float ret = Float.MAX_VALUE;
        while (i < max) {
            if (ret > kline.getObv(i)) {
                ret = (float) kline.getObv(i);
            }
            i++;
        }
        return ret;
    }

    /**
     * 绘制OBV指标，仅在有历史数据时绘制
     */
    private void drawObv(int left, int top, int right, int height,
            Canvas canvas, Paint paint) {
        // Without history data nothing is drawn, because this method has no packet branch.
        if (mHasHisData) {
            int mCurrentStockKlineIdx = getFocusIndex();
            int[] m = { WinnerApplication.getInstance().getParamConfig()
                    .getInt("obv") };
            Kline_53VR.setParams(m);
            // 设置恢复当前准星处的值数据
            Kline_53OBV obv = new Kline_53OBV(mStockKline);
            paint.setColor(ColorUtils.getPaletteColor(0));
            paint.setTextAlign(Paint.Align.LEFT);
            int rangeY = top + (mDxDim - mDxTextHeight) / 2;
            paint.setColor(ColorUtils.getPaletteColor(0));
            canvas.drawText("OBV " + Tool.formatNumber(String.valueOf(obv.getObv(mCurrentStockKlineIdx)), 2),
                    left, mDxTextHeight / 2 + rangeY, paint);
            paint.setColor(0xff4c4c4c);
            canvas.drawLine(left, mDxTextHeight + rangeY, right, rangeY
                    + mDxTextHeight, paint);
            // The OBV scale covers mDataIndex to mDataIndex + mCurrentShowCount rather than ending
            // at getEndIndex().
            float mOBVHigh = getObvHigh(obv, mDataIndex, mDataIndex + mCurrentShowCount);
            float mOBVLow = getObvLow(obv, mDataIndex, mDataIndex + mCurrentShowCount);
            paint.setTextSize(mdxTextSize);
            paint.setColor(0xffffffff);
            paint.setAntiAlias(false);
            float mOBVOffset = mOBVHigh - mOBVLow;
            int lineTop = top + (mDxDim + mDxTextHeight / 2);
            int lineHeight = height - mDxDim;
            float prevObv = 0.0F;
            int i = mDataIndex;
            while (i < (mCurrentShowCount + mDataIndex)
                    && i < mStockKline.size()) {
                int newx = (mKlineWidth + 1) * (i - mDataIndex) + left + (mKlineWidth + 1) / 2;
                float posOBV = (float) obv.getObv(i);
                if (i != mDataIndex) {
                    paint.setStrokeWidth(2.0F);
                    paint.setColor(ColorUtils.getPaletteColor(0));
                    canvas.drawLine(newx - mKlineWidth - 1.0F,
                            (int) ((mOBVHigh - prevObv) * lineHeight / mOBVOffset + lineTop),
                                    newx,
                                    (int) (lineTop + lineHeight * (mOBVHigh - posOBV) / mOBVOffset),
                                    paint);
                }
                i++;
                prevObv = posOBV;
            }
        }
    }

    /**
     * 寻找最大成交量
     * @param kIdx
     *            起始位置
     * @param stopIdx
     *            中止位置
     * @return 最大成交量
     */
    private long getMaxVolume2(int kIdx, int stopIdx) {
        // Starting at 0 means an empty range, or one with no positive volume, returns 0.
        long maxVolume = 0;

        // stopIdx is inclusive. An index past the end of mStockKline ends the scan.
        for (int i = kIdx; i <= stopIdx; i++) {
            if (i >= mStockKline.size()) {
                break;
            }
            if (mStockKline.get(i).getVolume() > maxVolume) {
                maxVolume = mStockKline.get(i).getVolume();
            }
        }
        return maxVolume;
    }

    /**
     * 绘制成交量柱
     */
    private void drawVolume(int left, int top, int right, int height,
            Canvas canvas, Paint paint, float high, float low,
            boolean isEnergy) {
        if (mHasHisData) {
            for (int i = mDataIndex; i < (mCurrentShowCount + mDataIndex) && i < mStockKline.size(); i++) {
                int newx = (mKlineWidth + 1) * (i - mDataIndex) + left + (mKlineWidth + 1) / 2;
                long vol = mStockKline.get(i).getVolume();
                // Bars with zero volume are skipped, and so are their markers.
                if (vol > 0L) {
                    double open = mStockKline.get(i).getOpenPrice();
                    double close = mStockKline.get(i).getClosePrice();
                    paint.setStyle(Paint.Style.FILL);
                    // This is the bar top as an offset from top. A volume equal to high gives
                    // about -1 and one equal to low gives height - 1. Example: height 100, high
                    // 1000, low 0 and vol 250 give 75 - 1 = 74, so the bar spans top + 74 to top +
                    // 100.
                    int y = (int) (height * (high - vol) / (high - low)) - 1;
                    // With high equal to low the division above is done in float, so it gives
                    // Infinity or NaN instead of throwing. y is then replaced by 0 to draw a
                    // full-height bar. low is a parameter, so setting it to 0 changes the scale
                    // for every later bar in this call.
                    if (low == high) {
                        y = 0;
                        low = 0.0F;
                    }
                    paint.setStrokeWidth(2.0F);
                    // Rising or flat bars are hollow and one pixel narrower. Falling bars are
                    // filled at full width.
                    if (close >= open) {
                        paint.setColor(ColorUtils.getSellAccentColor());
                        paint.setStyle(Paint.Style.STROKE);
                        // This is the left edge of the bar. With mKlineWidth 5 it starts two
                        // pixels left of the centre.
                        long f_x = newx - (mKlineWidth - 1) / 2;
                        long f_y = top + y;
                        canvas.drawRect(f_x, f_y, f_x + mKlineWidth - 1L, f_y + height - y, paint);
                    } else {
                        paint.setColor(ColorUtils.getBuyAccentColor());
                        paint.setStyle(Paint.Style.FILL);
                        long f_x = newx - (mKlineWidth - 1) / 2;
                        long f_y = top + y;
                        canvas.drawRect(f_x, f_y, f_x + mKlineWidth, f_y + height - y, paint);
                    }
                    // Markers are placed at the bar's right side, two pixels above the area.
                    drawXrMarkers(i, newx + mKlineWidth - 1, top - 2, canvas, paint);
                }
            }
            // The paint is reset to fill, thin stroke and anti-aliased text before the unit label
            // is drawn.
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0.5F);
            paint.setColor(ColorUtils.getPaletteColor(0));
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setAntiAlias(true);

            String volumeText = Tool.formatNumber("" + (long) high, 2);
            String group = "";
            // 末位不是数字时为数量单位
            if (!Tool.isNumber(volumeText.substring(volumeText.length() - 1))) {
                group = volumeText.substring(volumeText.length() - 1);
                volumeText = volumeText.substring(0, volumeText.length() - 1);
                if ("亿".equals(group)) group = "万";
            }

            paint.setTextSize(textSizeFor(volumeText, ""));
            // The unit defaults to 手.
            String ss = "手";
            if (mStock != null && Tool.isStockInShares(mStock.getCodeInfo())) {
                ss = "股";
            }

            // This check runs after the shares test, so amount-type codes show 元 even when they
            // would also match 股.
            if (mStock != null && Tool.isAmountType(mStock.getCodeType())) {
                ss = "元";
            }
            paint.setTextSize(getResources().getDimensionPixelSize(
                    com.wellebex.winner.R.dimen.font_super_smallest));
            // The unit label is drawn only when mSign is set. It is right-aligned at left, so it
            // ends at the area's left edge.
            if (mSign) {
                canvas.drawText(group + ss, left, top + height - 2,
                        paint);
            }

        } else {
            for (int i = mDataIndex; i < (mCurrentShowCount + mDataIndex) && i < mQuoteKlinePacket.getDataSize(); i++) {
                mQuoteKlinePacket.setIndex(i);
                // The x position follows the same slot layout as the indicator lines, so volume
                // bars line up with them.
                int newx = (mKlineWidth + 1) * (i - mDataIndex) + left + (mKlineWidth + 1) / 2;
                long vol = mQuoteKlinePacket.getVolume();
                // This branch reads mStock without a null check, so mStock must be set before
                // drawing from the packet. For amount-type codes the bar height uses the amount
                // instead of the volume.
                if (Tool.isAmountType(mStock.getCodeType()))
                    vol = mQuoteKlinePacket.getAmount();
                if (vol > 0L) {
                    double open = mQuoteKlinePacket.getOpenPrice();
                    double close = mQuoteKlinePacket.getClosePrice();
                    paint.setStyle(Paint.Style.FILL);
                    int y = (int) (height * (high - vol) / (high - low)) - 1;
                    if (low == high) {
                        y = 0;
                        low = 0.0F;
                    }
                    paint.setStrokeWidth(2.0F);
                    // Unlike the history branch, a bar here counts as rising only when close is
                    // strictly above open.
                    if (close > open) {
                        paint.setColor(ColorUtils.gradientColorsB[0]);
                        paint.setStyle(Paint.Style.STROKE);
                        long f_x = newx - (mKlineWidth - 1) / 2;
                        long f_y = top + y;
                        canvas.drawRect(f_x, f_y, f_x + mKlineWidth - 1L, f_y + height - y, paint);
                    } else if (close == open) {
                        if (i == 0) {
                            paint.setColor(ColorUtils.gradientColorsB[1]);
                            paint.setStyle(Paint.Style.FILL);
                            long f_x = newx - (mKlineWidth - 1) / 2;
                            long f_y = top + y;
                            canvas.drawRect(f_x, f_y, f_x + mKlineWidth, f_y + height - y, paint);
                        } else if (close < mQuoteKlinePacket.getClosePriceAt(i - 1)) {
                            paint.setColor(ColorUtils.gradientColorsB[1]);
                            paint.setStyle(Paint.Style.FILL);
                            long f_x = newx - (mKlineWidth - 1) / 2;
                            long f_y = top + y;
                            canvas.drawRect(f_x, f_y, f_x + mKlineWidth, f_y + height - y, paint);
                        } else {
                            paint.setColor(ColorUtils.gradientColorsB[0]);
                            paint.setStyle(Paint.Style.STROKE);
                            long f_x = newx - (mKlineWidth - 1) / 2;
                            long f_y = top + y;
                            canvas.drawRect(f_x, f_y, f_x + mKlineWidth - 1L, f_y + height - y, paint);
                        }
                    } else {
                        paint.setColor(ColorUtils.gradientColorsB[1]);
                        paint.setStyle(Paint.Style.FILL);
                        long f_x = newx - (mKlineWidth - 1) / 2;
                        long f_y = top + y;
                        canvas.drawRect(f_x, f_y, f_x + mKlineWidth, f_y + height - y, paint);
                    }
                    drawXrMarkers(i, newx + mKlineWidth - 1, top - 2, canvas, paint);
                }
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0.5F);
            paint.setColor(ColorUtils.getPaletteColor(0));
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setAntiAlias(true);

            String volumeText = Tool.formatNumber("" + (long) high, 2);
            String group = "";
            // 末位不是数字时为数量单位
            if (!Tool.isNumber(volumeText.substring(volumeText.length() - 1))) {
                group = volumeText.substring(volumeText.length() - 1);
                volumeText = volumeText.substring(0, volumeText.length() - 1);
                if ("亿".equals(group)) group = "万";
            }

            paint.setTextSize(textSizeFor(volumeText, ""));
            String ss = "手";
            if (mStock != null && Tool.isStockInShares(mStock.getCodeInfo())) {
                ss = "股";
            }

            if (mStock != null && Tool.isAmountType(mStock.getCodeType())) {
                ss = "元";
            }
            paint.setTextSize(getResources().getDimensionPixelSize(
                    com.wellebex.winner.R.dimen.font_super_smallest));
            if (mSign) {
                canvas.drawText(group + ss, left, top + height - 2,
                        paint);
            }
        }
    }

}
