/*
 * Builds the function 7706 request as a TradePacket. Setters put each field into the inherited
 * dataset as a string column, and getters read back entrust_no, serial_no, error_info and
 * error_no. Each setter skips its work when dataset is null, adds its column, appends a row only
 * when the dataset has none, then writes the value. So the first setter call on an empty dataset
 * creates a row, and later calls add no more. Every getter returns "" whenever dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 续期变更委托(7706)
 */
public class BjhgRenewalChangePacket extends TradePacket {
  /**
   * 功能号
   */
  public static final int FUNCTION_ID = 7706;

  /**
   * Builds the packet from received bytes; the parent constructor processes the buffer before the
   * function id is assigned.
   */
  public BjhgRenewalChangePacket(byte[] buff) {
    super(buff);
    // Placed after super(buff), so 7706 is the last id written; removing it leaves whatever the
    // parent constructor set.
    this.setFunctionId(FUNCTION_ID);
  }

  /**
   * Creates an empty request; 7706 goes straight to the parent constructor, so no later
   * setFunctionId call is needed.
   */
  public BjhgRenewalChangePacket(){
    super(FUNCTION_ID);
  }
  /**
   * Trace: on an empty dataset the first call sees a row count of 0 and appends one row.
   * setUserCode, called next, sees 1 and only writes. The order of setter calls therefore does not
   * change the row count.
   */
  @Override
  public void setSessionNo(String SessionNo){
    // A null dataset makes this a silent no-op; the caller gets no signal that SessionNo was not
    // stored.
    if (null != dataset)
    {
      // The column must exist before updateString refers to it, and each setter adds its own, so
      // no setter relies on another.
      dataset.addColumn("SessionNo");
      if (dataset.getRowCount() == 0)
      {
        dataset.appendRow();
      }
      dataset.updateString("SessionNo", SessionNo);
    }
  }
  @Override
  public void setUserCode(String UserCode){
    if (null != dataset)
    {
      dataset.addColumn("UserCode");
      if (dataset.getRowCount() == 0)
      {
        dataset.appendRow();
      }
      dataset.updateString("UserCode", UserCode);
    }
  }
  @Override
  public void setUserParam1(String UserParam1){
    if (null != dataset)
    {
      dataset.addColumn("UserParam1");
      if (dataset.getRowCount() == 0)
      {
        dataset.appendRow();
      }
      dataset.updateString("UserParam1", UserParam1);
    }
  }
  @Override
  public void setUserParam2(String UserParam2){
    if (null != dataset)
    {
      dataset.addColumn("UserParam2");
      if (dataset.getRowCount() == 0)
      {
        dataset.appendRow();
      }
      dataset.updateString("UserParam2", UserParam2);
    }
  }
  @Override
  public void setUserParam3(String UserParam3){
    if (null != dataset)
    {
      dataset.addColumn("UserParam3");
      if (dataset.getRowCount() == 0)
      {
        dataset.appendRow();
      }
      dataset.updateString("UserParam3", UserParam3);
    }
  }
  @Override
  public void setBranchNo(String branch_no){
    if (null != dataset)
    {
      dataset.addColumn("branch_no");
      if (dataset.getRowCount() == 0)
      {
        dataset.appendRow();
      }
      dataset.updateString("branch_no", branch_no);
    }
  }
  @Override
  public void setClientId(String client_id){
    if (null != dataset)
    {
      dataset.addColumn("client_id");
      if (dataset.getRowCount() == 0)
      {
        dataset.appendRow();
      }
      dataset.updateString("client_id", client_id);
    }
  }
  @Override
  public void setClientVer(String client_ver){
    if (null != dataset)
    {
      dataset.addColumn("client_ver");
      if (dataset.getRowCount() == 0)
      {
        dataset.appendRow();
      }
      dataset.updateString("client_ver", client_ver);
    }
  }
  @Override
  public void setCpuid(String cpuid){
    if (null != dataset)
    {
      dataset.addColumn("cpuid");
      if (dataset.getRowCount() == 0)
      {
        dataset.appendRow();
      }
      dataset.updateString("cpuid", cpuid);
    }
  }
  @Override
  public void setDiskSerialId(String disk_serial_id){
    if (null != dataset)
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
   * end_date and entrust_date are stored as the strings given; no date parsing or format check
   * happens here.
   */
  public void setEndDate(String end_date){
    if (null != dataset)
    {
      dataset.addColumn("end_date");
      if (dataset.getRowCount() == 0)
      {
        dataset.appendRow();
      }
      dataset.updateString("end_date", end_date);
    }
  }
  public void setEntrustDate(String entrust_date){
    if (null != dataset)
    {
      dataset.addColumn("entrust_date");
      if (dataset.getRowCount() == 0)
      {
        dataset.appendRow();
      }
      dataset.updateString("entrust_date", entrust_date);
    }
  }
  @Override
  public void setEntrustSafety(String entrust_safety){
    if (null != dataset)
    {
      dataset.addColumn("entrust_safety");
      if (dataset.getRowCount() == 0)
      {
        dataset.appendRow();
      }
      dataset.updateString("entrust_safety", entrust_safety);
    }
  }
  @Override
  public void setExchangeType(String exchange_type){
    if (null != dataset)
    {
      dataset.addColumn("exchange_type");
      if (dataset.getRowCount() == 0)
      {
        dataset.appendRow();
      }
      dataset.updateString("exchange_type", exchange_type);
    }
  }
  @Override
  public void setFundAccount(String fund_account){
    if (null != dataset)
    {
      dataset.addColumn("fund_account");
      if (dataset.getRowCount() == 0)
      {
        dataset.appendRow();
      }
      dataset.updateString("fund_account", fund_account);
    }
  }
  public void setImeiCode(String imei_code){
    if (null != dataset)
    {
      dataset.addColumn("imei_code");
      if (dataset.getRowCount() == 0)
      {
        dataset.appendRow();
      }
      dataset.updateString("imei_code", imei_code);
    }
  }
  @Override
  public void setInternalIp(String internal_ip){
    if (null != dataset)
    {
      dataset.addColumn("internal_ip");
      if (dataset.getRowCount() == 0)
      {
        dataset.appendRow();
      }
      dataset.updateString("internal_ip", internal_ip);
    }
  }
  @Override
  public void setMacAddr(String mac_addr){
    if (null != dataset)
    {
      dataset.addColumn("mac_addr");
      if (dataset.getRowCount() == 0)
      {
        dataset.appendRow();
      }
      dataset.updateString("mac_addr", mac_addr);
    }
  }
  @Override
  public void setMobileUuid(String mobile_uuid){
    if (null != dataset)
    {
      dataset.addColumn("mobile_uuid");
      if (dataset.getRowCount() == 0)
      {
        dataset.appendRow();
      }
      dataset.updateString("mobile_uuid", mobile_uuid);
    }
  }
  @Override
  public void setOpEntrustWay(String op_entrust_way){
    if (null != dataset)
    {
      dataset.addColumn("op_entrust_way");
      if (dataset.getRowCount() == 0)
      {
        dataset.appendRow();
      }
      dataset.updateString("op_entrust_way", op_entrust_way);
    }
  }
  @Override
  public void setOpStation(String op_station){
    if (null != dataset)
    {
      dataset.addColumn("op_station");
      if (dataset.getRowCount() == 0)
      {
        dataset.appendRow();
      }
      dataset.updateString("op_station", op_station);
    }
  }
  @Override
  public void setPassword(String password){
    if (null != dataset)
    {
      dataset.addColumn("password");
      if (dataset.getRowCount() == 0)
      {
        dataset.appendRow();
      }
      dataset.updateString("password", password);
    }
  }
  /**
   * qrp_change_type and qrpmin_rate can only be set, not read, in this class. The rate is passed
   * as text, so a value such as "2.50" keeps exactly the digits of the string.
   */
  public void setQrpChangeType(String qrp_change_type){
    if (null != dataset)
    {
      dataset.addColumn("qrp_change_type");
      if (dataset.getRowCount() == 0)
      {
        dataset.appendRow();
      }
      dataset.updateString("qrp_change_type", qrp_change_type);
    }
  }
  public void setQrpminRate(String qrpmin_rate){
    if (null != dataset)
    {
      dataset.addColumn("qrpmin_rate");
      if (dataset.getRowCount() == 0)
      {
        dataset.appendRow();
      }
      dataset.updateString("qrpmin_rate", qrpmin_rate);
    }
  }
  @Override
  public void setSafetyInfo(String safety_info){
    if (null != dataset)
    {
      dataset.addColumn("safety_info");
      if (dataset.getRowCount() == 0)
      {
        dataset.appendRow();
      }
      dataset.updateString("safety_info", safety_info);
    }
  }
  public void setStockAccount(String stock_account){
    if (null != dataset)
    {
      dataset.addColumn("stock_account");
      if (dataset.getRowCount() == 0)
      {
        dataset.appendRow();
      }
      dataset.updateString("stock_account", stock_account);
    }
  }
  public void setStockCode(String stock_code){
    if (null != dataset)
    {
      dataset.addColumn("stock_code");
      if (dataset.getRowCount() == 0)
      {
        dataset.appendRow();
      }
      dataset.updateString("stock_code", stock_code);
    }
  }
  @Override
  public void setVersion(String version){
    if (null != dataset)
    {
      dataset.addColumn("version");
      if (dataset.getRowCount() == 0)
      {
        dataset.appendRow();
      }
      dataset.updateString("version", version);
    }
  }
  /**
   * 获得合同编号
   */
  public String getEntrustNo(){
    // Reads entrust_no and returns "" instead of null when dataset is missing.
    if (null != dataset)
    {
      return dataset.getString("entrust_no");
    }
    return "";
  }
  /**
   * 设置合同编号
   */
  public void setEntrustNo(String entrust_no){
    // Writes the column getEntrustNo reads, so both methods must keep the name entrust_no in step.
    if (null != dataset)
    {
      dataset.addColumn("entrust_no");
      if (dataset.getRowCount() == 0)
      {
        dataset.appendRow();
      }
      dataset.updateString("entrust_no", entrust_no);
    }
  }
  /**
   * 获得流水号
   */
  public String getSerialNo(){
    // serial_no is both readable and writable here; the getter falls back to "" for a null
    // dataset.
    if (null != dataset)
    {
      return dataset.getString("serial_no");
    }
    return "";
  }
  /**
   * 设置流水号
   */
  public void setSerialNo(String serial_no){
    // The append guard means setting serial_no on a packet that already has a row adds no new row.
    if (null != dataset)
    {
      dataset.addColumn("serial_no");
      if (dataset.getRowCount() == 0)
      {
        dataset.appendRow();
      }
      dataset.updateString("serial_no", serial_no);
    }
  }
  /**
   * 获得错误描述
   */
  @Override
  public String getErrorInfo(){
    // Overrides the parent getter to read error_info from this packet's dataset, or "" when there
    // is none.
    if (null != dataset)
    {
      return dataset.getString("error_info");
    }
    return "";
  }
  /**
   * 获得错误代码
   */
  public String getErrorCode(){
    // The column read is error_no, not error_code, so searching for the method name will not find
    // the column string.
    if (null != dataset)
    {
      return dataset.getString("error_no");
    }
    return "";
  }
}
