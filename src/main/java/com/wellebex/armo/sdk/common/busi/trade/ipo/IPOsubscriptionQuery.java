/*
 * Wraps trade function 355 as a query packet: the setters write request fields into the inherited
 * dataset and the getters read reply columns from it by name. A caller builds the request with the
 * no-argument constructor and the setters; a reply is constructed from a received byte buffer and
 * read through the getters. Several fields appear in both directions, such as exchange_type,
 * stock_code, fund_account and position_str, because the setter and getter use the same column
 * name. With a null dataset every setter is a no-op and every getter yields an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.ipo;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>
 * 交易接口中 功能号是：355 的Packet 包声明<br>
 * </p>
 */
public class IPOsubscriptionQuery extends TradePacket {

	/**
	 * 功能号 355
	 */
	public static final int FUNCTION_ID = 355;

	/**
	 * IPOsubscriptionQuery构造函数声明，参数为buffer 通常用于系统内部从ARMOServer收到报文后的调用<br>
	 */
	public IPOsubscriptionQuery(byte[] buffer) {
		super(buffer);
		// Must follow super(buffer), as Java requires; this leaves FUNCTION_ID as the last id set
		// for a packet parsed from bytes.
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * IPOsubscriptionQuery构造函数声明，通常用于程序发送业务请求时的调用<br>
	 */
	public IPOsubscriptionQuery() {
		// The id goes to the superclass constructor. Creating the dataset is left to TradePacket,
		// so the accessors below guard against it being null.
		super(FUNCTION_ID);
	}

	/**
	 * 设置 委托方式<br>
	 */
	@Override
	public void setOpEntrustWay(String sOpEntrustWay) {
		if (dataset != null) {
			// Setter pattern: addColumn on every call, appendRow only when getRowCount is 0, then
			// updateString. The first setter on an empty dataset creates its single row, and later
			// setters, in any order, write into the dataset without adding rows.
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount()==0)
			dataset.appendRow();
			dataset.updateString("op_entrust_way", sOpEntrustWay);
		}
	}

	/**
	 * 设置 站点地址<br>
	 */
	@Override
	public void setOpStation(String sOpStation) {
		if (dataset != null) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount()==0)
			dataset.appendRow();
			dataset.updateString("op_station", sOpStation);
		}
	}

	/**
	 * 设置 营业部代码<br>
	 */
	@Override
	public void setBranchNo(String sBranchNo) {
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount()==0)
			dataset.appendRow();
			dataset.updateString("branch_no", sBranchNo);
		}
	}

	/**
	 * 设置 资金帐号<br>
	 */
	@Override
	public void setFundAccount(String sFundAccount) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount()==0)
			dataset.appendRow();
			dataset.updateString("fund_account", sFundAccount);
		}
	}

	/**
	 * 设置 交易密码<br>
	 */
	@Override
	public void setPassword(String sPassword) {
		if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount()==0)
			dataset.appendRow();
			dataset.updateString("password", sPassword);
		}
	}

	/**
	 * 设置 请求编号<br>
	 */
	public void setRequestNum(String sRequestNum) {
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount()==0)
			dataset.appendRow();
			dataset.updateString("request_num", sRequestNum);
		}
	}

	/**
	 * 设置 MAC地址<br>
	 */
	@Override
	public void setMacAddr(String sMacAddr) {
		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount()==0)
			dataset.appendRow();
			dataset.updateString("mac_addr", sMacAddr);
		}
	}

	/**
	 * 获取 交易市场<br>
	 */
	public String getExchangeType() {
		// Reads the same exchange_type column that setExchangeType writes. Returns "" only for a
		// null dataset, otherwise whatever getString yields.
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("exchange_type");
		}
		return sReturn;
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
	 * 获取 请求定位串<br>
	 */
	public String getPositionStr() {
		// Returns position_str from this dataset. setPositionStr writes the same column, so a
		// value read here can be passed back to it on a new packet.
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("position_str");
		}
		return sReturn;
	}

	/**
	 * 设置 请求定位串<br>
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
	 * 获取 客户代码<br>
	 */
	@Override
	public String getClientId() {
		// Overrides TradePacket's getClientId to read the client_id column of this dataset; this
		// class has no matching setter.
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("client_id");
		}
		return sReturn;
	}

	/**
	 * 获取 资金账号<br>
	 */
	@Override
	public String getFundAccount() {
		// Overrides the inherited getter to read fund_account from this dataset, the same column
		// that setFundAccount writes.
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("fund_account");
		}
		return sReturn;
	}

	/**
	 * 获取 资产属性<br>
	 */
	public String getAssetProp() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("asset_prop");
		}
		return sReturn;
	}

	/**
	 * 获取 股东帐户<br>
	 */
	public String getStockAccount() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("stock_account");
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
	 * 获取 已中签数量<br>
	 */
	public String getIpoLuckyAmount() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("ipo_lucky_amount");
		}
		return sReturn;
	}

	/**
	 * 获取 中签金额<br>
	 */
	public String getLuckyBalance() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("lucky_balance");
		}
		return sReturn;
	}

	/**
	 * 获取 发行价格<br>
	 */
	public String getIssuePrice() {
		// Price and amount getters return text; callers parse issue_price and similar values
		// themselves and allow for the empty string.
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("issue_price");
		}
		return sReturn;
	}

	/**
	 * 获取 订货冻结金额<br>
	 */
	public String getIpoPacancelAmount() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("ipo_pacancel_amount");
		}
		return sReturn;
	}

	/**
	 * 获取 取消金额<br>
	 */
	public String getIpoAccancelAmount() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("ipo_accancel_amount");
		}
		return sReturn;
	}

	/**
	 * 获取 缺款金额<br>
	 */
	public String getIpoShortBalance() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("ipo_short_balance");
		}
		return sReturn;
	}

	/**
	 * 获取 信息发布状态<br>
	 */
	public String getIpoInfoStatus() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("ipo_info_status");
		}
		return sReturn;
	}

	/**
	 * 获取 申报标志<br>
	 */
	public String getIpoReportFlag() {
		String sReturn = "";
		if (dataset != null) {
			sReturn = dataset.getString("ipo_report_flag");
		}
		return sReturn;
	}

	/**
	 * 获取 未解冻天数<br>
	 */
	public String getDateClear() {
		String sReturn = "";
		if (dataset != null) {
			// date_clear is returned as a string as well, so a count of days must be parsed by the
			// caller.
			sReturn = dataset.getString("date_clear");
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

}
