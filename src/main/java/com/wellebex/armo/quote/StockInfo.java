/*
 * Extends CodeInfo with a display name; neither constructor sets the name, so getStockName returns
 * null until setStockName is called.
 */
package com.wellebex.armo.quote;

/**
 * 带名称的代码信息。
 */
public class StockInfo extends CodeInfo {

	private static final long serialVersionUID = 1L;

	protected String stockName;

	public StockInfo() {
	}

	public StockInfo(String code, short codeType) {
		super(code, codeType);
	}

	public String getStockName() {
		return stockName;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
	}
}
