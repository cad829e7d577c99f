/*
 * Describes function 28036, a credit-trading query for stocks held across systems. Request values
 * for exchange_type, stock_account and stock_code are written through setters that can each create
 * the dataset's first row. Matching getters read these values back under the same column names.
 * Position and valuation columns such as cost_price, current_amount, market_value and
 * income_balance have getters only. Every accessor guards against a null dataset: setters then
 * store nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 功能：信用交易跨系统交易证券查询 
 */
public class MarginCorssSysStocksQuery extends MarginTradePacket {


    /**
     * 功能号 28036
     */
    public static final int functionId = 28036;


    /**
     * Sets function number 28036 after the superclass has taken the buffer, so this is the last
     * value this constructor applies.
     */
    public MarginCorssSysStocksQuery(byte[] inBuff) {
            super(inBuff);
            setFunctionId(functionId);
    }

  /**
   * create an single packet that will be used to send the request
   */
  public MarginCorssSysStocksQuery() {
          super(functionId);
  }


    /**
     * 获取:交易所类别
     */
    public String getExchangeType() {
        if (dataset!=null)
        {
            return dataset.getString("exchange_type");
        }
        return "";
    }

    /**
     * 设置:交易所类别
     * @param new_value
     */
    @Override
    public void setExchangeType(String new_value) {
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            // Checking the row count before appending leaves setter order free: whichever of the
            // three setters runs first creates the row, and the others append none.
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("exchange_type", new_value);
        }
    }

    /**
     * 获取:股东账号
     */
    public String getStockAccount() {
        if (dataset!=null)
        {
            return dataset.getString("stock_account");
        }
        return "";
    }

    /**
     * 设置:股东账号
     * @param new_value
     */
    public void setStockAccount(String new_value) {
        if (dataset != null) {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("stock_account", new_value);
        }
    }

    /**
     * 获取:证券代码
     */
    public String getStockCode() {
        if (dataset!=null)
        {
            return dataset.getString("stock_code");
        }
        return "";
    }

    /**
     * 设置:证券代码
     * @param new_value
     */
    public void setStockCode(String new_value) {
        // This method does no format or length check on the code. Whatever string is passed, null
        // included, goes straight to updateString.
        if (dataset != null) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("stock_code", new_value);
        }
    }

    /**
     * 获取:成本价	
     */
    public String getCostPrice() {
        if (dataset!=null)
        {
            // Prices, amounts and values all come back as strings. Callers that need arithmetic
            // must parse them, and must also handle the empty string returned when the dataset is
            // null.
            return dataset.getString("cost_price");
        }
        return "";
    }

    /**
     * 获取:当前拥股
     */
    public String getCurrentAmount() {
        if (dataset!=null)
        {
            return dataset.getString("current_amount");
        }
        return "";
    }

    /**
     * 获取:股份可用
     */
    public String getEnableAmount() {
        if (dataset!=null)
        {
            return dataset.getString("enable_amount");
        }
        return "";
    }

    /**
     * 获取:交易在途
     */
    public String getEnrouteAmount() {
        if (dataset!=null)
        {
            return dataset.getString("enroute_amount");
        }
        return "";
    }

    /**
     * 获取:盈亏	
     */
    public String getIncomeBalance() {
        if (dataset!=null)
        {
            return dataset.getString("income_balance");
        }
        return "";
    }

    /**
     * 获取:市价
     */
    public String getLastPrice() {
        if (dataset!=null)
        {
            return dataset.getString("last_price");
        }
        return "";
    }

    /**
     * 获取:市值
     */
    public String getMarketValue() {
        if (dataset!=null)
        {
            return dataset.getString("market_value");
        }
        return "";
    }

    /**
     * 获取:席位号
     */
    public String getSeatNo() {
        if (dataset!=null)
        {
            // seat_no is only ever read by name; this class sets no value for it.
            return dataset.getString("seat_no");
        }
        return "";
    }

    /**
     * 获取:证券名称
     */
    public String getStockName() {
        if (dataset!=null)
        {
            return dataset.getString("stock_name");
        }
        return "";
    }

  }
