/*
 * Builds the "deletemyfund" request, whose only field is the fund code written by setCode. When
 * the dataset is null, the setter silently does nothing.
 */
package com.wellebex.armo.sdk.common.busi.fund.mine;

import com.wellebex.armo.sdk.common.busi.fund.base.FundMinePacket;

/**
 * 删除我的基金
 */
public class FundDelMyFundPacket extends FundMinePacket {

	public FundDelMyFundPacket(byte[] serverInfo) {
		super(serverInfo);
		setClientId("deletemyfund");
	}

	public FundDelMyFundPacket() {
		setClientId("deletemyfund");
	}

	/**
	 * 基金代码
	 */
	public void setCode(String code) {
		if (dataset != null) {
			dataset.insertString("code", code);
		}
	}

}
