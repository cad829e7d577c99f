/*
 * Builds the historical order (entrust) query and exposes the order fields, all kept as string
 * columns in the dataset inherited from FuturesCommBiz. Setters load the conditions, such as
 * dates, account, status filter and query direction. Each setter skips a null dataset, adds its
 * column, appends a row only when none exists, and writes the value. Seven columns have both a
 * getter and a setter: futures_account, futu_entrust_type, fund_account, contract_code, batch_no,
 * position_str and entrust_no. That lets a value read from one query be set on the next. The
 * remaining getters read columns this class never writes.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 委托查询
 */
public class FutsHisEntrustQuery extends FuturesCommBiz {

    /**
     * Function id written in hexadecimal. It goes to the parent in the no-argument constructor and
     * through setFunctionId in the byte-array one.
     */
    public static final int FUNCTION_ID = 0x5e1;

    /**
     * 根据报文进行类的构建
     *
     * @param packet
     */
    public FutsHisEntrustQuery(byte[] packet) {
        // The bytes reach the parent before setFunctionId runs, so this class's id is the last one
        // this constructor assigns.
        super(packet);
        setFunctionId(FUNCTION_ID);
    }

    public FutsHisEntrustQuery() {
        // Only the function id is set; every condition column waits for its setter.
        super(FUNCTION_ID);
    }
    /**
     * 安全配置信息
     */
    public void setSafetyInfo(String safety_info) {
        if (this.dataset != null) {
            this.dataset.addColumn("safety_info");
            // On an empty dataset this appends the single row that later setters reuse. Once the
            // count is 1, no further rows are added.
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("safety_info", safety_info);
        }
    }
    /**
     * 请求自串
     */
    public void setRequestNum(String request_num) {
        // request_num is stored as given; no numeric check happens here.
        if (this.dataset != null) {
            this.dataset.addColumn("request_num");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("request_num", request_num);
        }
    }
    //客户端版本号
    /**
     * 客户端版本号
     */
    public void setClientVer(String client_ver) {
        if (this.dataset != null) {
            this.dataset.addColumn("client_ver");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("client_ver", client_ver);
        }
    }
    //股东账号
    /**
     * 股东账号
     */
    public void setClientId(String client_id) {
        if (this.dataset != null) {
            this.dataset.addColumn("client_id");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("client_id", client_id);
        }
    }
    //IP地址
    /**
     * IP地址
     */
    public void setOpStation22(String op_station) {
        // The 22 suffix is only in the method name; the column written is op_station.
        if (this.dataset != null) {
            this.dataset.addColumn("op_station");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("op_station", op_station);
        }
    }
    //硬盘序列号
    /**
     * 磁盘序列号
     */
    public void setDiskSerialId(String disk_serial_id) {
        if (this.dataset != null) {
            this.dataset.addColumn("disk_serial_id");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("disk_serial_id", disk_serial_id);
        }
    }
    //手机号码
    /**
     * 手机号码
     */
    public void setMobileCode(String mobile_code) {
        if (this.dataset != null) {
            this.dataset.addColumn("mobile_code");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("mobile_code", mobile_code);
        }
    }
    //版本号
    /**
     * 版本号
     */
    public void setVersion(String version) {
        // Writes the caller's version string unchanged, including null.
        if (this.dataset != null) {
            this.dataset.addColumn("version");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("version", version);
        }
    }
    //委托安全策略
    /**
     * 委托安全策略
     */
    public void setEntrustSafety22(String entrust_safety) {
        // Writes entrust_safety; the suffix 22 does not change the column.
        if (this.dataset != null) {
            this.dataset.addColumn("entrust_safety");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("entrust_safety", entrust_safety);
        }
    }
    //下单方式
    /**
     * 下单方式
     */
    public void setEntrustWay(String entrust_way) {
        if (this.dataset != null) {
            this.dataset.addColumn("entrust_way");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("entrust_way", entrust_way);
        }
    }
    /**
     * 委托状态
     */
    public void setEnEntrustStatus(String en_entrust_status) {
        // Writes en_entrust_status, a different column from entrust_status read by
        // getEntrustStatus, so setting this filter never changes what that getter returns.
        if (this.dataset != null) {
            this.dataset.addColumn("en_entrust_status");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("en_entrust_status", en_entrust_status);
        }
    }
    //会话序号
    /**
     * 会话序号
     */
    public void setSessionNo(String session_no) {
        if (this.dataset != null) {
            this.dataset.addColumn("session_no");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("session_no", session_no);
        }
    }
    //mac地址
    /**
     * mac地址
     */
    public void setMacAddr(String mac_addr) {
        if (this.dataset != null) {
            this.dataset.addColumn("mac_addr");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("mac_addr", mac_addr);
        }
    }
    //营业部代码
    /**
     * 营业部代码
     */
    public void setBranchNo22(String branch_no) {
        // branch_no is the column written, whatever the method's suffix.
        if (this.dataset != null) {
            this.dataset.addColumn("branch_no");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("branch_no", branch_no);
        }
    }
    //查询结束日期
    /**
     * 结束日期
     */
    public void setEndDate(String end_date) {
        // The end date is written without a check against the begin date set by setBeginDate.
        if (this.dataset != null) {
            this.dataset.addColumn("end_date");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("end_date", end_date);
        }
    }
    //查询起始日期
    /**
     * 开始日期
     */
    public void setBeginDate(String begin_date) {
        if (this.dataset != null) {
            this.dataset.addColumn("begin_date");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("begin_date", begin_date);
        }
    }
    //密码
    /**
     * 密码
     */
    public void setPassword(String password) {
        // The password goes into its own column unchanged, like every other string here.
        if (this.dataset != null) {
            this.dataset.addColumn("password");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("password", password);
        }
    }
    //查询方向
    /**
     * 查询方向
     */
    public void setQueryDirection(String query_direction) {
        // query_direction is stored as a raw string; this class defines no allowed values for it.
        if (this.dataset != null) {
            this.dataset.addColumn("query_direction");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("query_direction", query_direction);
        }
    }
    //cpu系列号
    /**
     * cpu系列号
     */
    public void setCpuid(String cpuid) {
        if (this.dataset != null) {
            this.dataset.addColumn("cpuid");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("cpuid", cpuid);
        }
    }
    //自定义内容
    /**
     * 自定义内容
     */
    public void setUserData(String user_data) {
        if (this.dataset != null) {
            this.dataset.addColumn("user_data");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("user_data", user_data);
        }
    }

    //期货账户
    /**
     * 期货账户
     */
    public String getFuturesAccount() {
        // Returns an empty string when the dataset is null, otherwise the value in
        // futures_account, which setFuturesAccount below also writes.
        if (this.dataset != null) {
            return this.dataset.getString("futures_account");
        }

        return "";
    }

    /**
     * Shares the futures_account column with the getter above, so after this call the getter reads
     * the column just filled.
     */
    public void setFuturesAccount(String  futures_account ) {
        if (this.dataset != null) {
            this.dataset.addColumn("futures_account");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("futures_account", futures_account);
        }
    }

    //期货交易委托类别
    /**
     * 期货交易委托类别
     */
    public String getFutuEntrustType() {
        if (this.dataset != null) {
            return this.dataset.getString("futu_entrust_type");
        }

        return "";
    }

    /**
     * Writes futu_entrust_type, the same column getFutuEntrustType reads; futu_entrust_type_name
     * is a separate column.
     */
    public void setFutuEntrustType(String  futu_entrust_type ) {
        if (this.dataset != null) {
            this.dataset.addColumn("futu_entrust_type");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("futu_entrust_type", futu_entrust_type);
        }
    }

    //资金账号
    /**
     * 资金账号
     */
    public String getFundAccount() {
        if (this.dataset != null) {
            return this.dataset.getString("fund_account");
        }

        return "";
    }

    /**
     * Writes the column getFundAccount reads, so a fund account taken from an earlier result can
     * be set here directly.
     */
    public void setFundAccount(String  fund_account ) {
        if (this.dataset != null) {
            this.dataset.addColumn("fund_account");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("fund_account", fund_account);
        }
    }

    //合约代码
    /**
     * 合约代码
     */
    public String getContractCode() {
        if (this.dataset != null) {
            return this.dataset.getString("contract_code");
        }

        return "";
    }

    /**
     * contract_code is both a condition written here and a field read by getContractCode.
     */
    public void setContractCode(String  contract_code ) {
        if (this.dataset != null) {
            this.dataset.addColumn("contract_code");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("contract_code", contract_code);
        }
    }

    //批次号
    /**
     * 批次号
     */
    public String getBatchNo() {
        if (this.dataset != null) {
            return this.dataset.getString("batch_no");
        }

        return "";
    }

    /**
     * batch_no is written and read through this pair; nothing here checks its format.
     */
    public void setBatchNo(String  batch_no ) {
        if (this.dataset != null) {
            this.dataset.addColumn("batch_no");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("batch_no", batch_no);
        }
    }

    //持仓串
    /**
     * 持仓串
     */
    public String getPositionStr() {
        if (this.dataset != null) {
            return this.dataset.getString("position_str");
        }

        return "";
    }

    /**
     * position_str is read by the getter above and written here, so a value from one result can be
     * set on the next query.
     */
    public void setPositionStr(String  position_str ) {
        if (this.dataset != null) {
            this.dataset.addColumn("position_str");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("position_str", position_str);
        }
    }

    //委托号
    /**
     * 委托号
     */
    public String getEntrustNo() {
        if (this.dataset != null) {
            return this.dataset.getString("entrust_no");
        }

        return "";
    }

    /**
     * entrust_no shares its column with getEntrustNo; an empty string passes through unchanged.
     */
    public void setEntrustNo(String  entrust_no ) {
        if (this.dataset != null) {
            this.dataset.addColumn("entrust_no");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("entrust_no", entrust_no);
        }
    }

    //委托方向名称
    /**
     * 委托方向名称
     */
    public String getEntrustBsName() {
        // Read-only: entrust_bs_name has no setter here, so it comes only from a dataset filled
        // elsewhere.
        if (this.dataset != null) {
            return this.dataset.getString("entrust_bs_name");
        }

        return "";
    }

    //委托数量
    /**
     * 委托数量
     */
    public String getEntrustAmount() {
        // The order quantity is returned as text; the caller parses it if needed.
        if (this.dataset != null) {
            return this.dataset.getString("entrust_amount");
        }

        return "";
    }

    //该委托有效日期期限
    /**
     * 该委托有效日期期限
     */
    public String getValidDate() {
        if (this.dataset != null) {
            return this.dataset.getString("valid_date");
        }

        return "";
    }

    //委托时间
    /**
     * 委托时间
     */
    public String getEntrustTime() {
        if (this.dataset != null) {
            return this.dataset.getString("entrust_time");
        }

        return "";
    }

    //期货交易所类别
    /**
     * 期货交易所类别
     */
    public String getFutuExchType() {
        if (this.dataset != null) {
            return this.dataset.getString("futu_exch_type");
        }

        return "";
    }

    //委托状态
    /**
     * 委托状态
     */
    public String getEntrustStatus() {
        // Reads entrust_status, not the en_entrust_status column that setEnEntrustStatus writes.
        if (this.dataset != null) {
            return this.dataset.getString("entrust_status");
        }

        return "";
    }

    //币种
    /**
     * 币种
     */
    public String getMoneyType() {
        if (this.dataset != null) {
            return this.dataset.getString("money_type");
        }

        return "";
    }

    //交易所名称
    /**
     * 交易所名称
     */
    public String getExchangeName() {
        if (this.dataset != null) {
            return this.dataset.getString("exchange_name");
        }

        return "";
    }

    //委托状态名称
    /**
     * 委托状态名称
     */
    public String getStatusName() {
        // status_name is a separate column from entrust_status; the two are read independently.
        if (this.dataset != null) {
            return this.dataset.getString("status_name");
        }

        return "";
    }

    //成交金额
    /**
     * 成交金额
     */
    public String getBusinessBalance() {
        // The traded amount comes back as a string, and an empty string also stands for a null
        // dataset.
        if (this.dataset != null) {
            return this.dataset.getString("business_balance");
        }

        return "";
    }

    //投机套保类别名称
    /**
     * 投机套保类别名称
     */
    public String getHedgeTypeName() {
        if (this.dataset != null) {
            return this.dataset.getString("hedge_type_name");
        }

        return "";
    }

    //撤单数量
    /**
     * 撤单数量
     */
    public String getCancelAmount() {
        // cancel_amount is read as text and is not combined with the traded quantity here.
        if (this.dataset != null) {
            return this.dataset.getString("cancel_amount");
        }

        return "";
    }

    //每手数量
    /**
     * 每手数量
     */
    public String getAmountPerHand() {
        if (this.dataset != null) {
            return this.dataset.getString("amount_per_hand");
        }

        return "";
    }

    //强平原因
    /**
     * 强平原因
     */
    public String getForcecloseReason() {
        // forceclose_reason is read separately from forceclose_reason_name below.
        if (this.dataset != null) {
            return this.dataset.getString("forceclose_reason");
        }

        return "";
    }

    //成交数量
    /**
     * 成交数量
     */
    public String getBusinessAmount() {
        if (this.dataset != null) {
            return this.dataset.getString("business_amount");
        }

        return "";
    }

    //弹簧价格
    /**
     * 弹簧价格
     */
    public String getSpringPrice() {
        // spring_price is returned unparsed from the dataset.
        if (this.dataset != null) {
            return this.dataset.getString("spring_price");
        }

        return "";
    }

    //套利类别，
    /**
     * 套利类别，
     */
    public String getWeaveType() {
        // Reads weave_type; this class only returns the string and does not interpret it.
        if (this.dataset != null) {
            return this.dataset.getString("weave_type");
        }

        return "";
    }

    //期货业务委托类别名称
    /**
     * 期货业务委托类别名称
     */
    public String getFutuEntrustTypeName() {
        if (this.dataset != null) {
            return this.dataset.getString("futu_entrust_type_name");
        }

        return "";
    }

    //持仓余额
    /**
     * 持仓余额
     */
    public String getHoldBalance() {
        if (this.dataset != null) {
            return this.dataset.getString("hold_balance");
        }

        return "";
    }

    //强平原因名称
    /**
     * 强平原因名称
     */
    public String getForcecloseReasonName() {
        if (this.dataset != null) {
            return this.dataset.getString("forceclose_reason_name");
        }

        return "";
    }

    //套利合约编号
    /**
     * 套利合约编号
     */
    public String getArbitrageCode() {
        // The arbitrage code is read-only here, with no matching setter.
        if (this.dataset != null) {
            return this.dataset.getString("arbitrage_code");
        }

        return "";
    }

    //委托方向
    /**
     * 委托方向
     */
    public String getEntrustBs() {
        if (this.dataset != null) {
            return this.dataset.getString("entrust_bs");
        }

        return "";
    }

    //委托价格
    /**
     * 委托价格
     */
    public String getFutuEntrustPrice() {
        // Reads futu_entrust_price as text, with no conversion to a number.
        if (this.dataset != null) {
            return this.dataset.getString("futu_entrust_price");
        }

        return "";
    }

    //冻结手续费
    /**
     * 冻结手续费
     */
    public String getFrozenFare() {
        if (this.dataset != null) {
            return this.dataset.getString("frozen_fare");
        }

        return "";
    }

    //成交编号
    /**
     * 成交编号
     */
    public String getConfirmNo() {
        if (this.dataset != null) {
            return this.dataset.getString("confirm_no");
        }

        return "";
    }

    //期货方向
    /**
     * 期货方向
     */
    public String getFuturesDirection() {
        if (this.dataset != null) {
            return this.dataset.getString("futures_direction");
        }

        return "";
    }

    //双向标志
    /**
     * 双向标志
     */
    public String getSecondCode() {
        // The column read is second_code, whatever the Chinese label above says.
        if (this.dataset != null) {
            return this.dataset.getString("second_code");
        }

        return "";
    }

    //套保套利类别
    /**
     * 套保套利类别
     */
    public String getHedgeType() {
        if (this.dataset != null) {
            return this.dataset.getString("hedge_type");
        }

        return "";
    }

    //错误信息
    /**
     * 错误信息
     */
    public String getErrorMessage() {
        // error_message is read like any other column; a null dataset gives an empty string, the
        // same as an absent message would give if the dataset returned one.
        if (this.dataset != null) {
            return this.dataset.getString("error_message");
        }

        return "";
    }

    //初始化日期
    /**
     * 初始化日期
     */
    public String getInitDate() {
        // init_date is returned as stored, with no date parsing.
        if (this.dataset != null) {
            return this.dataset.getString("init_date");
        }

        return "";
    }

    //合约名称
    /**
     * 合约名称
     */
    public String getContractName() {
        if (this.dataset != null) {
            return this.dataset.getString("contract_name");
        }

        return "";
    }

    //期货业务委托性质
    /**
     * 期货业务委托性质
     */
    public String getFutuEntrustProp() {
        // futu_entrust_prop is read-only in this class.
        if (this.dataset != null) {
            return this.dataset.getString("futu_entrust_prop");
        }

        return "";
    }

    //时间条件
    /**
     * 时间条件
     */
    public String getTimeCondition() {
        // time_condition is returned as raw text from the dataset.
        if (this.dataset != null) {
            return this.dataset.getString("time_condition");
        }

        return "";
    }

    //成交量条件
    /**
     * 成交量条件
     */
    public String getVolumeCondition() {
        if (this.dataset != null) {
            return this.dataset.getString("volume_condition");
        }

        return "";
    }

    //客户名称
    /**
     * 客户名称
     */
    public String getClientName() {
        // client_name is read here but never written, unlike client_id, which has only a setter.
        if (this.dataset != null) {
            return this.dataset.getString("client_name");
        }

        return "";
    }

    //上报时间
    /**
     * 上报时间
     */
    public String getReportTime() {
        // Last of the read-only fields; like the others, it returns an empty string when the
        // dataset is null.
        if (this.dataset != null) {
            return this.dataset.getString("report_time");
        }

        return "";
    }

}
