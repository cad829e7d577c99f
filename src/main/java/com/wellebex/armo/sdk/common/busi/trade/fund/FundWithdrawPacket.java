/*
 * Builds the request for the fund withdraw function and reads status fields from its reply, all
 * through the inherited dataset. Each setter adds its column, creates a row only if the dataset
 * has none, and then stores the string. Each getter reads one column. When dataset is null,
 * setters do nothing and getters return an empty string. The no-argument constructor passes
 * FUNCTION_ID to the superclass, while the byte-array constructor hands the buffer up first and
 * then sets FUNCTION_ID itself.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 基金提现业务
 *
 */
public class FundWithdrawPacket extends TradePacket
{
	/**
	 * Function id for this packet; the no-argument constructor passes it to super, and the buffer
	 * constructor applies it through setFunctionId.
	 */
	public final static int FUNCTION_ID = 7606;
	
	/**
	 * 请求数据包初始化
	 * 
	 */
	@Override
	public void setSessionNo(String aValue)
	{
		// Every setter here has this null guard, so calling one on a packet with no dataset drops
		// the value without any error.
		if(dataset != null)
		{
			dataset.addColumn("SessionNo");
			// A row is appended only when the count is zero, so whichever setter runs first
			// creates the row and later setters add no further rows; the order of setter calls
			// therefore does not matter for row creation.
			if (dataset.getRowCount() == 0) dataset.appendRow();
			// The column is named SessionNo in camel case, unlike the snake_case names such as
			// branch_no further down; renaming it changes which column the value lands in.
			dataset.updateString("SessionNo",aValue);
		}
	}
	
	@Override
	public void setUserCode(String aValue)
	{
		if(dataset != null)
		{
			// UserCode and UserParam1 to UserParam3 use the same camel-case column style as
			// SessionNo.
			dataset.addColumn("UserCode");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("UserCode",aValue);
		}
	}
	
	@Override
	public void setUserParam1(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("UserParam1");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("UserParam1",aValue);
		}
	}
	
	@Override
	public void setUserParam2(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("UserParam2");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("UserParam2",aValue);
		}
	}
	
	@Override
	public void setUserParam3(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("UserParam3");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("UserParam3",aValue);
		}
	}
	
	@Override
	public void setBranchNo(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("branch_no",aValue);
		}
	}
	
	@Override
	public void setClientId(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("client_id",aValue);
		}
	}
	
	@Override
	public void setClientVer(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("client_ver",aValue);
		}
	}
	
	public void setEntrustNo(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("entrust_no");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("entrust_no",aValue);
		}
	}
	
	@Override
	public void setEntrustSafety(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("entrust_safety",aValue);
		}
	}
	
	@Override
	public void setFundAccount(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("fund_account",aValue);
		}
	}
	
	public void setFundCode(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("fund_code");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("fund_code",aValue);
		}
	}
	
	public void setFundCompany(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("fund_company");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("fund_company",aValue);
		}
	}
	
	public void setWithdrawImeiCode(String aValue)
	{
		if(dataset != null)
		{
			// The column written is imei_code; the Withdraw prefix appears only in the method name
			// and never reaches the dataset.
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("imei_code",aValue);
		}
	}
	
	@Override
	public void setInternalIp(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("internal_ip");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("internal_ip",aValue);
		}
	}
	
	@Override
	public void setMacAddr(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("mac_addr",aValue);
		}
	}
	
	@Override
	public void setMobileUuid(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("mobile_uuid");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("mobile_uuid",aValue);
		}
	}
	
	@Override
	public void setOpEntrustWay(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("op_entrust_way",aValue);
		}
	}
	
	@Override
	public void setOpStation(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("op_station",aValue);
		}
	}
	
	@Override
	public void setPassword(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("password",aValue);
		}
	}
	
	@Override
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
			// The empty-string fallback below covers only a missing dataset; what comes back for a
			// missing error_info column is left to getString.
			return dataset.getString("error_info");
		}
		return "";
	}
	
	/**
	 * 从数据包中获取的返回状态，错误号
	 * 
	 */
	public String getWithdrawErrorNo()
	{
		if(dataset != null)
		{
			// The error number is returned as a string and is not parsed, so callers that need a
			// numeric code must parse it and handle the empty result themselves.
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
			// An empty serial number can mean either that there is no dataset or that getString
			// gave nothing for serial_no; the caller cannot tell which.
			return dataset.getString("serial_no");
		}
		return "";
	}

	/**
	 * 请求数据包初始化
	 *
	 */
	@Override
	public void setExchangeType(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("exchange_type",aValue);
		}
	}

	/**
	 * 请求数据包初始化
	 *
	 */
	public void setStockCode(String aValue)
	{
		if(dataset != null)
		{
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("stock_code",aValue);
		}
	}

	public FundWithdrawPacket(byte[] aPacketBuf)
	{
		// setFunctionId runs only after the superclass constructor has taken the buffer, so this
		// class's FUNCTION_ID is the value applied last.
		super(aPacketBuf);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 *  请求数据包初始化
	 *
	 */
	public FundWithdrawPacket()
	{
		// Starts an empty request identified by FUNCTION_ID; nothing is written until a setter
		// adds the first column and row.
		super(FUNCTION_ID);
	}
}
