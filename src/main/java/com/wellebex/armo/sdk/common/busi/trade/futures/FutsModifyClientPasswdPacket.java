/*
 * Builds the request for function 28018 as a single-row dataset of named string columns, and reads
 * error_no and error_info back from that same dataset. Either constructor fixes the function id.
 * The no-argument one hands 28018 to the superclass, and the byte-array one lets the superclass
 * load the bytes first and then overwrites the id. Every setter works the same way on the
 * inherited dataset field: it adds the column, appends a row only if none exists, and then writes
 * the value. No call order among setters is needed, because whichever runs first creates the row
 * and the rest reuse it.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * <p/>Description: 期货修改客户密码</p>
 */

public class FutsModifyClientPasswdPacket extends FuturesCommBiz {
    /**
     * Function number that both constructors attach to every packet of this class.
     */
    public static final int FUNCTION_ID = 28018;

    public FutsModifyClientPasswdPacket(byte[] theCanonicalView) {
        // The superclass builds its state from the bytes first; setFunctionId runs after that, so
        // the id ends up as 28018 even if the superclass set a different one.
        super(theCanonicalView);
        setFunctionId(FUNCTION_ID);
    }

    public FutsModifyClientPasswdPacket() {
        // Hands the id to the superclass constructor instead of setting it afterwards as the
        // byte-array form does.
        super(FUNCTION_ID);
    }

    /**
     * Returns the error_no column as a string. With no dataset it returns an empty string, not
     * null, so an empty result can mean either a missing dataset or an empty value.
     */
    public String getErrorNo() {
        if (dataset != null) {
            return dataset.getString("error_no");
        } else {
            return "";
        }
    }
    
    /**
     * Uses the same null-dataset rule as getErrorNo but reads error_info; because it overrides a
     * superclass method, callers holding the base type reach this column too.
     */
    @Override
    public String getErrorInfo() {
        if (dataset != null) {
            return dataset.getString("error_info");
        } else {
            return "";
        }
    }

    /**
     * When dataset is null the argument is dropped without any exception; every setter in this
     * class behaves this way.
     */
    public void setVersion(String theVersion) {
        if (dataset != null) {
            dataset.addColumn("version");
            // A row is appended only while the dataset is empty, so these setters add at most one
            // row and every field goes into it. For example, setClientId on an empty dataset takes
            // the row count from 0 to 1, and a later setPassword sees a count of 1 and writes into
            // that same row.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("version", theVersion);
        }
    }

    public void setUserData(String theUserData) {
        if (dataset != null) {
            dataset.addColumn("user_data");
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
     * No code in this class compares this value with the one given to setNewPassword.
     */
    public void setNewPasswordCheck(String theNewPasswordCheck) {
        if (dataset != null) {
            dataset.addColumn("new_password_check");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("new_password_check", theNewPasswordCheck);
        }
    }

    public void setPasswordType(String thePasswordType) {
        if (dataset != null) {
            dataset.addColumn("password_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("password_type", thePasswordType);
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

    public void setMacAddr(String theMacAddr) {
        if (dataset != null) {
            dataset.addColumn("mac_addr");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("mac_addr", theMacAddr);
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

    public void setBranchNo(String theBranchNo) {
        if (dataset != null) {
            dataset.addColumn("branch_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("branch_no", theBranchNo);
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
     * Writes new_password alongside old_password and password in the same row; this class applies
     * no format or length check to any of them.
     */
    public void setNewPassword(String theNewPassword) {
        if (dataset != null) {
            dataset.addColumn("new_password");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("new_password", theNewPassword);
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

    public void setDiskSerialId(String theDiskSerialId) {
        if (dataset != null) {
            dataset.addColumn("disk_serial_id");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("disk_serial_id", theDiskSerialId);
        }
    }

    public void setOldPassword(String theOldPassword) {
        if (dataset != null) {
            dataset.addColumn("old_password");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("old_password", theOldPassword);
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

    public void setEntrustWay(String theEntrustWay) {
        if (dataset != null) {
            dataset.addColumn("entrust_way");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_way", theEntrustWay);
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
     * Last setter; like the others, it passes a null argument to updateString unchanged.
     */
    public void setOpStation(String theOpStation) {
        if (dataset != null) {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_station", theOpStation);
        }
    }
}
