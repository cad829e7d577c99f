/*
 * Builds and reads the packet for function 834028 through the inherited dataset. Setters add their
 * column, ensure a first row exists and write the value there. The two getters return an empty
 * string when no dataset is present.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * 分仓份额查询 834028
 */
public class IFSOtcSecuCombinFenEQuery extends IFSTradePacket {
    public static final int FUNCTION_ID = 834028;

    /**
     * The literal 834028 is used here instead of FUNCTION_ID, so changing the constant alone would
     * not change the id this constructor sets.
     */
    public IFSOtcSecuCombinFenEQuery(byte[] b) {
        super(b);
        // Runs after super(b), so this id replaces any id the byte form carried.
        this.setFunctionId(834028);
    }

    public IFSOtcSecuCombinFenEQuery() {
        // Passes the literal 834028 rather than FUNCTION_ID.
        super(834028);
    }

    @Override
    public void setClientId(String value) {
        if(this.dataset != null) {
            this.dataset.addColumn("client_id");
            // A row is appended only when none exists, so all setters write into the same first
            // row.
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("client_id", value);
        }

    }

    @Override
    public void setFundAccount(String value) {
        if(this.dataset != null) {
            this.dataset.addColumn("fund_account");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("fund_account", value);
        }

    }

    public void setMatchCode(String value) {
        if(this.dataset != null) {
            this.dataset.addColumn("match_code");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("match_code", value);
        }

    }

    @Override
    public void setOpEntrustWay(String value) {
        if(this.dataset != null) {
            this.dataset.addColumn("op_entrust_way");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("op_entrust_way", value);
        }

    }

    public void setProdCode(String value) {
        if(this.dataset != null) {
            this.dataset.addColumn("prod_code");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("prod_code", value);
        }

    }

    public void setProdtaNo(String value) {
        if(this.dataset != null) {
            this.dataset.addColumn("prodta_no");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("prodta_no", value);
        }

    }

    /**
     * Writes secum_account. No getter here reads that column back.
     */
    public void setSecumAccount(String value) {
        if(this.dataset != null) {
            this.dataset.addColumn("secum_account");
            if(this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("secum_account", value);
        }

    }

    public String getEnableAmount() {
        // The ternary returns an empty string when the dataset is null; otherwise it returns
        // getString's value for enable_amount.
        return this.dataset != null?this.dataset.getString("enable_amount"):"";
    }

    public String getTransAmount() {
        // Reads trans_amount as text with the same empty-string fallback.
        return this.dataset != null?this.dataset.getString("trans_amount"):"";
    }
}
