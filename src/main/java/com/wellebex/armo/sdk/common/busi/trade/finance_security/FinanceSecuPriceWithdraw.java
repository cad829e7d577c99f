/*
 * Builds and reads the packet for function 10493: setters write request fields as string columns
 * of the inherited dataset, and the two getters read entrust_no and init_date back from it. Each
 * setter adds its column, appends a row only when the dataset has none, then writes the value, so
 * the first setter called creates the row the others fill. With a null dataset, setters do nothing
 * and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuPriceWithdraw extends TradePacket
{
//定义功能号
public static final int FUNCTION_ID = 10493;

/**
 * Takes a received buffer: the bytes go to TradePacket first and setFunctionId(10493) runs
 * afterwards, so the id is set after the base constructor has finished.
 */
public FinanceSecuPriceWithdraw(byte[] srcBuff){
  super(srcBuff);
  // 初始化功能号
  setFunctionId(FUNCTION_ID);
}

public FinanceSecuPriceWithdraw(){
  super(FUNCTION_ID);
}
//--------以下是请设定的值----------

// 设置委托编号
public void setEntrustNo(String value)
{
  if (dataset != null)
  {
    dataset.addColumn("entrust_no");
    // Skipping the append once a row exists keeps every field in one row instead of one row per
    // setter call.
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("entrust_no", value);
  }
}

// 设置操作方式
public void setOpFlag(String value)
{
  if (dataset != null)
  {
    dataset.addColumn("op_flag");
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("op_flag", value);
  }
}

// 设置原委托日期
public void setOriginalDate(String value)
{
  if (dataset != null)
  {
    dataset.addColumn("original_date");
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("original_date", value);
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
public String getEntrustNo()
{
  if (dataset != null)
  {
    return dataset.getString("entrust_no");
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

}
