/*
 * Assembles the request for trade function 9606 by writing named string columns into the single
 * dataset inherited from TradePacket, and reads the error_no and error_info columns back. Each
 * setter adds its column, appends a row only when the dataset has none, and writes the value, so
 * every field shares one row regardless of call order. Setters drop their value when no dataset
 * exists, and both getters return "" in that case. The keys period_type, plan_date, next_date,
 * last_date, occur_balance, exec_type and trans_status written here are the same keys the 9608
 * query class reads through its getters.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Request packet for a scheduled bank transfer of a multi-account (function 9606).
 */
public class BankMultiAccountScheduleTransferPacket extends TradePacket {

	/**
	 * Used by both constructors. The byte[] constructor sets it again after super(buffer).
	 */
	public static final int functionId = 9606;

	/**
	 * setFunctionId follows super(buffer), so the packet carries 9606 even if the superclass set
	 * another id while reading the bytes.
	 */
	public BankMultiAccountScheduleTransferPacket(byte[] buffer) {
		super(buffer);
		setFunctionId(functionId);
	}
	public BankMultiAccountScheduleTransferPacket() {
		super(functionId);
	}
	@Override
	public void setSessionNo(String SessionNo){
		if (dataset != null){
			dataset.addColumn("SessionNo");
			// Only an empty dataset gets a new row. The first setter called creates it, and every
			// later setter writes into that row, so the request never grows past one row.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("SessionNo", SessionNo);
		}}
	@Override
	public void setUserCode(String UserCode){
		if (dataset != null){
			dataset.addColumn("UserCode");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserCode", UserCode);
		}}
	@Override
	public void setUserParam1(String UserParam1){
		if (dataset != null){
			dataset.addColumn("UserParam1");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserParam1", UserParam1);
		}}
	@Override
	public void setUserParam2(String UserParam2){
		if (dataset != null){
			dataset.addColumn("UserParam2");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserParam2", UserParam2);
		}}
	@Override
	public void setUserParam3(String UserParam3){
		if (dataset != null){
			dataset.addColumn("UserParam3");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserParam3", UserParam3);
		}}
	public void setActionIn(String action_in){
		if (dataset != null){
			dataset.addColumn("action_in");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("action_in", action_in);
		}}
	public void setBankNo(String bank_no){
		if (dataset != null){
			dataset.addColumn("bank_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("bank_no", bank_no);
		}}
	/**
	 * Writes bank_password, the same key for which the 9608 query class has a getter.
	 */
	public void setBankPassword(String bank_password){
		if (dataset != null){
			dataset.addColumn("bank_password");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("bank_password", bank_password);
		}}
	/**
	 * Writes begin_date. The 9608 query instead writes start_date and reads begin_date, so the two
	 * classes do not use the same key for this date on the request side.
	 */
	public void setBeginDate(String begin_date){
		if (dataset != null){
			dataset.addColumn("begin_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("begin_date", begin_date);
		}}
	/**
	 * Overrides the TradePacket setter, so branch_no set through a TradePacket reference also
	 * lands in this dataset.
	 */
	@Override
	public void setBranchNo(String branch_no){
		if (dataset != null){
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("branch_no", branch_no);
		}}
	@Override
	public void setClientId(String client_id){
		if (dataset != null){
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_id", client_id);
		}}
	@Override
	public void setClientVer(String client_ver){
		if (dataset != null){
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_ver", client_ver);
		}}
	public void setEndDate(String end_date){
		if (dataset != null){
			dataset.addColumn("end_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("end_date", end_date);
		}}
	@Override
	public void setEntrustSafety(String entrust_safety){
		if (dataset != null){
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_safety", entrust_safety);
		}}
	public void setExecType(String exec_type){
		if (dataset != null){
			dataset.addColumn("exec_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("exec_type", exec_type);
		}}
	@Override
	public void setFundAccount(String fund_account){
		if (dataset != null){
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account", fund_account);
		}}
	/**
	 * fund_account_d and fund_account_s are columns apart from fund_account. Setting one leaves
	 * the others untouched, so each account the request needs must be set by its own call.
	 */
	public void setFundAccountD(String fund_account_d){
		if (dataset != null){
			dataset.addColumn("fund_account_d");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account_d", fund_account_d);
		}}
	public void setFundAccountS(String fund_account_s){
		if (dataset != null){
			dataset.addColumn("fund_account_s");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account_s", fund_account_s);
		}}
	public void setHsLicense(String hs_license){
		if (dataset != null){
			dataset.addColumn("hs_license");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("hs_license", hs_license);
		}}
	public void setImeiCode(String imei_code){
		if (dataset != null){
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("imei_code", imei_code);
		}}
	@Override
	public void setInternalIp(String internal_ip){
		if (dataset != null){
			dataset.addColumn("internal_ip");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("internal_ip", internal_ip);
		}}
	public void setLastDate(String last_date){
		if (dataset != null){
			dataset.addColumn("last_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("last_date", last_date);
		}}
	@Override
	public void setMacAddr(String mac_addr){
		if (dataset != null){
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mac_addr", mac_addr);
		}}
	@Override
	public void setMobileUuid(String mobile_uuid){
		if (dataset != null){
			dataset.addColumn("mobile_uuid");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mobile_uuid", mobile_uuid);
		}}
	public void setMoneyType(String money_type){
		if (dataset != null){
			dataset.addColumn("money_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("money_type", money_type);
		}}
	public void setNextDate(String next_date){
		if (dataset != null){
			dataset.addColumn("next_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("next_date", next_date);
		}}
	/**
	 * Passes the amount to updateString as given. This class does no parsing, rounding or range
	 * check, so its format is the caller's responsibility.
	 */
	public void setOccurBalance(String occur_balance){
		if (dataset != null){
			dataset.addColumn("occur_balance");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("occur_balance", occur_balance);
		}}
	@Override
	public void setOpEntrustWay(String op_entrust_way){
		if (dataset != null){
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_entrust_way", op_entrust_way);
		}}
	@Override
	public void setOpStation(String op_station){
		if (dataset != null){
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_station", op_station);
		}}
	@Override
	public void setPassword(String password){
		if (dataset != null){
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("password", password);
		}}
	public void setPeriodType(String period_type){
		if (dataset != null){
			dataset.addColumn("period_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("period_type", period_type);
		}}
	public void setPlanDate(String plan_date){
		if (dataset != null){
			dataset.addColumn("plan_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("plan_date", plan_date);
		}}
	/**
	 * Writes trans_status, the key the 9608 query reads back through getTransStatus. That query's
	 * own setter uses en_trans_status instead.
	 */
	public void setTransStatus(String trans_status){
		if (dataset != null){
			dataset.addColumn("trans_status");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("trans_status", trans_status);
		}}
	public void setTransType(String trans_type){
		if (dataset != null){
			dataset.addColumn("trans_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("trans_type", trans_type);
		}}
	@Override
	public void setVersion(String version){
		if (dataset != null){
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("version", version);
		}}
	/**
	 * Overridden read of error_info. Returns "" when no dataset exists, otherwise whatever
	 * getString yields for that column.
	 */
	@Override
	public String getErrorInfo(){
		if (dataset != null){
			return dataset.getString("error_info");
		}
		return "";
	}

	/**
	 * The error number is returned as a String, so callers compare text rather than an int. No
	 * setter in this class writes error_no, so its value must already be present in the dataset.
	 */
	public java.lang.String getErrorNo(){
		if (dataset != null){
			return dataset.getString("error_no");
		}
		return "";
	}

}
