/*
 * Parses a Hong Kong real-time quote push into a CommRealTimeDataSenior and serves the inherited
 * quote getters from it. The constructor unpacks the bytes straight away, and every getter reads
 * from realTimeData, so a failed unpack leaves the getters without data. Prices at levels 1 to 5
 * are divided by the inherited priceUnit; counts and the ten extra volume levels on each side (A
 * to J) are returned as parsed. selectCodeInfo checks whether the push belongs to a given code and
 * records its index.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.utils.CommRealTimeDataSenior;

/**
 * 实时行情主推包(港股专用)
 */
public class HKMultilevelQuoteRtdAutoPacket extends QuoteRtdAutoPacket{

	/**
	 * Holds the result of the last successful unpack; it is replaced only when parsing succeeds.
	 */
	private CommRealTimeDataSenior realTimeData;
	/**
	 * Set by selectCodeInfo on a match; when the code does not match, the previous value is kept.
	 */
	private int matchedIndex;

	/**
	 * Set by the constructor after the superclass runs.
	 */
	public final static int FUNCTION_ID = 205;
	
	/**
	 * 实时行情主推包(港股专用)：解析构造函数
	 * @param DrAnsBuf	收到的字节流
	 */
	public HKMultilevelQuoteRtdAutoPacket(byte[] DrAnsBuf) {
		// The superclass handles the buffer first, the function id is then fixed, and unpack runs
		// last so that realTimeData is filled before any getter is used.
		super(DrAnsBuf);
		this.setFunctionId(FUNCTION_ID);
		unpack(DrAnsBuf);
	}
	
	@Override
	public boolean unpack(byte[] DrAnsBuf){
		
		try {
			// Quote data starts at byte offset 6 of the received buffer.
			realTimeData = new CommRealTimeDataSenior(DrAnsBuf,6);
		} catch (Exception e) {
			// On any parse exception the trace and a message are printed and false is returned;
			// realTimeData is left unchanged, which means null on first construction.
			e.printStackTrace();
			System.out.println("五档解析失败。。。");
			return false;
		}
		return true;
	}
	
	/**
	 * Compares the parsed code info with cinfo using equals; unlike the breaker packets, it does
	 * not store cinfo.
	 */
	@Override
	public boolean selectCodeInfo(CodeInfo cinfo){
		
		if (realTimeData.getCodeInfo().equals(cinfo)) {
			// The index read from the parsed quote data is kept so that later calls can refer to
			// this entry.
			matchedIndex = realTimeData.getQuoteData().getIndex();
			return true;
		}
		
		return false;
	}
	

	// /////////////////买入档位的重载///////////////////////////
	@Override
	public float getBuyPrice1() {
		// 买入1档价
		return realTimeData.getQuoteData().getBuyPrice1() / priceUnit;

	}

	/**
	 * Counts are returned raw, without the division by the inherited priceUnit that prices use.
	 * For example, a raw 5000 reads as 5000.
	 */
	@Override
	public float getBuyCount1() {
		// 买入1档量
		return realTimeData.getQuoteData().getBuyCount1();

	}

	/**
	 * Buy prices at levels 2 to 5 are scaled by priceUnit in the same way as level 1.
	 */
	@Override
	public float getBuyPrice2() {
		// 买入2档价
		return realTimeData.getQuoteData().getBuyPrice2() / priceUnit;
	}

	/**
	 * Like level 1, the counts at levels 2 to 5 are returned unscaled.
	 */
	@Override
	public float getBuyCount2() {
		// 买入2档量
		return realTimeData.getQuoteData().getBuyCount2();
	}

	@Override
	public float getBuyPrice3() {
		// 买入3档价
		return realTimeData.getQuoteData().getBuyPrice3() / priceUnit;
	}

	@Override
	public float getBuyCount3() {
		// 买入3档量
		return realTimeData.getQuoteData().getBuyCount3();
	}

	@Override
	public float getBuyPrice4() {
		// 买入4档价
		return realTimeData.getQuoteData().getBuyPrice4() / priceUnit;
	}

	@Override
	public float getBuyCount4() {
		// 买入4档量
		return realTimeData.getQuoteData().getBuyCount4();
	}

	@Override
	public float getBuyPrice5() {
		// 买入5档价
		return realTimeData.getQuoteData().getBuyPrice5() / priceUnit;
	}

	@Override
	public float getBuyCount5() {
		// 买入5档量
		return realTimeData.getQuoteData().getBuyCount5();
	}

	/**
	 * 获取买A档量
	 */
	public long getRawLongA() {
		// The A to J buy volumes are returned raw, with no priceUnit division, like the counts at
		// levels 1 to 5.
		return realTimeData.getQuoteData().getBuyVolumeA();
	}

	/**
	 * 获取买B档量
	 */
	public long getRawLongB() {
		// The B to J volumes follow the same pattern as A: each getRawLong letter maps, in order,
		// to the matching buy volume level.
		return realTimeData.getQuoteData().getBuyVolumeB();
	}

	/**
	 * 获取买C档量
	 */
	public long getRawLongC() {
		return realTimeData.getQuoteData().getBuyVolumeC();
	}

	/**
	 * 获取买D档量
	 */
	public long getRawLongD() {
		return realTimeData.getQuoteData().getBuyVolumeD();
	}

	/**
	 * 获取买E档量
	 */
	public long getRawLongE() {
		return realTimeData.getQuoteData().getBuyVolumeE();
	}

	/**
	 * 获取买F档量
	 */
	public long getRawLongF() {
		return realTimeData.getQuoteData().getBuyVolumeF();
	}

	/**
	 * 获取买G档量
	 */
	public long getRawLongG() {
		return realTimeData.getQuoteData().getBuyVolumeG();
	}

	/**
	 * 获取买H档量
	 */
	public long getRawLongH() {
		return realTimeData.getQuoteData().getBuyVolumeH();
	}

	/**
	 * 获取买I档量
	 */
	public long getRawLongI() {
		return realTimeData.getQuoteData().getBuyVolumeI();
	}

	/**
	 * 获取买J档量
	 */
	public long getRawLongJ() {
		return realTimeData.getQuoteData().getBuyVolumeJ();
	}

	// /////////////////卖出档位的重载///////////////////////////
	/**
	 * 卖出1档价
	 */
	@Override
	public float getSellPrice1() {
		// Sell prices and counts use the same scaling as the buy side.
		return realTimeData.getQuoteData().getSellPrice1() / priceUnit;
	}

	/**
	 * 卖出1档量
	 */
	@Override
	public float getSellCount1() {
		// Sell counts, like buy counts, are returned unscaled.
		return realTimeData.getQuoteData().getSellCount1();
	}

	/**
	 * 卖出2档价
	 */
	@Override
	public float getSellPrice2() {
		return realTimeData.getQuoteData().getSellPrice2() / priceUnit;
	}

	/**
	 * 卖出2档量
	 */
	@Override
	public float getSellCount2() {
		return realTimeData.getQuoteData().getSellCount2();
	}

	/**
	 * 卖出3档价
	 */
	@Override
	public float getSellPrice3() {
		return realTimeData.getQuoteData().getSellPrice3() / priceUnit;
	}

	/**
	 * 卖出3档量
	 */
	@Override
	public float getSellCount3() {
		return realTimeData.getQuoteData().getSellCount3();
	}

	/**
	 * 卖出4档价
	 */
	@Override
	public float getSellPrice4() {
		return realTimeData.getQuoteData().getSellPrice4() / priceUnit;
	}

	/**
	 * 卖出4档量
	 */
	@Override
	public float getSellCount4() {
		return realTimeData.getQuoteData().getSellCount4();
	}

	/**
	 * 卖出5档价
	 */
	@Override
	public float getSellPrice5() {
		return realTimeData.getQuoteData().getSellPrice5() / priceUnit;
	}

	/**
	 * 卖出5档量
	 */
	@Override
	public float getSellCount5() {
		return realTimeData.getQuoteData().getSellCount5();
	}

	/**
	 * 获取卖A档量
	 */
	public long getRawLongK() {
		// The sell volumes continue the letter sequence: getRawLongK to getRawLongT return sell
		// levels A to J in order.
		return realTimeData.getQuoteData().getSellVolumeA();
	}

	/**
	 * 获取卖B档量
	 */
	public long getRawLongL() {
		return realTimeData.getQuoteData().getSellVolumeB();
	}

	/**
	 * 获取卖C档量
	 */
	public long getRawLongM() {
		return realTimeData.getQuoteData().getSellVolumeC();
	}

	/**
	 * 获取卖D档量
	 */
	public long getRawLongN() {
		return realTimeData.getQuoteData().getSellVolumeD();
	}

	/**
	 * 获取卖E档量
	 */
	public long getRawLongO() {
		return realTimeData.getQuoteData().getSellVolumeE();
	}

	/**
	 * 获取卖F档量
	 */
	public long getRawLongP() {
		return realTimeData.getQuoteData().getSellVolumeF();
	}

	/**
	 * 获取卖G档量
	 */
	public long getRawLongQ() {
		return realTimeData.getQuoteData().getSellVolumeG();
	}

	/**
	 * 获取卖H档量
	 */
	public long getRawLongR() {
		return realTimeData.getQuoteData().getSellVolumeH();
	}

	/**
	 * 获取卖I档量
	 */
	public long getRawLongS() {
		return realTimeData.getQuoteData().getSellVolumeI();
	}

	/**
	 * 获取卖J档量
	 */
	public long getRawLongT() {
		return realTimeData.getQuoteData().getSellVolumeJ();
	}
	
}
