/*
 * Builds a function 20527 request and reads its results. Dates, counts, serial and service numbers
 * are long fields; codes, user and text fields are strings. Every setter declares its column,
 * appends a row only when the dataset is empty, and then updates the value, so all fields land in
 * one row. Every getter returns 0 or an empty string when there is no dataset. setPositionStr is
 * overridden to follow this pattern instead of the parent's insert. setRequestNum(long) overloads
 * the parent's int version rather than replacing it.
 */
package com.wellebex.armo.sdk.common.busi.info;

public class SmsInfoContentQuery extends InfoSubPacket
{
  public static final int FUNCTION_ID = 20527;

  /**
   * The function id is applied after the parent constructor has handled the buffer.
   */
  public SmsInfoContentQuery(byte[] dataBuffer)
  {
    super(dataBuffer);
    setFunctionId(20527);
  }

  public SmsInfoContentQuery() {
    super(20527);
  }

  /**
   * Stores the query type as a string in c_query_type, in the same single row as the other
   * setters.
   */
  public void setQueryType(String strQueryType) {
    if (this.dataset != null) {
      this.dataset.addColumn("c_query_type");
      if (this.dataset.getRowCount() == 0) {
        this.dataset.appendRow();
      }
      this.dataset.updateString("c_query_type", strQueryType);
    }
  }

  /**
   * Dates are written as long values, for example 20240101L, through updateLong rather than
   * updateString.
   */
  public void setBeginDate(long nBeginDate) {
    if (this.dataset != null) {
      this.dataset.addColumn("l_begin_date");
      if (this.dataset.getRowCount() == 0) {
        this.dataset.appendRow();
      }
      this.dataset.updateLong("l_begin_date", nBeginDate);
    }
  }

  public void setEndDate(long nEndDate) {
    if (this.dataset != null) {
      this.dataset.addColumn("l_end_date");
      if (this.dataset.getRowCount() == 0) {
        this.dataset.appendRow();
      }
      this.dataset.updateLong("l_end_date", nEndDate);
    }
  }

  /**
   * This is an overload, not an override. A call with an int argument, such as setRequestNum(20),
   * binds to InfoSubPacket.setRequestNum(int) and goes through insertInteger. A call with
   * setRequestNum(20L) uses this method and the update path.
   */
  public void setRequestNum(long nRequestNum) {
    if (this.dataset != null) {
      this.dataset.addColumn("l_request_num");
      if (this.dataset.getRowCount() == 0) {
        this.dataset.appendRow();
      }
      this.dataset.updateLong("l_request_num", nRequestNum);
    }
  }

  public void setCodes(String strCodes) {
    if (this.dataset != null) {
      this.dataset.addColumn("vc_codes");
      if (this.dataset.getRowCount() == 0) {
        this.dataset.appendRow();
      }
      this.dataset.updateString("vc_codes", strCodes);
    }
  }

  /**
   * Returns 0 when dataset is null, which a caller cannot tell apart from a stored serial number
   * of 0.
   */
  public long getSerialNo() {
    long nSerialNo = 0L;
    if (this.dataset != null) {
      nSerialNo = this.dataset.getLong("l_serial_no");
    }
    return nSerialNo;
  }

  /**
   * Writes the same l_serial_no column that getSerialNo reads, so this packet both sends and reads
   * that field.
   */
  public void setSerialNo(long nSerialNo) {
    if (this.dataset != null) {
      this.dataset.addColumn("l_serial_no");
      if (this.dataset.getRowCount() == 0) {
        this.dataset.appendRow();
      }
      this.dataset.updateLong("l_serial_no", nSerialNo);
    }
  }

  /**
   * Reads l_service_no as a long; a null dataset yields 0.
   */
  public long getServiceNo() {
    long nServiceNo = 0L;
    if (this.dataset != null) {
      nServiceNo = this.dataset.getLong("l_service_no");
    }
    return nServiceNo;
  }

  public void setServiceNo(long nServiceNo) {
    if (this.dataset != null) {
      this.dataset.addColumn("l_service_no");
      if (this.dataset.getRowCount() == 0) {
        this.dataset.appendRow();
      }
      this.dataset.updateLong("l_service_no", nServiceNo);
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
   * Overrides the parent's insertString version, so the position string goes into the same single
   * row as the other setters.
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

  /**
   * Shares the vc_user_no column with setUserNo; returns an empty string when there is no dataset.
   */
  public String getUserNo() {
    String strUserNo = "";
    if (this.dataset != null) {
      strUserNo = this.dataset.getString("vc_user_no");
    }
    return strUserNo;
  }

  public void setUserNo(String strUserNo) {
    if (this.dataset != null) {
      this.dataset.addColumn("vc_user_no");
      if (this.dataset.getRowCount() == 0) {
        this.dataset.appendRow();
      }
      this.dataset.updateString("vc_user_no", strUserNo);
    }
  }

  public long getDepartNoSend() {
    long nDepartNoSend = 0L;
    if (this.dataset != null) {
      nDepartNoSend = this.dataset.getLong("l_depart_no_send");
    }
    return nDepartNoSend;
  }

  public long getRankNo() {
    long nRankNo = 0L;
    if (this.dataset != null) {
      nRankNo = this.dataset.getLong("l_rank_no");
    }
    return nRankNo;
  }

  public long getSendDate() {
    long nSendDate = 0L;
    if (this.dataset != null) {
      nSendDate = this.dataset.getLong("l_send_date");
    }
    return nSendDate;
  }

  public long getSendTime() {
    long nSendTime = 0L;
    if (this.dataset != null) {
      nSendTime = this.dataset.getLong("l_send_time");
    }
    return nSendTime;
  }

  /**
   * Read as a long here, while StocksInfoPacket reads a column of the same name as a string.
   */
  public long getTotalCount() {
    long nTotalCount = 0L;
    if (this.dataset != null) {
      nTotalCount = this.dataset.getLong("l_total_count");
    }
    return nTotalCount;
  }

  /**
   * Reads column r1 through getLong and defaults to 0 when there is no dataset.
   */
  public long getReserve1() {
    long strReserve1 = 0L;
    if (this.dataset != null) {
      strReserve1 = this.dataset.getLong("r1");
    }
    return strReserve1;
  }

  public String getCode() {
    String strCode = "";
    if (this.dataset != null) {
      strCode = this.dataset.getString("vc_code");
    }
    return strCode;
  }

  public String getCopName() {
    String strCopName = "";
    if (this.dataset != null) {
      strCopName = this.dataset.getString("vc_copname");
    }
    return strCopName;
  }

  public String getSource() {
    String strSource = "";
    if (this.dataset != null) {
      strSource = this.dataset.getString("vc_source");
    }
    return strSource;
  }

  public String getSubContent() {
    String strSubContent = "";
    if (this.dataset != null) {
      strSubContent = this.dataset.getString("vc_sub_content");
    }
    return strSubContent;
  }

  /**
   * Reads vc_title, whereas InfoSimpleIndexQuery uses a column named title.
   */
  public String getTitle() {
    String strTitle = "";
    if (this.dataset != null) {
      strTitle = this.dataset.getString("vc_title");
    }
    return strTitle;
  }
}
