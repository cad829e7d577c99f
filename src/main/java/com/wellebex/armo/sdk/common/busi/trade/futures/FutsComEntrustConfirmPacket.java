/*
 * Builds and reads the packet for function 1902. The request carries contract, exchange type,
 * buy/sell and direction, hedge type, amount, prices and time and volume conditions, plus client,
 * account and terminal identifiers. The reply is read through error_no, error_info and entrust_no.
 * Setters share one pattern: skip when the inherited table is null, add the column, append a row
 * if there are none, then write the string. The version setter alone ignores its argument and
 * writes a fixed value. Getters default to the empty string without a table and otherwise return
 * the named column.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 外围二次委托确认请求包接口定义文件
 */
public class FutsComEntrustConfirmPacket extends FuturesCommBiz {

	/**
	 * Used by both constructors so a request and a reply parsed from bytes carry the same function
	 * id.
	 */
	public static final int	FUNCTION_ID	= 1902;

	/**
	 * 初始化业务包
	 */
	public FutsComEntrustConfirmPacket(byte[] aPacketBuffer){
		super(aPacketBuffer);
		// Runs after the superclass has taken the packet bytes, so any id the superclass may have
		// set from the buffer is replaced by FUNCTION_ID.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 创建请求包
	 */
	public FutsComEntrustConfirmPacket(){
		// An empty request gets FUNCTION_ID straight from the superclass; its fields appear only
		// as the setters add them.
		super(FUNCTION_ID);
		// 设置业务号
	}

	/**
	 * 版本,固定为2.0.1.0,忽略传入值
	 */
	public void setVersion(String aVersion) {
		if (table != null) {
			table.addColumn("version");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			// Because the argument is never read, the only way to send a different version is to
			// change this literal; callers still have to call the setter for the column to exist.
			table.updateString("version", "2.0.1.0");
		}
	}

	public void setEntrustWay(String aEntrustWay) {
		// Same guard as every setter here: a null table drops the value without error.
		if (table != null) {
			table.addColumn("entrust_way");
			if (table.getRowCount() == 0) {
				// Only an empty table gets a row appended, so the first setter creates the single
				// row that later setters fill.
				table.appendRow(); 
			}
			table.updateString("entrust_way", aEntrustWay);
		}
	}

	/**
	 * 操作站点
	 */
	public void setRequestOpStation(String aOpStation) {
		if (table != null) {
			table.addColumn("op_station");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("op_station", aOpStation);
		}
	}

	public void setMobileCode(String aMobileCode) {
		if (table != null) {
			table.addColumn("mobile_code");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("mobile_code", aMobileCode);
		}
	}

	public void setMacAddr(String aMacAddr) {
		if (table != null) {
			table.addColumn("mac_addr");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("mac_addr", aMacAddr);
		}
	}

	public void setCpuid(String aCpuid) {
		if (table != null) {
			table.addColumn("cpuid");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("cpuid", aCpuid);
		}
	}

	public void setDiskSerialId(String aDiskSerialId) {
		if (table != null) {
			table.addColumn("disk_serial_id");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("disk_serial_id", aDiskSerialId);
		}
	}

	public void setClientVer(String aClientVer) {
		if (table != null) {
			table.addColumn("client_ver");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("client_ver", aClientVer);
		}
	}

	public void setSafetyInfo(String aSafetyInfo) {
		if (table != null) {
			table.addColumn("safety_info");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("safety_info", aSafetyInfo);
		}
	}

	public void setRequestEntrustSafety(String aEntrustSafety) {
		if (table != null) {
			table.addColumn("entrust_safety");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("entrust_safety", aEntrustSafety);
		}
	}

	public void setRequestBranchNo(String aBranchNo) {
		if (table != null) {
			table.addColumn("branch_no");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("branch_no", aBranchNo);
		}
	}

	public void setClientId(String aClientId) {
		if (table != null) {
			table.addColumn("client_id");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("client_id", aClientId);
		}
	}

	public void setFundAccount(String aFundAccount) {
		if (table != null) {
			table.addColumn("fund_account");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("fund_account", aFundAccount);
		}
	}

	public void setPassword(String aPassword) {
		if (table != null) {
			table.addColumn("password");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("password", aPassword);
		}
	}

	public void setUserData(String aUserData) {
		if (table != null) {
			table.addColumn("user_data");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("user_data", aUserData);
		}
	}

	public void setSessionNo(String aSessionNo) {
		if (table != null) {
			table.addColumn("session_no");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("session_no", aSessionNo);
		}
	}

	public void setFutuExchType(String aFutuExchType) {
		if (table != null) {
			table.addColumn("futu_exch_type");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("futu_exch_type", aFutuExchType);
		}
	}

	/**
	 * futures_account is its own column, written independently of fund_account above.
	 */
	public void setFuturesAccount(String aFuturesAccount) {
		if (table != null) {
			table.addColumn("futures_account");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("futures_account", aFuturesAccount);
		}
	}

	public void setContractCode(String aContractCode) {
		if (table != null) {
			table.addColumn("contract_code");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("contract_code", aContractCode);
		}
	}

	/**
	 * entrust_bs and futures_direction are separate columns; this setter does not derive one from
	 * the other.
	 */
	public void setEntrustBs(String aEntrustBs) {
		if (table != null) {
			table.addColumn("entrust_bs");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("entrust_bs", aEntrustBs);
		}
	}

	public void setFuturesDirection(String aFuturesDirection) {
		if (table != null) {
			table.addColumn("futures_direction");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("futures_direction", aFuturesDirection);
		}
	}

	public void setHedgeType(String aHedgeType) {
		if (table != null) {
			table.addColumn("hedge_type");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("hedge_type", aHedgeType);
		}
	}

	/**
	 * Amount and price are passed and stored as strings; nothing here parses, rounds or checks
	 * them.
	 */
	public void setEntrustAmount(String aEntrustAmount) {
		if (table != null) {
			table.addColumn("entrust_amount");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("entrust_amount", aEntrustAmount);
		}
	}

	public void setFutuEntrustPrice(String aFutuEntrustPrice) {
		if (table != null) {
			table.addColumn("futu_entrust_price");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("futu_entrust_price", aFutuEntrustPrice);
		}
	}

	public void setSpringPrice(String aSpringPrice) {
		if (table != null) {
			table.addColumn("spring_price");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("spring_price", aSpringPrice);
		}
	}

	public void setEntrustProp(String aEntrustProp) {
		if (table != null) {
			table.addColumn("entrust_prop");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("entrust_prop", aEntrustProp);
		}
	}

	/**
	 * Condition fields such as this one are optional in the packet: their columns are added only
	 * when the setter runs, so unset conditions are absent rather than blank.
	 */
	public void setTimeCondition(String aTimeCondition) {
		if (table != null) {
			table.addColumn("time_condition");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("time_condition", aTimeCondition);
		}
	}

	public void setValidDate(String aValidDate) {
		if (table != null) {
			table.addColumn("valid_date");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("valid_date", aValidDate);
		}
	}

	public void setVolumeCondition(String aVolumeCondition) {
		if (table != null) {
			table.addColumn("volume_condition");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("volume_condition", aVolumeCondition);
		}
	}

	public void setWeaveType(String aWeaveType) {
		if (table != null) {
			table.addColumn("weave_type");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("weave_type", aWeaveType);
		}
	}

	public void setSecondCode(String aSecondCode) {
		if (table != null) {
			table.addColumn("second_code");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("second_code", aSecondCode);
		}
	}

	public void setArbitCode(String aArbitCode) {
		if (table != null) {
			table.addColumn("arbit_code");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("arbit_code", aArbitCode);
		}
	}

	public void setEntrustOccasion(String aEntrustOccasion) {
		if (table != null) {
			table.addColumn("entrust_occasion");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("entrust_occasion", aEntrustOccasion);
		}
	}

	/**
	 * Reference text is stored as passed; no length limit is applied here.
	 */
	public void setEntrustReference(String aEntrustReference) {
		if (table != null) {
			table.addColumn("entrust_reference");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("entrust_reference", aEntrustReference);
		}
	}

	public void setFexMinVolume(String aFexMinVolume) {
		if (table != null) {
			table.addColumn("fex_min_volume");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("fex_min_volume", aFexMinVolume);
		}
	}

	@Override
	public void putExtra(String key, Object object) {
		// Only delegates to the superclass, so behaviour is identical to the inherited putExtra.
		super.putExtra(key, object);
	}


	/**
	 * 交易错误码
	 */
	public String getTradeErrorNo() {
		// Reads the reply's error_no column; returns "" when there is no table.
		String 			error_no = "";
		if (table != null) {
			error_no = table.getString("error_no");
		}
		return error_no;
	}

	/**
	 * 错误信息
	 */
	@Override
	public String getErrorInfo() {
		// This override takes the text from the table's error_info column instead of the
		// superclass, and returns "" without consulting the superclass when the table is null.
		String 			error_info = "";
		if (table != null) {
			error_info = table.getString("error_info");
		}
		return error_info;
	}

	public String getEntrustNo() {
		// Reply order number read as a string, empty when there is no table.
		String 			entrust_no = "";
		if (table != null) {
			entrust_no = table.getString("entrust_no");
		}
		return entrust_no;
	}

}
