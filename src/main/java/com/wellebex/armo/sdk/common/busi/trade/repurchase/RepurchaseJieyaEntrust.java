/*
 * Fills the order for function 7793 and reads its outcome. The setters write the action flag,
 * contract id, amount, balance, date, market, apply type, kind, shareholder account and stock code
 * into a single dataset row. The first setter on an empty dataset appends that row. The getters
 * read bonus_balance, error_info and error_no, falling back to an empty string when the dataset is
 * null.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 回购融券标准合约解押委托(7793)Dataset结构
 */
public class RepurchaseJieyaEntrust extends TradePacket
{
	/** Function 编号 */
	public final static int FUNCTION_ID = 7793;

	/**
	 * 回购融券标准合约解押委托 功能构造函数
	 * @param pData 业务数据
	 */
	public RepurchaseJieyaEntrust(byte[] pData)
	{
		// The superclass receives only the bytes, so FUNCTION_ID is set on the next line.
		super(pData);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 回购融券标准合约解押委托 功能构造函数
	 */
	public RepurchaseJieyaEntrust()
	{
   		super(FUNCTION_ID);
	}

	/** 设置 操作标志(必填项) 	*/ 
	public void setActionFlag(java.lang.String actionFlag)
	{
		if (dataset != null) {
			 dataset.addColumn("action_flag");
			// appendRow runs only at zero rows, so calling setters in any order still gives one
			// row.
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
			 // The contract id is written as given, with no check in this method.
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
			 dataset.updateString("entrust_amount", entrustAmount);
		}
	}

	/** 设置 委托金额(必填项) 	*/ 
	public void setEntrustBalance(java.lang.String entrustBalance)
	{
		if (dataset != null) {
			 dataset.addColumn("entrust_balance");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 dataset.updateString("entrust_balance", entrustBalance);
		}
	}

	/** 设置 委托日期(必填项) 	*/ 
	public void setEntrustDate(java.lang.String entrustDate)
	{
		if (dataset != null) {
			 dataset.addColumn("entrust_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 dataset.updateString("entrust_date", entrustDate);
		}
	}

	/** 设置 交易市场(必填项) 	enumExchangeType 产品*/ 
	@Override
	public void setExchangeType(java.lang.String exchangeType)
	{
		// Overrides the inherited setter so that the market goes into this dataset.
		if (dataset != null) {
			 dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 dataset.updateString("exchange_type", exchangeType);
		}
	}

	/** 设置 申请类型(必填项) 	*/ 
	public void setSrpApplyType(java.lang.String srpApplyType)
	{
		if (dataset != null) {
			 dataset.addColumn("srp_apply_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 // The apply type is stored under srp_apply_type, as in RepurchaseReturnEntrust.
			 dataset.updateString("srp_apply_type", srpApplyType);
		}
	}

	/** 设置 回购品种(必填项) 	*/ 
	public void setSrpKind(java.lang.String srpKind)
	{
		if (dataset != null) {
			 dataset.addColumn("srp_kind");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 dataset.updateString("srp_kind", srpKind);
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
			 dataset.updateString("stock_account", stockAccount);
		}
	}

	/** 设置 证券代码(必填项) 	*/ 
	public void setStockCode(java.lang.String stockCode)
	{
		if (dataset != null) {
			 dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 // stock_code is the last request column written.
			 dataset.updateString("stock_code", stockCode);
		}
	}

	/** 获取 红利金额 	*/ 
	public java.lang.String getBonusBalance()
	{
		if (dataset != null) {
			// Reads bonus_balance from the reply, or returns an empty string with no dataset.
			return dataset.getString("bonus_balance");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 错误信息 	*/ 
	@Override
	public java.lang.String getErrorInfo()
	{
		// Overrides the inherited getter, so the error text comes from this dataset's error_info
		// column.
		if (dataset != null) {
			return dataset.getString("error_info");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 错误代码 	*/ 
	public java.lang.String getErrorNo67()
	{
		if (dataset != null) {
			// Reads the error_no column. With no dataset the result is an empty string, never null
			// from this branch.
			return dataset.getString("error_no");
		}
		else {
			return ""; // 返回默认空值
		}
	}

}
