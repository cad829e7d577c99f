/*
 * Builds and reads a position-query packet whose contents live in the inherited dataset. The
 * single setter writes the futures account into one request row. The getters read position fields
 * back as strings, one column each. Setter and getters share that dataset, so a column written by
 * the setter is the same column its matching getter reads. Every accessor checks the dataset for
 * null first: the setter then does nothing, and each getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

public class OtherPositionQuery extends OtherTradeMarketPacket
{
    /**
     * Both constructors below pass the literal 1503 instead of this constant, so changing the id
     * means editing all three places.
     */
    public static final int FUNCTION_ID = 1503;

    public OtherPositionQuery(byte[] buffer)
    {
        super(buffer);
        // This runs after the parent constructor has taken the buffer, so the id set here is the
        // last one applied, whatever the parent set.
        setFunctionId(1503);
    }

    public OtherPositionQuery()
    {
        // Unlike the buffer constructor, this one hands the id straight to the parent and makes no
        // separate setFunctionId call.
        super(1503);
    }

    /**
     * 期货资金账号(OUT)
     */
    public void setFuturesAccount(String futures_account)
    {
        // With no dataset the call is a silent no-op and the account value is dropped.
        if (dataset != null)
        {
            // The column is declared first so that updateString below has a named column to write
            // into.
            dataset.addColumn("futures_account");
            // A row is appended only when the dataset is empty, so repeated calls overwrite the
            // same single row instead of adding records.
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("futures_account", futures_account);
        }
    }

    /**
     * 期初数量(IN)
     */
    public String getBeginAmount()
    {
        // Amounts, prices, costs and rates all come back as strings, and parsing them is left to
        // the caller.
        if (dataset != null)
        {
            return dataset.getString("begin_amount");
        }
        else
        {
            // An empty string here means there was no dataset at all, so an empty result alone
            // does not tell the caller whether the column existed.
            return "";
        }
    }

    /**
     * 合约号码(IN)
     */
    public String getContractCode()
    {
        if (dataset != null)
        {
            return dataset.getString("contract_code");
        }
        else
        {
            return "";
        }
    }

    /**
     * 合约名称(IN)
     */
    public String getContractName()
    {
        if (dataset != null)
        {
            return dataset.getString("contract_name");
        }
        else
        {
            return "";
        }
    }

    /**
     * 可用(IN)
     */
    public String getEnableAmount()
    {
        if (dataset != null)
        {
            return dataset.getString("enable_amount");
        }
        else
        {
            return "";
        }
    }

    /**
     * 买卖方向(IN)
     */
    public String getEntrustBs()
    {
        if (dataset != null)
        {
            return dataset.getString("entrust_bs");
        }
        else
        {
            return "";
        }
    }

    /**
     * 交易所名称(IN)
     */
    public String getExchangeName()
    {
        if (dataset != null)
        {
            return dataset.getString("exchange_name");
        }
        else
        {
            return "";
        }
    }

    /**
     * 共需费用(IN)
     */
    public String getFare0()
    {
        if (dataset != null)
        {
            return dataset.getString("fare0");
        }
        else
        {
            return "";
        }
    }

    /**
     * 持仓均价(IN)
     */
    public String getFutuAveragePrice()
    {
        if (dataset != null)
        {
            return dataset.getString("futu_average_price");
        }
        else
        {
            return "";
        }
    }

    /**
     * 交易所类别(IN)
     */
    public String getFutuExchType()
    {
        if (dataset != null)
        {
            return dataset.getString("futu_exch_type");
        }
        else
        {
            return "";
        }
    }

    /**
     * 资金账户(IN)
     */
    public String getFuturesAccount()
    {
        if (dataset != null)
        {
            // This reads the same futures_account column that setFuturesAccount writes, so on a
            // packet built locally it returns the value passed to the setter.
            return dataset.getString("futures_account");
        }
        else
        {
            return "";
        }
    }

    /**
     * 持有成本(IN)
     */
    public String getHoldingCost()
    {
        if (dataset != null)
        {
            return dataset.getString("holding_cost");
        }
        else
        {
            return "";
        }
    }

    /**
     * 持仓盈亏(IN)
     */
    public String getHoldProfit()
    {
        if (dataset != null)
        {
            return dataset.getString("hold_profit");
        }
        else
        {
            return "";
        }
    }

    /**
     * 浮动盈亏(IN)
     */
    public String getHoldProfitFloat()
    {
        if (dataset != null)
        {
            return dataset.getString("hold_profit_float");
        }
        else
        {
            return "";
        }
    }

    /**
     * 浮动盈亏比(IN)
     */
    public String getHoldProfitFloatRate()
    {
        if (dataset != null)
        {
            return dataset.getString("hold_profit_float_rate");
        }
        else
        {
            return "";
        }
    }

    /**
     * 持仓盈亏比(IN)
     */
    public String getHoldProfitRate()
    {
        if (dataset != null)
        {
            return dataset.getString("hold_profit_rate");
        }
        else
        {
            return "";
        }
    }

    /**
     * 持仓数量(IN)
     */
    public String getRealAmount()
    {
        if (dataset != null)
        {
            return dataset.getString("real_amount");
        }
        else
        {
            return "";
        }
    }

    /**
     * 占用成本(IN)
     */
    public String getTakeupCost()
    {
        if (dataset != null)
        {
            return dataset.getString("takeup_cost");
        }
        else
        {
            return "";
        }
    }

    /**
     * 今开仓(IN)
     */
    public String getTodayOpenAmount()
    {
        if (dataset != null)
        {
            // As with the other getters, reading leaves the dataset unchanged, so these calls can
            // be made in any order and any number of times.
            return dataset.getString("today_open_amount");
        }
        else
        {
            return "";
        }
    }

}
