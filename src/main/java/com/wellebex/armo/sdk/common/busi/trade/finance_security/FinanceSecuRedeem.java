/*
 * Builds and reads the product redemption packet, function 10413. Request fields, from allot_no
 * and amount to exceedflag and trade_account, are written as string columns of the inherited
 * dataset, and allot_no, init_date, redeem_info and serial_no are read from it. allot_no has both
 * a setter and a getter, and they use one column name. A null dataset makes setters no-ops and
 * getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 
 * 产品赎回
 *
 */
public class FinanceSecuRedeem extends TradePacket
{
//定义功能号
public static final int FUNCTION_ID = 10413;

/**
 * Hands the received bytes to TradePacket, then sets FUNCTION_ID so the id 10413 is applied after
 * whatever the base constructor set up.
 */
public FinanceSecuRedeem(byte[] srcBuff){
  super(srcBuff);
  // 初始化功能号
  setFunctionId(FUNCTION_ID);
}

public FinanceSecuRedeem(){
  super(FUNCTION_ID);
}
//--------以下是请设定的值----------

// 设置委托编号
public void setAllotNo(String value)
{
  if (dataset != null)
  {
    dataset.addColumn("allot_no");
    // The first setter on an empty dataset appends the single request row; later setters, in any
    // order, find a row and write into it.
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("allot_no", value);
  }
}

// 设置委托数量
public void setAmount(String value)
{
  if (dataset != null)
  {
    // The quantity is stored as text with no parsing, so any format check is left to the caller.
    dataset.addColumn("amount");
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("amount", value);
  }
}

// 设置超额处理标志
public void setExceedflag(String value)
{
  if (dataset != null)
  {
    dataset.addColumn("exceedflag");
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("exceedflag", value);
  }
}

// 设置产品代码
public void setProdCode(String value)
{
  if (dataset != null)
  {
    dataset.addColumn("prod_code");
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("prod_code", value);
  }
}

// 设置产品TA编号
public void setProdtaNo(String value)
{
  if (dataset != null)
  {
    dataset.addColumn("prodta_no");
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("prodta_no", value);
  }
}

// 设置分销商账号
public void setSecumAccount(String value)
{
  if (dataset != null)
  {
    dataset.addColumn("secum_account");
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("secum_account", value);
  }
}

// 设置股东代码
public void setStockAccount(String value)
{
  if (dataset != null)
  {
    dataset.addColumn("stock_account");
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("stock_account", value);
  }
}

// 设置TA代码,TA代码
public void setTaCode(String value)
{
  if (dataset != null)
  {
    dataset.addColumn("ta_code");
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("ta_code", value);
  }
}

// 设置交易账号
public void setTradeAccount(String value)
{
  if (dataset != null)
  {
    dataset.addColumn("trade_account");
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("trade_account", value);
  }
}

//---------以下请取返回值------------

// 返回 委托编号
public String getAllotNo()
{
  if (dataset != null)
  {
    return dataset.getString("allot_no");
  }
  return ""; 
}

// 返回 申请日期
public String getInitDate()
{
  if (dataset != null)
  {
    return dataset.getString("init_date");
  }
  return ""; 
}

// 返回 赎回信息
public String getRedeemInfo()
{
  if (dataset != null)
  {
    return dataset.getString("redeem_info");
  }
  // Returns "" rather than null when there is no dataset, so callers can chain string calls
  // without a null check on this path.
  return ""; 
}

// 返回 流水号
public String getSerialNo()
{
  if (dataset != null)
  {
    return dataset.getString("serial_no");
  }
  return ""; 
}

}
