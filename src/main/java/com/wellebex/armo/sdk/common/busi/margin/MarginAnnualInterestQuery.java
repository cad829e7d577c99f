/*
 * Requests annual interest rates under function id 729: exchange type, stock code and money type
 * go into the inherited dataset, and finance_rate, shortsell_rate and the error fields are read
 * back. Setters store nothing and getters return an empty string while dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginAnnualInterestQuery extends MarginTradePacket
{
    public static final int FUNCTION_ID = 729;

    /**
     * 构造函数
     */
    public MarginAnnualInterestQuery(byte[] pByte)
    {
        // super(pByte) runs before setFunctionId, so 729 is the last id assigned during
        // construction.
        super(pByte);
        setFunctionId(MarginAnnualInterestQuery.FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public MarginAnnualInterestQuery()
    {
        super(MarginAnnualInterestQuery.FUNCTION_ID);
    }

    /**
    * 市场
    */
    @Override
    public void setExchangeType(String pValue)
    {
        if (dataset != null)
        {
            dataset.addColumn("exchange_type");
            // A row is appended only on an empty dataset, so whichever setter runs first creates
            // it, and later ones see a count of 1 and append nothing.
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", pValue);
        }
    }

    /**
    * 证券代码
    */
    public void setStockCode(String pValue)
    {
        if (dataset != null)
        {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", pValue);
        }
    }

    /**
    * 币种
    */
    public String getMoneyType()
    {
        // money_type is both written and read here, so the same column serves request and reply.
        if (dataset != null)
        {
            return dataset.getString("money_type");
        }
        else
        {
            return "";
        }
    }

    /**
    * 币种
    */
    public void setMoneyType(String pValue)
    {
        if (dataset != null)
        {
            dataset.addColumn("money_type");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("money_type", pValue);
        }
    }

    /**
    * 错误信息
    */
    @Override
    public String getErrorInfo()
    {
        if (dataset != null)
        {
            return dataset.getString("error_info");
        }
        else
        {
            return "";
        }
    }

    /**
    * 错误代码
    */
    public String getErrorNo()
    {
        if (dataset != null)
        {
            return dataset.getString("error_no");
        }
        else
        {
            return "";
        }
    }

    /**
    * 融资年息
    */
    public String getFinanceRate()
    {
        if (dataset != null)
        {
            // The rate comes back as a string; this class parses no number, so any conversion
            // falls to the caller.
            return dataset.getString("finance_rate");
        }
        else
        {
            return "";
        }
    }

    /**
    * 融券年息
    */
    public String getShortsellRate()
    {
        if (dataset != null)
        {
            return dataset.getString("shortsell_rate");
        }
        else
        {
            return "";
        }
    }

}
