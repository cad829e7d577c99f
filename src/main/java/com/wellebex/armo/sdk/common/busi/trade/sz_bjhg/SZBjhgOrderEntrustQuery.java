/*
 * Builds a request for the query with function number 28512 and reads the rows that come back from
 * it. Every field is a named string column in the dataset inherited from TradePacket. The setters
 * fill one request row column by column, and the first setter called creates that row. The getters
 * read dates, amounts, status and codes back by column name once a reply buffer has been wrapped.
 * Both sides need a non-null dataset: without one the setters do nothing and the getters return an
 * empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 委托查询, 功能号：28512
 */
public class SZBjhgOrderEntrustQuery extends TradePacket {
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 28512;

	/**
	 * Wraps a received byte buffer. The function number is set to 28512 only after the parent
	 * constructor has run, so this call decides the packet's final function number.
	 */
	public SZBjhgOrderEntrustQuery(byte[] buffer) {
		super(buffer);
		this.setFunctionId(FUNCTION_ID);
    }

	/**
	 * Starts an empty outgoing packet and passes the function number straight to the parent
	 * constructor instead of setting it afterwards.
	 */
	public SZBjhgOrderEntrustQuery() {
		super(FUNCTION_ID);
	}

	/**
	 * 处理状态
	 * @param value 字段值
	 */
	public void setDealStatus(String value) {
		// When the dataset is null this setter does nothing at all, so a value set before a
		// dataset exists is dropped without any error.
		if(dataset != null){
			dataset.addColumn("deal_status");
			// A row is appended only when the dataset has none. The first setter called therefore
			// creates the single request row, and every later setter writes into that same row
			// instead of adding another.
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("deal_status", value);
		}
	}
	
	/**
	 * 委托号
	 * @param value 字段值
	 */
	public void setEntrustNo(String value) {
		if(dataset != null){
			// Uses the same column, then row, then value sequence as the other setters. The order
			// in which setters are called does not matter, because whichever runs first creates
			// the row.
			dataset.addColumn("entrust_no");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("entrust_no", value);
		}
	}
	
	/**
	 * 交易类别
	 * @param value 字段值
	 */
	@Override
	public void setExchangeType(String value) {
		// Overrides the parent's exchange-type setter so the value lands in this packet's dataset
		// under the exchange_type column. Like the other setters, it needs a non-null dataset.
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
	 * 查询类别
	 * @param value 字段值
	 */
	public void setQueryType(String value) {
		if(dataset != null){
			dataset.addColumn("query_type");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("query_type", value);
		}
	}
	
	/**
	 * 记录个数
	 * @param value 字段值
	 */
	public void setRequestNum(String value) {
		// The record count is stored through updateString, so the caller passes it as text, for
		// example "50", rather than as a number.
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
	 * 债券期限
	 * @return 字段值
	 */
	public String getBondTerm() {
		// Reads the column by name and falls back to "" only when no dataset is attached. When a
		// dataset is present but lacks the column, the result is decided by the dataset's
		// getString, not here.
		if(dataset != null){
			return dataset.getString("bond_term");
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
	 * 客户代码
	 * @return 字段值
	 */
	@Override
	public String getClientId() {
		// Overrides the parent's client-id getter so it reads the client_id column of this
		// packet's dataset.
		if(dataset != null){
			return dataset.getString("client_id");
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
	 * 当前日期
	 * @return 字段值
	 */
	public String getCurrDate() {
		if(dataset != null){
			return dataset.getString("curr_date");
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
	 * 处理状态
	 * @return 字段值
	 */
	public String getDealStatus() {
		if(dataset != null){
			return dataset.getString("deal_status");
		}
		return "";
	}
	
	/**
	 * 委托数量
	 * @return 字段值
	 */
	public String getEntrustAmount() {
		// Quantities and balances come back as strings, so callers must parse them if they need
		// numbers.
		if(dataset != null){
			return dataset.getString("entrust_amount");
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
	 * 买卖方向
	 * @return 字段值
	 */
	public String getEntrustBs() {
		if(dataset != null){
			return dataset.getString("entrust_bs");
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
	 * 委托号
	 * @return 字段值
	 */
	public String getEntrustNo() {
		if(dataset != null){
			return dataset.getString("entrust_no");
		}
		return "";
	}
	
	/**
	 * 委托属性
	 * @return 字段值
	 */
	public String getEntrustProp() {
		if(dataset != null){
			return dataset.getString("entrust_prop");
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
	 * 资金帐号
	 * @return 字段值
	 */
	@Override
	public String getFundAccount() {
		// Overrides the parent's fund-account getter to read the fund_account column, returning ""
		// when there is no dataset.
		if(dataset != null){
			return dataset.getString("fund_account");
		}
		return "";
	}
	
	/**
	 * 关联申报编号
	 * @return 字段值
	 */
	public String getJoinReportNo() {
		if(dataset != null){
			return dataset.getString("join_report_no");
		}
		return "";
	}
	
	/**
	 * 原委托日期
	 * @return 字段值
	 */
	public String getOrigEntrustDate() {
		if(dataset != null){
			return dataset.getString("orig_entrust_date");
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
	 * 备注
	 * @return 字段值
	 */
	public String getRemark() {
		if(dataset != null){
			return dataset.getString("remark");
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
		// stock_code is written by setStockCode on the request and read back here under the same
		// column name.
		if(dataset != null){
			return dataset.getString("stock_code");
		}
		return "";
	}
	
	/**
	 * 证券名称
	 * @return 字段值
	 */
	public String getStockName() {
		if(dataset != null){
			return dataset.getString("stock_name");
		}
		return "";
	}

}
