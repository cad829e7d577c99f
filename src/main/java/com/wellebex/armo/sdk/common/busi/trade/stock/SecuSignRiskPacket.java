/*
 * Builds the request for function 264 with the same setter pattern as the login packet: ensure the
 * column, create the single row if the dataset is empty, then write the string. It mixes
 * mixed-case session keys (SessionNo, UserCode, UserParam1 to 3) with snake_case account and
 * device fields. The literal passed to the dataset is the only thing that ties each setter to its
 * field. Two getters read back error_code and error_result, returning an empty string when there
 * is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>Title: 风险签署</p>
 * <p>Description: SecuSignRiskPacket & 有效功能号 264</p>
 *
 */

public class SecuSignRiskPacket extends TradePacket {

    /**
     * 264 is the id both constructors leave on the packet.
     */
    public final static int SIGN_RISK_FUNCTION_ID = 264;

    public SecuSignRiskPacket(byte[] bytes) {
        super(bytes);
        // Called after the parent constructor has taken the bytes, so 264 replaces any id the
        // parent derived from them.
        this.setFunctionId(SIGN_RISK_FUNCTION_ID);
    }

    public SecuSignRiskPacket() {
        // The no-argument path passes the id to the parent directly.
        super(SIGN_RISK_FUNCTION_ID);
    }

    /** 设置: 本次登录会话编号 */
    @Override
    public void setSessionNo(String value) {
        // With no dataset the session number is dropped silently; the same holds for every setter
        // in the class.
        if (dataset != null) {
            // This is the same mixed-case literal SecuLoginPacket.getSessionNo reads, so the
            // session field keeps one name across both packets.
            dataset.addColumn("SessionNo");
            // Whichever setter runs first on an empty dataset creates the row; the others find a
            // count above zero and only add their column and value. Example: setSessionNo then
            // setFundAccount leaves one row.
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            // The value is written as given, null included; nothing here checks it.
            dataset.updateString("SessionNo", value);
        }
    }

    /**
	 * 设置: 客户号
	 *
	 * @param value 客户号
	 */
    @Override
    public void setUserCode(String value) {
        if (dataset != null) {
            // UserCode keeps the mixed-case spelling that SecuLoginPacket.getUserCode reads.
            dataset.addColumn("UserCode");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("UserCode", value);
        }
    }

    /**
	 * 设置: 用户自定义参数1
	 *
	 * @param value 用户自定义参数1
	 */
    @Override
    public void setUserParam1(String value) {
        if (dataset != null) {
            // UserParam1 to 3 each get their own mixed-case column; setting one does not touch the
            // others.
            dataset.addColumn("UserParam1");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("UserParam1", value);
        }
    }

    /**
	 * 设置: 用户自定义参数2
	 *
	 * @param value 用户自定义参数2
	 */
    @Override
    public void setUserParam2(String value) {
        if (dataset != null) {
            dataset.addColumn("UserParam2");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("UserParam2", value);
        }
    }

    /**
	 * 设置: 用户自定义参数3
	 *
	 * @param value 用户自定义参数3
	 */
    @Override
    public void setUserParam3(String value) {
        if (dataset != null) {
            dataset.addColumn("UserParam3");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("UserParam3", value);
        }
    }

    /** 设置: Batch info */
    public void setBatchInfo(String value) {
        if (dataset != null) {
            dataset.addColumn("batch_info");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("batch_info", value);
        }
    }

    /** 设置: BranchNo */
    @Override
    public void setBranchNo(String value) {
        if (dataset != null) {
            dataset.addColumn("branch_no");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("branch_no", value);
        }
    }

    /** 设置: 客户编号 */
    @Override
    public void setClientId(String value) {
        if (dataset != null) {
            dataset.addColumn("client_id");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("client_id", value);
        }
    }

    /** 设置: client_ver: 客户端版本号 */
    @Override
    public void setClientVer(String value) {
        if (dataset != null) {
            dataset.addColumn("client_ver");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("client_ver", value);
        }
    }

    /** 设置: Cpuid */
    @Override
    public void setCpuid(String value) {
        if (dataset != null) {
            // cpuid and disk_serial_id are separate device columns, each written independently.
            dataset.addColumn("cpuid");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("cpuid", value);
        }
    }

    /** 设置: disk_serial_id: 磁盘序列号 */
    @Override
    public void setDiskSerialId(String value) {
        if (dataset != null) {
            dataset.addColumn("disk_serial_id");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("disk_serial_id", value);
        }
    }

    /** 设置: 委托防护信息 */
    @Override
    public void setEntrustSafety(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_safety");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("entrust_safety", value);
        }
    }

    /** 设置: Fund account */
    @Override
    public void setFundAccount(String value) {
        if (dataset != null) {
            dataset.addColumn("fund_account");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("fund_account", value);
        }
    }

    /** 设置: ImeiCode */
    public void setImeiCode(String value) {
        if (dataset != null) {
            dataset.addColumn("imei_code");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("imei_code", value);
        }
    }

    /** 设置: 内网IP地址 */
    @Override
    public void setInternalIp(String value) {
        if (dataset != null) {
            dataset.addColumn("internal_ip");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("internal_ip", value);
        }
    }

    /** 设置: MAC地址 */
    @Override
    public void setMacAddr(String value) {
        if (dataset != null) {
            dataset.addColumn("mac_addr");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("mac_addr", value);
        }
    }

    /** 设置: machine_code: 机器码 */
    @Override
    public void setMachineCode(String value) {
        if (dataset != null) {
            // Written as machine_code with an underscore, unlike the machinecode key
            // SecuLoginPacket uses for the same setter.
            dataset.addColumn("machine_code");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("machine_code", value);
        }
    }

    /** 设置: 用户与手机唯一对应串号 */
    @Override
    public void setMobileUuid(String value) {
        if (dataset != null) {
            dataset.addColumn("mobile_uuid");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("mobile_uuid", value);
        }
    }

    /** 设置: op_entrust_way: 委托方式 */
    @Override
    public void setOpEntrustWay(String value) {
        if (dataset != null) {
            dataset.addColumn("op_entrust_way");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("op_entrust_way", value);
        }
    }

    /** 设置: op_station:操作站点 */
    @Override
    public void setOpStation(String value) {
        if (dataset != null) {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("op_station", value);
        }
    }

    /** 设置: 密码 */
    @Override
    public void setPassword(String value) {
        if (dataset != null) {
            // Uses the password column name shared with the login and password packets.
            dataset.addColumn("password");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("password", value);
        }
    }

    /** 设置: 安全信息 */
    @Override
    public void setSafetyInfo(String value) {
        if (dataset != null) {
            dataset.addColumn("safety_info");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("safety_info", value);
        }
    }

    /** 设置: 协议版本 */
    @Override
    public void setVersion(String value) {
        if (dataset != null) {
            dataset.addColumn("version");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("version", value);
        }
    }

    /** 获取: error_code: 错误编号 */
    public String getErrorCode() {
        if (dataset != null) {
            // This packet reads its error as error_code and error_result, while the login and
            // password packets read error_no and error_info.
            return dataset.getString("error_code");
        }
        // An absent dataset gives an empty string, not null.
        return "";
    }

    /** 获取: error_result:错误信息 */
    public String getErrorResult() {
        if (dataset != null) {
            // error_result is text like error_code; callers interpret both themselves.
            return dataset.getString("error_result");
        }
        return "";
    }

}
