/*
 * Wraps trade function 28905 as a history query over entrusted orders. Setters write the query
 * conditions into the inherited dataset: the begin_date to end_date range, filters, and the
 * row-count and position fields. Getters read reply columns by name. A caller builds the request
 * with the no-argument constructor; a reply is constructed from received bytes and read through
 * the getters. Every accessor first checks dataset, so on a null dataset setters do nothing and
 * getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.lof;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>
 * 交易接口中 功能号是：28905 的Packet 包声明<br>
 * </p>
 */
public class SZLOFHistoryEntrustPacket extends TradePacket {

	/**
	 * 功能号 28905
	 */
	public static final int FUNCTION_ID = 28905;

	/**
	 * SZLOFHistoryEntrustPacket构造函数声明，参数为buffer 通常用于系统内部从ARMOServer收到报文后的调用<br>
	 */
	public SZLOFHistoryEntrustPacket(byte[] buffer) {
		// Runs after super(buffer), which Java requires first, leaving FUNCTION_ID as the last id
		// set.
		super(buffer);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * SZLOFHistoryEntrustPacket构造函数声明，通常用于程序发送业务请求时的调用<br>
	 */
	public SZLOFHistoryEntrustPacket() {
		// Whether dataset is non-null after this depends on TradePacket.
		super(FUNCTION_ID);
	}

	/**
	 * 设置 起始日期<br>
	 */
	public void setBeginDate(String sBeginDate) {
		// The range start column here is begin_date, not the start_date used by
		// SZLOFHistoryDealQueryPacket. As with every setter, a row is appended only when the
		// dataset has none, so whichever setter is called first creates it.
		if (dataset != null) {
			dataset.addColumn("begin_date");
			if (dataset.getRowCount()==0)
			dataset.appendRow();
			dataset.updateString("begin_date", sBeginDate);
		}
	}

	/**
	 * 设置 截止日期<br>
	 */
	public void setEndDate(String sEndDate) {
		if (dataset != null) {
			dataset.addColumn("end_date");
			if (dataset.getRowCount()==0)
			dataset.appendRow();
			dataset.updateString("end_date", sEndDate);
		}
	}

	/**
	 * 设置 委托属性[多选]<br>
	 */
	public void setEnEntrustProp(String sEnEntrustProp) {
		// en_entrust_prop takes several entrust properties in one string, per its label. The value
		// is written as given and is not split or checked here.
		if (dataset != null) {
			dataset.addColumn("en_entrust_prop");
			if (dataset.getRowCount()==0)
			dataset.appendRow();
			dataset.updateString("en_entrust_prop", sEnEntrustProp);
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
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount()==0)
			dataset.appendRow();
			dataset.updateString("position_str", sPositionStr);
		}
	}

	/**
	 * 设置 请求行数<br>
	 */
	public void setRequestNum(String sRequestNum) {
		// request_num is text, so a count such as 20 goes in as "20".
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount()==0)
			dataset.appendRow();
			dataset.updateString("request_num", sRequestNum);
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
	 * 设置 基金代码<br>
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
	 * 获取 营业部代码<br>
	 */
	public String getBranchNo() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("branch_no");
		}
		return sReturn;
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
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("business_amount");
		}
		return sReturn;
	}

	/**
	 * 获取 撤单信息<br>
	 */
	public String getCancelInfo() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("cancel_info");
		}
		return sReturn;
	}

	/**
	 * 获取 委托席位号<br>
	 */
	public String getCbpconferId() {
		// getCbpconferId and getPropSeatNo carry the same label but read different columns,
		// cbpconfer_id and prop_seat_no.
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("cbpconfer_id");
		}
		return sReturn;
	}

	/**
	 * 获取 委托数量<br>
	 */
	public String getEntrustAmount() {
		String sReturn = "";
		if (dataset != null) {
			// entrust_amount and business_amount are separate columns, and nothing here computes
			// their difference.
			sReturn = dataset.getString("entrust_amount");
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
	 * 获取 基金委托属性<br>
	 */
	public String getEntrustProp() {
		// entrust_prop is the raw value. entrust_prop_name, read by the next getter, is a separate
		// column, and neither is derived from the other here.
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("entrust_prop");
		}
		return sReturn;
	}

	/**
	 * 获取 基金委托属性名称<br>
	 */
	public String getEntrustPropName() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("entrust_prop_name");
		}
		return sReturn;
	}

	/**
	 * 获取 委托状态<br>
	 */
	public String getEntrustStatus() {
		// entrust_status and status_name are read from separate columns; this class does no
		// mapping between them.
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("entrust_status");
		}
		return sReturn;
	}

	/**
	 * 获取 委托时刻<br>
	 */
	public String getEntrustTime() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("entrust_time");
		}
		return sReturn;
	}

	/**
	 * 获取 委托类别<br>
	 */
	public String getEntrustType() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("entrust_type");
		}
		return sReturn;
	}

	/**
	 * 获取 委托方式<br>
	 */
	public String getEntrustWay() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("entrust_way");
		}
		return sReturn;
	}

	/**
	 * 获取 委托方式名称<br>
	 */
	public String getEntrustWayName() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("entrust_way_name");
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
	 * 获取 资金账号<br>
	 */
	@Override
	public String getFundAccount() {
		// Overrides TradePacket's getFundAccount to read fund_account from this dataset; this
		// class has no setter for that column.
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("fund_account");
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
	 * 获取 定位串<br>
	 */
	public String getPositionStr() {
		String sReturn = "";
		if (dataset != null) {
			// Reads the same position_str column that setPositionStr writes, so a reply value can
			// be set on a following request.
			sReturn = dataset.getString("position_str");
		}
		return sReturn;
	}

	/**
	 * 获取 委托席位号<br>
	 */
	public String getPropSeatNo() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("prop_seat_no");
		}
		return sReturn;
	}

	/**
	 * 获取 联系人<br>
	 */
	public String getRelationName() {
		String sReturn = "";
		if (dataset != null) {
			// relation_name and relation_tel are returned as received, with no formatting.
			sReturn = dataset.getString("relation_name");
		}
		return sReturn;
	}

	/**
	 * 获取 联系电话<br>
	 */
	public String getRelationTel() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("relation_tel");
		}
		return sReturn;
	}

	/**
	 * 获取 申报合同号<br>
	 */
	public String getReportNo() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("report_no");
		}
		return sReturn;
	}

	/**
	 * 获取 申报时刻<br>
	 */
	public String getReportTime() {
		String sReturn = "";
		if (dataset != null) {
			// report_time and entrust_time are separate columns, both returned as text for the
			// caller to parse.
			sReturn = dataset.getString("report_time");
		}
		return sReturn;
	}

	/**
	 * 获取 委托状态名称<br>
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
	 * 获取 证券名称<br>
	 */
	public String getStockName() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("stock_name");
		}
		return sReturn;
	}

	/**
	 * 获取 委托类别名称<br>
	 */
	public String getTypeName() {
		String sReturn = "";
		if (dataset != null) {
			// type_name is its own column; getEntrustType reads entrust_type, and nothing links
			// the two here.
			sReturn = dataset.getString("type_name");
		}
		return sReturn;
	}

}
