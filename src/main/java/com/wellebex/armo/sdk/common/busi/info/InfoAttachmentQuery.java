/*
 * Builds an attachment query packet under function id 730012 and reads attachment details back
 * from the same dataset. The two setters write the attachment number and index number into a
 * single dataset row, creating that row on first use. Every getter reads one named column and
 * falls back to an empty string when no dataset exists. The bytes constructor lets the superclass
 * handle the raw bytes first and only then applies the function id, so 730012 is the last id set
 * on the packet.
 */
package com.wellebex.armo.sdk.common.busi.info;

/**
 * 附件查询接口
 * 
 * 
 */
public class InfoAttachmentQuery extends InfoSubPacket {

    /**
     * Function_id
     */
    public static final int FUNCTION_ID = 730012;
    /**
     * 构造函数
     * 
     * @param bytes
     *            固定的参数
     */
    public InfoAttachmentQuery(byte[] bytes) {
        super(bytes);
        // Runs after super(bytes), so this id is applied last whatever the superclass did with the
        // bytes.
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public InfoAttachmentQuery() {
        super(FUNCTION_ID);
    }

    public void setAttachNo(String attachNo) {
        // With no dataset the attachment number is dropped without any error or return value
        // telling the caller.
        if (null != dataset) {
            this.dataset.addColumn("atattch_no");
            // A row is appended only on an empty dataset so updateString has a row to write into;
            // e.g. setAttachNo then setIndexNo takes the count from 0 to 1 once, and the second
            // call reuses that row.
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("atattch_no", attachNo);
        }
    }

    public void setIndexNo(String indexNo) {
        // Same one-row pattern as setAttachNo, writing the index_no column instead.
        if (null != dataset) {
            this.dataset.addColumn("index_no");
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("index_no", indexNo);
        }
    }

    /**
     * 附件的ATTACHEXT名称
     * 
     * @return 附件的ATTACHEXT名称
     */
    public String getAttachExt() {
       
        // An empty string, not null, marks a missing dataset; every getter below uses the same
        // fallback.
        if (null != dataset) {
            return dataset.getString("atattch_ext");
        }
        return "";
    }

    /**
     * 附件的ATTACHNO名称
     * 
     * @return 附件的ATTACHNO名称
     */
    public String getAttachNo() {
        
        if (null != dataset) {
            return dataset.getString("atattch_no");
        }
        return "";
    }

    /**
     * 附件路径
     * 
     * @return 附件路径
     */
    public String getAttachPath() {

        if (null != dataset) {
            return dataset.getString("atattch_path");
        }
        return "";
    }

    /**
     * 文件大小
     * 
     * @return 文件大小
     */
    public String getAttachSize() {

        if (null != dataset) {
            return dataset.getString("atattch_size");
        }
        return "";
    }

    /**
     * 索引号
     * 
     * @return 索引号
     */
    public String getIndexNo() {

        if (null != dataset) {
            return dataset.getString("index_no");
        }
        return "";
    }

    /**
     * 实际文件名
     * 
     * @return 实际文件名
     */
    public String getRealFileName() {

        if (null != dataset) {
            return dataset.getString("real_file_name");
        }
        return "";
    }

    /**
     * 保存的文件名称
     * 
     * @return 保存的文件名称
     */
    public String getSaveFileName() {
        
        if (null != dataset) {
            return dataset.getString("save_file_name");
        }
        return "";
    }

    /**
     * 发文日期
     * @return 发文日期
     * 
     */
    public String getSendDate() {

        if (null != dataset) {
            return dataset.getString("send_date");
        }
        return "";
    }
}
