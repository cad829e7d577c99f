/*
 * Fills a one-row request dataset for the packet with function id 718 and reads back its result
 * columns. Each setter returns at once on a null dataset. Otherwise it adds its column, appends a
 * row when the dataset is empty and stores the string there, so the first call creates the row the
 * others share. serial_no is the only column with both a setter and a getter here, so getSerialNo
 * reads what setSerialNo stored in the same dataset. The getters for current_amount,
 * enable_amount, error_info and error_no read their columns by name and yield an empty string when
 * there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SecuCreditUnfreezePacket extends TradePacket {

	/**
	 * The no-argument constructor passes this function id to the parent, and the buffer
	 * constructor assigns it again once the parent returns.
	 */
	public static final int FUNCTION_ID = 718;

	/**
	 * The parent processes the bytes first, and FUNCTION_ID is assigned after, making it the last
	 * id set during construction.
	 */
	public SecuCreditUnfreezePacket(byte[] buffer) {

		super(buffer);
		this.setFunctionId(FUNCTION_ID );
	}

	/**
	 * The parent is built from FUNCTION_ID rather than from a byte buffer.
	 */
	public SecuCreditUnfreezePacket() {

		super(FUNCTION_ID);
	}

	@Override
	public void setSessionNo(String inSessionNo){
		// With no dataset nothing is recorded, and the call returns without error.
		if(dataset!=null){
				// SessionNo keeps its capitalised spelling, unlike the underscore column names
				// used by most setters below.
				dataset.addColumn("SessionNo");
			// The row is appended only when none exists, so this and every later setter share one
			// row.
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

	/**
	 * cancel_amount is kept as a string; no numeric or range check is made before storing it.
	 */
	public void setCancelAmount(String inCancelAmount){
		if(dataset!=null){
				dataset.addColumn("cancel_amount");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("cancel_amount",inCancelAmount);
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
	public void setFundAccount(String inFundAccount){
		if(dataset!=null){
				dataset.addColumn("fund_account");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("fund_account",inFundAccount);
		}
	}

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
	 * occur_date is stored exactly as given, with no format check.
	 */
	public void setOccurDate(String inOccurDate){
		if(dataset!=null){
				dataset.addColumn("occur_date");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("occur_date",inOccurDate);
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

	@Override
	public void setVersion(String inVersion){
		if(dataset!=null){
				dataset.addColumn("version");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("version",inVersion);
		}
	}

	/**
	 * This getter reads the same serial_no column that setSerialNo writes, so after a set it
	 * returns the stored value.
	 */
	public String getSerialNo(){
		if(dataset!=null)
			return dataset.getString("serial_no");

		return "";
	}
	/**
	 * This setter uses the same null-check, add-column, append-if-empty and store sequence as the
	 * others, under the serial_no column.
	 */
	public void setSerialNo(String inSerialNo){
	  	if(dataset!=null){
			    dataset.addColumn("serial_no");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("serial_no",inSerialNo);
		}

	}
	/**
	 * current_amount and enable_amount are read only; no setter here writes them, so their values
	 * come from whatever filled the dataset.
	 */
	public String getCurrentAmount(){
		if(dataset!=null)
			return dataset.getString("current_amount");

		return "";
	}

	public String getEnableAmount(){
		if(dataset!=null)
			return dataset.getString("enable_amount");

		return "";
	}

	@Override
	public String getErrorInfo(){
		if(dataset!=null)
			return dataset.getString("error_info");

		return "";
	}

	/**
	 * error_no is returned as text rather than as a number, and is an empty string when there is
	 * no dataset.
	 */
	public String getErrorNo(){
		if(dataset!=null)
			return dataset.getString("error_no");

		return "";
	}

}
