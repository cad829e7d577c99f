/*
 * Fills and reads the fields of function 502, a bank deposit and withdrawal balance query, on
 * TradePacket's inherited dataset. Setters carry the shared session, user, client and terminal
 * fields plus bank_no, bank_password, fund_password and money_type. Getters read back bank_name,
 * bankbalance, occur_balance, serial_no and the error fields. Each setter is a no-op on a null
 * dataset; otherwise it adds its column, appends a row only when none exists, and writes the
 * string. Each getter returns "" on a null dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 银行存取款余额查询
 */
public class BankBalanceQuery extends TradePacket{
	/**
	 * The write constructor passes this number to super, and the read constructor sets it again
	 * after handing the buffer up.
	 */
	public final static int FUNCTION_ID = 502;
	/**
	 * read constructor
	 * @param aBuffer
	 */
	public BankBalanceQuery( byte[] aBuffer){
		super(aBuffer);
		// This call follows super(aBuffer), so the packet ends construction with function id 502.
		setFunctionId(FUNCTION_ID);
	}
	/**
	 * write constructor
	 */
	public BankBalanceQuery(){
		super(FUNCTION_ID);
	}
	/**
	 * 交易所地事务编号
	 * @param aValue 交易所地事务编号
	 */
	@Override
	public void setSessionNo( String aValue){
		if(dataset != null){
			// SessionNo, UserCode and UserParam1 to UserParam3 use camel-case column names while
			// the later fields use snake_case, and each string must be spelled exactly.
			dataset.addColumn("SessionNo");
			// Only the first setter on an empty dataset appends a row; for example, setSessionNo
			// followed by setBankNo leaves getRowCount() at 1 with both columns added.
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("SessionNo", aValue);
		}
	}
	/**
	 * 登录用户代码
	 * @param aValue 登录用户代码
	 */
	@Override
	public void setUserCode( String aValue){
		if(dataset != null){
			dataset.addColumn("UserCode");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("UserCode", aValue);
		}
	}
	/**
	 * 自定义参数1
	 * @param aValue 自定义参数1
	 */
	@Override
	public void setUserParam1( String aValue){
		if(dataset != null){
			dataset.addColumn("UserParam1");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("UserParam1", aValue);
		}
	}
	/**
	 * 自定义参数2
	 * @param aValue 自定义参数2
	 */
	@Override
	public void setUserParam2( String aValue){
		if(dataset != null){
			dataset.addColumn("UserParam2");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("UserParam2", aValue);
		}
	}
	/**
	 * 自定义参数3
	 * @param aValue 自定义参数3
	 */
	@Override
	public void setUserParam3( String aValue){
		if(dataset != null){
			dataset.addColumn("UserParam3");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("UserParam3", aValue);
		}
	}
	/**
	 * bank_no
	 * @param aValue bank_no
	 */
	public void setBankNo( String aValue){
		if(dataset != null){
			// bank_no and bank_password can only be set here, because this class declares no
			// getter for either.
			dataset.addColumn("bank_no");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("bank_no", aValue);
		}
	}
	/**
	 * bank_password
	 * @param aValue bank_password
	 */
	public void setBankPassword( String aValue){
		if(dataset != null){
			dataset.addColumn("bank_password");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("bank_password", aValue);
		}
	}
	/**
	 * 营业部代码
	 * @param aValue 营业部代码
	 */
	@Override
	public void setBranchNo( String aValue){
		if(dataset != null){
			dataset.addColumn("branch_no");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("branch_no", aValue);
		}
	}
	/**
	 * 客户代码
	 * @param aValue 客户代码
	 */
	@Override
	public void setClientId( String aValue){
		if(dataset != null){
			dataset.addColumn("client_id");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("client_id", aValue);
		}
	}
	/**
	 * 客户端版本号
	 * @param aValue 客户端版本号
	 */
	@Override
	public void setClientVer( String aValue){
		if(dataset != null){
			dataset.addColumn("client_ver");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("client_ver", aValue);
		}
	}
	/**
	 * 加密串
	 * @param aValue 加密串
	 */
	@Override
	public void setEntrustSafety( String aValue){
		if(dataset != null){
			dataset.addColumn("entrust_safety");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("entrust_safety", aValue);
		}
	}
	/**
	 * 资金帐号
	 * @param aValue 资金帐号
	 */
	@Override
	public void setFundAccount( String aValue){
		if(dataset != null){
			dataset.addColumn("fund_account");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("fund_account", aValue);
		}
	}
	/**
	 * fund_password
	 * @param aValue fund_password
	 */
	public void setFundPassword( String aValue){
		if(dataset != null){
			// fund_password is its own column, separate from the password column that setPassword
			// writes.
			dataset.addColumn("fund_password");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("fund_password", aValue);
		}
	}
	/**
	 * imei_code
	 * @param aValue imei_code
	 */
	public void setImeiCode( String aValue){
		if(dataset != null){
			dataset.addColumn("imei_code");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("imei_code", aValue);
		}
	}
	/**
	 * 内网地址
	 * @param aValue 内网地址
	 */
	@Override
	public void setInternalIp( String aValue){
		if(dataset != null){
			dataset.addColumn("internal_ip");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("internal_ip", aValue);
		}
	}
	/**
	 * 网卡地址
	 * @param aValue 网卡地址
	 */
	@Override
	public void setMacAddr( String aValue){
		if(dataset != null){
			dataset.addColumn("mac_addr");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("mac_addr", aValue);
		}
	}
	/**
	 * mobile_uuid
	 * @param aValue mobile_uuid
	 */
	@Override
	public void setMobileUuid( String aValue){
		if(dataset != null){
			dataset.addColumn("mobile_uuid");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("mobile_uuid", aValue);
		}
	}
	/**
	 * money_type
	 * @param aValue money_type
	 */
	public void setMoneyType( String aValue){
		if(dataset != null){
			// money_type is written here, but unlike BankAccountQuery this class declares no
			// getMoneyType.
			dataset.addColumn("money_type");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("money_type", aValue);
		}
	}
	/**
	 * 委托方式
	 * @param aValue 委托方式
	 */
	@Override
	public void setOpEntrustWay( String aValue){
		if(dataset != null){
			dataset.addColumn("op_entrust_way");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("op_entrust_way", aValue);
		}
	}
	/**
	 * 站点地址
	 * @param aValue 站点地址
	 */
	@Override
	public void setOpStation( String aValue){
		if(dataset != null){
			dataset.addColumn("op_station");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("op_station", aValue);
		}
	}
	/**
	 * 密码
	 * @param aValue 密码
	 */
	@Override
	public void setPassword( String aValue){
		if(dataset != null){
			dataset.addColumn("password");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("password", aValue);
		}
	}
	/**
	 * 版本号
	 * @param aValue 版本号
	 */
	@Override
	public void setVersion( String aValue){
		if(dataset != null){
			dataset.addColumn("version");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("version", aValue);
		}
	}

	/**
	 * 银行名称
	 * @return bank_name;
	 */
	public String getBankName(){
		// The getters start here; each returns dataset.getString for its column, or "" when
		// dataset is null.
		if(dataset != null){
			return dataset.getString("bank_name");
		}
		return "";
	}
	/**
	 * bankbalance
	 * @return bankbalance;
	 */
	public String getBankBalance(){
		if(dataset != null){
			return dataset.getString("bankbalance");
		}
		return "";
	}
	/**
	 * error_info
	 * @return error_info;
	 */
	@Override
	public String getErrorInfo(){
		// Overrides the parent's error accessor to read error_info from this dataset; with a null
		// dataset it returns "" instead of deferring to the parent.
		if(dataset != null){
			return dataset.getString("error_info");
		}
		return "";
	}
	/**
	 * error_no
	 * @return error_no;
	 */
	public String getErrorNo(){
		if(dataset != null){
			// The error code comes back as a string, not a number, so callers compare it as text
			// or parse it themselves.
			return dataset.getString("error_no");
		}
		return "";
	}
	/**
	 * 出入余额
	 * @return occur_balance;
	 */
	public String getOccurBalance(){
		if(dataset != null){
			// occur_balance is returned as text with no numeric parsing.
			return dataset.getString("occur_balance");
		}
		return "";
	}
	/**
	 * serial_no
	 * @return serial_no;
	 */
	public String getSerialNo(){
		if(dataset != null){
			// This is the last getter; serial_no is read the same way and is "" when there is no
			// dataset.
			return dataset.getString("serial_no");
		}
		return "";
	}
	
}
