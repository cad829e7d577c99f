/*
 * Builds a packet for the trade function whose id is held in FUNCTION_ID. It has the same seven
 * request setters as FinanceSecuHistoryDealQuery, from begin_date to secum_account. Its getters
 * read a different set of reply columns, among them business_id, seat_no and report_time. The
 * setters add the column, append one row only when the dataset is empty, and then store the value.
 * The getters return the column's string, or an empty string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuHistoryDeliveryQuery extends TradePacket {
    public static final int FUNCTION_ID = 10941;

    public FinanceSecuHistoryDeliveryQuery(byte[] buffer) {
        super(buffer);
        // This call runs after super(buffer), so it is the last function-id assignment made during
        // construction.
        setFunctionId(10941);
    }

    public FinanceSecuHistoryDeliveryQuery() {
        super(10941);
    }

    /**
     * Nothing here checks the date format or the order of the two dates, so whatever strings are
     * given are stored as they are.
     */
    public void setBeginDate(String value) {
        if (dataset != null) {
            dataset.addColumn("begin_date");
            // The row is appended only for an empty dataset, so setting both dates adds one row,
            // not two.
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
     * The value is stored as a string, with no parsing or range check here.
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
     * No setter in this class writes business_flag, so the value comes only from the dataset's
     * existing contents.
     */
    public String getBusinessFlag() {
        if (dataset != null) {
            return dataset.getString("business_flag");
        }
        return "";
    }

    public String getBusinessId() {
        if (dataset != null) {
            return dataset.getString("business_id");
        }
        return "";
    }

    public String getBusinessPrice() {
        if (dataset != null) {
            return dataset.getString("business_price");
        }
        return "";
    }

    public String getBusinessTime() {
        if (dataset != null) {
            return dataset.getString("business_time");
        }
        return "";
    }

    public String getEntrustDate() {
        if (dataset != null) {
            return dataset.getString("entrust_date");
        }
        return "";
    }

    public String getEntrustNo() {
        if (dataset != null) {
            return dataset.getString("entrust_no");
        }
        return "";
    }

    /**
     * fare0 to fare3 and farex are separate columns, each returned as a raw string with no
     * summing.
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
     * Reads the lower-case column farex, unlike the capitalised X in the method name.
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

    /**
     * Reads the column that setPositionStr writes, so a value set here can be read back.
     */
    public String getPositionStr() {
        if (dataset != null) {
            return dataset.getString("position_str");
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

    public String getProdtaNo() {
        if (dataset != null) {
            return dataset.getString("prodta_no");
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

    /**
     * report_time and business_time are separate columns, read independently of each other.
     */
    public String getReportTime() {
        if (dataset != null) {
            return dataset.getString("report_time");
        }
        return "";
    }

    public String getSeatNo() {
        if (dataset != null) {
            return dataset.getString("seat_no");
        }
        return "";
    }

    /**
     * Reads the column that setSecumAccount writes; when dataset is null it returns an empty
     * string, like every getter here.
     */
    public String getSecumAccount() {
        if (dataset != null) {
            return dataset.getString("secum_account");
        }
        return "";
    }
}
