/*
 * Builds a stock entrust request under function 302 and reads seat, report, fund account and
 * entrust numbers from the reply. Unlike the other packets here, its setters call insertString
 * directly, with no addColumn or appendRow step, and its getters return null rather than an empty
 * string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 股票委托
 */
@Deprecated
public class EntrustCfmPacket extends TradePacket {
    public static final int FUNCTION_ID = 302;

    public EntrustCfmPacket() {
        // The no-argument form passes 103 together with 302 to the superclass's two-int
        // constructor, in the same position as ufxVer in the constructor below.
        super(103, FUNCTION_ID);
    }

    /**
     * Both values go through unchanged, so an instance built this way carries the caller's
     * functionId, not necessarily 302.
     */
    public EntrustCfmPacket(int ufxVer, int functionId) {
        super(ufxVer, functionId);
    }

    public EntrustCfmPacket(byte[] data) {
        // The bytes are parsed by the superclass first, and 302 is set afterwards.
        super(data);
        this.setFunctionId(FUNCTION_ID);
    }


    public String getSeatNo() {
        if (dataset != null) {
            return dataset.getString("seat_no");
        } else {
            // This and the other getters here return null with no dataset, so callers must
            // null-check, unlike the "" returned by the sibling packets.
            return null;
        }
    }

    public String getReportNo() {
        if (dataset != null) {
            return dataset.getString("report_no");
        } else {
            return null;
        }
    }

    @Override
    public String getFundAccount() {
        if (dataset != null) {
            return dataset.getString("fund_account");
        } else {
            return null;
        }
    }


    public String getEntrustNo() {
        if (dataset != null) {
            return dataset.getString("entrust_no");
        } else {
            return null;
        }
    }

    public void setStockCode(String value) {
        if (dataset != null) {
            // The column is written through insertString alone, so creating any column or row is
            // left to that dataset method.
            dataset.insertString("stock_code", value);
        }
    }


    public void setStockAccount(String value) {
        if (dataset != null) {
            dataset.insertString("stock_account", value);
        }
    }


    public void setSeatNo(String value) {
        if (dataset != null) {
            dataset.insertString("seat_no", value);
        }
    }


    @Override
    public void setFundAccount(String value) {
        if (dataset != null) {
            dataset.insertString("fund_account", value);
        }
    }


    /**
     * Although it is named setExchangeTypeValue, it writes the exchange_type column.
     */
    public void setExchangeTypeValue(String value) {
        if (dataset != null) {
            dataset.insertString("exchange_type", value);
        }
    }


    public void setEntrustType(String value) {
        if (dataset != null) {
            dataset.insertString("entrust_type", value);
        }
    }


    public void setEntrustProp(String value) {
        if (dataset != null) {
            dataset.insertString("entrust_prop", value);
        }
    }


    /**
     * The price is a String stored as given, so decimal formatting is the caller's job.
     */
    public void setEntrustPrice(String value) {
        if (dataset != null) {
            dataset.insertString("entrust_price", value);
        }
    }


    public void setEntrustBs(String value) {
        if (dataset != null) {
            dataset.insertString("entrust_bs", value);
        }
    }


    public void setEntrustAmount(String value) {
        if (dataset != null) {
            dataset.insertString("entrust_amount", value);
        }
    }


    public void setBatchNo(String value) {
        if (dataset != null) {
            dataset.insertString("batch_no", value);
        }
    }


    public void setBalance(String value) {
        if (dataset != null) {
            dataset.insertString("balance", value);
        }
    }
}
