/*
 * Builds and reads a margin-trade packet under function id 9019, created either from a raw byte
 * buffer or from the id alone. Each setter writes one named string column into h and appends a row
 * first only when h reports zero rows, so successive setters fill a single shared row. Each getter
 * reads one named column back. Every member checks for a null h first: setters then do nothing,
 * and getters return an empty string. Many columns the getters read, such as branch_no,
 * compact_balance and valid_date, are written by no setter in this class.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

public class RefinanceConventionContractQuery extends MarginTradePacket {

	/**
	 * Both constructors use this one constant: the no-arg one passes it to super, and the buffer
	 * one applies it afterwards, so changing it changes both paths.
	 */
	public static final int FUNCTION_ID = 9019;

	public RefinanceConventionContractQuery(byte[] buff) {
		super(buff);
		// Runs after super(buff) returns, so within this constructor it is the last write of the
		// function id.
		setFunctionId(FUNCTION_ID);
	}

	public RefinanceConventionContractQuery() {
		super(FUNCTION_ID);
	}

	public void setCashcompactId(String cashcompactId) {
		// With a null h the call is dropped silently, and nothing tells the caller that
		// cashcompactId was not stored.
		if (h != null) {
			// addColumn runs on every call, including repeated calls for the same column; how a
			// duplicate is handled is left to h.
			h.addColumn("cashcompact_id");
			// Example: on a fresh packet, setCashcompactId sees zero rows and appends one. A
			// following setStockCode then sees a count of one, if the append took effect, so it
			// skips appendRow and writes stock_code into that same row.
			if (h.getRowCount() == 0)
				h.appendRow();

			h.updateString("cashcompact_id", cashcompactId);
		}
	}

	/**
	 * Overrides the inherited setter without delegating to super, and keeps the same add-column,
	 * first-row, update pattern as the setters here.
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

	/**
	 * Writes the same position_str column that getPositionStr reads, so a value set here can be
	 * read back through that getter.
	 */
	public void setPositionStr(String positionStr) {
		if (h != null) {
			h.addColumn("position_str");
			if (h.getRowCount() == 0)
				h.appendRow();

			h.updateString("position_str", positionStr);
		}
	}

	public void setRefcompactType(String refcompactType) {
		if (h != null) {
			h.addColumn("refcompact_type");
			if (h.getRowCount() == 0)
				h.appendRow();

			h.updateString("refcompact_type", refcompactType);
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
	 * request_num is written but not read back by any getter in this class.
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
	 * Getters return h's string for the column unchanged. The empty string returned for a null h
	 * looks the same as an empty column value, so the result alone cannot tell the two cases
	 * apart.
	 */
	public String getBranchNo() {
		if (h != null)
			return h.getString("branch_no");

		return "";
	}

	public String getCashcompactId() {
		if (h != null)
			return h.getString("cashcompact_id");

		return "";
	}

	public String getCashgroupProp() {
		if (h != null)
			return h.getString("cashgroup_prop");

		return "";
	}

	/**
	 * Overrides the inherited getter and reads client_id directly from h instead of calling super.
	 */
	@Override
	public String getClientId() {
		if (h != null)
			return h.getString("client_id");

		return "";
	}

	/**
	 * Amounts, balances, interest and rates below all come back as strings, and any numeric
	 * parsing is left to the caller.
	 */
	public String getCompactAmount() {
		if (h != null)
			return h.getString("compact_amount");

		return "";
	}

	public String getCompactBalance() {
		if (h != null)
			return h.getString("compact_balance");

		return "";
	}

	public String getCompactInterest() {
		if (h != null)
			return h.getString("compact_interest");

		return "";
	}

	public String getCreateDate() {
		if (h != null)
			return h.getString("create_date");

		return "";
	}

	public String getExchangeType() {
		if (h != null)
			return h.getString("exchange_type");

		return "";
	}

	/**
	 * Same override pattern as getClientId, applied to fund_account.
	 */
	@Override
	public String getFundAccount() {
		if (h != null)
			return h.getString("fund_account");

		return "";
	}

	public String getLastPrice() {
		if (h != null)
			return h.getString("last_price");

		return "";
	}

	public String getMoneyType() {
		if (h != null)
			return h.getString("money_type");

		return "";
	}

	public String getOrigCashcompactId() {
		if (h != null)
			return h.getString("orig_cashcompact_id");

		return "";
	}

	public String getPositionStr() {
		if (h != null)
			return h.getString("position_str");

		return "";
	}

	public String getPostponeTimes() {
		if (h != null)
			return h.getString("postpone_times");

		return "";
	}

	public String getPreFine() {
		if (h != null)
			return h.getString("pre_fine");

		return "";
	}

	public String getPreInterest() {
		if (h != null)
			return h.getString("pre_interest");

		return "";
	}

	public String getRealBuyAmount() {
		if (h != null)
			return h.getString("real_buy_amount");

		return "";
	}

	public String getRefcompactStatus() {
		if (h != null)
			return h.getString("refcompact_status");

		return "";
	}

	public String getRefcompactType() {
		if (h != null)
			return h.getString("refcompact_type");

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

	public String getRefpreendRate() {
		if (h != null)
			return h.getString("refpreend_rate");

		return "";
	}

	public String getRefsourceType() {
		if (h != null)
			return h.getString("refsource_type");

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

	public String getReturnAmount() {
		if (h != null)
			return h.getString("return_amount");

		return "";
	}

	public String getReturnBalance() {
		if (h != null)
			return h.getString("return_balance");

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

	public String getStockType() {
		if (h != null)
			return h.getString("stock_type");

		return "";
	}

	public String getUsedAmount() {
		if (h != null)
			return h.getString("used_amount");

		return "";
	}

	public String getUsedBalance() {
		if (h != null)
			return h.getString("used_balance");

		return "";
	}

	/**
	 * None of these getters passes a row index, so the row each one reads is decided by h.
	 */
	public String getValidDate() {
		if (h != null)
			return h.getString("valid_date");

		return "";
	}
}
