/*
 * Builds a request packet tagged with function number 830101 whose only fields are e-mail, login
 * user name and mobile number. Each is written as a string column into the inherited dataset, and
 * the class defines no getters. Each setter adds its column, appends a first row only when the
 * dataset is empty, and does nothing if the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.ifs.register;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * Ifs判断会员是否存在(830101)
 */
public  class IFSIsRegisterCheck extends  IFSTradePacket{
	public static final int FUNCTION_ID = 830101;

    public IFSIsRegisterCheck(byte[] filed) {
        super(filed);	
        setFunctionId(FUNCTION_ID);
    }
    
    public IFSIsRegisterCheck(){
    	super(FUNCTION_ID);
    }
    /** 
     * 设置 字段[电子邮箱]的值 
     * @param value
     */
    public void setEmail(String value) {	
	    if (dataset != null) {
	        // The column is named e_mail, with an underscore.
	        dataset.addColumn("e_mail");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("e_mail", value);
	    }		
    }    
    /** 
     * 设置 字段[登录用户名]的值 
     * @param value
     */
    public void setLoginUserName(String value) {	
	    if (dataset != null) {
	        dataset.addColumn("login_user_name");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("login_user_name", value);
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
