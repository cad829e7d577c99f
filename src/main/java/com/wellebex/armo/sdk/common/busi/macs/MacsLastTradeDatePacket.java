/*
 * Function 216 packet: setStockCode fills the request's stock_code field, and getDate reads the
 * reply's date column.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 *
 * 取最新交易日
 *
 * 证券代码
 * 返回结果集
 */
public class MacsLastTradeDatePacket extends MacsCommBiz {
	public static final int FUNCTION_ID = 216;

	public MacsLastTradeDatePacket(byte[] data) {
		super(data);
		this.setFunctionId(216);
	}

	/**
	 * 取最新交易日
	 */
	public MacsLastTradeDatePacket() {
		super(216);
	}

	/**
	 *  设置：股票代码
	 * @param stockCode 股票代码
	 * @return void
	 */
	public void setStockCode(String stockCode) {
		if (dataset != null) {
			dataset.addColumn("stock_code");

			// A column holds no value until a row exists, so the first setter call appends the
			// single row that the field is written into.
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_code", stockCode);
		}
	}

	/**
	 * * 返回：TRADINGDAY
	 * @return long - TRADINGDAY
	 */
	public long getDate() {

		if (dataset != null) {
			return dataset.getLong("date");
		} else {
			return 0;
		}
	}

}
