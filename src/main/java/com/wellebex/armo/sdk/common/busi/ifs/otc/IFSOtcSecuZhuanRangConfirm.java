/*
 * Builds and reads a request packet tagged with function number 834024. Each setter writes one
 * string column into the dataset inherited from IFSTradePacket: it adds the column, appends a
 * first row only if the dataset has none, then stores the value, so setters can be called in any
 * order. Getters read result columns back. When the dataset is null, setters do nothing and
 * getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * OTC专让申报确认(834024)
 */
public  class IFSOtcSecuZhuanRangConfirm extends  IFSTradePacket{
	/**
	 * Used by both constructors, so a packet built from bytes and one built empty carry the same
	 * function number.
	 */
	public static final int FUNCTION_ID = 834024;

    /**
     * The raw bytes go to the superclass first and the function id is set afterwards, so
     * FUNCTION_ID is the last id this constructor assigns, even if the superclass set one while
     * reading the bytes.
     */
    public IFSOtcSecuZhuanRangConfirm(byte[] filed) {
        super(filed);	
        setFunctionId(FUNCTION_ID);
    }
    
    /**
     * Builds an empty packet by passing the function number straight to the superclass
     * constructor.
     */
    public IFSOtcSecuZhuanRangConfirm(){
    	super(FUNCTION_ID);
    }
    /** 
     * 设置 字段[客户号]的值 
     * @param value
     */
    @Override
    public void setClientId(String value) {	
	    // Overrides the inherited setter so the value goes into this packet's dataset under
	    // client_id; a null dataset makes the call do nothing. The column is added on every call,
	    // before the row check.
	    if (dataset != null) {
	        dataset.addColumn("client_id");
	        // A row is appended only while the dataset has none, so later setters reuse it rather
	        // than adding rows. For example, setClientId then setFundAccount on an empty dataset
	        // appends on the first call only.
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("client_id", value);
	    }		
    }    
    /** 
     * 设置 字段[适当性确认类型]的值 
     * @param value
     */
    public void setEligConfirmType(String value) {	
	    if (dataset != null) {
	        dataset.addColumn("elig_confirm_type");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("elig_confirm_type", value);
	    }		
    }    
    /** 
     * 设置 字段[委托数量]的值 
     * @param value
     */
    public void setEntrustAmount(String value) {	
	    if (dataset != null) {
	        dataset.addColumn("entrust_amount");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        // The amount is stored as a string; no numeric parsing or range check happens here.
	        dataset.updateString("entrust_amount", value);
	    }		
    }    
    /** 
     * 设置 字段[委托价格]的值 
     * @param value
     */
    public void setEntrustPrice(String value) {	
	    if (dataset != null) {
	        dataset.addColumn("entrust_price");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        // The price is also kept as a plain string with no parsing.
	        dataset.updateString("entrust_price", value);
	    }		
    }    
    /** 
     * 设置 字段[资金帐号]的值 
     * @param value
     */
    @Override
    public void setFundAccount(String value) {	
	    // Overrides the inherited setter, writing fund_account in the same way.
	    if (dataset != null) {
	        dataset.addColumn("fund_account");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("fund_account", value);
	    }		
    }    
    /** 
     * 设置 字段[投资意愿承诺编号]的值 
     * @param value
     */
    public void setInvPromiseNo(String value) {	
	    if (dataset != null) {
	        dataset.addColumn("inv_promise_no");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("inv_promise_no", value);
	    }		
    }    
    /** 
     * 设置 字段[是否大宗]的值 
     * @param value
     */
    public void setLumpFlag(String value) {	
	    if (dataset != null) {
	        dataset.addColumn("lump_flag");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("lump_flag", value);
	    }		
    }    
    /** 
     * 设置 字段[委托方式]的值 
     * @param value
     */
    @Override
    public void setOpEntrustWay(String value) {	
	    // Overrides the inherited setter, writing op_entrust_way in the same way.
	    if (dataset != null) {
	        dataset.addColumn("op_entrust_way");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("op_entrust_way", value);
	    }		
    }    
    /** 
     * 设置 字段[对手席位]的值 
     * @param value
     */
    public void setOppoSeatno(String value) {	
	    if (dataset != null) {
	        dataset.addColumn("oppo_seatno");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("oppo_seatno", value);
	    }		
    }    
    /** 
     * 设置 字段[产品代码]的值 
     * @param value
     */
    public void setProdCode(String value) {	
	    if (dataset != null) {
	        dataset.addColumn("prod_code");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("prod_code", value);
	    }		
    }    
    /** 
     * 设置 字段[产品风险承诺函编号]的值 
     * @param value
     */
    public void setProdPromiseNo(String value) {	
	    if (dataset != null) {
	        dataset.addColumn("prod_promise_no");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("prod_promise_no", value);
	    }		
    }    
    /** 
     * 设置 字段[产品属性]的值 
     * @param value
     */
    public void setProdProp(String value) {	
	    if (dataset != null) {
	        dataset.addColumn("prod_prop");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("prod_prop", value);
	    }		
    }    
    /** 
     * 设置 字段[产品TA编号]的值 
     * @param value
     */
    public void setProdtaNo(String value) {	
	    if (dataset != null) {
	        dataset.addColumn("prodta_no");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("prodta_no", value);
	    }		
    }    
    /** 
     * 设置 字段[相关人姓名]的值 
     * @param value
     */
    public void setRelationName(String value) {	
	    if (dataset != null) {
	        dataset.addColumn("relation_name");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("relation_name", value);
	    }		
    }    
    /** 
     * 设置 字段[相关人电话]的值 
     * @param value
     */
    public void setRelationTel(String value) {	
	    if (dataset != null) {
	        dataset.addColumn("relation_tel");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("relation_tel", value);
	    }		
    }    
    /** 
     * 设置 字段[股东号]的值 
     * @param value
     */
    public void setSecumAccount(String value) {	
	    if (dataset != null) {
	        dataset.addColumn("secum_account");
	        if(dataset.getRowCount() == 0)
	        	dataset.appendRow();
	        dataset.updateString("secum_account", value);
	    }		
    }    

    /** 
     * 获取 字段[委托编号]的值 
     * @return
     */
    public String getEntrustNo() {	
	    // Reads entrust_no from the dataset; callers get "" rather than null when the dataset
	    // itself is absent.
	    if (dataset != null) {
	    	return dataset.getString("entrust_no");
	    }	
	    return "";
    }
    /** 
     * 获取 字段[委托日期]的值 
     * @return
     */
    public String getInitDate() {	
	    if (dataset != null) {
	    	return dataset.getString("init_date");
	    }	
	    return "";
    }
    /** 
     * 获取 字段[系统备注]的值 
     * @return
     */
    public String getRemark() {	
	    if (dataset != null) {
	    	return dataset.getString("remark");
	    }	
	    return "";
    }
}
