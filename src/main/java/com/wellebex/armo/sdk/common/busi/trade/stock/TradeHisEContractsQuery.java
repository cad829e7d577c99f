/*
 * Builds the 7453 query for historical electronic contract content and reads the reply, keeping
 * request and reply values in the dataset inherited from TradePacket. Besides the account and fund
 * inputs it takes a begin_date and end_date pair, and its getters read contract, client and
 * account columns as strings. Setters add their column, append a row only when the dataset is
 * empty, and write the value, so all inputs share one row. branch_no, fund_account, fund_code,
 * fund_company and position_str each have a setter and a getter over the same column name. A null
 * dataset turns setters into no-ops and getters into empty-string returns.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 历史电子合同内容查询请求(7453)
 */
public class TradeHisEContractsQuery extends TradePacket {

	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 7453;	

	/**
	 * 历史电子合同内容查询请求
	 */
	public TradeHisEContractsQuery(byte[] buf) {
		// Runs after the parent has read the buffer, so a decoded packet ends up with id 7453.
		super(buf);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 历史电子合同内容查询请求
	 */
	public TradeHisEContractsQuery() {
		// With no buffer, the id goes directly to the parent constructor.
		super(FUNCTION_ID);
	}

	/**
	 * 开始日期
	 */
	public void setBeginDate(String value) {
		// begin_date and end_date are stored as plain strings, and this class neither parses nor
		// compares the two dates.
		if(dataset != null){
			dataset.addColumn("begin_date");
			// Only the first setter on an empty dataset appends a row, so setBeginDate followed by
			// setEndDate gives one row holding both dates.
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("begin_date", value);		
		}
	}

	/**
	 * 结束日期
	 */
	public void setEndDate(String value) {
		if(dataset != null){
			dataset.addColumn("end_date");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}		
			dataset.updateString("end_date", value);		
		}
	}

	/**
	 * Mac地址
	 */
	@Override
	public void setMacAddr(String value) {
		if(dataset != null){
			dataset.addColumn("mac_addr");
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
		// request_num goes in as text and is not checked for digits here.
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
		// Reads branch_no, the same column name that setBranchNo writes.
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
		// fund_code is written by setFundCode and read here under one column name.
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
		// position_str has both a getter and a setter over the same column in this class.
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
		// charge_type has a getter but no setter in this class.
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
		// Date and time come back as stored strings, and no parsing is done.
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
		// An empty result can mean either no dataset or a blank error_info field.
		if(dataset != null) {
			return dataset.getString("error_info");
		}
		return "";
	}

	/**
	 * 错误号
	 */
	public String getErrorNoValue(){
		// The error number is a string, so parse it before comparing numerically.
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
		// init_date is returned unparsed, like the other date fields.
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
		// status values are passed through without interpretation.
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
		// Like every reply getter here, this falls back to an empty string when there is no
		// dataset.
		if(dataset != null) {
			return dataset.getString("trans_account");
		}
		return "";
}}
