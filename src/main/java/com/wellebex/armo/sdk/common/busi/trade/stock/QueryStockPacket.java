/*
 * Wraps a trade packet for a holdings query, exposing one position's fields from the inherited
 * dataset through named getters. Getters cover quantities, cost and last prices, market value,
 * income figures and the account and exchange keys. Setters write request filters for stock code,
 * account, request count, position and exchange type. Each accessor first checks dataset for null:
 * getters then return null and setters do nothing. Every value is returned as the raw String from
 * the dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 持仓查询
 */
@Deprecated
public class QueryStockPacket extends TradePacket {
	
	/**
	 * Function id used by the byte-array constructor. The no-argument constructor passes 403 as
	 * its own literal.
	 */
	public final static int FUNCTION_ID = 403;

	/**
	 * Sends subsystem 103 and function 403 straight to TradePacket.
	 */
	public QueryStockPacket() {
	    super(103, 403);
	}

	public QueryStockPacket(int subSystem, int functionID) {
	    super(subSystem, functionID);
	}
	
    /**
     * The superclass takes the bytes first, and the function id is set to FUNCTION_ID afterwards.
     */
    public QueryStockPacket(byte[] data) {
    	super(data);
    	setFunctionId(FUNCTION_ID);
    }

    /**
     * Reads the key tbcbj exactly as named and applies no conversion.
     */
    public String getTbcbj() {
        return dataset != null ? dataset.getString("tbcbj") : null;
    }

    /**
     * Reads the key tbbbj exactly as named and applies no conversion.
     */
    public String getTbbbj() {
        return dataset != null ? dataset.getString("tbbbj") : null;
    }

    public String getStockName() {
        return dataset != null ? dataset.getString("stock_name") : null;
    }

    public String getStockCode() {
        return dataset != null ? dataset.getString("stock_code") : null;
    }

    public String getStockAccount() {
        return dataset != null ? dataset.getString("stock_account") : null;
    }

    public String getSeatNo() {
        return dataset != null ? dataset.getString("seat_no") : null;
    }

    /**
     * position_str is both read here and written by setPositionStr under the same key.
     */
    public String getPositionStr() {
        return dataset != null ? dataset.getString("position_str") : null;
    }

    public String getMoneyType() {
        return dataset != null ? dataset.getString("money_type") : null;
    }

    public String getMarketValue() {
        return dataset != null ? dataset.getString("market_value") : null;
    }

    public String getLastPrice() {
        return dataset != null ? dataset.getString("last_price") : null;
    }

    public String getKeepCostPrice() {
        return dataset != null ? dataset.getString("keep_cost_price") : null;
    }

    /**
     * The ratio comes back as a String. Any scaling or percent handling is left to the caller.
     */
    public String getIncomeBalanceRatio() {
        return dataset != null ? dataset.getString("income_balance_ratio") : null;
    }

    public String getIncomeBalance() {
        return dataset != null ? dataset.getString("income_balance") : null;
    }

    public String getHandFlag() {
        return dataset != null ? dataset.getString("hand_flag") : null;
    }

    /**
     * Overrides the inherited getter so fund_account is read from this packet's dataset, or is
     * null without one.
     */
    @Override
    public String getFundAccount() {
        return dataset != null ? dataset.getString("fund_account") : null;
    }

    public String getExchangeType() {
        return dataset != null ? dataset.getString("exchange_type") : null;
    }

    /**
     * enable_amount and current_amount are separate keys, and nothing here derives one from the
     * other.
     */
    public String getEnableAmount() {
        return dataset != null ? dataset.getString("enable_amount") : null;
    }

    public String getCurrentAmount() {
        return dataset != null ? dataset.getString("current_amount") : null;
    }

    public String getCostPrice() {
        return dataset != null ? dataset.getString("cost_price") : null;
    }

    public String getAvIncomeBalance() {
        return dataset != null ? dataset.getString("av_income_balance") : null;
    }

    public String getAvBuyPrice() {
        return dataset != null ? dataset.getString("av_buy_price") : null;
    }
    
    /**
     * Each setter writes its value only when dataset is non-null. A null value is passed on to
     * insertString unchanged.
     */
    public void setStockCode(String value) {
        if (dataset != null) {
            dataset.insertString("stock_code", value);
        }
    }
    
    public void setStockAccount(String value) {
        if (dataset != null) {
            dataset.insertString("stock_account", value);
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
