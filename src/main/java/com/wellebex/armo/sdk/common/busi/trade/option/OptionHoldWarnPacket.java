/*
 * Builds the option holding warning request, function 9128, whose only input is a currency type
 * and whose replies expose a notice text, option code and option name. The currency setter adds
 * its column and a first row if needed. The getters return their column as a string, or an empty
 * string without a packet.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionHoldWarnPacket extends OptionTradePacket {

	public static final int FUNCTION_ID = 9128;

	public OptionHoldWarnPacket(byte[] bytes) {
		super(bytes);
		setFunctionId(FUNCTION_ID);
	}

	public OptionHoldWarnPacket() {
		super(FUNCTION_ID);
	}

	/* setter */

	/**
	 * 币种
	 */
	public void setMoneyType(String moneyType) {
		if (packet != null) {
			packet.addColumn("money_type");
			if (packet.getRowCount() == 0)
				packet.appendRow();
			packet.updateString("money_type", moneyType);
		}
	}

	/* getter */

	/**
	 * 提示通知信息
	 */
	public String getNoticeInfo() {
		if (packet != null) {
			return packet.getString("notice_info");
		} else {
			return "";
		}
	}

	/**
	 * 期权代码
	 */
	public String getOptionCode() {
		if (packet != null) {
			return packet.getString("option_code");
		} else {
			return "";
		}
	}

	/**
	 * 期权名称
	 */
	public String getOptionName() {
		if (packet != null) {
			return packet.getString("option_name");
		} else {
			return "";
		}
	}
}
