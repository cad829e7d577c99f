/*
 * Builds a change request under function id 604 for a buy order already placed, identified by the
 * entrust_no given through setEntrustNo, with a new amount, price and account. The setters share
 * one pattern: add the column, append a row only if the dataset is empty, then write the string.
 * As a result, all fields land in one request row. getEntrustNo reads entrust_no and falls back to
 * "".
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 碳权登记买方修改申报
 *
 */
public class CarbonDJBuyerModifyReportPacket extends OtherTradeMarketPacket {

    /**
     * Identifier of the change request, distinct from 602, which places the order.
     */
    public static final int functionId = 604;

    public CarbonDJBuyerModifyReportPacket(byte[] buff) {

        // The id is overwritten after parsing, so whatever the parent decoded from buff, this
        // packet reports 604.
        super(buff);
        this.setFunctionId(functionId);
    }

    /**
     * 构造函数
     */
    public CarbonDJBuyerModifyReportPacket() {

        super(functionId);
    }

    /**
     * 设置委托数量
     */
    public void setEntrustAmount(String value) {
        // A null dataset turns every setter into a no-op with no error, so the values passed are
        // dropped.
        if (dataset != null) {
            dataset.addColumn("entrust_amount");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_amount", value);
        }
    }

    /**
     * 设置委托编号
     */
    public void setEntrustNo(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_no", value);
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
     * 获取委托编号
     */
    public String getEntrustNo() {
        if (dataset == null) {
            return "";
        }
        String value = (String) dataset.getString("entrust_no");
        // Null and "" both map to "", so callers cannot tell an absent entrust_no from an empty
        // one.
        if (value == null || value.length() <= 0) {
            value = "";
        } else {
            value = dataset.getString("entrust_no");
        }
        return value;
    }
}
