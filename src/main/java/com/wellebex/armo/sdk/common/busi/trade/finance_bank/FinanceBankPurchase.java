/*
 * Builds one trade-function request in the dataset inherited from TradePacket. Four setters fill
 * one row with account, entrust_balance and two product identifiers. Three getters read allot_no,
 * init_date and serial_no back by column name. Setters add their column and append a row only when
 * none exists, and a null dataset makes every accessor a no-op or an empty-string return.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 银行理财产品认购
 */
public  class FinanceBankPurchase extends TradePacket
{
    /**
     * Used by the no-arg constructor and set again after super(data) in the byte[] constructor.
     */
    public static final int FUNCTION_ID = 10312;

    public FinanceBankPurchase(byte[] data)
    {
        super(data);
        setFunctionId(FUNCTION_ID);
    }

    public FinanceBankPurchase()
    {
        super(FUNCTION_ID);
    }

    /**
     * 设置 理财资金账号
     */

    public void setBankmAccount(String value)
    {
        if (this.dataset != null)
        {
            // No dataset means nothing is written and no error is raised.
            this.dataset.addColumn("bankm_account");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("bankm_account", value);
        }

    }
    /**
     * 设置 委托金额
     */

    public void setEntrustBalance(String value)
    {
        if (this.dataset != null)
        {
            this.dataset.addColumn("entrust_balance");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            // The amount is stored as text with no numeric or minimum check.
            this.dataset.updateString("entrust_balance", value);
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
            // Only the first setter call to find no rows appends one; later calls, in any order,
            // write into that row.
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
            // No setter here writes allot_no; it is read under the same column name that
            // FinanceBankRedeem.setAllotNo writes.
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
