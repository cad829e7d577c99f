/*
 * Packet for function 7763. A request is filled by setters that all write into one shared dataset
 * row, and a reply is read back through two getters that return an empty string when there is no
 * dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 联动可买数量  [7763]
 */
public class HKAboutCanBuyPacket  extends TradePacket {
    public static final int FUNCTION_ID = 7763;

    /**
     * 从接收缓存区来构建
     */
    public HKAboutCanBuyPacket(byte[] data) {
        // The byte-array constructor receives only the buffer, so the function id has to be set
        // after the parent is built.
        super(data);
        //在构造的时候设定功能号
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造请求打包数据对象
     */
    public HKAboutCanBuyPacket() {
        // For a new request, the id goes straight to the parent constructor.
        super(FUNCTION_ID);
    }

    /**
       * number - entrust_price [int]
       * 报盘价格
        *  * @param value 新数值
       */
    public void setEntrustPrice(String eValue){
         // With no dataset the setter does nothing, so the value is silently dropped.
         if (dataset != null) {
            dataset.addColumn("entrust_price");
            if (dataset.getRowCount() == 0) {
                // A row is added only on the first setter call, so every field shares row one.
                // Without it, updateString would have no row to write into.
                dataset.appendRow();
            }
            dataset.updateString("entrust_price", eValue);
        }
    }

    
    /**
       * string - entrust_prop [str]
       * 委托属性
        *  * @param value 新数值
       */
    public void setEntrustProp(String eValue){
         if (dataset != null) {
            dataset.addColumn("entrust_prop");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_prop", eValue);
        }
    }

    
    /**
       * string - exchange_type [int]
       * 交易所代码
        *  * @param value 新数值
       */
    @Override
    public void setExchangeType(String eValue){
         // This overrides the parent version with the same column, row and update steps as the
         // other setters.
         if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", eValue);
        }
    }

    
    /**
       * string - stock_account [int]
       * 股东账号
        *  * @param value 新数值
       */
    public void setStockAccount(String eValue){
         if (dataset != null) {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_account", eValue);
        }
    }

    
    /**
       * string - stock_code [str]
       * 证券代码
        *  * @param value 新数值
       */
    public void setStockCode(String eValue){
         if (dataset != null) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", eValue);
        }
    }

    
        /**
         * 数字型字符串- amount_per_hand [string]  每手数量
         * @return value 当前值
         */
        public String getAmountPerHand(){
        if (dataset != null) {
        // The value comes back as a numeric string that the caller must parse, for example
        // enable_amount against amount_per_hand.
        return dataset.getString("amount_per_hand");
        }
        return "";
        }
        
        /**
         * 数字型字符串- enable_amount [string]  可买数量
         * @return value 当前值
         */
        public String getEnableAmount(){
        if (dataset != null) {
        return dataset.getString("enable_amount");
        }
        return "";
        }
        

}
