/*
 * Builds the request for trade function 9608 and reads the fields of its reply, all through the
 * single dataset inherited from TradePacket. Every setter follows the same three steps: add the
 * named column, append a row only if the dataset has none, then write the string under that
 * column. As a result, all request fields land in one shared row, and setters may be called in any
 * order because whichever runs first creates that row. Every getter reads one column by name and
 * falls back to "" when no dataset exists. Both constructors fix the function id to 9608 before
 * any field is touched.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Query packet for the history of scheduled bank transfers of a multi-account (function 9608).
 */
public class BankMultiAccountHisScheduleTransferQuery extends TradePacket {

	/**
	 * Function number used by both constructors. The byte[] constructor applies it again after the
	 * superclass has taken the buffer.
	 */
	public static final int functionId = 9608;

	/**
	 * setFunctionId runs after super(buffer), so 9608 replaces any id set while the superclass
	 * handled the bytes.
	 */
	public BankMultiAccountHisScheduleTransferQuery(byte[] buffer) {
		super(buffer);
		setFunctionId(functionId);
	}
	/**
	 * Starts a packet from the function id alone. Every field is added afterward through the
	 * setters.
	 */
	public BankMultiAccountHisScheduleTransferQuery() {
		super(functionId);
	}
	/**
	 * Overrides the TradePacket setter, so a call through a TradePacket reference still writes
	 * here. The key SessionNo is capitalized as written, unlike the snake_case keys of most other
	 * fields, and must stay spelled exactly so.
	 */
	@Override
	public void setSessionNo(String SessionNo){
		// With no dataset the call does nothing and the value is dropped. No exception is raised
		// in this method.
		if (dataset != null){
			dataset.addColumn("SessionNo");
			// Only the first setter on an empty dataset appends a row. For example, setFundAccount
			// then setPassword sees row count 0, appends, and writes; then it sees row count 1, so
			// password is added as a column of that same row.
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
	@Override
	public void setClientVer(String client_ver){
		if (dataset != null){
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_ver", client_ver);
		}}
	/**
	 * Writes en_bank_no, which is not the key getBankNo reads (bank_no), so setting this never
	 * changes what that getter returns. The same split holds for en_branch_no, en_money_type,
	 * en_trans_status and en_trans_type against their unprefixed getters.
	 */
	public void setEnBankNo(String en_bank_no){
		if (dataset != null){
			dataset.addColumn("en_bank_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("en_bank_no", en_bank_no);
		}}
	public void setEnBranchNo(String en_branch_no){
		if (dataset != null){
			dataset.addColumn("en_branch_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("en_branch_no", en_branch_no);
		}}
	public void setEnMoneyType(String en_money_type){
		if (dataset != null){
			dataset.addColumn("en_money_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("en_money_type", en_money_type);
		}}
	public void setEnTransStatus(String en_trans_status){
		if (dataset != null){
			dataset.addColumn("en_trans_status");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("en_trans_status", en_trans_status);
		}}
	public void setEnTransType(String en_trans_type){
		if (dataset != null){
			dataset.addColumn("en_trans_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("en_trans_type", en_trans_type);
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
	@Override
	public void setFundAccount(String fund_account){
		if (dataset != null){
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account", fund_account);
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
	@Override
	public void setPassword(String password){
		if (dataset != null){
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("password", password);
		}}
	/**
	 * Like every setter here, a value is passed through as a String, and this class does no
	 * parsing or range check on it.
	 */
	public void setRequestNum(String request_num){
		if (dataset != null){
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("request_num", request_num);
		}}
	public void setSerialNo(String serial_no){
		if (dataset != null){
			dataset.addColumn("serial_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("serial_no", serial_no);
		}}
	/**
	 * Writes start_date. No getter in this class reads that key; getBeginDate reads begin_date, a
	 * separate column.
	 */
	public void setStartDate(String start_date){
		if (dataset != null){
			dataset.addColumn("start_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("start_date", start_date);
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
	 * Overridden read of client_id. Returns "" when no dataset exists, otherwise whatever
	 * getString yields for that column.
	 */
	@Override
	public String getClientId(){
		if (dataset != null){
			return dataset.getString("client_id");
		}
		return "";
	}

	@Override
	public void setClientId(String client_id){
		if (dataset != null){
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_id", client_id);
		}}
	/**
	 * end_date is both written by setEndDate and read here on the same dataset, so this returns
	 * the value the setter wrote until the column is replaced.
	 */
	public java.lang.String getEndDate(){
		if (dataset != null){
			return dataset.getString("end_date");
		}
		return "";
	}

	public void setEndDate(java.lang.String end_date){
		if (dataset != null){
			dataset.addColumn("end_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("end_date", end_date);
		}}
	/**
	 * fund_account_d is a column separate from fund_account and fund_account_s. Each of the three
	 * setters fills only its own key.
	 */
	public java.lang.String getFundAccountD(){
		if (dataset != null){
			return dataset.getString("fund_account_d");
		}
		return "";
	}

	public void setFundAccountD(java.lang.String fund_account_d){
		if (dataset != null){
			dataset.addColumn("fund_account_d");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account_d", fund_account_d);
		}}
	public java.lang.String getFundAccountS(){
		if (dataset != null){
			return dataset.getString("fund_account_s");
		}
		return "";
	}

	public void setFundAccountS(java.lang.String fund_account_s){
		if (dataset != null){
			dataset.addColumn("fund_account_s");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account_s", fund_account_s);
		}}
	public java.lang.String getOpEntrustWay(){
		if (dataset != null){
			return dataset.getString("op_entrust_way");
		}
		return "";
	}

	@Override
	public void setOpEntrustWay(java.lang.String op_entrust_way){
		if (dataset != null){
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_entrust_way", op_entrust_way);
		}}
	public java.lang.String getOpStation(){
		if (dataset != null){
			return dataset.getString("op_station");
		}
		return "";
	}

	@Override
	public void setOpStation(java.lang.String op_station){
		if (dataset != null){
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_station", op_station);
		}}
	/**
	 * getPositionStr and setPositionStr share the key position_str, so a value read from one
	 * packet can be written into another under the same column without renaming.
	 */
	public java.lang.String getPositionStr(){
		if (dataset != null){
			return dataset.getString("position_str");
		}
		return "";
	}

	public void setPositionStr(java.lang.String position_str){
		if (dataset != null){
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("position_str", position_str);
		}}
	/**
	 * This and every getter below read columns that no setter in this class writes. Their values
	 * can only come from data already held in the dataset, such as a packet built from a byte
	 * buffer.
	 */
	public java.lang.String getBankNo(){
		if (dataset != null){
			return dataset.getString("bank_no");
		}
		return "";
	}

	public java.lang.String getBankPassword(){
		if (dataset != null){
			return dataset.getString("bank_password");
		}
		return "";
	}

	public java.lang.String getBeginDate(){
		if (dataset != null){
			return dataset.getString("begin_date");
		}
		return "";
	}

	public java.lang.String getBranchNo(){
		if (dataset != null){
			return dataset.getString("branch_no");
		}
		return "";
	}

	public java.lang.String getClientName(){
		if (dataset != null){
			return dataset.getString("client_name");
		}
		return "";
	}

	public java.lang.String getCurrDate(){
		if (dataset != null){
			return dataset.getString("curr_date");
		}
		return "";
	}

	public java.lang.String getCurrTime(){
		if (dataset != null){
			return dataset.getString("curr_time");
		}
		return "";
	}

	public java.lang.String getExecType(){
		if (dataset != null){
			return dataset.getString("exec_type");
		}
		return "";
	}

	public java.lang.String getInitDate(){
		if (dataset != null){
			return dataset.getString("init_date");
		}
		return "";
	}

	public java.lang.String getLastDate(){
		if (dataset != null){
			return dataset.getString("last_date");
		}
		return "";
	}

	public java.lang.String getMoneyType(){
		if (dataset != null){
			return dataset.getString("money_type");
		}
		return "";
	}

	public java.lang.String getNextDate(){
		if (dataset != null){
			return dataset.getString("next_date");
		}
		return "";
	}

	/**
	 * The amount comes back as text. Any numeric parsing is left to the caller, which must also
	 * handle "" when no dataset exists.
	 */
	public java.lang.String getOccurBalance(){
		if (dataset != null){
			return dataset.getString("occur_balance");
		}
		return "";
	}

	public java.lang.String getOpBranchNo(){
		if (dataset != null){
			return dataset.getString("op_branch_no");
		}
		return "";
	}

	public java.lang.String getOperatorNo(){
		if (dataset != null){
			return dataset.getString("operator_no");
		}
		return "";
	}

	public java.lang.String getPeriodType(){
		if (dataset != null){
			return dataset.getString("period_type");
		}
		return "";
	}

	public java.lang.String getPlanDate(){
		if (dataset != null){
			return dataset.getString("plan_date");
		}
		return "";
	}

	public java.lang.String getPlanNo(){
		if (dataset != null){
			return dataset.getString("plan_no");
		}
		return "";
	}

	public java.lang.String getPlanType(){
		if (dataset != null){
			return dataset.getString("plan_type");
		}
		return "";
	}

	public java.lang.String getRemark(){
		if (dataset != null){
			return dataset.getString("remark");
		}
		return "";
	}

	public java.lang.String getTransStatus(){
		if (dataset != null){
			return dataset.getString("trans_status");
		}
		return "";
	}

}
