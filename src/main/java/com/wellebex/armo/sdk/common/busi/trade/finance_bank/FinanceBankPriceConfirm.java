/*
 * Builds one trade-function request in the dataset inherited from TradePacket. Eleven setters fill
 * a single row with account, amount and price, product identifiers, promise numbers, counterparty
 * seat and contact fields. Two getters read entrust_no and init_date from the same dataset. Each
 * setter adds its column and appends a row only when none exists. A null dataset makes setters
 * no-ops and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 银行理财客户委托确认
 */
public  class FinanceBankPriceConfirm extends TradePacket
{
    /**
     * Passed to the superclass by the no-arg constructor and set after super(data) in the byte[]
     * constructor.
     */
    public static final int FUNCTION_ID = 10392;

    /**
     * The superclass handles the bytes before setFunctionId applies this class's id.
     */
    public FinanceBankPriceConfirm(byte[] data)
    {
        super(data);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Empty packet to be filled by the setters.
     */
    public FinanceBankPriceConfirm()
    {
        super(FUNCTION_ID);
    }

    /**
     * 设置 理财资金账号
     */

    public void setBankmAccount(String value)
    {
        // Without a dataset the value is discarded and no error is raised.
        if (this.dataset != null)
        {
            this.dataset.addColumn("bankm_account");
            // Appending only at zero rows means every field lands in the one row created by
            // whichever setter runs first.
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("bankm_account", value);
        }

    }
    /**
     * 设置 委托数量
     */

    public void setEntrustAmount(String value)
    {
        if (this.dataset != null)
        {
            this.dataset.addColumn("entrust_amount");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            // Amount and price are both plain strings. No numeric parsing or positivity check
            // happens here.
            this.dataset.updateString("entrust_amount", value);
        }

    }
    /**
     * 设置 委托价格
     */

    public void setEntrustPrice(String value)
    {
        if (this.dataset != null)
        {
            this.dataset.addColumn("entrust_price");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("entrust_price", value);
        }

    }
    /**
     * 设置 投资者承诺编号
     */

    public void setInvPromiseNo(String value)
    {
        if (this.dataset != null)
        {
            this.dataset.addColumn("inv_promise_no");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("inv_promise_no", value);
        }

    }
    /**
     * 设置 对手方席位号
     */

    public void setOppoSeatno(String value)
    {
        if (this.dataset != null)
        {
            this.dataset.addColumn("oppo_seatno");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("oppo_seatno", value);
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
     * 设置 产品承诺编号
     */

    public void setProdPromiseNo(String value)
    {
        if (this.dataset != null)
        {
            this.dataset.addColumn("prod_promise_no");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("prod_promise_no", value);
        }

    }
    /**
     * 设置 产品属性
     */

    public void setProdProp(String value)
    {
        if (this.dataset != null)
        {
            this.dataset.addColumn("prod_prop");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("prod_prop", value);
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
     * 设置 联系人姓名
     */

    public void setRelationName(String value)
    {
        if (this.dataset != null)
        {
            // Contact fields are stored exactly as passed, with no format check on the telephone
            // value.
            this.dataset.addColumn("relation_name");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("relation_name", value);
        }

    }
    /**
     * 设置 联系人电话
     */

    public void setRelationTel(String value)
    {
        if (this.dataset != null)
        {
            this.dataset.addColumn("relation_tel");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("relation_tel", value);
        }

    }
    /**
     * 取 委托序号
     */
    public String getEntrustNo()
    {
        if (this.dataset != null)
        {
            // No setter in this class writes entrust_no or init_date, so these getters return
            // values only if the dataset was filled other than by these setters.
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
