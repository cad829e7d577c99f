/*
 * Fills and reads the dataset of a customer query packet whose function id is 20044. The setters
 * write the audit number and depart, request count, depart number, user number, passwords, status
 * and position string, each adding its column and appending the first row only when none exists.
 * Integer fields go through updateInt and getInt, and their getters return 0 when dataset is null,
 * while string getters return an empty string. getTotalPage and getTotalCount read the paging
 * totals of the reply.
 */
package com.wellebex.armo.sdk.common.busi.customer;

/**
 *
 * 佣金客户用户查询 协议号为20044
 */
public class CustomerUserQueryPacket extends CustomerCommPacket {
    /**
     * 佣金客户用户查询的协议号
     */
    public static final int FUNCTION_ID = 20044;

    /**
     * 构造函数
     * 
     * @param buffer
     */
    public CustomerUserQueryPacket(byte[] buffer) {
        // The id is set after the parent has built the packet from the buffer, so it ends as
        // 20044.
        super(buffer);
        setFunctionId(FUNCTION_ID);

    }

    /**
     * 默认的构造函数
     */
    public CustomerUserQueryPacket() {
        // Passes the id straight to the parent constructor.
        super(FUNCTION_ID);
    }

    public void setAuditNo(String vcAuditNo){
        if(dataset != null){
            dataset.addColumn("vc_audit_no");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("vc_audit_no",vcAuditNo);
        }
    }
    
    public void setAuditDepart(String vcAuditDepart){
        if(dataset != null){
            dataset.addColumn("vc_audit_depart");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("vc_audit_depart",vcAuditDepart);
        }
    }
    
    /**
     * Stores the count as an int with updateInt, whereas PushMessageListQuery.setRequestNum stores
     * its own l_request_num as a string.
     */
    public void setRequestNum(int lRequestNum){
        if(dataset != null){
            dataset.addColumn("l_request_num");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateInt("l_request_num",lRequestNum);
        }
    }
    
    /**
     * Returns 0 when dataset is null, so a null dataset and a depart number of 0 look the same to
     * the caller.
     */
    public int getDepartNo(){
        if(dataset != null){
            return dataset.getInt("l_depart_no");
        }
        return 0;
    }
    
    public void setDepartNo(int lDepartNo){
        if(dataset != null){
            dataset.addColumn("l_depart_no");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateInt("l_depart_no",lDepartNo);
        }
    }
    
    public String getUserNo(){
        if(dataset != null){
            return dataset.getString("vc_user_no");
        }
        return "";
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
    
    public String getPasswords(){
        if(dataset != null){
            return dataset.getString("vc_passwords");
        }
        return "";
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
    
    public String getStatus(){
        if(dataset != null){
            return dataset.getString("c_status");
        }
        return "";
    }
    
    public void setStatus(String cStatus){
        if(dataset != null){
            dataset.addColumn("c_status");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("c_status",cStatus);
        }
    }
    
    /**
     * Uses the same vc_position_str column as setPositionStr, so a value read from a reply can be
     * passed back unchanged.
     */
    public String getPositionStr(){
        if(dataset != null){
            return dataset.getString("vc_position_str");
        }
        return "";
    }
    
    public void setPositionStr(String vcPositionStr){
        if(dataset != null){
            dataset.addColumn("vc_position_str");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("vc_position_str",vcPositionStr);
        }
    }
    
    /**
     * Returns 0 when dataset is null, the same result a zero total would give.
     */
    public int getTotalPage() {
        if(dataset != null){
            return dataset.getInt("l_total_page");
        }
        return 0;
    }
    
    public int getTotalCount() {
        if(dataset != null){
            return dataset.getInt("l_total_count");
        }
        return 0;
    }
}
