/*
 * Builds the option fund account query, function 602, and reads the account rows returned. Only a
 * positioning string and a record count can be set. Each setter adds its column, appends a row if
 * the packet has none, and writes into it. Every getter returns one named column as a string, or
 * an empty string when no packet is held.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionFundAccountQuery extends OptionTradePacket {

	public static final int FUNCTION_ID = 602;

	public OptionFundAccountQuery(byte[] bytes) {
		super(bytes);
		// Stamps 602 after the parent has taken the bytes, so a wrapped reply reports this query's
		// function number.
		setFunctionId(FUNCTION_ID);
	}

	public OptionFundAccountQuery() {
		super(FUNCTION_ID);
	}

	/* setter */

	/**
	 * 定位串
	 */
	public void setPositionStr(String positionStr) {
		if (packet != null) {
			packet.addColumn("position_str");
			if (packet.getRowCount() == 0)
				packet.appendRow();
			packet.updateString("position_str", positionStr);
		}
	}

	/**
	 * 查询记录数
	 */
	public void setRequestNum(String requestNum) {
		if (packet != null) {
			packet.addColumn("request_num");
			if (packet.getRowCount() == 0)
				packet.appendRow();
			packet.updateString("request_num", requestNum);
		}
	}

	/* getter */

	/**
	 * 资产属性
	 */
	public String getAssetProp() {
		if (packet != null) {
			return packet.getString("asset_prop");
		} else {
			return "";
		}
	}

	/**
	 * 营业部代码
	 */
	public String getBranchNo() {
		if (packet != null) {
			return packet.getString("branch_no");
		} else {
			return "";
		}
	}

	/**
	 * 客户营业部代码
	 */
	public String getClientBranchNo() {
		if (packet != null) {
			return packet.getString("client_branch_no");
		} else {
			return "";
		}
	}

	/**
	 * 客户代码
	 */
	@Override
    public String getClientId() {
		if (packet != null) {
			return packet.getString("client_id");
		} else {
			return "";
		}
	}

	/**
	 * 资金账号
	 */
	@Override
    public String getFundAccount() {
		// Overrides the parent's fund account accessor so the value comes from this packet's
		// fund_account column.
		if (packet != null) {
			return packet.getString("fund_account");
		} else {
			return "";
		}
	}

	/**
	 * 主账户标志
	 */
	public String getMainFlag() {
		if (packet != null) {
			return packet.getString("main_flag");
		} else {
			return "";
		}
	}

	/**
	 * 定位串
	 */
	public String getPositionStr() {
		if (packet != null) {
			return packet.getString("position_str");
		} else {
			return "";
		}
	}

	/**
	 * 资金账户属性
	 */
	public String getProductFlag() {
		if (packet != null) {
			return packet.getString("product_flag");
		} else {
			return "";
		}
	}

	/**
	 * 系统节点ID
	 */
	public String getSysnodeId() {
		if (packet != null) {
			return packet.getString("sysnode_id");
		} else {
			return "";
		}
	}
}
