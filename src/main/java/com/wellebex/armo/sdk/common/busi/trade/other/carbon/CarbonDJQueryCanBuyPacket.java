/*
 * Asks how much can be bought under function id 608. The request carries entrust_price,
 * stock_account and stock_code in one dataset row, and getEnableAmount reads enable_amount from
 * the reply. Each setter adds its column, appends a row only when the dataset is empty, and
 * writes, so the call order does not matter.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 碳权登记查可买数量
 *
 */
public class CarbonDJQueryCanBuyPacket extends OtherTradeMarketPacket {

    /**
     * Query id for the buyable amount, paired with 607 for the sellable amount.
     */
    public static final int functionId = 608;

    public CarbonDJQueryCanBuyPacket(byte[] buff) {

        // The id is set after the parent consumes buff, so a decoded reply is tagged 608.
        super(buff);
        this.setFunctionId(functionId);
    }

    /**
     * 构造函数
     */
    public CarbonDJQueryCanBuyPacket() {

        super(functionId);
    }

    /**
     * 设置委托价格
     */
    public void setEntrustPrice(String value) {
        // Unlike the 607 query, this one sends a price. A null dataset makes this call a silent
        // no-op.
        if (dataset != null) {
            dataset.addColumn("entrust_price");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_price", value);
        }
    }

    /**
     * 设置交易账户
     */
    public void setStockAccount(String value) {
        if (dataset != null) {
            dataset.addColumn("stock_account");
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
        // enable_amount is returned as text, for example "1000" as "1000", and a null or empty
        // value becomes "".
        String value = (String) dataset.getString("enable_amount");
        if (value == null || value.length() <= 0) {
            value = "";
        } else {
            value = dataset.getString("enable_amount");
        }
        return value;
    }
}
