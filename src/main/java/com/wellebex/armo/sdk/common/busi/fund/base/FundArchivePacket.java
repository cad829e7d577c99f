/*
 * Base packet for fund archive requests. Both constructors tag the packet type "fundarchive", and
 * setOp and setCode write string fields into the inherited dataset; each setter does nothing when
 * dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.base;

import com.wellebex.armo.sdk.common.busi.fund.FundSubPacket;

/**
 * 基金档案业务相关的包基类
 */
public class FundArchivePacket extends FundSubPacket {

    /**
     * 构造函数
     * @param srcBuffer 初始数据内容
     */
    public FundArchivePacket(byte[] srcBuffer) {
        super(srcBuffer);
        // The type is set after super(srcBuffer) runs, so it is the last type value written.
        setType("fundarchive");
    }

    /**
     * 构造函数
     */
    public FundArchivePacket() {
        setType("fundarchive");
    }

    /**
     * 设置操作类型
     * @param v 操作类型
     */
    protected void setOp(String v) {
		if (dataset != null) {
			dataset.insertString("op", v);
		}
	}
    
    /**
     * 设置基金代码
     * @param v 基金代码
     */
    public void setCode(String v){
    	if (dataset != null) {
			dataset.insertString("code",v);
    	}
    }

}
