/*
 * Packet for function 10353 that carries a query built from string columns and exposes the
 * returned entrust fields. Eight setters fill the request columns in the inherited dataset; the
 * first setter used on an empty dataset appends its row. Getters read result columns as strings
 * and fall back to an empty string when no dataset exists. A packet built from bytes is re-stamped
 * with the function id after the base constructor parses it.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankTradeEntrustQuery
        extends TradePacket {
    /**
     * Equals the literal passed in both constructors. Keep all three the same when changing the
     * id.
     */
    public static final int FUNCTION_ID = 10353;

    /**
     * Sets the id after super(bytes), so a packet decoded from any bytes reports 10353.
     */
    public FinanceBankTradeEntrustQuery(byte[] bytes) {
        super(bytes);
        setFunctionId(10353);
    }

    public FinanceBankTradeEntrustQuery() {
        super(10353);
    }

    /**
     * With a null dataset the value is dropped silently. Otherwise the column is added, a row is
     * appended only if none exist, and the string is written.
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
     * Writes the entrust_no column that getEntrustNo also reads, so a number taken from a reply
     * can be set on a new request.
     */
    public void setEntrustNo(String entrust_no) {
        if (this.dataset != null) {
            this.dataset.addColumn("entrust_no");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("entrust_no", entrust_no);
        }
    }


    /**
     * Uses the same position_str column as getPositionStr, so a value read from one reply can be
     * passed back unchanged in a later request.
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
     * query_mode and query_type are stored exactly as given; no check of allowed values happens
     * here.
     */
    public void setQueryMode(String query_mode) {
        if (this.dataset != null) {
            this.dataset.addColumn("query_mode");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("query_mode", query_mode);
        }
    }


    public void setQueryType(String query_type) {
        if (this.dataset != null) {
            this.dataset.addColumn("query_type");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("query_type", query_type);
        }
    }


    /**
     * The count is passed as a string, so a numeric value must be turned into text before calling.
     * Nothing here checks its range.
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
     * Each getter returns dataset.getString for its column, or an empty string when dataset is
     * null.
     */
    public String getBankmAccount() {
        if (this.dataset != null) {
            return this.dataset.getString("bankm_account");
        }
        return "";
    }


    public String getBatchNo() {
        if (this.dataset != null) {
            return this.dataset.getString("batch_no");
        }
        return "";
    }


    public String getBusinessAmount() {
        if (this.dataset != null) {
            return this.dataset.getString("business_amount");
        }
        return "";
    }


    public String getBusinessPrice() {
        if (this.dataset != null) {
            return this.dataset.getString("business_price");
        }
        return "";
    }


    public String getCancelInfo() {
        if (this.dataset != null) {
            return this.dataset.getString("cancel_info");
        }
        return "";
    }


    /**
     * Amounts such as entrust_amount and business_amount arrive as text, so sums or comparisons
     * need parsing by the caller.
     */
    public String getEntrustAmount() {
        if (this.dataset != null) {
            return this.dataset.getString("entrust_amount");
        }
        return "";
    }


    public String getEntrustDate() {
        if (this.dataset != null) {
            return this.dataset.getString("entrust_date");
        }
        return "";
    }


    public String getEntrustNo() {
        if (this.dataset != null) {
            return this.dataset.getString("entrust_no");
        }
        return "";
    }


    public String getEntrustPrice() {
        if (this.dataset != null) {
            return this.dataset.getString("entrust_price");
        }
        return "";
    }


    /**
     * The status is returned as its raw code string, with no mapping done here.
     */
    public String getEntrustStatus() {
        if (this.dataset != null) {
            return this.dataset.getString("entrust_status");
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
     * Overrides the inherited fund account accessor with a read of this packet's fund_account
     * column.
     */
    @Override
    public String getFundAccount() {
        if (this.dataset != null) {
            return this.dataset.getString("fund_account");
        }
        return "";
    }


    public String getInitDate() {
        if (this.dataset != null) {
            return this.dataset.getString("init_date");
        }
        return "";
    }


    /**
     * Returns position_str from the reply; feed it to setPositionStr to continue from that point.
     */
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


    public String getProdProp() {
        if (this.dataset != null) {
            return this.dataset.getString("prod_prop");
        }
        return "";
    }


    public String getProdtaNo() {
        if (this.dataset != null) {
            return this.dataset.getString("prodta_no");
        }
        return "";
    }


    public String getReportNo() {
        if (this.dataset != null) {
            return this.dataset.getString("report_no");
        }
        return "";
    }


    public String getReportTime() {
        if (this.dataset != null) {
            return this.dataset.getString("report_time");
        }
        return "";
    }


    public String getSeatNo() {
        if (this.dataset != null) {
            return this.dataset.getString("seat_no");
        }
        return "";
    }


    /**
     * withdraw_amount and withdraw_flag come back unparsed, like every other field in this packet.
     */
    public String getWithdrawAmount() {
        if (this.dataset != null) {
            return this.dataset.getString("withdraw_amount");
        }
        return "";
    }


    public String getWithdrawFlag() {
        if (this.dataset != null) {
            return this.dataset.getString("withdraw_flag");
        }
        return "";
    }
}
