/*
 * Builds the request for function 201, carrying session keys, account and device fields, and old,
 * new and check password values as string columns in the inherited dataset. Setters follow the
 * same pattern as the other packets here: add the column, append the one row only when none
 * exists, then write the value. They do nothing when the dataset is null. The outcome is read
 * through getErrorInfo and getErrorNo, which fall back to an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>Title: 修改密码</p>
 * <p>Description: SecuUserModifyPasswordPacket & 有效功能号 201</p>
 *
 */

public class SecuUserModifyPasswordPacket extends TradePacket {

    /**
     * 201 is the id both constructors leave on the packet.
     */
    public final static int MODIFY_PASSWORD_FUNCTION_ID = 201;

    public SecuUserModifyPasswordPacket(byte[] bytes) {
        super(bytes);
        // Runs after the parent constructor has taken the bytes, so 201 replaces any id the parent
        // derived from them.
        this.setFunctionId(MODIFY_PASSWORD_FUNCTION_ID);
    }

    public SecuUserModifyPasswordPacket() {
        super(MODIFY_PASSWORD_FUNCTION_ID);
    }

    /** 设置: 本次登录会话编号 */
    @Override
    public void setSessionNo(String value) {
        // Every setter here returns without storing anything when the dataset is null.
        if (dataset != null) {
            // Mixed-case key, the same literal used by the login packet's getter and the sign-risk
            // setter.
            dataset.addColumn("SessionNo");
            // The first setter on an empty dataset appends the row; every later setter finds a row
            // already there, so call order does not matter.
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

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
            // UserCode keeps the mixed-case spelling shared with the other two request packets.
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

    /** 设置: Client version number */
    @Override
    public void setClientVer(String value) {
        if (dataset != null) {
            dataset.addColumn("client_ver");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("client_ver", value);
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
            // fund_account uses the same literal as the sign-risk setter and the login getter.
            dataset.addColumn("fund_account");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("fund_account", value);
        }
    }

    /** 设置: Identity type */
    public void setIdentityType(String value) {
        if (dataset != null) {
            dataset.addColumn("identity_type");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("identity_type", value);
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

    /** 设置: Internal network IP address */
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

    /** 设置: New password */
    public void setNewPassword(String value) {
        if (dataset != null) {
            // new_password and new_password_check are separate columns; this class neither
            // compares them nor requires both, it only stores each value.
            dataset.addColumn("new_password");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("new_password", value);
        }
    }

    /** 设置: New Password Check */
    public void setNewPasswordCheck(String value) {
        if (dataset != null) {
            dataset.addColumn("new_password_check");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("new_password_check", value);
        }
    }

    /** 设置: Old Password */
    public void setOldPassword(String value) {
        if (dataset != null) {
            // old_password is its own column, distinct from the password column setPassword
            // writes, so setting one leaves the other unset.
            dataset.addColumn("old_password");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("old_password", value);
        }
    }

    /** 设置: op_entrust_way */
    @Override
    public void setOpEntrustWay(String value) {
        if (dataset != null) {
            dataset.addColumn("op_entrust_way");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("op_entrust_way", value);
        }
    }

    /** 设置: op_station */
    @Override
    public void setOpStation(String value) {
        if (dataset != null) {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("op_station", value);
        }
    }

    /** 设置: password */
    @Override
    public void setPassword(String value) {
        if (dataset != null) {
            // password sits alongside old_password and new_password; the three setters are
            // independent of each other.
            dataset.addColumn("password");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("password", value);
        }
    }

    /** 设置: Password type */
    public void setPasswordType(String value) {
        if (dataset != null) {
            // password_type is stored as the string passed in; the class maps no values for it.
            dataset.addColumn("password_type");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("password_type", value);
        }
    }

    /** 设置: Protocol version */
    @Override
    public void setVersion(String value) {
        if (dataset != null) {
            dataset.addColumn("version");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("version", value);
        }
    }

    /** 获取: Error information */
    @Override
    public String getErrorInfo() {
        if (dataset != null) {
            // Reads error_info and error_no, the same names as SecuLoginPacket, unlike the
            // error_code and error_result of SecuSignRiskPacket.
            return dataset.getString("error_info");
        }
        // Empty string rather than null when there is no dataset.
        return "";
    }

    /** 获取: Error number */
    public String getErrorNo() {
        if (dataset != null) {
            // The error number comes back as text, so callers compare it as a string.
            return dataset.getString("error_no");
        }
        return "";
    }

}
