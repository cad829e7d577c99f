/*
 * Builds the option holdings query, function 9123, and reads the position rows it returns.
 * Requests are narrowed through six setters, all writing into one shared row of the inherited
 * packet. Each adds its column, appends a row only when the packet has none, then writes the
 * value. Replies are read through getters that each return one column as a string, with an empty
 * string when no packet is held. Quantities, prices, margins and profit figures all arrive as
 * text. Exchange type, holding type, option account, option code and position string share column
 * names between setter and getter.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionHoldQuery extends OptionTradePacket {

	/**
	 * Both constructors put this number on the packet.
	 */
	public static final int FUNCTION_ID = 9123;

	public OptionHoldQuery(byte[] bytes) {
		super(bytes);
		// Set after the parent takes the bytes, so the wrapped reply carries 9123 as its function
		// number.
		setFunctionId(FUNCTION_ID);
	}

	public OptionHoldQuery() {
		super(FUNCTION_ID);
	}

	/* setter */

	/**
	 * 交易市场
	 */
	@Override
    public void setExchangeType(String exchangeType) {
		// Overrides the parent's setter; the market code lands in the same exchange_type column
		// that getExchangeType reads.
		if (packet != null) {
			packet.addColumn("exchange_type");
			if (packet.getRowCount() == 0)
				packet.appendRow();
			packet.updateString("exchange_type", exchangeType);
		}
	}

	/**
	 * 持仓类型
	 */
	public void setOptholdType(String optholdType) {
		if (packet != null) {
			packet.addColumn("opthold_type");
			// Checked on every call, so whichever setter runs first creates the row and the rest
			// reuse it.
			if (packet.getRowCount() == 0)
				packet.appendRow();
			packet.updateString("opthold_type", optholdType);
		}
	}

	/**
	 * 期权账户
	 */
	public void setOptionAccount(String optionAccount) {
		if (packet != null) {
			packet.addColumn("option_account");
			if (packet.getRowCount() == 0)
				packet.appendRow();
			packet.updateString("option_account", optionAccount);
		}
	}

	/**
	 * 期权代码
	 */
	public void setOptionCode(String optionCode) {
		if (packet != null) {
			packet.addColumn("option_code");
			if (packet.getRowCount() == 0)
				packet.appendRow();
			// Written as given: the code is passed to updateString unchanged, with no format or
			// emptiness check.
			packet.updateString("option_code", optionCode);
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
			// The record count is text; this class neither limits nor validates it.
			packet.updateString("request_num", requestNum);
		}
	}

	/* getter */

	/**
	 * 每手数量
	 */
	public String getAmountPerHand() {
		if (packet != null) {
			// Returned as text; for example a lot size of 10000 comes back as the string "10000",
			// so arithmetic with hold_amount needs both parsed first.
			return packet.getString("amount_per_hand");
		} else {
			return "";
		}
	}

	/**
	 * 平均买入价
	 */
	public String getAvBuyPrice() {
		if (packet != null) {
			return packet.getString("av_buy_price");
		} else {
			return "";
		}
	}

	/**
	 * 摊薄浮动盈亏
	 */
	public String getAvIncomeBalance() {
		if (packet != null) {
			return packet.getString("av_income_balance");
		} else {
			return "";
		}
	}

	/**
	 * 成本金额
	 */
	public String getCostBalance() {
		if (packet != null) {
			return packet.getString("cost_balance");
		} else {
			return "";
		}
	}

	/**
	 * 当前数量
	 */
	public String getCurrentAmount() {
		if (packet != null) {
			return packet.getString("current_amount");
		} else {
			return "";
		}
	}

	/**
	 * 义务仓占用保证金
	 */
	public String getDutyUsedBail() {
		if (packet != null) {
			return packet.getString("duty_used_bail");
		} else {
			return "";
		}
	}

	/**
	 * 可用数量
	 */
	public String getEnableAmount() {
		if (packet != null) {
			return packet.getString("enable_amount");
		} else {
			return "";
		}
	}

	/**
	 * 平仓委托中数量
	 */
	public String getEntrustDropAmount() {
		if (packet != null) {
			return packet.getString("entrust_drop_amount");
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
	 * 行权日期
	 */
	public String getExerciseDate() {
		if (packet != null) {
			return packet.getString("exercise_date");
		} else {
			return "";
		}
	}

	/**
	 * 行权收益
	 */
	public String getExerciseIncome() {
		if (packet != null) {
			return packet.getString("exercise_income");
		} else {
			return "";
		}
	}

	/**
	 * 行权价
	 */
	public String getExercisePrice() {
		if (packet != null) {
			return packet.getString("exercise_price");
		} else {
			return "";
		}
	}

	/**
	 * 资金账号
	 */
	@Override
    public String getFundAccount() {
		if (packet != null) {
			// Overrides the parent's fund account accessor to read this reply's fund_account
			// column.
			return packet.getString("fund_account");
		} else {
			return "";
		}
	}

	/**
	 * 持仓数量
	 */
	public String getHoldAmount() {
		if (packet != null) {
			return packet.getString("hold_amount");
		} else {
			return "";
		}
	}

	/**
	 * 持仓盈亏
	 */
	public String getIncomeBalance() {
		if (packet != null) {
			return packet.getString("income_balance");
		} else {
			return "";
		}
	}

	/**
	 * 持仓收益率
	 */
	public String getIncomeBalanceRatio() {
		if (packet != null) {
			// The ratio is passed through as the packet stores it; no scaling or percent
			// conversion happens here.
			return packet.getString("income_balance_ratio");
		} else {
			return "";
		}
	}

	/**
	 * 最新价格
	 */
	public String getLastPrice() {
		if (packet != null) {
			return packet.getString("last_price");
		} else {
			return "";
		}
	}

	/**
	 * 市值
	 */
	public String getMarketValue() {
		if (packet != null) {
			return packet.getString("market_value");
		} else {
			return "";
		}
	}

	/**
	 * 合约编号
	 */
	public String getOptcontractId() {
		if (packet != null) {
			return packet.getString("optcontract_id");
		} else {
			return "";
		}
	}

	/**
	 * 期权成本价
	 */
	public String getOptCostPrice() {
		if (packet != null) {
			return packet.getString("opt_cost_price");
		} else {
			return "";
		}
	}

	/**
	 * 持仓类型
	 */
	public String getOptholdType() {
		if (packet != null) {
			return packet.getString("opthold_type");
		} else {
			return "";
		}
	}

	/**
	 * 期权账户
	 */
	public String getOptionAccount() {
		if (packet != null) {
			return packet.getString("option_account");
		} else {
			return "";
		}
	}

	/**
	 * 期权代码
	 */
	public String getOptionCode() {
		if (packet != null) {
			return packet.getString("option_code");
		} else {
			return "";
		}
	}

	/**
	 * 期权名称
	 */
	public String getOptionName() {
		if (packet != null) {
			return packet.getString("option_name");
		} else {
			return "";
		}
	}

	/**
	 * 合约类型
	 */
	public String getOptionType() {
		if (packet != null) {
			return packet.getString("option_type");
		} else {
			return "";
		}
	}

	/**
	 * 期权最新价
	 */
	public String getOptLastPrice() {
		if (packet != null) {
			return packet.getString("opt_last_price");
		} else {
			return "";
		}
	}

	/**
	 * 定位串
	 */
	public String getPositionStr() {
		if (packet != null) {
			// Reads the same position_str column that setPositionStr writes, so a reply's value
			// can be copied into the next request.
			return packet.getString("position_str");
		} else {
			return "";
		}
	}

	/**
	 * 平仓成交数量
	 */
	public String getRealDropAmount() {
		if (packet != null) {
			return packet.getString("real_drop_amount");
		} else {
			return "";
		}
	}

	/**
	 * 开仓成交数量
	 */
	public String getRealOpenAmount() {
		if (packet != null) {
			return packet.getString("real_open_amount");
		} else {
			return "";
		}
	}

	/**
	 * 标的证券代码
	 */
	public String getStockCode() {
		if (packet != null) {
			// No setter in this class writes stock_code, so on this query the value can only come
			// from a received packet.
			return packet.getString("stock_code");
		} else {
			return "";
		}
	}
}
