/*
 * Reads site_name, the advertising and information bar text of function 232's reply, from the
 * inherited dataset, or "" when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 *业务名      ：手机客户端资讯广告栏信息查询接口
 *功能号      ：232
 */
public class MacsSiteInfoePacket extends MacsCommBiz {
    public static final int FUNCTION_ID = 232;

    public MacsSiteInfoePacket(byte[] packetContent) {
        super(packetContent);
        setFunctionId(FUNCTION_ID);
    }

    public MacsSiteInfoePacket() {
        super(FUNCTION_ID);
    }

    /**
     * 获取 资讯信息
     * @return String型
     */
    public String getSiteName() {
        if (dataset != null) {
            return dataset.getString("site_name");
        }
        return "";
    }

}
