/*
 * Wraps one trade function in the dataset inherited from TradePacket. Six setters fill a single
 * request row, query_mode among them. The getters read result columns from the same dataset.
 * getClientId and getFundAccount override TradePacket versions and read client_id and fund_account
 * from this dataset. Every accessor does nothing, or returns an empty string, when the dataset is
 * null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 银行理财产品持仓批次查询
 */
public  class FinanceBankLotQuery extends TradePacket
{
    /**
     * The no-arg constructor passes this id up, and the byte[] constructor sets it again once
     * super(data) has run.
     */
    public static final int FUNCTION_ID = 10351;

    /**
     * setFunctionId runs after the superclass has processed the bytes.
     */
    public FinanceBankLotQuery(byte[] data)
    {
        super(data);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Empty request packet for this function.
     */
    public FinanceBankLotQuery()
    {
        super(FUNCTION_ID);
    }

    /**
     * 设置 理财资金账号
     */

    public void setBankmAccount(String value)
    {
        // Setters are silent no-ops when there is no dataset.
        if (this.dataset != null)
        {
            this.dataset.addColumn("bankm_account");
            // The first setter call creates the single row and later calls write into it, since a
            // row is appended only at row count zero.
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("bankm_account", value);
        }

    }
    /**
     * 设置 定位串
     */

    public void setPositionStr(String value)
    {
        if (this.dataset != null)
        {
            this.dataset.addColumn("position_str");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("position_str", value);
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
     * 设置 查询类型
     */

    public void setQueryMode(String value)
    {
        if (this.dataset != null)
        {
            // query_mode is stored as given; this class places no limit on which values are
            // accepted.
            this.dataset.addColumn("query_mode");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("query_mode", value);
        }

    }
    /**
     * 设置请求行数
     */

    public void setRequestNum(String value)
    {
        if (this.dataset != null)
        {
            this.dataset.addColumn("request_num");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            // Stored as text, with no parse or range check.
            this.dataset.updateString("request_num", value);
        }

    }
    /**
     * 取 确认编号
     */
    public String getAllotNo()
    {
        if (this.dataset != null)
        {
            // allot_no is read only here; this class has no setter for it.
            return this.dataset.getString("allot_no");
         }
        return "";
    }

    /**
     * 取 理财资金账号
     */
    public String getBankmAccount()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("bankm_account");
         }
        return "";
    }

    /**
     * 取 营业部号
     */
    public String getBranchNo()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("branch_no");
         }
        return "";
    }

    /**
     * 取 买入日期
     */
    public String getBuyDate()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("buy_date");
         }
        return "";
    }

    /**
     * 取 客户代码
     */
    @Override
    public String getClientId()
    {
        // Because this overrides the TradePacket method, calls through a TradePacket reference
        // land here as well. They read client_id from the dataset and return an empty string when
        // the dataset is null, whatever the superclass would do.
        if (this.dataset != null)
        {
            return this.dataset.getString("client_id");
         }
        return "";
    }

    /**
     * 取 成本价
     */
    public String getCostPrice()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("cost_price");
         }
        return "";
    }

    /**
     * 取 当前持有份额
     */
    public String getCurrentAmount()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("current_amount");
         }
        return "";
    }

    /**
     * 取 可用份额
     */
    public String getEnableAmount()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("enable_amount");
         }
        return "";
    }

    /**
     * 取 冻结份额
     */
    public String getFrozenAmount()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("frozen_amount");
         }
        return "";
    }

    /**
     * 取 资金账号
     */
    @Override
    public String getFundAccount()
    {
        // Overrides the superclass getter, so every call reads fund_account from this dataset.
        // This column is separate from bankm_account, which getBankmAccount reads.
        if (this.dataset != null)
        {
            return this.dataset.getString("fund_account");
         }
        return "";
    }

    /**
     * 取 币种
     */
    public String getMoneyType()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("money_type");
         }
        return "";
    }

    /**
     * 取 定位串
     */
    public String getPositionStr()
    {
        if (this.dataset != null)
        {
            // Same column name as setPositionStr.
            return this.dataset.getString("position_str");
         }
        return "";
    }

    /**
     * 取 产品代码
     */
    public String getProdCode()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("prod_code");
         }
        return "";
    }

    /**
     * 取 产品名称
     */
    public String getProdName()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("prod_name");
         }
        return "";
    }

    /**
     * 取 TA产品号
     */
    public String getProdtaNo()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("prodta_no");
         }
        return "";
    }


}
