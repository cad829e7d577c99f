/*
 * Prepares a single-row request dataset for the packet with function id 711 and reads back three
 * result columns. Every setter follows one sequence: skip when the dataset is null, add the named
 * column, append a row only if none exists, then store the string. Whichever setter runs first
 * therefore creates the row, and the rest fill it. The session and user fields use capitalised
 * column names such as SessionNo and UserParam1, while the others use lower-case names with
 * underscores, and each name is passed exactly as written. The getters for error_info, error_no
 * and serial_no return an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SecuCreditFreezePacket extends TradePacket {

	/**
	 * The no-argument constructor hands this id to the parent, and the buffer constructor sets it
	 * again after the parent has run.
	 */
	public static final int FUNCTION_ID = 711;

	/**
	 * The parent handles the buffer before the function id is assigned, so FUNCTION_ID is the last
	 * id set during construction.
	 */
	public SecuCreditFreezePacket(byte[] buffer) {

		super(buffer);
		this.setFunctionId(FUNCTION_ID );
	}

	/**
	 * The parent builds the packet from FUNCTION_ID with no byte buffer.
	 */
	public SecuCreditFreezePacket() {

		super(FUNCTION_ID);
	}

	@Override
	public void setSessionNo(String inSessionNo){
		// A null dataset makes the call a no-op: the column is not added and the value is lost.
		if(dataset!=null){
				// The column is named SessionNo in this capitalised form, unlike the underscore
				// names further down, so anything reading it must use the same spelling.
				dataset.addColumn("SessionNo");
			// A row is appended only while the dataset is empty, so all setters write into the
			// single row the first call created.
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("SessionNo",inSessionNo);
		}
	}

	@Override
	public void setUserCode(String inUserCode){
		if(dataset!=null){
				dataset.addColumn("UserCode");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("UserCode",inUserCode);
		}
	}

	@Override
	public void setUserParam1(String inUserParam1){
		if(dataset!=null){
				dataset.addColumn("UserParam1");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("UserParam1",inUserParam1);
		}
	}

	@Override
	public void setUserParam2(String inUserParam2){
		if(dataset!=null){
				dataset.addColumn("UserParam2");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("UserParam2",inUserParam2);
		}
	}

	@Override
	public void setUserParam3(String inUserParam3){
		if(dataset!=null){
				dataset.addColumn("UserParam3");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("UserParam3",inUserParam3);
		}
	}

	@Override
	public void setBranchNo(String inBranchNo){
		if(dataset!=null){
				dataset.addColumn("branch_no");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("branch_no",inBranchNo);
		}
	}

	@Override
	public void setClientId(String inClientId){
		if(dataset!=null){
				dataset.addColumn("client_id");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("client_id",inClientId);
		}
	}

	@Override
	public void setClientVer(String inClientVer){
		if(dataset!=null){
				dataset.addColumn("client_ver");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("client_ver",inClientVer);
		}
	}

	@Override
	public void setCpuid(String inCpuid){
		if(dataset!=null){
				dataset.addColumn("cpuid");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("cpuid",inCpuid);
		}
	}

	@Override
	public void setDiskSerialId(String inDiskSerialId){
		if(dataset!=null){
				dataset.addColumn("disk_serial_id");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("disk_serial_id",inDiskSerialId);
		}
	}

	@Override
	public void setEntrustSafety(String inEntrustSafety){
		if(dataset!=null){
				dataset.addColumn("entrust_safety");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("entrust_safety",inEntrustSafety);
		}
	}

	@Override
	public void setExchangeType(String inExchangeType){
		if(dataset!=null){
				dataset.addColumn("exchange_type");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("exchange_type",inExchangeType);
		}
	}

	@Override
	public void setFundAccount(String inFundAccount){
		if(dataset!=null){
				dataset.addColumn("fund_account");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("fund_account",inFundAccount);
		}
	}

	/**
	 * imei_code follows the same add-column, ensure-row, store sequence as the overridden device
	 * fields around it.
	 */
	public void setImeiCode(String inImeiCode){
		if(dataset!=null){
				dataset.addColumn("imei_code");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("imei_code",inImeiCode);
		}
	}

	@Override
	public void setInternalIp(String inInternalIp){
		if(dataset!=null){
				dataset.addColumn("internal_ip");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("internal_ip",inInternalIp);
		}
	}

	@Override
	public void setMacAddr(String inMacAddr){
		if(dataset!=null){
				dataset.addColumn("mac_addr");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("mac_addr",inMacAddr);
		}
	}

	@Override
	public void setMobileUuid(String inMobileUuid){
		if(dataset!=null){
				dataset.addColumn("mobile_uuid");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("mobile_uuid",inMobileUuid);
		}
	}

	/**
	 * The amount is stored as a string; nothing here parses it or checks that it is positive.
	 */
	public void setOccurAmount(String inOccurAmount){
		if(dataset!=null){
				dataset.addColumn("occur_amount");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("occur_amount",inOccurAmount);
		}
	}

	@Override
	public void setOpEntrustWay(String inOpEntrustWay){
		if(dataset!=null){
				dataset.addColumn("op_entrust_way");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("op_entrust_way",inOpEntrustWay);
		}
	}

	@Override
	public void setOpStation(String inOpStation){
		if(dataset!=null){
				dataset.addColumn("op_station");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("op_station",inOpStation);
		}
	}

	@Override
	public void setPassword(String inPassword){
		if(dataset!=null){
				dataset.addColumn("password");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			// The password is stored as a plain column value, the same as every other field.
			dataset.updateString("password",inPassword);
		}
	}

	public void setRemark(String inRemark){
		if(dataset!=null){
				dataset.addColumn("remark");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("remark",inRemark);
		}
	}

	@Override
	public void setSafetyInfo(String inSafetyInfo){
		if(dataset!=null){
				dataset.addColumn("safety_info");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("safety_info",inSafetyInfo);
		}
	}

	public void setStockAccount(String inStockAccount){
		if(dataset!=null){
				dataset.addColumn("stock_account");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("stock_account",inStockAccount);
		}
	}

	public void setStockCode(String inStockCode){
		if(dataset!=null){
				dataset.addColumn("stock_code");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("stock_code",inStockCode);
		}
	}

	/**
	 * valid_date is stored exactly as given, with no format check.
	 */
	public void setValidDate(String inValidDate){
		if(dataset!=null){
				dataset.addColumn("valid_date");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("valid_date",inValidDate);
		}
	}

	@Override
	public void setVersion(String inVersion){
		if(dataset!=null){
				dataset.addColumn("version");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("version",inVersion);
		}
	}

	@Override
	public String getErrorInfo(){
		if(dataset!=null)
			return dataset.getString("error_info");

		return "";
	}

	/**
	 * error_no comes back as text, so callers that compare it must do so as a string or parse it
	 * themselves.
	 */
	public String getErrorNo(){
		if(dataset!=null)
			return dataset.getString("error_no");

		return "";
	}

	/**
	 * serial_no is read only in this class; no setter here writes it, so its value comes from
	 * whatever filled the dataset.
	 */
	public String getSerialNo(){
		if(dataset!=null)
			return dataset.getString("serial_no");

		return "";
	}

}
