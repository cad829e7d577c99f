/*
 * Wraps a trade packet with function number 7417. It writes session, user, client and terminal
 * fields, plus fund_company and position_str, into the inherited dataset, and reads company_name,
 * exchange_name, subscribe_type, fund_company and position_str from it. Setters share one pattern:
 * nothing happens without a dataset, otherwise the column is added, a row is appended only if the
 * dataset has none, and the value is written, so successive setters fill the same row. Only
 * fund_company and position_str are both written and read here, and every getter yields an empty
 * string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FundCompanyQuery extends TradePacket {
    /**
     * Matches the 7417 literal used by both constructors, which do not read this constant.
     */
    public static final int functionId42 = 7417;

    /**
     * The superclass parses the buffer before setFunctionId(7417) is called.
     */
    public FundCompanyQuery(byte[] lpBuffer) {
        super(lpBuffer);
        setFunctionId(7417);
    }

    /**
     * Builds a packet without a buffer, passing function id 7417 to the superclass constructor.
     */
    public FundCompanyQuery() {
        super(7417);
    }

    @Override
    public void setSessionNo(String value) {
        // Without a dataset the value is silently discarded and no column is created.
        if (dataset != null) {
            this.dataset.addColumn("SessionNo");
            // The first setter on an empty dataset appends the only row, and later setters skip
            // this branch. So setSessionNo followed by setPassword both land in that single row.
            if (dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("SessionNo", value);
        }
    }

    @Override
    public void setUserCode(String value) {
        if (dataset != null) {
            this.dataset.addColumn("UserCode");
            if (dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("UserCode", value);
        }
    }

    @Override
    public void setUserParam1(String value) {
        if (dataset != null) {
            this.dataset.addColumn("UserParam1");
            if (dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("UserParam1", value);
        }
    }

    @Override
    public void setUserParam2(String value) {
        if (dataset != null) {
            this.dataset.addColumn("UserParam2");
            if (dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("UserParam2", value);
        }
    }

    @Override
    public void setUserParam3(String value) {
        if (dataset != null) {
            this.dataset.addColumn("UserParam3");
            if (dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("UserParam3", value);
        }
    }

    /**
     * Writes imei_code; the 9 at the end of the method name is not part of the key.
     */
    public void setImeiCode9(String value) {
        if (dataset != null) {
            this.dataset.addColumn("imei_code");
            if (dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("imei_code", value);
        }
    }

    /**
     * request_num is kept as a string, so no conversion or bounds check takes place here.
     */
    public void setRequestNum(String value) {
        if (dataset != null) {
            this.dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("request_num", value);
        }
    }

    @Override
    public void setBranchNo(String value) {
        if (dataset != null) {
            this.dataset.addColumn("branch_no");
            if (dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("branch_no", value);
        }
    }

    @Override
    public void setClientId(String value) {
        if (dataset != null) {
            this.dataset.addColumn("client_id");
            if (dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("client_id", value);
        }
    }

    @Override
    public void setClientVer(String value) {
        if (dataset != null) {
            this.dataset.addColumn("client_ver");
            if (dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("client_ver", value);
        }
    }

    @Override
    public void setEntrustSafety(String value) {
        if (dataset != null) {
            this.dataset.addColumn("entrust_safety");
            if (dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("entrust_safety", value);
        }
    }

    @Override
    public void setFundAccount(String value) {
        if (dataset != null) {
            this.dataset.addColumn("fund_account");
            if (dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("fund_account", value);
        }
    }

    @Override
    public void setInternalIp(String value) {
        if (dataset != null) {
            this.dataset.addColumn("internal_ip");
            if (dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("internal_ip", value);
        }
    }

    @Override
    public void setMacAddr(String value) {
        if (dataset != null) {
            this.dataset.addColumn("mac_addr");
            if (dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("mac_addr", value);
        }
    }

    @Override
    public void setMobileUuid(String value) {
        if (dataset != null) {
            this.dataset.addColumn("mobile_uuid");
            if (dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("mobile_uuid", value);
        }
    }

    @Override
    public void setOpEntrustWay(String value) {
        if (dataset != null) {
            this.dataset.addColumn("op_entrust_way");
            if (dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("op_entrust_way", value);
        }
    }

    @Override
    public void setOpStation(String value) {
        if (dataset != null) {
            this.dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("op_station", value);
        }
    }

    @Override
    public void setPassword(String value) {
        // The password is written into its column as passed, without any change in this method.
        if (dataset != null) {
            this.dataset.addColumn("password");
            if (dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("password", value);
        }
    }

    @Override
    public void setVersion(String value) {
        if (dataset != null) {
            this.dataset.addColumn("version");
            if (dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("version", value);
        }
    }

    public String getFundCompany() {
        // Reads the fund_company key that setFundCompany9 writes; returns an empty string when the
        // dataset is null.
        if (dataset != null) {
            return dataset.getString("fund_company");
        } else {
            return "";
        }
    }

    /**
     * Shares the fund_company key with getFundCompany, despite the 9 in the method name.
     */
    public void setFundCompany9(String value) {
        if (dataset != null) {
            this.dataset.addColumn("fund_company");
            if (dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("fund_company", value);
        }
    }

    public String getPositionStr() {
        if (dataset != null) {
            return dataset.getString("position_str");
        } else {
            return "";
        }
    }

    /**
     * Writes position_str, the same key getPositionStr reads.
     */
    public void setPositionStr9(String value) {
        if (dataset != null) {
            this.dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("position_str", value);
        }
    }

    /**
     * company_name, exchange_name and subscribe_type have no setter in this class, so they hold
     * values only if the dataset already contains those columns.
     */
    public String getCompanyName() {
        if (dataset != null) {
            return dataset.getString("company_name");
        } else {
            return "";
        }
    }

    public String getExchangeName() {
        if (dataset != null) {
            return dataset.getString("exchange_name");
        } else {
            return "";
        }
    }

    /**
     * As with the other getters, a null dataset gives an empty string instead of an exception.
     */
    public String getSubscribeType() {
        if (dataset != null) {
            return dataset.getString("subscribe_type");
        } else {
            return "";
        }
    }
}
