/*
 * Handles function 28541 with one request field, occur_balance, written into a single dataset row.
 * It reads balance, interest and penalty_balance from the reply, each as an empty string when the
 * dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 回购融券标准合约部分返期委托(28541)Dataset结构
 */
public class RepurchasePartReturnEntrust extends TradePacket
{
	/** Function 编号 */
	public final static int FUNCTION_ID = 28541;

	/**
	 * 回购融券标准合约部分返期委托 功能构造函数
	 * @param pData 业务数据
	 */
	public RepurchasePartReturnEntrust(byte[] pData)
	{
		// The bytes go to the superclass, and the id follows on the next line.
		super(pData);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 回购融券标准合约部分返期委托 功能构造函数
	 */
	public RepurchasePartReturnEntrust()
	{
   		super(FUNCTION_ID);
	}

	/** 设置 发生金额(必填项) 	*/ 
	public void setOccurBalance(java.lang.String occurBalance)
	{
		if (dataset != null) {
			 dataset.addColumn("occur_balance");
			// The only setter here appends the row itself when the dataset is empty.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 dataset.updateString("occur_balance", occurBalance);
		}
	}

	/** 获取 金额 	*/ 
	public java.lang.String getBalance()
	{
		if (dataset != null) {
			// Returns balance as a string with no numeric conversion.
			return dataset.getString("balance");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 利息 	*/ 
	public java.lang.String getInterest()
	{
		if (dataset != null) {
			return dataset.getString("interest");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 罚息 	*/ 
	public java.lang.String getPenaltyBalance()
	{
		if (dataset != null) {
			// Reads penalty_balance, or an empty string without a dataset.
			return dataset.getString("penalty_balance");
		}
		else {
			return ""; // 返回默认空值
		}
	}

}
