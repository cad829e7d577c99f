/*
 * Base packet typed "fundfilter". Subclass constructors pass an operation name to setClientId,
 * which stores it under the "op" key and does nothing when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.base;

import com.wellebex.armo.sdk.common.busi.fund.FundSubPacket;

/**
 * 基金筛选器相关的包类
 */
public class FundFilterPacket extends FundSubPacket {

    /**
     * 构造函数
     * @param srcBuffer 初始数据内容
     */
    public FundFilterPacket(byte[] srcBuffer) {
        super(srcBuffer);
        setType("fundfilter");
    }

    /**
     * 构造函数
     */
    public FundFilterPacket() {
        setType("fundfilter");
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
