/*
 * Deprecated packet for function 452 that queries bank account details. Setters write fund
 * account, currency and bank number with insertString. Getters read account status, rights,
 * registration flag, currency, bank number, bank name, password requirement and account. Unlike
 * the meeting packets, its getters return null when the dataset is null, except getShowpassword,
 * which returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 查询银行账号包
 */
@Deprecated
public class QueryBankAccountPacket extends TradePacket {
    public static final int FUNCTION_ID = 452;

    /**
     * Passes both values straight to the parent, so a packet built this way does not have to carry
     * 452.
     */
    public QueryBankAccountPacket(int wPacketType, int wFunctionId) {
        super(wPacketType, wFunctionId);
    }

    public QueryBankAccountPacket(byte[] buffer) {
        super(buffer);
        // Set after the parent constructor runs, so 452 replaces whatever function id the parent
        // left.
        setFunctionId(FUNCTION_ID);
    }

    public QueryBankAccountPacket() {
        // Pairs packet type 103 with function 452.
        super(103, FUNCTION_ID);
    }

    /**
     * @return 银行账号状态
     */
    public String getBkaccountStatus() {
        if (dataset != null)
            return dataset.getString("bkaccount_status");
        // Returns null, not an empty string, when there is no dataset, so callers must null-check.
        return null;
    }

    /**
     * @return 银证通权限
     */
    public String getBkaccountRights() {
        if (dataset != null)
            return dataset.getString("bkaccount_rights");
        return null;
    }

    /**
     * @return 银证通登记标志
     */
    public String getBkaccountRegflag() {
        if (dataset != null)
            return dataset.getString("bkaccount_regflag");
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
     * @return 银行编号
     */
    public String getBankNo() {
        if (dataset != null)
            return dataset.getString("bank_no");
        return null;
    }

    /**
     * @return 银行名称
     */
    public String getBankName() {
        if (dataset != null)
            return dataset.getString("bank_name");
        return null;
    }

    /**
     * @return 需要银行密码
     */
    public String getBankPasswordRequire() {
        if (dataset != null)
            return dataset.getString("bank_password_require");
        return null;
    }

    /**
     * @return 银行账号
     */
    public String getBankAccount() {
        if (dataset != null)
            return dataset.getString("bank_account");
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
     * @param value 资金账号 设置
     */
    @Override
    public void setFundAccount(String value) {
        // Writes through insertString instead of the addColumn, appendRow and updateString steps
        // the meeting packets use. Nothing happens without a dataset.
        if (dataset != null)
            dataset.insertString("fund_account", value);
    }

    /**
     * @param value 币种 设置
     */
    public void setMoneyType(String value) {
        if (dataset != null)
            dataset.insertString("money_type", value);
    }

    /**
     * @param value 银行编号 设置
     */
    public void setBankNo(String value) {
        if (dataset != null)
            dataset.insertString("bank_no", value);
    }

    public String getShowpassword() {
        if (dataset != null)
            return dataset.getString("showpassword");
        // The only getter in this class that returns an empty string instead of null for a missing
        // dataset.
        return "";
    }
}
