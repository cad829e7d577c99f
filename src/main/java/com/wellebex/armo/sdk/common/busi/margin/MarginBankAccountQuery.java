/*
 * Queries the bound bank account under function id 452, the same id the deprecated
 * MarginBackAccountQuery uses. Callers set bank number, money type, IMEI code and the common
 * fields overridden from MarginTradePacket, then read bank account, name, password requirement,
 * registration flag, rights, status and showpassword from the reply. Setters add their column,
 * append a row only when the dataset is empty, and write the value. Getters return an empty string
 * when dataset is null, and setters then store nothing.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginBankAccountQuery extends MarginTradePacket
{
    /**
     * Matches MarginBackAccountQuery.FUNCTION_ID, so packets from the two classes carry the same
     * id.
     */
    public static final int FUNCTION_ID = 452;

    /**
     * 构造函数
     */
    public MarginBankAccountQuery(byte[] pByte)
    {
        // setFunctionId follows super(pByte), so 452 is the last id assigned during construction.
        super(pByte);
        setFunctionId(MarginBankAccountQuery.FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public MarginBankAccountQuery()
    {
        // Builds an empty request with this id; its fields come later through the setters.
        super(MarginBankAccountQuery.FUNCTION_ID);
    }

    /**
    * 银行编号
    */
    public String getBankNo()
    {
        if (dataset != null)
        {
            // bank_no has both a getter and a setter, so one column serves request and reply.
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
            // On a fresh packet the first setter finds 0 rows and appends one; later setters find
            // 1 and skip, so setters never add a second row.
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("bank_no", pValue);
        }
    }

    /**
    * 币种
    */
    public String getMoneyType()
    {
        if (dataset != null)
        {
            // money_type, like bank_no, is read back from the same column its setter writes.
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
    * 商业银行账号
    */
    public String getBankAccount()
    {
        if (dataset != null)
        {
            // Each reply getter reads one column as a string; none is parsed or checked for
            // presence in this class.
            return dataset.getString("bank_account");
        }
        else
        {
            return "";
        }
    }

    /**
    * 银行名称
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
    * 是否需要密码
    */
    public String getBankPasswordRequire()
    {
        if (dataset != null)
        {
            // bank_password_require is returned raw; this class does not act on it.
            return dataset.getString("bank_password_require");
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
            // The registration flag, rights and status come from three separate columns, read
            // independently.
            return dataset.getString("bkaccount_regflag");
        }
        else
        {
            return "";
        }
    }

    /**
    * 账号权限标志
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
    * 银行账号状态
    */
    public String getBkaccountStatus()
    {
        if (dataset != null)
        {
            return dataset.getString("bkaccount_status");
        }
        else
        {
            return "";
        }
    }

    /**
    * 密码显示方式
    */
    public String getShowPassword()
    {
        if (dataset != null)
        {
            // The column is spelled showpassword, without an underscore.
            return dataset.getString("showpassword");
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
            // Column imei_code, written under the same null guard as every setter here.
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
        // capitalised column names and the others use lower snake_case, each passed exactly as
        // written.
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
            // Any setter may be called first, since each appends the row itself when the dataset
            // has none.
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
            // Column password; no bank_password setter is declared here.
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
