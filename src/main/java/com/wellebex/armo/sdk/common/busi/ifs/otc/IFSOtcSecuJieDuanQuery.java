/*
 * Builds a request by writing string fields such as product code, TA number and stage kind into
 * one row of the inherited dataset, and reads reply fields such as begin and end dates back from
 * it by column name. Both constructors fix the packet's function number to FUNCTION_ID. Each
 * setter adds its column, appends a row only when the dataset is empty, then writes the value.
 * Because of this, setters can be called in any order and all fill the same row. If dataset is
 * null, setters drop the value and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * 产品阶段查询
 * 
 */
public class IFSOtcSecuJieDuanQuery extends IFSTradePacket {
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 834029;

	/**
	 * The bytes go to the superclass first, and the function number is set afterwards, so the
	 * packet ends up with FUNCTION_ID whatever the superclass assigned.
	 */
	public IFSOtcSecuJieDuanQuery(byte[] bytes) {
		super(bytes);
		setFunctionId(FUNCTION_ID);
	}

	public IFSOtcSecuJieDuanQuery() {
		super(FUNCTION_ID);
	}

	@Override
	public void setClientId(String clientId) {
		if(dataset!=null){
			dataset.addColumn("client_id");
			// A row is appended only when there are none. For example, setProdCode followed by
			// setStageKind appends a row on the first call, finds a count of 1 on the second, and
			// writes into that same row.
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
	public void setStageKind(String stageKind) {
		if(dataset!=null){
			dataset.addColumn("stage_kind");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stage_kind", stageKind);
		}
	}
	public String getBeginDate() {
		if(dataset!=null){
			return dataset.getString("begin_date");
		}
		return "";
	}
	public String getEndDate() {
		if(dataset!=null){
			return dataset.getString("end_date");
		}
		return "";
	}
	public String getEnProdbusiType() {
		if(dataset!=null){
			return dataset.getString("en_prodbusi_type");
		}
		return "";
	}
	/**
	 * Reads the same prod_code column that setProdCode writes.
	 */
	public String getProdCode() {
		if(dataset!=null){
			return dataset.getString("prod_code");
		}
		return "";
	}
	public String getProdtaNo() {
		if(dataset!=null){
			return dataset.getString("prodta_no");
		}
		return "";
	}
	public String getStageKind() {
		if(dataset!=null){
			return dataset.getString("stage_kind");
		}
		return "";
	}
}
