/*
 * Requests option exercise-assignment history for function 9194 over a start and end date. Further
 * filters are market, holding type, option account, option contract, position string and request
 * count. Exercise amounts, prices, frozen balances and settlement figures are read from the reply
 * table in the inherited dataSet. Every setter adds its column, appends a row when the table is
 * empty and writes the string, so all filters end up in one request row. Getters read single
 * columns and return the empty string when dataSet is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

/**
* 
 * 交易返回结果包，通常为一个表结构，有多条记录
 * 业务名称 ：期权行权指派历史查询
 */
 public class OptionExeAppointHistroyQuery extends OptionTradePacket {

	/**
	 * Function number identifying this history query. The no-argument constructor passes it up,
	 * and the byte-array one sets it afterwards.
	 */
	public static final int  FUNCTION_ID 	= 9194;
	
/**
 * 创建一个新的实例 交易返回结果包，通常为一个表结构，有多条记录.
 *
* @param	data	传入的数据包进行初始化
 */
	public  OptionExeAppointHistroyQuery(byte[] data) {
		super(data);
		// Must follow super(data), which Java requires first, since that parent constructor takes
		// no function number.
		this.setFunctionId(FUNCTION_ID);
	}

/**
 * 创建一个新的实例 交易返回结果包，通常为一个表结构，有多条记录.
 */
	public  OptionExeAppointHistroyQuery() {
		super(FUNCTION_ID);
	}



/**
 * 设置字段：「截止日期」 
 * @param endDate String 
 */
	public void setEndDate(String endDate){
		// Dates go in as plain strings. Neither setStartDate nor setEndDate checks the format or
		// that the start precedes the end.
		if(dataSet != null){
			dataSet.addColumn("end_date");
			// Appends only on an empty table, so calling setEndDate before setStartDate, or the
			// reverse, still fills one row.
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.updateString("end_date",endDate);
		}
	}


/**
 * 设置字段：「交易市场」
 * @param exchangeType String 
 */
	@Override
	public void setExchangeType(String exchangeType){
		// Overrides the parent's setter so the market goes into exchange_type by the same steps as
		// the other setters.
		if(dataSet != null){
			dataSet.addColumn("exchange_type");
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.updateString("exchange_type",exchangeType);
		}
	}


/**
 * 设置字段：「持仓类别」
 * @param optholdType String 
 */
	public void setOptholdType(String optholdType){
		if(dataSet != null){
			dataSet.addColumn("opthold_type");
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.updateString("opthold_type",optholdType);
		}
	}


/**
 * 设置字段：「期权帐号」 
 * @param optionAccount String 
 */
	public void setOptionAccount(String optionAccount){
		if(dataSet != null){
			dataSet.addColumn("option_account");
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.updateString("option_account",optionAccount);
		}
	}


/**
 * 设置字段：「期权合约编码」 
 * @param optionCode String 
 */
	public void setOptionCode(String optionCode){
		if(dataSet != null){
			dataSet.addColumn("option_code");
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.updateString("option_code",optionCode);
		}
	}


/**
 * 设置字段：「定位串」 
 * @param positionStr String 
 */
	public void setPositionStr(String positionStr){
		if(dataSet != null){
			dataSet.addColumn("position_str");
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			// Writes the column getPositionStr reads, so a value from one reply can be sent back
			// unchanged.
			dataSet.updateString("position_str",positionStr);
		}
	}


/**
 * 设置字段：「请求数」 一次查询最大数量
 * @param requestNum String 
 */
	public void setRequestNum(String requestNum){
		if(dataSet != null){
			dataSet.addColumn("request_num");
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.updateString("request_num",requestNum);
		}
	}


/**
 * 设置字段：「起始日期」 
 * @param startDate String 
 */
	public void setStartDate(String startDate){
		if(dataSet != null){
			dataSet.addColumn("start_date");
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.updateString("start_date",startDate);
		}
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
 * 获取字段：「行权冻结金额」
 * @return String
 */
	public String getExefrozenBalance(){
		// Frozen balance, amounts and prices are returned as text with no numeric conversion.
		if(dataSet != null){
			return dataSet.getString("exefrozen_balance");
		}
		return "";
	}

/**
 * 获取字段：「行权交收数量」 行权交收数量
 * @return String
 */
	public String getExerciseAmount(){
		if(dataSet != null){
			return dataSet.getString("exercise_amount");
		}
		return "";
	}

/**
 * 获取字段：「行权交收价格」 行权交收价格
 * @return String
 */
	public String getExercisePrice(){
		if(dataSet != null){
			return dataSet.getString("exercise_price");
		}
		return "";
	}

/**
 * 获取字段：「资金帐户」 
 * @return String
 */
	@Override
	public String getFundAccount(){
		// Overrides the parent's getFundAccount to read fund_account from this table.
		if(dataSet != null){
			return dataSet.getString("fund_account");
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
 * 获取字段：「持仓类别」
 * @return String
 */
	public String getOptholdType(){
		// Reads opthold_type, the same column setOptholdType writes.
		if(dataSet != null){
			return dataSet.getString("opthold_type");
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
 * 获取字段：「期权合约编码」 
 * @return String
 */
	public String getOptionCode(){
		if(dataSet != null){
			return dataSet.getString("option_code");
		}
		return "";
	}

/**
 * 获取字段：「期权合约名称」 
 * @return String
 */
	public String getOptionName(){
		if(dataSet != null){
			return dataSet.getString("option_name");
		}
		return "";
	}

/**
 * 获取字段：「期权合约类型」
 * @return String
 */
	public String getOptionType(){
		if(dataSet != null){
			return dataSet.getString("option_type");
		}
		return "";
	}

/**
 * 获取字段：「定位串」 
 * @return String
 */
	public String getPositionStr(){
		if(dataSet != null){
			return dataSet.getString("position_str");
		}
		return "";
	}

/**
 * 获取字段：「交收数量」 
 * @return String
 */
	public String getSettleAmount(){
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
 * 获取字段：「证券代码」
 * @return String
 */
	public String getStockCode(){
		// As with every getter here, a missing table gives the empty string, not null.
		if(dataSet != null){
			return dataSet.getString("stock_code");
		}
		return "";
	}


}
