/*
 * Defines the packet for function 28522. Its setters mirror those of the other query packets in
 * this package, writing the date range, exchange type, position_str, request_num, account and code
 * into one dataset row. Its getters read result columns such as balances, entrust fields and
 * timestamps, each returning "" when the dataset is absent. setExchangeType, getClientId and
 * getFundAccount override parent members, so code holding a TradePacket reaches these column-based
 * versions.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZBjhgHisEntrustQuery extends TradePacket{

    /**
     * Applied on both construction paths, so any instance of this class carries 28522.
     */
    public static final int FUNCTION_ID=28522;

    /**
     * Function to convert the binary data to TradePacket.
     * @param data: Binary Data
     */
    public SZBjhgHisEntrustQuery(byte[] data){
        super(data);
        // The super call must come first in Java; setting the id afterwards keeps it fixed to this
        // class on parsed packets.
        this.setFunctionId(FUNCTION_ID);
    }
    
    public SZBjhgHisEntrustQuery(){
        super(FUNCTION_ID);
    }
    
    public void setBeginDate(String data) {
        // On a null dataset the value is lost without error.
        if(null==this.dataset)return;
        this.dataset.addColumn("begin_date");
        // Only an empty dataset gets a new row. Calling setBeginDate, setEndDate and setStockCode
        // in turn appends once, and all three columns end up in that row.
        if(this.dataset.getRowCount()==0) this.dataset.appendRow();
        this.dataset.updateString("begin_date",data);
    }
        
    public void setEndDate(String data) {
        if(null==this.dataset)return;
        this.dataset.addColumn("end_date");
        if(this.dataset.getRowCount()==0) this.dataset.appendRow();
        this.dataset.updateString("end_date",data);
    }
        
    /**
     * Replaces the parent's setter with the same pattern keyed by exchange_type, the column
     * getExchangeType reads.
     */
    @Override
    public void setExchangeType(String data) {
        if(null==this.dataset)return;
        this.dataset.addColumn("exchange_type");
        if(this.dataset.getRowCount()==0) this.dataset.appendRow();
        this.dataset.updateString("exchange_type",data);
    }
        
    /**
     * Shares the column name with getPositionStr, so a value read here can be handed back
     * unchanged on the following request.
     */
    public void setPositionStr(String data) {
        if(null==this.dataset)return;
        this.dataset.addColumn("position_str");
        if(this.dataset.getRowCount()==0) this.dataset.appendRow();
        this.dataset.updateString("position_str",data);
    }
        
    /**
     * Accepts the count as text and stores it with no validation in this class.
     */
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
        
    public void setStockCode(String data) {
        if(null==this.dataset)return;
        this.dataset.addColumn("stock_code");
        if(this.dataset.getRowCount()==0) this.dataset.appendRow();
        this.dataset.updateString("stock_code",data);
    }
        

    /**
     * Each getter reads one fixed column name. None of them converts the text, so amounts such as
     * back_balance come back as strings for the caller to parse.
     */
    public String getBackBalance() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("back_balance");
    }
        
    public String getBranchNo() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("branch_no");
    }
        
    public String getBusinessBalance() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("business_balance");
    }
        
	/**
	 * Overrides the parent so client_id is read from this dataset, behind the same null guard as
	 * the other getters.
	 */
	@Override
	public String getClientId() {
		if (null == this.dataset)
			return "";
		return this.dataset.getString("client_id");
	}
			
    public String getComponentCode() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("component_code");
    }
        
    public String getComponentName() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("component_name");
    }
        
    public String getCurrDate() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("curr_date");
    }
        
    public String getCurrTime() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("curr_time");
    }
        
    public String getEntrustBalance() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("entrust_balance");
    }
        
    public String getEntrustBs() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("entrust_bs");
    }
        
    public String getEntrustDate() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("entrust_date");
    }
        
    public String getEntrustNo() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("entrust_no");
    }
        
    public String getEntrustProp() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("entrust_prop");
    }
        
    public String getEntrustStatus() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("entrust_status");
    }
        
    public String getEntrustType() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("entrust_type");
    }
        
    public String getExchangeType() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("exchange_type");
    }
        
    public String getExpireYearRate() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("expire_year_rate");
    }
        
	/**
	 * Overrides the parent's getFundAccount, returning "" without a dataset and otherwise the
	 * fund_account column.
	 */
	@Override
	public String getFundAccount() {
		if (null == this.dataset)
			return "";
		return this.dataset.getString("fund_account");
	}
			
    public String getOpEntrustWay() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("op_entrust_way");
    }
        
    public String getPositionStr() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("position_str");
    }
        
    public String getPreendYearRate() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("preend_year_rate");
    }
        
    public String getReportTime() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("report_time");
    }
        
    public String getStockAccount() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("stock_account");
    }
        
    public String getStockCode() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("stock_code");
    }
        
    /**
     * Gives an empty string rather than null when there is no dataset.
     */
    public String getStockName() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("stock_name");
    }
        
}
