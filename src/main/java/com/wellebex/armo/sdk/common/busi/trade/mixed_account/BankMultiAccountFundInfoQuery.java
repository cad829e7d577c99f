/*
 * Represents a trade packet for function id 9602 as one record of named string columns in the
 * dataset inherited from TradePacket. Setters add their column, append a first row if there is
 * none, and write the value. Getters read columns, some written by these setters and some only
 * present if the dataset already holds them. Every accessor falls back to doing nothing, or to
 * returning "", when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BankMultiAccountFundInfoQuery extends TradePacket {

	/**
	 * Used by both constructors so that every instance carries this id.
	 */
	public final static int FUNCTION_ID = 9602;

	/**
	 * setFunctionId must come after super(buffer), because Java runs the parent constructor first.
	 */
	public BankMultiAccountFundInfoQuery(byte[] buffer) {
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * Passes the id to the parent constructor directly, with no later setFunctionId call.
	 */
	public BankMultiAccountFundInfoQuery() {
		super(FUNCTION_ID);
	}

	/**
	 * 会话号
	 *
	 */
	@Override
	public void setSessionNo(String value) {
		// A null dataset makes this setter a silent no-op, and the same guard is repeated in every
		// setter below.
		if (dataset != null) {
			dataset.addColumn("SessionNo");
			// Appending only at a row count of 0 keeps all setters writing into one shared row,
			// whatever order they are called in.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("SessionNo", value);
		}
	}

	/**
	 * 用户代码
	 *
	 */
	@Override
	public void setUserCode(String value) {
		if (dataset != null) {
			// "UserCode" is mixed case, unlike the snake_case keys used further down; lookups must
			// match it exactly.
			dataset.addColumn("UserCode");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserCode", value);
		}
	}

	/**
	 * 用户参数
	 *
	 */
	@Override
	public void setUserParam1(String value) {
		if (dataset != null) {
			dataset.addColumn("UserParam1");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam1", value);
		}
	}

	/**
	 * 用户参数
	 *
	 */
	@Override
	public void setUserParam2(String value) {
		if (dataset != null) {
			dataset.addColumn("UserParam2");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam2", value);
		}
	}

	/**
	 * 用户参数
	 *
	 */
	@Override
	public void setUserParam3(String value) {
		if (dataset != null) {
			dataset.addColumn("UserParam3");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam3", value);
		}
	}

	/**
	 * 事务
	 *
	 */
	public void setActionIn(String value) {
		// Has no @Override, unlike its neighbours, and stores under "action_in".
		if (dataset != null) {
			dataset.addColumn("action_in");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("action_in", value);
		}
	}

	/**
	 * 分支机构代码
	 *
	 */
	@Override
	public void setBranchNo(String value) {
		// Writes "branch_no", a key this class only writes and never reads back.
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("branch_no", value);
		}
	}

	/**
	 * 客户端标识
	 *
	 */
	@Override
	public void setClientId(String value) {
		if (dataset != null) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_id", value);
		}
	}

	/**
	 * 客户端版本
	 *
	 */
	@Override
	public void setClientVer(String value) {
		if (dataset != null) {
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_ver", value);
		}
	}

	/**
	 * 密码类型
	 *
	 */
	@Override
	public void setEntrustSafety(String value) {
		if (dataset != null) {
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_safety", value);
		}
	}

	/**
	 * 服务器第三方授权编号
	 *
	 */
	public void setHsLicense(String value) {
		if (dataset != null) {
			dataset.addColumn("hs_license");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("hs_license", value);
		}
	}

	/**
	 * IMEI序列号
	 *
	 */
	public void setImeiCode(String value) {
		if (dataset != null) {
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("imei_code", value);
		}
	}

	/**
	 * 客户端内部IP
	 *
	 */
	@Override
	public void setInternalIp(String value) {
		if (dataset != null) {
			dataset.addColumn("internal_ip");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("internal_ip", value);
		}
	}

	/**
	 * MAC地址
	 *
	 */
	@Override
	public void setMacAddr(String value) {
		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mac_addr", value);
		}
	}

	/**
	 * 手机序列号
	 *
	 */
	@Override
	public void setMobileUuid(String value) {
		if (dataset != null) {
			dataset.addColumn("mobile_uuid");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mobile_uuid", value);
		}
	}

	/**
	 * 委托方式
	 *
	 */
	@Override
	public void setOpEntrustWay(String value) {
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_entrust_way", value);
		}
	}

	/**
	 * 登录站点
	 *
	 */
	@Override
	public void setOpStation(String value) {
		if (dataset != null) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_station", value);
		}
	}

	/**
	 * 密码
	 *
	 */
	@Override
	public void setPassword(String value) {
		if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("password", value);
		}
	}

	/**
	 * 通讯版本号
	 *
	 */
	@Override
	public void setVersion(String value) {
		if (dataset != null) {
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("version", value);
		}
	}

	/**
	 * Reads "fund_account", the same key setFundAccount uses, and returns "" when dataset is null.
	 */
	@Override
	public String getFundAccount() {
		if (dataset != null)
			return dataset.getString("fund_account");
		else
			return "";
	}

	/**
	 * 资金帐号
	 *
	 */
	@Override
	public void setFundAccount(String value) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account", value);
		}
	}

	/**
	 * Shares the "money_type" key with setMoneyType, so the currency set on this instance is what
	 * this getter returns.
	 */
	public String getMoneyType() {
		if (dataset != null)
			return dataset.getString("money_type");
		else
			return "";
	}

	/**
	 * 币种
	 *
	 */
	public void setMoneyType(String value) {
		if (dataset != null) {
			dataset.addColumn("money_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("money_type", value);
		}
	}

	/**
	 * No method in this class writes "bank_name"; the getter returns only what the dataset already
	 * holds under that key.
	 */
	public String getBankName() {
		if (dataset != null)
			return dataset.getString("bank_name");
		else
			return "";
	}

	/**
	 * Like getBankName, this reads a column this class never writes.
	 */
	public String getBankNo() {
		if (dataset != null)
			return dataset.getString("bank_no");
		else
			return "";
	}

	/**
	 * Balances come back as String, so any arithmetic needs the caller to parse them; "" for a
	 * missing dataset would fail a numeric parse.
	 */
	public String getCollectBalance() {
		if (dataset != null)
			return dataset.getString("collect_balance");
		else
			return "";
	}

	public String getCurrentBalance() {
		if (dataset != null)
			return dataset.getString("current_balance");
		else
			return "";
	}

	/**
	 * Same String return and "" fallback as the other balance getters.
	 */
	public String getEnableBalance() {
		if (dataset != null)
			return dataset.getString("enable_balance");
		else
			return "";
	}

	public String getFetchBalance() {
		if (dataset != null)
			return dataset.getString("fetch_balance");
		else
			return "";
	}

	/**
	 * The flag is returned as raw text; this class attaches no meaning to its values.
	 */
	public String getMainFlag() {
		if (dataset != null)
			return dataset.getString("main_flag");
		else
			return "";
	}

	/**
	 * Reads "square_flag" as raw text, with the same "" fallback.
	 */
	public String getSquareFlag() {
		if (dataset != null)
			return dataset.getString("square_flag");
		else
			return "";
	}

}
