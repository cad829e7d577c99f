/*
 * Builds a request under function id 602 that writes the order amount, price, stock account and
 * stock code into string columns of the inherited dataset, then reads entrust_no back as text.
 * Each setter adds its column, makes sure one row exists, and writes the value. Because of that,
 * the setters can be called in any order and all of them fill the same row. The getter turns a
 * missing dataset, or a null or empty value, into "".
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 碳权登记买方买入委托
 *
 */
public class CarbonDJBuyerBuyEntrustPacket extends OtherTradeMarketPacket {

    /**
     * Function id for this packet; both constructors apply it.
     */
    public static final int functionId = 602;

    public CarbonDJBuyerBuyEntrustPacket(byte[] buff) {

        // The parent handles buff first. The id is set afterwards, so a parsed packet ends up
        // tagged 602 even if the parent stored another id.
        super(buff);
        this.setFunctionId(functionId);
    }

    /**
     * 构造函数
     */
    public CarbonDJBuyerBuyEntrustPacket() {

        super(functionId);
    }

    /**
     * 设置委托数量
     */
    public void setEntrustAmount(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_amount");
            // Only the first setter on an empty dataset appends a row, so later setters write into
            // that row instead of adding new ones.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_amount", value);
        }
    }

    /**
     * 设置委托价格
     */
    public void setEntrustPrice(String value) {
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
     * 获取委托编号
     */
    public String getEntrustNo() {
        // With no dataset there is nothing to read, and the caller gets "" rather than null.
        if (dataset == null) {
            return "";
        }
        String value = (String) dataset.getString("entrust_no");
        if (value == null || value.length() <= 0) {
            value = "";
        } else {
            value = dataset.getString("entrust_no");
        }
        return value;
    }
}
