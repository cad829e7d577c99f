/*
 * Builds a packet for the trade function whose id is held in FUNCTION_ID. Seven setters write
 * string inputs into the inherited dataset, among them allot_no, amount and both prod_code and
 * switch_prod_code. Two getters, for init_date and serial_no, read values back. Each setter adds
 * its column, appends a row only when the dataset is empty, and then stores the value. Each getter
 * returns the column's string, or an empty string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuExchange extends TradePacket {
    public static final int FUNCTION_ID = 10415;

    public FinanceSecuExchange(byte[] buffer) {
        super(buffer);
        // This call runs after super(buffer), so it is the last function-id assignment made during
        // construction.
        setFunctionId(10415);
    }

    public FinanceSecuExchange() {
        super(10415);
    }

    public void setAllotNo(String value) {
        if (dataset != null) {
            dataset.addColumn("allot_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("allot_no", value);
        }
    }

    public void setAmount(String value) {
        if (dataset != null) {
            dataset.addColumn("amount");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("amount", value);
        }
    }

    /**
     * The column name is exceedflag, with no underscore, unlike the other multi-word column names
     * in this class.
     */
    public void setExceedflag(String value) {
        if (dataset != null) {
            dataset.addColumn("exceedflag");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exceedflag", value);
        }
    }

    public void setProdCode(String value) {
        if (dataset != null) {
            dataset.addColumn("prod_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("prod_code", value);
        }
    }

    public void setProdtaNo(String value) {
        if (dataset != null) {
            dataset.addColumn("prodta_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("prodta_no", value);
        }
    }

    public void setSecumAccount(String value) {
        if (dataset != null) {
            dataset.addColumn("secum_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("secum_account", value);
        }
    }

    /**
     * Because a row is appended only for an empty dataset, switch_prod_code ends up in the same
     * single row as prod_code.
     */
    public void setSwitchProdCode(String value) {
        if (dataset != null) {
            dataset.addColumn("switch_prod_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("switch_prod_code", value);
        }
    }

    /**
     * No setter here writes init_date or serial_no, so both getters read only what the dataset
     * already holds.
     */
    public String getInitDate() {
        if (dataset != null) {
            return dataset.getString("init_date");
        }
        return "";
    }

    public String getSerialNo() {
        if (dataset != null) {
            return dataset.getString("serial_no");
        }
        return "";
    }
}
