/*
 * Represents the option information query: the request filters by contract code, option type and
 * underlying code and carries a position string and record count, while the reply exposes contract
 * terms such as prices, dates, order size limits and status fields. Each value is a string in the
 * inherited dataset, reached by column name; setters add the column, append a row only if the
 * dataset is empty and store the value, and getters read it back. With a null dataset the setters
 * do nothing and the getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

/**
* 期权信息查询
*/
public class OptionCodeInfoQuery extends OptionTradePacket {
	
	/** 期权信息查询功能号 */
	public static final int OPTION_CODE_INFO_QUERY_FUNCTION_ID = 9100;

	/**
	* 期权信息查询
	*/
	public OptionCodeInfoQuery(byte[] src) {
		super(src);
		// Runs after super(src), so the query's own function id is the last one set during
		// construction.
		setFunctionId(OPTION_CODE_INFO_QUERY_FUNCTION_ID);
	}
	
	/**
	* 期权信息查询
	*/
	public OptionCodeInfoQuery() {
		super(OPTION_CODE_INFO_QUERY_FUNCTION_ID);
	}

	/**
	* 设置：合约代码
	* @param option_code 合约代码
	 */
	public void setOptionCode(String option_code) {
		
		if (dataset != null) {
			dataset.addColumn("option_code");
			// Only the first setter call on an empty dataset appends a row, so the five setters
			// together append at most one.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("option_code", option_code);
		}
	}
	/**
	* 设置：期权类型
	* @param option_type 期权类型
	 */
	public void setOptionType(String option_type) {
		
		if (dataset != null) {
			// option_type is also read back by getOptionType from the same column.
			dataset.addColumn("option_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("option_type", option_type);
		}
	}
	/**
	* 设置：定位串
	* @param position_str 定位串
	 */
	public void setPositionStr(String position_str) {
		
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("position_str", position_str);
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
	* 设置：标的证券代码
	* @param stock_code 标的证券代码
	 */
	public void setStockCode(String stock_code) {
		
		// stock_code names the underlying security, distinct from option_code; the two are
		// separate columns and can be set together.
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("stock_code", stock_code);
		}
	}
	/**
	* 取得：每手数量
	* @return 每手数量
	 */
	public String getAmountPerHand() {
		// Counts such as amount_per_hand come back as strings; callers parse them and should treat
		// an empty string, returned when dataset is null, separately.
		if (dataset != null) {
			return dataset.getString("amount_per_hand");
		}
		else
			return "";
	}
	/**
	* 取得：有效开始日期
	* @return 有效开始日期
	 */
	public String getBeginDate() {
		if (dataset != null) {
			return dataset.getString("begin_date");
		}
		else
			return "";
	}
	/**
	* 取得：收盘价
	* @return 收盘价
	 */
	public String getClosePrice() {
		if (dataset != null) {
			return dataset.getString("close_price");
		}
		else
			return "";
	}
	/**
	* 取得：有效结束日期
	* @return 有效结束日期
	 */
	public String getEndDate() {
		if (dataset != null) {
			return dataset.getString("end_date");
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
	* 取得：行权开始日期
	* @return 行权开始日期
	 */
	public String getExeBeginDate() {
		if (dataset != null) {
			return dataset.getString("exe_begin_date");
		}
		else
			return "";
	}
	/**
	* 取得：行权结束日期
	* @return 行权结束日期
	 */
	public String getExeEndDate() {
		if (dataset != null) {
			return dataset.getString("exe_end_date");
		}
		else
			return "";
	}
	/**
	* 取得：行权价
	* @return 行权价
	 */
	public String getExercisePrice() {
		// Prices such as exercise_price, close_price and the limit prices are unparsed strings; no
		// scaling or rounding happens here.
		if (dataset != null) {
			return dataset.getString("exercise_price");
		}
		else
			return "";
	}
	/**
	* 取得：初始持仓
	* @return 初始持仓
	 */
	public String getInitperBalance() {
		if (dataset != null) {
			return dataset.getString("initper_balance");
		}
		else
			return "";
	}
	/**
	* 取得：限价申报最大数量
	* @return 限价申报最大数量
	 */
	public String getLimitHighAmount() {
		// The limit and market order size bounds are four independent columns; this class does not
		// check that a low value is below its high value.
		if (dataset != null) {
			return dataset.getString("limit_high_amount");
		}
		else
			return "";
	}
	/**
	* 取得：限价申报最小数量
	* @return 限价申报最小数量
	 */
	public String getLimitLowAmount() {
		if (dataset != null) {
			return dataset.getString("limit_low_amount");
		}
		else
			return "";
	}
	/**
	* 取得：市价申报最大数量
	* @return 市价申报最大数量
	 */
	public String getMktHighAmount() {
		if (dataset != null) {
			return dataset.getString("mkt_high_amount");
		}
		else
			return "";
	}
	/**
	* 取得：市价申报最小数量
	* @return 市价申报最小数量
	 */
	public String getMktLowAmount() {
		if (dataset != null) {
			return dataset.getString("mkt_low_amount");
		}
		else
			return "";
	}
	/**
	* 取得：币种
	* @return 币种
	 */
	public String getMoneyType() {
		if (dataset != null) {
			return dataset.getString("money_type");
		}
		else
			return "";
	}
	/**
	* 取得：合约收盘价
	* @return 合约收盘价
	 */
	public String getOptClosePrice() {
		if (dataset != null) {
			return dataset.getString("opt_close_price");
		}
		else
			return "";
	}
	/**
	* 取得：合约状态
	* @return 合约状态
	 */
	public String getOptcodeStatus() {
		if (dataset != null) {
			return dataset.getString("optcode_status");
		}
		else
			return "";
	}
	/**
	* 取得：交易所合约Id
	* @return 交易所合约Id
	 */
	public String getOptcontractId() {
		// optcontract_id is a different column from option_code, so the two getters can return
		// different values.
		if (dataset != null) {
			return dataset.getString("optcontract_id");
		}
		else
			return "";
	}
	/**
	* 取得：合约跌停价
	* @return 合约跌停价
	 */
	public String getOptDownPrice() {
		if (dataset != null) {
			return dataset.getString("opt_down_price");
		}
		else
			return "";
	}
	/**
	* 取得：期权终止上市状态
	* @return 期权终止上市状态
	 */
	public String getOptFinalStatus() {
		// Status getters such as this one return raw code strings with no mapping to meanings
		// here.
		if (dataset != null) {
			return dataset.getString("opt_final_status");
		}
		else
			return "";
	}
	/**
	* 取得：期权合约代码
	* @return 期权合约代码
	 */
	public String getOptionCode() {
		if (dataset != null) {
			return dataset.getString("option_code");
		}
		else
			return "";
	}
	/**
	* 取得：期权标志
	* @return 期权标志
	 */
	public String getOptionFlag() {
		if (dataset != null) {
			return dataset.getString("option_flag");
		}
		else
			return "";
	}
	/**
	* 取得：期权模式
	* @return 期权模式
	 */
	public String getOptionMode() {
		if (dataset != null) {
			return dataset.getString("option_mode");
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
	* 取得：期权类别
	* @return 期权类别
	 */
	public String getOptionType() {
		if (dataset != null) {
			return dataset.getString("option_type");
		}
		else
			return "";
	}
	/**
	* 取得：期权合约版本号
	* @return 期权合约版本号
	 */
	public String getOptionVersion() {
		// option_version is read as a string, with no comparison or increment done here.
		if (dataset != null) {
			return dataset.getString("option_version");
		}
		else
			return "";
	}
	/**
	* 取得：期权上市状态
	* @return 期权上市状态
	 */
	public String getOptOpenStatus() {
		if (dataset != null) {
			return dataset.getString("opt_open_status");
		}
		else
			return "";
	}
	/**
	* 取得：申报价位
	* @return 申报价位
	 */
	public String getOptPriceStep() {
		if (dataset != null) {
			return dataset.getString("opt_price_step");
		}
		else
			return "";
	}
	/**
	* 取得：合约调整状态
	* @return 合约调整状态
	 */
	public String getOptUpdatedStatus() {
		if (dataset != null) {
			return dataset.getString("opt_updated_status");
		}
		else
			return "";
	}
	/**
	* 取得：合约涨停价
	* @return 合约涨停价
	 */
	public String getOptUpPrice() {
		if (dataset != null) {
			return dataset.getString("opt_up_price");
		}
		else
			return "";
	}
	/**
	* 取得：定位串
	* @return 定位串
	 */
	public String getPositionStr() {
		// Returns the position_str column, the same one setPositionStr writes.
		if (dataset != null) {
			return dataset.getString("position_str");
		}
		else
			return "";
	}
	/**
	* 取得：标的证券代码
	* @return 标的证券代码
	 */
	public String getStockCode() {
		if (dataset != null) {
			return dataset.getString("stock_code");
		}
		else
			return "";
	}
	/**
	* 取得：标的证券类型
	* @return 标的证券类型
	 */
	public String getStockType() {
		if (dataset != null) {
			return dataset.getString("stock_type");
		}
		else
			return "";
	}
	/**
	* 取得：当日未平仓合约数
	* @return 当日未平仓合约数
	 */
	public String getUnclosedAmount() {
		// unclosed_amount is returned as stored, so any numeric check is left to the caller.
		if (dataset != null) {
			return dataset.getString("unclosed_amount");
		}
		else
			return "";
	}

}
