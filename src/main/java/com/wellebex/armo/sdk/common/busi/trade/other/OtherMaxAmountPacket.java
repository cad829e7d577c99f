/*
 * Packet with function id 1003 that sends an order's parameters and reads back amounts. The
 * parameters are contract_code, entrust_bs, futures_direction, futu_entrust_price and hedge_type,
 * along with account and device fields. The returned amounts include enable_amount and
 * max_entrust_amount, plus error_no/error_info. Everything is stored as string columns in the
 * inherited dataset. Setters add their column, append a row only when none exists, and write into
 * it. Getters return the column text, or an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

public class OtherMaxAmountPacket extends OtherTradeMarketPacket{

	/**
	 * Both constructors use this id; a packet parsed from bytes is given it after the parent
	 * constructor returns.
	 */
	public static final int FUNCTION_ID = 1003;

	public OtherMaxAmountPacket(byte[] buffer){
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}
	public OtherMaxAmountPacket(){
		super(FUNCTION_ID);
	}

	/**
	 * The first setter on an empty dataset appends the single row that every setter then shares.
	 * For example, setBranchNo, setClientId and setContractCode on a fresh packet append once (0
	 * rows to 1) and fill three columns in that row.
	 */
	public void setBranchNo(String branchNo){
		// With a null dataset the value is discarded and nothing reports it.
		if(null!=dataset){
			dataset.addColumn("branch_no");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("branch_no", branchNo);
		}
	}

	public void setClientId(String clientId){
		if(null!=dataset){
			dataset.addColumn("client_id");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("client_id", clientId);
		}
	}

	public void setClientVer(String clientVer){
		if(null!=dataset){
			dataset.addColumn("client_ver");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("client_ver", clientVer);
		}
	}

	public void setContractCode(String contractCode){
		if(null!=dataset){
			dataset.addColumn("contract_code");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("contract_code", contractCode);
		}
	}

	public void setCpuid(String cpuid){
		if(null!=dataset){
			dataset.addColumn("cpuid");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("cpuid", cpuid);
		}
	}

	public void setDiskSerialId(String diskSerialId){
		if(null!=dataset){
			dataset.addColumn("disk_serial_id");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("disk_serial_id", diskSerialId);
		}
	}

	public void setEntrustBs(String entrustBs){
		if(null!=dataset){
			dataset.addColumn("entrust_bs");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("entrust_bs", entrustBs);
		}
	}

	public void setEntrustSafety(String entrustSafety){
		if(null!=dataset){
			dataset.addColumn("entrust_safety");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("entrust_safety", entrustSafety);
		}
	}

	public void setEntrustWay(String entrustWay){
		if(null!=dataset){
			dataset.addColumn("entrust_way");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("entrust_way", entrustWay);
		}
	}

	public void setFundAccount(String fundAccount){
		if(null!=dataset){
			dataset.addColumn("fund_account");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("fund_account", fundAccount);
		}
	}

	/**
	 * The price is taken as a String and stored unchanged, and no format or range is checked here,
	 * so the caller must supply it in the form the receiving side expects.
	 */
	public void setFutuEntrustPrice(String futuEntrustPrice){
		if(null!=dataset){
			dataset.addColumn("futu_entrust_price");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("futu_entrust_price", futuEntrustPrice);
		}
	}

	public void setFutuExchType(String futuExchType){
		if(null!=dataset){
			dataset.addColumn("futu_exch_type");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("futu_exch_type", futuExchType);
		}
	}

	public void setFuturesAccount(String futuresAccount){
		if(null!=dataset){
			dataset.addColumn("futures_account");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("futures_account", futuresAccount);
		}
	}

	public void setFuturesDirection(String futuresDirection){
		if(null!=dataset){
			dataset.addColumn("futures_direction");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("futures_direction", futuresDirection);
		}
	}

	public void setHedgeType(String hedgeType){
		if(null!=dataset){
			dataset.addColumn("hedge_type");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("hedge_type", hedgeType);
		}
	}

	public void setMacAddr(String macAddr){
		if(null!=dataset){
			dataset.addColumn("mac_addr");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("mac_addr", macAddr);
		}
	}

	public void setMobileCode(String mobileCode){
		if(null!=dataset){
			dataset.addColumn("mobile_code");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("mobile_code", mobileCode);
		}
	}

	public void setOpStation(String opStation){
		if(null!=dataset){
			dataset.addColumn("op_station");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("op_station", opStation);
		}
	}

	public void setPassword(String password){
		if(null!=dataset){
			dataset.addColumn("password");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("password", password);
		}
	}

	public void setSafetyInfo(String safetyInfo){
		if(null!=dataset){
			dataset.addColumn("safety_info");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("safety_info", safetyInfo);
		}
	}

	public void setSessionNo(String sessionNo){
		if(null!=dataset){
			dataset.addColumn("session_no");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("session_no", sessionNo);
		}
	}

	public void setUserData(String userData){
		if(null!=dataset){
			dataset.addColumn("user_data");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("user_data", userData);
		}
	}

	public void setVersion(String version){
		if(null!=dataset){
			dataset.addColumn("version");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("version", version);
		}
	}

	/**
	 * This returns enable_amount as text. An empty string may mean there is no dataset, so callers
	 * parsing it as a number must handle it.
	 */
	public String getEnableAmount(){
		if(null!=dataset){
			return dataset.getString("enable_amount");
		}
		return "";
	}

	/**
	 * Overrides the parent method to read error_info directly from this packet's dataset.
	 */
	@Override
	public String getErrorInfo(){
		if(null!=dataset){
			return dataset.getString("error_info");
		}
		return "";
	}

	public String getErrorNo(){
		if(null!=dataset){
			return dataset.getString("error_no");
		}
		return "";
	}

	public String getHoldDropUnit(){
		if(null!=dataset){
			return dataset.getString("hold_drop_unit");
		}
		return "";
	}

	/**
	 * Like every value here, max_entrust_amount is neither validated nor converted; the caller
	 * parses it.
	 */
	public String getMaxEntrustAmount(){
		if(null!=dataset){
			return dataset.getString("max_entrust_amount");
		}
		return "";
	}

}
