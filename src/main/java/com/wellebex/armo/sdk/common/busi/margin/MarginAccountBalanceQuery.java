/*
 * Builds the request for function 502 and reads its reply, holding every value as a string in the
 * dataset field inherited from MarginTradePacket. Each setter adds its named column, appends a row
 * only when the dataset has none, then writes the value, so setters can be called in any order and
 * together never append more than one row. Getters read named columns back. When dataset is null,
 * setters store nothing and getters return an empty string, so a value set before a dataset exists
 * is not kept.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginAccountBalanceQuery extends MarginTradePacket
{
    /**
     * Both constructors apply this id: the no-argument one hands it to the superclass constructor,
     * and the byte-array one sets it after the superclass has taken the bytes.
     */
    public static final int FUNCTION_ID = 502;
    
    /**
     * 构造函数
     */
    public MarginAccountBalanceQuery(byte[] pByte)
    {
        // Order matters here: super(pByte) runs first, and setFunctionId then makes this class's
        // id the last one assigned during construction.
        super(pByte);
        setFunctionId(MarginAccountBalanceQuery.FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public MarginAccountBalanceQuery()
    {
        // Builds an empty request tagged with this id; its fields are filled afterward through the
        // setters.
        super(MarginAccountBalanceQuery.FUNCTION_ID);
    }
    
    /**
    * 银行账号
    */
    public void setBankAccount(String pValue)
    {
        // A null dataset makes this setter a silent no-op; the same guard opens every setter in
        // the class, and nothing reports that the value was dropped.
        if(dataset != null)
        {
            // The column is added on every call, before any row is checked, so it is in place
            // before the row append and the write that follow.
            dataset.addColumn("bank_account");
            // A row is appended only on an empty dataset: on a fresh packet the first setter sees
            // 0 rows and appends one, and a second setter sees 1 and skips, so setters never add a
            // second row.
            if(dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            // pValue is written unchanged; this code checks neither null nor format.
            dataset.updateString("bank_account", pValue);
        }
    }
    
    /**
    * 银行编号
    */
    public void setBankNo(String pValue)
    {
        if(dataset != null)
        {
            dataset.addColumn("bank_no");
            if(dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("bank_no", pValue);
        }
    }
    
    /**
    * 银行密码
    */
    public void setBankPassword(String pValue)
    {
        if(dataset != null)
        {
            // Goes to column bank_password, kept apart from fund_password below and from the
            // password column written by setPassword.
            dataset.addColumn("bank_password");
            if(dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("bank_password", pValue);
        }
    }
    
    /**
    * 资金密码
    */
    public void setFundPassword(String pValue)
    {
        if(dataset != null)
        {
            dataset.addColumn("fund_password");
            if(dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("fund_password", pValue);
        }
    }
    
    /**
    * 币种
    */
    public void setMoneyType(String pValue)
    {
        if(dataset != null)
        {
            // Column money_type, written here for the request.
            dataset.addColumn("money_type");
            if(dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("money_type", pValue);
        }
    }
    
    /**
    * IMEI码
    */
    public void setImeiCode(String pValue)
    {
        if(dataset != null)
        {
            // Column imei_code, written with the same guard and single-row rule as the bank fields
            // above.
            dataset.addColumn("imei_code");
            if(dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("imei_code", pValue);
        }
    }
    
    /**
    * 错误信息
    */
    @Override
    public String getErrorInfo()
    {
        // Getters share one guard: a null dataset gives "" instead of reaching getString, so that
        // path never returns null.
        if(dataset != null)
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
        if(dataset != null)
        {
            // Read error_no together with error_info from getErrorInfo; both come from the same
            // dataset and fall back to "" the same way.
            return dataset.getString("error_no");
        }
        else
        {
            return "";
        }
    }
    
    /**
    * 流水号
    */
    public String getSerialNo()
    {
        if(dataset != null)
        {
            // Reads serial_no from the reply dataset; like the other getters, it does not first
            // check that the column exists.
            return dataset.getString("serial_no");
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
        if(dataset != null)
        {
            return dataset.getString("bank_name");
        }
        else
        {
            return "";
        }
    }
    
    /**
    * 银行余额
    */
    public String getBankbalance()
    {
        if(dataset != null)
        {
            // The column is spelled bankbalance without an underscore, unlike bank_name above, and
            // the getter name follows that spelling.
            return dataset.getString("bankbalance");
        }
        else
        {
            return "";
        }
    }
    
    /**
    * 设置其他字段
    */
    @Override
    public void setSessionNo(String pValue)
    {
        // From here on, the setters override MarginTradePacket methods for the common request
        // fields. SessionNo, UserCode and UserParam1 to UserParam3 use these capitalised column
        // names while the others use lower snake_case, and each name is passed to the dataset
        // exactly as written.
        if(dataset != null)
        {
            dataset.addColumn("SessionNo");
            if(dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("SessionNo", pValue);
        }
    }
    
    /**
     * Writes column UserCode with the same null guard and single-row rule as SessionNo.
     */
    @Override
    public void setUserCode(String pValue)
    {
        if(dataset != null)
        {
            dataset.addColumn("UserCode");
            if(dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("UserCode", pValue);
        }
    }
    
    /**
     * The three UserParam setters differ only in the column they fill: UserParam1, UserParam2 or
     * UserParam3.
     */
    @Override
    public void setUserParam1(String pValue)
    {
        if(dataset != null)
        {
            dataset.addColumn("UserParam1");
            if(dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("UserParam1", pValue);
        }
    }
    
    @Override
    public void setUserParam2(String pValue)
    {
        if(dataset != null)
        {
            dataset.addColumn("UserParam2");
            if(dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("UserParam2", pValue);
        }
    }
    
    @Override
    public void setUserParam3(String pValue)
    {
        if(dataset != null)
        {
            dataset.addColumn("UserParam3");
            if(dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("UserParam3", pValue);
        }
    }
    
    /**
     * Column branch_no; an empty dataset gets its row here as well, so any of these setters may be
     * the first one called.
     */
    @Override
    public void setBranchNo(String pValue)
    {
        if(dataset != null)
        {
            dataset.addColumn("branch_no");
            if(dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("branch_no", pValue);
        }
    }
    
    @Override
    public void setClientId(String pValue)
    {
        if(dataset != null)
        {
            dataset.addColumn("client_id");
            if(dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("client_id", pValue);
        }
    }
    
    /**
     * Column client_ver, separate from the version column written by setVersion at the end of the
     * class.
     */
    @Override
    public void setClientVer(String pValue)
    {
        if(dataset != null)
        {
            dataset.addColumn("client_ver");
            if(dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("client_ver", pValue);
        }
    }
    
    @Override
    public void setEntrustSafety(String pValue)
    {
        if(dataset != null)
        {
            dataset.addColumn("entrust_safety");
            if(dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("entrust_safety", pValue);
        }
    }
    
    /**
     * Column fund_account, separate from the fund_password column set earlier.
     */
    @Override
    public void setFundAccount(String pValue)
    {
        if(dataset != null)
        {
            dataset.addColumn("fund_account");
            if(dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("fund_account", pValue);
        }
    }
    
    @Override
    public void setInternalIp(String pValue)
    {
        if(dataset != null)
        {
            dataset.addColumn("internal_ip");
            if(dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("internal_ip", pValue);
        }
    }
    
    @Override
    public void setMacAddr(String pValue)
    {
        if(dataset != null)
        {
            dataset.addColumn("mac_addr");
            if(dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("mac_addr", pValue);
        }
    }
    
    @Override
    public void setMobileUuid(String pValue)
    {
        if(dataset != null)
        {
            dataset.addColumn("mobile_uuid");
            if(dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("mobile_uuid", pValue);
        }
    }
    
    @Override
    public void setOpEntrustWay(String pValue)
    {
        if(dataset != null)
        {
            dataset.addColumn("op_entrust_way");
            if(dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("op_entrust_way", pValue);
        }
    }
    
    @Override
    public void setOpStation(String pValue)
    {
        if(dataset != null)
        {
            dataset.addColumn("op_station");
            if(dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("op_station", pValue);
        }
    }
    
    /**
     * Column password, a third password column next to bank_password and fund_password.
     */
    @Override
    public void setPassword(String pValue)
    {
        if(dataset != null)
        {
            dataset.addColumn("password");
            if(dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("password", pValue);
        }
    }
    
    @Override
    public void setVersion(String pValue)
    {
        if(dataset != null)
        {
            dataset.addColumn("version");
            if(dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("version", pValue);
        }
    }
    
}
