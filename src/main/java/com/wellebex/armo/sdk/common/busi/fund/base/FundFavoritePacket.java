/*
 * Base packet typed "fundfavorite". Subclasses pass their operation name to setClientId, which
 * stores it under "op", and setMobile adds a "mobile" field. Both setters skip the write when
 * dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.base;

import com.wellebex.armo.sdk.common.busi.fund.FundSubPacket;

/**
 * 基金自选股相关的包类
 */
public class FundFavoritePacket extends FundSubPacket {

    /**
     * 构造函数
     * @param srcBuffer 初始数据内容
     */
    public FundFavoritePacket(byte[] srcBuffer) {
        super(srcBuffer);
        setType("fundfavorite");
    }

    /**
     * 构造函数
     */
    public FundFavoritePacket() {
        setType("fundfavorite");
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
