/*
 * Builds the packet for function 1521 by writing the account, password, terminal and session
 * fields, together with begin_date, end_date, money_type and total_type, into one row of the
 * inherited table. The only value read back is check_tab_data, a single string column. Each setter
 * registers its column and appends a row only when there is none, so the first setter called
 * creates the row and the rest fill it in any order. A null table makes every setter a no-op and
 * makes the getter return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 客户账单查询
 * <p/>
 */
public class FutsClientBillQuery extends FuturesCommBiz {

    /**
     * The no-argument constructor passes this value to the parent, and the byte-array constructor
     * sets it explicitly after the parent constructor.
     */
    public static final int FUNCTION_ID = 1521;//客户账单查询功能号

    /**
     * setFunctionId must follow super(b) because Java requires the parent constructor to run
     * first; the call makes the packet carry FUNCTION_ID regardless of what the parent set.
     */
    public FutsClientBillQuery(byte[] b) {
        super(b);
        this.setFunctionId(FUNCTION_ID);
    }

    public FutsClientBillQuery() {
        super(FUNCTION_ID);
    }

    /**
     * Stores begin_date as given; nothing here compares it with end_date, so a range whose start
     * is after its end is passed through unchanged.
     */
    public void setBeginDate(String value) {
        if (this.table != null) {
            this.table.addColumn("begin_date");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("begin_date", value);
        }

    }

    /**
     * Writes branch_no; the 11 in the name is not part of the column key.
     */
    public void setBranchNo11(String value) {
        if (this.table != null) {
            this.table.addColumn("branch_no");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("branch_no", value);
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

    public void setCpuid(String value) {
        if (this.table != null) {
            this.table.addColumn("cpuid");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("cpuid", value);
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
     * Stores end_date with the same pattern. It can be set before or after setBeginDate, since
     * whichever runs first on an empty table appends the shared row.
     */
    public void setEndDate(String value) {
        if (this.table != null) {
            this.table.addColumn("end_date");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("end_date", value);
        }

    }

    public void setEntrustSafety11(String value) {
        if (this.table != null) {
            this.table.addColumn("entrust_safety");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("entrust_safety", value);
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

    public void setFundAccount(String value) {
        if (this.table != null) {
            this.table.addColumn("fund_account");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("fund_account", value);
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

    public void setMobileCode(String value) {
        if (this.table != null) {
            this.table.addColumn("mobile_code");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("mobile_code", value);
        }

    }

    /**
     * Writes money_type as a string code; the class defines no accepted values, so any string is
     * stored.
     */
    public void setMoneyType(String value) {
        if (this.table != null) {
            this.table.addColumn("money_type");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("money_type", value);
        }

    }

    public void setOpStation11(String value) {
        if (this.table != null) {
            this.table.addColumn("op_station");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("op_station", value);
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

    public void setSafetyInfo(String value) {
        if (this.table != null) {
            this.table.addColumn("safety_info");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("safety_info", value);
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
     * Writes total_type. Like money_type, it is only set here and never read back by this class.
     */
    public void setTotalType(String value) {
        if (this.table != null) {
            this.table.addColumn("total_type");
            if (this.table.getRowCount() == 0) {
                this.table.appendRow();
            }
            this.table.updateString("total_type", value);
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
     * Returns the whole check_tab_data column as one string and does not split or parse it. An
     * empty string also comes back when the table is null, so an empty result may mean there was
     * no table at all.
     */
    public String getCheckTabData() {
        if (this.table != null) {
            return this.table.getString("check_tab_data");
        } else {
            return "";
        }
    }
}
