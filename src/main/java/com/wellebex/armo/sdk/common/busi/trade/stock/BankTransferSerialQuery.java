/*
 * Builds a query for bank-transfer history and reads each returned record's fields, storing
 * everything as named string columns in the inherited dataset. Request setters share one pattern:
 * they skip when dataset is null, add the column, create the first row only if none exists, and
 * write the value, so every request field lands on one row. Several fields (bank code, branch,
 * entrust number, fund account, position string) have both a setter and a getter on the same
 * column name, so a value set locally can be read back through the same key. All getters return an
 * empty string when no dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BankTransferSerialQuery extends TradePacket {
	/**
	 * This constant and the literal in both constructors must stay equal.
	 */
	public static final int FUNCTION_ID = 501;

	public BankTransferSerialQuery(byte[] buffer) {
		super(buffer);
		// The id is set after the superclass processes the buffer, so this call has the last word
		// on the function id.
		setFunctionId(501);
	}

	public BankTransferSerialQuery() {
		// The fresh packet starts with no request fields; each setter adds its own column as
		// needed.
		super(501);
	}

	@Override
	public void setSessionNo(String SessionNo) {
		// When dataset is null the whole setter does nothing; otherwise at most one row is ever
		// appended by setters, because appendRow runs only when getRowCount is 0.
		if (dataset != null) {
			dataset.addColumn("SessionNo");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("SessionNo", SessionNo);
		}
	}

	@Override
	public void setUserCode(String UserCode) {
		if (dataset != null) {
			dataset.addColumn("UserCode");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserCode", UserCode);
		}
	}

	@Override
	public void setUserParam1(String UserParam1) {
		if (dataset != null) {
			dataset.addColumn("UserParam1");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserParam1", UserParam1);
		}
	}

	@Override
	public void setUserParam2(String UserParam2) {
		if (dataset != null) {
			dataset.addColumn("UserParam2");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserParam2", UserParam2);
		}
	}

	@Override
	public void setUserParam3(String UserParam3) {
		if (dataset != null) {
			dataset.addColumn("UserParam3");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserParam3", UserParam3);
		}
	}

			
	/**
	 * 	查询动作 
	 */
	public void setActionIn(String actionIn) {
		if (dataset != null) {
			// The query action value is written as a plain string, and this code has no list of
			// allowed values.
			dataset.addColumn("action_in");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("action_in", actionIn);
		}
	}
	
	
	/**
	 * 	银行密码 
	 */
	public void setBankPassword(String bankPassword) {
		if (dataset != null) {
			dataset.addColumn("bank_password");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("bank_password", bankPassword);
		}
	}

	/**
	 * 	终端类型 
	 */
	@Override
	public void setClientId(String clientId) {
		if (dataset != null) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_id", clientId);
		}
	}
	
	/**
	 * 	终端版本号 
	 */
	@Override
	public void setClientVer(String clientVer) {
		if (dataset != null) {
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_ver", clientVer);
		}
	}
	
	
	/**
	 * 结束日期
	 */
	public void setEndDate(String endDate) {
		if (dataset != null) {
			// Dates are passed through as strings, and nothing here checks their format or that
			// end_date is not before start_date.
			dataset.addColumn("end_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("end_date", endDate);
		}
	}
	
	
	/**
	 * 应答方式
	 */
	@Override
	public void setEntrustSafety(String entrustSafety) {
		if (dataset != null) {
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_safety", entrustSafety);
		}
	}
	
	
	
	/**
	 * IMEI码	
	 */
	public void setImeiCode(String imeiCode) {
		if (dataset != null) {
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("imei_code", imeiCode);
		}
	}

	/**
	 * 内部IP
	 */
	@Override
	public void setInternalIp(String internalIp) {
		if (dataset != null) {
			dataset.addColumn("internal_ip");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("internal_ip", internalIp);
		}
	}

	/**
	 * mac地址 
	 */
	@Override
	public void setMacAddr(String macAddr) {
		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mac_addr", macAddr);
		}
	}

	/**
	 * mobileUuid
	 */
	@Override
	public void setMobileUuid(String mobileUuid) {
		if (dataset != null) {
			dataset.addColumn("mobile_uuid");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mobile_uuid", mobileUuid);
		}
	}

	/**
	 * 委托方式 
	 */
	@Override
	public void setOpEntrustWay(String opEntrustWay) {
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_entrust_way", opEntrustWay);
		}
	}

	/**
	 * 操作站点
	 */
	@Override
	public void setOpStation(String opStation) {
		if (dataset != null) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_station", opStation);
		}
	}
	

	/**
	 * 交易密码
	 */
	@Override
	public void setPassword(String password) {
		if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("password", password);
		}
	}
	
	
	/**
	 * 查询方向
	 */
	public void setQueryDirection(String queryDirection) {
		// query_direction is stored unchecked, and it is independent of the other paging-related
		// fields such as request_num and position_str.
		if (dataset != null) {
			dataset.addColumn("query_direction");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("query_direction", queryDirection);
		}
	}
	
	
	/**
	 * 请求记录数 
	 */
	public void setRequestNum(String requestNum) {
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The record count is a string, not an int, so a non-numeric value is accepted here
			// and only judged by whatever consumes the packet.
			dataset.updateString("request_num", requestNum);
		}
	}
	
	
	/**
	 * 开始日期
	 */
	public void setStartDate(String startDate) {
		if (dataset != null) {
			dataset.addColumn("start_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("start_date", startDate);
		}
	}
	

	/**
	 *   版本号
	 * @param version
	 */
	@Override
	public void setVersion(String version) {
		if (dataset != null) {
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("version", version);
		}
	}
	
	
	/**
	 *  银行代码  
	 */
	public String getBankNo() {
		if (dataset != null) {
			// The getter reads the same bank_no column that setBankNo writes, so on an outgoing
			// packet it returns the value set earlier.
			return dataset.getString("bank_no");
		} else {
			return "";
		}
	}
	/**
	 *  银行代码  
	 */
	public void setBankNo(String bankNo) {
		if (dataset != null) {
			dataset.addColumn("bank_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("bank_no", bankNo);
		}
	}
	
	
	/**
	 *  营业部代码  
	 */
	public String getBranchNo() {
		if (dataset != null) {
			return dataset.getString("branch_no");
		} else {
			return "";
		}
	}
	/**
	 *  营业部代码  
	 */
	@Override
	public void setBranchNo(String branchNo) {
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("branch_no", branchNo);
		}
	}
	
	
	/**
	 *   交易委托号 
	 */
	public String getEntrustNo() {
		if (dataset != null) {
			// entrust_no has both a setter and a getter on the same key, so the request value and
			// any reply value share one column.
			return dataset.getString("entrust_no");
		} else {
			return "";
		}
	}
	
	/**
	 *   交易委托号 
	 */
	public void setEntrustNo(String entrustNo) {
		if (dataset != null) {
			dataset.addColumn("entrust_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_no", entrustNo);
		}
	}
	
	
	/**
	 *   资金账号  
	 */
	@Override
	public String getFundAccount() {
		if (dataset != null) {
			// Overrides the superclass getter so the value is read from the fund_account column of
			// this packet's dataset.
			return dataset.getString("fund_account");
		} else {
			return "";
		}
	}
	/**
	 *   资金账号   
	 */
	@Override
	public void setFundAccount(String fundAccount) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account", fundAccount);
		}
	}
	
	
	/**
	 *  定位串  
	 */
	public String getPositionStr() {
		if (dataset != null) {
			// position_str is read and written under the same key, so a value taken from one
			// result can be handed straight to setPositionStr on a new query.
			return dataset.getString("position_str");
		} else {
			return "";
		}
	}
	/**
	 *   定位串  
	 */
	public void setPositionStr(String positionStr) {
		if (dataset != null) {
			// The position string is stored verbatim with no parsing.
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("position_str", positionStr);
		}
	}
	
	
	
	/**
	 * 	银行返回信息
	 */
	public String getBankErrorInfo() {
		if (dataset != null) {
			// Like every getter here, this returns an empty string, not null, when dataset is
			// missing, so callers can use the value without a null check.
			return dataset.getString("bank_error_info");
		} else {
			return "";
		}
	}
	
	/**
	 * 	银行名称  
	 */
	public String getBankName() {
		if (dataset != null) {
			return dataset.getString("bank_name");
		} else {
			return "";
		}
	}
	
	
	/**
	 * 	业务类别  
	 */
	public String getBusinessType() {
		if (dataset != null) {
			return dataset.getString("business_type");
		} else {
			return "";
		}
	}
	
	
	/**
	 * 	撤销说明  
	 */
	public String getCancelInfo() {
		if (dataset != null) {
			return dataset.getString("cancel_info");
		} else {
			return "";
		}
	}
	
	
	/**
	 * 操作名称   
	 */
	public String getEntrustName() {
		if (dataset != null) {
			return dataset.getString("entrust_name");
		} else {
			return "";
		}
	}
	
	
	

	/**
	 * 状态说明
	 */
	public String getEntrustStatus() {
		if (dataset != null) {
			return dataset.getString("entrust_status");
		} else {
			return "";
		}
	}
	
	
	/**
	 * 委托时间 
	 */
	public String getEntrustTime() {
		if (dataset != null) {
			return dataset.getString("entrust_time");
		} else {
			return "";
		}
	}
	
	
	
	/**
	 * 返回代码
	 */
	public String getReturnCode() {
		if (dataset != null) {
			// The return code is read from error_no; this class has no getErrorInfo override of
			// its own.
			return dataset.getString("error_no");
		} else {
			return "";
		}
	}
	
	/**
	 * 币种名称
	 */
	public String getMoneyName() {
		if (dataset != null) {
			return dataset.getString("money_name");
		} else {
			return "";
		}
	}
	
	
		
	/**
	 * 币种 
	 */
	public String getMoneyType() {
		if (dataset != null) {
			return dataset.getString("money_type");
		} else {
			return "";
		}
	}
	
	
			
	
	/**
	 * 发生金额
	 */
	public String getOccurBalance() {
		if (dataset != null) {
			// The amount comes back as text and is not converted, so callers must parse it
			// themselves.
			return dataset.getString("occur_balance");
		} else {
			return "";
		}
	}
	
			
	
	/**
	 * 内外标识
	 */
	public String getSourceFlag() {
		if (dataset != null) {
			return dataset.getString("source_flag");
		} else {
			return "";
		}
	}
	
	
		
	
	/**
	 * 交易名称
	 */
	public String getTransName() {
		if (dataset != null) {
			// This is the last reply field; all reply getters follow the same null-dataset
			// fallback.
			return dataset.getString("trans_name");
		} else {
			return "";
		}
	}

}
