/*
 * Builds the request packet for function 262. Each setter writes one named field into the
 * inherited dataset, and two getters read error_code and error_result back. Most setters are
 * marked @Override, so a caller holding the parent type still reaches these versions and writes
 * the column names used here, such as SessionNo and client_id. Every setter follows one pattern:
 * it skips a null dataset, adds the column, appends a row only if the table is empty, and then
 * stores the string.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
*
* 融资融券退市标的申购-262
**/
public class MarginDelistingSubscribePacket extends MarginTradePacket {

	/**
	 * 功能号：262
	 */
	public static final int FUNCTION_ID = 262;

	/**
	 * 通过包体构造发送对象
	 * 
	 * @param buffer 包体数据
	 */
	public MarginDelistingSubscribePacket(byte[] buffer) {
		super(buffer);
		// The function id is set only after super(buffer) returns, so the superclass sees the body
		// before this packet's id is assigned.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 新建默认请求对象
	 */
	public MarginDelistingSubscribePacket() {
		// The default request passes its id to the superclass constructor and adds no fields.
		// Every column comes from later setter calls.
		super(FUNCTION_ID);
	}

	/**
	 * 设置 SessionNo
	 */
	@Override
	public void setSessionNo(String value) {
		// The column name is passed verbatim. Renaming it here changes which field the dataset
		// carries, even though the method name stays the same.
		if (dataset != null) {
			dataset.addColumn("SessionNo");
			// Only an empty table gets a new row. Later setters find that row and write into the
			// dataset without adding more, so all request fields end up together.
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("SessionNo", value);
		}
	}

	/**
	 * 设置 UserCode
	 */
	@Override
	public void setUserCode(String value) {
		if (dataset != null) {
			dataset.addColumn("UserCode");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("UserCode", value);
		}
	}

	/**
	 * 设置 UserParam1
	 */
	@Override
	public void setUserParam1(String value) {
		if (dataset != null) {
			dataset.addColumn("UserParam1");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("UserParam1", value);
		}
	}

	/**
	 * 设置 UserParam2
	 */
	@Override
	public void setUserParam2(String value) {
		if (dataset != null) {
			dataset.addColumn("UserParam2");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("UserParam2", value);
		}
	}

	/**
	 * 设置 UserParam3
	 */
	@Override
	public void setUserParam3(String value) {
		if (dataset != null) {
			dataset.addColumn("UserParam3");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("UserParam3", value);
		}
	}

	/**
	 * 设置 batch_info 批量信息
	 */
	public void setBatchInfo(String value) {
		// The batch string is stored as a single column value. This class neither splits nor
		// checks its contents.
		if (dataset != null) {
			dataset.addColumn("batch_info");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("batch_info", value);
		}
	}

	/**
	 * 设置 branch_no 分支机构
	 */
	@Override
	public void setBranchNo(String value) {
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("branch_no", value);
		}
	}

	/**
	 * 设置 client_id 客户代码
	 */
	@Override
	public void setClientId(String value) {
		// Because this overrides the parent setter, the client id goes into this dataset's
		// client_id column even when the call is made through a parent reference.
		if (dataset != null) {
			dataset.addColumn("client_id");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("client_id", value);
		}
	}

	/**
	 * 设置 client_ver 客户端版本
	 */
	@Override
	public void setClientVer(String value) {
		if (dataset != null) {
			dataset.addColumn("client_ver");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("client_ver", value);
		}
	}

	/**
	 * 设置 cpuid 处理器序列号
	 */
	@Override
	public void setCpuid(String value) {
		if (dataset != null) {
			dataset.addColumn("cpuid");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("cpuid", value);
		}
	}

	/**
	 * 设置 disk_serial_id 硬盘序列号
	 */
	@Override
	public void setDiskSerialId(String value) {
		if (dataset != null) {
			dataset.addColumn("disk_serial_id");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("disk_serial_id", value);
		}
	}

	/**
	 * 设置 entrust_safety 委托安全类型
	 */
	@Override
	public void setEntrustSafety(String value) {
		if (dataset != null) {
			dataset.addColumn("entrust_safety");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("entrust_safety", value);
		}
	}

	/**
	 * 设置 fund_account 资金账户
	 */
	@Override
	public void setFundAccount(String value) {
		// The fund account is written as given, and no format or length is checked before storing.
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("fund_account", value);
		}
	}

	/**
	 * 设置 imei_code IMEI码
	 */
	public void setImeiCode(String value) {
		if (dataset != null) {
			dataset.addColumn("imei_code");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("imei_code", value);
		}
	}

	/**
	 * 设置 internal_ip 机器的内部IP地址
	 */
	@Override
	public void setInternalIp(String value) {
		if (dataset != null) {
			dataset.addColumn("internal_ip");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("internal_ip", value);
		}
	}

	/**
	 * 设置 mac_addr MAC地址
	 */
	@Override
	public void setMacAddr(String value) {
		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("mac_addr", value);
		}
	}

	/**
	 * 设置 machine_code 机器码
	 */
	@Override
	public void setMachineCode(String value) {
		if (dataset != null) {
			dataset.addColumn("machine_code");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("machine_code", value);
		}
	}

	/**
	 * 设置 mobile_uuid 手机标识
	 */
	@Override
	public void setMobileUuid(String value) {
		if (dataset != null) {
			dataset.addColumn("mobile_uuid");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("mobile_uuid", value);
		}
	}

	/**
	 * 设置 op_entrust_way 委托方式
	 */
	@Override
	public void setOpEntrustWay(String value) {
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("op_entrust_way", value);
		}
	}

	/**
	 * 设置 op_station 站点
	 */
	@Override
	public void setOpStation(String value) {
		if (dataset != null) {
			dataset.addColumn("op_station");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("op_station", value);
		}
	}

	/**
	 * 设置 password 密码
	 */
	@Override
	public void setPassword(String value) {
		// The password is stored as the given string in the same dataset row as the other request
		// fields.
		if (dataset != null) {
			dataset.addColumn("password");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("password", value);
		}
	}

	/**
	 * 设置 remark 备注
	 */
	public void setRemark(String value) {
		// remark is one of the setters without @Override, but it follows the same null check,
		// column and row steps as the rest.
		if (dataset != null) {
			dataset.addColumn("remark");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("remark", value);
		}
	}

	/**
	 * 设置 safety_info 安全信息
	 */
	@Override
	public void setSafetyInfo(String value) {
		if (dataset != null) {
			dataset.addColumn("safety_info");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("safety_info", value);
		}
	}

	/**
	 * 设置 version 版本号
	 */
	@Override
	public void setVersion(String value) {
		// The version string is written like any other field. Setting it twice keeps only the
		// latest value in the column.
		if (dataset != null) {
			dataset.addColumn("version");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("version", value);
		}
	}

	/**
	 * 获取 error_code 错误码
	 */
	public String getErrorCode() {
		// With no dataset this returns an empty string rather than null. A caller therefore cannot
		// tell a missing table from an empty error code by the result alone.
		if (dataset != null) {
			return dataset.getString("error_code");
		}
		return "";
	}

	/**
	 * 获取 error_result 错误结果信息
	 */
	public String getErrorResult() {
		// error_result is a separate column from error_code, so a caller wanting both reads them
		// through their own getters.
		if (dataset != null) {
			return dataset.getString("error_result");
		}
		return "";
	}

}
