/*
 * Builds the request for function 207, writing branch, fund account, client rights, station and
 * password fields into the inherited dataset, and reads error_info and error_no back. Each setter
 * does nothing when dataset is null. Otherwise it adds its column, appends the single row only on
 * first use, and writes the value into it.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
* 客户信息变更添加网络权限
*/
public class CustomerAddAuthority extends TradePacket {
  /**
  * 定义功能号:客户信息变更   207
  */
  public static final int FUNCTION_ID = 207;

  /**
   * The bytes are handed to the superclass first, and the function id is set to 207 after that.
   */
  public CustomerAddAuthority(byte[] data) {
    super(data);
    setFunctionId(FUNCTION_ID);
  }

  public CustomerAddAuthority() {
    super(FUNCTION_ID);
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

  public void setClientRights(String value) {
    if (dataset != null) {
      dataset.addColumn("client_rights");
      if (dataset.getRowCount() == 0){
        dataset.appendRow();
      }
      dataset.updateString("client_rights", value);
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
  * 返回: 错误信息   域名: error_info
  */
  @Override
  public String getErrorInfo(){
    // Both readers in this class return an empty string, not null, when dataset is null.
    if(dataset != null)
      return dataset.getString("error_info");
    else
      return "";
  }

  /**
  * 返回: 错误号   域名: error_no
  */
  public String getErrorNoValue(){
    // This is not an override. It reads error_no as the raw string held in the dataset, or "" when
    // there is no dataset.
    if(dataset != null)
      return dataset.getString("error_no");
    else
      return "";
  }

}
