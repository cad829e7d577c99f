/*
 * Builds and reads the packet for function 1529: a request carrying client identity, terminal
 * details, password, fund account, money type and query date, and a reply with balances, deposits,
 * withdrawals, profit figures, fees and risk rate. Everything lives in the table inherited from
 * FuturesCommBiz. The no-argument constructor starts a request, which the set methods fill one
 * column at a time. The buffer constructor takes received bytes, which the get methods read back
 * one named column each. Every accessor is guarded by a null check on table: setters then do
 * nothing and getters return the empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/*
 *	期货客户资金查询
 */
public class FutsClientHisFundQuery extends FuturesCommBiz {
	/**
	 * Function id given to the superclass by both constructors, so a request built here and a
	 * reply parsed from bytes carry the same id.
	 */
	public static final int	FUNCTION_ID	= 1529;


	/**
	 * 初始化业务包
	 */
	public FutsClientHisFundQuery(byte[] aPacketBuffer){
		super(aPacketBuffer);
		// Runs after the superclass has taken the packet bytes, so any id the superclass may have
		// set from the buffer is replaced by FUNCTION_ID.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 创建请求包
	 */
	public FutsClientHisFundQuery(){
		// An empty request gets FUNCTION_ID straight from the superclass constructor; its fields
		// exist only once the set methods below add them.
		super(FUNCTION_ID);
		// 设置业务号
	}

	/**
	 * 客户自定义
	 */
	public void setUserData(String aUserData) {
		// Every setter in this class uses this guard: with no table the value is dropped silently,
		// with no exception or return value to show it was lost.
		if (table != null) {
			// The column is added by the setter itself, so a field appears in the packet only if
			// its setter is called.
			table.addColumn("user_data");
			if (table.getRowCount() == 0) {
				// A row is appended only when the table has none, so on an empty table the first
				// setter creates one row and later setters fill columns instead of adding rows.
				table.appendRow(); 
			}
			table.updateString("user_data", aUserData);
		}
	}

	public void setSessionNo(String aSessionNo) {
		if (table != null) {
			table.addColumn("session_no");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("session_no", aSessionNo);
		}
	}

	public void setMacAddr(String aMacAddr) {
		if (table != null) {
			table.addColumn("mac_addr");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("mac_addr", aMacAddr);
		}
	}

	public void setClientVer(String aClientVer) {
		if (table != null) {
			table.addColumn("client_ver");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("client_ver", aClientVer);
		}
	}

	public void setSafetyInfo(String aSafetyInfo) {
		if (table != null) {
			table.addColumn("safety_info");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("safety_info", aSafetyInfo);
		}
	}

	public void setDiskSerialId(String aDiskSerialId) {
		if (table != null) {
			table.addColumn("disk_serial_id");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("disk_serial_id", aDiskSerialId);
		}
	}

	public void setMobileCode(String aMobileCode) {
		if (table != null) {
			table.addColumn("mobile_code");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("mobile_code", aMobileCode);
		}
	}

	public void setCpuid(String aCpuid) {
		if (table != null) {
			table.addColumn("cpuid");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("cpuid", aCpuid);
		}
	}

	/**
	 * The date goes in exactly as passed; no format or range is checked before it is written.
	 */
	public void setQueryDate(String aQueryDate) {
		if (table != null) {
			table.addColumn("query_date");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("query_date", aQueryDate);
		}
	}

	public void setVersion(String aVersion) {
		if (table != null) {
			table.addColumn("version");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("version", aVersion);
		}
	}

	public void setEntrustWay(String aEntrustWay) {
		if (table != null) {
			table.addColumn("entrust_way");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("entrust_way", aEntrustWay);
		}
	}

	public void setRequestOpStation(String aOpStation) {
		if (table != null) {
			table.addColumn("op_station");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("op_station", aOpStation);
		}
	}

	public void setRequestBranchNo(String aBranchNo) {
		if (table != null) {
			table.addColumn("branch_no");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("branch_no", aBranchNo);
		}
	}

	public void setClientId(String aClientId) {
		if (table != null) {
			table.addColumn("client_id");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("client_id", aClientId);
		}
	}

	public void setRequestEntrustSafety(String aEntrustSafety) {
		if (table != null) {
			table.addColumn("entrust_safety");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("entrust_safety", aEntrustSafety);
		}
	}

	public void setMoneyType(String aMoneyType) {
		if (table != null) {
			table.addColumn("money_type");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("money_type", aMoneyType);
		}
	}

	public void setPassword(String aPassword) {
		if (table != null) {
			table.addColumn("password");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("password", aPassword);
		}
	}

	/**
	 * 资金账号
	 */
	public void setFundAccount(String aFundAccount) {
		if (table != null) {
			table.addColumn("fund_account");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("fund_account", aFundAccount);
		}
	}


	/**
	 * 客户帐号
	 */
	public String getFundAccount() {
		// Starts from "" so a null table yields an empty string rather than null; otherwise the
		// result is whatever getString returns for the column, and every getter here works the
		// same way.
		String 			fund_account = "";
		if (table != null) {
			fund_account = table.getString("fund_account");
		}
		return fund_account;
	}

	/**
	 * 客户代码
	 */
	public String getClientId() {
		String 			client_id = "";
		if (table != null) {
			client_id = table.getString("client_id");
		}
		return client_id;
	}

	/**
	 * 持仓盈亏
	 */
	public String getHoldProfit() {
		String 			hold_profit = "";
		if (table != null) {
			// Reads only hold_profit; the float variant below is a separate column and nothing in
			// this class combines them.
			hold_profit = table.getString("hold_profit");
		}
		return hold_profit;
	}

	/**
	 * 客户名称
	 */
	public String getClientName() {
		String 			client_name = "";
		if (table != null) {
			client_name = table.getString("client_name");
		}
		return client_name;
	}

	/**
	 * 平仓盈亏浮动
	 */
	public String getDropProfitFloat() {
		String 			drop_profit_float = "";
		if (table != null) {
			drop_profit_float = table.getString("drop_profit_float");
		}
		return drop_profit_float;
	}

	public String getHoldBalance() {
		// Amounts come back as strings; parsing them to numbers and handling an empty result is
		// left to the caller.
		String 			hold_balance = "";
		if (table != null) {
			hold_balance = table.getString("hold_balance");
		}
		return hold_balance;
	}

	/**
	 * 盈亏
	 */
	public String getProfit() {
		String 			profit = "";
		if (table != null) {
			profit = table.getString("profit");
		}
		return profit;
	}

	/**
	 * 手续费合计
	 */
	public String getTotalFare() {
		String 			total_fare = "";
		if (table != null) {
			total_fare = table.getString("total_fare");
		}
		return total_fare;
	}

	/**
	 * 持仓盈亏浮动
	 */
	public String getHoldProfitFloat() {
		String 			hold_profit_float = "";
		if (table != null) {
			hold_profit_float = table.getString("hold_profit_float");
		}
		return hold_profit_float;
	}

	/**
	 * 盈亏浮动
	 */
	public String getProfitFloat() {
		String 			profit_float = "";
		if (table != null) {
			profit_float = table.getString("profit_float");
		}
		return profit_float;
	}

	public String getEnBalance() {
		// Reads en_balance unparsed, empty when there is no table.
		String 			en_balance = "";
		if (table != null) {
			en_balance = table.getString("en_balance");
		}
		return en_balance;
	}

	/**
	 * 出金金额
	 */
	public String getFundOut() {
		String 			fund_out = "";
		if (table != null) {
			fund_out = table.getString("fund_out");
		}
		return fund_out;
	}

	/**
	 * 当前结存
	 */
	public String getCurrentBalance() {
		// current_balance is read as sent; the class does not check it against begin_balance,
		// fund_in or fund_out.
		String 			current_balance = "";
		if (table != null) {
			current_balance = table.getString("current_balance");
		}
		return current_balance;
	}

	/**
	 * 风险度
	 */
	public String getRiskRate() {
		String 			risk_rate = "";
		if (table != null) {
			risk_rate = table.getString("risk_rate");
		}
		return risk_rate;
	}

	/**
	 * 期初结存
	 */
	public String getBeginBalance() {
		String 			begin_balance = "";
		if (table != null) {
			begin_balance = table.getString("begin_balance");
		}
		return begin_balance;
	}

	/**
	 * 平仓盈亏
	 */
	public String getDropProfit() {
		String 			drop_profit = "";
		if (table != null) {
			drop_profit = table.getString("drop_profit");
		}
		return drop_profit;
	}

	/**
	 * 入金金额
	 */
	public String getFundIn() {
		// Like the other reply getters, this only reads and never changes the table.
		String 			fund_in = "";
		if (table != null) {
			fund_in = table.getString("fund_in");
		}
		return fund_in;
	}

}
