/*
 * Builds and reads one trade packet tied to function id 7750, keeping every field as a named
 * column in the dataset inherited from TradePacket. An outgoing request is built with the no-arg
 * constructor and then the setters; each setter adds its column, creates the single data row on
 * the first write and stores the string value. A packet built from received bytes is read through
 * the getters, which cover most request keys plus many result columns such as entrust status,
 * balances, rates and postpone status. Every accessor checks the dataset for null first, so with
 * no dataset the setters do nothing and the getters return an empty string or zero.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BjhgHisEntrustQuery extends TradePacket
{
	/**
	 * Function id for this packet; both constructors use it, so a packet built from bytes and one
	 * built empty end up with the same id.
	 */
	public static final int functionId95 = 7750;
	public BjhgHisEntrustQuery(byte[] buffer)
    {
		// The superclass handles the received bytes first; the function id is then set to the
		// constant, so the id this object carries comes from the constant rather than being left
		// to the buffer.
		super(buffer);
        setFunctionId(functionId95);
    }
	public BjhgHisEntrustQuery()
    {
		// Starts an empty request whose fields are then filled in through the setters below.
		super(functionId95);
    }
	@Override
	public void setSessionNo(String sessionNo)
    {
		// Setter pattern used by every setter in this class: with a null dataset the call is
		// silently ignored, the column is added before the write, and a row is appended only when
		// the dataset has none. Trace: setBranchNo then setClientId on an empty dataset; the first
		// call adds branch_no, sees 0 rows, appends one and writes; the second adds client_id,
		// sees 1 row, appends nothing and writes. Both values therefore share one row rather than
		// landing on separate rows.
		if(dataset != null)
		{
			// The key is spelled in CamelCase, unlike the snake_case keys further down; any reader
			// of this value must use this exact spelling.
			dataset.addColumn("SessionNo");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("SessionNo", sessionNo);
		}
    }
	@Override
	public void setUserCode(String userCode)
    {
		if(dataset != null)
		{
			dataset.addColumn("UserCode");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserCode", userCode);
		}
    }
	@Override
	public void setUserParam1(String userParam1)
    {
		if(dataset != null)
		{
			dataset.addColumn("UserParam1");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam1", userParam1);
		}
    }
	@Override
	public void setUserParam2(String userParam2)
    {
		if(dataset != null)
		{
			dataset.addColumn("UserParam2");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam2", userParam2);
		}
    }
	@Override
	public void setUserParam3(String userParam3)
    {
		if(dataset != null)
		{
			dataset.addColumn("UserParam3");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam3", userParam3);
		}
    }
	/**
	 * Not an override, and no getter in this class reads begin_date back, so the value only
	 * travels outward with the request.
	 */
	public void setBeginDate(String beginDate)
    {
		if(dataset != null)
		{
			dataset.addColumn("begin_date");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("begin_date", beginDate);
		}
    }
	@Override
	public void setClientVer(String clientVer)
    {
		if(dataset != null)
		{
			dataset.addColumn("client_ver");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_ver", clientVer);
		}
    }
	@Override
	public void setCpuid(String cpuid)
    {
		if(dataset != null)
		{
			dataset.addColumn("cpuid");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("cpuid", cpuid);
		}
    }
	@Override
	public void setDiskSerialId(String diskSerialId)
    {
		if(dataset != null)
		{
			dataset.addColumn("disk_serial_id");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("disk_serial_id", diskSerialId);
		}
    }
	@Override
	public void setEntrustSafety(String entrustSafety)
    {
		if(dataset != null)
		{
			dataset.addColumn("entrust_safety");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_safety", entrustSafety);
		}
    }
	/**
	 * Not marked as an override, and the method name carries a numeric suffix, so callers must use
	 * exactly this name; the column it writes is plain imei_code.
	 */
	public void setImeiCode44(String imeiCode)
    {
		if(dataset != null)
		{
			dataset.addColumn("imei_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("imei_code", imeiCode);
		}
    }
	@Override
	public void setInternalIp(String internalIp)
    {
		if(dataset != null)
		{
			dataset.addColumn("internal_ip");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("internal_ip", internalIp);
		}
    }
	@Override
	public void setMacAddr(String macAddr)
    {
		if(dataset != null)
		{
			dataset.addColumn("mac_addr");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mac_addr", macAddr);
		}
    }
	@Override
	public void setMobileUuid(String mobileUuid)
    {
		if(dataset != null)
		{
			dataset.addColumn("mobile_uuid");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mobile_uuid", mobileUuid);
		}
    }
	@Override
	public void setOpStation(String opStation)
    {
		if(dataset != null)
		{
			dataset.addColumn("op_station");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_station", opStation);
		}
    }
	@Override
	public void setPassword(String password)
    {
		if(dataset != null)
		{
			dataset.addColumn("password");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("password", password);
		}
    }
	/**
	 * Written as a string like every other request field; no getter here returns request_num.
	 */
	public void setRequestNum(String requestNum)
    {
		if(dataset != null)
		{
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", requestNum);
		}
    }
	@Override
	public void setSafetyInfo(String safetyInfo)
    {
		if(dataset != null)
		{
			dataset.addColumn("safety_info");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("safety_info", safetyInfo);
		}
    }
	@Override
	public void setVersion(String version)
    {
		if(dataset != null)
		{
			dataset.addColumn("version");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("version", version);
		}
    }
	public String getBranchNo()
    {
       // Getter pattern: with no dataset this returns an empty string, so an empty result cannot
       // tell a missing dataset from an empty column value.
       if(dataset != null)
			return dataset.getString("branch_no");
		else
			return "";
	}
	@Override
	public void setBranchNo(String branchNo)
    {
		if(dataset != null)
		{
			dataset.addColumn("branch_no");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("branch_no", branchNo);
		}
    }
	@Override
	public String getClientId()
    {
       // Reads the same client_id key that setClientId writes, so a value set on an outgoing
       // packet can be read back before sending.
       if(dataset != null)
			return dataset.getString("client_id");
		else
			return "";
	}
	@Override
	public void setClientId(String clientId)
    {
		if(dataset != null)
		{
			dataset.addColumn("client_id");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_id", clientId);
		}
    }
	public String getEndDate()
    {
       if(dataset != null)
			return dataset.getString("end_date");
		else
			return "";
	}
	public void setEndDate(String endDate)
    {
		if(dataset != null)
		{
			dataset.addColumn("end_date");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("end_date", endDate);
		}
    }
	public String getEntrustNo()
    {
       if(dataset != null)
			return dataset.getString("entrust_no");
		else
			return "";
	}
	public void setEntrustNo(String entrustNo)
    {
		if(dataset != null)
		{
			dataset.addColumn("entrust_no");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_no", entrustNo);
		}
    }
	public String getExchangeType()
    {
       if(dataset != null)
			return dataset.getString("exchange_type");
		else
			return "";
	}
	@Override
	public void setExchangeType(String exchangeType)
    {
		if(dataset != null)
		{
			dataset.addColumn("exchange_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", exchangeType);
		}
    }
	@Override
	public String getFundAccount()
    {
       if(dataset != null)
			return dataset.getString("fund_account");
		else
			return "";
	}
	@Override
	public void setFundAccount(String fundAccount)
    {
		if(dataset != null)
		{
			dataset.addColumn("fund_account");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account", fundAccount);
		}
    }
	public String getOpEntrustWay()
    {
       if(dataset != null)
			return dataset.getString("op_entrust_way");
		else
			return "";
	}
	@Override
	public void setOpEntrustWay(String opEntrustWay)
    {
		if(dataset != null)
		{
			dataset.addColumn("op_entrust_way");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_entrust_way", opEntrustWay);
		}
    }
	public String getPositionStr()
    {
       // position_str has both a getter and a setter here, so a value read from one packet can be
       // passed straight into the setter of the next one.
       if(dataset != null)
			return dataset.getString("position_str");
		else
			return "";
	}
	public void setPositionStr(String positionStr)
    {
		if(dataset != null)
		{
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", positionStr);
		}
    }
	public String getStockAccount()
    {
       if(dataset != null)
			return dataset.getString("stock_account");
		else
			return "";
	}
	public void setStockAccount(String stockAccount)
    {
		if(dataset != null)
		{
			dataset.addColumn("stock_account");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account", stockAccount);
		}
    }
	public String getStockCode()
    {
       if(dataset != null)
			return dataset.getString("stock_code");
		else
			return "";
	}
	public void setStockCode(String stockCode)
    {
		if(dataset != null)
		{
			dataset.addColumn("stock_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", stockCode);
		}
    }
	public String getBsName()
    {
       // From here to the end of the class the columns have getters only; nothing in this class
       // writes them, so they hold values only when the dataset already contains those columns.
       if(dataset != null)
			return dataset.getString("bs_name");
		else
			return "";
	}
	public String getBusinessBalance()
    {
       // Amounts such as business_balance are returned as strings, so any arithmetic needs a parse
       // by the caller.
       if(dataset != null)
			return dataset.getString("business_balance");
		else
			return "";
	}
	public String getClientName()
    {
       if(dataset != null)
			return dataset.getString("client_name");
		else
			return "";
	}
	public String getCurrDate()
    {
       if(dataset != null)
			return dataset.getString("curr_date");
		else
			return "";
	}
	public String getCurrTime()
    {
       if(dataset != null)
			return dataset.getString("curr_time");
		else
			return "";
	}
	public String getEntrustBalance()
    {
       if(dataset != null)
			return dataset.getString("entrust_balance");
		else
			return "";
	}
	public String getEntrustBs()
    {
       if(dataset != null)
			return dataset.getString("entrust_bs");
		else
			return "";
	}
	public String getEntrustDate()
    {
       if(dataset != null)
			return dataset.getString("entrust_date");
		else
			return "";
	}
	public String getEntrustProp()
    {
       if(dataset != null)
			return dataset.getString("entrust_prop");
		else
			return "";
	}
	public String getEntrustStatus()
    {
       if(dataset != null)
			return dataset.getString("entrust_status");
		else
			return "";
	}
	public long getEntrustTime()
    {
       // The only numeric getter in the class: it reads through getLong and falls back to 0 rather
       // than an empty string, so 0 may mean there is no dataset.
       if(dataset != null)
			return dataset.getLong("entrust_time");
		else
			return 0;
	}
	public String getEntrustType()
    {
       if(dataset != null)
			return dataset.getString("entrust_type");
		else
			return "";
	}
	public String getEntrustWay()
    {
       if(dataset != null)
			return dataset.getString("entrust_way");
		else
			return "";
	}
	public String getEntrustWayName()
    {
       if(dataset != null)
			return dataset.getString("entrust_way_name");
		else
			return "";
	}
	public String getExpireYearPrice()
    {
       // Price and rate columns come back as raw strings with no formatting or scaling applied
       // here.
       if(dataset != null)
			return dataset.getString("expire_year_price");
		else
			return "";
	}
	public String getExpireYearRate()
    {
       if(dataset != null)
			return dataset.getString("expire_year_rate");
		else
			return "";
	}
	public String getFrozenBalance()
    {
       if(dataset != null)
			return dataset.getString("frozen_balance");
		else
			return "";
	}
	public String getMoneyType()
    {
       if(dataset != null)
			return dataset.getString("money_type");
		else
			return "";
	}
	public String getOriginalAppno()
    {
       if(dataset != null)
			return dataset.getString("original_appno");
		else
			return "";
	}
	public String getOriginalDate()
    {
       if(dataset != null)
			return dataset.getString("original_date");
		else
			return "";
	}
	public String getPostponeStatus()
    {
       // Both the code column and its display-name column are exposed separately; this getter
       // returns the code, getPostponeStatusName the text.
       if(dataset != null)
			return dataset.getString("postpone_status");
		else
			return "";
	}
	public String getPostponeStatusName()
    {
       if(dataset != null)
			return dataset.getString("postpone_status_name");
		else
			return "";
	}
	public String getPreendYearRate()
    {
       if(dataset != null)
			return dataset.getString("preend_year_rate");
		else
			return "";
	}
	public String getPropName()
    {
       if(dataset != null)
			return dataset.getString("prop_name");
		else
			return "";
	}
	public String getQrpProp()
    {
       if(dataset != null)
			return dataset.getString("qrp_prop");
		else
			return "";
	}
	public String getRemark()
    {
       if(dataset != null)
			return dataset.getString("remark");
		else
			return "";
	}
	public String getReportTime()
    {
       if(dataset != null)
			return dataset.getString("report_time");
		else
			return "";
	}
	public String getStatusName()
    {
       if(dataset != null)
			return dataset.getString("status_name");
		else
			return "";
	}
	public String getStockName()
    {
       if(dataset != null)
			return dataset.getString("stock_name");
		else
			return "";
	}
	public String getTypeName()
    {
       // Last read-only getter; like the others it returns the stored string unchanged and an
       // empty string when the dataset is null.
       if(dataset != null)
			return dataset.getString("type_name");
		else
			return "";
	}
}
