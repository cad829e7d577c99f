/*
 * Builds a Shanghai–Hong Kong account cancellation request under function id 9993. It fills in
 * exchange type and stock account, then reads a serial number and an operation remark from the
 * reply. The setters add their column and create a first row if needed, and the getters return an
 * empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 港股 上海港销户
 */
public class SHCancleAccountPacket extends TradePacket {
    /**
     * Function id 9993, the same value SHCompanyDeclarationPacket and SHOpenAccountPacket use.
     */
    public final static int functionId75 = 9993;

    /**
     * Parses the bytes through the parent, then sets the function id to 9993.
     */
    public SHCancleAccountPacket(byte[] buf) {
        super(buf);
        setFunctionId(functionId75);
    }

    public SHCancleAccountPacket() {
        super(functionId75);
    }

    /**
     * 交易所类型
     */
    @Override
    public void setExchangeType(String exchangeType) {
        // Overrides the parent's setter so that exchange_type is written into this packet's
        // dataset row, appending a row if none exists.
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("exchange_type",exchangeType);
        }
    }

    /**
     * 股东代码
     */
    public void setStockAccount(String stockAccount) {
        if (dataset != null) {
            dataset.addColumn("stock_account");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("stock_account",stockAccount);
        }
    }

    /**
     * 序列号
     */
    public String getSerialNo() {
        // Returns an empty string when there is no dataset; otherwise returns whatever the dataset
        // holds for serial_no.
        if (dataset != null) {
            return dataset.getString("serial_no");
        } else {
            return "";
        }
    }

    /**
     * 操作备注
     */
    public String getOpRemark() {
        if (dataset != null) {
            return dataset.getString("op_remark");
        } else {
            return "";
        }
    }
}
