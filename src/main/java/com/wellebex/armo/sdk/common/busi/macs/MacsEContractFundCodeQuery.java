/*
 * Builds query 653 on MacsCommBiz with a position string and a request count. It reads fund code,
 * fund name, company code and company name from the dataset, each an empty string when there is no
 * dataset.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * <p>Title: 电子合同基金代码查询[k=653]</p>
 * 功能号：653
 */
public class MacsEContractFundCodeQuery extends MacsCommBiz {
	
	/** 功能号 */
	public static final int FUNCTION_ID = 653;

	public MacsEContractFundCodeQuery(byte[] byteMessage){
		super(byteMessage);
		this.setFunctionId(FUNCTION_ID);
	}
	
	public MacsEContractFundCodeQuery(){
		super(FUNCTION_ID);
	}

	/**
	 * 设置 定位串
	 * @param : String 
	 */
	public void setPositionStr(String position_str) {
		// position_str is written without a prefix here, while the 650 query writes
		// vc_position_str.
		if(this.dataset!=null) {
			this.dataset.addColumn("position_str");
			if(this.dataset.getRowCount()==0) {
				this.dataset.appendRow();
			}
			dataset.updateString("position_str", position_str);
		}
	}

	/**
	 * 设置 请求条数
	 * @param : String 
	 */
	public void setRequestNum(String request_num) {
		// The count is passed as a String and stored with updateString under request_num, so
		// callers convert numbers themselves; for example, 20 becomes "20".
		if(this.dataset!=null) {
			this.dataset.addColumn("request_num");
			if(this.dataset.getRowCount()==0) {
				this.dataset.appendRow();
			}
			dataset.updateString("request_num", request_num);
		}
	}

	/**
	 * 获取 基金公司名称
	 * @return : String 
	 */
	public String getCompanyName() {
		return this.dataset!=null?dataset.getString("company_name"):"";
	}

	/**
	 * 获取 基金代码
	 * @return : String 
	 */
	public String getFundCode() {
		return this.dataset!=null?dataset.getString("fund_code"):"";
	}

	/**
	 * 获取 基金公司代码
	 * @return : String 
	 */
	public String getFundCompany() {
		return this.dataset!=null?dataset.getString("fund_company"):"";
	}

	/**
	 * 获取 基金产品名称
	 * @return : String 
	 */
	public String getFundName() {
		return this.dataset!=null?dataset.getString("fund_name"):"";
	}


	
}
