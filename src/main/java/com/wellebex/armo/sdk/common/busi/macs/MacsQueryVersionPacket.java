/*
 * Reads the reply of function 204, the service version query, with two getters over the inherited
 * dataset; there are no setters. Each getter returns "" when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 *业务名      ：服务版本查询接口
 *功能号      ：204
 */
public class MacsQueryVersionPacket extends MacsCommBiz {
    public static final int FUNCTION_ID = 204;

    public MacsQueryVersionPacket(byte[] packetContent) {
        super(packetContent);
        setFunctionId(FUNCTION_ID);
    }

    public MacsQueryVersionPacket() {
        super(FUNCTION_ID);
    }

    /**
     * 获取 服务标识名
     * @return String型
     */
    public String getServAppName() {
        // The column name is serv_appname, which does not match the camel case of the method name.
        if (dataset != null) {
            return dataset.getString("serv_appname");
        }
        return "";
    }

    /**
     * 获取 服务版本号
     * @return String型
     */
    public String getVersion() {
        if (dataset != null) {
            return dataset.getString("version");
        }
        return "";
    }

}
