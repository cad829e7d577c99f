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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Draws the PUBU indicator labels and their line segments over the visible range of bars.
 */
public class KlineView extends View implements ColligateComponent, IBSUpdateView {
  
	//  ================================================================
	//  常量、变量定义
	//  ================================================================
	private QuoteKlinePacket klinePacket;
	private Stock stock;
	
	/**
	 * A value of -1 is checked before lines are drawn, and the two data paths handle it
	 * differently.
	 */
	int startIndex = -1;
	
	/**
	 * Both bounds set the vertical scale of the lines. drawPubuValues widens them in place to
	 * cover the indicator values.
	 */
	float maxPrice = 0;
	float minPrice = 0;
	
	private int visibleCount;
	private int leftOffset =	0;
	private int bottomOffset;
	int barWidth = 5;
	private int textSize = 14;



	
	/**
	 * 两个数据key  prevSettlementPrice  openPrice
	 * **/
	
	public static final  String  PREV_SETTLEMENT_PRICE_KEY="prevSettlementPrice";
	public static final String   OPEN_PRICE_KEY ="openPrice";
	
	public static final int INVALID_VALUE_CODE = 9997;
	public static final int SENTINEL_D = 9996;
	
	/**
	 * 利用本地数据进行K线图绘制
	 */
	
	 ArrayList<StockKline.Item> klineItems = new ArrayList<>();
	 /**
	  * Chooses between klineItems with pubuDataDouble and klinePacket, both for label values and
	  * for lines.
	  */
	 boolean useLocalData = true;
	/**
	 * 按周期参数保存的指标数据
	 */
	private HashMap<Integer, ArrayList<Double>> pubuDataDouble = new HashMap<>();

	/**
	 * 标签绘制在左侧或右侧
	 */
	public boolean labelOnLeft = true;
	
	//  ================================================================
	//  方法定义
	//  ================================================================
	
	private void drawPubuValues(int x, int y, int clb,
			int height, Canvas canvas, Paint paint) {
		int pubu1 = WinnerApplication.getInstance().getRuntimeConfig().getInt("kline_set_pubu1");
		int pubu2 = WinnerApplication.getInstance().getRuntimeConfig().getInt("kline_set_pubu2");
		int pubu3 = WinnerApplication.getInstance().getRuntimeConfig().getInt("kline_set_pubu3");
		int pubu4 = WinnerApplication.getInstance().getRuntimeConfig().getInt("kline_set_pubu4");
		int pubu5 = WinnerApplication.getInstance().getRuntimeConfig().getInt("kline_set_pubu5");
		int pubu6 = WinnerApplication.getInstance().getRuntimeConfig().getInt("kline_set_pubu6");
		paint.setColor(ColorUtils.getPaletteColor(0));
		paint.setAntiAlias(true);
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setPathEffect(null);
		paint.setStyle(Paint.Style.FILL);
		float pubu1Vals = 0,pubu2Vals = 0,pubu3Vals = 0,pubu4Vals = 0,pubu5Vals = 0,pubu6Vals = 0;
		if (!labelOnLeft) {
			// Labels drawn on the right side are shifted by leftOffset.
			x = x + leftOffset;
		}
		System.currentTimeMillis();
		if(useLocalData){
			
			if(klineItems != null && klineItems.size() > 0){
				int focusIndex = getFocusIndex();
				WinnerApplication.getInstance().getRuntimeConfig();
				System.currentTimeMillis();
				// If any configured period has no series in pubuDataDouble, the method returns
				// here and draws neither labels nor lines. Later steps rely on this, because they
				// call get() for all six keys without a null check.
				if (!pubuDataDouble.containsKey(pubu1)) {
					return;
				}
				// The same focusIndex is clamped once per series. A short series therefore also
				// lowers the index used for every series after it.
				if(focusIndex >= pubuDataDouble.get(pubu1).size()){
					focusIndex = pubuDataDouble.get(pubu1).size() -1;
				}
				if (isPositive(pubu1) && pubu1 != 0) {
					pubu1Vals = pubuDataDouble.get(pubu1).get(focusIndex).floatValue();
					// getMaxInRange starts from the current maxPrice, so the result is never
					// lower. Writing it back only widens the price range that the lines below are
					// scaled against. For that reason this widening has to run before any line is
					// drawn.
					float pubu1max = getMaxInRange(pubu1, startIndex, startIndex + visibleCount);
					float pubu1min = getMinInRange(pubu1, startIndex, startIndex + visibleCount);
					if(pubu1max > maxPrice){
						maxPrice = pubu1max;
					}
					if(pubu1min < minPrice){
						minPrice = pubu1min;
					}
				}
				if (!pubuDataDouble.containsKey(pubu2)) {
					return;
				}
				if(focusIndex >= pubuDataDouble.get(pubu2).size()){
					focusIndex = pubuDataDouble.get(pubu2).size() -1;
				}
				if (isPositive(pubu2) && pubu2 != 0) {
					pubu2Vals = pubuDataDouble.get(pubu2).get(focusIndex).floatValue();
					float pubu2max = getMaxInRange(pubu2, startIndex, startIndex + visibleCount);
					float pubu2min = getMinInRange(pubu2, startIndex, startIndex + visibleCount);
					if(pubu2max > maxPrice){
						maxPrice = pubu2max;
					}
					if(pubu2min < minPrice){
						minPrice = pubu2min;
					}
				}
				if (!pubuDataDouble.containsKey(pubu3)) {
					return;
				}
				if(focusIndex >= pubuDataDouble.get(pubu3).size()){
					focusIndex = pubuDataDouble.get(pubu3).size() -1;
				}
				if (isPositive(pubu3) && pubu3 != 0) {
					pubu3Vals = pubuDataDouble.get(pubu3).get(focusIndex).floatValue();
					float pubu3max = getMaxInRange(pubu3, startIndex, startIndex + visibleCount);
					float pubu3min = getMinInRange(pubu3, startIndex, startIndex + visibleCount);
					if(pubu3max > maxPrice){
						maxPrice = pubu3max;
					}
					if(pubu3min < minPrice){
						minPrice = pubu3min;
					}
				}
				
				if (!pubuDataDouble.containsKey(pubu4)) {
					return;
				}
				if(focusIndex >= pubuDataDouble.get(pubu4).size()){
					focusIndex = pubuDataDouble.get(pubu4).size() -1;
				}
				if (isPositive(pubu4) && pubu4 != 0) {
					pubu4Vals = pubuDataDouble.get(pubu4).get(focusIndex).floatValue();
					float pubu4max = getMaxInRange(pubu4, startIndex, startIndex + visibleCount);
					float pubu4min = getMinInRange(pubu4, startIndex, startIndex + visibleCount);
					if(pubu4max > maxPrice){
						maxPrice = pubu4max;
					}
					if(pubu4min < minPrice){
						minPrice = pubu4min;
					}
				}
				
				if (!pubuDataDouble.containsKey(pubu5)) {
					return;
				}
				if(focusIndex >= pubuDataDouble.get(pubu5).size()){
					focusIndex = pubuDataDouble.get(pubu5).size() -1;
				}
				if (isPositive(pubu5) && pubu5 != 0) {
					pubu5Vals = pubuDataDouble.get(pubu5).get(focusIndex).floatValue();
					float pubu5max = getMaxInRange(pubu5, startIndex, startIndex + visibleCount);
					float pubu5min = getMinInRange(pubu5, startIndex, startIndex + visibleCount);
					if(pubu5max > maxPrice){
						maxPrice = pubu5max;
					}
					if(pubu5min < minPrice){
						minPrice = pubu5min;
					}
				}
				
				if (!pubuDataDouble.containsKey(pubu6)) {
					return;
				}
				if(focusIndex >= pubuDataDouble.get(pubu6).size()){
					focusIndex = pubuDataDouble.get(pubu6).size() -1;
				}
				if (isPositive(pubu6) && pubu6 != 0) {
					pubu6Vals = pubuDataDouble.get(pubu6).get(focusIndex).floatValue();
					float pubu6max = getMaxInRange(pubu6, startIndex, startIndex + visibleCount);
					float pubu6min = getMinInRange(pubu6, startIndex, startIndex + visibleCount);
					if(pubu6max > maxPrice){
						maxPrice = pubu6max;
					}
					if(pubu6min < minPrice){
						minPrice = pubu6min;
					}
				}
			}
		}else {
			// With no packet or an empty one, every value stays 0 and the labels show 0.
			if(klinePacket == null || klinePacket.getDataSize() <= 0 ){
				
			}else{
				int tpos=getFocusIndex();
				if (tpos>=0) {
					klinePacket.d(tpos);
				}

				WinnerApplication.getInstance().getRuntimeConfig();
				if (isPositive(pubu1)) {
					// Label values in the packet path always come from the last element, whatever
					// the focus index is.
					pubu1Vals = ((Double)klinePacket.b(pubu1)
							.get(klinePacket.getDataSize() - 1)).floatValue();
				} 
				if (isPositive(pubu2)) {
					pubu2Vals = ((Double) klinePacket.b(pubu2)
							.get(klinePacket.getDataSize() - 1)).floatValue();
				} 
				if (isPositive(pubu3)) {
					pubu3Vals = ((Double) klinePacket.b(pubu3)
							.get(klinePacket.getDataSize() - 1)).floatValue();
				} 
				if (isPositive(pubu4)) {
					pubu4Vals = ((Double) klinePacket.b(pubu4)
							.get(klinePacket.getDataSize() - 1)).floatValue();
				} 
				if (isPositive(pubu5)) {
					pubu5Vals = ((Double) klinePacket.b(pubu5)
							.get(klinePacket.getDataSize() - 1)).floatValue();
				} 
				if (isPositive(pubu6)) {
					pubu6Vals = ((Double) klinePacket.b(pubu6)
							.get(klinePacket.getDataSize() - 1)).floatValue();
				} 
			}
			
		}
		DecimalFormat format = QuoteSimpleInitPacket.a(stock.getCodeInfo());
		float offset = 0;
		float measureText;
		boolean newLine = false;
		// When all six periods are zero, only this placeholder label is drawn and no lines are
		// drawn.
		if(pubu1 == 0 && pubu2 == 0 && pubu3 == 0 && pubu4 == 0 && pubu5 == 0 && pubu6 == 0){
			paint.setColor(ColorUtils.getPaletteColor(0));
			canvas.drawText("PUBU(0,0,0,0,0,0)", x ,y , paint);
		}else{
			if (isPositive(pubu1)) {
				paint.setColor(ColorUtils.getPaletteColor(0));
				canvas.drawText("PUBU"+pubu1+"  "+format.format(pubu1Vals), x + offset ,y , paint);
				// Each label is followed by a 12 px gap before the next one.
				offset += (paint.measureText("PUBU"+pubu1+"  "+format.format(pubu1Vals)) + 12);
			}
			if (isPositive(pubu2)) {
				paint.setColor(ColorUtils.getPaletteColor(1));
				measureText = paint.measureText("PUBU"+pubu2+"  "+format.format(pubu2Vals)) + 12;
				// A label that would pass the limit moves one text height down and restarts at x.
				// Its width then becomes the new offset, and every later label stays on that
				// second row because newLine stays true.
				if (x + offset + measureText > clb) {
					newLine = true;
					canvas.drawText("PUBU"+pubu2+"  "+format.format(pubu2Vals), x ,y + Tool.getTextHeight(paint) , paint);
					offset = measureText;
				} else {
					if(newLine){
						canvas.drawText("PUBU"+pubu2+"  "+format.format(pubu2Vals), x + offset ,y + Tool.getTextHeight(paint), paint);
					}else {
						canvas.drawText("PUBU"+pubu2+"  "+format.format(pubu2Vals), x + offset ,y , paint);
					}
					offset += measureText;
				}
			}
			if (isPositive(pubu3)) {
				paint.setColor(ColorUtils.getPaletteColor(2));
				measureText = paint.measureText("PUBU"+pubu3+"  "+format.format(pubu3Vals)) + 12;
				if (x + offset + measureText > clb) {
					newLine = true;
					canvas.drawText("PUBU"+pubu3+"  "+format.format(pubu3Vals), x ,y + Tool.getTextHeight(paint) , paint);
					offset = measureText;
				} else {
					if(newLine){
						canvas.drawText("PUBU"+pubu3+"  "+format.format(pubu3Vals), x + offset ,y + Tool.getTextHeight(paint), paint);
					}else {
						canvas.drawText("PUBU"+pubu3+"  "+format.format(pubu3Vals), x + offset ,y , paint);
					}
					offset += measureText;
				}
			}
			if (isPositive(pubu4)) {
				paint.setColor(ColorUtils.getPaletteColor(3));
				measureText = paint.measureText("PUBU"+pubu4+"  "+format.format(pubu4Vals)) + 12;
				if (x + offset + measureText > getWidth()) {
					newLine = true;
					canvas.drawText("PUBU"+pubu4+"  "+format.format(pubu4Vals), x ,y + Tool.getTextHeight(paint) , paint);
					offset = measureText;
				} else {
					if(newLine){
						canvas.drawText("PUBU"+pubu4+"  "+format.format(pubu4Vals), x + offset ,y + Tool.getTextHeight(paint), paint);
					}else {
						canvas.drawText("PUBU"+pubu4+"  "+format.format(pubu4Vals), x + offset ,y , paint);
					}
					offset += measureText;
				}
			}
			if (isPositive(pubu5)) {
				paint.setColor(ColorUtils.getPaletteColor(4));
				measureText = paint.measureText("PUBU"+pubu5+"  "+format.format(pubu5Vals)) + 12;
				if (x + offset + measureText > getWidth()) {
					newLine = true;
					canvas.drawText("PUBU"+pubu5+"  "+format.format(pubu5Vals), x ,y + Tool.getTextHeight(paint) , paint);
					offset = measureText;
				} else {
					if(newLine){
						canvas.drawText("PUBU"+pubu5+"  "+format.format(pubu5Vals), x + offset ,y + Tool.getTextHeight(paint), paint);
					}else {
						canvas.drawText("PUBU"+pubu5+"  "+format.format(pubu5Vals), x + offset ,y , paint);
					}
					offset += measureText;
				}
			}
			
			if (isPositive(pubu6)) {
				paint.setColor(ColorUtils.getPaletteColor(5));
				measureText = paint.measureText("PUBU"+pubu6+"  "+format.format(pubu6Vals)) + 12;
				if (x + offset + measureText > getWidth()) {
					// The last label does not update offset or newLine, since nothing is placed
					// after it.
					canvas.drawText("PUBU"+pubu6+"  "+format.format(pubu6Vals), x ,y + Tool.getTextHeight(paint) , paint);
				} else {
					if(newLine){
						canvas.drawText("PUBU"+pubu6+"  "+format.format(pubu6Vals), x + offset ,y + Tool.getTextHeight(paint), paint);
					}else {
						canvas.drawText("PUBU"+pubu6+"  "+format.format(pubu6Vals), x + offset ,y , paint);
					}
				}
			}
			int stopPos = 0;
			float referToPreStopX=0;
			float preStopX=0;
			float preMa1=0;
			float preMa2=0;
			float preMa3=0;
			float preMa4=0;
			float preMa5=0;
			float preMa6=0;
			float ma1=0;
			float ma2=0;
			float ma3=0;
			float ma6=0;
			float ma4=0;
			float ma5=0;
			if (useLocalData) {
				// A startIndex of -1 makes this path start at index 0, while x positions are still
				// measured from startIndex.
				if(startIndex == -1){
					stopPos = 0;
				}else{
					stopPos = startIndex;
				}
				int lineTop = y + bottomOffset;
				for(int i=stopPos;i<visibleCount+startIndex;){
					if(i>=klineItems.size()){
						break;
					}
					// Each bar takes barWidth + 1 px. With barWidth 5 and i - startIndex = 3, the
					// bar starts at x + 18, and preStopX is x + 21 because (5 + 1) / 2 is 3 in
					// integer division. Each segment runs from preStopX - 6 to preStopX.
					referToPreStopX=((barWidth)+1)*(i-startIndex)+x;
					preStopX=referToPreStopX+(barWidth+1)/2;
					// When a series is shorter than klineItems, i is pulled back to that series'
					// last index. The increment at the end of the loop then continues from the
					// lowered i.
					if(i>=pubuDataDouble.get(pubu1).size()){
						i=pubuDataDouble.get(pubu1).size()-1;
					}
					ma1=(float) (pubuDataDouble.get(pubu1).get(i)+0);
					if(i>=pubuDataDouble.get(pubu2).size()){
						i=pubuDataDouble.get(pubu2).size()-1;
					}
					ma2=(float) (pubuDataDouble.get(pubu2).get(i).doubleValue());
					if(i>=pubuDataDouble.get(pubu3).size()){
						i=pubuDataDouble.get(pubu3).size()-1;
					}
					ma3=(float) (pubuDataDouble.get(pubu3).get(i).doubleValue());
					if(i>=pubuDataDouble.get(pubu4).size()){
						i=pubuDataDouble.get(pubu4).size()-1;
					}
					ma4=(float) (pubuDataDouble.get(pubu4).get(i).doubleValue());
					if(i>=pubuDataDouble.get(pubu5).size()){
						i=pubuDataDouble.get(pubu5).size()-1;
					}
					ma5=(float) (pubuDataDouble.get(pubu5).get(i).doubleValue());
					if(i>=pubuDataDouble.get(pubu6).size()){
						i=pubuDataDouble.get(pubu6).size()-1;
					}
					ma6=(float) (pubuDataDouble.get(pubu6).get(i).doubleValue());
					// 第一个点只记录数值，不画线
					if (i != startIndex) {
						paint.setStrokeWidth(2);
						// A value of zero counts as missing, so no segment is drawn when either
						// end is zero.
						if(0!=preMa1&&0!=ma1){
							paint.setColor(ColorUtils.getPaletteColor(0));;
							canvas
							.drawLine(
									preStopX
											- barWidth-1,
									(int) (lineTop+(maxPrice-preMa1)*height/(maxPrice-minPrice)), preStopX,
									(int) (lineTop+(maxPrice-ma1)*height/(maxPrice-minPrice)), paint);
						}
						if(0!=preMa2&&0!=ma2){
							paint.setColor(ColorUtils.getPaletteColor(1));;
							canvas
							.drawLine(
									preStopX
											- barWidth-1,
									(int) (lineTop+(maxPrice-preMa2)*height/(maxPrice-minPrice)), preStopX,
									(int) (lineTop+(maxPrice-ma2)*height/(maxPrice-minPrice)), paint);
						}
						if(0!=preMa3&&0!=ma3){
							paint.setColor(ColorUtils.getPaletteColor(2));
							canvas
							.drawLine(
									preStopX
											- barWidth-1,
									(int) (lineTop+(maxPrice-preMa3)*height/(maxPrice-minPrice)), preStopX,
									(int) (lineTop+(maxPrice-ma3)*height/(maxPrice-minPrice)), paint);
						}
						if (isPositive(pubu4)) {
							if(0!=preMa4&&0!=ma4){
								paint.setColor(ColorUtils.getPaletteColor(3));
								canvas
								.drawLine(
										preStopX
												- barWidth-1,
										(int) (lineTop+(maxPrice-preMa4)*height/(maxPrice-minPrice)), preStopX,
										(int) (lineTop+(maxPrice-ma4)*height/(maxPrice-minPrice)), paint);
							}
						} else {
							// A disabled period carries its previous value forward instead of
							// taking this bar's value.
							ma4 = preMa4;
						}
						if (isPositive(pubu5)) {
							if(0!=preMa5&&0!=ma5){
								paint.setColor(ColorUtils.getPaletteColor(4));
								canvas
								.drawLine(
										preStopX
												- barWidth-1,
										(int) (lineTop+(maxPrice-preMa5)*height/(maxPrice-minPrice)), preStopX,
										(int) (lineTop+(maxPrice-ma5)*height/(maxPrice-minPrice)), paint);
							}
						} else {
							ma5 = preMa5;
						}
						
						if (isPositive(pubu6)) {
							if(0!=preMa6&&0!=ma6){
								paint.setColor(ColorUtils.getPaletteColor(5));
								canvas
								.drawLine(
										preStopX
												- barWidth-1,
										(int) (lineTop+(maxPrice-preMa6)*height/(maxPrice-minPrice)), preStopX,
										(int) (lineTop+(maxPrice-ma6)*height/(maxPrice-minPrice)), paint);
							}
							
						} else {
							ma6 = preMa6;
						}
						
						preMa2=ma2;
						preMa3=ma3;
						preMa4=ma4;
						preMa5=ma5;
						preMa6=ma6;
						preMa1=ma1;
					} else {
						preMa6=ma6;
						preMa4=ma4;
						preMa5=ma5;
						preMa1=ma1;
						preMa2=ma2;
						preMa3=ma3;
					}
					
					i = i + 1;
				}
			} else {
				// With startIndex at -1, the packet path draws labels but no lines.
				if (startIndex == -1) {
					return;
				}
				for (int i = startIndex; i < visibleCount + startIndex;) {
					if (i >= klinePacket.getDataSize()) {
						break;
					}
					klinePacket.d(i);
					referToPreStopX = x + ((barWidth) + 1) * (i - startIndex);
					preStopX = referToPreStopX + (barWidth + 1) / 2;
					ma1 = ((Double) klinePacket.b(pubu1).get(i)).floatValue();
					ma2 = ((Double) klinePacket.b(pubu2).get(i)).floatValue();
					ma3 = ((Double) klinePacket.b(pubu3).get(i)).floatValue();
					ma4 = ((Double) klinePacket.b(pubu4).get(i)).floatValue();
					ma5 = ((Double) klinePacket.b(pubu5).get(i)).floatValue();
					ma6 = ((Double) klinePacket.b(pubu6).get(i)).floatValue();
					// 第一个点只记录数值，不画线
					if (i != startIndex) {
						paint.setStrokeWidth(2);
						if (0 != preMa1 && 0 != ma1) {
							paint.setColor(ColorUtils.getPaletteColor(0));
							canvas
							.drawLine(
									preStopX
											- barWidth-1,
									(int) (y+(maxPrice-preMa1)*height/(maxPrice-minPrice)), preStopX,
									(int) (y+(maxPrice-ma1)*height/(maxPrice-minPrice)), paint);
						}
						if (0 != preMa2 && 0 != ma2) {
							paint.setColor(ColorUtils.getPaletteColor(1));
							canvas
							.drawLine(
									preStopX
											- barWidth-1,
									(int) (y+(maxPrice-preMa2)*height/(maxPrice-minPrice)), preStopX,
									(int) (y+(maxPrice-ma2)*height/(maxPrice-minPrice)), paint);
						}
						if (0 != preMa3 && 0 != ma3) {
							paint.setColor(ColorUtils.getPaletteColor(2));
							canvas
							.drawLine(
									preStopX
											- barWidth-1,
									(int) (y+(maxPrice-preMa3)*height/(maxPrice-minPrice)), preStopX,
									(int) (y+(maxPrice-ma3)*height/(maxPrice-minPrice)), paint);
						}
						if (isPositive(pubu4) && pubu4 != 0) {
							if (0 != preMa4 && 0 != ma4) {
								paint.setColor(ColorUtils.getPaletteColor(3));
								canvas
								.drawLine(
										preStopX
												- barWidth-1,
										(int) (y+(maxPrice-preMa4)*height/(maxPrice-minPrice)), preStopX,
										(int) (y+(maxPrice-ma4)*height/(maxPrice-minPrice)), paint);
							}
						} else {
							ma4 = preMa4;
						}
						if (isPositive(pubu5) && pubu5 != 0) {
							if (0 != preMa5 && 0 != ma5) {
								paint.setColor(ColorUtils.getPaletteColor(4));
								canvas
								.drawLine(
										preStopX
												- barWidth-1,
										(int) (y+(maxPrice-preMa5)*height/(maxPrice-minPrice)), preStopX,
										(int) (y+(maxPrice-ma5)*height/(maxPrice-minPrice)), paint);
							}
						} else {
							ma5 = preMa5;
						}
						if (isPositive(pubu6) && pubu6 != 0) {
							if (0 != preMa6 && 0 != ma6) {
								paint.setColor(ColorUtils.getPaletteColor(5));
								canvas
								.drawLine(
										preStopX
												- barWidth-1,
										(int) (y+(maxPrice-preMa6)*height/(maxPrice-minPrice)), preStopX,
										(int) (y+(maxPrice-ma6)*height/(maxPrice-minPrice)), paint);
							}
						} else {
							ma6 = preMa6;
						}
						
						preMa2=ma2;
						preMa3=ma3;
						preMa4=ma4;
						preMa5=ma5;
						preMa6=ma6;
						preMa1=ma1;
					} else {
						preMa6=ma6;
						preMa4=ma4;
						preMa5=ma5;
						preMa1=ma1;
						preMa2=ma2;
						preMa3=ma3;
					}
					
					i = i + 1;
				}
			}
		}
	}

	/**
	 * 获取一段区间内最大值
	 */
	private float getMaxInRange(int type, int startIndex, int endIndex){

		ArrayList<Double> data = pubuDataDouble.get(type);
		if(data == null){
			return 0f;
		}
		// The result starts from the current maxPrice, so the method returns at least maxPrice
		// when the series exists. Negative indices are skipped, and the scan stops at the end of
		// the list. A missing series returns 0.
		float tmpMax = maxPrice;
		for (int i = startIndex; i < endIndex; i++) {
			if(i >= data.size()){
				break;
			}
			if(i > -1 && tmpMax < data.get(i).doubleValue()){
				tmpMax = data.get(i).floatValue();
			}
		}
		return tmpMax;
	}

	/**
	 *  获取一段区间内最小值
	 */
	private float getMinInRange(int type, int startIndex, int endIndex){
		ArrayList<Double> data = pubuDataDouble.get(type);
		if(data == null){
			return 0f;
		}
		// Mirrors getMaxInRange. The result is at most minPrice, negative indices are skipped, and
		// a missing series returns 0.
		float tmpMin = minPrice;
		for (int i = startIndex; i < endIndex; i++) {
			if(i >= data.size()){
				break;
			}
			if(i > -1 && tmpMin > data.get(i).doubleValue()){
				tmpMin = data.get(i).floatValue();
			}
		}
		return tmpMin;
	}

}
