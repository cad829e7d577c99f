/*
 * Base class for the info packets: both constructors fix the subsystem number at 100. The two
 * setters insert a request count and a position string only when a dataset exists, and otherwise
 * drop the value.
 */
package com.wellebex.armo.sdk.common.busi.info;

import com.wellebex.armo.sdk.common.busi.TablePacket;

public class InfoSubPacket extends TablePacket
{
  public InfoSubPacket(byte[] dataBuffer)
  {
    super(dataBuffer);
    setSubSystemNo(100);
  }

  public InfoSubPacket(int nFunctionID) {
    super(100, nFunctionID);
  }

  public void setRequestNum(int nRequestNum) {
    if (this.dataset != null)
      this.dataset.insertInteger("l_request_num", nRequestNum);
  }

  public void setPositionStr(String strPositionStr)
  {
    if (this.dataset != null)
      this.dataset.insertString("vc_position_str", strPositionStr);
  }
}
