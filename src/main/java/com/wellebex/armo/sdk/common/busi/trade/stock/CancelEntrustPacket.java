/*
 * Builds a request to cancel an earlier entrust and reads the reply's entrust number, error text
 * and return code. All values live as named string columns in the inherited dataset. Every setter
 * skips when dataset is null; otherwise it adds its column, appends a row only if none exists, and
 * writes, so all fields share one request row whatever order they are set in. The entrust number
 * has both a setter and a getter on one column, so the same key carries the request value and any
 * reply value. Getters return an empty string instead of null when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class CancelEntrustPacket extends TradePacket {	
	/**
	 * This constant and the literal passed in both constructors must match.
	 */
	public static final int FUNCTION_ID = 304;	
	
	public CancelEntrustPacket(byte[] buffer) {
		super(buffer);
		// The id is applied after the superclass has processed the buffer, so this value is the
		// one left on the packet.
		setFunctionId(304);
	}
		
	public CancelEntrustPacket() {
		// Begins an empty request whose columns are added one by one by the setters.
		super(304);
	}
	
	@Override
	public void setSessionNo(String SessionNo) {
		// If dataset is null nothing happens and no error is raised. For example, the first setter
		// on an empty dataset sees 0 rows and appends one, and every later setter sees 1 row and
		// writes into it without adding more.
		if (dataset != null) {
			// These overridden session and user setters use camel-case column keys; keys are
			// matched exactly as written.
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
	 * 批量标志 
	 * @param batchFlag
	 */
	public void setBatchFlag(String batchFlag) {
		if (dataset != null) {
			// batch_flag is stored as given; this class attaches no meaning to its values.
			dataset.addColumn("batch_flag");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("batch_flag", batchFlag);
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
	 * 终端版本号 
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
	 * 交易市场 
	 * @param exchangeType
	 */
	@Override
	public void setExchangeType(String exchangeType) {
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The market code is written verbatim with no lookup or check.
			dataset.updateString("exchange_type", exchangeType);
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
	 * 密码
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
	 * 股东帐号 
	 * @param stockAccount
	 */
	public void setStockAccount(String stockAccount) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The shareholder account is a plain string column with no check that it belongs to
			// the fund account.
			dataset.updateString("stock_account", stockAccount);
		}
	}
	

	/**
	 * 版本号 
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
	 * 交易委托号 
	 */
	public String getEntrustNo() {
		if (dataset != null) {
			// Reads the same entrust_no column that setEntrustNo writes, so before a reply it
			// returns the value set on the request.
			return dataset.getString("entrust_no");
		} else {
			return "";
		}
	}	

	/**
	 * 交易委托号 
	 */
	public void setEntrustNo(String entrustNo) {
		if (dataset != null) {
			dataset.addColumn("entrust_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The entrust number identifies what is being cancelled; the value is passed through
			// unchecked.
			dataset.updateString("entrust_no", entrustNo);
		}
	}	
	
	/**
	 * 错误信息
	 */
	@Override
	public String getErrorInfo() {
		if (dataset != null) {
			// The empty-string fallback means callers cannot tell a missing dataset from an empty
			// error_info value.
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
			// The return code is read from the error_no column, not from a column named after this
			// getter.
			return dataset.getString("error_no");
		} else {
			return "";
		}
	}
	
	

}
