/*
 * Builds the request fields of the margin packet with function id 264 and reads back its
 * error_code and error_result columns, storing every field as a named column in the inherited
 * dataset. Each setter adds its column, appends a row only when the dataset has none, then writes
 * the string, so all fields set on one packet share that first row. Callers fill session, user,
 * account, device and signing fields through the setters before reading the two result getters.
 * With a null dataset the setters do nothing and the getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 风险揭示报文
 * 
 */
public class MarginRiskSignPacket extends MarginTradePacket
{
	/**
	 * Both constructors depend on this id; the no-argument one passes it to the superclass and the
	 * buffer one stamps it afterwards, so changing it changes which function every instance of
	 * this class carries.
	 */
	public static final int FUNCTION_ID = 264;

	public MarginRiskSignPacket(byte[] buff)
	{
		// The bytes go to the superclass first and the function id is set only afterwards, so 264
		// is the id this object holds once construction ends.
		super(buff);
		this.setFunctionId(FUNCTION_ID);
	}

	public MarginRiskSignPacket()
	{
		// Starts an outgoing packet; the setters below create the first row themselves if the
		// dataset has none.
		super(FUNCTION_ID);
	}

	@Override
	public void setSessionNo(String sessionNo)
	{
		// A null dataset makes the call a silent no-op, with no exception to show that the value
		// was dropped.
		if (dataset != null)
		{
			// The key is the literal "SessionNo"; the user fields here use this capitalised form
			// while the fields further down use lower case with underscores, and any reader must
			// ask for the same spelling.
			dataset.addColumn("SessionNo");
			// The row is appended only on the first write: on a fresh packet setSessionNo sees 0
			// rows and appends one, then setUserCode sees 1 row, skips the append and writes
			// UserCode into that same row.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("SessionNo", sessionNo);
		}
	}

	@Override
	public void setUserCode(String userCode)
	{
		if (dataset != null)
		{
			dataset.addColumn("UserCode");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserCode", userCode);
		}
	}

	@Override
	public void setUserParam1(String userParam1)
	{
		if (dataset != null)
		{
			dataset.addColumn("UserParam1");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam1", userParam1);
		}
	}

	@Override
	public void setUserParam2(String userParam2)
	{
		if (dataset != null)
		{
			dataset.addColumn("UserParam2");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam2", userParam2);
		}
	}

	@Override
	public void setUserParam3(String userParam3)
	{
		if (dataset != null)
		{
			dataset.addColumn("UserParam3");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam3", userParam3);
		}
	}

	/**
	 * 电子风险揭示信息
	 * 
	 * @param _batchInfo 
	 */
	public void setBatchInfo(String _batchInfo)
	{
		if (dataset != null)
		{
			dataset.addColumn("batch_info");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("batch_info", _batchInfo);
		}
	}

	/**
	 * 分支机构
	 * 
	 * @param _branchNo 
	 */
	@Override
	public void setBranchNo(String _branchNo)
	{
		if (dataset != null)
		{
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("branch_no", _branchNo);
		}
	}

	/**
	 * 客户号
	 * 
	 * @param _clientId 
	 */
	@Override
	public void setClientId(String _clientId)
	{
		if (dataset != null)
		{
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_id", _clientId);
		}
	}

	/**
	 * 客户端版本
	 * 
	 * @param _clientVer 
	 */
	@Override
	public void setClientVer(String _clientVer)
	{
		if (dataset != null)
		{
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_ver", _clientVer);
		}
	}

	/**
	 * cpuid
	 * 
	 * @param _cpuid 
	 */
	@Override
	public void setCpuid(String _cpuid)
	{
		if (dataset != null)
		{
			dataset.addColumn("cpuid");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("cpuid", _cpuid);
		}
	}

	/**
	 * 磁盘序列号
	 * 
	 * @param _diskSerialId 
	 */
	@Override
	public void setDiskSerialId(String _diskSerialId)
	{
		if (dataset != null)
		{
			dataset.addColumn("disk_serial_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("disk_serial_id", _diskSerialId);
		}
	}

	/**
	 * 电子风险揭示总体的校验码
	 * 
	 * @param _entrustSafety 
	 */
	@Override
	public void setEntrustSafety(String _entrustSafety)
	{
		if (dataset != null)
		{
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// entrust_safety is stored exactly as the caller passes it; this setter computes
			// nothing from batch_info or any other field.
			dataset.updateString("entrust_safety", _entrustSafety);
		}
	}

	/**
	 * 资金账号
	 * 
	 * @param _fundAccount 
	 */
	@Override
	public void setFundAccount(String _fundAccount)
	{
		if (dataset != null)
		{
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account", _fundAccount);
		}
	}

	/**
	 * imei_code
	 * 
	 * @param _imeiCode 
	 */
	public void setImeiCode(String _imeiCode)
	{
		if (dataset != null)
		{
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("imei_code", _imeiCode);
		}
	}

	/**
	 * internal_ip
	 * 
	 * @param _internalIp 
	 */
	@Override
	public void setInternalIp(String _internalIp)
	{
		if (dataset != null)
		{
			dataset.addColumn("internal_ip");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("internal_ip", _internalIp);
		}
	}

	/**
	 * mac地址
	 * 
	 * @param _macAddr 
	 */
	@Override
	public void setMacAddr(String _macAddr)
	{
		if (dataset != null)
		{
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mac_addr", _macAddr);
		}
	}

	/**
	 * machine_code
	 * 
	 * @param _machineCode 
	 */
	@Override
	public void setMachineCode(String _machineCode)
	{
		if (dataset != null)
		{
			dataset.addColumn("machine_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("machine_code", _machineCode);
		}
	}

	/**
	 * mobile_uuid
	 * 
	 * @param _mobileUuid 
	 */
	@Override
	public void setMobileUuid(String _mobileUuid)
	{
		if (dataset != null)
		{
			dataset.addColumn("mobile_uuid");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mobile_uuid", _mobileUuid);
		}
	}

	/**
	 * 委托方式
	 * 
	 * @param _opEntrustWay 
	 */
	@Override
	public void setOpEntrustWay(String _opEntrustWay)
	{
		if (dataset != null)
		{
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_entrust_way", _opEntrustWay);
		}
	}

	/**
	 * 站点地址
	 * 
	 * @param _opStation 
	 */
	@Override
	public void setOpStation(String _opStation)
	{
		if (dataset != null)
		{
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_station", _opStation);
		}
	}

	/**
	 * 密码
	 * 
	 * @param _password 
	 */
	@Override
	public void setPassword(String _password)
	{
		if (dataset != null)
		{
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// The password goes into the password column as given, with no encoding applied in
			// this method.
			dataset.updateString("password", _password);
		}
	}

	/**
	 * 安全信息
	 * 
	 * @param _safetyInfo 
	 */
	@Override
	public void setSafetyInfo(String _safetyInfo)
	{
		if (dataset != null)
		{
			dataset.addColumn("safety_info");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("safety_info", _safetyInfo);
		}
	}

	/**
	 * 协议版本号
	 * 
	 * @param _version 
	 */
	@Override
	public void setVersion(String _version)
	{
		if (dataset != null)
		{
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("version", _version);
		}
	}

	/**
	 * 错误编号
	 * @return String
	 */
	public String getErrorCode()
	{
		// Only the null case is handled here; with a dataset present, its getString decides the
		// result, including when error_code was never added.
		if (dataset != null)
			return (java.lang.String) dataset.getString("error_code");
		return "";
	}

	/**
	 * 返回结果
	 * @return String
	 */
	public String getErrorResult()
	{
		// Reads error_result, a column name distinct from the error_no and error_info read by the
		// other packets in this package.
		if (dataset != null)
			return (java.lang.String) dataset.getString("error_result");
		return "";
	}

}
