/*
 * Packet for function 10314 that writes allot_no, prod_code and prodta_no into the inherited
 * dataset and reads init_date and serial_no back. The first setter appends the row when the
 * dataset is empty. A null dataset makes setters no-ops and getters return empty strings.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankWithdraw
        extends TradePacket {
    /**
     * Kept equal to the constructors' literal, so a change must touch all three.
     */
    public static final int FUNCTION_ID = 10314;

    public FinanceBankWithdraw(byte[] bytes) {
        super(bytes);
        setFunctionId(10314);
    }

    public FinanceBankWithdraw() {
        super(10314);
    }

    /**
     * Adds the column, appends a row only when there are none, then writes the value; later
     * setters reuse that row.
     */
    public void setAllotNo(String allot_no) {
        if (this.dataset != null) {
            this.dataset.addColumn("allot_no");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("allot_no", allot_no);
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
     * Returns an empty string, not null, when there is no dataset.
     */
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
