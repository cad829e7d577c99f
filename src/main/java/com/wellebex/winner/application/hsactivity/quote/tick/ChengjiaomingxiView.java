/*
 * Turns quote tick packets into rows of time, price, lot count and colors, keeps them in items,
 * and paints them as a trade-detail list on a View. Two loaders, setLimitTickData and
 * setCurrDayTickData, rebuild items from a full packet on the UI thread, and setAutoData appends
 * single pushed ticks. Both paths track the last buy and sell quotes to color each trade. When
 * app_type is future, both also compare open interest between consecutive ticks to label the
 * trade. chartType picks the layout: 1 is a headed list; 2 is a paged grid with time heading rows,
 * whose page offsets are stacked in pageOffsets and reported through OnPageMovedListener on
 * vertical swipes. setType and a stock must be set before data arrives, since columnCount divides
 * layout sizes and prevClosePrice is read from the stock.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.initdata.SecuTypeTime;
import com.wellebex.armo.sdk.common.busi.quote.QuoteCurrDayTickQueryPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteLimitTickPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.autopush.AutoPushListener;
import com.wellebex.winner.autopush.AutoPushUtil;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Acts as an AutoPushListener only while its window is visible (see onWindowVisibilityChanged);
 * getCodeInfos reports the current stock's code.
 */
public class ChengjiaomingxiView extends View implements AutoPushListener {
	private static final int defaultSpan = 16;
	/**
	 * Packets with fewer ticks than this color their first tick against its own sell price, and in
	 * futures mode they keep rows even without a position label.
	 */
	private static final int minDataSize = 15;

	/**
	 * Set by appendPage when a page of data loads and cleared after one swipe triggers pageUp or
	 * pageDown, so each load allows a single page move.
	 */
	boolean canPageMove;
	/**
	 * True when the last appendPage had more rows than fit on screen; pageDown requires it.
	 */
	boolean hasOverflow;

	private Bitmap horizontalLineSource;
	private Bitmap horizontalLineBitmap;
	private Bitmap verticalLineSource;
	private Bitmap verticalLineBitmap;

	private static final int textPadding = 5;
	/**
	 * Cells per row, set by setType and used as a divisor for cell width and rows per column, so
	 * it must be nonzero before drawing or paging.
	 */
	private int columnCount;
	/**
	 * Divides the cell width minus 10 px to give numberWidth, the base width of one text span.
	 */
	private int columnRatio;
	private Context context = null;
	Stock stock = null;
	/**
	 * Number of cells on one screen; recomputed from view height in trimItems and appendPage, and
	 * reduced by one on the first headed frame in onDraw.
	 */
	private int counts = 50;
	private float textSize = 14;
	private int fontHeight = 0;
	private float numberWidth = 0;
	/**
	 * Row height in pixels; every row position, grid line and screen capacity is derived from it.
	 */
	private int itemHeight = 0;
	/**
	 * Timestamp of the last pushed packet handled, so a repeated push with the same timestamp adds
	 * no row.
	 */
	long lastTimestamp;
	/**
	 * Layout mode from setType: 1 is the headed list (type 3 also maps here), 2 is the paged grid.
	 */
	byte chartType;
	/**
	 * Previous close taken from the stock, which each row's price-change color is compared
	 * against.
	 */
	double prevClosePrice;
	/**
	 * Buy and sell quotes from the most recent tick with volume; they persist across loads and
	 * pushes and decide the color of the next trade.
	 */
	float buyPrice = 0, sellPrice = 0;
	/**
	 * Trading sessions in minutes of day used by toMinuteOfDay; null until loadSessionTimes runs
	 * with a stock that has code info.
	 */
	private List<SecuTypeTime> sessionTimes = null;
	/**
	 * Rows to draw; onDraw reads them from the last element backward.
	 */
	List<MingxiItem> items = null;
	private OnPageMovedListener pageMovedListener;

	/**
	 * Rows skipped from the end when drawing; appendPage resets it to zero.
	 */
	private int scrollOffset;

	private GestureDetector gestureDetector;
	/**
	 * Shares per lot, used to turn volumes into lot counts; zero means not yet known and is filled
	 * from QuoteTool or from the push packet.
	 */
	int hand = 0;
	/** 持仓 数据 */
	List<Long> positionList = new ArrayList<Long>();
	/**
	 * Index of the current tick in positionList; a full load counts every tick, including ones
	 * that give no row, so it stays aligned with the open-interest pass.
	 */
	int positionIndex = 0;
	
	public ChengjiaomingxiView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public ChengjiaomingxiView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	/**
	 * Lets onDraw take one cell off counts for the header row only once.
	 */
	boolean firstFrame = true;
	/**
	 * 每次向上翻页时都要记录上一页的offset
	 */
	List<Short> pageOffsets = new ArrayList<Short>();

	private void initView() {
		firstFrame = true;
		setClickable(true);
		setFocusable(true);
		setFocusableInTouchMode(false);

		// Vertical scrolls become page requests. Each time the finger gets more than 50 px below
		// or above the point marked in onDown or at the last trigger, the mark moves and pageUp or
		// pageDown may run.
		gestureDetector = new GestureDetector(new GestureDetector.OnGestureListener() {
			private float lastY;

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				return false;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2,
					float distanceX, float distanceY) {
				float eventY = e2.getY();
				if (eventY - lastY > 50) {
					lastY = eventY;

					// With only one offset stacked the first page is showing, so the swipe is
					// ignored without using up canPageMove.
					if (pageOffsets.size() != 1) {
						if (!canPageMove) {
							return false;
						}
						pageUp();
						canPageMove = false;
					}
				} else if (eventY - lastY < -50) {
					lastY = eventY;

					// Paging forward needs both an unused move and rows beyond the current screen.
					if (canPageMove && hasOverflow) {
						pageDown();
						canPageMove = false;
					}
				}
				return false;
			}

			@Override
			public void onShowPress(MotionEvent e) {
			}

			@Override
			public boolean onDown(MotionEvent e) {
				// Marks the start point that onScroll measures the 50 px threshold from.
				lastY = e.getY();
				return false;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2,
					float velocityX, float velocityY) {
				return false;
			}

			@Override
			public void onLongPress(MotionEvent e) {
			}
		});

		items = new ArrayList<MingxiItem>();

		// textSize is kept in sp and converted back to pixels when painting; the row height adds
		// 30 px of spacing to the font height.
		textSize = Tool.pxToSp(Tool.getDimension(R.dimen.font_smaller));
		fontHeight = context.getResources().getDimensionPixelSize(
				R.dimen.mingxi_text_size);
		itemHeight = fontHeight + 30;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Swipe paging applies only to the grid layout; other types get plain View touch handling.
		if (chartType == 2) {
			gestureDetector.onTouchEvent(event);
		}
		return super.onTouchEvent(event);
	}

	protected void pageDown() {
		// Hands the listener the last stacked offset, which appendPage set to the number of data
		// rows on the current page, headings excluded.
		if(pageMovedListener!=null&&pageOffsets.size()>0){
			pageMovedListener.down(pageOffsets.get(pageOffsets.size() - 1));
		}
	}

	/**
	 * 设置分笔统计的数据
	 */
	public void setLimitTickData(final QuoteLimitTickPacket packet,
			final CodeInfo info, final boolean append) {
		// Posted to the UI thread so rebuilding items does not interleave with onDraw.
		this.post(new Runnable() {
			public void run() {
				HsLog.debug("ChengjiaomingxiView", "setTickData invoke");
				if (packet == null || info == null) {
					HsLog.debug("ChengjiaomingxiView", "setTickData invoke null");
					return;
				}
				// A packet that does not accept the code info is dropped and the current rows
				// stay.
				if (!packet.setAnsCodeInfo(info)) {
					return;
				}
				items.clear();
				// Requires stock to be set already; the same stock is passed to loadSessionTimes
				// to refresh sessions before tick minutes are converted.
				prevClosePrice = stock.getPrevClosePrice();
				loadSessionTimes(stock);
				HsLog.debug("ChengjiaomingxiView", "dataSize=" + packet.getDataSize());
				// 数据不足时第一笔按成交价与卖价着色
				boolean firstTick = false;
				// With fewer than minDataSize ticks, the first tick is colored by getPriceColor
				// against its own sell price instead of against the running quotes.
				if (packet.getDataSize() < minDataSize) {
					packet.setPreviousIndex();
					firstTick = true;
				}
				if (hand == 0) {
					hand = QuoteTool.getStockHand(info);
				}
				// Every pass over the packet starts with setPreviousIndex; the open-interest pass
				// and the row pass must see the same ticks so positionIndex lines up with
				// positionList.
				packet.setPreviousIndex();
				// 持仓 数据
				positionList = new ArrayList<Long>();
				// Futures mode collects each tick's open interest first, so a tick can be compared
				// with the one before it.
				if (WinnerApplication.getInstance().getParamConfig().getString("app_type").equals("future")) {
					while (packet.hasNext()) {
						packet.next();
						positionList.add(packet.getChiCang());
					}
				}
				packet.setPreviousIndex();
				positionIndex = 0;
				// positionIndex advances for every tick, even those that yield no row.
				for (; packet.hasNext(); positionIndex += 1) {
					packet.next();
					// Ticks under one lot or with no price give no row, but they can still update
					// the quotes below.
					if (packet.getVolume()/hand > 0 && packet.getPrice()>0) {
						int timestamp = toMinuteOfDay(packet.getMinutes());
						String amount = String
								.valueOf((int) (packet.getVolume()/hand));
						byte tradeFlag = packet.getTradeFlag();
						int tradeColor;

						boolean isBuy = false;
						String amountString = Tool.formatAmount(
								amount, 0);
						if (!firstTick) {
							// Example: previous quotes buy 10.00 and sell 10.02. A trade at 10.02
							// gets the buy-side color and isBuy; one at 10.00 gets the sell-side
							// color; one at 10.01 falls to getPriceColor against this tick's sell
							// price. With no sell quote yet the sell-side color is used, and a
							// zero buy quote makes any trade buy-side.
							if (sellPrice != 0) {
								if (buyPrice == 0
										|| packet.getPrice() >= sellPrice) {
									tradeColor = -583913;
									isBuy = true;
								} else if (packet.getPrice() <= buyPrice) {
									tradeColor = -14700251;
								} else {
									tradeColor = getPriceColor(
											packet.getPrice(),
											packet.getSellPrice());
								}
							} else {
								tradeColor = -14700251;
							}
						} else {
							tradeColor = getPriceColor(
									packet.getPrice(),
									packet.getSellPrice());
						}

						// A second color, from comparing the trade price with prevClosePrice, is
						// stored with the row next to tradeColor.
						int color = ColorUtils.colorForChangeZeroWhite(
								packet.getPrice(), prevClosePrice);
						String price = QuoteSimpleInitPacket.getDecimalFormat(
								info).format(
								packet.getPrice());
						if (WinnerApplication.getInstance().getParamConfig().getString("app_type").equals("future")) {
							long chichang = packet.getChiCang();
							// 第一笔里没有持仓
							if (positionIndex > 0) {
								HsLog.debug("ChengjiaomingxiView", "data.getVolume= " + packet.getVolume() + ",data.getChiCang" + packet.getChiCang() + " ,list.get(indexs) indexs= " +  positionList.get(positionIndex) + " ,indexs=" + positionIndex + ",isbuy ==" + isBuy);
								// Position change is this tick's open interest minus the previous
								// tick's, e.g. 1200 after 1195 gives 5; the first tick has no
								// predecessor and never becomes a row in futures mode.
								String note = getPositionLabel(packet.getVolume(), packet.getChiCang() - positionList.get(positionIndex - 1), isBuy);
								if (Tool.isNotEmpty(note) || packet.getDataSize() < minDataSize) {
									items.add(new MingxiItem(timestamp,tradeFlag, price,amountString, tradeColor, color,note, packet.getChiCang() - positionList.get(positionIndex - 1)));
								}
							}
						} else {
							items.add(new MingxiItem(timestamp,tradeFlag, price, amountString, tradeColor, color));
						}
					}
					// Quotes roll forward from any tick with volume, even under one lot, so the
					// next trade is judged against them.
					if (packet.getVolume() > 0) {
						buyPrice = packet.getBuyPrice();
						sellPrice = packet.getSellPrice();
					}
					// Only the first tick of the loop can use the firstTick coloring.
					firstTick = false;
				}
				// An appended load becomes a new page with its offset stacked; otherwise only the
				// newest screenful is kept.
				if (append) {
					appendPage(items.size());
				} else {
					trimItems();
				}
				HsLog.debug("ChengjiaomingxiView", "mingXiList="+items.size());
				invalidate();
			}

		});
	}

	public void setOnPageMovedListener(OnPageMovedListener pageMovedListener) {
		this.pageMovedListener = pageMovedListener;
	}

	/**
	 * Passes the listener the offset of the page before the current one and drops the top two
	 * stack entries; if the reload goes through appendPage, that page's offset is pushed again and
	 * ends up on top.
	 */
	protected void pageUp() {
		if(pageMovedListener!=null&&pageOffsets.size()>1){
			pageMovedListener.up(pageOffsets.get(pageOffsets.size() - 2));
			pageOffsets.remove(pageOffsets.size() - 1);
			pageOffsets.remove(pageOffsets.size() - 1);
		}
	}

	/**
	 * trimItems or appendPage overwrite this on the next load, deriving counts from the view
	 * height.
	 */
	public void setCounts(int counts) {
		HsLog.info("tet--", "count--" + counts);
		this.counts = counts;
	}

    public int getCounts(){
    	return counts;
    }
	
	public int getItemHeight(){
		return itemHeight;
	}

	public void setTextSize(int size) {
		this.textSize = size;
	}

	/**
	 * 主推的数据
	 */
	public void setAutoData(final QuoteRtdAutoPacket packet) {
		// Pushes for another code, or arriving before a stock is set, are ignored; the rest runs
		// on the UI thread.
		if (packet == null) {
			return;
		}
		if (stock == null) {
			return;
		}
		if (!packet.matchesCodeInfo(stock.getCodeInfo()))
			return;
		this.post(new Runnable() {
			@Override
			public void run() {
				postInvalidate();
				// The stock's price is refreshed for every matching push, but grid mode (chartType
				// 2) stops after that and adds no row.
				stock.setNewPrice(packet.getNewPrice());
				stock.setAnyPersent(null);
				if (chartType == 2) {
					return;
				}
				// A push with the same timestamp as the last handled one adds nothing.
				if (lastTimestamp == packet.getTimestamp()) {
					return;
				}
				// hand falls back to the packet's lot size when it is not yet known.
				if (hand == 0) {
					hand = packet.getHand();
				}
				if (packet.getCurrentVolume()/hand > 0) {

					int timestamp = toMinuteOfDay(packet.getCurrentMinutes());
					String amount = String
							.valueOf((int) (packet.getCurrentVolume()/hand));
					int tradeFlag = packet.getTradeFlag();

					int tradeColor;
					boolean isBuy = true;

					// Same buy/sell coloring as the full loaders, using this packet's last sell
					// price in the middle case; here isBuy is false outside the buy-side branch.
					if (sellPrice != 0) {
						if (buyPrice == 0 || packet.getNewPrice() >= sellPrice) {
							tradeColor = -583913;
							isBuy = true;
						} else if (packet.getNewPrice() <= buyPrice) {
							tradeColor = -14700251;
							isBuy = false;
						} else {
							tradeColor = getPriceColor(
									packet.getNewPrice(), packet.getLastSellPrice());
							isBuy = false;
						}
					} else {
						tradeColor = -14700251;
						isBuy = false;
					}


					int color = ColorUtils.colorForChangeZeroWhite(
							packet.getNewPrice(), prevClosePrice);
					
					if (WinnerApplication.getInstance().getParamConfig().getString("app_type").equals("future")) {
						long chichang = packet.getChiCang();
						// Only a non-empty list, filled by a futures load, is rolled: the oldest
						// entry drops and the pushed value is appended, so the entry at
						// positionIndex - 2 is the previous tick's.
						if(positionList != null && positionList.size() > 0) {
							positionList.remove(0);
							positionList.add(chichang);
							positionIndex = positionList.size();
						}
						
						if(positionIndex>1){
							HsLog.debug("ChengjiaomingxiView", "data.getVolume= " + packet.getCurrentVolume() + ",data.getChiCang" + chichang + " ,list.get(indexs) indexs= " +  positionList.get(positionIndex-2) + " ,indexs=" + positionIndex+ ",isbuy ==" + isBuy);
							// Example: previous 1195 and pushed 1200 with volume 8 give change 5,
							// which is an open label chosen by isBuy.
							String note = getPositionLabel(packet.getCurrentVolume(), chichang - positionList.get(positionIndex - 2), isBuy);
							HsLog.debug("mx--00-", note+"");
							items.add(new MingxiItem(timestamp,tradeFlag, packet.getNewPriceStr(), amount, tradeColor,color,note, chichang - positionList.get(positionIndex - 2)));
						}
					} else {
						items.add(new MingxiItem(timestamp,tradeFlag, packet.getNewPriceStr(), amount, tradeColor, color));
					}
				}
				// Unlike the full loaders, the buy quote here is taken from the new price.
				if (packet.getCurrentVolume() > 0) {
					buyPrice =packet.getNewPrice();
					sellPrice = packet.getSellPrice();
				}
				// Recorded even when no row was added, so the same push is not handled twice;
				// trimItems then keeps one screenful.
				lastTimestamp = packet.getTimestamp();
				trimItems();

			}
		});
	}

	/**
	 * 设置分笔统计的数据
	 */
	public void setCurrDayTickData(final QuoteCurrDayTickQueryPacket packet,
			final CodeInfo info, final boolean append) {
		// Same steps as setLimitTickData, applied to a current-day tick packet.
		this.post(new Runnable() {
			public void run() {
				HsLog.debug("ChengjiaomingxiView", "setTickData invoke");
				if (packet == null || info == null) {
					HsLog.debug("ChengjiaomingxiView", "setTickData invoke null");
					return;
				}
				if (!packet.setAnsCodeInfo(info)) {
					return;
				}
				items.clear();
				prevClosePrice = stock.getPrevClosePrice();
				loadSessionTimes(stock);
				HsLog.debug("ChengjiaomingxiView", "dataSize=" + packet.getDataSize());
				// 数据不足时第一笔按成交价与卖价着色
				boolean firstTick = false;
				// A short packet colors its first tick against that tick's own sell price.
				if (packet.getDataSize() < minDataSize) {
					packet.setPreviousIndex();
					firstTick = true;
				}
				if (hand == 0) {
					hand = QuoteTool.getStockHand(info);
				}
				packet.setPreviousIndex();
				// 持仓 数据
				positionList = new ArrayList<Long>();
				// Futures mode gathers one open-interest entry per tick before building rows.
				if (WinnerApplication.getInstance().getParamConfig().getString("app_type").equals("future")) {
					while (packet.hasNext()) {
						packet.next();
						positionList.add(packet.getChiCang());
					}
				}
				packet.setPreviousIndex();
				positionIndex = 0;
				// positionIndex counts every tick, keeping it aligned with positionList.
				for (; packet.hasNext(); positionIndex += 1) {
					packet.next();
					if (packet.getVolume()/hand > 0 && packet.getPrice()>0) {
						int timestamp = toMinuteOfDay(packet.getMinutes());
						String amount = String
								.valueOf((int) (packet.getVolume()/hand));
						byte tradeFlag = packet.getTradeFlag();
						int tradeColor;

						boolean isBuy = false;
						String amountString = Tool.formatAmount(
								amount, 0);
						if (!firstTick) {
							// Trade side comes from the quotes of the previous tick with volume,
							// as in setLimitTickData.
							if (sellPrice != 0) {
								if (buyPrice == 0
										|| packet.getPrice() >= sellPrice) {
									tradeColor = -583913;
									isBuy = true;
								} else if (packet.getPrice() <= buyPrice) {
									tradeColor = -14700251;
								} else {
									tradeColor = getPriceColor(
											packet.getPrice(),
											packet.getSellPrice());
								}
							} else {
								tradeColor = -14700251;
							}
						} else {
							tradeColor = getPriceColor(
									packet.getPrice(),
									packet.getSellPrice());
						}

						int color = ColorUtils.colorForChangeZeroWhite(
								packet.getPrice(), prevClosePrice);
						String price = QuoteSimpleInitPacket.getDecimalFormat(
								info).format(
								packet.getPrice());
						if (WinnerApplication.getInstance().getParamConfig().getString("app_type").equals("future")) {
							long chichang = packet.getChiCang();
							// 第一笔里没有持仓
							if (positionIndex > 0) {
								HsLog.debug("ChengjiaomingxiView", "data.getVolume= " + packet.getVolume() + ",data.getChiCang" + packet.getChiCang() + " ,list.get(indexs) indexs= " +  positionList.get(positionIndex) + " ,indexs=" + positionIndex + ",isbuy ==" + isBuy);
								// Change is measured against the previous tick's open interest;
								// index 0 yields no futures row.
								String note = getPositionLabel(packet.getVolume(), packet.getChiCang() - positionList.get(positionIndex - 1), isBuy);
								if (Tool.isNotEmpty(note) || packet.getDataSize() < minDataSize) {
									items.add(new MingxiItem(timestamp,tradeFlag, price,amountString, tradeColor, color,note, packet.getChiCang() - positionList.get(positionIndex - 1)));
								}
							}
						} else {
							items.add(new MingxiItem(timestamp,tradeFlag, price, amountString, tradeColor, color));
						}
					}
					// Quotes roll forward from every tick with volume.
					if (packet.getVolume() > 0) {
						buyPrice = packet.getBuyPrice();
						sellPrice = packet.getSellPrice();
					}
					firstTick = false;
				}
				if (append) {
					appendPage(items.size());
				} else {
					trimItems();
				}
				HsLog.debug("ChengjiaomingxiView", "mingXiList="+items.size());
				invalidate();
			}

		});
	}

	/**
	 * 类型2时插入时间标题行, 并记录本页的offset
	 */
	final void appendPage(int end) {
		// Drawing starts again from the last row of the new page.
		scrollOffset = 0;
		// Capacity in cells is the rows that fit the padded height times columnCount; e.g. 600 px
		// with 60 px rows and 3 columns gives 30.
		this.counts = (this.getHeight() - this.getPaddingTop() - this
				.getPaddingBottom()) / itemHeight * columnCount;
		List<MingxiItem> newItems = new ArrayList<MingxiItem>();

		int extra = 0;
		
		// The grid inserts a selected heading copy of a row before each row whose time differs
		// from the row before it. Example: times A, A, B become heading A, A, A, heading B, B.
		// extra counts the headings placed within the first counts positions.
		if (chartType == 2) {
			String prevtextString = null;
			for (int i = 0, iend = 0; i < items.size(); i++, iend++) {
				MingxiItem item = items.get(i);
				MingxiItem lastItem = items.get(i);
				if (!items.get(i).getTime().equals(prevtextString)) {
					MingxiItem time = new MingxiItem(item);
					time.setSelected(true);
					if (iend < this.counts) {
						extra++;
					}
					newItems.add(iend, time);
					iend += 1;
					newItems.add(iend, lastItem);
				} else {
					newItems.add(iend, lastItem);
				}
				prevtextString = item.getTime();
			}
			items = newItems;
		}

		// The stacked offset is the number of data rows on this page. Example with counts 30: more
		// than 30 items with 5 headings in the first 30 push 25 and allow pageDown, while 10 rows
		// plus 2 headings (12 items) push 10 and disallow it.
		if (items.size() > this.counts) {
			pageOffsets.add((short) (this.counts - extra));
			hasOverflow = true;
		} else {
			pageOffsets.add((short) (items.size() - extra));
			hasOverflow = false;
		}
		// Re-arms one swipe now that a page has loaded.
		canPageMove = true;
	}

	/**
	 * 只保留一屏能显示的最新数据
	 */
	final void trimItems() {
		// Drops rows from the front until at most one screen remains; e.g. 45 rows with capacity
		// 30 lose the first 15, and nothing is removed when the rows already fit.
		this.counts = (this.getHeight() - this.getPaddingTop() - this
				.getPaddingBottom()) / itemHeight * columnCount;

		int limit = items.size() - this.counts;
		for (int i = 0; i < limit; i++) {
			items.remove(0);
		}
	}

	/**
	 * 加载交易时段, 没有时使用默认时段
	 */
	public void loadSessionTimes(final Stock stock) {
		// The stock is stored even when null; sessions are rebuilt only when it has code info,
		// otherwise the previous sessionTimes stay.
		this.stock = stock;
		if (this.stock == null) {
			return;
		}
		if (this.stock.getCodeInfo() == null) {
			return;
		}
		List<SecuTypeTime> activeSectionTimes = QuoteSimpleInitPacket.getInstance()
				.getSecuTypeTimes(this.stock.getCodeType());
		// Without configured sessions for the code type, 9:30 to 11:30 and 13:00 to 15:00 are
		// used, i.e. minutes 570 to 690 and 780 to 900.
		if (activeSectionTimes == null || activeSectionTimes.size() == 0) {
			activeSectionTimes = new ArrayList<SecuTypeTime>();
			activeSectionTimes.add(new SecuTypeTime((short) (9 * 60 + 30),
					(short) (11 * 60 + 30)));
			activeSectionTimes.add(new SecuTypeTime((short) (13 * 60),
					(short) (15 * 60)));
		}
		// Each session is copied into new objects in a new list, so sessionTimes does not share
		// entries with QuoteSimpleInitPacket.
		sessionTimes = new ArrayList<SecuTypeTime>();
		for (int i = 0; i < activeSectionTimes.size(); i++) {
			SecuTypeTime time = activeSectionTimes.get(i);
			SecuTypeTime sectionTime = new SecuTypeTime(time.getOpenTime(),
					time.getCloseTime());
			sessionTimes.add(sectionTime);
		}
	}

	// 将交易分钟序号换算为当日的分钟数
	public int toMinuteOfDay(int timestamp) {
		// The argument is a 1-based index of trading minutes across the sessions, so subtracting
		// one gives the offset from the first open; for markets 4096 and 12288, index 0 maps to
		// 9:25 (565).
		timestamp -= 1;
		if(-1 == timestamp && (4096 == stock.getCodeInfo().getMarket() || 12288 == stock.getCodeInfo().getMarket())){
			return 9 * 60 + 25;
		}
		if (null == sessionTimes)
			return 0;
		int minuteOfDay = 0;
		// Walks the sessions, subtracting each full session's length until the offset lands inside
		// one. With the default sessions, index 1 gives 570 (9:30), index 120 gives 689, and index
		// 121 passes the 120-minute morning session and gives 780 (13:00). An index past every
		// session leaves 0.
		for (int i = 0; i < sessionTimes.size(); i++) {
			SecuTypeTime stime = sessionTimes.get(i);
			int smin = stime.getCloseTime() - stime.getOpenTime();
			if (stime.getOpenTime() + timestamp < stime.getCloseTime()) {
				minuteOfDay = stime.getOpenTime() + timestamp;
				break;
			}
			timestamp -= smin;
		}
		// Negative results wrap forward a day and results of 1440 or more wrap back, e.g. 1460
		// becomes 20.
		minuteOfDay = minuteOfDay < 0 ? minuteOfDay + 24 * 60 : minuteOfDay;
		return minuteOfDay % (24 * 60);
	}

	/**
	 * Refreshes the push subscription for the new stock; stock must not be null, since its code
	 * info is read first.
	 */
	public void setStock(Stock stock) {
		this.stock = stock;
		CodeInfo codeInfo = this.stock.getCodeInfo();

		AutoPushUtil.updateListener(this);
		if (codeInfo == null) {
			return;
		}
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		// Push updates are only received while the window is visible.
		if (visibility == View.VISIBLE) {
			AutoPushUtil.registerListener(this);
		} else {
			AutoPushUtil.unregisterListener(this);
		}
	}

	/**
	 * Paints grid lines, an optional header, then up to counts minus one cells taken from the end
	 * of items, filling each column top to bottom before moving right.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (items == null || items.size() == 0) {
			return;
		}
		int dataAreaWidth = this.getWidth();
		int dataAreaHeight = this.getHeight();

		int newwidth = dataAreaWidth - getPaddingLeft() - getPaddingRight();
		int newheight = dataAreaHeight - getPaddingTop() - getPaddingBottom();

		dataAreaWidth = 0 + getPaddingLeft();
		dataAreaHeight = 0 + getPaddingTop();
		int itemWidth = newwidth / columnCount;
		// loadDimensions replaces fontHeight with the fenshidata size on each frame; the
		// numberWidth it reads is replaced a few lines below.
		loadDimensions();
		Paint paint = new Paint();
		paint.setAntiAlias(true);

		paint.setTextSize(Tool.spToPx(this.textSize));
		paint.setColor(0xffd6d6d9);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(0f);
		paint.setAntiAlias(false);
		// horizontal
		for (int i = 1; i < counts / columnCount; i++) {
			canvas.drawLine(dataAreaWidth, itemHeight * i + dataAreaHeight,
					dataAreaWidth + newwidth, itemHeight * i + dataAreaHeight,
					paint);
		}
		paint.setPathEffect(null);

		// vertical
		for (int i = 1; i < columnCount; i++) {
			canvas.drawLine(dataAreaWidth + i * itemWidth, dataAreaHeight,
					dataAreaWidth + i * itemWidth, dataAreaHeight + newheight,
					paint);
		}
		int textY = 0;
		// The headed list spends its first row on column titles, shifting the data rows down by
		// itemHeight.
		if (chartType == 1) {
			canvas.drawLine(dataAreaWidth, dataAreaHeight + 1, dataAreaWidth
					+ newwidth, dataAreaHeight + 1, paint);
			paint.setAntiAlias(true);
			paint.setColor(0xff676769);

			textY = dataAreaHeight + itemHeight - (itemHeight - fontHeight)
					/ 2;
			canvas.drawText("时间", dataAreaWidth
					+ textPadding, textY, paint);
			canvas.drawText("价格", dataAreaWidth + itemWidth
					/ 5, textY, paint);
			canvas.drawText("现手", dataAreaWidth + 2 * itemWidth
					/ 5, textY, paint);
			canvas.drawText("增仓", dataAreaWidth + 3 * itemWidth
					/ 5, textY, paint);
			canvas.drawText("开平", itemWidth
					- paint.measureText("开平") - 5, textY, paint);
			dataAreaHeight += itemHeight;
			// counts loses one cell for the header once per view, until a later trimItems or
			// appendPage recomputes it.
			if (firstFrame) {
				counts -= 1;
				firstFrame = false;
			}
		}
		paint.setAntiAlias(true);

		textY = dataAreaHeight + itemHeight - (itemHeight - fontHeight) / 2;
		int maxLine = counts / columnCount;
		// Example: a 300 px cell with columnRatio 5 gives (300 - 10) / 5 = 58 px per span.
		numberWidth = (itemWidth - 10) * 1.0f / columnRatio;
		int offset = 0;
		int lineCount = maxLine;

		// Cell i shows items[size - scrollOffset - i], so i = 1 is the last element; when i
		// reaches lineCount the next column begins, e.g. with maxLine 10 the second column starts
		// at i = 10.
		for (int i = 1; i < counts; i++) {

			if (i >= lineCount) {
				lineCount += maxLine;
				dataAreaWidth += itemWidth;
				offset = 0;
			}
			paint.setTextAlign(Align.LEFT);

			if (scrollOffset + i > items.size()) {
				break;
			}
			MingxiItem item = items.get(items.size()
					- (scrollOffset + i));

			DecimalFormat df = new DecimalFormat("0.00");
			if (chartType == 1) {
				paint.setColor(0xff000000);
				paint.setTextAlign(Align.LEFT);
				// Each text span is at least numberWidth wide, or its measured width plus 3 px
				// when wider.
				float recommendSpanWidth = paint.measureText(item.getTime());
				if (recommendSpanWidth > numberWidth) {
					recommendSpanWidth += 3;
				} else {
					recommendSpanWidth = numberWidth;
				}
				canvas.drawText(item.getTime(), dataAreaWidth + 0,
						textY + offset, paint);

				int diff = (int) recommendSpanWidth + 0;
				paint.setColor(item.getSellNo());
				paint.setTextAlign(Align.LEFT);
				recommendSpanWidth = paint.measureText(item.getPrice());
				if (recommendSpanWidth > numberWidth) {
					recommendSpanWidth += 3;
				} else {
					recommendSpanWidth = numberWidth;
				}
				canvas.drawText(item.getPrice(), dataAreaWidth + diff,
						textY + offset, paint);

				// Futures rows put the amount right after the measured price span; other rows
				// reserve two spans for the price and right-align the amount at their end.
				if (WinnerApplication.getInstance().getParamConfig().getString("app_type").equals("future")) {
					diff = diff + (int) recommendSpanWidth;
				} else {
					diff = diff + (int) numberWidth * 2;
				}
				String amount = item.getAmount();
				// Shorter amounts get more leading tabs, four for one character down to one for
				// four characters, pushing them right.
				if (amount.length() == 4)
					amount = "\t" + amount;
				else if (amount.length() == 3)
					amount = "\t\t" + amount;
				else if (amount.length() == 2)
					amount = "\t\t\t" + amount;
				else if (amount.length() == 1)
					amount = "\t\t\t\t" + amount;

				// When the price overflowed its span by c, the amount is cut to fit numberWidth
				// minus c and an ellipsis is added. Example: an amount 60 px wide over 6
				// characters averages 10 px per character; with a 15 px ellipsis, (60 - 15) / 10
				// keeps 4 characters.
				if (recommendSpanWidth > numberWidth) {
					float c = recommendSpanWidth - numberWidth;
					recommendSpanWidth = paint.measureText(amount);
					if (recommendSpanWidth > (numberWidth - c)) {
						float step = recommendSpanWidth / amount.length();
						recommendSpanWidth = recommendSpanWidth
								- paint.measureText("...");
						amount = amount.substring(0, (int) (recommendSpanWidth / step))
								+ "...";
					}
				}
				paint.setColor(item.getBuyNo());
				paint.setTextAlign(Align.LEFT);
				if (WinnerApplication.getInstance().getParamConfig().getString("app_type").equals("future")) {
					canvas.drawText(amount, dataAreaWidth + diff, textY + offset,
							paint);
					diff = diff + (int) recommendSpanWidth;
					// A value above 10000 is shown in ten-thousands with two decimals plus the
					// suffix, e.g. 25000 becomes 2.50.
					float amounttemp = item.getTimestamp();
					String amountStr = "";
					if (amounttemp > 10000) {
						amountStr = df.format(amounttemp / 10000) + "万";
					} else {
						amountStr = Integer.toString((int) amounttemp);
					}
					recommendSpanWidth = paint.measureText(amountStr);
					paint.setTextAlign(Align.LEFT);
					if (recommendSpanWidth > numberWidth) {
						recommendSpanWidth += 3;
					} else {
						recommendSpanWidth = numberWidth;
					}
					canvas.drawText(amountStr, dataAreaWidth + diff, textY + offset,
							paint);
					diff = diff + (int) recommendSpanWidth * 2;
					paint.setColor(0xffffffff);
					// 期货最后一列显示开平
					amount = item.getNote();
					recommendSpanWidth = paint.measureText(amount);
					paint.setColor(0xff000000);
					if (recommendSpanWidth > numberWidth) {
						recommendSpanWidth += 3;
					} else {
						recommendSpanWidth = numberWidth;
					}
				}
				// For futures, the final right-aligned text is the note in black after the
				// position-change column; for other rows it is the amount in its own color.
				paint.setTextAlign(Align.RIGHT);
				canvas.drawText(amount, dataAreaWidth + diff, textY + offset,
						paint);

				offset += itemHeight;
			} else if (chartType == 2) {
				// Heading rows fill the cell with a background and center the time; data rows show
				// the price on the left and the amount right-aligned two spans in.
				if (item.isSelected()) {
					paint.setColor(0xfff3f3f4);
					paint.setTextAlign(Align.LEFT);
					
					canvas.drawRect(dataAreaWidth, dataAreaHeight + offset,
							dataAreaWidth + itemWidth, dataAreaHeight + offset + itemHeight,
							paint);
					paint.setColor(0xff000000);
					paint.setTextAlign(Align.CENTER);
					canvas.drawText(item.getTime(),
							dataAreaWidth + itemWidth / 2, dataAreaHeight
									+ offset + itemHeight - (itemHeight - fontHeight) / 2,
							paint);
					offset += itemHeight;
				} else {
					paint.setColor(item.getSellNo());
					paint.setTextAlign(Align.LEFT);
					canvas.drawText(item.getPrice(), dataAreaWidth + 0,
							dataAreaHeight + offset + itemHeight
									- (itemHeight - fontHeight) / 2, paint);

					int diff = (int) numberWidth * 2 + 0;
					paint.setColor(item.getBuyNo());
					paint.setTextAlign(Align.RIGHT);
					canvas.drawText(item.getAmount(), dataAreaWidth + diff,
							dataAreaHeight + offset + itemHeight
									- (itemHeight - fontHeight) / 2, paint);
					offset += itemHeight;
				}
			}
		}
		canvas.save();
	}

	/**
	 * Decodes the line drawable and stretches it to the content width at its own height, after
	 * recycling the earlier source bitmap.
	 */
	private Bitmap getLineHorizontalBitmap() {
		if (horizontalLineSource != null)
			horizontalLineSource.recycle();
		horizontalLineSource = BitmapFactory.decodeResource(getResources(),
				R.drawable.hangqing_line);
		horizontalLineBitmap = Bitmap.createScaledBitmap(horizontalLineSource,
				this.getWidth() - getPaddingLeft() - getPaddingRight(),
				horizontalLineSource.getHeight(), true);
		return horizontalLineBitmap;
	}

	/**
	 * Stretches the vertical line drawable to the height of one column of rows, recycling both
	 * earlier bitmaps first.
	 */
	private Bitmap getLineVerticalBitmap() {
		if (verticalLineBitmap != null)
			verticalLineBitmap.recycle();
		if (verticalLineSource != null)
			verticalLineSource.recycle();
		verticalLineSource = BitmapFactory.decodeResource(getResources(),
				R.drawable.hangqing_line1);
		verticalLineBitmap = Bitmap.createScaledBitmap(verticalLineSource,
				verticalLineSource.getWidth(),
				itemHeight * (counts / columnCount), true);
		return verticalLineBitmap;
	}

	/**
	 * Reads the text metrics from the fenshidata dimensions; onDraw calls it on every frame.
	 */
	private void loadDimensions() {
		numberWidth = context.getResources().getDimensionPixelSize(
				R.dimen.fenshidata_numwidth);
		fontHeight = context.getResources().getDimensionPixelSize(
				R.dimen.fenshidata_fontheight);
	}

	/**
	 * Types 1 and 3 both end as chartType 1. Type 3 always uses one column; type 1 uses one column
	 * in futures mode and two otherwise. Any other value changes only chartType and leaves
	 * columnCount as it was.
	 */
	public void setType(byte type) {
		this.chartType = type;
		if (type == 1) {
			if (WinnerApplication.getInstance().getParamConfig().getString("app_type").equals("future")) {
				columnCount = 1;
				columnRatio = 5;
			} else {
				columnCount = 2;
				columnRatio = 3;
			}
		} else if (type == 2) {
			columnCount = 3;
			columnRatio = 2;
		} else if (type == 3) {
			this.chartType = 1;
			columnCount = 1;
			columnRatio = 3;
		}
	}

	/**
	 * Empties the rows but keeps the page offsets, unlike clearAll.
	 */
	public void clearItems() {
		if (items != null) {
			items.clear();
			invalidate();
		}
	}

	/**
	 * Also empties pageOffsets, so the next appendPage starts a fresh page stack.
	 */
	public void clearAll() {
		if (items != null) {
			items.clear();
			pageOffsets.clear();
			invalidate();
		}
	}

	/**
	 * Offsets passed are data-row counts from pageOffsets: up receives the previous page's count
	 * and down receives the current page's.
	 */
	public interface OnPageMovedListener {
		public void up(short offset);

		public void down(short offset);
	}

	@Override
	public void receiveAuto(Realtime realtime) {
		HsLog.debug("主推", "--chengjiaomingxiview----");
		if (stock == null) {
			return;
		}
		realtime.getStockInfo().getmCodeInfoNew().equals(stock.getCodeInfo());
	}

	/**
	 * Lists the current stock's code for the push listener, or returns null when no stock is set.
	 */
	@Override
	public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
		if (stock == null) {
			return null;
		}
		CopyOnWriteArrayList<StockInfoNew> stocks = new CopyOnWriteArrayList<StockInfoNew>();
		stocks.add(stock.getmCodeInfoNew());
		return stocks;
	}

	public void setHand(int hand) {
		this.hand = hand;
	}
	
	/**
	 * Returns the sellNo constant when the trade is below the sell price and buyNo otherwise, e.g.
	 * 10.01 against 10.02 gives sellNo.
	 */
	final int getPriceColor(float price, float sellPrice) {
		final int buyNo = -583913;
		final int sellNo = -14700251;
		if(price < sellPrice) {
			return sellNo;
		} else {
			return buyNo;
		}
	}

	/**
	 * 根据传进来的原始数据和持仓数据的差值进行判断是开仓, 还是换手, 还是平仓 isBuy 主动买盘 true, 卖盘就是false
	 * 
	 * @param volume
	 *            原始数据
	 * @param positionChange
	 *            持仓变化量
	 * @param isBuy
	 *            主动买盘
	 */
	private String getPositionLabel(long volume, long positionChange,
			boolean isBuy) {

		// 双平仓
		if (volume + positionChange == 0) {
			// The checks run in order and the first match wins; volume 10 with change -10 lands
			// here.
			return "双平仓";
		}
		// 双开仓
		if (volume == positionChange) {
			// Reached when the change equals the volume, e.g. volume 10 with change 10.
			return "双开仓";
		}
		// 换手
		if (positionChange == 0) {
			// Nonzero volume with unchanged open interest.
			return "换手";
		}
		// 平仓
		if (positionChange < 0) {
			// A fall in open interest picks one of the two close labels by isBuy, e.g. change -4.
			return isBuy ? "空平仓" : "多平仓";
		}
		// 开仓
		else {
			// A rise picks one of the two open labels by isBuy, e.g. volume 10 with change 4.
			return isBuy ? "多开仓" : "空开仓";
		}

	}

}
