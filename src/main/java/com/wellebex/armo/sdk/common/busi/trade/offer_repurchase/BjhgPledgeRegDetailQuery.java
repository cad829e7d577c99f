/*
 * Wraps function 7707 as a TradePacket whose fields live in the inherited dataset. Callers fill
 * request fields through setters, and getters read result columns such as entrust_no,
 * impawn_amount and pledge_status_name back by column name. Every setter follows one recipe: do
 * nothing if dataset is null, add the named column, append a row only when the dataset has none,
 * then write the string. Because of that guard the setters together add at most one row, however
 * many of them run. Every getter returns "" when dataset is null, so a missing dataset and an
 * empty value look the same to callers.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 质押登记明细查询(7707)
 */
public class BjhgPledgeRegDetailQuery extends TradePacket {
  /**
   * 功能号
   */
  public static final int FUNCTION_ID = 7707;

  /**
   * Builds the packet from received bytes: the parent constructor handles the buffer first, and
   * the function id is set afterwards.
   */
  public BjhgPledgeRegDetailQuery(byte[] buff) {
    super(buff);
    // Runs after super(buff), so 7707 is assigned last; without this line the id stays as the
    // parent constructor left it.
    this.setFunctionId(FUNCTION_ID);
  }

  /**
   * Creates an empty request; the parent receives 7707 directly, so no separate setFunctionId call
   * follows.
   */
  public BjhgPledgeRegDetailQuery(){
    super(FUNCTION_ID);
  }
  /**
   * Trace on a fresh dataset with no rows: getRowCount() is 0, so appendRow() runs and the count
   * becomes 1. A following setUserCode call then sees 1 and appends nothing, so both values are
   * written after that single append.
   */
  @Override
  public void setSessionNo(String SessionNo){
    // With a null dataset the value is dropped with no error and no return value, so a caller
    // cannot tell that the write was skipped.
    if (null != dataset)
    {
      // The column is registered before updateString names it. Each setter does this for its own
      // column, so no setter depends on another having run first and they can be called in any
      // order.
      dataset.addColumn("SessionNo");
      // This guard stops repeated setter calls from adding one row per field; without it, ten
      // setters on an empty dataset would not share a single row.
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
  /**
   * From here on the column names are lowercase with underscores, while the five setters above use
   * mixed-case names exactly as written. The strings go to the dataset unchanged, so their
   * spelling and case must be kept when editing.
   */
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
   * query_direction and request_num are stored as strings like every other field; no value is
   * checked or converted here.
   */
  public void setQueryDirection(String query_direction){
    if (null != dataset)
    {
      dataset.addColumn("query_direction");
      if (dataset.getRowCount() == 0)
      {
        dataset.appendRow();
      }
      dataset.updateString("query_direction", query_direction);
    }
  }
  public void setRequestNum(String request_num){
    if (null != dataset)
    {
      dataset.addColumn("request_num");
      if (dataset.getRowCount() == 0)
      {
        dataset.appendRow();
      }
      dataset.updateString("request_num", request_num);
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
    // Reads entrust_no, the same column that setEntrustNo writes; with no dataset it returns ""
    // rather than null.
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
    if (null != dataset)
    {
      // Shares the column name with getEntrustNo, so renaming the string in one method without the
      // other breaks the pairing.
      dataset.addColumn("entrust_no");
      if (dataset.getRowCount() == 0)
      {
        dataset.appendRow();
      }
      dataset.updateString("entrust_no", entrust_no);
    }
  }
  /**
   * 获得市场代码
   */
  public String getExchangeType(){
    if (null != dataset)
    {
      return dataset.getString("exchange_type");
    }
    return "";
  }
  /**
   * 设置市场代码
   */
  @Override
  public void setExchangeType(String exchange_type){
    // Carries @Override, so it replaces the parent's setExchangeType; the body writes
    // exchange_type with the same steps as the plain setters.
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

  /**
   * 获得资金账号
   */
  @Override
  public String getFundAccount(){
    // Overrides the parent getter and reads fund_account from this packet's dataset, falling back
    // to "" when there is none.
    if (null != dataset)
    {
      return dataset.getString("fund_account");
    }
    return "";
  }
  /**
   * 设置资金账号
   */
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

  /**
   * 获得定位串
   */
  public String getPositionStr(){
    if (null != dataset)
    {
      return dataset.getString("position_str");
    }
    return "";
  }
  /**
   * 设置定位串
   */
  public void setPositionStr(String position_str){
    // position_str is written and read under one column name, so a value set here is what
    // getPositionStr looks up.
    if (null != dataset)
    {
      dataset.addColumn("position_str");
      if (dataset.getRowCount() == 0)
      {
        dataset.appendRow();
      }
      dataset.updateString("position_str", position_str);
    }
  }

  /**
   * 获得股东代码
   */
  public String getStockAccount(){
    if (null != dataset)
    {
      return dataset.getString("stock_account");
    }
    return "";
  }
  /**
   * 设置股东代码
   */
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

  /**
   * 获得证券代码
   */
  public String getStockCode(){
    if (null != dataset)
    {
      return dataset.getString("stock_code");
    }
    return "";
  }
  /**
   * 设置证券代码
   */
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

  /**
   * 获得委托数量
   */
  public String getEntrustAmount(){
    // From here on the getters have no matching setter in this class. Each reads one column by
    // name and returns its raw string, so amounts such as entrust_amount and entrust_balance come
    // back unparsed, and any number conversion is left to the caller.
    if (null != dataset)
    {
      return dataset.getString("entrust_amount");
    }
    return "";
  }
  /**
   * 获得委托金额
   */
  public String getEntrustBalance(){
    if (null != dataset)
    {
      return dataset.getString("entrust_balance");
    }
    return "";
  }
  /**
   * 获得委托日期
   */
  public String getEntrustDate(){
    // entrust_date and init_date are separate columns, and both are returned as stored strings
    // with no date parsing.
    if (null != dataset)
    {
      return dataset.getString("entrust_date");
    }
    return "";
  }

  /**
   * 获得质押数量
   */
  public String getImpawnAmount(){
    if (null != dataset)
    {
      return dataset.getString("impawn_amount");
    }
    return "";
  }
  /**
   * 获得质押代码
   */
  public String getImpawnCode(){
    if (null != dataset)
    {
      return dataset.getString("impawn_code");
    }
    return "";
  }
  /**
   * 获得日期
   */
  public String getInitDate(){
    if (null != dataset)
    {
      return dataset.getString("init_date");
    }
    return "";
  }
  /**
   * 获得质押状态名称
   */
  public String getPledgeStatusName(){
    // Returns the status name as text; this class has no getter for a separate status code.
    if (null != dataset)
    {
      return dataset.getString("pledge_status_name");
    }
    return "";
  }
  /**
   * 获得证券名称
   */
  public String getStockName(){
    if (null != dataset)
    {
      return dataset.getString("stock_name");
    }
    return "";
  }
  /**
   * 获得证券类别
   */
  public String getStockType(){
    // Last reader. Like the others it falls back to "" only for a null dataset, and whatever
    // getString yields for an absent column is passed through unchanged.
    if (null != dataset)
    {
      return dataset.getString("stock_type");
    }
    return "";
  }
}
