/*
 * Fetches content by service number under function id 20527, and the class is marked deprecated.
 * Its getters read columns straight from the dataset with no null check, so they need a dataset to
 * be present. Its setters write through insertString instead of the add-column, append-row, update
 * sequence used by the other packets here. A request is built with the six setters for service
 * number, serial number, codes, query type and date range, and the getters then read the returned
 * columns.
 */
package com.wellebex.armo.sdk.common.busi.info;

/**
 * 根据服务序号拉取以及相关信息
 * 
 * 
 */
@Deprecated
public class InfoServiceNoContentPacket extends InfoSubPacket {

    public static final int FUNCTION_ID = 20527;

    /**
     * 构造函数
     * 
     * @param bytes
     *            固定的参数
     */
    public InfoServiceNoContentPacket(byte[] bytes) {
        super(bytes);
        // Runs after super(bytes), so 20527 is the id applied last.
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * <p>
     * Description:构造函数
     * </p>
     * .
     */
    public InfoServiceNoContentPacket() {
        super(FUNCTION_ID);
    }

    /**
     * 序号
     * 
     * @return 序号
     */
    public String getSerialNo() {

        // Requires a dataset; unlike the other packets here there is no empty-string fallback.
        return dataset.getString("l_serial_no");

    }

    /**
     * 登陆方机构
     * 
     * @return 登陆方机构
     */
    public String getDepartNoSend() {
        return dataset.getString("l_depart_no_send");

    }

    /**
     * 发文日期
     * 
     * @return 发文日期
     */
    public String getSendDate() {
        return dataset.getString("l_send_date");

    }

    /**
     * 发文时间
     * 
     * @return 发文时间
     */
    public String getSendTime() {

        return dataset.getString("l_send_time");

    }

    /**
     * 服务序号
     * 
     * @return 服务序号
     */
    public String getServiceNo() {
        return dataset.getString("l_service_no");

    }

    /**
     * 标题
     * 
     * @return 标题
     */
    public String getTitle() {

        return dataset.getString("vc_title");

    }

    /**
     * 多个证券代码用逗号分开
     * 
     * @return 多个证券代码用逗号分开
     */
    public String getCodes() {

        // Returns the codes column exactly as stored, so a comma-separated list must be split by
        // the caller.
        return dataset.getString("vc_codes");

    }

    /**
     * 评级序号
     * 
     * @return 评级序号
     */
    public String getRankNo() {

        return dataset.getString("l_rank_no");

    }

    /**
     * 证券代码
     * 
     * @return 证券代码
     */
    public String getCode() {
        return dataset.getString("vc_code");

    }

    /**
     * 公司名称
     * 
     * @return 公司名称
     */
    public String getCopName() {

        return dataset.getString("vc_copname");

    }

    /**
     * 来源
     * 
     * @return 来源
     */
    public String getSource() {

        return dataset.getString("vc_source");

    }

    /**
     * RN
     * 
     * @return RN
     */
    public String getR1() {
        // Reads column r1, whereas the row number getter in InfoGetSerialNoPacket reads rn.
        return dataset.getString("r1");

    }
    
    /**
     * 位置串
     * @return 位置串
     */
    public String getPositionStr() {
        return dataset.getString("vc_position_str");

    }
    
    /**
     * 用户号
     * @return 用户号
     */
    public String getUserNo() {
        return dataset.getString("vc_user_no");

    }
    
    /**
     * 子内容
     * @return 子内容
     */
    public String getSubContent() {
        return dataset.getString("vc_sub_content");

    }
    
    /**
     * 总数
     * @return 总数
     */
    public String getTotalCount() {
        return dataset.getString("l_total_count");

    }
    
    public void setServiceNo(String serviceNo){
    	 // Writes through insertString, leaving row and column handling to that call rather than
    	 // doing it here.
    	 this.dataset.insertString("l_service_no", serviceNo);
    }
    
    public void setSerialNo(String serialNo){
    	this.dataset.insertString("l_serial_no", serialNo);
    }
    
    public void setCodes(String codes){
    	this.dataset.insertString("vc_codes", codes);
    }
    
    public void setQueryType(String queryType){
    	this.dataset.insertString("c_query_type", queryType);
    }
    
    public void setBeginDate(String beginDate){
    	// Both dates go in as plain strings, and no check is made that the begin date precedes the
    	// end date.
    	this.dataset.insertString("l_begin_date", beginDate);
    }
    
    public void setEndDate(String endDate){
    	this.dataset.insertString("l_end_date", endDate);
    }
}
