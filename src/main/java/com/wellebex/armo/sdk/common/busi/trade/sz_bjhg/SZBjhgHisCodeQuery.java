/*
 * Defines the packet for function 28515. Setters put a date range, exchange type, position_str,
 * request_num, account and code into one row of the inherited dataset. Getters read back a wider
 * set of columns, including the qrp_* amounts and ratios, all as raw strings. begin_date,
 * end_date, exchange_type, position_str and stock_code are shared by a setter and a getter, so
 * those values can be read back from the same row after they are set.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZBjhgHisCodeQuery extends TradePacket{

    /**
     * Sent with every instance: given to the parent by the no-argument constructor and reapplied
     * after parsing in the byte-array one.
     */
    public static final int FUNCTION_ID=28515;

    /**
     * Function to convert the binary data to TradePacket.
     * @param data: Binary Data
     */
    public SZBjhgHisCodeQuery(byte[] data){
        super(data);
        // Placed after super so the id set here wins on packets built from bytes.
        this.setFunctionId(FUNCTION_ID);
    }
    
    public SZBjhgHisCodeQuery(){
        super(FUNCTION_ID);
    }
    
    public void setBeginDate(String data) {
        // Returns early on a null dataset, leaving the packet unchanged and giving the caller no
        // signal.
        if(null==this.dataset)return;
        this.dataset.addColumn("begin_date");
        // The row count guard means only the first setter appends. For example, setBeginDate then
        // setEndDate leaves one row holding begin_date and end_date.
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
     * Overrides the parent's setter but keeps the same single-row write, so the exchange_type
     * column is the one getExchangeType reads.
     */
    @Override
    public void setExchangeType(String data) {
        if(null==this.dataset)return;
        this.dataset.addColumn("exchange_type");
        if(this.dataset.getRowCount()==0) this.dataset.appendRow();
        this.dataset.updateString("exchange_type",data);
    }
        
    /**
     * position_str is written here and read by getPositionStr under the identical name, so a value
     * obtained from one packet can be fed straight back into the next.
     */
    public void setPositionStr(String data) {
        if(null==this.dataset)return;
        this.dataset.addColumn("position_str");
        if(this.dataset.getRowCount()==0) this.dataset.appendRow();
        this.dataset.updateString("position_str",data);
    }
        
    /**
     * Stored as text with no numeric check; any limit on the count is left to whatever processes
     * the packet.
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
     * Reads begin_date from the same row setBeginDate fills, so it mirrors the request value on a
     * locally built packet.
     */
    public String getBeginDate() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("begin_date");
    }
        
    public String getBondTerm() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("bond_term");
    }
        
    public String getBuyUnit() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("buy_unit");
    }
        
    public String getComponentCode() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("component_code");
    }
        
    public String getComponentName() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("component_name");
    }
        
    public String getCtspublicFlag() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("ctspublic_flag");
    }
        
    public String getDefaultFlag() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("default_flag");
    }
        
    public String getEnableQuota() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("enable_quota");
    }
        
    public String getEndDate() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("end_date");
    }
        
    public String getExchangeType() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("exchange_type");
    }
        
    public String getExpireYearRate() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("expire_year_rate");
    }
        
    public String getHighBalance() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("high_balance");
    }
        
    public String getInitDate() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("init_date");
    }
        
    public String getLowBalance() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("low_balance");
    }
        
    public String getPositionStr() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("position_str");
    }
        
    public String getPreendYearRate() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("preend_year_rate");
    }
        
    /**
     * Like every getter in this class, returns the column text unconverted; amounts, quotas and
     * ratios come back as strings, and any numeric parsing is the caller's job.
     */
    public String getQrpActualQuota() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("qrp_actual_quota");
    }
        
    public String getQrpApprovQuota() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("qrp_approv_quota");
    }
        
    public String getQrpBuyBalance() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("qrp_buy_balance");
    }
        
    public String getQrpDueBalance() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("qrp_due_balance");
    }
        
    public String getQrpHugeBalance() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("qrp_huge_balance");
    }
        
    public String getQrpHugeRatio() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("qrp_huge_ratio");
    }
        
    public String getQrpImpawnBalance() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("qrp_impawn_balance");
    }
        
    public String getQrpTermBalance() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("qrp_term_balance");
    }
        
    public String getQrpUndueBalance() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("qrp_undue_balance");
    }
        
    public String getStockCode() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("stock_code");
    }
        
    /**
     * A null dataset yields an empty string, not null, so callers cannot tell a missing dataset
     * from an empty value.
     */
    public String getStockName() {
        if ( null == this.dataset ) return "";
        return this.dataset.getString("stock_name");
    }
        
}
