/*
 * Deprecated packet for function 405 that queries funds. Its three setters write currency, fund
 * account and exchange type with insertString. Its getters read balances, asset totals, market
 * values and interest as raw strings. Every getter returns null and every setter does nothing when
 * the dataset is null. QueryCapExPacket extends it and swaps in its own function id after these
 * constructors run.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 查询资金
 */
@Deprecated
public class QueryCapPacket extends TradePacket {
    /**
     * QueryCapExPacket also inherits this constant but stamps its own id after calling these
     * constructors.
     */
    public static final int FUNCTION_ID = 405;

    /**
     * Passes packet type and function id through unchanged. QueryCapExPacket uses this path to
     * supply 103 with 28003.
     */
    public QueryCapPacket(int wPacketType, int wFunctionId) {
        super(wPacketType, wFunctionId);
    }

    public QueryCapPacket(byte[] buffer) {
        super(buffer);
        // Applied after the parent constructor. In a QueryCapExPacket built from bytes, this 405
        // is then replaced by 28003.
        setFunctionId(FUNCTION_ID);
    }

    public QueryCapPacket() {
        // Pairs packet type 103 with function 405.
        super(103, FUNCTION_ID);
    }

    /**
     * @return 预计算利息
     */
    public String getPreInterest() {
        // Amounts come back as strings from the dataset, with no parsing or rounding here. A null
        // result means there is no dataset.
        if (dataset != null)
            return dataset.getString("pre_interest");
        return null;
    }

    /**
     * @return 昨日资产
     */
    public String getOldAssetBalance() {
        if (dataset != null)
            return dataset.getString("old_asset_balance");
        return null;
    }

    /**
     * @return 币种
     */
    public String getMoneyType() {
        if (dataset != null)
            return dataset.getString("money_type");
        return null;
    }

    /**
     * @return 币种名称
     */
    public String getMoneyName() {
        if (dataset != null)
            return dataset.getString("money_name");
        return null;
    }

    /**
     * @return 证券市值
     */
    public String getMarketValue() {
        if (dataset != null)
            return dataset.getString("market_value");
        return null;
    }

    /**
     * @return 利息收入
     */
    public String getInterest() {
        if (dataset != null)
            return dataset.getString("interest");
        return null;
    }

    /**
     * @return 收益金额
     */
    public String getIncomeBalance() {
        if (dataset != null)
            return dataset.getString("income_balance");
        return null;
    }

    /**
     * @return 基金市值
     */
    public String getFundMarketvalue() {
        if (dataset != null)
            return dataset.getString("fund_marketvalue");
        return null;
    }

    /**
     * @return 基金余额
     */
    public String getFundBalance() {
        if (dataset != null)
            return dataset.getString("fund_balance");
        return null;
    }

    /**
     * @return 资金账号
     */
    @Override
    public String getFundAccount() {
        if (dataset != null)
            return dataset.getString("fund_account");
        return null;
    }

    /**
     * @return 可取金额
     */
    public String getFetchBalance() {
        if (dataset != null)
            return dataset.getString("fetch_balance");
        return null;
    }

    /**
     * @return 可用金额
     */
    public String getEnableBalance() {
        if (dataset != null)
            return dataset.getString("enable_balance");
        return null;
    }

    /**
     * @return 当前证券市值
     */
    public String getCurrentstkvalue() {
        // Reads the column currentstkvalue, which has no underscores, unlike the other columns
        // read here.
        if (dataset != null)
            return dataset.getString("currentstkvalue");
        return null;
    }

    /**
     * @return 当前余额
     */
    public String getCurrentBalance() {
        if (dataset != null)
            return dataset.getString("current_balance");
        return null;
    }

    /**
     * @return 资金余额
     */
    public String getAssetFund() {
        if (dataset != null)
            return dataset.getString("asset_fund");
        return null;
    }

    /**
     * @return 总资产
     */
    public String getTotalAsset() {
        if (dataset != null)
            return dataset.getString("total_asset");
        return null;
    }

    /**
     * @return 资产
     */
    public String getAssetBalance() {
        if (dataset != null)
            return dataset.getString("asset_balance");
        return null;
    }

    /**
     * @param value 币种 设置
     */
    public void setMoneyType(String value) {
        if (dataset != null)
            dataset.insertString("money_type", value);
    }

    /**
     * @param value 资金账号 设置
     */
    @Override
    public void setFundAccount(String value) {
        if (dataset != null)
            dataset.insertString("fund_account", value);
    }

    /**
     * @param value 市场代码 设置
     */
    public void setExchangeType5(String value) {
        // Writes the exchange_type column. The method has a different name from setExchangeType,
        // so a TradePacket reference calling setExchangeType does not reach it.
        if (dataset != null)
            dataset.insertString("exchange_type", value);
    }
}
