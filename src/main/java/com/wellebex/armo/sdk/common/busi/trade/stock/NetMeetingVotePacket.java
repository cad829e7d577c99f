/*
 * Builds the request and reads the reply for function 28558, which carries a vote. Setters put
 * batch info, exchange type, meeting number, stock account and stock code into one shared dataset
 * row. The only getters read error_code and error_result back. Setters are no-ops and getters
 * return an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class NetMeetingVotePacket extends TradePacket {
    public static final int FUNCTION_ID = 28558;

    public NetMeetingVotePacket(byte[] buffer) {
        super(buffer);
        // Applied after the parent constructor, so the packet reports 28558 whatever the parent
        // set.
        setFunctionId(FUNCTION_ID);
    }

    public NetMeetingVotePacket() {
        super(FUNCTION_ID);
    }

    public void setBatchInfo(String value) {
        if (dataset != null) {
            // Like every setter here, this adds its column, appends a row only if the dataset is
            // empty, and then writes. Calling setters in any order therefore appends a row at most
            // once.
            dataset.addColumn("batch_info");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("batch_info", value);
        }
    }

    /**
     * Marked as an override, so a TradePacket reference calling setExchangeType reaches this
     * write.
     */
    @Override
    public void setExchangeType(String value) {
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("exchange_type", value);
        }
    }

    public void setMeetingSeq(String value) {
        if (dataset != null) {
            dataset.addColumn("meeting_seq");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("meeting_seq", value);
        }
    }

    public void setStockAccount(String value) {
        if (dataset != null) {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("stock_account", value);
        }
    }

    public void setStockCode(String value) {
        if (dataset != null) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("stock_code", value);
        }
    }

    /**
     * With no dataset this returns an empty string, the same value an empty error_code column
     * would give.
     */
    public String getErrorCode() {
        if (dataset != null)
            return dataset.getString("error_code");
        return "";
    }

    public String getErrorResult() {
        if (dataset != null)
            return dataset.getString("error_result");
        return "";
    }
}
