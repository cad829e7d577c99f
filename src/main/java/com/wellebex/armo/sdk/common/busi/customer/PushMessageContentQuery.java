/*
 * Builds a query packet with function id 52811 that sends one serial number and reads back
 * error_info, error_no and vc_content as strings. Each accessor does nothing, or returns an empty
 * string, when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.customer;

/**
 *
 * 推送消息查询 协议号为52811
 */
public class PushMessageContentQuery extends CustomerCommPacket {
    /**
     * 推送消息查询的协议号
     */
    public static final int FUNCTION_ID = 52811;

    /**
     * 构造函数
     * 
     * @param buffer
     */
    public PushMessageContentQuery(byte[] buffer) {
        // The id is set after the parent has parsed the buffer, so it ends as 52811.
        super(buffer);
        setFunctionId(FUNCTION_ID);

    }

    /**
     * 默认的构造函数
     */
    public PushMessageContentQuery() {
        super(FUNCTION_ID);
    }

    /**
     * Takes the serial number as a String, which is the type PushMessageListQuery.getSerialNo
     * returns. The column is added and the first row appended before the value is written.
     */
    public void setSerialNo(String lSerialNo){
        if(dataset != null){
            dataset.addColumn("l_serial_no");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("l_serial_no",lSerialNo);
        }
    }
    
    @Override
    public String getErrorInfo() {
        if(dataset != null){
            return dataset.getString("error_info");
        }
        return "";
    }
    
    /**
     * Returns error_no as text instead of a number.
     */
    public String getErrorNoString() {
        if(dataset != null){
            return dataset.getString("error_no");
        }
        return "";
    }
    
    public String getContent() {
        if(dataset != null){
            return dataset.getString("vc_content");
        }
        return "";
    }
}
