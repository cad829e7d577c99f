/*
 * Builds and reads the fields of function 452, a bank account query, on the dataset inherited from
 * TradePacket. The no-argument constructor starts a packet to fill, and the byte-array constructor
 * wraps a buffer and then stamps 452. Every setter follows one pattern: it does nothing when
 * dataset is null; otherwise it adds the named column, appends a row only if the dataset has none,
 * and writes the string. As a result, the first setter on an empty dataset creates the row and
 * later setters never append another. Getters return the named column's string, or "" when dataset
 * is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 银行账户查询
 */
public class BankAccountQuery extends TradePacket{
	/**
	 * The write constructor passes this function number to super, and the read constructor sets it
	 * again after the buffer has gone up to the parent.
	 */
	public final static int FUNCTION_ID = 452;
	/**
	 * read constructor
	 * @param aBuffer
	 */
	public BankAccountQuery( byte[] aBuffer){
		super(aBuffer);
		// This call comes after super(aBuffer), so the packet carries 452 once construction ends.
		setFunctionId(FUNCTION_ID);
	}
	/**
	 * write constructor
	 */
	public BankAccountQuery(){
		super(FUNCTION_ID);
	}
	/**
	 * 交易所地事务编号
	 * @param aValue 交易所地事务编号
	 */
	@Override
	public void setSessionNo( String aValue){
		// With a null dataset the call is a silent no-op and the value is dropped without error;
		// every setter here shares this guard.
		if(dataset != null){
			// SessionNo is a camel-case column name, as are UserCode and UserParam1 to UserParam3,
			// while later fields use snake_case names such as branch_no; each name is passed as an
			// exact string.
			dataset.addColumn("SessionNo");
			// For example, on a fresh write packet setSessionNo("1") sees 0 rows and appends one,
			// and a later setUserCode sees 1 row, appends nothing and updates UserCode; any setter
			// can run first.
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
	 * 营业部代码
	 * @param aValue 营业部代码
	 */
	@Override
	public void setBranchNo( String aValue){
		if(dataset != null){
			// branch_no is written exactly as given, with no trimming or format check.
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
			// entrust_safety is stored as the caller's string, and this method does no encoding.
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
	 * 客户端内网地址
	 * @param aValue 客户端内网地址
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
	 * bank_no
	 * @return bank_no;
	 */
	public String getBankNo(){
		if(dataset != null){
			// Returns whatever the dataset holds under bank_no, including a value written by
			// setBankNo below.
			return dataset.getString("bank_no");
		}
		// With no dataset the getter returns "" rather than null, so an empty field and a missing
		// dataset look the same to callers; every getter here does this.
		return "";
	}
	/**
	 * bank_no
	 */
	public void setBankNo(String aValue){
		if(dataset != null){
			// bank_no and money_type are the only fields in this class with both a setter and a
			// getter, so each can be written and read back from one column.
			dataset.addColumn("bank_no");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("bank_no", aValue);
		}
	}
	/**
	 * money_type
	 * @return money_type;
	 */
	public String getMoneyType(){
		if(dataset != null){
			return dataset.getString("money_type");
		}
		return "";
	}
	/**
	 * money_type
	 */
	public void setMoneyType(String aValue){
		if(dataset != null){
			dataset.addColumn("money_type");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("money_type", aValue);
		}
	}
	/**
	 * bank_account
	 * @return bank_account;
	 */
	public String getBankAccount(){
		if(dataset != null){
			// This class declares no setter for bank_account or for the getters that follow; they
			// return only what the dataset already holds.
			return dataset.getString("bank_account");
		}
		return "";
	}
	/**
	 * bank_name
	 * @return bank_name;
	 */
	public String getBankName(){
		if(dataset != null){
			return dataset.getString("bank_name");
		}
		return "";
	}
	/**
	 * bank_password_require
	 * @return bank_password_require;
	 */
	public String getBankPasswordRequire(){
		if(dataset != null){
			// The flag comes back as the raw string, and the caller interprets it.
			return dataset.getString("bank_password_require");
		}
		return "";
	}
	/**
	 * bankbalance
	 * @return bankbalance;
	 */
	public String getBankBalance(){
		if(dataset != null){
			// The balance is returned as text with no numeric conversion, so callers must parse
			// it.
			return dataset.getString("bankbalance");
		}
		return "";
	}
	/**
	 * bkaccount_regflag
	 * @return bkaccount_regflag;
	 */
	public String getBkaccountRegflag(){
		if(dataset != null){
			return dataset.getString("bkaccount_regflag");
		}
		return "";
	}
	/**
	 * bkaccount_rights
	 * @return bkaccount_rights;
	 */
	public String getBkaccountRights(){
		if(dataset != null){
			return dataset.getString("bkaccount_rights");
		}
		return "";
	}
	/**
	 * bkaccount_status
	 * @return bkaccount_status;
	 */
	public String getBkaccountStatus(){
		if(dataset != null){
			return dataset.getString("bkaccount_status");
		}
		return "";
	}
	/**
	 * showpassword
	 * @return showpassword;
	 */
	public String getShowpassword(){
		if(dataset != null){
			// This is the last getter; like the rest it returns "" only when dataset is null, and
			// otherwise whatever getString yields for showpassword.
			return dataset.getString("showpassword");
		}
		return "";
	}
	
}
