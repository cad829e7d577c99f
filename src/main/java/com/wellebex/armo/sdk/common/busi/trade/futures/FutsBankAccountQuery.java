/*
 * Builds and reads the request/response dataset for a bank account query under function id 452.
 * Each setter adds its named column to the inherited dataset, creates a first row if none exists,
 * and writes its string into that column, so all inputs land in one row however many setters are
 * called. Getters read single columns and return an empty string when there is no dataset.
 * setMoneyType and setBankNo write the same columns that getMoneyType and getBankNo read. The
 * getters marked as query outputs have no matching setter.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 三方银行账户查询
 */
public class FutsBankAccountQuery extends FuturesCommBiz {
    /**
     * Hex 0x1C4 is 256 + 192 + 4 = 452, the value in the trailing note; both constructors pass
     * this id.
     */
    public static final int functionId54 = 0x1C4;//452;

    /**
     * Wraps received bytes; the parent constructor runs first and the id is set afterwards, so 452
     * is the id stored last on this packet.
     */
    public FutsBankAccountQuery(byte[] abytData) {
        super(abytData);
        setFunctionId(functionId54);
    }


    /**
     * Starts an empty packet by handing the id straight to the parent constructor; fields are then
     * filled through the setters.
     */
    public FutsBankAccountQuery() {
        super(functionId54);
    }

    /**
     * 安全信息
     */
    public void setSafetyInfo(String strSafetyInfo) {
        // Every setter here has this guard: with no dataset the call does nothing and the value is
        // dropped without any error.
        if (this.dataset != null) {
            dataset.addColumn("safety_info");
            // Only the first setter on an empty dataset appends a row; later setters find a row
            // count of 1 and write into it, so the fields never spread over several rows.
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("safety_info", strSafetyInfo);
        }
    }

    /**
     * 客户代码
     */
    public void setClientId(String strClientId) {
        if (this.dataset != null) {
            dataset.addColumn("client_id");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("client_id", strClientId);
        }
    }

    /**
     * 资金帐号
     */
    public void setFundAccount(String strFundAccount) {
        if (this.dataset != null) {
            dataset.addColumn("fund_account");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("fund_account", strFundAccount);
        }
    }

    /**
     * 委托安全信息
     */
    public void setEntrustSafety5(String strEntrustSafety5) {
        // The column is plain "entrust_safety"; the 5 in the method name does not appear in the
        // field sent.
        if (this.dataset != null) {
            dataset.addColumn("entrust_safety");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("entrust_safety", strEntrustSafety5);
        }
    }

    /**
     * CPUID
     */
    public void setCpuid(String strCpuid) {
        if (this.dataset != null) {
            dataset.addColumn("cpuid");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("cpuid", strCpuid);
        }
    }

    /**
     * 手机类机器码
     */
    public void setMobileCode(String strMobileCode) {
        if (this.dataset != null) {
            dataset.addColumn("mobile_code");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("mobile_code", strMobileCode);
        }
    }

    /**
     * 版本号
     */
    public void setVersion(String strVersion) {
        if (this.dataset != null) {
            dataset.addColumn("version");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("version", strVersion);
        }
    }

    /**
     * 保留端口用户自定义
     */
    public void setUserData(String strUserData) {
        if (this.dataset != null) {
            dataset.addColumn("user_data");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("user_data", strUserData);
        }
    }


    /**
     * 硬盘序列号
     */
    public void setDiskSerialId(String strDiskSerialId) {
        if (this.dataset != null) {
            dataset.addColumn("disk_serial_id");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("disk_serial_id", strDiskSerialId);
        }
    }

    /**
     * 委托方式
     */
    public void setEntrustWay(String strEntrustWay) {
        if (this.dataset != null) {
            dataset.addColumn("entrust_way");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("entrust_way", strEntrustWay);
        }
    }

    /**
     * 会话编号
     */
    public void setSessionNo(String strSessionNo) {
        if (this.dataset != null) {
            dataset.addColumn("session_no");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("session_no", strSessionNo);
        }
    }

    /**
     * 营业部代码（委托）
     */
    public void setBranchNo5(String strBranchNo5) {
        // Writes the shared "branch_no" column; the suffix in the method name is not part of the
        // field.
        if (this.dataset != null) {
            dataset.addColumn("branch_no");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("branch_no", strBranchNo5);
        }
    }

    /**
     * 网卡MAC地址
     */
    public void setMacAddr(String strMacAddr) {
        if (this.dataset != null) {
            dataset.addColumn("mac_addr");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("mac_addr", strMacAddr);
        }
    }


    /**
     * 客户端版本
     */
    public void setClientVer(String strClientVer) {
        if (this.dataset != null) {
            dataset.addColumn("client_ver");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("client_ver", strClientVer);
        }
    }

    /**
     * 委托站点（委托）
     */
    public void setOpStation5(String strOpStation5) {
        // Writes the "op_station" column, the same name used by the other futures packets in this
        // package.
        if (this.dataset != null) {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("op_station", strOpStation5);
        }
    }

    /**
     * 密码
     */
    public void setPassword(String strPassword) {
        if (this.dataset != null) {
            dataset.addColumn("password");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("password", strPassword);
        }
    }

    /**
     * 币种
     */
    public String getMoneyType() {
        // Reads "money_type", the same column setMoneyType writes, so on a request built here it
        // returns the value last set.
        if (this.dataset != null) {
            return dataset.getString("money_type");
        }
        // An empty string also comes back when no dataset exists, so callers cannot tell a missing
        // dataset from an empty field.
        return "";
    }

    public void setMoneyType(String strMoneyType) {
        if (this.dataset != null) {
            dataset.addColumn("money_type");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("money_type", strMoneyType);
        }
    }

    /**
     * 银行代码
     */
    public String getBankNo() {
        if (this.dataset != null) {
            return dataset.getString("bank_no");
        }
        return "";
    }

    public void setBankNo(String strBankNo) {
        if (this.dataset != null) {
            dataset.addColumn("bank_no");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("bank_no", strBankNo);
        }
    }


    /**
     * 签约标志（查询出参）
     */
    public String getBkaccountRegflag() {
        // Query output fields from here on have no setters in this class; their values come only
        // from a dataset built from received bytes.
        if (this.dataset != null) {
            return dataset.getString("bkaccount_regflag");
        }
        return "";
    }

    /**
     * 账户状态（查询出参）
     */
    public String getBkaccountStatus() {
        if (this.dataset != null) {
            return dataset.getString("bkaccount_status");
        }
        return "";
    }

    /**
     * 银行帐号（查询出参）
     */
    public String getBankAccount() {
        if (this.dataset != null) {
            return dataset.getString("bank_account");
        }
        return "";
    }

    /**
     * 是否需要银行密码（查询出参）
     */
    public String getBankPasswordRequire() {
        if (this.dataset != null) {
            return dataset.getString("bank_password_require");
        }
        return "";
    }

    /**
     * 帐号权益（查询出参）
     */
    public String getBkaccountRights() {
        if (this.dataset != null) {
            return dataset.getString("bkaccount_rights");
        }
        return "";
    }

    /**
     * 银行名称（查询出参）
     */
    public String getBankName() {
        if (this.dataset != null) {
            return dataset.getString("bank_name");
        }
        return "";
    }

}
