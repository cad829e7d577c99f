/*
 * Wraps a trade packet for a shareholder account query, mapping the inherited dataset's fields to
 * named methods. Getters read the account, seat, exchange and status fields of each holder.
 * Setters write the stock code, request count, position and exchange type filters. Each accessor
 * returns null or does nothing when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 股东查询
 */
@Deprecated
public class QueryHolderPacket extends TradePacket {

	/**
	 * Function id applied by the byte-array constructor. It matches the literal 407 used by the
	 * no-argument constructor, but the two are not linked.
	 */
	public final static int FUNCTION_ID = 407;

	public QueryHolderPacket() {
		super(103, 407);
	}

	public QueryHolderPacket(int subSystem, int functionID) {
		super(subSystem, functionID);
	}

	/**
	 * super(data) runs first, and setFunctionId(FUNCTION_ID) follows it.
	 */
	public QueryHolderPacket(byte[] data) {
		super(data);
		setFunctionId(FUNCTION_ID);
	}

	public String getStockAccount() {
		return dataset != null ? dataset.getString("stock_account") : null;
	}

	public String getSeatNo() {
		return dataset != null ? dataset.getString("seat_no") : null;
	}

	public String getRegister() {
		return dataset != null ? dataset.getString("register") : null;
	}

	public String getPositionStr() {
		return dataset != null ? dataset.getString("position_str") : null;
	}

	public String getMainFlag() {
		return dataset != null ? dataset.getString("main_flag") : null;
	}

	public String getHolderStatus() {
		return dataset != null ? dataset.getString("holder_status") : null;
	}

	/**
	 * Overrides the inherited getter so fund_account comes from this packet's dataset, or is null
	 * when there is no dataset.
	 */
	@Override
	public String getFundAccount() {
		return dataset != null ? dataset.getString("fund_account") : null;
	}

	public String getExchangeType() {
		return dataset != null ? dataset.getString("exchange_type") : null;
	}

	public String getExchangeName() {
		return dataset != null ? dataset.getString("exchange_name") : null;
	}

	public String getAccountName() { return dataset != null ? dataset.getString("account_name") : null; }

	/**
	 * Writes stock_code as a filter. No getter in this class reads that key back.
	 */
	public void setStockCode(String value) {
		if (dataset != null) {
			dataset.insertString("stock_code", value);
		}
	}

	public void setRequestNum(String value) {
		if (dataset != null) {
			dataset.insertString("request_num", value);
		}
	}

	public void setPositionStr(String value) {
		if (dataset != null) {
			dataset.insertString("position_str", value);
		}
	}

	public void setExchangeType(String value) {
		if (dataset != null) {
			dataset.insertString("exchange_type", value);
		}
	}

}
