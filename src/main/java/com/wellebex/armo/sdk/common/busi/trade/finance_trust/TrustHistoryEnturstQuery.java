package com.wellebex.armo.sdk.common.busi.trade.finance_trust;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 历史委托查询</br>
 */
public class TrustHistoryEnturstQuery extends TradePacket {
	/**功能号*/
	public static final int FUNCTION_ID =8900;

	/**
	 * 功能：构造器
	 * 
	 * @param buff
	 */
	public TrustHistoryEnturstQuery(byte[] buff) {
		// Java requires the base constructor to take the buffer first. The id is set afterwards,
		// so the packet is tagged with FUNCTION_ID 8900 once construction ends.
		super(buff);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 功能：构造器
	 */
	public TrustHistoryEnturstQuery() {
		super(FUNCTION_ID);
	}
	
	

	/**
	 * 方法名 setAllotNo
	 * 注释 设置配号
	 */   
	public void setAllotNo(String allot_no){
		// When dataset is null the call does nothing and the value is dropped without error. Each
		// setter adds its column before writing. It appends a row only when none exists, so the
		// first setter creates the request row and later setters do not add more.
		if(dataset != null){
			dataset.addColumn("allot_no");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("allot_no",allot_no);
		}
	}

	/**
	 * Writes the end of the date range to column end_date. The null-dataset and single-row rules
	 * of setAllotNo apply here too.
	 */
	public void setEndDate(String end_date){
		if(dataset != null){
			dataset.addColumn("end_date");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("end_date",end_date);
		}
	}

	/**
	 * 方法名 setPositionStr
	 * 注释 设置上一页末条记录定位串
	 */   
	public void setPositionStr(String position_str){
		// Pairs with getPositionStr, which reads the same position_str column from a result row.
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
	 * 方法名 setRequestNum
	 * 注释 设置请求行数
	 */   
	public void setRequestNum(String request_num){
		// request_num is kept as a string. No numeric or range check is done here, and the value
		// is written as given.
		if(dataset != null){
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("request_num",request_num);
		}
	}

	/**
	 * Writes the start of the date range to column start_date. Like every setter, it does nothing
	 * when dataset is null.
	 */
	public void setStartDate(String start_date){
		if(dataset != null){
			dataset.addColumn("start_date");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("start_date",start_date);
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
		// Every getter returns "" when there is no dataset, so an empty result can mean either no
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
	 * 方法名 getBusinessFlag
	 * 注释 返回业务标志
	 */   
	public String getBusinessFlag(){
		if(dataset != null){
			return dataset.getString("business_flag");
		}
		return "";
	}
	
	/**
	 * 方法名 getClientId
	 * 注释 返回客户代码
	 */   
	@Override
	public String getClientId(){
		// Overrides the TradePacket accessor so that the client id is read from this dataset's
		// client_id column.
		if(dataset != null){
			return dataset.getString("client_id");
		}
		return "";
	}
	
	/**
	 * 方法名 getConfOperator
	 * 注释 返回确认操作员
	 */   
	public String getConfOperator(){
		if(dataset != null){
			return dataset.getString("conf_operator");
		}
		return "";
	}
	
	/**
	 * 方法名 getContractId
	 * 注释 返回合同序号
	 */   
	public String getContractId(){
		if(dataset != null){
			return dataset.getString("contract_id");
		}
		return "";
	}
	
	/**
	 * 方法名 getEntrustAmount
	 * 注释 返回委托份额
	 */   
	public String getEntrustAmount(){
		if(dataset != null){
			return dataset.getString("entrust_amount");
		}
		return "";
	}
	
	/**
	 * 方法名 getEntrustBalance
	 * 注释 返回委托金额
	 */   
	public String getEntrustBalance(){
		if(dataset != null){
			return dataset.getString("entrust_balance");
		}
		return "";
	}
	
	/**
	 * 方法名 getEntrustDate
	 * 注释 返回委托日期
	 */   
	public String getEntrustDate(){
		if(dataset != null){
			return dataset.getString("entrust_date");
		}
		return "";
	}
	
	/**
	 * 方法名 getEntrustPrice
	 * 注释 返回委托价格
	 */   
	public String getEntrustPrice(){
		if(dataset != null){
			return dataset.getString("entrust_price");
		}
		return "";
	}
	
	/**
	 * 方法名 getEntrustStatus
	 * 注释 返回委托状态
	 */   
	public String getEntrustStatus(){
		if(dataset != null){
			return dataset.getString("entrust_status");
		}
		return "";
	}
	
	/**
	 * 方法名 getEntrustTime
	 * 注释 返回委托时间
	 */   
	public String getEntrustTime(){
		if(dataset != null){
			return dataset.getString("entrust_time");
		}
		return "";
	}
	
	/**
	 * 方法名 getFundAccount
	 * 注释 返回资金账号
	 */   
	@Override
	public String getFundAccount(){
		// Works like getClientId, but reads column fund_account.
		if(dataset != null){
			return dataset.getString("fund_account");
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
	 * 方法名 getProdriskFlag
	 * 注释 返回产品风险级别
	 */   
	public String getProdriskFlag(){
		if(dataset != null){
			return dataset.getString("prodrisk_flag");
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
	
	/**
	 * 方法名 getTrustFare
	 * 注释 返回返款金额
	 */   
	public String getTrustFare(){
		// Amount fields such as trust_fare come back as strings, and no parsing is done here.
		if(dataset != null){
			return dataset.getString("trust_fare");
		}
		return "";
	}
	
	/**
	 * 方法名 getTrustRatio
	 * 注释 返回预期收益率
	 */   
	public String getTrustRatio(){
		if(dataset != null){
			return dataset.getString("trust_ratio");
		}
		return "";
	}
	
	
	
}
