/*
 * Defines the packet for function 28519. A handful of setters write request criteria into the
 * single row of the inherited dataset, and a long run of getters reads one named column each. Most
 * of those columns are written by no setter in this class, so they carry data on packets built
 * through the byte-array constructor. A few members override the parent (setExchangeType,
 * getClientId, getFundAccount), so calls made through a TradePacket reference land here and use
 * this class's column names.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZBjhgEntrustQuery extends TradePacket{

    /**
     * Passed to the parent by the no-argument constructor and set again after byte parsing, so
     * both construction paths report this same id.
     */
    public static final int FUNCTION_ID=28519;

    /**
     * Function to convert the binary data to TradePacket.
     * @param data: Binary Data
     */
    public SZBjhgEntrustQuery(byte[] data){
        super(data);
        // Must follow the super call, which parses the bytes; setting the id last keeps it fixed
        // to this class.
        this.setFunctionId(FUNCTION_ID);
    }
    
    public SZBjhgEntrustQuery(){
        super(FUNCTION_ID);
    }
    
    public void setActionIn(String data) {
        // A null dataset makes the setter a no-op, so a value can vanish without any sign to the
        // caller.
        if(null==this.dataset)return;
        this.dataset.addColumn("action_in");
        // The row is created only on the first write. After setActionIn and then setEntrustNo, the
        // dataset holds one row with both columns, not two rows.
        if(this.dataset.getRowCount()==0) this.dataset.appendRow();
        this.dataset.updateString("action_in",data);
    }
        
    public void setEntrustNo(String data) {
        if(null==this.dataset)return;
        this.dataset.addColumn("entrust_no");
        if(this.dataset.getRowCount()==0) this.dataset.appendRow();
        this.dataset.updateString("entrust_no",data);
    }
        
    /**
     * Overrides the parent's version with the same add-column, ensure-row, write pattern, keyed by
     * exchange_type.
     */
    @Override
    public void setExchangeType(String data) {
        if(null==this.dataset)return;
        this.dataset.addColumn("exchange_type");
        if(this.dataset.getRowCount()==0) this.dataset.appendRow();
        this.dataset.updateString("exchange_type",data);
    }
        
    /**
     * Uses the column name position_str, which getPositionStr also reads, so a value read from one
     * packet can be passed unchanged into the next request's setter.
     */
    public void setPositionStr(String data) {
        if(null==this.dataset)return;
        this.dataset.addColumn("position_str");
        if(this.dataset.getRowCount()==0) this.dataset.appendRow();
        this.dataset.updateString("position_str",data);
    }
        
    /**
     * The count is taken as a String and stored as given; this class applies no parsing or range
     * check.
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
     * Every getter here returns "" when there is no dataset and otherwise whatever the dataset's
     * getString gives for the column. Nothing in this class checks that the column is present.
     */
    public String getBackBalance() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("back_balance");
    }
        
    public String getBondTerm() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("bond_term");
    }
        
    public String getBranchNo() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("branch_no");
    }
        
    public String getCancelFlag() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("cancel_flag");
    }
        
    public String getCanPostponeFlag() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("can_postpone_flag");
    }
        
	/**
	 * Overrides the parent's getClientId, so callers holding a TradePacket read client_id from
	 * this dataset through the same null guard.
	 */
	@Override
	public String getClientId() {
		if (null == this.dataset)
			return "";
		return this.dataset.getString("client_id");
	}
			
    public String getCurrDate() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("curr_date");
    }
        
    public String getCurrTime() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("curr_time");
    }
        
    public String getDateBack() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("date_back");
    }
        
    public String getEntrustAmount() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("entrust_amount");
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
        
    /**
     * Reads the same exchange_type column that setExchangeType writes, so on a locally built
     * packet it returns the value just set.
     */
    public String getExchangeType() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("exchange_type");
    }
        
    public String getExpireYearRate() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("expire_year_rate");
    }
        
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
        
    public String getProdName() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("prod_name");
    }
        
    public String getRemark() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("remark");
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
        
    public String getStockName() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("stock_name");
    }
        
}
