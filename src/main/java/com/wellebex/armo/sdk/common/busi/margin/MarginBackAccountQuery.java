/*
 * Queries bank account details under function id 452 and is marked @Deprecated;
 * MarginBankAccountQuery in this package uses the same id. It overrides six common setters from
 * MarginTradePacket, adds money type and bank number setters, and reads bank name, account,
 * status, rights, registration flag and password requirement from the reply. Every accessor works
 * on the inherited dataset: setters skip a null dataset, and getters then return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.margin;

@Deprecated
public class MarginBackAccountQuery extends MarginTradePacket
{
    /**
     * Equal to MarginBankAccountQuery.FUNCTION_ID, so the id alone does not tell which of the two
     * classes built a packet.
     */
    public static final int FUNCTION_ID = 452;

    /**
     * 构造函数
     */
    public MarginBackAccountQuery(byte[] pByte)
    {
        // The function id is set after super(pByte), making 452 the last id assigned during
        // construction.
        super(pByte);
        setFunctionId(MarginBackAccountQuery.FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public MarginBackAccountQuery()
    {
        // Builds an empty request; its fields are added later through the setters.
        super(MarginBackAccountQuery.FUNCTION_ID);
    }

    /**
    * 委托方式
    */
    @Override
    public void setOpEntrustWay(String pValue)
    {
        // With a non-null dataset, the column is added, a row is appended only if there are 0
        // rows, and then the value is written; a null dataset drops the value.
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

    /**
    * 站点地址
    */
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

    /**
    * 营业部号
    */
    @Override
    public void setBranchNo(String pValue)
    {
        if (dataset != null)
        {
            dataset.addColumn("branch_no");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("branch_no", pValue);
        }
    }

    /**
    * 资金账户
    */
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

    /**
    * 密码
    */
    @Override
    public void setPassword(String pValue)
    {
        if (dataset != null)
        {
            // Column password; no bank_password setter is declared here, unlike in
            // MarginAccountBalanceQuery.
            dataset.addColumn("password");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("password", pValue);
        }
    }

    /**
    * MAC地址
    */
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

    /**
    * 币种
    */
    public String getMoneyType()
    {
        if (dataset != null)
        {
            // money_type is both written and read back, so it serves request and reply alike.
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
    * 银行编号
    */
    public String getBankNo()
    {
        if (dataset != null)
        {
            // bank_no likewise has a setter and a getter over one column.
            return dataset.getString("bank_no");
        }
        else
        {
            return "";
        }
    }

    /**
    * 银行编号
    */
    public void setBankNo(String pValue)
    {
        if (dataset != null)
        {
            dataset.addColumn("bank_no");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("bank_no", pValue);
        }
    }

    /**
    * 密码显示方式
    */
    public String getShowPassword()
    {
        if (dataset != null)
        {
            // The column name showpassword carries no underscore, unlike the other columns here.
            return dataset.getString("showpassword");
        }
        else
        {
            return "";
        }
    }

    /**
    * 商业银行名称
    */
    public String getBankName()
    {
        if (dataset != null)
        {
            return dataset.getString("bank_name");
        }
        else
        {
            return "";
        }
    }

    /**
    * 绑定银行账号
    */
    public String getBankAccount()
    {
        if (dataset != null)
        {
            return dataset.getString("bank_account");
        }
        else
        {
            return "";
        }
    }

    /**
    * 账号状态
    */
    public String getBkaccountStatus()
    {
        if (dataset != null)
        {
            // Status, rights and registration flag are three separate columns, each read
            // independently as a string.
            return dataset.getString("bkaccount_status");
        }
        else
        {
            return "";
        }
    }

    /**
    * 账号权限
    */
    public String getBkaccountRights()
    {
        if (dataset != null)
        {
            return dataset.getString("bkaccount_rights");
        }
        else
        {
            return "";
        }
    }

    /**
    * 签约标志
    */
    public String getBkaccountRegflag()
    {
        if (dataset != null)
        {
            return dataset.getString("bkaccount_regflag");
        }
        else
        {
            return "";
        }
    }

    /**
    * 划拨资金是否要求银行密码
    */
    public String getBankPasswordRequire()
    {
        if (dataset != null)
        {
            // Like every getter here, this returns the column as a string, and a null dataset
            // gives "".
            return dataset.getString("bank_password_require");
        }
        else
        {
            return "";
        }
    }

}
