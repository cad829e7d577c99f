/*
 * Builds the request for function 201, the security information query, and reads the result.
 * setType writes the query type into the inherited dataset, appending the row if none exists. The
 * getters read the company number and a name column whose meaning depends on the type that was
 * sent.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 *业务名      ：安全信息查询
 *功能号      ：201
 */
public class MacsSecurityPacket extends MacsCommBiz {
    public static final int FUNCTION_ID = 201;

    public MacsSecurityPacket(byte[] packetContent) {
        super(packetContent);
        setFunctionId(FUNCTION_ID);
    }

    public MacsSecurityPacket() {
        super(FUNCTION_ID);
    }

    /**
     * 设置 查询类型 0--公司信息&交易权限 / 1--证券具体信息&交易权限
     * @param value String型
     */
    public void setType(String value) {
        // The query type goes out as the text "0" or "1", as listed above.
        if (dataset != null) {
            dataset.addColumn("type");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("type", value);
        }
    }

    /**
     * 获取 公司号
     * @return long型
     */
    public long getCompanyId() {
        // company_id is read as a long; a null dataset gives 0.
        if (dataset != null) {
            return dataset.getLong("company_id");
        }
        return 0;
    }

    /**
     * 获取 公司名称/证券名称
     * @return String型
     */
    public String getName() {
        // Holds a company name or a security name depending on the type sent; this class does not
        // record which.
        if (dataset != null) {
            return dataset.getString("name");
        }
        return "";
    }

}
