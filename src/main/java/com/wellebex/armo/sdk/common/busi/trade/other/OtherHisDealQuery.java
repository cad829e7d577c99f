/*
 * Wraps a packet with function id 1507. Its fields are kept as named string columns in the dataset
 * it inherits from OtherTradeMarketPacket. Setters fill request fields: a begin_date/end_date
 * range, account and client-device details, and a position_str/request_num pair. Getters read deal
 * columns such as contract_code, business_amount and business_time. Every accessor first checks
 * that dataset is non-null, so with no dataset the setters do nothing and the getters return an
 * empty string. The no-argument constructor passes the id to the parent, while the byte[]
 * constructor passes the buffer and then sets the id.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

public class OtherHisDealQuery extends OtherTradeMarketPacket{

	/**
	 * Both constructors use this value, so a packet built from bytes and a packet built empty
	 * carry the same id.
	 */
	public static final int FUNCTION_ID = 1507;

	/**
	 * setFunctionId runs only after super(buffer) returns, so 1507 replaces any id the parent may
	 * set while taking the buffer.
	 */
	public OtherHisDealQuery(byte[] buffer){
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}
	public OtherHisDealQuery(){
		super(FUNCTION_ID);
	}

	/**
	 * Every setter follows the same steps: add the column, create a first row only if the dataset
	 * has none, then write the value into that row. On a dataset that starts empty, setBeginDate
	 * then setEndDate runs as follows: row count 0, one row appended, begin_date written; row
	 * count now 1, nothing appended, end_date written. Both values end up in the same single row.
	 */
	public void setBeginDate(String beginDate){
		// With a null dataset the call does nothing, and the value is dropped without any
		// exception.
		if(null!=dataset){
			dataset.addColumn("begin_date");
			// Without this step updateString would have no row to write into on a fresh dataset.
			// Checking for zero, rather than always appending, stops later setters from adding
			// extra rows.
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("begin_date", beginDate);
		}
	}

	public void setBranchNo(String branchNo){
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

	public void setEndDate(String endDate){
		if(null!=dataset){
			dataset.addColumn("end_date");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("end_date", endDate);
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

	/**
	 * This writes the same position_str column that getPositionStr reads, so on one instance the
	 * getter returns this value until the dataset is changed.
	 */
	public void setPositionStr(String positionStr){
		if(null!=dataset){
			dataset.addColumn("position_str");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("position_str", positionStr);
		}
	}

	public void setRequestNum(String requestNum){
		if(null!=dataset){
			dataset.addColumn("request_num");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("request_num", requestNum);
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

	public String getAmountPerHand(){
		if(null!=dataset){
			return dataset.getString("amount_per_hand");
		}
		// Because of this empty-string fallback, a caller cannot tell a missing dataset from a
		// column stored as an empty string.
		return "";
	}

	/**
	 * Every getter returns the stored String without parsing, so numeric fields such as
	 * business_amount come back as text for the caller to convert.
	 */
	public String getBusinessAmount(){
		if(null!=dataset){
			return dataset.getString("business_amount");
		}
		return "";
	}

	public String getBusinessFlag(){
		if(null!=dataset){
			return dataset.getString("business_flag");
		}
		return "";
	}

	public String getBusinessName(){
		if(null!=dataset){
			return dataset.getString("business_name");
		}
		return "";
	}

	public String getBusinessTime(){
		if(null!=dataset){
			return dataset.getString("business_time");
		}
		return "";
	}

	public String getContractCode(){
		if(null!=dataset){
			return dataset.getString("contract_code");
		}
		return "";
	}

	public String getContractName(){
		if(null!=dataset){
			return dataset.getString("contract_name");
		}
		return "";
	}

	public String getDropProfit(){
		if(null!=dataset){
			return dataset.getString("drop_profit");
		}
		return "";
	}

	public String getDropProfitFloat(){
		if(null!=dataset){
			return dataset.getString("drop_profit_float");
		}
		return "";
	}

	public String getEntrustBs(){
		if(null!=dataset){
			return dataset.getString("entrust_bs");
		}
		return "";
	}

	public String getEntrustBsName(){
		if(null!=dataset){
			return dataset.getString("entrust_bs_name");
		}
		return "";
	}

	public String getExchangeName(){
		if(null!=dataset){
			return dataset.getString("exchange_name");
		}
		return "";
	}

	public String getFrozenFare(){
		if(null!=dataset){
			return dataset.getString("frozen_fare");
		}
		return "";
	}

	public String getFutuBusinessNo(){
		if(null!=dataset){
			return dataset.getString("futu_business_no");
		}
		return "";
	}

	public String getFutuExchType(){
		if(null!=dataset){
			return dataset.getString("futu_exch_type");
		}
		return "";
	}

	public String getFuturesAccount(){
		if(null!=dataset){
			return dataset.getString("futures_account");
		}
		return "";
	}

	public String getFuturesDirection(){
		if(null!=dataset){
			return dataset.getString("futures_direction");
		}
		return "";
	}

	public String getFuturesDirectionName(){
		if(null!=dataset){
			return dataset.getString("futures_direction_name");
		}
		return "";
	}

	public String getInitDate(){
		if(null!=dataset){
			return dataset.getString("init_date");
		}
		return "";
	}

	public String getMoneyType(){
		if(null!=dataset){
			return dataset.getString("money_type");
		}
		return "";
	}

	public String getOpenDropPrice(){
		if(null!=dataset){
			return dataset.getString("open_drop_price");
		}
		return "";
	}

	public String getPositionStr(){
		if(null!=dataset){
			return dataset.getString("position_str");
		}
		return "";
	}

	public String getSerialNo(){
		if(null!=dataset){
			return dataset.getString("serial_no");
		}
		return "";
	}

}
