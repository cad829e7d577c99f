/*
 * Sends a list of codes and parses the reply into RealTimeData records, of which one at a time is
 * selected as current. Selecting a record also sets the price unit from that record's code type,
 * so every price getter divides raw ints by the unit of the selected code. Getters return 0 or
 * "--" while nothing is selected. Display helpers combine the selected record's fields into
 * spreads, order imbalance, volume ratio and formatted values.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.realtime.RealTimeData;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 实时行情（功能号 513）。请求为代码信息的列表；应答（小端）：int 功能号 | short 条数 |
 * 各条 {@link RealTimeData}。用 locateCode 选中一条后读取各字段，价格已除以价格单位。
 */
public class QuoteRealTimePacket extends QuotePacket {

	public static final int FUNCTION_ID = 513;
	/**
	 * Records start after the int function id and the short count, which take 4 + 2 bytes.
	 */
	public static final int DATA_OFFSET = 6;

	protected List<RealTimeData> dataList = new ArrayList<RealTimeData>();
	/**
	 * The selected record; it is null until a reply with at least one record has been parsed.
	 */
	protected RealTimeData current;

	public QuoteRealTimePacket() {
		this(FUNCTION_ID);
	}

	protected QuoteRealTimePacket(int functionId) {
		super(109, functionId, functionId);
	}

	public QuoteRealTimePacket(byte[] data) {
		this(data, FUNCTION_ID);
	}

	protected QuoteRealTimePacket(byte[] data, int functionId) {
		// super(data) reads the function id from the bytes, and the explicit id then overrides it
		// before parsing.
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
			ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
			// The count is a signed short read at absolute offset 4, so the buffer position never
			// moves. Example: a count of 2 puts the records at offsets 6 and 6 +
			// RealTimeData.LENGTH.
			int count = buf.getShort(4);
			List<RealTimeData> list = new ArrayList<RealTimeData>();
			for (int i = 0; i < count; i++) {
				list.add(new RealTimeData(data, DATA_OFFSET + i * RealTimeData.LENGTH));
			}
			// The list is swapped in only after every record was built, so a record that fails to
			// build leaves the earlier records in place.
			dataList = list;
			answerData = new AnswerData(buf.getInt(0));
			if (!list.isEmpty()) {
				// The first record's code becomes the answer head's code, and that record is
				// selected so the getters work right after parsing.
				answerData.getDataHead().setCodeInfo(list.get(0).getCodeInfo());
				select(0);
			}
			return true;
		} catch (Exception e) {
			// Any exception, such as one from a truncated buffer, ends in false with an error
			// message instead of propagating.
			setErrorInfo("实时行情报文解包失败！");
			return false;
		}
	}

	// ---------------- 请求 ----------------

	/** 请求这只代码的行情 */
	public void addRequestCode(CodeInfo info) {
		if (info == null) {
			return;
		}
		// The CodeInfo itself becomes the request body. It is also listed and made current, so the
		// price unit follows the last code added.
		addRequestData(info);
		addCodeInfo(info);
		prepareCode(info);
	}

	public void setCode(CodeInfo info) {
		addRequestCode(info);
	}

	public void setCodeInfo(CodeInfo info) {
		addRequestCode(info);
	}

	// ---------------- 选择 ----------------

	protected void select(int index) {
		// select does no bounds check; setIndex, locateCode and unpack call it only with valid
		// indexes.
		current = dataList.get(index);
		currentIndex = index;
		// Each selection resets the price unit, so records of different code types are converted
		// with their own unit.
		prepareCode(current.getCodeInfo());
	}

	@Override
	public int getDataSize() {
		return dataList.size();
	}

	@Override
	public void setIndex(int index) {
		// Out-of-range indexes are ignored, and the selection stays as it was.
		if (index >= 0 && index < dataList.size()) {
			select(index);
		}
	}

	/** 选中这只代码的行情，找不到时返回 false */
	public boolean locateCode(CodeInfo info) {
		if (info == null) {
			return false;
		}
		// Linear search by equals that selects the first match; a miss leaves the selection
		// unchanged.
		for (int i = 0; i < dataList.size(); i++) {
			if (info.equals(dataList.get(i).getCodeInfo())) {
				select(i);
				return true;
			}
		}
		return false;
	}

	public boolean loadCode(CodeInfo info) {
		return locateCode(info);
	}

	public boolean selectCode(CodeInfo info) {
		return locateCode(info);
	}

	@Override
	public boolean selectCodeInfo(CodeInfo info) {
		return locateCode(info);
	}

	@Override
	public boolean containsCode(CodeInfo info) {
		// Only tests whether the code is present; unlike locateCode, it does not change the
		// selection.
		for (RealTimeData d : dataList) {
			if (d.getCodeInfo().equals(info)) {
				return true;
			}
		}
		return false;
	}

	public boolean hasCodeInfo(CodeInfo info) {
		return containsCode(info);
	}

	public RealTimeData getRealTimeData() {
		return current;
	}

	@Override
	public Object getDataObject() {
		return dataList;
	}

	@Override
	public CodeInfo getCodeInfo() {
		// Before any record is selected, this falls back to the code set for the request.
		return current != null ? current.getCodeInfo() : codeInfo;
	}

	public short getQuoteCodeType() {
		CodeInfo info = getCodeInfo();
		return info == null ? 0 : info.getCodeType();
	}

	// ---------------- 字段 ----------------

	protected float price(int raw) {
		// Example: raw 12345 with a unit of 1000 gives 12.345.
		return raw / priceUnit;
	}

	protected String priceText(float value) {
		// With no selected record the text is "--"; otherwise the decimal pattern depends on the
		// current code.
		if (current == null) {
			return "--";
		}
		return QuoteSimpleInitPacket.getDecimalFormat(getCodeInfo()).format(value);
	}

	/** 限价为 0 时表示无，显示 "--" */
	protected String limitText(float value) {
		return value == 0 ? "--" : priceText(value);
	}

	public float getNewPrice() { return current == null ? 0 : price(current.getNewPrice()); }
	public String getNewPriceStr() { return priceText(getNewPrice()); }
	public float getFloatValueB() { return getNewPrice(); }
	public float getOpenPrice() { return current == null ? 0 : price(current.getOpen()); }
	/**
	 * An open, high or low of 0 shows as "--", while the latest price and previous close show a
	 * formatted 0.
	 */
	public String getOpenPriceStr() { return getOpenPrice() == 0 ? "--" : priceText(getOpenPrice()); }
	public float getHighPrice() { return current == null ? 0 : price(current.getHigh()); }
	public String getHighPriceStr() { return getHighPrice() == 0 ? "--" : priceText(getHighPrice()); }
	public float getLowPrice() { return current == null ? 0 : price(current.getLow()); }
	public String getLowPriceStr() { return getLowPrice() == 0 ? "--" : priceText(getLowPrice()); }
	public float getMaxPrice() { return getHighPrice(); }
	public float getMinPrice() { return getLowPrice(); }
	public float getPrevClosePrice() { return current == null ? 0 : price(current.getPrevClose()); }
	public String getPrevCloseStr() { return priceText(getPrevClosePrice()); }
	public float getPrevSettlement() { return current == null ? 0 : price(current.getPrevSettlement()); }
	public float getPrevSettlementPrice() { return getPrevSettlement(); }
	public String getPrevSettlementPriceStr() { return priceText(getPrevSettlement()); }
	public float getSettlementPrice() { return current == null ? 0 : price(current.getSettlement()); }

	public float getUpLimitPrice() { return current == null ? 0 : price(current.getUpLimit()); }
	public float getLimitUpPrice() { return getUpLimitPrice(); }
	public float getUpPrice() { return getUpLimitPrice(); }
	public String getUpLimitText() { return limitText(getUpLimitPrice()); }
	public float getDownLimitPrice() { return current == null ? 0 : price(current.getDownLimit()); }
	public float getLimitDownPrice() { return getDownLimitPrice(); }
	public float getDownPrice() { return getDownLimitPrice(); }
	public String getDownLimitText() { return limitText(getDownLimitPrice()); }

	/** 价差：最新价减昨收 */
	public float getSpread() { return getNewPrice() - getPrevClosePrice(); }

	/** 振幅（%）：(最高 - 最低) / 昨收 * 100 */
	public float getAmplitude(float prevClose) {
		// The previous close comes from the caller. Example: high 11, low 10 and previous close 10
		// give 10; a previous close of 0 gives 0 instead of dividing by zero.
		return prevClose == 0 ? 0 : (getHighPrice() - getLowPrice()) / prevClose * 100;
	}

	/** 均价：总额 / 总量 */
	public float getAveragePrice() {
		long volume = getTotalVolume();
		// Amount and volume are raw and not scaled by the price unit. Example: 500000 over 40000
		// gives 12.5; zero volume gives 0.
		return volume == 0 ? 0 : (float) ((double) getTotalAmount() / volume);
	}

	public long getTotalVolume() { return current == null ? 0 : current.getTotalVolume(); }
	/**
	 * Integer division by the hand unit; for example, 12345 with a unit of 100 shows "123".
	 */
	public String getTotalVolumeStr() { return String.valueOf(getTotalVolume() / Math.max(1, getHandUnit())); }
	public long getTotalAmount() { return current == null ? 0 : current.getTotalAmount(); }
	public String getTotalAmountStr() { return String.valueOf(getTotalAmount()); }
	public long getCurrentVolume() { return current == null ? 0 : current.getCurrentVolume(); }
	/** 现手的成交额：现手 * 最新价 */
	public float getCurrentAmount() { return getCurrentVolume() * getNewPrice(); }

	public int getHandUnit() {
		// A missing record or a non-positive unit gives 1, which keeps the volume divisions from
		// dividing by zero.
		return current == null || current.getHandUnit() <= 0 ? 1 : current.getHandUnit();
	}

	public int getHand() { return getHandUnit(); }
	/** 成交额的显示单位 */
	public int getAmountUnit() { return 1; }
	/** 指数的量单位 */
	public int getIndexUnit() { return getHandUnit(); }

	public long getInnerVolume() { return current == null ? 0 : current.getInnerVolume(); }
	public String getInnerVolumeStr() { return String.valueOf(getInnerVolume() / getHandUnit()); }
	public long getOuterVolume() { return current == null ? 0 : current.getOuterVolume(); }
	public String getOuterVolumeStr() { return String.valueOf(getOuterVolume() / getHandUnit()); }

	public long getOpenInterest() { return current == null ? 0 : current.getOpenInterest(); }
	public long getChiCang() { return getOpenInterest(); }
	public String getOpenInterestStr() { return String.valueOf(getOpenInterest()); }
	public long getPrevOpenInterest() { return current == null ? 0 : current.getPrevOpenInterest(); }
	/** 日增仓 */
	public String getPositionChangeStr() { return String.valueOf(getOpenInterest() - getPrevOpenInterest()); }

	public int getNetValue() { return current == null ? 0 : current.getNetValue(); }
	public int getRiseCount() { return current == null ? 0 : current.getRiseCount(); }
	public int getFallCount() { return current == null ? 0 : current.getFallCount(); }
	public int getCurrentMinutes() { return current == null ? 0 : current.getMinutes(); }
	public int getTimestamp() { return getCurrentMinutes(); }
	public int getSerialNo() { return current == null ? 0 : current.getSerialNo(); }
	public byte getTradeFlag() { return current == null ? 0 : current.getTradeFlag(); }
	public short getTradeStatus() { return current == null ? 0 : current.getTradeStatus(); }
	public short getSuspendStatus() { return current == null ? 0 : current.getSuspendStatus(); }

	// ---------------- 五档 ----------------

	public float getBuyPriceAt(int level) { return current == null ? 0 : price(current.getBuyPrice(level)); }
	public long getBuyVolumeAt(int level) { return current == null ? 0 : current.getBuyVolume(level); }
	public float getSellPriceAt(int level) { return current == null ? 0 : price(current.getSellPrice(level)); }
	public long getSellVolumeAt(int level) { return current == null ? 0 : current.getSellVolume(level); }
	/**
	 * The unnumbered getters and the ...1 getters read level index 0, and the ...5 getters read
	 * index 4.
	 */
	public float getBuyPrice() { return getBuyPriceAt(0); }
	public float getSellPrice() { return getSellPriceAt(0); }
	public float getLastSellPrice() { return getSellPrice(); }
	public long getBuyVolume() { return getBuyVolumeAt(0); }
	public long getSellVolume() { return getSellVolumeAt(0); }
	public long getBuyVolume1() { return getBuyVolumeAt(0); }
	public long getBuyVolume2() { return getBuyVolumeAt(1); }
	public long getBuyVolume3() { return getBuyVolumeAt(2); }
	public long getBuyVolume4() { return getBuyVolumeAt(3); }
	public long getBuyVolume5() { return getBuyVolumeAt(4); }
	public long getSellVolume1() { return getSellVolumeAt(0); }
	public long getSellVolume2() { return getSellVolumeAt(1); }
	public long getSellVolume3() { return getSellVolumeAt(2); }
	public long getSellVolume4() { return getSellVolumeAt(3); }
	public long getSellVolume5() { return getSellVolumeAt(4); }
	public float getBuyPrice1() { return getBuyPriceAt(0); }
	public float getBuyPrice2() { return getBuyPriceAt(1); }
	public float getBuyPrice3() { return getBuyPriceAt(2); }
	public float getBuyPrice4() { return getBuyPriceAt(3); }
	public float getBuyPrice5() { return getBuyPriceAt(4); }
	/**
	 * The count getters return the level volumes widened to float.
	 */
	public float getBuyCount1() { return getBuyVolumeAt(0); }
	public float getBuyCount2() { return getBuyVolumeAt(1); }
	public float getBuyCount3() { return getBuyVolumeAt(2); }
	public float getBuyCount4() { return getBuyVolumeAt(3); }
	public float getBuyCount5() { return getBuyVolumeAt(4); }
	public float getSellPrice1() { return getSellPriceAt(0); }
	public float getSellPrice2() { return getSellPriceAt(1); }
	public float getSellPrice3() { return getSellPriceAt(2); }
	public float getSellPrice4() { return getSellPriceAt(3); }
	public float getSellPrice5() { return getSellPriceAt(4); }
	public float getSellCount1() { return getSellVolumeAt(0); }
	public float getSellCount2() { return getSellVolumeAt(1); }
	public float getSellCount3() { return getSellVolumeAt(2); }
	public float getSellCount4() { return getSellVolumeAt(3); }
	public float getSellCount5() { return getSellVolumeAt(4); }

	/** 委差：五档买量和减五档卖量和 */
	public long getOrderDiff() {
		long diff = 0;
		// Sums over RealTimeData.LEVELS levels. Example: buy volumes totalling 300 and sell
		// volumes totalling 100 give 200.
		for (int i = 0; i < RealTimeData.LEVELS; i++) {
			diff += getBuyVolumeAt(i) - getSellVolumeAt(i);
		}
		return diff;
	}

	public String getOrderDiffStr() { return String.valueOf(getOrderDiff() / getHandUnit()); }

	/** 委比（%）：委差 / 五档买卖量和 * 100 */
	public String getOrderRateStr() {
		long total = 0;
		for (int i = 0; i < RealTimeData.LEVELS; i++) {
			total += getBuyVolumeAt(i) + getSellVolumeAt(i);
		}
		// Continuing the example, 200 * 100 / 400 gives "50.00"; with no volume on either side the
		// result is "0" without decimals.
		return total == 0 ? "0" : new DecimalFormat("0.00").format(getOrderDiff() * 100.0 / total);
	}

	public String getOrderRate() { return getOrderRateStr(); }
	public String getOrderRatioStr() { return getOrderRateStr(); }

	/**
	 * 量比：今日每分钟成交量 / 五日每分钟平均量。fiveDayVolume 为五日日均量，每日交易分钟数取自行情初始化，
	 * 已交易分钟数即最新成交所在的交易分钟。
	 */
	public String getVolumeRatioStr(long fiveDayVolume) {
		// The init singleton may be absent or may not know the code type; either case gives a
		// total of 0 and the result "--".
		QuoteSimpleInitPacket init = QuoteSimpleInitPacket.getInstance();
		com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SimpleSecuType type =
				init == null ? null : init.getSecuType(getQuoteCodeType());
		int total = type == null ? 0 : type.totalTime;
		int passed = getCurrentMinutes();
		if (fiveDayVolume <= 0 || total <= 0 || passed <= 0) {
			return "--";
		}
		// Example: 240 trading minutes and a five-day average of 2,400,000 give 10,000 per minute.
		// 1,200,000 traded by minute 60 is 20,000 per minute, so the result is "2.00".
		return new DecimalFormat("0.00").format((double) getTotalVolume() / passed / ((double) fiveDayVolume / total));
	}

	public String getVolumeRate(long fiveDayVolume) { return getVolumeRatioStr(fiveDayVolume); }

	/** 市值的显示（亿/万） */
	public String formatMarketValue(float value) {
		DecimalFormat f = new DecimalFormat("0.00");
		// The absolute value picks the suffix, so negative values scale too. Example: 123456789
		// gives "1.23亿", and 56789 gives "5.68万".
		if (Math.abs(value) >= 100000000f) {
			return f.format(value / 100000000f) + "亿";
		}
		if (Math.abs(value) >= 10000f) {
			return f.format(value / 10000f) + "万";
		}
		return f.format(value);
	}
}
