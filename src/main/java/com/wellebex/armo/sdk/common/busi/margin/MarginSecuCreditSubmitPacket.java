/*
 * Builds the margin credit-account request with function id 712 and reads back its entrust_no,
 * error_info and error_no columns. Each setter adds a named column to the inherited dataset,
 * appends a row only when the dataset is empty, and writes the string, so every value set on one
 * packet lands in that first row. Branch number, client id, fund account, seat number and stock
 * account each exist as a plain column plus three more with the suffixes _comm, _crdt and _df, and
 * each of these columns has its own setter. A null dataset turns setters into no-ops and getters
 * into empty-string returns.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 融资融券信用户报文
 */

public class MarginSecuCreditSubmitPacket extends MarginTradePacket
{
	/**
	 * The no-argument constructor passes this id to the superclass, and the buffer constructor
	 * stamps it after the superclass has taken the bytes.
	 */
	public static final int FUNCTION_ID = 712;

	public MarginSecuCreditSubmitPacket(byte[] buff)
	{
		super(buff);
		// Setting the id after super(buff) means the object holds 712 once construction ends.
		this.setFunctionId(FUNCTION_ID);
	}

	public MarginSecuCreditSubmitPacket()
	{
		// Starts an outgoing packet; the setters below add the first row themselves if the dataset
		// has none.
		super(FUNCTION_ID);
	}

	@Override
	public void setSessionNo(String sessionNo)
	{
		// A null dataset makes this and every other setter a silent no-op, so a dropped value
		// raises no error.
		if (dataset != null)
		{
			// SessionNo and UserCode keep capitalised keys while the other fields use lower case
			// with underscores; a reader must use the same spelling.
			dataset.addColumn("SessionNo");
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
	public void setBranchNo(String branchNo)
	{
		if (dataset != null)
		{
			dataset.addColumn("branch_no");
			// The row check gives one shared row: on a fresh packet setBranchNo sees 0 rows and
			// appends, then setClientId sees 1 row, skips the append and writes client_id beside
			// branch_no.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("branch_no", branchNo);
		}
	}

	/**
	 * Writes only branch_no_comm; branch_no, branch_no_crdt and branch_no_df stay unset unless
	 * their own setters are called.
	 */
	public void setBranchNoComm(String branchNoComm)
	{
		if (dataset != null)
		{
			dataset.addColumn("branch_no_comm");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("branch_no_comm", branchNoComm);
		}
	}

	public void setBranchNoCrdt(String branchNoCrdt)
	{
		if (dataset != null)
		{
			dataset.addColumn("branch_no_crdt");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("branch_no_crdt", branchNoCrdt);
		}
	}

	public void setBranchNoDf(String branchNoDf)
	{
		if (dataset != null)
		{
			dataset.addColumn("branch_no_df");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("branch_no_df", branchNoDf);
		}
	}

	@Override
	public void setClientId(String clientId)
	{
		if (dataset != null)
		{
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_id", clientId);
		}
	}

	/**
	 * client_id_comm is separate from client_id, client_id_crdt and client_id_df, just as the
	 * branch columns are, so each one needs its own call.
	 */
	public void setClientIdComm(String clientIdComm)
	{
		if (dataset != null)
		{
			dataset.addColumn("client_id_comm");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_id_comm", clientIdComm);
		}
	}

	public void setClientIdCrdt(String clientIdCrdt)
	{
		if (dataset != null)
		{
			dataset.addColumn("client_id_crdt");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_id_crdt", clientIdCrdt);
		}
	}

	public void setClientIdDf(String clientIdDf)
	{
		if (dataset != null)
		{
			dataset.addColumn("client_id_df");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_id_df", clientIdDf);
		}
	}

	@Override
	public void setClientVer(String clientVer)
	{
		if (dataset != null)
		{
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_ver", clientVer);
		}
	}

	@Override
	public void setCpuid(String cpuid)
	{
		if (dataset != null)
		{
			dataset.addColumn("cpuid");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("cpuid", cpuid);
		}
	}

	@Override
	public void setDiskSerialId(String diskSerialId)
	{
		if (dataset != null)
		{
			dataset.addColumn("disk_serial_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("disk_serial_id", diskSerialId);
		}
	}

	@Override
	public void setEntrustSafety(String entrustSafety)
	{
		if (dataset != null)
		{
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_safety", entrustSafety);
		}
	}

	@Override
	public void setExchangeType(String exchangeType)
	{
		if (dataset != null)
		{
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", exchangeType);
		}
	}

	@Override
	public void setFundAccount(String fundAccount)
	{
		if (dataset != null)
		{
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account", fundAccount);
		}
	}

	/**
	 * setFundAccount writes only the plain fund_account; this and the _crdt and _df variants must
	 * be filled individually.
	 */
	public void setFundAccountComm(String fundAccountComm)
	{
		if (dataset != null)
		{
			dataset.addColumn("fund_account_comm");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account_comm", fundAccountComm);
		}
	}

	public void setFundAccountCrdt(String fundAccountCrdt)
	{
		if (dataset != null)
		{
			dataset.addColumn("fund_account_crdt");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account_crdt", fundAccountCrdt);
		}
	}

	public void setFundAccountDf(String fundAccountDf)
	{
		if (dataset != null)
		{
			dataset.addColumn("fund_account_df");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account_df", fundAccountDf);
		}
	}

	/**
	 * gh_type is stored verbatim; this class defines no allowed values for it.
	 */
	public void setGhType(String ghType)
	{
		if (dataset != null)
		{
			dataset.addColumn("gh_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("gh_type", ghType);
		}
	}

	public void setImeiCode(String imeiCode)
	{
		if (dataset != null)
		{
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("imei_code", imeiCode);
		}
	}

	@Override
	public void setInternalIp(String internalIp)
	{
		if (dataset != null)
		{
			dataset.addColumn("internal_ip");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("internal_ip", internalIp);
		}
	}

	@Override
	public void setMacAddr(String macAddr)
	{
		if (dataset != null)
		{
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mac_addr", macAddr);
		}
	}

	@Override
	public void setMobileUuid(String mobileUuid)
	{
		if (dataset != null)
		{
			dataset.addColumn("mobile_uuid");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mobile_uuid", mobileUuid);
		}
	}

	/**
	 * The amount arrives as a string, so no numeric format or range is checked before it goes into
	 * occur_amount.
	 */
	public void setOccurAmount(String occurAmount)
	{
		if (dataset != null)
		{
			dataset.addColumn("occur_amount");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("occur_amount", occurAmount);
		}
	}

	@Override
	public void setOpEntrustWay(String opEntrustWay)
	{
		if (dataset != null)
		{
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_entrust_way", opEntrustWay);
		}
	}

	@Override
	public void setOpStation(String opStation)
	{
		if (dataset != null)
		{
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_station", opStation);
		}
	}

	@Override
	public void setPassword(String password)
	{
		if (dataset != null)
		{
			// The password is written into the password column as given, with no encoding applied
			// in this method.
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("password", password);
		}
	}

	@Override
	public void setSafetyInfo(String safetyInfo)
	{
		if (dataset != null)
		{
			dataset.addColumn("safety_info");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("safety_info", safetyInfo);
		}
	}

	public void setSeatNo(String seatNo)
	{
		if (dataset != null)
		{
			// seat_no heads another group of four columns, alongside seat_no_comm, seat_no_crdt
			// and seat_no_df.
			dataset.addColumn("seat_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("seat_no", seatNo);
		}
	}

	public void setSeatNoComm(String seatNoComm)
	{
		if (dataset != null)
		{
			dataset.addColumn("seat_no_comm");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("seat_no_comm", seatNoComm);
		}
	}

	public void setSeatNoCrdt(String seatNoCrdt)
	{
		if (dataset != null)
		{
			dataset.addColumn("seat_no_crdt");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("seat_no_crdt", seatNoCrdt);
		}
	}

	public void setSeatNoDf(String seatNoDf)
	{
		if (dataset != null)
		{
			dataset.addColumn("seat_no_df");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("seat_no_df", seatNoDf);
		}
	}

	public void setSerialNo(String serialNo)
	{
		if (dataset != null)
		{
			// serial_no has no suffixed variants, unlike the account and seat columns around it.
			dataset.addColumn("serial_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("serial_no", serialNo);
		}
	}

	public void setStockAccount(String stockAccount)
	{
		if (dataset != null)
		{
			// stock_account is the plain member of the last suffixed group; the _comm, _crdt and
			// _df versions follow below.
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account", stockAccount);
		}
	}

	public void setStockAccountComm(String stockAccountComm)
	{
		if (dataset != null)
		{
			dataset.addColumn("stock_account_comm");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account_comm", stockAccountComm);
		}
	}

	public void setStockAccountCrdt(String stockAccountCrdt)
	{
		if (dataset != null)
		{
			dataset.addColumn("stock_account_crdt");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account_crdt", stockAccountCrdt);
		}
	}

	public void setStockAccountDf(String stockAccountDf)
	{
		if (dataset != null)
		{
			dataset.addColumn("stock_account_df");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account_df", stockAccountDf);
		}
	}

	public void setStockCode(String stockCode)
	{
		if (dataset != null)
		{
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", stockCode);
		}
	}

	@Override
	public void setVersion(String version)
	{
		if (dataset != null)
		{
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("version", version);
		}
	}

	public String getEntrustNo()
	{
		// Nothing in this class writes entrust_no, so this returns whatever the dataset already
		// holds under that key.
		if (dataset != null)
			return dataset.getString("entrust_no");
		return "";
	}

	@Override
	public String getErrorInfo()
	{
		// error_info holds the text while error_no, read by the next getter, is a separate column;
		// checking a result needs both.
		if (dataset != null)
			return dataset.getString("error_info");
		return "";
	}

	public String getErrorNo()
	{
		// Returns "" only when the dataset is null; otherwise the dataset's getString decides the
		// value, even for a column that was never added.
		if (dataset != null)
			return dataset.getString("error_no");
		return "";
	}
}
