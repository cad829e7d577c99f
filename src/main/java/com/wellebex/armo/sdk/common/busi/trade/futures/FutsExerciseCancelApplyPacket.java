/*
 * Builds the request that cancels an earlier option exercise, with each value stored as one named
 * string column in the dataset inherited from FuturesCommBiz. Every setter takes the same steps:
 * skip when the dataset is null, add the column, append a row only if none exists, then write the
 * value. Because of that row check, the first setter called on an empty dataset creates the row,
 * and later setters can run in any order. getExerciseNo reads the exercise_no column back from the
 * same dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 期权行权撤销
 */
public class FutsExerciseCancelApplyPacket extends FuturesCommBiz {

    /**
     * Function id for this request. The no-argument constructor passes it to the parent, and the
     * byte-array constructor assigns it through setFunctionId.
     */
    public static final int FUNCTION_ID = 28031;

    /**
     * 根据报文进行类的构建
     *
     * @param packet
     */
    public FutsExerciseCancelApplyPacket(byte[] packet) {
        // The bytes go to the parent first and setFunctionId runs afterwards, so this class's id
        // is the last id this constructor assigns.
        super(packet);
        setFunctionId(FUNCTION_ID);
    }

    public FutsExerciseCancelApplyPacket() {
        // Gives the parent only the function id and sets no column, so every field depends on the
        // setters below.
        super(FUNCTION_ID);
    }
    /**
     * 版本号（参数不使用，固定写入 2.0.1.0）
     */
    public void setVersion(String version) {
        // The argument is never read, so passing null or any other value writes the same constant.
        // Calling it twice stores the same string again.
        if (this.dataset != null) {
            this.dataset.addColumn("version");
            // A new row is appended only when the dataset has 0 rows. Starting from empty, the
            // first setter makes the row count 1, and every later setter sees 1 and appends
            // nothing, so a full set of calls still leaves one row.
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("version", "2.0.1.0");
        }
    }
    /**
     * 下单方式
     */
    public void setEntrustWay(String entrust_way) {
        // With a null dataset the call returns without storing anything and without signalling, so
        // the value is dropped.
        if (this.dataset != null) {
            this.dataset.addColumn("entrust_way");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("entrust_way", entrust_way);
        }
    }
    //用户登录的机器唯一编码(最长20)
    /**
     * IP地址
     */
    public void setOpStation20(String op_station) {
        // The 20 in the method name does not reach the data: the column written is plain
        // op_station. The query classes in this package write the same column through their own
        // suffixed methods.
        if (this.dataset != null) {
            this.dataset.addColumn("op_station");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("op_station", op_station);
        }
    }
    //手机号码
    /**
     * 手机号码
     */
    public void setMobileCode(String mobile_code) {
        if (this.dataset != null) {
            this.dataset.addColumn("mobile_code");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("mobile_code", mobile_code);
        }
    }
    //mac地址
    /**
     * mac地址
     */
    public void setMacAddr(String mac_addr) {
        if (this.dataset != null) {
            this.dataset.addColumn("mac_addr");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("mac_addr", mac_addr);
        }
    }
    //CPU信息
    /**
     * Cpu信息
     */
    public void setCpuid(String cpuid) {
        if (this.dataset != null) {
            this.dataset.addColumn("cpuid");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("cpuid", cpuid);
        }
    }
    //硬盘序列号
    /**
     * 磁盘序列号
     */
    public void setDiskSerialId(String disk_serial_id) {
        if (this.dataset != null) {
            this.dataset.addColumn("disk_serial_id");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("disk_serial_id", disk_serial_id);
        }
    }
    //客户端版本号
    /**
     * 客户端版本号
     */
    public void setClientVer(String client_ver) {
        if (this.dataset != null) {
            this.dataset.addColumn("client_ver");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("client_ver", client_ver);
        }
    }
    /**
     * 安全配置信息
     */
    public void setSafetyInfo(String safety_info) {
        if (this.dataset != null) {
            this.dataset.addColumn("safety_info");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("safety_info", safety_info);
        }
    }
    //安全策略
    /**
     * 委托安全策略
     */
    public void setEntrustSafety20(String entrust_safety) {
        // The column written is entrust_safety, whatever the numeric suffix on the method name.
        if (this.dataset != null) {
            this.dataset.addColumn("entrust_safety");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("entrust_safety", entrust_safety);
        }
    }
    //营业部代码
    /**
     * 营业部代码
     */
    public void setBranchNo20(String branch_no) {
        // The value is written to the branch_no column; the suffix 20 appears only in the method
        // name.
        if (this.dataset != null) {
            this.dataset.addColumn("branch_no");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("branch_no", branch_no);
        }
    }
    //股东账号
    /**
     * 股东账号
     */
    public void setClientId(String client_id) {
        if (this.dataset != null) {
            this.dataset.addColumn("client_id");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("client_id", client_id);
        }
    }
    //资金账号(主资金账号)
    /**
     * 资金账号
     */
    public void setFundAccount(String fund_account) {
        if (this.dataset != null) {
            this.dataset.addColumn("fund_account");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("fund_account", fund_account);
        }
    }
    //密码
    /**
     * 密码
     */
    public void setPassword(String password) {
        // The password goes into its column unchanged through updateString, exactly like any other
        // field here.
        if (this.dataset != null) {
            this.dataset.addColumn("password");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("password", password);
        }
    }
    //客户自定义数据
    /**
     * 自定义数据
     */
    public void setUserData(String user_data) {
        if (this.dataset != null) {
            this.dataset.addColumn("user_data");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("user_data", user_data);
        }
    }
    //原行权编号对应的会话序号
    /**
     * 原行权编号对应的会话序号
     */
    public void setSessionNo(String session_no) {
        // The session number is stored as a string, like every column in this class, so any
        // numeric formatting is up to the caller.
        if (this.dataset != null) {
            this.dataset.addColumn("session_no");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("session_no", session_no);
        }
    }
    //期货交易所类别
    /**
     * 期货交易所类别
     */
    public void setFutuExchType(String futu_exch_type) {
        if (this.dataset != null) {
            this.dataset.addColumn("futu_exch_type");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("futu_exch_type", futu_exch_type);
        }
    }
    //期权合约上约定的唯一代码
    /**
     * 期权合约代码
     */
    public void setContractCode(String contract_code) {
        if (this.dataset != null) {
            this.dataset.addColumn("contract_code");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("contract_code", contract_code);
        }
    }
    //原行权编号
    /**
     * 原行权编号
     */
    public void setExerciseNo(String exercise_no) {
        // exercise_no is the only column this class both writes and reads, so getExerciseNo looks
        // in the column this setter fills.
        if (this.dataset != null) {
            this.dataset.addColumn("exercise_no");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }

            this.dataset.updateString("exercise_no", exercise_no);
        }
    }


    @Override
    public void putExtra(String strKey, Object strValue) {
        // Only forwards to the parent; the key and value pass through unchanged and nothing is
        // added here.
        super.putExtra(strKey, strValue);
    }
    //行权编号
    /**
     * 行权编号
     */
    public String getExerciseNo() {
        // A null dataset gives an empty string rather than null. Otherwise the result is whatever
        // the dataset's getString returns for exercise_no.
        if (this.dataset != null) {
            return this.dataset.getString("exercise_no");
        }

        return "";
    }

}
