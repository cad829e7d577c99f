/*
 * Request and reply packet for function 10301, backed by the dataset from TradePacket. Setters for
 * position, product and request count add string columns and create the single row on first use.
 * Getters read product limits, prices and units back as strings. Without a dataset, setters are
 * no-ops and getters give empty strings.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankTradeQuery
        extends TradePacket {
    /**
     * Matches the literal in both constructors. Update all three together.
     */
    public static final int FUNCTION_ID = 10301;

    /**
     * The id is assigned after the base parses the bytes, so this value takes precedence.
     */
    public FinanceBankTradeQuery(byte[] bytes) {
        super(bytes);
        setFunctionId(10301);
    }

    public FinanceBankTradeQuery() {
        super(10301);
    }

    /**
     * Shares the position_str column with getPositionStr, so a value from one reply can be sent
     * back in the next request.
     */
    public void setPositionStr(String position_str) {
        if (this.dataset != null) {
            this.dataset.addColumn("position_str");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("position_str", position_str);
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
     * The count must already be text. No numeric check is made here.
     */
    public void setRequestNum(String request_num) {
        if (this.dataset != null) {
            this.dataset.addColumn("request_num");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("request_num", request_num);
        }
    }


    /**
     * Values such as buy_unit and store_unit are returned unparsed, so unit arithmetic needs
     * conversion by the caller.
     */
    public String getBuyUnit() {
        if (this.dataset != null) {
            return this.dataset.getString("buy_unit");
        }
        return "";
    }


    /**
     * down_price and up_price arrive as strings, so the caller must parse them before comparing a
     * price against them.
     */
    public String getDownPrice() {
        if (this.dataset != null) {
            return this.dataset.getString("down_price");
        }
        return "";
    }


    public String getHighAmount() {
        if (this.dataset != null) {
            return this.dataset.getString("high_amount");
        }
        return "";
    }


    public String getLowAmount() {
        if (this.dataset != null) {
            return this.dataset.getString("low_amount");
        }
        return "";
    }


    public String getPositionStr() {
        if (this.dataset != null) {
            return this.dataset.getString("position_str");
        }
        return "";
    }


    public String getPriceStep() {
        if (this.dataset != null) {
            return this.dataset.getString("price_step");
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


    public String getStoreUnit() {
        if (this.dataset != null) {
            return this.dataset.getString("store_unit");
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
