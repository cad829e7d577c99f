/*
 * Carries one trade function in the dataset inherited from TradePacket. Setters fill a single
 * request row and getters read named result columns. It has the same setter set as the other
 * history queries plus setEntrustNo, so a request can also carry entrust_no. Each setter adds its
 * column and appends a row only when none exists. All getters and setters skip work or return an
 * empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 银行理财产品历史委托查询
 */
public  class FinanceBankHistoryTradeEntrustQuery extends TradePacket
{
    /**
     * The no-arg constructor hands this id to the superclass, and the byte[] constructor sets it
     * after the superclass has run.
     */
    public static final int FUNCTION_ID = 10932;

    /**
     * setFunctionId follows super(data), so this class's FUNCTION_ID is applied after the bytes
     * are handled.
     */
    public FinanceBankHistoryTradeEntrustQuery(byte[] data)
    {
        super(data);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * New, empty request packet for this function.
     */
    public FinanceBankHistoryTradeEntrustQuery()
    {
        super(FUNCTION_ID);
    }

    /**
     * 设置 理财资金账号
     */

    public void setBankmAccount(String value)
    {
        // No dataset means the value is dropped without an error.
        if (this.dataset != null)
        {
            this.dataset.addColumn("bankm_account");
            // Appending only when the row count is zero keeps every field in one row: the first
            // setter call creates it and the rest reuse it.
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("bankm_account", value);
        }

    }
    /**
     * 设置 开始日期
     */

    public void setBeginDate(String value)
    {
        if (this.dataset != null)
        {
            this.dataset.addColumn("begin_date");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("begin_date", value);
        }

    }
    /**
     * 设置 截止日期
     */

    public void setEndDate(String value)
    {
        if (this.dataset != null)
        {
            this.dataset.addColumn("end_date");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            // Dates are stored as the caller formats them. There is no check that end_date is not
            // before begin_date.
            this.dataset.updateString("end_date", value);
        }

    }
    /**
     * 设置 委托序号
     */

    public void setEntrustNo(String value)
    {
        if (this.dataset != null)
        {
            // entrust_no is both settable here and readable through getEntrustNo, and both use the
            // same column name.
            this.dataset.addColumn("entrust_no");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("entrust_no", value);
        }

    }
    /**
     * 设置 定位串
     */

    public void setPositionStr(String value)
    {
        if (this.dataset != null)
        {
            // Written under the same name that getPositionStr reads.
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
     * 设置请求行数
     */

    public void setRequestNum(String value)
    {
        if (this.dataset != null)
        {
            this.dataset.addColumn("request_num");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            // Stored as text. No numeric parsing or limit is applied.
            this.dataset.updateString("request_num", value);
        }

    }
    /**
     * 取 理财资金账号
     */
    public String getBankmAccount()
    {
        if (this.dataset != null)
        {
            // Reads the column setBankmAccount writes.
            return this.dataset.getString("bankm_account");
         }
        // An empty string, not null, is returned on this path.
        return "";
    }

    /**
     * 取 成交数量
     */
    public String getBusinessAmount()
    {
        if (this.dataset != null)
        {
            // business_amount has no setter here, so it is present only when the dataset was
            // filled other than by these setters.
            return this.dataset.getString("business_amount");
         }
        return "";
    }

    /**
     * 取 成交价格
     */
    public String getBusinessPrice()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("business_price");
         }
        return "";
    }

    /**
     * 取 委托数量
     */
    public String getEntrustAmount()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("entrust_amount");
         }
        return "";
    }

    /**
     * 取 委托日期
     */
    public String getEntrustDate()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("entrust_date");
         }
        return "";
    }

    /**
     * 取 委托序号
     */
    public String getEntrustNo()
    {
        if (this.dataset != null)
        {
            // Reads the same entrust_no column that setEntrustNo writes.
            return this.dataset.getString("entrust_no");
         }
        return "";
    }

    /**
     * 取 委托价格
     */
    public String getEntrustPrice()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("entrust_price");
         }
        return "";
    }

    /**
     * 取 委托状态
     */
    public String getEntrustStatus()
    {
        if (this.dataset != null)
        {
            // The status comes back as raw text; this class does not map it to any fixed set of
            // values.
            return this.dataset.getString("entrust_status");
         }
        return "";
    }

    /**
     * 取 委托时间
     */
    public String getEntrustTime()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("entrust_time");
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
     * 取 产品属性
     */
    public String getProdProp()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("prod_prop");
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

    /**
     * 取 申报编号
     */
    public String getReportNo()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("report_no");
         }
        return "";
    }

    /**
     * 取 申报时间
     */
    public String getReportTime()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("report_time");
         }
        return "";
    }


}
