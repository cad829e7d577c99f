package com.wellebex.winner.application.hsactivity.quote.kline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.wellebex.armo.sdk.common.busi.quote.QuoteHisTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleXR;
import com.wellebex.armo.sdk.common.busi.quote.hk.QuoteSimpleXRHK;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.hsinterface.KlineHistroyListener;
import com.wellebex.winner.application.hsactivity.quote.base.items.HistroyTrendDialog;
import com.wellebex.winner.application.hsactivity.quote.base.items.KLineSetDialog;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateComponent;
import com.wellebex.winner.application.hsactivity.quote.main.view.ShapeDrawer;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.F10View;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.search.StockKline;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.Tool;
import java.util.ArrayList;

public class KlineView extends View implements ColligateComponent, IBSUpdateView{
	/**
	 * The codes 9994 to 9999 are distinct, so MSG_CURSOR_HIDDEN can be used as a message code
	 * without clashing with the others.
	 */
	public static final int INVALID_VALUE = 9999;
	public static final int MSG_CURSOR_HIDDEN = 9998;
	public static final int INVALID_VALUE_CODE=9997;
	public static final int RESERVED_VALUE = 9996;
	public static final int ERROR_VALUE=9995;
	public static final int MIN_RESERVED_VALUE = 9994;
	
	public static final String PREV_SETTLEMENT_PRICE_KEY = "prevSettlementPrice";
	public static final int DEFAULT_INDEX =0;
	public static final int DEFAULT_ONE =1;
	public static final int MODE_ALT2 = 2;
	public static final int LINE_COUNT = 3;
	public static final String RANGE_KEY = "range"; 
	public static final String MIN_PRICE_COLOR_KEY = "minPriceColor"; 
	private GestureDetector gestureDetector;
	
	float touchDownX;//双指缩放的比例
	
	public int selectedIndex;//十字光标指向的K线的索引
	
	private float lastTouchX;//双指按下时的间距
	
	/**
	 * 股票相关
	 */
	private Stock stock;
	
	private int visibleCount;//要显示的K线的数量
	private float barSpacing;//主图和指标图的左边距
	private int chartTop;//主图在整个界面上的Y
	private float chartWidth;//主图的宽度
	
	
	private float priceScaleBottom;
	private float priceScaleRange;
	
	
	private int viewWidth;//视界的宽度
	
	private int textHeight;
	
    private QuoteKlinePacket klinePacket;
	private Handler packetHandler;
	private int drawPhase;
	private ShapeDrawer shapeDrawer;
	private KLineSetDialog klineSetDialog;
    private Handler handler;
	
    private CursorShowListener cursorShowListener;
	/**
	 * 主图高度
	 */
	private int chartHeight;
	
	/**
	 * 交易量区域高度
	 */
	private int volumeHeight;
	private int padding;
	private KlineHistroyListener histroyListener;

	private HistroyTrendDialog histroyTrendDialog;
	
	/**
	 * 除权数据
	 */
	private QuoteSimpleXR quoteSimpleXR;
	
	private QuoteSimpleXRHK quoteSimpleXRHK;

	private float dataScale;
	private int f10Top;
	private int f10Width;
	private int f10Height;
	public boolean labelOnLeft = true;
    private Handler mainHandler = new Handler();

	public static enum PaintType {
		NORMAL, SHAPE
	}
	
	private PaintType paintType = PaintType.NORMAL;

	private int pressState = 0;
	
	private PointF lastTouchPoint = new PointF();
	private PointF pointSecond = new PointF();
	
	int moveCounter = 0;
	boolean useLocalData = true;
	ArrayList<StockKline.Item> klineItems = new ArrayList<>();
	@SuppressLint("HandlerLeak")
	public Handler settingHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			refresh();
		}
	};
	int barWidth = 5;
	int startIndex = -1;
	private float crosshairX = 0.0F;
	private Context context = null;
	private boolean canLoadHistory = false;
	private boolean drawLocked = false;
	private boolean isLandscape = false;
	Handler delayHandler = new Handler();
	float downX = 0.0F;
	float downY = 0.0F;
	float scrollX = 0.0F;
	Runnable longPressRunnable = new Runnable() {
		@Override
		public void run() {
			refresh();
		}
	};
	private boolean isLongPressed = false;
	
	// 绘制CCI指标
	private void drawCCI(int left, int top, int right, int bottom, Canvas g, Paint paint) {
		int crrentIndex = this.getFocusIndex();
		if(useLocalData){
			// Local mode reads the CCI period from the parameter config and sets it before
			// Kline_53CCI is built from klineItems.
			int paramters[] = { WinnerApplication.getInstance().getParamConfig().getInt("kline_index_cci1") };
			Kline_53CCI.setParams(paramters);
			Kline_53CCI cci = new Kline_53CCI(klineItems);
			paint.setColor(Color.WHITE);
			paint.setTextAlign(Align.LEFT);
			int baseTop = top + padding;
			paint.setColor(ColorUtils.getIndexTitleColor());
			g.drawText("CCI(" + paramters[DEFAULT_INDEX] + ") " + QuoteSimpleInitPacket.VALUE_FORMAT.format(cci.getValue(crrentIndex)), left, baseTop - textHeight / 2, paint);
			
			int endIndex = this.getEndIndex();
			double max = cci.getMax(startIndex, endIndex);
			
			paint.setColor(ColorUtils.getScaleTextColor());
			if (labelOnLeft) {
				paint.setTextAlign(Align.LEFT);
				g.drawText(QuoteSimpleInitPacket.SCALE_FORMAT.format(max), left, top + padding + textHeight, paint);
			} else {
				paint.setTextAlign(Align.RIGHT);
				g.drawText(QuoteSimpleInitPacket.SCALE_FORMAT.format(max), left - 2, top + padding + textHeight, paint);
			}
			
			double min = cci.getMin(startIndex, endIndex);
			if (labelOnLeft) {
				g.drawText(QuoteSimpleInitPacket.SCALE_FORMAT.format(min), left, top + bottom - 3, paint);
			} else {
				g.drawText(QuoteSimpleInitPacket.SCALE_FORMAT.format(min), left - 2, top + bottom - 3, paint);
			}
			paint.setAntiAlias(false);
			float range = (float) (max - min);
			int realTop = top + padding;
			int height = bottom - padding; // 坐标的实际高度

			float preY = 0;
			for (int i = startIndex; i < visibleCount + startIndex&&i<klineItems.size(); i++) {
				// Each bar occupies barWidth + 1 px. The line point sits at the slot centre, which
				// uses integer division: width 5 gives slots of 6 px with the point 3 px in.
				float currentX = (barWidth + 1) * (i - startIndex) + left + (barWidth + 1) / 2;
				float currentY = (float) cci.getValue(i);
				if(i!=startIndex){
					paint.setStrokeWidth(2);
					paint.setColor(ColorUtils.getLineColor(0));
					float preX = currentX - barWidth - 1.0F;
					// Values map linearly from max at realTop down to min at realTop + height. The
					// first visible bar only records its value, because a segment needs the
					// previous point.
					g.drawLine(preX, (int) ((max - preY) * height / range + realTop), currentX,
							(int) (realTop + height * (max - currentY) / range), paint);
				}
				preY = currentY;
			}
		}else{
			// Packet mode reads CCI values from the packet and moves its current index to each bar
			// before reading it.
			klinePacket.setIndex(crrentIndex);
			int paramters[] = { WinnerApplication.getInstance().getParamConfig().getInt("kline_index_cci1") };
			paint.setColor(Color.WHITE);
			paint.setTextAlign(Align.LEFT);
			int baseTop = top + padding;
			paint.setColor(ColorUtils.getLineColor(0));
			g.drawText("CCI(" + paramters[DEFAULT_INDEX] + ") " + QuoteSimpleInitPacket.VALUE_FORMAT.format(klinePacket.getCciData().getValue(crrentIndex)), left, baseTop - textHeight / 2, paint);
			int endIndex = this.getEndIndex();
			float max = klinePacket.getCciData().getMax(startIndex, endIndex);
	
			paint.setColor(Color.WHITE);
			if (labelOnLeft) {
				paint.setTextAlign(Align.LEFT);
				g.drawText(QuoteSimpleInitPacket.SCALE_FORMAT.format(max), left, top + padding + textHeight, paint);
			} else {
				paint.setTextAlign(Align.RIGHT);
				g.drawText(QuoteSimpleInitPacket.SCALE_FORMAT.format(max), left - 2, top + padding + textHeight, paint);
			}
			float min = klinePacket.getCciData().getMin(startIndex, endIndex);
			if (labelOnLeft) {
				g.drawText(QuoteSimpleInitPacket.SCALE_FORMAT.format(min), left, top + bottom - 3, paint);
			} else {
				g.drawText(QuoteSimpleInitPacket.SCALE_FORMAT.format(min), left - 2, top + bottom - 3, paint);
			}
			paint.setAntiAlias(false);
			float range = max - min;
			int realTop = top + padding;
			int height = bottom - padding; // 坐标的实际高度
	
			float preY = 0;
			for (int i = startIndex; i < visibleCount + startIndex&&i<klinePacket.getDataSize(); i++) {
				float currentX = (barWidth + 1) * (i - startIndex) + left + (barWidth + 1) / 2;
				klinePacket.setIndex(i);
				float currentY = klinePacket.getCciData().getValue(i);
				if (i != startIndex) {
					paint.setStrokeWidth(2);
					paint.setColor(ColorUtils.getLineColor(0));
					float preX = currentX - barWidth - 1.0F;
					g.drawLine(preX, (int) ((max - preY) * height / range + realTop), currentX,
							(int) (realTop + height * (max - currentY) / range), paint);
				}
				preY = currentY;
			}
		}
	}

	public void refresh(){
        // Invalidation is posted through mainHandler, created with the view, so refresh can be
        // called from handler callbacks and other threads.
        mainHandler.post(new Runnable() {
            public void run() {
				invalidate();
            }
        });
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
		case KeyEvent.KEYCODE_DPAD_RIGHT:
		case KeyEvent.KEYCODE_DPAD_DOWN:
		case KeyEvent.KEYCODE_DPAD_UP:
			moveCursor(keyCode);
			invalidate();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Arrow key releases are consumed to match onKeyDown, which handles these keys itself.
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
		case KeyEvent.KEYCODE_DPAD_RIGHT:
		case KeyEvent.KEYCODE_DPAD_DOWN:
		case KeyEvent.KEYCODE_DPAD_UP:
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	
	/**
	 * Arrow keys both zoom and move the cursor. UP and DOWN change bar width in steps of 2 and
	 * reset startIndex to its initial value -1. UP grows the width only while the next width stays
	 * below a fifteenth of viewWidth: with viewWidth 720 the limit is 48, so width 5 stops at 47.
	 * DOWN keeps it above 0: 5, 3, 1.
	 */
	final void moveCursor(int keyCode) {
		if (KeyEvent.KEYCODE_DPAD_UP == keyCode) {//放大  ++
			startIndex = -1;
			if(barWidth+2<viewWidth/15){
				barWidth += 2;
			}
		}else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
			startIndex = -1;
			if (barWidth - 2 > 0){
				barWidth -= 2;
			}
		} else if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT)) {
			if(klinePacket==null){
				return;
			}
			// selectedIndex 0 means no cursor, so LEFT first shows the cursor on the last visible
			// bar, or on the last bar if there are fewer than visibleCount.
			if(selectedIndex==0){
				if(visibleCount>klinePacket.getDataSize()){
					selectedIndex=klinePacket.getDataSize();
				}else{
					selectedIndex=visibleCount;
				}
			}else if(selectedIndex==1){
				if(startIndex>0){
					startIndex--;
				}else{
					if(canLoadHistory){
						canLoadHistory = false;
						histroyListener.histroy(klinePacket.getDataSize());
					}
				}
			}else{
				selectedIndex--;
			}
		}else if ((keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {
			if(klinePacket==null){
				return;
			}
			// With the cursor on the rightmost slot, RIGHT scrolls while data remains past the
			// window. Otherwise it moves the cursor but not past the last bar.
			if(selectedIndex==visibleCount){
				if(startIndex+visibleCount<klinePacket.getDataSize()){
					startIndex++;
				}
			}else{
				if(startIndex+selectedIndex<klinePacket.getDataSize()){
					selectedIndex++;
				}
			}
		}
		refresh();
	}
	
	/**
	 * The cursor is cleared first, so the listener always receives false from hasCursor here.
	 */
	public void notifyCursorShow() {
		if(selectedIndex!=0){
			selectedIndex=0;
		}
		if (this.cursorShowListener != null) {
			cursorShowListener.onCusorShow(this.hasCursor());
		}
		
		Message m=new Message();
		m.what=MSG_CURSOR_HIDDEN;
		if(handler != null){
			handler.sendMessage(m);
		}
	}
	
	private void updateTouchState(MotionEvent event) {
		int action = event.getActionMasked();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			isLongPressed = true;
			break;
		case MotionEvent.ACTION_UP:
			isLongPressed = false;
			break;
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// In shape-drawing mode in landscape, shapeDrawer takes every touch and no gesture, scroll
		// or cursor handling runs.
		if (paintType == PaintType.SHAPE && shapeDrawer != null && isLandscape) {
			return shapeDrawer.onTouch(event);
		}
		gestureDetector.onTouchEvent(event);
		updateTouchState(event);
		int a = event.getActionMasked();
		switch (a) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			scrollX = event.getX();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			if(event.getPointerCount() == 2) {
				F10View.isF10Ok = false;//不要让F10自动跳转了
				lastTouchX = getFingerSpacing(event);
				// Pinch mode starts only if the two fingers are more than 200 px apart. Closer
				// touches leave pressState unchanged.
				if(lastTouchX>200 ){  //当两手指的距离超过200
					setMidPoint(pointSecond, event);
					pressState = 2;
				}
				
			}
			break;
		case MotionEvent.ACTION_UP:
			downX = 0;
			downY = 0;
			F10View.isF10Ok = true;//可以自动跳转了
			delayHandler.removeCallbacks(longPressRunnable);
			if(selectedIndex!=0){
				this.refresh();
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting one of two fingers clears both the cursor and the pinch state.
			selectedIndex = 0;
			pressState = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if(event.getPointerCount()==1){//单指
				// Moving more than 30 px in either axis cancels the pending long-press redraw.
				if (Math.abs(event.getX() - downX) > 30 || Math.abs(event.getY() - downY) > 30) {
					delayHandler.removeCallbacks(longPressRunnable);
				}
				if(selectedIndex!=0){
					scrollX = event.getX();
				}
				if(selectedIndex==0){
					if(useLocalData){
						// A leftward drag moves the window toward newer bars. Narrower bars scroll
						// further per move event: 8 at width 3 or less, 6 below 6, 4 below 9, 3
						// below 12, otherwise 1. A bigger step is taken only if that many bars
						// remain past the window.
						if (event.getX() < scrollX) {
							scrollX = event.getX();
							if(klineItems == null) return true;
							if (startIndex + visibleCount < klineItems.size()) {
								if(barWidth<12&&startIndex + visibleCount +3 <klineItems.size()){
									if(barWidth<9&&startIndex + visibleCount +4 <klineItems.size()){
										if(barWidth<6&&startIndex + visibleCount +6 <klineItems.size()){
											if(barWidth<=3&&startIndex + visibleCount +8 <klineItems.size()){
												startIndex+=8;
											}else{
												startIndex+=6;
											}
										}else{
											startIndex+=4;
										}
									}else{
										startIndex+=3;
									}
								}else{
									++startIndex;
								}
							}else{
								// At the right end the window snaps so its last bar is the last
								// item, or to 0 when all items fit.
								if(klineItems.size() > visibleCount){
									startIndex = klineItems.size() -visibleCount;
								}else{
									
									startIndex = DEFAULT_INDEX;
								}
							}
						} else if (event.getX() > scrollX) {
							scrollX = event.getX();
							if (startIndex > 0) {
								if(barWidth<12&&startIndex -3 >=0){
									if(barWidth<9&&startIndex -4 >=0){
										if(barWidth<=6&&startIndex -6 >=0){
											if(barWidth<=3&&startIndex -8 >=0){
												startIndex-=8;
											}
											else{
												startIndex-=6;
											}
										}else{
											startIndex-=4;
										}
									}else{
										startIndex-=3;
									}
								}else{
									--startIndex;
								}
							}else{
								// A rightward drag at startIndex 0 requests older bars. Local data
								// passes the date and time of the first item, packet data passes
								// its size. canLoadHistory is cleared so later move events in the
								// same drag send nothing.
								if (histroyListener != null &&canLoadHistory) {
									//加载更早的K线数据
									canLoadHistory = false;
									if (useLocalData) {
										if (klineItems != null && klineItems.size() > 0) {
											StockKline.Item item = klineItems.get(0);
											histroyListener.histroy(item.getDate(), item.getTime());
										}
									} else if (klinePacket != null) {
										histroyListener.histroy(klinePacket.getDataSize());
									}
								}
							}
						}
					}else{
						if (event.getX() < scrollX) {
							scrollX = event.getX();
							if(klinePacket==null){
								return true;
							}
							if (startIndex + visibleCount < klinePacket.getDataSize()) {
								if(barWidth<12&&startIndex + visibleCount +3 <klinePacket.getDataSize()){
									if(barWidth<9&&startIndex + visibleCount +4 <klinePacket.getDataSize()){
										if(barWidth<6&&startIndex + visibleCount +6 <klinePacket.getDataSize()){
											if(barWidth<=3&&startIndex + visibleCount +8 <klinePacket.getDataSize()){
												startIndex+=8;
											}else{
												startIndex+=6;
											}
										}else{
											startIndex+=4;
										}
									}else{
										startIndex+=3;
									}
								}else{
									++startIndex;
								}
							}
						} else if (event.getX() > scrollX) {
							scrollX = event.getX();
							if (startIndex > 0) {
								if(barWidth<12&&startIndex -3 >=0){
									if(barWidth<9&&startIndex -4 >=0){
										if(barWidth<=6&&startIndex -6 >=0){
											if(barWidth<=3&&startIndex -8 >=0){
												startIndex-=8;
											}
											else{
												startIndex-=6;
											}
										}else{
											startIndex-=4;
										}
									}else{
										startIndex-=3;
									}
								}else{
									if(startIndex!=1){
										--startIndex;
									}
								}
							}
						}
					}
					this.refresh();
				}else{
					if(useLocalData){
						if(klineItems == null){
							return true;
						}
						if(!this.hasCursor()){//没有光标
							return true;
						}
						float xPos = event.getX();
						if (xPos >= barSpacing && xPos <= barSpacing + chartWidth) { //分时数据
							selectedIndex = (int)((xPos - barSpacing) * 241 / chartWidth);
						}
						// When x lies inside the chart except its last 2 px, the bar-slot formula
						// replaces the value from the line above. The result is then clamped like
						// computeTouchIndex.
						if (xPos >= barSpacing && xPos < barSpacing + chartWidth - 2) {
							//得到十字光标的准确位置
							selectedIndex = (int) ((xPos -barSpacing) / (barWidth + 1) + 1);
						}
						if (selectedIndex > visibleCount){
							selectedIndex = visibleCount;
						}
						if(selectedIndex+startIndex>klineItems.size()&&klineItems.size()>startIndex){
							selectedIndex=klineItems.size()-startIndex;
						}
					}else{
						if(klinePacket==null){
							return true;
						}
						if(!this.hasCursor()){//没有光标
							return true;
						}
						float xPos = event.getX();
						if (xPos >= barSpacing && xPos <= barSpacing + chartWidth) { //分时数据
							selectedIndex = (int)((xPos - barSpacing) * 241 / chartWidth);
						}
						if (xPos >= barSpacing && xPos < barSpacing + chartWidth - 2) {
							//得到十字光标的准确位置
							selectedIndex = (int) ((xPos -barSpacing) / (barWidth + 1) + 1);
						}
						if (selectedIndex > visibleCount){
							selectedIndex = visibleCount;
						}
						if(selectedIndex+startIndex>klinePacket.getDataSize()&&klinePacket.getDataSize()>startIndex){
							selectedIndex=klinePacket.getDataSize()-startIndex;
						}
						
					}
					this.refresh();
				}
			}else if(event.getPointerCount()==2){

				if (pressState == 1) {
					if(event.getX() - lastTouchPoint.x > Tool.dip2px(10f) || event.getY() - lastTouchPoint.y > Tool.dip2px(10f)) {
						lastTouchPoint.set(event.getX(), event.getY());
						zoomByKey(KeyEvent.KEYCODE_DPAD_UP, event);
					} else if(event.getX() - lastTouchPoint.x < -Tool.dip2px(10f) || event.getY() - lastTouchPoint.y < -Tool.dip2px(10f)) {
						lastTouchPoint.set(event.getX(), event.getY());
						zoomByKey(KeyEvent.KEYCODE_DPAD_DOWN, event);
					}
				} else if(pressState == 2) {
					// Pinch zoom compares the current finger spacing with the spacing at the
					// second finger's touch-down, since lastTouchX is not updated during the move.
					// A ratio above 1.05 zooms in on every move; below 0.95 it zooms out only when
					// moveCounter is a multiple of 10.
					final float touchCurrentX = getFingerSpacing(event);
					if(touchCurrentX > 200) {
						touchDownX = touchCurrentX /lastTouchX ;
						//下面设置放大缩小的频率
						if(touchDownX>1.05){
							zoomByKey(KeyEvent.KEYCODE_DPAD_UP, event);
						}else if(touchDownX<0.95&&moveCounter%10==0){
							zoomByKey(KeyEvent.KEYCODE_DPAD_DOWN, event);
						}
					}	
				}
			}
			break;
		}
		return true;
	}

	public void showSettingDialog() {
		// The dialog is built and sized once, then reused. A second call while it is showing does
		// nothing.
		if (klineSetDialog == null) {
			klineSetDialog = new KLineSetDialog(context);
			Window window = klineSetDialog.getWindow();
			WindowManager.LayoutParams params = window.getAttributes();
	        window.setGravity(Gravity.CENTER);  //设置K线设置框的位置
	        
	        //设置K线设置框的宽度
	        final int height = getContext().getResources().getDimensionPixelSize(R.dimen.kline_setting_dialog_width);
	        final int width = getContext().getResources().getDimensionPixelSize(R.dimen.kline_setting_dialog_height);
	        params.height = height;
	        params.width = width;
	        window.setAttributes(params);
		} else if(klineSetDialog.isShowing()){
			return ;
		}
		
		klineSetDialog.setPacketHandler(this.packetHandler);
		klineSetDialog.setSettingHandler(this.settingHandler);
		klineSetDialog.show();
	}
	
	/** 是否处于热点区域 */
    protected boolean isInHotArea(float x, float y) {
        // True inside the F10 column, inside the F10 row band, or within 50 px either side of
        // crosshairX.
        return (x > dataScale && x < (dataScale + f10Width)) ||
            (y > f10Top && y < (f10Top + f10Height)) ||
            (x >= (crosshairX - 50) && x <= (crosshairX + 50));
    }
	
	/**
	 * The cursor index is 1-based within the window. With barSpacing 40, barWidth 5 and x 70, (70
	 * - 40) / 6 + 1 = 6. It is clamped to visibleCount and to the bars left after startIndex.
	 */
	private int computeTouchIndex(float xPos) {
        int index = (int) ((xPos - barSpacing) / (barWidth + 1) + 1);
        if (index > visibleCount) {
            index = visibleCount;
        }
        if(useLocalData){
        	if (startIndex + index > klineItems.size()
        			&& klineItems.size() > startIndex) {
        		index = klineItems.size() - startIndex;
        	}
        }else{
        	if (startIndex + index > klinePacket.getDataSize()
        			&& klinePacket.getDataSize() > startIndex) {
        		index = klinePacket.getDataSize() - startIndex;
        	}
        }
        return index;
    }
	
	/** 是否处于K线主图 */
    private boolean isInMainChart(float x, float y) {
        return (x > barSpacing && x < (barSpacing + chartWidth) &&
                y > chartTop && y < (chartTop + chartHeight));
    }
    
    private boolean isInVolumeChart(float x, float y) {
        return (x > priceScaleBottom && x < (priceScaleBottom + viewWidth) &&
                y > priceScaleRange && y < (priceScaleRange + volumeHeight));
    }
    
    public void setZhiBiaoType(int drawPhase) {
        if (drawPhase < 0){
            drawPhase = 0 - drawPhase;
        }
        // Negative types are mirrored and the result wraps into 0..13: -17 becomes 17, then 3.
        this.drawPhase = drawPhase % 14;
    }
    
    /**
     * 更改显示类型
     * @param type
     * 与setZhiBiaoType不同，此处会刷新界面
     */
    public void setZhiBiaoTypeX(int type) {
    	this.setHasShowAmount(false); //不需要显示成交量
        // Unlike setZhiBiaoType, the type is stored as given, without wrapping.
        this.drawPhase = type;
        refresh(); //刷新界面
    }

	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		// Only purely horizontal or purely vertical trackball motion is handled; diagonal motion
		// goes to the default handling. Upward motion (y < 0) zooms in, like DPAD_UP.
		if (y == 0) {
			if (x > 0) {
				moveCursor(KeyEvent.KEYCODE_DPAD_RIGHT);
			} else if (x < 0) {
				moveCursor(KeyEvent.KEYCODE_DPAD_LEFT);
			}
			
			invalidate();
			return true;
		} else if (x == 0) {
			if (y < 0) {
				moveCursor(KeyEvent.KEYCODE_DPAD_UP);
			} else if (y > 0) {
				moveCursor(KeyEvent.KEYCODE_DPAD_DOWN);
			} else {
				return true;
				
			}
			
			return true;
		}
		return super.onTrackballEvent(event);
	}
	
	/**
	 * selectedIndex 0 is the no-cursor state; any other value is a 1-based position in the visible
	 * window.
	 */
	public boolean hasCursor() {
		return selectedIndex != 0;
	}
	
	public void showHistroyTrend(int index) {
		if (histroyTrendDialog == null) {
			histroyTrendDialog = new HistroyTrendDialog(context);
		} else if (histroyTrendDialog.isShowing()) {
			return;
		}
		histroyTrendDialog.setHandler(packetHandler);
		histroyTrendDialog.setStock(stock);
		// The window is anchored so it ends one past the last bar, never starting below 0. With
		// 100 bars and visibleCount 60 startIndex is 41, so index 80 gives selectedIndex 40.
		startIndex = klinePacket.getDataSize() - visibleCount + 1;
		if (startIndex < 0) {
			startIndex = 0;
		}
		selectedIndex = index - startIndex + 1;
		stock.setPrevClosePrice(klinePacket.getPrevClosePrice());
		stock.setNewPrice(klinePacket.getClosePrice(selectedIndex));
		histroyTrendDialog.show();
	}
	
	/**
	 * 手机按钮的事件监听
	 */
	public void onTrendWheel(short direction,int num) {
		if(!useLocalData){
			if(num == -1){
				moveCursor(KeyEvent.KEYCODE_DPAD_LEFT);
			}else if(num == 1){
				moveCursor(KeyEvent.KEYCODE_DPAD_RIGHT);
			}
			// startIndex + selectedIndex - 1 turns the 1-based cursor into an absolute bar index.
			klinePacket.setIndex(startIndex + selectedIndex - 1);
			long time = klinePacket.getDate();
			// Dates above 100000000 are converted with time / 10000 + 19900000: 123450000 becomes
			// 12345 + 19900000 = 19912345.
			if(time > 100000000){
				time = (time/10000 + 19900000);
			}
			QuoteHisTrendPacket packet = new QuoteHisTrendPacket();
			
			// No request is sent when the dialog already shows this date.
			if(histroyTrendDialog.getTrendTime() == time){
				return;
			}
			histroyTrendDialog.setTrendTime(time);
			packet.setDate((int)time);
			packet.setCodeInfo(stock.getCodeInfo());
			
			MacsNetManager.sendPacket(packet, packetHandler);
		}
	}
	
	public void setHistroyTrendData(QuoteHisTrendPacket packet) {
		histroyTrendDialog.updateTrend(packet);
	}
	
	public void setDrawLock(boolean lock) {
		drawLocked = lock;
	}

	public void setXRData(QuoteSimpleXR packet) {
		quoteSimpleXR = packet;
	}
	
	public boolean hasXRData() {
		return quoteSimpleXR != null;
	}
	
	public void setXRHKData(QuoteSimpleXRHK packet){
		quoteSimpleXRHK = packet;
	}
	
	public boolean hasXRHKData(){
		return quoteSimpleXRHK != null;
	}
}
