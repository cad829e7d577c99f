/*
 * Assembles and reads packets for subsystem 103 on top of the dataset inherited from TablePacket.
 * Every non-Raw setter adds its column, appends a row only if the dataset is empty, and then calls
 * updateString, so fields can be set in any order. The getters read fund_account, client_id,
 * UserCode, SessionNo and UserParam1–3 back, and return "" when there is no dataset. The
 * deprecated Raw setters, setUserData and setExchangeType use insertString instead.
 * TradeBasePacket extends this class and overrides several of these setters.
 */
package com.wellebex.armo.sdk.common.busi.trade;

import com.wellebex.armo.sdk.common.busi.TablePacket;

public class TradePacket extends TablePacket {
    /**
     *以数据包构造
     */
    public TradePacket(byte[] bd) {
        // The byte array is parsed first, and only then is the subsystem number set to 103.
        super(bd);
        this.setSubSystemNo(103);
    }
    /**
     * 以功能号构造包
     */
    public TradePacket(int functionID) {
        // Fixes the subsystem at 103, matching the byte-array constructor.
        super(103, functionID);
    }
    /**
     * 以系统号和功能号构造包
     */
    public TradePacket(int sysNo, int functionID) {
        // Here the caller chooses the subsystem; TradeBasePacket routes its first constructor
        // argument through this constructor.
        super(sysNo, functionID);
    }
    /**
     * With no dataset nothing is written and no error is raised; each setter in this class starts
     * with the same guard.
     */
    public void setVersion(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("version");
            // The first setter call on an empty dataset creates the row. Once a row exists, later
            // values go into it rather than into a newly appended row.
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("version", value);
        }
    }
    public void setClientVer(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("client_ver");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("client_ver", value);
        }
    }
    /**
     * 设置委托方式
     */
    public void setOpEntrustWay(String value) {
        // setOpEntrustWayRaw below writes the same op_entrust_way column name through
        // insertString.
        if (this.dataset != null) {
            this.dataset.addColumn("op_entrust_way");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("op_entrust_way", value);
        }
    }
    /**
     * TradeBasePacket.userDefault fills entrust_safety through its own setEntrustSafetyRaw, not
     * through this method.
     */
    public void setEntrustSafety(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("entrust_safety");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("entrust_safety", value);
        }
    }
    /**
     * 设置终端站点
     */
    public void setOpStation(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("op_station");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("op_station", value);
        }
    }

    /**
     * This setter and those down to setDiskSerialId each put one device or network value into its
     * own column exactly as passed, with no format check.
     */
    public void setInternalIp(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("internal_ip");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("internal_ip", value);
        }
    }

    public void setMacAddr(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("mac_addr");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("mac_addr", value);
        }
    }

    public void setMachineCode(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("machine_code");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("machine_code", value);
        }
    }

    public void setImeiCode(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("imei_code");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("imei_code", value);
        }
    }

    public void setMobileUuid(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("mobile_uuid");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("mobile_uuid", value);
        }
    }
    /**
     * 设置cpuid
     */
    public void setCpuid(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("cpuid");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("cpuid", value);
        }
    }
    public void setDiskSerialId(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("disk_serial_id");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("disk_serial_id", value);
        }
    }
    public void setSafetyInfo(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("safety_info");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("safety_info", value);
        }
    }

    /**
     * TradeBasePacket's userDefault writes this same branch_no column through setBranchNoRaw.
     */
    public void setBranchNo(String value){
        if (this.dataset != null) {
            this.dataset.addColumn("branch_no");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("branch_no", value);
        }
    }

    /**
     * TradeBasePacket overrides this setter with a single insertString call.
     */
    public void setPassword(String value){
        if (this.dataset != null) {
            this.dataset.addColumn("password");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("password", value);
        }
    }

    /**
     * Also overridden in TradeBasePacket; getFundAccount reads the column back.
     */
    public void setFundAccount(String value){
        if (this.dataset != null) {
            this.dataset.addColumn("fund_account");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("fund_account", value);
        }
    }

    /**
     * Gives "" instead of null when there is no dataset. A missing column yields whatever
     * dataset.getString returns.
     */
    public String getFundAccount(){
        if (this.dataset != null) {
            return this.dataset.getString("fund_account");
        }
        else
            return "";
    }
    public void setClientId(String value){
        if (this.dataset != null) {
            this.dataset.addColumn("client_id");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("client_id", value);
        }
    }

    public String getClientId(){
        if (this.dataset != null) {
            return this.dataset.getString("client_id");
        }
        else
            return "";
    }
    /**
     * The column is named "UserCode" in mixed case, unlike the underscore names, and getUserCode
     * reads that exact name.
     */
    public void setUserCode(String value){
        if (this.dataset != null) {
            this.dataset.addColumn("UserCode");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("UserCode", value);
        }
    }

    public String getUserCode(){
        if (this.dataset != null) {
            return this.dataset.getString("UserCode");
        }
        else
            return "";
    }
    /**
     * "SessionNo" is a separate column from "session_no", which setSessionNoRaw and
     * getSessionNoRaw use, so values do not cross between the two pairs.
     */
    public void setSessionNo(String value){
        if (this.dataset != null) {
            this.dataset.addColumn("SessionNo");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("SessionNo", value);
        }
    }

    public String getSessionNo(){
        if (this.dataset != null) {
            return this.dataset.getString("SessionNo");
        }
        else
            return "";
    }
    /**
     * UserParam1 to UserParam3 are three independent string columns, each with its own getter.
     */
    public void setUserParam1(String value){
        if (this.dataset != null) {
            this.dataset.addColumn("UserParam1");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("UserParam1", value);
        }
    }

    public String getUserParam1(){
        if (this.dataset != null) {
            return this.dataset.getString("UserParam1");
        }
        else
            return "";
    }
    public void setUserParam2(String value){
        if (this.dataset != null) {
            this.dataset.addColumn("UserParam2");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("UserParam2", value);
        }
    }

    public String getUserParam2(){
        if (this.dataset != null) {
            return this.dataset.getString("UserParam2");
        }
        else
            return "";
    }
    public void setUserParam3(String value){
        if (this.dataset != null) {
            this.dataset.addColumn("UserParam3");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("UserParam3", value);
        }
    }

    public String getUserParam3(){
        if (this.dataset != null) {
            return this.dataset.getString("UserParam3");
        }
        else
            return "";
    }

    /**
     * Returns null when there is no dataset, in contrast to the "" from the field getters above.
     */
    public String getErrorNo() {
        if (this.dataset != null) {
            return this.dataset.getString("error_no");
        } else {
            return null;
        }
    }

    @Override
    public String getErrorInfo() {
        if (this.dataset != null) {
            return this.dataset.getString("error_info");
        } else {
            return null;
        }
    }

    @Deprecated
    public String getUserData() {
        if (this.dataset != null) {
            return this.dataset.getString("user_data");
        } else {
            return null;
        }
    }

    /**
     * Writes user_data with one insertString call and skips the ensure-row step used by the
     * non-deprecated setters.
     */
    @Deprecated
    public void setUserData(String userData) {
        if (this.dataset != null) {
            this.dataset.insertString("user_data", userData);
        }
    }

    @Deprecated
    public String getSessionNoRaw() {
        if (this.dataset != null) {
            return this.dataset.getString("session_no");
        } else {
            return null;
        }
    }

    @Deprecated
    public void setSessionNoRaw(String sessionNo) {
        if (this.dataset != null) {
            this.dataset.insertString("session_no", sessionNo);
        }
    }
    /**
     * exchange_type has neither a getter nor a non-deprecated setter in this class.
     */
    @Deprecated
    public void setExchangeType(String value) {
        if (this.dataset != null) {
            this.dataset.insertString("exchange_type", value);
        }
    }
    @Deprecated
    public void setEntrustSafetyRaw(String value) {
        if (this.dataset != null) {
            this.dataset.insertString("entrust_safety", value);
        }
    }
    @Deprecated
    public void setOpEntrustWayRaw(String value) {
        if (this.dataset != null) {
            this.dataset.insertString("op_entrust_way", value);
        }
    }
    @Deprecated
    public void setBranchNoRaw(String value) {
        if (this.dataset != null) {
            this.dataset.insertString("branch_no", value);
        }
    }
    @Deprecated
    public void setOpStationRaw(String value) {
        if (this.dataset != null) {
            this.dataset.insertString("op_station", value);
        }
    }
    /**
     * mobile_code can be set only through this method in this class.
     */
    @Deprecated
    public void setMobileCodeRaw(String value) {
        if (this.dataset != null) {
            this.dataset.insertString("mobile_code", value);
        }
    }
}
