package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 * 注释：融资约定申报签约账号信息查询
 */

public class RefinanceConventionUserQuery extends MarginTradePacket {

	/**
	 * 融资约定申报签约账号信息查询
	 */
	public static final int functionId = 9022;

	/**
	 * Parses the buffer, then sets the id to 9022; keep the literal equal to functionId.
	 */
	public RefinanceConventionUserQuery(byte[] srcBuffer) {
		super(srcBuffer);
		this.setFunctionId(9022);
	}

	public RefinanceConventionUserQuery() {
		super(functionId);
	}

	/**
	 * 设置 交易市场
	 * @param exchangeType 交易市场
	 */
	@Override
	public void setExchangeType(String exchangeType) {
		// Overrides the inherited setter. It is ignored without a dataset and appends a row only
		// when the dataset has none.
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("exchange_type", exchangeType);
		}
	}

	/**
	 * 设置 股东号
	 * @param stockAccount 股东号
	 */
	public void setStockAccount(String stockAccount) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("stock_account", stockAccount);
		}
	}

	/**
	 * 返回 营业部代码
	 * @return 营业部代码
	 */
	public String getBranchNo() {
		if (dataset != null)
			return dataset.getString("branch_no");
		return "";
	}

	/**
	 * 返回 客户编号
	 * @return 客户编号
	 */
	@Override
	public String getClientId() {
		// Overrides the inherited getter so client_id is read from this packet's dataset, and is
		// "" without one.
		if (dataset != null)
			return dataset.getString("client_id");
		return "";
	}

	/**
	 * 返回 客户名称
	 * @return 客户名称
	 */
	public String getClientName() {
		if (dataset != null)
			return dataset.getString("client_name");
		return "";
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
	 * 返回 资金帐号
	 * @return 资金帐号
	 */
	@Override
	public String getFundAccount() {
		// Same for fund_account.
		if (dataset != null)
			return dataset.getString("fund_account");
		return "";
	}

	/**
	 * 返回 约定购回专用合约状态
	 * @return 约定购回专用合约状态
	 */
	public String getRefcontractStatus() {
		if (dataset != null)
			return dataset.getString("refcontract_status");
		return "";
	}

	/**
	 * 返回 席位号
	 * @return 席位号
	 */
	public String getSeatNo() {
		if (dataset != null)
			return dataset.getString("seat_no");
		return "";
	}

	/**
	 * 返回 股东号
	 * @return 股东号
	 */
	public String getStockAccount() {
		if (dataset != null)
			return dataset.getString("stock_account");
		return "";
	}

}
