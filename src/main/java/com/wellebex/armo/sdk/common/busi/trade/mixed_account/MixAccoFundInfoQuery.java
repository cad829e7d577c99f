/*
 * Builds the mixed-account fund information query, function 9602, on top of TradePacket's
 * inherited dataset. A caller sets the currency and fund account before sending. When a reply
 * arrives in a byte buffer, the getters read bank, balance and flag fields back by key as strings.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 查询混合帐户资金信息，函数号：9602
 */
@Deprecated
public class MixAccoFundInfoQuery extends TradePacket {
	
	/**
	 * Passed to the superclass by the empty constructor and applied again after the byte
	 * constructor, so both paths carry 9602.
	 */
	public static final int FUNCTION_ID = 9602;
	
	/**
	 * 根据字节构造对象
	 * @param buffer
	 */
	public MixAccoFundInfoQuery(byte[] buffer){
		super(buffer);
		// Runs after super(buffer), so the packet reports 9602 regardless of what the superclass
		// set up from the bytes.
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 构造对象
	 */
	public MixAccoFundInfoQuery(){
		super(103, FUNCTION_ID);
	}
	
	/**
	 * 设置币种
	 * @param moneyType 币种
	 */
	public void setMoneyType(String moneyType){
		// getMoneyType reads this same money_type key.
		dataset.insertString("money_type", moneyType);
	}
	
	/**
	 * 资金帐户
	 * @param fundAccount 资金帐户
	 */
	@Override
	public void setFundAccount(String fundAccount){
		dataset.insertString("fund_account", fundAccount);
	}

	public String getMoneyType(){
		return dataset.getString("money_type");
	}	
	public String getBankNo(){
		return dataset.getString("bank_no");
	}	
	public String getBankName(){
		return dataset.getString("bank_name");
	}	
	public String getBankAccount(){
		return dataset.getString("bank_account");
	}	
	@Override
	public String getFundAccount(){
		return dataset.getString("fund_account");
	}	
	public String getMainFlag(){
		return dataset.getString("main_flag");
	}	
	public String getMainFlagName(){
		return dataset.getString("main_flag_name");
	}	
	public String getCurrentBalance(){
		return dataset.getString("current_balance");
	}	
	public String getFetchBalance(){
		return dataset.getString("fetch_balance");
	}	
	public String getEnableBalance(){
		return dataset.getString("enable_balance");
	}	
	public String getEnableBalance1(){
		return dataset.getString("enable_balance1");
	}	
	public String getSquareFlag(){
		return dataset.getString("square_flag");
	}	
	public String getFrozenBalance(){
		return dataset.getString("frozen_balance");
	}
}
