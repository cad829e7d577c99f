/*
 * Builds a request packet tagged with function number 830007 that carries a mobile code and a
 * mobile number as string columns in the inherited dataset; it defines no getters. Each setter
 * adds its column, appends a first row only if the dataset is empty, and does nothing when the
 * dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.ifs.register;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * ifs验证短信验证码(830007)
 */
public  class IFSMsgCodeCheck extends  IFSTradePacket{
	public static final int FUNCTION_ID = 830007;

    public IFSMsgCodeCheck(byte[] filed) {
        super(filed);	
        setFunctionId(FUNCTION_ID);
    }
    
    public IFSMsgCodeCheck(){
    	super(FUNCTION_ID);
    }
    /** 
     * 设置 字段[手机验证码]的值 
     * @param value
     */
    @Override
    public void setMobileCode(String value) {	
	    if (dataset != null) {
	        dataset.addColumn("mobile_code");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("mobile_code", value);
	    }		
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

}
