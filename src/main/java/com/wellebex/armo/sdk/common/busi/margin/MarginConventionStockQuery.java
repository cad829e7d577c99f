/*
 * Builds and reads packets for function 741, a margin query on stocks and funds. Four setters
 * write request columns into the inherited dataset. Each one adds its column, makes sure a first
 * row exists, then stores the value. Six getters read named columns back as strings. Setters may
 * run in any order, since whichever runs first creates the row. While the dataset is null, setters
 * store nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 功能：普通融资融券证券资金查询 
 */
public class MarginConventionStockQuery extends MarginTradePacket {


    /**
     * 功能号 741
     */
    public static final int functionId = 741;


    /**
     * Hands the received buffer to the superclass first, then sets the function number to 741 once
     * the superclass constructor has finished.
     */
    public MarginConventionStockQuery(byte[] inBuff) {
            super(inBuff);
            setFunctionId(functionId);
    }

  /**
   * create an single packet that will be used to send the request
   */
  public MarginConventionStockQuery() {
          // Builds an outgoing packet from the function number alone, with no buffer; the setters
          // below then fill its dataset.
          super(functionId);
  }


    /**
     * 设置:交易所类别
     * @param new_value
     */
    @Override
    public void setExchangeType(String new_value) {
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            // A row is appended only when the count is zero, so the first setter called supplies
            // the row and later setters append none. For example, calling setStockCode and then
            // setRequestNum adds one row and two columns.
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("exchange_type", new_value);
        }
    }

    /**
     * 设置:定位串
     * @param new_value
     */
    public void setPositionStr(String new_value) {
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("position_str", new_value);
        }
    }

    /**
     * 设置:查询记录数
     * @param new_value
     */
    public void setRequestNum(String new_value) {
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            // request_num is handled as text like every other field. This method does no number
            // parsing or range check, so a value such as "50" goes to updateString as given.
            dataset.updateString("request_num", new_value);
        }
    }

    /**
     * 设置:证券代码
     * @param new_value
     */
    public void setStockCode(String new_value) {
        if (dataset != null) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("stock_code", new_value);
        }
    }

    /**
     * 获取:可用数量
     */
    public String getEnableAmount() {
        if (dataset!=null)
        {
            // enable_amount, real_buy_amount and real_sell_amount are read here, but no setter in
            // this class writes them.
            return dataset.getString("enable_amount");
        }
        return "";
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
     * 获取:定位串
     */
    public String getPositionStr() {
        if (dataset!=null)
        {
            return dataset.getString("position_str");
        }
        return "";
    }

    /**
     * 获取:实时买入数量
     */
    public String getRealBuyAmount() {
        if (dataset!=null)
        {
            return dataset.getString("real_buy_amount");
        }
        return "";
    }

    /**
     * 获取:实时卖出数量
     */
    public String getRealSellAmount() {
        if (dataset!=null)
        {
            return dataset.getString("real_sell_amount");
        }
        return "";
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

  }
