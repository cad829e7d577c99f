/*
 * Writes the request's string fields into one row of the inherited dataset: client and fund
 * accounts, entrust way, product code, TA number, secum account, entrust balance and confirmation
 * type. It reads allot number, init date and serial number back by column name. The constructors
 * fix the function number to FUNCTION_ID. Each setter appends a row only when none exists, so all
 * values share one row. A null dataset means setters do nothing and getters return "".
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * 
 * 产品申购
 */
public class IFSOtcSecuShengou extends IFSTradePacket {
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 834011;

	/**
	 * The function number is set after super(bytes), so it stays FUNCTION_ID.
	 */
	public IFSOtcSecuShengou(byte[] bytes) {
		super(bytes);
		setFunctionId(FUNCTION_ID);
	}

	public IFSOtcSecuShengou() {
		super(FUNCTION_ID);
	}
	/**
	 * Overrides the inherited setter so client_id lands in this dataset row.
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
	public void setDeveloper(String developer) {
		if(dataset!=null){
			dataset.addColumn("developer");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("developer", developer);
		}
	}
	public void setEligConfirmType(String eligConfirmType) {
		if(dataset!=null){
			dataset.addColumn("elig_confirm_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("elig_confirm_type", eligConfirmType);
		}
	}
	/**
	 * The entrust balance is kept as a string. The dataset stores it with updateString and does no
	 * conversion here.
	 */
	public void setEntrustBalance(String entrustBalance) {
		if(dataset!=null){
			dataset.addColumn("entrust_balance");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_balance", entrustBalance);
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
	public void setSecumAccount(String secumAccount) {
		if(dataset!=null){
			dataset.addColumn("secum_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("secum_account", secumAccount);
		}
	}
	/**
	 * Falls back to "" when no dataset is present.
	 */
	public String getAllotNo() {
		if(dataset!=null){
			return dataset.getString("allot_no");
		}
		return "";
	}
	public String getInitDate() {
		if(dataset!=null){
			return dataset.getString("init_date");
		}
		return "";
	}
	public String getSerialNo() {
		if(dataset!=null){
			return dataset.getString("serial_no");
		}
		return "";
	}

}
