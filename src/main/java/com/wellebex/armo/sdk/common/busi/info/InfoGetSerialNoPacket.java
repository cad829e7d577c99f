/*
 * Carries a request that pulls announcement summary records by serial number under function id
 * 20526, and exposes the columns of the returned rows. Setters for dates, request size, codes,
 * query type, serial and service numbers, position string and user number share one pattern: skip
 * when there is no dataset, add the column, append a row only if the dataset is empty, then write
 * the string. Later setters therefore write through updateString without appending further rows.
 * Getters read single columns and return an empty string when the dataset is missing.
 * setPositionStr overrides a superclass method but writes the same vc_position_str column that
 * getPositionStr reads.
 */
package com.wellebex.armo.sdk.common.busi.info;

/**
 * *通过公告序号拉取概要信息相关内容类
 */

public class InfoGetSerialNoPacket extends InfoSubPacket {

    public static final int FUNCTION_ID = 20526;

    /**
     * 构造函数
     * 
     * @param bytes
     *            固定的参数
     */
    public InfoGetSerialNoPacket(byte[] bytes) {
        super(bytes);
        // Applied after super(bytes), so 20526 is the last function id set.
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public InfoGetSerialNoPacket() {
        super(FUNCTION_ID);
    }

    /**
     * 公告开始日期
     * @param beginDate
     *            the beginDate to set
     */
    public void setBeginDate(String beginDate) {
        // Without a dataset the begin date is discarded and the caller gets no signal that nothing
        // was written.
        if (null != dataset) {
            this.dataset.addColumn("l_begin_date");
            // Only the first setter to run on an empty dataset appends; e.g. setBeginDate then
            // setEndDate leaves the row count at 1, with the second call writing without a new
            // append.
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("l_begin_date", beginDate);
        }
    }

    /**
     * 公告结束日期
     * @param endDate
     *            the endDate to set
     */
    public void setEndDate(String endDate) {
        if (null != dataset) {
            this.dataset.addColumn("l_end_date");
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("l_end_date", endDate);
        }
    }

    /**
     * @param requestNum
     *            the requestNum to set
     */
    public void setRequestNum(String requestNum) {
        // The request size is passed through as text; no numeric or range check is made, so zero
        // or non-numeric values reach l_request_num unchanged.
        if (null != dataset) {
            this.dataset.addColumn("l_request_num");
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("l_request_num", requestNum);
        }
    }

    /**
     * 网上证券代码逗号分隔
     * @param codes
     *            the codes to set
     */
    public void setCodes(String codes) {
        if (null != dataset) {
            this.dataset.addColumn("vc_codes");
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("vc_codes", codes);
        }
    }

    /**
     * @param vcServiceNo
     *            the vcServiceNo to set
     */
    public void setVcServiceNo(String vcServiceNo) {
        // Writes vc_service_no, a different column from the l_service_no used by setServiceNo and
        // getServiceNo, so these two setters never overwrite each other.
        if (null != dataset) {
            this.dataset.addColumn("vc_service_no");
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("vc_service_no", vcServiceNo);
        }
    }
    
    /**
     * 查询方式
     * @return the cQueryType
     */
    public String getQueryType() {

        if (null != dataset) {
            return dataset.getString("c_query_type");
        }
        return "";
    }
    
    /**
     * 查询方式
     * @param value
     *            the cQueryType to set
     */
    public void setQueryType(String value) {
        // Writes the same c_query_type column that getQueryType reads, so the getter returns this
        // value while the same dataset is in use.
        if (null != dataset) {
            this.dataset.addColumn("c_query_type");
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("c_query_type", value);
        }
    }
    
    
    /**
     * 序号
     * @return the serialNo
     */
    public String getSerialNo() {

        if (null != dataset) {
            return dataset.getString("l_serial_no");
        }
        return "";
    }
    
    /**
     * 序号
     * @param value
     *            the serialNo to set
     */
    public void setSerialNo(String value) {
        // Shares l_serial_no with getSerialNo above, so a value set here is what that getter reads
        // back.
        if (null != dataset) {
            this.dataset.addColumn("l_serial_no");
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("l_serial_no", value);
        }
    }
    
    /**
     * @return the serviceNo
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
     * @return the positionStr
     */
    public String getPositionStr() {
        
        if (null != dataset) {
            return dataset.getString("vc_position_str");
        }
        return "";
    }
    
    /**
     * @param value
     *            the positionStr to set
     */
    @Override
    public void setPositionStr(String value) {
        // Keeps the same one-row pattern as the other setters; vc_position_str is also the column
        // getPositionStr returns.
        if (null != dataset) {
            this.dataset.addColumn("vc_position_str");
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("vc_position_str", value);
        }
    }

    /**
     * @return the userNo
     */
    public String getUserNo() {

        if (null != dataset) {
            return dataset.getString("vc_user_no");
        }
        return "";
    }
    
    /**
     * @param value
     *            the userNo to set
     */
    public void setUserNo(String value) {
        if (null != dataset) {
            this.dataset.addColumn("vc_user_no");
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("vc_user_no", value);
        }
    }
    
    /**
     * 登录方会员号
     * @return the departNoSend
     */
    public String getDepartNoSend() {

        // No setter in this class writes l_depart_no_send, so its value can only come from data
        // already in the dataset, such as one built from bytes.
        if (null != dataset) {
            return dataset.getString("l_depart_no_send");
        }
        return "";
    }
    
    /**
     * 评级序号
     * @return the rankNo
     */
    public String getRankNo() {

        // Like the other read-only fields below, the rank number is returned as raw text with no
        // conversion.
        if (null != dataset) {
            return dataset.getString("l_rank_no");
        }
        return "";
    }

    /**
     * 发文日期
     * @return sendDate
     */
    public String getSendDate() {
        
        if (null != dataset) {
            return dataset.getString("l_send_date");
        }
        return "";
    }
    
    /**
     * 发文时间
     * @return sendTime
     */
    public String getSendTime() {
        
        if (null != dataset) {
            return dataset.getString("l_send_time");
        }
        return "";
    }
    
    /**
     * totalCount
     * @return totalCount
     */
    public String getTotalCount() {
        
        if (null != dataset) {
            return dataset.getString("l_total_count");
        }
        return "";
    }
    
    /**
     * 行号
     * @return the rn
     */
    public String getRn() {

        // Reads the row number column rn as a string; the caller must parse it if a number is
        // needed.
        if (null != dataset) {
            return dataset.getString("rn");
        }
        return "";
    }
    /**
     * 证券代码
     * @return the code
     */
    public String getCode() {

        if (null != dataset) {
            return dataset.getString("vc_code");
        }
        return "";
    }
    
    /**
     * 公司简称
     * @return the copName
     */
    public String getCopName() {

        if (null != dataset) {
            return dataset.getString("vc_copname");
        }
        return "";
    }
    
    /**
     * 来源
     * @return the source
     */
    public String getSource() {

        if (null != dataset) {
            return dataset.getString("vc_source");
        }
        return "";
    }
    
    /**
     * 标题
     * @return the title
     */
    public String getTitle() {

        if (null != dataset) {
            return dataset.getString("vc_title");
        }
        return "";
    }
    
}
