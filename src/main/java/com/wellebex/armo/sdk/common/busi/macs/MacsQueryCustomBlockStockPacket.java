/*
 * Builds the request for function 223, which fetches the stocks of a custom block, and reads each
 * stock entry back. l_request_num, vc_bk, vc_customer_no and vc_position_str are written into the
 * inherited dataset, and the first setter on an empty dataset appends the row. The getters read
 * date, serial number, time, total count, code, code sort and exchange type, returning "" or 0
 * when there is no dataset. Customer number and position string share one column between setter
 * and getter.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 *业务名      ：执行 拉取自定义板块成份股 信息 请求接口
功能号      ：223
 */
public class MacsQueryCustomBlockStockPacket extends MacsCommBiz {
    public static final int FUNCTION_ID = 223;

    public MacsQueryCustomBlockStockPacket(byte[] packetContent) {
        super(packetContent);
        setFunctionId(FUNCTION_ID);
    }

    public MacsQueryCustomBlockStockPacket() {
        super(FUNCTION_ID);
    }

    /**
     * 设置 请求总个数
     * @param value long型
     */
    public void setRequestNum(long value) {
        // Sent as a long through updateLong.
        if (dataset != null) {
            dataset.addColumn("l_request_num");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateLong("l_request_num", value);
        }
    }

    /**
     * 设置 板块
     * @param value String型
     */
    public void setBk(String value) {
        // vc_bk names the block whose stocks are requested and is sent as a string.
        if (dataset != null) {
            dataset.addColumn("vc_bk");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("vc_bk", value);
        }
    }

    /**
     * 获取 客户号
     * @return String型
     */
    public String getCustomerNo() {
        // Reads the vc_customer_no column that setCustomerNo writes.
        if (dataset != null) {
            return dataset.getString("vc_customer_no");
        }
        return "";
    }

    /**
     * 设置 客户号
     * @param value String型
     */
    public void setCustomerNo(String value) {
        if (dataset != null) {
            dataset.addColumn("vc_customer_no");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("vc_customer_no", value);
        }
    }

    /**
     * 获取 定位串（从哪个证券开始显示）
     * @return String型
     */
    public String getPositionStr() {
        // Paired with setPositionStr on the vc_position_str column; the getter reads whatever the
        // dataset holds.
        if (dataset != null) {
            return dataset.getString("vc_position_str");
        }
        return "";
    }

    /**
     * 设置 定位串（从哪个证券开始显示）
     * @param value String型
     */
    public void setPositionStr(String value) {
        if (dataset != null) {
            dataset.addColumn("vc_position_str");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("vc_position_str", value);
        }
    }

    /**
     * 获取 日期
     * @return long型
     */
    public long getDate() {
        // l_date, l_serial_no and l_time are read as long, with 0 when there is no dataset.
        if (dataset != null) {
            return dataset.getLong("l_date");
        }
        return 0;
    }

    /**
     * 获取 序号
     * @return long型
     */
    public long getSerialNo() {
        if (dataset != null) {
            return dataset.getLong("l_serial_no");
        }
        return 0;
    }

    /**
     * 获取 时间
     * @return long型
     */
    public long getTime() {
        if (dataset != null) {
            return dataset.getLong("l_time");
        }
        return 0;
    }

    /**
     * 获取 总个数
     * @return long型
     */
    public long getTotalCount() {
        // A 0 from a null dataset cannot be told apart from a real total of 0.
        if (dataset != null) {
            return dataset.getLong("l_total_count");
        }
        return 0;
    }

    /**
     * 获取 证券代码
     * @return String型
     */
    public String getCode() {
        if (dataset != null) {
            return dataset.getString("vc_code");
        }
        return "";
    }

    /**
     * 获取 证券排序(0,1,2 ...)
     * @return String型
     */
    public String getCodeSort() {
        // The sort order 0, 1, 2 comes back as text, so "10" sorts before "2" unless the caller
        // parses it.
        if (dataset != null) {
            return dataset.getString("vc_code_sort");
        }
        return "";
    }

    /**
     * 获取 交易所类型(0 上海， 1 深圳， 2 香港)
     * @return String型
     */
    public String getExchangeType() {
        // The exchange code comes back as a string, for example "1", not as a number.
        if (dataset != null) {
            return dataset.getString("vc_exchange_type");
        }
        return "";
    }

}
