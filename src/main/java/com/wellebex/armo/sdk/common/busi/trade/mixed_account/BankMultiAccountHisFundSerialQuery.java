/*
 * Represents a trade packet for function id 9610 as one record of named string columns in the
 * dataset inherited from TradePacket. Setters fill in the filter and identity fields: a date
 * range, a row count, a position string, account and client details. Getters read back result
 * columns, several of them in pairs ending in _d and _s. Setters create their column and a first
 * row before writing. With no dataset, every setter does nothing and every getter returns "".
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BankMultiAccountHisFundSerialQuery extends TradePacket {

	/**
	 * Given to both constructors, so the packet always carries this id.
	 */
	public final static int FUNCTION_ID = 9610;

	/**
	 * Java runs super(buffer) first, so the id is set only after the parent constructor has used
	 * the buffer.
	 */
	public BankMultiAccountHisFundSerialQuery(byte[] buffer) {
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * Here the id goes in through the parent constructor, not through a later setFunctionId call.
	 */
	public BankMultiAccountHisFundSerialQuery() {
		super(FUNCTION_ID);
	}

	/**
	 * 会话号
	 *
	 */
	@Override
	public void setSessionNo(String value) {
		// When dataset is null the call returns without writing and without any error.
		if (dataset != null) {
			dataset.addColumn("SessionNo");
			// Only an empty dataset gets a new row, so every setter ends up writing into the same
			// first row.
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
			// Mixed-case key, unlike the snake_case keys used by most other setters; reads must
			// use "UserCode" exactly.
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
	 * 起始日期
	 *
	 */
	public void setBeginDate(String value) {
		// The date is stored as the given string with no format or range check, and this class
		// does not compare it with end_date.
		if (dataset != null) {
			dataset.addColumn("begin_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("begin_date", value);
		}
	}

	/**
	 * 分支机构代码
	 *
	 */
	@Override
	public void setBranchNo(String value) {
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
	 * 结束日期
	 *
	 */
	public void setEndDate(String value) {
		// Like setBeginDate, this stores the value as is; an end date earlier than the begin date
		// is not rejected here.
		if (dataset != null) {
			dataset.addColumn("end_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("end_date", value);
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
	 * 查询条数
	 *
	 */
	public void setRequestNum(String value) {
		// The row count is passed as a String with no numeric check, so a value such as "abc" or
		// "-1" is stored unchanged.
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", value);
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
	 * Reads "money_type", the key setMoneyType writes, so the two round-trip on one instance.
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
	 * Unlike the two packets before it, this class also offers a getter for "op_entrust_way",
	 * reading the key the setter below writes.
	 */
	public String getOpEntrustWay() {
		if (dataset != null)
			return dataset.getString("op_entrust_way");
		else
			return "";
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
	 * Reads back "op_station", the same key setOpStation writes.
	 */
	public String getOpStation() {
		if (dataset != null)
			return dataset.getString("op_station");
		else
			return "";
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
	 * getPositionStr and setPositionStr share the "position_str" key, so a value read from one
	 * packet can be passed into setPositionStr on another.
	 */
	public String getPositionStr() {
		if (dataset != null)
			return dataset.getString("position_str");
		else
			return "";
	}

	/**
	 * 定位串
	 *
	 */
	public void setPositionStr(String value) {
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", value);
		}
	}

	/**
	 * The name getters come in _d and _s pairs, each reading its own column. This class writes
	 * neither, so each returns only what the dataset already holds.
	 */
	public String getBankNameD() {
		if (dataset != null)
			return dataset.getString("bank_name_d");
		else
			return "";
	}

	public String getBankNameS() {
		if (dataset != null)
			return dataset.getString("bank_name_s");
		else
			return "";
	}

	/**
	 * The bank number is paired the same way as the name, with bank_no_d and bank_no_s read
	 * separately.
	 */
	public String getBankNoD() {
		if (dataset != null)
			return dataset.getString("bank_no_d");
		else
			return "";
	}

	public String getBankNoS() {
		if (dataset != null)
			return dataset.getString("bank_no_s");
		else
			return "";
	}

	/**
	 * The branch getters read "branch_no_d" and "branch_no_s", which are keys separate from the
	 * "branch_no" that setBranchNo writes.
	 */
	public String getBranchNoD() {
		if (dataset != null)
			return dataset.getString("branch_no_d");
		else
			return "";
	}

	public String getBranchNoS() {
		if (dataset != null)
			return dataset.getString("branch_no_s");
		else
			return "";
	}

	/**
	 * The flag and name are returned as two separate raw strings; this class does not map one to
	 * the other.
	 */
	public String getBusinessFlag() {
		if (dataset != null)
			return dataset.getString("business_flag");
		else
			return "";
	}

	public String getBusinessName() {
		if (dataset != null)
			return dataset.getString("business_name");
		else
			return "";
	}

	/**
	 * The time is returned as raw text with no parsing.
	 */
	public String getCurrTime() {
		if (dataset != null)
			return dataset.getString("curr_time");
		else
			return "";
	}

	public String getDealStatus() {
		if (dataset != null)
			return dataset.getString("deal_status");
		else
			return "";
	}

	/**
	 * The fund account is split the same way, into "fund_account_d" and "fund_account_s", both
	 * separate from the "fund_account" key that setFundAccount writes.
	 */
	public String getFundAccountD() {
		if (dataset != null)
			return dataset.getString("fund_account_d");
		else
			return "";
	}

	public String getFundAccountS() {
		if (dataset != null)
			return dataset.getString("fund_account_s");
		else
			return "";
	}

	public String getInitDate() {
		if (dataset != null)
			return dataset.getString("init_date");
		else
			return "";
	}

	/**
	 * The amount is a String; callers must parse it, and the "" fallback for a missing dataset is
	 * not a number.
	 */
	public String getOccurBalance() {
		if (dataset != null)
			return dataset.getString("occur_balance");
		else
			return "";
	}

	public String getOpBranchNo() {
		if (dataset != null)
			return dataset.getString("op_branch_no");
		else
			return "";
	}

	public String getOperatorNo() {
		if (dataset != null)
			return dataset.getString("operator_no");
		else
			return "";
	}

	/**
	 * Returned as text, so serial numbers compare as strings unless the caller converts them.
	 */
	public String getSerialNo() {
		if (dataset != null)
			return dataset.getString("serial_no");
		else
			return "";
	}

}
