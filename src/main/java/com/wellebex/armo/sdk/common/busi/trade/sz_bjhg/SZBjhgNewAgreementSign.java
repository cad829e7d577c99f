/*
 * Defines the packet for function 28523, made up almost entirely of setters. They write action_in,
 * agreement type, component code, exchange type, reserve balance, account, code and sub_risk_date
 * into a single row of the inherited dataset. The one getter reads op_remark, which no setter here
 * writes, so it carries data on packets built from received bytes.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZBjhgNewAgreementSign extends TradePacket{

    /**
     * Used by both constructors, so every instance reports 28523.
     */
    public static final int FUNCTION_ID=28523;

    /**
     * Function to convert the binary data to TradePacket.
     * @param data: Binary Data
     */
    public SZBjhgNewAgreementSign(byte[] data){
        super(data);
        // Placed after super so the id stays this class's constant on parsed packets.
        this.setFunctionId(FUNCTION_ID);
    }
    
    public SZBjhgNewAgreementSign(){
        super(FUNCTION_ID);
    }
    
    public void setActionIn(String data) {
        // A null dataset turns every setter into a silent no-op.
        if(null==this.dataset)return;
        this.dataset.addColumn("action_in");
        // Only the first setter appends a row. Calling setActionIn then setReserveBalance fills
        // one row with both columns.
        if(this.dataset.getRowCount()==0) this.dataset.appendRow();
        this.dataset.updateString("action_in",data);
    }
        
    public void setAgreementType(String data) {
        if(null==this.dataset)return;
        this.dataset.addColumn("agreement_type");
        if(this.dataset.getRowCount()==0) this.dataset.appendRow();
        this.dataset.updateString("agreement_type",data);
    }
        
    public void setComponentCode(String data) {
        if(null==this.dataset)return;
        this.dataset.addColumn("component_code");
        if(this.dataset.getRowCount()==0) this.dataset.appendRow();
        this.dataset.updateString("component_code",data);
    }
        
    /**
     * Overrides the parent's setter with the same single-row write keyed by exchange_type.
     */
    @Override
    public void setExchangeType(String data) {
        if(null==this.dataset)return;
        this.dataset.addColumn("exchange_type");
        if(this.dataset.getRowCount()==0) this.dataset.appendRow();
        this.dataset.updateString("exchange_type",data);
    }
        
    /**
     * The balance is stored as a String exactly as given, with no numeric check in this class.
     */
    public void setReserveBalance(String data) {
        if(null==this.dataset)return;
        this.dataset.addColumn("reserve_balance");
        if(this.dataset.getRowCount()==0) this.dataset.appendRow();
        this.dataset.updateString("reserve_balance",data);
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
        
    public void setSubRiskDate(String data) {
        if(null==this.dataset)return;
        this.dataset.addColumn("sub_risk_date");
        if(this.dataset.getRowCount()==0) this.dataset.appendRow();
        this.dataset.updateString("sub_risk_date",data);
    }
        

    /**
     * Returns "" without a dataset; otherwise it gives whatever the dataset holds for op_remark.
     */
    public String getOpRemark() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("op_remark");
    }
        
}
