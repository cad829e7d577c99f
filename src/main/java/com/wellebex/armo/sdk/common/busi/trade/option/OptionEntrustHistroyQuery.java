package com.wellebex.armo.sdk.common.busi.trade.option;

/**
* 
 * 交易返回结果包，通常为一个表结构，有多条记录
 * 业务名称 ：期权委托历史查询
 */
 public class OptionEntrustHistroyQuery extends OptionTradePacket {

	/**
	 * Function number of the option order history query. Both constructors put it on the packet.
	 */
	public static final int  FUNCTION_ID 	= 9190;
	
/**
 * 创建一个新的实例 交易返回结果包，通常为一个表结构，有多条记录.
 *
* @param	data	传入的数据包进行初始化
 */
	public  OptionEntrustHistroyQuery(byte[] data) {
		super(data);
		// This runs after super(data) has read the bytes, so it is the last function id set while
		// the packet is built.
		this.setFunctionId(FUNCTION_ID);
	}

/**
 * 创建一个新的实例 交易返回结果包，通常为一个表结构，有多条记录.
 */
	public  OptionEntrustHistroyQuery() {
		// This builds a request. The id goes straight to the parent, and the setters below fill in
		// the query conditions.
		super(FUNCTION_ID);
	}



/**
 * 设置字段：「截止日期」
 * @param endDate String 
 */
	public void setEndDate(String endDate){
		// With no data set the value is dropped without notice. Nothing is thrown and nothing
		// records that the call was made.
		if(dataSet != null){
			// The column is added first so that updateString has a column to write into.
			dataSet.addColumn("end_date");
			// A row is added only when the set has none. Later setters find that row already there
			// and add no other, so all conditions travel as one record.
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
		// This overrides the parent to store the market in this packet's own data set under
		// exchange_type, with the same one-row rule as the other setters.
		if(dataSet != null){
			dataSet.addColumn("exchange_type");
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.updateString("exchange_type",exchangeType);
		}
	}


/**
 * 设置字段：「期权帐号」 期权专用帐号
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
		// Written under the same position_str column that getPositionStr reads.
		if(dataSet != null){
			dataSet.addColumn("position_str");
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.updateString("position_str",positionStr);
		}
	}


/**
 * 设置字段：「请求数」 一次查询最大数量
 * @param requestNum String 
 */
	public void setRequestNum(String requestNum){
		// The count is passed as text and written unchecked, so a non-numeric value is not caught
		// here.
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
			// start_date and end_date are separate columns written as plain text. Nothing here
			// checks their format or that the start comes before the end.
			dataSet.updateString("start_date",startDate);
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
 * 获取字段：「成交数量」 成交数量
 * @return String
 */
	public String getBusinessAmount(){
		// With no data set this returns an empty string, not null. Every other getter in this
		// class keeps the same rule.
		if(dataSet != null){
			return dataSet.getString("business_amount");
		}
		return "";
	}

/**
 * 获取字段：「成交金额」 成交金额
 * @return String
 */
	public String getBusinessBalance(){
		if(dataSet != null){
			return dataSet.getString("business_balance");
		}
		return "";
	}

/**
 * 获取字段：「成交价格」 成交价格
 * @return String
 */
	public String getBusinessPrice(){
		if(dataSet != null){
			return dataSet.getString("business_price");
		}
		return "";
	}

/**
 * 获取字段：「Covered_flag」
 * @return String
 */
	public String getCoveredFlag(){
		if(dataSet != null){
			return dataSet.getString("covered_flag");
		}
		return "";
	}

/**
 * 获取字段：「委托数量」 委托数量
 * @return String
 */
	public String getEntrustAmount(){
		if(dataSet != null){
			return dataSet.getString("entrust_amount");
		}
		return "";
	}

/**
 * 获取字段：「委托方向」
 * @return String
 */
	public String getEntrustBs(){
		if(dataSet != null){
			return dataSet.getString("entrust_bs");
		}
		return "";
	}

/**
 * 获取字段：「委托日期」
 * @return String
 */
	public String getEntrustDate(){
		if(dataSet != null){
			return dataSet.getString("entrust_date");
		}
		return "";
	}

/**
 * 获取字段：「委托序号」 委托序号
 * @return String
 */
	public String getEntrustNo(){
		if(dataSet != null){
			return dataSet.getString("entrust_no");
		}
		return "";
	}

/**
 * 获取字段：「开平标志」
 * @return String
 */
	public String getEntrustOc(){
		if(dataSet != null){
			return dataSet.getString("entrust_oc");
		}
		return "";
	}

/**
 * 获取字段：「委托价格」 委托价格
 * @return String
 */
	public String getEntrustPrice(){
		if(dataSet != null){
			return dataSet.getString("entrust_price");
		}
		return "";
	}

/**
 * 获取字段：「Entrust_prop」
 * @return String
 */
	public String getEntrustProp(){
		if(dataSet != null){
			return dataSet.getString("entrust_prop");
		}
		return "";
	}

/**
 * 获取字段：「Entrust_src」
 * @return String
 */
	public String getEntrustSrc(){
		if(dataSet != null){
			return dataSet.getString("entrust_src");
		}
		return "";
	}

/**
 * 获取字段：「委托状态」
 * @return String
 */
	public String getEntrustStatus(){
		if(dataSet != null){
			return dataSet.getString("entrust_status");
		}
		return "";
	}

/**
 * 获取字段：「委托时间」
 * @return String
 */
	public String getEntrustTime(){
		if(dataSet != null){
			return dataSet.getString("entrust_time");
		}
		return "";
	}

/**
 * 获取字段：「委托类型」
 * @return String
 */
	public String getEntrustType(){
		if(dataSet != null){
			return dataSet.getString("entrust_type");
		}
		return "";
	}

/**
 * 获取字段：「交易市场」
 * @return String
 */
	public String getExchangeType(){
		// Reads the same exchange_type column the setter writes, so on a request built here it
		// returns the market that was just set.
		if(dataSet != null){
			return dataSet.getString("exchange_type");
		}
		return "";
	}

/**
 * 获取字段：「合约代码」
 * @return String
 */
	public String getOptcontractId(){
		if(dataSet != null){
			return dataSet.getString("optcontract_id");
		}
		return "";
	}

/**
 * 获取字段：「期权帐号」 期权专用帐号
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
 * 获取字段：「期权合约名称」 期权合约名称
 * @return String
 */
	public String getOptionName(){
		if(dataSet != null){
			return dataSet.getString("option_name");
		}
		return "";
	}

/**
 * 获取字段：「定位串」
 * @return String
 */
	public String getPositionStr(){
		// Reads the column setPositionStr writes. Before any reply has filled the data set, it
		// gives back the value that was set.
		if(dataSet != null){
			return dataSet.getString("position_str");
		}
		return "";
	}

/**
 * 获取字段：「申报编号」 申报编号
 * @return String
 */
	public String getReportNo(){
		if(dataSet != null){
			return dataSet.getString("report_no");
		}
		return "";
	}

/**
 * 获取字段：「申报时间」
 * @return String
 */
	public String getReportTime(){
		if(dataSet != null){
			return dataSet.getString("report_time");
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


}
