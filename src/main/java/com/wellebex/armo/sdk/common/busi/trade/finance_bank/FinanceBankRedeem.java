/*
 * Wraps one trade function in the dataset inherited from TradePacket. Six setters fill one request
 * row, including allot_no, amount and exceedflag. Four getters read allot_no, init_date,
 * redeem_info and serial_no. setAllotNo writes the same column name that getAllotNo reads here and
 * that getAllotNo in FinanceBankPurchase and FinanceBankLotQuery also reads. Every accessor does
 * nothing, or returns an empty string, when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 银行理财产品赎回(份额)
 */
public  class FinanceBankRedeem extends TradePacket
{
    /**
     * The no-arg constructor passes this id to the superclass, and the byte[] constructor applies
     * it after super(data).
     */
    public static final int FUNCTION_ID = 10313;

    public FinanceBankRedeem(byte[] data)
    {
        super(data);
        setFunctionId(FUNCTION_ID);
    }

    public FinanceBankRedeem()
    {
        super(FUNCTION_ID);
    }

    /**
     * 设置 确认编号
     */

    public void setAllotNo(String value)
    {
        // A null dataset silently drops the value.
        if (this.dataset != null)
        {
            this.dataset.addColumn("allot_no");
            // A row is appended only at zero rows, so all six setters share the one row the first
            // call created.
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("allot_no", value);
        }

    }
    /**
     * 设置 申请份额
     */

    public void setAmount(String value)
    {
        if (this.dataset != null)
        {
            this.dataset.addColumn("amount");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            // The amount is stored as text. Nothing here parses it or checks that it is positive.
            this.dataset.updateString("amount", value);
        }

    }
    /**
     * 设置 理财资金账号
     */

    public void setBankmAccount(String value)
    {
        if (this.dataset != null)
        {
            this.dataset.addColumn("bankm_account");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("bankm_account", value);
        }

    }
    /**
     * 设置 exceedflag
     */

    public void setExceedflag(String value)
    {
        if (this.dataset != null)
        {
            this.dataset.addColumn("exceedflag");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            // The flag value is stored as given, with no check on which values are accepted.
            this.dataset.updateString("exceedflag", value);
        }

    }
    /**
     * 设置 产品代码
     */

    public void setProdCode(String value)
    {
        if (this.dataset != null)
        {
            this.dataset.addColumn("prod_code");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("prod_code", value);
        }

    }
    /**
     * 设置 TA产品号
     */

    public void setProdtaNo(String value)
    {
        if (this.dataset != null)
        {
            this.dataset.addColumn("prodta_no");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("prodta_no", value);
        }

    }
    /**
     * 取 确认编号
     */
    public String getAllotNo()
    {
        if (this.dataset != null)
        {
            // Reads the allot_no column that setAllotNo writes.
            return this.dataset.getString("allot_no");
         }
        return "";
    }

    /**
     * 取 申请日期
     */
    public String getInitDate()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("init_date");
         }
        return "";
    }

    /**
     * 取 赎回信息
     */
    public String getRedeemInfo()
    {
        if (this.dataset != null)
        {
            // redeem_info has no setter here and is returned as raw text.
            return this.dataset.getString("redeem_info");
         }
        return "";
    }

    /**
     * 取 申请序号
     */
    public String getSerialNo()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("serial_no");
         }
        return "";
    }


}
