/*
 * Builds a packet for the trade function whose id is held in FUNCTION_ID, with a request keyed by
 * begin_date and end_date. Seven setters store string inputs, among them position_str, request_num
 * and secum_account. They use the same steps as the other packets: add the column, append one row
 * only if none exist, and then store the value. The getters read the reply columns, including five
 * separate fare columns. Each getter returns the column's string, or an empty string when dataset
 * is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuHistoryDealQuery extends TradePacket {
    public static final int FUNCTION_ID = 10943;

    public FinanceSecuHistoryDealQuery(byte[] buffer) {
        super(buffer);
        // This call runs after super(buffer) has finished with the buffer, so it is the last
        // function-id assignment made while the object is built.
        setFunctionId(10943);
    }

    public FinanceSecuHistoryDealQuery() {
        // Passes only the id to the superclass; every setter and getter relies on the dataset
        // prepared there and does nothing, or returns an empty string, if it is null.
        super(10943);
    }

    /**
     * Both dates are stored exactly as given; nothing here checks that they are dates or that
     * begin_date does not fall after end_date.
     */
    public void setBeginDate(String value) {
        if (dataset != null) {
            dataset.addColumn("begin_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("begin_date", value);
        }
    }

    public void setEndDate(String value) {
        if (dataset != null) {
            dataset.addColumn("end_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("end_date", value);
        }
    }

    /**
     * getPositionStr reads the same column name, so the value stored here can be read back from
     * that getter.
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

    /**
     * The value is kept as a string, with no numeric parsing or range check in this method.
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
     * Writes secum_account into the single shared row, next to any other inputs already set.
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
     * Balances and prices are returned as raw strings, so any conversion to numbers, and its
     * failure on malformed text, is left to the caller.
     */
    public String getBusinessBalance() {
        if (dataset != null) {
            return dataset.getString("business_balance");
        }
        return "";
    }

    public String getBusinessPrice() {
        if (dataset != null) {
            return dataset.getString("business_price");
        }
        return "";
    }

    public String getBusinessStatus() {
        if (dataset != null) {
            return dataset.getString("business_status");
        }
        return "";
    }

    public String getBusinessTime() {
        if (dataset != null) {
            return dataset.getString("business_time");
        }
        return "";
    }

    public String getBusinessTimes() {
        if (dataset != null) {
            return dataset.getString("business_times");
        }
        return "";
    }

    public String getCompactId() {
        if (dataset != null) {
            return dataset.getString("compact_id");
        }
        return "";
    }

    public String getEntrustAmount() {
        if (dataset != null) {
            return dataset.getString("entrust_amount");
        }
        return "";
    }

    public String getEntrustNo() {
        if (dataset != null) {
            return dataset.getString("entrust_no");
        }
        return "";
    }

    public String getEntrustPrice() {
        if (dataset != null) {
            return dataset.getString("entrust_price");
        }
        return "";
    }

    /**
     * fare0 to fare3 and farex are five separate columns, each read on its own; no total of them
     * is worked out in this class.
     */
    public String getFare0() {
        if (dataset != null) {
            return dataset.getString("fare0");
        }
        return "";
    }

    public String getFare1() {
        if (dataset != null) {
            return dataset.getString("fare1");
        }
        return "";
    }

    public String getFare2() {
        if (dataset != null) {
            return dataset.getString("fare2");
        }
        return "";
    }

    public String getFare3() {
        if (dataset != null) {
            return dataset.getString("fare3");
        }
        return "";
    }

    /**
     * The column read here is farex, all in lower case, even though the method name capitalises
     * the X.
     */
    public String getFareX() {
        if (dataset != null) {
            return dataset.getString("farex");
        }
        return "";
    }

    public String getInitDate() {
        if (dataset != null) {
            return dataset.getString("init_date");
        }
        return "";
    }

    public String getInvPromiseNo() {
        if (dataset != null) {
            return dataset.getString("inv_promise_no");
        }
        return "";
    }

    /**
     * occur_amount and occur_balance are two separate columns, so each has its own getter and its
     * own empty-string fallback.
     */
    public String getOccurAmount() {
        if (dataset != null) {
            return dataset.getString("occur_amount");
        }
        return "";
    }

    public String getOccurBalance() {
        if (dataset != null) {
            return dataset.getString("occur_balance");
        }
        return "";
    }

    public String getOpEntrustWay() {
        if (dataset != null) {
            return dataset.getString("op_entrust_way");
        }
        return "";
    }

    public String getOppoStkaccount() {
        if (dataset != null) {
            return dataset.getString("oppo_stkaccount");
        }
        return "";
    }

    public String getOtcfirmId() {
        if (dataset != null) {
            return dataset.getString("otcfirm_id");
        }
        return "";
    }

    public String getOtherClientId() {
        if (dataset != null) {
            return dataset.getString("other_client_id");
        }
        return "";
    }

    public String getOtherTransaccount() {
        if (dataset != null) {
            return dataset.getString("other_transaccount");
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

    /**
     * post_amount and post_balance are read as strings, with no arithmetic against the occur_
     * columns.
     */
    public String getPostAmount() {
        if (dataset != null) {
            return dataset.getString("post_amount");
        }
        return "";
    }

    public String getPostBalance() {
        if (dataset != null) {
            return dataset.getString("post_balance");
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

    public String getProdProp() {
        if (dataset != null) {
            return dataset.getString("prod_prop");
        }
        return "";
    }

    /**
     * Reads the column that setProdtaNo writes, under the same spelling.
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

    public String getQuoteNo() {
        if (dataset != null) {
            return dataset.getString("quote_no");
        }
        return "";
    }

    public String getRemark() {
        if (dataset != null) {
            return dataset.getString("remark");
        }
        return "";
    }

    public String getReportNo() {
        if (dataset != null) {
            return dataset.getString("report_no");
        }
        return "";
    }

    public String getSecumAccount() {
        if (dataset != null) {
            return dataset.getString("secum_account");
        }
        return "";
    }

    /**
     * No setter here writes serial_no, so its value comes only from the dataset's existing
     * contents.
     */
    public String getSerialNo() {
        if (dataset != null) {
            return dataset.getString("serial_no");
        }
        return "";
    }

    public String getStockAccount() {
        if (dataset != null) {
            return dataset.getString("stock_account");
        }
        return "";
    }

    public String getTaCode() {
        if (dataset != null) {
            return dataset.getString("ta_code");
        }
        return "";
    }

    /**
     * Like every getter in this class, it returns an empty string only when dataset is null; for
     * an absent column the result is whatever getString gives.
     */
    public String getTradeAccount() {
        if (dataset != null) {
            return dataset.getString("trade_account");
        }
        return "";
    }
}
