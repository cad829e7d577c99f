package com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个市场的初始化信息：a.a 为市场类型，b 为市场名称，timeZone 为开市时刻（HHMM，-1 为无），
 * daylightSaving 为夏令时，timeOffset 为与本地相差的小时数，types 为其下的证券分类。
 */
public class SimpleSecuMarketData {

	/** 市场类型 */
	public static class MarketType {
		public int a;

		public MarketType(int type) {
			this.a = type;
		}
	}

	public MarketType a;
	public String b;
	public SecuCRC crc;
	public int timeZone = -1;
	public int daylightSaving;
	public int timeOffset;
	public List<SimpleSecuType> types = new ArrayList<SimpleSecuType>();

	public SimpleSecuMarketData(int marketType, String name) {
		this.a = new MarketType(marketType);
		this.b = name;
	}
}
