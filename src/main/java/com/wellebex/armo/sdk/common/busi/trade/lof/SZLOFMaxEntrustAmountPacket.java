/*
 * Wraps trade function 28900. Setters write entrust_prop, exchange_type, stock_account and
 * stock_code into the inherited dataset, and getters read enable_amount and high_amount back as
 * strings. Setters are skipped and getters return an empty string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.lof;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>
 * 交易接口中 功能号是：28900 的Packet 包声明<br>
 * </p>
 */
public class SZLOFMaxEntrustAmountPacket extends TradePacket {

	/**
	 * 功能号 28900
	 */
	public static final int FUNCTION_ID = 28900;

	/**
	 * SZLOFMaxEntrustAmountPacket构造函数声明，参数为buffer 通常用于系统内部从ARMOServer收到报文后的调用<br>
	 */
	public SZLOFMaxEntrustAmountPacket(byte[] buffer) {
		super(buffer);
		// Placed after super(buffer), which Java requires first, so FUNCTION_ID is the last id
		// set.
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * SZLOFMaxEntrustAmountPacket构造函数声明，通常用于程序发送业务请求时的调用<br>
	 */
	public SZLOFMaxEntrustAmountPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * 设置 委托属性<br>
	 */
	public void setEntrustProp(String sEntrustProp) {
		// The first setter on an empty dataset appends the one row; later ones, in any order, add
		// no rows.
		if (dataset != null) {
			dataset.addColumn("entrust_prop");
			if (dataset.getRowCount()==0)
			dataset.appendRow();
			dataset.updateString("entrust_prop", sEntrustProp);
		}
	}

	/**
	 * 设置 交易市场<br>
	 */
	@Override
	public void setExchangeType(String sExchangeType) {
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount()==0)
			dataset.appendRow();
			dataset.updateString("exchange_type", sExchangeType);
		}
	}

	/**
	 * 设置 股东帐户<br>
	 */
	public void setStockAccount(String sStockAccount) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount()==0)
			dataset.appendRow();
			dataset.updateString("stock_account", sStockAccount);
		}
	}

	/**
	 * 设置 基金代码<br>
	 */
	public void setStockCode(String sStockCode) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount()==0)
			dataset.appendRow();
			dataset.updateString("stock_code", sStockCode);
		}
	}

	/**
	 * 获取 可用数量<br>
	 */
	public String getEnableAmount() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("enable_amount");
		}
		return sReturn;
	}

	/**
	 * 获取 最大申报数量<br>
	 */
	public String getHighAmount() {
		String sReturn = "";
		// high_amount and enable_amount are separate columns returned as text; this class neither
		// compares nor parses them.
		if (dataset != null) {
			sReturn = dataset.getString("high_amount");
		}
		return sReturn;
	}

}
