package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 港股通-历史委托查询   [7759]
 */
public class HKBusinessHistoryEntrustQueryPacket  extends TradePacket {
    public static final int FUNCTION_ID = 7759;

    /**
     * 从接收缓存区来构建
     */
    public HKBusinessHistoryEntrustQueryPacket(byte[] data) {
        // The parent byte-array constructor takes no function id, so 7759 is set after parsing.
        super(data);
        //在构造的时候设定功能号
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造请求打包数据对象
     */
    public HKBusinessHistoryEntrustQueryPacket() {
        // Request packets take function 7759 through the TradePacket constructor.
        super(FUNCTION_ID);
    }

    /**
       * string - begin_date [int]
       * 起始日期
        *  * @param value 新数值
       */
    public void setBeginDate(String eValue){
         // Nothing happens without a dataset. The first setter creates the single request row.
         // begin_date and end_date are stored as given, with no format or ordering check between
         // them.
         if (dataset != null) {
            dataset.addColumn("begin_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("begin_date", eValue);
        }
    }

    
    /**
       * string - end_date [int]
       * 结束日期
        *  * @param value 新数值
       */
    public void setEndDate(String eValue){
         // Passed through unchecked, like begin_date. The date range is not validated here.
         if (dataset != null) {
            dataset.addColumn("end_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("end_date", eValue);
        }
    }

    
    /**
       * string - en_entrust_prop [str]
       * 可委托属性
        *  * @param value 新数值
       */
    public void setEnEntrustProp(String eValue){
         if (dataset != null) {
            dataset.addColumn("en_entrust_prop");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("en_entrust_prop", eValue);
        }
    }

    
    /**
       * string - exchange_type [int]
       * 交易市场代码
        *  * @param value 新数值
       */
    @Override
    public void setExchangeType(String eValue){
         // Overrides TradePacket's setter using the same column-and-row sequence as the other
         // request fields.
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
       * string - request_num [int]
       * 请求行数
        *  * @param value 新数值
       */
    public void setRequestNum(String eValue){
         // The row count is sent as a string. Nothing checks that it is numeric.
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
         if (dataset != null) {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_account", eValue);
        }
    }

    
    /**
       * string - stock_code [String]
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
         * string - branch_no [int]  营业部代码
         * @return value 当前值
         */
        public String getBranchNo(){
        // Returns an empty string only when there is no dataset. Otherwise it returns the raw
        // value from dataset.getString.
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
         * string - entrust_no [String]  委托号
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
         * string - entrust_prop [String]  委托属性
         * @return value 当前值
         */
        public String getEntrustProp(){
        if (dataset != null) {
        return dataset.getString("entrust_prop");
        }
        return "";
        }
        
        /**
         * string - entrust_status [String]  委托状态
         * @return value 当前值
         */
        public String getEntrustStatus(){
        if (dataset != null) {
        return dataset.getString("entrust_status");
        }
        return "";
        }
        
        /**
         * string - entrust_time [string]  委托时间
         * @return value 当前值
         */
        public String getEntrustTime(){
        // entrust_time and report_time are separate columns, although both are described as
        // entrust time.
        if (dataset != null) {
        return dataset.getString("entrust_time");
        }
        return "";
        }
        
        /**
         * string - entrust_type [String]  委托类型
         * @return value 当前值
         */
        public String getEntrustType(){
        if (dataset != null) {
        return dataset.getString("entrust_type");
        }
        return "";
        }
        
        /**
         * 数字型字符串- exchange_rate [string]  港币汇率
         * @return value 当前值
         */
        public String getExchangeRate(){
        if (dataset != null) {
        return dataset.getString("exchange_rate");
        }
        return "";
        }
        
        /**
         * string - exchange_type [String]  交易市场代码
         * @return value 当前值
         */
        public String getExchangeType(){
        if (dataset != null) {
        return dataset.getString("exchange_type");
        }
        return "";
        }
        
        /**
         * 字符串 - fund_account [String]  资金账号
         * @return value 当前值
         */
        @Override
        public String getFundAccount(){
        // Overrides TradePacket's getter. It returns an empty string when there is no dataset.
        if (dataset != null) {
        return dataset.getString("fund_account");
        }
        return "";
        }
        
        /**
         * 数字型字符串- init_date [string]  下单日期
         * @return value 当前值
         */
        public String getInitDate(){
        // Documented here as a numeric string but as int in HKBusinessEntrustQueryPacket. Both
        // classes return it as a string.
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
         * number - report_time [int]  委托时间
         * @return value 当前值
         */
        public String getReportTime(){
        if (dataset != null) {
        return dataset.getString("report_time");
        }
        return "";
        }
        
        /**
         * 数字型字符串- settle_money_type [string]  清算货币代码
         * @return value 当前值
         */
        public String getSettleMoneyType(){
        if (dataset != null) {
        return dataset.getString("settle_money_type");
        }
        return "";
        }
        
        /**
         * 数字型字符串- stock_account [string]  股东号
         * @return value 当前值
         */
        public String getStockAccount(){
        // The response carries stock_account under the same column name that setStockAccount
        // writes in the request.
        if (dataset != null) {
        return dataset.getString("stock_account");
        }
        return "";
        }
        
        /**
         * 数字型字符串- stock_code [string]  证券代码
         * @return value 当前值
         */
        public String getStockCode(){
        if (dataset != null) {
        return dataset.getString("stock_code");
        }
        return "";
        }
        
        /**
         * 数字型字符串- stock_name [string]  证券名称
         * @return value 当前值
         */
        public String getStockName(){
        if (dataset != null) {
        return dataset.getString("stock_name");
        }
        return "";
        }
        
        /**
         * 数字型字符串- trade_money_type [string]  交易货币代码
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
        

}
