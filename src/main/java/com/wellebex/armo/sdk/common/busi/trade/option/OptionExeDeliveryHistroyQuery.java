/*
 * Builds the option exercise and delivery history request, function 9195, and reads the rows that
 * come back. A caller either starts from the no-argument constructor and fills the date range,
 * stock code, record count and positioning string through the setters, or wraps received bytes and
 * reads result columns through the getters. Both sides share the inherited packet. Each setter
 * makes sure its column and a first row exist before writing. Each getter reads one named column
 * as a string, falling back to an empty string when no packet is held.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionExeDeliveryHistroyQuery extends OptionTradePacket {

	/**
	 * Function number carried by every instance, whichever constructor builds it.
	 */
	public static final int FUNCTION_ID = 9195;

	public OptionExeDeliveryHistroyQuery(byte[] bytes) {
		super(bytes);
		// Runs after the parent has taken the bytes, so this class's function number is the last
		// one set and replaces any the parent may have assigned.
		setFunctionId(FUNCTION_ID);
	}

	public OptionExeDeliveryHistroyQuery() {
		super(FUNCTION_ID);
	}

	/* setter */

	/**
	 * 结束日期
	 */
	public void setEndDate(String endDate) {
		// With no packet the setter does nothing and reports nothing, so a value set before a
		// packet exists is lost.
		if (packet != null) {
			packet.addColumn("end_date");
			// Only the first setter to run appends a row. Later ones see a nonzero row count and
			// write without appending, so the setters can be called in any order without adding
			// rows.
			if (packet.getRowCount() == 0)
				packet.appendRow();
			packet.updateString("end_date", endDate);
		}
	}

	/**
	 * 定位串
	 */
	public void setPositionStr(String positionStr) {
		if (packet != null) {
			packet.addColumn("position_str");
			if (packet.getRowCount() == 0)
				packet.appendRow();
			// Uses the same column name that getPositionStr reads, so a positioning string taken
			// from a reply can be sent back unchanged in the next request.
			packet.updateString("position_str", positionStr);
		}
	}

	/**
	 * 请求记录数
	 */
	public void setRequestNum(String requestNum) {
		if (packet != null) {
			packet.addColumn("request_num");
			if (packet.getRowCount() == 0)
				packet.appendRow();
			// The count goes in as text, and nothing here parses it or checks its range.
			packet.updateString("request_num", requestNum);
		}
	}

	/**
	 * 开始日期
	 */
	public void setStartDate(String startDate) {
		if (packet != null) {
			packet.addColumn("start_date");
			if (packet.getRowCount() == 0)
				packet.appendRow();
			packet.updateString("start_date", startDate);
		}
	}

	/**
	 * 标的证券代码
	 */
	public void setStockCode(String stockCode) {
		if (packet != null) {
			packet.addColumn("stock_code");
			if (packet.getRowCount() == 0)
				packet.appendRow();
			packet.updateString("stock_code", stockCode);
		}
	}

	/* getter */

	/**
	 * 调整金额
	 */
	public String getAdjustBalance() {
		if (packet != null) {
			return packet.getString("adjust_balance");
		} else {
			// The empty string marks only the missing-packet case; what a packet returns for an
			// absent column depends on its getString.
			return "";
		}
	}

	/**
	 * 营业部代码
	 */
	public String getBranchNo() {
		if (packet != null) {
			return packet.getString("branch_no");
		} else {
			return "";
		}
	}

	/**
	 * 清算数量
	 */
	public String getClearAmount() {
		if (packet != null) {
			return packet.getString("clear_amount");
		} else {
			return "";
		}
	}

	/**
	 * 清算金额
	 */
	public String getClearBalance() {
		if (packet != null) {
			return packet.getString("clear_balance");
		} else {
			return "";
		}
	}

	/**
	 * 客户代码
	 */
	@Override
    public String getClientId() {
		if (packet != null) {
			// Overrides the parent's client id accessor so this packet reports the client_id
			// column of its own data.
			return packet.getString("client_id");
		} else {
			return "";
		}
	}

	/**
	 * 交易市场
	 */
	public String getExchangeType() {
		if (packet != null) {
			return packet.getString("exchange_type");
		} else {
			return "";
		}
	}

	/**
	 * 资金账户
	 */
	@Override
    public String getFundAccount() {
		if (packet != null) {
			return packet.getString("fund_account");
		} else {
			return "";
		}
	}

	/**
	 * 业务日期
	 */
	public String getInitDate() {
		if (packet != null) {
			return packet.getString("init_date");
		} else {
			return "";
		}
	}

	/**
	 * 期权合约账户
	 */
	public String getOptionAccount() {
		if (packet != null) {
			return packet.getString("option_account");
		} else {
			return "";
		}
	}

	/**
	 * 定位串
	 */
	public String getPositionStr() {
		if (packet != null) {
			return packet.getString("position_str");
		} else {
			return "";
		}
	}

	/**
	 * 返还数量
	 */
	public String getReturnAmount() {
		if (packet != null) {
			return packet.getString("return_amount");
		} else {
			return "";
		}
	}

	/**
	 * 返还金额
	 */
	public String getReturnBalance() {
		if (packet != null) {
			return packet.getString("return_balance");
		} else {
			return "";
		}
	}

	/**
	 * 交收数量
	 */
	public String getSettleAmount() {
		if (packet != null) {
			return packet.getString("settle_amount");
		} else {
			return "";
		}
	}

	/**
	 * 交收金额
	 */
	public String getSettleBalance() {
		if (packet != null) {
			return packet.getString("settle_balance");
		} else {
			return "";
		}
	}

	/**
	 * 缺口数量
	 */
	public String getShortAmount() {
		if (packet != null) {
			return packet.getString("short_amount");
		} else {
			return "";
		}
	}

	/**
	 * 缺口金额
	 */
	public String getShortBalance() {
		if (packet != null) {
			return packet.getString("short_balance");
		} else {
			return "";
		}
	}

	/**
	 * 标的证券代码
	 */
	public String getStockCode() {
		if (packet != null) {
			return packet.getString("stock_code");
		} else {
			return "";
		}
	}

	/**
	 * 证券类别
	 */
	public String getStockType() {
		if (packet != null) {
			return packet.getString("stock_type");
		} else {
			return "";
		}
	}

	/**
	 * 处理数量
	 */
	public String getTreatAmount() {
		if (packet != null) {
			return packet.getString("treat_amount");
		} else {
			return "";
		}
	}
}
