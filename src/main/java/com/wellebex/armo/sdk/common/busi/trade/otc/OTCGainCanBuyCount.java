/*
 * Builds requests for function 13001 and reads the reply. The setters write price, entrust_prop,
 * exchange type, stock account and stock code into one row of the inherited m_rowset, appending
 * that row only when the rowset is empty. The getters return enable_amount and prev_balance as
 * strings. Without a rowset, setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 功能号:13001
 */
public class OTCGainCanBuyCount extends TradePacket {

    /**
     * Function number, set after parsing in the byte constructor or passed to super otherwise.
     */
    public static final int FUNCTION_ID = 13001;

    public OTCGainCanBuyCount(byte pBytes[]) {
        super(pBytes);
        setFunctionId(FUNCTION_ID);
    }

    public OTCGainCanBuyCount() {
        super(FUNCTION_ID);
    }

    /**
     * The price is sent as text, so its format is the caller's choice. The first setter called on
     * an empty rowset creates the shared row.
     */
    public void setEntrustPrice(String entrustPrice) {
        if (m_rowset != null) {
            m_rowset.addColumn("entrust_price");
            if (m_rowset.getRowCount() == 0) {
                m_rowset.appendRow();
            }

            m_rowset.updateString("entrust_price", entrustPrice);
        }
    }

    public void setEntrustProp(String entrustProp) {
        if (m_rowset != null) {
            m_rowset.addColumn("entrust_prop");
            if (m_rowset.getRowCount() == 0) {
                m_rowset.appendRow();
            }

            m_rowset.updateString("entrust_prop", entrustProp);
        }
    }

    /**
     * Overrides TradePacket's setter so that exchange_type is written into this packet's rowset
     * using the same append-if-empty step.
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
     * Returned as a string with no numeric parsing; callers convert it themselves.
     */
    public String getEnableAmount() {
        if (m_rowset != null) {
            return m_rowset.getString("enable_amount");
        }
        return "";
    }

    /**
     * Same lookup with an empty-string fallback as getEnableAmount.
     */
    public String getPrevBalance() {
        if (m_rowset != null) {
            return m_rowset.getString("prev_balance");
        }
        return "";
    }
}
