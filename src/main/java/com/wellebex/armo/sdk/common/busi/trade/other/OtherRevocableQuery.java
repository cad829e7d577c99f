/*
 * Builds a revocable-order query request and reads the order rows it carries, all through the
 * inherited dataset. Each setter declares its column, appends one row only if the dataset is
 * empty, and writes its value into that row, so every request field ends up in a single record.
 * Each getter reads one column as a string. Setters and getters share the dataset, so fund_account
 * and position_str, which have both a setter and a getter, read back whatever was last written. A
 * null dataset makes setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

public class OtherRevocableQuery extends OtherTradeMarketPacket
{
    /**
     * The constructors repeat 1504 as a literal rather than using this constant, so all three must
     * change together.
     */
    public static final int FUNCTION_ID = 1504;

    public OtherRevocableQuery(byte[] buffer)
    {
        super(buffer);
        // Called after the parent constructor has handled the buffer, so this id is the one the
        // packet keeps.
        setFunctionId(1504);
    }

    public OtherRevocableQuery()
    {
        // Builds an empty packet by handing the id straight to the parent, with no separate
        // setFunctionId call.
        super(1504);
    }

    /**
     * 交易操作的分支机构代码(OUT)
     */
    public void setBranchNo(String branch_no)
    {
        // When the dataset is null the branch number is discarded without any error.
        if (dataset != null)
        {
            // Declaring the column before writing gives updateString a target. Every setter
            // repeats this step for its own column.
            dataset.addColumn("branch_no");
            // Only the first setter on an empty dataset appends a row. Every later setter writes
            // into that same row, so the order of setter calls does not matter.
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("branch_no", branch_no);
        }
    }

    /**
     * 交易委托的客户代码(OUT)
     */
    public void setClientId(String client_id)
    {
        if (dataset != null)
        {
            dataset.addColumn("client_id");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            // As in every setter here, the value is stored as a string with no format check.
            dataset.updateString("client_id", client_id);
        }
    }

    /**
     * 版本(OUT)
     */
    public void setClientVer(String client_ver)
    {
        if (dataset != null)
        {
            dataset.addColumn("client_ver");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            // client_ver is a separate column from the version column written by setVersion, so
            // setting one does not fill the other.
            dataset.updateString("client_ver", client_ver);
        }
    }

    /**
     * CPU 序列号(OUT)
     */
    public void setCpuid(String cpuid)
    {
        if (dataset != null)
        {
            dataset.addColumn("cpuid");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("cpuid", cpuid);
        }
    }

    /**
     * 磁盘序列号(OUT)
     */
    public void setDiskSerialId(String disk_serial_id)
    {
        if (dataset != null)
        {
            dataset.addColumn("disk_serial_id");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("disk_serial_id", disk_serial_id);
        }
    }

    /**
     * 合约参考委托状态(OUT)
     */
    public void setEnEntrustStatus(String en_entrust_status)
    {
        if (dataset != null)
        {
            dataset.addColumn("en_entrust_status");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            // en_entrust_status is a request column, separate from the entrust_status column that
            // getEntrustStatus reads.
            dataset.updateString("en_entrust_status", en_entrust_status);
        }
    }

    /**
     * 委托安全级别(OUT)
     */
    public void setEntrustSafety(String entrust_safety)
    {
        if (dataset != null)
        {
            dataset.addColumn("entrust_safety");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("entrust_safety", entrust_safety);
        }
    }

    /**
     * 委托方式(OUT)
     */
    public void setEntrustWay(String entrust_way)
    {
        if (dataset != null)
        {
            dataset.addColumn("entrust_way");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("entrust_way", entrust_way);
        }
    }

    /**
     * 资金帐号(OUT)
     */
    public void setFundAccount(String fund_account)
    {
        if (dataset != null)
        {
            dataset.addColumn("fund_account");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            // This writes the same fund_account column that getFundAccount reads, so the getter
            // returns this value until the column is overwritten.
            dataset.updateString("fund_account", fund_account);
        }
    }

    /**
     * MAC 地址(OUT)
     */
    public void setMacAddr(String mac_addr)
    {
        if (dataset != null)
        {
            dataset.addColumn("mac_addr");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("mac_addr", mac_addr);
        }
    }

    /**
     * 移动手机号(OUT)
     */
    public void setMobileCode(String mobile_code)
    {
        if (dataset != null)
        {
            dataset.addColumn("mobile_code");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("mobile_code", mobile_code);
        }
    }

    /**
     * 委托站点(OUT)
     */
    public void setOpStation(String op_station)
    {
        if (dataset != null)
        {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("op_station", op_station);
        }
    }

    /**
     * 资金密码(OUT)
     */
    public void setPassword(String password)
    {
        if (dataset != null)
        {
            dataset.addColumn("password");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            // The password goes into the dataset as an ordinary string column, handled exactly
            // like the other fields.
            dataset.updateString("password", password);
        }
    }

    /**
     * 定位串(OUT)
     */
    public void setPositionStr(String position_str)
    {
        if (dataset != null)
        {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            // getPositionStr reads this same position_str column, so on a locally built packet it
            // returns the value set here.
            dataset.updateString("position_str", position_str);
        }
    }

    /**
     * 请求数(OUT)
     */
    public void setRequestNum(String request_num)
    {
        if (dataset != null)
        {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            // The request count is passed as a string, so no numeric range is enforced at this
            // point.
            dataset.updateString("request_num", request_num);
        }
    }

    /**
     * 认证信息(OUT)
     */
    public void setSafetyInfo(String safety_info)
    {
        if (dataset != null)
        {
            dataset.addColumn("safety_info");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("safety_info", safety_info);
        }
    }

    /**
     * 会话号(OUT)
     */
    public void setSessionNo(String session_no)
    {
        if (dataset != null)
        {
            dataset.addColumn("session_no");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("session_no", session_no);
        }
    }

    /**
     * 用户自定义数据(OUT)
     */
    public void setUserData(String user_data)
    {
        if (dataset != null)
        {
            dataset.addColumn("user_data");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("user_data", user_data);
        }
    }

    /**
     * 版本号(OUT)
     */
    public void setVersion(String version)
    {
        if (dataset != null)
        {
            dataset.addColumn("version");
            if (dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            // version is its own column, independent of client_ver set by setClientVer.
            dataset.updateString("version", version);
        }
    }

    /**
     * 申报批号(IN)
     */
    public String getBatchNo()
    {
        if (dataset != null)
        {
            // Every getter returns the column value as a string, including counts, amounts and
            // prices.
            return dataset.getString("batch_no");
        }
        else
        {
            // An empty string comes back when there is no dataset, the same fallback every getter
            // in this class uses.
            return "";
        }
    }

    /**
     * 成交数量(IN)
     */
    public String getBusinessAmount()
    {
        if (dataset != null)
        {
            return dataset.getString("business_amount");
        }
        else
        {
            return "";
        }
    }

    /**
     * 成交金额(IN)
     */
    public String getBusinessBalance()
    {
        if (dataset != null)
        {
            return dataset.getString("business_balance");
        }
        else
        {
            return "";
        }
    }

    /**
     * 撤单数量(IN)
     */
    public String getCancelAmount()
    {
        if (dataset != null)
        {
            // cancel_amount is read on its own, and nothing here derives it from entrust_amount
            // and business_amount.
            return dataset.getString("cancel_amount");
        }
        else
        {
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
     * 委托数量(IN)
     */
    public String getEntrustAmount()
    {
        if (dataset != null)
        {
            return dataset.getString("entrust_amount");
        }
        else
        {
            return "";
        }
    }

    /**
     * 买卖类别(IN)
     */
    public String getEntrustBs()
    {
        if (dataset != null)
        {
            // The code column entrust_bs and its name column entrust_bs_name are read
            // independently. No mapping between them happens here.
            return dataset.getString("entrust_bs");
        }
        else
        {
            return "";
        }
    }

    /**
     * 买卖名称(IN)
     */
    public String getEntrustBsName()
    {
        if (dataset != null)
        {
            return dataset.getString("entrust_bs_name");
        }
        else
        {
            return "";
        }
    }

    /**
     * 委托号码(IN)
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
     * 委托状态(IN)
     */
    public String getEntrustStatus()
    {
        if (dataset != null)
        {
            // entrust_status is read as a raw string. Its display text comes separately from
            // status_name.
            return dataset.getString("entrust_status");
        }
        else
        {
            return "";
        }
    }

    /**
     * 委托时间(IN)
     */
    public String getEntrustTime()
    {
        if (dataset != null)
        {
            return dataset.getString("entrust_time");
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
     * 资金账户(IN)
     */
    public String getFundAccount()
    {
        if (dataset != null)
        {
            // Reads the fund_account column that setFundAccount writes, so both methods work on
            // one shared value.
            return dataset.getString("fund_account");
        }
        else
        {
            return "";
        }
    }

    /**
     * 委托价格(IN)
     */
    public String getFutuEntrustPrice()
    {
        if (dataset != null)
        {
            return dataset.getString("futu_entrust_price");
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
     * 期货资金账号(IN)
     */
    public String getFuturesAccount()
    {
        if (dataset != null)
        {
            // No setter for futures_account exists in this class, so this value only comes from
            // data already in the dataset.
            return dataset.getString("futures_account");
        }
        else
        {
            return "";
        }
    }

    /**
     * 委托方向(IN)
     */
    public String getFuturesDirection()
    {
        if (dataset != null)
        {
            // futures_direction and futures_direction_name are separate columns, and neither is
            // derived from the other here.
            return dataset.getString("futures_direction");
        }
        else
        {
            return "";
        }
    }

    /**
     * 委托方向名称(IN)
     */
    public String getFuturesDirectionName()
    {
        if (dataset != null)
        {
            return dataset.getString("futures_direction_name");
        }
        else
        {
            return "";
        }
    }

    /**
     * 投机套保类型(IN)
     */
    public String getHedgeType()
    {
        if (dataset != null)
        {
            // hedge_type and hedge_type_name are read independently. No translation between code
            // and name is done in this class.
            return dataset.getString("hedge_type");
        }
        else
        {
            return "";
        }
    }

    /**
     * 投机套保类型名称(IN)
     */
    public String getHedgeTypeName()
    {
        if (dataset != null)
        {
            return dataset.getString("hedge_type_name");
        }
        else
        {
            return "";
        }
    }

    /**
     * 委托日期(IN)
     */
    public String getInitDate()
    {
        if (dataset != null)
        {
            return dataset.getString("init_date");
        }
        else
        {
            return "";
        }
    }

    /**
     * 币种(IN)
     */
    public String getMoneyType()
    {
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
     * 定位串(IN)
     */
    public String getPositionStr()
    {
        if (dataset != null)
        {
            // Shares the position_str column with setPositionStr, so the last value written, from
            // either side, is what comes back.
            return dataset.getString("position_str");
        }
        else
        {
            return "";
        }
    }

    /**
     * 申报时间(IN)
     */
    public String getReportTime()
    {
        if (dataset != null)
        {
            return dataset.getString("report_time");
        }
        else
        {
            return "";
        }
    }

    /**
     * 委托状态名称(IN)
     */
    public String getStatusName()
    {
        if (dataset != null)
        {
            // status_name is read as a plain column. Nothing here checks that it matches
            // entrust_status.
            return dataset.getString("status_name");
        }
        else
        {
            return "";
        }
    }

}
