/*
 * Builds the request for function 500, a credit bank-securities transfer, and reads its reply, all
 * through the dataset inherited from MarginTradePacket. Each setter writes one named column into
 * that dataset, creating a single row on first use so that later setters fill the same row. Each
 * getter reads one column back. A request is built with the no-argument constructor and the
 * setters, which can run in any order because each fills its own column of the same row. A
 * received buffer is wrapped with the byte-array constructor and read through getEntrustNo,
 * getErrorNo and getErrorInfo. When the dataset is null, setters do nothing and getters return an
 * empty string.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 信用银证转账
 * Function id: 500
 * Request field:
 *  SessionNo String  子系统编号 
 *  UserCode String  用户名称/验证号码 
 *  UserParam1 String  自定义类型1 
 *  UserParam2 String  自定义类型2 
 *  UserParam3 String  自定义类型3 
 *  bank_no String  银行代码 
 *  bank_password String  银行密码 
 *  branch_no String  分支机构 
 *  client_id String  客户代码 
 *  client_ver String  客户版本号 
 *  entrust_safety String  密码散列值 
 *  fund_account String  资金账号 
 *  fund_password String  资金密码 
 *  imei_code String  国际身份码 
 *  internal_ip String  内部IP 
 *  mac_addr String  MAC地址 
 *  mobile_uuid String  手机串号 
 *  money_type String  货币类型 
 *  occur_balance String  发生金额 
 *  op_entrust_way String  委托方式 
 *  op_station String  站点地址 
 *  password String  密码 
 *  transfer_direction String  转账方向 
 *  version String  版本 
 *
 *
 * Response field:
 *  entrust_no String  委托号 
 *  error_info String  错误信息 
 *  error_no String  错误号码 
 */
public class MarginBankTransferPacket extends MarginTradePacket {

    /**
     * Function number shared by both constructors: the empty constructor passes it to the
     * superclass, and the byte-array constructor sets it after decoding, so both tag the packet as
     * 500.
     */
    public static final int FUNCTION_ID = 500;

    /**
     * Wraps raw bytes, such as a received reply. The superclass handles the buffer first, since
     * Java requires the super call to come first, and only then is the function id applied.
     */
    public MarginBankTransferPacket(byte[] buff) {
        super(buff);
        // Sets the id after the superclass constructor has run, so the packet carries 500 after
        // construction whatever that constructor did with the id.
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Starts an empty request; the id is handed to the superclass constructor instead of being set
     * afterwards.
     */
    public MarginBankTransferPacket() {
        super(FUNCTION_ID);
    }

    /**
     * 设置字段：子系统编号
     */
    @Override
    public void setSessionNo(String sessionNo) {
        // With no dataset the value is dropped with no error and no return value, so a caller
        // cannot tell from the call that nothing was written.
        if (dataset != null) {
            dataset.addColumn("SessionNo");
            // Only the first setter call on an empty dataset appends a row. For example,
            // setSessionNo followed by setBankNo appends one row on the first call, finds a row
            // count of 1 on the second, and both values land in that same row.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            // The column was added just above and a row is now guaranteed, so this write has both
            // a column and a row to target.
            dataset.updateString("SessionNo", sessionNo);
        }
    }

    /**
     * 设置字段：用户名称/验证号码
     */
    @Override
    public void setUserCode(String userCode) {
        if (dataset != null) {
            dataset.addColumn("UserCode");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("UserCode", userCode);
        }
    }

    /**
     * 设置字段：自定义类型1
     */
    @Override
    public void setUserParam1(String userParam1) {
        if (dataset != null) {
            dataset.addColumn("UserParam1");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("UserParam1", userParam1);
        }
    }

    /**
     * 设置字段：自定义类型2
     */
    @Override
    public void setUserParam2(String userParam2) {
        if (dataset != null) {
            dataset.addColumn("UserParam2");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("UserParam2", userParam2);
        }
    }

    /**
     * 设置字段：自定义类型3
     */
    @Override
    public void setUserParam3(String userParam3) {
        if (dataset != null) {
            dataset.addColumn("UserParam3");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("UserParam3", userParam3);
        }
    }

    /**
     * 设置字段：银行代码
     */
    public void setBankNo(String bankNo) {
        // Unlike the setters marked @Override, setBankNo and setBankPassword carry no override
        // annotation; they follow the same add-column, ensure-row, write steps.
        if (dataset != null) {
            dataset.addColumn("bank_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("bank_no", bankNo);
        }
    }

    /**
     * 设置字段：银行密码
     */
    public void setBankPassword(String bankPassword) {
        if (dataset != null) {
            dataset.addColumn("bank_password");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("bank_password", bankPassword);
        }
    }

    /**
     * 设置字段：分支机构
     */
    @Override
    public void setBranchNo(String branchNo) {
        if (dataset != null) {
            dataset.addColumn("branch_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("branch_no", branchNo);
        }
    }

    /**
     * 设置字段：客户代码
     */
    @Override
    public void setClientId(String clientId) {
        if (dataset != null) {
            dataset.addColumn("client_id");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("client_id", clientId);
        }
    }

    /**
     * 设置字段：客户版本号
     */
    @Override
    public void setClientVer(String clientVer) {
        if (dataset != null) {
            dataset.addColumn("client_ver");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("client_ver", clientVer);
        }
    }

    /**
     * 设置字段：密码散列值
     */
    @Override
    public void setEntrustSafety(String entrustSafety) {
        if (dataset != null) {
            dataset.addColumn("entrust_safety");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_safety", entrustSafety);
        }
    }

    /**
     * 设置字段：资金账号
     */
    @Override
    public void setFundAccount(String fundAccount) {
        if (dataset != null) {
            dataset.addColumn("fund_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("fund_account", fundAccount);
        }
    }

    /**
     * 设置字段：资金密码
     */
    public void setFundPassword(String fundPassword) {
        if (dataset != null) {
            dataset.addColumn("fund_password");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("fund_password", fundPassword);
        }
    }

    /**
     * 设置字段：国际身份码
     */
    public void setImeiCode(String imeiCode) {
        if (dataset != null) {
            dataset.addColumn("imei_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("imei_code", imeiCode);
        }
    }

    /**
     * 设置字段：内部IP
     */
    @Override
    public void setInternalIp(String internalIp) {
        if (dataset != null) {
            dataset.addColumn("internal_ip");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("internal_ip", internalIp);
        }
    }

    /**
     * 设置字段：MAC地址
     */
    @Override
    public void setMacAddr(String macAddr) {
        if (dataset != null) {
            dataset.addColumn("mac_addr");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("mac_addr", macAddr);
        }
    }

    /**
     * 设置字段：手机串号
     */
    @Override
    public void setMobileUuid(String mobileUuid) {
        if (dataset != null) {
            dataset.addColumn("mobile_uuid");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("mobile_uuid", mobileUuid);
        }
    }

    /**
     * 设置字段：货币类型
     */
    public void setMoneyType(String moneyType) {
        if (dataset != null) {
            dataset.addColumn("money_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("money_type", moneyType);
        }
    }

    /**
     * 设置字段：发生金额
     */
    public void setOccurBalance(String occurBalance) {
        // The amount is kept as text, with no parsing or range check here, so a value such as
        // "100.50" goes into occur_balance exactly as given.
        if (dataset != null) {
            dataset.addColumn("occur_balance");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("occur_balance", occurBalance);
        }
    }

    /**
     * 设置字段：委托方式
     */
    @Override
    public void setOpEntrustWay(String opEntrustWay) {
        if (dataset != null) {
            dataset.addColumn("op_entrust_way");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_entrust_way", opEntrustWay);
        }
    }

    /**
     * 设置字段：站点地址
     */
    @Override
    public void setOpStation(String opStation) {
        if (dataset != null) {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_station", opStation);
        }
    }

    /**
     * 设置字段：密码
     */
    @Override
    public void setPassword(String password) {
        if (dataset != null) {
            dataset.addColumn("password");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("password", password);
        }
    }

    /**
     * 设置字段：转账方向
     */
    public void setTransferDirection(String transferDirection) {
        // This class applies no check to the direction value; whatever string is passed is written
        // to transfer_direction unchanged.
        if (dataset != null) {
            dataset.addColumn("transfer_direction");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("transfer_direction", transferDirection);
        }
    }

    /**
     * 设置字段：版本
     */
    @Override
    public void setVersion(String version) {
        if (dataset != null) {
            dataset.addColumn("version");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("version", version);
        }
    }

    /**
     * 获取字段：委托号
     */
    public String getEntrustNo() {
        // Reads entrust_no from the dataset. With no dataset it returns an empty string rather
        // than null, so callers cannot tell a missing dataset from an empty field.
        if (dataset != null) {
            return dataset.getString("entrust_no");
        }
        return "";

    }

    /**
     * 获取字段：错误信息
     */
    @Override
    public String getErrorInfo() {
        // Overrides the superclass getter so error_info is read straight from this packet's
        // dataset.
        if (dataset != null) {
            return dataset.getString("error_info");
        }
        return "";

    }

    /**
     * 获取字段：错误号码
     */
    public String getErrorNo() {
        // error_no comes back as text, so a caller comparing it numerically must parse it first.
        // An empty string here may mean there was no dataset at all.
        if (dataset != null) {
            return dataset.getString("error_no");
        }
        return "";

    }

}
