/*
 * Builds and reads a margin-trade packet under function id 9018, created from a raw byte buffer or
 * from the id alone. Each setter adds one string column to h and appends a row only when h reports
 * none, so all values land in the first row. Getters read single columns back. When h is null,
 * setters do nothing and getters return an empty string. Most columns read here, such as
 * entrust_amount, curr_time and op_station, are written by no setter in this class.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

public class RefinanceConventionEntrustQuery extends MarginTradePacket {

	/**
	 * Both constructors take the id from this one constant, which distinguishes this packet from
	 * the 9019 contract query.
	 */
	public static final int FUNCTION_ID = 9018;

	public RefinanceConventionEntrustQuery(byte[] buff) {
		super(buff);
		// Set only after super(buff) returns, which makes it the final function-id write in this
		// constructor.
		setFunctionId(FUNCTION_ID);
	}

	public RefinanceConventionEntrustQuery() {
		super(FUNCTION_ID);
	}

	/**
	 * action_in is written here, but no getter in this class reads it back.
	 */
	public void setActionIn(String actionIn) {
		if (h != null) {
			h.addColumn("action_in");
			if (h.getRowCount() == 0)
				h.appendRow();

			h.updateString("action_in", actionIn);
		}
	}

	/**
	 * Overrides the inherited setter with the local column pattern instead of calling super.
	 */
	@Override
	public void setExchangeType(String exchangeType) {
		if (h != null) {
			h.addColumn("exchange_type");
			if (h.getRowCount() == 0)
				h.appendRow();

			h.updateString("exchange_type", exchangeType);
		}
	}

	public void setPositionStr(String positionStr) {
		if (h != null) {
			h.addColumn("position_str");
			if (h.getRowCount() == 0)
				h.appendRow();

			h.updateString("position_str", positionStr);
		}
	}

	public void setRefpreapplyId(String refpreapplyId) {
		if (h != null) {
			h.addColumn("refpreapply_id");
			if (h.getRowCount() == 0)
				h.appendRow();

			h.updateString("refpreapply_id", refpreapplyId);
		}
	}

	/**
	 * Status and type go in as plain strings with no value check here, so any string, null
	 * included, is passed straight to updateString.
	 */
	public void setRefpreapplyStatus(String refpreapplyStatus) {
		if (h != null) {
			h.addColumn("refpreapply_status");
			if (h.getRowCount() == 0)
				h.appendRow();

			h.updateString("refpreapply_status", refpreapplyStatus);
		}
	}

	public void setRefpreapplyType(String refpreapplyType) {
		if (h != null) {
			h.addColumn("refpreapply_type");
			if (h.getRowCount() == 0)
				h.appendRow();

			h.updateString("refpreapply_type", refpreapplyType);
		}
	}

	public void setRefTerm(String refTerm) {
		if (h != null) {
			h.addColumn("ref_term");
			if (h.getRowCount() == 0)
				h.appendRow();

			h.updateString("ref_term", refTerm);
		}
	}

	public void setRefType(String refType) {
		if (h != null) {
			h.addColumn("ref_type");
			if (h.getRowCount() == 0)
				h.appendRow();

			h.updateString("ref_type", refType);
		}
	}

	/**
	 * request_num is write-only in this class.
	 */
	public void setRequestNum(String requestNum) {
		if (h != null) {
			h.addColumn("request_num");
			if (h.getRowCount() == 0)
				h.appendRow();

			h.updateString("request_num", requestNum);
		}
	}

	public void setStockCode(String stockCode) {
		if (h != null) {
			h.addColumn("stock_code");
			if (h.getRowCount() == 0)
				h.appendRow();

			h.updateString("stock_code", stockCode);
		}
	}

	/**
	 * Every getter below returns h's value for its column, or the empty string when h is null.
	 * None of them throws on a null h.
	 */
	public String getBatchNo() {
		if (h != null)
			return h.getString("batch_no");

		return "";
	}

	public String getBranchNo() {
		if (h != null)
			return h.getString("branch_no");

		return "";
	}

	public String getBusinessAmount() {
		if (h != null)
			return h.getString("business_amount");

		return "";
	}

	public String getBusinessBalance() {
		if (h != null)
			return h.getString("business_balance");

		return "";
	}

	public String getCancelFlag() {
		if (h != null)
			return h.getString("cancel_flag");

		return "";
	}

	/**
	 * Overrides the inherited getter and reads client_id from h directly.
	 */
	@Override
	public String getClientId() {
		if (h != null)
			return h.getString("client_id");

		return "";
	}

	/**
	 * curr_date and curr_time are separate string columns, and combining them into one timestamp
	 * is up to the caller.
	 */
	public String getCurrDate() {
		if (h != null)
			return h.getString("curr_date");

		return "";
	}

	public String getCurrTime() {
		if (h != null)
			return h.getString("curr_time");

		return "";
	}

	public String getEndDate() {
		if (h != null)
			return h.getString("end_date");

		return "";
	}

	public String getEntrustAmount() {
		if (h != null)
			return h.getString("entrust_amount");

		return "";
	}

	public String getEntrustBalance() {
		if (h != null)
			return h.getString("entrust_balance");

		return "";
	}

	public String getExchangeType() {
		if (h != null)
			return h.getString("exchange_type");

		return "";
	}

	/**
	 * Same direct-read override as getClientId, for fund_account.
	 */
	@Override
	public String getFundAccount() {
		if (h != null)
			return h.getString("fund_account");

		return "";
	}

	public String getInitDate() {
		if (h != null)
			return h.getString("init_date");

		return "";
	}

	public String getMoneyType() {
		if (h != null)
			return h.getString("money_type");

		return "";
	}

	public String getOpBranchNo() {
		if (h != null)
			return h.getString("op_branch_no");

		return "";
	}

	public String getOpEntrustWay() {
		if (h != null)
			return h.getString("op_entrust_way");

		return "";
	}

	public String getOpStation() {
		if (h != null)
			return h.getString("op_station");

		return "";
	}

	/**
	 * Reads the position_str column that setPositionStr writes.
	 */
	public String getPositionStr() {
		if (h != null)
			return h.getString("position_str");

		return "";
	}

	public String getReffareType() {
		if (h != null)
			return h.getString("reffare_type");

		return "";
	}

	public String getRefoccupedRate() {
		if (h != null)
			return h.getString("refoccuped_rate");

		return "";
	}

	public String getRefpreapplyId() {
		if (h != null)
			return h.getString("refpreapply_id");

		return "";
	}

	public String getRefpreapplyMode() {
		if (h != null)
			return h.getString("refpreapply_mode");

		return "";
	}

	/**
	 * Pairs with setRefpreapplyStatus on the same column name, and likewise getRefpreapplyType
	 * with setRefpreapplyType.
	 */
	public String getRefpreapplyStatus() {
		if (h != null)
			return h.getString("refpreapply_status");

		return "";
	}

	public String getRefpreapplyType() {
		if (h != null)
			return h.getString("refpreapply_type");

		return "";
	}

	public String getRefpreendRate() {
		if (h != null)
			return h.getString("refpreend_rate");

		return "";
	}

	public String getRefTerm() {
		if (h != null)
			return h.getString("ref_term");

		return "";
	}

	public String getRefType() {
		if (h != null)
			return h.getString("ref_type");

		return "";
	}

	public String getRefusedRate() {
		if (h != null)
			return h.getString("refused_rate");

		return "";
	}

	public String getRemark() {
		if (h != null)
			return h.getString("remark");

		return "";
	}

	public String getStartDate() {
		if (h != null)
			return h.getString("start_date");

		return "";
	}

	public String getStockAccount() {
		if (h != null)
			return h.getString("stock_account");

		return "";
	}

	public String getStockCode() {
		if (h != null)
			return h.getString("stock_code");

		return "";
	}

	public String getStockName() {
		if (h != null)
			return h.getString("stock_name");

		return "";
	}

	/**
	 * Final getter. Like the others it passes no row index, so which row it reads is decided by h.
	 */
	public String getStockType() {
		if (h != null)
			return h.getString("stock_type");

		return "";
	}
}
