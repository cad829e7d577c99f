/*
 * Defines the packet for function 28521. Callers fill request fields through the setters, which
 * all write into a single row of the inherited dataset, and read serial_no back with getSerialNo.
 * The byte-array constructor wraps received data and the no-argument one starts an empty outgoing
 * packet; both tie the packet to FUNCTION_ID. The setters can run in any order, because whichever
 * runs first creates the row and the others fill it.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZBjhgEarlyBackOrder extends TradePacket{

    /**
     * Identifier handed to the parent by the no-argument constructor and stamped onto packets
     * parsed from bytes; every instance of this class reports it.
     */
    public static final int FUNCTION_ID=28521;

    /**
     * Function to convert the binary data to TradePacket.
     * @param data: Binary Data
     */
    public SZBjhgEarlyBackOrder(byte[] data){
        super(data);
        // Runs after the parent has parsed the bytes, so a packet rebuilt from data still reports
        // FUNCTION_ID.
        this.setFunctionId(FUNCTION_ID);
    }
    
    public SZBjhgEarlyBackOrder(){
        super(FUNCTION_ID);
    }
    
    public void setEntrustBalance(String data) {
        // Without a dataset the value is dropped silently and no error is raised.
        if(null==this.dataset)return;
        this.dataset.addColumn("entrust_balance");
        // Appending only when the row count is 0 keeps every field in one row. If setStockAccount
        // then setSerialNo are called, the first finds 0 rows and appends one, and the second
        // finds 1 row and writes beside it.
        if(this.dataset.getRowCount()==0) this.dataset.appendRow();
        this.dataset.updateString("entrust_balance",data);
    }
        
    public void setEntrustDate(String data) {
        if(null==this.dataset)return;
        this.dataset.addColumn("entrust_date");
        if(this.dataset.getRowCount()==0) this.dataset.appendRow();
        this.dataset.updateString("entrust_date",data);
    }
        
    @Override
    public void setExchangeType(String data) {
        if(null==this.dataset)return;
        this.dataset.addColumn("exchange_type");
        if(this.dataset.getRowCount()==0) this.dataset.appendRow();
        this.dataset.updateString("exchange_type",data);
    }
        
    public void setPreDate(String data) {
        if(null==this.dataset)return;
        this.dataset.addColumn("pre_date");
        if(this.dataset.getRowCount()==0) this.dataset.appendRow();
        this.dataset.updateString("pre_date",data);
    }
        
    public void setQrpPreType(String data) {
        if(null==this.dataset)return;
        this.dataset.addColumn("qrp_pre_type");
        if(this.dataset.getRowCount()==0) this.dataset.appendRow();
        this.dataset.updateString("qrp_pre_type",data);
    }
        
    public void setSerialNo(String data) {
        if(null==this.dataset)return;
        this.dataset.addColumn("serial_no");
        if(this.dataset.getRowCount()==0) this.dataset.appendRow();
        this.dataset.updateString("serial_no",data);
    }
        
    public void setStockAccount(String data) {
        if(null==this.dataset)return;
        this.dataset.addColumn("stock_account");
        if(this.dataset.getRowCount()==0) this.dataset.appendRow();
        this.dataset.updateString("stock_account",data);
    }
        

    public String getSerialNo() {
        // Returns an empty string rather than null when no dataset exists.
        if ( null == this.dataset ) return "";
        return this.dataset.getString("serial_no");
    }
        
}
