/*
 * Builds a today's-deal query request and reads the deal rows it carries through the inherited
 * dataset. Its setters write the same request columns as the revocable query's setters, except
 * en_entrust_status. Each setter declares its column, appends a row only when the dataset is
 * empty, and writes into that single row. Each getter reads one column as a string. With a null
 * dataset, setters do nothing and getters return an empty string. position_str is the only column
 * with both a setter and a getter here.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

public class OtherTodayDealQuery extends OtherTradeMarketPacket
{
    /**
     * The literal 1506 is repeated in both constructors below, so it must be kept in step with
     * this constant by hand.
     */
    public static final int FUNCTION_ID = 1506;

    public OtherTodayDealQuery(byte[] buffer)
    {
        super(buffer);
        // Runs after the parent constructor has handled the buffer, so 1506 is the id the packet
        // keeps.
        setFunctionId(1506);
    }

    public OtherTodayDealQuery()
    {
        // Builds an empty packet with the id given directly to the parent.
        super(1506);
    }

    /**
     * 交易操作的分支机构代码(OUT)
     */
    public void setBranchNo(String branch_no)
    {
        // A null dataset turns this into a silent no-op, like every setter in the class.
        if (dataset != null)
        {
            dataset.addColumn("branch_no");
            // Appending only on an empty dataset keeps all request fields in one row, whichever
            // setter runs first.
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
            // Stored as an unchecked string, like every other setter value here.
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
            // No getter in this class reads fund_account, so a value written here cannot be read
            // back through this class.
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
            // The password is written as a plain dataset column, handled the same as the other
            // fields.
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
            // getPositionStr reads this same column, so on a locally built packet it returns the
            // value set here.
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
            // request_num is a string column, so a non-numeric value is not rejected at this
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
            // The version column is separate from client_ver, so each needs its own setter call.
            dataset.updateString("version", version);
        }
    }

    /**
     * 每手数量(IN)
     */
    public String getAmountPerHand()
    {
        if (dataset != null)
        {
            // amount_per_hand is returned as a string. Any product with business_amount or a price
            // has to be worked out by the caller.
            return dataset.getString("amount_per_hand");
        }
        else
        {
            // Without a dataset, an empty string is returned instead of an exception.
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
     * 成交时间(IN)
     */
    public String getBusinessTime()
    {
        if (dataset != null)
        {
            return dataset.getString("business_time");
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
     * 买卖类别(IN)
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
     * 买卖名称(IN)
     */
    public String getEntrustBsName()
    {
        if (dataset != null)
        {
            // entrust_bs_name is read independently of entrust_bs, with no mapping between code
            // and name here.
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
     * 冻结费用(IN)
     */
    public String getFrozenFare()
    {
        if (dataset != null)
        {
            return dataset.getString("frozen_fare");
        }
        else
        {
            return "";
        }
    }

    /**
     * 成交编码(IN)
     */
    public String getFutuBusinessNo()
    {
        if (dataset != null)
        {
            // futu_business_no and entrust_no are separate columns. Nothing here links a deal to
            // its order.
            return dataset.getString("futu_business_no");
        }
        else
        {
            return "";
        }
    }

    /**
     * 成交价格(IN)
     */
    public String getFutuBusinessPrice()
    {
        if (dataset != null)
        {
            // The deal price arrives as a string and must be parsed by the caller.
            return dataset.getString("futu_business_price");
        }
        else
        {
            return "";
        }
    }

    /**
     * 委托类别(IN)
     */
    public String getFutuEntrustType()
    {
        if (dataset != null)
        {
            return dataset.getString("futu_entrust_type");
        }
        else
        {
            return "";
        }
    }

    /**
     * 委托类别名称(IN)
     */
    public String getFutuEntrustTypeName()
    {
        if (dataset != null)
        {
            // The type code futu_entrust_type and its name are read from two columns, and neither
            // is derived from the other.
            return dataset.getString("futu_entrust_type_name");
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
     * 交易账号(IN)
     */
    public String getFuturesAccount()
    {
        if (dataset != null)
        {
            // No setter for futures_account exists here, so this value only comes from data
            // already in the dataset.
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
            // Reads the column that setPositionStr writes, so the last value written to
            // position_str is what comes back.
            return dataset.getString("position_str");
        }
        else
        {
            return "";
        }
    }

    /**
     * 流水号(IN)
     */
    public String getSerialNo()
    {
        if (dataset != null)
        {
            // serial_no is returned as a string, the same fallback as every other getter here.
            return dataset.getString("serial_no");
        }
        else
        {
            return "";
        }
    }

}
