package com.wellebex.armo.sdk.common.busi.trade.finance_service;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 私募理财－－取消认购
 */
public class ServicePRUnsubscribe extends TradePacket { 

    /**
     * 
     * 功能号：10011
     */
    public static final int FUNCTION_ID = 10011;
    
    /**
     * 
     * 构造函数
     * @param src
     */
    public ServicePRUnsubscribe(byte[] src) {
        // The id is set after super(src) returns, so 10011 is the id left in place once
        // construction ends.
        super(src);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 
     * 构造函数
     */
    public ServicePRUnsubscribe() {
        super(FUNCTION_ID);
    }

    /**
     * 设置 原委托申请编号  desc：交易设置
     * @param value要设置  原委托申请编号  的值
     */
    public void setOriginalAppno(String value) {
        // When dataset is null the value is dropped without error.
        if(dataset != null){
            dataset.addColumn("original_appno");
            // The one row is appended only when none exists, so the three setters share a row
            // whatever the call order.
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("original_appno",value);
        }
    }
    /**
     * 设置 销售商户＋2位理财类别＋4位产品系列＋6位产品  desc：交易设置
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
     * 设置 理财代码  desc：交易设置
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
     * 获取 购买金额 desc：返回字段
     * @return 购买金额 的值
     */
    public String getBuyBalance() {
        // The amount comes back as a String, so callers parse it and must handle the "" returned
        // for a null dataset.
        if(dataset != null){
            return dataset.getString("buy_balance");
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
     * 获取 流水序号 desc：返回字段
     * @return 流水序号 的值
     */
    public String getSerialNo() {
        if(dataset != null){
            return dataset.getString("serial_no");
        }
        return "";
    }
    
}
