/*
 * Builds the "addmyfund" request. The constructors fix the client id, and the four setters write
 * the code, fee, buy amount and trade date into the inherited dataset as string fields. The
 * amounts and the date are passed on unparsed, and when the dataset is null each setter does
 * nothing.
 */
package com.wellebex.armo.sdk.common.busi.fund.mine;

import com.wellebex.armo.sdk.common.busi.fund.base.FundMinePacket;

/**
 * 添加基金到我的基金
 */
public class FundAddMyFundPacket extends FundMinePacket {

	public FundAddMyFundPacket(byte[] serverInfo) {
		super(serverInfo);
		setClientId("addmyfund");
	}

	public FundAddMyFundPacket() {
		setClientId("addmyfund");
	}

	/**
	 * 基金代码
	 */
	public void setCode(String code) {
		if (dataset != null) {
			dataset.insertString("code", code);
		}
	}

	/**
	 * 手续费
	 */
	public void setFee(String fee) {
		if (dataset != null) {
			dataset.insertString("fee", fee);
		}
	}

	/**
	 * 买入金额
	 */
	public void setBuyMoney(String buyMoney) {
		if (dataset != null) {
			dataset.insertString("buymoney", buyMoney);
		}
	}

	/**
	 * 交易日期
	 */
	public void setTradeDate(String tradeDate) {
		if (dataset != null) {
			dataset.insertString("tradedate", tradeDate);
		}
	}

}
