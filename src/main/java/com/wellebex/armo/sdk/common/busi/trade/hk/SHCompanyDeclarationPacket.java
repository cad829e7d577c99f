/*
 * Builds a Shanghai–Hong Kong corporate action declaration under function id 9993. It sets
 * exchange type, entrust type, business type and subtype, amount, stock account and stock code,
 * then reads the entrust number from the reply. Each setter creates the single data row on first
 * use and writes its column into it, so call order does not matter. If the dataset is null, the
 * setters do nothing and the getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 港股 上海港公司行为申报
 */
public class SHCompanyDeclarationPacket extends TradePacket {
    /**
     * Function id 9993, also used by the account open and cancel packets.
     */
    public final static int functionId76 = 9993;

    /**
     * Parses the bytes through the parent, then sets the function id to 9993.
     */
    public SHCompanyDeclarationPacket(byte[] buf) {
        super(buf);
        setFunctionId(functionId76);
    }

    public SHCompanyDeclarationPacket() {
        super(functionId76);
    }

    /**
     * 交易所类型
     */
    @Override
    public void setExchangeType(String exchangeType) {
        // Overrides the parent's exchange type setter so the value goes into this packet's dataset
        // row.
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("exchange_type",exchangeType);
        }
    }

    /**
     * 委托类型
     */
    public void setEntrustType(String entrustType) {
        if (dataset != null) {
            dataset.addColumn("entrust_type");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("entrust_type",entrustType);
        }
    }

    /**
     * 港交所公司行为业务类型
     */
    public void setHkszBusinessType(String hkszBusinessType) {
        if (dataset != null) {
            dataset.addColumn("hksz_business_type");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            // The column is named hksz_business_type, while the subtype setter below uses the hkdc
            // prefix.
            dataset.updateString("hksz_business_type",hkszBusinessType);
        }
    }

    /**
     * 申请数量
     */
    public void setEntrustAmount(String entrustAmount) {
        // The amount is passed as a string and stored unchanged; this class does no numeric
        // parsing.
        if (dataset != null) {
            dataset.addColumn("entrust_amount");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("entrust_amount",entrustAmount);
        }
    }

    /**
     * 港交所公司行为业务子类
     */
    public void setHkdcCorpbehaviorCode(String hkdcCorpbehaviorCode) {
        // Writes the column hkdc_corpbehavior_code into the same row as the business type above.
        if (dataset != null) {
            dataset.addColumn("hkdc_corpbehavior_code");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("hkdc_corpbehavior_code",hkdcCorpbehaviorCode);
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
     * 证券代码
     */
    public void setStockCode(String stockCode) {
        if (dataset != null) {
            dataset.addColumn("stock_code");
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("stock_code",stockCode);
        }
    }

    /**
     * 委托编号
     */
    public String getEntrustNo() {
        // Reads entrust_no from the reply. SHUntradeWithdrawPacket.setEntrustNo writes a column
        // with the same name.
        if (dataset != null) {
            return dataset.getString("entrust_no");
        } else {
            return "";
        }
    }
}
