/*
 * Builds the 7439 query for electronic contract content and exposes the reply, keeping both sides
 * in the dataset inherited from TradePacket. Setters register their column, append a row only when
 * the dataset is empty, and write the value, so all request fields share one row. Getters read
 * named columns as strings. Five columns (branch_no, fund_account, fund_code, fund_company,
 * position_str) have both a setter and a getter over the same name. A null dataset makes setters
 * do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 电子合同内容查询请求(7439)
 */
public class TradeEContractsQuery extends TradePacket {

	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 7439;	

	/**
	 * 电子合同内容查询请求
	 */
	public TradeEContractsQuery(byte[] buf) {
		super(buf);
		// Applied after the parent has taken the buffer, so a decoded packet carries 7439.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 电子合同内容查询请求
	 */
	public TradeEContractsQuery() {
		// On the request side there is no buffer, so the id is handed to the parent.
		super(FUNCTION_ID);
	}

	/**
	 * Mac地址
	 */
	@Override
	public void setMacAddr(String value) {
		if(dataset != null){
			dataset.addColumn("mac_addr");
			// The row check keeps one row for the whole request: calling setMacAddr and then
			// setPassword appends a row once and fills two columns of it.
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("mac_addr", value);		
		}
	}

	/**
	 * 委托方式
	 */
	@Override
	public void setOpEntrustWay(String value) {
		if(dataset != null){
			dataset.addColumn("op_entrust_way");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("op_entrust_way", value);		
		}
	}

	/**
	 * 站点地址
	 */
	@Override
	public void setOpStation(String value) {
		if(dataset != null){
			dataset.addColumn("op_station");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("op_station", value);		
		}
	}

	/**
	 * 委托密码
	 */
	@Override
	public void setPassword(String value) {
		if(dataset != null){
			dataset.addColumn("password");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("password", value);		
		}
	}

	/**
	 * 请求号码
	 */
	public void setRequestNum(String value) {
		// request_num is written as a string, and this class does not check that it holds digits.
		if(dataset != null){
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("request_num", value);		
		}
	}

	/**
	 * 营业部代码
	 */
	public String getBranchNo(){
		// Reads the branch_no column, the same name that setBranchNo writes to.
		if(dataset != null) {
			return dataset.getString("branch_no");
		}
		return "";
}

	/**
	 * 营业部代码
	 */
	@Override
	public void setBranchNo(String value) {
		if(dataset != null){
			dataset.addColumn("branch_no");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("branch_no", value);		
		}
	}

	/**
	 * 资金账号
	 */
	@Override
	public String getFundAccount(){
		// Overrides the parent's getter to read fund_account from this packet's dataset, and like
		// every getter here it gives an empty string when there is no dataset.
		if(dataset != null) {
			return dataset.getString("fund_account");
		}
		return "";
	}

	/**
	 * 资金账号
	 */
	@Override
	public void setFundAccount(String value) {
		if(dataset != null){
			dataset.addColumn("fund_account");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("fund_account", value);		
		}
	}

	/**
	 * 基金代码
	 */
	public String getFundCode(){
		if(dataset != null) {
			return dataset.getString("fund_code");
		}
		return "";
}

	/**
	 * 基金代码
	 */
	public void setFundCode(String value) {
		if(dataset != null){
			dataset.addColumn("fund_code");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("fund_code", value);		
		}
	}

	/**
	 * 基金公司
	 */
	public String getFundCompany(){
		if(dataset != null) {
			return dataset.getString("fund_company");
		}
		return "";
}

	/**
	 * 基金公司
	 */
	public void setFundCompany(String value) {
		if(dataset != null){
			dataset.addColumn("fund_company");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("fund_company", value);		
		}
	}

	/**
	 * 定位串
	 */
	public String getPositionStr(){
		if(dataset != null) {
			return dataset.getString("position_str");
		}
		return "";
}

	/**
	 * 定位串
	 */
	public void setPositionStr(String value) {
		if(dataset != null){
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("position_str", value);		
		}
	}

	/**
	 * 收费方式
	 */
	public String getChargeType(){
		// No setter for charge_type is declared in this class, so here it is only read.
		if(dataset != null) {
			return dataset.getString("charge_type");
		}
		return "";
	}

	/**
	 * 客户号
	 */
	@Override
	public String getClientId(){
		if(dataset != null) {
			return dataset.getString("client_id");
		}
		return "";
	}

	/**
	 * 客户类别
	 */
	public String getClientType(){
		if(dataset != null) {
			return dataset.getString("client_type");
		}
		return "";
	}

	/**
	 * 公司名称
	 */
	public String getCompanyName(){
		if(dataset != null) {
			return dataset.getString("company_name");
		}
		return "";
	}

	/**
	 * 当前日期
	 */
	public String getCurrDate(){
		// curr_date and curr_time are returned as raw strings, and no date parsing happens here.
		if(dataset != null) {
			return dataset.getString("curr_date");
		}
		return "";
	}

	/**
	 * 当前时间
	 */
	public String getCurrTime(){
		if(dataset != null) {
			return dataset.getString("curr_time");
		}
		return "";
	}

	/**
	 * 电子合同编号
	 */
	public String getEcontractNo(){
		if(dataset != null) {
			return dataset.getString("econtract_no");
		}
		return "";
}

	/**
	 * 错误信息
	 */
	@Override
	public String getErrorInfo(){
		// An empty string here can mean either no dataset or an empty error_info field.
		if(dataset != null) {
			return dataset.getString("error_info");
		}
		return "";
	}

	/**
	 * 错误号
	 */
	public String getErrorNoValue(){
		// The error number is text, so compare it as a string or parse it before any numeric
		// check.
		if(dataset != null) {
			return dataset.getString("error_no");
		}
		return "";
}

	/**
	 * 证件类别
	 */
	public String getIdKind(){
		if(dataset != null) {
			return dataset.getString("id_kind");
		}
		return "";
}

	/**
	 * 证件号码
	 */
	public String getIdNo(){
		if(dataset != null) {
			return dataset.getString("id_no");
		}
		return "";
}

	/**
	 * 初始化日期
	 */
	public String getInitDate(){
		if(dataset != null) {
			return dataset.getString("init_date");
		}
		return "";
}

	/**
	 * 姓名
	 */
	public String getLastName(){
		if(dataset != null) {
			return dataset.getString("last_name");
		}
		return "";
	}

	/**
	 * 备注
	 */
	public String getRemark(){
		if(dataset != null) {
			return dataset.getString("remark");
		}
		return "";
	}

	/**
	 * 状态
	 */
	public String getStatus(){
		// status is returned unparsed, and this class gives its values no meaning.
		if(dataset != null) {
			return dataset.getString("status");
		}
		return "";
}

	/**
	 * 股东帐号
	 */
	public String getStockAccount(){
		if(dataset != null) {
			return dataset.getString("stock_account");
		}
		return "";
}

	/**
	 * 股票名称
	 */
	public String getStockName(){
		if(dataset != null) {
			return dataset.getString("stock_name");
		}
		return "";
}

	/**
	 * 交易账户
	 */
	public String getTransAccount(){
		// trans_account is read-only here and falls back to an empty string without a dataset.
		if(dataset != null) {
			return dataset.getString("trans_account");
		}
		return "";
}}
