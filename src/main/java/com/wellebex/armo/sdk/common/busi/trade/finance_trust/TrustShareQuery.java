package com.wellebex.armo.sdk.common.busi.trade.finance_trust;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 基金份额查询</br>
 */
public class TrustShareQuery extends TradePacket {
	/**功能号*/
	public static final int FUNCTION_ID =8151;

	/**
	 * 功能：构造器
	 * 
	 * @param buff
	 */
	public TrustShareQuery(byte[] buff) {
		// Id 8151 is set after the base class has taken the buffer.
		super(buff);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 功能：构造器
	 */
	public TrustShareQuery() {
		super(FUNCTION_ID);
	}
	
	/**
	 * 方法名 setFundAccount
	 * 注释 设置资金账号
	 */   
	@Override
	public void setFundAccount(String fund_account){
		// Overrides the TradePacket setter to write fund_account into the dataset. With no dataset
		// the value is dropped. Like the other setters, it appends a row only when none exists.
		if(dataset != null){
			dataset.addColumn("fund_account");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("fund_account",fund_account);
		}
	}

	/**
	 * 方法名 setPositionStr
	 * 注释 设置上一页末条记录定位串
	 */   
	public void setPositionStr(String position_str){
		// Writes to the same position_str column that getPositionStr reads from a result row.
		if(dataset != null){
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("position_str",position_str);
		}
	}

	/**
	 * 方法名 setProdCode
	 * 注释 设置产品代码
	 */   
	public void setProdCode(String prod_code){
		if(dataset != null){
			dataset.addColumn("prod_code");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("prod_code",prod_code);
		}
	}

	/**
	 * 方法名 setProdtaNo
	 * 注释 设置产品TA编号
	 */   
	public void setProdtaNo(String prodta_no){
		if(dataset != null){
			dataset.addColumn("prodta_no");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("prodta_no",prodta_no);
		}
	}

	/**
	 * 方法名 setQueryMode
	 * 注释 设置查询方式
	 */   
	public void setQueryMode(String query_mode){
		// query_mode is written as given, and no check on allowed values is made here.
		if(dataset != null){
			dataset.addColumn("query_mode");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("query_mode",query_mode);
		}
	}

	/**
	 * 方法名 setRequestNum
	 * 注释 设置请求行数
	 */   
	public void setRequestNum(String request_num){
		// request_num is a string, and no numeric or range check is done here.
		if(dataset != null){
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("request_num",request_num);
		}
	}

	/**
	 * 方法名 setTrustAccount
	 * 注释 设置理财账号
	 */   
	public void setTrustAccount(String trust_account){
		if(dataset != null){
			dataset.addColumn("trust_account");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("trust_account",trust_account);
		}
	}

	
	/**
	 * 方法名 getAllotNo
	 * 注释 返回配号
	 */   
	public String getAllotNo(){
		// Every getter returns "" when dataset is null, so an empty result can mean either no
		// dataset or an empty field.
		if(dataset != null){
			return dataset.getString("allot_no");
		}
		return "";
	}
	
	/**
	 * 方法名 getBranchNo
	 * 注释 返回营业部代码
	 */   
	public String getBranchNo(){
		if(dataset != null){
			return dataset.getString("branch_no");
		}
		return "";
	}
	
	/**
	 * 方法名 getBuyDate
	 * 注释 返回购买日期
	 */   
	public String getBuyDate(){
		if(dataset != null){
			return dataset.getString("buy_date");
		}
		return "";
	}
	
	/**
	 * 方法名 getClientId
	 * 注释 返回客户代码
	 */   
	@Override
	public String getClientId(){
		// Overrides the TradePacket getter to read client_id from this dataset.
		if(dataset != null){
			return dataset.getString("client_id");
		}
		return "";
	}
	
	/**
	 * 方法名 getCurrentAmount
	 * 注释 返回当前份额
	 */   
	public String getCurrentAmount(){
		// Share counts come back as text, and no parsing is done here.
		if(dataset != null){
			return dataset.getString("current_amount");
		}
		return "";
	}
	
	/**
	 * 方法名 getEnableAmount
	 * 注释 返回可用份额
	 */   
	public String getEnableAmount(){
		if(dataset != null){
			return dataset.getString("enable_amount");
		}
		return "";
	}
	
	/**
	 * 方法名 getFrozenAmount
	 * 注释 返回冻结份额
	 */   
	public String getFrozenAmount(){
		if(dataset != null){
			return dataset.getString("frozen_amount");
		}
		return "";
	}
	
	/**
	 * 方法名 getMoneyType
	 * 注释 返回币种
	 */   
	public String getMoneyType(){
		if(dataset != null){
			return dataset.getString("money_type");
		}
		return "";
	}
	
	/**
	 * 方法名 getPositionStr
	 * 注释 返回定位串
	 */   
	public String getPositionStr(){
		if(dataset != null){
			return dataset.getString("position_str");
		}
		return "";
	}
	
	/**
	 * 方法名 getProdCode
	 * 注释 返回产品代码
	 */   
	public String getProdCode(){
		if(dataset != null){
			return dataset.getString("prod_code");
		}
		return "";
	}
	
	/**
	 * 方法名 getProdName
	 * 注释 返回产品名称
	 */   
	public String getProdName(){
		if(dataset != null){
			return dataset.getString("prod_name");
		}
		return "";
	}
	
	/**
	 * 方法名 getProdtaNo
	 * 注释 返回产品TA编号
	 */   
	public String getProdtaNo(){
		if(dataset != null){
			return dataset.getString("prodta_no");
		}
		return "";
	}
	
	/**
	 * 方法名 getTrustAccount
	 * 注释 返回理财账号
	 */   
	public String getTrustAccount(){
		if(dataset != null){
			return dataset.getString("trust_account");
		}
		return "";
	}
	
	
	
}
