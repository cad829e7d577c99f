package com.wellebex.armo.sdk.common.busi.fund.stock;

import com.wellebex.armo.sdk.common.busi.fund.base.StockDataPacket;

/**
 * 个股资料
 */
public class FundStockArchivePacket extends StockDataPacket {

	/**
	 * This packet builds on StockDataPacket, not FundDataPacket, and sets only the client id
	 * "getstockarchive".
	 */
	public FundStockArchivePacket(byte[] serverInfo) {
		super(serverInfo);
		setClientId("getstockarchive");
	}

	public FundStockArchivePacket() {
		setClientId("getstockarchive");
	}

	/**
	 * 获取：股票代码
	 * 
	 * @return the StockCode
	 */
	public String getStockCode() {
		if (dataset != null) {
			return dataset.getString("stockcode");
		}
		return "";
	}

	/**
	 * 获取：股票名称
	 * 
	 * @return the StockName
	 */
	public String getStockName() {
		if (dataset != null) {
			return dataset.getString("stockname");
		}
		return "";
	}

	/**
	 * 获取：时间
	 * 
	 * @return the Time
	 */
	public String getTime() {
		if (dataset != null) {
			return dataset.getString("time");
		}
		return "";
	}

	/**
	 * 获取：最新价
	 * 
	 * @return the Value
	 */
	public double getValue() {
		// Price getters return 0 with no dataset, which cannot be told apart from a real 0 price.
		if (dataset != null) {
			return dataset.getDouble("value");
		}
		return 0;
	}

	/**
	 * 获取：开盘价
	 * 
	 * @return the KpValue
	 */
	public double getKpValue() {
		if (dataset != null) {
			return dataset.getDouble("kpvalue");
		}
		return 0;
	}

	/**
	 * 获取：昨日收盘价
	 * 
	 * @return the SpValue
	 */
	public double getSpValue() {
		if (dataset != null) {
			return dataset.getDouble("spvalue");
		}
		return 0;
	}

	/**
	 * 获取：涨跌
	 * 
	 * @return the UpDown
	 */
	public double getUpDown() {
		// Read as sent; it is not computed here from value and spvalue.
		if (dataset != null) {
			return dataset.getDouble("updown");
		}
		return 0;
	}

	/**
	 * 获取：涨跌比率
	 * 
	 * @return the Percent
	 */
	public double getPercent() {
		if (dataset != null) {
			return dataset.getDouble("percent");
		}
		return 0;
	}

}
