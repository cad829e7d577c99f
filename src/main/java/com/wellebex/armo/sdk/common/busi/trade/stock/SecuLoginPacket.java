/*
 * Fills in the request fields for function 200 and reads a wider set of columns back, all through
 * the dataset inherited from TradePacket. Every setter takes the same three steps: ensure the
 * named column, append a row if the dataset has none, then write the string into that column.
 * Setters can therefore be called in any order, and whichever runs first creates the single row.
 * Every getter reads one column by its literal name and returns an empty string when no dataset
 * exists. Members share nothing but that dataset, so the column-name strings are the only link
 * between this class and the data it carries.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>Title: 证券登录</p>
 * <p>Description: SecuLoginPacket & 有效功能号 200</p>
 *
 */

public class SecuLoginPacket extends TradePacket {

    /**
     * Function id that both constructors leave on every instance of this packet.
     */
    public final static int LOGIN_FUNCTION_ID = 200;

    /**
     * Takes a byte buffer; the parent handles the bytes, and this constructor only fixes the id.
     */
    public SecuLoginPacket(byte[] bytes) {
        super(bytes);
        // This call comes after the parent constructor has taken the bytes, so its 200 overrides
        // any id the parent derived from them.
        this.setFunctionId(LOGIN_FUNCTION_ID);
    }

    public SecuLoginPacket() {
        // The no-argument form hands 200 straight to the parent constructor instead of setting it
        // afterwards.
        super(LOGIN_FUNCTION_ID);
    }

    /**
     * 设置: Account content
     */
    public void setAccountContent(String value) {
        // Precondition: a dataset must exist; when it is null the call returns without storing
        // anything and without raising an error.
        if (dataset != null) {
            // The column is requested before the row check and on every call of every setter, so
            // the same column name may be added more than once over a packet's life, for example
            // when a setter is called twice.
            dataset.addColumn("account_content");
            // Only the first setter to run on an empty dataset appends a row; later setters see a
            // count of at least one and append nothing, so these setters never build a second row.
            // Example: setBranchNo then setPassword leaves a row count of 1.
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            // The value is stored as a string even for fields that look numeric, such as
            // branch_no, and is passed through unchanged, null included.
            dataset.updateString("account_content", value);
        }
    }

    /** 设置: BranchNo */
    @Override
    public void setBranchNo(String value) {
        if (dataset != null) {
            // branch_no is also the column getBranchNo reads, so this is one of the few fields the
            // class both writes and reads.
            dataset.addColumn("branch_no");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("branch_no", value);
        }
    }

    /** 设置: 客户端版本号 */
    @Override
    public void setClientVer(String value) {
        if (dataset != null) {
            dataset.addColumn("client_ver");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("client_ver", value);
        }
    }

    /** 设置: The general password */
    public void setCommPassword(String value) {
        if (dataset != null) {
            // Stored under commpassword, a separate column from the comm_pwd used by setCommPwd;
            // filling one leaves the other untouched.
            dataset.addColumn("commpassword");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("commpassword", value);
        }
    }

    /** 设置: Communication password */
    public void setCommPwd(String value) {
        if (dataset != null) {
            dataset.addColumn("comm_pwd");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("comm_pwd", value);
        }
    }

    /** 设置: Content type */
    public void setContentType(String value) {
        if (dataset != null) {
            dataset.addColumn("content_type");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("content_type", value);
        }
    }

    /** 设置: 动态密码 */
    public void setDynPwd(String value) {
        if (dataset != null) {
            // The dynamic password goes in its own dyn_pwd column next to password; the class sets
            // them independently and does not require both.
            dataset.addColumn("dyn_pwd");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("dyn_pwd", value);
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

    /** 设置: IMEI码 */
    public void setImeiCode(String value) {
        if (dataset != null) {
            dataset.addColumn("imei_code");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("imei_code", value);
        }
    }

    /** 设置: Input information */
    public void setInputContent(String value) {
        if (dataset != null) {
            // input_content and account_content are separate columns, each with its own setter;
            // nothing here links them.
            dataset.addColumn("input_content");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("input_content", value);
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

    /** 设置: L Operation number */
    public void setLOpCode(String value) {
        if (dataset != null) {
            dataset.addColumn("l_op_code");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("l_op_code", value);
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

    /** 设置: 机器码 */
    @Override
    public void setMachineCode(String value) {
        if (dataset != null) {
            // The key is machinecode with no underscore, while SecuSignRiskPacket writes
            // machine_code in its setMachineCode, so the two packets store this value under
            // different names.
            dataset.addColumn("machinecode");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("machinecode", value);
        }
    }

    /** 设置: Mobile check code */
    public void setMobCkCode(String value) {
        if (dataset != null) {
            dataset.addColumn("mob_ck_code");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("mob_ck_code", value);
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

    /** 设置: 委托方式 */
    @Override
    public void setOpEntrustWay(String value) {
        if (dataset != null) {
            // op_entrust_way and op_station are plain strings here like every other field; no
            // validation or default is applied.
            dataset.addColumn("op_entrust_way");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("op_entrust_way", value);
        }
    }

    /** 设置: 操作站点 */
    @Override
    public void setOpStation(String value) {
        if (dataset != null) {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("op_station", value);
        }
    }

    /** 设置: Password */
    @Override
    public void setPassword(String value) {
        if (dataset != null) {
            // The password column name is shared with the sign-risk and password packets, which
            // write their setPassword value under the same literal.
            dataset.addColumn("password");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("password", value);
        }
    }

    /** 设置: 终端类型 */
    public void setTerminalWay(String value) {
        if (dataset != null) {
            // terminal_way has no matching getter in this class, so the value is write-only from
            // this side.
            dataset.addColumn("terminal_way");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("terminal_way", value);
        }
    }

    /** 设置: 协议版本 */
    @Override
    public void setVersion(String value) {
        if (dataset != null) {
            // version and client_ver are two separate columns, one per setter.
            dataset.addColumn("version");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();

            dataset.updateString("version", value);
        }
    }

    /** 获取: Account content */
    public String getAccountContent() {
        // account_content is also written by setAccountContent, so on a packet filled through this
        // class the getter reads back that same column.
        if (dataset != null) {
            return dataset.getString("account_content");
        }
        // A missing dataset gives an empty string rather than null, so results can be compared or
        // concatenated without a null check, though an absent dataset and an empty field then look
        // the same.
        return "";
    }

    /** 获取: Warning information */
    public String getAlertInfo() {
        if (dataset != null) {
            // No setter in this class writes alert_info; it and most of the getters below read
            // columns that hold data only when the dataset was filled by other means.
            return dataset.getString("alert_info");
        }
        return "";
    }

    /** 获取: Asset type */
    public String getAssetType() {
        if (dataset != null) {
            return dataset.getString("asset_type");
        }
        return "";
    }

    /** 获取: Auth product type */
    public String getAuthProductType() {
        if (dataset != null) {
            return dataset.getString("auth_product_type");
        }
        return "";
    }

    /** 获取: Bank no. */
    public String getBankNo() {
        if (dataset != null) {
            return dataset.getString("bank_no");
        }
        return "";
    }

    /** 获取: Bank transfer flag */
    public String getBankTransFlag() {
        if (dataset != null) {
            return dataset.getString("bank_trans_flag");
        }
        return "";
    }

    /** 获取: BranchNo */
    public String getBranchNo() {
        if (dataset != null) {
            return dataset.getString("branch_no");
        }
        return "";
    }

    /** 获取: 客户编号 */
    @Override
    public String getClientId() {
        if (dataset != null) {
            return dataset.getString("client_id");
        }
        return "";
    }

    /** 获取: Client name */
    public String getClientName() {
        if (dataset != null) {
            return dataset.getString("client_name");
        }
        return "";
    }

    /** 获取: Client permissions */
    public String getClientRights() {
        if (dataset != null) {
            return dataset.getString("client_rights");
        }
        return "";
    }

    /** 获取: company name */
    public String getCompanyName() {
        if (dataset != null) {
            return dataset.getString("company_name");
        }
        return "";
    }

    /** 获取: Content type */
    public String getContentType() {
        // content_type is set by setContentType, so like account_content and branch_no this column
        // is both written and read here.
        if (dataset != null) {
            return dataset.getString("content_type");
        }
        return "";
    }

    /** 获取: Unit customer group attribution */
    public String getCorpClientGroup() {
        if (dataset != null) {
            return dataset.getString("corp_client_group");
        }
        return "";
    }

    /** 获取: Company end date */
    public String getCorpEndDate() {
        if (dataset != null) {
            return dataset.getString("corp_end_date");
        }
        return "";
    }

    /** 获取: Risk level */
    public String getCorpRiskLevel() {
        if (dataset != null) {
            return dataset.getString("corp_risk_level");
        }
        return "";
    }

    /** 获取: Risk level name */
    public String getCorpRisklevelName() {
        if (dataset != null) {
            return dataset.getString("corp_risklevel_name");
        }
        return "";
    }

    /** 获取: Current balance */
    public String getCurrentBalance() {
        if (dataset != null) {
            // Balances come back as text exactly as stored, with no parsing or rounding;
            // converting to a number is left to the caller.
            return dataset.getString("current_balance");
        }
        return "";
    }

    /** 获取: Available balance */
    public String getEnableBalance() {
        if (dataset != null) {
            return dataset.getString("enable_balance");
        }
        return "";
    }

    /** 获取: Error information */
    @Override
    public String getErrorInfo() {
        if (dataset != null) {
            // Overrides the parent version and reads error_info, the same column
            // SecuUserModifyPasswordPacket reads.
            return dataset.getString("error_info");
        }
        return "";
    }

    /** 获取: Error number */
    public String getErrorNo() {
        if (dataset != null) {
            // error_no is returned as text, so callers compare it as a string rather than as a
            // number.
            return dataset.getString("error_no");
        }
        return "";
    }

    /** 获取: Exchange name */
    public String getExchangeName() {
        if (dataset != null) {
            return dataset.getString("exchange_name");
        }
        return "";
    }

    /** 获取: Bourse type */
    public String getExchangeType() {
        if (dataset != null) {
            return dataset.getString("exchange_type");
        }
        return "";
    }

    /** 获取: 资金账号 */
    @Override
    public String getFundAccount() {
        if (dataset != null) {
            return dataset.getString("fund_account");
        }
        return "";
    }

    /** 获取: Fundaccount count */
    public String getFundaccountCount() {
        if (dataset != null) {
            // The count is also text, and an empty string here can mean either a missing dataset
            // or an empty column.
            return dataset.getString("fundaccount_count");
        }
        return "";
    }

    /** 获取: Init date */
    public String getInitDate() {
        if (dataset != null) {
            // Dates such as init_date and login_date are returned as raw strings; no date parsing
            // happens here.
            return dataset.getString("init_date");
        }
        return "";
    }

    /** 获取: Initial password flag */
    public String getInitpasswdFlag() {
        if (dataset != null) {
            return dataset.getString("initpasswd_flag");
        }
        return "";
    }

    /** 获取: Last login date */
    public String getLastDate() {
        if (dataset != null) {
            return dataset.getString("last_date");
        }
        return "";
    }

    /** 获取: Last time login area */
    public String getLastLoginRegion() {
        if (dataset != null) {
            return dataset.getString("last_login_region");
        }
        return "";
    }

    /** 获取: 上次MAC地址 */
    public String getLastMacAddr() {
        if (dataset != null) {
            return dataset.getString("last_mac_addr");
        }
        return "";
    }

    /** 获取: Last time the entrust way */
    public String getLastOpEntrustWay() {
        if (dataset != null) {
            return dataset.getString("last_op_entrust_way");
        }
        return "";
    }

    /** 获取: Last time entrust ip */
    public String getLastOpIp() {
        if (dataset != null) {
            return dataset.getString("last_op_ip");
        }
        return "";
    }

    /** 获取: Last time the operation station */
    public String getLastOpStation() {
        if (dataset != null) {
            return dataset.getString("last_op_station");
        }
        return "";
    }

    /** 获取: Logged in the Date */
    public String getLoginDate() {
        if (dataset != null) {
            return dataset.getString("login_date");
        }
        return "";
    }

    /** 获取: Log in to the time */
    public String getLoginTime() {
        if (dataset != null) {
            return dataset.getString("login_time");
        }
        return "";
    }

    /** 获取: Information flags */
    public String getMessageFlag() {
        if (dataset != null) {
            return dataset.getString("message_flag");
        }
        return "";
    }

    /** 获取: Money count */
    public String getMoneyCount() {
        if (dataset != null) {
            return dataset.getString("money_count");
        }
        return "";
    }

    /** 获取: Money type */
    public String getMoneyType() {
        if (dataset != null) {
            return dataset.getString("money_type");
        }
        return "";
    }

    /** 获取: Online time */
    public String getOnlineTime() {
        if (dataset != null) {
            return dataset.getString("online_time");
        }
        return "";
    }

    /** 获取: Remark */
    public String getRemark() {
        if (dataset != null) {
            return dataset.getString("remark");
        }
        return "";
    }

    /** 获取: Require next token */
    public String getRequireNextToken() {
        if (dataset != null) {
            return dataset.getString("require_next_token");
        }
        return "";
    }

    /** 获取: Safety equipment card bound or not */
    public String getSafetyDeviceBound() {
        if (dataset != null) {
            // Flags such as safety_device_bound come back as the stored text; the class applies no
            // mapping to boolean.
            return dataset.getString("safety_device_bound");
        }
        return "";
    }

    /** 获取: Safety equipment card limit action */
    public String getSafetyRestrictedAction() {
        if (dataset != null) {
            return dataset.getString("safety_restricted_action");
        }
        return "";
    }

    /** 获取: Safety restricted information */
    public String getSafetyRestrictedInfo() {
        if (dataset != null) {
            return dataset.getString("safety_restricted_info");
        }
        return "";
    }

    /** 获取: 本次登录会话编号 */
    @Override
    public String getSessionNo() {
        if (dataset != null) {
            // The key is SessionNo in mixed case, unlike most columns in this class;
            // SecuSignRiskPacket and SecuUserModifyPasswordPacket write the same literal in their
            // setSessionNo.
            return dataset.getString("SessionNo");
        }
        return "";
    }

    /** 获取: Square sign */
    public String getSquareFlag() {
        if (dataset != null) {
            return dataset.getString("square_flag");
        }
        return "";
    }

    /** 获取: Stock account */
    public String getStockAccount() {
        if (dataset != null) {
            return dataset.getString("stock_account");
        }
        return "";
    }

    /** 获取: System State */
    public String getSysStatus() {
        if (dataset != null) {
            return dataset.getString("sys_status");
        }
        return "";
    }

    /** 获取: The system status name */
    public String getSysStatusName() {
        if (dataset != null) {
            return dataset.getString("sys_status_name");
        }
        return "";
    }

    /** 获取: The confirmation flag */
    public String getTabconfirmFlag() {
        if (dataset != null) {
            return dataset.getString("tabconfirm_flag");
        }
        return "";
    }

    /** 获取: 客户号 */
    @Override
    public String getUserCode() {
        if (dataset != null) {
            // UserCode follows the same mixed-case spelling as SessionNo and matches the key the
            // other two request packets write.
            return dataset.getString("UserCode");
        }
        return "";
    }

    /** 获取: 用户自定义参数1 */
    @Override
    public String getUserParam1() {
        if (dataset != null) {
            // UserParam1, UserParam2 and UserParam3 keep the mixed-case style too; the literal
            // must match exactly for the lookup to reach the column the other packets set.
            return dataset.getString("UserParam1");
        }
        return "";
    }

    /** 获取: 用户自定义参数2 */
    @Override
    public String getUserParam2() {
        if (dataset != null) {
            return dataset.getString("UserParam2");
        }
        return "";
    }

    /** 获取: 用户自定义参数3 */
    @Override
    public String getUserParam3() {
        if (dataset != null) {
            return dataset.getString("UserParam3");
        }
        return "";
    }

    /** 获取: customer reserves information */
    public String getUserReserveMesg() {
        if (dataset != null) {
            return dataset.getString("user_reserve_mesg");
        }
        return "";
    }

    /** 获取: Valid flag */
    public String getValidFlag() {
        if (dataset != null) {
            return dataset.getString("valid_flag");
        }
        return "";
    }

    /** 获取: Risk alert information */
    public String getRiskAlertInfo() {
        if (dataset != null) {
            return dataset.getString("risk_alert_info");
        }
        return "";
    }

    /** 获取: Enable flag */
    public String getEnableFlag() {
        if (dataset != null) {
            return dataset.getString("enable_flag");
        }
        return "";
    }

    /** 获取: ID card alert information */
    public String getIdCardAlertInfo() {
        // Same lookup-or-empty rule as every getter here; adding a getter means copying this shape
        // with a new column literal.
        if (dataset != null) {
            return dataset.getString("id_card_alert_info");
        }
        return "";
    }

}
