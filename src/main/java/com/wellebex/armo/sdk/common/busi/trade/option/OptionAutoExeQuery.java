/*
 * Handles the automatic exercise agreement query, whose request filters by agreement id, exchange,
 * agreement kind and contract code and carries a position string and record count. Every value
 * lives in the inherited dataset as a named string column: setters add the column, append a row if
 * none exists and store the value, and getters read it back. With a null dataset the setters are
 * silent and the getters return an empty string. Several getters read the same columns the setters
 * write, such as agreement_id, option_code and position_str.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

/**
* 自动行权约定查询
*/
public class OptionAutoExeQuery extends OptionTradePacket {
	
	/** 行权约定查询功能号 */
	public static final int OPTION_AUTO_EXE_QUERY_FUNCTION_ID = 9150;

	/**
	* 自动行权约定查询
	*/
	public OptionAutoExeQuery(byte[] src) {
		super(src);
		// Runs after super(src), leaving this query's function id as the last one set.
		setFunctionId(OPTION_AUTO_EXE_QUERY_FUNCTION_ID);
	}
	
	/**
	* 自动行权约定查询
	*/
	public OptionAutoExeQuery() {
		super(OPTION_AUTO_EXE_QUERY_FUNCTION_ID);
	}

	/**
	* 设置：约定编号
	* @param agreement_id 约定编号
	 */
	public void setAgreementId(String agreement_id) {
		
		if (dataset != null) {
			dataset.addColumn("agreement_id");
			// The row is appended only on an empty dataset, so calling the six setters in any
			// order still appends at most one row.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("agreement_id", agreement_id);
		}
	}
	/**
	* 设置：交易市场
	* @param exchange_type 交易市场
	 */
	@Override
	public void setExchangeType(String exchange_type) {
		
		// Overrides the inherited setter and writes exchange_type straight into this packet's
		// dataset.
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("exchange_type", exchange_type);
		}
	}
	/**
	* 设置：约定种类
	* @param optexe_stg_kind 约定种类
	 */
	public void setOptexeStgKind(String optexe_stg_kind) {
		
		if (dataset != null) {
			dataset.addColumn("optexe_stg_kind");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("optexe_stg_kind", optexe_stg_kind);
		}
	}
	/**
	* 设置：合约代码
	* @param option_code 合约代码
	 */
	public void setOptionCode(String option_code) {
		
		if (dataset != null) {
			dataset.addColumn("option_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("option_code", option_code);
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
	* 取得：约定数量
	* @return 约定数量
	 */
	public String getAgreeAmount() {
		if (dataset != null) {
			return dataset.getString("agree_amount");
		}
		else
			return "";
	}
	/**
	* 取得：约定编号
	* @return 约定编号
	 */
	public String getAgreementId() {
		if (dataset != null) {
			return dataset.getString("agreement_id");
		}
		else
			return "";
	}
	/**
	* 取得：营业部代码
	* @return 营业部代码
	 */
	public String getBranchNo() {
		if (dataset != null) {
			return dataset.getString("branch_no");
		}
		else
			return "";
	}
	/**
	* 取得：客户代码
	* @return 客户代码
	 */
	@Override
	public String getClientId() {
		// Overrides the inherited getter to read client_id from the dataset, returning an empty
		// string when there is no dataset.
		if (dataset != null) {
			return dataset.getString("client_id");
		}
		else
			return "";
	}
	/**
	* 取得：截止日期
	* @return 截止日期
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
	* 取得：资金帐号
	* @return 资金帐号
	 */
	@Override
	public String getFundAccount() {
		// Same override pattern as getClientId, for the fund_account column.
		if (dataset != null) {
			return dataset.getString("fund_account");
		}
		else
			return "";
	}
	/**
	* 取得：约定开始日期
	* @return 约定开始日期
	 */
	public String getInitDate() {
		if (dataset != null) {
			return dataset.getString("init_date");
		}
		else
			return "";
	}
	/**
	* 取得：约定种类
	* @return 约定种类
	 */
	public String getOptexeStgKind() {
		if (dataset != null) {
			return dataset.getString("optexe_stg_kind");
		}
		else
			return "";
	}
	/**
	* 取得：约定值
	* @return 约定值
	 */
	public String getOptexeStgValue() {
		// optexe_stg_value has no setter in this query class, so this reads only what the dataset
		// already holds.
		if (dataset != null) {
			return dataset.getString("optexe_stg_value");
		}
		else
			return "";
	}
	/**
	* 取得：合约代码
	* @return 合约代码
	 */
	public String getOptionCode() {
		if (dataset != null) {
			return dataset.getString("option_code");
		}
		else
			return "";
	}
	/**
	* 取得：定位串
	* @return 定位串
	 */
	public String getPositionStr() {
		if (dataset != null) {
			return dataset.getString("position_str");
		}
		else
			return "";
	}

}
