/*
 * Builds the request for trade function 6177 and reads its reply fields, all through the single
 * dataset inherited from TradePacket. Every setter adds its column, makes sure one row exists and
 * writes the value there, so a request is a one-row dataset built up by setter calls in any order.
 * Every getter reads one named column and returns an empty string when there is no dataset. When
 * dataset is null the setters do nothing, so values set on such an object are dropped without any
 * error.
 */
package com.wellebex.armo.sdk.common.busi.trade.three_block;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class ThirdMarketQuoteQuery extends TradePacket {
    /**
     * The constructors pass the literal 6177 rather than this constant, so changing the function
     * id means changing all three places.
     */
    public static final int FUNCTION_ID = 6177;
    /**
     * TradePacket handles the buffer first and the function id is set afterwards, so 6177 is the
     * last value written whatever the superclass did with the buffer.
     */
    public ThirdMarketQuoteQuery(byte[] buff) {
        super(buff);
        setFunctionId(6177);
    }

    /**
     * For a fresh outgoing request the id goes straight to the TradePacket constructor instead of
     * through a later setFunctionId call.
     */
    public ThirdMarketQuoteQuery() {
        super(6177);
    }

    @Override
    public void setExchangeType(java.lang.String value) {
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", value);
        }
    }
    /**
     * Calling a setter a second time writes into the same single row, so the later value is the
     * one the request carries.
     */
    public void setTransType(java.lang.String value) {
        if (dataset != null) {
            dataset.addColumn("trans_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("trans_type", value);
        }
    }
    /**
     * The value, null included, is handed to updateString unchanged; no check or trimming happens
     * here.
     */
    public void setStockCode(java.lang.String value) {
        if (dataset != null) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", value);
        }
    }
    @Override
    public void setBranchNo(java.lang.String value) {
        if (dataset != null) {
            dataset.addColumn("branch_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("branch_no", value);
        }
    }
    @Override
    public void setFundAccount(java.lang.String value) {
        if (dataset != null) {
            dataset.addColumn("fund_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("fund_account", value);
        }
    }
    @Override
    public void setClientId(java.lang.String value) {
        if (dataset != null) {
            dataset.addColumn("client_id");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("client_id", value);
        }
    }
    public void setConferNo(java.lang.String value) {
        // The column name passed to addColumn and to updateString is the same literal; if one is
        // edited the other must match or the value goes to a column that was never added.
        if (dataset != null) {
            dataset.addColumn("confer_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("confer_no", value);
        }
    }

    @Override
    public void setVersion(java.lang.String value) {
        if (dataset != null) {
            dataset.addColumn("version");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("version", value);
        }
    }

    @Override
    public void setClientVer(java.lang.String value) {
        if (dataset != null) {
            dataset.addColumn("client_ver");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("client_ver", value);
        }
    }

    @Override
    public void setOpEntrustWay(java.lang.String value) {
        if (dataset != null) {
            dataset.addColumn("op_entrust_way");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_entrust_way", value);
        }
    }

    @Override
    public void setOpStation(java.lang.String value) {
        if (dataset != null) {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_station", value);
        }
    }

    @Override
    public void setInternalIp(java.lang.String value) {
        if (dataset != null) {
            dataset.addColumn("internal_ip");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("internal_ip", value);
        }
    }

    @Override
    public void setEntrustSafety(java.lang.String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_safety");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_safety", value);
        }
    }

    @Override
    public void setMacAddr(java.lang.String value) {
        if (dataset != null) {
            dataset.addColumn("mac_addr");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("mac_addr", value);
        }
    }

    @Override
    public void setCpuid(java.lang.String value) {
        if (dataset != null) {
            dataset.addColumn("cpuid");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("cpuid", value);
        }
    }

    @Override
    public void setDiskSerialId(java.lang.String value) {
        if (dataset != null) {
            dataset.addColumn("disk_serial_id");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("disk_serial_id", value);
        }
    }

    @Override
    public void setSafetyInfo(java.lang.String value) {
        if (dataset != null) {
            dataset.addColumn("safety_info");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("safety_info", value);
        }
    }

    @Override
    public void setUserCode(java.lang.String value) {
        if (dataset != null) {
            // These last setters use CamelCase column names, unlike the snake_case ones above;
            // keep them exactly as written, since the name is the only link between setter and
            // column.
            dataset.addColumn("UserCode");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("UserCode", value);
        }
    }

    @Override
    public void setSessionNo(java.lang.String value) {
        if (dataset != null) {
            dataset.addColumn("SessionNo");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("SessionNo", value);
        }
    }

    @Override
    public void setUserParam1(java.lang.String value) {
        if (dataset != null) {
            dataset.addColumn("UserParam1");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("UserParam1", value);
        }
    }

    @Override
    public void setUserParam2(java.lang.String value) {
        if (dataset != null) {
            dataset.addColumn("UserParam2");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("UserParam2", value);
        }
    }

    @Override
    public void setUserParam3(java.lang.String value) {
        if (dataset != null) {
            dataset.addColumn("UserParam3");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("UserParam3", value);
        }
    }

    @Override
    public java.lang.String getErrorInfo() {
        // An empty string comes back from this method only when no dataset exists; with a dataset
        // the result is whatever getString yields, so an empty result alone does not show whether
        // a reply arrived.
        if (dataset != null) {
            return dataset.getString("error_info");
        }
        return "";
    }
    public java.lang.String getErrorId() {
        // The id is returned as a string, not a number; callers comparing it numerically must
        // parse it themselves.
        if (dataset != null) {
            return dataset.getString("error_id");
        }
        return "";
    }
    /**
     * The getters take no row argument, so which row they read is decided by the dataset, not by
     * this class.
     */
    public java.lang.String getYxsbxh() {
        if (dataset != null) {
            return dataset.getString("yxsbxh");
        }
        return "";
    }
    public java.lang.String getYxzqdm() {
        if (dataset != null) {
            return dataset.getString("yxzqdm");
        }
        return "";
    }
    public java.lang.String getYxsbsl() {
        if (dataset != null) {
            return dataset.getString("yxsbsl");
        }
        return "";
    }
    public java.lang.String getYxsbjg() {
        if (dataset != null) {
            return dataset.getString("yxsbjg");
        }
        return "";
    }
    public java.lang.String getYxmmlb() {
        if (dataset != null) {
            return dataset.getString("yxmmlb");
        }
        return "";
    }
    public java.lang.String getYxxwdm() {
        if (dataset != null) {
            return dataset.getString("yxxwdm");
        }
        return "";
    }
    /**
     * Getters only read; none of them adds a column or a row, so calling one on a request that was
     * never filled does not change it.
     */
    public java.lang.String getYxlsh() {
        if (dataset != null) {
            return dataset.getString("yxlsh");
        }
        return "";
    }
    public java.lang.String getYxyhdm() {
        if (dataset != null) {
            return dataset.getString("yxyhdm");
        }
        return "";
    }
    public java.lang.String getYxyhmc() {
        if (dataset != null) {
            return dataset.getString("yxyhmc");
        }
        return "";
    }
    public java.lang.String getYxlxfs() {
        if (dataset != null) {
            return dataset.getString("yxlxfs");
        }
        return "";
    }
    /**
     * Every value comes back as a string, whatever it holds, and no conversion or parsing is done
     * here.
     */
    public java.lang.String getYxsbsj() {
        if (dataset != null) {
            return dataset.getString("yxsbsj");
        }
        return "";
    }
    public java.lang.String getYxzdydh() {
        if (dataset != null) {
            return dataset.getString("yxzdydh");
        }
        return "";
    }
    public java.lang.String getYxmark() {
        if (dataset != null) {
            return dataset.getString("yxmark");
        }
        return "";
    }
    public java.lang.String getYxjlzt() {
        if (dataset != null) {
            return dataset.getString("yxjlzt");
        }
        return "";
    }
    /**
     * As with every getter here, a column absent from the reply is handled by dataset.getString,
     * not by this class.
     */
    public java.lang.String getYxbybz() {
        if (dataset != null) {
            return dataset.getString("yxbybz");
        }
        return "";
    }
}
