/*
 * Builds the request for function 395 and reads the quote fields of its reply. Two setters write
 * the exchange type and option code into one row of the inherited dataset. The remaining getters
 * read by column name: trade amount and balance, open, high, low, close and last prices, the
 * contract name, and five numbered levels of buy and sell prices and amounts. Each accessor drops
 * its value, or returns an empty string, when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionQuoteQuery extends OptionTradePacket
{
    /**
     * Function number for this packet. Both constructors apply it, by different routes.
     */
    public static final int FUNCTION_ID = 395;

    public OptionQuoteQuery(byte[] data)
    {
        super(data);
	    // Runs after super(data) returns, so it replaces any function id the superclass
	    // constructor set while reading the bytes.
	    setFunctionId(FUNCTION_ID);
    }

	public OptionQuoteQuery()
	{
		// The no-argument form hands the id to the superclass constructor instead of setting it
		// afterwards.
		super(FUNCTION_ID);
	}

// 交易所代码
    @Override
    public void setExchangeType(String exchangeType) {
        // With no dataset the value is dropped silently, and the caller gets no exception or
        // return value that shows the field was lost.
        if (dataset != null) {
	        // The column is added before the write below so that updateString has a column to
	        // target.
	        dataset.addColumn("exchange_type");
            // On a fresh packet, setOptionCode finds zero rows and appends one. A following
            // setExchangeType finds one row and appends none, so both values are written with the
            // same single row present.
            if (dataset.getRowCount()== 0) {
				dataset.appendRow();
            }
            dataset.updateString("exchange_type", exchangeType);
        }
	}

// 期权合约代码
    public void setOptionCode(String optionCode) {
        if (dataset != null) {
	        // Same add-column, add-row-if-empty, write sequence as setExchangeType, so the two
	        // setters can be called in either order.
	        dataset.addColumn("option_code");
            if (dataset.getRowCount()== 0) {
				dataset.appendRow();
            }
            dataset.updateString("option_code", optionCode);
        }
	}

// 成交数量
    public String getBusinessAmount() {
        // Returns an empty string instead of throwing a NullPointerException when no dataset is
        // attached. Otherwise the result is whatever the dataset's getString gives for this
        // column.
        if (dataset != null) {
            return dataset.getString("business_amount");
        }
        return "";
	}

// 成交金额
    public String getBusinessBalance() {
        if (dataset != null) {
            return dataset.getString("business_balance");
        }
        return "";
	}

// 买入数量一
    public String getBuyAmount1() {
        if (dataset != null) {
            return dataset.getString("buy_amount1");
        }
        return "";
	}

// 买入数量二
    public String getBuyAmount2() {
        if (dataset != null) {
            return dataset.getString("buy_amount2");
        }
        return "";
	}

// 买入数量三
    public String getBuyAmount3() {
        if (dataset != null) {
            return dataset.getString("buy_amount3");
        }
        return "";
	}

// 买入数量四
    public String getBuyAmount4() {
        if (dataset != null) {
            return dataset.getString("buy_amount4");
        }
        return "";
	}

// 买入数量五
    public String getBuyAmount5() {
        if (dataset != null) {
            return dataset.getString("buy_amount5");
        }
        return "";
	}

// 买入价一
    public String getBuyPrice1() {
        // Level n on the buy side is read with getBuyPriceN and getBuyAmountN, where n runs 1 to 5
        // and each column name ends in that digit.
        if (dataset != null) {
            return dataset.getString("buy_price1");
        }
        return "";
	}

// 买入价二
    public String getBuyPrice2() {
        if (dataset != null) {
            return dataset.getString("buy_price2");
        }
        return "";
	}

// 买入价三
    public String getBuyPrice3() {
        if (dataset != null) {
            return dataset.getString("buy_price3");
        }
        return "";
	}

// 买入价四
    public String getBuyPrice4() {
        if (dataset != null) {
            return dataset.getString("buy_price4");
        }
        return "";
	}

// 买入价五
    public String getBuyPrice5() {
        if (dataset != null) {
            return dataset.getString("buy_price5");
        }
        return "";
	}

// 收盘价
    public String getClosePrice() {
        if (dataset != null) {
            return dataset.getString("close_price");
        }
        return "";
	}

// 最高价
    public String getHighPrice() {
        if (dataset != null) {
            return dataset.getString("high_price");
        }
        return "";
	}

// 最新价
    public String getLastPrice() {
        // Prices come back as strings, exactly as the dataset holds them. No parsing or rounding
        // happens here, so callers convert them to numbers themselves.
        if (dataset != null) {
            return dataset.getString("last_price");
        }
        return "";
	}

// 最低价
    public String getLowPrice() {
        if (dataset != null) {
            return dataset.getString("low_price");
        }
        return "";
	}

// 开盘价
    public String getOpenPrice() {
        if (dataset != null) {
            return dataset.getString("open_price");
        }
        return "";
	}

// 合约名称
    public String getOptionName() {
        if (dataset != null) {
            return dataset.getString("option_name");
        }
        return "";
	}

// 卖出数量一
    public String getSaleAmount1() {
        // The sell side mirrors the buy side: sale_amount1 to sale_amount5 and sale_price1 to
        // sale_price5 are read in the same way, one getter per column.
        if (dataset != null) {
            return dataset.getString("sale_amount1");
        }
        return "";
	}

// 卖出数量二
    public String getSaleAmount2() {
        if (dataset != null) {
            return dataset.getString("sale_amount2");
        }
        return "";
	}

// 卖出数量三
    public String getSaleAmount3() {
        if (dataset != null) {
            return dataset.getString("sale_amount3");
        }
        return "";
	}

// 卖出数量四
    public String getSaleAmount4() {
        if (dataset != null) {
            return dataset.getString("sale_amount4");
        }
        return "";
	}

// 卖出数量五
    public String getSaleAmount5() {
        if (dataset != null) {
            return dataset.getString("sale_amount5");
        }
        return "";
	}

// 卖出价一
    public String getSalePrice1() {
        if (dataset != null) {
            return dataset.getString("sale_price1");
        }
        return "";
	}

// 卖出价二
    public String getSalePrice2() {
        if (dataset != null) {
            return dataset.getString("sale_price2");
        }
        return "";
	}

// 卖出价三
    public String getSalePrice3() {
        if (dataset != null) {
            return dataset.getString("sale_price3");
        }
        return "";
	}

// 卖出价四
    public String getSalePrice4() {
        if (dataset != null) {
            return dataset.getString("sale_price4");
        }
        return "";
	}

// 卖出价五
    public String getSalePrice5() {
        // This is the last getter. Like the others, it reads a single column by name and adds no
        // checks, so the result depends only on the dataset's contents.
        if (dataset != null) {
            return dataset.getString("sale_price5");
        }
        return "";
	}
}
