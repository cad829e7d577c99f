/*
 * Represents a trade packet for function id 9609 as one record of named string columns kept in the
 * dataset inherited from TradePacket. Each setter makes sure the named column and a first row
 * exist, then writes its value into that column. Getters read a column back, or return an empty
 * string when there is no dataset. Setters and getters share one dataset, so a getter sees
 * whatever a setter or the buffer passed to the constructor left under the same key.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BankMultiAccountFundAccountQuery extends TradePacket {

    /**
     * Passed to both constructors, so each instance carries this id, whichever way it is built.
     */
    public final static int FUNCTION_ID = 9609;

    /**
     * Java requires super(buffer) to run first, so the id can only be stamped after the parent
     * constructor has finished with the buffer.
     */
    public BankMultiAccountFundAccountQuery(byte[] buffer) {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * The no-argument form hands the id straight to the parent constructor instead of setting it
     * afterwards.
     */
    public BankMultiAccountFundAccountQuery() {
        super(FUNCTION_ID);
    }

    /**
     * 会话号
     */
    @Override
    public void setSessionNo(String value) {
        // When dataset is null the setter does nothing and raises no error, so the value is lost
        // without notice.
        if (dataset != null) {
            // This key is mixed case while most keys below are snake_case; a reader must use
            // exactly "SessionNo" to find the value.
            dataset.addColumn("SessionNo");
            // A row is appended only when the count is 0, so later setter calls write into the
            // existing row instead of each appending another.
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("SessionNo", value);
        }
    }

    /**
     * 用户代码
     */
    @Override
    public void setUserCode(String value) {
        if (dataset != null) {
            dataset.addColumn("UserCode");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("UserCode", value);
        }
    }

    /**
     * 用户参数
     */
    @Override
    public void setUserParam1(String value) {
        if (dataset != null) {
            dataset.addColumn("UserParam1");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("UserParam1", value);
        }
    }

    /**
     * 用户参数
     */
    @Override
    public void setUserParam2(String value) {
        if (dataset != null) {
            dataset.addColumn("UserParam2");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("UserParam2", value);
        }
    }

    /**
     * 用户参数
     */
    @Override
    public void setUserParam3(String value) {
        if (dataset != null) {
            dataset.addColumn("UserParam3");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("UserParam3", value);
        }
    }

    /**
     * 事务
     */
    public void setActionIn(String value) {
        // Unlike most setters here, this one carries no @Override and writes the "action_in" key.
        if (dataset != null) {
            dataset.addColumn("action_in");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("action_in", value);
        }
    }

    /**
     * 客户端标识
     */
    @Override
    public void setClientId(String value) {
        if (dataset != null) {
            dataset.addColumn("client_id");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("client_id", value);
        }
    }

    /**
     * 客户端版本
     */
    @Override
    public void setClientVer(String value) {
        if (dataset != null) {
            dataset.addColumn("client_ver");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("client_ver", value);
        }
    }

    /**
     * 密码类型
     */
    @Override
    public void setEntrustSafety(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_safety");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("entrust_safety", value);
        }
    }

    /**
     * 服务器第三方授权编号
     */
    public void setHsLicense(String value) {
        if (dataset != null) {
            dataset.addColumn("hs_license");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("hs_license", value);
        }
    }

    /**
     * IMEI序列号
     */
    public void setImeiCode(String value) {
        if (dataset != null) {
            dataset.addColumn("imei_code");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("imei_code", value);
        }
    }

    /**
     * 客户端内部IP
     */
    @Override
    public void setInternalIp(String value) {
        if (dataset != null) {
            dataset.addColumn("internal_ip");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("internal_ip", value);
        }
    }

    /**
     * MAC地址
     */
    @Override
    public void setMacAddr(String value) {
        if (dataset != null) {
            dataset.addColumn("mac_addr");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("mac_addr", value);
        }
    }

    /**
     * 手机序列号
     */
    @Override
    public void setMobileUuid(String value) {
        if (dataset != null) {
            dataset.addColumn("mobile_uuid");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("mobile_uuid", value);
        }
    }

    /**
     * 币种
     */
    public void setMoneyType(String value) {
        if (dataset != null) {
            dataset.addColumn("money_type");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("money_type", value);
        }
    }

    /**
     * 委托方式
     */
    @Override
    public void setOpEntrustWay(String value) {
        if (dataset != null) {
            dataset.addColumn("op_entrust_way");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("op_entrust_way", value);
        }
    }

    /**
     * 登录站点
     */
    @Override
    public void setOpStation(String value) {
        if (dataset != null) {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("op_station", value);
        }
    }

    /**
     * 密码
     */
    @Override
    public void setPassword(String value) {
        if (dataset != null) {
            dataset.addColumn("password");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("password", value);
        }
    }

    /**
     * 通讯版本号
     */
    @Override
    public void setVersion(String value) {
        if (dataset != null) {
            dataset.addColumn("version");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("version", value);
        }
    }

    /**
     * Reads the same "fund_account" key that setFundAccount writes, so a value set on this
     * instance can be read back. With no dataset it returns "" rather than null.
     */
    @Override
    public String getFundAccount() {
        if (dataset != null)
            return dataset.getString("fund_account");
        else
            return "";
    }

    /**
     * 资金帐号
     */
    @Override
    public void setFundAccount(String value) {
        if (dataset != null) {
            dataset.addColumn("fund_account");
            // The same first-row rule as the other setters applies, so setting the fund account
            // first still creates the single row the other columns share.
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("fund_account", value);
        }
    }

    /**
     * This class writes no "branch_no" column, so the value is whatever the dataset already holds
     * under that key. Like the other getter, it returns "" when dataset is null.
     */
    public String getBranchNo() {
        if (dataset != null)
            return dataset.getString("branch_no");
        else
            return "";
    }

}
