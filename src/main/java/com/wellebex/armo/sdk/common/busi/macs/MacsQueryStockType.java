/*
 * Builds the request for function 231, a stock type query for one or more codes, and reads the
 * result back. setCodes writes vc_codes into the inherited dataset, appending the row if the
 * dataset has none. The getters return error info, error number, and the stock codes and types as
 * comma-joined strings, with "" or 0 when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 *业务名      ：股票查询
 *功能号      ：231
 */
public class MacsQueryStockType extends MacsCommBiz {
    public static final int FUNCTION_ID = 231;

    public MacsQueryStockType(byte[] packetContent) {
        super(packetContent);
        setFunctionId(FUNCTION_ID);
    }

    public MacsQueryStockType() {
        super(FUNCTION_ID);
    }

    /**
     * 设置 要查询的股票代码，多支股票用逗号分开
     * @param value String型
     */
    public void setCodes(String value) {
        // Several codes go in one string separated by commas, so the request still holds one
        // vc_codes value.
        if (dataset != null) {
            dataset.addColumn("vc_codes");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("vc_codes", value);
        }
    }

    /**
     * 获取 返回信息
     * @return String型
     */
    @Override
    public String getErrorInfo() {
        // Overrides the inherited error info to read error_info from this dataset.
        if (dataset != null) {
            return dataset.getString("error_info");
        }
        return "";
    }

    /**
     * 获取 返回码
     * @return long型
     */
    public long getErrorNo() {
        // A null dataset returns 0, the same as a reply with error_no 0.
        if (dataset != null) {
            return dataset.getLong("error_no");
        }
        return 0;
    }

    /**
     * 获取 返回股票代码以逗号分开
     * @return String型
     */
    public String getStockCode() {
        // Returned as a single comma-joined string, so the caller splits it on commas to get each
        // code.
        if (dataset != null) {
            return dataset.getString("stock_code");
        }
        return "";
    }

    /**
     * 获取 返回股票类型以逗号分开
     * @return String型
     */
    public String getStockType() {
        if (dataset != null) {
            return dataset.getString("stock_type");
        }
        return "";
    }

}
