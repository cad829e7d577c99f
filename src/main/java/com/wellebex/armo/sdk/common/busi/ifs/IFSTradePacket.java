/*
 * Adds two string setters to the inherited OTC trade packet. Each setter adds its column to the
 * packet's dataset, creates a first row if the dataset is empty, and writes the value. If there is
 * no dataset, the setter does nothing.
 */
package com.wellebex.armo.sdk.common.busi.ifs;

import com.wellebex.armo.sdk.common.busi.trade.OTCTradePacket;

/**
 * 综合理财（场外）的业务包基类：沿用 OTCTradePacket 的公共字段和子系统号。
 */
public class IFSTradePacket extends OTCTradePacket {

	public IFSTradePacket(int functionId) {
		super(functionId);
	}

	public IFSTradePacket(byte[] data) {
		super(data);
	}

	/**
	 * 设置委托方式
	 */
	public void setEntrustWay(String value) {
		if (this.dataset != null) {
			this.dataset.addColumn("entrust_way");
			// Without a row the update would have nowhere to go, so the first setter call creates
			// the row and later calls reuse it.
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("entrust_way", value);
		}
	}

	/**
	 * 设置手机号
	 */
	public void setMobileCode(String value) {
		if (this.dataset != null) {
			this.dataset.addColumn("mobile_code");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("mobile_code", value);
		}
	}
}
