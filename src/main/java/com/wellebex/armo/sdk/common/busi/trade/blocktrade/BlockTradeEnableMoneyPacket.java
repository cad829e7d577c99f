/*
 * Builds a request tagged with function id 7712 that sends money_type and reads back money_type
 * and enable_balance from the base packet's single-row dataset. Setters do nothing and getters
 * return an empty string while the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.blocktrade;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BlockTradeEnableMoneyPacket extends TradePacket {
	public static final int FUNCTION_ID = 7712;

//////////////////输入参数//////////////////////////////////////////////
	public BlockTradeEnableMoneyPacket(byte[] buff) {
		super(buff);
		this.setFunctionId(FUNCTION_ID);
	}

	public BlockTradeEnableMoneyPacket() {
		super(FUNCTION_ID);
	}

	public void setMoneyType(String money_type) {
		if (dataset != null) {
			dataset.addColumn("money_type");

			//检查旧表（只有一条记录，只有一行）
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("money_type", money_type);
		}
	}

////////////////////////返回参数/////////////////////////////////////////////////
	public String getMoneyType() {
		if (dataset != null) {
			return dataset.getString("money_type");
		}
		return "";
	}

	public String getEnableBalance() {
		if (dataset != null) {
			return dataset.getString("enable_balance");
		}
		return "";
	}
}
