/*
 * Builds the request for function 1506 and exposes the reply's columns through getters on the same
 * dataset. Setters fill request columns with the add-column, append-if-empty, write pattern, so
 * every input shares one row. Getters read result columns as strings and return "" when there is
 * no dataset; no value is parsed or converted here. position_str is the only column that has both
 * a setter and a getter.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * query data packet
 * <p>
 * <p/>Description: 期货客户当日交易查询</p>
 */

public class FutsTodayDealQuery extends FuturesCommBiz {
    /**
     * Function number applied by both constructors below.
     */
    public static final int FUNCTION_ID = 1506;

    public FutsTodayDealQuery(byte[] theCanonicalView) {
        // The id is set after the superclass has processed the bytes, so 1506 replaces any id the
        // superclass assigned.
        super(theCanonicalView);
        setFunctionId(FUNCTION_ID);
    }

    public FutsTodayDealQuery() {
        // Supplies the id through the superclass constructor instead of a later setter call.
        super(FUNCTION_ID);
    }

    /**
     * With a null dataset this call has no effect; it neither throws nor keeps the value for
     * later.
     */
    public void setEntrustWay(String theEntrustWay) {
        if (dataset != null) {
            dataset.addColumn("entrust_way");
            // The append runs only on an empty dataset. For example, setEntrustWay on a fresh
            // dataset creates row 1, and setRequestNum then finds a count of 1 and writes into
            // that same row.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_way", theEntrustWay);
        }
    }

    /**
     * The request count is stored as text, with no range or number check in this class.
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

    public void setSessionNo(String theSessionNo) {
        if (dataset != null) {
            dataset.addColumn("session_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("session_no", theSessionNo);
        }
    }

    /**
     * Writes fund_account; no getter here reads it back.
     */
    public void setFundAccount(String theFundAccount) {
        if (dataset != null) {
            dataset.addColumn("fund_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("fund_account", theFundAccount);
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

    public void setBranchNo(String theBranchNo) {
        if (dataset != null) {
            dataset.addColumn("branch_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("branch_no", theBranchNo);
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

    public void setEntrustSafety(String theEntrustSafety) {
        if (dataset != null) {
            dataset.addColumn("entrust_safety");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_safety", theEntrustSafety);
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

    public void setCpuid(String theCpuid) {
        if (dataset != null) {
            dataset.addColumn("cpuid");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("cpuid", theCpuid);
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

    public void setOpStation(String theOpStation) {
        if (dataset != null) {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_station", theOpStation);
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

    public void setClientId(String theClientId) {
        if (dataset != null) {
            dataset.addColumn("client_id");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("client_id", theClientId);
        }
    }

    /**
     * Last request setter; a null argument reaches updateString unchanged.
     */
    public void setPassword(String thePassword) {
        if (dataset != null) {
            dataset.addColumn("password");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("password", thePassword);
        }
    }

    /**
     * Reads position_str, the one column this class both writes and reads; a value set by
     * setPositionStr is read from the same column name.
     */
    public String getPositionStr() {
        if (dataset != null) {
            return dataset.getString("position_str");
        } else {
            return "";
        }
    }

    /**
     * Setter paired with getPositionStr; it adds the column and reuses the single row like the
     * other setters.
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
     * Returns "" when dataset is null, so callers cannot tell a missing dataset from an empty
     * serial_no.
     */
    public String getSerialNo() {
        if (dataset != null) {
            return dataset.getString("serial_no");
        } else {
            return "";
        }
    }

    public String getBusinessTime() {
        if (dataset != null) {
            return dataset.getString("business_time");
        } else {
            return "";
        }
    }

    /**
     * Returns the raw string from frozen_fare without converting it to a number.
     */
    public String getFrozenFare() {
        if (dataset != null) {
            return dataset.getString("frozen_fare");
        } else {
            return "";
        }
    }

    public String getExchangeName() {
        if (dataset != null) {
            return dataset.getString("exchange_name");
        } else {
            return "";
        }
    }

    public String getFuturesDirection() {
        if (dataset != null) {
            return dataset.getString("futures_direction");
        } else {
            return "";
        }
    }

    public String getMoneyType() {
        if (dataset != null) {
            return dataset.getString("money_type");
        } else {
            return "";
        }
    }

    public String getFutuBusinessNo() {
        if (dataset != null) {
            return dataset.getString("futu_business_no");
        } else {
            return "";
        }
    }

    /**
     * Returns the raw entrust_bs code, while getEntrustBsName reads a separate column; the two are
     * never combined or cross-checked here.
     */
    public String getEntrustBs() {
        if (dataset != null) {
            return dataset.getString("entrust_bs");
        } else {
            return "";
        }
    }

    public String getEntrustBsName() {
        if (dataset != null) {
            return dataset.getString("entrust_bs_name");
        } else {
            return "";
        }
    }

    public String getFutuExchType() {
        if (dataset != null) {
            return dataset.getString("futu_exch_type");
        } else {
            return "";
        }
    }

    public String getFuturesAccount() {
        if (dataset != null) {
            return dataset.getString("futures_account");
        } else {
            return "";
        }
    }

    public String getFutuEntrustType() {
        if (dataset != null) {
            return dataset.getString("futu_entrust_type");
        } else {
            return "";
        }
    }

    /**
     * Returns amount_per_hand as a string; multiplying it with business_amount or any other
     * arithmetic is left to the caller.
     */
    public String getAmountPerHand() {
        if (dataset != null) {
            return dataset.getString("amount_per_hand");
        } else {
            return "";
        }
    }

    public String getContractName() {
        if (dataset != null) {
            return dataset.getString("contract_name");
        } else {
            return "";
        }
    }

    public String getBusinessAmount() {
        if (dataset != null) {
            return dataset.getString("business_amount");
        } else {
            return "";
        }
    }

    /**
     * The price is returned as text exactly as the dataset holds it; no rounding or parsing
     * happens here.
     */
    public String getFutuBusinessPrice() {
        if (dataset != null) {
            return dataset.getString("futu_business_price");
        } else {
            return "";
        }
    }

    public String getFuturesDirectionName() {
        if (dataset != null) {
            return dataset.getString("futures_direction_name");
        } else {
            return "";
        }
    }

    public String getFutuEntrustTypeName() {
        if (dataset != null) {
            return dataset.getString("futu_entrust_type_name");
        } else {
            return "";
        }
    }

    /**
     * Reads contract_code; getContractName reads a separate column and no lookup links the two
     * here.
     */
    public String getContractCode() {
        if (dataset != null) {
            return dataset.getString("contract_code");
        } else {
            return "";
        }
    }

    public String getEntrustNo() {
        if (dataset != null) {
            return dataset.getString("entrust_no");
        } else {
            return "";
        }
    }

    /**
     * Final getter; it uses the same empty-string fallback as all getters in this class.
     */
    public String getInitDate() {
        if (dataset != null) {
            return dataset.getString("init_date");
        } else {
            return "";
        }
    }
}
