/*
 * Draws an intraday price chart with an optional volume band underneath, from one of three trend
 * packets: real-time, lead or historical. Setters store a packet and its point count in dataSize,
 * and updateFromAutoPacket merges pushed data on the UI thread before redrawing. onDraw splits the
 * height and calls drawChart, which fits a price range centred on the previous close and stores it
 * in maxPrice, minPrice and yPositions. It then calls drawTrendLine for volume and, in history
 * mode, draws axis labels from those stored values. Packets act as cursors, so setIndex comes
 * before every getter, and nothing is plotted until setStock has supplied a stock.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Shader.TileMode;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.initdata.SecuTypeTime;
import com.wellebex.armo.sdk.common.busi.quote.QuoteHisTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteLeadTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendAbstractPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.winner.R;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.SortListFactory;
import com.wellebex.winner.tools.Tool;

import java.util.List;

/**
 * 综合行情分时图类
 */
public class ColligateFenshiView extends View implements ColligateComponent {

	/**
	 * INDEX takes line, border and shade colours from colour resources, while COLLIGATE uses fixed
	 * ARGB values in drawChart.
	 */
	public enum FenshiType { COLLIGATE, INDEX }

	/**
	 * onDraw applies this width first, but drawChart later sets the stroke to 0 and then 1, so the
	 * later steps draw with those widths.
	 */
	private static final float STROKE_WIDTH = 2;
	/** 可绘图区边距 */
	private static final int MARGIN = 5;
	/** 默认偏移量。 */
	private static final int DEFAULT_OFFSET = 0;

	/** 一天的交易分钟数。*/
	private static final int TRADING_MINUTES = 241;
	/** Context。 */
	private Context context = null;

	/** {@link Stock}。 */
	private Stock stock = null;

	/** 分时走势数据包。 */
	QuoteTrendPacket trendPacket = null;
	/** 龙头走势时间序列数据包。 */
	QuoteLeadTrendPacket leadTrendPacket = null;
	/** 历史走势时间序列数据包。 */
	private QuoteHisTrendPacket hisTrendPacket = null;

	/** 画笔。 */
	private Paint paint;

	/** 控件宽度。 */
	private int viewWidth;
	/** 价格走势区高度。 */
	private int priceAreaHeight;
	/** 成交量走势区高度。 */
	private int volumeAreaHeight;
	/** 绘制走势区数据区域的高度。 */
	private int drawHeight;

	/** 虚线路径效果。 */
	private DashPathEffect dashEffect = new DashPathEffect(
			new float[] { 2, 1 }, 0);
	/**
	 * Number of points in the active packet, used as the loop bound for every line and bar. Each
	 * packet setter and each accepted auto-push rewrites it.
	 */
	int dataSize = 0;
	/** 交易最大分钟数。 */
	private int totalMinutes = TRADING_MINUTES;
	/** 时间，价格标签文字大小。 */
	private int priceTextSize = 14;
	/** 时间，价格标签字体高度。 */
	private int fontHeight = 0;
	/** 数值标签宽度。 */
	private int numWidth = 0;
	/** 走势图TouchPoint时数据的宽度。 */
	private int dataWidth = 80;

	/** 当前触摸屏的x坐标。 */
	private float touchX = 0;
	/** 是否是龙头数据分时 */
	boolean leadMode = false;

	/** 是否为历史行情。 */
	private boolean historyTrend ;
	/** 历史走势标志。 */
	private boolean hisTrendFlag=false;

	/** 价格区间上限。 */
	private float maxPrice;

	/** 价格区间下限。 */
	private float minPrice;

	/** 是否显示文字。 */
	private boolean showText = true;

	/** Y轴标签位置。 */
	private float[] yPositions = new float[7];

	/** 走势图类型。*/
	private FenshiType fenshiType = FenshiType.COLLIGATE;

	/**
	 * Divisor that turns raw limit prices into display prices in setFiledData. For example, a raw
	 * 11000 with a unit of 1000 gives 11. setTrendPacket and setFiledData replace it.
	 */
	private float priceUnit = 1000.0F;
	/**
	 * Bound to the looper of the thread that built the view; requestRedraw posts through it.
	 */
	private Handler handler = new Handler();
	/**
	 * setRealTimeData checks for this exact placeholder text to decide whether the limit prices
	 * still need filling in.
	 */
	private String upLimitText  = "  --  ";
	private String downLimitText = "  --  ";
	/**
	 * Passed on to drawChart and drawTrendLine as their mode argument.
	 */
	public int drawMode = 0;// 绘制模式
	/**
	 * When false, onDraw gives the price chart the whole height and skips the volume band and its
	 * label positions.
	 */
	private boolean drawAmount = true; // 是否画成交量线
	/**
	 * Labels placed by drawTimeLabels; setOpenCloseTime stores a copy of the caller's array.
	 */
	private String[] timeLabels = null; // 时间标签字符数组
	/**
	 * Read by drawTimeLabels to size each session's span. setStock reads the trade times into a
	 * local variable and does not assign this field.
	 */
	private List<SecuTypeTime> openCloseTimeList = null; // 各段证券时间标准列表信息
	
	/**
	 * Rebuilt on every drawChart call as a vertical gradient from y=5 to drawHeight-5, then handed
	 * to the shade drawable.
	 */
	private LinearGradient shader;
	
	/**
	 * 构造方法。
	 * 
	 * @param context
	 */
	public ColligateFenshiView(final Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public ColligateFenshiView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	/**
	 * 初始化view。
	 */
	private void initView() {
		// One Paint serves every drawing step, so each step sets its own colour, style, alignment
		// and effects; whatever one step leaves behind carries into the next.
		paint = new Paint();
		setClickable(true);
		setFocusable(true);
		setFocusableInTouchMode(true);
		// Stored here and applied in onDraw as the text size for the axis labels.
		priceTextSize = getResources().getDimensionPixelSize(
				R.dimen.fenshi_price_text_size);
	}


	public void setShowText(boolean showText) {
		this.showText = showText;
	}

	public void updateFromAutoPacket(final QuoteRtdAutoPacket response,
			final CodeInfo autoRequest) {
		// The merge runs on the UI thread through post, so packet contents and dataSize change on
		// the same thread that reads them in onDraw.
		post(new Runnable() {
			public void run() {
				if (response != null && autoRequest != null) {
					// locateCode returning false means the push does not carry this code, so it is
					// ignored without a redraw.
					if (!response.locateCode(autoRequest))// 检查设置的数据是否合法
						return;

					// Only the packet for the current mode takes the push; a history packet is
					// never updated here.
					if (leadMode && leadTrendPacket != null) {
						leadTrendPacket.handleRtdPacket(response);
						leadTrendPacket.setCode(autoRequest);
						dataSize = leadTrendPacket.getDataSize();
					} else if (!leadMode && trendPacket != null) {
						trendPacket.handleRtdPacket(response);
						trendPacket.setCode(autoRequest);
						dataSize = trendPacket.getDataSize();
					}
					invalidate();
				}
			}
		});

	}

	/**
	 * 获取当前使用的数据包。
	 * 
	 * @return 数据包
	 */
	private QuoteTrendAbstractPacket getQuoteTrendAbstractPacket() {
		// History wins over lead mode, which wins over the normal packet. Once a history packet is
		// set it is drawn until clearHisTrend removes it.
		QuoteTrendAbstractPacket packet = null;
		if (hisTrendPacket != null) {
			packet = hisTrendPacket;
		} else if(leadMode){
			packet = leadTrendPacket;
		}else{
			packet = trendPacket;
		}
		return packet;
	}
	/**
	 * 设置数据包。
	 * 
	 * @param packet
	 *            数据包
	 */
	public void setTrendPacket(QuoteTrendPacket packet, CodeInfo autoRequest) {
		// Null arguments are ignored and the old packet stays. No redraw is requested, so the
		// caller must invalidate.
		if (packet == null || autoRequest == null)
			return;
		trendPacket = packet;
		trendPacket.setCode(autoRequest);
		priceUnit = trendPacket.getFloatPriceUnit();
		// Switching back to the normal packet turns off lead mode, so getQuoteTrendAbstractPacket
		// picks this packet unless a history packet is present.
		leadMode = false;
		dataSize = packet.getDataSize();
	}

	/**
	 * 设置龙头数据包。
	 * 
	 * @param packet
	 *            数据包
	 */
	public void setLeadTrendPacket(QuoteLeadTrendPacket packet,
			CodeInfo autoRequest) {
		// Unlike setTrendPacket, priceUnit is left unchanged here.
		if (packet == null || autoRequest == null)
			return;
		leadTrendPacket = packet;
		leadTrendPacket.setCode(autoRequest);
		leadMode = true;
		dataSize = packet.getDataSize();
	}

	public void setHisTrendPacket(QuoteHisTrendPacket quoteHisTrendPacket,CodeInfo info, boolean ishisroic) {
		// An empty history packet is rejected, which keeps whatever packet and dataSize were there
		// before.
		if (quoteHisTrendPacket == null || info== null || quoteHisTrendPacket.getDataSize()==0)
			return;
		
		this.hisTrendPacket = quoteHisTrendPacket;
		this.hisTrendPacket.setCode(info);
		
		// Turns on the history range widening and the history lead line in drawChart. It is
		// separate from historyTrend, which controls the axis labels and limit text.
		this.hisTrendFlag = ishisroic;
		dataSize = hisTrendPacket.getDataSize();

	}

	@Override
	public void setStock(Stock stock) {
		this.stock = stock;
		// The stock is stored before this check, so a stock without code info still enables
		// drawing but keeps the old totalMinutes.
		if (this.stock.getCodeInfo() == null) {
			return;
		}
		// totalMinutes becomes the sum of close minus open over one to three sessions; two
		// sessions of 120 each give 240. An empty list or one longer than three falls back to
		// TRADING_MINUTES, and a missing init packet keeps the old value.
		if (QuoteSimpleInitPacket.getInstance() != null) {
			List<SecuTypeTime> openCloseTimeList = QuoteSimpleInitPacket.getInstance().getTradeTimes(this.stock.getCodeType());
			if(openCloseTimeList!=null && (openCloseTimeList.size()>0 && openCloseTimeList.size()<=3) ){
				totalMinutes=0;
				for(int i=0;i<openCloseTimeList.size();i++){
					SecuTypeTime temTime = openCloseTimeList.get(i);
					totalMinutes +=
						temTime.getCloseTime() - temTime.getOpenTime();
				}
			}else{
				totalMinutes = TRADING_MINUTES;
			}
		}
	}
	@Override
	protected void onDraw(final Canvas canvas) {
		super.onDraw(canvas);

		// Dimensions are reloaded on every draw, so numWidth, dataWidth and fontHeight follow
		// resource changes without extra calls.
		loadDimensions();
		viewWidth = getWidth();
		// drawHeight removes the vertical padding, but the chart is still drawn starting at y=0.
		drawHeight = getHeight() - getPaddingTop() - getPaddingBottom();
		paint.setAntiAlias(true);

		clearRect(canvas, paint, 0, 0, viewWidth, drawHeight);
		paint.setTextSize(priceTextSize);
		paint.setStrokeWidth(STROKE_WIDTH);
		if (drawAmount) {
			// Example: a drawHeight of 300 gives a 200 px price area and a 100 px volume band.
			priceAreaHeight = drawHeight * 2 / 3;
			volumeAreaHeight = drawHeight / 3;
		} else {
			priceAreaHeight = drawHeight - 1;
			volumeAreaHeight = 0;
		}
		// Besides drawing, drawChart fills yPositions[0..4] and the maxPrice and minPrice fields,
		// so it must run before the label code below.
		drawChart(canvas, paint, 0, MARGIN, viewWidth, priceAreaHeight - MARGIN,
				drawMode);
		if (drawAmount) {
			drawTrendLine(canvas, paint, 0, priceAreaHeight + DEFAULT_OFFSET,
					viewWidth, volumeAreaHeight - MARGIN, drawMode);
			// The volume label rows sit at the middle and bottom of the band. With price 200 and
			// volume 100 they fall at 245 and 295.
			yPositions[5] = priceAreaHeight + DEFAULT_OFFSET + volumeAreaHeight
					/ 2 - MARGIN;
			yPositions[6] = priceAreaHeight + DEFAULT_OFFSET +
					volumeAreaHeight - MARGIN;
		}
		QuoteTrendAbstractPacket packet = getQuoteTrendAbstractPacket();
		if (packet == null || stock == null) {
			return;
		}

		// Five price rows fall evenly from maxPrice to minPrice. With max 10.4 and min 9.6, unit
		// is 0.2, giving 10.4, 10.2, 10.0, 9.8 and 9.6. Each row is coloured by how it compares
		// with the previous close, with the price on the left and the change ratio right-aligned
		// at viewWidth-2.
		if (historyTrend) {
			CodeInfo codeInfo = packet.getCodeInfo();

			double preClose = stock.getPrevClosePrice();
			float unit = (maxPrice - minPrice) / 4.0F;
			paint.setTextAlign(Align.LEFT);
			paint.setStyle(Style.FILL);
			int yTxtSize = getTextHeight(paint);
			int priceColor = ColorUtils.colorForChangeValueAlt(
					(float) maxPrice, preClose);
			paint.setColor(priceColor);
			String percent = SortListFactory.formatChangeRatio((float) maxPrice, preClose);
			paint.setTextAlign(Align.RIGHT);
			canvas.drawText(percent, viewWidth + 2 - 4, yPositions[0] + yTxtSize / 2.0F,
					paint);
			paint.setTextAlign(Align.LEFT);
			canvas.drawText(Tool.formatPrice(codeInfo,  (float) maxPrice), 2,
					yPositions[0] + yTxtSize / 2.0F, paint);
			priceColor = ColorUtils.colorForChangeValueAlt(
					(float) (maxPrice - unit), preClose);
			paint.setColor(priceColor);
			percent = SortListFactory.formatChangeRatio((float) (maxPrice - unit), preClose);
			paint.setTextAlign(Align.RIGHT);
			canvas.drawText(percent, viewWidth + 2 - 4, yPositions[1] + yTxtSize / 3.0F,
					paint);
			paint.setTextAlign(Align.LEFT);
			canvas.drawText(Tool.formatPrice(codeInfo,  (float) (maxPrice - unit)), 2,
					yPositions[1] + yTxtSize / 3.0F, paint);
			priceColor = ColorUtils.colorForChangeValueAlt(
					(float) (maxPrice - 2 * unit), preClose);
			paint.setColor(priceColor);
			percent = SortListFactory.formatChangeRatio((float) (maxPrice - 2 * unit), preClose);
			paint.setTextAlign(Align.RIGHT);
			canvas.drawText(percent, viewWidth + 2 - 4, yPositions[2] + yTxtSize / 3.0F,
					paint);
			paint.setTextAlign(Align.LEFT);
			canvas.drawText(Tool.formatPrice(codeInfo,  (float) (maxPrice - 2 * unit)), 2,
					yPositions[2] + yTxtSize / 3.0F, paint);
			priceColor = ColorUtils.colorForChangeValueAlt(
					(float) (maxPrice - 3 * unit), preClose);
			paint.setColor(priceColor);
			percent = SortListFactory.formatChangeRatio((float) (maxPrice - 3 * unit), preClose);
			paint.setTextAlign(Align.RIGHT);
			canvas.drawText(percent, viewWidth + 2 - 4, yPositions[3] + yTxtSize / 3.0F,
					paint);
			paint.setTextAlign(Align.LEFT);
			canvas.drawText(Tool.formatPrice(codeInfo,  (float) (maxPrice - 3 * unit)), 2,
					yPositions[3] + yTxtSize / 3.0F, paint);
			priceColor = ColorUtils.colorForChangeValueAlt((float) minPrice,
					preClose);
			paint.setColor(priceColor);
			percent = SortListFactory.formatChangeRatio((float) minPrice, preClose);
			paint.setTextAlign(Align.RIGHT);
			canvas.drawText(percent, 2 + viewWidth - 4, yPositions[4], paint);
			paint.setTextAlign(Align.LEFT);
			canvas.drawText(Tool.formatPrice(codeInfo,  (float) minPrice), 2,
					yPositions[4], paint);
			paint.setColor(Color.WHITE);
			// Volume labels show the packet's maximum, half of it and zero, in line with the bar
			// scale in drawTrendLine.
			float volUnit = packet.getMaxVolume();
			canvas.drawText(Tool.formatVolume((int) volUnit, 0L), 2, yPositions[4] + yTxtSize,
					paint);

			canvas.drawText(Tool.formatVolume((int) (volUnit / 2), 0L), 2,
					yPositions[5] + yTxtSize / 3.0F, paint);
			canvas.drawText("0", 2, yPositions[6], paint);
		}
	}

	public int getTextHeight(Paint paint) {
		FontMetrics fontMetrics = paint.getFontMetrics();
		// Height runs from the font's top to its descent, rounded up, plus 2 px of spacing.
		return ((int) Math.ceil(fontMetrics.descent - fontMetrics.top) + 2);
	}

	public void setDrawAmount(boolean needDraw) {
		this.drawAmount = needDraw;
	}

	/**
	 * 绘制时长分割时间标签 如：9:30/10:30/11:30/14:00/15:00
	 * 
	 * @param canvas
	 *            画布
	 * @param paint
	 *            画笔
	 * @param posX
	 *            x坐标
	 * @param posY
	 *            y坐标
	 * @param viewWidth
	 *            总宽度
	 * @param fHeight
	 *            字体高度
	 */
	private void drawTimeLabels(Canvas canvas, Paint paint, int posX, int posY,
			int viewWidth, int fHeight) {
		// Needs both timeLabels and openCloseTimeList to be set. Label i is placed after the
		// summed widths of sessions 0 to i-1, and every label except the first and last gets a
		// vertical divider.
		paint.setColor(ColorUtils.colorTitleDefault);
		int bottomValue = posY + fHeight;
		int openClosetimeLen = openCloseTimeList.size();
		int spaceStep = 0;
		int sectionMinutes = 0;
		// 画时间分割标签
		for (int i = 0; i < timeLabels.length; i++) {
			if (i == 0) {
				paint.setTextAlign(Paint.Align.LEFT);
			} else if (timeLabels.length - 1 == i) {
				paint.setTextAlign(Paint.Align.RIGHT);
			} else {
				paint.setTextAlign(Paint.Align.CENTER);
			}
			canvas.drawText(timeLabels[i], posX + numWidth + spaceStep,
					bottomValue, paint);
			if (i < openClosetimeLen) {
				sectionMinutes = openCloseTimeList.get(i).getCloseTime()
						- openCloseTimeList.get(i).getOpenTime();
			} else {
				sectionMinutes = 0;
			}
			if (i > 0 && i < timeLabels.length - 1) {
				paint.setColor(0xFFE24818);
				canvas.drawLine(posX + numWidth + spaceStep, posY, posX
						+ numWidth + spaceStep, bottomValue - fontHeight, paint);
				paint.setColor(ColorUtils.colorTitleDefault);
			}
			// Integer arithmetic scaled by 100 keeps two digits of the per-minute width. Example:
			// (500-20)*100/240 = 200, then *120/100 = 240 px for a 120-minute session. Labels past
			// the end of the session list add no width.
			spaceStep += ((viewWidth - numWidth) * 100 / totalMinutes
					* sectionMinutes / 100);
		}
	}

	/**
	 * 清理历史走势图。
	 */
	public void clearHisTrend() {
		// Drawing falls back to the lead or normal packet, but hisTrendFlag and dataSize are left
		// as they were.
		hisTrendPacket = null;
		invalidate();
	}

	/**
	 * 绘制价格动态提示窗口。
	 * 
	 * @param canvas
	 *            画布
	 * @param paint
	 *            画笔
	 * @param posX
	 *            x坐标
	 * @param posY
	 *            y坐标
	 * @param viewWidth
	 *            总宽度
	 * @param viewHeight
	 *            总高度
	 * @param touchPointX
	 *            触摸点的x坐标
	 */
	private void drawPriceTooltip(Canvas canvas, Paint paint, int posX,
			int posY, int viewWidth, int viewHeight, int touchPointX) {
		QuoteTrendAbstractPacket packet = getQuoteTrendAbstractPacket();
		if (packet == null)
			return;
		int textFontHeight = fontHeight;

		// Lead mode shows one line fewer, since there is no average price, so the box is 8 font
		// lines tall instead of 10, plus 4 px.
		int height = -1;
		if (leadMode)
			height = textFontHeight * 8;
		else
			height = textFontHeight * 10;
		height += 4;
		int width = dataWidth;
		int x;
		// The box sits on the half away from the finger. With viewWidth 500 and numWidth 20 the
		// midpoint is 260: touchX 100 puts the box at x=263, otherwise at 260-80-5=175.
		if (touchX < numWidth + (viewWidth - numWidth) / 2)
			x = numWidth + (viewWidth - numWidth) / 2 + 3;
		else
			x = numWidth + (viewWidth - numWidth) / 2 - width - 5;
		int padding = 1;

		paint.setAntiAlias(false);
		paint.setColor(0xFFE24818);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(x, posY, x + width + padding, posY + height + 1, paint);

		paint.setColor(0x75000000);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x + padding, posY + padding, x + width, posY + height,
				paint);
		paint.setAlpha(255);

		paint.setColor(Color.WHITE);
		paint.setTextAlign(Align.LEFT);
		paint.setAntiAlias(true);

		// The touch coordinate is used directly as a data index, one less than touchPointX.
		packet.setIndex(touchPointX - 1);

		paint.setTextAlign(Align.RIGHT);
		canvas.drawText(packet.getCurrentPriceText(), x + width, posY + padding + textFontHeight
				+ textFontHeight, paint);
		double preClose = stock.getPrevClosePrice();

		double lastPrice = packet.getCurrentPrice();
		// Exact equality with the previous close gives white, above gives gradientColorsB[0] and
		// below gives gradientColorsB[1]; the same colour then serves the price, change and
		// percentage lines.
		if (lastPrice == preClose) {
			paint.setColor(Color.WHITE);
		} else if (lastPrice > preClose) {
			paint.setColor(ColorUtils.gradientColorsB[0]);
		} else {
			paint.setColor(ColorUtils.gradientColorsB[1]);
		}
		canvas.drawText(QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(lastPrice), x+dataWidth, posY+textFontHeight * 4 + 1, paint);
		// Change percentage against the previous close; for example 10.5 against 10 gives 5.
		double rateValue = (double) ((lastPrice - preClose) * 100 / preClose);
		canvas.drawText(QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(lastPrice - preClose), x+dataWidth, posY+textFontHeight * 6 + 1, paint);
		final String RISEN_STR = "%";
		canvas.drawText(QuoteSimpleInitPacket.DECIMAL_FORMAT.format(rateValue) + RISEN_STR, x+dataWidth, posY+textFontHeight * 8 + 1, paint);
		if (!leadMode) {
			canvas.drawText(QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(
					packet.getAveragePrice()), x+dataWidth, posY+textFontHeight * 10 + 1, paint);
		}

	}

	/**
	 * 绘制成交量柱状图。
	 * 
	 * @param canvas
	 *            画布
	 * @param paint
	 *            画笔
	 * @param x
	 *            x坐标
	 * @param y
	 *            y坐标
	 * @param viewWidth
	 *            总宽度
	 * @param viewHeight
	 *            总高度
	 */
	private void drawTrendLine(Canvas canvas, Paint paint, int x, int y,
			int viewWidth, int viewHeight, int drawMode) {
		QuoteTrendAbstractPacket packet = getQuoteTrendAbstractPacket();
		if (packet == null || stock == null)
			return;

		// Bar heights are scaled against the packet's largest volume, so the tallest bar fills the
		// inner height.
		float maxVol = packet.getMaxVolume();
		x += 0;
		viewWidth -= 1;

		paint.setColor(0xFFE24818);
		paint.setStyle(Style.STROKE);

		// Draw the outter rectangle.
		paint.setAntiAlias(false);
		int height = -1;
		int width = -1;
		int offsetY = 0;
		int offsetX = 0;

		height = viewHeight + offsetY;
		width = viewWidth + offsetX;
		canvas.drawRect(x, y, x + width, y + height, paint);

		int innerX = x + 1;
		int innerY = y + 1;
		int innerWidth = width - 2;
		int innerHeight = height - 2;

		// End Draw the outter rectangle.

		final int VERTICAL_SEPERATOR = 1;
		final int HORIZONTAL_SEPERATOR = 2;

		PathEffect effectBackup = paint.getPathEffect();
		paint.setPathEffect(dashEffect);
		// Draw the horizontal seperators.

		for (int i = VERTICAL_SEPERATOR; i < HORIZONTAL_SEPERATOR; i++) {
			float y0 = innerY + innerHeight * (float) i
					/ (float) HORIZONTAL_SEPERATOR;
			canvas.drawLine(innerX, y0, innerX + innerWidth, y0, paint);
		}

		// Three dashed verticals split the band into quarters, matching the price chart's grid.
		int interval = innerWidth / 4;
		// Draw the vertical seperators.
		for (int i = 1; i < 4; i++) {
			float deltaX = i * interval + innerX;
			canvas.drawLine(deltaX, innerY, deltaX, innerY + innerHeight,
					paint);
		}
		// End Draw seperators
		paint.setAntiAlias(true);
		paint.setPathEffect(effectBackup);

		int divZeroFlage = ColorUtils.gradientColorsB[1];
		packet.setIndex(0);
		packet.getVolume();
		int len = dataSize;
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.WHITE);
		long vol = 0;
		float preLastPX = 0;
		// Each bar is coloured by comparing its price with the price at the last bar that had
		// volume, because preLastPX is only updated when vol > 0. An equal price keeps the
		// previous colour held in divZeroFlage. The first point is compared with the previous
		// close instead.
		for (int i = 0; i < len; i++) {
			packet.setIndex(i);

			// 价格线变色在成交量上也变色
			if (i == 0) {
				preLastPX = (float) packet.getCurrentPrice();//取第一个点来判断颜色是否改变
				if(stock.getPrevClosePrice()>packet.getCurrentPrice()){
					// 判断前一天收盘价和当前分钟价的大小  决定当前分钟的颜色
					// 当前价小于前一天收盘价
					paint.setColor(ColorUtils.gradientColorsB[1]);
					divZeroFlage = ColorUtils.gradientColorsB[1];
				}else{
					// 当前价格不小于前一天的收盘价，用红色画
					paint.setColor(ColorUtils.gradientColorsB[0]);
					divZeroFlage = ColorUtils.gradientColorsB[0];
				}
			}else{// 与上一根成交量柱对应的价格比较，决定颜色
				if (preLastPX > packet.getCurrentPrice()) {
					// 当前价低于上一价格
					paint.setColor(ColorUtils.gradientColorsB[1]);
					divZeroFlage = ColorUtils.gradientColorsB[1];
				} else if (preLastPX == packet.getCurrentPrice()) {
					paint.setColor(divZeroFlage);
				} else if (preLastPX < packet.getCurrentPrice()) {
					// 当前价高于上一价格，用红色画
					paint.setColor(ColorUtils.gradientColorsB[0]);
					divZeroFlage = ColorUtils.gradientColorsB[0];
				}
			}
			vol = packet.getVolume();
			if (vol > 0) {
				// x maps minute index i onto totalMinutes slots. With maxVol 1000, vol 250 and
				// innerHeight 100, the bar runs from innerY+75 down to the bottom.
				float deltaX = innerX + (float) i * innerWidth / totalMinutes;
				canvas.drawLine(deltaX, innerY + (maxVol - vol) * innerHeight
						/ maxVol, deltaX, innerY + innerHeight, paint);
				preLastPX = (float)packet.getCurrentPrice();
			}
			
		}

		// The baseline is drawn after the bars so it stays visible over their feet.
		paint.setColor(0xFFE24818);
		canvas.drawLine(innerX, innerY + innerHeight, innerX + innerWidth,
				innerY + innerHeight, paint);

	}

	/**
	 * 清理区域。
	 * 
	 * @param canvas
	 *            画布
	 * @param paint
	 *            画笔
	 * @param x
	 *            x坐标
	 * @param y
	 *            y坐标
	 * @param viewWidth
	 *            总宽度
	 * @param viewHeight
	 *            总高度
	 */
	private void clearRect(Canvas canvas, Paint paint, int x, int y,
			int viewWidth, int viewHeight) {
		paint.setColor(Color.TRANSPARENT);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y, x + viewWidth, y + viewHeight, paint);
	}

	/**
	 * 绘制走势图。
	 * 
	 * @param canvas
	 *            画布
	 * @param paint
	 *            画笔
	 * @param x
	 *            x坐标
	 * @param y
	 *            y坐标
	 * @param viewWidth
	 *            总宽度
	 * @param viewHeight
	 *            总高度
	 */
	private void drawChart(Canvas canvas, Paint paint, int x, int y,
			int viewWidth, int viewHeight, int drawModeFlag) {
		// Draws the frame and grid, fits the price range, then draws the lead or average line and
		// finally the price line with its gradient shade.
		QuoteTrendAbstractPacket packet = getQuoteTrendAbstractPacket();
		if (packet == null || stock == null)
			return;
		// 画外框
		x += 0;
		viewWidth -= 1;

		if(fenshiType == FenshiType.INDEX){
			paint.setColor(ColorUtils.getColorById(R.color.home_index_border));
		}else{
			paint.setColor(0xFFE24818);
		}
		paint.setStyle(Style.STROKE);
		// A stroke width of 0 gives hairline frame and grid lines.
		paint.setStrokeWidth(0);

		// Draw the outter rectangle.
		paint.setAntiAlias(false);
		int height = viewHeight - 1;
		int width = viewWidth;

		canvas.drawRect(x, y, x + width, y + height, paint);

		int innerX = x + 1;
		int innerY = y + 1;
		yPositions[0] = innerY;
		int innerWidth = width - 2;
		int innerHeight = viewHeight - 2;
		// Integer quarter spacing; an innerHeight of 190 gives 47, so the dashed rows sit at
		// innerY+47, +94 and +141, and yPositions[4] sits at the true bottom.
		int interval = innerHeight / 4;
		paint.setPathEffect(dashEffect);
		for (int i = 1; i < 4; i++) {
			float y0 = innerY + interval * i;
			yPositions[i] = y0;
			canvas.drawLine(innerX, y0, innerX + innerWidth, y0, paint);
		}
		yPositions[4] = innerY + innerHeight;

		paint.setPathEffect(null);
		// Draw the horizontal seperators.
		int horitonSep = 1;
		float y0 = innerY + horitonSep * innerHeight / 2;
		canvas.drawLine(innerX, y0, innerX + innerWidth, y0, paint);
		// Draw the vertical seperators.
		int xInterval = innerWidth / 4;
		for (int i = 1; i < 4; i++) {
			float deltaX = i * xInterval + innerX;
			canvas.drawLine(deltaX, innerY, deltaX, yPositions[4],
					paint);
		}

		// The limit text takes the top row, so the plot area is shifted down by fontHeight after
		// the grid and yPositions have already been set.
		drawLimitText(canvas,innerX,innerY);

		innerY += fontHeight;
		innerHeight -= fontHeight;
		// End Draw seperators
		paint.setAntiAlias(true);
		double maxPrice = packet.getMaxPrice();
		double minPrice = packet.getMinPrice();
		double preClose = stock.getPrevClosePrice();
		// 此处判断是为了保证当前价格所在纬线仍然在坐标中心
		if (maxPrice == 0) {
			maxPrice = preClose + 0.01 * preClose;
		}
		if (minPrice == 0) {
			minPrice = preClose - 0.01 * preClose;
		}
		// A range that is flat at the previous close is widened by 0.1 above it, so the divisions
		// below never divide by zero.
		if (Math.abs(maxPrice - minPrice) < 1E-6
				&& Math.abs(maxPrice - preClose) < 1E-6)
			maxPrice = preClose + 0.1;

		if (leadMode && packet instanceof QuoteLeadTrendPacket) {
			QuoteLeadTrendPacket leadPacket = (QuoteLeadTrendPacket) packet;
			// The getLeadHigh() value is read as an offset from 10000 in proportion to the previous close.
			// For example, 500 gives 10500 × 10 / 10000 = 10.5 for a close of 10. The result is
			// truncated to a whole number before it can widen the range.
			long l = leadPacket.getLeadHigh() + 10000L;
			double leadMaxPrice = (long) (l * preClose / 10000.0);
			maxPrice = (leadMaxPrice > maxPrice) ? leadMaxPrice : maxPrice;

			l = leadPacket.getLeadLow() + 10000L;
			double leadMinPrice = (long) (l * preClose / 10000.0);
			minPrice = (leadMinPrice < minPrice) ? leadMinPrice : minPrice;
		}
		// History packets widen the range with the same offset-from-10000 formula, using
		// getMaxHighPrice and getMinHighPrice.
		if(hisTrendFlag && packet instanceof QuoteHisTrendPacket){
			QuoteHisTrendPacket leadPacket = (QuoteHisTrendPacket) packet;
			double l = leadPacket.getMaxHighPrice() + 10000.0F;
			double leadMaxPrice = (float) (long) (l * preClose / 10000.0);
			maxPrice = (leadMaxPrice > maxPrice) ? leadMaxPrice : maxPrice;

			l = leadPacket.getMinHighPrice() + 10000.0F;
			double leadMinPrice = (float) (long) (l * preClose / 10000.0);
			minPrice = (leadMinPrice < minPrice) ? leadMinPrice : minPrice;
		}


		// The range is made symmetric about the previous close so it lands on the middle line.
		// Example: close 10, max 10.3, min 9.8; 0.3 > 0.2, so min becomes 9.7.
		if ((maxPrice - preClose) > (preClose - minPrice)) {
			minPrice = preClose - (maxPrice - preClose);
		} else {
			maxPrice = preClose + (preClose - minPrice);
		}
		if (Math.abs(maxPrice - minPrice) < 1E-6)
			minPrice -= 0.01;
		// Saved for onDraw's history labels, which read these fields after drawChart returns.
		this.maxPrice = (float) maxPrice;
		this.minPrice = (float) minPrice;

		paint.setAntiAlias(false);
		float lastPY = 0;
		// 划龙头线
		if (leadMode && packet instanceof QuoteLeadTrendPacket
				&& (stock.getCode().compareTo("1A0001") == 0 || stock.getCode()
						.compareTo("2A01") == 0)) {
			QuoteLeadTrendPacket leadPacket = (QuoteLeadTrendPacket) packet;
			leadPacket.setIndex(0);

			if(fenshiType == FenshiType.INDEX){
				paint.setColor(ColorUtils.getColorById(R.color.home_index_lead_line));
			}else{
				paint.setColor(0xFFFFCC00);
			}

			Path tempPath = new Path();
			lastPY = (float) (innerY + (float) innerHeight * (maxPrice - (float)((10000f + leadPacket.getLeadValue())*preClose/10000.0))
					/ (maxPrice - minPrice));
			tempPath.moveTo(innerX, lastPY);
			for (int i = 1; i < dataSize; i++) {
				leadPacket.setIndex(i);
				float currentXpointer = innerX + (float) i * innerWidth
						/ totalMinutes;

				float currentYpointer = (float) (innerY + (float) innerHeight
						* (maxPrice - (float)((10000f + leadPacket.getLeadValue())*preClose/10000.0))
						/ (maxPrice - minPrice));
				// A negative y is moved to 3 px above the plot bottom, and a computed price of
				// zero repeats the previous y, so the path never breaks.
				if (currentYpointer < 0) {
					currentYpointer = innerY + innerHeight - 3;
				}
				if (0.0f == (float)((10000f + leadPacket.getLeadValue())*preClose/10000.0)) {
					currentYpointer = lastPY;
				}
				tempPath.lineTo(currentXpointer, currentYpointer);
				lastPY = currentYpointer;
			}
			canvas.drawPath(tempPath, paint);
		}
		// Same drawing as the lead line, but for history packets, with getCurrentHighPrice as the
		// offset.
		if(hisTrendFlag && (packet instanceof QuoteHisTrendPacket && (stock.getCode().compareTo("1A0001") == 0 || stock.getCode().compareTo("2A01") == 0))){
			QuoteHisTrendPacket leadPacket = (QuoteHisTrendPacket) packet;
			leadPacket.setIndex(0);
			paint.setColor(0xFFFFCC00);
			Path tempPath = new Path();
			lastPY = (float) (innerY + (float) innerHeight
					* (maxPrice - (float)((10000f + leadPacket.getCurrentHighPrice())*preClose/10000.0))
					/ (maxPrice - minPrice));
			tempPath.moveTo(innerX, lastPY);
			for (int i = 1; i < dataSize; i++) {
				leadPacket.setIndex(i);
				float currentXpointer = innerX + (float) i * innerWidth
						/ totalMinutes;
				float currentYpointer = (float) (innerY + (float) innerHeight
						* (maxPrice - (float)((10000f + leadPacket.getCurrentHighPrice())*preClose/10000.0))
						/ (maxPrice - minPrice));
				if (currentYpointer < 0) {
					currentYpointer = innerY + innerHeight - 3;
				}
				if (0.0f == (float)((10000f + leadPacket.getCurrentHighPrice())*preClose/10000.0)) {
					currentYpointer = lastPY;
				}
				tempPath.lineTo(currentXpointer, currentYpointer);
				lastPY = currentYpointer;
			}

			canvas.drawPath(tempPath, paint);

		}
		// 黄线
		if (!leadMode && !hisTrendFlag) {

			if (fenshiType == FenshiType.INDEX) {
				paint.setColor(ColorUtils.getColorById(R.color.home_index_lead_line));
			} else {
				paint.setColor(0xFFFFCC00);
			}
			paint.setStrokeWidth(1f);
			Path tempPath = new Path();
			packet.setIndex(0);
			// If getAveragePrice() is 0 at the first point, it is tried again, then the previous close, so the line
			// always has a starting height.
			double averagePrice = packet.getAveragePrice();
			if (0.0 == averagePrice)
				averagePrice = packet.getAveragePrice();
			if (0.0 == averagePrice)
				averagePrice = stock.getPrevClosePrice();
			lastPY = (float) (innerY + (float) innerHeight * (maxPrice - averagePrice)
					/ (maxPrice - minPrice));
			tempPath.moveTo(innerX, lastPY);
			for (int i = 1; i < dataSize; i++) {
				packet.setIndex(i);
				float currentXpointer = innerX + (float) i * innerWidth
						/ totalMinutes;
				averagePrice = packet.getAveragePrice();
				float currentYpointer = (float) (innerY + (float) innerHeight
						* (maxPrice - averagePrice)
						/ (maxPrice - minPrice));
				if (0.0 == packet.getAveragePrice())
					currentYpointer = lastPY;
				tempPath.lineTo(currentXpointer, currentYpointer);
				lastPY = currentYpointer;
			}
			canvas.drawPath(tempPath, paint);

		}

		// 白线
		Path tempPath = new Path();
		Path pathShade = new Path();

		float currentYpointer = 0;
		packet.setIndex(0);
		double nowPrice = packet.getCurrentPrice();
		// A zero first price falls back to the average price, then to the previous close, so the
		// line always starts at a real height.
		if (0.0 == nowPrice)
			nowPrice = packet.getAveragePrice();
		if (0.0 == nowPrice)
			nowPrice = stock.getPrevClosePrice();
		lastPY = currentYpointer = (float) (innerY + (float) innerHeight
				* (maxPrice - nowPrice) / (maxPrice - minPrice));
		tempPath.moveTo(innerX, currentYpointer);
		pathShade.moveTo(innerX, currentYpointer+1);
		if(fenshiType == FenshiType.INDEX){
			int colorShadeTop =  ColorUtils.getColorById(R.color.home_index_shade);
			int colorShadeBot =  ColorUtils.getColorById(R.color.home_index_shade_lucency);

			shader = new LinearGradient(0, 5, 0, drawHeight-5, new int[]{colorShadeTop,colorShadeBot}, null, TileMode.CLAMP);
		}else{
			shader = new LinearGradient(0, 5, 0, drawHeight-5, new int[]{0xFF2B5A77,0x002B5A77}, null, TileMode.CLAMP);
		}
		float currentXpointer = 0;

		for (int i = 1; i < dataSize; i++) {
			packet.setIndex(i);
			currentXpointer = innerX + (float) i * innerWidth
					/ totalMinutes;
			nowPrice = packet.getCurrentPrice();

			currentYpointer = (float) (innerY + (float) innerHeight
					* (maxPrice - nowPrice) / (maxPrice - minPrice));
			// A minute with a zero price repeats the previous y, which draws a flat run over gaps.
			if (0.0f == packet.getCurrentPrice())
				currentYpointer = lastPY;

			tempPath.lineTo(currentXpointer, currentYpointer);
			pathShade.lineTo(currentXpointer, currentYpointer+1);

			lastPY = currentYpointer;
		}
		paint.setShader(null);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(1f);

		if(fenshiType == FenshiType.INDEX){
			paint.setColor(ColorUtils.getColorById(R.color.home_index_line));
		}else{
			paint.setColor(0x26FFFFFF);
		}

		canvas.drawPath(tempPath, paint);

		// 价格线下方的渐变阴影
		pathShade.lineTo(currentXpointer, drawHeight-5+1);
		pathShade.lineTo(innerX, drawHeight-5+1);
		PathShape polygon = new PathShape(pathShade,(int)currentXpointer, drawHeight-5);
		ShapeDrawable polygonShapeDrawable = new ShapeDrawable(polygon);
		polygonShapeDrawable.getPaint().setShader(shader);
		polygonShapeDrawable.getPaint().setAntiAlias(true);
		polygonShapeDrawable.setBounds(0,0,(int)currentXpointer, drawHeight-5);
		polygonShapeDrawable.draw(canvas);

	}
	/**
	 * 绘制涨跌停文字
	 * @param canvas
	 * @param x
	 * @param y
	 */
	private void drawLimitText(Canvas canvas,int x,int y) {
		// Nothing is drawn without code info, with text turned off, for kind 0, in history mode,
		// or for code types without price limits.
		if(stock == null || stock.getCodeInfo() == null || !showText)
			return;
		if (stock.getCodeInfo().getKind() == 0 ||  historyTrend || Tool.isWithoutPriceLimit(stock.getCodeType())) {
			return;
		}
		// A separate Paint keeps this text size and colour from leaking into the shared paint.
		Paint paint = new Paint();
		paint.setAlpha(255);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Align.LEFT);
		paint.setAntiAlias(true);
		paint.setTextSize(getResources().getDimension(R.dimen.font_smaller));
		int textY = 2 - 4;
		canvas.drawText("涨停:",x + 2 ,y + fontHeight + textY, paint);
		float upWidth = paint.measureText("涨停:") + 2;
		// Kind 3 always shows placeholders, which overwrites any stored limit text.
		if(stock.getCodeInfo().getKind() == 3)upLimitText = "  --  ";
		paint.setColor(0xFFEB3349);

		canvas.drawText(upLimitText ,x + upWidth ,y + fontHeight + textY, paint);
		// Items are laid out left to right by measured width; the two trailing spaces leave a gap
		// before the down-limit label.
		upWidth += paint.measureText(upLimitText + "  ");
		paint.setColor(Color.WHITE);
		canvas.drawText("跌停:",x + upWidth,y + fontHeight + textY, paint);
		upWidth += paint.measureText("跌停:");
		paint.setColor(0xFF02AE65);
		if(stock.getCodeInfo().getKind() == 3)downLimitText = "  --  ";
		canvas.drawText(downLimitText ,x + upWidth ,y + fontHeight + textY, paint);
	}

	private String formatChangePercent(final double price) {
		double preClose = stock.getPrevClosePrice();

		// Returns a fraction, not a percentage: 10.5 against a close of 10 gives 0.05, which is
		// passed to Tool.formatPercent.
		double percent = (price - preClose) / preClose;
		return Tool.formatPercent(percent);
	}

	/**
	 * 加载维度信息。
	 */
	private void loadDimensions() {
		// numWidth offsets the time labels and splits the tooltip position, dataWidth sets the
		// tooltip width, and fontHeight sets the height of the limit-text row and the tooltip
		// lines.
		this.numWidth = context.getResources()
				.getDimensionPixelSize(R.dimen.fenshidata_numwidth);
		this.dataWidth = context.getResources().getDimensionPixelSize(
				R.dimen.fenshidata_datawidth);
		this.fontHeight = context.getResources().getDimensionPixelSize(
				R.dimen.fenshidata_fontheight);
	}

	@Override
	public void addNeedRequestField(Stock stock, List<Byte> fields) {

	}

	// 重新绘图
	public void requestRedraw(){
		// Posts through the handler bound to the looper of the constructing thread, unlike
		// updateFromAutoPacket, which uses the view's own post.
		handler.post(new Runnable(){
			public void run() {
				invalidate();
			}
		});
	}
	
	/**
	 * 设置是否是历史行情。
	 * @param historyTrend 是否是历史行情
	 */
	public void setHistroyTrend(boolean historyTrend) {
		// Turns on the price and volume labels in onDraw and turns off the limit text.
		this.historyTrend = historyTrend;
	}

	@Override
	public void clearData() {

	}

	@Override
	public void setFiledData(Stock stock, QuoteFieldsPacket packet) {
		// The code is selected first so the limit getters read this stock's values; both limits
		// are divided by the priceUnit for the code.
		packet.selectCode(stock.getCodeInfo());
		priceUnit = Tool.getPriceUnit(stock.getCodeInfo());
		upLimitText = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(packet.getUpLimit()/priceUnit);
		downLimitText = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(packet.getDownLimit()/priceUnit);
		// postInvalidate lets this be called from a non-UI thread.
		postInvalidate();
	}

	@Override
	public void setRealTimeData(Stock stock, Bundle bundle) {

	}

	@Override
	public void setRealTimeData(Stock stock, QuoteRealTimePacket packet) {
		//如果未设置涨停（跌）数据则重新设置
		if("  --  ".equals(upLimitText) || Tool.isZero(Double.valueOf(upLimitText).doubleValue())) {
			if(!Tool.isZero(1.0*packet.getUpLimitPrice())) {
				upLimitText = packet.getUpLimitText();
				downLimitText = packet.getDownLimitText();
				postInvalidate();
			}
		}
	}

	@Override
	public void setReceiveAutoData(boolean isReceive) {

	}

	/**
	 * 设置时段标签字符数组。
	 * 
	 * @param str
	 *            时段标签字符数组，如 9:30/10:30/11:30/14:00/15:00。
	 */
	public void setOpenCloseTime(String[] str) {
		// Cloning keeps later changes to the caller's array out of the drawn labels.
		this.timeLabels = (String[]) str.clone();
	}

	/**
	 * 获取时段列表。
	 * 
	 * @return 时段列表。
	 */
	public List<SecuTypeTime> getOpenCloseTimeList() {
		return openCloseTimeList;
	}

	/**
	 * 设置时间分页列表数据。
	 * 
	 * @param openCloseTimeList
	 *            指定的时间分页列表数据。
	 */
	public void setOpenCloseTimeList(List<SecuTypeTime> openCloseTimeList) {
		this.openCloseTimeList = openCloseTimeList;
	}

	public void setFenshiType(FenshiType fenshiType){
		// Takes effect on the next draw, where it picks the border, line and shade colours.
		this.fenshiType = fenshiType;
	}

}
