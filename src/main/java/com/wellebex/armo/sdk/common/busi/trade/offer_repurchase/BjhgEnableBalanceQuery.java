/*
 * Builds the request for function 7701 and reads unit_name, enable_balance and enable_quota back
 * from the reply, using the `dataset` inherited from TradePacket. All setters share one pattern:
 * add the named column, append a first row only if there are none, then write the string. Any
 * order of calls therefore fills a single request row. Compared with the commit packet it adds
 * money_type and has no price, amount, end-date or rate setters. Every accessor first checks
 * `dataset` for null; if it is null, setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 可用余额查询
 */
public class BjhgEnableBalanceQuery extends TradePacket
{

	/**
	 * Applied by both constructors, so every instance is tagged with 7701.
	 */
	public final static int FUNCTION_ID = 7701;// 功能号

	/**
	 * @return Returns the errorNo.
	 */
	public String getErrorNo()
	{
		// Empty string only when `dataset` is null; otherwise whatever getString returns for
		// error_no.
		if (dataset != null)
		{
			return dataset.getString("error_no");
		}
		return "";
	}

	/**
	 * @return Returns the errorInfo.
	 */
	@Override
	public String getErrorInfo()
	{
		// Overrides the base accessor so the text is read from this packet's own error_info
		// column.
		if (dataset != null)
		{
			return dataset.getString("error_info");
		}
		return "";
	}

	/**
	 * 构造函数
	 * 
	 * @param buffer
	 */
	public BjhgEnableBalanceQuery(byte[] buffer)
	{
		// The superclass must receive the buffer first, as Java requires. The id is set
		// afterwards, so the id applied last is 7701.
		super(buffer);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 构造函数 默认构造函数
	 */
	public BjhgEnableBalanceQuery()
	{
		// Creates no columns or rows; those appear only as setters are called.
		super(FUNCTION_ID);
	}

	/**
	 * Reads a reply field that has no matching setter. It falls back to an empty string only when
	 * `dataset` is null.
	 */
	public String getUnitName()
	{
		if (dataset != null)
		{
			return dataset.getString("unit_name");
		}
		return "";
	}

	/**
	 * The balance is returned as a string, not a number, so any arithmetic needs parsing by the
	 * caller. An empty result may simply mean `dataset` was null.
	 */
	public String getEnableBalance()
	{
		if (dataset != null)
		{
			return dataset.getString("enable_balance");
		}
		return "";
	}
	
	/**
	 * Same read-with-fallback as getEnableBalance, for the enable_quota column.
	 */
	public String getEnableQuota()
	{
		if (dataset != null)
		{
			return dataset.getString("enable_quota");
		}
		return "";
	}

	/**
	 * 设置参数 SessionNo
	 * 
	 * @param SessionNo
	 *            参数
	 */
	@Override
	public void setSessionNo(String SessionNo)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("SessionNo");
			// Appends only when there are no rows, so the first setter creates the request row and
			// the rest write into it. Example: setSessionNo on a fresh query sees 0 rows and
			// appends one; setFundAccount afterwards sees 1 row and appends none.
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("SessionNo", SessionNo);
		}
	}

	/**
	 * 设置参数 UserCode
	 * 
	 * @param UserCode
	 *            参数
	 */
	@Override
	public void setUserCode(String UserCode)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("UserCode");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("UserCode", UserCode);
		}
	}

	/**
	 * 设置参数 UserParam1
	 * 
	 * @param UserParam1
	 *            参数
	 */
	@Override
	public void setUserParam1(String UserParam1)
	{
		if (this.dataset != null)
		{
			// Each UserParam column is added only when its own setter runs. Unset ones never
			// appear in the request.
			this.dataset.addColumn("UserParam1");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("UserParam1", UserParam1);
		}
	}

	/**
	 * 设置参数 UserParam2
	 * 
	 * @param UserParam2
	 *            参数
	 */
	@Override
	public void setUserParam2(String UserParam2)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("UserParam2");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("UserParam2", UserParam2);
		}
	}

	/**
	 * 设置参数 UserParam3
	 * 
	 * @param UserParam3
	 *            参数
	 */
	@Override
	public void setUserParam3(String UserParam3)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("UserParam3");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("UserParam3", UserParam3);
		}
	}

	/**
	 * 设置参数 营业部代码
	 * 
	 * @param branch_no
	 *            参数
	 */
	@Override
	public void setBranchNo(String branch_no)
	{
		if (this.dataset != null)
		{
			// The literal column names, snake_case here and CamelCase for the session fields,
			// decide which field the value lands in.
			this.dataset.addColumn("branch_no");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("branch_no", branch_no);
		}
	}

	/**
	 * 设置参数 
	 * 
	 * @param client_id
	 *            参数
	 */
	@Override
	public void setClientId(String client_id)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("client_id");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("client_id", client_id);
		}
	}

	/**
	 * 设置参数 
	 * 
	 * @param client_ver
	 *            参数
	 */
	@Override
	public void setClientVer(String client_ver)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("client_ver");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("client_ver", client_ver);
		}
	}
	
	

	/**
	 * 设置参数 
	 * 
	 * @param cpuid
	 *            参数
	 */
	@Override
	public void setCpuid(String cpuid)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("cpuid");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("cpuid", cpuid);
		}
	}

	/**
	 * 设置参数 
	 * 
	 * @param disk_serial_id
	 *            参数
	 */
	@Override
	public void setDiskSerialId(String disk_serial_id)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("disk_serial_id");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("disk_serial_id", disk_serial_id);
		}
	}

	/**
	 * 设置参数 
	 * 
	 * @param money_type
	 *            参数
	 */
	public void setMoneyType(String money_type)
	{
		// Declared only here, without @Override, so it is reachable only through a
		// BjhgEnableBalanceQuery reference. It follows the same column-then-row-then-write order.
		if (this.dataset != null)
		{
			this.dataset.addColumn("money_type");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("money_type", money_type);
		}
	}

	/**
	 * 设置参数 
	 * 
	 * @param entrust_safety
	 *            参数
	 */
	@Override
	public void setEntrustSafety(String entrust_safety)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("entrust_safety");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_safety", entrust_safety);
		}
	}

	/**
	 * 设置参数 
	 * 
	 * @param exchange_type
	 *            参数
	 */
	@Override
	public void setExchangeType(String exchange_type)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("exchange_type");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("exchange_type", exchange_type);
		}
	}

	/**
	 * 设置参数 
	 * 
	 * @param fund_account
	 *            参数
	 */
	@Override
	public void setFundAccount(String fund_account)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("fund_account");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("fund_account", fund_account);
		}
	}

	/**
	 * 设置参数 
	 * 
	 * @param imei_code
	 *            参数
	 */
	public void setImeiCode(String imei_code)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("imei_code");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("imei_code", imei_code);
		}
	}

	/**
	 * 设置参数 
	 * 
	 * @param internal_ip
	 *            参数
	 */
	@Override
	public void setInternalIp(String internal_ip)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("internal_ip");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("internal_ip", internal_ip);
		}
	}

	/**
	 * 设置参数 
	 * 
	 * @param mac_addr
	 *            参数
	 */
	@Override
	public void setMacAddr(String mac_addr)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("mac_addr");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("mac_addr", mac_addr);
		}
	}

	/**
	 * 设置参数 
	 * 
	 * @param mobile_uuid
	 *            参数
	 */
	@Override
	public void setMobileUuid(String mobile_uuid)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("mobile_uuid");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("mobile_uuid", mobile_uuid);
		}
	}

	/**
	 * 设置参数 
	 * 
	 * @param op_entrust_way
	 *            参数
	 */
	@Override
	public void setOpEntrustWay(String op_entrust_way)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("op_entrust_way");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("op_entrust_way", op_entrust_way);
		}
	}

	/**
	 * 设置参数 
	 * 
	 * @param op_station
	 *            参数
	 */
	@Override
	public void setOpStation(String op_station)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("op_station");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("op_station", op_station);
		}
	}

	/**
	 * 设置参数 
	 * 
	 * @param password
	 *            参数
	 */
	@Override
	public void setPassword(String password)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("password");
			// Repeating a setter adds no row, because the count is already 1. The later value
			// overwrites the earlier one in the same column.
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("password", password);
		}
	}

	/**
	 * 设置参数 
	 * 
	 * @param safety_info
	 *            参数
	 */
	@Override
	public void setSafetyInfo(String safety_info)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("safety_info");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("safety_info", safety_info);
		}
	}

	/**
	 * 设置参数 
	 * 
	 * @param stock_account
	 *            参数
	 */
	public void setStockAccount(String stock_account)
	{
		if (this.dataset != null)
		{
			// Stores the account string as given; no format check is made here.
			this.dataset.addColumn("stock_account");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("stock_account", stock_account);
		}
	}

	/**
	 * 设置参数 
	 * 
	 * @param stock_code
	 *            参数
	 */
	public void setStockCode(String stock_code)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("stock_code");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("stock_code", stock_code);
		}
	}

	/**
	 * 设置参数 
	 * 
	 * @param version
	 *            参数
	 */
	@Override
	public void setVersion(String version)
	{
		if (this.dataset != null)
		{
			// Last setter. Any subset may be set in any order, since each creates its own column
			// when first called.
			this.dataset.addColumn("version");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("version", version);
		}
	}
	
	
}
