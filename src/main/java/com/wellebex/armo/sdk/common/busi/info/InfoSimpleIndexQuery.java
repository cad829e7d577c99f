/*
 * Builds a request for function 730010 of the info subsystem and reads the reply's fields back
 * from the same dataset, keeping every value as a string. Each setter uses the same steps: declare
 * the column, append a row only when the dataset is empty, then write the value. The first setter
 * called therefore creates the one row that every later setter also writes into. Each getter
 * returns an empty string when there is no dataset. Either constructor leaves the function id
 * equal to FUNCTION_ID; the buffer constructor first passes the bytes to the parent.
 */
package com.wellebex.armo.sdk.common.busi.info;

public class InfoSimpleIndexQuery extends InfoSubPacket
{
  public static final int FUNCTION_ID = 730010;

  /**
   * The function id is applied after the parent constructor returns, so 730010 is the last id set
   * on this packet.
   */
  public InfoSimpleIndexQuery(byte[] dataBuffer)
  {
    super(dataBuffer);
    setFunctionId(730010);
  }

  /**
   * Passes the id to InfoSubPacket, which pairs it with subsystem number 100.
   */
  public InfoSimpleIndexQuery() {
    super(730010);
  }

  /**
   * When dataset is null the value is dropped without any error. Otherwise, calling setBeginDate
   * and then setEndDate appends one row on the first call and none on the second.
   */
  public void setBeginDate(String strBeginDate) {
    if (this.dataset != null) {
      this.dataset.addColumn("begin_date");
      // Checking the row count keeps repeated setter calls from adding a second row.
      if (this.dataset.getRowCount() == 0) {
        this.dataset.appendRow();
      }
      this.dataset.updateString("begin_date", strBeginDate);
    }
  }

  public void setEndDate(String strEndDate) {
    if (this.dataset != null) {
      this.dataset.addColumn("end_date");
      if (this.dataset.getRowCount() == 0) {
        this.dataset.appendRow();
      }
      this.dataset.updateString("end_date", strEndDate);
    }
  }

  public void setIndexNo(String strIndexNo) {
    if (this.dataset != null) {
      this.dataset.addColumn("index_no");
      if (this.dataset.getRowCount() == 0) {
        this.dataset.appendRow();
      }
      this.dataset.updateString("index_no", strIndexNo);
    }
  }

  public void setLimit(String strLimit) {
    if (this.dataset != null) {
      this.dataset.addColumn("limit");
      if (this.dataset.getRowCount() == 0) {
        this.dataset.appendRow();
      }
      this.dataset.updateString("limit", strLimit);
    }
  }

  public void setServiceNo(String strServiceNo) {
    if (this.dataset != null) {
      this.dataset.addColumn("service_no");
      if (this.dataset.getRowCount() == 0) {
        this.dataset.appendRow();
      }
      this.dataset.updateString("service_no", strServiceNo);
    }
  }

  public void setStart(String strStart) {
    if (this.dataset != null) {
      this.dataset.addColumn("start");
      if (this.dataset.getRowCount() == 0) {
        this.dataset.appendRow();
      }
      this.dataset.updateString("start", strStart);
    }
  }

  public void setStockCode(String strStockCode) {
    if (this.dataset != null) {
      this.dataset.addColumn("stock_code");
      if (this.dataset.getRowCount() == 0) {
        this.dataset.appendRow();
      }
      this.dataset.updateString("stock_code", strStockCode);
    }
  }

  public void setTitle(String strTitle) {
    if (this.dataset != null) {
      this.dataset.addColumn("title");
      if (this.dataset.getRowCount() == 0) {
        this.dataset.appendRow();
      }
      this.dataset.updateString("title", strTitle);
    }
  }

  /**
   * Returns an empty string only when dataset is null. Otherwise it returns whatever getString
   * yields for the column, and this class does not check that value.
   */
  public String getAttachNum()
  {
    String strAttachNum = "";
    if (this.dataset != null) {
      strAttachNum = this.dataset.getString("atattch_num");
    }
    return strAttachNum;
  }

  public String getAuthor()
  {
    String strAuthor = "";
    if (this.dataset != null) {
      strAuthor = this.dataset.getString("author");
    }
    return strAuthor;
  }

  public String getFilePath()
  {
    String strFilePath = "";
    if (this.dataset != null) {
      strFilePath = this.dataset.getString("file_path");
    }
    return strFilePath;
  }

  /**
   * Reads the same column name that setIndexNo writes.
   */
  public String getIndexNo()
  {
    String strIndexNo = "";
    if (this.dataset != null) {
      strIndexNo = this.dataset.getString("index_no");
    }
    return strIndexNo;
  }

  public String getKeyword()
  {
    String strKeyword = "";
    if (this.dataset != null) {
      strKeyword = this.dataset.getString("keyword");
    }
    return strKeyword;
  }

  public String getSendDate()
  {
    String strSendDate = "";
    if (this.dataset != null) {
      strSendDate = this.dataset.getString("send_date");
    }
    return strSendDate;
  }

  public String getSendTime()
  {
    String strSendTime = "";
    if (this.dataset != null) {
      strSendTime = this.dataset.getString("send_time");
    }
    return strSendTime;
  }

  /**
   * Shares the service_no column name with setServiceNo.
   */
  public String getServiceNo()
  {
    String strServiceNo = "";
    if (this.dataset != null) {
      strServiceNo = this.dataset.getString("service_no");
    }
    return strServiceNo;
  }

  public String getSource()
  {
    String strSource = "";
    if (this.dataset != null) {
      strSource = this.dataset.getString("source");
    }
    return strSource;
  }

  /**
   * Shares the stock_code column name with setStockCode.
   */
  public String getStockCode()
  {
    String strStockCode = "";
    if (this.dataset != null) {
      strStockCode = this.dataset.getString("stock_code");
    }
    return strStockCode;
  }

  /**
   * Shares the title column name with setTitle.
   */
  public String getTitle()
  {
    String strTitle = "";
    if (this.dataset != null) {
      strTitle = this.dataset.getString("title");
    }
    return strTitle;
  }
}
