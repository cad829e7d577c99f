package com.wellebex.armo.sdk.common.busi.trade.finance_trust;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 信托理财--交割单查询
 */
public class TrustDeliveryQuery extends TradePacket { 

    /**
     * 
     * 功能号：8901
     */
    public static final int FUNCTION_ID = 8901;
    
    /**
     * 
     * 构造函数
     * @param src
     */
    public TrustDeliveryQuery(byte[] src) {
        // The id is set after super(src) returns, so 8901 is the id left in place once
        // construction ends.
        super(src);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 
     * 构造函数
     */
    public TrustDeliveryQuery() {
        super(FUNCTION_ID);
    }

    /**
     * 设置 理财交易类别类别  desc：查询设置
     * @param value要设置  理财交易类别类别  的值
     */
    public void setEnBusinessFlag(String value) {
        // The filter column is en_business_flag, while returned rows carry business_flag, which
        // getBusinessFlag reads.
        if(dataset != null){
            dataset.addColumn("en_business_flag");
            // The first setter run creates the single request row, and the other six write into
            // it.
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("en_business_flag",value);
        }
    }
    /**
     * 设置 截止日期  desc：查询设置
     * @param value要设置  截止日期  的值
     */
    public void setEndDate(String value) {
        // Dates are passed as Strings, and nothing here checks their format or that end_date is
        // not before start_date.
        if(dataset != null){
            dataset.addColumn("end_date");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("end_date",value);
        }
    }
    /**
     * 设置 定位串  desc：查询设置
     * @param value要设置  定位串  的值
     */
    public void setPositionStr(String value) {
        if(dataset != null){
            dataset.addColumn("position_str");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("position_str",value);
        }
    }
    /**
     * 设置 销售商户＋2位理财类别＋4位产品系列＋6位产品  desc：查询设置
     * @param value要设置  销售商户＋2位理财类别＋4位产品系列＋6位产品  的值
     */
    public void setProdCode(String value) {
        if(dataset != null){
            dataset.addColumn("prod_code");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("prod_code",value);
        }
    }
    /**
     * 设置 理财代码  desc：查询设置
     * @param value要设置  理财代码  的值
     */
    public void setProdtaNo(String value) {
        if(dataset != null){
            dataset.addColumn("prodta_no");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("prodta_no",value);
        }
    }
    /**
     * 设置 请求个数  desc：查询设置
     * @param value要设置  请求个数  的值
     */
    public void setRequestNum(String value) {
        if(dataset != null){
            dataset.addColumn("request_num");
            // The count is sent as text and is not bounded here.
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("request_num",value);
        }
    }
    /**
     * 设置 开始日期  desc：查询设置
     * @param value要设置  开始日期  的值
     */
    public void setStartDate(String value) {
        if(dataset != null){
            dataset.addColumn("start_date");
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("start_date",value);
        }
    }
    

    /**
     * 获取 发生标志 desc：返回字段
     * @return 发生标志 的值
     */
    public String getBusinessFlag() {
        // getString takes only a column name, so the dataset's own position decides which row is
        // read.
        if(dataset != null){
            return dataset.getString("business_flag");
        }
        return "";
    }
    /**
     * 获取 发生价格 desc：返回字段
     * @return 发生价格 的值
     */
    public String getBusinessPrice() {
        if(dataset != null){
            return dataset.getString("business_price");
        }
        return "";
    }
    /**
     * 获取 成交时间 desc：返回字段
     * @return 成交时间 的值
     */
    public String getBusinessTime() {
        if(dataset != null){
            return dataset.getString("business_time");
        }
        return "";
    }
    /**
     * 获取 委托日期 desc：返回字段
     * @return 委托日期 的值
     */
    public String getEntrustDate() {
        if(dataset != null){
            return dataset.getString("entrust_date");
        }
        return "";
    }
    /**
     * 获取 委托编号 desc：返回字段
     * @return 委托编号 的值
     */
    public String getEntrustNo() {
        if(dataset != null){
            return dataset.getString("entrust_no");
        }
        return "";
    }
    /**
     * 获取 交易日期 desc：返回字段
     * @return 交易日期 的值
     */
    public String getInitDate() {
        if(dataset != null){
            return dataset.getString("init_date");
        }
        return "";
    }
    /**
     * 获取 发生数量 desc：返回字段
     * @return 发生数量 的值
     */
    public String getOccurAmount() {
        if(dataset != null){
            // Amount, balance, price and fees come back as Strings, and the "" from a null dataset
            // must be handled before parsing.
            return dataset.getString("occur_amount");
        }
        return "";
    }
    /**
     * 获取 发生金额 desc：返回字段
     * @return 发生金额 的值
     */
    public String getOccurBalance() {
        if(dataset != null){
            return dataset.getString("occur_balance");
        }
        return "";
    }
    /**
     * 获取 定位串 desc：返回字段
     * @return 定位串 的值
     */
    public String getPositionStr() {
        if(dataset != null){
            return dataset.getString("position_str");
        }
        return "";
    }
    /**
     * 获取 产品代码 desc：返回字段
     * @return 产品代码 的值
     */
    public String getProdCode() {
        if(dataset != null){
            return dataset.getString("prod_code");
        }
        return "";
    }
    /**
     * 获取 产品名称 desc：返回字段
     * @return 产品名称 的值
     */
    public String getProdName() {
        if(dataset != null){
            return dataset.getString("prod_name");
        }
        return "";
    }
    /**
     * 获取 理财代码 desc：返回字段
     * @return 理财代码 的值
     */
    public String getProdtaNo() {
        if(dataset != null){
            return dataset.getString("prodta_no");
        }
        return "";
    }
    /**
     * 获取 服务费 desc：返回字段
     * @return 服务费 的值
     */
    public String getTaFare() {
        if(dataset != null){
            return dataset.getString("ta_fare");
        }
        return "";
    }
    /**
     * 获取 理财账户 desc：返回字段
     * @return 理财账户 的值
     */
    public String getTrustAccount() {
        if(dataset != null){
            return dataset.getString("trust_account");
        }
        return "";
    }
    /**
     * 获取 信托费用 desc：返回字段
     * @return 信托费用 的值
     */
    public String getTrustFare() {
        if(dataset != null){
            // trust_fare and ta_fare are separate columns, and neither is derived from the other
            // here.
            return dataset.getString("trust_fare");
        }
        return "";
    }
    
}
