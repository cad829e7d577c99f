/*
 * Builds an outgoing bank-transfer request and reads its reply fields, keeping every value in the
 * inherited dataset as a named string column. Each setter does the same four steps: it returns
 * silently when dataset is null, registers its column, appends a row only if the dataset has none,
 * and then stores the value. Because of this, setters can be called in any order and fill one
 * shared request row. The getters read reply columns by name and return an empty string instead of
 * null when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BankTransferPacket extends TradePacket {
	/**
	 * The same literal is passed in both constructors, so changing the id means editing all three
	 * places together.
	 */
	public static final int FUNCTION_ID = 500;

	/**
	 * setFunctionId runs after the superclass has handled the buffer, so this id is the one left
	 * on the packet whatever the buffer held.
	 */
	public BankTransferPacket(byte[] buffer) {
		super(buffer);
		setFunctionId(500);
	}

	/**
	 * Starts an empty outgoing packet from the id alone, ready for the setters to fill.
	 */
	public BankTransferPacket() {
		super(500);
	}

	/**
	 * A null dataset makes this a silent no-op with nothing stored and no exception. For example,
	 * if setSessionNo and then setUserCode are called on an empty dataset, the first call sees 0
	 * rows and appends one, and the second sees 1 row and appends none, so both values share the
	 * same row.
	 */
	@Override
	public void setSessionNo(String SessionNo) {
		if (dataset != null) {
			// Column names are matched exactly as written, and these five overrides use camel-case
			// keys while the fields below use snake_case.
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
	 * 银行代码 
	 * @param bankNo
	 */
	public void setBankNo(String bankNo) {
		if (dataset != null) {
			dataset.addColumn("bank_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The bank code is stored as given, with no format or length check.
			dataset.updateString("bank_no", bankNo);
		}
	}
	/**
	 * 银行密码
	 * @param bankPassword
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
	 * 营业部代码 
	 * @param branchNo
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
	 * 终端类型 
	 * @param clientId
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
	 * 版本号 
	 * @param clientVer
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
	 * 应答方式 
	 * @param entrustSafety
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
	 * 资金账号 
	 * @param fundAccount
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
	 * 资金密码
	 * @param fundPassword
	 */
	public void setFundPassword(String fundPassword) {
		// The fund password column is separate from the password column written by setPassword,
		// and each must be set on its own.
		if (dataset != null) {
			dataset.addColumn("fund_password");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_password", fundPassword);
		}
	}
	/**
	 * IMEI码 
	 * @param imeiCode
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
	 * @param InternalIp
	 */
	@Override
	public void setInternalIp(String InternalIp) {
		if (dataset != null) {
			dataset.addColumn("internal_ip");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("internal_ip", InternalIp);
		}
	}
	/**
	 * 网卡地址 
	 * @param macAddr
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
	 * 手机唯一标识
	 * @param mobileUuid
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
	 * 币种 
	 * @param moneyType
	 */
	public void setMoneyType(String moneyType) {
		if (dataset != null) {
			dataset.addColumn("money_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("money_type", moneyType);
		}
	}
	
	/**
	 * 转帐金额
	 * @param occurBalance
	 */
	public void setOccurBalance(String occurBalance) {
		// The amount is passed as text and never parsed here, so its number format is whatever the
		// caller supplies.
		if (dataset != null) {
			dataset.addColumn("occur_balance");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("occur_balance", occurBalance);
		}
	}
	
	/**
	 * 委托方式
	 * @param opEntrustWay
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
	 * 站点地址
	 * @param opStation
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
	 * @param password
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
	 *   转帐方向
	 * @param transferDirection
	 */
	public void setTransferDirection(String transferDirection) {
		if (dataset != null) {
			// The direction value is copied through unchecked, and there is no default if it is
			// never set.
			dataset.addColumn("transfer_direction");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("transfer_direction", transferDirection);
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
	 *   交易委托号 
	 */
	public String getEntrustNo() {
		if (dataset != null) {
			// An absent dataset yields an empty string rather than null, so callers can compare
			// the result without a null check.
			return dataset.getString("entrust_no");
		} else {
			return "";
		}
	}	

	
	/**
	 * 错误信息
	 */
	@Override
	public String getErrorInfo() {
		if (dataset != null) {
			// The same empty-string fallback applies, so an empty result cannot tell "no dataset"
			// apart from an empty error_info column.
			return dataset.getString("error_info");
		} else {
			return "";
		}
	}

	
	
	
	/**
	 * 返回代码
	 */
	public String getReturnCode() {
		if (dataset != null) {
			// The return code comes from the error_no column; no column under the getter's own
			// name is read.
			return dataset.getString("error_no");
		} else {
			return "";
		}
	}
}
