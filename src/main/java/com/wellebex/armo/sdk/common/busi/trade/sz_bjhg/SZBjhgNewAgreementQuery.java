/*
 * Defines the packet for function 28524. Five setters write agreement_type, exchange type,
 * position_str, request_num and account into one row of the inherited dataset. Getters read
 * agreement-related columns such as status, dates, reserve balance and component code as plain
 * strings. position_str and stock_account are both set and read under the same names.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZBjhgNewAgreementQuery extends TradePacket{

    /**
     * Given to the parent by the no-argument constructor and reapplied after byte parsing, so both
     * paths carry 28524.
     */
    public static final int FUNCTION_ID=28524;

    /**
     * Function to convert the binary data to TradePacket.
     * @param data: Binary Data
     */
    public SZBjhgNewAgreementQuery(byte[] data){
        super(data);
        // Runs after the parent has parsed the bytes, so the id on a received packet is this
        // class's constant.
        this.setFunctionId(FUNCTION_ID);
    }
    
    public SZBjhgNewAgreementQuery(){
        super(FUNCTION_ID);
    }
    
    public void setAgreementType(String data) {
        // Does nothing when the dataset is null; the value is discarded silently.
        if(null==this.dataset)return;
        this.dataset.addColumn("agreement_type");
        // Appends only when the dataset is empty. After setAgreementType and then setStockAccount
        // there is one row holding both columns.
        if(this.dataset.getRowCount()==0) this.dataset.appendRow();
        this.dataset.updateString("agreement_type",data);
    }
        
    /**
     * Overrides the parent's setter, writing exchange_type with the same single-row pattern.
     */
    @Override
    public void setExchangeType(String data) {
        if(null==this.dataset)return;
        this.dataset.addColumn("exchange_type");
        if(this.dataset.getRowCount()==0) this.dataset.appendRow();
        this.dataset.updateString("exchange_type",data);
    }
        
    /**
     * Written and read (getPositionStr) under one column name, so the returned value can be passed
     * back unchanged.
     */
    public void setPositionStr(String data) {
        if(null==this.dataset)return;
        this.dataset.addColumn("position_str");
        if(this.dataset.getRowCount()==0) this.dataset.appendRow();
        this.dataset.updateString("position_str",data);
    }
        
    public void setRequestNum(String data) {
        if(null==this.dataset)return;
        this.dataset.addColumn("request_num");
        if(this.dataset.getRowCount()==0) this.dataset.appendRow();
        this.dataset.updateString("request_num",data);
    }
        
    public void setStockAccount(String data) {
        if(null==this.dataset)return;
        this.dataset.addColumn("stock_account");
        if(this.dataset.getRowCount()==0) this.dataset.appendRow();
        this.dataset.updateString("stock_account",data);
    }
        

    public String getAccountStatus() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("account_status");
    }
        
    public String getAutoscanFlag() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("autoscan_flag");
    }
        
    public String getBranchNo() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("branch_no");
    }
        
    public String getComponentCode() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("component_code");
    }
        
	/**
	 * Overrides the parent so fund_account comes from this dataset, with "" when there is none.
	 */
	@Override
	public String getFundAccount() {
		if (null == this.dataset)
			return "";
		return this.dataset.getString("fund_account");
	}
			
    public String getInitDate() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("init_date");
    }
        
    public String getPositionStr() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("position_str");
    }
        
    /**
     * Returns the column as raw text; the balance is not parsed here.
     */
    public String getReserveBalance() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("reserve_balance");
    }
        
    public String getRightCancelDate() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("right_cancel_date");
    }
        
    public String getRightOpenDate() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("right_open_date");
    }
        
    public String getStockAccount() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("stock_account");
    }
        
    public String getStockCode() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("stock_code");
    }
        
    public String getSubRiskDate() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("sub_risk_date");
    }
        
}
