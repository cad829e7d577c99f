/*
 * Builds a date-range query for function id functionId72 and reads declaration-record columns back
 * as strings. setStartDate and setEndDate each add their column to the inherited dataset, append a
 * row only when it is empty, and write the value, so the two fill one request row in either order.
 * Each getter reads one column and returns an empty string when dataset is null. No date format is
 * checked here; the strings pass through as given.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKVoteDeclarationHisQueryPacket extends TradePacket {

	/**
	 * Both constructors give the packet this value as its function id.
	 */
	public final static int functionId72 = 28561;

	public HKVoteDeclarationHisQueryPacket(byte[] data) {
		super(data);
		// Follows super(data), so a packet parsed from bytes still carries functionId72.
		setFunctionId(functionId72);
	}

	public HKVoteDeclarationHisQueryPacket() {
		super(functionId72);
	}

	public void setEndDate(String s) {
		// With a null dataset the end date is silently dropped.
		if (dataset != null) {
			dataset.addColumn("end_date");
			// For example, on a new packet where setEndDate runs first: the count is 0, so a row
			// is appended, and a later setStartDate sees a count of 1 and writes start_date into
			// that same row.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("end_date", s);
		}
	}

	public void setStartDate(String s) {
		if (dataset != null) {
			dataset.addColumn("start_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("start_date", s);
		}
	}

	/**
	 * Getters return column text unconverted, so amount columns such as approve_amount,
	 * oppose_amount and waive_amount need parsing by the caller.
	 */
	public String getAcceptId() {
		if (dataset != null)
			return dataset.getString("accept_id");
		return "";
	}

	public String getAcceptTime() {
		if (dataset != null)
			return dataset.getString("accept_time");
		return "";
	}

	public String getApproveAmount() {
		if (dataset != null)
			return dataset.getString("approve_amount");
		return "";
	}

	public String getDealStatus() {
		if (dataset != null)
			return dataset.getString("deal_status");
		return "";
	}

	public String getExchangeType() {
		if (dataset != null)
			return dataset.getString("exchange_type");
		return "";
	}

	public String getHkdcBusinessType() {
		if (dataset != null)
			return dataset.getString("hkdc_business_type");
		return "";
	}

	public String getIsinCode() {
		if (dataset != null)
			return dataset.getString("isin_code");
		return "";
	}

	public String getMotionId() {
		if (dataset != null)
			return dataset.getString("motion_id");
		return "";
	}

	public String getOpposeAmount() {
		if (dataset != null)
			return dataset.getString("oppose_amount");
		return "";
	}

	public String getPlacardId() {
		if (dataset != null)
			return dataset.getString("placard_id");
		return "";
	}

	public String getRemark() {
		if (dataset != null)
			return dataset.getString("remark");
		return "";
	}

	public String getReportDate() {
		if (dataset != null)
			return dataset.getString("report_date");
		return "";
	}

	public String getReportId() {
		if (dataset != null)
			return dataset.getString("report_id");
		return "";
	}

	public String getReportTime() {
		if (dataset != null)
			return dataset.getString("report_time");
		return "";
	}

	public String getRequestId() {
		if (dataset != null)
			return dataset.getString("request_id");
		return "";
	}

	public String getResultInfo() {
		if (dataset != null)
			return dataset.getString("result_info");
		return "";
	}

	public String getSeatNo() {
		if (dataset != null)
			return dataset.getString("seat_no");
		return "";
	}

	public String getSettleId() {
		if (dataset != null)
			return dataset.getString("settle_id");
		return "";
	}

	public String getStockAccount() {
		if (dataset != null)
			return dataset.getString("stock_account");
		return "";
	}

	public String getStockCode() {
		if (dataset != null)
			return dataset.getString("stock_code");
		return "";
	}

	public String getValidFlagName() {
		if (dataset != null)
			return dataset.getString("valid_flag_name");
		return "";
	}

	/**
	 * The last getter; like the others, it returns an empty string when dataset is null.
	 */
	public String getWaiveAmount() {
		if (dataset != null)
			return dataset.getString("waive_amount");
		return "";
	}
}
