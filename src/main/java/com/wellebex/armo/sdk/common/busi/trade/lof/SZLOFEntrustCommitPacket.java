/*
 * Wraps trade function 28901. The setters put order fields into the inherited dataset as text, and
 * the getters read the reply's entrust_no and init_date back from it. Requests start from the
 * no-argument constructor; packets built from received bytes get their function id set after the
 * superclass has taken the buffer. A null dataset turns every setter into a no-op and every getter
 * into an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.lof;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>
 * 交易接口中 功能号是：28901 的Packet 包声明<br>
 * </p>
 */
public class SZLOFEntrustCommitPacket extends TradePacket {

	/**
	 * 功能号 28901
	 */
	public static final int FUNCTION_ID = 28901;

	/**
	 * SZLOFEntrustCommitPacket构造函数声明，参数为buffer 通常用于系统内部从ARMOServer收到报文后的调用<br>
	 */
	public SZLOFEntrustCommitPacket(byte[] buffer) {
		super(buffer);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * SZLOFEntrustCommitPacket构造函数声明，通常用于程序发送业务请求时的调用<br>
	 */
	public SZLOFEntrustCommitPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * 设置 委托数量<br>
	 */
	public void setEntrustAmount(String sEntrustAmount) {
		// entrust_amount and entrust_price are taken as strings and written unchanged, so any
		// number formatting is the caller's job. The first setter call on an empty dataset appends
		// the single row; later calls only add columns and write.
		if (dataset != null) {
			dataset.addColumn("entrust_amount");
			if (dataset.getRowCount()==0)
			dataset.appendRow();
			dataset.updateString("entrust_amount", sEntrustAmount);
		}
	}

	/**
	 * 设置 委托价格<br>
	 */
	public void setEntrustPrice(String sEntrustPrice) {
		if (dataset != null) {
			dataset.addColumn("entrust_price");
			if (dataset.getRowCount()==0)
			dataset.appendRow();
			dataset.updateString("entrust_price", sEntrustPrice);
		}
	}

	/**
	 * 设置 委托属性<br>
	 */
	public void setEntrustProp(String sEntrustProp) {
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
	 * 设置 席位号<br>
	 */
	public void setPropSeatNo(String sPropSeatNo) {
		if (dataset != null) {
			dataset.addColumn("prop_seat_no");
			if (dataset.getRowCount()==0)
			dataset.appendRow();
			dataset.updateString("prop_seat_no", sPropSeatNo);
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
	 * 获取 合同编号<br>
	 */
	public String getEntrustNo() {
		// Reads entrust_no, the column that SZLOFEntrustWithdrawPacket.setEntrustNo writes, so a
		// value read here can be passed to it.
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("entrust_no");
		}
		return sReturn;
	}

	/**
	 * 获取 初始日期<br>
	 */
	public String getInitDate() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("init_date");
		}
		return sReturn;
	}

}
