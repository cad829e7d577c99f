/*
 * Builds a packet tagged with function number 830005 holding a mobile number, an operating station
 * and a placard digest. Each field has a setter and a getter on the same column of the inherited
 * dataset. Setters add the column, append a first row only when none exists, then write. A null
 * dataset makes setters do nothing and getters return "".
 */
package com.wellebex.armo.sdk.common.busi.ifs.register;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * ifs发送短信验证码(830005)
 */
public  class IFSMsgCodeSendPacket extends  IFSTradePacket{
	public static final int FUNCTION_ID = 830005;

    public IFSMsgCodeSendPacket(byte[] filed) {
        super(filed);	
        setFunctionId(FUNCTION_ID);
    }
    
    public IFSMsgCodeSendPacket(){
    	super(FUNCTION_ID);
    }
    /** 
     * 设置 字段[手机号码]的值 
     * @param value
     */
    public void setMobileTel(String value) {	
	    if (dataset != null) {
	        dataset.addColumn("mobile_tel");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("mobile_tel", value);
	    }		
    }    

    /** 
     * 获取 字段[手机号码]的值 
     * @return
     */
    public String getMobileTel() {	
	    // Reads the same column setMobileTel writes, and gives "" rather than null when the
	    // dataset is absent.
	    if (dataset != null) {
	    	return dataset.getString("mobile_tel");
	    }	
	    return "";
    }
    /** 
     * 设置 字段[操作站点]的值 
     * @param value
     */
    @Override
    public void setOpStation(String value) {	
	    if (dataset != null) {
	        dataset.addColumn("op_station");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("op_station", value);
	    }		
    }    

    /** 
     * 获取 字段[操作站点]的值 
     * @return
     */
    public String getOpStation() {	
	    if (dataset != null) {
	    	return dataset.getString("op_station");
	    }	
	    return "";
    }
    /** 
     * 设置 字段[登陆公告MD5]的值 
     * @param value
     */
    public void setPlacardMd5(String value) {	
	    // Stores the digest string as given; nothing is hashed here.
	    if (dataset != null) {
	        dataset.addColumn("placard_md5");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("placard_md5", value);
	    }		
    }    

    /** 
     * 获取 字段[登陆公告MD5]的值 
     * @return
     */
    public String getPlacardMd5() {	
	    if (dataset != null) {
	    	return dataset.getString("placard_md5");
	    }	
	    return "";
    }
}
