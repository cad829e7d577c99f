/*
 * Builds the request for one trade function and reads its answer through a single column-keyed
 * dataset inherited from TradePacket. Each setter registers its column, makes sure a row exists,
 * and writes the given string into it. Each getter reads a column back by name from the same
 * dataset, so setters and getters share one piece of state. Every accessor checks the dataset for
 * null first: setters then do nothing and getters return an empty string. Counts, dates and
 * amounts all travel as strings, with no parsing or checks in this class.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 银行理财产品历史成交查询
 */
public  class FinanceBankHistoryDealQuery extends TradePacket
{
    /**
     * The no-arg constructor passes this function id to the superclass, and the byte[] constructor
     * applies it after the superclass has run.
     */
    public static final int FUNCTION_ID = 10933;

    /**
     * super(data) must run first because it is the first statement, so setFunctionId with
     * FUNCTION_ID comes after the superclass has handled the bytes, and the id is the one this
     * class sets.
     */
    public FinanceBankHistoryDealQuery(byte[] data)
    {
        super(data);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Starts an empty packet for this function, to be filled by the setters before it is sent.
     */
    public FinanceBankHistoryDealQuery()
    {
        super(FUNCTION_ID);
    }

    /**
     * 设置 理财资金账号
     */

    public void setBankmAccount(String value)
    {
        // With no dataset the call is silently dropped: no error is raised and the value is lost.
        if (this.dataset != null)
        {
            this.dataset.addColumn("bankm_account");
            // A row is appended only while the dataset has none, so the first setter call creates
            // it. Every later setter writes into that existing row instead of adding another,
            // which keeps all request fields in one row whatever order the setters run in.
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
            // addColumn runs on every call, including repeated calls for a column that an earlier
            // call already added.
            this.dataset.addColumn("begin_date");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            // begin_date and end_date are stored exactly as given. Nothing here checks their
            // format or that the begin is not after the end.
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
            this.dataset.updateString("end_date", value);
        }

    }
    /**
     * 设置 定位串
     */

    public void setPositionStr(String value)
    {
        if (this.dataset != null)
        {
            // This column is written here and read back by getPositionStr under the same name.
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
            // The row count is stored as text with no conversion or range check, so "50" and "abc"
            // are stored alike.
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
            // Reads bankm_account, the same column name setBankmAccount writes.
            return this.dataset.getString("bankm_account");
         }
        // On this path a null dataset gives an empty string rather than null.
        return "";
    }

    /**
     * 取 成交金额
     */
    public String getBusinessBalance()
    {
        if (this.dataset != null)
        {
            // No setter in this class writes business_balance. Its value is present only if the
            // dataset was filled other than through these setters.
            return this.dataset.getString("business_balance");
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
     * 取 成交状态
     */
    public String getBusinessStatus()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("business_status");
         }
        return "";
    }

    /**
     * 取 成交时间
     */
    public String getBusinessTime()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("business_time");
         }
        return "";
    }

    /**
     * 取 成交次数
     */
    public String getBusinessTimes()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("business_times");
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
            return this.dataset.getString("entrust_no");
         }
        return "";
    }

    /**
     * 取 费用0
     */
    public String getFare0()
    {
        // fare0 to fare3 and farex are five separate string columns. This class does no arithmetic
        // on them, so any total is the caller's to compute.
        if (this.dataset != null)
        {
            return this.dataset.getString("fare0");
         }
        return "";
    }

    /**
     * 取 费用1
     */
    public String getFare1()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("fare1");
         }
        return "";
    }

    /**
     * 取 费用2
     */
    public String getFare2()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("fare2");
         }
        return "";
    }

    /**
     * 取 费用3
     */
    public String getFare3()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("fare3");
         }
        return "";
    }

    /**
     * 取 其他费用
     */
    public String getFarex()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("farex");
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
     * 取 发生数量
     */
    public String getOccurAmount()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("occur_amount");
         }
        return "";
    }

    /**
     * 取 发生金额
     */
    public String getOccurBalance()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("occur_balance");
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
            // Reads the position_str column that setPositionStr also writes.
            return this.dataset.getString("position_str");
         }
        return "";
    }

    /**
     * 取 发生后数量
     */
    public String getPostAmount()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("post_amount");
         }
        return "";
    }

    /**
     * 取 发生后金额
     */
    public String getPostBalance()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("post_balance");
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
     * 取 备注
     */
    public String getRemark()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("remark");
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
     * 取 成交流水号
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
