/*
 * Packet with function id 28017 that carries login inputs and reads back session results, all as
 * string columns of the dataset inherited from OtherTradeMarketPacket. Setters take
 * account_content, passwords, certificate fields and device details such as mac_addr and cpuid.
 * Getters return fields such as session_no, client_id, fund_account, next_token and
 * error_no/error_info. Each setter adds its column, creates the first row only when the dataset is
 * empty, and writes the value there. When dataset is null, setters do nothing and getters return
 * an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

public class OtherLoginPacket extends OtherTradeMarketPacket{

	/**
	 * Both constructors install this id; the byte[] constructor sets it after the parent has taken
	 * the buffer.
	 */
	public static final int FUNCTION_ID = 28017;

	public OtherLoginPacket(byte[] buffer){
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}
	public OtherLoginPacket(){
		super(FUNCTION_ID);
	}

	/**
	 * On an empty dataset, the first setter called appends the only row. Every later setter finds
	 * a row count of 1 and writes into that row, so the whole request stays in one row. For
	 * example, setAccountContent then setPassword goes from 0 rows to 1 row holding
	 * account_content, and password is then added beside it.
	 */
	public void setAccountContent(String accountContent){
		if(null!=dataset){
			dataset.addColumn("account_content");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("account_content", accountContent);
		}
	}

	/**
	 * branch_no is written here and read by getBranchNo, so both use one column: after setBranchNo
	 * the getter returns that value unless the dataset is replaced.
	 */
	public void setBranchNo(String branchNo){
		if(null!=dataset){
			dataset.addColumn("branch_no");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("branch_no", branchNo);
		}
	}

	public void setCertCn(String certCn){
		if(null!=dataset){
			dataset.addColumn("cert_cn");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("cert_cn", certCn);
		}
	}

	/**
	 * This writes the column certficate_no exactly as spelled here. The dataset stores the column
	 * string, not the method name, so any reader must use that exact string.
	 */
	public void setCertificateNo(String certificateNo){
		if(null!=dataset){
			dataset.addColumn("certficate_no");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("certficate_no", certificateNo);
		}
	}

	public void setCertInfo(String certInfo){
		if(null!=dataset){
			dataset.addColumn("cert_info");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("cert_info", certInfo);
		}
	}

	public void setCertIsscn(String certIsscn){
		if(null!=dataset){
			dataset.addColumn("cert_isscn");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("cert_isscn", certIsscn);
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

	public void setCommPwd(String commPwd){
		if(null!=dataset){
			dataset.addColumn("comm_pwd");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("comm_pwd", commPwd);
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

	public void setDynPwd(String dynPwd){
		if(null!=dataset){
			dataset.addColumn("dyn_pwd");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("dyn_pwd", dynPwd);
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

	public void setInputContent(String inputContent){
		if(null!=dataset){
			dataset.addColumn("input_content");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("input_content", inputContent);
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

	public void setVersion(String version){
		if(null!=dataset){
			dataset.addColumn("version");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("version", version);
		}
	}

	public String getAlertInfo(){
		if(null!=dataset){
			return dataset.getString("alert_info");
		}
		return "";
	}

	public String getBranchNo(){
		if(null!=dataset){
			return dataset.getString("branch_no");
		}
		return "";
	}

	public String getCheckedInfo(){
		if(null!=dataset){
			return dataset.getString("checked_info");
		}
		return "";
	}

	public String getClientId(){
		if(null!=dataset){
			return dataset.getString("client_id");
		}
		return "";
	}

	public String getClientName(){
		if(null!=dataset){
			return dataset.getString("client_name");
		}
		return "";
	}

	/**
	 * Overrides the parent's getErrorInfo to read error_info from this packet's dataset, returning
	 * an empty string when there is no dataset.
	 */
	@Override
	public String getErrorInfo(){
		if(null!=dataset){
			return dataset.getString("error_info");
		}
		return "";
	}

	/**
	 * error_no comes back as text, not a number, so callers compare or parse it themselves.
	 */
	public String getErrorNo(){
		if(null!=dataset){
			return dataset.getString("error_no");
		}
		return "";
	}

	public String getFundAccount(){
		if(null!=dataset){
			return dataset.getString("fund_account");
		}
		return "";
	}

	public String getInitDate(){
		if(null!=dataset){
			return dataset.getString("init_date");
		}
		return "";
	}

	public String getLastDate(){
		if(null!=dataset){
			return dataset.getString("last_date");
		}
		return "";
	}

	public String getLastEntrustWay(){
		if(null!=dataset){
			return dataset.getString("last_entrust_way");
		}
		return "";
	}

	public String getLastEntrustWayName(){
		if(null!=dataset){
			return dataset.getString("last_entrust_way_name");
		}
		return "";
	}

	public String getLastOpIp(){
		if(null!=dataset){
			return dataset.getString("last_op_ip");
		}
		return "";
	}

	public String getLoginDate(){
		if(null!=dataset){
			return dataset.getString("login_date");
		}
		return "";
	}

	public String getLoginTime(){
		if(null!=dataset){
			return dataset.getString("login_time");
		}
		return "";
	}

	/**
	 * This class has no setter for next_token, so this getter holds a value only if the dataset
	 * was filled some way other than these setters.
	 */
	public String getNextToken(){
		if(null!=dataset){
			return dataset.getString("next_token");
		}
		return "";
	}

	public String getSafetyDevbound(){
		if(null!=dataset){
			return dataset.getString("safety_devbound");
		}
		return "";
	}

	public String getSessionNo(){
		if(null!=dataset){
			return dataset.getString("session_no");
		}
		return "";
	}

	public String getTabconfirmFlag(){
		if(null!=dataset){
			return dataset.getString("tabconfirm_flag");
		}
		return "";
	}

	public String getUserData(){
		if(null!=dataset){
			return dataset.getString("user_data");
		}
		return "";
	}

}
