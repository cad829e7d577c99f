/*
 * Requests filter templates with operation "getfilterschema" and reads each template's "id" and
 * "name" from dataset. Either getter returns "" when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.filter;

import com.wellebex.armo.sdk.common.busi.fund.base.FundFilterPacket;

/**
 * 获取滤网模板相关的包类
 */
public class FundFilterSchemaPacket extends FundFilterPacket {

    /**
     * 构造函数
     * @param srcBuffer 初始数据内容
     */
	public FundFilterSchemaPacket(byte[] srcBuffer) {
		super(srcBuffer);
		setClientId("getfilterschema");
	}

	/**
     * 构造函数
     */
	public FundFilterSchemaPacket() {
		setClientId("getfilterschema");
	}

	 /**
     * 获取滤网模板标识
     * @return 滤网模板标识
     */
	    public String getId() {
	        if (dataset != null) {
			    // The template id is returned as a String, the same type that
			    // FundFilterByIdPacket.setSchemaId accepts.
			    return dataset.getString("id");
		        } //fi
	        return "";
		} 
	    /**
	     * 获取滤网模板名称
	     * @return 滤网模板名称
	     */
	    public String getName() {
	        if (dataset != null) {
			    return dataset.getString("name");
		        } //fi
	        return "";
		} 
}
