/*
 * Builds the request for function 220, which fetches custom block information, and reads the block
 * entries back. The request carries l_request_num, vc_customer_no and vc_position_str as columns
 * in the inherited dataset. The first setter on an empty dataset appends the row. The reply
 * getters read the block id, date, serial number, time, total count, code, name and sort string,
 * each returning "" or 0 when there is no dataset. Customer number and position string each have
 * both a setter and a getter on the same column.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 *业务名      ：执行 拉取自定义板块 信息 请求接口
功能号      ：220
 */
public class MacsQueryCustomBlockPacket extends MacsCommBiz {
    public static final int FUNCTION_ID = 220;

    public MacsQueryCustomBlockPacket(byte[] packetContent) {
        super(packetContent);
        setFunctionId(FUNCTION_ID);
    }

    public MacsQueryCustomBlockPacket() {
        super(FUNCTION_ID);
    }

    /**
     * 设置 请求总个数
     * @param value long型
     */
    public void setRequestNum(long value) {
        // l_request_num is sent as a long through updateLong.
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
     * 获取 客户号
     * @return String型
     */
    public String getCustomerNo() {
        // Reads the same vc_customer_no column that setCustomerNo writes, so the result depends on
        // what the dataset holds at call time.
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
     * 获取 定位串（从哪个板块开始显示）
     * @return String型
     */
    public String getPositionStr() {
        // Paired with setPositionStr on the vc_position_str column.
        if (dataset != null) {
            return dataset.getString("vc_position_str");
        }
        return "";
    }

    /**
     * 设置 定位串（从哪个板块开始显示）
     * @param value String型
     */
    public void setPositionStr(String value) {
        // The position string is sent as given; an empty string and a missing call are different
        // cases, since only the call adds the column.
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
     * 获取 板块编号
     * @return long型
     */
    public long getBlockId() {
        // Numeric reply fields such as l_block_id, l_date, l_serial_no and l_time are read as
        // long, with 0 when there is no dataset.
        if (dataset != null) {
            return dataset.getLong("l_block_id");
        }
        return 0;
    }

    /**
     * 获取 日期
     * @return long型
     */
    public long getDate() {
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
        // l_total_count is read like the other numbers, so a 0 from a null dataset looks the same
        // as a real count of 0.
        if (dataset != null) {
            return dataset.getLong("l_total_count");
        }
        return 0;
    }

    /**
     * 获取 板块代码（比如 沪指等）
     * @return String型
     */
    public String getBlockCode() {
        if (dataset != null) {
            return dataset.getString("vc_block_code");
        }
        return "";
    }

    /**
     * 获取 板块名称
     * @return String型
     */
    public String getBlockName() {
        if (dataset != null) {
            return dataset.getString("vc_block_name");
        }
        return "";
    }

    /**
     * 获取 板块排序 （如16,17……）
     * @return String型
     */
    public String getBlockSort() {
        // The block sort value comes back as a string, so numeric order must be parsed by the
        // caller; "16" and "17" compare as text otherwise.
        if (dataset != null) {
            return dataset.getString("vc_block_sort");
        }
        return "";
    }

}
