/*
 * Builds the function 702 query for how much of a security can be bought on margin, and reads the
 * answer, through the dataset inherited from MarginTradePacket. The seven setters each add a
 * column and write into the single row created by whichever setter runs first. The getters read
 * enable_amount, enable_balance, shortsell_debit_amount and the error fields from a reply wrapped
 * by the byte-array constructor. A null dataset turns the setters into no-ops and makes the
 * getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 获取融资买入标的可买数
 * Function id: 702
 * Request field:
 *  debit_source String  借贷来源 
 *  entrust_price String  委托价格 
 *  entrust_prop String  委托属性 
 *  entrust_type String  委托类型 
 *  exchange_type String  交易市场 
 *  stock_account String  股东代码 
 *  stock_code String  证券代码 
 *
 *
 * Response field:
 *  enable_amount String  可申报数量 
 *  enable_balance String  可申报金额 
 *  error_info String  错误信息 
 *  error_no String  错误号码 
 *  shortsell_debit_amount String  可融券卖出数量 
 */
public class MarginBuyableQuery extends MarginTradePacket {

    /**
     * Function number 702, given to the superclass by the empty constructor and set after decoding
     * by the byte-array one.
     */
    public static final int FUNCTION_ID = 702;

    public MarginBuyableQuery(byte[] buff) {
        super(buff);
        // Runs after the superclass constructor has handled the buffer, so the packet ends up
        // tagged 702.
        setFunctionId(FUNCTION_ID);
    }

    public MarginBuyableQuery() {
        super(FUNCTION_ID);
    }

    /**
     * 设置字段：借贷来源
     */
    public void setDebitSource(String debitSource) {
        // Same three steps as the other setters: add the column, append a row only when none
        // exists, then store the text. debit_source goes in as given, with no check.
        if (dataset != null) {
            dataset.addColumn("debit_source");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("debit_source", debitSource);
        }
    }

    /**
     * 设置字段：委托价格
     */
    public void setEntrustPrice(String entrustPrice) {
        // The price is kept as a string, so its formatting, such as the number of decimal places,
        // is left entirely to the caller.
        if (dataset != null) {
            dataset.addColumn("entrust_price");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_price", entrustPrice);
        }
    }

    /**
     * 设置字段：委托属性
     */
    public void setEntrustProp(String entrustProp) {
        if (dataset != null) {
            dataset.addColumn("entrust_prop");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_prop", entrustProp);
        }
    }

    /**
     * 设置字段：委托类型
     */
    public void setEntrustType(String entrustType) {
        if (dataset != null) {
            dataset.addColumn("entrust_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_type", entrustType);
        }
    }

    /**
     * 设置字段：交易市场
     */
    @Override
    public void setExchangeType(String exchangeType) {
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", exchangeType);
        }
    }

    /**
     * 设置字段：股东代码
     */
    public void setStockAccount(String stockAccount) {
        if (dataset != null) {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_account", stockAccount);
        }
    }

    /**
     * 设置字段：证券代码
     */
    public void setStockCode(String stockCode) {
        if (dataset != null) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", stockCode);
        }
    }

    /**
     * 获取字段：可申报数量
     */
    public String getEnableAmount() {
        // Quantities and balances come back as strings and must be parsed before comparing. An
        // empty string may also mean there was no dataset.
        if (dataset != null) {
            return dataset.getString("enable_amount");
        }
        return "";

    }

    /**
     * 获取字段：可申报金额
     */
    public String getEnableBalance() {
        if (dataset != null) {
            return dataset.getString("enable_balance");
        }
        return "";

    }

    /**
     * 获取字段：错误信息
     */
    @Override
    public String getErrorInfo() {
        if (dataset != null) {
            return dataset.getString("error_info");
        }
        return "";

    }

    /**
     * 获取字段：错误号码
     */
    public String getErrorNo() {
        if (dataset != null) {
            return dataset.getString("error_no");
        }
        return "";

    }

    /**
     * 获取字段：可融券卖出数量
     */
    public String getShortsellDebitAmount() {
        // Reads the short-sell quantity from the same dataset as the other results, with the same
        // empty-string fallback.
        if (dataset != null) {
            return dataset.getString("shortsell_debit_amount");
        }
        return "";

    }

}
