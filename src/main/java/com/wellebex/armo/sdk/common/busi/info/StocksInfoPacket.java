/*
 * Builds a function 50891 request and reads its response, keeping every field as a string. This
 * includes columns such as l_end_date and l_request_num, which SmsInfoContentQuery handles as
 * longs. Setters share one dataset row through the add-column, append-if-empty, update sequence.
 * Getters fall back to an empty string when there is no dataset. The class also replaces the
 * parent's setPositionStr and getErrorInfo with versions that work on the dataset.
 */
package com.wellebex.armo.sdk.common.busi.info;

public class StocksInfoPacket extends InfoSubPacket
{
  public static final int FUNCTION_ID = 50891;

  /**
   * The function id is applied after the parent constructor has handled the buffer.
   */
  public StocksInfoPacket(byte[] dataBuffer)
  {
    super(dataBuffer);
    setFunctionId(50891);
  }

  public StocksInfoPacket() {
    super(50891);
  }

  /**
   * The end date goes in as text through updateString, not as a number.
   */
  public void setEndDate(String strEndDate) {
    if (this.dataset != null) {
      this.dataset.addColumn("l_end_date");
      if (this.dataset.getRowCount() == 0) {
        this.dataset.appendRow();
      }
      this.dataset.updateString("l_end_date", strEndDate);
    }
  }

  /**
   * Overloads InfoSubPacket.setRequestNum(int). Passing a String such as "50" lands here and
   * stores text, while passing 50 calls the parent's insertInteger path.
   */
  public void setRequestNum(String strRequestNum) {
    if (this.dataset != null) {
      this.dataset.addColumn("l_request_num");
      if (this.dataset.getRowCount() == 0) {
        this.dataset.appendRow();
      }
      this.dataset.updateString("l_request_num", strRequestNum);
    }
  }

  public void setCodeStr(String strCodeStr)
  {
    if (this.dataset != null) {
      this.dataset.addColumn("vc_code_str");
      if (this.dataset.getRowCount() == 0) {
        this.dataset.appendRow();
      }
      this.dataset.updateString("vc_code_str", strCodeStr);
    }
  }

  public String getPositionStr() {
    String strPositionStr = "";
    if (this.dataset != null) {
      strPositionStr = this.dataset.getString("vc_position_str");
    }
    return strPositionStr;
  }

  /**
   * The override keeps the position value in the shared row instead of using the parent's
   * insertString call.
   */
  @Override
  public void setPositionStr(String strPositionStr) {
    if (this.dataset != null) {
      this.dataset.addColumn("vc_position_str");
      if (this.dataset.getRowCount() == 0) {
        this.dataset.appendRow();
      }
      this.dataset.updateString("vc_position_str", strPositionStr);
    }
  }

  public String getGroup() {
    String strGroup = "";
    if (this.dataset != null) {
      strGroup = this.dataset.getString("c_group");
    }
    return strGroup;
  }

  /**
   * Reads error_info from the dataset instead of using the superclass version, and returns an
   * empty string when there is no dataset.
   */
  @Override
  public String getErrorInfo() {
    String strErrorInfo = "";
    if (this.dataset != null) {
      strErrorInfo = this.dataset.getString("error_info");
    }
    return strErrorInfo;
  }

  /**
   * The error number is returned exactly as the string in error_no; this class does not convert it
   * to a number.
   */
  public String getErrorNo() {
    String strErrorNo = "";
    if (this.dataset != null) {
      strErrorNo = this.dataset.getString("error_no");
    }
    return strErrorNo;
  }

  /**
   * Reads l_index_no, which is a different column name from the index_no used by
   * InfoSimpleIndexQuery.
   */
  public String getIndexNo() {
    String strIndexNo = "";
    if (this.dataset != null) {
      strIndexNo = this.dataset.getString("l_index_no");
    }
    return strIndexNo;
  }

  public String getSendDate() {
    String strSendDate = "";
    if (this.dataset != null) {
      strSendDate = this.dataset.getString("l_send_date");
    }
    return strSendDate;
  }

  public String getSendTime() {
    String strSendTime = "";
    if (this.dataset != null) {
      strSendTime = this.dataset.getString("l_send_time");
    }
    return strSendTime;
  }

  /**
   * Returned as a string, so a caller that needs a number must parse the l_total_count text
   * itself.
   */
  public String getTotalCount() {
    String strTotalCount = "";
    if (this.dataset != null) {
      strTotalCount = this.dataset.getString("l_total_count");
    }
    return strTotalCount;
  }

  public String getCodes() {
    String strCodes = "";
    if (this.dataset != null) {
      strCodes = this.dataset.getString("vc_codes");
    }
    return strCodes;
  }

  /**
   * Reads vc_filepath, whereas InfoSimpleIndexQuery reads file_path.
   */
  public String getFilePath() {
    String strFilePath = "";
    if (this.dataset != null) {
      strFilePath = this.dataset.getString("vc_filepath");
    }
    return strFilePath;
  }

  public String getTitle() {
    String strTitle = "";
    if (this.dataset != null) {
      strTitle = this.dataset.getString("vc_title");
    }
    return strTitle;
  }
}
