/*
 * Builds a list query packet with function id 52808. The setters write the request count, mobile
 * number, op type and position string into the first row, which is created only when the dataset
 * has none. The getters return reply fields (error, create time, serial number, total count,
 * abstract, extend, title), all as strings and empty when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.customer;

/**
 *
 * 推送消息列表查询 协议号为52808
 */
public class PushMessageListQuery extends CustomerCommPacket {
    /**
     * 推送消息列表查询的协议号
     */
    public static final int FUNCTION_ID = 52808;
    
    /**
     * 构造函数
     * 
     * @param buffer
     */
    public PushMessageListQuery(byte[] buffer) {
        // The id is set after the parent has built the packet from the buffer.
        super(buffer);
        setFunctionId(FUNCTION_ID);
        
    }
    
    /**
     * 默认的构造函数
     */
    public PushMessageListQuery() {
        super(FUNCTION_ID);
    }

    /**
     * Writes l_request_num as a string through updateString, unlike the int form in
     * CustomerUserQueryPacket.
     */
    public void setRequestNum(String lRequestNum){
        if(dataset != null){
            dataset.addColumn("l_request_num");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("l_request_num",lRequestNum);
        }
    }
    
    public void setMobileTel(String vcMobileTel){
        if(dataset != null){
            dataset.addColumn("vc_mobile_tel");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("vc_mobile_tel",vcMobileTel);
        }
    }
    
    /**
     * Reads the same c_optype column that setOpType writes.
     */
    public String getOpType(){
        if(dataset != null){
            return dataset.getString("c_optype");
        }
        return "";
    }
    
    public void setOpType(String cOptype){
        if(dataset != null){
            dataset.addColumn("c_optype");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("c_optype",cOptype);
        }
    }
    
    /**
     * Shares the vc_position_str column with setPositionStr, so a value read back can be sent
     * again as it is.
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
    
    @Override
    public String getErrorInfo() {
        if(dataset != null){
            return dataset.getString("error_info");
        }
        return "";
    }
    
    public String getErrorNoString() {
        if(dataset != null){
            return dataset.getString("error_no");
        }
        return "";
    }
    
    public String getCreateTime() {
        if(dataset != null){
            return dataset.getString("l_create_time");
        }
        return "";
    }

    /**
     * Returns the serial number as a String, which can be passed to
     * PushMessageContentQuery.setSerialNo as it is.
     */
    public String getSerialNo() {
        if(dataset != null){
            return dataset.getString("l_serial_no");
        }
        return "";
    }
    
    /**
     * The total is returned as text, and an empty string rather than 0 when dataset is null.
     */
    public String getTotalCount() {
        if(dataset != null){
            return dataset.getString("l_total_count");
        }
        return "";
    }
    
    public String getAbstract() {
        if(dataset != null){
            return dataset.getString("vc_abstract");
        }
        return "";
    }
    
    public String getExtend() {
        if(dataset != null){
            return dataset.getString("vc_extend");
        }
        return "";
    }
    
    public String getTitle() {
        if(dataset != null){
            return dataset.getString("vc_title");
        }
        return "";
    }
}
