/*
 * Builds the request for function 210, mobile client registration or activation, and reads the
 * reply. Customer, action id, client and protocol versions, contract content, device identifiers
 * and password are written as columns into the inherited dataset, and the first setter on an empty
 * dataset appends the row. vc_certificate, vc_cipherkey, vc_mobile_tel and vc_remark each have a
 * setter and a getter on the same column, so the getter returns whatever the dataset holds when
 * called. The error and notice getters read the server's reply and fall back to "" or 0 when there
 * is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 *业务名      ：手机客户端注册申请/激活（兼自动登录）
 *功能号      ：210
 */
public class MacsRegOrActivePacket extends MacsCommBiz {
    public static final int FUNCTION_ID = 210;

    public MacsRegOrActivePacket(byte[] packetContent) {
        super(packetContent);
        setFunctionId(FUNCTION_ID);
    }

    public MacsRegOrActivePacket() {
        super(FUNCTION_ID);
    }

    /**
     * 设置 客户号
     * @param value String型
     */
    public void setCustomer(String value) {
        if (dataset != null) {
            // The customer column here is c_customer, not the vc_customer_no used by the custom
            // block requests.
            dataset.addColumn("c_customer");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("c_customer", value);
        }
    }

    /**
     * 设置 唯一标识,来自于OPSTAT表
     * @param value long型
     */
    public void setActionIn(long value) {
        if (dataset != null) {
            dataset.addColumn("l_action_in");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            // l_action_in is the only long column this class writes; all the others go through
            // updateString.
            dataset.updateLong("l_action_in", value);
        }
    }

    /***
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
     * 设置 激活请求合同
     * @param value String型
     */
    public void setContent(String value) {
        if (dataset != null) {
            dataset.addColumn("vc_content");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("vc_content", value);
        }
    }

    /**
     * 设置 手机厂商分配的ID号
     * @param value String型
     */
    public void setImei(String value) {
        if (dataset != null) {
            dataset.addColumn("vc_imei");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("vc_imei", value);
        }
    }

    /**
     * 设置 sim卡标识
     * @param value String型
     */
    public void setImsi(String value) {
        if (dataset != null) {
            dataset.addColumn("vc_imsi");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("vc_imsi", value);
        }
    }

    /**
     * 设置 登录密码
     * @param value String型
     */
    public void setPwd(String value) {
        if (dataset != null) {
            // The password is written as a plain string column like the other fields, with no
            // transformation in this class.
            dataset.addColumn("vc_pwd");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("vc_pwd", value);
        }
    }

    /**
     * 设置 通讯协议版本
     * @param value String型
     */
    public void setVersion(String value) {
        if (dataset != null) {
            // vc_version is the protocol version, a different column from vc_client_version set
            // above.
            dataset.addColumn("vc_version");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("vc_version", value);
        }
    }

    /**
     * 获取 合同编号
     * @return String型
     */
    public String getCertificate() {
        // Reads the same vc_certificate column that setCertificate writes.
        if (dataset != null) {
            return dataset.getString("vc_certificate");
        }
        return "";
    }

    /**
     * 设置 合同编号
     * @param value String型
     */
    public void setCertificate(String value) {
        if (dataset != null) {
            dataset.addColumn("vc_certificate");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("vc_certificate", value);
        }
    }

    /**
     * 获取 服务端计算的一次性密钥
     * @return String型
     */
    public String getCipherkey() {
        // Reads the vc_cipherkey column that setCipherkey also writes.
        if (dataset != null) {
            return dataset.getString("vc_cipherkey");
        }
        return "";
    }

    /**
     * 设置 服务端计算的一次性密钥
     * @param value String型
     */
    public void setCipherkey(String value) {
        if (dataset != null) {
            dataset.addColumn("vc_cipherkey");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("vc_cipherkey", value);
        }
    }

    /**
     * 获取 手机号码
     * @return String型
     */
    public String getMobileTel() {
        if (dataset != null) {
            return dataset.getString("vc_mobile_tel");
        }
        return "";
    }

    /**
     * 设置 手机号码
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
     * 获取 附加信息（用于CMPP认证需求）
     * @return String型
     */
    public String getRemark() {
        if (dataset != null) {
            return dataset.getString("vc_remark");
        }
        return "";
    }

    /**
     * 设置 附加信息（用于CMPP认证需求）
     * @param value String型
     */
    public void setRemark(String value) {
        if (dataset != null) {
            dataset.addColumn("vc_remark");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("vc_remark", value);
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
        // A null dataset returns 0, the same value as a reply whose error_no is 0.
        if (dataset != null) {
            return dataset.getLong("error_no");
        }
        return 0;
    }

    /**
     * 获取 手机客户端告示
     * @return String型
     */
    public String getNotice() {
        // notice is read only; no setter writes this column.
        if (dataset != null) {
            return dataset.getString("notice");
        }
        return "";
    }

}
