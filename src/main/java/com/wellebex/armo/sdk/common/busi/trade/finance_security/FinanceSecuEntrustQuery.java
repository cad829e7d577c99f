/*
 * Builds a packet for the trade function whose id is held in FUNCTION_ID. The setters write nine
 * string inputs into the inherited dataset, and the getters read the reply columns back from it.
 * Each setter takes the same steps: it adds the column, appends a row only when the dataset has no
 * rows, and then stores the value under that column name. Each getter returns the named column's
 * string, or an empty string when there is no dataset. The byte-array constructor starts from an
 * existing buffer, and the no-argument constructor starts from the function id alone.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuEntrustQuery extends TradePacket {
    /**
     * Both constructors below repeat this literal instead of referring to the constant, so
     * changing the id means editing all three places together.
     */
    public static final int FUNCTION_ID = 10452;

    public FinanceSecuEntrustQuery(byte[] buffer) {
        super(buffer);
        // This call runs after super(buffer) has finished with the buffer, so it is the last
        // function-id assignment made while the object is built.
        setFunctionId(10452);
    }

    public FinanceSecuEntrustQuery() {
        // Hands the id to the superclass instead of a buffer; whether dataset is non-null
        // afterwards is decided there, which is why every accessor below checks it first.
        super(10452);
    }

    /**
     * When dataset is null the method does nothing, so a value set on a packet without a dataset
     * is dropped with no error.
     */
    public void setAllotNo(String value) {
        if (dataset != null) {
            // The column is added before any row is appended or updated, so the column that
            // updateString names is present when updateString is called.
            dataset.addColumn("allot_no");
            // A row is appended only when the dataset is empty, so these setters never add more
            // than one row; calling setAllotNo and then setProdCode on an empty dataset leaves the
            // row count at one, not two.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("allot_no", value);
        }
    }

    public void setEnEntrustStatus(String value) {
        if (dataset != null) {
            dataset.addColumn("en_entrust_status");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("en_entrust_status", value);
        }
    }

    /**
     * The same column name is read by getPositionStr, so renaming it in only one of the two places
     * would break the pairing between them.
     */
    public void setPositionStr(String value) {
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", value);
        }
    }

    /**
     * This writes prod_code, which getProdCode also reads, so on an outgoing packet that getter
     * returns what was stored here.
     */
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

    public void setQueryMode(String value) {
        if (dataset != null) {
            dataset.addColumn("query_mode");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("query_mode", value);
        }
    }

    public void setQueryType(String value) {
        if (dataset != null) {
            dataset.addColumn("query_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("query_type", value);
        }
    }

    /**
     * The value is stored as given, with no numeric or range check in this method.
     */
    public void setRequestNum(String value) {
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", value);
        }
    }

    /**
     * secum_account has both a setter and a getter in this class, so the column name must stay
     * identical in both.
     */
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
     * Returns an empty string, not null, when dataset is null, so a caller cannot tell a missing
     * dataset apart from a column that holds an empty string.
     */
    public String getAcceptNo() {
        if (dataset != null) {
            return dataset.getString("accept_no");
        }
        return "";
    }

    /**
     * Reads the column that setAllotNo writes, so the value stored by that setter can be read back
     * here.
     */
    public String getAllotNo() {
        if (dataset != null) {
            return dataset.getString("allot_no");
        }
        return "";
    }

    public String getBonusType() {
        if (dataset != null) {
            return dataset.getString("bonus_type");
        }
        return "";
    }

    public String getBranchNo() {
        if (dataset != null) {
            return dataset.getString("branch_no");
        }
        return "";
    }

    public String getBusinessFlag() {
        if (dataset != null) {
            return dataset.getString("business_flag");
        }
        return "";
    }

    /**
     * Amounts and balances come back as strings, and nothing is parsed here, so any numeric
     * conversion, and its failure on bad text, is left to the caller.
     */
    public String getBusinessFrozenAmount() {
        if (dataset != null) {
            return dataset.getString("business_frozen_amount");
        }
        return "";
    }

    public String getBusinessFrozenBalance() {
        if (dataset != null) {
            return dataset.getString("business_frozen_balance");
        }
        return "";
    }

    public String getBusinessUnfrozenBalance() {
        if (dataset != null) {
            return dataset.getString("business_unfrozen_balance");
        }
        return "";
    }

    @Override
    public String getClientId() {
        if (dataset != null) {
            return dataset.getString("client_id");
        }
        return "";
    }

    public String getClientRisklevel() {
        if (dataset != null) {
            return dataset.getString("client_risklevel");
        }
        return "";
    }

    public String getCollectDate() {
        if (dataset != null) {
            return dataset.getString("collect_date");
        }
        return "";
    }

    public String getConfirmBalance() {
        if (dataset != null) {
            return dataset.getString("confirm_balance");
        }
        return "";
    }

    public String getEntrustAmount() {
        if (dataset != null) {
            return dataset.getString("entrust_amount");
        }
        return "";
    }

    public String getEntrustBalance() {
        if (dataset != null) {
            return dataset.getString("entrust_balance");
        }
        return "";
    }

    public String getEntrustDate() {
        if (dataset != null) {
            return dataset.getString("entrust_date");
        }
        return "";
    }

    public String getEntrustPrice() {
        if (dataset != null) {
            return dataset.getString("entrust_price");
        }
        return "";
    }

    public String getEntrustStatus() {
        if (dataset != null) {
            return dataset.getString("entrust_status");
        }
        return "";
    }

    public String getEntrustTime() {
        if (dataset != null) {
            return dataset.getString("entrust_time");
        }
        return "";
    }

    public String getEntrustType() {
        if (dataset != null) {
            return dataset.getString("entrust_type");
        }
        return "";
    }

    @Override
    public String getFundAccount() {
        if (dataset != null) {
            return dataset.getString("fund_account");
        }
        return "";
    }

    /**
     * The column read here is fund_exceed_flag; FinanceSecuExchange writes a differently named
     * exceedflag column, so the two do not refer to the same field.
     */
    public String getFundExceedFlag() {
        if (dataset != null) {
            return dataset.getString("fund_exceed_flag");
        }
        return "";
    }

    public String getMoneyType() {
        if (dataset != null) {
            return dataset.getString("money_type");
        }
        return "";
    }

    public String getOpEntrustWay() {
        if (dataset != null) {
            return dataset.getString("op_entrust_way");
        }
        return "";
    }

    public String getOriginalReportNo() {
        if (dataset != null) {
            return dataset.getString("original_report_no");
        }
        return "";
    }

    public String getOtcfirmId() {
        if (dataset != null) {
            return dataset.getString("otcfirm_id");
        }
        return "";
    }

    /**
     * Reads the column that setPositionStr writes.
     */
    public String getPositionStr() {
        if (dataset != null) {
            return dataset.getString("position_str");
        }
        return "";
    }

    public String getPrecontDate() {
        if (dataset != null) {
            return dataset.getString("precont_date");
        }
        return "";
    }

    public String getProdCode() {
        if (dataset != null) {
            return dataset.getString("prod_code");
        }
        return "";
    }

    public String getProdName() {
        if (dataset != null) {
            return dataset.getString("prod_name");
        }
        return "";
    }

    public String getProdriskFlag() {
        if (dataset != null) {
            return dataset.getString("prodrisk_flag");
        }
        return "";
    }

    public String getProdriskLevel() {
        if (dataset != null) {
            return dataset.getString("prodrisk_level");
        }
        return "";
    }

    /**
     * Reads the column that setProdtaNo writes, under the same spelling, prodta_no.
     */
    public String getProdtaNo() {
        if (dataset != null) {
            return dataset.getString("prodta_no");
        }
        return "";
    }

    public String getProdType() {
        if (dataset != null) {
            return dataset.getString("prod_type");
        }
        return "";
    }

    public String getProdTypeAss() {
        if (dataset != null) {
            return dataset.getString("prod_type_ass");
        }
        return "";
    }

    public String getSecumAccount() {
        if (dataset != null) {
            return dataset.getString("secum_account");
        }
        return "";
    }

    public String getStockAccount() {
        if (dataset != null) {
            return dataset.getString("stock_account");
        }
        return "";
    }

    /**
     * No setter in this class writes ta_code, so the value can only come from the dataset's
     * existing contents.
     */
    public String getTaCode() {
        if (dataset != null) {
            return dataset.getString("ta_code");
        }
        return "";
    }

    public String getTradeAccount() {
        if (dataset != null) {
            return dataset.getString("trade_account");
        }
        return "";
    }

    public String getUnfrozenAmount() {
        if (dataset != null) {
            return dataset.getString("unfrozen_amount");
        }
        return "";
    }

    public String getWithdrawAmount() {
        if (dataset != null) {
            return dataset.getString("withdraw_amount");
        }
        return "";
    }

    public String getWithdrawFlag() {
        if (dataset != null) {
            return dataset.getString("withdraw_flag");
        }
        return "";
    }

    /**
     * Like every getter in this class, it does not check whether the column was ever added, so the
     * result for an absent column is whatever getString returns.
     */
    public String getWithdrawStatus() {
        if (dataset != null) {
            return dataset.getString("withdraw_status");
        }
        return "";
    }
}
