/*
 * Builds the function 1500 request and reads its reply, both through the inherited dataset. The
 * no-argument constructor starts a request, and the byte-array constructor wraps a received
 * buffer. Each setter adds its column, creates a row if the dataset has none, and writes its
 * string into that row. Because of this, setters can be called in any order, and a later call for
 * the same field overwrites the earlier value. Each getter reads one column. Every method does
 * nothing, or returns an empty string, when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

/**
 * 其他账户查询。
 */
public class OtherAccountPacket extends OtherTradeMarketPacket {
	/**
	 * 接口功能号
	 */
	public static final int functionId = 1500;

	/**
	 * 用于解析服务器返回的业务包
	 * @param b 业务包buf
	 */
	public OtherAccountPacket(byte[] b) {
		// Java requires the superclass constructor to run first, so the parent receives the buffer
		// before this packet is tagged with functionId.
		super(b);
		// Setting the number after super(b) means the parsed packet ends up carrying 1500, no
		// matter what the buffer path did before.
		setFunctionId(functionId);

	}

	/**
	 * 其他账户查询请求
	 */
	public OtherAccountPacket() {
		// Hands the function number to the parent. No field is filled until a setter runs, and
		// every setter relies on the parent having created a non-null dataset.
		super(functionId);
	}

	/**
	 * 设置营业部编号。
	 * @param branchNo
	 */
	public void setBranchNo(String branchNo) {
		// A null dataset turns this call into a silent no-op: no exception is thrown and no value
		// is stored, so a caller cannot tell the field was dropped.
		if(dataset != null){
			dataset.addColumn("branch_no");
			// A new row is appended only when the dataset is empty. Once the first setter has
			// created it, later setters see a nonzero count and write into the existing row. So
			// calling setBranchNo and then setClientId gives one row with both columns, not two
			// rows.
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			// The column name here must match the one passed to addColumn just above; otherwise
			// the write targets a different column from the one that was added.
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
		// The password is stored as a plain column value like every other field; this class does
		// not transform the string.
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
		if(dataset != null){
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("position_str", positionStr);
		}
	}

	/**
	 * 请求数。
	 * @param requestNum
	 */
	public void setRequestNum(String requestNum) {
		// The count is passed as a string, so the caller formats the number, for example "50". No
		// range or numeric check happens here.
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
	 * @return 期货账户状态。
	 */
	public String getFutuaccountStatus() {
		if(dataset != null){
			// The empty-string fallback applies only when the dataset itself is null. If the
			// dataset exists but lacks this column, the result is whatever getString returns for a
			// missing column.
			return dataset.getString("futuaccount_status");
		}
		return "";
	}

	/**
	 * @return 账户状态名称。
	 */
	public String getFutuaccountStatusName() {
		if(dataset != null){
			return dataset.getString("futuaccount_status_name");
		}
		return "";
	}

	/**
	 * @return 期货交易所类型。
	 */
	public String getFutuExchType() {
		if(dataset != null){
			return dataset.getString("futu_exch_type");
		}
		return "";
	}

	/**
	 * @return 期货账户。
	 */
	public String getFuturesAccount() {
		if(dataset != null){
			return dataset.getString("futures_account");
		}
		return "";
	}

	/**
	 * @return 主账户标志。
	 */
	public String getMainFlag() {
		if(dataset != null){
			return dataset.getString("main_flag");
		}
		return "";
	}

	/**
	 * @return 定位串。
	 */
	public String getPositionStr() {
		// Reads position_str, the same column that setPositionStr writes, so on a request packet
		// it returns the value set earlier.
		if(dataset != null){
			return dataset.getString("position_str");
		}
		return "";
	}

	/**
	 * @return 席位代码。
	 */
	public String getSeatNo() {
		// Like every getter here, this returns the raw string from the current dataset row with no
		// trimming or conversion.
		if(dataset != null){
			return dataset.getString("seat_no");
		}
		return "";
	}

}
