/*
 * Decodes a full real-time quote from a byte array at an offset into primitive fields and four
 * five-level depth arrays. Callers holding several records step through the array by LENGTH.
 */
package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.quote.CodeInfo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 一条实时行情（价格为放大后的整数，除以价格单位得到显示价格），小端，共 {@link #LENGTH} 字节：
 * <pre>
 * 代码信息(10) | int 昨收 | int 开盘 | int 最高 | int 最低 | int 最新
 * | long 总量 | long 总额 | int 现手 | int 买价[5] | int 买量[5] | int 卖价[5] | int 卖量[5]
 * | int 内盘 | int 外盘 | int 涨停 | int 跌停 | int 昨结 | int 今结 | int 持仓 | int 昨持仓
 * | int 净值 | int 每手股数 | int 最新成交的交易分钟（开市后第几分钟，从 1 起） | int 成交序号 | int 上涨家数 | int 下跌家数
 * | short 交易状态 | short 停牌状态 | byte 成交方向 | byte 保留
 * </pre>
 */
public class RealTimeData {

	public static final int LEVELS = 5;
	/**
	 * CodeInfo.LENGTH + 20 + 8 + 8 + 4 + 80 + 56 + 6 = CodeInfo.LENGTH + 182, which with the
	 * 10-byte code info is 192. The final 2 covers the direction byte and the reserved byte.
	 */
	public static final int LENGTH = CodeInfo.LENGTH + 5 * 4 + 8 + 8 + 4 + 4 * LEVELS * 4 + 14 * 4 + 2 + 2 + 2;

	private CodeInfo codeInfo;
	private int prevClose, open, high, low, newPrice;
	private long totalVolume, totalAmount;
	private int currentVolume;
	/**
	 * Each depth array holds LEVELS entries, indexed from 0 for the first level.
	 */
	private final int[] buyPrice = new int[LEVELS], buyVolume = new int[LEVELS];
	private final int[] sellPrice = new int[LEVELS], sellVolume = new int[LEVELS];
	private int innerVolume, outerVolume, upLimit, downLimit, prevSettlement, settlement;
	private int openInterest, prevOpenInterest, netValue, handUnit, minutes, serialNo, riseCount, fallCount;
	private short tradeStatus, suspendStatus;
	private byte tradeFlag;

	public RealTimeData(byte[] data, int offset) {
		// CodeInfo decodes itself from the array, independently of the buffer created next.
		codeInfo = new CodeInfo(data, offset);
		ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
		// The buffer is positioned explicitly past the code info, so the remaining reads do not
		// depend on how CodeInfo consumed its bytes.
		buf.position(offset + CodeInfo.LENGTH);
		prevClose = buf.getInt();
		open = buf.getInt();
		high = buf.getInt();
		low = buf.getInt();
		newPrice = buf.getInt();
		totalVolume = buf.getLong();
		totalAmount = buf.getLong();
		currentVolume = buf.getInt();
		// The arrays are filled block by block: all five buy prices, then all five buy volumes,
		// then the sell prices and sell volumes. They are not interleaved per level.
		for (int[] a : new int[][] {buyPrice, buyVolume, sellPrice, sellVolume}) {
			for (int i = 0; i < LEVELS; i++) {
				a[i] = buf.getInt();
			}
		}
		innerVolume = buf.getInt();
		outerVolume = buf.getInt();
		upLimit = buf.getInt();
		downLimit = buf.getInt();
		prevSettlement = buf.getInt();
		settlement = buf.getInt();
		openInterest = buf.getInt();
		prevOpenInterest = buf.getInt();
		netValue = buf.getInt();
		handUnit = buf.getInt();
		minutes = buf.getInt();
		serialNo = buf.getInt();
		riseCount = buf.getInt();
		fallCount = buf.getInt();
		tradeStatus = buf.getShort();
		suspendStatus = buf.getShort();
		// The reserved byte is never read, so only 181 bytes are consumed after the code info,
		// while LENGTH still counts 182.
		tradeFlag = buf.get();
	}

	/** 本身即为实时行情信息 */
	public RealTimeData getRealtimeInfo() {
		// Returns this object itself, not a copy.
		return this;
	}

	public CodeInfo getCodeInfo() { return codeInfo; }
	public int getPrevClose() { return prevClose; }
	public int getOpen() { return open; }
	public int getHigh() { return high; }
	public int getLow() { return low; }
	public int getNewPrice() { return newPrice; }
	public long getTotalVolume() { return totalVolume; }
	public long getTotalAmount() { return totalAmount; }
	public int getCurrentVolume() { return currentVolume; }
	/**
	 * The level must be between 0 and LEVELS minus one, otherwise ArrayIndexOutOfBoundsException
	 * is thrown; the same holds for the other three depth getters.
	 */
	public int getBuyPrice(int level) { return buyPrice[level]; }
	public int getBuyVolume(int level) { return buyVolume[level]; }
	public int getSellPrice(int level) { return sellPrice[level]; }
	public int getSellVolume(int level) { return sellVolume[level]; }
	public int getInnerVolume() { return innerVolume; }
	public int getOuterVolume() { return outerVolume; }
	public int getUpLimit() { return upLimit; }
	public int getDownLimit() { return downLimit; }
	public int getPrevSettlement() { return prevSettlement; }
	public int getSettlement() { return settlement; }
	public int getOpenInterest() { return openInterest; }
	public int getPrevOpenInterest() { return prevOpenInterest; }
	public int getNetValue() { return netValue; }
	public int getHandUnit() { return handUnit; }
	public int getMinutes() { return minutes; }
	public int getSerialNo() { return serialNo; }
	public int getRiseCount() { return riseCount; }
	public int getFallCount() { return fallCount; }
	public short getTradeStatus() { return tradeStatus; }
	public short getSuspendStatus() { return suspendStatus; }
	public byte getTradeFlag() { return tradeFlag; }
}
