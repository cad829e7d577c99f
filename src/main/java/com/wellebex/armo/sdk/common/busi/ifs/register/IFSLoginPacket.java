/*
 * Builds a login request tagged with function number 831000 and reads the login reply from the
 * same packet. Setters write credential and login-context fields as string columns into the
 * inherited dataset. Getters read back client identity, last-login details, a placard digest and a
 * registered customer code. Setters add their column, append a first row only if the dataset is
 * empty, then write. With no dataset, setters do nothing and getters return "".
 */
package com.wellebex.armo.sdk.common.busi.ifs.register;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * Ifs登陆包(831000)
 */
public  class IFSLoginPacket extends  IFSTradePacket{
	public static final int FUNCTION_ID = 831000;

    /**
     * The bytes go to the superclass before the function id is set, so 831000 is the id this
     * constructor leaves.
     */
    public IFSLoginPacket(byte[] filed) {
        super(filed);	
        setFunctionId(FUNCTION_ID);
    }
    
    public IFSLoginPacket(){
    	super(FUNCTION_ID);
    }
    /** 
     * 设置 字段[交易编码]的值 
     * @param value
     */
    public void setAccountContent(String value) {	
	    // account_content and content_type are separate columns. They can be set in either order,
	    // since each call adds its own column and reuses the existing row.
	    if (dataset != null) {
	        dataset.addColumn("account_content");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("account_content", value);
	    }		
    }    
    /** 
     * 设置 字段[交易编码类别]的值 
     * @param value
     */
    public void setContentType(String value) {	
	    if (dataset != null) {
	        dataset.addColumn("content_type");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("content_type", value);
	    }		
    }    
    /** 
     * 设置 字段[图片验证码]的值 
     * @param value
     */
    public void setImageCode(String value) {	
	    if (dataset != null) {
	        dataset.addColumn("image_code");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("image_code", value);
	    }		
    }    
    /** 
     * 设置 字段[输入内容]的值 
     * @param value
     */
    public void setInputContent(String value) {	
	    if (dataset != null) {
	        dataset.addColumn("input_content");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("input_content", value);
	    }		
    }    
    /** 
     * 设置 字段[委托方式]的值 
     * @param value
     */
    @Override
    public void setOpEntrustWay(String value) {	
	    if (dataset != null) {
	        dataset.addColumn("op_entrust_way");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("op_entrust_way", value);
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
	    // Overrides the inherited setter; the password is stored as a plain string column named
	    // password, with no transformation in this method.
	    if (dataset != null) {
	        dataset.addColumn("password");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("password", value);
	    }		
    }    
    /** 
     * 设置 字段[登录密码类别]的值 
     * @param value
     */
    public void setPasswordType(String value) {	
	    if (dataset != null) {
	        dataset.addColumn("password_type");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("password_type", value);
	    }		
    }    

    /** 
     * 获取 字段[客户号]的值 
     * @return
     */
    @Override
    public String getClientId() {	
	    // Overrides the inherited getter to read client_id from this packet's dataset, returning
	    // "" instead of null when there is no dataset.
	    if (dataset != null) {
	    	return dataset.getString("client_id");
	    }	
	    return "";
    }
    /** 
     * 获取 字段[客户姓名]的值 
     * @return
     */
    public String getClientName() {	
	    if (dataset != null) {
	    	return dataset.getString("client_name");
	    }	
	    return "";
    }
    /** 
     * 获取 字段[上次登录地址ip]的值 
     * @return
     */
    public String getLastIpAddress() {	
	    if (dataset != null) {
	    	return dataset.getString("last_ip_address");
	    }	
	    return "";
    }
    /** 
     * 获取 字段[上次登录日期]的值 
     * @return
     */
    public String getLastLoginDate() {	
	    if (dataset != null) {
	    	return dataset.getString("last_login_date");
	    }	
	    return "";
    }
    /** 
     * 获取 字段[上次登录时间]的值 
     * @return
     */
    public String getLastLoginTime() {	
	    if (dataset != null) {
	    	return dataset.getString("last_login_time");
	    }	
	    return "";
    }
    /** 
     * 获取 字段[登陆公告MD5]的值 
     * @return
     */
    public String getPlacardMd5() {	
	    // placard_md5 is returned exactly as stored; no hashing is done here.
	    if (dataset != null) {
	    	return dataset.getString("placard_md5");
	    }	
	    return "";
    }
    /** 
     * 获取 字段[注册客户编码]的值 
     * @return
     */
    public String getRegcustId() {	
	    // regcust_id is read under the same column name by IFSRegister and IFSRegisterInfoQuery.
	    if (dataset != null) {
	    	return dataset.getString("regcust_id");
	    }	
	    return "";
    }
}
