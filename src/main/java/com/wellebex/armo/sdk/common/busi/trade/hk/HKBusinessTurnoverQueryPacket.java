/*
 * Builds and reads the trade packet with function number 7769, putting request values into the
 * inherited dataset and reading result values back out of it. Every setter adds its column,
 * appends a first row if the dataset has none, and writes the string. Every getter returns that
 * column's string, or an empty string when the dataset is null. The no-argument constructor starts
 * a packet, while the byte-array constructor builds one from received bytes and then sets the
 * function number. Setters and getters share the one dataset, so where their column names match
 * they use the same column.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKBusinessTurnoverQueryPacket extends TradePacket {
	/**
	 * 功能编号
	 */
	public final static int FUNCTION_ID = 7769;

	/**
	 * 设置交易类型
	 */	
	public void setEnEntrustProp(String enEntrustProp) {
		// When dataset is null the value is silently dropped, and no exception tells the caller.
		if(dataset != null) {
			// The column written here is en_entrust_prop, while getEntrustProp reads entrust_prop,
			// so a value set here is not what that getter returns.
			dataset.addColumn("en_entrust_prop");
			// A row is appended only when none exists, so the first setter on an empty dataset
			// creates it and later setters write into existing rows. For example, calling
			// setEnEntrustProp("A") and then setStockCode("B") moves the row count from 0 to 1 and
			// then leaves it at 1.
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("en_entrust_prop", enEntrustProp);
		}
	}

	/**
	 * 设置交易市场
	 */	
	@Override
	public void setExchangeType(String exchangeType) {
		if(dataset != null) {
			dataset.addColumn("exchange_type");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("exchange_type", exchangeType);
		}
	}

	/**
	 * 设置定位串
	 */	
	public void setPositionStr(String positionStr) {
		if(dataset != null) {
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("position_str", positionStr);
		}
	}

	/**
	 * 设置查询方向
	 */	
	public void setQueryType(String queryType) {
		// query_type, like request_num and serial_no, is only written by this class, and no getter
		// reads it back.
		if(dataset != null) {
			dataset.addColumn("query_type");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("query_type", queryType);
		}
	}

	/**
	 * 设置请求行数
	 */	
	public void setRequestNum(String requestNum) {
		if(dataset != null) {
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("request_num", requestNum);
		}
	}

	/**
	 * 设置流水号
	 */	
	public void setSerialNo(String serialNo) {
		if(dataset != null) {
			dataset.addColumn("serial_no");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("serial_no", serialNo);
		}
	}

	/**
	 * 设置客户股东代码
	 */	
	public void setStockAccount(String stockAccount) {
		if(dataset != null) {
			dataset.addColumn("stock_account");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("stock_account", stockAccount);
		}
	}

	/**
	 * 设置证券代码
	 */	
	public void setStockCode(String stockCode) {
		if(dataset != null) {
			dataset.addColumn("stock_code");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("stock_code", stockCode);
		}
	}

	/**
	 * Each getter returns dataset.getString for one column, or an empty string rather than null
	 * when dataset is null. An empty result may therefore also mean there was no dataset at all.
	 */
	public String getBranchNo() {
		if(dataset != null) {
			return dataset.getString("branch_no");
		}
		return "";
	}

	public String getBusinessAmount() {
		if(dataset != null) {
			return dataset.getString("business_amount");
		}
		return "";
	}

	public String getBusinessBalance() {
		if(dataset != null) {
			return dataset.getString("business_balance");
		}
		return "";
	}

	public String getBusinessNo() {
		if(dataset != null) {
			return dataset.getString("business_no");
		}
		return "";
	}

	public String getBusinessPrice() {
		if(dataset != null) {
			return dataset.getString("business_price");
		}
		return "";
	}

	public String getBusinessTime() {
		if(dataset != null) {
			return dataset.getString("business_time");
		}
		return "";
	}

	public String getEntrustAmount() {
		if(dataset != null) {
			return dataset.getString("entrust_amount");
		}
		return "";
	}

	public String getEntrustBs() {
		if(dataset != null) {
			return dataset.getString("entrust_bs");
		}
		return "";
	}

	public String getEntrustNo() {
		if(dataset != null) {
			return dataset.getString("entrust_no");
		}
		return "";
	}

	public String getEntrustPrice() {
		if(dataset != null) {
			return dataset.getString("entrust_price");
		}
		return "";
	}

	public String getEntrustProp() {
		if(dataset != null) {
			return dataset.getString("entrust_prop");
		}
		return "";
	}

	public String getExchangeRate() {
		if(dataset != null) {
			return dataset.getString("exchange_rate");
		}
		return "";
	}

	public String getExchangeType() {
		if(dataset != null) {
			return dataset.getString("exchange_type");
		}
		return "";
	}

	/**
	 * Overrides TradePacket's getFundAccount so the account is read from the fund_account column
	 * of this dataset, with the same empty-string result when dataset is null.
	 */
	@Override
	public String getFundAccount() {
		if(dataset != null) {
			return dataset.getString("fund_account");
		}
		return "";
	}

	public String getInitDate() {
		if(dataset != null) {
			return dataset.getString("init_date");
		}
		return "";
	}

	public String getPositionStr() {
		if(dataset != null) {
			return dataset.getString("position_str");
		}
		return "";
	}

	public String getRealStatus() {
		if(dataset != null) {
			return dataset.getString("real_status");
		}
		return "";
	}

	public String getRealType() {
		if(dataset != null) {
			return dataset.getString("real_type");
		}
		return "";
	}

	public String getSettleMoneyType() {
		if(dataset != null) {
			return dataset.getString("settle_money_type");
		}
		return "";
	}

	public String getStockAccount() {
		if(dataset != null) {
			return dataset.getString("stock_account");
		}
		return "";
	}

	public String getStockCode() {
		if(dataset != null) {
			return dataset.getString("stock_code");
		}
		return "";
	}

	public String getStockName() {
		if(dataset != null) {
			return dataset.getString("stock_name");
		}
		return "";
	}

	public String getTradeMoneyType() {
		if(dataset != null) {
			return dataset.getString("trade_money_type");
		}
		return "";
	}

	public String getUnfrozenAmount() {
		if(dataset != null) {
			return dataset.getString("unfrozen_amount");
		}
		return "";
	}

	public String getUnfrozenBalance() {
		if(dataset != null) {
			return dataset.getString("unfrozen_balance");
		}
		return "";
	}

	/**
	 * super(src) runs first, as Java requires, and only then is the function number set to 7769.
	 * The packet built from bytes therefore ends up tagged with this class's number after the
	 * superclass has handled src.
	 */
	public HKBusinessTurnoverQueryPacket(byte[] src) {
		super(src);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * Starts a packet for function 7769 by handing the number to the superclass; request fields
	 * are then added with the setters.
	 */
	public HKBusinessTurnoverQueryPacket() {
		super(FUNCTION_ID);
	}
}
