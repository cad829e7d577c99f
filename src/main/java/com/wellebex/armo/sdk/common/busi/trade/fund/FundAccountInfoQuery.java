/*
 * Wraps a trade packet tagged with function number 7414, built either empty or from a byte buffer,
 * and reads and writes named string columns of the inherited dataset. Every setter does nothing
 * when the dataset is null. Otherwise it adds its column, appends a row only if the dataset has
 * none, and writes the value, so a series of setters fills one shared row. Getters read column
 * keys and fall back to an empty string when the dataset is null. A getter sees a setter's value
 * only when both use the same key, as setFundAccount and getFundAccount do with fund_account.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FundAccountInfoQuery extends TradePacket {
    /**
     * Holds 7414, the same number both constructors use as the function id, but the constructors
     * pass the literal rather than this constant, so changing one leaves the other as it was.
     */
    public static final int functionId40 = 7414;

    /**
     * The superclass processes the received bytes first, and only then is setFunctionId(7414)
     * called, so that id is applied last.
     */
    public FundAccountInfoQuery(byte[] lpBuffer) {
        super(lpBuffer);
        setFunctionId(7414);
    }

    /**
     * Creates a packet without a byte buffer by handing the function id 7414 straight to the
     * superclass constructor.
     */
    public FundAccountInfoQuery() {
        super(7414);
    }

    @Override
    public void setSessionNo(String value) {
        // With a null dataset the call is a silent no-op: no column is added and the value is
        // dropped.
        if (dataset != null) {
            // The key is the mixed-case SessionNo, unlike the snake_case keys of most fields here,
            // so anything reading it must use that exact spelling.
            this.dataset.addColumn("SessionNo");
            // Appends only when the dataset is empty. The first setter on a new packet creates the
            // row, and each later setter finds it and writes into it, so setSessionNo followed by
            // setUserCode leaves both values in the same row.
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
     * Writes imei_code; the 7 at the end of the method name is not part of the column key.
     */
    public void setImeiCode7(String value) {
        if (dataset != null) {
            this.dataset.addColumn("imei_code");
            if (dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("imei_code", value);
        }
    }

    /**
     * request_num is stored as a string like every field here, and no numeric check is made on it.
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

    /**
     * Reads branch_no, the key setBranchNo writes, so a value set on this packet can be read back.
     * An empty string comes back only when the dataset is null.
     */
    public String getBranchNo() {
        if (dataset != null) {
            return dataset.getString("branch_no");
        } else {
            return "";
        }
    }

    @Override
    public String getFundAccount() {
        if (dataset != null) {
            return dataset.getString("fund_account");
        } else {
            return "";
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

    public String getFundCompany() {
        if (dataset != null) {
            return dataset.getString("fund_company");
        } else {
            return "";
        }
    }

    /**
     * Shares the fund_company key with getFundCompany despite the 9 in its name.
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
     * Writes position_str, the key getPositionStr reads, despite the 9 in the method name.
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
     * The getters from here on have no matching setter in this class, so their columns hold values
     * only when something other than these setters has put them into the dataset.
     */
    public String getAutoBuy() {
        if (dataset != null) {
            return dataset.getString("auto_buy");
        } else {
            return "";
        }
    }

    public String getClientType() {
        if (dataset != null) {
            return dataset.getString("client_type");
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

    public String getHolderName() {
        if (dataset != null) {
            return dataset.getString("holder_name");
        } else {
            return "";
        }
    }

    public String getHolderStatus() {
        if (dataset != null) {
            return dataset.getString("holder_status");
        } else {
            return "";
        }
    }

    public String getOpenDate() {
        if (dataset != null) {
            return dataset.getString("open_date");
        } else {
            return "";
        }
    }

    public String getRegisterFlag() {
        if (dataset != null) {
            return dataset.getString("register_flag");
        } else {
            return "";
        }
    }

    public String getStockAccount() {
        if (dataset != null) {
            return dataset.getString("stock_account");
        } else {
            return "";
        }
    }

    /**
     * Like every getter here, this returns an empty string rather than throwing when the dataset
     * is null.
     */
    public String getTransAccount() {
        if (dataset != null) {
            return dataset.getString("trans_account");
        } else {
            return "";
        }
    }

}
