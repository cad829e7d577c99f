/*
 * Builds a registration request tagged with function number 830102. Setters write the card account
 * name, e-mail, login user name, mobile number, station and password as string columns into the
 * inherited dataset, and one getter reads the registered customer code from the reply. Each setter
 * adds its column, appends a first row only when the dataset is empty, then writes, so calls may
 * come in any order. A null dataset makes setters do nothing and the getter return "".
 */
package com.wellebex.armo.sdk.common.busi.ifs.register;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * ifs注册(830102)
 */
public  class IFSRegister extends  IFSTradePacket{
	public static final int FUNCTION_ID = 830102;

    public IFSRegister(byte[] filed) {
        super(filed);	
        setFunctionId(FUNCTION_ID);
    }
    
    public IFSRegister(){
    	super(FUNCTION_ID);
    }
    /** 
     * 设置 字段[卡号户名]的值 
     * @param value
     */
    public void setAccountName(String value) {	
	    if (dataset != null) {
	        dataset.addColumn("account_name");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("account_name", value);
	    }		
    }    
    /** 
     * 设置 字段[电子邮箱]的值 
     * @param value
     */
    public void setEmail(String value) {	
	    if (dataset != null) {
	        // The column is e_mail, matching IFSIsRegisterCheck, so both packets use one column
	        // name for the address.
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
     * 设置 字段[交易密码]的值 
     * @param value
     */
    @Override
    public void setPassword(String value) {	
	    // Overrides the inherited setter; the value is written as a plain string with no change in
	    // this method.
	    if (dataset != null) {
	        dataset.addColumn("password");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("password", value);
	    }		
    }    

    /** 
     * 获取 字段[注册客户编码]的值 
     * @return
     */
    public String getRegcustId() {	
	    if (dataset != null) {
	    	return dataset.getString("regcust_id");
	    }	
	    return "";
    }
}
