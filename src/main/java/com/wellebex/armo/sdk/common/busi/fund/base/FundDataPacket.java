/*
 * Base packet typed "funddata". Subclass constructors pass an operation name to setClientId, which
 * stores it under the "op" key and does nothing when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.base;

import com.wellebex.armo.sdk.common.busi.fund.FundSubPacket;

/**
 * 行情类业务的相关的包类
 */
public class FundDataPacket extends FundSubPacket {

    /**
     * 构造函数
     * @param srcBuffer 初始数据内容
     */
    public FundDataPacket(byte[] srcBuffer) {
        super(srcBuffer);
        setType("funddata");
    }

    /**
     * 构造函数
     */
    public FundDataPacket() {
        setType("funddata");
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
