/*
 * Builds and reads one trade packet tied to function id 28352, storing its fields as named columns
 * in the dataset inherited from TradePacket, in the same way as BjhgHisEntrustQuery. Requests are
 * filled through setters that add a column, create the single data row on the first write and
 * store the value. Getters cover only part of the request keys, namely client id, end date,
 * exchange type, stock account and stock code, plus result columns such as serial number, dates,
 * rates and postpone state. Every accessor is guarded by a null check on the dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BjhgLargeAheadCancelQuery extends TradePacket
{
	/**
	 * Function id given to both constructors, so every instance of this class carries this id.
	 */
	public static final int functionId96 = 28352;
	public BjhgLargeAheadCancelQuery(byte[] buffer)
    {
		// The id is applied after the superclass has handled the bytes, so a received packet ends
		// up with the same id as one built empty.
		super(buffer);
        setFunctionId(functionId96);
    }
	public BjhgLargeAheadCancelQuery()
    {
		super(functionId96);
    }
	@Override
	public void setSessionNo(String sessionNo)
    {
		// With a null dataset nothing is stored; otherwise the column is ensured and a row is
		// appended only when the dataset has none, so all setters share that one row.
		if(dataset != null)
		{
			// CamelCase key, unlike the snake_case keys used by most other fields; readers must
			// match this spelling exactly.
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
	 * No getter in this class returns begin_date, so the start of the range only travels outward.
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
	/**
	 * This class has no getBranchNo, so unlike in BjhgHisEntrustQuery the branch number written
	 * here cannot be read back through this class.
	 */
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
	 * Write-only here as well: getFundAccount is not overridden in this class.
	 */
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
	/**
	 * Not an override and suffixed with a number; callers must use this exact name, and it writes
	 * the plain imei_code column.
	 */
	public void setImeiCode45(String imeiCode)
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
	@Override
	public String getClientId()
    {
       // Returns an empty string when there is no dataset; otherwise it reads the same client_id
       // key that setClientId writes.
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
	/**
	 * end_date can be both set and read, while its partner begin_date can only be set.
	 */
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
	/**
	 * stock_code can be both set on the request and read back from the same key.
	 */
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
	public String getAddDate()
    {
       // From here to the end only getters remain; these columns are filled only if the dataset
       // already holds them, since no setter in this class writes them.
       if(dataset != null)
			return dataset.getString("add_date");
		else
			return "";
	}
	public String getDateBack()
    {
       if(dataset != null)
			return dataset.getString("date_back");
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
	public String getEntrustDate()
    {
       if(dataset != null)
			return dataset.getString("entrust_date");
		else
			return "";
	}
	public String getExpireYearRate()
    {
       // Rates are handed back as stored strings with no numeric conversion, so callers parse them
       // when needed.
       if(dataset != null)
			return dataset.getString("expire_year_rate");
		else
			return "";
	}
	public String getPostponeFinished()
    {
       // Every getter here returns a string; even flag-like columns such as postpone_finished come
       // back as text, and as an empty string when the dataset is null.
       if(dataset != null)
			return dataset.getString("postpone_finished");
		else
			return "";
	}
	public String getPostponeStatus()
    {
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
	public String getQrpProp()
    {
       if(dataset != null)
			return dataset.getString("qrp_prop");
		else
			return "";
	}
	public String getSerialNo()
    {
       // Last getter; serial_no is read as a string like the rest, so no numeric limits apply to
       // it in this class.
       if(dataset != null)
			return dataset.getString("serial_no");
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
}
