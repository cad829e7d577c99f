/*
 * Wraps a trade packet for a historical flow query, exposing fund-flow fields of the inherited
 * dataset by fixed key. Getters read the response rows, such as balances, occurrence amounts,
 * business flags and stock details. Setters write request filters, such as the money type, fund
 * account, exchange type and date range. Every accessor is guarded by a null check on dataset:
 * getters return null and setters do nothing when it is absent.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 历史流水查询包。
 */
@Deprecated
public class QueryHistoryFlowPacket extends TradePacket {

	/**
	 * Function id set by the byte-array constructor. The no-argument constructor passes 412 as a
	 * separate literal.
	 */
	public final static int FUNCTION_ID = 412;

	public QueryHistoryFlowPacket() {
		super(103, 412);
	}

	public QueryHistoryFlowPacket(int subSystem, int functionID) {
		super(subSystem, functionID);
	}

	/**
	 * Because super(data) has to run first, the function id is set only after the superclass has
	 * handled the bytes.
	 */
	public QueryHistoryFlowPacket(byte[] data) {
		super(data);
		setFunctionId(FUNCTION_ID);
	}

	public String getSerialNo() {
		return dataset != null ? dataset.getString("serial_no") : null;
	}

	public String getRemark() {
		return dataset != null ? dataset.getString("remark") : null;
	}

	public String getPostBalance() {
		return dataset != null ? dataset.getString("post_balance") : null;
	}

	public String getPositionStr() {
		return dataset != null ? dataset.getString("position_str") : null;
	}

	public String getOccurBalance() {
		return dataset != null ? dataset.getString("occur_balance") : null;
	}

	public String getMoneyType() {
		return dataset != null ? dataset.getString("money_type") : null;
	}

	/**
	 * Overrides the inherited accessor so that fund_account is read from this packet's dataset,
	 * returning null when there is no dataset.
	 */
	@Override
	public String getFundAccount() {
		return dataset != null ? dataset.getString("fund_account") : null;
	}

	public String getBusinessTime() {
		return dataset != null ? dataset.getString("business_time") : null;
	}

	public String getBusinessName() {
		return dataset != null ? dataset.getString("business_name") : null;
	}

	public String getBusinessFlag() {
		return dataset != null ? dataset.getString("business_flag") : null;
	}

	public String getBusinessDate() {
		return dataset != null ? dataset.getString("business_date") : null;
	}

	public String getStockCode() {
		return dataset != null ? dataset.getString("stock_code") : null;
	}

	public String getStockName() {
		return dataset != null ? dataset.getString("stock_name") : null;
	}

	public String getBusinessPrice() {
		return dataset != null ? dataset.getString("business_price") : null;
	}

	public String getOccurAmount() {
		return dataset != null ? dataset.getString("occur_amount") : null;
	}

	public void setRequestNum(String value) {
		if (dataset != null) {
			dataset.insertString("request_num", value);
		}
	}

	public void setPositionStr(String value) {
		if (dataset != null) {
			dataset.insertString("position_str", value);
		}
	}

	public void setMoneyType(String value) {
		if (dataset != null) {
			dataset.insertString("money_type", value);
		}
	}

	/**
	 * Overrides the inherited setter to write fund_account into this packet's dataset. When there
	 * is no dataset, nothing is written.
	 */
	@Override
	public void setFundAccount(String value) {
		if (dataset != null) {
			dataset.insertString("fund_account", value);
		}
	}

	public void setExchangeType(String value) {
		if (dataset != null) {
			dataset.insertString("exchange_type", value);
		}
	}

	/**
	 * setEndDate writes a single key, but this setter writes two. After a call, begin_date and
	 * start_date hold the same value.
	 */
	public void setBeginDate(String value) {
		if (dataset != null) {
			dataset.insertString("begin_date", value);
			dataset.insertString("start_date", value); // 同一日期也以start_date发送
		}
	}

	public void setEndDate(String value) {
		if (dataset != null) {
			dataset.insertString("end_date", value);
		}
	}

}
