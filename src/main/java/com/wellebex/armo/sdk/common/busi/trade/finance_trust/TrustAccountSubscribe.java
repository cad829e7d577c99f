package com.wellebex.armo.sdk.common.busi.trade.finance_trust;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 信托理财－－理财账户开户
 */
public class TrustAccountSubscribe extends TradePacket { 

    /**
     * 
     * 功能号：8120
     */
    public static final int FUNCTION_ID = 8120;
    
    /**
     * 
     * 构造函数
     * @param src
     */
    public TrustAccountSubscribe(byte[] src) {
        // The id is set after super(src) returns, so 8120 is the id left in place once
        // construction ends.
        super(src);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 
     * 构造函数
     */
    public TrustAccountSubscribe() {
        super(FUNCTION_ID);
    }

    /**
     * 设置 理财代码  desc：交易设置
     * @param value要设置  理财代码  的值
     */
    public void setProdtaNo(String value) {
        if(dataset != null){
            dataset.addColumn("prodta_no");
            // A row is appended only if the dataset has none, so repeated calls update the same
            // row instead of adding rows.
            if(dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("prodta_no",value);
        }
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
