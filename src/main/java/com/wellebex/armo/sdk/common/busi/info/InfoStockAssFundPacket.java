/*
 * Carries function 50831 of the info subsystem. Its setters insert string fields through
 * dataset.insertString, and its getters read string columns straight from the dataset. No method
 * here checks dataset for null, so every call needs the parent to have created one first;
 * otherwise the call throws a NullPointerException.
 */
package com.wellebex.armo.sdk.common.busi.info;

public class InfoStockAssFundPacket extends InfoSubPacket
{
  public static final int FUNCTION_ID = 50831;

  /**
   * Passes 50831 to InfoSubPacket, which supplies subsystem number 100.
   */
  public InfoStockAssFundPacket()
  {
    super(50831);
  }

  /**
   * The function id is applied after the parent constructor has handled the buffer.
   */
  public InfoStockAssFundPacket(byte[] dataBuffer)
  {
    super(dataBuffer);
    setFunctionId(50831);
  }

  /**
   * The columns written here use an l_ or vc_ prefix, matching the names the getters read.
   */
  public void setInnerCode(String strInnerCode) {
    this.dataset.insertString("vc_innercode", strInnerCode);
  }

  public void setBeginDate(String strBeginDate) {
    this.dataset.insertString("l_begin_date", strBeginDate);
  }

  public void setEndDate(String strEndDate)
  {
    this.dataset.insertString("l_end_date", strEndDate);
  }

  public void setSclx(String strSclx)
  {
    this.dataset.insertString("vc_sclx", strSclx);
  }

  public String getSecuCode(String strSecuCode)
  {
    return this.dataset.getString("vc_secucode");
  }

  public String getSecuCoBelongedName() {
    return this.dataset.getString("vc_secucobelongedname");
  }

  public String getSharesHolding()
  {
    return this.dataset.getString("en_sharesholding");
  }

  public String getMarketValue()
  {
    return this.dataset.getString("en_marketvalue");
  }

  public String getPctOfFloatShares()
  {
    return this.dataset.getString("en_pctoffloatshares");
  }

  public String getPctOfTotalShares()
  {
    return this.dataset.getString("en_pctoftotalshares");
  }

  public String getEndDate()
  {
    return this.dataset.getString("l_enddate");
  }

  public String getSecuAbbr()
  {
    return this.dataset.getString("vc_secuabbr");
  }

  public String getPositionStr()
  {
    return this.dataset.getString("vc_position_str");
  }

  public String getSecuCode2()
  {
    return this.dataset.getString("vc_secucode2");
  }
}
