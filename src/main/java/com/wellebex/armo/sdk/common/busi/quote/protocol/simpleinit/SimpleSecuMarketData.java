/*
 * Holds one market's initialization data as mutable public fields. The constructor wraps the int
 * market type in a MarketType and sets the name, while crc, the time fields and the security types
 * are filled in afterwards.
 */
package com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个市场的初始化信息：marketType.type 为市场类型，name 为市场名称，timeZone 为开市时刻（HHMM，-1 为无），
 * daylightSaving 为夏令时，timeOffset 为与本地相差的小时数，types 为其下的证券分类。
 */
public class SimpleSecuMarketData {

	/** 市场类型 */
	public static class MarketType {
		public int type;

		public MarketType(int type) {
			this.type = type;
		}
	}

	public MarketType marketType;
	public String name;
	public SecuCRC crc;
	public int timeZone = -1;
	public int daylightSaving;
	public int timeOffset;
	/**
	 * Starts empty so callers can add types without a null check.
	 */
	public List<SimpleSecuType> types = new ArrayList<SimpleSecuType>();

	public SimpleSecuMarketData(int marketType, String name) {
		this.marketType = new MarketType(marketType);
		this.name = name;
	}
}
