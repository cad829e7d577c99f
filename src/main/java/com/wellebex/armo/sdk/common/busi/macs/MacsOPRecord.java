/*
 * Builds the request for function 229, a client log statistics record, and reads the reply status
 * back from the same object. Each setter writes one named column into the inherited dataset.
 * Before writing, a setter appends a row only if the dataset has none, so the setters can be
 * called in any order: whichever runs first creates the row. The two getters read error_info and
 * error_no from that dataset and fall back to "" or 0 when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 *业务名      ：手机客户端日志统计数据请求接口
 *功能号      ：229
 */
public class MacsOPRecord extends MacsCommBiz {
    /**
     * Function number for this request; both constructors set it, one through the superclass
     * constructor and one through setFunctionId.
     */
    public static final int FUNCTION_ID = 229;

    /**
     * Wraps received packet bytes: the superclass takes the bytes first and the function number is
     * set afterwards, so 229 is the value set last.
     */
    public MacsOPRecord(byte[] packetContent) {
        super(packetContent);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Creates a request with no packet bytes, to be filled through the setters below.
     */
    public MacsOPRecord() {
        super(FUNCTION_ID);
    }

    /**
     * 设置 唯一标识,来自于OPSTAT表
     * @param value long型
     */
    public void setActionIn(long value) {
        // With no dataset the call does nothing, and the value is dropped without any error.
        if (dataset != null) {
            dataset.addColumn("l_action_in");
            // Only a setter running on an empty dataset appends a row; later setters skip the
            // append and just add their column and value.
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            // l_action_in is written as a long through updateLong, while every other setter in
            // this class writes a string.
            dataset.updateLong("l_action_in", value);
        }
    }

    /**
     * 设置 用户
     * @param value String型
     */
    public void setAccount(String value) {
        if (dataset != null) {
            // Column names are the field names carried in the packet and must be spelled exactly
            // as written, including the vc_ and l_ prefixes.
            dataset.addColumn("vc_account");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("vc_account", value);
        }
    }

    /***
     * 设置 客户端类型
     *         1----android 
     *         2----s60 
     *         3----IOS
     * @param value String型
     */
    public void setClientType(String value) {
        if (dataset != null) {
            // The numeric client codes listed above go out as text, for example "3" rather than 3.
            dataset.addColumn("vc_client_type");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("vc_client_type", value);
        }
    }

    /**
     * 设置 客户端版本号
     * @param value String型
     */
    public void setClientVersion(String value) {
        if (dataset != null) {
            dataset.addColumn("vc_client_version");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("vc_client_version", value);
        }
    }

    /**
     * 设置 连接时间
     * @param value String型
     */
    public void setConnTime(String value) {
        if (dataset != null) {
            dataset.addColumn("vc_conn_time");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("vc_conn_time", value);
        }
    }

    /**
     * 设置 轨迹
     * @param value String型
     */
    public void setLocus(String value) {
        if (dataset != null) {
            dataset.addColumn("vc_locus");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("vc_locus", value);
        }
    }

    /**
     * 设置 手机号
     * @param value String型
     */
    public void setMobileTel(String value) {
        if (dataset != null) {
            dataset.addColumn("vc_mobile_tel");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("vc_mobile_tel", value);
        }
    }

    /**
     * 设置 操作类型
     * @param value String型
     */
    public void setOpType(String value) {
        if (dataset != null) {
            dataset.addColumn("vc_op_type");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("vc_op_type", value);
        }
    }

    /***
     * 设置 设备信息
     *        1----android 
     *        2----s60 
     *        3----IOS 
     *        4----Pc 
     *        5----GPRS 
     *        6----CDMA 
     *        7----CDMA2000(EV) 
     *        8----WIFI 
     *        9----TD 
     *        10----WCDMA 
     *        11----4G Station
     * @param value String型
     */
    public void setStation(String value) {
        if (dataset != null) {
            // The station codes 1 to 11 listed above are also sent as strings, for example "8"
            // rather than 8.
            dataset.addColumn("vc_station");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("vc_station", value);
        }
    }

    /**
     * 获取 返回信息
     * @return String型
     */
    @Override
    public String getErrorInfo() {
        // Overrides the inherited error info to read error_info from this class's dataset; a null
        // dataset gives an empty string, not null.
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
        // A null dataset returns 0, the same value as a reply whose error_no is 0, so this value
        // alone does not tell the two cases apart.
        if (dataset != null) {
            return dataset.getLong("error_no");
        }
        return 0;
    }

}
