/*
 * Wraps trade function 28906 as a history query over deals: setters fill the query conditions into
 * the inherited dataset and getters read the result columns by name. A request is built with the
 * no-argument constructor, given a date range, filters and position_str, and sent. A received
 * reply is built from its bytes and read back through the getters. The getters cover trade
 * details, fees and identifiers, all returned as strings. Every accessor checks dataset for null
 * first, so in that case setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.lof;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>
 * 交易接口中 功能号是：28906 的Packet 包声明<br>
 * </p>
 */
public class SZLOFHistoryDealQueryPacket extends TradePacket {

	/**
	 * 功能号 28906
	 */
	public static final int FUNCTION_ID = 28906;

	/**
	 * SZLOFHistoryDealQueryPacket构造函数声明，参数为buffer 通常用于系统内部从ARMOServer收到报文后的调用<br>
	 */
	public SZLOFHistoryDealQueryPacket(byte[] buffer) {
		// super(buffer) has to come first in Java; setFunctionId runs afterwards, leaving
		// FUNCTION_ID as the last id set.
		super(buffer);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * SZLOFHistoryDealQueryPacket构造函数声明，通常用于程序发送业务请求时的调用<br>
	 */
	public SZLOFHistoryDealQueryPacket() {
		// The id is given to TradePacket, which decides whether dataset exists.
		super(FUNCTION_ID);
	}

	/**
	 * 设置 结束日期<br>
	 */
	public void setEndDate(String sEndDate) {
		// Each setter calls addColumn and appends a row only while getRowCount is 0. If
		// start_date, end_date and request_num are set in that order on an empty dataset, the
		// first call appends the one row and the other two write without adding rows.
		if (dataset != null) {
			dataset.addColumn("end_date");
			if (dataset.getRowCount()==0)
			dataset.appendRow();
			dataset.updateString("end_date", sEndDate);
		}
	}

	/**
	 * 设置 交易市场<br>
	 */
	@Override
	public void setExchangeType(String sExchangeType) {
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount()==0)
			dataset.appendRow();
			dataset.updateString("exchange_type", sExchangeType);
		}
	}

	/**
	 * 设置 定位串<br>
	 */
	public void setPositionStr(String sPositionStr) {
		// position_str is also read back by getPositionStr, under the same column name.
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount()==0)
			dataset.appendRow();
			dataset.updateString("position_str", sPositionStr);
		}
	}

	/**
	 * 设置 查询方向<br>
	 */
	public void setQueryDirection(String sQueryDirection) {
		// query_direction and query_mode are passed through as given; this class does not check
		// their values.
		if (dataset != null) {
			dataset.addColumn("query_direction");
			if (dataset.getRowCount()==0)
			dataset.appendRow();
			dataset.updateString("query_direction", sQueryDirection);
		}
	}

	/**
	 * 设置 查询方式<br>
	 */
	public void setQueryMode(String sQueryMode) {
		if (dataset != null) {
			dataset.addColumn("query_mode");
			if (dataset.getRowCount()==0)
			dataset.appendRow();
			dataset.updateString("query_mode", sQueryMode);
		}
	}

	/**
	 * 设置 请求行数<br>
	 */
	public void setRequestNum(String sRequestNum) {
		// request_num is a String here, so a row count such as 50 must be given as "50".
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount()==0)
			dataset.appendRow();
			dataset.updateString("request_num", sRequestNum);
		}
	}

	/**
	 * 设置 开始日期<br>
	 */
	public void setStartDate(String sStartDate) {
		// This class names the start column start_date, while SZLOFHistoryEntrustPacket uses
		// begin_date. Copying setters between the two must keep each class's own name.
		if (dataset != null) {
			dataset.addColumn("start_date");
			if (dataset.getRowCount()==0)
			dataset.appendRow();
			dataset.updateString("start_date", sStartDate);
		}
	}

	/**
	 * 设置 股东帐户<br>
	 */
	public void setStockAccount(String sStockAccount) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount()==0)
			dataset.appendRow();
			dataset.updateString("stock_account", sStockAccount);
		}
	}

	/**
	 * 设置 证券代码<br>
	 */
	public void setStockCode(String sStockCode) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount()==0)
			dataset.appendRow();
			dataset.updateString("stock_code", sStockCode);
		}
	}

	/**
	 * 获取 买卖标志<br>
	 */
	public String getBsName() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("bs_name");
		}
		return sReturn;
	}

	/**
	 * 获取 成交数量<br>
	 */
	public String getBusinessAmount() {
		// business_amount, business_balance and the other numeric fields come back as text.
		// Callers parse them and treat an empty string as the null-dataset case.
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("business_amount");
		}
		return sReturn;
	}

	/**
	 * 获取 成交金额<br>
	 */
	public String getBusinessBalance() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("business_balance");
		}
		return sReturn;
	}

	/**
	 * 获取 成交编号<br>
	 */
	public String getBusinessNo() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("business_no");
		}
		return sReturn;
	}

	/**
	 * 获取 成交价格<br>
	 */
	public String getBusinessPrice() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("business_price");
		}
		return sReturn;
	}

	/**
	 * 获取 成交状态<br>
	 */
	public String getBusinessStatus() {
		String sReturn = "";
		// business_status holds the raw value; status_name, read by getStatusName, is a separate
		// column that this class does not derive from it.
		if (dataset != null) {
			sReturn = dataset.getString("business_status");
		}
		return sReturn;
	}

	/**
	 * 获取 成交时间<br>
	 */
	public String getBusinessTime() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("business_time");
		}
		return sReturn;
	}

	/**
	 * 获取 成交次数<br>
	 */
	public String getBusinessTimes() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("business_times");
		}
		return sReturn;
	}

	/**
	 * 获取 清算费<br>
	 */
	public String getClearFare0() {
		// clear_fare0 is a separate column from fare0, which getFare0 reads; mixing the two up
		// returns a different value.
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("clear_fare0");
		}
		return sReturn;
	}

	/**
	 * 获取 委托数量<br>
	 */
	public String getEntrustAmount() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("entrust_amount");
		}
		return sReturn;
	}

	/**
	 * 获取 委托金额<br>
	 */
	public String getEntrustBalance() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("entrust_balance");
		}
		return sReturn;
	}

	/**
	 * 获取 买卖方向<br>
	 */
	public String getEntrustBs() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("entrust_bs");
		}
		return sReturn;
	}

	/**
	 * 获取 委托日期<br>
	 */
	public String getEntrustDate() {
		String sReturn = "";
		if (dataset != null) {
			// entrust_date and init_date are distinct columns read by separate getters, both as
			// strings.
			sReturn = dataset.getString("entrust_date");
		}
		return sReturn;
	}

	/**
	 * 获取 委托合同号<br>
	 */
	public String getEntrustNo() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("entrust_no");
		}
		return sReturn;
	}

	/**
	 * 获取 委托价格<br>
	 */
	public String getEntrustPrice() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("entrust_price");
		}
		return sReturn;
	}

	/**
	 * 获取 委托属性名称<br>
	 */
	public String getEntrustPropName() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("entrust_prop_name");
		}
		return sReturn;
	}

	/**
	 * 获取 交易所附加费<br>
	 */
	public String getExchangeFarexyz() {
		String sReturn = "";
		if (dataset != null) {
			// Reads the column exactly as named, exchange_farexyz, which is distinct from farex
			// read by getFarex.
			sReturn = dataset.getString("exchange_farexyz");
		}
		return sReturn;
	}

	/**
	 * 获取 交易市场名称<br>
	 */
	public String getExchangeName() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("exchange_name");
		}
		return sReturn;
	}

	/**
	 * 获取 交易市场<br>
	 */
	public String getExchangeType() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("exchange_type");
		}
		return sReturn;
	}

	/**
	 * 获取 过户费<br>
	 */
	public String getFare0() {
		// Each of the fare getters, fare0 through fare3, reads its own column; none of them sums
		// or combines values.
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("fare0");
		}
		return sReturn;
	}

	/**
	 * 获取 印花税<br>
	 */
	public String getFare1() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("fare1");
		}
		return sReturn;
	}

	/**
	 * 获取 佣金<br>
	 */
	public String getFare2() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("fare2");
		}
		return sReturn;
	}

	/**
	 * 获取 其它费用<br>
	 */
	public String getFare3() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("fare3");
		}
		return sReturn;
	}

	/**
	 * 获取 附加费<br>
	 */
	public String getFarex() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("farex");
		}
		return sReturn;
	}

	/**
	 * 获取 初始日期<br>
	 */
	public String getInitDate() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("init_date");
		}
		return sReturn;
	}

	/**
	 * 获取 发生金额<br>
	 */
	public String getOccurBalance() {
		// occur_balance is returned as text like every other getter here. An empty string means
		// either a null dataset or whatever getString produced.
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("occur_balance");
		}
		return sReturn;
	}

	/**
	 * 获取 定位串<br>
	 */
	public String getPositionStr() {
		String sReturn = "";
		if (dataset != null) {
			// Reads the same position_str column that setPositionStr writes, so a reply's value
			// can be set on the next request packet.
			sReturn = dataset.getString("position_str");
		}
		return sReturn;
	}

	/**
	 * 获取 后成交数量<br>
	 */
	public String getPostAmount() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("post_amount");
		}
		return sReturn;
	}

	/**
	 * 获取 后成交金额<br>
	 */
	public String getPostBalance() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("post_balance");
		}
		return sReturn;
	}

	/**
	 * 获取 备注<br>
	 */
	public String getRemark() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("remark");
		}
		return sReturn;
	}

	/**
	 * 获取 申报合同号<br>
	 */
	public String getReportNo() {
		String sReturn = "";
		if (dataset != null) {
			// report_no and serial_no are separate columns, and getEntrustNo reads entrust_no, a
			// third one.
			sReturn = dataset.getString("report_no");
		}
		return sReturn;
	}

	/**
	 * 获取 申报序位号<br>
	 */
	public String getSerialNo() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("serial_no");
		}
		return sReturn;
	}

	/**
	 * 获取 状态名称<br>
	 */
	public String getStatusName() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("status_name");
		}
		return sReturn;
	}

	/**
	 * 获取 股东帐号<br>
	 */
	public String getStockAccount() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("stock_account");
		}
		return sReturn;
	}

	/**
	 * 获取 证券代码<br>
	 */
	public String getStockCode() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("stock_code");
		}
		return sReturn;
	}

	/**
	 * 获取 利息<br>
	 */
	public String getStockInterest() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("stock_interest");
		}
		return sReturn;
	}

	/**
	 * 获取 证券名称<br>
	 */
	public String getStockName() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("stock_name");
		}
		return sReturn;
	}

}
