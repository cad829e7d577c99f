/*
 * Wraps function 7782 as a TradePacket for a query: six setters write request columns, from
 * funder_no and funder_type through position_str and request_num, and the getters read reply
 * columns such as funder_name, funder_rate, total_quota and used_quota. Callers build the request
 * with the no-argument constructor and setters, then wrap returned bytes with the byte-array
 * constructor and read the getters. Every accessor checks the inherited dataset for null, so it
 * degrades to doing nothing or returning an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.rzdx;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RzdxFunderInfoQuery extends TradePacket{
	
	/**
	 * 功能号：7782
	 */
	public static final int FUNCTION_ID = 7782;

	/**
	 * 7782功能的构造函数
	 * @param sourcePacket 包数据
	 */
	public RzdxFunderInfoQuery(byte[] sourcePacket) {
		// The super call must come first, so the bytes are processed before the function number is
		// set.
		super(sourcePacket);
		// Stamps 7782 onto the packet built from received bytes.
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 7782功能的构造函数
	 *
	 */
	public RzdxFunderInfoQuery() {
		// Request constructor: the parent gets 7782 and supplies the dataset the setters fill.
		super(FUNCTION_ID);
	}
	
	/**
	 * <设置:funder_no>
	 */
	public void setFunderNo(String value){
		// A null dataset turns this setter into a silent no-op.
		if(dataset != null){
			dataset.addColumn("funder_no");
			// The first setter on an empty dataset appends the one request row; later setters such
			// as setFunderType or setRequestNum reuse it.
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("funder_no",value);
		}
	}
	/**
	 * <设置:funder_type>
	 */
	public void setFunderType(String value){
		if(dataset != null){
			dataset.addColumn("funder_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("funder_type",value);
		}
	}
	/**
	 * <设置:pledgee_type>
	 */
	public void setPledgeeType(String value){
		if(dataset != null){
			dataset.addColumn("pledgee_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("pledgee_type",value);
		}
	}
	/**
	 * <设置:position_str>
	 */
	public void setPositionStr(String value){
		// position_str is written as a plain string, and its reply value can be read back with
		// getPositionStr, which uses the same column name.
		if(dataset != null){
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str",value);
		}
	}
	/**
	 * <设置:request_num>
	 */
	public void setRequestNum(String value){
		if(dataset != null){
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num",value);
		}
	}
	/**
	 * <设置:srp_kind>
	 */
	public void setSrpKind(String value){
		if(dataset != null){
			dataset.addColumn("srp_kind");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("srp_kind",value);
		}
	}
	/**
	 * <获取:funder_name>
	 */
	public String getFunderName(){
		// Getters return an empty string for a null dataset and otherwise whatever getString gives
		// for the named column.
		if(dataset != null)
			return dataset.getString("funder_name");
		else
			return "";
	}
	/**
	 * <获取:funder_no>
	 */
	public String getFunderNo(){
		// funder_no appears on both sides, written by setFunderNo and read here under the
		// identical column name.
		if(dataset != null)
			return dataset.getString("funder_no");
		else
			return "";
	}
	/**
	 * <获取:funder_rate>
	 */
	public String getFunderRate(){
		if(dataset != null)
			return dataset.getString("funder_rate");
		else
			return "";
	}
	/**
	 * <获取:funder_ratio>
	 */
	public String getFunderRatio(){
		if(dataset != null)
			return dataset.getString("funder_ratio");
		else
			return "";
	}
	/**
	 * <获取:funder_type>
	 */
	public String getFunderType(){
		if(dataset != null)
			return dataset.getString("funder_type");
		else
			return "";
	}
	/**
	 * <获取:funder_type_name>
	 */
	public String getFunderTypeName(){
		if(dataset != null)
			return dataset.getString("funder_type_name");
		else
			return "";
	}
	/**
	 * <获取:pledgee_name>
	 */
	public String getPledgeeName(){
		if(dataset != null)
			return dataset.getString("pledgee_name");
		else
			return "";
	}
	/**
	 * <获取:pledgee_type>
	 */
	public String getPledgeeType(){
		if(dataset != null)
			return dataset.getString("pledgee_type");
		else
			return "";
	}
	/**
	 * <获取:pledgee_type_name>
	 */
	public String getPledgeeTypeName(){
		if(dataset != null)
			return dataset.getString("pledgee_type_name");
		else
			return "";
	}
	/**
	 * <获取:position_str>
	 */
	public String getPositionStr(){
		// Reads position_str, the same column setPositionStr writes.
		if(dataset != null)
			return dataset.getString("position_str");
		else
			return "";
	}
	/**
	 * <获取:status>
	 */
	public String getStatus(){
		if(dataset != null)
			return dataset.getString("status");
		else
			return "";
	}
	/**
	 * <获取:total_quota>
	 */
	public String getTotalQuota(){
		if(dataset != null)
			return dataset.getString("total_quota");
		else
			return "";
	}
	/**
	 * <获取:used_quota>
	 */
	public String getUsedQuota(){
		// Last reply getter, following the same null guard and column lookup as the rest.
		if(dataset != null)
			return dataset.getString("used_quota");
		else
			return "";
	}
}
