/*
 * Parses one code's intraday trend for the day and serves per-minute prices and volumes. unpack
 * reads the header prices, scaling all but the latest price by priceUnit, then fills the prices
 * and cumulative volumes for each point. setIndex moves the shared currentIndex, and each
 * per-minute getter checks valid() first, so an out-of-range index yields 0 or "--". The max and
 * min scans move currentIndex and restore it, and handleRtdPacket patches the last point from a
 * real-time push.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 当日分时（功能号 769）。请求为代码信息；应答数据头之后（小端）：int 昨收 | int 最新价 |
 * int 涨停 | int 跌停 | int 每手股数 | short 交易状态 | short 停牌状态 | short 点数 |
 * 各点 int 价格, int 均价, long 累计成交量（子类可在每点后附加数据）。
 */
public class QuoteTrendPacket extends QuoteTrendAbstractPacket {

	public static final int FUNCTION_ID = 769;

	/**
	 * One {price, average price} pair per point, as raw integers not yet divided by priceUnit.
	 */
	protected List<int[]> prices = new ArrayList<int[]>();
	/**
	 * Cumulative volume up to each point; the volume for one minute is the difference from the
	 * previous entry.
	 */
	protected List<Long> volumes = new ArrayList<Long>();
	/**
	 * The latest price kept raw; getTrendPrice and handleRtdPacket scale it.
	 */
	protected int newPrice;

	public QuoteTrendPacket() {
		this(FUNCTION_ID);
	}

	protected QuoteTrendPacket(int functionId) {
		super(109, functionId, functionId);
	}

	public QuoteTrendPacket(byte[] data) {
		this(data, FUNCTION_ID);
	}

	protected QuoteTrendPacket(byte[] data, int functionId) {
		super(data);
		setFunctionId(functionId);
		unpack(data);
	}

	@Override
	public boolean unpack(byte[] data) {
		if (data == null) {
			return false;
		}
		try {
			AnswerData ans = new AnswerData(data);
			ByteBuffer buf = ByteBuffer.wrap(data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
			buf.position(AnswerData.HEAD_LENGTH);
			answerData = ans;
			// The code, its preparation and the formatter are set before any price is read from
			// the body.
			prepareCode(ans.getCodeInfo());
			trendFormatter = QuoteSimpleInitPacket.getFormat(ans.getCodeInfo());
			preClosePrice = buf.getInt() / priceUnit;
			newPrice = buf.getInt();
			upperLimitPrice = buf.getInt() / priceUnit;
			lowerLimitPrice = buf.getInt() / priceUnit;
			handUnit = buf.getInt();
			tradeStatus = buf.getShort();
			suspendStatus = buf.getShort();
			int count = buf.getShort();
			List<int[]> p = new ArrayList<int[]>();
			List<Long> v = new ArrayList<Long>();
			for (int i = 0; i < count; i++) {
				p.add(new int[] {buf.getInt(), buf.getInt()});
				v.add(buf.getLong());
				// Subclass hook called after each point's fixed fields; an override must consume
				// exactly its extra bytes, or every later point shifts.
				readPointExtra(buf, i);
			}
			// Both lists are swapped in together only after every point parsed, which keeps them
			// the same length.
			prices = p;
			volumes = v;
			onUnpacked();
			return true;
		} catch (Exception e) {
			setErrorInfo("分时报文解包失败！");
			return false;
		}
	}

	/** 子类读取每点附加的数据 */
	protected void readPointExtra(ByteBuffer buf, int index) {
	}

	// ---------------- 请求 ----------------

	@Override
	public void requestCode(CodeInfo info) {
		if (info == null) {
			return;
		}
		setRequest(info);
		setRequestCode(info);
	}

	public void setCodeInfo(CodeInfo info) {
		requestCode(info);
	}

	/** 设置应答的代码（决定价格格式） */
	@Override
	public boolean setCode(CodeInfo info) {
		if (info == null) {
			return false;
		}
		codeInfo = info;
		trendFormatter = QuoteSimpleInitPacket.getFormat(info);
		return true;
	}

	// ---------------- 数据 ----------------

	@Override
	public int getDataSize() {
		return prices.size();
	}

	@Override
	public void setIndex(int index) {
		// There is no bounds check here; the getters below test the index through valid().
		currentIndex = index;
	}

	protected boolean valid() {
		return currentIndex >= 0 && currentIndex < prices.size();
	}

	public CodeInfo getTrendCodeInfo() {
		return getCodeInfo();
	}

	public float getFloatPriceUnit() {
		return priceUnit;
	}

	/** 最新价 */
	public float getTrendPrice() {
		return newPrice / priceUnit;
	}

	public String getNewPrice() {
		return newPrice == 0 ? "" : trendFormatter.format(getTrendPrice());
	}

	public String getPrevClosePrice() {
		return preClosePrice == 0 ? "" : trendFormatter.format(preClosePrice);
	}

	@Override
	public float getCurrentPrice() {
		return valid() ? prices.get(currentIndex)[0] / priceUnit : 0;
	}

	@Override
	public String getCurrentPriceText() {
		return valid() ? trendFormatter.format(getCurrentPrice()) : "--";
	}

	@Override
	public long getCurrentVolume() {
		if (!valid()) {
			return 0;
		}
		// With cumulative volumes 1000, 1500, 2600, index 2 gives 1100; index 0 gives the first
		// total itself.
		long prev = currentIndex == 0 ? 0 : volumes.get(currentIndex - 1);
		return volumes.get(currentIndex) - prev;
	}

	@Override
	public String getCurrentVolumeText() {
		return valid() ? String.valueOf(getCurrentVolume()) : "--";
	}

	@Override
	public long getCurrentVolumeUnits() {
		// With 100 shares per lot, 1100 shares gives 11, and integer division drops any remainder.
		return getCurrentVolume() / getVolumeUnit();
	}

	@Override
	public String getCurrentVolumeUnitsText() {
		return valid() ? String.valueOf(getCurrentVolumeUnits()) : "--";
	}

	/** 均量：到当前分钟为止每分钟的平均成交量（手） */
	public float getAvgVolume() {
		if (!valid()) {
			return 0;
		}
		// A total of 2600 at index 2 with 100 per lot gives 2600 / 3 / 100, about 8.67.
		return (float) volumes.get(currentIndex) / (currentIndex + 1) / getVolumeUnit();
	}

	@Override
	public float findMaxDelta(int start, int end) {
		int saved = currentIndex;
		float max = 0;
		// The start is clamped to 0 and the end to the last point; the maximum starts at 0, so an
		// empty range returns 0.
		for (int i = Math.max(0, start); i <= end && i < prices.size(); i++) {
			currentIndex = i;
			max = Math.max(max, getCurrentVolumeUnits());
		}
		currentIndex = saved;
		return max;
	}

	@Override
	public float getMaxDelta() {
		return findMaxDelta(0, getDataSize() - 1);
	}

	@Override
	public float getMinVolume() {
		int saved = currentIndex;
		float min = 0;
		for (int i = 0; i < prices.size(); i++) {
			currentIndex = i;
			// The first point seeds the minimum so the starting 0 does not win; with no points the
			// result stays 0.
			min = i == 0 ? getCurrentVolumeUnits() : Math.min(min, getCurrentVolumeUnits());
		}
		currentIndex = saved;
		return min;
	}

	@Override
	public float getMaxPrice() {
		float max = 0;
		for (int i = 0; i < prices.size(); i++) {
			float price = prices.get(i)[0] / priceUnit;
			// The first point seeds the maximum, so an empty list yields 0.
			max = i == 0 ? price : Math.max(max, price);
		}
		return max;
	}

	@Override
	public String getMaxPriceText() {
		return trendFormatter.format(getMaxPrice());
	}

	@Override
	public float getMinPrice() {
		float min = 0;
		for (int i = 0; i < prices.size(); i++) {
			float price = prices.get(i)[0] / priceUnit;
			min = i == 0 ? price : Math.min(min, price);
		}
		return min;
	}

	@Override
	public String getMinPriceText() {
		return trendFormatter.format(getMinPrice());
	}

	@Override
	public String getPriceDiffText(float rzd) {
		return valid() ? QuoteSimpleInitPacket.defaultFormat.format(getCurrentPrice() - rzd) : "--";
	}

	@Override
	public String getPriceDiffRateText(float rzd) {
		// A zero reference price returns "--" instead of dividing by zero; a price of 10.5 against
		// 10 gives 5.00%.
		if (!valid() || rzd == 0) {
			return "--";
		}
		return QuoteSimpleInitPacket.defaultFormat.format((getCurrentPrice() - rzd) * 100 / rzd) + "%";
	}

	@Override
	public float getAveragePrice() {
		return valid() ? prices.get(currentIndex)[1] / priceUnit : 0;
	}

	@Override
	public String getAveragePriceText() {
		return trendFormatter.format(getAveragePrice());
	}

	/** 当前分钟的时刻：按交易时段把序号换成 HH:mm，无时段时从 09:30 起算 */
	@Override
	public String getCurrentTime() {
		// 570 minutes is 09:30, used when no sessions are known or when the index lies past every
		// session.
		int minute = 570 + currentIndex;
		if (timeRanges != null) {
			int passed = 0;
			for (int i = 0; i + 1 < timeRanges.length; i += 2) {
				int len = timeRanges[i + 1] - timeRanges[i];
				// The <= lets a session's close minute belong to that session: with {570, 690,
				// 780, 900}, index 120 gives 11:30 and index 121 gives 780 + 1, so 13:01.
				if (currentIndex <= passed + len) {
					minute = timeRanges[i] + currentIndex - passed;
					break;
				}
				passed += len;
			}
		}
		return String.format("%02d:%02d", (minute / 60) % 24, minute % 60);
	}

	/** 用主推的最新价与总量更新最后一分钟 */
	@Override
	public void handleRtdPacket(QuoteRtdAutoPacket rtdAuto) {
		// Nothing changes unless a code is set, the push contains that code, and at least one
		// point exists.
		if (rtdAuto == null || codeInfo == null || !rtdAuto.locateCode(codeInfo) || prices.isEmpty()) {
			return;
		}
		int last = prices.size() - 1;
		// The pushed price is scaled back to raw integer form, with the cast truncating, and the
		// total volume replaces the last cumulative entry; the average price is left as it was.
		newPrice = (int) (rtdAuto.getNewPrice() * priceUnit);
		prices.get(last)[0] = newPrice;
		volumes.set(last, rtdAuto.getTotalVolume());
	}
}
