/*
 * Requests price history for one stock under client id "getstockhistory" and reads it back.
 * setMonth and setCode fill the request in the inherited dataset. The getters return the date,
 * open, close, high and low prices, volume, turnover, and change amount and percent from the
 * reply. Each accessor does nothing, or returns "" or 0, when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.stock;

import com.wellebex.armo.sdk.common.busi.fund.base.StockDataPacket;

/**
 * 个股历史
 */
public class FundStockHistoryPacket extends StockDataPacket {

	public FundStockHistoryPacket(byte[] serverInfo) {
		super(serverInfo);
		setClientId("getstockhistory");
	}

	public FundStockHistoryPacket() {
		setClientId("getstockhistory");
	}

	/**
	 * 月份
	 */
	public void setMonth(int month) {
		if (dataset != null) {
			// A month value below 1 is raised to 1, so 0 or -2 both request 1 while 6 stays 6;
			// there is no upper bound.
			if (month <= 0) {
				month = 1;
			}
			dataset.insertInteger("month", month);
		}
	}

	/**
	 * 股票代码
	 */
	public void setCode(String code) {
		if (dataset != null) {
			// The stock code is written as given, with no trimming or format check.
			dataset.insertString("code", code);
		}
	}

	/**
	 * 获取：日期
	 * 
	 * @return the HqDate
	 */
	public String getHqDate() {
		if (dataset != null) {
			return dataset.getString("hqdate");
		}
		return "";
	}

	/**
	 * 获取：收盘价
	 * 
	 * @return the ClosePrice
	 */
	public double getClosePrice() {
		if (dataset != null) {
			// This reads the key "closeprise", and getOpenPrice reads "openprise" the same way, so
			// either key can only change together with the reply's field names.
			return dataset.getDouble("closeprise");
		}
		return 0;
	}

	/**
	 * 获取：开盘价
	 * 
	 * @return the OpenPrice
	 */
	public double getOpenPrice() {
		if (dataset != null) {
			return dataset.getDouble("openprise");
		}
		return 0;
	}

	/**
	 * 获取：最高价
	 * 
	 * @return the High
	 */
	public double getHigh() {
		if (dataset != null) {
			return dataset.getDouble("high");
		}
		return 0;
	}

	/**
	 * 获取：最低价
	 * 
	 * @return the Low
	 */
	public double getLow() {
		if (dataset != null) {
			return dataset.getDouble("low");
		}
		return 0;
	}

	/**
	 * 获取：成交量
	 * 
	 * @return the Amount
	 */
	public double getAmount() {
		if (dataset != null) {
			return dataset.getDouble("amount");
		}
		// Per the field comments, getAmount holds the traded volume and getQuantity the traded
		// value, so the two must not be swapped when displayed.
		return 0;
	}

	/**
	 * 获取：成交额
	 * 
	 * @return the Quantity
	 */
	public double getQuantity() {
		if (dataset != null) {
			return dataset.getDouble("quantity");
		}
		return 0;
	}

	/**
	 * 获取：涨跌额
	 * 
	 * @return the RiseDown
	 */
	public double getRiseDown() {
		if (dataset != null) {
			return dataset.getDouble("risedown");
		}
		return 0;
	}

	/**
	 * 获取：涨跌幅
	 * 
	 * @return the RiseDownPercent
	 */
	public double getRiseDownPercent() {
		if (dataset != null) {
			return dataset.getDouble("risedownpercent");
		}
		return 0;
	}

}
