/*
 * Builds query 650 on MacsCommBiz with a request count and start position. It reads company name,
 * company code and fund count from the dataset, all as strings, empty when no dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * <p>Title: 基金代销公司查询[k=650]</p>
 * 功能号：650
 */
public class MacsFundCompnayQuery extends MacsCommBiz {
	
	/** 功能号 */
	public static final int FUNCTION_ID = 650;

	public MacsFundCompnayQuery(byte[] byteMessage){
		super(byteMessage);
		this.setFunctionId(FUNCTION_ID);
	}
	
	public MacsFundCompnayQuery(){
		super(FUNCTION_ID);
	}

	
	/**
	 * 设置 请求条数
	 * @param : String 
	 */
	public void setRequestNum(String request_num) {
		// The count goes in as a String under l_request_num; for example, setRequestNum("50")
		// stores the text "50", not a number.
		if(this.dataset!=null) {
			this.dataset.addColumn("l_request_num");
			if(this.dataset.getRowCount()==0) {
				this.dataset.appendRow();
			}
			dataset.updateString("l_request_num", request_num);
		}
	}
	
	
	/**
	 * 设置 请求起始位置
	 * @param : String 
	 */
	public void setPositionStr(String position_str) {
		if(this.dataset!=null) {
			this.dataset.addColumn("vc_position_str");
			if(this.dataset.getRowCount()==0) {
				this.dataset.appendRow();
			}
			dataset.updateString("vc_position_str", position_str);
		}
	}
	

	/**
	 * 获取 代销名称
	 * @return : String 
	 */
	public String getCompanyName() {
		return this.dataset!=null?dataset.getString("company_name"):"";
	}

	/**
	 * 获取 代销代码
	 * @return : String 
	 */
	public String getFundCompany() {
		return this.dataset!=null?dataset.getString("fund_company"):"";
	}

	/**
	 * 获取 基金个数
	 * @return : String 
	 */
	public String getFundCount() {
		// The fund count is returned as text that callers must parse themselves, and an absent
		// dataset gives "", not 0.
		return this.dataset!=null?dataset.getString("fund_count"):"";
	}

	}
