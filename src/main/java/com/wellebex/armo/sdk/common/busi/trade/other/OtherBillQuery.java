/*
 * Builds the function 1008 request, which carries client and session identity, device details,
 * credentials, and a check date and time. It also reads an error number and message from the
 * reply. Setters write into the inherited dataset's single row, creating it only when the dataset
 * is empty. The two getters read their columns, returning an empty string if the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

/**
 * 其他账单查询。
 */
public class OtherBillQuery extends OtherTradeMarketPacket {
	/**
	 * 接口功能号
	 */
	public static final int functionId = 1008;

	/**
	 * 用于解析服务器返回的业务包
	 * @param b 业务包buf
	 */
	public OtherBillQuery(byte[] b) {
		// Sets 1008 after the parent has parsed the buffer, because Java requires the super call
		// to come first.
		super(b);
		setFunctionId(functionId);

	}

	/**
	 * 其他账单查询请求
	 */
	public OtherBillQuery() {
		// Hands 1008 to the parent; the request fields are then filled by the setters below.
		super(functionId);
	}

	/**
	 * 设置营业部编号。
	 * @param branchNo
	 */
	public void setBranchNo(String branchNo) {
		// Silently skipped when the dataset is null; otherwise this adds the column, creates the
		// row if it is missing, and stores the value.
		if(dataset != null){
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("branch_no", branchNo);
		}
	}

	/**
	 * 设置对账日期。
	 * @param checkDate
	 */
	public void setCheckDate(String checkDate) {
		// The date is stored verbatim; nothing here validates its format or pairs it with the
		// check time.
		if(dataset != null){
			dataset.addColumn("check_date");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("check_date", checkDate);
		}
	}

	/**
	 * 设置对账时间。
	 * @param checkTime
	 */
	public void setCheckTime(String checkTime) {
		// Written to its own column, independent of setCheckDate, so either can be set without the
		// other.
		if(dataset != null){
			dataset.addColumn("check_time");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("check_time", checkTime);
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
			// The password is kept as a plain column value; no encoding or masking happens in this
			// class.
			dataset.updateString("password", password);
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
	 * @return 错误信息。
	 */
	@Override
	public String getErrorInfo() {
		// Overrides the inherited getErrorInfo so that the message comes from the error_info
		// column of this packet's dataset. With a null dataset it returns an empty string and
		// never defers to the parent's version.
		if(dataset != null){
			return dataset.getString("error_info");
		}
		// The empty string is returned only for a null dataset, so callers cannot tell "no
		// dataset" from "empty message".
		return "";
	}

	/**
	 * @return 错误代码。
	 */
	public String getErrorNo() {
		// Reads the error_no column as a string. An empty result can mean either no dataset or an
		// empty column value, and no numeric conversion is done.
		if(dataset != null){
			return dataset.getString("error_no");
		}
		return "";
	}

}
