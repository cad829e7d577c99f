/*
 * Wraps one trade function as a packet whose only state is the dataset inherited from TradePacket.
 * The seven setters write the same request columns as FinanceBankHistoryDealQuery: account, date
 * range, position string, product codes and row count. The getters read a different set of result
 * columns, among them business_flag, seat_no and report_time. Setters add the column and create
 * the first row if the dataset is empty. Getters read by column name, and all accessors fall back
 * to doing nothing or returning an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 银行理财产品历史交割单查询
 */
public  class FinanceBankHistoryDeliveryQuery extends TradePacket
{
    /**
     * Given to the superclass by the no-arg constructor and set again after super(data) in the
     * byte[] constructor.
     */
    public static final int FUNCTION_ID = 10931;

    /**
     * The superclass processes the bytes first, then setFunctionId applies this class's
     * FUNCTION_ID.
     */
    public FinanceBankHistoryDeliveryQuery(byte[] data)
    {
        super(data);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Empty packet carrying this function id, ready for the setters.
     */
    public FinanceBankHistoryDeliveryQuery()
    {
        super(FUNCTION_ID);
    }

    /**
     * 设置 理财资金账号
     */

    public void setBankmAccount(String value)
    {
        // A null dataset makes the setter a no-op, with no exception.
        if (this.dataset != null)
        {
            this.dataset.addColumn("bankm_account");
            // Only an empty dataset gets a new row, so however many setters run, the request stays
            // in the single row the first one created.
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
            // The row check repeats in every setter because any one of them may be the first
            // called.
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
            // The date is stored as text with no format or ordering check against begin_date.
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
            // Uses the same column name that getPositionStr reads back.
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
            // Stored as a string. No numeric conversion or bounds check is done here.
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
            // Same column name as setBankmAccount, so both refer to one column of the shared
            // dataset.
            return this.dataset.getString("bankm_account");
         }
        // A null dataset yields an empty string on this path, not null.
        return "";
    }

    /**
     * 取 业务标志
     */
    public String getBusinessFlag()
    {
        if (this.dataset != null)
        {
            // business_flag has no setter here, so it appears only if the dataset was filled some
            // other way than these setters.
            return this.dataset.getString("business_flag");
         }
        return "";
    }

    /**
     * 取 成交编号
     */
    public String getBusinessId()
    {
        if (this.dataset != null)
        {
            return this.dataset.getString("business_id");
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
            return this.dataset.getString("entrust_no");
         }
        return "";
    }

    /**
     * 取 费用0
     */
    public String getFare0()
    {
        if (this.dataset != null)
        {
            // fare0 to fare3 and farex are read one column each, with no totals computed in this
            // class.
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
     * 取 申报时间
     */
    public String getReportTime()
    {
        if (this.dataset != null)
        {
            // report_time, like the other result columns, is returned as raw text with no parsing
            // into a time value.
            return this.dataset.getString("report_time");
         }
        return "";
    }

    /**
     * 取 席位号
     */
    public String getSeatNo()
    {
        if (this.dataset != null)
        {
            // Reads seat_no as text.
            return this.dataset.getString("seat_no");
         }
        return "";
    }


}
