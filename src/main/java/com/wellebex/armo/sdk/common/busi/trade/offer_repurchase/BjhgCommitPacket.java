/*
 * Builds the request for function 7702 and reads its reply, both through the `dataset` inherited
 * from TradePacket. Each setter puts one named string column into that dataset. It adds the column
 * and, only when the dataset has no rows yet, a first row, so setters called in any order all fill
 * one shared request row. The getters read error_no, error_info and entrust_no back by column
 * name. Every accessor checks `dataset` for null first; if it is null, setters do nothing and
 * getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BjhgCommitPacket extends TradePacket
{

	/**
	 * Function number applied by both constructors, so every instance carries 7702 however it was
	 * built.
	 */
	public final static int FUNCTION_ID = 7702;// 功能号

	/**
	 * @return Returns the errorNo.
	 */
	public String getErrorNo()
	{
		// With no dataset there is nothing to read, so an empty string is returned rather than
		// dereferencing null. With a dataset, the result is whatever getString yields for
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
		// Overrides the base packet's accessor so the message comes from this packet's own
		// error_info column, with the same empty-string fallback when `dataset` is null.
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
	public BjhgCommitPacket(byte[] buffer)
	{
		// Java requires the superclass call to come first. The function id is set only after the
		// buffer has been handed over, so the id applied last is 7702.
		super(buffer);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 构造函数 默认构造函数
	 */
	public BjhgCommitPacket()
	{
		// No columns or rows are created here; they appear only as the setters below are called.
		super(FUNCTION_ID);
	}

	/**
	 * @return Returns the entrustNo.
	 */
	public String getEntrustNo()
	{
		if (dataset != null)
		{
			// Reads entrust_no from the reply. An empty string comes back only when `dataset` is
			// null.
			return dataset.getString("entrust_no");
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
		// The null guard turns the setter into a silent no-op when there is no dataset, so no
		// exception is raised here for a missing dataset.
		if (this.dataset != null)
		{
			this.dataset.addColumn("SessionNo");
			// A row is appended only when the dataset is empty, so the first setter called creates
			// the request row and later ones reuse it. Example: on a fresh packet setSessionNo
			// sees 0 rows and appends one. A following setUserCode sees 1 row and appends none,
			// leaving both values in that one row.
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
			// The column is added before the write so that updateString has a column named
			// UserCode to target, even when this is the first field set.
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
			// The three UserParam columns are independent; a column is only added when its own
			// setter runs. Setting UserParam1 alone means UserParam2 and UserParam3 never appear
			// in the request.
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
			// Column names are used exactly as these literals are written: snake_case here,
			// CamelCase for the session fields above. Changing a literal changes the column the
			// request carries.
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
	 * @param end_date
	 *            参数
	 */
	public void setEndDate(String end_date)
	{
		// Unlike the @Override setters, this one is declared only in this class, so it can be
		// called only through a BjhgCommitPacket reference.
		if (this.dataset != null)
		{
			this.dataset.addColumn("end_date");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("end_date", end_date);
		}
	}

	/**
	 * 设置参数 
	 * 
	 * @param entrust_amount
	 *            参数
	 */
	public void setEntrustAmount(String entrust_amount)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("entrust_amount");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			// Amount, balance and price are taken as strings and stored untouched. No parsing or
			// range check happens here, so "100" and "100.00" are kept exactly as given.
			this.dataset.updateString("entrust_amount", entrust_amount);
		}
	}

	/**
	 * 设置参数 
	 * 
	 * @param entrust_balance
	 *            参数
	 */
	public void setEntrustBalance(String entrust_balance)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("entrust_balance");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_balance", entrust_balance);
		}
	}

	/**
	 * 设置参数 
	 * 
	 * @param entrust_price
	 *            参数
	 */
	public void setEntrustPrice(String entrust_price)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("entrust_price");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			// Same sequence as the amount and balance setters: add column, make sure one row
			// exists, then write the value into that column.
			this.dataset.updateString("entrust_price", entrust_price);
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
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			// The value is written as the given string into the password column; this class
			// applies no transformation to it.
			this.dataset.updateString("password", password);
		}
	}

	/**
	 * 设置参数 
	 * 
	 * @param postpone_flag
	 *            参数
	 */
	public void setPostponeFlag(String postpone_flag)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("postpone_flag");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			// Calling a setter a second time writes the same column again. The row check then sees
			// 1 row, so no extra row is created and the newer value replaces the older one through
			// updateString.
			this.dataset.updateString("postpone_flag", postpone_flag);
		}
	}

	/**
	 * 设置参数 
	 * 
	 * @param qrpmin_rate
	 *            参数
	 */
	public void setQrpminRate(String qrpmin_rate)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("qrpmin_rate");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("qrpmin_rate", qrpmin_rate);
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
			this.dataset.addColumn("stock_account");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			// Declared only in this class, like the other trade-detail setters without @Override.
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
			this.dataset.addColumn("version");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			// Last of the setters. Callers may set any subset in any order, since each setter
			// creates its own column on demand and shares the single row.
			this.dataset.updateString("version", version);
		}
	}
	
	
}
