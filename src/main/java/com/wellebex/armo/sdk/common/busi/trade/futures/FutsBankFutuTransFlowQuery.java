/*
 * Builds a query for bank and futures transfer records under function id 1012 and reads back the
 * rows it returns. Setters add a column, create one row if the dataset is empty and write the
 * value, so all criteria such as dates, request_num, query_direction and position_str share that
 * row. Several fields (position_str, fund_account, branch_no, bank_no, entrust_no) have both a
 * setter and a getter on the same column, so a value read from a reply can be written into the
 * next request. The other getters read reply-only columns and return an empty string when there is
 * no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 期货银期转账出入金记录查询
 */
public class FutsBankFutuTransFlowQuery extends FuturesCommBiz {
    /**
     * Decimal id 1012, passed by both constructors.
     */
    public static final int functionId56 = 1012;

    /**
     * Parent constructor handles the bytes first; the id 1012 is then stored on top.
     */
    public FutsBankFutuTransFlowQuery(byte[] abytData) {
        super(abytData);
        setFunctionId(functionId56);
    }


    /**
     * Empty query whose criteria are then filled through the setters.
     */
    public FutsBankFutuTransFlowQuery() {
        super(functionId56);
    }

    /**
     * 保留端口用户自定义
     */
    public void setUserData(String strUserData) {
        // Shared guard: with no dataset the setter quietly does nothing.
        if (this.dataset != null) {
            dataset.addColumn("user_data");
            // The first setter on an empty dataset appends a row; every later one writes into that
            // row.
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("user_data", strUserData);
        }
    }

    /**
     * CPU ID
     */
    public void setCpuid(String strCpuid) {
        if (this.dataset != null) {
            dataset.addColumn("cpuid");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("cpuid", strCpuid);
        }
    }

    /**
     * 结束日期
     */
    public void setEndDate(String strEndDate) {
        // The end date is written as given; neither its format nor its order against start_date is
        // checked here.
        if (this.dataset != null) {
            dataset.addColumn("end_date");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("end_date", strEndDate);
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
     * 委托站点（委托）
     */
    public void setOpStation7(String strOpStation7) {
        // Writes the plain "op_station" column; the 7 in the name is not part of the field.
        if (this.dataset != null) {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("op_station", strOpStation7);
        }
    }

    /**
     * 银行密码
     */
    public void setBankPassword(String strBankPassword) {
        if (this.dataset != null) {
            dataset.addColumn("bank_password");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("bank_password", strBankPassword);
        }
    }

    /**
     * 委托安全信息
     */
    public void setEntrustSafety7(String strEntrustSafety7) {
        // Writes "entrust_safety"; other packets write the same column under other numbered names.
        if (this.dataset != null) {
            dataset.addColumn("entrust_safety");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("entrust_safety", strEntrustSafety7);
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
     * 开始日期
     */
    public void setStartDate(String strStartDate) {
        if (this.dataset != null) {
            dataset.addColumn("start_date");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("start_date", strStartDate);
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
     * 请求获取的记录数
     */
    public void setRequestNum(String strRequestNum) {
        // The record count is sent as text, so a value such as "50" is not parsed or bounded here.
        if (this.dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("request_num", strRequestNum);
        }
    }

    /**
     * 查询方向
     */
    public void setQueryDirection(String strQueryDirection) {
        // The direction value is written unchanged; this class defines no allowed codes.
        if (this.dataset != null) {
            dataset.addColumn("query_direction");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("query_direction", strQueryDirection);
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
     * Writes "action_in" through the same add-column, append-row and update steps as the other
     * setters.
     */
    public void setActionIn(String strActionIn) {
        if (this.dataset != null) {
            dataset.addColumn("action_in");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("action_in", strActionIn);
        }
    }

    /**
     * 定位串
     */
    public String getPositionStr() {
        // Reads "position_str"; setPositionStr writes the same column, so a value returned here
        // can be placed into a later request.
        if (this.dataset != null) {
            return dataset.getString("position_str");
        }
        // Returns an empty string without a dataset, the same result as an empty field.
        return "";
    }

    /**
     * 资金帐号
     */
    public String getFundAccount() {
        if (this.dataset != null) {
            return dataset.getString("fund_account");
        }
        return "";
    }

    /**
     * Counterpart of getPositionStr on the same "position_str" column.
     */
    public void setPositionStr(String strPositionStr) {
        if (this.dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("position_str", strPositionStr);
        }
    }

    /**
     * Writes "fund_account", the column getFundAccount reads.
     */
    public void setFundAccount(String strFundAccount) {
        if (this.dataset != null) {
            dataset.addColumn("fund_account");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("fund_account", strFundAccount);
        }
    }

    /**
     * 营业部代码（委托）
     */
    public String getBranchNo() {
        // Reads "branch_no"; the matching setter is setBranchNo7, as there is no plain
        // setBranchNo.
        if (this.dataset != null) {
            return dataset.getString("branch_no");
        }
        return "";
    }

    /**
     * Writes the same "branch_no" column that getBranchNo reads.
     */
    public void setBranchNo7(String strBranchNo7) {
        if (this.dataset != null) {
            dataset.addColumn("branch_no");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("branch_no", strBranchNo7);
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
     * 业务流水号（查询出参）
     */
    public String getEntrustNo() {
        // Reads "entrust_no"; setEntrustNo writes that same column.
        if (this.dataset != null) {
            return dataset.getString("entrust_no");
        }
        return "";
    }

    public void setEntrustNo(String strEntrustNo) {
        if (this.dataset != null) {
            dataset.addColumn("entrust_no");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("entrust_no", strEntrustNo);
        }
    }

    /**
     * 币种名称（查询出参）
     */
    public String getMoneyName() {
        if (this.dataset != null) {
            return dataset.getString("money_name");
        }
        return "";
    }

    /**
     * 委托状态名称
     */
    public String getBankEntrustStatusName() {
        // Gives the readable status name, while getBankEntrustStatus below reads the separate
        // status code column.
        if (this.dataset != null) {
            return dataset.getString("bank_entrust_status_name");
        }
        return "";
    }

    /**
     * 委托时间（查询出参）
     */
    public String getEntrustTime() {
        if (this.dataset != null) {
            return dataset.getString("entrust_time");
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

    /**
     * 来源标志（查询出参）
     */
    public String getFutuSourceFlag() {
        if (this.dataset != null) {
            return dataset.getString("futu_source_flag");
        }
        return "";
    }

    /**
     * 委托状态
     */
    public String getBankEntrustStatus() {
        if (this.dataset != null) {
            return dataset.getString("bank_entrust_status");
        }
        return "";
    }

    /**
     * 发生金额（查询出参）
     */
    public String getOccurBalance() {
        // The amount comes back as text; no numeric conversion happens here.
        if (this.dataset != null) {
            return dataset.getString("occur_balance");
        }
        return "";
    }

    /**
     * 币种（查询出参）
     */
    public String getMoneyType() {
        if (this.dataset != null) {
            return dataset.getString("money_type");
        }
        return "";
    }

    /**
     * 撤消原因（查询出参）
     */
    public String getCancelInfo() {
        if (this.dataset != null) {
            return dataset.getString("cancel_info");
        }
        return "";
    }

    /**
     * 银行方错误号
     */
    public String getBankErrorNo() {
        // Reads "bank_error_no", a column separate from the packet's own error number fields.
        if (this.dataset != null) {
            return dataset.getString("bank_error_no");
        }
        return "";
    }

}
