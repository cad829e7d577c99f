/*
 * Carries one trade function in the dataset inherited from TradePacket. setEntrustNo writes a
 * single request field, and two getters read entrust_no and init_date back by column name. A null
 * dataset makes the setter a no-op and the getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 银行理财产品委托撤单
 */
public  class FinanceBankPriceWithdraw extends TradePacket
{
    public static final int FUNCTION_ID = 10393;

    public FinanceBankPriceWithdraw(byte[] data)
    {
        super(data);
        setFunctionId(FUNCTION_ID);
    }

    public FinanceBankPriceWithdraw()
    {
        super(FUNCTION_ID);
    }

    /**
     * 设置 委托序号
     */

    public void setEntrustNo(String value)
    {
        if (this.dataset != null)
        {
            this.dataset.addColumn("entrust_no");
            // The row is created only if none exists, so a repeated call overwrites entrust_no in
            // that row rather than adding one.
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("entrust_no", value);
        }

    }
    /**
     * 取 委托序号
     */
    public String getEntrustNo()
    {
        if (this.dataset != null)
        {
            // Reads the same column setEntrustNo writes.
            return this.dataset.getString("entrust_no");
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


}
