/*
 * Builds and reads the packet for trade function 7720, keeping each field as a named column of the
 * inherited dataset. Every setter adds its column, appends a row if the dataset has none, and
 * writes the string value. Every getter reads one column back, returning "" when there is no
 * dataset; getEntrustTime is the exception and returns 0 instead. Either constructor fixes the
 * function id. Setters may be called in any order, and a setter called while dataset is null does
 * nothing.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 报价回购委托查询
 */
public class BjhgEntrustQuery extends TradePacket {
	/** 定义委托查询的功能号 */
	public static final int FUNCTION_ID = 7720;

	/**
	 * 构造函数
	 * 
	 * @param buffer
	 */
	public BjhgEntrustQuery(byte[] buffer) {
		// The raw bytes go to the base constructor first; this class does no parsing of its own.
		super(buffer);
		// This runs after super(buffer) returns, so 7720 is the last function id this constructor
		// writes, whatever the base constructor set.
		setFunctionId(FUNCTION_ID);
	}

	public BjhgEntrustQuery() {
		// The no-argument form passes the id straight to the base constructor, so no later
		// setFunctionId call is needed.
		super(FUNCTION_ID);
	}

	@Override
	public void setSessionNo(String sessionNo) {
		// Every setter has this guard: with a null dataset the value is dropped silently and no
		// exception is raised.
		if (dataset != null) {
			// Column names are matched as exact strings, and this one is CamelCase ("SessionNo")
			// while most fields here use snake_case, so a getter or caller must spell it the same
			// way.
			dataset.addColumn("SessionNo");
			// A row is appended only when the dataset is empty, so the first setter called creates
			// the row and later setters, seeing a count of 1, add no further rows.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("SessionNo", sessionNo);
		}
	}

	@Override
	public void setUserCode(String userCode) {
		if (dataset != null) {
			// "UserCode" is CamelCase, like SessionNo, unlike the lower-case request fields
			// further down.
			dataset.addColumn("UserCode");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserCode", userCode);
		}
	}

	@Override
	public void setUserParam1(String userParam1) {
		if (dataset != null) {
			// UserParam1, UserParam2 and UserParam3 are three separate columns, each filled by its
			// own setter using the same add, append, update sequence.
			dataset.addColumn("UserParam1");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam1", userParam1);
		}
	}

	@Override
	public void setUserParam2(String userParam2) {
		if (dataset != null) {
			dataset.addColumn("UserParam2");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam2", userParam2);
		}
	}

	@Override
	public void setUserParam3(String userParam3) {
		if (dataset != null) {
			dataset.addColumn("UserParam3");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam3", userParam3);
		}
	}

	/**
	 * @param actionIn
	 *            操作标志
	 */
	public void setActionIn(String actionIn) {
		if (dataset != null) {
			// Writes action_in; this class has no matching getter, so the value can only be read
			// through the dataset directly.
			dataset.addColumn("action_in");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("action_in", actionIn);
		}
	}

	/**
	 * @param clientVer
	 *            客户端版本
	 */
	@Override
	public void setClientVer(String clientVer) {
		if (dataset != null) {
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_ver", clientVer);
		}
	}

	/**
	 * @param cpuid
	 *            cpuid
	 */
	@Override
	public void setCpuid(String cpuid) {
		if (dataset != null) {
			// The column is named exactly "cpuid", matching the parameter name rather than a
			// snake_case form.
			dataset.addColumn("cpuid");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("cpuid", cpuid);
		}
	}

	/**
	 * @param diskSerialId
	 *            硬盘序列号
	 */
	@Override
	public void setDiskSerialId(String diskSerialId) {
		if (dataset != null) {
			dataset.addColumn("disk_serial_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("disk_serial_id", diskSerialId);
		}
	}

	/**
	 * @param entrustSafety
	 *            委托安全信息
	 */
	@Override
	public void setEntrustSafety(String entrustSafety) {
		if (dataset != null) {
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_safety", entrustSafety);
		}
	}

	/**
	 * @param imeiCode
	 *            手机设备ID
	 */
	public void setImeiCode(String imeiCode) {
		if (dataset != null) {
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("imei_code", imeiCode);
		}
	}

	/**
	 * @param internalIp
	 *            内网IP地址
	 */
	@Override
	public void setInternalIp(String internalIp) {
		if (dataset != null) {
			dataset.addColumn("internal_ip");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("internal_ip", internalIp);
		}
	}

	/**
	 * @param macAddr
	 *            MAC地址
	 */
	@Override
	public void setMacAddr(String macAddr) {
		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mac_addr", macAddr);
		}
	}

	/**
	 * @param mobileUuid
	 *            手机硬件唯一信息编码
	 */
	@Override
	public void setMobileUuid(String mobileUuid) {
		if (dataset != null) {
			dataset.addColumn("mobile_uuid");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mobile_uuid", mobileUuid);
		}
	}

	/**
	 * @param opStation
	 *            站点地址
	 */
	@Override
	public void setOpStation(String opStation) {
		if (dataset != null) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_station", opStation);
		}
	}

	/**
	 * @param password
	 *            密码
	 */
	@Override
	public void setPassword(String password) {
		if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// The password is written into its column as the caller passes it; this setter applies
			// no transformation.
			dataset.updateString("password", password);
		}
	}

	/**
	 * @param requestNum
	 *            每页个数
	 */
	public void setRequestNum(String requestNum) {
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// request_num is stored as text with no numeric check, so a caller passes a value such
			// as "50" as a string.
			dataset.updateString("request_num", requestNum);
		}
	}

	/**
	 * @param safetyInfo
	 *            安全信息
	 */
	@Override
	public void setSafetyInfo(String safetyInfo) {
		if (dataset != null) {
			dataset.addColumn("safety_info");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("safety_info", safetyInfo);
		}
	}

	/**
	 * @param version
	 *            软件版本号
	 */
	@Override
	public void setVersion(String version) {
		if (dataset != null) {
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("version", version);
		}
	}

	/**
	 * @return 营业部代码
	 */
	public String getBranchNo() {

		if (dataset != null) {
			// Reads the same branch_no column that setBranchNo writes, so a value set on this
			// packet can be read back from it.
			return dataset.getString("branch_no");
		}
		// When the dataset is null the getter returns "", so a caller cannot tell that case apart
		// from a stored empty string.
		return "";
	}

	/**
	 * @param branchNo
	 *            营业部代码
	 */
	@Override
	public void setBranchNo(String branchNo) {
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("branch_no", branchNo);
		}
	}

	/**
	 * @return 客户编号
	 */
	@Override
	public String getClientId() {

		if (dataset != null) {
			return dataset.getString("client_id");
		}
		return "";
	}

	/**
	 * @param clientId
	 *            客户编号
	 */
	@Override
	public void setClientId(String clientId) {
		if (dataset != null) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_id", clientId);
		}
	}

	/**
	 * @return 委托编号
	 */
	public String getEntrustNo() {

		if (dataset != null) {
			// getEntrustNo and setEntrustNo share the entrust_no column, so the two round-trip
			// through the dataset.
			return dataset.getString("entrust_no");
		}
		return "";
	}

	/**
	 * @param entrustNo
	 *            委托编号
	 */
	public void setEntrustNo(String entrustNo) {
		if (dataset != null) {
			dataset.addColumn("entrust_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_no", entrustNo);
		}
	}

	/**
	 * @return 市场类别
	 */
	public String getExchangeType() {

		if (dataset != null) {
			return dataset.getString("exchange_type");
		}
		return "";
	}

	/**
	 * @param exchangeType
	 *            市场类别
	 */
	@Override
	public void setExchangeType(String exchangeType) {
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", exchangeType);
		}
	}

	/**
	 * @return 资金账号
	 */
	@Override
	public String getFundAccount() {

		if (dataset != null) {
			return dataset.getString("fund_account");
		}
		return "";
	}

	/**
	 * @param fundAccount
	 *            资金账号
	 */
	@Override
	public void setFundAccount(String fundAccount) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account", fundAccount);
		}
	}

	/**
	 * @return 委托方式
	 */
	public String getOpEntrustWay() {

		if (dataset != null) {
			// Reads op_entrust_way, which is a different column from entrust_way read by
			// getEntrustWay; the two values are never linked here.
			return dataset.getString("op_entrust_way");
		}
		return "";
	}

	/**
	 * @param opEntrustWay
	 *            委托方式
	 */
	@Override
	public void setOpEntrustWay(String opEntrustWay) {
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_entrust_way", opEntrustWay);
		}
	}

	/**
	 * @return 追加定位串
	 */
	public String getPositionStr() {

		if (dataset != null) {
			return dataset.getString("position_str");
		}
		return "";
	}

	/**
	 * @param positionStr
	 *            定位串
	 */
	public void setPositionStr(String positionStr) {
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// Writes the same position_str column that getPositionStr reads.
			dataset.updateString("position_str", positionStr);
		}
	}

	/**
	 * @return 股东账号
	 */
	public String getStockAccount() {

		if (dataset != null) {
			return dataset.getString("stock_account");
		}
		return "";
	}

	/**
	 * @param stockAccount
	 *            股东账户
	 */
	public void setStockAccount(String stockAccount) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account", stockAccount);
		}
	}

	/**
	 * @return 证券代码
	 */
	public String getStockCode() {

		if (dataset != null) {
			return dataset.getString("stock_code");
		}
		return "";
	}

	/**
	 * @param stockCode
	 *            证券代码
	 */
	public void setStockCode(String stockCode) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", stockCode);
		}
	}

	/**
	 * @return 买卖方向名称
	 */
	public String getBsName() {

		if (dataset != null) {
			// No setter in this class writes bs_name; the value comes only from whatever the
			// dataset already holds.
			return dataset.getString("bs_name");
		}
		return "";
	}

	/**
	 * @return 成交金额
	 */
	public String getBusinessBalance() {

		if (dataset != null) {
			// business_balance is returned as a string and is not parsed into a number here.
			return dataset.getString("business_balance");
		}
		return "";
	}

	/**
	 * @return 是否可延期
	 */
	public String getCanPostponeFlag() {

		if (dataset != null) {
			return dataset.getString("can_postpone_flag");
		}
		return "";
	}

	/**
	 * @return 是否可以撤单
	 */
	public String getCancelFlag() {

		if (dataset != null) {
			return dataset.getString("cancel_flag");
		}
		return "";
	}

	/**
	 * @return 客户名称
	 */
	public String getClientName() {

		if (dataset != null) {
			return dataset.getString("client_name");
		}
		return "";
	}

	/**
	 * @return 当前日期
	 */
	public String getCurrDate() {

		if (dataset != null) {
			return dataset.getString("curr_date");
		}
		return "";
	}

	/**
	 * @return 当前时间
	 */
	public String getCurrTime() {

		if (dataset != null) {
			return dataset.getString("curr_time");
		}
		return "";
	}

	/**
	 * @return 购回日期
	 */
	public String getEndDate() {

		if (dataset != null) {
			return dataset.getString("end_date");
		}
		return "";
	}

	/**
	 * @return 资金发生数
	 */
	public String getEntrustBalance() {

		if (dataset != null) {
			return dataset.getString("entrust_balance");
		}
		return "";
	}

	/**
	 * @return 买卖方向
	 */
	public String getEntrustBs() {

		if (dataset != null) {
			return dataset.getString("entrust_bs");
		}
		return "";
	}

	/**
	 * @return 委托日期
	 */
	public String getEntrustDate() {

		if (dataset != null) {
			return dataset.getString("entrust_date");
		}
		return "";
	}

	/**
	 * @return 委托属性
	 */
	public String getEntrustProp() {

		if (dataset != null) {
			return dataset.getString("entrust_prop");
		}
		return "";
	}

	/**
	 * @return 委托状态
	 */
	public String getEntrustStatus() {

		if (dataset != null) {
			return dataset.getString("entrust_status");
		}
		return "";
	}

	/**
	 * @return 委托时间
	 */
	public long getEntrustTime() {

		if (dataset != null) {
			// This is the only getter that reads a column with getLong rather than getString.
			return dataset.getLong("entrust_time");
		}
		// The fallback is 0 here, not "", so a null dataset yields an entrust time of 0.
		return 0;
	}

	/**
	 * @return 委托类型
	 */
	public String getEntrustType() {

		if (dataset != null) {
			return dataset.getString("entrust_type");
		}
		return "";
	}

	/**
	 * @return 委托方式
	 */
	public String getEntrustWay() {

		if (dataset != null) {
			// entrust_way is separate from the op_entrust_way column that setOpEntrustWay fills.
			return dataset.getString("entrust_way");
		}
		return "";
	}

	/**
	 * @return 委托方式名称
	 */
	public String getEntrustWayName() {

		if (dataset != null) {
			return dataset.getString("entrust_way_name");
		}
		return "";
	}

	/**
	 * @return 购回回报价格
	 */
	public String getExpireYearPrice() {

		if (dataset != null) {
			return dataset.getString("expire_year_price");
		}
		return "";
	}

	/**
	 * @return 购回利率
	 */
	public String getExpireYearRate() {

		if (dataset != null) {
			// The rate is returned as stored text; no scaling or conversion is applied.
			return dataset.getString("expire_year_rate");
		}
		return "";
	}

	/**
	 * @return 占用资金
	 */
	public String getFrozenBalance() {

		if (dataset != null) {
			return dataset.getString("frozen_balance");
		}
		return "";
	}

	/**
	 * @return 证券币种
	 */
	public String getMoneyType() {

		if (dataset != null) {
			return dataset.getString("money_type");
		}
		return "";
	}

	/**
	 * @return 原始委托编号
	 */
	public String getOriginalAppno() {

		if (dataset != null) {
			return dataset.getString("original_appno");
		}
		return "";
	}

	/**
	 * @return 原始委托日期
	 */
	public String getOriginalDate() {

		if (dataset != null) {
			return dataset.getString("original_date");
		}
		return "";
	}

	/**
	 * @return 延期申请状态名称
	 */
	public String getPostponeName() {

		if (dataset != null) {
			// The column is postpone_name; the history query class reads the same kind of field as
			// postpone_status_name.
			return dataset.getString("postpone_name");
		}
		return "";
	}

	/**
	 * @return 延期申请状态
	 */
	public String getPostponeStatus() {

		if (dataset != null) {
			return dataset.getString("postpone_status");
		}
		return "";
	}

	/**
	 * @return 发起方预设报价利率
	 */
	public String getPreendYearRate() {

		if (dataset != null) {
			return dataset.getString("preend_year_rate");
		}
		return "";
	}

	/**
	 * @return 委托属性名称
	 */
	public String getPropName() {

		if (dataset != null) {
			return dataset.getString("prop_name");
		}
		return "";
	}

	/**
	 * @return 报价方向
	 */
	public String getQrpProp() {

		if (dataset != null) {
			// qrp_prop is read-only in this class: no setter writes it.
			return dataset.getString("qrp_prop");
		}
		return "";
	}

	/**
	 * @return 申报时间
	 */
	public String getReportTime() {

		if (dataset != null) {
			return dataset.getString("report_time");
		}
		return "";
	}

	/**
	 * @return 委托状态名称
	 */
	public String getStatusName() {

		if (dataset != null) {
			return dataset.getString("status_name");
		}
		return "";
	}

	/**
	 * @return 证券名称
	 */
	public String getStockName() {

		if (dataset != null) {
			return dataset.getString("stock_name");
		}
		return "";
	}

	/**
	 * @return 委托类型名称
	 */
	public String getTypeName() {

		if (dataset != null) {
			// type_name is the last read-only column here; like the other getters, it returns ""
			// when the dataset is null.
			return dataset.getString("type_name");
		}
		return "";
	}

}
