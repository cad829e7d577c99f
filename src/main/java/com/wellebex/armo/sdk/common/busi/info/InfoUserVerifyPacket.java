/*
 * Builds a function 710106 request carrying a client id, an experience number and password, and a
 * parent service number. It reads back lock, service name and service number fields. Every setter
 * uses the add-column, append-if-empty, update sequence, so all four values share one row. Every
 * getter returns an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.info;

public class InfoUserVerifyPacket extends InfoSubPacket
{
  public static final int FUNCTION_ID = 710106;

  /**
   * The id is set after the parent constructor, so 710106 is the last function id applied.
   */
  public InfoUserVerifyPacket(byte[] dataBuffer)
  {
    super(dataBuffer);
    setFunctionId(710106);
  }

  public InfoUserVerifyPacket() {
    super(710106);
  }

  public void setAppClientId(String strAppClientId) {
    if (this.dataset != null) {
      this.dataset.addColumn("app_client_id");
      // Appending only on an empty dataset stops a second setter call from starting a new row.
      if (this.dataset.getRowCount() == 0) {
        this.dataset.appendRow();
      }
      this.dataset.updateString("app_client_id", strAppClientId);
    }
  }

  public void setExperienceNo(String strExperienceNo) {
    if (this.dataset != null) {
      this.dataset.addColumn("experience_no");
      if (this.dataset.getRowCount() == 0) {
        this.dataset.appendRow();
      }
      this.dataset.updateString("experience_no", strExperienceNo);
    }
  }

  public void setExperiencePwd(String strExperiencePwd) {
    if (this.dataset != null) {
      this.dataset.addColumn("experience_pwd");
      if (this.dataset.getRowCount() == 0) {
        this.dataset.appendRow();
      }
      this.dataset.updateString("experience_pwd", strExperiencePwd);
    }
  }

  public void setParentServiceNo(String strParentServiceNo) {
    if (this.dataset != null) {
      this.dataset.addColumn("parent_service_no");
      if (this.dataset.getRowCount() == 0) {
        this.dataset.appendRow();
      }
      this.dataset.updateString("parent_service_no", strParentServiceNo);
    }
  }

  /**
   * Returns an empty string when dataset is null; otherwise it returns the lock_flag value as
   * read.
   */
  public String getLockFlag() {
    String strLockFlag = "";
    if (this.dataset != null) {
      strLockFlag = this.dataset.getString("lock_flag");
    }

    return strLockFlag;
  }

  /**
   * Reads the same parent_service_no column that setParentServiceNo writes.
   */
  public String getParentServiceNo() {
    String strParentServiceNo = "";
    if (this.dataset != null) {
      strParentServiceNo = this.dataset.getString("parent_service_no");
    }

    return strParentServiceNo;
  }

  public String getServiceName() {
    String strServiceName = "";
    if (this.dataset != null) {
      strServiceName = this.dataset.getString("service_name");
    }

    return strServiceName;
  }

  public String getServiceNo() {
    String strServiceNo = "";
    if (this.dataset != null) {
      strServiceNo = this.dataset.getString("service_no");
    }
    return strServiceNo;
  }
}
