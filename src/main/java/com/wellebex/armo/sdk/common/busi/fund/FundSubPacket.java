/*
 * Builds a table packet for subsystem 105 and function 210, and inserts a fixed clientid value
 * from both constructors. A subclass or the same package can add the type field through the
 * protected setType. Both setters use insertString and do nothing when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * 基金三级目录查询<br>
 * 
 * 功能号：210<br>
 * @激励字段 	type 
 * @附加字段	clientid	shumi
 */
public class FundSubPacket extends TablePacket {
    
    /**
     * 基金信息请求的构造函数
     * 
     * @param buffer
     */
    public FundSubPacket(byte[] buffer) {
        // The subsystem, function and clientid are applied after the parent has read the buffer,
        // so these fixed values end up in the packet.
        super(buffer);
        setSubSystemNo(105);
        setFunctionId(210);
        setClientId("shumi");
    }
    
    /**
     * 基金信息请求的默认构造函数
     */
    public FundSubPacket() {
        // Passes subsystem 105 and function 210 to the parent, then inserts the clientid, so it
        // needs the dataset the parent created.
        super(105, 210);
        setClientId("shumi"); 
    }
    /**
     * Unlike the customer packets, the value goes in through insertString, with no addColumn or
     * appendRow step.
     */
    protected void setType(String type) {//激励字段 
		if (this.dataset != null) {
			this.dataset.insertString("type", type);
		}
	}
    private void setClientId(String clientId) {//附加字段
		if (this.dataset != null) {
			this.dataset.insertString("clientid", clientId);
		}
	}
}
