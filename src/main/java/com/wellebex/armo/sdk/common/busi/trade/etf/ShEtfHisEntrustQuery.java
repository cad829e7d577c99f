/*
 * Builds a request for function 7752 and reads its reply fields through the dataset inherited from
 * TradePacket. It keeps the same pattern as ShEtfEntrustQuery: each setter does nothing on a null
 * dataset, otherwise adds its column, appends a row only when none exists and writes the string.
 * Each getter returns "" on a null dataset and otherwise reads its column. Its inputs differ in
 * adding begin_date and end_date and dropping action_in, query_kind, query_type and etfcode_type.
 * Its reply getters drop business_price, cancel_flag, curr_date, curr_time, entrust_price and
 * etfcode_type.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class ShEtfHisEntrustQuery extends TradePacket
{
	//主请求_功能号
	public static final int FUNCTION_ID = 7752;

	/**
	 * super(data) must run before anything else in a Java constructor, so 7752 is set only after
	 * the superclass has taken the bytes.
	 */
	public ShEtfHisEntrustQuery(byte[] data)
	{
		super(data);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * Starts a request from the function number alone; setters then add one column each.
	 */
	public ShEtfHisEntrustQuery()
	{
		super(FUNCTION_ID);
	}

	/**设置入参--sessionno*/
	@Override
	public void setSessionNo(String value)
	{
		// A null dataset turns this setter, like all others here, into a silent no-op.
		if (this.dataset == null)
		{
			return;
		}
		this.dataset.addColumn("SessionNo");
		// Only an empty dataset gets a row. For example, setSessionNo followed by setUserCode
		// appends once at count 0 and skips at count 1, so this class never adds a second row.
		if (this.dataset.getRowCount() == 0)
			this.dataset.appendRow();
		this.dataset.updateString("SessionNo", value);
	}

	/**设置入参--usercode*/
	@Override
	public void setUserCode(String value)
	{
		if (this.dataset == null)
		{
			return;
		}
		// Mixed-case column name, as for SessionNo; the name string must stay exactly as written.
		this.dataset.addColumn("UserCode");
		if (this.dataset.getRowCount() == 0)
			this.dataset.appendRow();
		this.dataset.updateString("UserCode", value);
	}

	/**设置入参--userparam1*/
	@Override
	public void setUserParam1(String value)
	{
		if (this.dataset == null)
		{
			return;
		}
		this.dataset.addColumn("UserParam1");
		if (this.dataset.getRowCount() == 0)
			this.dataset.appendRow();
		this.dataset.updateString("UserParam1", value);
	}

	/**设置入参--userparam2*/
	@Override
	public void setUserParam2(String value)
	{
		if (this.dataset == null)
		{
			return;
		}
		this.dataset.addColumn("UserParam2");
		if (this.dataset.getRowCount() == 0)
			this.dataset.appendRow();
		this.dataset.updateString("UserParam2", value);
	}

	/**设置入参--userparam3*/
	@Override
	public void setUserParam3(String value)
	{
		if (this.dataset == null)
		{
			return;
		}
		this.dataset.addColumn("UserParam3");
		if (this.dataset.getRowCount() == 0)
			this.dataset.appendRow();
		this.dataset.updateString("UserParam3", value);
	}

	/**设置入参--begin_date*/
	public void setBeginDate(String value)
	{
		if (this.dataset == null)
		{
			return;
		}
		// begin_date is an input only in this class; no getter reads it back.
		this.dataset.addColumn("begin_date");
		if (this.dataset.getRowCount() == 0)
			this.dataset.appendRow();
		// The date is stored as given, with no format check in this method.
		this.dataset.updateString("begin_date", value);
	}

	/**设置入参--client_ver*/
	@Override
	public void setClientVer(String value)
	{
		if (this.dataset == null)
		{
			return;
		}
		this.dataset.addColumn("client_ver");
		if (this.dataset.getRowCount() == 0)
			this.dataset.appendRow();
		this.dataset.updateString("client_ver", value);
	}

	/**设置入参--cpuid*/
	@Override
	public void setCpuid(String value)
	{
		if (this.dataset == null)
		{
			return;
		}
		this.dataset.addColumn("cpuid");
		if (this.dataset.getRowCount() == 0)
			this.dataset.appendRow();
		this.dataset.updateString("cpuid", value);
	}

	/**设置入参--disk_serial_id*/
	@Override
	public void setDiskSerialId(String value)
	{
		if (this.dataset == null)
		{
			return;
		}
		this.dataset.addColumn("disk_serial_id");
		if (this.dataset.getRowCount() == 0)
			this.dataset.appendRow();
		this.dataset.updateString("disk_serial_id", value);
	}

	/**设置入参--end_date*/
	public void setEndDate(String value)
	{
		if (this.dataset == null)
		{
			return;
		}
		// end_date is written independently of begin_date. This method does not check that the
		// range is ordered or complete.
		this.dataset.addColumn("end_date");
		if (this.dataset.getRowCount() == 0)
			this.dataset.appendRow();
		this.dataset.updateString("end_date", value);
	}

	/**设置入参--entrust_safety*/
	@Override
	public void setEntrustSafety(String value)
	{
		if (this.dataset == null)
		{
			return;
		}
		this.dataset.addColumn("entrust_safety");
		if (this.dataset.getRowCount() == 0)
			this.dataset.appendRow();
		this.dataset.updateString("entrust_safety", value);
	}

	/**设置入参--imei_code*/
	public void setImeiCode3(String value)
	{
		if (this.dataset == null)
		{
			return;
		}
		// Writes the imei_code column; the dataset receives the column name, not the method name.
		this.dataset.addColumn("imei_code");
		if (this.dataset.getRowCount() == 0)
			this.dataset.appendRow();
		this.dataset.updateString("imei_code", value);
	}

	/**设置入参--internal_ip*/
	@Override
	public void setInternalIp(String value)
	{
		if (this.dataset == null)
		{
			return;
		}
		this.dataset.addColumn("internal_ip");
		if (this.dataset.getRowCount() == 0)
			this.dataset.appendRow();
		this.dataset.updateString("internal_ip", value);
	}

	/**设置入参--mac_addr*/
	@Override
	public void setMacAddr(String value)
	{
		if (this.dataset == null)
		{
			return;
		}
		this.dataset.addColumn("mac_addr");
		if (this.dataset.getRowCount() == 0)
			this.dataset.appendRow();
		this.dataset.updateString("mac_addr", value);
	}

	/**设置入参--mobile_uuid*/
	@Override
	public void setMobileUuid(String value)
	{
		if (this.dataset == null)
		{
			return;
		}
		this.dataset.addColumn("mobile_uuid");
		if (this.dataset.getRowCount() == 0)
			this.dataset.appendRow();
		this.dataset.updateString("mobile_uuid", value);
	}

	/**设置入参--op_entrust_way*/
	@Override
	public void setOpEntrustWay(String value)
	{
		if (this.dataset == null)
		{
			return;
		}
		// op_entrust_way is written here, while getEntrustWay further down reads a different
		// column, entrust_way.
		this.dataset.addColumn("op_entrust_way");
		if (this.dataset.getRowCount() == 0)
			this.dataset.appendRow();
		this.dataset.updateString("op_entrust_way", value);
	}

	/**设置入参--op_station*/
	@Override
	public void setOpStation(String value)
	{
		if (this.dataset == null)
		{
			return;
		}
		this.dataset.addColumn("op_station");
		if (this.dataset.getRowCount() == 0)
			this.dataset.appendRow();
		this.dataset.updateString("op_station", value);
	}

	/**设置入参--password*/
	@Override
	public void setPassword(String value)
	{
		if (this.dataset == null)
		{
			return;
		}
		// The password goes into the dataset as an ordinary string column; this method does not
		// change it.
		this.dataset.addColumn("password");
		if (this.dataset.getRowCount() == 0)
			this.dataset.appendRow();
		this.dataset.updateString("password", value);
	}

	/**设置入参--request_num*/
	public void setRequestNum(String value)
	{
		if (this.dataset == null)
		{
			return;
		}
		// request_num is a String here, as everywhere in this class, so the caller formats any
		// number first.
		this.dataset.addColumn("request_num");
		if (this.dataset.getRowCount() == 0)
			this.dataset.appendRow();
		this.dataset.updateString("request_num", value);
	}

	/**设置入参--safety_info*/
	@Override
	public void setSafetyInfo(String value)
	{
		if (this.dataset == null)
		{
			return;
		}
		this.dataset.addColumn("safety_info");
		if (this.dataset.getRowCount() == 0)
			this.dataset.appendRow();
		this.dataset.updateString("safety_info", value);
	}

	/**设置入参--version*/
	@Override
	public void setVersion(String value)
	{
		if (this.dataset == null)
		{
			return;
		}
		this.dataset.addColumn("version");
		if (this.dataset.getRowCount() == 0)
			this.dataset.appendRow();
		this.dataset.updateString("version", value);
	}

	/**设置入参--branch_no*/
	@Override
	public void setBranchNo(String value)
	{
		if (this.dataset == null)
		{
			return;
		}
		this.dataset.addColumn("branch_no");
		if (this.dataset.getRowCount() == 0)
			this.dataset.appendRow();
		this.dataset.updateString("branch_no", value);
	}

	/**获取出参--branch_no*/
	public String getBranchNo()
	{
		// Returns "" instead of failing when dataset is null. Otherwise it reads branch_no, the
		// same column setBranchNo writes.
		if (this.dataset == null)
			return "";
		return this.dataset.getString("branch_no");
	}

	/**设置入参--entrust_no*/
	public void setEntrustNo(String value)
	{
		if (this.dataset == null)
		{
			return;
		}
		this.dataset.addColumn("entrust_no");
		if (this.dataset.getRowCount() == 0)
			this.dataset.appendRow();
		// entrust_no is both written here and read by getEntrustNo under one column name.
		this.dataset.updateString("entrust_no", value);
	}

	/**获取出参--entrust_no*/
	public String getEntrustNo()
	{
		if (this.dataset == null)
			return "";
		return this.dataset.getString("entrust_no");
	}

	/**设置入参--exchange_type*/
	@Override
	public void setExchangeType(String value)
	{
		if (this.dataset == null)
		{
			return;
		}
		this.dataset.addColumn("exchange_type");
		if (this.dataset.getRowCount() == 0)
			this.dataset.appendRow();
		// Overrides the TradePacket setter; the matching getter below carries no @Override.
		this.dataset.updateString("exchange_type", value);
	}

	/**获取出参--exchange_type*/
	public String getExchangeType()
	{
		if (this.dataset == null)
			return "";
		return this.dataset.getString("exchange_type");
	}

	/**设置入参--fund_account*/
	@Override
	public void setFundAccount(String value)
	{
		if (this.dataset == null)
		{
			return;
		}
		this.dataset.addColumn("fund_account");
		if (this.dataset.getRowCount() == 0)
			this.dataset.appendRow();
		this.dataset.updateString("fund_account", value);
	}

	/**获取出参--fund_account*/
	@Override
	public String getFundAccount()
	{
		// getFundAccount and getClientId are the only getters here marked @Override.
		if (this.dataset == null)
			return "";
		return this.dataset.getString("fund_account");
	}

	/**设置入参--position_str*/
	public void setPositionStr(String value)
	{
		if (this.dataset == null)
		{
			return;
		}
		this.dataset.addColumn("position_str");
		if (this.dataset.getRowCount() == 0)
			this.dataset.appendRow();
		// position_str is written and read under the same column name, as in ShEtfEntrustQuery.
		this.dataset.updateString("position_str", value);
	}

	/**获取出参--position_str*/
	public String getPositionStr()
	{
		if (this.dataset == null)
			return "";
		return this.dataset.getString("position_str");
	}

	/**设置入参--stock_account*/
	public void setStockAccount(String value)
	{
		if (this.dataset == null)
		{
			return;
		}
		this.dataset.addColumn("stock_account");
		if (this.dataset.getRowCount() == 0)
			this.dataset.appendRow();
		this.dataset.updateString("stock_account", value);
	}

	/**获取出参--stock_account*/
	public String getStockAccount()
	{
		if (this.dataset == null)
			return "";
		return this.dataset.getString("stock_account");
	}

	/**设置入参--stock_code*/
	public void setStockCode(String value)
	{
		if (this.dataset == null)
		{
			return;
		}
		this.dataset.addColumn("stock_code");
		if (this.dataset.getRowCount() == 0)
			this.dataset.appendRow();
		// stock_code is the last field with both a setter and a getter; every method after it only
		// reads.
		this.dataset.updateString("stock_code", value);
	}

	/**获取出参--stock_code*/
	public String getStockCode()
	{
		if (this.dataset == null)
			return "";
		return this.dataset.getString("stock_code");
	}

	/**获取出参--bs_name*/
	public String getBsName()
	{
		if (this.dataset == null)
			return "";
		// bs_name is read only; no method here writes it.
		return this.dataset.getString("bs_name");
	}

	/**获取出参--client_id*/
	@Override
	public String getClientId()
	{
		if (this.dataset == null)
			return "";
		// Overrides the TradePacket getter and reads client_id from this dataset.
		return this.dataset.getString("client_id");
	}

	/**获取出参--entrust_amount*/
	public String getEntrustAmount()
	{
		if (this.dataset == null)
			return "";
		// Amounts and balances are returned as strings, and numeric parsing is the caller's job.
		return this.dataset.getString("entrust_amount");
	}

	/**获取出参--entrust_balance*/
	public String getEntrustBalance()
	{
		if (this.dataset == null)
			return "";
		return this.dataset.getString("entrust_balance");
	}

	/**获取出参--entrust_bs*/
	public String getEntrustBs()
	{
		if (this.dataset == null)
			return "";
		return this.dataset.getString("entrust_bs");
	}

	/**获取出参--entrust_date*/
	public String getEntrustDate()
	{
		if (this.dataset == null)
			return "";
		// entrust_date and entrust_time are separate columns, each read as a raw string.
		return this.dataset.getString("entrust_date");
	}

	/**获取出参--entrust_prop*/
	public String getEntrustProp()
	{
		if (this.dataset == null)
			return "";
		return this.dataset.getString("entrust_prop");
	}

	/**获取出参--entrust_status*/
	public String getEntrustStatus()
	{
		if (this.dataset == null)
			return "";
		// entrust_status and status_name come from two separate columns.
		return this.dataset.getString("entrust_status");
	}

	/**获取出参--entrust_time*/
	public String getEntrustTime()
	{
		if (this.dataset == null)
			return "";
		return this.dataset.getString("entrust_time");
	}

	/**获取出参--entrust_type*/
	public String getEntrustType()
	{
		if (this.dataset == null)
			return "";
		return this.dataset.getString("entrust_type");
	}

	/**获取出参--entrust_way*/
	public String getEntrustWay()
	{
		if (this.dataset == null)
			return "";
		return this.dataset.getString("entrust_way");
	}

	/**获取出参--entrust_way_name*/
	public String getEntrustWayName()
	{
		if (this.dataset == null)
			return "";
		return this.dataset.getString("entrust_way_name");
	}

	/**获取出参--init_date*/
	public String getInitDate()
	{
		if (this.dataset == null)
			return "";
		// init_date is read from the reply and is not tied to the begin_date or end_date inputs in
		// this class.
		return this.dataset.getString("init_date");
	}

	/**获取出参--prev_balance*/
	public String getPrevBalance()
	{
		if (this.dataset == null)
			return "";
		return this.dataset.getString("prev_balance");
	}

	/**获取出参--prop_name*/
	public String getPropName()
	{
		if (this.dataset == null)
			return "";
		return this.dataset.getString("prop_name");
	}

	/**获取出参--report_no*/
	public String getReportNo()
	{
		if (this.dataset == null)
			return "";
		// report_no and report_time are read separately, each with the same "" fallback.
		return this.dataset.getString("report_no");
	}

	/**获取出参--report_time*/
	public String getReportTime()
	{
		if (this.dataset == null)
			return "";
		return this.dataset.getString("report_time");
	}

	/**获取出参--status_name*/
	public String getStatusName()
	{
		if (this.dataset == null)
			return "";
		return this.dataset.getString("status_name");
	}

	/**获取出参--stock_name*/
	public String getStockName()
	{
		if (this.dataset == null)
			return "";
		return this.dataset.getString("stock_name");
	}

	/**获取出参--type_name*/
	public String getTypeName()
	{
		if (this.dataset == null)
			return "";
		// Returns "" only for a null dataset; an absent or empty column yields whatever getString
		// returns.
		return this.dataset.getString("type_name");
	}	
}
