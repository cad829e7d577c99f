/*
 * Packs and unpacks the TradePacket for function 10073. Setters add a column and write a string
 * into one dataset row, creating that row only when the dataset has none. The request fields
 * include allot_no, entrust_amount, exceedflag and hope_date. Getters read allot_no, init_date,
 * redeem_info and serial_no. Every method is guarded on dataset being non-null: with no dataset,
 * setters drop their value and getters return "".
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 可申赎下级产品赎回
 */
public class FinanceSecuSubRedeem extends TradePacket {
    /*** FunctionId*/
    public static final int FUNCTION_ID = 10073;

    /**
     * 构造函数
     *
     * @param	data	报文数据
     */
    public FinanceSecuSubRedeem(byte[] data) {
        // The parent constructor takes the bytes, and FUNCTION_ID is set afterwards, so 10073 is
        // the last id this constructor assigns.
        super(data);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public FinanceSecuSubRedeem() {
        // Starts an empty request carrying only the function id.
        super(FUNCTION_ID);
    }

    /**
     * 设置 委托批号
     */
    public void setAllotNo(String allot_no) {
        // setAllotNo and getAllotNo share the allot_no column, so renaming it means changing both
        // methods.
        if (dataset != null) {
            dataset.addColumn("allot_no");
            // The row is appended only when the count is zero, so repeated setter calls reuse one
            // row instead of adding one each time.
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("allot_no", allot_no);
        }
    }

    /**
     * 设置 委托数量
     */
    public void setEntrustAmount(String entrust_amount) {
        // The quantity is stored as the string given; no numeric or range check is made here.
        if (dataset != null) {
            dataset.addColumn("entrust_amount");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("entrust_amount", entrust_amount);
        }
    }

    /**
     * 设置 持仓超出标志
     */
    public void setExceedflag(String exceedflag) {
        // exceedflag is written exactly as passed, with no check against any set of allowed
        // values.
        if (dataset != null) {
            dataset.addColumn("exceedflag");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("exceedflag", exceedflag);
        }
    }

    /**
     * 设置 意向申请日期
     */
    public void setHopeDate(String hope_date) {
        if (dataset != null) {
            dataset.addColumn("hope_date");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("hope_date", hope_date);
        }
    }

    /**
     * 设置 产品交易账号
     */
    public void setProdAccount(String prod_account) {
        if (dataset != null) {
            dataset.addColumn("prod_account");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("prod_account", prod_account);
        }
    }

    /**
     * 设置 产品代码
     */
    public void setProdCode(String prod_code) {
        if (dataset != null) {
            dataset.addColumn("prod_code");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("prod_code", prod_code);
        }
    }

    /**
     * 设置 产品TA编号
     */
    public void setProdtaNo(String prodta_no) {
        if (dataset != null) {
            dataset.addColumn("prodta_no");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("prodta_no", prodta_no);
        }
    }

    /**
     * 获取 委托批号
     * @return String
     */
    public String getAllotNo() {
        if (dataset != null) {
            return dataset.getString("allot_no");
        }
        return "";
    }

    /**
     * 获取 委托日期
     * @return String
     */
    public String getInitDate() {
        if (dataset != null) {
            return dataset.getString("init_date");
        }
        return "";
    }

    /**
     * 获取 赎回信息
     * @return String
     */
    public String getRedeemInfo() {
        // redeem_info is only read in this class, never set; with no dataset the result is "".
        if (dataset != null) {
            return dataset.getString("redeem_info");
        }
        return "";
    }

    /**
     * 获取 委托流水号
     * @return String
     */
    public String getSerialNo() {
        // serial_no has no setter here; its value is only read back from the dataset.
        if (dataset != null) {
            return dataset.getString("serial_no");
        }
        return "";
    }

}
