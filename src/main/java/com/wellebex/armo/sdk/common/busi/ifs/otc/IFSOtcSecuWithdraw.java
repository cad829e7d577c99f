/*
 * Writes allot number, client and fund accounts, entrust way, product code and TA number as
 * strings into one row of the inherited dataset. It reads init date and serial number back by
 * column name. The constructors fix the function number to FUNCTION_ID. Setters append a row only
 * when the dataset is empty, so every value lands in one row. If dataset is null, setters drop
 * their input and getters return "".
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * 场外委托撤销
 * 
 */
public class IFSOtcSecuWithdraw extends IFSTradePacket {
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 834013;

	/**
	 * setFunctionId runs after super(bytes), so FUNCTION_ID overrides anything set there.
	 */
	public IFSOtcSecuWithdraw(byte[] bytes) {
		super(bytes);
		setFunctionId(FUNCTION_ID);
	}

	public IFSOtcSecuWithdraw() {
		super(FUNCTION_ID);
	}
	/**
	 * The first setter called on an empty dataset creates the row; later calls write into it.
	 */
	public void setAllotNo(String allotNo) {
		if(dataset!=null){
			dataset.addColumn("allot_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("allot_no", allotNo);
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
