/*
 * Builds the request for function 9605 on top of TradePacket and reads its returned columns,
 * keeping every field as a named string column in the inherited dataset. Each setter follows one
 * pattern: it does nothing while dataset is null, adds its column, appends a row only when the
 * dataset has none, then writes the value. As a result, the first setter called creates the single
 * row and later setters fill that same row rather than adding rows. Getters read columns such as
 * bank_name, entrust_status and occur_balance, and return an empty string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BankMultiAccountTransferFlowQuery extends TradePacket {

	/**
	 * Function id sent with this request; both constructors install it.
	 */
	public static final int FUNCTION_ID = 9605;

	/**
	 * Rebuilds a packet from received bytes; the function id is set after the parent constructor
	 * has consumed the buffer, so it ends as 9605 whatever the bytes held.
	 */
	public BankMultiAccountTransferFlowQuery(byte[] buffer) {
		super(buffer);
		this.setFunctionId(FUNCTION_ID);
	}   

	/**
	 * Builds an empty request whose id is passed straight to the parent constructor.
	 */
	public BankMultiAccountTransferFlowQuery() {
		super(FUNCTION_ID);
	}

	@Override
	public void setSessionNo(String sessionNo) {
	    // Null guard: with no dataset the value is dropped silently, not raised as an error.
	    if(null != dataset) {
            // Column names are written exactly as given; this group and the user fields use mixed
            // case, while the rest of the class uses underscores.
            dataset.addColumn("SessionNo");
            // Only the first setter on an empty dataset appends a row. For example, calling
            // setSessionNo then setFundAccount gives one row holding both values, not two rows.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("SessionNo", sessionNo);
        }
		
	}

	@Override
	public void setUserCode(String userCode) {
		if(null != dataset) {
            dataset.addColumn("UserCode");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("UserCode", userCode);
        }
	}

	@Override
	public void setUserParam1(String userParam1) {
		if(null != dataset) {
            dataset.addColumn("UserParam1");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("UserParam1", userParam1);
        }
	}

	@Override
	public void setUserParam2(String userParam2) {
		if(null != dataset) {
            dataset.addColumn("UserParam2");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("UserParam2", userParam2);
        }
	}

	@Override
	public void setUserParam3(String userParam3) {
		if(null != dataset) {
            dataset.addColumn("UserParam3");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("UserParam3", userParam3);
        }
	}

	/**
	 * Declared here without an override, so bank_account is a column particular to this request.
	 */
	public void setBankAccount(String bankAccount) {
		if(null != dataset) {
            dataset.addColumn("bank_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("bank_account", bankAccount);
        }
	}

	@Override
	public void setClientId(String clientId) {
		if(null != dataset) {
            dataset.addColumn("client_id");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("client_id", clientId);
        }
	}

	@Override
	public void setClientVer(String clientVer) {
		if(null != dataset) {
            dataset.addColumn("client_ver");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("client_ver", clientVer);
        }
	}

	@Override
	public void setEntrustSafety(String entrustSafety) {
		if(null != dataset) {
            dataset.addColumn("entrust_safety");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_safety", entrustSafety);
        }
	}

	public void setHsLicense(String hsLicense) {
		if(null != dataset) {
            dataset.addColumn("hs_license");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("hs_license", hsLicense);
        }
	}

	/**
	 * Writes the column imei_code whatever the method's name suffix.
	 */
	public void setImeiCode35(String imeiCode) {
		if(null != dataset) {
            dataset.addColumn("imei_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("imei_code", imeiCode);
        }
	}

	@Override
	public void setInternalIp(String internalIp) {
		if(null != dataset) {
            dataset.addColumn("internal_ip");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("internal_ip", internalIp);
        }
	}

	@Override
	public void setMacAddr(String macAddr) {
		if(null != dataset) {
            dataset.addColumn("mac_addr");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("mac_addr", macAddr);
        }
	}

	@Override
	public void setMobileUuid(String mobileUuid) {
		if(null != dataset) {
            dataset.addColumn("mobile_uuid");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("mobile_uuid", mobileUuid);
        }
	}

	@Override
	public void setOpEntrustWay(String opEntrustWay) {
		if(null != dataset) {
            dataset.addColumn("op_entrust_way");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_entrust_way", opEntrustWay);
        }
	}

	@Override
	public void setOpStation(String opStation) {
		if(null != dataset) {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_station", opStation);
        }
	}

	/**
	 * The password goes into the dataset as an ordinary string column, in the same way as every
	 * other field.
	 */
	@Override
	public void setPassword(String password) {
		if(null != dataset) {
            dataset.addColumn("password");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("password", password);
        }
	}

	/**
	 * request_num is stored as text like every other field; no number parsing happens here.
	 */
	public void setRequestNum(String requestNum) {
		if(null != dataset) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", requestNum);
        }
	}

	@Override
	public void setVersion(String version) {
		if(null != dataset) {
            dataset.addColumn("version");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("version", version);
        }
	}

	/**
	 * Getters share one shape: read the named column when a dataset exists, otherwise return an
	 * empty string, so callers never receive a null from a missing dataset.
	 */
	public String getBranchNo() {
		if(null != dataset) {
			return dataset.getString("branch_no");
		}
		return "";
	}

	/**
	 * branch_no has both a setter and a getter here, so the same column name is used in both
	 * directions.
	 */
	@Override
	public void setBranchNo(String branchNo) {
		if(null != dataset) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("branch_no", branchNo);
		}
	}

	public String getEntrustNo() {
		if(null != dataset) {
			return dataset.getString("entrust_no");
		}
		return "";
	}

	public void setEntrustNo(String entrustNo) {
		if(null != dataset) {
			dataset.addColumn("entrust_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_no", entrustNo);
		}
	}

	@Override
	public String getFundAccount() {
		if(null != dataset) {
			return dataset.getString("fund_account");
		}
		return "";
	}

	@Override
	public void setFundAccount(String fundAccount) {
		if(null != dataset) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account", fundAccount);
		}
	}

	/**
	 * position_str is both written and read by this class under the same column name.
	 */
	public String getPositionStr() {
		if(null != dataset) {
			return dataset.getString("position_str");
		}
		return "";
	}

	public void setPositionStr(String positionStr) {
		if(null != dataset) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("position_str", positionStr);
		}
	}

	public String getSourceFlag() {
		if(null != dataset) {
			return dataset.getString("source_flag");
		}
		return "";
	}

	public void setSourceFlag(String sourceFlag) {
		if(null != dataset) {
			dataset.addColumn("source_flag");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("source_flag", sourceFlag);
		}
	}

	/**
	 * From here to the end, the getters read columns that have no setter in this class:
	 * bank_error_info, bank_name, bank_no, business_type, cancel_info, entrust_name,
	 * entrust_status, entrust_time, error_no, money_name, money_type, occur_balance and
	 * trans_name.
	 */
	public String getBankErrorInfo() {
		if(null != dataset) {
			return dataset.getString("bank_error_info");
		}
		return "";
	}

	public String getBankName() {
		if(null != dataset) {
			return dataset.getString("bank_name");
		}
		return "";
	}

	public String getBankNo() {
		if(null != dataset) {
			return dataset.getString("bank_no");
		}
		return "";
	}

	public String getBusinessType() {
		if(null != dataset) {
			return dataset.getString("business_type");
		}
		return "";
	}

	public String getCancelInfo() {
		if(null != dataset) {
			return dataset.getString("cancel_info");
		}
		return "";
	}

	public String getEntrustName() {
		if(null != dataset) {
			return dataset.getString("entrust_name");
		}
		return "";
	}

	public String getEntrustStatus() {
		if(null != dataset) {
			return dataset.getString("entrust_status");
		}
		return "";
	}

	public String getEntrustTime() {
		if(null != dataset) {
			return dataset.getString("entrust_time");
		}
		return "";
	}

	public String getErrorNo() {
		if(null != dataset) {
			return dataset.getString("error_no");
		}
		return "";
	}

	public String getMoneyName() {
		if(null != dataset) {
			return dataset.getString("money_name");
		}
		return "";
	}

	public String getMoneyType() {
		if(null != dataset) {
			return dataset.getString("money_type");
		}
		return "";
	}

	/**
	 * The amount is returned as the raw column string; any numeric conversion is left to the
	 * caller.
	 */
	public String getOccurBalance() {
		if(null != dataset) {
			return dataset.getString("occur_balance");
		}
		return "";
	}

	public String getTransName() {
		if(null != dataset) {
			return dataset.getString("trans_name");
		}
		return "";
	}

}
