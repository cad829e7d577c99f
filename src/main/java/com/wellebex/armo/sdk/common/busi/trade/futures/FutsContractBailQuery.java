/*
 * Wraps function 1510. The request carries client identity, terminal details, password, fund
 * account, exchange type, contract code, request_num and position_str. The reply carries contract
 * margin ratios and amounts, units, price step, position limits, names and status. Setters add
 * their column, append a first row if the table is empty and write the string, doing nothing when
 * the inherited table is null. Getters read one named column each and return "" without a table.
 * position_str, futu_exch_type and contract_code each have a setter and a getter over the same
 * column name, so a value read from a reply can be written into a new request unchanged.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 合约保证金查询响应包接口定义文件
 */
public class FutsContractBailQuery extends FuturesCommBiz{

	/**
	 * Used by both constructors so a request and a reply parsed from bytes carry the same function
	 * id.
	 */
	public static final int	FUNCTION_ID	= 1510;

	/**
	 * 初始化业务包
	 */
	public FutsContractBailQuery(byte[] aPacketBuffer){
		super(aPacketBuffer);
		// Runs after the superclass has taken the packet bytes, so any id the superclass may have
		// set from the buffer is replaced by FUNCTION_ID.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 创建请求包
	 */
	public FutsContractBailQuery(){
		// An empty request gets FUNCTION_ID straight from the superclass; fields exist only once
		// setters add them.
		super(FUNCTION_ID);
		// 设置业务号
	}

	/**
	 * 客户代码
	 */
	public void setClientId(String aClientId) {
		// Every setter uses this null guard, so with no table the value is lost silently.
		if (table != null) {
			table.addColumn("client_id");
			if (table.getRowCount() == 0) {
				// The first setter on an empty table appends the row that later setters fill; with
				// a row present none is added.
				table.appendRow(); 
			}
			table.updateString("client_id", aClientId);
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

	public void setMacAddr(String aMacAddr) {
		if (table != null) {
			table.addColumn("mac_addr");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("mac_addr", aMacAddr);
		}
	}

	public void setUserData(String aUserData) {
		if (table != null) {
			table.addColumn("user_data");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("user_data", aUserData);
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

	public void setRequestBranchNo(String aBranchNo) {
		if (table != null) {
			table.addColumn("branch_no");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("branch_no", aBranchNo);
		}
	}

	/**
	 * request_num is stored as a string; no count limit or numeric check is applied here.
	 */
	public void setRequestNum(String aRequestNum) {
		if (table != null) {
			table.addColumn("request_num");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("request_num", aRequestNum);
		}
	}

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
	 * Unlike FutsComEntrustConfirmPacket.setVersion, which writes a fixed string, this setter
	 * stores the argument as given.
	 */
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

	public void setRequestEntrustSafety(String aEntrustSafety) {
		if (table != null) {
			table.addColumn("entrust_safety");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("entrust_safety", aEntrustSafety);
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

	public void setRequestOpStation(String aOpStation) {
		if (table != null) {
			table.addColumn("op_station");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("op_station", aOpStation);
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

	public void setClientVer(String aClientVer) {
		if (table != null) {
			table.addColumn("client_ver");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("client_ver", aClientVer);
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
	 * 定位串
	 */
	public String getPositionStr() {
		// Reads the same position_str column name that setPositionStr below writes.
		String 			position_str = "";
		if (table != null) {
			position_str = table.getString("position_str");
		}
		return position_str;
	}

	/**
	 * 定位串
	 */
	public void setPositionStr(String aPositionStr) {
		if (table != null) {
			table.addColumn("position_str");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("position_str", aPositionStr);
		}
	}

	/**
	 * 交易类别
	 */
	public String getFutuExchType() {
		String 			futu_exch_type = "";
		if (table != null) {
			futu_exch_type = table.getString("futu_exch_type");
		}
		return futu_exch_type;
	}

	/**
	 * 交易类别
	 */
	public void setFutuExchType(String aFutuExchType) {
		// Uses the same column name that getFutuExchType reads, so exchange type and, likewise,
		// contract code can be copied from a reply into a request field for field.
		if (table != null) {
			table.addColumn("futu_exch_type");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("futu_exch_type", aFutuExchType);
		}
	}

	/**
	 * 合约代码
	 */
	public String getContractCode() {
		String 			contract_code = "";
		if (table != null) {
			contract_code = table.getString("contract_code");
		}
		return contract_code;
	}

	/**
	 * 合约代码
	 */
	public void setContractCode(String aContractCode) {
		if (table != null) {
			table.addColumn("contract_code");
			if (table.getRowCount() == 0) {
				table.appendRow(); 
			}
			table.updateString("contract_code", aContractCode);
		}
	}

	/**
	 * Units, ratios and amounts all come back as raw strings; converting them and handling an
	 * empty result is left to the caller.
	 */
	public String getDropUnit() {
		String 			drop_unit = "";
		if (table != null) {
			drop_unit = table.getString("drop_unit");
		}
		return drop_unit;
	}

	/**
	 * 交易所名称
	 */
	public String getExchangeName() {
		String 			exchange_name = "";
		if (table != null) {
			exchange_name = table.getString("exchange_name");
		}
		return exchange_name;
	}

	/**
	 * 合约类型
	 */
	public String getContractType() {
		String 			contract_type = "";
		if (table != null) {
			contract_type = table.getString("contract_type");
		}
		return contract_type;
	}

	/**
	 * 价格步长
	 */
	public String getFutuPriceStep() {
		String 			futu_price_step = "";
		if (table != null) {
			futu_price_step = table.getString("futu_price_step");
		}
		return futu_price_step;
	}

	/**
	 * 开仓保证金比例
	 */
	public String getOpenBailRatio() {
		// Ratio and amount are separate columns (open_bail_ratio here, open_bail_balance below);
		// this class never derives one from the other.
		String 			open_bail_ratio = "";
		if (table != null) {
			open_bail_ratio = table.getString("open_bail_ratio");
		}
		return open_bail_ratio;
	}

	/**
	 * 平仓保证金比例
	 */
	public String getDropBailRatio() {
		String 			drop_bail_ratio = "";
		if (table != null) {
			drop_bail_ratio = table.getString("drop_bail_ratio");
		}
		return drop_bail_ratio;
	}

	/**
	 * 每手数量
	 */
	public String getAmountPerHand() {
		String 			amount_per_hand = "";
		if (table != null) {
			amount_per_hand = table.getString("amount_per_hand");
		}
		return amount_per_hand;
	}

	/**
	 * 平今仓保证金比例
	 */
	public String getDropcuBailRatio() {
		// The dropcu columns are distinct from the drop_bail ones; each getter reads only its own.
		String 			dropcu_bail_ratio = "";
		if (table != null) {
			dropcu_bail_ratio = table.getString("dropcu_bail_ratio");
		}
		return dropcu_bail_ratio;
	}

	/**
	 * 交割保证金
	 */
	public String getDeliverBailBalance() {
		String 			deliver_bail_balance = "";
		if (table != null) {
			deliver_bail_balance = table.getString("deliver_bail_balance");
		}
		return deliver_bail_balance;
	}

	/**
	 * 合约状态
	 */
	public String getStopFlag() {
		// Returns stop_flag raw; no value is interpreted here.
		String 			stop_flag = "";
		if (table != null) {
			stop_flag = table.getString("stop_flag");
		}
		return stop_flag;
	}

	/**
	 * 报价单位
	 */
	public String getPriceUnit() {
		String 			price_unit = "";
		if (table != null) {
			price_unit = table.getString("price_unit");
		}
		return price_unit;
	}

	/**
	 * 开仓保证金
	 */
	public String getOpenBailBalance() {
		String 			open_bail_balance = "";
		if (table != null) {
			open_bail_balance = table.getString("open_bail_balance");
		}
		return open_bail_balance;
	}

	/**
	 * 限仓数量
	 */
	public String getLimitedAmount() {
		// limited_amount is read as text; nothing here compares it with any held or ordered
		// quantity.
		String 			limited_amount = "";
		if (table != null) {
			limited_amount = table.getString("limited_amount");
		}
		return limited_amount;
	}

	/**
	 * 平今仓保证金
	 */
	public String getDropcuBailBalance() {
		String 			dropcu_bail_balance = "";
		if (table != null) {
			dropcu_bail_balance = table.getString("dropcu_bail_balance");
		}
		return dropcu_bail_balance;
	}

	/**
	 * 持仓单位
	 */
	public String getHoldUnit() {
		String 			hold_unit = "";
		if (table != null) {
			hold_unit = table.getString("hold_unit");
		}
		return hold_unit;
	}

	/**
	 * 合约名称
	 */
	public String getContractName() {
		String 			contract_name = "";
		if (table != null) {
			contract_name = table.getString("contract_name");
		}
		return contract_name;
	}

	/**
	 * 申报单位
	 */
	public String getFutuReportUnit() {
		String 			futu_report_unit = "";
		if (table != null) {
			futu_report_unit = table.getString("futu_report_unit");
		}
		return futu_report_unit;
	}

	/**
	 * 交割保证金比例
	 */
	public String getDeliverBailRatio() {
		// The delivery ratio and amount are again two columns, read independently like the open
		// and drop pairs.
		String 			deliver_bail_ratio = "";
		if (table != null) {
			deliver_bail_ratio = table.getString("deliver_bail_ratio");
		}
		return deliver_bail_ratio;
	}

	/**
	 * 平仓保证金
	 */
	public String getDropBailBalance() {
		String 			drop_bail_balance = "";
		if (table != null) {
			drop_bail_balance = table.getString("drop_bail_balance");
		}
		return drop_bail_balance;
	}

	public String getMarketAmount() {
		// Reads market_amount as sent, empty when there is no table.
		String 			market_amount = "";
		if (table != null) {
			market_amount = table.getString("market_amount");
		}
		return market_amount;
	}

}
