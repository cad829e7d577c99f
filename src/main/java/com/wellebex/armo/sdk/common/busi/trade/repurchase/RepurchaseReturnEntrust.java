/*
 * Builds the order for function 28538 with setters only. They write the contract id, balance,
 * market, remark, apply type, kind and stock code into one dataset row. Each setter does nothing
 * when the dataset is null. Each appends a row only when the dataset has none.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 回购融券标准合约返期委托(28538)Dataset结构
 */
public class RepurchaseReturnEntrust extends TradePacket
{
	/** Function 编号 */
	public final static int FUNCTION_ID = 28538;

	/**
	 * 回购融券标准合约返期委托 功能构造函数
	 * @param pData 业务数据
	 */
	public RepurchaseReturnEntrust(byte[] pData)
	{
		// Only the bytes go to the superclass, so the id is set explicitly next.
		super(pData);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 回购融券标准合约返期委托 功能构造函数
	 */
	public RepurchaseReturnEntrust()
	{
   		// The no-argument form passes FUNCTION_ID to the superclass.
   		super(FUNCTION_ID);
	}

	/** 设置 合约编号(必填项) 	*/ 
	public void setContractId(java.lang.String contractId)
	{
		if (dataset != null) {
			 dataset.addColumn("contract_id");
			// The first setter on an empty dataset creates the row, and the rest reuse it.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 dataset.updateString("contract_id", contractId);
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

	/** 设置 交易市场(必填项) 	enumExchangeType 产品*/ 
	@Override
	public void setExchangeType(java.lang.String exchangeType)
	{
		// Overrides the inherited setter so that the market lands in this dataset.
		if (dataset != null) {
			 dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 dataset.updateString("exchange_type", exchangeType);
		}
	}

	/** 设置 备注(必填项) 	*/ 
	public void setRemark(java.lang.String remark)
	{
		if (dataset != null) {
			 dataset.addColumn("remark");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 // The remark is written unchanged, even when it is empty.
			 dataset.updateString("remark", remark);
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

	/** 设置 证券代码(必填项) 	*/ 
	public void setStockCode(java.lang.String stockCode)
	{
		if (dataset != null) {
			 dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 // stock_code is written last, under the same column name the other requests use.
			 dataset.updateString("stock_code", stockCode);
		}
	}

}
