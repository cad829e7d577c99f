/*
 * Builds requests for function 13013 and reads the rows in its reply through the inherited
 * m_rowset. The setters add a start and end date, exchange type, position string, query_type,
 * request count, stock account and stock code to one shared row. Whichever setter runs first on an
 * empty rowset appends that row, and the others reuse it, so call order does not matter. The
 * getters read reply columns by name: business figures, entrust data, fare0 to fare3 and farex,
 * occur and post amounts and balances, serial and report numbers, and stock identifiers. Without a
 * rowset, setters store nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 功能号:13013
 */
public class OTCHistoryDealInfoQuery extends TradePacket {

    /**
     * Function number passed to super by the no-argument constructor and set after parsing by the
     * byte constructor.
     */
    public static final int FUNCTION_ID = 13013;

    /**
     * super parses the bytes before FUNCTION_ID is set, so the id set here is applied last.
     */
    public OTCHistoryDealInfoQuery(byte pBytes[]) {
        super(pBytes);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Empty request for 13013, to be filled with the setters.
     */
    public OTCHistoryDealInfoQuery() {
        super(FUNCTION_ID);
    }

    /**
     * Example: on a fresh packet getRowCount is 0, so this appends a row and writes end_date; a
     * following setStartDate sees 1 and writes start_date into the same row.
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
     * Overrides the TradePacket setter so that exchange_type lands in this rowset with the same
     * add-column and append-if-empty steps.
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
     * Writes position_str, the same column that getPositionStr reads.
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
     * query_type is passed through as a string without checking its value.
     */
    public void setQueryType(String queryType) {
        if (m_rowset != null) {
            m_rowset.addColumn("query_type");
            if (m_rowset.getRowCount() == 0) {
                m_rowset.appendRow();
            }

            m_rowset.updateString("query_type", queryType);
        }
    }

    /**
     * The count is a string; any numeric formatting is up to the caller.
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
     * This class names the range start using start_date, not the begin_date used by the contract
     * history queries.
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

    /**
     * Writes stock_account, which getStockAccount reads back by the same name.
     */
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
     * Returns the column as a string without numeric parsing; like every getter here, it yields an
     * empty string when m_rowset is null.
     */
    public String getBusinessBalance() {
        if (m_rowset != null) {
            return m_rowset.getString("business_balance");
        }
        return "";
    }

    public String getBusinessFlag() {
        if (m_rowset != null) {
            return m_rowset.getString("business_flag");
        }
        return "";
    }

    public String getBusinessName() {
        if (m_rowset != null) {
            return m_rowset.getString("business_name");
        }
        return "";
    }

    public String getBusinessPrice() {
        if (m_rowset != null) {
            return m_rowset.getString("business_price");
        }
        return "";
    }

    public String getBusinessTime() {
        if (m_rowset != null) {
            return m_rowset.getString("business_time");
        }
        return "";
    }

    public String getBusinessTimes() {
        if (m_rowset != null) {
            return m_rowset.getString("business_times");
        }
        return "";
    }

    public String getEntrustBs() {
        if (m_rowset != null) {
            return m_rowset.getString("entrust_bs");
        }
        return "";
    }

    public String getEntrustNo() {
        if (m_rowset != null) {
            return m_rowset.getString("entrust_no");
        }
        return "";
    }

    /**
     * Reads exchange_type, the column that setExchangeType writes.
     */
    public String getExchangeType() {
        if (m_rowset != null) {
            return m_rowset.getString("exchange_type");
        }
        return "";
    }

    /**
     * fare0 through fare3 and farex are five separate columns, each read on its own by name.
     */
    public String getFare0() {
        if (m_rowset != null) {
            return m_rowset.getString("fare0");
        }
        return "";
    }

    public String getFare1() {
        if (m_rowset != null) {
            return m_rowset.getString("fare1");
        }
        return "";
    }

    public String getFare2() {
        if (m_rowset != null) {
            return m_rowset.getString("fare2");
        }
        return "";
    }

    public String getFare3() {
        if (m_rowset != null) {
            return m_rowset.getString("fare3");
        }
        return "";
    }

    public String getFarex() {
        if (m_rowset != null) {
            return m_rowset.getString("farex");
        }
        return "";
    }

    public String getInitDate() {
        if (m_rowset != null) {
            return m_rowset.getString("init_date");
        }
        return "";
    }

    /**
     * The occur and post amount and balance getters are independent lookups; none of them is
     * computed from another.
     */
    public String getOccurAmount() {
        if (m_rowset != null) {
            return m_rowset.getString("occur_amount");
        }
        return "";
    }

    public String getOccurBalance() {
        if (m_rowset != null) {
            return m_rowset.getString("occur_balance");
        }
        return "";
    }

    /**
     * Reads back the position_str column that setPositionStr fills.
     */
    public String getPositionStr() {
        if (m_rowset != null) {
            return m_rowset.getString("position_str");
        }
        return "";
    }

    public String getPostAmount() {
        if (m_rowset != null) {
            return m_rowset.getString("post_amount");
        }
        return "";
    }

    public String getPostBalance() {
        if (m_rowset != null) {
            return m_rowset.getString("post_balance");
        }
        return "";
    }

    public String getRemark() {
        if (m_rowset != null) {
            return m_rowset.getString("remark");
        }
        return "";
    }

    public String getReportNo() {
        if (m_rowset != null) {
            return m_rowset.getString("report_no");
        }
        return "";
    }

    public String getSerialNo() {
        if (m_rowset != null) {
            return m_rowset.getString("serial_no");
        }
        return "";
    }

    /**
     * Same stock_account name that setStockAccount uses.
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

    /**
     * Last getter; like the others, it does a name lookup with an empty-string fallback.
     */
    public String getStockName() {
        if (m_rowset != null) {
            return m_rowset.getString("stock_name");
        }
        return "";
    }
}
