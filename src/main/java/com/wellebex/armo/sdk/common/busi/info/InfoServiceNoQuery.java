/*
 * Queries service information by service number under function id 20018. Setters for query type,
 * audit department, audit number, service number and service site write into one dataset row,
 * appending it when the dataset is empty and doing nothing without a dataset. Getters read the
 * service's display and content columns, mostly as strings with an empty-string fallback. Color
 * and service point are read as ints that fall back to 0.
 */
package com.wellebex.armo.sdk.common.busi.info;

/**
 * 根据服务序号拉取相关信息
 * 
 * 
 */
public class InfoServiceNoQuery extends InfoSubPacket {

    public static final int FUNCTION_ID = 20018;

    /**
     * 构造函数
     * 
     * @param bytes
     *            固定的参数
     */
    public InfoServiceNoQuery(byte[] bytes) {
        super(bytes);
        // Set after super(bytes) so 20018 is the last function id applied.
        this.setFunctionId(FUNCTION_ID);

    }

    /**
     * 构造函数
     */
    public InfoServiceNoQuery() {
        super(FUNCTION_ID);
    }

    /**
     * 查询方式
     * 
     * @param value
     *            the queryType to set
     */
    public void setQueryType(String value) {
        // With no dataset the query type is dropped and the caller is not told.
        if (null != dataset) {
            this.dataset.addColumn("c_query_type");
            // Only the first setter appends; e.g. setQueryType then setServiceNo takes the row
            // count from 0 to 1 once, and both values go into that row.
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("c_query_type", value);
        }
    }

    /**
     * @param value
     *            the auditDepart to set
     */
    public void setAuditDepart(String value) {
        if (null != dataset) {
            this.dataset.addColumn("vc_audit_depart");
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("vc_audit_depart", value);
        }
    }

    /**
     * @param value
     *            the auditNo to set
     */
    public void setAuditNo(String value) {
        if (null != dataset) {
            this.dataset.addColumn("vc_audit_no");
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("vc_audit_no", value);
        }
    }

    /**
     * <p>
     * Description:服务序号
     * </p>
     * @return serviceNo
     */
    public String getServiceNo() {

        // Reads the same l_service_no column that setServiceNo writes.
        if (null != dataset) {
            return dataset.getString("l_service_no");
        }
        return "";
    }
    
    /**
     * 服务序号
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
     * <p>
     * Description:服务点
     * </p>
     * @return serviceSite
     */
    public String getServiceSite() {
        if (null != dataset) {
            return dataset.getString("vc_service_site");
        }
        return "";
    }

    /**
     * 服务点
     * @param value
     *            the serviceSite to set
     */
    public void setServiceSite(String  value) {
        if (null != dataset) {
            this.dataset.addColumn("vc_service_site");
            if (dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("vc_service_site", value);
        }
    }
    
    /**
     *<p>
     * Description:排序方式
     * </p>
     * 
     * @return sortType
     */
    
    public String getSortType() {
        if (null != dataset) {
            return dataset.getString("c_sort_type");
        }
        return "";
    }
    
    /**
     * <p>
     * Description:显示方式
     * </p>
     * 
     * @return viewType
     */
    
    public String getViewType() {

        if (null != dataset) {
            return dataset.getString("c_view_type");
        }
        return "";
    }

    /**
     * <p>
     * Description:颜色
     * </p>
     * 
     * @return color
     */
    
    public int getColor() {
        if (null != dataset) {
            // Read with getInt; a missing dataset and a stored 0 both give 0, so the result alone
            // cannot separate them.
            return dataset.getInt("l_color");
        }
        return 0;
    }
    
    /**
     *  <p>
     * Description:生效日期
     * </p>
     * 
     * @return effectDate
     */
    
    public String getEffectDate() {

        if (null != dataset) {
            return dataset.getString("l_effect_date");
        }
        return "";
    }
    
    /**
     * 父节点号
     * 
     * @return parentNo
     */
    
    public String getParentNo() {

        if (null != dataset) {
            return dataset.getString("l_parent_no");
        }
        return "";
    }
    
    /**
     * <p>
     * Description:服务点编号/等级
     * </p>
     * 
     * @return servicePoint
     */
    
    public int getServicePoint() {
        if (null != dataset) {
            // Same 0 fallback as getColor, so 0 may mean either no dataset or a stored value of 0.
            return dataset.getInt("l_service_point");
        }
        return 0;
    }
    
    /**
     * <p>
     * Description:连接页面
     * </p>
     * 
     * @return link
     */
    
    public String getLink() {

        if (null != dataset) {
            return dataset.getString("vc_link");
        }
        return "";
    }
    
    /**
     * <p>
     * Description:发文时间
     * </p>
     * 
     * @return sendTime
     */
   
    public String getSendTime() {

        if (null != dataset) {
            // Reads vc_send_time as text, whereas the packets keyed by serial number read
            // l_send_time.
            return dataset.getString("vc_send_time");
        }
        return "";
    }
    
    /**
     * <p>
     * Description:单子服务类型的内容
     * </p>
     * 
     * @return serviceContent
     */
    
    public String getServiceContent() {

        if (null != dataset) {
            return dataset.getString("vc_service_content");
        }
        return "";
    }
    
    /**
     * <p>
     * Description:服务名称
     * </p>
     * 
     * @return serviceName
     */
   
    public String getServiceName() {

        if (null != dataset) {
            return dataset.getString("vc_service_name");
        }
        return "";
    }
    
    /**
     * <p>
     * Description:服务类型
     * </p>
     * 
     * @return serviceType
     */
    
    public String getServiceType() {

        if (null != dataset) {
            return dataset.getString("vc_service_type");
        }
        return "";
    }
    
    /**
     * <p>
     * Description:来源
     * </p>
     * 
     * @return sources
     */
    
    public String getSources() {

        if (null != dataset) {
            // Reads vc_sources, not the vc_source column read by other packets here.
            return dataset.getString("vc_sources");
        }
        return "";
    }
}
