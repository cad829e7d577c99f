package com.wellebex.armo.sdk.common.busi.fund.stock;

import com.wellebex.armo.sdk.common.busi.fund.base.StockDataPacket;

/**
 * 个股分时
 */
public class FundStockSubsectionPacket extends StockDataPacket {

	public FundStockSubsectionPacket(byte[] serverInfo) {
		super(serverInfo);
		setClientId("getstocksubsection");
	}

	public FundStockSubsectionPacket() {
		setClientId("getstocksubsection");
	}

	/**
	 * 股票代码
	 */
	public void setCode(String code) {
		// Unlike the history packet, no month or other range is sent; the code is the only
		// parameter.
		if (dataset != null) {
			dataset.insertString("code", code);
		}
	}

	/**
	 * 获取：时间
	 * 
	 * @return the HqTime
	 */
	public String getHqTime() {
		if (dataset != null) {
			return dataset.getString("hqtime");
		}
		return "";
	}

	/**
	 * 获取：分时ID
	 * 
	 * @return the TimerId
	 */
	public int getTimerId() {
		// Returns 0 when there is no dataset, the same value as a timer id of 0.
		if (dataset != null) {
			return dataset.getInt("timerid");
		}
		return 0;
	}

	/**
	 * 获取：最新价
	 * 
	 * @return the LastPrice
	 */
	public double getLastPrice() {
		if (dataset != null) {
			return dataset.getDouble("lastprice");
		}
		return 0;
	}

	/**
	 * 获取：总成交量
	 * 
	 * @return the Amount
	 */
	public double getAmount() {
		// amount is the running total, while nowamount below holds the volume for this interval
		// only.
		if (dataset != null) {
			return dataset.getDouble("amount");
		}
		return 0;
	}

	/**
	 * 获取：这段时间成交量（手）
	 * 
	 * @return the NowAmount
	 */
	public double getNowAmount() {
		if (dataset != null) {
			return dataset.getDouble("nowamount");
		}
		return 0;
	}

	/**
	 * 获取：总成交金额
	 * 
	 * @return the Quantity
	 */
	public double getQuantity() {
		// quantity is the total traded money, while nowquantity gives the money for this interval,
		// in yuan.
		if (dataset != null) {
			return dataset.getDouble("quantity");
		}
		return 0;
	}

	/**
	 * 获取：这段时间金额（元）
	 * 
	 * @return the NowQuantity
	 */
	public double getNowQuantity() {
		if (dataset != null) {
			return dataset.getDouble("nowquantity");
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
