/*
 * Base packet typed "fundnews". Its protected setClientId stores an operation name under the "op"
 * key in dataset and does nothing when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.base;

import com.wellebex.armo.sdk.common.busi.fund.FundSubPacket;

/**
 * 基金资讯相关的包类
 */
public class FundNewsPacket extends FundSubPacket {

    /**
     * 构造函数
     * @param srcBuffer 初始数据内容
     */
    public FundNewsPacket(byte[] srcBuffer) {
        super(srcBuffer);
        setType("fundnews");
    }

    /**
     * 构造函数
     */
    public FundNewsPacket() {
        setType("fundnews");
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
