/*
 * Builds the request for function 28049 and also reads reply columns out of the same dataset, so
 * one object holds both the outgoing parameters and the results. Setters share one pattern: add
 * the column, append a row only when the dataset is empty, then write the string, so all inputs
 * land in a single row. Getters return dataset.getString for a column, or an empty string when
 * there is no dataset. Several columns have both a setter and a getter under the same name, so
 * each such getter reads the very column its matching setter writes. Those columns are
 * position_str, fund_account, branch_no, bank_no, entrust_no, entrust_status, entrust_date and
 * pre_out_date.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * query data packet
 * <p>
 * <p/>Description: 请求最大委托总金额</p>
 */

public class FutsQueryMaxOrderMoneyPacket extends FuturesCommBiz {
    /**
     * Function number fixed on every instance by both constructors.
     */
    public static final int FUNCTION_ID = 28049;

    public FutsQueryMaxOrderMoneyPacket(byte[] theCanonicalView) {
        // The superclass consumes the bytes first; setFunctionId then forces 28049, so a packet
        // rebuilt from bytes carries this id whatever the superclass set.
        super(theCanonicalView);
        setFunctionId(FUNCTION_ID);
    }

    public FutsQueryMaxOrderMoneyPacket() {
        // Passes the id into the superclass constructor rather than setting it afterwards.
        super(FUNCTION_ID);
    }

    /**
     * With no dataset the argument is discarded and nothing is thrown, as in every setter here.
     */
    public void setUserData(String theUserData) {
        if (dataset != null) {
            dataset.addColumn("user_data");
            // Only an empty dataset gets a row here. Calling setUserData and then setCpuid on a
            // fresh dataset gives one row holding both columns, because the second call finds a
            // count of 1 and skips the append.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("user_data", theUserData);
        }
    }

    public void setCpuid(String theCpuid) {
        if (dataset != null) {
            dataset.addColumn("cpuid");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("cpuid", theCpuid);
        }
    }

    /**
     * The date is stored exactly as given; nothing here checks its format or compares it with
     * start_date.
     */
    public void setEndDate(String theEndDate) {
        if (dataset != null) {
            dataset.addColumn("end_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("end_date", theEndDate);
        }
    }

    public void setPassword(String thePassword) {
        if (dataset != null) {
            dataset.addColumn("password");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("password", thePassword);
        }
    }

    public void setEntrustWay(String theEntrustWay) {
        if (dataset != null) {
            dataset.addColumn("entrust_way");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_way", theEntrustWay);
        }
    }

    public void setOpStation(String theOpStation) {
        if (dataset != null) {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_station", theOpStation);
        }
    }

    /**
     * bank_password is stored in the same row as password; this class keeps the two columns
     * separate and never compares them.
     */
    public void setBankPassword(String theBankPassword) {
        if (dataset != null) {
            dataset.addColumn("bank_password");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("bank_password", theBankPassword);
        }
    }

    public void setEntrustSafety(String theEntrustSafety) {
        if (dataset != null) {
            dataset.addColumn("entrust_safety");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_safety", theEntrustSafety);
        }
    }

    public void setClientId(String theClientId) {
        if (dataset != null) {
            dataset.addColumn("client_id");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("client_id", theClientId);
        }
    }

    public void setDiskSerialId(String theDiskSerialId) {
        if (dataset != null) {
            dataset.addColumn("disk_serial_id");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("disk_serial_id", theDiskSerialId);
        }
    }

    public void setMacAddr(String theMacAddr) {
        if (dataset != null) {
            dataset.addColumn("mac_addr");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("mac_addr", theMacAddr);
        }
    }

    public void setClientVer(String theClientVer) {
        if (dataset != null) {
            dataset.addColumn("client_ver");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("client_ver", theClientVer);
        }
    }

    /**
     * Pairs with setEndDate by column name only; neither setter reads the other's value.
     */
    public void setStartDate(String theStartDate) {
        if (dataset != null) {
            dataset.addColumn("start_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("start_date", theStartDate);
        }
    }

    public void setMobileCode(String theMobileCode) {
        if (dataset != null) {
            dataset.addColumn("mobile_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("mobile_code", theMobileCode);
        }
    }

    public void setVersion(String theVersion) {
        if (dataset != null) {
            dataset.addColumn("version");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("version", theVersion);
        }
    }

    /**
     * The count is passed as a string and stored without parsing, so non-numeric text reaches the
     * dataset unchanged.
     */
    public void setRequestNum(String theRequestNum) {
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", theRequestNum);
        }
    }

    /**
     * Any string is accepted; no allowed values are checked before the write.
     */
    public void setQueryDirection(String theQueryDirection) {
        if (dataset != null) {
            dataset.addColumn("query_direction");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("query_direction", theQueryDirection);
        }
    }

    public void setSessionNo(String theSessionNo) {
        if (dataset != null) {
            dataset.addColumn("session_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("session_no", theSessionNo);
        }
    }

    public void setSafetyInfo(String theSafetyInfo) {
        if (dataset != null) {
            dataset.addColumn("safety_info");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("safety_info", theSafetyInfo);
        }
    }

    /**
     * Like every setter, it calls addColumn before touching the row, so the column exists before
     * updateString writes to it.
     */
    public void setActionIn(String theActionIn) {
        if (dataset != null) {
            dataset.addColumn("action_in");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("action_in", theActionIn);
        }
    }

    /**
     * Reads the same position_str column that setPositionStr writes; the value may come from the
     * caller or from a reply loaded into the dataset.
     */
    public String getPositionStr() {
        if (dataset != null) {
            return dataset.getString("position_str");
        } else {
            return "";
        }
    }

    /**
     * Matching setter for getPositionStr; it follows the append-if-empty rule, so it never adds a
     * second row.
     */
    public void setPositionStr(String thePositionStr) {
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", thePositionStr);
        }
    }

    /**
     * Returns "" rather than null when dataset is null, the same as every getter in this class.
     */
    public String getFundAccount() {
        if (dataset != null) {
            return dataset.getString("fund_account");
        } else {
            return "";
        }
    }

    public void setFundAccount(String theFundAccount) {
        if (dataset != null) {
            dataset.addColumn("fund_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("fund_account", theFundAccount);
        }
    }

    public String getBranchNo() {
        if (dataset != null) {
            return dataset.getString("branch_no");
        } else {
            return "";
        }
    }

    public void setBranchNo(String theBranchNo) {
        if (dataset != null) {
            dataset.addColumn("branch_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("branch_no", theBranchNo);
        }
    }

    public String getBankNo() {
        if (dataset != null) {
            return dataset.getString("bank_no");
        } else {
            return "";
        }
    }

    public void setBankNo(String theBankNo) {
        if (dataset != null) {
            dataset.addColumn("bank_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("bank_no", theBankNo);
        }
    }

    /**
     * Reads the entrust_no column written by setEntrustNo just below.
     */
    public String getEntrustNo() {
        if (dataset != null) {
            return dataset.getString("entrust_no");
        } else {
            return "";
        }
    }

    public void setEntrustNo(String theEntrustNo) {
        if (dataset != null) {
            dataset.addColumn("entrust_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_no", theEntrustNo);
        }
    }

    /**
     * The getter for this column appears further down as getEntrustStatus; both use the name
     * entrust_status.
     */
    public void setEntrustStatus(String theEntrustStatus) {
        if (dataset != null) {
            dataset.addColumn("entrust_status");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_status", theEntrustStatus);
        }
    }

    public void setEntrustDate(String theEntrustDate) {
        if (dataset != null) {
            dataset.addColumn("entrust_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_date", theEntrustDate);
        }
    }

    public void setPreOutDate(String thePreOutDate) {
        if (dataset != null) {
            dataset.addColumn("pre_out_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("pre_out_date", thePreOutDate);
        }
    }

    /**
     * No setter writes client_name, so this getter only returns what the dataset already holds,
     * such as a loaded reply.
     */
    public String getClientName() {
        if (dataset != null) {
            return dataset.getString("client_name");
        } else {
            return "";
        }
    }

    public String getClientType() {
        if (dataset != null) {
            return dataset.getString("client_type");
        } else {
            return "";
        }
    }

    public String getEntrustStatus() {
        if (dataset != null) {
            return dataset.getString("entrust_status");
        } else {
            return "";
        }
    }

    /**
     * The amount comes back as a raw string; any numeric conversion is left to the caller.
     */
    public String getOccurBalance() {
        if (dataset != null) {
            return dataset.getString("occur_balance");
        } else {
            return "";
        }
    }

    public String getEntrustDate() {
        if (dataset != null) {
            return dataset.getString("entrust_date");
        } else {
            return "";
        }
    }

    /**
     * Forwards both arguments unchanged to the superclass and adds no behavior of its own.
     */
    @Override
    public void putExtra(String theKey, Object theValue) {
        super.putExtra(theKey, theValue);
    }

    public String getMoneyType() {
        if (dataset != null) {
            return dataset.getString("money_type");
        } else {
            return "";
        }
    }

    public String getRemark() {
        if (dataset != null) {
            return dataset.getString("remark");
        } else {
            return "";
        }
    }

    /**
     * Reads pre_out_date, which setPreOutDate writes; the empty-string rule for a missing dataset
     * applies here too.
     */
    public String getPreOutDate() {
        if (dataset != null) {
            return dataset.getString("pre_out_date");
        } else {
            return "";
        }
    }
}
