/*
 * Wraps the TradePacket dataset for function 10390. Four setters put request fields into it as
 * string columns, and many getters read reply fields back, all as untyped strings. Construction
 * either passes the id to the base or parses bytes and then stamps the id. The setters and getters
 * share the dataset's row, which the first setter creates when the dataset has no rows. Every
 * method does nothing, or returns an empty string, when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankTradeConfirm
        extends TradePacket {
    /**
     * The same number appears as a literal in both constructors, so a change must be made in all
     * three places.
     */
    public static final int FUNCTION_ID = 10390;

    /**
     * setFunctionId runs after parsing, so the packet ends up with 10390 whatever the bytes held.
     */
    public FinanceBankTradeConfirm(byte[] bytes) {
        super(bytes);
        setFunctionId(10390);
    }

    public FinanceBankTradeConfirm() {
        super(10390);
    }

    /**
     * Only appends a row when the row count is zero, so calling several setters in any order still
     * leaves a single row, not one row per field.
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


    public void setProdCode(String prod_code) {
        if (this.dataset != null) {
            this.dataset.addColumn("prod_code");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("prod_code", prod_code);
        }
    }


    public void setProdProp(String prod_prop) {
        if (this.dataset != null) {
            this.dataset.addColumn("prod_prop");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("prod_prop", prod_prop);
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
     * Reads the same bankm_account column that setBankmAccount writes.
     */
    public String getBankmAccount() {
        if (this.dataset != null) {
            return this.dataset.getString("bankm_account");
        }
        return "";
    }


    public String getBranchNo() {
        if (this.dataset != null) {
            return this.dataset.getString("branch_no");
        }
        return "";
    }


    /**
     * Prices come back as raw strings with no conversion here, so callers must parse them before
     * doing any arithmetic or comparison.
     */
    public String getCostPrice() {
        if (this.dataset != null) {
            return this.dataset.getString("cost_price");
        }
        return "";
    }


    public String getDownPrice() {
        if (this.dataset != null) {
            return this.dataset.getString("down_price");
        }
        return "";
    }


    public String getEnableAmount() {
        if (this.dataset != null) {
            return this.dataset.getString("enable_amount");
        }
        return "";
    }


    public String getEnableBalance() {
        if (this.dataset != null) {
            return this.dataset.getString("enable_balance");
        }
        return "";
    }


    /**
     * Overrides the base accessor so the error text is read from the dataset's error_info column.
     * With no dataset it returns an empty string instead of deferring to the base.
     */
    @Override
    public String getErrorInfo() {
        if (this.dataset != null) {
            return this.dataset.getString("error_info");
        }
        return "";
    }


    /**
     * Gives error_no as raw text without parsing it, so a caller that wants a number must convert
     * it and handle the empty string returned when dataset is null.
     */
    public String getErrorNoString() {
        if (this.dataset != null) {
            return this.dataset.getString("error_no");
        }
        return "";
    }


    /**
     * Replaces the inherited accessor with a read of the fund_account column in this packet's
     * dataset.
     */
    @Override
    public String getFundAccount() {
        if (this.dataset != null) {
            return this.dataset.getString("fund_account");
        }
        return "";
    }


    public String getHandFlag() {
        if (this.dataset != null) {
            return this.dataset.getString("hand_flag");
        }
        return "";
    }


    public String getHighAmount() {
        if (this.dataset != null) {
            return this.dataset.getString("high_amount");
        }
        return "";
    }


    public String getLastPrice() {
        if (this.dataset != null) {
            return this.dataset.getString("last_price");
        }
        return "";
    }


    /**
     * Like high_amount, the value is returned as text, so numeric bounds checks are up to the
     * caller.
     */
    public String getLowAmount() {
        if (this.dataset != null) {
            return this.dataset.getString("low_amount");
        }
        return "";
    }


    public String getMoneyType() {
        if (this.dataset != null) {
            return this.dataset.getString("money_type");
        }
        return "";
    }


    public String getProdCode() {
        if (this.dataset != null) {
            return this.dataset.getString("prod_code");
        }
        return "";
    }


    public String getProdName() {
        if (this.dataset != null) {
            return this.dataset.getString("prod_name");
        }
        return "";
    }


    public String getProdtaNo() {
        if (this.dataset != null) {
            return this.dataset.getString("prodta_no");
        }
        return "";
    }


    public String getStockInterest() {
        if (this.dataset != null) {
            return this.dataset.getString("stock_interest");
        }
        return "";
    }


    public String getTransmitAmount() {
        if (this.dataset != null) {
            return this.dataset.getString("transmit_amount");
        }
        return "";
    }


    public String getUpPrice() {
        if (this.dataset != null) {
            return this.dataset.getString("up_price");
        }
        return "";
    }
}
