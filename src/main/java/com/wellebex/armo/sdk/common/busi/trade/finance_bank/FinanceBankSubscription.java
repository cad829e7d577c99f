/*
 * Builds and reads a trade packet for function 10311 on top of the dataset inherited from
 * TradePacket. Setters write request fields as string columns and create the dataset's row on the
 * first write. Getters read reply fields back as strings. A packet is either created empty, with
 * the id passed to the base constructor, or parsed from bytes and then given the same id.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankSubscription
        extends TradePacket {
    /**
     * Must stay equal to the literal used in both constructors, or FUNCTION_ID and the id the
     * packet carries will disagree.
     */
    public static final int FUNCTION_ID = 10311;

    /**
     * The id is set after super(bytes) returns, so it replaces any id the base constructor took
     * from the bytes.
     */
    public FinanceBankSubscription(byte[] bytes) {
        super(bytes);
        setFunctionId(10311);
    }

    public FinanceBankSubscription() {
        super(10311);
    }

    /**
     * If dataset is null the call does nothing. Otherwise it adds the column, appends a row only
     * when there are none, and writes the value. The first setter called therefore creates the row
     * and later setters add none.
     */
    public void setBankmAccount(String bankm_account) {
        if (this.dataset != null) {
            this.dataset.addColumn("bankm_account");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("bankm_account", bankm_account);
        }
    }


    public void setEntrustBalance(String entrust_balance) {
        if (this.dataset != null) {
            this.dataset.addColumn("entrust_balance");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("entrust_balance", entrust_balance);
        }
    }


    public void setProdCode(String prod_code) {
        if (this.dataset != null) {
            this.dataset.addColumn("prod_code");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("prod_code", prod_code);
        }
    }


    public void setProdtaNo(String prodta_no) {
        if (this.dataset != null) {
            this.dataset.addColumn("prodta_no");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("prodta_no", prodta_no);
        }
    }


    /**
     * Returns an empty string rather than null when there is no dataset, so an absent dataset
     * looks the same as an empty field.
     */
    public String getAllotNo() {
        if (this.dataset != null) {
            return this.dataset.getString("allot_no");
        }
        return "";
    }


    public String getInitDate() {
        if (this.dataset != null) {
            return this.dataset.getString("init_date");
        }
        return "";
    }


    public String getSerialNo() {
        if (this.dataset != null) {
            return this.dataset.getString("serial_no");
        }
        return "";
    }
}
