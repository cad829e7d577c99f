/*
 * Builds the request for a bank and futures funds transfer under function id 1011 and reads the
 * error fields and serial number from the reply. Every setter adds its column, appends a row if
 * the dataset is empty and writes the string into it, so every input shares one row. The getters
 * read error_info, error_no and serial_no and fall back to an empty string when there is no
 * dataset. Amount, direction, currency and the account and bank fields are all passed through as
 * text with no checks in this class.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 期货银期转账
 */
public class FutsBankFutuTransBillPacket extends FuturesCommBiz {
    /**
     * Plain decimal id 1011, used by both constructors.
     */
    public static final int functionId55 = 1011;

    /**
     * Parent constructor parses the bytes first; setFunctionId then stores 1011 as the last id
     * set.
     */
    public FutsBankFutuTransBillPacket(byte[] abytData) {
        super(abytData);
        setFunctionId(functionId55);
    }


    /**
     * Empty transfer request created with id 1011; the setters then fill its single row.
     */
    public FutsBankFutuTransBillPacket() {
        super(functionId55);
    }

    /**
     * CPU ID
     */
    public void setCpuid(String strCpuid) {
        // Each setter has this guard, so with no dataset a value is silently ignored.
        if (this.dataset != null) {
            dataset.addColumn("cpuid");
            // Only the first setter on an empty dataset appends a row; the rest update that row.
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("cpuid", strCpuid);
        }
    }

    /**
     * 安全信息
     */
    public void setSafetyInfo(String strSafetyInfo) {
        if (this.dataset != null) {
            dataset.addColumn("safety_info");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("safety_info", strSafetyInfo);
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
     * 委托站点（委托）
     */
    public void setOpStation6(String strOpStation6) {
        // The 6 in the name is not carried into the field; this writes "op_station".
        if (this.dataset != null) {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("op_station", strOpStation6);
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
     * 发生金额
     */
    public void setOccurBalance(String strOccurBalance) {
        // The amount is written as text with no parsing or range check, so a value such as
        // "1000.50" reaches the dataset exactly as given.
        if (this.dataset != null) {
            dataset.addColumn("occur_balance");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("occur_balance", strOccurBalance);
        }
    }

    /**
     * 币种
     */
    public void setMoneyType(String strMoneyType) {
        if (this.dataset != null) {
            dataset.addColumn("money_type");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("money_type", strMoneyType);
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
     * 资金密码
     */
    public void setFundPassword(String strFundPassword) {
        if (this.dataset != null) {
            dataset.addColumn("fund_password");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("fund_password", strFundPassword);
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
     * 银行帐号
     */
    public void setBankAccount(String strBankAccount) {
        if (this.dataset != null) {
            dataset.addColumn("bank_account");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("bank_account", strBankAccount);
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
     * 银行代码
     */
    public void setBankNo(String strBankNo) {
        if (this.dataset != null) {
            dataset.addColumn("bank_no");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("bank_no", strBankNo);
        }
    }

    /**
     * 委托安全信息
     */
    public void setEntrustSafety6(String strEntrustSafety6) {
        // Writes the plain "entrust_safety" column despite the numbered method name.
        if (this.dataset != null) {
            dataset.addColumn("entrust_safety");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("entrust_safety", strEntrustSafety6);
        }
    }

    /**
     * 转帐方向
     */
    public void setTransferDirection(String strTransferDirection) {
        // No set of allowed direction codes is checked here; whatever string is passed is written
        // unchanged.
        if (this.dataset != null) {
            dataset.addColumn("transfer_direction");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("transfer_direction", strTransferDirection);
        }
    }

    /**
     * 营业部代码（委托）
     */
    public void setBranchNo6(String strBranchNo6) {
        // Writes the "branch_no" column; the suffix is not part of the field name.
        if (this.dataset != null) {
            dataset.addColumn("branch_no");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("branch_no", strBranchNo6);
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
     * 银行密码
     */
    public void setBankPassword(String strBankPassword) {
        // The bank password goes through the same column path as every other field, with no
        // special handling in this class.
        if (this.dataset != null) {
            dataset.addColumn("bank_password");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("bank_password", strBankPassword);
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
     * 错误信息
     */
    @Override
    public String getErrorInfo() {
        // Overrides the parent method by reading "error_info" from this dataset; with no dataset
        // it returns an empty string instead of calling the parent version.
        if (this.dataset != null) {
            return dataset.getString("error_info");
        }
        return "";
    }

    /**
     * 错误号
     */
    public String getErrorNo40() {
        // The error number comes back as a string; no conversion to a number happens here.
        if (this.dataset != null) {
            return dataset.getString("error_no");
        }
        return "";
    }

    /**
     * 流水号
     */
    public String getSerialNo() {
        // Reads "serial_no" from the reply; an empty string is returned when no dataset exists.
        if (this.dataset != null) {
            return dataset.getString("serial_no");
        }
        return "";
    }

}
