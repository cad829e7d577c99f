/*
 * Builds the function 201 request that changes a user password and reads its error-only reply,
 * through the dataset inherited from MarginTradePacket. Each setter adds its column, appends a row
 * only if the dataset has none, and writes the text. All request fields, from session and device
 * details to old_password, new_password and new_password_check, therefore end up in one shared row
 * whatever order the setters run in. The reply exposes only error_no and error_info. When the
 * dataset is null, setters skip the write and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 用户密码修改
 * Function id: 201
 * Request field:
 *  SessionNo String  子系统编号 
 *  UserCode String  用户名称/验证号码 
 *  UserParam1 String  自定义类型1 
 *  UserParam2 String  自定义类型2 
 *  UserParam3 String  自定义类型3 
 *  branch_no String  分支机构 
 *  client_id String  客户代码 
 *  client_ver String  客户版本号 
 *  entrust_safety String  密码散列值 
 *  fund_account String  资金账号 
 *  imei_code String  国际身份码 
 *  internal_ip String  内部IP 
 *  mac_addr String  MAC地址 
 *  mobile_uuid String  手机串号 
 *  new_password String  新密码 
 *  new_password_check String  新密码确认 
 *  old_password String  原密码 
 *  op_entrust_way String  委托方式 
 *  op_station String  站点地址 
 *  password String  密码 
 *  password_type String  密码类型 
 *  version String  版本 
 *
 *
 * Response field:
 *  error_info String  错误信息 
 *  error_no String  错误号码 
 */
public class MarginChangeUserPwdPacket extends MarginTradePacket {

    /**
     * Function number 201, used by both constructors.
     */
    public static final int FUNCTION_ID = 201;

    public MarginChangeUserPwdPacket(byte[] buff) {
        super(buff);
        // Set after super(buff) has run, so the constructed packet carries 201.
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Empty request; the superclass receives the id directly.
     */
    public MarginChangeUserPwdPacket() {
        super(FUNCTION_ID);
    }

    /**
     * 设置字段：子系统编号
     */
    @Override
    public void setSessionNo(String sessionNo) {
        // Each setter in this class is guarded by this same null check. A dropped value leaves no
        // trace, so a field missing from the request may mean the dataset was null.
        if (dataset != null) {
            dataset.addColumn("SessionNo");
            // Appending only on a zero row count keeps all fields in one row. For example,
            // setSessionNo followed by setNewPassword appends once, then the second call sees a
            // count of 1 and writes into that row.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("SessionNo", sessionNo);
        }
    }

    /**
     * 设置字段：用户名称/验证号码
     */
    @Override
    public void setUserCode(String userCode) {
        if (dataset != null) {
            dataset.addColumn("UserCode");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("UserCode", userCode);
        }
    }

    /**
     * 设置字段：自定义类型1
     */
    @Override
    public void setUserParam1(String userParam1) {
        if (dataset != null) {
            dataset.addColumn("UserParam1");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("UserParam1", userParam1);
        }
    }

    /**
     * 设置字段：自定义类型2
     */
    @Override
    public void setUserParam2(String userParam2) {
        if (dataset != null) {
            dataset.addColumn("UserParam2");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("UserParam2", userParam2);
        }
    }

    /**
     * 设置字段：自定义类型3
     */
    @Override
    public void setUserParam3(String userParam3) {
        if (dataset != null) {
            dataset.addColumn("UserParam3");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("UserParam3", userParam3);
        }
    }

    /**
     * 设置字段：分支机构
     */
    @Override
    public void setBranchNo(String branchNo) {
        if (dataset != null) {
            dataset.addColumn("branch_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("branch_no", branchNo);
        }
    }

    /**
     * 设置字段：客户代码
     */
    @Override
    public void setClientId(String clientId) {
        if (dataset != null) {
            dataset.addColumn("client_id");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("client_id", clientId);
        }
    }

    /**
     * 设置字段：客户版本号
     */
    @Override
    public void setClientVer(String clientVer) {
        if (dataset != null) {
            dataset.addColumn("client_ver");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("client_ver", clientVer);
        }
    }

    /**
     * 设置字段：密码散列值
     */
    @Override
    public void setEntrustSafety(String entrustSafety) {
        if (dataset != null) {
            dataset.addColumn("entrust_safety");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_safety", entrustSafety);
        }
    }

    /**
     * 设置字段：资金账号
     */
    @Override
    public void setFundAccount(String fundAccount) {
        if (dataset != null) {
            dataset.addColumn("fund_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("fund_account", fundAccount);
        }
    }

    /**
     * 设置字段：国际身份码
     */
    public void setImeiCode(String imeiCode) {
        // setImeiCode has no @Override, unlike the neighbouring device setters, but writes
        // imei_code in the same three steps.
        if (dataset != null) {
            dataset.addColumn("imei_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("imei_code", imeiCode);
        }
    }

    /**
     * 设置字段：内部IP
     */
    @Override
    public void setInternalIp(String internalIp) {
        if (dataset != null) {
            dataset.addColumn("internal_ip");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("internal_ip", internalIp);
        }
    }

    /**
     * 设置字段：MAC地址
     */
    @Override
    public void setMacAddr(String macAddr) {
        if (dataset != null) {
            dataset.addColumn("mac_addr");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("mac_addr", macAddr);
        }
    }

    /**
     * 设置字段：手机串号
     */
    @Override
    public void setMobileUuid(String mobileUuid) {
        if (dataset != null) {
            dataset.addColumn("mobile_uuid");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("mobile_uuid", mobileUuid);
        }
    }

    /**
     * 设置字段：新密码
     */
    public void setNewPassword(String newPassword) {
        // new_password and new_password_check are stored as independent columns; this class never
        // compares them.
        if (dataset != null) {
            dataset.addColumn("new_password");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("new_password", newPassword);
        }
    }

    /**
     * 设置字段：新密码确认
     */
    public void setNewPasswordCheck(String newPasswordCheck) {
        if (dataset != null) {
            dataset.addColumn("new_password_check");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("new_password_check", newPasswordCheck);
        }
    }

    /**
     * 设置字段：原密码
     */
    public void setOldPassword(String oldPassword) {
        // old_password is a separate column from password, which setPassword writes; both are
        // written exactly as given.
        if (dataset != null) {
            dataset.addColumn("old_password");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("old_password", oldPassword);
        }
    }

    /**
     * 设置字段：委托方式
     */
    @Override
    public void setOpEntrustWay(String opEntrustWay) {
        if (dataset != null) {
            dataset.addColumn("op_entrust_way");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_entrust_way", opEntrustWay);
        }
    }

    /**
     * 设置字段：站点地址
     */
    @Override
    public void setOpStation(String opStation) {
        if (dataset != null) {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_station", opStation);
        }
    }

    /**
     * 设置字段：密码
     */
    @Override
    public void setPassword(String password) {
        // Writes the password column and leaves old_password and new_password untouched.
        if (dataset != null) {
            dataset.addColumn("password");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("password", password);
        }
    }

    /**
     * 设置字段：密码类型
     */
    public void setPasswordType(String passwordType) {
        // password_type is passed through as text, with no check on its value.
        if (dataset != null) {
            dataset.addColumn("password_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("password_type", passwordType);
        }
    }

    /**
     * 设置字段：版本
     */
    @Override
    public void setVersion(String version) {
        if (dataset != null) {
            dataset.addColumn("version");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("version", version);
        }
    }

    /**
     * 获取字段：错误信息
     */
    @Override
    public String getErrorInfo() {
        // Error text from the reply. The empty string returned for a null dataset looks the same
        // as an empty error_info.
        if (dataset != null) {
            return dataset.getString("error_info");
        }
        return "";

    }

    /**
     * 获取字段：错误号码
     */
    public String getErrorNo() {
        // The reply has no other result columns, so error_no and error_info are the only outcome
        // this packet exposes.
        if (dataset != null) {
            return dataset.getString("error_no");
        }
        return "";

    }

}
