/*
 * Fills and reads the dataset of a customer packet whose function id is 20056. The setters write
 * request fields (machine code, passwords, user number, depart number) into the inherited dataset,
 * and the getters read reply fields such as error_info, error_no and the depart, rank, rights and
 * user name columns. Every setter adds its column and appends a row only while the dataset has
 * none, so the setters can be called in any order and all of them write into that first row. When
 * dataset is null, every setter does nothing and every getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.customer;

/**
 *
 * 佣金率客户用户登陆 协议号为20056
 */
public class CustomerUserLoginPacket extends CustomerCommPacket{
    /**
     * 佣金率客户用户登陆的协议号
     */
    public static final int FUNCTION_ID = 20056;
    
    /**
     * 构造函数
     * 
     * @param buffer
     */
    public CustomerUserLoginPacket(byte[] buffer) {
        // The parent builds the packet from the buffer first, and then FUNCTION_ID is set, so the
        // id is 20056 once construction ends.
        super(buffer);
        setFunctionId(FUNCTION_ID);
        
    }
    
    /**
     * 默认的构造函数
     */
    public CustomerUserLoginPacket() {
        // The no-argument form hands the id to the parent constructor instead of setting it after
        // construction.
        super(FUNCTION_ID);
    }

    /**
     * addColumn runs before updateString so the column exists when the value is written. appendRow
     * runs only when the row count is 0, so a second setter call reuses the same row instead of
     * adding one.
     */
    public void setMachineCode(String vcMachinecode){
        if(dataset != null){
            dataset.addColumn("vc_machinecode");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("vc_machinecode",vcMachinecode);
        }
    }
    
    public void setPasswords(String vcPasswords){
        if(dataset != null){
            dataset.addColumn("vc_passwords");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("vc_passwords",vcPasswords);
        }
    }
    
    public void setUserNo(String vcUserNo){
        if(dataset != null){
            dataset.addColumn("vc_user_no");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("vc_user_no",vcUserNo);
        }
    }
    
    /**
     * Reads l_depart_no as text, while CustomerUserQueryPacket reads the same column with getInt.
     */
    public String getDepartNo(){
        if(dataset != null){
            return dataset.getString("l_depart_no");
        }
        return "";
    }
    
    public void setDepartNo(String lDepartNo){
        if(dataset != null){
            dataset.addColumn("l_depart_no");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("l_depart_no",lDepartNo);
        }
    }
    
    /**
     * Overrides the parent to read error_info from this packet's dataset, and returns an empty
     * string when dataset is null.
     */
    @Override
    public String getErrorInfo() {
        if(dataset != null){
            return dataset.getString("error_info");
        }
        return "";
    }
    
    /**
     * Returns error_no as text and does not convert it, so callers compare strings.
     */
    public String getErrorNoString() {
        if(dataset != null){
            return dataset.getString("error_no");
        }
        return "";
    }
    
    public String getDateZx() {
        if(dataset != null){
            return dataset.getString("l_date_zx");
        }
        return "";
    }
    
    /**
     * Reads the column spelled l_falg, which is not the same as the method name, so any lookup by
     * column must use that exact spelling.
     */
    public String getFlag() {
        if(dataset != null){
            return dataset.getString("l_falg");
        }
        return "";
    }
    
    public String getHqDepart() {
        if(dataset != null){
            return dataset.getString("l_hq_depart");
        }
        return "";
    }
    
    public String getOpenStar() {
        if(dataset != null){
            return dataset.getString("l_open_star");
        }
        return "";
    }
    
    public String getPass() {
        if(dataset != null){
            return dataset.getString("l_pass");
        }
        return "";
    }
    
    /**
     * The column name is l_vip_appliction as written here.
     */
    public String getVipApplication() {
        if(dataset != null){
            return dataset.getString("l_vip_appliction");
        }
        return "";
    }
    
    /**
     * The column name is l_zb_appliction as written here.
     */
    public String getZbApplication() {
        if(dataset != null){
            return dataset.getString("l_zb_appliction");
        }
        return "";
    }
    
    public String getApplicateRank() {
        if(dataset != null){
            return dataset.getString("vc_applicate_rank");
        }
        return "";
    }
    
    public String getClientRights() {
        if(dataset != null){
            return dataset.getString("vc_client_rights");
        }
        return "";
    }
    
    public String getDepartName() {
        if(dataset != null){
            return dataset.getString("vc_depart_name");
        }
        return "";
    }
    
    /**
     * The column read is vc_getrankconfig.
     */
    public String getRankConfig() {
        if(dataset != null){
            return dataset.getString("vc_getrankconfig");
        }
        return "";
    }
    
    public String getRankNo() {
        if(dataset != null){
            return dataset.getString("vc_rank_no");
        }
        return "";
    }
    
    public String getRemindInfo() {
        if(dataset != null){
            return dataset.getString("vc_remind_info");
        }
        return "";
    }
    
    public String getUserName() {
        if(dataset != null){
            return dataset.getString("vc_user_name");
        }
        return "";
    }
}
