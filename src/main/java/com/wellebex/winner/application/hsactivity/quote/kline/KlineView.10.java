package com.wellebex.winner.application.hsactivity.quote.kline;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.view.View;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateComponent;
import com.wellebex.winner.data.runtimeconfig.RuntimeConfig;
import com.wellebex.winner.search.StockKline;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.Tool;
import java.util.ArrayList;

/**
 * K线图
 */
public class KlineView extends View implements ColligateComponent, IBSUpdateView {
	public static final int INVALID_VALUE = 9999;
    public static final int SENTINEL_B = 9999 - 1;
    public static final int SENTINEL_D = 9999 - 3;
    public static final int ERROR_VALUE = 9999 - 4;
    public static final int BIAS_LINE_COUNT = 3;
	
    public static final short MAX_ITEMS = 1000;
    public static final String OPEN_PRICE_KEY = "openPrice";

    private int visibleCount;   // 可见点数
    private int textHeight;
    // 页面数据包
    private QuoteKlinePacket klinePacket;
    private float charWidth;
    private int padding;
    public boolean labelOnLeft = true;  // 纵坐标标识是否左对齐
    boolean useLocalData = true;            // 是否使用本地数据
    // 数据缓存包
    ArrayList<StockKline.Item> klineItems = new ArrayList<StockKline.Item>();
    /**
     * Each bar occupies barWidth + 1 pixels, leaving a 1-pixel gap between bars.
     */
    int barWidth = 5;           // K线柱宽
    /**
     * -1 means no start chosen yet. Only the local candle loop maps it to 0.
     */
    int startIndex = -1;
    float minPrice = 0;             // 最小值
    
    /**
     * right and bottom are extents added to left and top, not edges. For example, left 10 and
     * right 20 give a right edge at 30.
     */
    private void fillRect(Canvas canvas,Paint paint,int left,int top,int right,int bottom){
    	paint.setColor(ColorUtils.getOnDarkTextColorAlt());
		paint.setStyle(Style.FILL);
		canvas.drawRect(left, top, left+right, top+bottom, paint);
    }
    
    private void drawBias(int left, int top, int width, int height, Canvas canvas, Paint paint) {
        int currIndex = getFocusIndex();
        int lastIndex = getEndIndex();//获得停留点

        RuntimeConfig runtimeConfig = WinnerApplication.getInstance().getRuntimeConfig();
        int bias1 = runtimeConfig.getInt("kline_index_bias1");
        int bias2 = runtimeConfig.getInt("kline_index_bias2");
        int bias3 = runtimeConfig.getInt("kline_index_bias3");
        int[] bias = new int[]{bias1, bias2, bias3};
        paint.setColor(ColorUtils.getPaletteColor(0));
        paint.setTextAlign(Align.LEFT);
        String name = "BIAS(" + bias[0] + "," + bias[1] + "," + bias[2] + ")";
        canvas.drawText(name, left, top + padding - textHeight / 2, paint);
        paint.setColor(ColorUtils.getPaletteColor(0));

        if (useLocalData) {
        	// The periods are set on the class before the instance is built over klineItems.
        	Kline_53BIAS.setPeriods(bias);
            Kline_53BIAS indexBias = new Kline_53BIAS(klineItems);
            // Labels are laid out by character count times charWidth, which assumes every glyph is
            // charWidth wide. For "BIAS(6,12,24)", 13 characters, str1 starts at left + 13 *
            // charWidth.
            int currIndex1 = name.length();
            String str1 = "BIAS1 " + QuoteSimpleInitPacket.decimalFormat.format(indexBias.getValue(bias[0], currIndex));
            canvas.drawText(str1, currIndex1 * charWidth + left, top + padding - textHeight / 2, paint);
            paint.setColor(ColorUtils.getPaletteColor(1));
            int lastIndex2 = currIndex1 + str1.length();
            String str2 = "BIAS2 " + QuoteSimpleInitPacket.decimalFormat.format(indexBias.getValue(bias[1], currIndex));
            canvas.drawText(str2, lastIndex2 * charWidth + left, top + padding - textHeight / 2, paint);
            paint.setColor(ColorUtils.getPaletteColor(2));
            int lastIndex3 = lastIndex2 + str2.length();
            String str3 = "BIAS3 " + QuoteSimpleInitPacket.decimalFormat.format(indexBias.getValue(bias[2], currIndex));
            canvas.drawText(str3, lastIndex3 * charWidth + left, top + padding - textHeight / 2, paint);
            // max starts at 0 and only grows, so the top of the axis is never below 0. min starts
            // at minPrice and only shrinks, so the range always covers minPrice.
            double max = 0;
            double max1 = indexBias.getMax(bias[0], startIndex, lastIndex);
            if(max1 > 0){
            	max = max1;
            }
            double max2 = indexBias.getMax(bias[1], startIndex, lastIndex);
            if(max2 > max){
            	max = max2;
            }
            double max3 = indexBias.getMax(bias[2], startIndex, lastIndex);
            if(max3 > max){
            	max = max3;
            }
            double min = minPrice;
            double min1 = indexBias.getMin(bias[0], startIndex, lastIndex);
            if(min1 < min){
            	min = min1;
            }
            double min2 = indexBias.getMin(bias[1], startIndex, lastIndex);
            if(min2 < min){
            	min = min2;
            }
            double min3 = indexBias.getMin(bias[2], startIndex, lastIndex);
            if(min3 < min){
            	min = min3;
            }
            // 绘制纵坐标标识--用于显示两边 上下限坐标
            paint.setColor(ColorUtils.getHintTextColor());

            // On the left the labels are drawn from left. On the right they end 2 pixels short of
            // left.
            if(labelOnLeft){
	            paint.setTextAlign(Align.LEFT);
	            canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(max), left, (top + padding) + textHeight, paint);
            }else{
	            paint.setTextAlign(Align.RIGHT);
	            canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(max), left - 2, (top + padding) + textHeight, paint);
            }
            
            if(labelOnLeft){
	            canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(min), left, top + height, paint);
	        }else{
	            canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(min), left - 2, top + height, paint);
	        }

            // The plot area starts padding pixels below top, leaving room for the title row drawn
            // at top + padding - textHeight / 2.
            int picTop = top + padding; // 主图上剔除时间指针的高度
            int picHeight = height - padding; // 主图去除时间文字的高度后的高度.
            double maxMinus = max - min;// 最大值与最小值之差

            double oldBiasValue1 = 0;
            double oldBiasValue2 = 0;
            double oldBiasValue3 = 0;
            // The loop stops at the visible window or at the end of the data, whichever comes
            // first.
            for (int i = startIndex; i < visibleCount + startIndex && i < klineItems.size(); i++) {
                int screenIndex = i - startIndex;
                // Each bar owns a slot of barWidth + 1 pixels, and lineX is its centre. With
                // barWidth 5 and screenIndex 2, lineX = left + 12 + 3 = left + 15, and the
                // previous centre is lineX - 6.
                int lineX = left + (barWidth + 1) * screenIndex;
                lineX = lineX+ (barWidth + 1) / 2;// 计算该k线的横坐标
                
                float yValue1 = (float) indexBias.getValue(bias[0], i);
                float yValue2 = (float) indexBias.getValue(bias[1], i);
                float yValue3 = (float) indexBias.getValue(bias[2], i);
                
                // Each segment joins the previous bar's value to this one's, so the first visible
                // bar only seeds the old values.
                if (i != startIndex) {
                	paint. setStrokeWidth(2);
                    // A value of exactly 0 is treated as no data, so no segment is drawn to or
                    // from it. This is why the line breaks where an indicator has not warmed up
                    // yet.
                    if(0 != oldBiasValue1 && 0!=yValue1){
	                    paint.setColor(ColorUtils.getPaletteColor(0));
	                    // The y mapping puts max at picTop and min at picTop + picHeight. For
	                    // example, with max 4, min -2 and picHeight 120, a value of 1 lands 60
	                    // pixels below picTop.
	                    canvas.drawLine(lineX - barWidth - 1, (int) (picTop + picHeight * (max - oldBiasValue1)/maxMinus), lineX, (int) (picTop + picHeight * (max - yValue1)/maxMinus), paint);
                    }
                    
                    if(0 != oldBiasValue2 && 0!=yValue2){
	                    paint.setColor(ColorUtils.getPaletteColor(1));
	                    canvas.drawLine(lineX - barWidth - 1, (int) (picTop + picHeight * (max - oldBiasValue2)/maxMinus), lineX, (int) (picTop + picHeight * (max - yValue2)/maxMinus), paint);
                    }
                    
                    if(0 != oldBiasValue3 && 0!=yValue3){
	                    paint.setColor(ColorUtils.getPaletteColor(2));
	                    canvas.drawLine(lineX - barWidth - 1, (int) (picTop + picHeight * (max - oldBiasValue3)/maxMinus), lineX, (int) (picTop + picHeight * (max - yValue3)/maxMinus), paint);
                    }
                }
                oldBiasValue1 = yValue1;
                oldBiasValue2 = yValue2;
                oldBiasValue3 = yValue3;
            }
        } else {
            // The packet works as a cursor: getters read the row chosen by setIndex, so it must be
            // set before each read.
            klinePacket.setIndex(currIndex);
            int currIndex1 = name.length();
            String str1 = "BIAS1 " + QuoteSimpleInitPacket.decimalFormat.format(klinePacket.getBias().getValue(bias[0], currIndex));
            canvas.drawText(str1, currIndex1 * charWidth + left, top + padding - textHeight / 2, paint);
            paint.setColor(ColorUtils.getPaletteColor(1));
            int lastIndex2 = currIndex1 + str1.length();
            String str2 = "BIAS2 " + QuoteSimpleInitPacket.decimalFormat.format(klinePacket.getBias().getValue(bias[1], currIndex));
            canvas.drawText(str2, lastIndex2 * charWidth + left, top + padding - textHeight / 2, paint);
            paint.setColor(ColorUtils.getPaletteColor(2));
            int lastIndex3 = lastIndex2 + str2.length();
            String str3 = "BIAS3 " + QuoteSimpleInitPacket.decimalFormat.format(klinePacket.getBias().getValue(bias[2], currIndex));
            canvas.drawText(str3, lastIndex3 * charWidth + left, top + padding - textHeight / 2, paint);
            float max = 0;
            float max1 = klinePacket.getBias().getMax(bias[0], startIndex, lastIndex);
            if(max1>0){
            	max = max1;
            }
            float max2 = klinePacket.getBias().getMax(bias[1], startIndex, lastIndex);
            if(max2 > max){
            	max = max2;
            }
            float max3 = klinePacket.getBias().getMax(bias[2], startIndex, lastIndex);
            if(max3 > max){
            	max = max3;
            }
            float min = minPrice;
            float min1 = klinePacket.getBias().getMin(bias[0], startIndex, lastIndex);
            if(min1 < min){
            	min = min1;
            }
            float min2 = klinePacket.getBias().getMin(bias[1], startIndex, lastIndex);
            if(min2 < min){
            	min = min2;
            }
            float min3 = klinePacket.getBias().getMin(bias[2], startIndex, lastIndex);
            if(min3 < min){
            	min = min3;
            }
            // 绘制纵坐标标识--用于显示两边 上下限坐标
            paint.setColor(ColorUtils.getHintTextColor());

            if(labelOnLeft){
	            paint.setTextAlign(Align.LEFT);
	            canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(max), left, (top + padding) + textHeight, paint);
            }else{
	            paint.setTextAlign(Align.RIGHT);
	            canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(max), left - 2, (top + padding) + textHeight, paint);
            }
            
            if(labelOnLeft){
	            canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(min), left, top + height, paint);
	        }else{
	            canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(min), left - 2, top + height, paint);
	        }

            int picTop = top + padding; // 主图上剔除时间指针的高度
            int picHeight = height - padding; // 主图去除时间文字的高度后的高度.
            float maxMinus = max - min;// 最大值与最小值之差

            float oldBiasValue1 = 0;
            float oldBiasValue2 = 0;
            float oldBiasValue3 = 0;
            for (int i = startIndex; i < visibleCount + startIndex && i < klinePacket.getDataSize(); i++) {
            	// The cursor is moved to row i before this row's values are read.
            	klinePacket.setIndex(i);
                int screenIndex = i - startIndex;
                int lineX = left + (barWidth + 1) * screenIndex;
                lineX+= (barWidth + 1) / 2;// 计算该k线的横坐标
                
                float yValue1 = klinePacket.getBias().getValue(bias[0], i);
                float yValue2 = klinePacket.getBias().getValue(bias[1], i);
                float yValue3 = klinePacket.getBias().getValue(bias[2], i);
                
                if (i != startIndex) {
                	paint. setStrokeWidth(2);
                    if(0 != oldBiasValue1 && 0!=yValue1){
	                    paint.setColor(ColorUtils.getPaletteColor(0));
	                    canvas.drawLine(lineX - barWidth - 1, (int) (picTop + picHeight * (max - oldBiasValue1)/maxMinus), lineX, (int) (picTop + picHeight * (max - yValue1)/maxMinus), paint);
                    }
                    
                    if(0 != oldBiasValue2 && 0!=yValue2){
	                    paint.setColor(ColorUtils.getPaletteColor(1));
	                    canvas.drawLine(lineX - barWidth - 1, (int) (picTop + picHeight * (max - oldBiasValue2)/maxMinus), lineX, (int) (picTop + picHeight * (max - yValue2)/maxMinus), paint);
                    }
                    
                    if(0 != oldBiasValue3 && 0!=yValue3){
	                    paint.setColor(ColorUtils.getPaletteColor(2));
	                    canvas.drawLine(lineX - barWidth - 1, (int) (picTop + picHeight * (max - oldBiasValue3)/maxMinus), lineX, (int) (picTop + picHeight * (max - yValue3)/maxMinus), paint);
                    }
                }
                oldBiasValue1 = yValue1;
                oldBiasValue2 = yValue2;
                oldBiasValue3 = yValue3;
            }
        }
    }

    private void drawCandles(int left, int top, int width, int height, Canvas canvas, Paint paint, float max, float min) {
        // A flat range would make every (max - min) below divide by zero, so min is pushed 0.01
        // lower. For example, max = min = 10.00 gives a range of 0.01.
        if (max == min) {
            min -= 0.01;
        }
        if (useLocalData) {
        	refreshLocalSeries();
            // A startIndex of -1 starts the walk at 0, and i >= 0 stops any negative index from
            // reaching klineItems.get.
            for (int i = startIndex == -1 ? 0 : startIndex; i < visibleCount + startIndex && i < klineItems.size() && i >= 0; i++) {
                int screenIndex = i - startIndex;
                float x = left + (barWidth + 1) * screenIndex + (barWidth + 1) / 2;
                double openPrice = klineItems.get(i).getOpenPrice();
                double endPrice = klineItems.get(i).getClosePrice();
                double maxPrice = klineItems.get(i).getHighPrice();
                double minPrice = klineItems.get(i).getLowPrice();
                // A zero high or low is taken as missing and replaced by the open, so the wick
                // does not stretch to the 0 level.
                if(Tool.isZero(minPrice)){
                	minPrice = openPrice;
                }
                if(Tool.isZero(maxPrice)){
                	maxPrice = openPrice;
                }
                /***
                 * (max - maxPrice) / (max - min) = y1 / height => y1 =
                 * (max - maxPrice) * height / (max - min). x轴Y坐标偏移量 + y1为
                 * 绘制图上x,y坐标.
                 */
                long j = klineItems.get(i).getDate();
                // Y values are cut to whole pixels before use, so wick ends and body edges line
                // up.
                float maxPriceY = (int) (top + height * (max - maxPrice) / (max - min));
                float minPriceY = (int) (top + height * (max - minPrice) / (max - min));
                // Buy and sell marks are drawn before the candle, and the paint is set again
                // afterwards because drawBsPoints shares it.
                drawBsPoints(j, x, maxPriceY, minPriceY, paint, canvas);
                paint.setStyle(Style.STROKE);
                paint. setStrokeWidth(2);
                paint.setPathEffect(null);
                if (endPrice > openPrice) {
                    paint.setStyle(Style.STROKE);
                    paint.setColor(ColorUtils.getSellAccentColor());

                    float endPriceY = (int) (top + height * (max - endPrice) / (max - min));
                    // 涨的循环
                    paint.setStrokeWidth(2);// 在实体下影线.同柱体大小达到更粗的要求.
                    canvas.drawLine(x, maxPriceY, x, endPriceY, paint);
                    // The open is placed below the close by the scaled price difference. The
                    // rising body is a hollow rectangle from close down to open, with wicks above
                    // and below it.
                    float openPriceY = (int) ((endPrice - openPrice) * height / (max - min)) + endPriceY;
                    canvas.drawLine(x, openPriceY, x, minPriceY, paint);
                    if (barWidth > 1) {
                        // The body spans x - (barWidth - 1) / 2 to that plus barWidth. With
                        // barWidth 5 this is x - 2 to x + 3.
                        float x1 = x - (barWidth - 1) / 2.0F;
                        // The body is drawn only when the open is positive.
                        if (openPrice > 0)
                            canvas.drawRect(x1, endPriceY, x1 + barWidth, openPriceY, paint);
                    }
                    paint.setColor(-1947624);
                    paint.setStyle(Style.STROKE);
                    paint.setColor(ColorUtils.getSellAccentColor());
                } else if (endPrice == openPrice) {// 平柱
                	paint.setColor(ColorUtils.getHighlightColor());
                    canvas.drawLine(x, maxPriceY, x, minPriceY, paint);// 画实体线
                    float x1 = x - (barWidth - 1) / 2.0F;
                    float y = (int) (top + height * (max - openPrice) / (max - min));
                    canvas.drawLine(x1, y, x + (barWidth - 1) / 2.0F, y, paint);
                } else {// 跌的循环
                    paint.setStyle(Style.FILL);
                    paint.setColor(ColorUtils.getBuyAccentColor());
                    canvas.drawLine(x, maxPriceY, x, minPriceY, paint);// 画实体线
                    // A falling bar is a filled rectangle from the open down by the scaled (open -
                    // close). It is drawn only when the close is positive and the bar is wider
                    // than 1 pixel.
                    if (barWidth > 1 && endPrice > 0) {
                        float x1 = x - (barWidth - 1) / 2.0F;
                        float openPriceY = (int) (top + (max - openPrice) * height / (max - min));
                        canvas.drawRect(
                                x1,
                                openPriceY,
                                x1 + barWidth,
                                openPriceY + (int) (height * (openPrice - endPrice) / (max - min)),
                                paint);
                    }
                }
            }
        } else {
            refreshPacketSeries();
            for (int i = startIndex; i < visibleCount + startIndex && i < klinePacket.getDataSize(); i++) {
                klinePacket.setIndex(i);
                int screenIndex = i - startIndex;
                float x = left + (barWidth + 1) * screenIndex + (barWidth + 1) / 2;
                double openPrice = klinePacket.getOpenPrice();
                double endPrice = klinePacket.getClosePrice();
                // A zero open is taken as missing and replaced by the previous close, before high
                // and low fall back to it.
                if(Tool.isZero(openPrice)){
                	openPrice = klinePacket.getPrevClosePrice();
                }
                double maxPrice = klinePacket.getHighPrice();
                double minPrice = klinePacket.getLowPrice();
                if(Tool.isZero(minPrice)){
                	minPrice = openPrice;
                }
                if(Tool.isZero(maxPrice)){
                	maxPrice = openPrice;
                }
                
                /***
                 * (max - maxPrice) / (max - min) = y1 / height => y1 =
                 * (max - maxPrice) * height / (max - min). x轴Y坐标偏移量 + y1为
                 * 绘制图上x,y坐标.
                 */
                long j = klineItems.get(i).getDate();
                float maxPriceY = (int) (top + height * (max - maxPrice) / (max - min));
                float minPriceY = (int) (top + height * (max - minPrice) / (max - min));
                drawBsPoints(j, x, maxPriceY, minPriceY, paint, canvas);
                paint.setStyle(Style.STROKE);
                paint. setStrokeWidth(2);
                paint.setPathEffect(null);
                if (endPrice > openPrice) {
                    paint.setStyle(Style.STROKE);
                    paint.setColor(-1363127);
                    float endPriceY = (int) (top + height * (max - endPrice) / (max - min));
                    // 涨的循环
                    paint.setStrokeWidth(2);// 在实体下影线.同柱体大小达到更粗的要求.
                    canvas.drawLine(x, maxPriceY, x, endPriceY, paint);
                    float openPriceY = (int) ((endPrice - openPrice) * height / (max - min)) + endPriceY;
                    canvas.drawLine(x, openPriceY, x, minPriceY, paint);
                    if (barWidth > 1) {
                        float x1 = x - (barWidth - 1) / 2.0F;
                        if (openPrice > 0)
                            canvas.drawRect(x1, endPriceY, x1 + barWidth, openPriceY, paint);
                    }
                    paint.setColor(-1947624);
                    paint.setStyle(Style.STROKE);
                    paint.setColor(-1363127);
                } else if (endPrice == openPrice) {// 平柱
                    // The first bar has no earlier close, so it is drawn filled.
                    if(i == 0)
                    {
                    	paint.setStyle(Style.FILL);
                    	paint.setColor(-16601499);
                    }
                    else
                    {
                        // A flat bar is filled when it closed below the previous bar's close.
                        // Otherwise, including an equal close, it is hollow.
                        if (endPrice < klinePacket.getCloseAt(i - 1))//大于昨收画空心方块，小于画实心
                        {
                            paint.setStyle(Style.FILL);
                            paint.setColor(-16601499);
                        }
                        else
                        {
                            paint.setStyle(Style.STROKE);
                            paint.setColor(-1363127);
                        }
                    }
                    
                    canvas.drawLine(x, maxPriceY, x, minPriceY, paint);// 画实体线
                    float x1 = x - (barWidth - 1) / 2.0F;
                    float y = (int) (top + height * (max - openPrice) / (max - min));
                    canvas.drawLine(x1, y, x + (barWidth - 1) / 2.0F, y, paint);
                } else {// 跌的循环
                    paint.setStyle(Style.FILL);
                    paint.setColor(-16601499);
                    canvas.drawLine(x, maxPriceY, x, minPriceY, paint);// 画实体线
                    if (barWidth > 1 && endPrice > 0) {
                        float x1 = x - (barWidth - 1) / 2.0F;
                        float openPriceY = (int) (top + (max - openPrice) * height / (max - min));
                        canvas.drawRect(
                                x1,
                                openPriceY,
                                x1 + barWidth,
                                openPriceY + (int) (height * (openPrice - endPrice) / (max - min)),
                                paint);
                    }
                }
            }
        }
        // The shared paint is put back to width 1 after the 2-pixel strokes above.
        paint.setStrokeWidth(1);
    }
}
