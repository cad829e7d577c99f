/*
 * Builds the rows of a trade-detail list, one row per trade, and renders them as
 * ColligateMingxiItem views. A bulk load (setTickData from a tick packet, or setDealDetails from a
 * deal-details result) replaces items, chooses the reference price from runtime config and calls
 * setStock to load session times and time zone. It then reverses the rows so the newest is first.
 * Live updates (updateFromRealTime, addRealtime) insert new rows at index 0. buyPrice, sellPrice
 * and prevPrice carry state between calls and drive row colors; under the "future" app type, rows
 * also get an open/close label derived from the change in open interest.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.initdata.SecuTypeTime;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteStockTickPacket;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateMingxiItem;
import com.wellebex.winner.application.hsactivity.quote.tick.MingxiItem;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.search.DealDetails53;
import com.wellebex.winner.search.H5DataCenter;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.search.StockTickItem53;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MingxiAdapter extends BaseAdapter {

	private Context context;

	/**
	 * Last buy or trade price seen; 0 means none yet, which the side-color logic treats separately
	 * from a real price.
	 */
	private float buyPrice = 0;

	private float sellPrice = 0;

	/**
	 * Copy of the trading sessions as minute-of-day open/close pairs, filled by setStock;
	 * toTradingMinute returns 0 while this is null.
	 */
	private List<SecuTypeTime> sessionTimes = null;

	/**
	 * Divisor that turns raw volume into lots; it starts at 1 and is only replaced while it is 0.
	 */
	private int volumeUnit = 1;

	/**
	 * Rows with the newest at index 0; null until a bulk load creates it, and getCount reports 0
	 * until then.
	 */
	protected List<MingxiItem> items = null;

	/**
	 * Position of the current record while a tick packet is walked; after a live update it is the
	 * size of positionList.
	 */
	private int dataCount = 0;

	/**
	 * Open interest of each tick record in packet order, filled only under the "future" app type;
	 * live updates drop the head and append, keeping its size.
	 */
	private List<Long> positionList = new ArrayList<Long>();

	private Stock stock;

	private boolean dstEnabled = true;
	private boolean hasTimeOffset = true;
	private int dstOffset = 0;
	/**
	 * Local offset in minutes parsed by setStock from an hhmm code, e.g. 530 becomes 330.
	 */
	private int timeZoneMinutes = 1;

	public MingxiAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position > items.size()) {
			return null;
		}
		// convertView is cast without a check, so only views this adapter created may be passed
		// back in.
		ColligateMingxiItem view;
		if (convertView != null) {
			view = (ColligateMingxiItem) convertView;
		} else {
			view = new ColligateMingxiItem(context);
		}
		String time = items.get(position).getTime() + "";
		String typeName = items.get(position).getTypeName();
		String amount = items.get(position).getAmount();
		// For special stock types a zero time or amount shows as "--", and the type label does too
		// when both are blank.
		if (Tool.isSpecialStockType(stock.getStockTypeCode())) {
			if ("0".equals(time)) {
				time = "--";
			}
			if ("0".equals(amount)) {
				amount = "--";
			}
			if ("--".equals(amount) && "--".equals(time)) {
				typeName = "--";
			}
		}
		view.setData(items.get(position).getPrice(), items.get(position).getPriceColor(), amount, time,
				items.get(position).getAmountColor(), typeName, items.get(position).getTypeColor());

		return view;
	}

	/**
	 * Serial number of the last realtime packet handled; a packet repeating it only refreshes the
	 * stock price.
	 */
	private long lastPacketSeq;
	/**
	 * Reference price for the second row color: previous close or previous settlement, chosen by
	 * the bulk loads.
	 */
	private double prevPrice;

	public void updateFromRealTime(QuoteRealTimePacket quoteData) {
		if (quoteData == null) {
			return;
		}
		if (stock == null) {
			return;
		}
		if (quoteData.getNewPrice() <= 0) {
			return;
		}
		if (!quoteData.locateCode(stock.getCodeInfo())) {
			return;
		}
		// The stock price is refreshed before the duplicate check, so a repeated packet still
		// updates it.
		stock.setNewPrice(quoteData.getNewPrice());
		stock.setAnyPersent(null);
		if (lastPacketSeq == quoteData.getSerialNo()) {
			// 重复数据不处理
			return;
		}
		if (volumeUnit == 0) {
			volumeUnit = quoteData.getHandUnit();
		}
		// Only a packet of at least one lot makes a row; e.g. a volume of 50 with a unit of 100
		// gives 0 and adds nothing.
		if (quoteData.getCurrentVolume() / volumeUnit > 0) {
			int index = quoteData.getSerialNo();
			int time = quoteData.getCurrentMinutes();
			time = toTradingMinute(time);
			String volume = Tool.formatVolume(
					String.valueOf((int) (quoteData.getCurrentVolume() / volumeUnit)), 0);

			// Side color: at or above the last sell price (or with no buy price) takes one fixed
			// color, at or below the buy price takes the other, and between them it is rise or
			// fall against the previous close; with no sell price it keeps the default.
			int priceColor = -14700251;
			if (sellPrice != 0) {
				if (buyPrice == 0 || quoteData.getNewPrice() >= sellPrice) {
					priceColor = -583913;
				} else if (quoteData.getNewPrice() <= buyPrice) {
					priceColor = -14700251;
				} else {
					priceColor = ColorUtils.colorForChangeValueAlt(
							(double) quoteData.getNewPrice(), (double) quoteData.getPrevClosePrice());
				}
			} else {
				priceColor = -14700251;
			}
			// isBuy is true for any color except the two fixed values compared here.
			boolean isBuy = false;
			if (priceColor != -14700251 && priceColor != -16601499) {
				isBuy = true;
			} else {
				isBuy = false;
			}
			int color = ColorUtils.colorForChangeValueAlt(quoteData.getNewPrice(),
					prevPrice);

			// The last (oldest) row is dropped before a new row goes to the front.
			if (items.size() > 0)
				items.remove(items.size() - 1);

			if (WinnerApplication.getInstance().getAppConfig().getAppType().equals("future")) {

				long chiCang = quoteData.getOpenInterest();

				// After the shift, the entry at dataCount - 2 is the previous open interest; e.g.
				// [100, 120] with a new 130 becomes [120, 130], giving a change of 130 - 120 = 10.
				if (positionList != null && positionList.size() > 0) {
					positionList.remove(0);
					positionList.add(chiCang);
					dataCount = positionList.size();
				}
				if (quoteData.getCurrentVolume() > 0) {
					buyPrice = quoteData.getNewPrice();
					sellPrice = quoteData.getSellPrice();
				}
				int pC;
				// buyPrice was just set to the trade price, so this compares the trade against the
				// sell price.
				if (buyPrice - sellPrice >= 0) {
					pC = -583913;
				} else {
					pC = -14700251;
				}
				if (dataCount > 1) {
					HsLog.info("ChengjiaomingxiView", "data.getVolume= "
							+ quoteData.getCurrentVolume() + ",data.getChiCang" + chiCang
							+ " ,list.get(indexs) indexs= "
							+ positionList.get(dataCount - 2) + " ,indexs="
							+ dataCount + ",isbuy ==" + isBuy);

					String typeName = describeDealTypeByFlag(
							quoteData.getCurrentVolume(),
							chiCang
									- ((Long) positionList.get(dataCount - 2))
											.longValue(), isBuy);

					HsLog.debug("mx--00-", typeName);

					items.add(
							0,
							new MingxiItem(time, index, quoteData.getNewPriceStr(), volume,
									pC, color, typeName, chiCang
											- ((Long) positionList
													.get(dataCount - 2))
													.longValue()));
				}
			} else {

				items.add(0, new MingxiItem(time, index, quoteData.getNewPriceStr(), volume,
						priceColor, color));
			}
		}

		// Prices are stored after the row is built, so the next packet is colored against this
		// one.
		if (quoteData.getCurrentVolume() > 0) {
			buyPrice = quoteData.getNewPrice();
			sellPrice = quoteData.getSellPrice();
		}
		lastPacketSeq = quoteData.getSerialNo();
	}

	/**
	 * One Realtime snapshot per time value; a snapshot with the same time as the last one replaces
	 * it.
	 */
	private ArrayList<Realtime> realtimeList = new ArrayList();

	/**
	 * Makes a tick from the last two snapshots: volume is the difference in total volume (e.g.
	 * 1000 then 1300 gives 300), position change is the difference in open interest, and direction
	 * is 1 only when buy volume grew.
	 */
	public synchronized void addRealtime(Realtime rt) {
		if (rt == null) {
			return;
		}
		if (stock == null) {
			return;
		}
		if (rt.getNewPrice() <= 0) {
			return;
		}

		stock.setNewPrice((float) rt.getNewPrice());
		stock.setAnyPersent(null);
		// The first snapshot has nothing to compare against, so it is only stored.
		if (realtimeList.size() == 0) {
			realtimeList.add(rt);
			return;
		}
		Realtime rt53 = realtimeList.get(realtimeList.size() - 1);
		if (rt.getTime() == rt53.getTime()) {
			realtimeList.remove(realtimeList.size() - 1);
			realtimeList.add(rt);
		} else {
			realtimeList.add(rt);
		}

		StockTickItem53 item = new StockTickItem53();
		int j = realtimeList.size();
		if (j >= 2) {
			Realtime rtl = realtimeList.get(j - 2);
			Realtime rtr = realtimeList.get(j - 1);

			String index = rtr.getTime() + "";
			item.setTime(Integer.parseInt(index));
			item.setPositionChange((int) (rtr.getPosition() - rtl.getPosition()));
			item.setPrice(rtr.getNewPrice());
			item.setVolume(rtr.getTotalVolume() - rtl.getTotalVolume());

			if (rtr.getBuyVolume() > rtl.getBuyVolume())
				item.setDirection(1);
			else
				item.setDirection(0);
		}
		// For non-special types a row needs at least one lot and a positive price; special types
		// always add a row.
		if (!Tool.isSpecialStockType(stock.getStockTypeCode())
				&& !(item.getVolume() / volumeUnit > 0 && item.getPrice() > 0))
			return;
		String volume = String.valueOf((int) (item.getVolume() / volumeUnit));

		int color = sideColor(item.getDirection());
		int color2 = ColorUtils
				.colorForChangeValueAlt((float) item.getPrice(), prevPrice);
		int priceDot = H5DataCenter.getInstance().getPriceDecimals(
				stock.getmCodeInfoNew().getStockTypeCode());
		String price = Tool.formatPrice(item.getPrice(), priceDot);
		items.size();
		if (WinnerApplication.getInstance().getAppConfig().getAppType().equals("future")) {
			String typeName = describeDealType(item.getVolume(), item.getPositionChange(), item.getDirection());
			if (typeName != "") {

				items.add(
						0,
						new MingxiItem(item.getTime(), 0, price, volume, color,
								color2, typeName, item.getPositionChange()));

			}
		} else {
			items.add(0,
					new MingxiItem(item.getTime(), 0, price, volume, color, color2));
		}
	}

	/**
	 * Maps a 1-based count of trading minutes to a minute of day by walking the sessions. E.g.
	 * with sessions 570–690 and 780–900, 150 gives an offset of 149; 570 + 149 is past 690, so 120
	 * is subtracted to leave 29, and the result is 780 + 29 = 809 (13:29). A count past every
	 * session leaves 0.
	 */
	public int toTradingMinute(int minute) {
		int offset = minute - 1;
		int time = 0;
		// Market 4096 before its first trading minute is shown as 9:25
		if (-1 == offset && 4096 == stock.getCodeInfo().getMarket()) {
			time = 565;
			return time;
		}

		int num = 0;
		if (sessionTimes == null) {
			return 0;
		}

		int openTime;
		for (int i = 0; i < sessionTimes.size(); i++) {
			SecuTypeTime ttime = sessionTimes.get(i);
			num = ttime.getCloseTime() - ttime.getOpenTime();
			if (ttime.getOpenTime() + offset <= ttime.getCloseTime()) {
				openTime = ttime.getOpenTime();
				time = openTime + offset;
				break;
			} else {
				offset -= num;
			}
		}

		return toDisplayMinute(time);
	}

	/**
	 * Without a time zone from setStock, or with DST disabled, the minute is only wrapped into
	 * 0–1439.
	 */
	private int toDisplayMinute(int minute) {
		if (!dstEnabled || !hasTimeOffset) {
			return normalizeMinute(minute);
		}
		return applyDstOffset(minute);
	}

	private int normalizeMinute(int minute) {
		int normalized = minute;
		if (normalized < 0) {
			normalized += 24 * 60;
		}
		// E.g. -30 becomes 1410.
		return normalized % (24 * 60);
	}

	/**
	 * Shifts by 480 minus the local offset, with DST adding whole hours. E.g. a zone code of -500
	 * gives -300, a shift of 780, and 570 becomes 1350; a code of 800 with no DST leaves the
	 * minute unchanged.
	 */
	private int applyDstOffset(int minute) {
		int localOffset = timeZoneMinutes + dstOffset * 60;
		int baseOffset = 8 * 60 - localOffset;
		int adjusted = baseOffset + minute;
		if (adjusted < 0) {
			adjusted += 24 * 60;
		}
		return adjusted % (24 * 60);
	}

	public void setStock(Stock stock) {
		this.stock = stock;
		if (stock == null) {
			return;
		}
		if (this.stock.getCodeInfo() == null) {
			return;
		}

		// The sessions are copied into new SecuTypeTime objects, so later edits to sessionTimes
		// leave the shared init data untouched; with no data, 9:30–11:30 and 13:00–15:00 are used.
		List<SecuTypeTime> times = QuoteSimpleInitPacket.getInstance().getTradeTimes(
				this.stock.getCodeType());
		if (times == null || times.size() == 0) {
			// 如果NULL的话使用默认时间
			times = new ArrayList<SecuTypeTime>();
			times.add(new SecuTypeTime((short) 570, (short) 690));
			times.add(new SecuTypeTime((short) 780, (short) 900));
		}
		sessionTimes = new ArrayList<SecuTypeTime>();
		for (int i = 0; i < times.size(); i++) {
			SecuTypeTime time = (SecuTypeTime) times.get(i);
			sessionTimes.add(new SecuTypeTime(time.getOpenTime(), time
					.getCloseTime()));
		}

		int gmtCode = QuoteSimpleInitPacket.getInstance().getTimeZone(this.stock.getCodeInfo());
		// -1 means no zone is known, so toDisplayMinute only wraps minutes.
		if (-1 != gmtCode) {
			hasTimeOffset = true;
			int hours = gmtCode / 100;
			int minutes = gmtCode % 100;
			timeZoneMinutes = hours * 60 + minutes;

			dstOffset = QuoteSimpleInitPacket.getInstance().getDaylightSaving(this.stock.getCodeInfo());
		} else {
			hasTimeOffset = false;
		}
	}

	/**
	 * Rebuilds items from a tick packet: clears the rows, picks prevPrice, calls setStock, then
	 * walks the records to build rows oldest first before reversing them.
	 */
	public void setTickData(QuoteStockTickPacket data, Stock codInfo) {
		this.stock = codInfo;
		CodeInfo codeInfo = codInfo.getCodeInfo();
		HsLog.debug("ChengjiaomingxiView", "setTickData invoke");
		if (data == null || codeInfo == null) {
			HsLog.debug("ChengjiaomingxiView", "setTickData invoke null");
			return;
		}
		if (!data.setAnsCodeInfo(codeInfo)) {
			return;
		}
		if (items != null) {
			items.removeAll(items);
		} else {
			items = new ArrayList<MingxiItem>();
		}
		String prePrice = WinnerApplication.getInstance().getRuntimeConfig()
				.getConfig("funck_price_compare");
		if ("昨收".equals(prePrice) || Tool.isSpecialStockType(this.stock.getStockTypeCode())) {
			prevPrice = this.stock.getPrevClosePrice();
		} else if ("昨结".equals(prePrice)) {
			prevPrice = this.stock.getPrevSettlementPrice();
		}
		HsLog.print("----pre---" + this.stock.getPrevClosePrice() + "---"
				+ this.stock.getPrevSettlementPriceStr());
		setStock(this.stock);

		boolean preColored = false;
		HsLog.debug("ChengjiaomingxiView", "dataSize=" + data.getDataSize());
		// Packets with fewer than 15 records color their first record by price against sell price;
		// preColored is reset after each record, so later records use the buy/sell comparison.
		if (data.getDataSize() >= 15) {
			preColored = false;
		} else {
			if (data.getDataSize() < 15) {
				// 历史数据没有丧失历史主动类型的，都按原先的规则，用买卖计算买卖盘，只有每次推送实时分笔，才能使用新数据类型
				data.setPreviousIndex();
			}
			preColored = true;
		}

		if (volumeUnit == 0) {
			volumeUnit = QuoteTool.getHandUnit(codeInfo);
		}
		// setPreviousIndex is called before each hasNext/next pass; the first pass (future type
		// only) gathers open interest for every record so the second can subtract the previous
		// record's value.
		data.setPreviousIndex();
		positionList = new ArrayList<Long>();
		if (WinnerApplication.getInstance().getAppConfig().getAppType().equals("future")) {

			while (data.hasNext()) {
				data.next();
				positionList.add(data.getChiCang());

			}
		}
		data.setPreviousIndex();
		dataCount = 0;
		while (data.hasNext()) {
			data.next();
			if (data.getVolume() / volumeUnit > 0) {
				int time = 0;
				time = toTradingMinute(data.getMinutes());
				String volume = String.valueOf((int) (data.getVolume() / volumeUnit));

				byte type = data.getDirection();
				volume = Tool.formatVolume(volume, 0);

				int color = -14700251;
				if (preColored) {
					// 使用历史数据
					color = pickColor(data.getPrice(), data.getSellPrice());
				} else {
					if (sellPrice != 0) {
						if (buyPrice == 0 || data.getPrice() >= sellPrice) {
							color = -583913;
						} else if (data.getPrice() <= buyPrice) {
							color = -14700251;
						} else {
							color = pickColor(data.getPrice(), data.getSellPrice());
						}
					} else {
						color = -14700251;
					}
				}
				boolean isBuy = false;
				if (color != -14700251 && color != -16601499) {
					isBuy = true;
				} else {
					isBuy = false;
				}
				int color2 = ColorUtils.colorForChangeValueAlt(data.getPrice(),
						prevPrice);
				String priec = QuoteSimpleInitPacket.getDecimalFormat(codeInfo).format(
						data.getPrice());

				if (WinnerApplication.getInstance().getAppConfig().getAppType().equals("future")) {
					data.getChiCang();

					// The first record has no predecessor, so under the future type it gets no
					// row. E.g. open interest of 500 then 480 gives -20; with a volume of 20 the
					// sum is 0, giving the first label.
					if (dataCount > 0) {
						HsLog.debug("ChengjiaomingxiView", "data.getVolume= "
								+ data.getVolume() + ",data.getChiCang"
								+ data.getChiCang() + " ,list.get(indexs) indexs= "
								+ positionList.get(dataCount) + " ,indexs="
								+ dataCount + ",isbuy ==" + isBuy);

						String typeName = describeDealTypeByFlag(
								data.getVolume(),
								data.getChiCang()
										- ((Long) positionList.get(dataCount - 1))
												.longValue(), isBuy);

						if (typeName != "" || data.getDataSize() < 15) {
							items.add(new MingxiItem(
									time,
									type,
									priec,
									volume,
									color,
									color2,
									typeName,
									data.getChiCang()
											- ((Long) positionList
													.get(dataCount - 1))
													.longValue()));
						}

					}
				} else {
					items.add(new MingxiItem(time, type, priec, volume, color,
							color2));
				}
			}
			// 只有有币才取,否则取0
			if (data.getVolume() > 0) {
				buyPrice = data.getBuyPrice();
				sellPrice = data.getSellPrice();
			}
			dataCount++;
			preColored = false;
		}
		// Rows were appended oldest first; reversing puts the newest at index 0, matching the live
		// inserts.
		Collections.reverse(items);
		HsLog.debug("ChengjiaomingxiView", "mingXiList=" + items.size());

	}

	/**
	 * Rebuilds items from a deal-details result the same way; with no data it clears the list and
	 * notifies the view, otherwise the caller must notify.
	 */
	public void setDealDetails(DealDetails53 data, Stock codInfo) {

		this.stock = codInfo;

		if (items != null) {
			items.clear();
		} else {
			items = new ArrayList<MingxiItem>();
		}

		if (data == null || data.getItems() == null) {
			notifyDataSetChanged();
			return;
		}

		if (items != null) {
			items.removeAll(items);
		} else {
			items = new ArrayList<MingxiItem>();
		}
		String prePrice = WinnerApplication.getInstance().getRuntimeConfig()
				.getConfig("funck_price_compare");
		if ("昨收".equals(prePrice) || Tool.isSpecialStockType(this.stock.getStockTypeCode())) {
			prevPrice = this.stock.getPrevClosePrice();
		} else if ("昨结".equals(prePrice)) {
			prevPrice = this.stock.getPrevSettlementPrice();
		}

		setStock(this.stock);

		for (int i = 0; i < data.getItems().size(); i++) {
			StockTickItem53 item = (StockTickItem53) data.getItems().get(i);

			if (item.getVolume() / volumeUnit > 0 && item.getPrice() > 0) {
				toTradingMinute(item.getTime());
				String volume = String.valueOf((int) (item.getVolume() / volumeUnit));

				int color = sideColor(item.getDirection());
				int color2 = ColorUtils.colorForChangeValueAlt((float) item.getPrice(),
						prevPrice);
				int priceDot = H5DataCenter.getInstance().getPriceDecimals(
						stock.getmCodeInfoNew().getStockTypeCode());
				String price = Tool.formatPrice(item.getPrice(), priceDot);

				if (WinnerApplication.getInstance().getAppConfig().getAppType().equals("future")) {
					String typeName = describeDealType(item.getVolume(), item.getPositionChange(),
							item.getDirection());
					if (typeName != "") {
						items.add(new MingxiItem(item.getTime(), 0, price, volume, color,
								color2, typeName, item.getPositionChange()));
					}

				} else {
					items.add(new MingxiItem(item.getTime(), 0, price, volume, color,
							color2));
				}
			}
			// buyPrice follows every item, including items that made no row.
			buyPrice = (float) item.getPrice();
		}
		Collections.reverse(items);
	}

	private int pickColor(float price, float sellPrice) {
		// A price equal to the sell price counts as a rise.
		return price < sellPrice ? ColorUtils.getFallColor() : ColorUtils.getRiseColor();
	}

	/**
	 * 0 gives the fall color and 1 gives the rise color. Anything else returns the color of
	 * R.color.white.
	 */
	private int sideColor(int mScxz) {
		return mScxz == 0 ? ColorUtils.getFallColor() : mScxz == 1 ? ColorUtils.getRiseColor()
				: context.getResources().getColor(R.color.white);
	}

	/**
	 * Labels a trade from volume (change) and open-interest change (pos), checked in this order:
	 * the sum is 0 gives 双平; volume equals pos gives 双开; pos of 0 gives 换手; a negative pos picks a
	 * closing label by direction; anything else picks an opening label. E.g. volume 10 with pos 4
	 * and direction 1 gives 多开.
	 */
	private String describeDealType(long change, long pos, int mScxz) {

		String str = "";
		if (change + pos == 0) {
			str = "双平";
		} else if (change == pos) {
			str = "双开";
		} else if (pos == 0) {
			str = "换手";
		} else if (pos < 0) {
			str = (mScxz == 1) ? "空平" : "多平";
		} else {
			str = (mScxz == 0) ? "空开" : "多开";
		}
		return str;
	}

	/**
	 * Same rules as describeDealType, with isBuy true taking the labels that direction 1 takes
	 * there.
	 */
	private String describeDealTypeByFlag(long change, long pos, boolean isBuy) {

		String str = "";
		if (change + pos == 0) {
			str = "双平";
		} else if (change == pos) {
			str = "双开";
		} else if (pos == 0) {
			str = "换手";
		} else if (pos < 0) {
			str = (isBuy) ? "空平" : "多平";
		} else {
			str = (isBuy) ? "多开" : "空开";
		}
		return str;
	}
}
