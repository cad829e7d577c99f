/*
 * Requests announcement summary content by serial number under function id 20524. Serial number,
 * service number and code are set into one dataset row with the append-if-empty pattern, and
 * nothing is written when no dataset exists. The getters read back those columns plus error
 * details, sub content and title, each falling back to an empty string, or to 0 for the error
 * number, when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.info;

/**
 * 根据公告序号拉取概要信息的内容
 * 
 */
public class InfoSerialsNoContentPacket extends InfoSubPacket {
    public static final int FUNCTION_ID = 20524;

    /**
     * 构造函数
     * 
     * @param bytes
     *            固定的参数
     */
    public InfoSerialsNoContentPacket(byte[] bytes) {
        super(bytes);
        // Applied after super(bytes), so 20524 is the final function id.
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public InfoSerialsNoContentPacket() {
        super(FUNCTION_ID);
    }

    /**
     * 序号
     * @return serialNo
     */
    public String getSerialNo() {

        if (null != dataset) {
            return dataset.getString("l_serial_no");
        }
        return "";
    }
    
    /**
     * @param value
     *            the serialNo to set
     */
    public void setSerialNo(String value) {
        if (null != dataset) {
            this.dataset.addColumn("l_serial_no");
            // The first setter on an empty dataset appends one row; e.g. setSerialNo then setCode
            // both write into that single row.
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("l_serial_no", value);
        }
    }
    
    /**
     * @return serviceNo
     */
    public String getServiceNo() {

        if (null != dataset) {
            return dataset.getString("l_service_no");
        }
        return "";
    }
    
    /**
     * @param value
     *            the serviceNo to set
     */
    public void setServiceNo(String value) {
        if (null != dataset) {
            this.dataset.addColumn("l_service_no");
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("l_service_no", value);
        }
    }
    
    /**
     * 代码
     * @return code
     */
    public String getCode() {

        if (null != dataset) {
            return dataset.getString("vc_code");
        }
        return "";
    }
    
    /**
     * @param value
     *            the code to set
     */
    public void setCode(String value) {
        if (null != dataset) {
            this.dataset.addColumn("vc_code");
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("vc_code", value);
        }
    }
    
    /**
     * @return errorInfo
     */
    @Override
    public String getErrorInfo() {

        // Overrides the inherited getter to read error_info from the dataset row; with no dataset
        // it returns an empty string rather than falling back to the superclass value.
        if (null != dataset) {
            return dataset.getString("error_info");
        }
        return "";
    }
    
    /**
     * @return errorNo
     */
    public long getErrorNo() {

        if (null != dataset) {
            // Read as a long; 0 comes back both when there is no dataset and when the column holds
            // 0, so these two cases cannot be told apart from the result.
            return dataset.getLong("error_no");
        }
        return 0;
    }
    /**
     * 子内容
     * @return  subContent
     */
    public String getSubContent() {

        if (null != dataset) {
            return dataset.getString("vc_sub_content");
        }
        return "";
    }
    
    /**
     * 标题
     * @return  title
     */
    public String getTitle() {

        if (null != dataset) {
            return dataset.getString("vc_title");
        }
        return "";
    }
}
