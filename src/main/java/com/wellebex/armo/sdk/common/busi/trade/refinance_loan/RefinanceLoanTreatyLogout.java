/*
 * Wraps a trade packet tagged with function number 9061. It writes exchange_type, stock_account
 * and stock_code into the inherited dataset and reads op_remark back. Setters skip a null dataset
 * and append a first row only when none exists.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 融资融券协议注销(9061)
 */
public class RefinanceLoanTreatyLogout extends TradePacket {
	/** 融资融券协议注销 */
	public final static int functionId121 = 9061;


	/**
	 * Function 9061 is applied after the parent has taken the buffer.
	 */
	public RefinanceLoanTreatyLogout( byte[] buff) {
		super(buff);
		setFunctionId(functionId121);
	}


	public RefinanceLoanTreatyLogout() {
		super(functionId121);
	}


	/**
	 * 设置 交易类别
	 */
	@Override
	public void setExchangeType(String exchange_type) {
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", exchange_type);
		}
	}


	/**
	 * 设置 证券账号
	 */
	public void setStockAccount(String stock_account) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account", stock_account);
		}
	}


	/**
	 * 设置 证券代码
	 */
	public void setStockCode(String stock_code) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", stock_code);
		}
	}






	/**
	 * 获取  操作原因备注
	 */
	public String getOpRemark() {
		// No setter writes op_remark. This returns an empty string when dataset is null.
		if (dataset != null)
			return dataset.getString("op_remark");
		return "";
	}



}
