/*
 * Builds the historical trade (deal) query and reads its result columns, all held as string
 * columns in the dataset inherited from FuturesCommBiz. The setters load query conditions such as
 * the date range, account, password and device details. Each setter adds its column, appends a row
 * only when the dataset is empty, then writes the value. The getters read fields that no setter
 * here writes, so they return useful data only when the dataset was filled another way, such as
 * through the byte-array constructor. position_str is the one column this class both writes and
 * reads. Every method does nothing, or returns an empty string, when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 成交查询
 */
public class FutsHisDealQuery extends FuturesCommBiz {

    /**
     * Function id for this query. The no-argument constructor passes it to the parent, and the
     * byte-array constructor sets it after the parent has received the bytes.
     */
    public static final int FUNCTION_ID = 1507;

    /**
     * 根据报文进行类的构建
     *
     * @param packet
     */
    public FutsHisDealQuery(byte[] packet) {
        // setFunctionId comes after super(packet), so this class's id is the last one this
        // constructor assigns.
        super(packet);
        setFunctionId(FUNCTION_ID);
    }

    public FutsHisDealQuery() {
        // Only the function id is handed over; no condition column exists until a setter adds it.
        super(FUNCTION_ID);
    }
    /**
     * 委托安全策略
     */
    public void setEntrustSafety21(String entrust_safety) {
        // Writes the entrust_safety column; the 21 appears only in the method name.
        if (this.dataset != null) {
            this.dataset.addColumn("entrust_safety");
            // With 0 rows one row is appended, with 1 or more nothing is added. For example,
            // setFundAccount then setEndDate on an empty dataset yields a single row holding both
            // columns.
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("entrust_safety", entrust_safety);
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
    //营业部代码
    /**
     * 营业部代码
     */
    public void setBranchNo21(String branch_no) {
        // The column written is branch_no, the same name the other packets in this package use.
        if (this.dataset != null) {
            this.dataset.addColumn("branch_no");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("branch_no", branch_no);
        }
    }
    //请求自串
    /**
     * 请求自串
     */
    public void setRequestNum(String request_num) {
        // request_num is passed through as a string; nothing here checks that it holds digits.
        if (this.dataset != null) {
            this.dataset.addColumn("request_num");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("request_num", request_num);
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
    //结束日期
    /**
     * 结束日期
     */
    public void setEndDate(String end_date) {
        // The end date is stored exactly as given, with no format or range check against the begin
        // date.
        if (this.dataset != null) {
            this.dataset.addColumn("end_date");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("end_date", end_date);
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
    //版本号
    /**
     * 版本号
     */
    public void setVersion(String version) {
        // Unlike the exercise-cancel packet, this setVersion writes the caller's argument, so a
        // null argument is passed straight to updateString.
        if (this.dataset != null) {
            this.dataset.addColumn("version");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("version", version);
        }
    }
    //开始日期
    /**
     * 开始日期
     */
    public void setBeginDate(String begin_date) {
        // The begin date is written unchecked; the caller must keep it no later than the end date
        // if the query needs a valid range.
        if (this.dataset != null) {
            this.dataset.addColumn("begin_date");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("begin_date", begin_date);
        }
    }
    //客户号
    /**
     * 客户号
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
    //资金账号
    /**
     * 资金账号
     */
    public void setFundAccount(String fund_account) {
        if (this.dataset != null) {
            this.dataset.addColumn("fund_account");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("fund_account", fund_account);
        }
    }
    //IP地址
    /**
     * IP地址
     */
    public void setOpStation21(String op_station) {
        // op_station is the column written; the 21 suffix changes nothing in the data.
        if (this.dataset != null) {
            this.dataset.addColumn("op_station");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("op_station", op_station);
        }
    }
    //密码
    /**
     * 密码
     */
    public void setPassword(String password) {
        // The password is stored as a plain string column, just like the device fields around it.
        if (this.dataset != null) {
            this.dataset.addColumn("password");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("password", password);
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
    /**
     * 安全配置信息
     */
    public void setSafetyInfo(String safety_info) {
        if (this.dataset != null) {
            this.dataset.addColumn("safety_info");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("safety_info", safety_info);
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

    //持仓串
    /**
     * 持仓串
     */
    public String getPositionStr() {
        // A null dataset returns an empty string; otherwise it returns the dataset's value for
        // position_str, which setPositionStr below also writes.
        if (this.dataset != null) {
            return this.dataset.getString("position_str");
        }

        return "";
    }

    /**
     * Pairs with getPositionStr on the same position_str column, so a value read from one result
     * can be written back into a follow-up query.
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

    //序列号
    /**
     * 序列号
     */
    public String getSerialNo() {
        // No setter in this class writes serial_no; the value comes only from a dataset filled
        // elsewhere.
        if (this.dataset != null) {
            return this.dataset.getString("serial_no");
        }

        return "";
    }

    //业务标志
    /**
     * 业务标志
     */
    public String getBusinessFlag() {
        if (this.dataset != null) {
            return this.dataset.getString("business_flag");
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

    //每手数量
    /**
     * 每手数量
     */
    public String getAmountPerHand() {
        // The amount per hand comes back as a string; any arithmetic needs the caller to parse it.
        if (this.dataset != null) {
            return this.dataset.getString("amount_per_hand");
        }

        return "";
    }

    //业务名称
    /**
     * 业务名称
     */
    public String getBusinessName() {
        if (this.dataset != null) {
            return this.dataset.getString("business_name");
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

    //冻结手续费
    /**
     * 冻结手续费
     */
    public String getFrozenFare() {
        // The frozen fee is returned as text, and an empty string can mean the dataset was null.
        if (this.dataset != null) {
            return this.dataset.getString("frozen_fare");
        }

        return "";
    }

    //期货业务编号
    /**
     * 期货业务编号
     */
    public String getFutuBusinessNo() {
        // Read-only here: futu_business_no has no matching setter in this class.
        if (this.dataset != null) {
            return this.dataset.getString("futu_business_no");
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

    //初始化日期
    /**
     * 初始化日期
     */
    public String getInitDate() {
        if (this.dataset != null) {
            return this.dataset.getString("init_date");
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

    //成交时间
    /**
     * 成交时间
     */
    public String getBusinessTime() {
        // The trade time is returned as the stored string, with no parsing.
        if (this.dataset != null) {
            return this.dataset.getString("business_time");
        }

        return "";
    }

    //期货方向名称
    /**
     * 期货方向名称
     */
    public String getFuturesDirectionName() {
        if (this.dataset != null) {
            return this.dataset.getString("futures_direction_name");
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

    //成交数量
    /**
     * 成交数量
     */
    public String getBusinessAmount() {
        // business_amount is read as a string; parse it before comparing or summing quantities.
        if (this.dataset != null) {
            return this.dataset.getString("business_amount");
        }

        return "";
    }

    //委托方向名称
    /**
     * 委托方向名称
     */
    public String getEntrustBsName() {
        if (this.dataset != null) {
            return this.dataset.getString("entrust_bs_name");
        }

        return "";
    }

    //开仓价格
    /**
     * 开仓价格
     */
    public String getOpenDropPrice() {
        // Reads open_drop_price as text; no numeric conversion happens here.
        if (this.dataset != null) {
            return this.dataset.getString("open_drop_price");
        }

        return "";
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

    //平仓盈亏
    /**
     * 平仓盈亏
     */
    public String getDropProfit() {
        // The close-out profit is returned unparsed; a null dataset yields an empty string rather
        // than zero.
        if (this.dataset != null) {
            return this.dataset.getString("drop_profit");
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

    //期货账户
    /**
     * 期货账户
     */
    public String getFuturesAccount() {
        // futures_account is only read here; unlike the entrust query, this class has no setter
        // for it.
        if (this.dataset != null) {
            return this.dataset.getString("futures_account");
        }

        return "";
    }

    //平仓浮动盈亏
    /**
     * 平仓浮动盈亏
     */
    public String getDropProfitFloat() {
        // Reads drop_profit_float, a column separate from drop_profit above, so the two values are
        // fetched independently.
        if (this.dataset != null) {
            return this.dataset.getString("drop_profit_float");
        }

        return "";
    }

}
