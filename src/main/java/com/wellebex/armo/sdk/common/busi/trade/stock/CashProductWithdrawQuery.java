/*
 * Packs the request for function 28504 into the dataset inherited from TradePacket and reads
 * result columns back from that same dataset. Setters declare their column, append a row when the
 * dataset is empty, then write the value, so they all fill one shared row. Getters only read and
 * never add columns or rows. Getters read columns that the dataset may hold from the buffer given
 * to the constructor or from earlier setter calls, as with client_id, which has both a setter and
 * a getter. Each member checks the dataset for null first; setters then do nothing and getters
 * return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class CashProductWithdrawQuery extends TradePacket {

    /**
     * This id is one above CashProductWithdrawPacket's 28503; the no-argument constructor hands it
     * to the superclass and the buffer constructor applies it again.
     */
    public static final int FUNCTION_ID = 28504;


    public CashProductWithdrawQuery(byte[] buffer) {
        super(buffer);
        // Set after super(buffer) returns, so this class's id is the one assigned last, whatever
        // the superclass assigned while taking the buffer.
        setFunctionId(CashProductWithdrawQuery.FUNCTION_ID);
    }

    public CashProductWithdrawQuery() {
        // Used when building a request from scratch; the first setter that finds zero rows creates
        // the row that the rest write into.
        super(CashProductWithdrawQuery.FUNCTION_ID);
    }

    /**
     * <b>交易流水编号</b>
     * @param p_SessionNo 交易流水编号
     */
    @Override
    public void setSessionNo(String p_SessionNo) {
        // A null dataset turns the setter into a silent no-op; the value is dropped without an
        // exception.
        if (dataset != null) {
            dataset.addColumn("SessionNo");
            // This check lets setters run in any order, because whichever runs first appends the
            // single row: setSessionNo appends it, and setUserCode then sees one row and writes
            // beside it.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            // The key here is mixed case, SessionNo, while the setters from branch_no onward use
            // snake_case keys; a getter must use the same spelling to read a field back.
            dataset.updateString("SessionNo", p_SessionNo);
        }
    }

    /**
     * <b>用户编码</b>
     * @param p_UserCode 用户编码
     */
    @Override
    public void setUserCode(String p_UserCode) {
        if (dataset != null) {
            dataset.addColumn("UserCode");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("UserCode", p_UserCode);
        }
    }

    /**
     * <b>用户自定义参数1</b>
     * @param p_UserParam1 用户自定义参数1
     */
    @Override
    public void setUserParam1(String p_UserParam1) {
        if (dataset != null) {
            dataset.addColumn("UserParam1");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("UserParam1", p_UserParam1);
        }
    }

    /**
     * <b>用户自定义参数2</b>
     * @param p_UserParam2 用户自定义参数2
     */
    @Override
    public void setUserParam2(String p_UserParam2) {
        if (dataset != null) {
            dataset.addColumn("UserParam2");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("UserParam2", p_UserParam2);
        }
    }

    /**
     * <b>用户自定义参数3</b>
     * @param p_UserParam3 用户自定义参数3
     */
    @Override
    public void setUserParam3(String p_UserParam3) {
        if (dataset != null) {
            dataset.addColumn("UserParam3");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("UserParam3", p_UserParam3);
        }
    }

    /**
     * <b>机构代码</b>
     * @param p_branch_no 机构代码
     */
    @Override
    public void setBranchNo(String p_branch_no) {
        if (dataset != null) {
            dataset.addColumn("branch_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("branch_no", p_branch_no);
        }
    }

    /**
     * <b>客户端信息</b>
     * @param p_client_ver 客户端信息
     */
    @Override
    public void setClientVer(String p_client_ver) {
        if (dataset != null) {
            dataset.addColumn("client_ver");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("client_ver", p_client_ver);
        }
    }

    /**
     * <b>CPUID</b>
     * @param p_cpuid CPUID
     */
    @Override
    public void setCpuid(String p_cpuid) {
        if (dataset != null) {
            dataset.addColumn("cpuid");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("cpuid", p_cpuid);
        }
    }

    /**
     * <b>硬盘序列号</b>
     * @param p_disk_serial_id 硬盘序列号
     */
    @Override
    public void setDiskSerialId(String p_disk_serial_id) {
        if (dataset != null) {
            dataset.addColumn("disk_serial_id");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("disk_serial_id", p_disk_serial_id);
        }
    }

    /**
     * <b>交易确认密码</b>
     * @param p_entrust_safety 交易确认密码
     */
    @Override
    public void setEntrustSafety(String p_entrust_safety) {
        if (dataset != null) {
            dataset.addColumn("entrust_safety");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            // entrust_safety and password are separate columns; setting one leaves the other
            // unchanged.
            dataset.updateString("entrust_safety", p_entrust_safety);
        }
    }

    /**
     * <b>对多分支资金账号</b>
     * @param p_fund_account 对多分支资金账号
     */
    @Override
    public void setFundAccount(String p_fund_account) {
        if (dataset != null) {
            dataset.addColumn("fund_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("fund_account", p_fund_account);
        }
    }

    /**
     * <b>IMEI号</b>
     * @param p_imei_code IMEI号
     */
    public void setImeiCode(String p_imei_code) {
        if (dataset != null) {
            dataset.addColumn("imei_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("imei_code", p_imei_code);
        }
    }

    /**
     * <b>内部IP</b>
     * @param p_internal_ip 内部IP
     */
    @Override
    public void setInternalIp(String p_internal_ip) {
        if (dataset != null) {
            dataset.addColumn("internal_ip");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("internal_ip", p_internal_ip);
        }
    }

    /**
     * <b>MAC地址</b>
     * @param p_mac_addr MAC地址
     */
    @Override
    public void setMacAddr(String p_mac_addr) {
        if (dataset != null) {
            dataset.addColumn("mac_addr");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("mac_addr", p_mac_addr);
        }
    }

    /**
     * <b>机器信息</b>
     * @param p_machine_code 机器信息
     */
    @Override
    public void setMachineCode(String p_machine_code) {
        if (dataset != null) {
            dataset.addColumn("machine_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("machine_code", p_machine_code);
        }
    }

    /**
     * <b>MOBILE_UUID</b>
     * @param p_mobile_uuid MOBILE_UUID
     */
    @Override
    public void setMobileUuid(String p_mobile_uuid) {
        if (dataset != null) {
            dataset.addColumn("mobile_uuid");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("mobile_uuid", p_mobile_uuid);
        }
    }

    /**
     * <b>委托方式</b>
     * @param p_op_entrust_way 委托方式
     */
    @Override
    public void setOpEntrustWay(String p_op_entrust_way) {
        if (dataset != null) {
            dataset.addColumn("op_entrust_way");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_entrust_way", p_op_entrust_way);
        }
    }

    /**
     * <b>站点地址</b>
     * @param p_op_station 站点地址
     */
    @Override
    public void setOpStation(String p_op_station) {
        if (dataset != null) {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_station", p_op_station);
        }
    }

    /**
     * <b>密码</b>
     * @param p_password 密码
     */
    @Override
    public void setPassword(String p_password) {
        if (dataset != null) {
            dataset.addColumn("password");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("password", p_password);
        }
    }

    /**
     * <b>安全信息</b>
     * @param p_safety_info 安全信息
     */
    @Override
    public void setSafetyInfo(String p_safety_info) {
        if (dataset != null) {
            dataset.addColumn("safety_info");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("safety_info", p_safety_info);
        }
    }

    /**
     * <b>操作数据信息</b>
     * @param p_version 操作数据信息
     */
    @Override
    public void setVersion(String p_version) {
        if (dataset != null) {
            dataset.addColumn("version");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            // version is its own column, distinct from client_ver set earlier; both are written as
            // text into the shared row.
            dataset.updateString("version", p_version);
        }
    }

    /**
     * <b>客户号</b>
     */
    @Override
    public String getClientId() {
        // Returns an empty string rather than null when there is no dataset, so from the result
        // alone a caller cannot tell a missing dataset from a stored empty value.
        if (dataset != null) {
            // Reads the key client_id, which is the same key setClientId below writes.
            return dataset.getString("client_id");
        }
        return "";
    }

    /**
     * <b>客户号</b>
     * @param p_client_id 客户号
     */
    @Override
    public void setClientId(String p_client_id) {
        if (dataset != null) {
            dataset.addColumn("client_id");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            // Declared after its getter, but it behaves like every other setter here: it adds the
            // column, ensures a row and writes.
            dataset.updateString("client_id", p_client_id);
        }
    }

    /**
     * <b>修改日期</b>
     */
    public String getModifyDate() {
        if (dataset != null) {
            // No setter in this class writes modify_date, so any value comes from data placed in
            // the dataset outside this class, for example through the buffer constructor.
            return dataset.getString("modify_date");
        }
        return "";
    }

    /**
     * <b>修改时间</b>
     */
    public String getModifyTime() {
        if (dataset != null) {
            // Read separately from modify_date; the two strings are returned as stored, and they
            // are not joined or parsed into a date-time here.
            return dataset.getString("modify_time");
        }
        return "";
    }

    /**
     * <b>币种</b>
     */
    public String getMoneyType() {
        if (dataset != null) {
            // Returned as stored text, with no mapping of the currency code to any other form.
            return dataset.getString("money_type");
        }
        return "";
    }

    /**
     * <b>货基通专户可用金额</b>
     */
    public String getOfcashBalance() {
        if (dataset != null) {
            // The balance comes back as a string, not a number; a caller doing arithmetic must
            // parse it and handle the empty string returned when there is no dataset.
            return dataset.getString("ofcash_balance");
        }
        return "";
    }

}
