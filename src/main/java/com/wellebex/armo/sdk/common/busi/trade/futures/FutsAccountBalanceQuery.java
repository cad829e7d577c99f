/*
 * Builds the futures account balance query request and reads its reply status through the dataset
 * inherited via FuturesCommBiz. Each setter adds one column, appends a row only when the dataset
 * is empty, and stores the given string. Each getter reads one status column. With no dataset,
 * setters do nothing and getters return an empty string. One constructor hands FUNCTION_ID
 * straight to the superclass; the other passes a received buffer up and then sets FUNCTION_ID.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 期货账户余额查询（期货）
 *
 */
public class FutsAccountBalanceQuery extends FuturesCommBiz
{
	/**
	 * Function id for this query; both constructors apply it.
	 */
	public final static int FUNCTION_ID = 1013;
	
	/**
	 * 请求数据包初始化
	 * 
	 */
	public void setBalanceEntrustSafety(String aValue)
	{
		// The Balance prefix exists only in the method name; the column written is plain
		// entrust_safety.
		if(dataset != null)
		{
			dataset.addColumn("entrust_safety");
			// Only an empty dataset gets a new row, so the first setter called creates it and the
			// others add none.
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("entrust_safety",aValue);
		}
	}
	
	public void setCpuid(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("cpuid");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("cpuid",aValue);
		}
	}
	
	public void setMobileCode(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("mobile_code");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("mobile_code",aValue);
		}
	}
	
	public void setClientVer(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("client_ver",aValue);
		}
	}
	
	public void setEntrustWay(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("entrust_way");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("entrust_way",aValue);
		}
	}
	
	public void setSessionNo(String aValue)
	{
		if(dataset != null)
		{
			// This packet writes the column as session_no in snake case, whereas
			// FundWithdrawPacket writes SessionNo, so the two packets use different column names
			// for this field.
			dataset.addColumn("session_no");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("session_no",aValue);
		}
	}
	
	public void setDiskSerialId(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("disk_serial_id");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("disk_serial_id",aValue);
		}
	}
	
	public void setFundPassword(String aValue)
	{
		if(dataset != null)
		{
			// fund_password, bank_password and the password column below are three separate
			// columns, and each is filled only by its own setter.
			dataset.addColumn("fund_password");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("fund_password",aValue);
		}
	}
	
	public void setBankPassword(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("bank_password");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("bank_password",aValue);
		}
	}
	
	public void setUserData(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("user_data");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("user_data",aValue);
		}
	}
	
	public void setMoneyType(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("money_type");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("money_type",aValue);
		}
	}
	
	public void setBankAccount(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("bank_account");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("bank_account",aValue);
		}
	}
	
	public void setSafetyInfo(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("safety_info");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("safety_info",aValue);
		}
	}
	
	public void setBalanceOpStation(String aValue)
	{
		if(dataset != null)
		{
			// setBalanceOpStation and setBalanceBranchNo write the ordinary op_station and
			// branch_no columns; only their method names differ.
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("op_station",aValue);
		}
	}
	
	public void setClientId(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("client_id",aValue);
		}
	}
	
	public void setBalanceBranchNo(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("branch_no",aValue);
		}
	}
	
	public void setBankNo(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("bank_no");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("bank_no",aValue);
		}
	}
	
	public void setMacAddr(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("mac_addr",aValue);
		}
	}
	
	public void setFundAccount(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("fund_account",aValue);
		}
	}
	
	public void setPassword(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("password",aValue);
		}
	}
	
	public void setVersion(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("version",aValue);
		}
	}
	
	/**
	 * 从数据包中获取的返回状态，错误信息
	 * 
	 */
	@Override
	public String getErrorInfo()
	{
		if(dataset != null)
		{
			// An empty string comes back either from the null branch below or from getString
			// itself, so an empty result alone does not show whether a reply exists.
			return dataset.getString("error_info");
		}
		return "";
	}
	
	/**
	 * 从数据包中获取的返回状态，错误号
	 * 
	 */
	public String getBalanceErrorNo()
	{
		if(dataset != null)
		{
			// The error number stays a string; callers needing a numeric code must parse it and
			// handle the empty case.
			return dataset.getString("error_no");
		}
		return "";
	}
	
	/**
	 * 从数据包中获取的返回状态，流水号
	 * 
	 */
	public String getSerialNo()
	{
		if(dataset != null)
		{
			return dataset.getString("serial_no");
		}
		return "";
	}
	

	public FutsAccountBalanceQuery(byte[] aPacketBuf)
	{
		super(aPacketBuf);
		// Applied after super(aPacketBuf) returns, so this class's id is the last one set on the
		// packet.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 *  请求数据包初始化
	 *
	 */
	public FutsAccountBalanceQuery()
	{
		// Creates an empty request; the first setter call adds both its column and the single row.
		super(FUNCTION_ID);
	}
}
