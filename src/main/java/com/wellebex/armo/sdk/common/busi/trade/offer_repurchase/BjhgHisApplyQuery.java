/*
 * Builds and reads the packet for trade function 7751 in the same way as the entrust query: each
 * field is a column of the inherited dataset. Each setter adds its column, appends a row if none
 * exists, and writes the value. Each getter returns the column's string, or "" when there is no
 * dataset. Query inputs such as start_date, end_date, query_direction, request_num and
 * position_str are set here, and the result columns are only read. A setter called while dataset
 * is null has no effect.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 历史报价回购委托查询
 */
public class BjhgHisApplyQuery extends TradePacket {
	/** 定义委托查询的功能号 */
	public static final int FUNCTION_ID = 7751;

	/**
	 * 构造函数
	 * 
	 * @param buffer
	 */
	public BjhgHisApplyQuery(byte[] buffer) {
		// The bytes are handed to the base constructor; this class adds no parsing.
		super(buffer);
		// Runs after the base constructor, so 7751 is the last function id this constructor
		// assigns.
		setFunctionId(FUNCTION_ID);
	}

	public BjhgHisApplyQuery() {
		// Passes 7751 straight to the base constructor.
		super(FUNCTION_ID);
	}

	@Override
	public void setSessionNo(String sessionNo) {
		// With a null dataset the value is discarded and no exception is raised; this guard
		// repeats in every setter.
		if (dataset != null) {
			// The column name must match exactly; "SessionNo" is CamelCase, unlike the snake_case
			// query fields.
			dataset.addColumn("SessionNo");
			// The row is appended only for an empty dataset, so repeated setters do not add
			// further rows.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("SessionNo", sessionNo);
		}
	}

	@Override
	public void setUserCode(String userCode) {
		if (dataset != null) {
			dataset.addColumn("UserCode");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserCode", userCode);
		}
	}

	@Override
	public void setUserParam1(String userParam1) {
		if (dataset != null) {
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
	 * @param branchNo
	 *            营业部代码
	 */
	@Override
	public void setBranchNo(String branchNo) {
		if (dataset != null) {
			// branch_no can be set here, but this class has no getter for it.
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("branch_no", branchNo);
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
			dataset.updateString("password", password);
		}
	}

	/**
	 * @param queryDirection
	 *            查询方向
	 */
	public void setQueryDirection(String queryDirection) {
		if (dataset != null) {
			// query_direction is a setter-only column in this class and is stored as given, with
			// no check on its value.
			dataset.addColumn("query_direction");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("query_direction", queryDirection);
		}
	}

	/**
	 * @param requestNum
	 *            每页个数
	 */
	public void setRequestNum(String requestNum) {
		if (dataset != null) {
			// The page size is passed as a string, for example "20", and is not checked here.
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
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
	 * @param stockAccount
	 *            股东账户
	 */
	public void setStockAccount(String stockAccount) {
		if (dataset != null) {
			// stock_account is written here; this class has no getter for it.
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account", stockAccount);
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
	 * @return 结束日期
	 */
	public String getEndDate() {

		if (dataset != null) {
			// end_date is both written and read here, so getEndDate returns what setEndDate stored
			// in the same column.
			return dataset.getString("end_date");
		}
		return "";
	}

	/**
	 * @param endDate
	 *            结束日期
	 */
	public void setEndDate(String endDate) {
		if (dataset != null) {
			// This setter does not compare the value against start_date; any ordering of the two
			// dates is left to the caller.
			dataset.addColumn("end_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("end_date", endDate);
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
	 * @return 资金帐号
	 */
	@Override
	public String getFundAccount() {

		// Reads the fund_account column that setFundAccount writes.
		if (dataset != null) {
			return dataset.getString("fund_account");
		}
		return "";
	}

	/**
	 * @param fundAccount
	 *            资金帐号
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
	 * @return 追加定位串
	 */
	public String getPositionStr() {

		if (dataset != null) {
			// Reads the same position_str column that setPositionStr fills, so a value can be read
			// back and passed into the next request.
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
			dataset.updateString("position_str", positionStr);
		}
	}

	/**
	 * @return 起始日期
	 */
	public String getStartDate() {

		if (dataset != null) {
			// start_date and end_date are separate columns that are written and read
			// independently.
			return dataset.getString("start_date");
		}
		return "";
	}

	/**
	 * @param startDate
	 *            起始日期
	 */
	public void setStartDate(String startDate) {
		if (dataset != null) {
			dataset.addColumn("start_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("start_date", startDate);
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
			// bs_name has no setter in this class; only its existing dataset value is returned.
			return dataset.getString("bs_name");
		}
		return "";
	}

	/**
	 * @return 客户编号
	 */
	@Override
	public String getClientId() {

		if (dataset != null) {
			// getClientId has no paired setter in this class; it reads client_id from the dataset
			// as it stands.
			return dataset.getString("client_id");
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
	 * @return 成交标志名称
	 */
	public String getDealFlagName() {

		if (dataset != null) {
			return dataset.getString("deal_flag_name");
		}
		return "";
	}

	/**
	 * @return 委托数量
	 */
	public String getEntrustAmount() {

		// entrust_amount is returned as text rather than as a number.
		if (dataset != null) {
			return dataset.getString("entrust_amount");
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
	 * @return 委托编号
	 */
	public String getEntrustNo() {

		if (dataset != null) {
			return dataset.getString("entrust_no");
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
	 * @return 委托属性名称
	 */
	public String getEntrustPropName() {

		if (dataset != null) {
			return dataset.getString("entrust_prop_name");
		}
		return "";
	}

	/**
	 * @return 交易日期
	 */
	public String getInitDate() {

		if (dataset != null) {
			// init_date is a read-only column here and is distinct from entrust_date.
			return dataset.getString("init_date");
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
	 * @return 延期申请状态
	 */
	public String getPostponeStatus() {

		if (dataset != null) {
			return dataset.getString("postpone_status");
		}
		return "";
	}

	/**
	 * @return 延期申请状态名称
	 */
	public String getPostponeStatusName() {

		if (dataset != null) {
			// The column is postpone_status_name, so it differs in spelling from postpone_name in
			// the entrust query.
			return dataset.getString("postpone_status_name");
		}
		return "";
	}

	/**
	 * @return 成交质押率
	 */
	public String getQrpminRate() {

		if (dataset != null) {
			// qrpmin_rate is returned as stored text and is not parsed.
			return dataset.getString("qrpmin_rate");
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
	 * @return 有效日期
	 */
	public String getValidDate() {

		if (dataset != null) {
			// valid_date is the last read-only field; it returns "" when the dataset is null.
			return dataset.getString("valid_date");
		}
		return "";
	}

}
