/*
 * Builds and reads a single-row record for function 7413 on TradePacket's dataset. The setters put
 * request fields into named string columns and create the first row when the dataset is empty. The
 * getters read columns back by key, or return an empty string when there is no dataset. Only
 * fund_code, fund_company and position_str are both written and read here; the other getters read
 * only columns this class never writes, so they return data only when the dataset was filled by
 * other code.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 基金行情查询
 */
public class FundQuoteQuery extends TradePacket {

    /**
     * Function id for this packet. Both constructors repeat the literal 7413 instead of using this
     * constant, so the two must be kept equal by hand.
     */
    public static final int functionId47 = 7413;

    public FundQuoteQuery(byte[] content) {
        // The superclass processes the raw bytes first, and the id is set afterwards. That makes
        // 7413 the last id this constructor assigns.
        super(content);
        this.setFunctionId(7413);
    }

    public FundQuoteQuery() {
        // Creates an empty outgoing packet tagged 7413 through the int superclass constructor.
        super(7413);
    }

    /**
     * 会话编号
     */
    @Override
    public void setSessionNo(String value) {
        // Every setter follows this pattern: with no dataset the value is dropped without any
        // error, and nothing is stored.
        if (this.dataset != null) {
            this.dataset.addColumn("SessionNo");
            // A row is appended only when none exists. For example, setSessionNo on an empty
            // dataset creates row one, and setUserCode afterwards finds 1 row and adds none. A
            // packet filled only through these setters holds a single row.
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("SessionNo", value);
        }
    }

    /**
     * 用户代码
     */
    @Override
    public void setUserCode(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("UserCode");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("UserCode", value);
        }
    }

    /**
     * 自定义参数1
     */
    @Override
    public void setUserParam1(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("UserParam1");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("UserParam1", value);
        }
    }

    /**
     * 自定义参数2
     */
    @Override
    public void setUserParam2(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("UserParam2");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("UserParam2", value);
        }
    }

    /**
     * 自定义参数3
     */
    @Override
    public void setUserParam3(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("UserParam3");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("UserParam3", value);
        }
    }

    /**
     * 营业部代码
     */
    @Override
    public void setBranchNo(String value) {
        if (this.dataset != null) {
            // branch_no and fund_account are written here but have no getter in this class, so
            // reading them back needs the dataset directly or another class.
            this.dataset.addColumn("branch_no");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("branch_no", value);
        }
    }

    /**
     * 产品编码
     */
    @Override
    public void setClientId(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("client_id");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("client_id", value);
        }
    }

    /**
     * 产品版本
     */
    @Override
    public void setClientVer(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("client_ver");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("client_ver", value);
        }
    }

    /**
     * UKey验证
     */
    @Override
    public void setEntrustSafety(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("entrust_safety");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("entrust_safety", value);
        }
    }

    /**
     * 基金账号
     */
    @Override
    public void setFundAccount(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("fund_account");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("fund_account", value);
        }
    }

    /**
     * imei编码
     */
    public void setImeiCode20(String value) {
        if (this.dataset != null) {
            // Writes the imei_code column. The digits in the method name are not part of the key.
            this.dataset.addColumn("imei_code");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("imei_code", value);
        }
    }

    /**
     * 本地ip地址
     */
    @Override
    public void setInternalIp(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("internal_ip");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("internal_ip", value);
        }
    }

    /**
     * mac地址
     */
    @Override
    public void setMacAddr(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("mac_addr");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("mac_addr", value);
        }
    }

    /**
     * 硬件唯一识别码
     */
    @Override
    public void setMobileUuid(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("mobile_uuid");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("mobile_uuid", value);
        }
    }

    /**
     * 委托方式
     */
    @Override
    public void setOpEntrustWay(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("op_entrust_way");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("op_entrust_way", value);
        }
    }

    /**
     * 站点地址
     */
    @Override
    public void setOpStation(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("op_station");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("op_station", value);
        }
    }

    /**
     * 密码
     */
    @Override
    public void setPassword(String value) {
        if (this.dataset != null) {
            // The password is stored unchanged, as a plain column value like every other field.
            this.dataset.addColumn("password");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("password", value);
        }
    }

    /**
     * 请求条数
     */
    public void setRequestNum(String value) {
        if (this.dataset != null) {
            // The request count is stored as the given string with no numeric check. Unlike the
            // quota query, this class offers no query_mode setter.
            this.dataset.addColumn("request_num");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("request_num", value);
        }
    }

    /**
     * 版本号
     */
    @Override
    public void setVersion(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("version");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("version", value);
        }
    }

    /**
     * 基金编号
     */
    public String getFundCode() {
        // Reads the same fund_code column setFundCode writes, so a value set on this packet can be
        // read straight back.
        if (this.dataset != null) {
            return this.dataset.getString("fund_code");
        }
        return "";
    }
    /**
     * 基金编号
     */
    public void setFundCode(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("fund_code");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("fund_code", value);
        }
    }
    /**
     * 基金公司
     */
    public String getFundCompany() {
        if (this.dataset != null) {
            return this.dataset.getString("fund_company");
        }
        return "";
    }
    /**
     * 基金公司
     */
    public void setFundCompany(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("fund_company");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("fund_company", value);
        }
    }
    /**
     * 账户定位串
     */
    public String getPositionStr() {
        // position_str is both set and read under one key, so a value obtained from one packet can
        // be copied into the next request with setPositionStr.
        if (this.dataset != null) {
            return this.dataset.getString("position_str");
        }
        return "";
    }
    /**
     * 账户定位串
     */
    public void setPositionStr(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("position_str");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("position_str", value);
        }
    }
    /**
     * 分红名称
     */
    public String getBonusName() {
        // From here on, each getter reads a column no setter in this class writes, and returns the
        // empty string when there is no dataset.
        if (this.dataset != null) {
            return this.dataset.getString("bonus_name");
        }
        return "";
    }
    /**
     * 分红类型
     */
    public String getBonusType() {
        if (this.dataset != null) {
            return this.dataset.getString("bonus_type");
        }
        return "";
    }
    /**
     * 收费模式
     */
    public String getChargeType() {
        if (this.dataset != null) {
            return this.dataset.getString("charge_type");
        }
        return "";
    }
    /**
     * 顺延日期
     */
    public String getDelayDate() {
        if (this.dataset != null) {
            return this.dataset.getString("delay_date");
        }
        return "";
    }
    /**
     * 是否容许交易
     */
    public String getEnAllowBusin() {
        if (this.dataset != null) {
            // Trading-permission and status-flag fields are returned as raw strings; no flag
            // decoding is done here.
            return this.dataset.getString("en_allow_busin");
        }
        return "";
    }
    /**
     * 其它可用业务状态位
     */
    public String getEnOtherFlag() {
        if (this.dataset != null) {
            return this.dataset.getString("en_other_flag");
        }
        return "";
    }
    /**
     * 市场名称
     */
    public String getExchangeName() {
        if (this.dataset != null) {
            return this.dataset.getString("exchange_name");
        }
        return "";
    }
    /**
     * 基金名称
     */
    public String getFundName() {
        if (this.dataset != null) {
            return this.dataset.getString("fund_name");
        }
        return "";
    }
    /**
     * 风险等级
     */
    public String getFundRisklevel() {
        if (this.dataset != null) {
            // The risk level and its display name come from two separate columns, fund_risklevel
            // and fund_risklevel_name, and are read independently.
            return this.dataset.getString("fund_risklevel");
        }
        return "";
    }
    /**
     * 风险等级名称
     */
    public String getFundRisklevelName() {
        if (this.dataset != null) {
            return this.dataset.getString("fund_risklevel_name");
        }
        return "";
    }
    /**
     * 机构最低投资金额
     */
    public String getMachInvest() {
        if (this.dataset != null) {
            // Institutional minimum and step amounts have their own columns, separate from the
            // personal ones read further down. A caller must choose the pair that fits the
            // investor.
            return this.dataset.getString("mach_invest");
        }
        return "";
    }
    /**
     * 机构最小投资步长
     */
    public String getMachPace() {
        if (this.dataset != null) {
            return this.dataset.getString("mach_pace");
        }
        return "";
    }
    /**
     * 最小定时余额
     */
    public String getMinTimerBalance() {
        if (this.dataset != null) {
            return this.dataset.getString("min_timer_balance");
        }
        return "";
    }
    /**
     * 单位净值
     */
    public String getNav() {
        if (this.dataset != null) {
            // The net value is the raw nav string; callers parse it themselves.
            return this.dataset.getString("nav");
        }
        return "";
    }
    /**
     * 基金类别
     */
    public String getOfundType() {
        if (this.dataset != null) {
            return this.dataset.getString("ofund_type");
        }
        return "";
    }
    /**
     * 基金类别名称
     */
    public String getOfundTypeName() {
        if (this.dataset != null) {
            return this.dataset.getString("ofund_type_name");
        }
        return "";
    }
    /**
     * 个人最低投资金额
     */
    public String getPersonInvest() {
        // Personal minimum investment and step are read from person_invest and person_pace, the
        // counterparts of the mach_ columns above.
        if (this.dataset != null) {
            return this.dataset.getString("person_invest");
        }
        return "";
    }
    /**
     * 个人最小投资步长
     */
    public String getPersonPace() {
        if (this.dataset != null) {
            return this.dataset.getString("person_pace");
        }
        return "";
    }
    /**
     * 最小赎回份额
     */
    public String getRedeemLimitshare() {
        // The minimum redemption share comes back as a string, so comparing it with an amount
        // needs parsing by the caller.
        if (this.dataset != null) {
            return this.dataset.getString("redeem_limitshare");
        }
        return "";
    }
    /**
     * 基金状态
     */
    public String getStatus() {
        if (this.dataset != null) {
            // status and status_name are separate columns holding the value and its display name.
            return this.dataset.getString("status");
        }
        return "";
    }
    /**
     * 基金状态名称
     */
    public String getStatusName() {
        if (this.dataset != null) {
            return this.dataset.getString("status_name");
        }
        return "";
    }
    /**
     * 申购单位
     */
    public String getSubUnit() {
        if (this.dataset != null) {
            return this.dataset.getString("sub_unit");
        }
        return "";
    }
    /**
     * 基金规模
     */
    public String getTotalShare() {
        if (this.dataset != null) {
            return this.dataset.getString("total_share");
        }
        return "";
    }
    /**
     * 类别名称
     */
    public String getTypeName() {
        if (this.dataset != null) {
            // Like all getters here, this returns an empty string rather than null when the packet
            // has no dataset.
            return this.dataset.getString("type_name");
        }
        return "";
    }
}
