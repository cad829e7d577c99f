/*
 * Builds and reads the product purchase packet, function 10412. Setters write request fields such
 * as prod_code, entrust_balance and elig_confirm_type as string columns of the inherited dataset,
 * and getters read allot_no, init_date and serial_no from it. Every setter and getter checks
 * dataset for null first: writes are then dropped without error, and reads give an empty string
 * rather than null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 
 * 产品申购
 *
 */
public class FinanceSecuPurchase extends TradePacket
{
//定义功能号
public static final int FUNCTION_ID = 10412;

public FinanceSecuPurchase(byte[] srcBuff){
  super(srcBuff);
  // 初始化功能号
  setFunctionId(FUNCTION_ID);
}

/**
 * Request-side constructor: the id goes straight to the TradePacket constructor, with no separate
 * setFunctionId call as in the byte-array constructor.
 */
public FinanceSecuPurchase(){
  super(FUNCTION_ID);
}
//--------以下是请设定的值----------

// 设置资格确认标志:是否再次确认资格
public void setEligConfirmType(String value)
{
  if (dataset != null)
  {
    // addColumn is called before the row check on every call, so the column exists by the time
    // updateString writes to it by name.
    dataset.addColumn("elig_confirm_type");
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("elig_confirm_type", value);
  }
}

// 设置委托金额
public void setEntrustBalance(String value)
{
  if (dataset != null)
  {
    // The amount arrives as a String and is written unchanged; no number check happens here, so
    // "1000.00" and "abc" both reach the dataset.
    dataset.addColumn("entrust_balance");
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("entrust_balance", value);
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

// 设置子产品风险标志
public void setSubRiskFlag(String value)
{
  if (dataset != null)
  {
    dataset.addColumn("sub_risk_flag");
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("sub_risk_flag", value);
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
    // Reads allot_no, the same column name FinanceSecuRedeem.setAllotNo writes on a redeem
    // request.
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
