/*
 * Builds the packet for function 1008 and reads back error_no and error_info. The setters fill one
 * table row with the account, password, terminal and session fields, together with check_date and
 * check_time. Each setter appends a row only while the table is empty, so the order of setter
 * calls does not matter and all values share that row. With a null table the setters do nothing
 * and both getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 客户账单确认
 * <p/>
 */
public class FutsClientBillConfirmPacket extends FuturesCommBiz {

    /**
     * The no-argument constructor gives this value to the parent, and the byte-array constructor
     * applies it through setFunctionId.
     */
    public static final int FUNCTION_ID = 1008;//客户账单确认功能号

    /**
     * Builds the packet from a byte array through the parent, then calls setFunctionId, so the
     * packet reports FUNCTION_ID whatever the parent set.
     */
    public FutsClientBillConfirmPacket(byte[] b) {
        super(b);
        this.setFunctionId(FUNCTION_ID);
    }

    public FutsClientBillConfirmPacket() {
        super(FUNCTION_ID);
    }

    /**
     * Adds the mobile_code column, appends the first row if the table has none, and writes the
     * value. A repeat call appends no row, because the count is no longer zero.
     */
    public void setMobileCode(String value) {
        if (this.table != null) {
            this.table.addColumn("mobile_code");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("mobile_code", value);
        }

    }

    public void setPassword(String value) {
        if (this.table != null) {
            this.table.addColumn("password");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("password", value);
        }

    }

    public void setClientId(String value) {
        if (this.table != null) {
            this.table.addColumn("client_id");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("client_id", value);
        }

    }

    public void setClientVer(String value) {
        if (this.table != null) {
            this.table.addColumn("client_ver");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("client_ver", value);
        }

    }

    public void setEntrustWay(String value) {
        if (this.table != null) {
            this.table.addColumn("entrust_way");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("entrust_way", value);
        }

    }

    public void setCpuid(String value) {
        if (this.table != null) {
            this.table.addColumn("cpuid");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("cpuid", value);
        }

    }

    /**
     * Writes check_time as a plain string; no format or range is checked here, so the value is
     * stored exactly as the caller supplies it.
     */
    public void setCheckTime(String value) {
        if (this.table != null) {
            this.table.addColumn("check_time");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("check_time", value);
        }
    }

    public void setFundAccount(String value) {
        if (this.table != null) {
            this.table.addColumn("fund_account");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("fund_account", value);
        }

    }

    public void setUserData(String value) {
        if (this.table != null) {
            this.table.addColumn("user_data");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("user_data", value);
        }

    }

    public void setVersion(String value) {
        if (this.table != null) {
            this.table.addColumn("version");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("version", value);
        }

    }

    /**
     * Writes the op_station column; the number in the method name is not part of the key.
     */
    public void setOpStation10(String value) {
        if (this.table != null) {
            this.table.addColumn("op_station");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("op_station", value);
        }

    }

    public void setMacAddr(String value) {
        if (this.table != null) {
            this.table.addColumn("mac_addr");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("mac_addr", value);
        }

    }

    /**
     * Writes branch_no as a string, so the caller must convert a numeric branch code first.
     */
    public void setBranchNo10(String value) {
        if (this.table != null) {
            this.table.addColumn("branch_no");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("branch_no", value);
        }

    }

    public void setSafetyInfo(String value) {
        if (this.table != null) {
            this.table.addColumn("safety_info");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("safety_info", value);
        }

    }

    public void setEntrustSafety10(String value) {
        if (this.table != null) {
            this.table.addColumn("entrust_safety");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("entrust_safety", value);
        }

    }

    public void setSessionNo(String value) {
        if (this.table != null) {
            this.table.addColumn("session_no");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("session_no", value);
        }

    }

    /**
     * Like setCheckTime, stores check_date without validation; the two are independent columns,
     * and neither setter requires the other to be called.
     */
    public void setCheckDate(String value) {
        if (this.table != null) {
            this.table.addColumn("check_date");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("check_date", value);
        }
    }

    public void setDiskSerialId(String value) {
        if (this.table != null) {
            this.table.addColumn("disk_serial_id");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("disk_serial_id", value);
        }

    }

    /**
     * Reads error_no as a string. A null table gives an empty result, which makes Integer.parseInt
     * throw NumberFormatException, so test for empty before converting.
     */
    public String getErrorNo42() {
        if (this.table != null) {
            return this.table.getString("error_no");
        } else {
            return "";
        }
    }

    /**
     * Overrides the parent method to take the message from this table's error_info column, or an
     * empty string when the table is null.
     */
    @Override
    public String getErrorInfo() {
        if (this.table != null) {
            return this.table.getString("error_info");
        } else {
            return "";
        }
    }
}
