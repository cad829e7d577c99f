/*
 * Builds the request for function 7472 and reads two quantity columns back from the same inherited
 * dataset. Setters fill one shared row: each adds its column, appends a row if none exists, and
 * writes its string value, so call order does not matter. getEnableAmount and getEnableSell only
 * read enable_amount and enable_sell. No setter here writes those columns, so the getters return
 * data the dataset gets from outside this class, such as a buffer given to the constructor. A null
 * dataset makes setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class CashRedeemableQuery extends TradePacket {

    /**
     * Given to the superclass by the no-argument constructor and applied again by the buffer
     * constructor.
     */
    public static final int FUNCTION_ID = 7472;
    
    
    public CashRedeemableQuery(byte[] buffer){
        super(buffer);
        // Runs after super(buffer), so 7472 is the id assigned last for a packet built from bytes.
        setFunctionId(CashRedeemableQuery.FUNCTION_ID);
    }

    public CashRedeemableQuery(){        
        // Builds an empty request; the first setter to see zero rows appends the row that later
        // setters share.
        super(CashRedeemableQuery.FUNCTION_ID);
    }

	 /**
     * <b>交易流水编号</b>
     * @param p_SessionNo 交易流水编号
     */
    @Override
    public void setSessionNo(String p_SessionNo){
        // When dataset is null the method ends here without storing anything or throwing.
        if(dataset != null){
            // The column must exist before updateString can write to it by name, and each setter
            // adds its own because no other setter is guaranteed to have run first.
            dataset.addColumn("SessionNo");
            // For example, on a new packet setSessionNo finds zero rows and appends one;
            // setFundCode later finds one row and writes into it, so both fields sit together.
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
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
            dataset.addColumn("branch_no");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            // branch_no starts the snake_case keys; the five setters above use mixed-case keys
            // such as UserParam3.
            dataset.updateString("branch_no", p_branch_no);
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
            dataset.updateString("cpuid", p_cpuid);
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
     * <b>交易确认密码</b>
     * @param p_entrust_safety 交易确认密码
     */
    @Override
    public void setEntrustSafety(String p_entrust_safety){
        if(dataset != null){
            dataset.addColumn("entrust_safety");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("entrust_safety", p_entrust_safety);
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
            dataset.updateString("fund_account", p_fund_account);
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
            // setFundCode, setFundCompany and setImeiCode carry no @Override, yet they write into
            // the same row in the same way as the rest.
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
            dataset.updateString("password", p_password);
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
            // Like all the other setters, this one only adds a column and writes; nothing in this
            // class removes a column or a row.
            dataset.updateString("version", p_version);
        }
    }

	 /**
     * <b>可赎回数量</b>
     */
    public String getEnableAmount(){
        // With no dataset the getter skips the read and falls through to the empty string below.
        if(dataset != null){
            // enable_amount is read as text; a caller computing with it must parse it, and should
            // check for the empty string first, since parsing that as a number fails.
            return dataset.getString("enable_amount");
        }
        // A caller also sees this empty string for a null dataset, so it cannot be told apart from
        // a stored empty value.
        return "";
    }

	 /**
     * <b>可卖数量</b>
     */
    public String getEnableSell(){
        if(dataset != null){
            // enable_sell is read from its own column, separate from enable_amount; the two values
            // are returned separately and never compared or combined here.
            return dataset.getString("enable_sell");
        }
        return "";
    }

}
