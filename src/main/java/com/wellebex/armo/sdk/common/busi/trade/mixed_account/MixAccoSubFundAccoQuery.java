/*
 * Builds the mixed-account sub fund account query, function 9609. The caller sets currency and
 * fund account into the inherited dataset, and the reply's branch number and fund account are read
 * back by key as strings.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 查询混合账户子资金账号，函数号：9609
 */
@Deprecated
public class MixAccoSubFundAccoQuery extends TradePacket {
	
	public static final int FUNCTION_ID = 9609;
	
	/**
	 * 根据字节构造对象
	 * @param buffer
	 */
	public MixAccoSubFundAccoQuery(byte[] buffer){
		super(buffer);
		// Applied after the superclass has taken the bytes, so the packet is tagged 9609.
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 构造对象
	 */
	public MixAccoSubFundAccoQuery(){
		super(103, FUNCTION_ID);
	}
	
	/**
	 * 设置币种
	 * @param moneyType 币种
	 */
	public void setMoneyType(String moneyType){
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
	
	public String getBranchNo(){
		return dataset.getString("branch_no");
	}	
	@Override
	public String getFundAccount(){
		return dataset.getString("fund_account");
	}
}
