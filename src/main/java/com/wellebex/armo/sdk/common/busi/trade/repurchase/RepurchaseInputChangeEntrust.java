/*
 * Carries function 7792. Four setters write the due date, market, linked contract id and
 * shareholder account into one dataset row, and getters read ratio, balance, term, rate, transfer
 * and profit values from the reply. Each setter appends a row only when the dataset has none. Each
 * getter returns an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 融券变更合约录入委托(7792)Dataset结构
 */
public class RepurchaseInputChangeEntrust extends TradePacket
{
	/** Function 编号 */
	public final static int FUNCTION_ID = 7792;

	/**
	 * 融券变更合约录入委托 功能构造函数
	 * @param pData 业务数据
	 */
	public RepurchaseInputChangeEntrust(byte[] pData)
	{
		// The bytes alone go to the superclass, so the id is set right after.
		super(pData);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 融券变更合约录入委托 功能构造函数
	 */
	public RepurchaseInputChangeEntrust()
	{
   		// The no-argument form passes FUNCTION_ID straight to the superclass.
   		super(FUNCTION_ID);
	}

	/** 设置 到期日期(必填项) 	*/ 
	public void setDateBack(java.lang.String dateBack)
	{
		if (dataset != null) {
			 dataset.addColumn("date_back");
			// On an empty dataset, whichever of the four setters runs first creates the single
			// row.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 dataset.updateString("date_back", dateBack);
		}
	}

	/** 设置 交易市场(必填项) 	enumExchangeType 产品*/ 
	@Override
	public void setExchangeType(java.lang.String exchangeType)
	{
		// Overrides the inherited setter so that exchange_type is written into this packet's
		// dataset.
		if (dataset != null) {
			 dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 dataset.updateString("exchange_type", exchangeType);
		}
	}

	/** 设置 关联合约编号(必填项) 	*/ 
	public void setJoinContractId(java.lang.String joinContractId)
	{
		if (dataset != null) {
			 dataset.addColumn("join_contract_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			 // The linked contract id is written exactly as given.
			 dataset.updateString("join_contract_id", joinContractId);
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

	/** 获取 履约保障比例 	*/ 
	public java.lang.String getAvMarginRatio()
	{
		if (dataset != null) {
			// Reads av_margin_ratio as a string. There is no dataset, the result is an empty
			// string.
			return dataset.getString("av_margin_ratio");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 购回金额 	*/ 
	public java.lang.String getBackBalance()
	{
		if (dataset != null) {
			return dataset.getString("back_balance");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 期限 	*/ 
	public java.lang.String getBondTerm()
	{
		if (dataset != null) {
			return dataset.getString("bond_term");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 购回回报率 	*/ 
	public java.lang.String getBuyFarex()
	{
		// buy_farex and ex_farex are separate reply columns, each read on its own.
		if (dataset != null) {
			return dataset.getString("buy_farex");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 返期回报率 	*/ 
	public java.lang.String getExFarex()
	{
		if (dataset != null) {
			return dataset.getString("ex_farex");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 预期年收益率 	*/ 
	public java.lang.String getExpireYearRate()
	{
		if (dataset != null) {
			return dataset.getString("expire_year_rate");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 转出金额 	*/ 
	public java.lang.String getOutBalance()
	{
		if (dataset != null) {
			return dataset.getString("out_balance");
		}
		else {
			return ""; // 返回默认空值
		}
	}

	/** 获取 收益 	*/ 
	public java.lang.String getProfit()
	{
		if (dataset != null) {
			// Reads profit the same way as the other getters here.
			return dataset.getString("profit");
		}
		else {
			return ""; // 返回默认空值
		}
	}

}
