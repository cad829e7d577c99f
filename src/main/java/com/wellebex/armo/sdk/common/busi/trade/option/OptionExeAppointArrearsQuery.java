/*
 * Queries option exercise-assignment arrears under function 9126. The request takes only an option
 * fund account and a stock code. The reply table lists settlement and short-delivery quantities
 * and balances per security, together with account, client and branch identifiers. Setters share
 * one request row, appended by whichever setter first finds the table empty. With a null dataSet
 * the setters do nothing and the getters return the empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

/**
* 
 * 交易返回结果包，通常为一个表结构，有多条记录
 */
 public class OptionExeAppointArrearsQuery extends OptionTradePacket {

	/**
	 * Function number for this query, attached by both constructors.
	 */
	public static final int  FUNCTION_ID 	= 9126;
	
/**
 * 创建一个新的实例 交易返回结果包，通常为一个表结构，有多条记录.
 *
* @param	data	传入的数据包进行初始化
 */
	public  OptionExeAppointArrearsQuery(byte[] data) {
		super(data);
		// Stamped after the parent call because the byte-array parent constructor takes no
		// function number.
		this.setFunctionId(FUNCTION_ID);
	}

/**
 * 创建一个新的实例 交易返回结果包，通常为一个表结构，有多条记录.
 */
	public  OptionExeAppointArrearsQuery() {
		super(FUNCTION_ID);
	}



/**
 * 设置字段：「FUND_ACCOUNT_OPT」 期权的资金帐号
 * @param fundAccountOpt String 
 */
	public void setFundAccountOpt(String fundAccountOpt){
		if(dataSet != null){
			// fund_account_opt is its own column; getFundAccount reads fund_account and will not
			// see this value.
			dataSet.addColumn("fund_account_opt");
			if (dataSet.getRowCount() == 0){
				// Appends the single request row only when none exists, so setFundAccountOpt and
				// setStockCode can run in either order.
				dataSet.appendRow();
			}
			dataSet.updateString("fund_account_opt",fundAccountOpt);
		}
	}


/**
 * 设置字段：「证券代码」 
 * @param stockCode String 
 */
	public void setStockCode(String stockCode){
		if(dataSet != null){
			dataSet.addColumn("stock_code");
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.updateString("stock_code",stockCode);
		}
	}



/**
 * 获取字段：「分支机构」 
 * @return String
 */
	public String getBranchNo(){
		if(dataSet != null){
			return dataSet.getString("branch_no");
		}
		return "";
	}

/**
 * 获取字段：「客户编号」 
 * @return String
 */
	@Override
	public String getClientId(){
		// Overrides the parent's getClientId so the value comes from the client_id column of this
		// table, or is the empty string when there is no table.
		if(dataSet != null){
			return dataSet.getString("client_id");
		}
		return "";
	}

/**
 * 获取字段：「DEBT_TYPE」
 * @return String
 */
	public String getDebtType(){
		if(dataSet != null){
			return dataSet.getString("debt_type");
		}
		return "";
	}

/**
 * 获取字段：「交易市场」
 * @return String
 */
	public String getExchangeType(){
		if(dataSet != null){
			return dataSet.getString("exchange_type");
		}
		return "";
	}

/**
 * 获取字段：「资金帐户」 
 * @return String
 */
	@Override
	public String getFundAccount(){
		// Also an override. It reads fund_account, which is distinct from the fund_account_opt
		// column written by setFundAccountOpt.
		if(dataSet != null){
			return dataSet.getString("fund_account");
		}
		return "";
	}

/**
 * 获取字段：「FUND_ACCOUNT_OPT」 期权的资金帐号
 * @return String
 */
	public String getFundAccountOpt(){
		if(dataSet != null){
			return dataSet.getString("fund_account_opt");
		}
		return "";
	}

/**
 * 获取字段：「发生业务日期」 
 * @return String
 */
	public String getInitDate(){
		if(dataSet != null){
			return dataSet.getString("init_date");
		}
		return "";
	}

/**
 * 获取字段：「期权帐号」
 * @return String
 */
	public String getOptionAccount(){
		if(dataSet != null){
			return dataSet.getString("option_account");
		}
		return "";
	}

/**
 * 获取字段：「交收数量」 
 * @return String
 */
	public String getSettleAmount(){
		// Amount and balance getters return text, not numbers, so callers must convert them.
		if(dataSet != null){
			return dataSet.getString("settle_amount");
		}
		return "";
	}

/**
 * 获取字段：「履约义务本金」 
 * @return String
 */
	public String getSettleBalance(){
		if(dataSet != null){
			return dataSet.getString("settle_balance");
		}
		return "";
	}

/**
 * 获取字段：「补券数量」 
 * @return String
 */
	public String getShortAmount(){
		if(dataSet != null){
			return dataSet.getString("short_amount");
		}
		return "";
	}

/**
 * 获取字段：「补券义务本金」
 * @return String
 */
	public String getShortBalance(){
		if(dataSet != null){
			return dataSet.getString("short_balance");
		}
		return "";
	}

/**
 * 获取字段：「证券代码」 
 * @return String
 */
	public String getStockCode(){
		if(dataSet != null){
			return dataSet.getString("stock_code");
		}
		return "";
	}

/**
 * 获取字段：「证券名称」 
 * @return String
 */
	public String getStockName(){
		if(dataSet != null){
			return dataSet.getString("stock_name");
		}
		return "";
	}

/**
 * 获取字段：「STOCK_TYPE」 证券类别
 * @return String
 */
	public String getStockType(){
		if(dataSet != null){
			return dataSet.getString("stock_type");
		}
		return "";
	}


}
