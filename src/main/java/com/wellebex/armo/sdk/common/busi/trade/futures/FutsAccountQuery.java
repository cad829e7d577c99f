/*
 * Builds the futures account query request and reads account fields from its reply, all through
 * the inherited dataset. Setters add a column, append a row only when none exists, and store the
 * string. Getters read one column each and return an empty string when there is no dataset.
 * setPositionStr and getPositionStr share the position_str column, and request_num is set as a
 * plain string. The constructors either pass FUNCTION_ID to the superclass or set it after a
 * received buffer has been passed up.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 期货账户查询（期货）
 *
 */
public class FutsAccountQuery extends FuturesCommBiz {
	/**
	 * Function id for this query; both constructors apply it.
	 */
	public final static int FUNCTION_ID = 1500;

	public FutsAccountQuery(byte[] aPacketBuf) {
		super(aPacketBuf);
		// Runs after the superclass has taken the buffer, so FUNCTION_ID is applied last.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 *  请求数据包初始化
	 *
	 */
	public FutsAccountQuery() {
		// Empty request packet; the first setter called creates the only row.
		super(FUNCTION_ID);
	}

	/**
	 * 请求数据包初始化
	 * 
	 */
	public void setVersion(String aValue) {
		if (dataset != null) {
			dataset.addColumn("version");
			// Checking for zero rows keeps the dataset at one row however many setters are called
			// and in whatever order.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("version", aValue);
		}
	}

	public void setCpuid(String aValue) {
		if (dataset != null) {
			dataset.addColumn("cpuid");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("cpuid", aValue);
		}
	}

	public void setClientId(String aValue) {
		if (dataset != null) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_id", aValue);
		}
	}

	public void setMobileCode(String aValue) {
		if (dataset != null) {
			dataset.addColumn("mobile_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mobile_code", aValue);
		}
	}

	public void setClientVer(String aValue) {
		if (dataset != null) {
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_ver", aValue);
		}
	}

	public void setPassword(String aValue) {
		if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("password", aValue);
		}
	}

	public void setSafetyInfo(String aValue) {
		if (dataset != null) {
			dataset.addColumn("safety_info");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("safety_info", aValue);
		}
	}

	public void setFundAccount(String aValue) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account", aValue);
		}
	}

	public void setAccountEntrustSafety(String aValue) {
		if (dataset != null) {
			// The Account prefix appears only in the method name; the column is entrust_safety, as
			// in the balance query.
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_safety", aValue);
		}
	}

	public void setAccountBranchNo(String aValue) {
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("branch_no", aValue);
		}
	}

	public void setAccountOpStation(String aValue) {
		if (dataset != null) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_station", aValue);
		}
	}

	public void setUserData(String aValue) {
		if (dataset != null) {
			dataset.addColumn("user_data");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("user_data", aValue);
		}
	}

	public void setMacAddr(String aValue) {
		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mac_addr", aValue);
		}
	}

	public void setDiskSerialId(String aValue) {
		if (dataset != null) {
			dataset.addColumn("disk_serial_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("disk_serial_id", aValue);
		}
	}

	public void setRequestNum(String aValue) {
		if (dataset != null) {
			// request_num is taken as a String like every other field, and no numeric check is
			// done here.
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", aValue);
		}
	}

	public void setEntrustWay(String aValue) {
		if (dataset != null) {
			dataset.addColumn("entrust_way");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_way", aValue);
		}
	}

	public void setSessionNo(String aValue) {
		if (dataset != null) {
			dataset.addColumn("session_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("session_no", aValue);
		}
	}

	/**
	 * 从数据包中获取的返回状态，定位串
	 * 
	 */
	public String getPositionStr() {
		if (dataset != null) {
			// position_str is also written by setPositionStr below, so this getter and that setter
			// address the same column.
			return dataset.getString("position_str");
		}
		return "";
	}

	/**
	 * 请求数据包初始化
	 * 
	 */
	public void setPositionStr(String aValue) {
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", aValue);
		}
	}

	/**
	 * 从数据包中获取的返回状态，席位号
	 * 
	 */
	public String getSeatNo() {
		if (dataset != null) {
			return dataset.getString("seat_no");
		}
		return "";
	}

	/**
	 * 从数据包中获取的返回状态，期货账户状态名称
	 * 
	 */
	public String getFutuaccountStatusName() {
		if (dataset != null) {
			// futuaccount_status_name and futuaccount_status are returned as two separate raw
			// strings; no mapping between them happens here.
			return dataset.getString("futuaccount_status_name");
		}
		return "";
	}

	/**
	 * 从数据包中获取的返回状态，期货交易所类型
	 * 
	 */
	public String getFutuExchType() {
		if (dataset != null) {
			return dataset.getString("futu_exch_type");
		}
		return "";
	}

	/**
	 * 从数据包中获取的返回状态，期货账户状态
	 * 
	 */
	public String getFutuaccountStatus() {
		if (dataset != null) {
			return dataset.getString("futuaccount_status");
		}
		return "";
	}

	/**
	 * 从数据包中获取的返回状态，期货账号
	 * 
	 */
	public String getFuturesAccount() {
		if (dataset != null) {
			// A null dataset yields an empty string, which callers cannot tell apart from an empty
			// futures_account field.
			return  dataset.getString("futures_account");
		}
		return "";
	}

	/**
	 * 从数据包中获取的返回状态，主辅标志
	 * 
	 */
	public String getMainFlag() {
		if (dataset != null) {
			// main_flag is returned exactly as the dataset holds it; no values are interpreted
			// here.
			return  dataset.getString("main_flag");
		}
		return "";
	}
}
