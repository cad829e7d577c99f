/*
 * Builds the request for function 511 by writing named string fields into the inherited dataset,
 * and reads serial_no back from it. Every setter runs the same steps. It does nothing when dataset
 * is null. Otherwise it adds the named column, appends a row only if the dataset has none yet, and
 * stores the value under that column. The first setter called creates the only row, so fields can
 * be set in any order and all land in that one row.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
* 预备金登记
*/
public class CashReservedRegPacket extends TradePacket {
  /**
  * 定义功能号:预备金登记   511
  */
  public static final int FUNCTION_ID = 511;

  /**
   * The superclass consumes the received bytes first, and only after that is the function id set
   * to 511 on this packet.
   */
  public CashReservedRegPacket(byte[] data) {
    super(data);
    setFunctionId(FUNCTION_ID);
  }

  /**
   * The outgoing form hands 511 straight to the superclass, so no separate setFunctionId call is
   * made here.
   */
  public CashReservedRegPacket() {
    super(FUNCTION_ID);
  }

  @Override
  public void setSessionNo(String value) {
    // With a null dataset the call is a silent no-op: no column or row is created and the value is
    // dropped.
    if (dataset != null) {
      // The column name is the mixed-case "SessionNo", unlike the snake_case names from
      // setBranchNo on, and a reader must query it with exactly this spelling.
      dataset.addColumn("SessionNo");
      // The row-count check makes only the first setter append a row. For example, setUserCode
      // followed by setBranchNo leaves one row holding two columns, not two rows.
      if (dataset.getRowCount() == 0){
        dataset.appendRow();
      }
      // The value is written after the column and row exist, because updating a column before
      // either is added would have nowhere to go.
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

  @Override
  public void setBranchNo(String value) {
    if (dataset != null) {
      // From here on the column names are lower-case snake_case, such as branch_no, as opposed to
      // the mixed-case UserCode-style names above.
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
   * This is not an override: fundreserve_type is one of the fields this request adds beyond the
   * base setters, and it follows the same add-column, lazy-row, update sequence.
   */
  public void setFundreserveType(String value) {
    if (dataset != null) {
      dataset.addColumn("fundreserve_type");
      if (dataset.getRowCount() == 0){
        dataset.appendRow();
      }
      dataset.updateString("fundreserve_type", value);
    }
  }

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

  /**
   * Not an override. The currency code is stored as the given string, with no check against any
   * set of values in this method.
   */
  public void setMoneyType(String value) {
    if (dataset != null) {
      dataset.addColumn("money_type");
      if (dataset.getRowCount() == 0){
        dataset.appendRow();
      }
      dataset.updateString("money_type", value);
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

  public void setRemark(String value) {
    if (dataset != null) {
      dataset.addColumn("remark");
      if (dataset.getRowCount() == 0){
        dataset.appendRow();
      }
      dataset.updateString("remark", value);
    }
  }

  /**
   * The amount is taken as a String and stored unconverted. For example, "1000.00" goes into
   * reserve_balance exactly as passed, so any number formatting is up to the caller.
   */
  public void setReserveBalance(String value) {
    if (dataset != null) {
      dataset.addColumn("reserve_balance");
      if (dataset.getRowCount() == 0){
        dataset.appendRow();
      }
      dataset.updateString("reserve_balance", value);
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

  public void setStockCode(String value) {
    if (dataset != null) {
      dataset.addColumn("stock_code");
      if (dataset.getRowCount() == 0){
        dataset.appendRow();
      }
      dataset.updateString("stock_code", value);
    }
  }

  /**
   * The date is stored as the given string; this method checks neither its format nor its range.
   */
  public void setValidDate(String value) {
    if (dataset != null) {
      dataset.addColumn("valid_date");
      if (dataset.getRowCount() == 0){
        dataset.appendRow();
      }
      dataset.updateString("valid_date", value);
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
  * 返回: 流水号   域名: serial_no
  */
  public String getSerialNo(){
    // Returns an empty string rather than null when dataset is null, so callers can use the result
    // without a null check.
    if(dataset != null)
      return dataset.getString("serial_no");
    else
      return "";
  }

}
