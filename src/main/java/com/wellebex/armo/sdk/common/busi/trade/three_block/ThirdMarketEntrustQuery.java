/*
 * Builds the request for function number 333, setting filters such as the date range, stock code,
 * account, sort and query direction, locate values and record count. It then reads the many reply
 * columns describing each order. Values go through the dataset inherited from TradePacket. Every
 * setter adds its column and creates the single request row on first use. Most getters return
 * strings with "" when no dataset is attached; getCurrTime and getEntrustTime read longs and
 * return 0L instead.
 */
package com.wellebex.armo.sdk.common.busi.trade.three_block;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 三板委托查询, 功能号：333
 */
public class ThirdMarketEntrustQuery extends TradePacket {
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 333;

	/**
	 * Wraps a received buffer and sets function number 333 after the parent constructor, so this
	 * value is the one the packet keeps.
	 */
	public ThirdMarketEntrustQuery(byte[] buffer) {
		super(buffer);
		this.setFunctionId(FUNCTION_ID);
    }

	/**
	 * Creates an empty outgoing packet, handing the function number to the parent constructor.
	 */
	public ThirdMarketEntrustQuery() {
		super(FUNCTION_ID);
	}

	/**
	 * 操作标志
	 * @param value 字段值
	 */
	public void setActionIn(String value) {
		// Does nothing when the dataset is null. Otherwise it adds the action_in column, creates
		// the request row if needed and stores the value.
		if(dataset != null){
			dataset.addColumn("action_in");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("action_in", value);
		}
	}
	
	/**
	 * 结束日期
	 * @param value 字段值
	 */
	public void setEndDate(String value) {
		// The end date is stored as a string, so its format is whatever the caller passes; it
		// pairs with the start_date column written by setStartDate.
		if(dataset != null){
			dataset.addColumn("end_date");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("end_date", value);
		}
	}
	
	/**
	 * 交易类别
	 * @param value 字段值
	 */
	@Override
	public void setExchangeType(String value) {
		if(dataset != null){
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("exchange_type", value);
		}
	}
	
	/**
	 * 定位委托号
	 * @param value 字段值
	 */
	public void setLocateEntrustNo(String value) {
		// Writes locate_entrust_no into the shared request row. Like every setter here, it appends
		// that row only when the dataset is still empty.
		if(dataset != null){
			dataset.addColumn("locate_entrust_no");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("locate_entrust_no", value);
		}
	}
	
	/**
	 * 市场标志
	 * @param value 字段值
	 */
	public void setMarketFlag(String value) {
		if(dataset != null){
			dataset.addColumn("market_flag");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("market_flag", value);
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
	 * 查询方向
	 * @param value 字段值
	 */
	public void setQueryDirection(String value) {
		// The query direction is stored as given, with no check on its value.
		if(dataset != null){
			dataset.addColumn("query_direction");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("query_direction", value);
		}
	}
	
	/**
	 * 记录个数
	 * @param value 字段值
	 */
	public void setRequestNum(String value) {
		// The record count is a string column, so pass it as text.
		if(dataset != null){
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("request_num", value);
		}
	}
	
	/**
	 * 排序方向
	 * @param value 字段值
	 */
	public void setSortDirection(String value) {
		// The sort direction is kept as a separate column from query_direction, so both are sent
		// independently.
		if(dataset != null){
			dataset.addColumn("sort_direction");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("sort_direction", value);
		}
	}
	
	/**
	 * 起始日期
	 * @param value 字段值
	 */
	public void setStartDate(String value) {
		if(dataset != null){
			dataset.addColumn("start_date");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("start_date", value);
		}
	}
	
	/**
	 * 股东代码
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
	 * 批次号
	 * @return 字段值
	 */
	public String getBatchNo() {
		if(dataset != null){
			return dataset.getString("batch_no");
		}
		return "";
	}
	
	/**
	 * 买卖名称
	 * @return 字段值
	 */
	public String getBsName() {
		if(dataset != null){
			return dataset.getString("bs_name");
		}
		return "";
	}
	
	/**
	 * 成交数量
	 * @return 字段值
	 */
	public String getBusinessAmount() {
		if(dataset != null){
			return dataset.getString("business_amount");
		}
		return "";
	}
	
	/**
	 * 成交金额
	 * @return 字段值
	 */
	public String getBusinessBalance() {
		if(dataset != null){
			return dataset.getString("business_balance");
		}
		return "";
	}
	
	/**
	 * 业务名称
	 * @return 字段值
	 */
	public String getBusinessName() {
		if(dataset != null){
			return dataset.getString("business_name");
		}
		return "";
	}
	
	/**
	 * 成交价格
	 * @return 字段值
	 */
	public String getBusinessPrice() {
		if(dataset != null){
			return dataset.getString("business_price");
		}
		return "";
	}
	
	/**
	 * 撤单数量
	 * @return 字段值
	 */
	public String getCancelAmount() {
		if(dataset != null){
			return dataset.getString("cancel_amount");
		}
		return "";
	}
	
	/**
	 * 撤销说明
	 * @return 字段值
	 */
	public String getCancelInfo() {
		if(dataset != null){
			return dataset.getString("cancel_info");
		}
		return "";
	}
	
	/**
	 * 约定号
	 * @return 字段值
	 */
	public String getConferNo() {
		if(dataset != null){
			return dataset.getString("confer_no");
		}
		return "";
	}
	
	/**
	 * 当前时间
	 * @return 字段值
	 */
	public long getCurrTime() {
		// Reads curr_time with getLong instead of getString. With no dataset it returns 0L, so a
		// zero result cannot be told apart from a missing dataset.
		if(dataset != null){
			return dataset.getLong("curr_time");
		}
		return 0L;
	}
	
	/**
	 * 委托数量
	 * @return 字段值
	 */
	public String getEntrustAmount() {
		if(dataset != null){
			return dataset.getString("entrust_amount");
		}
		return "";
	}
	
	/**
	 * 委托数量2
	 * @return 字段值
	 */
	public String getEntrustAmount2() {
		// Reads the separate column entrust_amount2, which is distinct from entrust_amount read by
		// getEntrustAmount.
		if(dataset != null){
			return dataset.getString("entrust_amount2");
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
	 * 委托价格
	 * @return 字段值
	 */
	public String getEntrustPrice() {
		if(dataset != null){
			return dataset.getString("entrust_price");
		}
		return "";
	}
	
	/**
	 * 委托价格2
	 * @return 字段值
	 */
	public String getEntrustPrice2() {
		// Reads entrust_price2, a column separate from entrust_price.
		if(dataset != null){
			return dataset.getString("entrust_price2");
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
	 * 委托属性名称
	 * @return 字段值
	 */
	public String getEntrustPropName() {
		if(dataset != null){
			return dataset.getString("entrust_prop_name");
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
	 * 委托时间
	 * @return 字段值
	 */
	public long getEntrustTime() {
		// Returns entrust_time as a long, unlike report_time, which getReportTime returns as a
		// string. It yields 0L when no dataset is attached.
		if(dataset != null){
			return dataset.getLong("entrust_time");
		}
		return 0L;
	}
	
	/**
	 * 委托类别
	 * @return 字段值
	 */
	public String getEntrustType() {
		if(dataset != null){
			return dataset.getString("entrust_type");
		}
		return "";
	}
	
	/**
	 * 错误号
	 * @return 字段值
	 */
	public String getErrorNoString() {
		// Returns error_no as text; callers must parse it for a numeric code.
		if(dataset != null){
			return dataset.getString("error_no");
		}
		return "";
	}
	
	/**
	 * 交易类别名称
	 * @return 字段值
	 */
	public String getExchangeName() {
		if(dataset != null){
			return dataset.getString("exchange_name");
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
		// Overrides the parent's fund-account getter so it reads fund_account from this dataset.
		if(dataset != null){
			return dataset.getString("fund_account");
		}
		return "";
	}
	
	/**
	 * 初始化日期
	 * @return 字段值
	 */
	public String getInitDate() {
		if(dataset != null){
			return dataset.getString("init_date");
		}
		return "";
	}
	
	/**
	 * 委托方式
	 * @return 字段值
	 */
	public String getOpEntrustWay() {
		if(dataset != null){
			return dataset.getString("op_entrust_way");
		}
		return "";
	}
	
	/**
	 * 对手方股东代码
	 * @return 字段值
	 */
	public String getOppoStkaccount() {
		// Reads oppo_stkaccount. The prop_stock_account column read by getPropStockAccount is a
		// different column, so each getter returns only its own field.
		if(dataset != null){
			return dataset.getString("oppo_stkaccount");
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
	 * 对方交易单元
	 * @return 字段值
	 */
	public String getPropSeatNo() {
		// Reads the column prop_seat_no, which differs from the oppo_seatno column written by the
		// entrust packet, so the two names are not interchangeable.
		if(dataset != null){
			return dataset.getString("prop_seat_no");
		}
		return "";
	}
	
	/**
	 * 对方股东代码
	 * @return 字段值
	 */
	public String getPropStockAccount() {
		if(dataset != null){
			return dataset.getString("prop_stock_account");
		}
		return "";
	}
	
	/**
	 * 申报编号
	 * @return 字段值
	 */
	public String getReportNo() {
		if(dataset != null){
			return dataset.getString("report_no");
		}
		return "";
	}
	
	/**
	 * 申报时间
	 * @return 字段值
	 */
	public String getReportTime() {
		// report_time comes back as a string, while entrust_time and curr_time are read as longs.
		if(dataset != null){
			return dataset.getString("report_time");
		}
		return "";
	}
	
	/**
	 * 状态名称
	 * @return 字段值
	 */
	public String getStatusName() {
		if(dataset != null){
			return dataset.getString("status_name");
		}
		return "";
	}
	
	/**
	 * 股东代码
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
	
	/**
	 * 子委托类别
	 * @return 字段值
	 */
	public String getSubEntrustType() {
		if(dataset != null){
			return dataset.getString("sub_entrust_type");
		}
		return "";
	}
	
	/**
	 * 类型名称
	 * @return 字段值
	 */
	public String getTypeName() {
		// Returns type_name as text, or "" with no dataset, the same fallback used by every string
		// getter in this class.
		if(dataset != null){
			return dataset.getString("type_name");
		}
		return "";
	}

}
