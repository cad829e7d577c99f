package com.wellebex.winner.application.hsactivity.quote.kline;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateComponent;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.search.StockKline;
import com.wellebex.winner.tools.Tool;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 描述： k线图
 */
public class KlineView extends View implements ColligateComponent, IBSUpdateView
{
	public static final int INVALID_VALUE = 9999;
	public static final int INVALID_VALUE_CODE = 9997;
	public static final int SENTINEL_D = 9996;
	public static final int ERROR_VALUE = 9995;
	public static final String PREV_SETTLEMENT_PRICE_KEY = "prevSettlementPrice";//昨结算价
	public static final int DEFAULT_INDEX = 0;
	public static final int DEFAULT_ONE = 1;
	public static final int LINE_COUNT = 3;
	public static final String MAX_PRICE_KEY = "maxPrice";
	public static final String RANGE_KEY = "range";
	public static final String MONEY_KEY = "money";
	public static final int LINE_WIDTH = Tool.dipToPx(1.2f);
	/**
	 * Static, so every KlineView shares one merge factor. It is used as a divisor and as a group
	 * size.
	 */
	public static int DEFAULT_SCALE = 1; //合并时每根K线包含的原始K线条数
	//K线的类型
	public static int klineType = 6;

	//K线显示数目
	private int visibleCount;
	/**
	 * Cumulative total volume at the previous tick. It is 0 before the first tick.
	 */
	private long lastTime = 0;

	//K线数据
	ArrayList<StockKline.Item> klineItems = new ArrayList<StockKline.Item>();
    /**
     * Holds raw bars at their base period. klineItems holds what is shown, merged when
     * DEFAULT_SCALE is above 1.
     */
    ArrayList<StockKline.Item> klineItemsCopy = new ArrayList<StockKline.Item>();

	// 记录各种数据的集合
	private HashMap<Integer, ArrayList<Double>> dataMap = new HashMap<Integer, ArrayList<Double>>();

    /**
     * Starts at -1 and is raised by one each time a bar is appended.
     */
    int startIndex = -1; //新增K线时加一

    private Object dataLock = new Object();
	private boolean isLongPressed = false;

	/**
	 * With index -1 this returns the newest value of the series. Otherwise the index must be
	 * inside both series 0 and the requested series. A missing series or an out-of-range index
	 * returns 0.
	 */
	public double getValue(int index, int value) {
		if (index == -1) {
			if (dataMap == null
					|| dataMap.get(value) == null) {
				return 0;
			}
			return (dataMap.get(value).get(
					dataMap.get(value).size() - 1));
		} else {
			if (dataMap != null && dataMap.get(0).size() > index && dataMap.get(value) != null
					&& dataMap.get(value).size() > index) {
				return dataMap.get(value).get(index);
			} else {
				return 0;
			}
		}
	}
    public void updateRealtime(Realtime realtime) {
		// Ticks are dropped while a long press is active, so the data under the cursor does not
		// move.
		if (isLongPressed) {
			return;
		}
		// dataLock covers both bar lists, lastTime and startIndex during an update. The refresh
		// calls below run after it is released.
		synchronized (dataLock) {

            int size = klineItemsCopy.size();
            if (klineItemsCopy == null) {
                return;
            }

            StockKline.Item curbar = null;
            String todaydate = Tool.getTodayDate();

            double nowPrice = realtime.getNewPrice();
            StockKline.Item lastbar = new StockKline.Item();
            switch (klineType) {
                case 1:
                case 11: {
                    if (klineItemsCopy.size() == 0) {
                        lastbar.setOpen(nowPrice);
                        lastbar.setHigh(nowPrice);
                        lastbar.setLow(nowPrice);
                        lastbar.setDate(Integer.parseInt(todaydate));
                        // The trade time divided by 100000 leaves the HHmm part, so 93015000
                        // becomes 930.
                        lastbar.setTime((int) realtime.getTradeTime() / 100000);
                        lastbar.setClose(nowPrice);
                        lastbar.setVolume(realtime.getTotalVolume());
                        lastbar.setOpenInterest(realtime.getOpenInterest());
                    } else {
                        curbar = klineItemsCopy.get(size - 1);
                        // Both times are left-padded to four digits so the string joins below keep
                        // a fixed width. For example, 930 becomes "0930".
                        String time1 = "" + curbar.getTime();
                        String time2 = "" + realtime.getTradeTime() / 100000L;
                        if (time1.length() == 3) {
                            time1 = "0" + time1;
                        }
                        if (time1.length() == 2) {
                            time1 = "00" + time1;
                        }
                        if (time1.length() == 1) {
                            time1 = "000" + time1;
                        }
                        if (time2.length() == 1) {
                            time2 = "000" + time2;
                        }
                        if (time2.length() == 2) {
                            time2 = "00" + time2;
                        }
                        if (time2.length() == 3) {
                            time2 = "0" + time2;
                        }
                        long time3 = Long.parseLong(time1);
                        long lastTime1 = Long.parseLong(time2) + 1;
                        // Only HHmm is compared here. A trade before the bar's stored minute
                        // updates the last bar in place. Otherwise a new bar opens.
                        if (time3 >= lastTime1 && lastTime1 != 0) {
                            lastbar = klineItemsCopy.remove(size - 1);
                            double maxPrice = lastbar.getHigh();
                            double minPrice = lastbar.getLow();
                            if (maxPrice < nowPrice) {
                                lastbar.setHigh(nowPrice);
                            }
                            if (minPrice > nowPrice) {
                                lastbar.setLow(nowPrice);
                            }

                            lastbar.setDate(Integer.parseInt(todaydate));
                            lastbar.setClose(nowPrice);
                            lastbar.setOpenInterest(realtime.getOpenInterest());
                            // The tick's volume is added to what this bar already held. lastTime
                            // is the previous cumulative total, so 10000 then 10250 on a bar of
                            // 300 gives 550.
                            lastbar.setVolume(realtime.getTotalVolume() - lastTime
                                    + curbar.getVolume());
                        } else {
                            lastbar.setOpen(nowPrice);
                            lastbar.setHigh(nowPrice);
                            lastbar.setLow(nowPrice);
                            int minute = 1;
                            if (DEFAULT_SCALE == 3) {
                                minute = 3;
                            }
                            // The new bar is stamped with its closing minute, the trade minute
                            // plus 1, or plus 3 when DEFAULT_SCALE is 3. A trade time giving 930
                            // yields 931.
                            lastbar.setTime((int) realtime.getTradeTime() / 100000 + minute);  //下一根K线的时间

                            lastbar.setDate(Integer.parseInt(todaydate));
                            lastbar.setClose(nowPrice);
                            lastbar.setVolume(realtime.getTotalVolume() - lastTime);
                            lastbar.setOpenInterest(realtime.getOpenInterest());
                        }
                    }
                    // Stores the cumulative total so the next tick can take only the volume added
                    // since this one.
                    lastTime = realtime.getTotalVolume();
                    klineItemsCopy.add(lastbar);
                    break;
                }
                case 2:
                case 3:
                case 4:
                case 5:
                case 12:
                case 13:
                case 14:
                case 16: {
                    int klineindex = 0;
                    if (klineType == 11) {
                        klineindex = 3;
                    } else if (klineType == 2) {
                        klineindex = 5;
                    } else if (klineType == 12) {
                        klineindex = 10;
                    } else if (klineType == 3) {
                        klineindex = 15;
                    } else if (klineType == 4) {
                        klineindex = 30;
                    } else if (klineType == 5) {
                        klineindex = 60;
                    } else if (klineType == 13) {
                        klineindex = 120;
                    } else if (klineType == 16) {
                        klineindex = 180;
                    } else if (klineType == 14) {
                        klineindex = 240;
                    }
                    if (klineItemsCopy.size() == 0) {
                        lastbar.setOpen(nowPrice);
                        lastbar.setHigh(nowPrice);
                        lastbar.setLow(nowPrice);
                        lastbar.setTime((int) realtime.getTradeTime() / 100000);
                        lastbar.setDate(Integer.parseInt(todaydate));
                        lastbar.setClose(nowPrice);
                        lastbar.setVolume(realtime.getTotalVolume());
                        lastbar.setOpenInterest(realtime.getOpenInterest());

                    } else {
                        curbar = klineItemsCopy.get(size - 1);
                        String time1 = "" + curbar.getTime();
                        String time2 = "" + realtime.getTradeTime() / 100000L;
                        if (time1.length() == 3) {
                            time1 = "0" + time1;
                        }
                        if (time1.length() == 2) {
                            time1 = "00" + time1;
                        }
                        if (time1.length() == 1) {
                            time1 = "000" + time1;
                        }
                        if (time2.length() == 1) {
                            time2 = "000" + time2;
                        }
                        if (time2.length() == 2) {
                            time2 = "00" + time2;
                        }
                        if (time2.length() == 3) {
                            time2 = "0" + time2;
                        }
                        // 日期与时间拼成 yyyyMMddHHmm 比较
                        long time3 = Long.parseLong(Math.abs(curbar.getDate()) + time1.replaceAll("-", ""));
                        long lastTime1 = Long.parseLong(todaydate + time2);
                        if (time3 >= lastTime1) {
                            lastbar = klineItemsCopy.remove(size - 1);
                            double maxPrice = lastbar.getHigh();
                            double minPrice = lastbar.getLow();
                            if (maxPrice < nowPrice) {
                                lastbar.setHigh(nowPrice);
                            }
                            if (minPrice > nowPrice) {
                                lastbar.setLow(nowPrice);
                            }

                            lastbar.setClose(nowPrice);
                            lastbar.setVolume(realtime.getTotalVolume() - lastTime
                                    + curbar.getVolume());
                            lastbar.setOpenInterest(realtime.getOpenInterest());
                        } else if (time3 < lastTime1) {
                            lastbar.setOpen(nowPrice);
                            lastbar.setHigh(nowPrice);
                            lastbar.setLow(nowPrice);
                            // Adds the period length in minutes to the last bar's stamp. For type
                            // 2 that is 5 minutes, for type 14 it is 240. The new bar can fall on
                            // the next day.
                            long nextTime = addMinutes(time3, klineindex);
                            // Dividing by 10000 keeps yyyyMMdd and the remainder keeps HHmm. If
                            // addMinutes failed, both become 0.
                            lastbar.setDate((int) (nextTime / 10000L));
                            lastbar.setTime((int) (nextTime % 10000L));
                            lastbar.setClose(nowPrice);
                            lastbar.setOpenInterest(realtime.getOpenInterest());
                            lastbar.setVolume(realtime.getTotalVolume() - lastTime);
                        }
                    }
                    lastTime = realtime.getTotalVolume();
                    klineItemsCopy.add(lastbar);
                    break;
                }
                case 6:
                case 7:
                case 8:
                case 9:
                case 15: {
                    if (klineItemsCopy.size() == 0) {
                        return;
                    }
                    // Day and longer periods never open a bar here. They only widen the last bar's
                    // high and low and set its close. Volume is replaced by the day's cumulative
                    // total. With no bars the method returns before any refresh.
                    lastbar = klineItemsCopy.remove(size - 1);
                    double maxPrice = lastbar.getHigh();
                    double minPrice = lastbar.getLow();
                    if (maxPrice < nowPrice) {
                        lastbar.setHigh(nowPrice);
                    }
                    if (minPrice > nowPrice) {
                        lastbar.setLow(nowPrice);
                    }
                    lastbar.setClose(nowPrice);
                    lastbar.setVolume(realtime.getTotalVolume());
                    lastbar.setOpenInterest(realtime.getOpenInterest());
                    klineItemsCopy.add(lastbar);
                    break;
                }
                default:
                    break;
            }

			// With merging on, the merged list is rebuilt from the raw list. startIndex moves only
			// when the number of merged bars changes.
			if (DEFAULT_SCALE > 1) {
				int oldSize = klineItems.size();
				rebuildPeriods();
				int newSize = klineItems.size();
				if (oldSize != newSize) {
					startIndex = startIndex + 1;
				}
			} else {
				// A single new raw bar republishes klineItems as a new list holding the same item
				// objects. Updates made in place to the last bar are therefore already visible
				// through the old list.
				if (klineItemsCopy.size() - 1 == klineItems.size()) {
					startIndex = startIndex + 1;
					ArrayList<StockKline.Item> newData = new ArrayList<StockKline.Item>();
					newData.addAll(klineItemsCopy);
					klineItems = newData;
				}
			}

		}
		refresh53MaData();
		loadPubuData();
		refresh();
	}

	private long sumLastVolume(long todaydate) {
		long sum = 0;
		for (int i = klineItems.size() - 1; i > 0; i--) {
			StockKline.Item bar = klineItems.get(i);
			if (todaydate == bar.getDate()) {
				sum += bar.getVolume();
			} else
				return sum;

		}
		return sum;
	}

	private long sumRecentVolume(long todaydate) {
		long sum = 0;
		for (int i = klineItemsCopy.size() - 1; i > 0; i--) {
			StockKline.Item bar = klineItemsCopy.get(i);
			if (todaydate == bar.getDate()) {
				sum += bar.getVolume();
			} else
				return sum;

		}
		return sum;
	}

	/**
	 * lastTime is yyyyMMddHHmm. Calendar carries the overflow across hours and days, so 0955 plus
	 * 10 gives 1005. A value that cannot be parsed returns 0.
	 */
	private long addMinutes(long lastTime, int min) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
		String dateStr = lastTime + "";
		Date date = null;
		try {
			date = sdf.parse(dateStr);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		Calendar calendar = Calendar.getInstance();
		if (calendar != null && date != null) {
			calendar.setTime(date);
			calendar.add(Calendar.MINUTE, min);
			String datenew = sdf.format(calendar.getTime());
			return Long.parseLong(datenew);
		}
		return 0;
	}

	/**
	 * 合并K线数据做周线或者其他的数据
	 *
	 * @param kList k线数据 周 月 60分钟 等
	 */
	private ArrayList<StockKline.Item> mergePeriods(
			ArrayList<StockKline.Item> kList) {
		ArrayList<StockKline.Item> itemList = new ArrayList<StockKline.Item>();
		StockKline.Item item = null;
		// Full groups of DEFAULT_SCALE bars are merged, and the leftover bars form one partial
		// bar. For 7 bars at scale 3, indices 0-2 and 3-5 are merged and 6 is the tail.
		// DEFAULT_SCALE must be at least 1.
		int count = kList.size() / DEFAULT_SCALE;
		if (kList.size() < DEFAULT_SCALE) { //数据少于周期的话
			item = mergeTail(kList.size() - 1, kList.size());
			if (item != null) {
				itemList.add(item);
			}
		} else {
			for (int i = 0; i < kList.size() / DEFAULT_SCALE * DEFAULT_SCALE; i++) {
				item = kList.get(i);
				if (i != 0 && DEFAULT_SCALE != 1
						&& (i % DEFAULT_SCALE == DEFAULT_SCALE - 1)) {
					// 其他周期数的合并
					item = mergeRange(i, DEFAULT_SCALE, kList);
					if (item != null) {
						itemList.add(item);
					}
				}
			}
		}
		int fixStart = count * DEFAULT_SCALE;
		if (kList.size() % DEFAULT_SCALE != 0) {
			// The tail bar is the input item itself, changed in place, not a copy.
			item = kList.get(fixStart);
			// 1. 收盘价、日期和时间取最后一条
			item.setClose(kList.get(kList.size() - 1).getClose());
			item.setDate((int) kList.get(kList.size() - 1).getDate());
			item.setTime((int) kList.get(kList.size() - 1).getTime());

			double maxPrice, minPrice;
			maxPrice = item.getHigh();
			minPrice = item.getLow();
			// 2.修复最高价与最低价
			long money = item.getMoney(), volume = item.getVolume();
			for (int i = fixStart + 1; i < kList.size(); i++) {
				StockKline.Item innerItem = klineItemsCopy.get(i);
				if (maxPrice < innerItem.getHigh()) {
					maxPrice = innerItem.getHigh();
				}
				if (minPrice > innerItem.getLow()) {
					minPrice = innerItem.getLow();
				}
				volume += innerItem.getVolume();
				money += innerItem.getMoney();
			}

			item.setHigh(maxPrice);
			item.setLow(minPrice);
			item.setMoney(money);
			item.setVolume(volume);
			itemList.add(item);
		}
		// At scale 1 the input list is returned unchanged and itemList is discarded.
		if (DEFAULT_SCALE > 1) {
			return itemList;
		} else {
			return kList;
		}

	}


	/**
	 * Works like mergePeriods, but it copies every item it returns, so bars in klineItemsCopy are
	 * never changed. klineItems is replaced only when DEFAULT_SCALE is above 1.
	 */
	private void rebuildPeriods() {
		ArrayList<StockKline.Item> itemList = new ArrayList<StockKline.Item>();
		StockKline.Item item;
		int count = klineItemsCopy.size() / DEFAULT_SCALE;
		if (klineItemsCopy.size() < DEFAULT_SCALE) { //数据少于周期的话
			item = mergeTail(klineItemsCopy.size() - 1, klineItemsCopy.size());
			if (item != null) {
				itemList.add(item);
			}
		} else {
			for (int i = 0; i < klineItemsCopy.size() / DEFAULT_SCALE * DEFAULT_SCALE; i++) {
				StockKline.Item originalItem = klineItemsCopy.get(i);
				if (i != 0 && DEFAULT_SCALE != 1
						&& (i % DEFAULT_SCALE == DEFAULT_SCALE - 1)) {
					// 其他周期数的合并
					item = mergeRangeSynced(i, DEFAULT_SCALE);
					if (item != null) {
						itemList.add(item);
					}
				}
			}
		}
		int fixStart = count * DEFAULT_SCALE;
		if (klineItemsCopy.size() % DEFAULT_SCALE != 0) {
			// The partial last group is copied, then it takes the close and open interest of the
			// newest raw bar and the extremes and sums of the whole tail.
			item = new StockKline.Item();
			StockKline.Item originalItem = klineItemsCopy.get(fixStart);
			item.copyFrom(originalItem);
			// 1. 收盘价取最后一条
			item.setClose(klineItemsCopy.get(klineItemsCopy.size() - 1).getClose());

			double maxPrice, minPrice;
			maxPrice = originalItem.getHigh();
			minPrice = originalItem.getLow();
			// 2.修复最高价与最低价
			long money = originalItem.getMoney(), volume = originalItem.getVolume();
			for (int i = fixStart + 1; i < klineItemsCopy.size(); i++) {
				StockKline.Item innerItem = klineItemsCopy.get(i);
				if (maxPrice < innerItem.getHigh()) {
					maxPrice = innerItem.getHigh();
				}
				if (minPrice > innerItem.getLow()) {
					minPrice = innerItem.getLow();
				}
				volume += innerItem.getVolume();
				money += innerItem.getMoney();
			}

			item.setHigh(maxPrice);
			item.setLow(minPrice);
			item.setMoney(money);
			item.setVolume(volume);
			item.setOpenInterest(klineItemsCopy.get(klineItemsCopy.size() - 1).getOpenInterest());
			itemList.add(item);
		}

		if (DEFAULT_SCALE > 1) {
			klineItems = itemList;
		}
	}

	/**
	 * Merges the range bars ending at index inclusive, so index 5 with range 3 covers 3, 4 and 5.
	 * index must be at least range - 1. Open and previous close come from the first bar, and high,
	 * low, volume and money cover all of them.
	 */
	private StockKline.Item mergeRange(int index, int range, ArrayList<StockKline.Item> kList) {
		List<StockKline.Item> subList = kList.subList(index - range + 1, index + 1);
		StockKline.Item item = new StockKline.Item();
		StockKline.Item originalItem = subList.get(0);

		// 1. 收盘价取最后一条
		item.setClose(subList.get(subList.size() - 1).getClose());
		// 2.日期和时间取最后一条，开盘价取第一条
		StockKline.Item firstItem = subList.get(subList.size() - 1);
		item.setDate((int) firstItem.getDate());
		item.setTime((int) firstItem.getTime());
		item.setOpen(originalItem.getOpen());
		item.setPreClose(originalItem.getPreClose());
		double maxPrice, minPrice;
		maxPrice = originalItem.getHigh();
		minPrice = originalItem.getLow();
		// 3.修复最高价与最低价
		long money = originalItem.getMoney(), volume = originalItem.getVolume();
		for (int i = 1; i < subList.size(); i++) {
			StockKline.Item innerItem = subList.get(i);
			if (maxPrice < innerItem.getHigh()) {
				maxPrice = innerItem.getHigh();
			}
			if (minPrice > innerItem.getLow()) {
				minPrice = innerItem.getLow();
			}
			volume += innerItem.getVolume();
			money += innerItem.getMoney();
		}

		item.setHigh(maxPrice);
		item.setLow(minPrice);
		item.setMoney(money);
		item.setVolume(volume);
		return item;
	}

	/**
	 * This changes the first item of klineItems in place and returns that same object, not a new
	 * bar.
	 */
	private StockKline.Item mergeTail(int index, int range) {
		if (klineItems.size() - 1 < index + 1) {
			return null;
		}
		List<StockKline.Item> subList = klineItems.subList(index - range + 1,
				index + 1);
		StockKline.Item item = subList.get(0);
		// 1. 收盘价取最后一条
		item.setClose(subList.get(subList.size() - 1).getClose());

		double maxPrice, minPrice;
		maxPrice = item.getHigh();
		minPrice = item.getLow();
		// 2.修复最高价与最低价
		long money = item.getMoney(), volume = item.getVolume();
		for (int i = 1; i < subList.size(); i++) {
			StockKline.Item innerItem = subList.get(i);
			if (maxPrice < innerItem.getHigh()) {
				maxPrice = innerItem.getHigh();
			}
			if (minPrice > innerItem.getLow()) {
				minPrice = innerItem.getLow();
			}
			volume += innerItem.getVolume();
			money += innerItem.getMoney();
		}

		item.setHigh(maxPrice);
		item.setLow(minPrice);
		item.setMoney(money);
		item.setVolume(volume);
		return item;
	}

    /**
     * The sub-list is copied while holding the list's own monitor. Later changes to klineItemsCopy
     * then cannot disturb the merge. Fields not set below keep the first bar's values.
     */
    private StockKline.Item mergeRangeSynced(int index, int range) {
        synchronized (klineItemsCopy) {
            List<StockKline.Item> subList = new ArrayList<>(klineItemsCopy.subList(index - range + 1, index + 1));
            StockKline.Item result = new StockKline.Item();
            StockKline.Item firstData = subList.get(0);
            result.copyFrom(firstData);
            // 1. 收盘价、日期和时间取最后一条
            StockKline.Item lastData = subList.get(subList.size() - 1);
            result.setClose(lastData.getClose());
            result.setDate((int) lastData.getDate());
            result.setTime((int) lastData.getTime());

            double maxPrice, minPrice;
            maxPrice = firstData.getHigh();
            minPrice = firstData.getLow();
            // 2.修复最高价与最低价
            long money = firstData.getMoney(), volume = firstData.getVolume();
            for (int i = 1; i < subList.size(); i++) {
                StockKline.Item innerItem = subList.get(i);
                if (maxPrice < innerItem.getHigh()) {
                    maxPrice = innerItem.getHigh();
                }
                if (minPrice > innerItem.getLow()) {
                    minPrice = innerItem.getLow();
                }
                volume += innerItem.getVolume();
                money += innerItem.getMoney();
            }

            result.setHigh(maxPrice);
            result.setLow(minPrice);
            result.setMoney(money);
            result.setVolume(volume);
            // Open interest is a point-in-time value, so it is taken from the last bar rather than
            // summed.
            result.setOpenInterest(lastData.getOpenInterest());
            return result;
        }
    }

	/**
	 * Once there are more bars than fit, the count is offset by startIndex, which grows by one for
	 * each bar appended.
	 */
	public int getKlineSize() {
		if (klineItems.size() > visibleCount) {
			return visibleCount + startIndex;
		} else {
			return klineItems.size();
		}
	}

    public boolean isPositive(int value) {
        return value > 0;
    }

    public int getBackgroundColor() {
        return 0xff15151b;
    }

	@Override
	public void setRealTimeData(Stock stock, QuoteRealTimePacket data) {
	}
	@Override
	public void setRealTimeData(Stock stock, Bundle data) {

    }

	@Override
	public void setReceiveAutoData(boolean flag) {

	}

	@Override
	public void addNeedRequestField(Stock stock, List<Byte> needFields) {

	}

	@Override
	public void clearData() {

	}

	public void setPeriodLinearLayout(LinearLayout ll) {

	}

    public enum PaintType {
        NORMAL,
        SHAPE
    }

    /**
     * Gives the part of value that lies below max at currentY, clamped to 0..value. With max 100,
     * min 0, currentY 25 and value 40 this is 75*40/100 = 30.
     */
    private float clampValue(float value, float currentY, float max, float min) {
        float correctValue = (max - currentY) *  value / (max - min);
        if (correctValue < 0 || currentY > max) {
            correctValue = 0;
        } else if (correctValue > value || currentY < min) {
            correctValue = value;
        }
        return correctValue;
    }

    public interface CursorShowListener {
        void onCusorShow(boolean isShow);
    }

}
