/*
 * Builds an order request from six setters and reads back an order number and error fields, all
 * through the inherited dataset. Setters share one row, created by whichever runs first on an
 * empty dataset. Getters read single columns as strings. getErrorInfo replaces the inherited
 * version so it reads the error_info column from this dataset. A null dataset makes setters no-ops
 * and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

public class OtherZhiDingPacket extends OtherTradeMarketPacket
{
    /**
     * Both constructors repeat 28398 as a literal, so they must change along with this constant.
     */
    public static final int FUNCTION_ID = 28398;

    public OtherZhiDingPacket(byte[] buffer)
    {
        super(buffer);
        // Applied after the parent constructor, so this id is the one the packet keeps.
        setFunctionId(28398);
    }

    public OtherZhiDingPacket()
    {
        super(28398);
    }

    /**
     * 合约号码(OUT)
     */
    public void setContractCode(String contract_code)
    {
        if (dataset != null)
        {
            // Each setter declares its column before writing so updateString has a target.
            dataset.addColumn("contract_code");
            if (dataset.getRowCount() == 0)
            {
                // Only appended when empty, so all six request fields land in one row.
                dataset.appendRow();
            }
            dataset.updateString("contract_code", contract_code);
        }
    }

    /**
     * 委托数量(OUT)
     */
    public void setEntrustAmount(String entrust_amount)
    {
        if (dataset != null)
        {
            dataset.addColumn("entrust_amount");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("entrust_amount", entrust_amount);
        }
    }

    /**
     * 买卖类别(OUT)
     */
    public void setEntrustBs(String entrust_bs)
    {
        if (dataset != null)
        {
            dataset.addColumn("entrust_bs");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("entrust_bs", entrust_bs);
        }
    }

    /**
     * 委托价格(OUT)
     */
    public void setEntrustPrice(String entrust_price)
    {
        if (dataset != null)
        {
            dataset.addColumn("entrust_price");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            // The price is written as an unchecked string. Any numeric formatting is up to the
            // caller.
            dataset.updateString("entrust_price", entrust_price);
        }
    }

    /**
     * 期货资金账号(OUT)
     */
    public void setFuturesAccount(String futures_account)
    {
        if (dataset != null)
        {
            dataset.addColumn("futures_account");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("futures_account", futures_account);
        }
    }

    /**
     * 持仓明细序号(OUT)
     */
    public void setPositionDetailNo(String position_detail_no)
    {
        if (dataset != null)
        {
            dataset.addColumn("position_detail_no");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("position_detail_no", position_detail_no);
        }
    }

    /**
     * 委托单号(IN)
     */
    public String getEntrustNo()
    {
        if (dataset != null)
        {
            return dataset.getString("entrust_no");
        }
        else
        {
            return "";
        }
    }

    /**
     * 错误信息(IN)
     */
    @Override
    public String getErrorInfo()
    {
        if (dataset != null)
        {
            // Reads error_info from the dataset instead of using the inherited implementation, and
            // returns an empty string when there is no dataset.
            return dataset.getString("error_info");
        }
        else
        {
            return "";
        }
    }

    /**
     * 错误号(IN)
     */
    public String getErrorNo()
    {
        if (dataset != null)
        {
            // error_no comes back as a string, so comparing it numerically requires parsing.
            return dataset.getString("error_no");
        }
        else
        {
            return "";
        }
    }

}
