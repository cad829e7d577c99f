/*
 * Builds the request for function 9603 on top of TradePacket, writing every field as a string
 * column in the inherited dataset and reading back error_no, error_info and serial_no. Setters
 * share one pattern: they skip when dataset is null, add the column, append a row only if none
 * exists, then update the value, so successive setters fill a single row. The request fields
 * include action_in, bank_no, fund_account, fund_account_s, fund_account_d, money_type and
 * occur_balance, alongside session, user and terminal fields. The three getters return an empty
 * string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BankMultiAccountTransferPacket extends TradePacket {
    
	/**
	 * Function id carried by this packet; both constructors apply it.
	 */
	public static final int FUNCTION_ID = 9603;

	/**
	 * Decodes received bytes in the parent constructor, then overwrites the function id with 9603.
	 */
	public BankMultiAccountTransferPacket(byte[] buffer) {
		super(buffer);
		this.setFunctionId(FUNCTION_ID);
	}
    
    /**
     * Empty request whose id goes directly to the parent constructor.
     */
    public BankMultiAccountTransferPacket() {
    	super(FUNCTION_ID);
    }

	@Override
	public void setSessionNo(String sessionNo) {
		// Without a dataset the call leaves nothing behind; the value is neither stored nor
		// reported.
		if (null != dataset) {
			dataset.addColumn("SessionNo");
			// The row is appended only by whichever setter runs first on an empty dataset, so the
			// order of setter calls does not change which row receives the values.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("SessionNo", sessionNo);
		}
	}

	@Override
	public void setUserCode(String userCode) {
		if (null != dataset) {
			dataset.addColumn("UserCode");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserCode", userCode);
		}
	}

	@Override
	public void setUserParam1(String userParam1) {
		if (null != dataset) {
			dataset.addColumn("UserParam1");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserParam1", userParam1);
		}
	}

	@Override
	public void setUserParam2(String userParam2) {
		if (null != dataset) {
			dataset.addColumn("UserParam2");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserParam2", userParam2);
		}
	}

	@Override
	public void setUserParam3(String userParam3) {
		if (null != dataset) {
			dataset.addColumn("UserParam3");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserParam3", userParam3);
		}
	}

	/**
	 * action_in has no matching getter here and is sent only as a request field.
	 */
	public void setActionIn(String actionIn) {
		if (null != dataset) {
			dataset.addColumn("action_in");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("action_in", actionIn);
		}
	}

	public void setBankNo(String bankNo) {
		if (null != dataset) {
			dataset.addColumn("bank_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("bank_no", bankNo);
		}
	}

	@Override
	public void setBranchNo(String branchNo) {
		if (null != dataset) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("branch_no", branchNo);
		}
	}

	@Override
	public void setClientId(String clientId) {
		if (null != dataset) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_id", clientId);
		}
	}

	@Override
	public void setClientVer(String clientVer) {
		if (null != dataset) {
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_ver", clientVer);
		}
	}

	@Override
	public void setEntrustSafety(String entrustSafety) {
		if (null != dataset) {
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_safety", entrustSafety);
		}
	}

	@Override
	public void setFundAccount(String fundAccount) {
		if (null != dataset) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account", fundAccount);
		}
	}

	/**
	 * fund_account_d and fund_account_s (below) are separate columns from fund_account, so setting
	 * one does not fill the others.
	 */
	public void setFundAccountD(String fundAccountD) {
		if (null != dataset) {
			dataset.addColumn("fund_account_d");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account_d", fundAccountD);
		}
	}

	public void setFundAccountS(String fundAccountS) {
		if (null != dataset) {
			dataset.addColumn("fund_account_s");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account_s", fundAccountS);
		}
	}

	public void setHsLicense(String hsLicense) {
		if (null != dataset) {
			dataset.addColumn("hs_license");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("hs_license", hsLicense);
		}
	}

	/**
	 * Writes the column imei_code, whatever the number in the method name.
	 */
	public void setImeiCode36(String imeiCode) {
		if (null != dataset) {
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("imei_code", imeiCode);
		}
	}

	@Override
	public void setInternalIp(String internalIp) {
		if (null != dataset) {
			dataset.addColumn("internal_ip");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("internal_ip", internalIp);
		}
	}

	@Override
	public void setMacAddr(String macAddr) {
		if (null != dataset) {
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mac_addr", macAddr);
		}
	}

	@Override
	public void setMobileUuid(String mobileUuid) {
		if (null != dataset) {
			dataset.addColumn("mobile_uuid");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mobile_uuid", mobileUuid);
		}
	}

	public void setMoneyType(String moneyType) {
		if (null != dataset) {
			dataset.addColumn("money_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("money_type", moneyType);
		}
	}

	/**
	 * The amount is passed as a string and stored unchanged; formatting it is the caller's job.
	 */
	public void setOccurBalance(String occurBalance) {
		if (null != dataset) {
			dataset.addColumn("occur_balance");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("occur_balance", occurBalance);
		}
	}

	@Override
	public void setOpEntrustWay(String opEntrustWay) {
		if (null != dataset) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_entrust_way", opEntrustWay);
		}
	}

	@Override
	public void setOpStation(String opStation) {
		if (null != dataset) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_station", opStation);
		}
	}

	@Override
	public void setPassword(String password) {
		if (null != dataset) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("password", password);
		}
	}

	@Override
	public void setVersion(String version) {
		if (null != dataset) {
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("version", version);
		}
	}

	@Override
	public String getErrorInfo() {
		if (null != dataset) {
			return dataset.getString("error_info");
		}
		return "";
	}

	public String getErrorNo() {
		if (null != dataset) {
			return dataset.getString("error_no");
		}
		return "";
	}

	/**
	 * serial_no is read from whatever the dataset holds; with a null dataset it is an empty
	 * string, so callers cannot tell that apart from an empty returned column.
	 */
	public String getSerialNo() {
		if (null != dataset) {
			return dataset.getString("serial_no");
		}
		return "";

	}

}
