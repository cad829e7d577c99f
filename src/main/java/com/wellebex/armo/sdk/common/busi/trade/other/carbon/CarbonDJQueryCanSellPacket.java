/*
 * Asks how much can be sold under function id 607. It sends stock_account and stock_code in a
 * single dataset row and reads enable_amount back as a string, with "" when the dataset or the
 * value is missing or empty.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 碳权登记查可卖数量
 *
 */
public class CarbonDJQueryCanSellPacket extends OtherTradeMarketPacket {

    /**
     * Query id for the sellable amount, paired with 608 for the buyable amount.
     */
    public static final int functionId = 607;

    public CarbonDJQueryCanSellPacket(byte[] buff) {

        // The parent decodes buff, then the id is forced to 607.
        super(buff);
        this.setFunctionId(functionId);
    }

    /**
     * 构造函数
     */
    public CarbonDJQueryCanSellPacket() {

        super(functionId);
    }

    /**
     * 设置交易账户
     */
    public void setStockAccount(String value) {
        if (dataset != null) {
            dataset.addColumn("stock_account");
            // Only an empty dataset gets a new row, so setting both the account and the code fills
            // the same row.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_account", value);
        }
    }

    /**
     * 设置证券代码
     */
    public void setStockCode(String value) {
        if (dataset != null) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", value);
        }
    }

    /**
     * 获取可用数量
     */
    public String getEnableAmount() {
        if (dataset == null) {
            return "";
        }
        // No price is sent in this query. The enable_amount returned keeps its text form, and an
        // absent value gives "".
        String value = (String) dataset.getString("enable_amount");
        if (value == null || value.length() <= 0) {
            value = "";
        } else {
            value = dataset.getString("enable_amount");
        }
        return value;
    }
}
