/*
 * Wraps function 9021 as a margin trade packet. Exchange type, financing term and stock code are
 * written into one request row of the inherited dataset. Exchange type, term, amount available to
 * lend, stock code and stock name are read back by column name. Setters and getters share that
 * dataset; with a null dataset the setters do nothing and the getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 * 注释：融资约定申报标的证券可融出资金查询
 */

public class RefinanceConventionOtherAmountQuery extends MarginTradePacket {

	/**
	 * 融资约定申报标的证券可融出资金查询
	 */
	public static final int functionId = 9021;

	/**
	 * On the byte-buffer path the superclass takes the buffer first, then the function id is set
	 * to 9021, which must match functionId.
	 */
	public RefinanceConventionOtherAmountQuery(byte[] srcBuffer) {
		super(srcBuffer);
		this.setFunctionId(9021);
	}

	public RefinanceConventionOtherAmountQuery() {
		super(functionId);
	}

	/**
	 * 设置 交易市场
	 * @param exchangeType 交易市场
	 */
	@Override
	public void setExchangeType(String exchangeType) {
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			// Only the first setter on an empty dataset appends a row; later setters find a row
			// already present and append none, so all fields share one request row.
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("exchange_type", exchangeType);
		}
	}

	/**
	 * 设置 融资期限
	 * @param refTerm 融资期限
	 */
	public void setRefTerm(String refTerm) {
		if (dataset != null) {
			dataset.addColumn("ref_term");
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("ref_term", refTerm);
		}
	}

	/**
	 * 设置 证券代码
	 * @param stockCode 证券代码
	 */
	public void setStockCode(String stockCode) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("stock_code", stockCode);
		}
	}

	/**
	 * 返回 交易市场
	 * @return 交易市场
	 */
	public String getExchangeType() {
		if (dataset != null)
			return dataset.getString("exchange_type");
		return "";
	}

	/**
	 * 返回 融资期限
	 * @return 融资期限
	 */
	public String getRefTerm() {
		if (dataset != null)
			return dataset.getString("ref_term");
		return "";
	}

	/**
	 * 返回 可融出量
	 * @return 可融出量
	 */
	public String getShortAmount() {
		if (dataset != null)
			return dataset.getString("short_amount");
		return "";
	}

	/**
	 * 返回 证券代码
	 * @return 证券代码
	 */
	public String getStockCode() {
		if (dataset != null)
			return dataset.getString("stock_code");
		return "";
	}

	/**
	 * 返回 证券名称
	 * @return 证券名称
	 */
	public String getStockName() {
		if (dataset != null)
			return dataset.getString("stock_name");
		return "";
	}

}
