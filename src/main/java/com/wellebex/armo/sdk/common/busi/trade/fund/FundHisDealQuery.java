/*
 * Wraps a TradePacket with function id 7452: six setters fill request fields such as fund code,
 * fund company, date range and position string, and the getters read result fields such as
 * entrust, settlement and share values. Both constructors fix the function id, the no-argument one
 * for a new request and the byte-array one for a packet built from received bytes. Setters write
 * into the inherited dataset with insertString and getters read it by key with getString, with no
 * null check on dataset anywhere, so every method relies on the base class having created it.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FundHisDealQuery extends TradePacket
{
    /**
     * The no-argument constructor passes this to the base constructor, while the byte-array
     * constructor sets the same value as a literal, so the two must stay equal by hand.
     */
    public static final int functionId = 7452; 

    /**
     * 基金历史成交流水查询
     * 
     */
    public FundHisDealQuery()
    {
        // Hands the id to the TradePacket constructor for a packet that starts with no fields set.
        super(functionId);
    }
    
    /**
     * 基金历史成交流水查询
     * 
     * @param buff
     */
    public FundHisDealQuery(byte[] buff)
    {
        super(buff);
        // Runs after super(buff), so the packet's id ends as 7452, the same value as functionId,
        // whatever id the base constructor set.
        setFunctionId(7452);
    }

    /**
     * ■ 查询请求序列号
     * 
     */
    public void setRequestNum(String pszValue)
    {
        // Like each setter in this class, this writes through insertString directly, without the
        // addColumn and appendRow row handling used by the other two query packets.
        dataset.insertString("request_num", pszValue);
    }

    /**
     * ■ 定位串
     * 
     */
    public void setPositionStr(String pszValue)
    {
        // Writes position_str, the same key getPositionStr reads, so one field name serves both
        // the request and the result side of the dataset.
        dataset.insertString("position_str", pszValue);
    }

    /**
     * ■ 基金公司
     * 
     */
    public void setFundCompany(String pszValue)
    {
        dataset.insertString("fund_company", pszValue);
    }

    /**
     * ■ 基金代码
     * 
     */
    public void setFundCode(String pszValue)
    {
        dataset.insertString("fund_code", pszValue);
    }

    /**
     * ■ 开始日期
     * 
     */
    public void setStartDate(String pszValue)
    {
        // start_date and end_date are taken as plain strings; no format or ordering check is made
        // here, so whatever the caller passes goes into the packet as given.
        dataset.insertString("start_date", pszValue);
    }

    /**
     * ■ 截止日期
     * 
     */
    public void setEndDate(String pszValue)
    {
        dataset.insertString("end_date", pszValue);
    }

    /**
     * ■ 交易代码
     * 
     * @return
     */
    public String getTransCode()
    {
        // Each getter returns getString for one fixed key; amounts and shares also come back as
        // strings, so any arithmetic needs parsing by the caller.
        return dataset.getString("trans_code");
    }
    
    /**
     * ■ 交易份额
     * 
     * @return
     */
    public String getTransShares()
    {
        return dataset.getString("trans_shares");
    }
    
    /**
     * ■ 成交目得帐户
     * 
     * @return
     */
    public String getTransAccount()
    {
        return dataset.getString("trans_account");
    }
    
    /**
     * ■ 成交后基金份额
     * 
     * @return
     */
    public String getTradFundShare()
    {
        return dataset.getString("trad_fund_share");
    }
    
    /**
     * ■ 业务日期
     * 
     * @return
     */
    public String getBusinessDate()
    {
        return dataset.getString("business_date");
    }
    
    /**
     * ■ 业务时间
     * 
     * @return
     */
    public String getBusinessTime()
    {
        return dataset.getString("business_time");
    }
    
    /**
     * ■ 股东帐户
     * 
     * @return
     */
    public String getStockAccount()
    {
        return dataset.getString("stock_account");
    }
    
    /**
     * ■ 结算金额
     * 
     * @return
     */
    public String getSettBalance()
    {
        // sett_balance is returned as the raw string, with no conversion or default applied here.
        return dataset.getString("sett_balance");
    }
    
    /**
     * ■ 定位串
     * 
     * @return
     */
    public String getPositionStr()
    {
        return dataset.getString("position_str");
    }

    /**
     * ■ 流通份额
     * 
     * @return
     */
    public String getOutstanding()
    {
        return dataset.getString("outstanding");
    }
    
    /**
     * ■ 净值
     * 
     * @return
     */
    public String getNav()
    {
        return dataset.getString("nav");
    }
    
    /**
     * ■ 基金代码
     * 
     * @return
     */
    public String getFundCode()
    {
        return dataset.getString("fund_code");
    }

    /**
     * ■ 基金名称
     * 
     * @return
     */
    public String getFundName()
    {
        return dataset.getString("fund_name");
    }

    /**
     * ■ 基金国际代码
     * 
     * @return
     */
    public String getFundIntl()
    {
        return dataset.getString("fund_intl");
    }

    /**
     * ■ 基金公司
     * 
     * @return
     */
    public String getFundCompany()
    {
        return dataset.getString("fund_company");
    }
    
    /**
     * ■ 公司名称
     * 
     * @return
     */
    public String getCompanyName()
    {
        return dataset.getString("company_name");
    }

    /**
     * ■ 基金帐户
     * 
     * @return
     */
    @Override
    public String getFundAccount()
    {
        // Overrides the TradePacket accessor so fund_account is read straight from this packet's
        // dataset.
        return dataset.getString("fund_account");
    }

    /**
     * ■ 手续费
     * 
     * @return
     */
    public String getFareSx()
    {
        return dataset.getString("fare_sx");
    }

    /**
     * ■ 委托份额
     * 
     * @return
     */
    public String getEntrustShare()
    {
        return dataset.getString("entrust_share");
    }

    /**
     * ■ 委托序号
     * 
     * @return
     */
    public String getEntrustNo()
    {
        return dataset.getString("entrust_no");
    }
    
    /**
     * ■ 委托日期
     * 
     * @return
     */
    public String getEntrustDate()
    {
        return dataset.getString("entrust_date");
    }
    
    /**
     * ■ 委托时间
     * 
     * @return
     */
    public String getEntrustTime()
    {
        return dataset.getString("entrust_time");
    }
    
    /**
     * ■ 委托金额
     * 
     * @return
     */
    public String getEntrustBalance()
    {
        return dataset.getString("entrust_balance");
    }

    /**
     * ■ 基金份额
     * 
     * @return
     */
    public String getShares()
    {
        // shares and balance are keys of their own, separate from trans_shares and
        // entrust_balance; each getter reads only its own key.
        return dataset.getString("shares");
    }

    /**
     * ■ 确认金额
     * 
     * @return
     */
    public String getBalance()
    {
        return dataset.getString("balance");
    }
    
    /**
     * ■ 用户ID
     * 
     * @return
     */
    @Override
    public String getClientId()
    {
        // Overrides the base accessor the same way, reading client_id from this packet's dataset.
        return dataset.getString("client_id");
    }
    
    /**
     * ■ 申请编号
     * 
     * @return
     */
    public String getBusinessNo()
    {
        return dataset.getString("business_no");
    }
    
    /**
     * ■ 业务名称
     * 
     * @return
     */
    public String getBusinessName()
    {
        return dataset.getString("business_name");
    }

    /**
     * ■ 金额交收日期
     * 
     * @return
     */
    public String getAmtSettDate()
    {
        return dataset.getString("amt_sett_date");
    }
    
    /**
     * ■ 基金申请流水号
     * 
     * @return
     */
    public String getAllotno()
    {
        return dataset.getString("allotno");
    }
    
    /**
     * ■ 配号日期
     * 
     * @return
     */
    public String getAllotDate()
    {
        return dataset.getString("allot_date");
    }
}
