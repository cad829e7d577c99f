/*
 * Wraps a trade packet with function number 7404. Its setters write string columns such as
 * entrust_no, allotno, amount, fund_code and fund_company into the inherited dataset, and its
 * getters read error_info, error_no and serial_no from it. Each setter does nothing when the
 * dataset is null. Otherwise it adds its column, appends a row only when none exists, and writes
 * the value, so successive setters write into the existing row. No setter here writes the keys the
 * getters read, so those values must already be in the dataset, and every getter returns an empty
 * string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FundCancelEntrustPacket extends TradePacket {
    /**
     * Equals the 7404 literal both constructors pass, but neither constructor refers to this
     * constant.
     */
    public static final int functionId41 = 7404;

    /**
     * The superclass consumes the buffer first, and only then does setFunctionId(7404) run.
     */
    public FundCancelEntrustPacket(byte[] lpBuffer) {
        super(lpBuffer);
        setFunctionId(7404);
    }

    /**
     * Creates a packet without a buffer, handing function id 7404 directly to the superclass
     * constructor.
     */
    public FundCancelEntrustPacket() {
        super(7404);
    }

    @Override
    public void setSessionNo(String value) {
        // A null dataset makes this a no-op, and the value is lost without any error.
        if (dataset != null) {
            this.dataset.addColumn("SessionNo");
            // The first setter called on an empty dataset appends the row. For example,
            // setEntrustNo then setAmount on a new packet leave both values in that one row rather
            // than in two.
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
     * Writes imei_code; the 8 at the end of the method name does not appear in the key.
     */
    public void setImeiCode8(String value) {
        if (dataset != null) {
            this.dataset.addColumn("imei_code");
            if (dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("imei_code", value);
        }
    }

    public void setAllotDate(String value) {
        if (dataset != null) {
            // The keys allotdate and allotno have no underscore, unlike entrust_no or fund_code,
            // so code reading these columns needs this exact spelling.
            this.dataset.addColumn("allotdate");
            if (dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("allotdate", value);
        }
    }

    public void setAllotNo(String value) {
        if (dataset != null) {
            this.dataset.addColumn("allotno");
            if (dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("allotno", value);
        }
    }

    public void setAmount(String value) {
        if (dataset != null) {
            // amount is passed and stored as a string, so no numeric parsing or range check
            // happens in this method.
            this.dataset.addColumn("amount");
            if (dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("amount", value);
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

    public void setEntrustNo(String value) {
        if (dataset != null) {
            // The entrust number goes in as given, with no check for an empty value before it is
            // written.
            this.dataset.addColumn("entrust_no");
            if (dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("entrust_no", value);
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

    public void setFundCode(String value) {
        if (dataset != null) {
            this.dataset.addColumn("fund_code");
            if (dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("fund_code", value);
        }
    }

    public void setFundCompany(String value) {
        if (dataset != null) {
            this.dataset.addColumn("fund_company");
            if (dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("fund_company", value);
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

    @Override
    public String getErrorInfo() {
        if (dataset != null) {
            // error_info is never written by this class, so the value returned comes from what the
            // dataset already holds.
            return dataset.getString("error_info");
        } else {
            return "";
        }
    }

    /**
     * Returns error_no as text, not a number, so callers comparing error codes work with strings.
     * A null dataset yields an empty string.
     */
    public String getErrorNo22() {
        if (dataset != null) {
            return dataset.getString("error_no");
        } else {
            return "";
        }
    }

    /**
     * serial_no is only read in this class, and with a null dataset the result is an empty string
     * rather than an exception.
     */
    public String getSerialNo() {
        if (dataset != null) {
            return dataset.getString("serial_no");
        } else {
            return "";
        }
    }
}
