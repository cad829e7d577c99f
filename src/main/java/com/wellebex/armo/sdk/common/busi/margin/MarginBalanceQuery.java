/*
 * Queries account balances under function id 405. The request side sets money type, IMEI code and
 * the common fields overridden from MarginTradePacket; the reply side reads asset, current, enable
 * and fetch balances, fetch cash, fund and market values, and current and previous interest. All
 * values are strings in the inherited dataset: setters add their column and, on an empty dataset,
 * one row before writing, while getters fall back to an empty string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginBalanceQuery extends MarginTradePacket
{
    public static final int FUNCTION_ID = 405;

    /**
     * 构造函数
     */
    public MarginBalanceQuery(byte[] pByte)
    {
        // super(pByte) runs before setFunctionId, so 405 is the last function id assigned during
        // construction.
        super(pByte);
        setFunctionId(MarginBalanceQuery.FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public MarginBalanceQuery()
    {
        // Builds an empty request tagged 405; its fields are filled afterward through the setters.
        super(MarginBalanceQuery.FUNCTION_ID);
    }

    /**
    * 币种
    */
    public String getMoneyType()
    {
        if (dataset != null)
        {
            // money_type is read back here and written by setMoneyType below, so one column serves
            // both directions.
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
            // A row is appended only when the count is 0: the first setter on a fresh packet
            // appends one, and each later setter sees 1 row and skips, so setters never add a
            // second row.
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("money_type", pValue);
        }
    }

    /**
    * 总资产
    */
    public String getAssetBalance()
    {
        if (dataset != null)
        {
            // Each balance getter reads one column as a string; no amounts are summed or parsed in
            // this class, so asset_balance is taken as the reply sends it.
            return dataset.getString("asset_balance");
        }
        else
        {
            return "";
        }
    }

    /**
    * 当前余额
    */
    public String getCurrentBalance()
    {
        if (dataset != null)
        {
            return dataset.getString("current_balance");
        }
        else
        {
            return "";
        }
    }

    /**
    * 可用余额
    */
    public String getEnableBalance()
    {
        if (dataset != null)
        {
            // enable_balance and fetch_balance are separate columns with separate getters; neither
            // is derived from the other here.
            return dataset.getString("enable_balance");
        }
        else
        {
            return "";
        }
    }

    /**
    * 可取余额
    */
    public String getFetchBalance()
    {
        if (dataset != null)
        {
            return dataset.getString("fetch_balance");
        }
        else
        {
            return "";
        }
    }

    /**
    * 可取现金
    */
    public String getFetchCash()
    {
        if (dataset != null)
        {
            // fetch_cash is another column, distinct from fetch_balance above.
            return dataset.getString("fetch_cash");
        }
        else
        {
            return "";
        }
    }

    /**
    * 资金总值
    */
    public String getFundBalance()
    {
        if (dataset != null)
        {
            return dataset.getString("fund_balance");
        }
        else
        {
            return "";
        }
    }

    /**
    * 利息
    */
    public String getInterest()
    {
        if (dataset != null)
        {
            return dataset.getString("interest");
        }
        else
        {
            return "";
        }
    }

    /**
    * 证券总值
    */
    public String getMarketValue()
    {
        if (dataset != null)
        {
            // market_value and opfund_market_value are read independently; neither getter adds in
            // the other.
            return dataset.getString("market_value");
        }
        else
        {
            return "";
        }
    }

    /**
    * 基金市值
    */
    public String getOpfundMarketValue()
    {
        if (dataset != null)
        {
            return dataset.getString("opfund_market_value");
        }
        else
        {
            return "";
        }
    }

    /**
    * 前日利息
    */
    public String getPreInterest()
    {
        if (dataset != null)
        {
            // pre_interest is its own column, next to interest.
            return dataset.getString("pre_interest");
        }
        else
        {
            return "";
        }
    }

    /**
    * IMEI码
    */
    public void setImeiCode(String pValue)
    {
        if (dataset != null)
        {
            // Column imei_code; a null dataset drops the value, as in every setter here.
            dataset.addColumn("imei_code");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("imei_code", pValue);
        }
    }

    /**
    * 设置其他字段
    */
    @Override
    public void setSessionNo(String pValue)
    {
        // The overriding setters start here. SessionNo, UserCode and UserParam1 to UserParam3 use
        // capitalised column names and the rest use lower snake_case, each passed to the dataset
        // exactly as written.
        if (dataset != null)
        {
            dataset.addColumn("SessionNo");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("SessionNo", pValue);
        }
    }

    @Override
    public void setUserCode(String pValue)
    {
        if (dataset != null)
        {
            // Writes UserCode under the same guard and single-row rule as SessionNo.
            dataset.addColumn("UserCode");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("UserCode", pValue);
        }
    }

    @Override
    public void setUserParam1(String pValue)
    {
        if (dataset != null)
        {
            // The three UserParam setters differ only in their column: UserParam1, UserParam2 or
            // UserParam3.
            dataset.addColumn("UserParam1");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("UserParam1", pValue);
        }
    }

    @Override
    public void setUserParam2(String pValue)
    {
        if (dataset != null)
        {
            dataset.addColumn("UserParam2");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("UserParam2", pValue);
        }
    }

    @Override
    public void setUserParam3(String pValue)
    {
        if (dataset != null)
        {
            dataset.addColumn("UserParam3");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("UserParam3", pValue);
        }
    }

    @Override
    public void setBranchNo(String pValue)
    {
        if (dataset != null)
        {
            // Any of these setters may run first, since each appends the row itself when the
            // dataset has none.
            dataset.addColumn("branch_no");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("branch_no", pValue);
        }
    }

    @Override
    public void setClientId(String pValue)
    {
        if (dataset != null)
        {
            dataset.addColumn("client_id");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("client_id", pValue);
        }
    }

    @Override
    public void setClientVer(String pValue)
    {
        if (dataset != null)
        {
            // Column client_ver, distinct from the version column written by setVersion.
            dataset.addColumn("client_ver");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("client_ver", pValue);
        }
    }

    @Override
    public void setEntrustSafety(String pValue)
    {
        if (dataset != null)
        {
            // Column entrust_safety, written as given with no check of its value.
            dataset.addColumn("entrust_safety");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("entrust_safety", pValue);
        }
    }

    @Override
    public void setFundAccount(String pValue)
    {
        if (dataset != null)
        {
            dataset.addColumn("fund_account");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("fund_account", pValue);
        }
    }

    @Override
    public void setInternalIp(String pValue)
    {
        if (dataset != null)
        {
            dataset.addColumn("internal_ip");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("internal_ip", pValue);
        }
    }

    @Override
    public void setMacAddr(String pValue)
    {
        if (dataset != null)
        {
            dataset.addColumn("mac_addr");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("mac_addr", pValue);
        }
    }

    @Override
    public void setMobileUuid(String pValue)
    {
        if (dataset != null)
        {
            // mobile_uuid, imei_code and mac_addr are kept as separate columns.
            dataset.addColumn("mobile_uuid");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("mobile_uuid", pValue);
        }
    }

    @Override
    public void setOpEntrustWay(String pValue)
    {
        if (dataset != null)
        {
            dataset.addColumn("op_entrust_way");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("op_entrust_way", pValue);
        }
    }

    @Override
    public void setOpStation(String pValue)
    {
        if (dataset != null)
        {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("op_station", pValue);
        }
    }

    @Override
    public void setPassword(String pValue)
    {
        if (dataset != null)
        {
            // Column password; no other password setter is declared here.
            dataset.addColumn("password");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("password", pValue);
        }
    }

    @Override
    public void setVersion(String pValue)
    {
        if (dataset != null)
        {
            // Column version, the last field this class writes.
            dataset.addColumn("version");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("version", pValue);
        }
    }

}
