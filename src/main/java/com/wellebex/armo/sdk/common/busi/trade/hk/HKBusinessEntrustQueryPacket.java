package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 港股通-当日委托查询   [7768]
 */
public class HKBusinessEntrustQueryPacket  extends TradePacket {
    public static final int FUNCTION_ID = 7768;

    /**
     * 从接收缓存区来构建
     */
    public HKBusinessEntrustQueryPacket(byte[] data) {
        // The parent byte-array constructor takes no function id, so 7768 is set after parsing.
        super(data);
        //在构造的时候设定功能号
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造请求打包数据对象
     */
    public HKBusinessEntrustQueryPacket() {
        // Request packets take the function id through the TradePacket constructor.
        super(FUNCTION_ID);
    }

    /**
       * string - en_entrust_prop [int]
       * 可委托属性
        *  * @param value 新数值
       */
    public void setEnEntrustProp(String eValue){
         // A null dataset makes this a no-op. Otherwise the column is added and the request row is
         // appended only if none exists yet, then the value is written into it. Every setter
         // therefore shares one row, whatever the call order.
         if (dataset != null) {
            dataset.addColumn("en_entrust_prop");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("en_entrust_prop", eValue);
        }
    }

    
    /**
       * string - entrust_no [int]
       * 委托号
        *  * @param value 新数值
       */
    public void setEntrustNo(String eValue){
         // entrust_no is both a request field and a result field. getEntrustNo reads the same
         // column.
         if (dataset != null) {
            dataset.addColumn("entrust_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_no", eValue);
        }
    }

    
    /**
       * string - exchange_type [int]
       * 交易市场代码
        *  * @param value 新数值
       */
    @Override
    public void setExchangeType(String eValue){
         // Overrides TradePacket's setter so exchange_type is written by the same sequence as the
         // other request fields.
         if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", eValue);
        }
    }

    
    /**
       * int - position_str [int]
       * 定位串
        *  * @param value 新数值
       */
    public void setPositionStr(String eValue){
         // getPositionStr reads the same column, so a value from a received packet can be sent
         // back through this setter.
         if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", eValue);
        }
    }

    
    /**
       * string - query_kind [string]
       * 查询方式
        *  * @param value 新数值
       */
    public void setQueryKind(String eValue){
         if (dataset != null) {
            dataset.addColumn("query_kind");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("query_kind", eValue);
        }
    }

    
    /**
       * string - request_num [int]
       * 请求行数
        *  * @param value 新数值
       */
    public void setRequestNum(String eValue){
         // The row count is sent as a string. No range or number check is done here.
         if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", eValue);
        }
    }

    
    /**
       * number - stock_account [int]
       * 股东号
        *  * @param value 新数值
       */
    public void setStockAccount(String eValue){
         // Documented as a number, but accepted and stored as a string.
         if (dataset != null) {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_account", eValue);
        }
    }

    
        /**
         * string - branch_no [int]  营业部代码
         * @return value 当前值
         */
        public String getBranchNo(){
        // Returns an empty string only when there is no dataset. Otherwise it returns whatever
        // dataset.getString yields for the column.
        if (dataset != null) {
        return dataset.getString("branch_no");
        }
        return "";
        }
        
        /**
         * 数字型字符串- business_amount [string]  成交数量
         * @return value 当前值
         */
        public String getBusinessAmount(){
        if (dataset != null) {
        return dataset.getString("business_amount");
        }
        return "";
        }
        
        /**
         * 数字型字符串- business_balance [string]  当日成交金额
         * @return value 当前值
         */
        public String getBusinessBalance(){
        if (dataset != null) {
        return dataset.getString("business_balance");
        }
        return "";
        }
        
        /**
         * 数字型字符串- business_price [string]  成交均价
         * @return value 当前值
         */
        public String getBusinessPrice(){
        if (dataset != null) {
        return dataset.getString("business_price");
        }
        return "";
        }
        
        /**
         * string - curr_date [int]  系统日期
         * @return value 当前值
         */
        public String getCurrDate(){
        // curr_date and curr_time come from separate columns. Combine them at the caller if a
        // single timestamp is needed.
        if (dataset != null) {
        return dataset.getString("curr_date");
        }
        return "";
        }
        
        /**
         * string - curr_time [int]  系统时间
         * @return value 当前值
         */
        public String getCurrTime(){
        if (dataset != null) {
        return dataset.getString("curr_time");
        }
        return "";
        }
        
        /**
         * 数字型字符串- entrust_amount [string]  委托数量
         * @return value 当前值
         */
        public String getEntrustAmount(){
        if (dataset != null) {
        return dataset.getString("entrust_amount");
        }
        return "";
        }
        
        /**
         * string - entrust_bs [string]  买卖方向
         * @return value 当前值
         */
        public String getEntrustBs(){
        if (dataset != null) {
        return dataset.getString("entrust_bs");
        }
        return "";
        }
        
        /**
         * string - entrust_no [string]  委托号
         * @return value 当前值
         */
        public String getEntrustNo(){
        if (dataset != null) {
        return dataset.getString("entrust_no");
        }
        return "";
        }
        
        /**
         * 数字型字符串- entrust_price [string]  委托价格
         * @return value 当前值
         */
        public String getEntrustPrice(){
        if (dataset != null) {
        return dataset.getString("entrust_price");
        }
        return "";
        }
        
        /**
         * string - entrust_prop [string]  委托属性
         * @return value 当前值
         */
        public String getEntrustProp(){
        if (dataset != null) {
        return dataset.getString("entrust_prop");
        }
        return "";
        }
        
        /**
         * string - entrust_status [string]  委托状态
         * @return value 当前值
         */
        public String getEntrustStatus(){
        if (dataset != null) {
        return dataset.getString("entrust_status");
        }
        return "";
        }
        
        /**
         * string - entrust_type [string]  委托类型
         * @return value 当前值
         */
        public String getEntrustType(){
        if (dataset != null) {
        return dataset.getString("entrust_type");
        }
        return "";
        }
        
        /**
         * string - entrust_way [string]  委托方式
         * @return value 当前值
         */
        public String getEntrustWay(){
        if (dataset != null) {
        return dataset.getString("entrust_way");
        }
        return "";
        }
        
        /**
         * 数字型字符串- exchange_rate [string]  港币汇率
         * @return value 当前值
         */
        public String getExchangeRate(){
        // The rate comes back as a string. Convert it at the caller before applying it to amounts.
        if (dataset != null) {
        return dataset.getString("exchange_rate");
        }
        return "";
        }
        
        /**
         * string - exchange_type [string]  交易市场代码
         * @return value 当前值
         */
        public String getExchangeType(){
        // Reads the same column that setExchangeType writes.
        if (dataset != null) {
        return dataset.getString("exchange_type");
        }
        return "";
        }
        
        /**
         * 数字型字符串- frozen_balance [string]  冻结金额
         * @return value 当前值
         */
        public String getFrozenBalance(){
        if (dataset != null) {
        return dataset.getString("frozen_balance");
        }
        return "";
        }
        
        /**
         * 字符串 - fund_account [string]  资金账号
         * @return value 当前值
         */
        @Override
        public String getFundAccount(){
        // Overrides TradePacket's getter. This version returns an empty string when there is no
        // dataset.
        if (dataset != null) {
        return dataset.getString("fund_account");
        }
        return "";
        }
        
        /**
         * string - init_date [int]  下单日期
         * @return value 当前值
         */
        public String getInitDate(){
        if (dataset != null) {
        return dataset.getString("init_date");
        }
        return "";
        }
        
        /**
         * 数字型字符串- odd_flag [string]  零股委托标志
         * @return value 当前值
         */
        public String getOddFlag(){
        if (dataset != null) {
        return dataset.getString("odd_flag");
        }
        return "";
        }
        
        /**
         * int - position_str [int]  定位串
         * @return value 当前值
         */
        public String getPositionStr(){
        if (dataset != null) {
        return dataset.getString("position_str");
        }
        return "";
        }
        
        /**
         * string - report_no [st]  委托序号
         * @return value 当前值
         */
        public String getReportNo(){
        // report_no and entrust_no are separate columns, and neither getter falls back to the
        // other.
        if (dataset != null) {
        return dataset.getString("report_no");
        }
        return "";
        }
        
        /**
         * number - report_time [int]  委托时间
         * @return value 当前值
         */
        public String getReportTime(){
        // Documented as a number, but returned as a string like every getter here.
        if (dataset != null) {
        return dataset.getString("report_time");
        }
        return "";
        }
        
        /**
         * string - settle_money_type [string]  清算货币代码
         * @return value 当前值
         */
        public String getSettleMoneyType(){
        // settle_money_type and trade_money_type are separate columns and are read independently.
        if (dataset != null) {
        return dataset.getString("settle_money_type");
        }
        return "";
        }
        
        /**
         * number - stock_account [int]  股东号
         * @return value 当前值
         */
        public String getStockAccount(){
        if (dataset != null) {
        return dataset.getString("stock_account");
        }
        return "";
        }
        
        /**
         * string - stock_code [str]  证券代码
         * @return value 当前值
         */
        public String getStockCode(){
        if (dataset != null) {
        return dataset.getString("stock_code");
        }
        return "";
        }
        
        /**
         * string - stock_name [str]  证券名称
         * @return value 当前值
         */
        public String getStockName(){
        if (dataset != null) {
        return dataset.getString("stock_name");
        }
        return "";
        }
        
        /**
         * string - trade_money_type [string]  交易货币代码
         * @return value 当前值
         */
        public String getTradeMoneyType(){
        if (dataset != null) {
        return dataset.getString("trade_money_type");
        }
        return "";
        }
        
        /**
         * number - trade_time_type [int]  交易时段
         * @return value 当前值
         */
        public String getTradeTimeType(){
        if (dataset != null) {
        return dataset.getString("trade_time_type");
        }
        return "";
        }
        
        /**
         * 数字型字符串- withdraw_amount [string]  撤单数量
         * @return value 当前值
         */
        public String getWithdrawAmount(){
        // Documented as a numeric string. An empty result can mean there was no dataset.
        if (dataset != null) {
        return dataset.getString("withdraw_amount");
        }
        return "";
        }
        
        /**
         * 字符串 - withdraw_flag [string]  撤单标志
         * @return value 当前值
         */
        public String getWithdrawFlag(){
        if (dataset != null) {
        return dataset.getString("withdraw_flag");
        }
        return "";
        }
        

}
