/*
 * Builds the request for function 262 and reads four result fields back: error_code, error_info,
 * error_no and error_result. Each setter does nothing when dataset is null. Otherwise it adds the
 * named column, appends a row only when the dataset has none, and writes the value. The first
 * setter called therefore creates the only row, and later ones fill further columns of it in any
 * order. Each getter returns an empty string instead of null when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
* 退市股份数据接口
*/
public class DelistingSubscribePacket extends TradePacket {
  /**
  * 定义功能号:退市股份数据接口   262
  */
  public static final int FUNCTION_ID = 262;

  /**
   * The superclass parses the bytes, and then the function id is set to 262.
   */
  public DelistingSubscribePacket(byte[] data) {
    super(data);
    setFunctionId(FUNCTION_ID);
  }

  /**
   * The outgoing form passes 262 straight to the superclass constructor.
   */
  public DelistingSubscribePacket() {
    super(FUNCTION_ID);
  }

  @Override
  public void setSessionNo(String value) {
    // A null dataset makes this and every other setter a no-op that drops the value.
    if (dataset != null) {
      // The column is named in mixed case, "SessionNo", like the UserCode and UserParam columns
      // below, while the rest use snake_case.
      dataset.addColumn("SessionNo");
      // Only the first setter to run appends a row. For example, setBranchNo then setFundAccount
      // gives one row with both columns filled.
      if (dataset.getRowCount() == 0){
        dataset.appendRow();
      }
      dataset.updateString("SessionNo", value);
    }
  }

  @Override
  public void setUserCode(String value) {
    if (dataset != null) {
      dataset.addColumn("UserCode");
      if (dataset.getRowCount() == 0){
        dataset.appendRow();
      }
      dataset.updateString("UserCode", value);
    }
  }

  @Override
  public void setUserParam1(String value) {
    if (dataset != null) {
      dataset.addColumn("UserParam1");
      if (dataset.getRowCount() == 0){
        dataset.appendRow();
      }
      dataset.updateString("UserParam1", value);
    }
  }

  @Override
  public void setUserParam2(String value) {
    if (dataset != null) {
      dataset.addColumn("UserParam2");
      if (dataset.getRowCount() == 0){
        dataset.appendRow();
      }
      dataset.updateString("UserParam2", value);
    }
  }

  @Override
  public void setUserParam3(String value) {
    if (dataset != null) {
      dataset.addColumn("UserParam3");
      if (dataset.getRowCount() == 0){
        dataset.appendRow();
      }
      dataset.updateString("UserParam3", value);
    }
  }

  /**
   * batch_info is not a base-class field; its string is stored as given, with no parsing or
   * checking here.
   */
  public void setBatchInfo(String value) {
    if (dataset != null) {
      dataset.addColumn("batch_info");
      if (dataset.getRowCount() == 0){
        dataset.appendRow();
      }
      dataset.updateString("batch_info", value);
    }
  }

  @Override
  public void setBranchNo(String value) {
    if (dataset != null) {
      dataset.addColumn("branch_no");
      if (dataset.getRowCount() == 0){
        dataset.appendRow();
      }
      dataset.updateString("branch_no", value);
    }
  }

  @Override
  public void setClientId(String value) {
    if (dataset != null) {
      dataset.addColumn("client_id");
      if (dataset.getRowCount() == 0){
        dataset.appendRow();
      }
      dataset.updateString("client_id", value);
    }
  }

  @Override
  public void setClientVer(String value) {
    if (dataset != null) {
      dataset.addColumn("client_ver");
      if (dataset.getRowCount() == 0){
        dataset.appendRow();
      }
      dataset.updateString("client_ver", value);
    }
  }

  @Override
  public void setCpuid(String value) {
    if (dataset != null) {
      dataset.addColumn("cpuid");
      if (dataset.getRowCount() == 0){
        dataset.appendRow();
      }
      dataset.updateString("cpuid", value);
    }
  }

  @Override
  public void setDiskSerialId(String value) {
    if (dataset != null) {
      dataset.addColumn("disk_serial_id");
      if (dataset.getRowCount() == 0){
        dataset.appendRow();
      }
      dataset.updateString("disk_serial_id", value);
    }
  }

  @Override
  public void setEntrustSafety(String value) {
    if (dataset != null) {
      dataset.addColumn("entrust_safety");
      if (dataset.getRowCount() == 0){
        dataset.appendRow();
      }
      dataset.updateString("entrust_safety", value);
    }
  }

  @Override
  public void setFundAccount(String value) {
    if (dataset != null) {
      dataset.addColumn("fund_account");
      if (dataset.getRowCount() == 0){
        dataset.appendRow();
      }
      dataset.updateString("fund_account", value);
    }
  }

  /**
   * This is not an override. imei_code is written with the same lazy-row sequence as the inherited
   * fields.
   */
  public void setImeiCode(String value) {
    if (dataset != null) {
      dataset.addColumn("imei_code");
      if (dataset.getRowCount() == 0){
        dataset.appendRow();
      }
      dataset.updateString("imei_code", value);
    }
  }

  @Override
  public void setInternalIp(String value) {
    if (dataset != null) {
      dataset.addColumn("internal_ip");
      if (dataset.getRowCount() == 0){
        dataset.appendRow();
      }
      dataset.updateString("internal_ip", value);
    }
  }

  @Override
  public void setMacAddr(String value) {
    if (dataset != null) {
      dataset.addColumn("mac_addr");
      if (dataset.getRowCount() == 0){
        dataset.appendRow();
      }
      dataset.updateString("mac_addr", value);
    }
  }

  @Override
  public void setMachineCode(String value) {
    if (dataset != null) {
      dataset.addColumn("machine_code");
      if (dataset.getRowCount() == 0){
        dataset.appendRow();
      }
      dataset.updateString("machine_code", value);
    }
  }

  @Override
  public void setMobileUuid(String value) {
    if (dataset != null) {
      dataset.addColumn("mobile_uuid");
      if (dataset.getRowCount() == 0){
        dataset.appendRow();
      }
      dataset.updateString("mobile_uuid", value);
    }
  }

  @Override
  public void setOpEntrustWay(String value) {
    if (dataset != null) {
      dataset.addColumn("op_entrust_way");
      if (dataset.getRowCount() == 0){
        dataset.appendRow();
      }
      dataset.updateString("op_entrust_way", value);
    }
  }

  @Override
  public void setOpStation(String value) {
    if (dataset != null) {
      dataset.addColumn("op_station");
      if (dataset.getRowCount() == 0){
        dataset.appendRow();
      }
      dataset.updateString("op_station", value);
    }
  }

  @Override
  public void setPassword(String value) {
    if (dataset != null) {
      dataset.addColumn("password");
      if (dataset.getRowCount() == 0){
        dataset.appendRow();
      }
      dataset.updateString("password", value);
    }
  }

  /**
   * The remark is stored verbatim, with no length or content check in this method.
   */
  public void setRemark(String value) {
    if (dataset != null) {
      dataset.addColumn("remark");
      if (dataset.getRowCount() == 0){
        dataset.appendRow();
      }
      dataset.updateString("remark", value);
    }
  }

  @Override
  public void setSafetyInfo(String value) {
    if (dataset != null) {
      dataset.addColumn("safety_info");
      if (dataset.getRowCount() == 0){
        dataset.appendRow();
      }
      dataset.updateString("safety_info", value);
    }
  }

  @Override
  public void setVersion(String value) {
    if (dataset != null) {
      dataset.addColumn("version");
      if (dataset.getRowCount() == 0){
        dataset.appendRow();
      }
      dataset.updateString("version", value);
    }
  }

  /**
  * 返回: 错误代码   域名: error_code
  */
  public String getErrorCode(){
    // This is one of the readers added for this reply beyond the base getErrorInfo; like the
    // others, it yields "" with no dataset.
    if(dataset != null)
      return dataset.getString("error_code");
    else
      return "";
  }

  /**
  * 返回: 错误信息   域名: error_info
  */
  @Override
  public String getErrorInfo(){
    if(dataset != null)
      return dataset.getString("error_info");
    else
      return "";
  }

  /**
  * 返回: 错误号   域名: error_no
  */
  public String getErrorNoValue(){
    // Not an override. It returns error_no as a string straight from the dataset.
    if(dataset != null)
      return dataset.getString("error_no");
    else
      return "";
  }

  /**
  * 返回: 委托批次返回信息域   域名: error_result
  */
  public String getErrorResult(){
    // The error_result string is returned untouched, so any splitting or parsing of its content
    // falls to the caller.
    if(dataset != null)
      return dataset.getString("error_result");
    else
      return "";
  }

}
