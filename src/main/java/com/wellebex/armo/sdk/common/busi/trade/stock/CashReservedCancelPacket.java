/*
 * Builds the request for function 512 as string fields in the dataset inherited from TradePacket.
 * Beyond the shared client, account and device fields, it writes allot_date, allot_serial_no and
 * stock_code. Each setter declares its column, appends a row only when the dataset has none, then
 * writes its value, so all fields land in one row whatever the call order. The packet is built
 * empty or from a byte buffer, and in both cases it carries this class's id. There are no getters,
 * and a null dataset turns every setter into a no-op.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class CashReservedCancelPacket extends TradePacket {

    /**
     * Handed to the superclass by the no-argument constructor and set again after super(buffer) in
     * the other constructor.
     */
    public static final int FUNCTION_ID = 512;


    public CashReservedCancelPacket(byte[] buffer) {
        super(buffer);
        // Placed after the superclass constructor so that, for a packet built from bytes, 512 is
        // the id assigned last.
        setFunctionId(CashReservedCancelPacket.FUNCTION_ID);
    }

    public CashReservedCancelPacket() {
        // The starting point for a new request; the first setter that finds zero rows appends the
        // row that all later setters write into.
        super(CashReservedCancelPacket.FUNCTION_ID);
    }

    /**
     * <b>交易流水编号</b>
     * @param p_SessionNo 交易流水编号
     */
    @Override
    public void setSessionNo(String p_SessionNo) {
        // With a null dataset nothing is stored and nothing is thrown, so the caller gets no sign
        // that the field was dropped.
        if (dataset != null) {
            // Adding the column first gives updateString a named field to write; each setter does
            // this itself because the call order is not fixed.
            dataset.addColumn("SessionNo");
            // For example, a new packet gets its row from whichever setter runs first, say
            // setSessionNo; setUserCode then sees one row, skips the append and writes into it.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            // SessionNo and the four setters after it use mixed-case keys, while the keys from
            // allot_date onward are lower case with underscores.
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
     * <b>拨款日期</b>
     * @param p_allot_date 拨款日期
     */
    public void setAllotDate(String p_allot_date) {
        if (dataset != null) {
            // allot_date is stored as plain text; no date parsing or format check happens here.
            dataset.addColumn("allot_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("allot_date", p_allot_date);
        }
    }

    /**
     * <b>拨款流水号</b>
     * @param p_allot_serial_no 拨款流水号
     */
    public void setAllotSerialNo(String p_allot_serial_no) {
        if (dataset != null) {
            // allot_serial_no is a separate column from allot_date; setting one does not touch the
            // other, though both end up in the same row.
            dataset.addColumn("allot_serial_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("allot_serial_no", p_allot_serial_no);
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
            // client_id goes into the same row as branch_no and fund_account, so once each of
            // those setters has run the packet carries all three together.
            dataset.updateString("client_id", p_client_id);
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
            // entrust_safety and password, set further down, are independent columns; each setter
            // writes only its own.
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
            // Declared without @Override, like setAllotDate, setAllotSerialNo and setStockCode,
            // yet it follows the same three steps as the overriding setters.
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
            // Device fields such as mobile_uuid, mac_addr and cpuid are only stored as given;
            // nothing here reads them from the machine.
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
     * <b>证券代码</b>
     * @param p_stock_code 证券代码
     */
    public void setStockCode(String p_stock_code) {
        if (dataset != null) {
            // stock_code is added with the same steps as the other fields, so a caller can set it
            // before or after the account fields.
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", p_stock_code);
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
            // This is the last setter; like every other one it only adds a column and writes, and
            // nothing in this class removes a column or a row.
            dataset.updateString("version", p_version);
        }
    }

}
