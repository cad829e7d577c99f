/*
 * Writes the request's string fields into one row of the inherited dataset: allot number, amount,
 * account identifiers, entrust way, product code, TA number and an exceed flag. It reads allot
 * number, init date, redeem info and serial number back by column name. The constructors fix the
 * function number to FUNCTION_ID. A setter appends a row only when the dataset is empty, so every
 * value goes to one shared row. A null dataset makes setters no-ops and getters return "".
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * 
 * 产品赎回
 */
public class IFSOtcSecuShuhui extends IFSTradePacket {
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 834012;

	/**
	 * super(bytes) runs first and setFunctionId second, so FUNCTION_ID is the final function
	 * number.
	 */
	public IFSOtcSecuShuhui(byte[] bytes) {
		super(bytes);
		setFunctionId(FUNCTION_ID);
	}

	public IFSOtcSecuShuhui() {
		super(FUNCTION_ID);
	}
	/**
	 * Writes allot_no, the same column getAllotNo reads later.
	 */
	public void setAllotNo(String allotNo) {
		if(dataset!=null){
			dataset.addColumn("allot_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("allot_no", allotNo);
		}
	}
	/**
	 * The amount is passed as a string and written with updateString as given.
	 */
	public void setAmount(String amount) {
		if(dataset!=null){
			dataset.addColumn("amount");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("amount", amount);
		}
	}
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
	/**
	 * Column name exceedflag is written exactly as spelled, without an underscore.
	 */
	public void setExceedflag(String exceedflag) {
		if(dataset!=null){
			dataset.addColumn("exceedflag");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exceedflag", exceedflag);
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
	/**
	 * Reads redeem_info by name; "" when the dataset is null.
	 */
	public String getRedeemInfo() {
		if(dataset!=null){
			return dataset.getString("redeem_info");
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
