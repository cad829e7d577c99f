/*
 * Account-holder query under function id 407. Besides its query fields, the class overrides many
 * parent setters for session, user, client, device, password and version fields, so each writes
 * into this packet's dataset the same way: add the column, append a row only when the dataset is
 * empty, then update the value. Session and user fields use the column names SessionNo, UserCode
 * and UserParam1 to UserParam3; the rest use lower-case underscore names. Getters return "" when
 * the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.margin;

// 股东资料


public class MarginStockAccountQuery extends MarginTradePacket
{

    public static final int FUNCTION_ID = 407;


    /**
     * setFunctionId follows super(buffer), so this class's id is applied after the parent
     * constructor runs.
     */
    public MarginStockAccountQuery(byte[] buffer)
    {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }


    /**
     * Creates an empty packet; the id goes straight to the parent and all fields come from the
     * setters.
     */
    public MarginStockAccountQuery()
    {
        super(FUNCTION_ID);

    }


    // 会话编号
    @Override
    public void setSessionNo(String sValue)
    {
        // The column is named SessionNo exactly as written, unlike the underscore style of most
        // columns, so code that reads it back must use that spelling.
        if(dataset!=null){
            dataset.addColumn("SessionNo");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("SessionNo", sValue);
        }
    }


    // 用户代码
    @Override
    public void setUserCode(String sValue)
    {
        if(dataset!=null){
            dataset.addColumn("UserCode");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("UserCode", sValue);
        }
    }


    // 用户自定义字段1
    @Override
    public void setUserParam1(String sValue)
    {
        // UserParam1, UserParam2 and UserParam3 are three separate columns; setting one leaves the
        // other two as they were.
        if(dataset!=null){
            dataset.addColumn("UserParam1");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("UserParam1", sValue);
        }
    }


    // 用户自定义字段2
    @Override
    public void setUserParam2(String sValue)
    {
        if(dataset!=null){
            dataset.addColumn("UserParam2");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("UserParam2", sValue);
        }
    }


    // 用户自定义字段3
    @Override
    public void setUserParam3(String sValue)
    {
        if(dataset!=null){
            dataset.addColumn("UserParam3");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("UserParam3", sValue);
        }
    }


    // 分支机构
    @Override
    public void setBranchNo(String sValue)
    {
        // The overridden setters from here on share the one-row pattern, so mixing them with the
        // query setters in any order still fills a single request row.
        if(dataset!=null){
            dataset.addColumn("branch_no");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("branch_no", sValue);
        }
    }


    // 客户端ID
    @Override
    public void setClientId(String sValue)
    {
        if(dataset!=null){
            dataset.addColumn("client_id");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("client_id", sValue);
        }
    }


    // 客户端版本
    @Override
    public void setClientVer(String sValue)
    {
        if(dataset!=null){
            dataset.addColumn("client_ver");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("client_ver", sValue);
        }
    }


    // 委托安全信息
    @Override
    public void setEntrustSafety(String sValue)
    {
        if(dataset!=null){
            dataset.addColumn("entrust_safety");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("entrust_safety", sValue);
        }
    }


    // IMEI串号
    public void setImeiCode(String sValue)
    {
        // The value is written exactly as given; no format or length check is made here.
        if(dataset!=null){
            dataset.addColumn("imei_code");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("imei_code", sValue);
        }
    }


    // 内部ip地址
    @Override
    public void setInternalIp(String sValue)
    {
        if(dataset!=null){
            dataset.addColumn("internal_ip");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("internal_ip", sValue);
        }
    }


    // Mac地址
    @Override
    public void setMacAddr(String sValue)
    {
        if(dataset!=null){
            dataset.addColumn("mac_addr");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("mac_addr", sValue);
        }
    }


    // 手机唯一标识符
    @Override
    public void setMobileUuid(String sValue)
    {
        if(dataset!=null){
            dataset.addColumn("mobile_uuid");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("mobile_uuid", sValue);
        }
    }


    // 委托方式
    @Override
    public void setOpEntrustWay(String sValue)
    {
        if(dataset!=null){
            dataset.addColumn("op_entrust_way");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("op_entrust_way", sValue);
        }
    }


    // 站点地址
    @Override
    public void setOpStation(String sValue)
    {
        if(dataset!=null){
            dataset.addColumn("op_station");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("op_station", sValue);
        }
    }


    // 密码
    @Override
    public void setPassword(String sValue)
    {
        // The value goes into the password column unchanged; this method does no hashing or
        // masking.
        if(dataset!=null){
            dataset.addColumn("password");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("password", sValue);
        }
    }


    // 查询方向
    public void setQueryDirection(String sValue)
    {
        // query_direction and request_num are free-form strings; no check of allowed values or of
        // numeric form happens here.
        if(dataset!=null){
            dataset.addColumn("query_direction");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("query_direction", sValue);
        }
    }


    // 请求行数
    public void setRequestNum(String sValue)
    {
        if(dataset!=null){
            dataset.addColumn("request_num");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("request_num", sValue);
        }
    }


    // 证券代码
    public void setStockCode(String sValue)
    {
        if(dataset!=null){
            dataset.addColumn("stock_code");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("stock_code", sValue);
        }
    }


    // 版本号
    @Override
    public void setVersion(String sValue)
    {
        if(dataset!=null){
            dataset.addColumn("version");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("version", sValue);
        }
    }


    // 交易所类型
    public String getExchangeType()
    {
        // Reads exchange_type, the column that setExchangeType below writes.
        if(dataset!=null)return dataset.getString("exchange_type");
        return "";
    }


    // 交易所类型
    @Override
    public void setExchangeType(String sValue)
    {
        if(dataset!=null){
            dataset.addColumn("exchange_type");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("exchange_type", sValue);
        }
    }


    // 资金账号
    @Override
    public String getFundAccount()
    {
        // Overrides the parent getter, so even a parent-typed reference reads fund_account from
        // this dataset.
        if(dataset!=null)return dataset.getString("fund_account");
        return "";
    }


    // 资金账号
    @Override
    public void setFundAccount(String sValue)
    {
        // This override writes the same fund_account column that getFundAccount above reads.
        if(dataset!=null){
            dataset.addColumn("fund_account");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("fund_account", sValue);
        }
    }


    // 定位串
    public String getPositionStr()
    {
        // Reads the column that setPositionStr below writes.
        if(dataset!=null)return dataset.getString("position_str");
        return "";
    }


    // 定位串
    public void setPositionStr(String sValue)
    {
        if(dataset!=null){
            dataset.addColumn("position_str");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("position_str", sValue);
        }
    }


    // 客户姓名
    public String getClientName()
    {
        // From here down, each getter reads a reply column that no setter in this class writes.
        if(dataset!=null)return dataset.getString("client_name");
        return "";
    }


    // 退市整理期买入协议状态
    public String getDelistAgreementStatus()
    {
        if(dataset!=null)return dataset.getString("delist_agreement_status");
        return "";
    }


    // 可用数量
    public String getEnableAmount()
    {
        if(dataset!=null)return dataset.getString("enable_amount");
        return "";
    }


    // 交易所名称
    public String getExchangeName()
    {
        if(dataset!=null)return dataset.getString("exchange_name");
        return "";
    }


    // 股东类型
    public String getHolderKind()
    {
        if(dataset!=null)return dataset.getString("holder_kind");
        return "";
    }


    // 股东权限
    public String getHolderRights()
    {
        if(dataset!=null)return dataset.getString("holder_rights");
        return "";
    }


    // 股东状态
    public String getHolderStatus()
    {
        if(dataset!=null)return dataset.getString("holder_status");
        return "";
    }


    // 主账户标志
    public String getMainFlag()
    {
        // The flag is returned as a raw string; its values are not interpreted here.
        if(dataset!=null)return dataset.getString("main_flag");
        return "";
    }


    // 托管单位
    public String getRegister()
    {
        if(dataset!=null)return dataset.getString("register");
        return "";
    }


    // 风险揭示书签署状态
    public String getRiskAgreementStatus()
    {
        if(dataset!=null)return dataset.getString("risk_agreement_status");
        return "";
    }


    // 席位
    public String getSeat()
    {
        // seat and seat_no are distinct columns, and each is read independently.
        if(dataset!=null)return dataset.getString("seat");
        return "";
    }


    // 席位号
    public String getSeatNo()
    {
        if(dataset!=null)return dataset.getString("seat_no");
        return "";
    }


    // 股东帐号
    public String getStockAccount()
    {
        // stock_account can only be read here; this class has no setter for it, unlike stock_code,
        // which is write-only here.
        if(dataset!=null)return dataset.getString("stock_account");
        return "";
    }


}
