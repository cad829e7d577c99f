/*
 * Wraps trade function 28902: the request carries entrust_no and exchange_type, and the getter
 * reads entrust_no back. Fields live in the inherited dataset and are skipped when it is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.lof;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>
 * 交易接口中 功能号是：28902 的Packet 包声明<br>
 * </p>
 */
public class SZLOFEntrustWithdrawPacket extends TradePacket {

	/**
	 * 功能号 28902
	 */
	public static final int FUNCTION_ID = 28902;

	/**
	 * SZLOFEntrustWithdrawPacket构造函数声明，参数为buffer 通常用于系统内部从ARMOServer收到报文后的调用<br>
	 */
	public SZLOFEntrustWithdrawPacket(byte[] buffer) {
		super(buffer);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * SZLOFEntrustWithdrawPacket构造函数声明，通常用于程序发送业务请求时的调用<br>
	 */
	public SZLOFEntrustWithdrawPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * 设置 合同编号<br>
	 */
	public void setEntrustNo(String sEntrustNo) {
		// A row is appended only when there is none, so calling this and setExchangeType in either
		// order still leaves one row.
		if (dataset != null) {
			dataset.addColumn("entrust_no");
			if (dataset.getRowCount()==0)
			dataset.appendRow();
			dataset.updateString("entrust_no", sEntrustNo);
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
	 * 获取 合同编号<br>
	 */
	public String getEntrustNo() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("entrust_no");
		}
		return sReturn;
	}

}
