/*
 * Builds the option exercise and delivery query, function 9125, and reads its result columns.
 * Requests are filled through five setters that write into one shared row of the inherited packet,
 * adding the column and, on first use, the row. Replies are read through getters that each return
 * one column as a string, or an empty string when no packet is held. Exchange type, option
 * account, position string and stock code use the same column names in setter and getter, so
 * values from a reply can be fed back into a request.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionExeDeliveryQuery extends OptionTradePacket {

	public static final int FUNCTION_ID = 9125;

	public OptionExeDeliveryQuery(byte[] bytes) {
		super(bytes);
		// Applied after the parent handles the bytes, so a wrapped reply is tagged 9125 as its
		// function number.
		setFunctionId(FUNCTION_ID);
	}

	public OptionExeDeliveryQuery() {
		super(FUNCTION_ID);
	}

	/* setter */

	/**
	 * 交易市场
	 */
	@Override
    public void setExchangeType(String exchangeType) {
		// Overrides the parent's setter so the market goes into this packet's exchange_type
		// column, under the same add-column, one-row rule as the other setters.
		if (packet != null) {
			packet.addColumn("exchange_type");
			if (packet.getRowCount() == 0)
				packet.appendRow();
			packet.updateString("exchange_type", exchangeType);
		}
	}

	/**
	 * 期权合约账户
	 */
	public void setOptionAccount(String optionAccount) {
		if (packet != null) {
			packet.addColumn("option_account");
			if (packet.getRowCount() == 0)
				packet.appendRow();
			packet.updateString("option_account", optionAccount);
		}
	}

	/**
	 * 定位串
	 */
	public void setPositionStr(String positionStr) {
		if (packet != null) {
			packet.addColumn("position_str");
			if (packet.getRowCount() == 0)
				packet.appendRow();
			packet.updateString("position_str", positionStr);
		}
	}

	/**
	 * 请求记录数
	 */
	public void setRequestNum(String requestNum) {
		if (packet != null) {
			// Only the record count and positioning string have no matching filter among the
			// getters' data columns besides position_str; the count is text and is not checked
			// here.
			packet.addColumn("request_num");
			if (packet.getRowCount() == 0)
				packet.appendRow();
			packet.updateString("request_num", requestNum);
		}
	}

	/**
	 * 证券代码
	 */
	public void setStockCode(String stockCode) {
		if (packet != null) {
			packet.addColumn("stock_code");
			if (packet.getRowCount() == 0)
				packet.appendRow();
			packet.updateString("stock_code", stockCode);
		}
	}

	/* getter */

	/**
	 * 营业部代码
	 */
	public String getBranchNo() {
		if (packet != null) {
			return packet.getString("branch_no");
		} else {
			return "";
		}
	}

	/**
	 * 交易市场
	 */
	public String getExchangeType() {
		if (packet != null) {
			return packet.getString("exchange_type");
		} else {
			return "";
		}
	}

	/**
	 * 资金账户
	 */
	@Override
    public String getFundAccount() {
		if (packet != null) {
			return packet.getString("fund_account");
		} else {
			return "";
		}
	}

	/**
	 * 业务日期
	 */
	public String getInitDate() {
		if (packet != null) {
			return packet.getString("init_date");
		} else {
			return "";
		}
	}

	/**
	 * 期权合约账户
	 */
	public String getOptionAccount() {
		if (packet != null) {
			return packet.getString("option_account");
		} else {
			return "";
		}
	}

	/**
	 * 定位串
	 */
	public String getPositionStr() {
		if (packet != null) {
			return packet.getString("position_str");
		} else {
			return "";
		}
	}

	/**
	 * 交收数量
	 */
	public String getSettleAmount() {
		if (packet != null) {
			return packet.getString("settle_amount");
		} else {
			return "";
		}
	}

	/**
	 * 证券代码
	 */
	public String getStockCode() {
		if (packet != null) {
			return packet.getString("stock_code");
		} else {
			return "";
		}
	}

	/**
	 * 证券类别
	 */
	public String getStockType() {
		if (packet != null) {
			return packet.getString("stock_type");
		} else {
			return "";
		}
	}
}
