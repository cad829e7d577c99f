/*
 * Builds the entrust query, function 10076, and reads the order rows it returns. Setters write
 * filters such as allot_no, entrust_date, prod_code, en_business_flag and en_entrust_status, plus
 * query_mode, query_type, sort_direction, position_str and request_num, as string columns of the
 * inherited dataset. Getters read order details such as entrust_amount, entrust_price,
 * entrust_status and withdraw_flag. Each setter adds its column, appends a row only when the
 * dataset is empty and then writes, so all filters share one row, and without a dataset setters do
 * nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 
 * 委托查询接口
 *
 */
public class FinanceSecuSubEntrustQuery extends TradePacket
{
//定义功能号
public static final int FUNCTION_ID = 10076;

/**
 * Buffer constructor: TradePacket receives the bytes first, then the id 10076 is set.
 */
public FinanceSecuSubEntrustQuery(byte[] srcBuff){
  super(srcBuff);
  // 初始化功能号
  setFunctionId(FUNCTION_ID);
}

/**
 * Request constructor: the id is given to super directly.
 */
public FinanceSecuSubEntrustQuery(){
  super(FUNCTION_ID);
}
//--------以下是请设定的值----------

// 设置申请编号
public void setAllotNo(String value)
{
  if (dataset != null)
  {
    // The column is added before the row check, so a column named allot_no exists before
    // updateString writes to it.
    dataset.addColumn("allot_no");
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("allot_no", value);
  }
}

// 设置业务标识
public void setEnBusinessFlag(String value)
{
  if (dataset != null)
  {
    // This is the request filter column en_business_flag; the reply is read from business_flag by
    // getBusinessFlag, a different name.
    dataset.addColumn("en_business_flag");
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("en_business_flag", value);
  }
}

// 设置委托状态
public void setEnEntrustStatus(String value)
{
  if (dataset != null)
  {
    // Writes en_entrust_status, while getEntrustStatus reads entrust_status.
    dataset.addColumn("en_entrust_status");
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("en_entrust_status", value);
  }
}

// 设置委托日期
public void setEntrustDate(String value)
{
  if (dataset != null)
  {
    dataset.addColumn("entrust_date");
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("entrust_date", value);
  }
}

// 设置定位串
public void setPositionStr(String value)
{
  if (dataset != null)
  {
    // position_str is also read by getPositionStr, so one reply's value can be set on the next
    // request.
    dataset.addColumn("position_str");
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("position_str", value);
  }
}

// 设置产品账号
public void setProdAccount(String value)
{
  if (dataset != null)
  {
    dataset.addColumn("prod_account");
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("prod_account", value);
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

// 设置产品类型
public void setProdType(String value)
{
  if (dataset != null)
  {
    dataset.addColumn("prod_type");
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("prod_type", value);
  }
}

// 设置查询方式
public void setQueryMode(String value)
{
  if (dataset != null)
  {
    dataset.addColumn("query_mode");
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("query_mode", value);
  }
}

// 设置查询类型
public void setQueryType(String value)
{
  if (dataset != null)
  {
    dataset.addColumn("query_type");
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("query_type", value);
  }
}

// 设置请求行数
public void setRequestNum(String value)
{
  if (dataset != null)
  {
    // The row count is passed as text, for example "50"; there is no getter for request_num.
    dataset.addColumn("request_num");
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("request_num", value);
  }
}

// 设置排序方式
public void setSortDirection(String value)
{
  if (dataset != null)
  {
    // sort_direction is a request-only column with no matching getter.
    dataset.addColumn("sort_direction");
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("sort_direction", value);
  }
}

//---------以下请取返回值------------

// 返回 代理机构编号
public String getAgencyNo()
{
  if (dataset != null)
  {
    return dataset.getString("agency_no");
  }
  return ""; 
}

// 返回 申请编号
public String getAllotNo()
{
  if (dataset != null)
  {
    // Reads the same allot_no column that setAllotNo writes.
    return dataset.getString("allot_no");
  }
  return ""; 
}

// 返回 委托网点
public String getBranchNo()
{
  if (dataset != null)
  {
    return dataset.getString("branch_no");
  }
  return ""; 
}

// 返回 业务标识
public String getBusinessFlag()
{
  if (dataset != null)
  {
    return dataset.getString("business_flag");
  }
  return ""; 
}

// 返回 客户编号
@Override
public String getClientId()
{
  // @Override replaces the inherited getClientId, so even through a TradePacket reference this
  // packet returns its client_id column, or "" without a dataset.
  if (dataset != null)
  {
    return dataset.getString("client_id");
  }
  return ""; 
}

// 返回 当前日期
public String getCurrDate()
{
  if (dataset != null)
  {
    return dataset.getString("curr_date");
  }
  return ""; 
}

// 返回 当前时间
public String getCurrTime()
{
  if (dataset != null)
  {
    return dataset.getString("curr_time");
  }
  return ""; 
}

// 返回 委托数量
public String getEntrustAmount()
{
  if (dataset != null)
  {
    return dataset.getString("entrust_amount");
  }
  return ""; 
}

// 返回 委托金额
public String getEntrustBalance()
{
  if (dataset != null)
  {
    return dataset.getString("entrust_balance");
  }
  return ""; 
}

// 返回 委托日期
public String getEntrustDate()
{
  if (dataset != null)
  {
    return dataset.getString("entrust_date");
  }
  return ""; 
}

// 返回 委托价格
public String getEntrustPrice()
{
  if (dataset != null)
  {
    return dataset.getString("entrust_price");
  }
  return ""; 
}

// 返回 委托状态
public String getEntrustStatus()
{
  if (dataset != null)
  {
    return dataset.getString("entrust_status");
  }
  return ""; 
}

// 返回 委托时间
public String getEntrustTime()
{
  if (dataset != null)
  {
    return dataset.getString("entrust_time");
  }
  return ""; 
}

// 返回 冻结数量
public String getForzenAmount()
{
  if (dataset != null)
  {
    // Looks up forzen_amount by this exact spelling; the literal must match the column name the
    // dataset holds.
    return dataset.getString("forzen_amount");
  }
  return ""; 
}

// 返回 冻结金额
public String getFrozenBalance()
{
  if (dataset != null)
  {
    // frozen_balance is spelled differently from forzen_amount; each getter uses its own literal.
    return dataset.getString("frozen_balance");
  }
  return ""; 
}

// 返回 资金账号
@Override
public String getFundAccount()
{
  if (dataset != null)
  {
    // This is also an @Override: callers of TradePacket.getFundAccount on this object get the
    // fund_account column instead of the base behaviour.
    return dataset.getString("fund_account");
  }
  return ""; 
}

// 返回 期望日期
public String getHopeDate()
{
  if (dataset != null)
  {
    return dataset.getString("hope_date");
  }
  return ""; 
}

// 返回 申请日期
public String getInitDate()
{
  if (dataset != null)
  {
    // init_date is read as text, the same as curr_date and entrust_date.
    return dataset.getString("init_date");
  }
  return ""; 
}

// 返回 币种
public String getMoneyType()
{
  if (dataset != null)
  {
    return dataset.getString("money_type");
  }
  return ""; 
}

// 返回 资金去向
public String getPayKind()
{
  if (dataset != null)
  {
    return dataset.getString("pay_kind");
  }
  return ""; 
}

// 返回 定位串
public String getPositionStr()
{
  if (dataset != null)
  {
    return dataset.getString("position_str");
  }
  return ""; 
}

// 返回 产品账号
public String getProdAccount()
{
  if (dataset != null)
  {
    return dataset.getString("prod_account");
  }
  return ""; 
}

// 返回 产品代码
public String getProdCode()
{
  if (dataset != null)
  {
    // prod_code is shared with setProdCode.
    return dataset.getString("prod_code");
  }
  return ""; 
}

// 返回 产品名称
public String getProdName()
{
  if (dataset != null)
  {
    return dataset.getString("prod_name");
  }
  return ""; 
}

// 返回 产品风险标识
public String getProdriskFlag()
{
  if (dataset != null)
  {
    return dataset.getString("prodrisk_flag");
  }
  return ""; 
}

// 返回 产品TA编号
public String getProdtaNo()
{
  if (dataset != null)
  {
    return dataset.getString("prodta_no");
  }
  return ""; 
}

// 返回 产品类型
public String getProdType()
{
  if (dataset != null)
  {
    return dataset.getString("prod_type");
  }
  return ""; 
}

// 返回 转换产品代码
public String getSwitchProdCode()
{
  if (dataset != null)
  {
    // switch_prod_code is a reply-only column; no setter writes it.
    return dataset.getString("switch_prod_code");
  }
  return ""; 
}

// 返回 撤单标志
public String getWithdrawFlag()
{
  if (dataset != null)
  {
    // withdraw_flag is returned as the raw string, with no mapping to a boolean.
    return dataset.getString("withdraw_flag");
  }
  // A null dataset gives "", never null, matching every other getter here.
  return ""; 
}

}
