/*
 * Base packet typed "stockdata". Its protected setClientId writes an operation name into dataset
 * under the "op" key and is skipped when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.base;

import com.wellebex.armo.sdk.common.busi.fund.FundSubPacket;

/**
 * 行情类业务的相关的包类
 */
public class StockDataPacket extends FundSubPacket {

    /**
     * 构造函数
     * @param srcBuffer 初始数据内容
     */
    public StockDataPacket(byte[] srcBuffer) {
        super(srcBuffer);
        setType("stockdata");
    }

    /**
     * 构造函数
     */
    public StockDataPacket() {
        setType("stockdata");
    }
    /**
     * 设置操作类型
     * @param v 操作类型
     */
    protected void setClientId(String v) {
		if (dataset != null) {
			dataset.insertString("op", v);
		}
	}
    
    
    
}
