/*
 * Builds and reads a single-row record for function 7411 on top of TradePacket, whose dataset
 * field holds every value. Each setter writes one named string column into that dataset and
 * creates the first row on demand. Each getter reads one column back, or returns an empty string
 * when there is no dataset. Setters can run in any order, because whichever runs first creates the
 * row. Most getters read columns that no setter here writes, so they only return what the dataset
 * already holds when it was filled elsewhere.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 基金额度查询
 */
public class FundQuotaQuery extends TradePacket {

    /**
     * Function id for this packet. Both constructors pass the literal 7411 instead of this
     * constant, so the literal and the constant have to be changed together to keep the id
     * consistent.
     */
    public static final int functionId46 = 7411;

    public FundQuotaQuery(byte[] content) {
        // Hands the raw bytes to TradePacket first. The id is set only afterwards, so 7411 is the
        // last function id this constructor assigns, after whatever the superclass did with the
        // content.
        super(content);
        this.setFunctionId(7411);
    }

    public FundQuotaQuery() {
        // Builds an outgoing packet for function 7411 through the int superclass constructor, with
        // no content bytes involved.
        super(7411);
    }

    /**
     * 会话编号
     */
    @Override
    public void setSessionNo(String value) {
        // Every setter in this class follows this pattern. When there is no dataset the call is
        // silently dropped, so the value is lost and the matching getter later returns an empty
        // string.
        if (this.dataset != null) {
            this.dataset.addColumn("SessionNo");
            // Only the first setter on an empty dataset appends a row. For example, on a fresh
            // packet setSessionNo adds SessionNo, sees 0 rows and appends one; a later setUserCode
            // sees 1 row and skips appendRow. A packet filled only through these setters therefore
            // has a single row.
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            // The column is registered just before the write, so updateString targets a column
            // this method has just added.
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
     * 产品编码
     */
    @Override
    public void setClientId(String value) {
        if (this.dataset != null) {
            // From here the column keys switch from the capitalised form above to snake_case. Each
            // key is passed to the dataset exactly as written, and any getter for the same field
            // must use the identical string.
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
     * imei编码
     */
    public void setImeiCode20(String value) {
        if (this.dataset != null) {
            // Writes the imei_code column. The number in the method name is not part of the key.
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
            // The password is stored in the dataset exactly as passed; nothing in this method
            // changes it.
            this.dataset.addColumn("password");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("password", value);
        }
    }

    /**
     * 查询模式
     */
    public void setQueryMode(String value) {
        if (this.dataset != null) {
            // Query mode is taken as a string and stored unchanged; no format or range check is
            // made here.
            this.dataset.addColumn("query_mode");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("query_mode", value);
        }
    }

    /**
     * 请求条数
     */
    public void setRequestNum(String value) {
        if (this.dataset != null) {
            // The request count is a string too, so a non-numeric value is stored as is rather
            // than rejected.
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
     * 营业部代码
     */
    public String getBranchNo() {
        if (this.dataset != null) {
            // Getters mirror the setters: with a dataset they read the column by the same key the
            // setter wrote, and otherwise they return an empty string. Callers therefore cannot
            // tell an absent dataset from an empty value.
            return this.dataset.getString("branch_no");
        }
        return "";
    }
    /**
     * 营业部代码
     */
    @Override
    public void setBranchNo(String value) {
        if (this.dataset != null) {
            // Writes the same branch_no column that getBranchNo reads, so a value set here can be
            // read back from this packet.
            this.dataset.addColumn("branch_no");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("branch_no", value);
        }
    }
    /**
     * 收费模式
     */
    public String getChargeType() {
        if (this.dataset != null) {
            // Reads charge_type, the column setChargeType writes.
            return this.dataset.getString("charge_type");
        }
        return "";
    }
    /**
     * 收费模式
     */
    public void setChargeType(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("charge_type");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("charge_type", value);
        }
    }
    /**
     * 基金账号
     */
    @Override
    public String getFundAccount() {
        if (this.dataset != null) {
            // Overrides the superclass getter and reads the fund_account column that
            // setFundAccount writes.
            return this.dataset.getString("fund_account");
        }
        return "";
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
     * 基金编号
     */
    public String getFundCode() {
        if (this.dataset != null) {
            // fund_code is both set and read by this class, so the code used in the request can be
            // read back from the same column.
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
        if (this.dataset != null) {
            // Reads the same position_str column setPositionStr writes, so setting then getting on
            // one packet returns the value just stored.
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
     * 调配日期
     */
    public String getAllotDate() {
        if (this.dataset != null) {
            // Two getters with near-identical names read different columns: getAllotDate reads
            // allot_date, while getAllotdate reads allotdate. Pick the one whose key the dataset
            // actually holds.
            return this.dataset.getString("allot_date");
        }
        return "";
    }
    /**
     * 调配日期
     */
    public String getAllotdate() {
        if (this.dataset != null) {
            return this.dataset.getString("allotdate");
        }
        return "";
    }
    /**
     * 调配号
     */
    public String getAllotno() {
        if (this.dataset != null) {
            // From here on, every getter reads a column that no setter in this class writes. Each
            // returns data only when the dataset was filled by other code.
            return this.dataset.getString("allotno");
        }
        return "";
    }
    /**
     * 是否定投
     */
    public String getAutoBuy() {
        if (this.dataset != null) {
            return this.dataset.getString("auto_buy");
        }
        return "";
    }
    /**
     * 是否定投名称
     */
    public String getAutoBuyName() {
        if (this.dataset != null) {
            return this.dataset.getString("auto_buy_name");
        }
        return "";
    }
    /**
     * 初始投资金额
     */
    public String getBeginAmount() {
        if (this.dataset != null) {
            // Amounts and share counts come back as strings. Callers must parse them themselves
            // and also handle the empty string returned when there is no dataset.
            return this.dataset.getString("begin_amount");
        }
        return "";
    }
    /**
     * 初始投资份额
     */
    public String getBeginShare() {
        if (this.dataset != null) {
            return this.dataset.getString("begin_share");
        }
        return "";
    }
    /**
     * 业务冻结金额
     */
    public String getBusinessFrozenAmount() {
        if (this.dataset != null) {
            // Frozen, current and enable amounts each have their own column with no arithmetic
            // between them here. Any total a caller needs must be computed from the separate
            // getters.
            return this.dataset.getString("business_frozen_amount");
        }
        return "";
    }
    /**
     * 业务冻结份额
     */
    public String getBusinessFrozenShare() {
        if (this.dataset != null) {
            return this.dataset.getString("business_frozen_share");
        }
        return "";
    }
    /**
     * 目前投资金额
     */
    public String getCurrentAmount() {
        if (this.dataset != null) {
            return this.dataset.getString("current_amount");
        }
        return "";
    }
    /**
     * 目前投资份额
     */
    public String getCurrentShare() {
        if (this.dataset != null) {
            return this.dataset.getString("current_share");
        }
        return "";
    }
    /**
     * 可用金额
     */
    public String getEnableAmount() {
        if (this.dataset != null) {
            return this.dataset.getString("enable_amount");
        }
        return "";
    }
    /**
     * 可用份额
     */
    public String getEnableShares() {
        if (this.dataset != null) {
            return this.dataset.getString("enable_shares");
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
     * 冻结金额
     */
    public String getFrozenAmount() {
        if (this.dataset != null) {
            return this.dataset.getString("frozen_amount");
        }
        return "";
    }
    /**
     * 冻结份额
     */
    public String getFrozenShare() {
        if (this.dataset != null) {
            return this.dataset.getString("frozen_share");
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
     * 长期冻结金额
     */
    public String getLongFrozenAmount() {
        if (this.dataset != null) {
            return this.dataset.getString("long_frozen_amount");
        }
        return "";
    }
    /**
     * 长期冻结份额
     */
    public String getLongFrozenShare() {
        if (this.dataset != null) {
            return this.dataset.getString("long_frozen_share");
        }
        return "";
    }
    /**
     * 最新市值
     */
    public String getMarketValue() {
        if (this.dataset != null) {
            return this.dataset.getString("market_value");
        }
        return "";
    }
    /**
     * 单位净值
     */
    public String getNav() {
        if (this.dataset != null) {
            // The net value is returned as the raw string from the nav column, with no number
            // conversion.
            return this.dataset.getString("nav");
        }
        return "";
    }
    /**
     * 状态
     */
    public String getStatus() {
        if (this.dataset != null) {
            // status and status_name are separate columns: one holds the value and the other its
            // display name, and each is read independently.
            return this.dataset.getString("status");
        }
        return "";
    }
    /**
     * 状态名称
     */
    public String getStatusName() {
        if (this.dataset != null) {
            return this.dataset.getString("status_name");
        }
        return "";
    }
    /**
     * 类别名称
     */
    public String getTypeName() {
        if (this.dataset != null) {
            // Like every getter here, this returns a String even for coded fields, so any
            // conversion is left to the caller.
            return this.dataset.getString("type_name");
        }
        return "";
    }
}
