/*
 * Query packet for function 10930 that takes filters such as date range, account, product and
 * paging position as string columns and exposes history rows as strings. Setters share the
 * dataset's single request row, which the first one creates when none exists. Getters read reply
 * columns through dataset.getString. Three of them override TradePacket accessors so those values
 * come from this dataset. Every method is a no-op, or returns an empty string, when dataset is
 * null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankhistoryEntrustQuery
        extends TradePacket {
    /**
     * Same number as the literal in both constructors. Change them together.
     */
    public static final int FUNCTION_ID = 10930;

    /**
     * Calls setFunctionId after parsing, so the decoded packet always reports 10930.
     */
    public FinanceBankhistoryEntrustQuery(byte[] bytes) {
        super(bytes);
        setFunctionId(10930);
    }

    public FinanceBankhistoryEntrustQuery() {
        super(10930);
    }

    /**
     * Writes allot_no, the column getAllotNo reads, so a value from a reply can filter a later
     * query.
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


    /**
     * Writes the bankm_account column that getBankmAccount reads back.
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


    /**
     * Dates are stored as given. Nothing here checks their format or that begin_date does not come
     * after end_date.
     */
    public void setBeginDate(String begin_date) {
        if (this.dataset != null) {
            this.dataset.addColumn("begin_date");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("begin_date", begin_date);
        }
    }


    public void setEndDate(String end_date) {
        if (this.dataset != null) {
            this.dataset.addColumn("end_date");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("end_date", end_date);
        }
    }


    /**
     * Shares position_str with getPositionStr, so a reply's value can be passed back to continue
     * the query.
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
     * request_num is text. Any number must be converted first, and no limit is applied here.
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


    public String getAllotNo() {
        if (this.dataset != null) {
            return this.dataset.getString("allot_no");
        }
        return "";
    }


    public String getBankmAccount() {
        if (this.dataset != null) {
            return this.dataset.getString("bankm_account");
        }
        return "";
    }


    /**
     * Status and flag codes such as bktrans_status and business_flag are returned raw, with no
     * mapping.
     */
    public String getBktransStatus() {
        if (this.dataset != null) {
            return this.dataset.getString("bktrans_status");
        }
        return "";
    }


    public String getBranchNo() {
        if (this.dataset != null) {
            return this.dataset.getString("branch_no");
        }
        return "";
    }


    public String getBusinessFlag() {
        if (this.dataset != null) {
            return this.dataset.getString("business_flag");
        }
        return "";
    }


    /**
     * Overrides the base accessor so client_id is read from this packet's dataset, or an empty
     * string when there is none.
     */
    @Override
    public String getClientId() {
        if (this.dataset != null) {
            return this.dataset.getString("client_id");
        }
        return "";
    }


    public String getEntrustAmount() {
        if (this.dataset != null) {
            return this.dataset.getString("entrust_amount");
        }
        return "";
    }


    /**
     * entrust_balance and entrust_amount come back unparsed, so totals need the caller to convert
     * them.
     */
    public String getEntrustBalance() {
        if (this.dataset != null) {
            return this.dataset.getString("entrust_balance");
        }
        return "";
    }


    public String getEntrustDate() {
        if (this.dataset != null) {
            return this.dataset.getString("entrust_date");
        }
        return "";
    }


    public String getEntrustPrice() {
        if (this.dataset != null) {
            return this.dataset.getString("entrust_price");
        }
        return "";
    }


    public String getEntrustTime() {
        if (this.dataset != null) {
            return this.dataset.getString("entrust_time");
        }
        return "";
    }


    /**
     * Replaces the inherited fund_account accessor with a read of this dataset's column.
     */
    @Override
    public String getFundAccount() {
        if (this.dataset != null) {
            return this.dataset.getString("fund_account");
        }
        return "";
    }


    public String getMoneyType() {
        if (this.dataset != null) {
            return this.dataset.getString("money_type");
        }
        return "";
    }


    public String getPositionStr() {
        if (this.dataset != null) {
            return this.dataset.getString("position_str");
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


    /**
     * The risk level is returned as its raw string, with no interpretation here.
     */
    public String getProdriskLevel() {
        if (this.dataset != null) {
            return this.dataset.getString("prodrisk_level");
        }
        return "";
    }


    public String getProdtaNo() {
        if (this.dataset != null) {
            return this.dataset.getString("prodta_no");
        }
        return "";
    }
}
