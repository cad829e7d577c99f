/*
 * Builds the request for the query with function number 28520 and reads its reply fields from the
 * dataset inherited from TradePacket. The setters add their column and create the one request row
 * on first use, then store the value as a string. The getters return reply columns such as flags,
 * dates, yearly rates and the serial number. With a null dataset the setters are no-ops and the
 * getters return "".
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 未完成查询, 功能号：28520
 */
public class SZBjhgUnfinishQuery extends TradePacket {
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 28520;

	/**
	 * Wraps a received buffer and then sets function number 28520, so the function number is fixed
	 * after the parent constructor has finished.
	 */
	public SZBjhgUnfinishQuery(byte[] buffer) {
		super(buffer);
		this.setFunctionId(FUNCTION_ID);
    }

	/**
	 * Creates an empty outgoing packet with the function number given to the parent constructor.
	 */
	public SZBjhgUnfinishQuery() {
		super(FUNCTION_ID);
	}

	/**
	 * 操作标志
	 * @param value 字段值
	 */
	public void setActionIn(String value) {
		// Skipped entirely when no dataset is attached, so nothing signals that the value was not
		// recorded.
		if(dataset != null){
			dataset.addColumn("action_in");
			// Appends a row only if none exists yet, so all setters of this packet share one
			// request row whatever order they are called in.
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("action_in", value);
		}
	}
	
	/**
	 * 交易类别
	 * @param value 字段值
	 */
	@Override
	public void setExchangeType(String value) {
		// Overrides the parent's exchange-type setter so the value is written into this packet's
		// own dataset.
		if(dataset != null){
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("exchange_type", value);
		}
	}
	
	/**
	 * 定位串
	 * @param value 字段值
	 */
	public void setPositionStr(String value) {
		if(dataset != null){
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("position_str", value);
		}
	}
	
	/**
	 * 记录个数
	 * @param value 字段值
	 */
	public void setRequestNum(String value) {
		// The record count travels as a string column, so pass it as text.
		if(dataset != null){
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("request_num", value);
		}
	}
	
	/**
	 * 股东帐号
	 * @param value 字段值
	 */
	public void setStockAccount(String value) {
		if(dataset != null){
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("stock_account", value);
		}
	}
	
	/**
	 * 证券代码
	 * @param value 字段值
	 */
	public void setStockCode(String value) {
		if(dataset != null){
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("stock_code", value);
		}
	}
	
	/**
	 * 提前购回标志
	 * @return 字段值
	 */
	public String getAdvanceBuyFlag() {
		if(dataset != null){
			return dataset.getString("advance_buy_flag");
		}
		return "";
	}
	
	/**
	 * 预约标志
	 * @return 字段值
	 */
	public String getAppTermFlag() {
		// Reads the column appterm_flag, which is spelled without the underscore that the method
		// name suggests. Any rename must keep this column string exactly as it is.
		if(dataset != null){
			return dataset.getString("appterm_flag");
		}
		return "";
	}
	
	/**
	 * 机构
	 * @return 字段值
	 */
	public String getBranchNo() {
		if(dataset != null){
			return dataset.getString("branch_no");
		}
		return "";
	}
	
	/**
	 * 可顺延标志
	 * @return 字段值
	 */
	public String getCanPostponeFlag() {
		if(dataset != null){
			return dataset.getString("can_postpone_flag");
		}
		return "";
	}
	
	/**
	 * 部件代码
	 * @return 字段值
	 */
	public String getComponentCode() {
		if(dataset != null){
			return dataset.getString("component_code");
		}
		return "";
	}
	
	/**
	 * 部件名称
	 * @return 字段值
	 */
	public String getComponentName() {
		if(dataset != null){
			return dataset.getString("component_name");
		}
		return "";
	}
	
	/**
	 * 返回日期
	 * @return 字段值
	 */
	public String getDateBack() {
		if(dataset != null){
			return dataset.getString("date_back");
		}
		return "";
	}
	
	/**
	 * 委托金额
	 * @return 字段值
	 */
	public String getEntrustBalance() {
		if(dataset != null){
			return dataset.getString("entrust_balance");
		}
		return "";
	}
	
	/**
	 * 委托日期
	 * @return 字段值
	 */
	public String getEntrustDate() {
		if(dataset != null){
			return dataset.getString("entrust_date");
		}
		return "";
	}
	
	/**
	 * 委托状态
	 * @return 字段值
	 */
	public String getEntrustStatus() {
		if(dataset != null){
			return dataset.getString("entrust_status");
		}
		return "";
	}
	
	/**
	 * 交易类别
	 * @return 字段值
	 */
	public String getExchangeType() {
		if(dataset != null){
			return dataset.getString("exchange_type");
		}
		return "";
	}
	
	/**
	 * 到期年收益率
	 * @return 字段值
	 */
	public String getExpireYearRate() {
		// Yearly rates are returned as raw strings with no parsing or scaling here.
		if(dataset != null){
			return dataset.getString("expire_year_rate");
		}
		return "";
	}
	
	/**
	 * 资金帐号
	 * @return 字段值
	 */
	@Override
	public String getFundAccount() {
		// Overrides the parent's fund-account getter to read fund_account from this dataset,
		// returning "" when none is attached.
		if(dataset != null){
			return dataset.getString("fund_account");
		}
		return "";
	}
	
	/**
	 * 定位串
	 * @return 字段值
	 */
	public String getPositionStr() {
		if(dataset != null){
			return dataset.getString("position_str");
		}
		return "";
	}
	
	/**
	 * 提前终止年收益率
	 * @return 字段值
	 */
	public String getPreendYearRate() {
		if(dataset != null){
			return dataset.getString("preend_year_rate");
		}
		return "";
	}
	
	/**
	 * 业务序列号
	 * @return 字段值
	 */
	public String getSerialNo() {
		// Returns serial_no as text, or "" when no dataset is attached.
		if(dataset != null){
			return dataset.getString("serial_no");
		}
		return "";
	}
	
	/**
	 * 股东帐号
	 * @return 字段值
	 */
	public String getStockAccount() {
		if(dataset != null){
			return dataset.getString("stock_account");
		}
		return "";
	}
	
	/**
	 * 证券代码
	 * @return 字段值
	 */
	public String getStockCode() {
		if(dataset != null){
			return dataset.getString("stock_code");
		}
		return "";
	}

}
