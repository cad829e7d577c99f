/*
 * Builds the request packet for function 28503 by writing string fields into the dataset inherited
 * from TradePacket. Each setter follows the same three steps: it declares its column, appends a
 * row if the dataset has none, then writes the value with updateString, so every field set after
 * the first lands in that same row. Callers create the packet empty, where the id goes to the
 * superclass, or from a byte buffer, where the id is set after the superclass runs. Setters may
 * then be called in any order. Every setter first checks that dataset is not null and otherwise
 * does nothing, and the class defines no getters.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class CashProductWithdrawPacket extends TradePacket {

    /**
     * Passed to the superclass by the no-argument constructor and set again by the buffer
     * constructor, so both ways of building the packet end up with this id.
     */
    public static final int FUNCTION_ID = 28503;
    
    
    public CashProductWithdrawPacket(byte[] buffer){
        super(buffer);
        // Called after super(buffer) has run, so this class's id is the one assigned last,
        // whatever the superclass did while taking in the buffer.
        setFunctionId(CashProductWithdrawPacket.FUNCTION_ID);
    }

    public CashProductWithdrawPacket(){        
        // Starts a packet with no fields written by this class; the first setter that finds zero
        // rows appends the row that every later setter writes into.
        super(CashProductWithdrawPacket.FUNCTION_ID);
    }

	 /**
     * <b>交易流水编号</b>
     * @param p_SessionNo 交易流水编号
     */
    @Override
    public void setSessionNo(String p_SessionNo){
        // With a null dataset the call returns silently and the value is lost, so nothing here
        // tells the caller that the field was not stored.
        if(dataset != null){
            // The column is added before the row check and the write because updateString
            // addresses the field by name; each setter repeats this step since none can rely on
            // another having run first.
            dataset.addColumn("SessionNo");
            // Appending only on a count of zero keeps all fields in one row: calling setSessionNo
            // on a new packet appends row one, and a later setUserCode finds a count of one, skips
            // the append and writes next to it.
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            // The key must match the spelling used here; the first five setters use mixed-case
            // keys like SessionNo, while the rest of the class uses lower case with underscores.
            dataset.updateString("SessionNo", p_SessionNo);
        }
    }

	 /**
     * <b>用户编码</b>
     * @param p_UserCode 用户编码
     */
    @Override
    public void setUserCode(String p_UserCode){
        if(dataset != null){
            dataset.addColumn("UserCode");
            if(dataset.getRowCount() == 0){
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
    public void setUserParam1(String p_UserParam1){
        if(dataset != null){
            dataset.addColumn("UserParam1");
            if(dataset.getRowCount() == 0){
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
    public void setUserParam2(String p_UserParam2){
        if(dataset != null){
            dataset.addColumn("UserParam2");
            if(dataset.getRowCount() == 0){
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
    public void setUserParam3(String p_UserParam3){
        if(dataset != null){
            dataset.addColumn("UserParam3");
            if(dataset.getRowCount() == 0){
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
    public void setBranchNo(String p_branch_no){
        if(dataset != null){
            // From here on the column name follows the snake_case field spelling, so the key is
            // branch_no and not the method's BranchNo.
            dataset.addColumn("branch_no");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("branch_no", p_branch_no);
        }
    }

	 /**
     * <b>委托方式</b>
     * @param p_op_entrust_way 委托方式
     */
    @Override
    public void setOpEntrustWay(String p_op_entrust_way){
        if(dataset != null){
            dataset.addColumn("op_entrust_way");
            if(dataset.getRowCount() == 0){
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
    public void setOpStation(String p_op_station){
        if(dataset != null){
            dataset.addColumn("op_station");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("op_station", p_op_station);
        }
    }

	 /**
     * <b>对多分支资金账号</b>
     * @param p_fund_account 对多分支资金账号
     */
    @Override
    public void setFundAccount(String p_fund_account){
        if(dataset != null){
            dataset.addColumn("fund_account");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            // When the dataset already holds rows, for example after the buffer constructor, no
            // row is appended and the value is written into that existing data.
            dataset.updateString("fund_account", p_fund_account);
        }
    }

	 /**
     * <b>客户号</b>
     * @param p_client_id 客户号
     */
    @Override
    public void setClientId(String p_client_id){
        if(dataset != null){
            dataset.addColumn("client_id");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("client_id", p_client_id);
        }
    }

	 /**
     * <b>密码</b>
     * @param p_password 密码
     */
    @Override
    public void setPassword(String p_password){
        if(dataset != null){
            dataset.addColumn("password");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            // The argument is passed to updateString unchanged; this method makes no check for
            // null, empty or length, so any such handling is left to the dataset.
            dataset.updateString("password", p_password);
        }
    }

	 /**
     * <b>赎回确认密码</b>
     * @param p_entrust_safety 赎回确认密码
     */
    @Override
    public void setEntrustSafety(String p_entrust_safety){
        if(dataset != null){
            dataset.addColumn("entrust_safety");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            // entrust_safety is a separate column from password above; setting one leaves the
            // other column as it was.
            dataset.updateString("entrust_safety", p_entrust_safety);
        }
    }

	 /**
     * <b>基金代码</b>
     * @param p_fund_code 基金代码
     */
    public void setFundCode(String p_fund_code){
        if(dataset != null){
            dataset.addColumn("fund_code");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            // This setter has no @Override, unlike the inherited fields above, but it takes the
            // same steps, so fund_code shares the row with every other field set on this packet.
            dataset.updateString("fund_code", p_fund_code);
        }
    }

	 /**
     * <b>基金公司</b>
     * @param p_fund_company 基金公司
     */
    public void setFundCompany(String p_fund_company){
        if(dataset != null){
            dataset.addColumn("fund_company");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("fund_company", p_fund_company);
        }
    }

	 /**
     * <b>赎回日期</b>
     * @param p_expiry_date 赎回日期
     */
    public void setExpiryDate(String p_expiry_date){
        if(dataset != null){
            dataset.addColumn("expiry_date");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            // The date goes in as plain text; no parsing or format check happens here, so the
            // caller must supply it already in the form the receiving side reads.
            dataset.updateString("expiry_date", p_expiry_date);
        }
    }

	 /**
     * <b>内部IP</b>
     * @param p_internal_ip 内部IP
     */
    @Override
    public void setInternalIp(String p_internal_ip){
        if(dataset != null){
            dataset.addColumn("internal_ip");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("internal_ip", p_internal_ip);
        }
    }

	 /**
     * <b>IMEI号</b>
     * @param p_imei_code IMEI号
     */
    public void setImeiCode(String p_imei_code){
        if(dataset != null){
            dataset.addColumn("imei_code");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("imei_code", p_imei_code);
        }
    }

	 /**
     * <b>硬盘序列号</b>
     * @param p_disk_serial_id 硬盘序列号
     */
    @Override
    public void setDiskSerialId(String p_disk_serial_id){
        if(dataset != null){
            dataset.addColumn("disk_serial_id");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("disk_serial_id", p_disk_serial_id);
        }
    }

	 /**
     * <b>MAC地址</b>
     * @param p_mac_addr MAC地址
     */
    @Override
    public void setMacAddr(String p_mac_addr){
        if(dataset != null){
            dataset.addColumn("mac_addr");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("mac_addr", p_mac_addr);
        }
    }

	 /**
     * <b>CPUID</b>
     * @param p_cpuid CPUID
     */
    @Override
    public void setCpuid(String p_cpuid){
        if(dataset != null){
            dataset.addColumn("cpuid");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            // Like the other device fields around it, cpuid is only stored as given; nothing in
            // this class reads it back or derives it from the machine.
            dataset.updateString("cpuid", p_cpuid);
        }
    }

	 /**
     * <b>MOBILE_UUID</b>
     * @param p_mobile_uuid MOBILE_UUID
     */
    @Override
    public void setMobileUuid(String p_mobile_uuid){
        if(dataset != null){
            dataset.addColumn("mobile_uuid");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("mobile_uuid", p_mobile_uuid);
        }
    }

	 /**
     * <b>机器信息</b>
     * @param p_machine_code 机器信息
     */
    @Override
    public void setMachineCode(String p_machine_code){
        if(dataset != null){
            dataset.addColumn("machine_code");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("machine_code", p_machine_code);
        }
    }

	 /**
     * <b>安全信息</b>
     * @param p_safety_info 安全信息
     */
    @Override
    public void setSafetyInfo(String p_safety_info){
        if(dataset != null){
            dataset.addColumn("safety_info");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("safety_info", p_safety_info);
        }
    }

	 /**
     * <b>客户端信息</b>
     * @param p_client_ver 客户端信息
     */
    @Override
    public void setClientVer(String p_client_ver){
        if(dataset != null){
            dataset.addColumn("client_ver");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("client_ver", p_client_ver);
        }
    }

	 /**
     * <b>操作数据信息</b>
     * @param p_version 操作数据信息
     */
    @Override
    public void setVersion(String p_version){
        if(dataset != null){
            dataset.addColumn("version");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("version", p_version);
        }
    }

	 /**
     * <b>货基通专户余额</b>
     * @param p_ofcash_balance 货基通专户余额
     */
    public void setOfcashBalance(String p_ofcash_balance){
        if(dataset != null){
            dataset.addColumn("ofcash_balance");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            // ofcash_balance is written as text rather than a number, and this class has no getter
            // for it; CashProductWithdrawQuery reads a column of the same name through
            // getOfcashBalance.
            dataset.updateString("ofcash_balance", p_ofcash_balance);
        }
    }

}
