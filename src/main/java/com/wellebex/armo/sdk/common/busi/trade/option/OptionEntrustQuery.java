/*
 * Carries an option order query for function 9120. Setters fill the filter columns of a single
 * request row, and getters read order, fill, cancellation and contract fields from the reply table
 * held in the inherited dataSet. A setter adds its column, appends a row when the table is empty
 * and writes the string, so the first setter called creates the row the others reuse. Six columns
 * link request and reply, being both written and read: option_account, option_code, exchange_type,
 * position_str, report_no and stock_code. When dataSet is null, setters do nothing and getters
 * return the empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

/**
* 
 * 交易返回结果包，通常为一个表结构，有多条记录
 * 业务名称 ：期权委托查询 
 */
 public class OptionEntrustQuery extends OptionTradePacket {

	/**
	 * Function number for the order query. Both constructors attach it, one through the parent and
	 * one after the parent call.
	 */
	public static final int  FUNCTION_ID 	= 9120;
	
/**
 * 创建一个新的实例 交易返回结果包，通常为一个表结构，有多条记录.
 *
* @param	data	传入的数据包进行初始化
 */
	public  OptionEntrustQuery(byte[] data) {
		super(data);
		// Set after super(data) because the byte-array parent constructor takes no function
		// number.
		this.setFunctionId(FUNCTION_ID);
	}

/**
 * 创建一个新的实例 交易返回结果包，通常为一个表结构，有多条记录.
 */
	public  OptionEntrustQuery() {
		super(FUNCTION_ID);
	}



/**
 * 设置字段：「action_in」
 * @param actionIn String 
 */
	public void setActionIn(String actionIn){
		// As in every setter here, a null dataSet makes the call a silent no-op.
		if(dataSet != null){
			dataSet.addColumn("action_in");
			if (dataSet.getRowCount() == 0){
				// The row count check runs on every call, so only the first setter on an empty
				// table appends. Calling several setters adds one row, not one row per field.
				dataSet.appendRow();
			}
			dataSet.updateString("action_in",actionIn);
		}
	}


/**
 * 设置字段：「交易市场」
 * @param exchangeType String 
 */
	@Override
	public void setExchangeType(String exchangeType){
		// Overrides the parent's version so the market code is written to exchange_type in this
		// packet's table, the same column getExchangeType reads.
		if(dataSet != null){
			dataSet.addColumn("exchange_type");
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.updateString("exchange_type",exchangeType);
		}
	}


/**
 * 设置字段：「定位委托序号」 查询定位委托序号
 * @param locateEntrustNo String 
 */
	public void setLocateEntrustNo(String locateEntrustNo){
		if(dataSet != null){
			dataSet.addColumn("locate_entrust_no");
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			// Written under locate_entrust_no, a different column from the entrust_no that
			// getEntrustNo reads.
			dataSet.updateString("locate_entrust_no",locateEntrustNo);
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
		if(dataSet != null){
			dataSet.addColumn("position_str");
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			// Uses the same position_str column that getPositionStr reads, so a value read from
			// one reply can be passed back unchanged for the next query.
			dataSet.updateString("position_str",positionStr);
		}
	}


/**
 * 设置字段：「查询类别」 
 * @param queryType String 
 */
	public void setQueryType(String queryType){
		if(dataSet != null){
			dataSet.addColumn("query_type");
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.updateString("query_type",queryType);
		}
	}


/**
 * 设置字段：「申报编号」 
 * @param reportNo String 
 */
	public void setReportNo(String reportNo){
		if(dataSet != null){
			dataSet.addColumn("report_no");
			if (dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.updateString("report_no",reportNo);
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
			// The count is kept as a string like every other field. No numeric check happens here,
			// so a non-numeric value is stored as given.
			dataSet.updateString("request_num",requestNum);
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
 * 获取字段：「批号」 
 * @return String
 */
	public String getBatchNo(){
		// Unlike OptionEntrustPacket.getBatchNo, which defaults to "0", this getter returns the
		// empty string when dataSet is null.
		if(dataSet != null){
			return dataSet.getString("batch_no");
		}
		return "";
	}

/**
 * 获取字段：「成交数量」 
 * @return String
 */
	public String getBusinessAmount(){
		// Getters check neither the row count nor whether the column exists. What getString
		// returns in those cases is decided by the data set class.
		if(dataSet != null){
			return dataSet.getString("business_amount");
		}
		return "";
	}

/**
 * 获取字段：「成交金额」 
 * @return String
 */
	public String getBusinessBalance(){
		if(dataSet != null){
			return dataSet.getString("business_balance");
		}
		return "";
	}

/**
 * 获取字段：「成交价格」 
 * @return String
 */
	public String getBusinessPrice(){
		if(dataSet != null){
			return dataSet.getString("business_price");
		}
		return "";
	}

/**
 * 获取字段：「撤单信息」 
 * @return String
 */
	public String getCancelInfo(){
		if(dataSet != null){
			return dataSet.getString("cancel_info");
		}
		return "";
	}

/**
 * 获取字段：「COVERED_FLAG」
 * @return String
 */
	public String getCoveredFlag(){
		if(dataSet != null){
			return dataSet.getString("covered_flag");
		}
		return "";
	}

/**
 * 获取字段：「委托数量」 
 * @return String
 */
	public String getEntrustAmount(){
		if(dataSet != null){
			return dataSet.getString("entrust_amount");
		}
		return "";
	}

/**
 * 获取字段：「委托金额」 
 * @return String
 */
	public String getEntrustBalance(){
		if(dataSet != null){
			return dataSet.getString("entrust_balance");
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
 * 获取字段：「委托序号」 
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
 * 获取字段：「委托价格」 
 * @return String
 */
	public String getEntrustPrice(){
		if(dataSet != null){
			return dataSet.getString("entrust_price");
		}
		return "";
	}

/**
 * 获取字段：「委托属性」
 * @return String
 */
	public String getEntrustProp(){
		if(dataSet != null){
			return dataSet.getString("entrust_prop");
		}
		return "";
	}

/**
 * 获取字段：「委托渠道」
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
		// Overrides the parent's getFundAccount to read the fund_account column of this reply.
		// With no table it returns the empty string.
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
 * 获取字段：「合约代码」
 * @return String
 */
	public String getOptcontractId(){
		if(dataSet != null){
			// optcontract_id is a separate column from option_code. This getter does not fall back
			// to the option code when it is empty.
			return dataSet.getString("optcontract_id");
		}
		return "";
	}

/**
 * 获取字段：「期权专用帐号」 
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
 * 获取字段：「申报编号」 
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
		// stock_code is both a request filter and a reply column, so this reads whatever the table
		// currently holds under that name.
		if(dataSet != null){
			return dataSet.getString("stock_code");
		}
		return "";
	}

/**
 * 获取字段：「TradeName」 TradeName
 * @return String
 */
	public String getTradeName(){
		if(dataSet != null){
			return dataSet.getString("trade_name");
		}
		return "";
	}

/**
 * 获取字段：「撤单数量」 
 * @return String
 */
	public String getWithdrawAmount(){
		if(dataSet != null){
			return dataSet.getString("withdraw_amount");
		}
		return "";
	}

/**
 * 获取字段：「撤单标志」 
 * @return String
 */
	public String getWithdrawFlag(){
		// Like the rest, this getter returns the raw string with no conversion, and mapping flag
		// values is left to the caller.
		if(dataSet != null){
			return dataSet.getString("withdraw_flag");
		}
		return "";
	}


}
