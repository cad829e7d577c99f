/*
 * Builds a Shanghai–Hong Kong account opening request under function id 9993. It sets exchange
 * type, stock account and asset balance, then reads a serial number and an operation remark from
 * the reply. Each setter creates the single dataset row if it is missing and writes its column
 * into it. Getters return an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 港股 上海港交所开户
 */
public class SHOpenAccountPacket extends TradePacket {
    /**
     * Function id 9993, shared with the cancellation and corporate action packets.
     */
    public final static int functionId77 = 9993;

    /**
     * Parses the bytes through the parent, then sets the function id to 9993.
     */
    public SHOpenAccountPacket(byte[] buf) {
        super(buf);
        setFunctionId(functionId77);
    }

    public SHOpenAccountPacket() {
        super(functionId77);
    }

    /**
     * 交易所类型
     */
    @Override
    public void setExchangeType(String exchangeType) {
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("exchange_type",exchangeType);
        }
    }

    /**
     * 股东账户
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
     * 资产余额
     */
    public void setAssetBalance(String assetBalance) {
        // The asset balance is a string and is written without any numeric check.
        if (dataset != null) {
            dataset.addColumn("asset_balance");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("asset_balance",assetBalance);
        }
    }

    /**
     * 序列号
     */
    public String getSerialNo() {
        // Reads serial_no. The cancellation packet has a getter that reads the same column.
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
        // Returns an empty string when there is no dataset, not null.
        if (dataset != null) {
            return dataset.getString("op_remark");
        } else {
            return "";
        }
    }
}
