/*
 * Writes query criteria as strings into one row of the inherited dataset: accounts, entrust date
 * and number, position string, product code, TA number, query mode and type, and request count. It
 * reads entrust records back by column name. Every getter here returns a String, including amounts
 * and prices. The constructors fix the function number to FUNCTION_ID. Each setter appends a row
 * only when the dataset has none, so all criteria share that row. With a null dataset, setters do
 * nothing and getters return "".
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 *
 * 场外委托查询
 */
public class IFSOtcSecuTradeQuery extends IFSTradePacket {
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 834020;

	/**
	 * The bytes are handed to the superclass before the function number is set, so FUNCTION_ID is
	 * kept.
	 */
	public IFSOtcSecuTradeQuery(byte[] bytes) {
		super(bytes);
		setFunctionId(FUNCTION_ID);
	}

	public IFSOtcSecuTradeQuery() {
		super(FUNCTION_ID);
	}
	/**
	 * Overrides the inherited setter to put client_id in the dataset row.
	 */
	@Override
	public void setClientId(String clientId) {
		if(dataset!=null){
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_id", clientId);
		}
	}
	public void setEntrustDate(String entrustDate) {
		if(dataset!=null){
			dataset.addColumn("entrust_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_date", entrustDate);
		}
	}
	/**
	 * entrust_no is also read back by getEntrustNo from the same column.
	 */
	public void setEntrustNo(String entrustNo) {
		if(dataset!=null){
			dataset.addColumn("entrust_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_no", entrustNo);
		}
	}
	@Override
	public void setFundAccount(String fundAccount) {
		if(dataset!=null){
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account", fundAccount);
		}
	}
	@Override
	public void setOpEntrustWay(String opEntrustWay) {
		if(dataset!=null){
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_entrust_way", opEntrustWay);
		}
	}
	/**
	 * position_str is the same column that getPositionStr reads.
	 */
	public void setPositionStr(String positionStr) {
		if(dataset!=null){
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", positionStr);
		}
	}
	public void setProdCode(String prodCode) {
		if(dataset!=null){
			dataset.addColumn("prod_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_code", prodCode);
		}
	}
	public void setProdtaNo(String prodtaNo) {
		if(dataset!=null){
			dataset.addColumn("prodta_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prodta_no", prodtaNo);
		}
	}
	/**
	 * Query mode and query type are separate columns, each stored as a plain string.
	 */
	public void setQueryMode(String queryMode) {
		if(dataset!=null){
			dataset.addColumn("query_mode");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("query_mode", queryMode);
		}
	}
	public void setQueryType(String queryType) {
		if(dataset!=null){
			dataset.addColumn("query_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("query_type", queryType);
		}
	}
	/**
	 * The request count is passed and stored as a string, not a number, so the caller formats it.
	 */
	public void setRequestNum(String requestNum) {
		if(dataset!=null){
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", requestNum);
		}
	}
	public void setSecumAccount(String secumAccount) {
		if(dataset!=null){
			dataset.addColumn("secum_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("secum_account", secumAccount);
		}
	}
	public String getBatchNo() {
		if(dataset!=null){
			return dataset.getString("batch_no");
		}
		return "";
	}
	/**
	 * Unlike a numeric getter, this returns business_amount as a string, and "" rather than 0 when
	 * the dataset is null, so callers must parse it.
	 */
	public String getBusinessAmount() {
		if(dataset!=null){
			return dataset.getString("business_amount");
		}
		return "";
	}
	public String getBusinessPrice() {
		if(dataset!=null){
			return dataset.getString("business_price");
		}
		return "";
	}
	public String getCancelInfo() {
		if(dataset!=null){
			return dataset.getString("cancel_info");
		}
		return "";
	}
	public String getEligCheckStr() {
		if(dataset!=null){
			return dataset.getString("elig_check_str");
		}
		return "";
	}
	public String getEntrustAmount() {
		if(dataset!=null){
			return dataset.getString("entrust_amount");
		}
		return "";
	}
	public String getEntrustDate() {
		if(dataset!=null){
			return dataset.getString("entrust_date");
		}
		return "";
	}
	public String getEntrustNo() {
		if(dataset!=null){
			return dataset.getString("entrust_no");
		}
		return "";
	}
	public String getEntrustPrice() {
		if(dataset!=null){
			return dataset.getString("entrust_price");
		}
		return "";
	}
	public String getEntrustStatus() {
		if(dataset!=null){
			return dataset.getString("entrust_status");
		}
		return "";
	}
	public String getEntrustTime() {
		if(dataset!=null){
			return dataset.getString("entrust_time");
		}
		return "";
	}
	/**
	 * Overrides the inherited accessor to read error_info from this dataset, returning "" if there
	 * is none.
	 */
	@Override
	public String getErrorInfo() {
		if(dataset!=null){
			return dataset.getString("error_info");
		}
		return "";
	}
	/**
	 * Overrides the inherited accessor so fund_account is read from the dataset row that
	 * setFundAccount also writes.
	 */
	@Override
	public String getFundAccount() {
		if(dataset!=null){
			return dataset.getString("fund_account");
		}
		return "";
	}
	public String getInitDate() {
		if(dataset!=null){
			return dataset.getString("init_date");
		}
		return "";
	}
	public String getPositionStr() {
		if(dataset!=null){
			return dataset.getString("position_str");
		}
		return "";
	}
	public String getProdCode() {
		if(dataset!=null){
			return dataset.getString("prod_code");
		}
		return "";
	}
	public String getProdName() {
		if(dataset!=null){
			return dataset.getString("prod_name");
		}
		return "";
	}
	public String getProdProp() {
		if(dataset!=null){
			return dataset.getString("prod_prop");
		}
		return "";
	}
	public String getProdtaNo() {
		if(dataset!=null){
			return dataset.getString("prodta_no");
		}
		return "";
	}
	public String getReportNo() {
		if(dataset!=null){
			return dataset.getString("report_no");
		}
		return "";
	}
	public String getReportTime() {
		if(dataset!=null){
			return dataset.getString("report_time");
		}
		return "";
	}
	public String getSeatNo() {
		if(dataset!=null){
			return dataset.getString("seat_no");
		}
		return "";
	}
	public String getSecumAccount() {
		if(dataset!=null){
			return dataset.getString("secum_account");
		}
		return "";
	}
	/**
	 * Withdraw amount and flag are plain strings. An empty result can mean either a null dataset
	 * or an empty column value.
	 */
	public String getWithdrawAmount() {
		if(dataset!=null){
			return dataset.getString("withdraw_amount");
		}
		return "";
	}
	public String getWithdrawFlag() {
		if(dataset!=null){
			return dataset.getString("withdraw_flag");
		}
		return "";
	}

}
