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
import java.util.HashMap;

/**
 * Chart view for a stock's K-line. The part shown draws the moving-average legend and the MA
 * polylines, from either locally held items or a server packet.
 */
public class KlineView extends View implements ColligateComponent, IBSUpdateView {

	public static final int INVALID_VALUE = 9999;
	public static final int INVALID_VALUE_9998 = 9998;
	public static final int INVALID_VALUE_9996 = 9996;
	public static final int DEFAULT_COUNT = 3;
	public static final String MAX_PRICE_COLOR_KEY = "maxPriceColor";

	public boolean labelOnLeft = true;
	private int leftOffset = 0;
	/**
	 * Selects the data source: klineItems and maDataFloat when true, klinePacket when false.
	 */
	boolean useLocalData = true;
	/**
	 * -1 means no visible window yet. The MA line loop requires i >= 0, so no lines are drawn
	 * until this is set.
	 */
	int startIndex = -1;
	/**
	 * 一屏里显示多个数据
	 */
	private int visibleCount;
	private QuoteKlinePacket klinePacket;
	ArrayList<StockKline.Item> klineItems = new ArrayList<>();

	private Stock stock;

	private int chartHeight;

	/**
	 * MA series keyed by period, indexed by the same i as klineItems. A value of 0 is treated as
	 * "no value" when lines are drawn.
	 */
	private HashMap<Integer, ArrayList<Float>> maDataFloat = new HashMap<Integer, ArrayList<Float>>();

	/**
	 * Candle width in pixels. Each bar slot is barWidth + 1 wide.
	 */
	int barWidth = 5;
	private int textSize = 14;

	/**
	 * Vertical scale of the chart. drawMovingAverages only ever widens this range and never
	 * narrows it.
	 */
	float maxPrice = 0, minPrice = 0;

	/**
	 * Draws the MA legend starting at (x, y) and, for local data, the MA lines below it. The eight
	 * periods come from the runtime config keys kline_set_ma1 to kline_set_ma8, and a period of 0
	 * hides that average. A label that would pass maxX (MA2, MA3) or the view width (MA4 to MA8)
	 * moves to a second row.
	 */
	private void drawMovingAverages(int x, final int y, final int maxX,
			final int lineHeight, final Canvas canvas, final Paint paint) {
		RuntimeConfig config = WinnerApplication.getInstance()
				.getRuntimeConfig();
		final int ma1Value = config.getInt("kline_set_ma1");
		final int ma2Value = config.getInt("kline_set_ma2");
		final int ma3Value = config.getInt("kline_set_ma3");
		final int ma4Value = config.getInt("kline_set_ma4");
		final int ma5Value = config.getInt("kline_set_ma5");
		final int ma6Value = config.getInt("kline_set_ma6");
		final int ma7Value = config.getInt("kline_set_ma7");
		final int ma8Value = config.getInt("kline_set_ma8");
		float ma1 = 0;
		float ma2 = 0;
		float ma3 = 0;
		float ma4 = 0;
		float ma5 = 0;
		float ma6 = 0;
		float ma7 = 0;
		float ma8 = 0;
		ArrayList<Float> mv = new ArrayList<Float>();
		ArrayList<Float> mv2 = new ArrayList<Float>();
		ArrayList<Float> mv3 = new ArrayList<Float>();
		ArrayList<Float> mv4 = new ArrayList<Float>();
		ArrayList<Float> mv5 = new ArrayList<Float>();
		ArrayList<Float> mv6 = new ArrayList<Float>();
		ArrayList<Float> mv7 = new ArrayList<Float>();
		ArrayList<Float> mv8 = new ArrayList<Float>();
		paint.setColor(ColorUtils.getPaletteColor(0));
		paint.setAntiAlias(true);
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setPathEffect(null);
		paint.setStyle(Paint.Style.FILL);
		// Applied before both branches, so labels and lines share the same shift.
		if (!labelOnLeft)
		 {
			x += leftOffset;
		}
		if (useLocalData) {
			// 当前焦点项
			if (klineItems != null && klineItems.size() > 0) {
				int focusIndex = getFocusIndex();
				// Widen the price range so that MA1 to MA3 over the visible window [startIndex,
				// startIndex + visibleCount) fit the scale. MA4 to MA8 are merged below, and only
				// when their period is positive.
				float Max = findMaxValue(ma1Value, startIndex, visibleCount
						+ startIndex);
				if (maxPrice < Max) {
					maxPrice = Max;
				}
				float Min = findMinValue(ma1Value, startIndex, visibleCount
						+ startIndex);
				if (minPrice > Min) {
					minPrice = Min;
				}

				Max = findMaxValue(ma2Value, startIndex, visibleCount
						+ startIndex);
				if (maxPrice < Max) {
					maxPrice = Max;
				}
				Min = findMinValue(ma2Value, startIndex, visibleCount
						+ startIndex);
				if (minPrice > Min) {
					minPrice = Min;
				}

				Max = findMaxValue(ma3Value, startIndex, visibleCount
						+ startIndex);
				if (maxPrice < Max) {
					maxPrice = Max;
				}
				Min = findMinValue(ma3Value, startIndex, visibleCount
						+ startIndex);
				if (minPrice > Min) {
					minPrice = Min;
				}

				if (maDataFloat == null) {
					return;
				}
				// Every configured period, including a zero one, needs an entry in maDataFloat.
				// The first missing one ends the method before any label or line is drawn, though
				// the price range may already have been widened.
				if (!maDataFloat.containsKey(ma1Value)) {
					return;
				}
				mv = maDataFloat.get(ma1Value);
				// Clamp the focus to the last available MA value. The clamped index carries over
				// to the later series, so it only ever shrinks across them.
				if (focusIndex >= mv.size() && focusIndex > 0) {
					focusIndex = mv.size() - 1;
				}
				if (mv != null) {
					ma1 = mv.get(focusIndex);
				}
				if (!maDataFloat.containsKey(ma2Value)) {
					return;
				}
				mv2 = maDataFloat.get(ma2Value);
				if (focusIndex >= mv2.size()) {
					focusIndex = mv2.size() - 1;
				}
				if (mv2 != null) {
					ma2 = mv2.get(focusIndex);
				}
				if (!maDataFloat.containsKey(ma3Value)) {
					return;
				}
				mv3 = maDataFloat.get(ma3Value);
				if (focusIndex >= mv3.size()) {
					focusIndex = mv3.size() - 1;
				}
				if (mv3 != null) {
					ma3 = mv3.get(focusIndex);
				}
				if (!maDataFloat.containsKey(ma4Value)) {
					return;
				}
				mv4 = maDataFloat.get(ma4Value);
				if (focusIndex >= mv4.size()) {
					focusIndex = mv4.size() - 1;
				}
				// A period of 0 leaves this value at 0 and keeps its series out of the price
				// range.
				if (ma4Value > 0 && mv4 != null) {

					ma4 = mv4.get(focusIndex);

					Max = findMaxValue(ma4Value, startIndex, visibleCount
							+ startIndex);
					Min = findMinValue(ma4Value, startIndex, visibleCount
							+ startIndex);
					if (maxPrice < Max) {
						maxPrice = Max;
					}
					if (minPrice > Min) {
						minPrice = Min;
					}
				}

				if (!maDataFloat.containsKey(ma5Value)) {
					return;
				}
				mv5 = maDataFloat.get(ma5Value);
				if (focusIndex >= mv5.size()) {
					focusIndex = mv5.size() - 1;
				}
				if (ma5Value > 0 && mv5 != null) {
			
					ma5 = mv5.get(focusIndex);

					Max = findMaxValue(ma5Value, startIndex, visibleCount
							+ startIndex);

					Min = findMinValue(ma5Value, startIndex, visibleCount
							+ startIndex);
					if (maxPrice < Max) {
						maxPrice = Max;
					}
					if (minPrice > Min) {
						minPrice = Min;
					}
				}

				if (!maDataFloat.containsKey(ma6Value)) {
					return;
				}
				mv6 = maDataFloat.get(ma6Value);
				if (focusIndex >= mv6.size()) {
					focusIndex = mv6.size() - 1;
				}
				if (ma6Value > 0 && mv6 != null) {

					ma6 = mv6.get(focusIndex);

					Max = findMaxValue(ma6Value, startIndex, visibleCount
							+ startIndex);

					Min = findMinValue(ma6Value, startIndex, visibleCount
							+ startIndex);
					if (maxPrice < Max) {
						maxPrice = Max;
					}
					if (minPrice > Min) {
						minPrice = Min;
					}
				}

				if (!maDataFloat.containsKey(ma7Value)) {
					return;
				}
				mv7 = maDataFloat.get(ma7Value);
				if (focusIndex >= mv7.size()) {
					focusIndex = mv7.size() - 1;
				}
				if (ma7Value > 0 && mv7 != null) {
					ma7 = mv7.get(focusIndex);

					Max = findMaxValue(ma7Value, startIndex, visibleCount
							+ startIndex);

					Min = findMinValue(ma7Value, startIndex, visibleCount
							+ startIndex);
					if (maxPrice < Max) {
						maxPrice = Max;
					}
					if (minPrice > Min) {
						minPrice = Min;
					}
				}

				if (!maDataFloat.containsKey(ma8Value)) {
					return;
				}
				mv8 = maDataFloat.get(ma8Value);
				if (focusIndex >= mv8.size()) {
					focusIndex = mv8.size() - 1;
				}
				if (ma8Value > 0 && mv8 != null) {
					ma8 = mv8.get(focusIndex);
					Max = findMaxValue(ma8Value, startIndex, visibleCount
							+ startIndex);

					Min = findMinValue(ma8Value, startIndex, visibleCount
							+ startIndex);
					if (maxPrice < Max) {
						maxPrice = Max;
					}
					if (minPrice > Min) {
						minPrice = Min;
					}
				}

			} else {
				ma1 = 0;
				ma2 = 0;
				ma3 = 0;
				ma4 = 0;
				ma5 = 0;
				ma6 = 0;
				ma7 = 0;
				ma8 = 0;
			}
			// Runs after every MA range has been merged in, and before the line loop reads
			// maxPrice and minPrice.
			expandPriceRange();
			// Baseline of the first legend row. A wrapped label is drawn one font height lower.
			int b=y+lineHeight/2;
			DecimalFormat fmt = QuoteSimpleInitPacket.getDecimalFormat(stock
					.getCodeInfo());
			// With all periods off, a single placeholder label is drawn instead.
			if (ma1Value == 0 && ma2Value == 0 && ma3Value == 0
					&& ma4Value == 0 && ma5Value == 0 && ma6Value == 0
					&& ma7Value == 0 && ma8Value == 0) {
				paint.setColor(ColorUtils.getPaletteColor(0));
				canvas.drawText("MA(0,0,0,0,0,0,0,0)", x, b, paint);
			} else {
				boolean newline = false;
				float xWidth=0;
				if (ma1Value > 0) {
					paint.setColor(ColorUtils.getPaletteColor(0));
					canvas.drawText("MA" + ma1Value + "  " + fmt.format(ma1),
							x, b, paint);
					// Each label reserves its text width plus a 12 px gap. Example: text 80 px
					// wide gives xWidth = 92, so the next label starts at x + 92.
					xWidth+=paint.measureText("MA" + ma1Value + "  " + fmt.format(ma1))+12;
				}
				if (ma2Value > 0) {
					paint.setColor(ColorUtils.getPaletteColor(1));
					float iWidth=paint.measureText("MA" + ma2Value + "  " + fmt.format(ma2))+12;
					// On overflow the label starts the second row at x, and xWidth restarts from
					// its own width. Once newline is set, later labels stay on that second row, so
					// there are at most two rows.
					if((x+xWidth)+iWidth>maxX){
						canvas.drawText("MA" + ma2Value + "  " + fmt.format(ma2),
								x, b+Tool.getFontHeight(paint), paint);
						newline=true;
						xWidth=iWidth;
					}else{
						canvas.drawText("MA" + ma2Value + "  " + fmt.format(ma2),
								x+xWidth, b, paint);
					xWidth+=iWidth;
					}	
			
				}
				if (ma3Value > 0) {
					paint.setColor(ColorUtils.getPaletteColor(2));
					float iWidth=paint.measureText("MA" + ma3Value + "  " + fmt.format(ma3))+12;
					if((x+xWidth)+iWidth>maxX){
							canvas.drawText("MA" + ma3Value + "  " + fmt.format(ma3),
									x, b+Tool.getFontHeight(paint), paint);
							newline=true;
							xWidth=iWidth;
					}else{
						if(newline){
							canvas.drawText("MA" + ma3Value + "  " + fmt.format(ma3),
									x+xWidth, b+Tool.getFontHeight(paint), paint);
							
						}else{
							canvas.drawText("MA" + ma3Value + "  " + fmt.format(ma3),
									x+xWidth, b, paint);
						}
						xWidth+=iWidth;
					}
						
				}
				if (ma4Value > 0) {
					paint.setColor(ColorUtils.getPaletteColor(3));
					float iWidth=paint.measureText("MA" + ma4Value + "  " + fmt.format(ma4))+12;
					// From MA4 on, the limit is the view width rather than maxX.
					if((x+xWidth)+iWidth>this.getWidth()){
							canvas.drawText("MA" + ma4Value + "  " + fmt.format(ma4),	x, b+Tool.getFontHeight(paint), paint);
							newline=true;
							xWidth=iWidth;
					}else{
							if(newline){
								canvas.drawText("MA" + ma4Value + "  " + fmt.format(ma4),x+xWidth, b+Tool.getFontHeight(paint), paint);
								
							}else{
								canvas.drawText("MA" + ma4Value + "  " + fmt.format(ma4), x+xWidth, b, paint);
							}
						xWidth+=iWidth;
					}
				}
				if (ma5Value > 0) {
					paint.setColor(ColorUtils.getPaletteColor(4));
					float iWidth=paint.measureText("MA" + ma5Value + "  " + fmt.format(ma5))+12;
					if((x+xWidth)+iWidth>this.getWidth()){
						canvas.drawText("MA" + ma5Value + "  " + fmt.format(ma5),x, b+Tool.getFontHeight(paint), paint);
						newline=true;
						xWidth=iWidth;
					}else{
						if(newline){
							canvas.drawText("MA" + ma5Value + "  " + fmt.format(ma5), x+xWidth, b+Tool.getFontHeight(paint), paint);
						}else{
							canvas.drawText("MA" + ma5Value + "  " + fmt.format(ma5), x+xWidth, b, paint);
						
						}
						xWidth+=iWidth;
					}
				}
				if (ma6Value > 0) {
					paint.setColor(ColorUtils.getPaletteColor(5));
					float iWidth=paint.measureText("MA" + ma6Value + "  " + fmt.format(ma6))+12;
					if((x+xWidth)+iWidth>this.getWidth()){
							canvas.drawText("MA" + ma6Value + "  " + fmt.format(ma6),x, b+Tool.getFontHeight(paint), paint);
							newline=true;
							xWidth=iWidth;
					}else{
					
							if(newline){
								canvas.drawText("MA" + ma6Value + "  " + fmt.format(ma6),x+xWidth, b+Tool.getFontHeight(paint), paint);
								
							}else{
								canvas.drawText("MA" + ma6Value + "  " + fmt.format(ma6),x+xWidth, b, paint);
							}
							xWidth+=iWidth;
					
					}
				}
				if (ma7Value > 0) {
					paint.setColor(ColorUtils.getPaletteColor(6));
					float iWidth=paint.measureText("MA" + ma7Value + "  " + fmt.format(ma7))+12;
					if(x+xWidth+iWidth>this.getWidth()){
							canvas.drawText("MA" + ma7Value + "  " + fmt.format(ma7),x, b+Tool.getFontHeight(paint), paint);
							newline=true;
							xWidth=iWidth;
					}else{
					
							if(newline){
								canvas.drawText("MA" + ma7Value + "  " + fmt.format(ma7),x+xWidth, b+Tool.getFontHeight(paint), paint);
								
							}else{
								canvas.drawText("MA" + ma7Value + "  " + fmt.format(ma7),x+xWidth, b, paint);
							}
							xWidth+=iWidth;
					
					}
				}
				// Last label, so xWidth is not advanced after drawing it.
				if (ma8Value > 0) {
					paint.setColor(ColorUtils.getPaletteColor(7));
					float iWidth=paint.measureText("MA" + ma8Value + "  " + fmt.format(ma8))+12;
					
					if(x+xWidth+iWidth>this.getWidth()){
						canvas.drawText("MA" + ma8Value + "  " + fmt.format(ma8),	x, b+ Tool.getFontHeight(paint), paint);
						
					}else{
							if(newline){
								canvas.drawText("MA" + ma8Value + "  " + fmt.format(ma8),	xWidth+x, b+ Tool.getFontHeight(paint), paint);
								
							}else{
								canvas.drawText("MA" + ma8Value + "  " + fmt.format(ma8),x+xWidth, b, paint);
							}	
					}
					
				}
				// Only mas[0] bounds the loop, so the length of the MA1 series caps how many
				// points are visited.
				int mas[] = { ma1Value, ma2Value, ma3Value, ma4Value,
						ma5Value, ma6Value, ma7Value, ma8Value, };

				int index;
				float oldMa1, oldMa2, oldMa3, oldMa4, oldMa5, oldMa6, oldMa7, oldMa8;
				oldMa1 = oldMa2 = oldMa3 = oldMa4 = oldMa5 = oldMa6 = oldMa7 = oldMa8 = 0;
				// Top of the line area, one line height below the legend baseline. maxPrice maps
				// to this y, and minPrice maps chartHeight lower.
				int y1 = b + lineHeight;
				int i = startIndex;
				while (i < visibleCount + startIndex
						&& i < klineItems.size() && i < maDataFloat.get(mas[0]).size() && i >= 0) {

					// Centre of the bar slot. Example: barWidth 5, x 10, i - startIndex = 3 gives
					// 6 * 3 + 10 + 3 = 31. The segment then runs from the previous centre at 31 -
					// 6 = 25.
					index = (barWidth + 1) * (i - startIndex) + x + (barWidth+1)/2;
					if (mv != null) {
						if (i >= mv.size()) {
							i = mv.size() - 1;
						}
						ma1 = (mv.get(i));

					}
					if (mv2 != null) {
						if (i >= mv2.size()) {
							i = mv2.size() - 1;
						}
						ma2 = (mv2.get(i));
					}

					if (mv3 != null) {
						if (i >= mv3.size()) {
							i = mv3.size() - 1;
						}
						ma3 = (mv3.get(i));
					}
					if (mv4 != null) {
						if (i >= mv4.size()) {
							i = mv4.size() - 1;
						}
						ma4 = (mv4.get(i));
					}

					if (mv5 != null) {
						if (i >= mv5.size()) {
							i = mv5.size() - 1;
						}
						ma5 = (mv5.get(i));
					}

					if (mv6 != null) {
						if (i >= mv6.size()) {
							i = mv6.size() - 1;
						}
						ma6 = (mv6.get(i));
					}

					if (mv7 != null) {
						if (i >= mv7.size()) {
							i = mv7.size() - 1;
						}
						ma7 = (mv7.get(i));
					}

					if (mv8 != null) {
						if (i >= mv8.size()) {
							i = mv8.size() - 1;
						}
						ma8 = (mv8.get(i));
					}
					// oldMa1 to oldMa3 are stored after this branch on every pass, so only MA4 to
					// MA8 need seeding here.
					if (i == startIndex) {
						// 起点只记录初值,不画线
						oldMa4 = ma4;
						oldMa5 = ma5;
						oldMa6 = ma6;
						oldMa7 = ma7;
						oldMa8 = ma8;
					} else {
						paint.setStrokeWidth(2);

						// A zero at either end marks missing data, and the segment is skipped.
						if (0 != oldMa1 && 0 != ma1) {
							paint.setColor(ColorUtils.getPaletteColor(0));
							int x1 = index - barWidth-1;
							// y = y1 + chartHeight * (maxPrice - value) / (maxPrice - minPrice).
							// Example: y1 20, chartHeight 100, range 10 to 12, value 11 gives y =
							// 70.
							canvas.drawLine(x1,
									(int) (y1 + chartHeight
											* (maxPrice - oldMa1)
											/ (maxPrice - minPrice)), index,
									(int) (y1 + chartHeight
											* (maxPrice - ma1)
											/ (maxPrice - minPrice)), paint);

		
						}

						if (0 != oldMa2 && 0 != ma2) {
							paint.setColor(ColorUtils.getPaletteColor(1));
							int x1 = index - barWidth-1;
							canvas.drawLine(x1,
									(int) (y1 + chartHeight
											* (maxPrice - oldMa2)
											/ (maxPrice - minPrice)), index,
									(int) (y1 + chartHeight
											* (maxPrice - ma2)
											/ (maxPrice - minPrice)), paint);

						}
						if (0 != oldMa3 && 0 != ma3) {
							paint.setColor(ColorUtils.getPaletteColor(2));
							int x1 = index - barWidth-1;
							canvas.drawLine(x1,
									(int) (y1 + chartHeight
											* (maxPrice - oldMa3)
											/ (maxPrice - minPrice)), index,
									(int) (y1 + chartHeight
											* (maxPrice - ma3)
											/ (maxPrice - minPrice)), paint);

						}
						// For MA4 to MA8 the previous value is updated only when the period is
						// positive. A disabled average therefore keeps its old value of 0 and
						// never draws.
						if (ma4Value > 0) {
							if (0 != oldMa4 && 0 != ma4) {
								paint.setColor(ColorUtils.getPaletteColor(3));
								int x1 = index - barWidth-1;
								canvas.drawLine(x1,
										(int) (y1 + chartHeight
												* (maxPrice - oldMa4)
												/ (maxPrice - minPrice)), index,
										(int) (y1 + chartHeight
												* (maxPrice - ma4)
												/ (maxPrice - minPrice)), paint);

							}
							oldMa4 = ma4;
						}

						if (ma5Value > 0) {
							// Re-read with the current i, which the clamping of the later series
							// above may have lowered since ma5 was first read.
							ma5 = (mv5.get(i));
							if (0 != oldMa5 && 0 != ma5) {
								paint.setColor(ColorUtils.getPaletteColor(4));
								int x1 = index - barWidth-1;
								canvas.drawLine(x1,
										(int) (y1 + chartHeight
												* (maxPrice - oldMa5)
												/ (maxPrice - minPrice)), index,
										(int) (y1 + chartHeight
												* (maxPrice - ma5)
												/ (maxPrice - minPrice)), paint);

							}
							oldMa5 = ma5;
						}

						if (ma6Value > 0) {
							ma6 = (mv6.get(i));
							if (0 != oldMa6 && 0 != ma6) {
								paint.setColor(ColorUtils.getPaletteColor(5));
								int x1 = index - barWidth-1;
								canvas.drawLine(x1,
										(int) (y1 + chartHeight
												* (maxPrice - oldMa6)
												/ (maxPrice - minPrice)), index,
										(int) (y1 + chartHeight
												* (maxPrice - ma6)
												/ (maxPrice - minPrice)), paint);

							}
							oldMa6 = ma6;
						}

						if (ma7Value > 0) {
							ma7 = (mv7.get(i));
							if (0 != oldMa7 && 0 != ma7) {
								paint.setColor(ColorUtils.getPaletteColor(6));
								int x1 = index - barWidth-1;
								canvas.drawLine(x1,
										(int) (y1 + chartHeight
												* (maxPrice - oldMa7)
												/ (maxPrice - minPrice)), index,
										(int) (y1 + chartHeight
												* (maxPrice - ma7)
												/ (maxPrice - minPrice)), paint);
							}
							oldMa7 = ma7;
						}

						if (ma8Value > 0) {
							ma8 = (mv8.get(i));
							if (0 != oldMa8 && 0 != ma8) {
								paint.setColor(ColorUtils.getPaletteColor(7));
								int x1 = index - barWidth-1;
								canvas.drawLine(x1,
										(int) (y1 + chartHeight
												* (maxPrice - oldMa8)
												/ (maxPrice - minPrice)), index,
										(int) (y1 + chartHeight
												* (maxPrice - ma8)
												/ (maxPrice - minPrice)), paint);

							}
							oldMa8 = ma8;
						}
					}
					// MA1 to MA3 are carried forward on every pass, including the first.
					oldMa1 = ma1;
					oldMa2 = ma2;
					oldMa3 = ma3;
					i++;
				}
			}

		}
		// 服务器源
		else {
			// 当前焦点项
			if (klinePacket != null && klinePacket.getDataSize() > 0) {

				// Server source: values come from klinePacket positioned at the focused bar. This
				// branch draws only the legend, no MA lines.
				int focusIndex = getFocusIndex();
				// A negative focus leaves the packet at its current index.
				if (focusIndex >= 0) {
					klinePacket.setIndex(focusIndex);
				}
                ma1 = klinePacket.getMaValue(config.getInt("kline_set_ma1"));
				ma2 = klinePacket.getMaValue(config.getInt("kline_set_ma2"));
				ma3 = klinePacket.getMaValue(config.getInt("kline_set_ma3"));

				// Periods of 0 leave MA4 to MA8 at their initial 0 and skip the packet lookup.
				if (config.getInt("kline_set_ma4") > 0) {
					ma4 = klinePacket
							.getMaValue(config.getInt("kline_set_ma4"));
				}

				if (config.getInt("kline_set_ma5") > 0) {
					ma5 = klinePacket
							.getMaValue(config.getInt("kline_set_ma5"));
				}
				if (config.getInt("kline_set_ma6") > 0) {
					ma6 = klinePacket
							.getMaValue(config.getInt("kline_set_ma6"));
				}
				if (config.getInt("kline_set_ma7") > 0) {
					ma7 = klinePacket
							.getMaValue(config.getInt("kline_set_ma7"));
				}

				if (config.getInt("kline_set_ma8") > 0) {
					ma8 = klinePacket
							.getMaValue(config.getInt("kline_set_ma8"));
				}


			} else {
				// MA4 to MA8 are still 0 from their declarations, so only the first three need
				// resetting.
				ma1 = 0;
				ma2 = 0;
				ma3 = 0;
			}

			
			int b=y+lineHeight/2;
			DecimalFormat fmt = QuoteSimpleInitPacket.getDecimalFormat(stock
					.getCodeInfo());
			int ma1Period =  WinnerApplication.getInstance().getRuntimeConfig()
					.getInt("kline_set_ma1");
			int ma2Period =  WinnerApplication.getInstance().getRuntimeConfig()
					.getInt("kline_set_ma2");
			int ma3Period =  WinnerApplication.getInstance().getRuntimeConfig()
					.getInt("kline_set_ma3");
			int ma4Period = WinnerApplication.getInstance().getRuntimeConfig()
					.getInt("kline_set_ma4");
			int ma5Period = WinnerApplication.getInstance().getRuntimeConfig()
					.getInt("kline_set_ma5");
			int ma6Period = WinnerApplication.getInstance().getRuntimeConfig()
					.getInt("kline_set_ma6");
			int ma7Period = WinnerApplication.getInstance().getRuntimeConfig()
					.getInt("kline_set_ma7");
			int ma8Period = WinnerApplication.getInstance().getRuntimeConfig()
					.getInt("kline_set_ma8");
			// Same all-off placeholder as in the local branch.
			if (ma1Period == 0 && ma2Period == 0 && ma3Period == 0
					&&  ma4Period == 0 && ma5Period == 0 && ma5Period == 0
					&& ma6Period == 0 && ma7Period == 0 && ma8Period == 0) {
				paint.setColor(ColorUtils.getPaletteColor(0));
				canvas.drawText("MA(0,0,0,0,0,0,0,0)", x, b, paint);
			} else {

				boolean newline=false;
				float xWidth=0;
				// The layout repeats the local branch: a 12 px gap per label, MA2 and MA3 wrap at
				// maxX, MA4 to MA8 wrap at the view width, and there is at most one extra row.
				if (ma1Period > 0) {
					paint.setColor(ColorUtils.getPaletteColor(0));
					canvas.drawText("MA" + ma1Period + "  " + fmt.format(ma1),
							x, b, paint);
					
						xWidth= xWidth+paint.measureText("MA" + ma1Period + "  " + fmt.format(ma1))+12;
					}
				if (ma2Period > 0) {
					paint.setColor(ColorUtils.getPaletteColor(1));
					float iWidth=paint.measureText("MA" + ma2Period + "  " + fmt.format(ma2))+12;
					
					
						if(x+xWidth+iWidth>maxX){
						
							canvas.drawText(
									"MA" + ma2Period + "  " + fmt.format(ma2), x,
							b + Tool.getFontHeight(paint)
									, paint);
							newline=true;
							xWidth=iWidth;
						}else{
							canvas.drawText(
									"MA" + ma2Period + "  " + fmt.format(ma2), x+xWidth,
									b, paint);
							xWidth=xWidth+iWidth;
						}	
					
			
				}
				if (ma3Period > 0) {
					paint.setColor(ColorUtils.getPaletteColor(2));
					float iWidth=paint.measureText("MA" + ma3Period + "  " + fmt.format(ma3))+12;
					
						if(x+xWidth+iWidth>maxX){
							canvas.drawText(
									"MA" + ma3Period + "  " + fmt.format(ma3), x,
									b + Tool.getFontHeight(paint),
									paint);
							newline=true;
							xWidth=iWidth;
						}else{
							
							if(newline){
								canvas.drawText(
										"MA" + ma3Period + "  " + fmt.format(ma3), x+xWidth,
										b + Tool.getFontHeight(paint),
										paint);
								
							}else{
								canvas.drawText(
										"MA" + ma3Period + "  " + fmt.format(ma3), x+xWidth,
										b,
										paint);
							}
							xWidth=xWidth+iWidth;
						}
						
				}
				if (ma4Period > 0) {
					paint.setColor(ColorUtils.getPaletteColor(3));
					float iWidth=paint.measureText("MA" + ma4Period + "  " + fmt.format(ma4))+12;
				
					if(x+xWidth+iWidth>this.getWidth()){
						canvas.drawText(
								"MA" + ma4Period + "  " + fmt.format(ma4), x,
								b + Tool.getFontHeight(paint),
								paint);
						newline=true;
						xWidth=iWidth;
					}else{
						
						if(newline){
							canvas.drawText(
									"MA" + ma4Period + "  " + fmt.format(ma4), x+xWidth,
									b + Tool.getFontHeight(paint),
									paint);
							
						}else{
							canvas.drawText(
									"MA" + ma4Period + "  " + fmt.format(ma4), x+xWidth,
									b,
									paint);
						}
						xWidth=xWidth+iWidth;
					}
						
				}
				if (ma5Period > 0) {
					paint.setColor(ColorUtils.getPaletteColor(4));
					float iWidth=paint.measureText("MA" + ma5Period + "  " + fmt.format(ma5))+12;
					
					if(x+xWidth+iWidth>this.getWidth()){
						canvas.drawText(
								"MA" + ma5Period + "  " + fmt.format(ma5), x,
								b + Tool.getFontHeight(paint),
								paint);
						newline=true;
						xWidth=iWidth;
					}else{
						
						
						if(newline){
							canvas.drawText(
									"MA" + ma5Period + "  " + fmt.format(ma5), x+xWidth,
									b + Tool.getFontHeight(paint),
									paint);
							
						}else{
							canvas.drawText(
									"MA" + ma5Period + "  " + fmt.format(ma5), x+xWidth,
									b,
									paint);
						}
						xWidth=xWidth+iWidth;
					}
						
				}
				if (ma6Period > 0) {
					paint.setColor(ColorUtils.getPaletteColor(5));
					float iWidth=paint.measureText("MA" + ma6Period + "  " + fmt.format(ma6))+12;
					
					if(x+xWidth+iWidth>this.getWidth()){
						canvas.drawText(
								"MA" + ma6Period + "  " + fmt.format(ma6), x,
								b + Tool.getFontHeight(paint),
								paint);
						newline=true;
						xWidth=iWidth;
					}else{
						
						
						if(newline){
							canvas.drawText(
									"MA" + ma6Period + "  " + fmt.format(ma6), x+xWidth,
									b + Tool.getFontHeight(paint),
									paint);
							
						}else{
							canvas.drawText(
									"MA" + ma6Period + "  " + fmt.format(ma6), x+xWidth,
									b,
									paint);
						}
						xWidth=xWidth+iWidth;
					}
						
				}
				if (ma7Period > 0) {
					paint.setColor(ColorUtils.getPaletteColor(6));
					float iWidth=paint.measureText("MA" + ma7Period + "  " + fmt.format(ma7))+12;
					
					if(x+xWidth+iWidth>this.getWidth()){
						canvas.drawText(
								"MA" + ma7Period + "  " + fmt.format(ma7), x,
								b + Tool.getFontHeight(paint),
								paint);
						newline=true;
						xWidth=iWidth;
					}else{
						
						
						if(newline){
							canvas.drawText(
									"MA" + ma7Period + "  " + fmt.format(ma7), x+xWidth,
									b + Tool.getFontHeight(paint),
									paint);
							
						}else{
							canvas.drawText(
									"MA" + ma7Period + "  " + fmt.format(ma7), x+xWidth,
									b,
									paint);
						}
						xWidth=xWidth+iWidth;
					}
						
				}
				if (ma8Period > 0) {
					paint.setColor(ColorUtils.getPaletteColor(7));
					float iWidth=paint.measureText("MA" + ma8Period + "  " + fmt.format(ma8))+12;
					
					if(x+xWidth+iWidth>this.getWidth()){
						canvas.drawText(
								"MA" + ma8Period + "  " + fmt.format(ma8), x,
								b + Tool.getFontHeight(paint),
								paint);
						
					}else{
						
						if(newline){
							canvas.drawText(
									"MA" + ma8Period + "  " + fmt.format(ma8), x+xWidth,
									b + Tool.getFontHeight(paint),
									paint);
							
						}else{
							canvas.drawText(
									"MA" + ma8Period + "  " + fmt.format(ma8), x+xWidth,
									b,
									paint);
						}
						
					}
						
				}
			}
			
		}
	}

}
