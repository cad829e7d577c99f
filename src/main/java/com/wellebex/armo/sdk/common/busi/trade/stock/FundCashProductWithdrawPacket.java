/*
 * Fills a one-row request dataset for function id 7474 carrying session, user, device and account
 * fields plus fund_company, fund_code, allotdate, allotno and entrust_no, and reads back client_id
 * and serial_no. Each setter skips a null dataset, adds its column, appends a row only if none
 * exists, then writes the string. Because of this, setters can be called in any order and still
 * share one row. Getters return "" when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FundCashProductWithdrawPacket extends TradePacket
{
	public static final int FUNCTION_ID = 7474;

	public FundCashProductWithdrawPacket(byte[] buffer){
		// setFunctionId follows super(buffer), so the packet carries 7474 after construction from
		// a buffer.
		super(buffer);
		setFunctionId(FUNCTION_ID); // 7474
	}

	public FundCashProductWithdrawPacket(){
		// Only the function id goes to the superclass; the setters rely on the dataset it provides
		// and skip their work if that dataset is null.
		super(FUNCTION_ID); // 7474
	}

	@Override
	public void setSessionNo(String sessionno){
		// This null guard makes the setter a silent no-op on a packet without a dataset; every
		// other setter and getter here repeats it.
		if(dataset != null){
			dataset.addColumn("SessionNo");
			// Appending only when the dataset is empty keeps all fields in a single row. The first
			// setter called creates the row, and each later setter writes into it.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("SessionNo", sessionno);
		}
	}

	@Override
	public void setUserCode(String usercode){
		if(dataset != null){
			dataset.addColumn("UserCode");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserCode", usercode);
		}
	}

	@Override
	public void setUserParam1(String userparam1){
		if(dataset != null){
			dataset.addColumn("UserParam1");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam1", userparam1);
		}
	}

	@Override
	public void setUserParam2(String userparam2){
		if(dataset != null){
			dataset.addColumn("UserParam2");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam2", userparam2);
		}
	}

	@Override
	public void setUserParam3(String userparam3){
		if(dataset != null){
			dataset.addColumn("UserParam3");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam3", userparam3);
		}
	}

	@Override
	public void setBranchNo(String branch_no){
		if(dataset != null){
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("branch_no", branch_no);
		}
	}

	@Override
	public void setClientVer(String client_ver){
		if(dataset != null){
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_ver", client_ver);
		}
	}

	@Override
	public void setCpuid(String cpuid){
		// The device fields (cpuid, disk_serial_id, machine_code, mac_addr, internal_ip,
		// mobile_uuid) are written exactly as given, since nothing here collects them from the
		// machine, so the caller must supply each one.
		if(dataset != null){
			dataset.addColumn("cpuid");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("cpuid", cpuid);
		}
	}

	@Override
	public void setDiskSerialId(String disk_serial_id){
		if(dataset != null){
			dataset.addColumn("disk_serial_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("disk_serial_id", disk_serial_id);
		}
	}

	@Override
	public void setEntrustSafety(String entrust_safety){
		if(dataset != null){
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_safety", entrust_safety);
		}
	}

	@Override
	public void setFundAccount(String fund_account){
		if(dataset != null){
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account", fund_account);
		}
	}

	public void setImeiCode76(String imei_code){
		if(dataset != null){
			// This method writes the imei_code column despite its own name, so trace the field by
			// the column string.
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("imei_code", imei_code);
		}
	}

	@Override
	public void setInternalIp(String internal_ip){
		if(dataset != null){
			dataset.addColumn("internal_ip");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("internal_ip", internal_ip);
		}
	}

	@Override
	public void setMacAddr(String mac_addr){
		if(dataset != null){
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mac_addr", mac_addr);
		}
	}

	@Override
	public void setMachineCode(String machine_code){
		if(dataset != null){
			dataset.addColumn("machine_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("machine_code", machine_code);
		}
	}

	@Override
	public void setMobileUuid(String mobile_uuid){
		if(dataset != null){
			dataset.addColumn("mobile_uuid");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mobile_uuid", mobile_uuid);
		}
	}

	@Override
	public void setOpEntrustWay(String op_entrust_way){
		if(dataset != null){
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_entrust_way", op_entrust_way);
		}
	}

	@Override
	public void setOpStation(String op_station){
		if(dataset != null){
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_station", op_station);
		}
	}

	@Override
	public void setPassword(String password){
		if(dataset != null){
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// The password is stored as a plain string column with no transformation in this
			// method.
			dataset.updateString("password", password);
		}
	}

	@Override
	public void setSafetyInfo(String safety_info){
		if(dataset != null){
			dataset.addColumn("safety_info");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// safety_info is written through the same single-row steps as the other fields,
			// independent of entrust_safety, which has its own column.
			dataset.updateString("safety_info", safety_info);
		}
	}

	@Override
	public void setVersion(String version){
		if(dataset != null){
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("version", version);
		}
	}
	/**
	 * 获得 客户编号
	 */
	@Override
	public String getClientId(){
		// Reads the same client_id column that setClientId writes, so on an outgoing packet it
		// returns the value the caller set.
		if(dataset != null)
			return dataset.getString("client_id");
			return "";
	}

	/**
	 * 设置 客户编号
	 * @param client_id
	 */
	@Override
	public void setClientId(String client_id){
		if(dataset != null){
			dataset.addColumn("client_id");
			// Calling this twice adds no row: setClientId("A") appends the row, then
			// setClientId("B") finds getRowCount() == 1 and updateString targets client_id in that
			// row again.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_id", client_id);
		}
	}


	/**
	 * 设置 基金公司
	 * @param fund_company
	 */
	public void setFundCompany(String fund_company){
		if(dataset != null){
			dataset.addColumn("fund_company");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// fund_company and fund_code are written unchecked, so any validation of the pair must
			// happen before these calls.
			dataset.updateString("fund_company", fund_company);
		}
	}

	/**
	 * 设置 基金代码
	 * @param fund_code
	 */
	public void setFundCode(String fund_code){
		if(dataset != null){
			dataset.addColumn("fund_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_code", fund_code);
		}
	}

	public void setAllotdate(String allotdate){
		if(dataset != null){
			// allotdate is stored exactly as passed, with no date format check in this method.
			dataset.addColumn("allotdate");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("allotdate", allotdate);
		}
	}

	public void setAllotno(String allotno){
		if(dataset != null){
			dataset.addColumn("allotno");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("allotno", allotno);
		}
	}

	/**
	 * 设置 委托编号
	 * @param entrust_no
	 */
	public void setEntrustNo(String entrust_no){
		if(dataset != null){
			dataset.addColumn("entrust_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// entrust_no is written into the same row as the fund fields, so one packet carries
			// the details of exactly one withdrawal.
			dataset.updateString("entrust_no", entrust_no);
		}
	}

	public String getSerialNo(){
		// Returns serial_no as text, or "" when the dataset is null. No setter in this class
		// writes this column, so it holds a value only if the dataset already has one.
		if(dataset != null)
			return dataset.getString("serial_no");
			return "";
	}


}
