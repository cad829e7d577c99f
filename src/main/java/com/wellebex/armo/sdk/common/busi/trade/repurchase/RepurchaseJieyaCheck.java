/*
 * Prepares the check for function 7794 and reads its result. The setters write the action flag,
 * contract id, amount, market and shareholder account into one dataset row. They append that row
 * only when the dataset is empty. The getters read the margin ratio, bonus balance and
 * entrust_amount, and each returns an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 回购融券标准合约解押检查(7794)Dataset结构
 */
public class RepurchaseJieyaCheck extends TradePacket
{
	/** Function 编号 */
	public final static int FUNCTION_ID = 7794;

	/**
	 * 回购融券标准合约解押检查 功能构造函数
	 * @param pData 业务数据
	 */
	public RepurchaseJieyaCheck(byte[] pData)
	{
		// Only the data goes to the superclass, so the following line sets FUNCTION_ID.
		super(pData);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 回购融券标准合约解押检查 功能构造函数
	 */
	public RepurchaseJieyaCheck()
	{
   		super(FUNCTION_ID);
	}

	/** 设置 操作标志(必填项) 	*/ 
	public void setActionFlag(java.lang.String actionFlag)
	{
		if (dataset != null) {
			 dataset.addColumn("action_flag");
			// The first setter on an empty dataset appends the row, and later setters write into
			// it without appending.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 dataset.updateString("action_flag", actionFlag);
		}
	}

	/** 设置 合约编号(必填项) 	*/ 
	public void setContractId(java.lang.String contractId)
	{
		if (dataset != null) {
			 dataset.addColumn("contract_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 dataset.updateString("contract_id", contractId);
		}
	}

	/** 设置 解除质押数量(必填项) 	*/ 
	public void setEntrustAmount(java.lang.String entrustAmount)
	{
		if (dataset != null) {
			 dataset.addColumn("entrust_amount");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 // Writes entrust_amount, the same column that getEntrustAmount below reads.
			 dataset.updateString("entrust_amount", entrustAmount);
		}
	}

	/** 设置 交易市场(必填项) 	enumExchangeType 产品*/ 
	@Override
	public void setExchangeType(java.lang.String exchangeType)
	{
		// Overrides the inherited setter, so the market lands in this dataset.
		if (dataset != null) {
			 dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 dataset.updateString("exchange_type", exchangeType);
		}
	}

	/** 设置 股东代码(必填项) 	*/ 
	public void setStockAccount(java.lang.String stockAccount)
	{
		if (dataset != null) {
			 dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 // A null dataset makes this call, like every setter here, do nothing.
			 dataset.updateString("stock_account", stockAccount);
		}
	}

	/** 获取 履约保障比例 	*/ 
	public java.lang.String getAvMarginRatio()
	{
		if (dataset != null) {
			// Reads av_margin_ratio, or an empty string without a dataset.
			return dataset.getString("av_margin_ratio");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 红利金额 	*/ 
	public java.lang.String getBonusBalance()
	{
		if (dataset != null) {
			return dataset.getString("bonus_balance");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 委托数量 	*/ 
	public java.lang.String getEntrustAmount()
	{
		if (dataset != null) {
			// Reads the entrust_amount column that setEntrustAmount writes.
			return dataset.getString("entrust_amount");
		}
		else {
			return ""; // 返回默认空值
		}
	}

}
