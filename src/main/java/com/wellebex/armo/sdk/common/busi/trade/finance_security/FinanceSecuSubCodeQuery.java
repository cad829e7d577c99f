/*
 * Builds the product-code query, function 10070, and reads its result columns. Twelve setters
 * write filters such as prod_code, prod_type, money_type and the en_prodrisk_level and
 * en_prod_status selectors into the inherited dataset, together with position_str and request_num.
 * Sixty getters read product attributes such as nav, issue_price, the ipo dates, limits and rates
 * back as raw strings. Setters add their column, create the single row only when none exists and
 * then write, and getters fall back to an empty string when dataset is null. No value is parsed or
 * validated in either direction.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 
 * 产品代码查询接口
 *
 */
public class FinanceSecuSubCodeQuery extends TradePacket
{
//定义功能号
public static final int FUNCTION_ID = 10070;

/**
 * Used for a received buffer; the id is applied after the base constructor, unlike the no-argument
 * form, which passes it to super.
 */
public FinanceSecuSubCodeQuery(byte[] srcBuff){
  super(srcBuff);
  // 初始化功能号
  setFunctionId(FUNCTION_ID);
}

public FinanceSecuSubCodeQuery(){
  super(FUNCTION_ID);
}
//--------以下是请设定的值----------

// 设置客户风险等级
public void setAssessLevel(String value)
{
  if (dataset != null)
  {
    // assess_level is written here and also read by getAssessLevel, so both methods address the
    // same column name.
    dataset.addColumn("assess_level");
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("assess_level", value);
  }
}

// 设置产品风险等级
public void setEnProdriskLevel(String value)
{
  if (dataset != null)
  {
    // The filter column is en_prodrisk_level, while the result getter getProdriskLevel reads
    // prodrisk_level; the two names are separate columns.
    dataset.addColumn("en_prodrisk_level");
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("en_prodrisk_level", value);
  }
}

// 设置产品状态
public void setEnProdStatus(String value)
{
  if (dataset != null)
  {
    // Likewise, en_prod_status here and prod_status in getProdStatus are different column names.
    dataset.addColumn("en_prod_status");
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("en_prod_status", value);
  }
}

// 设置币种
public void setMoneyType(String value)
{
  if (dataset != null)
  {
    dataset.addColumn("money_type");
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("money_type", value);
  }
}

// 设置定位串
public void setPositionStr(String value)
{
  if (dataset != null)
  {
    // position_str is also read back by getPositionStr, so a value obtained from one reply can be
    // passed to setPositionStr on a new request.
    dataset.addColumn("position_str");
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("position_str", value);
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

// 设置产品内部代码
public void setProdInternalCode(String value)
{
  if (dataset != null)
  {
    dataset.addColumn("prod_internal_code");
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("prod_internal_code", value);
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

// 设置产品子分类
public void setProdTypeAss(String value)
{
  if (dataset != null)
  {
    dataset.addColumn("prod_type_ass");
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("prod_type_ass", value);
  }
}

// 设置请求行数
public void setRequestNum(String value)
{
  if (dataset != null)
  {
    // The row count is passed as text, for example "20", and no getter in this class reads
    // request_num back.
    dataset.addColumn("request_num");
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("request_num", value);
  }
}

// 设置跨领域标识
public void setStraddleType(String value)
{
  if (dataset != null)
  {
    dataset.addColumn("straddle_type");
    if (dataset.getRowCount() == 0)
    {
      dataset.appendRow();
    }
    dataset.updateString("straddle_type", value);
  }
}

//---------以下请取返回值------------

// 返回 认购限额总份额
public String getAllotLimitshare()
{
  if (dataset != null)
  {
    // Result getters return the column text as stored; a caller that needs a number parses it and
    // handles a bad format itself.
    return dataset.getString("allot_limitshare");
  }
  return ""; 
}

// 返回 申购限额总份额
public String getAllotLimitshare2()
{
  if (dataset != null)
  {
    // allot_limitshare2 is its own column, read independently of allot_limitshare.
    return dataset.getString("allot_limitshare2");
  }
  return ""; 
}

// 返回 客户风险等级
public String getAssessLevel()
{
  if (dataset != null)
  {
    return dataset.getString("assess_level");
  }
  return ""; 
}

// 返回 允许的交易方式
public String getEnAllowBusin()
{
  if (dataset != null)
  {
    // en_allow_busin is read as one string; this class does not split or interpret it.
    return dataset.getString("en_allow_busin");
  }
  return ""; 
}

// 返回 投资品种
public String getInvestKind()
{
  if (dataset != null)
  {
    return dataset.getString("invest_kind");
  }
  return ""; 
}

// 返回 投资类型
public String getInvestType()
{
  if (dataset != null)
  {
    return dataset.getString("invest_type");
  }
  return ""; 
}

// 返回 募集开始日期
public String getIpoBeginDate()
{
  if (dataset != null)
  {
    // Dates come back as plain strings with no date parsing.
    return dataset.getString("ipo_begin_date");
  }
  return ""; 
}

// 返回 募集结束日期
public String getIpoEndDate()
{
  if (dataset != null)
  {
    return dataset.getString("ipo_end_date");
  }
  return ""; 
}

// 返回 认购价格
public String getIssuePrice()
{
  if (dataset != null)
  {
    // The price stays a String, so no rounding or precision is applied on this side.
    return dataset.getString("issue_price");
  }
  return ""; 
}

// 返回 上市代码
public String getMatchCode()
{
  if (dataset != null)
  {
    return dataset.getString("match_code");
  }
  return ""; 
}

// 返回 最大多次认购比率
public String getMaxAllotratio()
{
  if (dataset != null)
  {
    return dataset.getString("max_allotratio");
  }
  return ""; 
}

// 返回 最大申购份额
public String getMaxPdshare()
{
  if (dataset != null)
  {
    return dataset.getString("max_pdshare");
  }
  return ""; 
}

// 返回 最大申购数量
public String getMaxSubscribeNum()
{
  if (dataset != null)
  {
    // The maximum comes back as text and is not compared with anything here.
    return dataset.getString("max_subscribe_num");
  }
  return ""; 
}

// 返回 最低份额
public String getMinShare()
{
  if (dataset != null)
  {
    return dataset.getString("min_share");
  }
  return ""; 
}

// 返回 最低份额2
public String getMinShare2()
{
  if (dataset != null)
  {
    // min_share2 and min_share are read from two distinct columns.
    return dataset.getString("min_share2");
  }
  return ""; 
}

// 返回 最少份额
public String getMinsize()
{
  if (dataset != null)
  {
    return dataset.getString("minsize");
  }
  return ""; 
}

// 返回 币种
public String getMoneyType()
{
  if (dataset != null)
  {
    // money_type is the same column name that setMoneyType writes in the request.
    return dataset.getString("money_type");
  }
  return ""; 
}

// 返回 净值
public String getNav()
{
  if (dataset != null)
  {
    // The net value is returned as text; convert it before doing arithmetic on it.
    return dataset.getString("nav");
  }
  return ""; 
}

// 返回 开放份额
public String getOpenShare()
{
  if (dataset != null)
  {
    return dataset.getString("open_share");
  }
  return ""; 
}

// 返回 机构追加投资起点金额
public String getOrgAppendBalance()
{
  if (dataset != null)
  {
    return dataset.getString("org_append_balance");
  }
  return ""; 
}

// 返回 机构追加投资起点金额
public String getOrgAppendBalance2()
{
  if (dataset != null)
  {
    // Reads org_append_balance2, a column distinct from org_append_balance.
    return dataset.getString("org_append_balance2");
  }
  return ""; 
}

// 返回 机构投资者下限额度
public String getOrgLowlimitBalance()
{
  if (dataset != null)
  {
    return dataset.getString("org_lowlimit_balance");
  }
  return ""; 
}

// 返回 机构投资者下限额度
public String getOrgLowlimitBalance2()
{
  if (dataset != null)
  {
    return dataset.getString("org_lowlimit_balance2");
  }
  return ""; 
}

// 返回 面值
public String getParValue()
{
  if (dataset != null)
  {
    return dataset.getString("par_value");
  }
  return ""; 
}

// 返回 定位串
public String getPositionStr()
{
  if (dataset != null)
  {
    // Returns the stored position_str unchanged, ready to hand back through setPositionStr.
    return dataset.getString("position_str");
  }
  return ""; 
}

// 返回 产品别名
public String getProdaliasName()
{
  if (dataset != null)
  {
    return dataset.getString("prodalias_name");
  }
  return ""; 
}

// 返回 起息日
public String getProdBeginDate()
{
  if (dataset != null)
  {
    return dataset.getString("prod_begin_date");
  }
  return ""; 
}

// 返回 产品代码
public String getProdCode()
{
  if (dataset != null)
  {
    // prod_code is shared with the setter of the same name.
    return dataset.getString("prod_code");
  }
  return ""; 
}

// 返回 控制串
public String getProdcodeCtrlstr()
{
  if (dataset != null)
  {
    return dataset.getString("prodcode_ctrlstr");
  }
  return ""; 
}

// 返回 产品种类
public String getProdcodeType()
{
  if (dataset != null)
  {
    return dataset.getString("prodcode_type");
  }
  return ""; 
}

// 返回 公司名称
public String getProdcompanyName()
{
  if (dataset != null)
  {
    return dataset.getString("prodcompany_name");
  }
  return ""; 
}

// 返回 到期日
public String getProdEndDate()
{
  if (dataset != null)
  {
    return dataset.getString("prod_end_date");
  }
  return ""; 
}

// 返回 产品利息
public String getProdInterest()
{
  if (dataset != null)
  {
    return dataset.getString("prod_interest");
  }
  return ""; 
}

// 返回 产品内部代码
public String getProdInternalCode()
{
  if (dataset != null)
  {
    // prod_internal_code is read from the same column name that setProdInternalCode writes.
    return dataset.getString("prod_internal_code");
  }
  return ""; 
}

// 返回 投资经理
public String getProdManager()
{
  if (dataset != null)
  {
    return dataset.getString("prod_manager");
  }
  return ""; 
}

// 返回 产品最高金额
public String getProdMaxBala()
{
  if (dataset != null)
  {
    return dataset.getString("prod_max_bala");
  }
  return ""; 
}

// 返回 产品最低金额
public String getProdMinBala()
{
  if (dataset != null)
  {
    // The minimum amount is text; comparing it with prod_max_bala needs parsing on the caller's
    // side.
    return dataset.getString("prod_min_bala");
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

// 返回 溢价比率
public String getProdpreRatio()
{
  if (dataset != null)
  {
    return dataset.getString("prodpre_ratio");
  }
  return ""; 
}

// 返回 每份兑付本金
public String getProdPutPrice()
{
  if (dataset != null)
  {
    return dataset.getString("prod_put_price");
  }
  return ""; 
}

// 返回 风险等级
public String getProdriskLevel()
{
  if (dataset != null)
  {
    // Reads prodrisk_level, not the en_prodrisk_level column the request setter uses.
    return dataset.getString("prodrisk_level");
  }
  return ""; 
}

// 返回 产品拼音代码
public String getProdspellCode()
{
  if (dataset != null)
  {
    return dataset.getString("prodspell_code");
  }
  return ""; 
}

// 返回 产品发起人
public String getProdSponsor()
{
  if (dataset != null)
  {
    return dataset.getString("prod_sponsor");
  }
  return ""; 
}

// 返回 产品状态
public String getProdStatus()
{
  if (dataset != null)
  {
    // Reads prod_status; setEnProdStatus writes en_prod_status, a different column.
    return dataset.getString("prod_status");
  }
  return ""; 
}

// 返回 认购费率
public String getProdsubRate()
{
  if (dataset != null)
  {
    return dataset.getString("prodsub_rate");
  }
  return ""; 
}

// 返回 产品TA编号
public String getProdtaNo()
{
  if (dataset != null)
  {
    // prodta_no matches the column name written by setProdtaNo.
    return dataset.getString("prodta_no");
  }
  return ""; 
}

// 返回 产品期限
public String getProdTerm()
{
  if (dataset != null)
  {
    return dataset.getString("prod_term");
  }
  return ""; 
}

// 返回 托管人
public String getProdTrustee()
{
  if (dataset != null)
  {
    return dataset.getString("prod_trustee");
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

// 返回 产品分类
public String getProdTypeAss()
{
  if (dataset != null)
  {
    // prod_type_ass is read from the column that setProdTypeAss writes.
    return dataset.getString("prod_type_ass");
  }
  return ""; 
}

// 返回 推广起始日期
public String getPromBeginDate()
{
  if (dataset != null)
  {
    return dataset.getString("prom_begin_date");
  }
  return ""; 
}

// 返回 推广到期日期
public String getPromEndDate()
{
  if (dataset != null)
  {
    // The end date is plain text, like every other date getter here.
    return dataset.getString("prom_end_date");
  }
  return ""; 
}

// 返回 推广费率
public String getPromfareRate()
{
  if (dataset != null)
  {
    // The rate is returned as raw text; any numeric conversion is the caller's step.
    return dataset.getString("promfare_rate");
  }
  return ""; 
}

// 返回 推广规模
public String getPromScale()
{
  if (dataset != null)
  {
    return dataset.getString("prom_scale");
  }
  return ""; 
}

// 返回 赎回单位
public String getRedemptionUnit()
{
  if (dataset != null)
  {
    return dataset.getString("redemption_unit");
  }
  return ""; 
}

// 返回 七日年化收益率
public String getSevenIncomeRatio()
{
  if (dataset != null)
  {
    // The annualized ratio is the stored string, with no scaling applied here.
    return dataset.getString("seven_income_ratio");
  }
  return ""; 
}

// 返回 跨领域标识
public String getStraddleType()
{
  if (dataset != null)
  {
    // straddle_type uses the same column name as setStraddleType.
    return dataset.getString("straddle_type");
  }
  return ""; 
}

// 返回 认购单位
public String getSubUnit()
{
  if (dataset != null)
  {
    return dataset.getString("sub_unit");
  }
  return ""; 
}

// 返回 托管银行
public String getTrusteeBank()
{
  if (dataset != null)
  {
    return dataset.getString("trustee_bank");
  }
  return ""; 
}

// 返回 TA代码
public String getTaCode()
{
  if (dataset != null)
  {
    // ta_code is read only; this class has no setTaCode, unlike the purchase and redeem packets.
    return dataset.getString("ta_code");
  }
  // With no dataset the result is "", the same fallback every getter in this class uses.
  return ""; 
}

}
