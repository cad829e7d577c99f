/*
 * Represents the statement query: the request gives a date range, currency, query mode, a long
 * position string and a record count, and the reply exposes per-entry amounts, balances, business
 * codes and a set of fee columns. All values are strings in the inherited dataset, read and
 * written by column name; with a null dataset the setters do nothing and the getters return an
 * empty string. Unlike the other queries in this package, the position value uses the
 * position_str_long column, which setPositionStrLong writes and getPositionStrLong reads.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

/**
* 对账单查询
*/
public class OptionBillQuery extends OptionTradePacket {
	
	/** 对账单查询功能号 */
	public static final int OPTION_BILL_QUERY_FUNCTION_ID = 9196;

	/**
	* 对账单查询
	*/
	public OptionBillQuery(byte[] src) {
		super(src);
		// Called after super(src), so this statement query's function id is the last one assigned
		// in construction.
		setFunctionId(OPTION_BILL_QUERY_FUNCTION_ID);
	}
	
	/**
	* 对账单查询
	*/
	public OptionBillQuery() {
		super(OPTION_BILL_QUERY_FUNCTION_ID);
	}

	/**
	* 设置：起始日期
	* @param begin_date 起始日期
	 */
	public void setBeginDate(String begin_date) {
		
		// The date is passed through as a string with no format check here; begin and end dates go
		// into separate columns.
		if (dataset != null) {
			dataset.addColumn("begin_date");
			// Appends a row only when the dataset is empty, so the six setters together append at
			// most one row, whichever is called first.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("begin_date", begin_date);
		}
	}
	/**
	* 设置：结束日期
	* @param end_date 结束日期
	 */
	public void setEndDate(String end_date) {
		
		if (dataset != null) {
			dataset.addColumn("end_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("end_date", end_date);
		}
	}
	/**
	* 设置：币种
	* @param money_type 币种
	 */
	public void setMoneyType(String money_type) {
		
		if (dataset != null) {
			dataset.addColumn("money_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("money_type", money_type);
		}
	}
	/**
	* 设置：请求的位置串
	* @param position_str_long 请求的位置串
	 */
	public void setPositionStrLong(String position_str_long) {
		
		// Writes the position_str_long column, the same one getPositionStrLong reads.
		if (dataset != null) {
			dataset.addColumn("position_str_long");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("position_str_long", position_str_long);
		}
	}
	/**
	* 设置：请求方式
	* @param query_mode 请求方式
	 */
	public void setQueryMode(String query_mode) {
		
		if (dataset != null) {
			dataset.addColumn("query_mode");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("query_mode", query_mode);
		}
	}
	/**
	* 设置：请求记录数
	* @param request_num 请求记录数
	 */
	public void setRequestNum(String request_num) {
		
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("request_num", request_num);
		}
	}
	/**
	* 取得：银行名称
	* @return 银行名称
	 */
	public String getBankName() {
		if (dataset != null) {
			return dataset.getString("bank_name");
		}
		else
			return "";
	}
	/**
	* 取得：银行代码
	* @return 银行代码
	 */
	public String getBankNo() {
		if (dataset != null) {
			return dataset.getString("bank_no");
		}
		else
			return "";
	}
	/**
	* 取得：发生金额
	* @return 发生金额
	 */
	public String getBusinessAmount() {
		// Amounts and balances come back as unparsed strings; callers convert them and must allow
		// for an empty string when dataset is null.
		if (dataset != null) {
			return dataset.getString("business_amount");
		}
		else
			return "";
	}
	/**
	* 取得：本次余额
	* @return 本次余额
	 */
	public String getBusinessBalance() {
		if (dataset != null) {
			return dataset.getString("business_balance");
		}
		else
			return "";
	}
	/**
	* 取得：业务方向
	* @return 业务方向
	 */
	public String getBusinessFlag() {
		// business_flag and business_type are read as raw codes; no mapping to names happens here,
		// though business_name is available as its own column.
		if (dataset != null) {
			return dataset.getString("business_flag");
		}
		else
			return "";
	}
	/**
	* 取得：业务名称
	* @return 业务名称
	 */
	public String getBusinessName() {
		if (dataset != null) {
			return dataset.getString("business_name");
		}
		else
			return "";
	}
	/**
	* 取得：业务类别
	* @return 业务类别
	 */
	public String getBusinessType() {
		if (dataset != null) {
			return dataset.getString("business_type");
		}
		else
			return "";
	}
	/**
	* 取得：清算资金
	* @return 清算资金
	 */
	public String getClearBalance() {
		if (dataset != null) {
			return dataset.getString("clear_balance");
		}
		else
			return "";
	}
	/**
	* 取得：交易费用
	* @return 交易费用
	 */
	public String getExchangeFare() {
		if (dataset != null) {
			return dataset.getString("exchange_fare");
		}
		else
			return "";
	}
	/**
	* 取得：权利仓佣金
	* @return 权利仓佣金
	 */
	public String getExchangeFare0() {
		// The exchange_fare0 to exchange_fare6 and exchange_farex getters each read their own
		// column; the suffix is part of the column name, not an index into an array.
		if (dataset != null) {
			return dataset.getString("exchange_fare0");
		}
		else
			return "";
	}
	/**
	* 取得：义务仓佣金
	* @return 义务仓佣金
	 */
	public String getExchangeFare1() {
		if (dataset != null) {
			return dataset.getString("exchange_fare1");
		}
		else
			return "";
	}
	/**
	* 取得：备兑仓佣金
	* @return 备兑仓佣金
	 */
	public String getExchangeFare2() {
		if (dataset != null) {
			return dataset.getString("exchange_fare2");
		}
		else
			return "";
	}
	/**
	* 取得：行权交割费
	* @return 行权交割费
	 */
	public String getExchangeFare3() {
		if (dataset != null) {
			return dataset.getString("exchange_fare3");
		}
		else
			return "";
	}
	/**
	* 取得：履约担保费
	* @return 履约担保费
	 */
	public String getExchangeFare4() {
		if (dataset != null) {
			return dataset.getString("exchange_fare4");
		}
		else
			return "";
	}
	/**
	* 取得：履约风险减少费
	* @return 履约风险减少费
	 */
	public String getExchangeFare5() {
		if (dataset != null) {
			return dataset.getString("exchange_fare5");
		}
		else
			return "";
	}
	/**
	* 取得：履约自动平仓费
	* @return 履约自动平仓费
	 */
	public String getExchangeFare6() {
		if (dataset != null) {
			return dataset.getString("exchange_fare6");
		}
		else
			return "";
	}
	/**
	* 取得：行权指派费
	* @return 行权指派费
	 */
	public String getExchangeFarex() {
		if (dataset != null) {
			return dataset.getString("exchange_farex");
		}
		else
			return "";
	}
	/**
	* 取得：交易市场
	* @return 交易市场
	 */
	public String getExchangeType() {
		if (dataset != null) {
			return dataset.getString("exchange_type");
		}
		else
			return "";
	}
	/**
	* 取得：权利仓交易费
	* @return 权利仓交易费
	 */
	public String getFare0() {
		// fare0 to fare3 and farex are columns separate from the exchange_fare ones, read the same
		// way by exact name.
		if (dataset != null) {
			return dataset.getString("fare0");
		}
		else
			return "";
	}
	/**
	* 取得：义务仓交易费
	* @return 义务仓交易费
	 */
	public String getFare1() {
		if (dataset != null) {
			return dataset.getString("fare1");
		}
		else
			return "";
	}
	/**
	* 取得：备兑仓交易费
	* @return 备兑仓交易费
	 */
	public String getFare2() {
		if (dataset != null) {
			return dataset.getString("fare2");
		}
		else
			return "";
	}
	/**
	* 取得：行权费用
	* @return 行权费用
	 */
	public String getFare3() {
		if (dataset != null) {
			return dataset.getString("fare3");
		}
		else
			return "";
	}
	/**
	* 取得：行权指派费
	* @return 行权指派费
	 */
	public String getFarex() {
		if (dataset != null) {
			return dataset.getString("farex");
		}
		else
			return "";
	}
	/**
	* 取得：资金帐号
	* @return 资金帐号
	 */
	@Override
	public String getFundAccount() {
		// Overrides the inherited getter so fund_account is read from this packet's dataset, with
		// an empty string when there is none.
		if (dataset != null) {
			return dataset.getString("fund_account");
		}
		else
			return "";
	}
	/**
	* 取得：发生日期
	* @return 发生日期
	 */
	public String getInitDate() {
		if (dataset != null) {
			// init_date is returned as stored, with no date parsing.
			return dataset.getString("init_date");
		}
		else
			return "";
	}
	/**
	* 取得：币种
	* @return 币种
	 */
	public String getMoneyType() {
		// money_type is both a request column written by setMoneyType and a reply column read
		// here, under the same column name.
		if (dataset != null) {
			return dataset.getString("money_type");
		}
		else
			return "";
	}
	/**
	* 取得：期权帐号
	* @return 期权帐号
	 */
	public String getOptionAccount() {
		if (dataset != null) {
			return dataset.getString("option_account");
		}
		else
			return "";
	}
	/**
	* 取得：期权代码
	* @return 期权代码
	 */
	public String getOptionCode() {
		if (dataset != null) {
			return dataset.getString("option_code");
		}
		else
			return "";
	}
	/**
	* 取得：期权合约名称
	* @return 期权合约名称
	 */
	public String getOptionName() {
		if (dataset != null) {
			return dataset.getString("option_name");
		}
		else
			return "";
	}
	/**
	* 取得：定位串
	* @return 定位串
	 */
	public String getPositionStrLong() {
		// Returns the position_str_long value as a string, the type setPositionStrLong takes.
		if (dataset != null) {
			return dataset.getString("position_str_long");
		}
		else
			return "";
	}
	/**
	* 取得：保留字段
	* @return 保留字段
	 */
	public String getStandardFare0() {
		// Reads standard_fare0 by name like the other fee getters.
		if (dataset != null) {
			return dataset.getString("standard_fare0");
		}
		else
			return "";
	}

}
