/*
 * Builds the function 13008 request and reads each holding returned in its reply through the
 * inherited dataset. The six setters each add one column, append a first row only when the dataset
 * is empty, and write the value, so together they fill a single request row. The getters read one
 * column each and fall back to an empty string when dataset is null. Amounts and prices are passed
 * and returned as strings, with no numeric conversion in this class.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 *	(13008)客户持仓查询
 */

public class OTCCustomerHoldingQuery extends TradePacket {
    /**
     * Holds 13008; the constructors use the literal rather than this constant, so a new function
     * number must be changed in all three places.
     */
    public final static int functionId102 = 13008;

    /**
     * Builds from received bytes, then sets function id 13008 after super(data), so the id does
     * not depend on what the bytes held.
     */
    public OTCCustomerHoldingQuery(byte[] data) {
        super(data);
        setFunctionId(13008);
    }

    public OTCCustomerHoldingQuery() {
        super(13008);
    }


    /**
     * Overrides the inherited setter to write exchange_type into this packet's dataset;
     * getExchangeType reads the same column.
     */
    @Override
    public void setExchangeType(String value) {
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", value);
        }
    }


    /**
     * Stores position_str under the same name getPositionStr reads.
     */
    public void setPositionStr(String value) {
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", value);
        }
    }


    public void setQueryMode(String value) {
        if (dataset != null) {
            dataset.addColumn("query_mode");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("query_mode", value);
        }
    }


    /**
     * The request count is kept as text and is not checked for range or format here.
     */
    public void setRequestNum(String value) {
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", value);
        }
    }


    public void setStockAccount(String value) {
        if (dataset != null) {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_account", value);
        }
    }


    public void setStockCode(String value) {
        if (dataset != null) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", value);
        }
    }

	/** 获取:平均买价 */
	public String getAvBuyPrice() {
		// Returns the column as the dataset gives it, or an empty string when dataset is null; no
		// number is parsed.
		if(dataset!=null)
			return dataset.getString("av_buy_price");
		else
			return "";
	}

	/** 获取:平均浮动盈亏 */
	public String getAvIncomeBalance() {
		if(dataset!=null)
			return dataset.getString("av_income_balance");
		else
			return "";
	}

	/** 获取:参考成本 */
	public String getCostBalance() {
		if(dataset!=null)
			return dataset.getString("cost_balance");
		else
			return "";
	}

	/** 获取:持仓成本 */
	public String getCostPrice() {
		if(dataset!=null)
			return dataset.getString("cost_price");
		else
			return "";
	}

	/** 获取:当前数量 */
	public String getCurrentAmount() {
		if(dataset!=null)
			return dataset.getString("current_amount");
		else
			return "";
	}

	/** 获取:可卖数量 */
	public String getEnableAmount() {
		if(dataset!=null)
			return dataset.getString("enable_amount");
		else
			return "";
	}

	/** 获取:交易所类型 */
	public String getExchangeType() {
		if(dataset!=null)
			return dataset.getString("exchange_type");
		else
			return "";
	}

	/** 获取:资金账号 */
	@Override
	public String getFundAccount() {
		// Overrides the inherited getter so that fund_account is read from this packet's dataset;
		// no setter in this class writes it.
		if(dataset!=null)
			return dataset.getString("fund_account");
		else
			return "";
	}

	/** 获取:整零标志 */
	public String getHandFlag() {
		if(dataset!=null)
			return dataset.getString("hand_flag");
		else
			return "";
	}

	/** 获取:拥股数量 */
	public String getHoldAmount() {
		if(dataset!=null)
			return dataset.getString("hold_amount");
		else
			return "";
	}

	/** 获取:浮动盈亏 */
	public String getIncomeBalance() {
		if(dataset!=null)
			return dataset.getString("income_balance");
		else
			return "";
	}

	/** 获取:最新价 */
	public String getLastPrice() {
		if(dataset!=null)
			return dataset.getString("last_price");
		else
			return "";
	}

	/** 获取:最新市值 */
	public String getMarketValue() {
		if(dataset!=null)
			return dataset.getString("market_value");
		else
			return "";
	}

	/** 获取:定位串 */
	public String getPositionStr() {
		if(dataset!=null)
			return dataset.getString("position_str");
		else
			return "";
	}

	/** 获取:股东代码 */
	public String getStockAccount() {
		if(dataset!=null)
			return dataset.getString("stock_account");
		else
			return "";
	}

	/** 获取:证券代码 */
	public String getStockCode() {
		if(dataset!=null)
			return dataset.getString("stock_code");
		else
			return "";
	}

	/** 获取:证券名称 */
	public String getStockName() {
		if(dataset!=null)
			return dataset.getString("stock_name");
		else
			return "";
	}



}
