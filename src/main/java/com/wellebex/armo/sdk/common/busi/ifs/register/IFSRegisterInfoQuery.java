/*
 * Builds a packet tagged with function number 831002 in which each field has a matching setter and
 * getter on one column of the inherited dataset. The fields cover registration identity, contact
 * details, identity document, password, mobile code and an open flag. A setter adds its column,
 * appends a first row only when the dataset has none, then writes the string; the paired getter
 * reads the same column. With a null dataset, setters do nothing and getters return "".
 */
package com.wellebex.armo.sdk.common.busi.ifs.register;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * ifs注册信息查询(831002)
 */
public  class IFSRegisterInfoQuery extends  IFSTradePacket{
	public static final int FUNCTION_ID = 831002;

    /**
     * The function id is set after super consumes the bytes, so 831002 is the last id this
     * constructor assigns.
     */
    public IFSRegisterInfoQuery(byte[] filed) {
        super(filed);	
        setFunctionId(FUNCTION_ID);
    }
    
    public IFSRegisterInfoQuery(){
    	super(FUNCTION_ID);
    }
    /** 
     * 设置 字段[银行卡开户户名]的值 
     * @param value
     */
    public void setAccountName(String value) {	
	    // IFSRegister writes this same account_name column.
	    if (dataset != null) {
	        dataset.addColumn("account_name");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("account_name", value);
	    }		
    }    

    /** 
     * 获取 字段[银行卡开户户名]的值 
     * @return
     */
    public String getAccountName() {	
	    // Reads the column setAccountName writes; "" comes back instead of null only when the
	    // dataset itself is missing.
	    if (dataset != null) {
	    	return dataset.getString("account_name");
	    }	
	    return "";
    }
    /** 
     * 设置 字段[客户号]的值 
     * @param value
     */
    @Override
    public void setClientId(String value) {	
	    // Overrides the inherited setter so client_id lands in this packet's dataset; getClientId
	    // below overrides the matching getter and reads the same column.
	    if (dataset != null) {
	        dataset.addColumn("client_id");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("client_id", value);
	    }		
    }    

    /** 
     * 获取 字段[客户号]的值 
     * @return
     */
    @Override
    public String getClientId() {	
	    if (dataset != null) {
	    	return dataset.getString("client_id");
	    }	
	    return "";
    }
    /** 
     * 设置 字段[客户名称]的值 
     * @param value
     */
    public void setClientName(String value) {	
	    if (dataset != null) {
	        dataset.addColumn("client_name");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("client_name", value);
	    }		
    }    

    /** 
     * 获取 字段[客户名称]的值 
     * @return
     */
    public String getClientName() {	
	    if (dataset != null) {
	    	return dataset.getString("client_name");
	    }	
	    return "";
    }
    /** 
     * 设置 字段[csdc开通标志]的值 
     * @param value
     */
    public void setCsdcOpenFlag(String value) {	
	    // The flag is stored as a string; no allowed values are checked here.
	    if (dataset != null) {
	        dataset.addColumn("csdc_open_flag");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("csdc_open_flag", value);
	    }		
    }    

    /** 
     * 获取 字段[csdc开通标志]的值 
     * @return
     */
    public String getCsdcOpenFlag() {	
	    if (dataset != null) {
	    	return dataset.getString("csdc_open_flag");
	    }	
	    return "";
    }
    /** 
     * 设置 字段[证件类型]的值 
     * @param value
     */
    public void setIdKind(String value) {	
	    // id_kind and id_no are independent columns, each written by its own call, and nothing
	    // here checks that both are set.
	    if (dataset != null) {
	        dataset.addColumn("id_kind");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("id_kind", value);
	    }		
    }    

    /** 
     * 获取 字段[证件类型]的值 
     * @return
     */
    public String getIdKind() {	
	    if (dataset != null) {
	    	return dataset.getString("id_kind");
	    }	
	    return "";
    }
    /** 
     * 设置 字段[证件号码]的值 
     * @param value
     */
    public void setIdNo(String value) {	
	    if (dataset != null) {
	        dataset.addColumn("id_no");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("id_no", value);
	    }		
    }    

    /** 
     * 获取 字段[证件号码]的值 
     * @return
     */
    public String getIdNo() {	
	    if (dataset != null) {
	    	return dataset.getString("id_no");
	    }	
	    return "";
    }
    /** 
     * 设置 字段[手机验证码]的值 
     * @param value
     */
    @Override
    public void setMobileCode(String value) {	
	    // Overrides the inherited setter for mobile_code; unlike IFSMsgCodeCheck, this class also
	    // has a getter for it.
	    if (dataset != null) {
	        dataset.addColumn("mobile_code");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("mobile_code", value);
	    }		
    }    

    /** 
     * 获取 字段[手机验证码]的值 
     * @return
     */
    public String getMobileCode() {	
	    if (dataset != null) {
	    	return dataset.getString("mobile_code");
	    }	
	    return "";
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
	    // Overrides the inherited setter; getOpStation below reads the same op_station column.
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
     * 设置 字段[交易密码]的值 
     * @param value
     */
    @Override
    public void setPassword(String value) {	
	    // Overrides the inherited setter; unlike IFSLoginPacket and IFSRegister, this class also
	    // defines getPassword, which reads the same password column back.
	    if (dataset != null) {
	        dataset.addColumn("password");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("password", value);
	    }		
    }    

    /** 
     * 获取 字段[交易密码]的值 
     * @return
     */
    public String getPassword() {	
	    // Returns whatever the dataset holds in the password column; the value is not masked here.
	    if (dataset != null) {
	    	return dataset.getString("password");
	    }	
	    return "";
    }
    /** 
     * 设置 字段[qq号码]的值 
     * @param value
     */
    public void setQq(String value) {	
	    // The column name is qq, a plain string with no format check.
	    if (dataset != null) {
	        dataset.addColumn("qq");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("qq", value);
	    }		
    }    

    /** 
     * 获取 字段[qq号码]的值 
     * @return
     */
    public String getQq() {	
	    if (dataset != null) {
	    	return dataset.getString("qq");
	    }	
	    return "";
    }
    /** 
     * 设置 字段[注册客户编码]的值 
     * @param value
     */
    public void setRegcustId(String value) {	
	    // regcust_id is the column that IFSLoginPacket and IFSRegister read through getRegcustId;
	    // of these packets, only this one also has a setter for it.
	    if (dataset != null) {
	        dataset.addColumn("regcust_id");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("regcust_id", value);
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
