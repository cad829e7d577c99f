package com.wellebex.winner.application.hsactivity.quote.kline;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.view.View;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateComponent;
import com.wellebex.winner.data.runtimeconfig.RuntimeConfig;
import com.wellebex.winner.search.StockKline;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.Tool;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Chart view that draws the BOLL indicator band lines and, for klineType 6 or 16, buy/sell markers
 * on the bars. klineType is static, so every instance shares it.
 */
public class KlineView extends View implements ColligateComponent, IBSUpdateView {
    public static final int INVALID_VALUE = 9999;
    public static final int SENTINEL_B = 9998;
    public static final int INVALID_VALUE_CODE = 9997;
    public static final int SENTINEL_D = 9996;
    public static final int ERROR_VALUE = 9995;
    public static final int SENTINEL_F = 9994;
    public static final int DEFAULT_ONE = 1;
    public static final short MAX_ITEMS = 1000;

    public static final String MAX_PRICE_COLOR_KEY = "maxPriceColor";
    public static final String RANGE_KEY = "range";
    public static final int LINE_WIDTH = Tool.dpToPx(1.2f);

    public static int klineType = 6;
    private List<KlineBSBean> bsBeansFirst;
    private List<KlineBSBean> bsBeansSecond;
    private int visibleCount;
    private int textHeight;
    private QuoteKlinePacket klinePacket;
    private float charWidth;
    private int bottomOffset;
    private int padding;
    public boolean labelOnLeft = true;
    boolean useLocalData = true;
    ArrayList<StockKline.Item> klineItems = new ArrayList<StockKline.Item>();
    public int decimalDigits = 2;
    int barWidth = 5;
    int startIndex = -1;
    float maxPrice = 0f;
    float minPrice = 0f;

    /**
     * Draws at most one marker per bar. It merges every entry from both lists whose date equals
     * time, which is a yyyyMMdd value read as a number. Does nothing for other kline types or when
     * neither list has entries.
     */
    private void drawBsPoints(long time, float classWidth, float buyY, float sellY, Paint paint, Canvas canvas) {
        if (klineType != 6 && klineType != 16){
            return;
        }

        List<KlineBSBean> bsBeans = new ArrayList<>();
        if (bsBeansFirst != null){
            bsBeans.addAll(bsBeansFirst);
        }
        if (bsBeansSecond != null){
            bsBeans.addAll(bsBeansSecond);
        }
        if (bsBeans.size() == 0){
            return;
        }

        String bsDrawSide = "";
        String bsDrawColor = "#BEBEBE";
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

        // A direction of "1" counts as a buy, and "2", "4" or "5" as a sell. Once both sides have
        // been seen for the same date the side becomes "T" and stays there. Other directions leave
        // the side unchanged.
        for (KlineBSBean bsBean : bsBeans) {
            if (bsBean.getData_date() == time) {
                switch (bsBean.getFutures_direction()) {
                    case "1":

                        if ("S".equals(bsDrawSide) || "T".equals(bsDrawSide)){
                            bsDrawSide = "T";
                        }else {
                            bsDrawSide = "B";
                        }
                        break;
                    case "2":
                    case "4":
                    case "5":
                        if ("B".equals(bsDrawSide) || "T".equals(bsDrawSide)){
                            bsDrawSide = "T";
                        }else {
                            bsDrawSide = "S";
                        }
                        break;
                }

                // Only today's points get a buy/sell/both colour; older ones stay grey
                if (time == Long.valueOf(dateFormat.format(new Date()))){
                    switch (bsDrawSide){
                        case "B":
                            bsDrawColor = "#EB3349";
                            break;
                        case "S":
                            bsDrawColor = "#01B48D";
                            break;
                        case "T":
                            bsDrawColor = "#FF8A54";
                            break;
                    }
                }
            }
        }

        // An empty side means no entry matched this date or its direction, so nothing is drawn.
        // Buy and both-side markers sit at buyY, sell markers at sellY.
        if (!TextUtils.isEmpty(bsDrawSide)){
            drawBsMarker(classWidth, isBuyOrTurnFlag(bsDrawSide) ? buyY : sellY, paint, canvas, bsDrawSide, Color.parseColor(bsDrawColor));
        }
    }

    /**
     * Draws a marker stacked along the flag direction, with p = LINE_WIDTH as the unit: a dot at
     * y+2p, three dashes from 3p to 8p, an arrow tip at 8p, then a 6p-wide rounded box from 9p to
     * 15p with the text centred at 12p. With p = 3 the marker runs 45 px from y. This resets and
     * overwrites the caller's paint and leaves it white.
     */
    private void drawBsMarker(float x, float y, Paint paint, Canvas canvas, String drawText,
                              @ColorInt int color) {
        if (klineType != 6 && klineType != 16){
            return;
        }

        paint.reset();

        int circlePadding = LINE_WIDTH;
        // Buy and both-side markers point the other way than sell markers
        int plusOrMinusFlag = isBuyOrTurnFlag(drawText) ? -circlePadding : circlePadding;

        paint.setAntiAlias(true);
        paint.setColor(color);

        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, y + plusOrMinusFlag * 2, circlePadding, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0f);

        Path path = new Path();
        for (int index = 1; index <= 3; index++){
            path.moveTo(x, y + plusOrMinusFlag * (1 + 2 * index));
            path.lineTo(x, y + plusOrMinusFlag * (2 + 2 * index));
        }
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        Path arrowPath = new Path();
        arrowPath.moveTo(x,y + plusOrMinusFlag * 8);
        arrowPath.lineTo(x + circlePadding, y + plusOrMinusFlag * 9);
        arrowPath.lineTo(x - circlePadding, y + plusOrMinusFlag * 9);
        arrowPath.close();
        canvas.drawPath(arrowPath, paint);

        RectF rectF = new RectF();
        rectF.left = x - 3 * circlePadding;
        rectF.top = y + plusOrMinusFlag * 9;

        rectF.right = x + 3 * circlePadding;
        rectF.bottom = y + plusOrMinusFlag * 15;
        // For buy markers the flag is negative, so top ends up below bottom. Swapping them keeps
        // the rectangle ordered for drawRoundRect.
        if (rectF.top > rectF.bottom){

            float lastTop = rectF.bottom;
            rectF.bottom = rectF.top;
            rectF.top = lastTop;
        }

        canvas.drawRoundRect(rectF, circlePadding, circlePadding, paint);

        paint.setColor(-1);
        paint.setTextSize(6 * circlePadding);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        float centerTextPadding = paint.measureText(drawText) / 2;
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Half the glyph height above the baseline. Adding it to the baseline puts the text's
        // visual centre on the box centre.
        float fontHeight = (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2;

        canvas.drawText(drawText, x - centerTextPadding, y + plusOrMinusFlag * 12 + fontHeight, paint);

    }

    private boolean isBuyOrTurnFlag(String str){
        return "B".equals(str) || "T".equals(str);
    }

    // Leaves room above and below the price range for the buy/sell markers
    private void expandPriceRange(){
        // Only applies when a buy/sell point data URL is configured. Skipped when the range is
        // empty or inverted.
        if (TextUtils.isEmpty(WinnerApplication.getInstance().getParamConfig().getConfig("market_bs_point_data_url")) ||
                (klineType != 6 && klineType != 16)){
            return;
        }
        if (maxPrice <= minPrice){
            return;
        }
        // Each side grows by 13 % of the range. A 10..20 range becomes 8.7..21.3.
        float diffValue = Math.abs(maxPrice - minPrice);
        maxPrice += diffValue * 0.13;
        minPrice -= diffValue * 0.13;
    }

    /**
     * Two data paths. With useLocalData, BOLL is computed locally from klineItems, and the visible
     * band values widen maxPrice/minPrice before scaling. Otherwise the packet's own BOLL data is
     * used, scaled between its band maximum and minimum.
     */
    private void drawBollIndicator(int left, int top, int right, int bottom, Canvas canvas, Paint paint) {
        if (useLocalData) {
            this.prepareIndicatorData();
            int currentIndex = this.getFocusIndex();
            this.getEndIndex();
            paint.setColor(ColorUtils.getIndexColor(0));
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setStyle(Paint.Style.FILL);
            int labelY = top + padding + textHeight;
            RuntimeConfig runtimeConfig = WinnerApplication.getInstance().getRuntimeConfig();
            int[] BOLL_PARAMS = new int[]{
                    runtimeConfig.getInt("kline_index_boll1"), runtimeConfig.getInt("kline_index_boll2"), runtimeConfig.getInt("kline_index_boll3")};
            Kline_53BOLL.setParams(BOLL_PARAMS);
            Kline_53BOLL boll = new Kline_53BOLL(klineItems);
            String label = "BOLL(" + BOLL_PARAMS[0] + "," + BOLL_PARAMS[1] + "," + BOLL_PARAMS[2] + ")";
            float labelX = left;
            canvas.drawText(label, labelX, textHeight / 2 + labelY - bottomOffset, paint);
            paint.setColor(ColorUtils.getIndexColor(0));
            // Labels are laid out by character count times charWidth, with one extra cell as a gap
            // between labels.
            int charIndex = label.length();
            String midLabel = "MID " + Tool.formatNumber(decimalDigits, "" + boll.getMid(currentIndex));

            // Each band can only widen the current price range, never narrow it, so the price and
            // all three bands share one vertical scale.
            float aMax = maxMidBand(boll, startIndex, startIndex + visibleCount);
            if (this.maxPrice < aMax) {
                this.maxPrice = aMax;
            }
            float aMin = minMidBand(boll, startIndex, startIndex + visibleCount);
            if (this.minPrice > aMin) {
                this.minPrice = aMin;
            }
            charIndex += 1;
            canvas.drawText(midLabel, charWidth * charIndex + labelX, textHeight / 2 + labelY - bottomOffset, paint);
            paint.setColor(ColorUtils.getIndexColor(1));
            charIndex += midLabel.length();
            String upperLabel = "UPPER " + Tool.formatNumber(decimalDigits, "" + boll.getUpper(currentIndex));
            charIndex += 1;
            canvas.drawText(upperLabel, charWidth * charIndex + labelX, textHeight / 2 + labelY - bottomOffset, paint);

            aMax = maxUpperBand(boll, startIndex, startIndex + visibleCount);
            if (this.maxPrice < aMax) {
                this.maxPrice = aMax;
            }
            aMin = minUpperBand(boll, startIndex, startIndex + visibleCount);
            if (this.minPrice > aMin) {
                this.minPrice = aMin;
            }

            paint.setColor(ColorUtils.getIndexColor(2));
            charIndex += upperLabel.length();
            canvas.drawText("LOWER " + Tool.formatNumber(decimalDigits, "" + boll.getLower(currentIndex)),
                    labelX + charWidth * (charIndex + 1), labelY + textHeight / 2 - bottomOffset, paint);

            aMax = maxLowerBand(boll, startIndex, startIndex + visibleCount);
            if (this.maxPrice < aMax) {
                this.maxPrice = aMax;
            }
            aMin = minLowerBand(boll, startIndex, startIndex + visibleCount);
            if (this.minPrice > aMin) {
                this.minPrice = aMin;
            }

            // Avoid a zero range, which would divide by zero below
            if (Math.abs(maxPrice - minPrice) < 1.0e-6) {
                this.minPrice -= 0.01;
            }
            int chartTop = top + padding;
            int chartHeight = bottom - padding;
            float rH = maxPrice - minPrice;
            paint.setColor(ColorUtils.getIndexColor(0));
            // A startIndex of -1 starts the walk at item 0.
            int n = startIndex == -1 ? 0 : startIndex;
            float a1_last = 0;
            float a2_last = 0;
            float a3_last = 0;
            while (n < visibleCount + startIndex && n < klineItems.size()) {
                // Each bar takes barWidth+1 px, and nX is its centre. With barWidth 5 the columns
                // are 6 px wide and the centre is 3 px in. nX - barWidth - 1 is the previous bar's
                // centre.
                float nX = (barWidth + 1) * (n - startIndex) + left + (barWidth + 1) / 2;
                float a1_now = (float) boll.getMid(n);
                float a2_now = (float) boll.getUpper(n);
                float a3_now = (float) boll.getLower(n);
                // A segment joins the previous bar to this one, so the first visible bar draws
                // nothing. A value of 0 is treated as missing, so no segment touches it.
                if (n != startIndex && a1_last != 0) {
                    paint.setStrokeWidth(2.0f);
                    if (a2_now != 0 && a2_last != 0) {
                        paint.setColor(ColorUtils.getIndexColor(1));
                        // maxPrice maps to chartTop and minPrice to chartTop+chartHeight. With max
                        // 20, min 10, chartTop 5 and chartHeight 100, a value of 15 lands at y 55.
                        canvas.drawLine(nX - barWidth - 1.0f, (int) ((maxPrice - a2_last) * chartHeight / rH + chartTop),
                                nX, (int) (chartTop + chartHeight * (maxPrice - a2_now) / rH), paint);
                    }
                    if (a1_now != 0) {
                        paint.setColor(ColorUtils.getIndexColor(0));
                        canvas.drawLine(nX - barWidth - 1.0f, (int) ((maxPrice - a1_last) * chartHeight / rH + chartTop),
                                nX, (int) (chartTop + chartHeight * (maxPrice - a1_now) / rH), paint);
                    }
                    if (a3_now != 0 && a3_last != 0) {
                        paint.setColor(ColorUtils.getIndexColor(2));
                        canvas.drawLine(nX - barWidth - 1.0f, (int) ((maxPrice - a3_last) * chartHeight / rH + chartTop),
                                nX, (int) (chartTop + chartHeight * (maxPrice - a3_now) / rH), paint);
                    }
                }
                n++;
                // The previous values are kept even when zero, so the next segment is skipped as
                // well.
                a2_last = a2_now;
                a3_last = a3_now;
                a1_last = a1_now;
            }

        } else {
            if (this.klinePacket == null) {
                return;
            }
            int currentIndex = this.getFocusIndex();
            int endIndex = this.getEndIndex();
            if (this.klinePacket != null) {
                this.klinePacket.d(currentIndex);
            }
            paint.setColor(ColorUtils.getIndexColor(0));
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setStyle(Paint.Style.FILL);
            int labelY = top + padding + textHeight;
            RuntimeConfig runtimeConfig = WinnerApplication.getInstance().getRuntimeConfig();
            int[] BOLL_PARAMS = new int[]{
                    runtimeConfig.getInt("kline_index_boll1"), runtimeConfig.getInt("kline_index_boll2")};
            QuoteKlinePacket.k(BOLL_PARAMS);
            String label = "BOLL(" + BOLL_PARAMS[0] + "," + BOLL_PARAMS[1] + ")";
            float labelX = left;
            canvas.drawText(label, labelX, textHeight / 2 + labelY - bottomOffset, paint);
            paint.setColor(ColorUtils.getIndexColor(0));
            int charIndex = label.length();
            if (this.klinePacket != null && this.klinePacket.am() != null) {
                // Packet values are divided by aE() before formatting.
                label = "MID " + QuoteSimpleInitPacket.d.format(this.klinePacket.am().a(currentIndex) / this.klinePacket.aE());
            }
            charIndex += 1;
            canvas.drawText(label, charWidth * charIndex + labelX, textHeight / 2 + labelY - bottomOffset, paint);
            paint.setColor(ColorUtils.getIndexColor(1));
            charIndex += label.length();
            if (this.klinePacket != null) {
                // Without band data nothing after the MID label is drawn. From here on am() is
                // non-null.
                if (this.klinePacket.am() == null) {
                    return;
                }
                label = "UPPER " + QuoteSimpleInitPacket.e.format(this.klinePacket.am().b(currentIndex) / this.klinePacket.aE());
                charIndex++;
                canvas.drawText(label, charWidth * charIndex + labelX, textHeight / 2 + labelY - bottomOffset, paint);
            }
            paint.setColor(ColorUtils.getIndexColor(2));
            charIndex += label.length();
            if (this.klinePacket != null && this.klinePacket.am() != null) {
                canvas.drawText("LOWER " + QuoteSimpleInitPacket.e.format(this.klinePacket.am().c(currentIndex) / this.klinePacket.aE()),
                        charWidth * (charIndex + 1) + labelX, labelY + textHeight / 2 - bottomOffset, paint);
            }
            float tM;
            float tm;
            if (this.klinePacket != null) {
                tM = (float) this.klinePacket.c(startIndex, endIndex);
                tm = (float) this.klinePacket.d(startIndex, endIndex);
            } else {
                tm = 0f;
                tM = 0f;
            }
            if (this.klinePacket != null) {
                float ma1Max = this.klinePacket.b(runtimeConfig.getInt("kline_set_ma1"), startIndex, endIndex);
                float ma2Max = this.klinePacket.b(runtimeConfig.getInt("kline_set_ma2"), startIndex, endIndex);
                float ma3Max = this.klinePacket.b(runtimeConfig.getInt("kline_set_ma3"), startIndex, endIndex);
                if (ma1Max > tM) {
                    tM = ma1Max;
                }
                if (ma2Max > tM) {
                    tM = ma2Max;
                }
                if (ma3Max > tM) {
                    tM = ma3Max;
                }
            }
            if (this.klinePacket != null) {
                float ma1Min = this.klinePacket.d(runtimeConfig.getInt("kline_set_ma1"), startIndex, endIndex);
                float ma2Min = this.klinePacket.d(runtimeConfig.getInt("kline_set_ma2"), startIndex, endIndex);
                float ma3Min = this.klinePacket.d(runtimeConfig.getInt("kline_set_ma3"), startIndex, endIndex);
                // Non-positive moving-average minimums are ignored, so they cannot pull the lower
                // bound to zero.
                if (ma1Min < tm && ma1Min > 0) {
                    tm = ma1Min;
                }
                if (ma2Min < tm && ma2Min > 0) {
                    tm = ma2Min;
                }
                if (ma3Min < tm && ma3Min > 0) {
                    tm = ma3Min;
                }
            }
            // The price/MA range is compared but not used for the BOLL scale below
            double rangeDiff = Math.abs(tM - tm);
            int rangeCompare = rangeDiff < 1.0e-6 ? -1 : rangeDiff == 1.0e-6 ? 0 : 1;
            float tH;
            float th;
            if (this.klinePacket != null && this.klinePacket.am() != null) {

                // The scale runs from the highest to the lowest of the three band series over
                // startIndex..endIndex.
                tH = Math.max(Math.max(this.klinePacket.am().c(startIndex, endIndex),
                        this.klinePacket.am().a(startIndex, endIndex)),
                        this.klinePacket.am().e(startIndex, endIndex));

                th = Math.min(Math.min(this.klinePacket.am().f(startIndex, endIndex),
                        this.klinePacket.am().b(startIndex, endIndex)),
                        this.klinePacket.am().d(startIndex, endIndex));

                if (labelOnLeft) {
                    canvas.drawText(QuoteSimpleInitPacket.d.format(tH / this.klinePacket.aE()), labelX,
                            top + padding + textHeight, paint);
                } else {
                    // The text align stays RIGHT for the rest of this call.
                    paint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(QuoteSimpleInitPacket.d.format(tH / this.klinePacket.aE()), left - 2,
                            top + padding + textHeight, paint);
                }

                if (labelOnLeft) {
                    // The lower label is drawn at top + bottom as its baseline.
                    canvas.drawText(QuoteSimpleInitPacket.d.format(th / this.klinePacket.aE()), labelX,
                            top + bottom, paint);
                } else {
                    canvas.drawText(QuoteSimpleInitPacket.d.format(th / this.klinePacket.aE()), left - 2,
                            top + bottom, paint);
                }
            } else {
                th = 0f;
                tH = 0f;
            }
            int chartTop = top + padding;
            int chartHeight = bottom - padding;
            float rH = tH - th;
            paint.setColor(ColorUtils.getIndexColor(0));
            int n = startIndex;
            float b_last = 0;
            float a_last = 0;
            float c_last = 0;
            while (n < visibleCount + startIndex && n < this.klinePacket.getDataSize()) {
                float nX = (barWidth + 1) * (n - startIndex) + left + (barWidth + 1) / 2;
                this.klinePacket.d(n);
                float a_now = this.klinePacket.am().a(n);
                float b_now = this.klinePacket.am().b(n);
                float c_now = this.klinePacket.am().c(n);
                // Same segment scheme as the local path, but zero values are not skipped here.
                if (n != startIndex) {
                    paint.setStrokeWidth(2.0f);
                    paint.setColor(ColorUtils.getIndexColor(1));
                    canvas.drawLine(nX - barWidth - 1.0f, (int) ((tH - b_last) * chartHeight / rH + chartTop), nX,
                            (int) (chartTop + (tH - b_now) * chartHeight / rH), paint);
                    paint.setColor(ColorUtils.getIndexColor(0));
                    canvas.drawLine(nX - barWidth - 1.0f, (int) (chartTop + chartHeight * (tH - a_last) / rH), nX,
                            (int) (chartTop + (tH - a_now) * chartHeight / rH), paint);
                    paint.setColor(ColorUtils.getIndexColor(2));
                    canvas.drawLine(nX - barWidth - 1.0f, (int) (chartTop + chartHeight * (tH - c_last) / rH), nX,
                            (int) (chartTop + (tH - c_now) * chartHeight / rH), paint);
                }
                n++;
                a_last = a_now;
                b_last = b_now;
                c_last = c_now;
            }
        }
    }

    /**
     * Scans [start, end) and ignores zeros. Starts from Float.MIN_VALUE, so an empty or all-zero
     * range returns that tiny positive value, and the caller only adopts it if it exceeds
     * maxPrice.
     */
    private float maxUpperBand(Kline_53BOLL kline, int start, int end){
        if (kline == null){
            return 0;
        }

        float tempMax = Float.MIN_VALUE;
        for (int index = start; index < end; index++){
            if ((tempMax < kline.getUpper(index)) && (kline.getUpper(index) != 0)){
                tempMax = (float) kline.getUpper(index);
            }
        }
        return tempMax;
    }
    /**
     * Seeded with the current minPrice, so the result is never above it. Zero values are ignored.
     */
    private float minUpperBand(Kline_53BOLL kline, int start, int end){
        if (kline == null){
            return 0;
        }

        float tempMin = minPrice;
        for (int index = start; index < end; index++){
            if ((tempMin > kline.getUpper(index)) && (kline.getUpper(index) != 0)){
                tempMin = (float) kline.getUpper(index);
            }
        }
        return tempMin;
    }
    /**
     * Seeded with the current maxPrice, so the result is never below it. Zero values are ignored.
     */
    private float maxMidBand(Kline_53BOLL kline, int start, int end){
        if (kline == null){
            return 0;
        }

        float tempMax = maxPrice;
        for (int index = start; index < end; index++){
            if ((tempMax < kline.getMid(index)) && (kline.getMid(index) != 0)){
                tempMax = (float) kline.getMid(index);
            }
        }
        return tempMax;
    }
    /**
     * Seeded with the current minPrice, so the result is never above it. Zero values are ignored.
     */
    private float minMidBand(Kline_53BOLL kline, int start, int end){
        if (kline == null){
            return 0;
        }

        float tempMin = minPrice;
        for (int index = start; index < end; index++){
            if ((tempMin > kline.getMid(index)) && (kline.getMid(index) != 0)){
                tempMin = (float) kline.getMid(index);
            }
        }
        return tempMin;
    }
    /**
     * Seeded with the current maxPrice, so the result is never below it. Zero values are ignored.
     */
    private float maxLowerBand(Kline_53BOLL kline, int start, int end){
        if (kline == null){
            return 0;
        }

        float tempMax = maxPrice;
        for (int index = start; index < end; index++){
            if ((tempMax < kline.getLower(index)) && (kline.getLower(index) != 0)){
                tempMax = (float) kline.getLower(index);
            }
        }
        return tempMax;
    }
    /**
     * Seeded with the current minPrice, so the result is never above it. Zero values are ignored.
     */
    private float minLowerBand(Kline_53BOLL kline, int start, int end){
        if (kline == null){
            return 0;
        }

        float tempMin = minPrice;
        for (int index = start; index < end; index++){
            if ((tempMin > kline.getLower(index)) && (kline.getLower(index) != 0)){
                tempMin = (float) kline.getLower(index);
            }
        }
        return tempMin;
    }

}
