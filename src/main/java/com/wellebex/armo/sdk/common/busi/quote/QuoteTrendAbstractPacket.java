/*
 * Holds the fields and helpers shared by intraday trend packets, while subclasses supply parsing
 * and per-minute values. setCodeType loads the trading sessions for the code type from the loaded
 * init packet into timeRanges, which subclasses use to turn a minute index into a clock time. The
 * alias getters forward to the abstract methods. The time helpers move the shared currentIndex
 * briefly and then put it back.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.initdata.SecuTypeTime;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 分时类数据包的基类：按 setIndex 选中的分钟读取价格、成交量等。
 * timeRanges 为交易时段（开市, 收市 分钟数成对排列），取自行情初始化数据。
 */
public abstract class QuoteTrendAbstractPacket extends QuotePacket {

	protected float preClosePrice;
	protected float upperLimitPrice;
	protected float lowerLimitPrice;
	protected int handUnit = 1;
	protected short tradeStatus;
	protected short suspendStatus;
	protected DecimalFormat trendFormatter = new DecimalFormat("0.00");
	/**
	 * Flat pairs of open and close minutes; stays null until a code type with known sessions is
	 * set.
	 */
	protected int[] timeRanges;

	public QuoteTrendAbstractPacket(int subSystemNo, int functionId, int subFunctionId) {
		super(subSystemNo, functionId, subFunctionId);
	}

	public QuoteTrendAbstractPacket(byte[] data) {
		super(data);
	}

	@Override
	public void setCodeType(short codeType) {
		super.setCodeType(codeType);
		QuoteSimpleInitPacket init = QuoteSimpleInitPacket.getInstance();
		List<SecuTypeTime> times = init == null ? null : init.getTradeTimes(codeType);
		// With no init packet or no sessions, the old timeRanges is kept. For example, sessions
		// 570–690 and 780–900 give {570, 690, 780, 900}.
		if (times != null && !times.isEmpty()) {
			timeRanges = new int[times.size() * 2];
			for (int i = 0; i < times.size(); i++) {
				timeRanges[i * 2] = times.get(i).getOpenTime();
				timeRanges[i * 2 + 1] = times.get(i).getCloseTime();
			}
		}
	}

	public abstract void requestCode(CodeInfo info);

	public abstract boolean setCode(CodeInfo info);

	public abstract float getCurrentPrice();

	public abstract String getCurrentPriceText();

	public abstract long getCurrentVolume();

	public abstract String getCurrentVolumeText();

	public abstract float getMaxDelta();

	public abstract float getMinVolume();

	public abstract float findMaxDelta(int start, int end);

	public abstract float getMaxPrice();

	public abstract String getMaxPriceText();

	public abstract float getMinPrice();

	public abstract String getMinPriceText();

	public abstract String getPriceDiffText(float rzd);

	public abstract String getPriceDiffRateText(float rzd);

	public abstract float getAveragePrice();

	public abstract String getAveragePriceText();

	public abstract String getCurrentTime();

	public abstract long getCurrentVolumeUnits();

	public abstract String getCurrentVolumeUnitsText();

	/** 用实时主推更新最后一分钟 */
	public abstract void handleRtdPacket(QuoteRtdAutoPacket rtdAuto);

	public float getPreClosePrice() {
		return preClosePrice;
	}

	public float getUpperLimitPrice() {
		return upperLimitPrice;
	}

	public float getLowerLimitPrice() {
		return lowerLimitPrice;
	}

	public short getTradeStatus() {
		return tradeStatus;
	}

	public short getSuspendStatus() {
		return suspendStatus;
	}

	/** 量的单位（每手股数） */
	public int getVolumeUnit() {
		// Guards the divisions that use this unit: zero or a negative count is treated as 1.
		return handUnit <= 0 ? 1 : handUnit;
	}

	public int getHandUnit() {
		return getVolumeUnit();
	}

	public float getPrice() {
		return getCurrentPrice();
	}

	public String getPriceText() {
		return getCurrentPriceText();
	}

	public long getVolume() {
		return getCurrentVolumeUnits();
	}

	/** 当前分钟的成交股数 */
	public long getShareVolume() {
		return getCurrentVolume();
	}

	public float getMaxVolume() {
		return getMaxDelta();
	}

	public String getTimeString() {
		return getCurrentTime();
	}

	/** 第 index 分钟的时刻（HH:mm） */
	public String getTimeText(int index) {
		// currentIndex is restored afterwards, so callers can get any minute's label without
		// changing the current selection.
		int saved = currentIndex;
		currentIndex = index;
		String text = getCurrentTime();
		currentIndex = saved;
		return text;
	}

	/** 以市场所在时区显示的时刻：hourOffset 为与本地相差的小时数，openMinute 为开市分钟（未用到交易时段时） */
	public String getZoneTimeString(int hourOffset, int openMinute) {
		String text = getCurrentTime();
		// Hours and minutes are read back from the "HH:mm" text; when no sessions are loaded, the
		// minute is recomputed as openMinute plus the index instead.
		int minutes = Integer.parseInt(text.substring(0, 2)) * 60 + Integer.parseInt(text.substring(3, 5));
		if (timeRanges == null) {
			minutes = openMinute + currentIndex;
		}
		// The double modulo keeps negative results in range: 00:30 with an offset of -1 gives -30,
		// then 1410, which prints as 23:30.
		minutes = ((minutes + hourOffset * 60) % 1440 + 1440) % 1440;
		return String.format("%02d:%02d", minutes / 60, minutes % 60);
	}
}
