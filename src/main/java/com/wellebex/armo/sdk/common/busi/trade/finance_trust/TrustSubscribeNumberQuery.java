package com.wellebex.armo.sdk.common.busi.trade.finance_trust;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 预约认购额度查询</br>
 */
public class TrustSubscribeNumberQuery extends TradePacket {
	/**功能号*/
	public static final int FUNCTION_ID =8110;

	/**
	 * 功能：构造器
	 * 
	 * @param buff
	 */
	public TrustSubscribeNumberQuery(byte[] buff) {
		// Id 8110 is set after the base class has taken the buffer.
		super(buff);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 功能：构造器
	 */
	public TrustSubscribeNumberQuery() {
		super(FUNCTION_ID);
	}
	
	/**
	 * 方法名 setProdCode
	 * 注释 设置产品代码
	 */   
	public void setProdCode(String prod_code){
		// This query sets only the product code and the TA number. It does nothing when dataset is
		// null. A row is appended only if none exists, so both setters fill one row.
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
	 * 方法名 getClientId
	 * 注释 返回客户代码
	 */   
	@Override
	public String getClientId(){
		// Overrides the TradePacket getter to read client_id from this dataset, returning "" when
		// there is no dataset.
		if(dataset != null){
			return dataset.getString("client_id");
		}
		return "";
	}
	
	/**
	 * 方法名 getEnableAmount
	 * 注释 返回剩余可申购份额
	 */   
	public String getEnableAmount(){
		// The remaining amount and balance come back as strings, and no parsing is done here.
		if(dataset != null){
			return dataset.getString("enable_amount");
		}
		return "";
	}
	
	/**
	 * 方法名 getEnableBalance
	 * 注释 返回剩余可申购金额
	 */   
	public String getEnableBalance(){
		if(dataset != null){
			return dataset.getString("enable_balance");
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
	
}
