/*
 * Builds requests for function 13012 and reads its reply through the inherited m_rowset. The
 * request fields are a start and end date, exchange type, position string, request count, stock
 * account and stock code; there is no query_type setter, unlike the 13013 deal query. Each setter
 * adds its column and appends a row only when the rowset is empty, so all fields share one row.
 * The getters read reply columns by name: batch and entrust numbers, amounts, prices, balances,
 * status, entrust, report and millisecond times, seat number, stock identifiers and
 * withdraw_amount. Without a rowset, setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 功能号:13012
 */
public class OTCHistoryEntrustQuery extends TradePacket {

    /**
     * Function number: the no-argument constructor passes it to super, and the byte constructor
     * sets it after parsing.
     */
    public static final int FUNCTION_ID = 13012;

    /**
     * Parsing in super comes first, then FUNCTION_ID is set.
     */
    public OTCHistoryEntrustQuery(byte pBytes[]) {
        super(pBytes);
        setFunctionId(FUNCTION_ID);
    }

    public OTCHistoryEntrustQuery() {
        super(FUNCTION_ID);
    }

    /**
     * Example: as the first setter on a fresh packet, this finds 0 rows and appends one;
     * setStockCode called afterward finds 1 row and writes into it.
     */
    public void setEndDate(String endDate) {
        if (m_rowset != null) {
            m_rowset.addColumn("end_date");
            if (m_rowset.getRowCount() == 0) {
                m_rowset.appendRow();
            }

            m_rowset.updateString("end_date", endDate);
        }
    }

    /**
     * Overrides the TradePacket setter so that exchange_type goes into this packet's rowset
     * through the same append-if-empty path.
     */
    @Override
    public void setExchangeType(String exchangeType) {
        if (m_rowset != null) {
            m_rowset.addColumn("exchange_type");
            if (m_rowset.getRowCount() == 0) {
                m_rowset.appendRow();
            }

            m_rowset.updateString("exchange_type", exchangeType);
        }
    }

    /**
     * Writes position_str, the column that getPositionStr reads back.
     */
    public void setPositionStr(String positionStr) {
        if (m_rowset != null) {
            m_rowset.addColumn("position_str");
            if (m_rowset.getRowCount() == 0) {
                m_rowset.appendRow();
            }

            m_rowset.updateString("position_str", positionStr);
        }
    }

    /**
     * Count sent as text; the caller formats it.
     */
    public void setRequestNum(String requestNum) {
        if (m_rowset != null) {
            m_rowset.addColumn("request_num");
            if (m_rowset.getRowCount() == 0) {
                m_rowset.appendRow();
            }

            m_rowset.updateString("request_num", requestNum);
        }
    }

    /**
     * The range start is named start_date here, matching the 13013 query rather than the
     * begin_date of the contract history queries.
     */
    public void setStartDate(String startDate) {
        if (m_rowset != null) {
            m_rowset.addColumn("start_date");
            if (m_rowset.getRowCount() == 0) {
                m_rowset.appendRow();
            }

            m_rowset.updateString("start_date", startDate);
        }
    }

    public void setStockAccount(String stockAccount) {
        if (m_rowset != null) {
            m_rowset.addColumn("stock_account");
            if (m_rowset.getRowCount() == 0) {
                m_rowset.appendRow();
            }

            m_rowset.updateString("stock_account", stockAccount);
        }
    }

    public void setStockCode(String stockCode) {
        if (m_rowset != null) {
            m_rowset.addColumn("stock_code");
            if (m_rowset.getRowCount() == 0) {
                m_rowset.appendRow();
            }

            m_rowset.updateString("stock_code", stockCode);
        }
    }

    /**
     * All getters return raw strings, and an empty string when m_rowset is null.
     */
    public String getBatchNo() {
        if (m_rowset != null) {
            return m_rowset.getString("batch_no");
        }
        return "";
    }

    public String getBusinessAmount() {
        if (m_rowset != null) {
            return m_rowset.getString("business_amount");
        }
        return "";
    }

    public String getBusinessBalance() {
        if (m_rowset != null) {
            return m_rowset.getString("business_balance");
        }
        return "";
    }

    public String getBusinessPrice() {
        if (m_rowset != null) {
            return m_rowset.getString("business_price");
        }
        return "";
    }

    /**
     * curr_milltime and report_milltime are separate columns from entrust_time and report_time;
     * each is read independently.
     */
    public String getCurrMilltime() {
        if (m_rowset != null) {
            return m_rowset.getString("curr_milltime");
        }
        return "";
    }

    public String getEntrustAmount() {
        if (m_rowset != null) {
            return m_rowset.getString("entrust_amount");
        }
        return "";
    }

    public String getEntrustDate() {
        if (m_rowset != null) {
            return m_rowset.getString("entrust_date");
        }
        return "";
    }

    public String getEntrustNo() {
        if (m_rowset != null) {
            return m_rowset.getString("entrust_no");
        }
        return "";
    }

    public String getEntrustPrice() {
        if (m_rowset != null) {
            return m_rowset.getString("entrust_price");
        }
        return "";
    }

    public String getEntrustProp() {
        if (m_rowset != null) {
            return m_rowset.getString("entrust_prop");
        }
        return "";
    }

    public String getEntrustStatus() {
        if (m_rowset != null) {
            return m_rowset.getString("entrust_status");
        }
        return "";
    }

    public String getEntrustTime() {
        if (m_rowset != null) {
            return m_rowset.getString("entrust_time");
        }
        return "";
    }

    /**
     * Reads exchange_type, the same column that setExchangeType writes.
     */
    public String getExchangeType() {
        if (m_rowset != null) {
            return m_rowset.getString("exchange_type");
        }
        return "";
    }

    public String getFrozenBalance() {
        if (m_rowset != null) {
            return m_rowset.getString("frozen_balance");
        }
        return "";
    }

    /**
     * Reads back the position_str column written by setPositionStr.
     */
    public String getPositionStr() {
        if (m_rowset != null) {
            return m_rowset.getString("position_str");
        }
        return "";
    }

    public String getReportMilltime() {
        if (m_rowset != null) {
            return m_rowset.getString("report_milltime");
        }
        return "";
    }

    public String getReportNo() {
        if (m_rowset != null) {
            return m_rowset.getString("report_no");
        }
        return "";
    }

    public String getReportTime() {
        if (m_rowset != null) {
            return m_rowset.getString("report_time");
        }
        return "";
    }

    public String getSeatNo() {
        if (m_rowset != null) {
            return m_rowset.getString("seat_no");
        }
        return "";
    }

    /**
     * Uses the same stock_account name as setStockAccount.
     */
    public String getStockAccount() {
        if (m_rowset != null) {
            return m_rowset.getString("stock_account");
        }
        return "";
    }

    public String getStockCode() {
        if (m_rowset != null) {
            return m_rowset.getString("stock_code");
        }
        return "";
    }

    public String getStockName() {
        if (m_rowset != null) {
            return m_rowset.getString("stock_name");
        }
        return "";
    }

    public String getStockType() {
        if (m_rowset != null) {
            return m_rowset.getString("stock_type");
        }
        return "";
    }

    /**
     * Last reply getter; it is a plain column lookup with an empty-string fallback.
     */
    public String getWithdrawAmount() {
        if (m_rowset != null) {
            return m_rowset.getString("withdraw_amount");
        }
        return "";
    }
}
