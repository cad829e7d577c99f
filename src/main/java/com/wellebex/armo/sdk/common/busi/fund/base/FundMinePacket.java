/*
 * Base packet typed "myfund". setClientId stores an operation name under "op", and setMobile
 * stores a "mobile" field. Each setter skips the write when dataset is null, so a call made then
 * leaves no trace.
 */
package com.wellebex.armo.sdk.common.busi.fund.base;

import com.wellebex.armo.sdk.common.busi.fund.FundSubPacket;

/**
 * 我的基金相关的包类
 */
public class FundMinePacket extends FundSubPacket {

    /**
     * 构造函数
     * @param srcBuffer 初始数据内容
     */
    public FundMinePacket(byte[] srcBuffer) {
        super(srcBuffer);
        setType("myfund");
    }

    /**
     * 构造函数
     */
    public FundMinePacket() {
        setType("myfund");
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
    
    /**
     * 设置手机号码
     * @param v 手机号码
     */
    public void setMobile(String v){
    	if (dataset != null) {
			dataset.insertString("mobile",v);
		}
    }
    
}
