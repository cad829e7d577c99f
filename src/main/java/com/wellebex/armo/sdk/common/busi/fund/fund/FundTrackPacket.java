/*
 * Request-and-reply wrapper for the fund tracking query. Both constructors tag the packet with
 * client id "getfundtrack". setFundCode and setStockCode write the request fields into the
 * inherited dataset, and the getters read the holding date, share count and market value back out
 * of it. Each accessor checks the dataset for null first.
 */
package com.wellebex.armo.sdk.common.busi.fund.fund;

import com.wellebex.armo.sdk.common.busi.fund.base.FundDataPacket;

/**
 * 基金跟踪
 */
public class FundTrackPacket extends FundDataPacket {

	public FundTrackPacket(byte[] serverInfo) {
		super(serverInfo);
		// The client id is set after the super call, so this constructor tags the packet the same
		// way as the no-argument one.
		setClientId("getfundtrack");
	}

	public FundTrackPacket() {
		setClientId("getfundtrack");
	}

	/**
	 * 基金代码
	 */
	public void setFundCode(String fundCode) {
		if (dataset != null) {
			dataset.insertString("fundcode", fundCode);
		}
	}

	/**
	 * 股票代码
	 */
	public void setStockCode(String stockCode) {
		if (dataset != null) {
			dataset.insertString("stockcode", stockCode);
		}
	}

	/**
	 * 获取：持仓日期
	 * 
	 * @return the ReportDate
	 */
	public String getReportDate() {
		if (dataset != null) {
			return dataset.getString("reportdate");
		}
		// With no dataset, each getter returns an empty string or 0 instead of throwing.
		return "";
	}

	/**
	 * 获取：持有股票数
	 * 
	 * @return the SharesHolding
	 */
	public double getSharesHolding() {
		if (dataset != null) {
			return dataset.getDouble("sharesholding");
		}
		return 0;
	}

	/**
	 * 获取：持仓市值
	 * 
	 * @return the MarketValue
	 */
	public double getMarketValue() {
		if (dataset != null) {
			return dataset.getDouble("marketvalue");
		}
		return 0;
	}

}
