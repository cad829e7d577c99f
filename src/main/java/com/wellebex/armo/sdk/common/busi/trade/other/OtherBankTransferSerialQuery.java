/*
 * Builds the function 1012 request for transfer records and reads the fields of each returned
 * record. The request side sets session and client identity, device details, credentials, a date
 * range, a query direction, a request count and a position string. The reply side exposes status,
 * bank error code, amounts and a position string. Every setter adds its column, appends a row only
 * when the dataset is empty, and writes its value, so all inputs land in one row. Every getter
 * returns an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

/**
 * 其他银行转账流水查询。
 */
public class OtherBankTransferSerialQuery extends OtherTradeMarketPacket {
	/**
	 * 接口功能号
	 */
	public static final int functionId = 1012;

	/**
	 * 用于解析服务器返回的业务包
	 * @param b 业务包buf
	 */
	public OtherBankTransferSerialQuery(byte[] b) {
		// Tags the packet with 1012 only after the parent has consumed the reply buffer, since the
		// super call must come first.
		super(b);
		setFunctionId(functionId);

	}

	/**
	 * 其他银行转账流水查询请求
	 */
	public OtherBankTransferSerialQuery() {
		// Passes 1012 to the parent. The request fields stay unset until their setters are called,
		// and any setter called on a null dataset is ignored.
		super(functionId);
	}

	/**
	 * 设置 action_in 字段。
	 * @param actionIn
	 */
	public void setActionIn(String actionIn) {
		// The value is stored under the action_in column as given; no allowed values are checked
		// here.
		if(dataset != null){
			dataset.addColumn("action_in");
			// Appending only when the count is zero is what keeps the twenty-plus setters from
			// each adding a row. For example, after setActionIn and setBankNo the dataset still
			// has a row count of one, and that row holds both columns.
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("action_in", actionIn);
		}
	}

	/**
	 * 设置银行代码。
	 * @param bankNo
	 */
	public void setBankNo(String bankNo) {
		if(dataset != null){
			dataset.addColumn("bank_no");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("bank_no", bankNo);
		}
	}

	/**
	 * 设置银行密码。
	 * @param bankPassword
	 */
	public void setBankPassword(String bankPassword) {
		if(dataset != null){
			dataset.addColumn("bank_password");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("bank_password", bankPassword);
		}
	}

	/**
	 * 设置营业部编号。
	 * @param branchNo
	 */
	public void setBranchNo(String branchNo) {
		if(dataset != null){
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("branch_no", branchNo);
		}
	}

	/**
	 * 设置客户号。
	 * @param clientId
	 */
	public void setClientId(String clientId) {
		if(dataset != null){
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("client_id", clientId);
		}
	}

	/**
	 * 设置客户端版本
	 * @param clientVer
	 */
	public void setClientVer(String clientVer) {
		if(dataset != null){
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("client_ver", clientVer);
		}
	}

	/**
	 * 设置客户端 CPUID。
	 * @param cpuid
	 */
	public void setCpuid(String cpuid) {
		if(dataset != null){
			dataset.addColumn("cpuid");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("cpuid", cpuid);
		}
	}

	/**
	 * 设置硬盘序列号ID
	 * @param diskSerialId
	 */
	public void setDiskSerialId(String diskSerialId) {
		if(dataset != null){
			dataset.addColumn("disk_serial_id");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("disk_serial_id", diskSerialId);
		}
	}

	/**
	 * 设置结束日期。
	 * @param endDate
	 */
	public void setEndDate(String endDate) {
		// The start and end dates are independent columns; nothing here checks that the start
		// precedes the end or that both use the same format.
		if(dataset != null){
			dataset.addColumn("end_date");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("end_date", endDate);
		}
	}

	/**
	 * 设置委托号。
	 * @param entrustNo
	 */
	public void setEntrustNo(String entrustNo) {
		if(dataset != null){
			dataset.addColumn("entrust_no");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("entrust_no", entrustNo);
		}
	}

	/**
	 * 设置委托安全码。
	 * @param entrustSafety
	 */
	public void setEntrustSafety(String entrustSafety) {
		if(dataset != null){
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("entrust_safety", entrustSafety);
		}
	}

	/**
	 * 设置委托方式。
	 * @param entrustWay
	 */
	public void setEntrustWay(String entrustWay) {
		if(dataset != null){
			dataset.addColumn("entrust_way");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("entrust_way", entrustWay);
		}
	}

	/**
	 * 设置资金账号。
	 * @param fundAccount
	 */
	public void setFundAccount(String fundAccount) {
		if(dataset != null){
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("fund_account", fundAccount);
		}
	}

	/**
	 * 设置客户机 MAC 地址
	 * @param macAddr
	 */
	public void setMacAddr(String macAddr) {
		if(dataset != null){
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("mac_addr", macAddr);
		}
	}

	/**
	 * 手机验证码
	 * @param mobileCode
	 */
	public void setMobileCode(String mobileCode) {
		if(dataset != null){
			dataset.addColumn("mobile_code");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("mobile_code", mobileCode);
		}
	}

	/**
	 * 操作站点。
	 * @param opStation
	 */
	public void setOpStation(String opStation) {
		if(dataset != null){
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("op_station", opStation);
		}
	}

	/**
	 * 密码。
	 * @param password
	 */
	public void setPassword(String password) {
		if(dataset != null){
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("password", password);
		}
	}

	/**
	 * 定位串。
	 * @param positionStr
	 */
	public void setPositionStr(String positionStr) {
		// Writes the position_str column, which getPositionStr further down reads under the same
		// name.
		if(dataset != null){
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("position_str", positionStr);
		}
	}

	/**
	 * 设置查询方向。
	 * @param queryDirection
	 */
	public void setQueryDirection(String queryDirection) {
		// The direction is stored as an opaque string; its meaning is decided outside this class.
		if(dataset != null){
			dataset.addColumn("query_direction");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("query_direction", queryDirection);
		}
	}

	/**
	 * 请求数。
	 * @param requestNum
	 */
	public void setRequestNum(String requestNum) {
		// The count is a string, for example "20"; no numeric parsing or upper bound is applied
		// here.
		if(dataset != null){
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("request_num", requestNum);
		}
	}

	/**
	 * 安全组合信息
	 * @param safetyInfo
	 */
	public void setSafetyInfo(String safetyInfo) {
		if(dataset != null){
			dataset.addColumn("safety_info");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("safety_info", safetyInfo);
		}
	}

	/**
	 * 会话序号。
	 * @param sessionNo
	 */
	public void setSessionNo(String sessionNo) {
		if(dataset != null){
			dataset.addColumn("session_no");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("session_no", sessionNo);
		}
	}

	/**
	 * 设置开始日期。
	 * @param startDate
	 */
	public void setStartDate(String startDate) {
		if(dataset != null){
			dataset.addColumn("start_date");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			// Like the end date, this value is written verbatim; an empty string is stored as an
			// empty string, not skipped.
			dataset.updateString("start_date", startDate);
		}
	}

	/**
	 * 用户私有数据
	 * @param userData
	 */
	public void setUserData(String userData) {
		if(dataset != null){
			dataset.addColumn("user_data");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("user_data", userData);
		}
	}

	/**
	 * 版本。
	 * @param version
	 */
	public void setVersion(String version) {
		if(dataset != null){
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("version", version);
		}
	}

	/**
	 * @return 转账状态。
	 */
	public String getBankEntrustStatus() {
		// Reads from the dataset's current row. When the reply lists several records, choosing
		// which row is current is left to the dataset.
		if(dataset != null){
			return dataset.getString("bank_entrust_status");
		}
		return "";
	}

	/**
	 * @return 转账状态名称。
	 */
	public String getBankEntrustStatusName() {
		if(dataset != null){
			return dataset.getString("bank_entrust_status_name");
		}
		return "";
	}

	/**
	 * @return 银行错误代码。
	 */
	public String getBankErrorNo() {
		// The bank's error code is one more column in the row, separate from any error reported
		// through the parent packet.
		if(dataset != null){
			return dataset.getString("bank_error_no");
		}
		return "";
	}

	/**
	 * @return 银行名称。
	 */
	public String getBankName() {
		if(dataset != null){
			return dataset.getString("bank_name");
		}
		return "";
	}

	/**
	 * @return 银行代码。
	 */
	public String getBankNo() {
		if(dataset != null){
			return dataset.getString("bank_no");
		}
		return "";
	}

	/**
	 * @return 营业部编号。
	 */
	public String getBranchNo() {
		if(dataset != null){
			return dataset.getString("branch_no");
		}
		return "";
	}

	/**
	 * @return 撤单信息。
	 */
	public String getCancelInfo() {
		if(dataset != null){
			return dataset.getString("cancel_info");
		}
		return "";
	}

	/**
	 * @return 委托号。
	 */
	public String getEntrustNo() {
		if(dataset != null){
			return dataset.getString("entrust_no");
		}
		return "";
	}

	/**
	 * @return 委托时间。
	 */
	public String getEntrustTime() {
		if(dataset != null){
			return dataset.getString("entrust_time");
		}
		return "";
	}

	/**
	 * @return 资金帐号。
	 */
	public String getFundAccount() {
		if(dataset != null){
			return dataset.getString("fund_account");
		}
		return "";
	}

	/**
	 * @return 标志字段。
	 */
	public String getFutuSourceFlag() {
		if(dataset != null){
			return dataset.getString("futu_source_flag");
		}
		return "";
	}

	/**
	 * @return 币种名称。
	 */
	public String getMoneyName() {
		if(dataset != null){
			return dataset.getString("money_name");
		}
		return "";
	}

	/**
	 * @return 币种。
	 */
	public String getMoneyType() {
		if(dataset != null){
			return dataset.getString("money_type");
		}
		return "";
	}

	/**
	 * @return 转账金额。
	 */
	public String getOccurBalance() {
		// The amount is returned as the raw string, so callers parse it themselves; an empty
		// result may mean a null dataset.
		if(dataset != null){
			return dataset.getString("occur_balance");
		}
		return "";
	}

	/**
	 * @return 定位串。
	 */
	public String getPositionStr() {
		// Reads the position_str column, the same name setPositionStr writes, so this returns the
		// request value on a packet built locally.
		if(dataset != null){
			return dataset.getString("position_str");
		}
		return "";
	}

}
