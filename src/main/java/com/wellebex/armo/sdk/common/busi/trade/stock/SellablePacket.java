/*
 * Sets query fields and reads position fields for function 300 through the inherited dataset; the
 * class is marked deprecated. Unlike the other packets here, its setters call insertString
 * directly with no addColumn or appendRow step. Its getters return null rather than an empty
 * string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>Description: Sellable Dataset</p>
 */
@Deprecated
public class SellablePacket extends TradePacket {

    /**
     * The no-argument and byte-array constructors leave this id; the two-argument one does not.
     */
    public final static int SELLABLE_FUNCTION_ID = 300;

    public SellablePacket() {
        // Passes 103 as the head length and 300 as the function id to the parent's two-argument
        // constructor.
        super(103, SELLABLE_FUNCTION_ID);
    }
    public SellablePacket(int headLength, int functionId) {
        // Caller-chosen head length and id go to the parent unchanged, so a packet built here may
        // carry an id other than 300.
        super(headLength, functionId);
    }

    public SellablePacket(byte[] buffer) {
        super(buffer);
        // Called after the parent constructor has taken the buffer, so 300 replaces any id derived
        // from it.
        this.setFunctionId(SELLABLE_FUNCTION_ID);
    }

    /**
     * 获取证券利息
     *
     * @return String
     */
    public String getStockInterest() {
        // Returns null, not an empty string, when there is no dataset, so callers need a null
        // check before using the value.
        if (dataset == null) return null;
        return dataset.getString("stock_interest");
    }

    /**
     * 获取证券代码
     *
     * @return String
     */
    public String getStockCode() {
        if (dataset == null) return null;
        return dataset.getString("stock_code");
    }
    /**
     * 获取证券账号
     *
     * @return String
     */
    public String getStockAccount() {
        if (dataset == null) return null;
        return dataset.getString("stock_account");
    }

    /**
     * 获取手数标志
     *
     * @return String
     */
    public String getHandFlag() {
        if (dataset == null) return null;
        return dataset.getString("hand_flag");
    }

    /**
     * 获取市场代码
     *
     * @return String
     */
    public String getExchangeType() {
        if (dataset == null) return null;
        return dataset.getString("exchange_type");
    }

    /**
     * 获取市场名称
     *
     * @return String
     */
    public String getExchangeName() {
        if (dataset == null) return null;
        return dataset.getString("exchange_name");
    }

    /**
     * 获取可用数量
     *
     * @return String
     */
    public String getEnableAmount() {
        if (dataset == null) return null;
        // The quantity comes back as text; arithmetic needs the caller to parse it.
        return dataset.getString("enable_amount");
    }
    /**
     * 设置证券代码
     *
     * @param stockCode String
     */
    public void setStockCode(String stockCode) {
        // Skipped when there is no dataset; otherwise the column name and value go to insertString
        // in one call, with no separate column or row step.
        if (dataset != null)
            dataset.insertString("stock_code", stockCode);
    }

    /**
     * 设置证券账号
     *
     * @param stockAccount String
     */
    public void setStockAccount(String stockAccount) {
        if (dataset != null)
            dataset.insertString("stock_account", stockAccount);
    }
    
    /**
     * 设置资金账号
     *
     * @param fundAccount String
     */
    @Override
    public void setFundAccount(String fundAccount) {
        if (dataset != null)
            dataset.insertString("fund_account", fundAccount);
    }
    /**
     * 设置交易类别
     *
     * @param exchangeType String
     */
    public void setExchangeType(String exchangeType) {
        if (dataset != null)
            dataset.insertString("exchange_type", exchangeType);
    }

    /**
     * 设置委托属性
     *
     * @param entrustProp String
     */
    public void setEntrustProp(String entrustProp) {
        if (dataset != null)
            dataset.insertString("entrust_prop", entrustProp);
    }


    /**
     * 设置买卖方向
     *
     * @param entrustBs String
     */
    public void setEntrustBs(String entrustBs) {
        if (dataset != null)
            dataset.insertString("entrust_bs", entrustBs);
    }
}
