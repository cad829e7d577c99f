/*
 * Packs and unpacks the TradePacket for function 10071. Setters write request fields such as
 * developer, entrust_balance, original_appno and pay_kind into one dataset row: each adds its
 * column, appends the row only if the dataset is empty, and then stores the string. Getters read
 * allot_no, init_date and serial_no, none of which has a setter here. With a null dataset, setters
 * do nothing and getters return "".
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 可申赎下级产品认购
 */
public class FinanceSecuSubSubscription extends TradePacket {
    /*** FunctionId*/
    public static final int FUNCTION_ID = 10071;

    /**
     * 构造函数
     *
     * @param	data	报文数据
     */
    public FinanceSecuSubSubscription(byte[] data) {
        // FUNCTION_ID is applied after super(data) returns, so 10071 is the last id this
        // constructor assigns.
        super(data);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public FinanceSecuSubSubscription() {
        // Request form with no payload yet; the setters populate the dataset.
        super(FUNCTION_ID);
    }

    /**
     * 设置 发行人代码
     */
    public void setDeveloper(String developer) {
        // With a null dataset the value is dropped without any error, so the caller gets no sign
        // that the field was not stored.
        if (dataset != null) {
            dataset.addColumn("developer");
            // Only the first setter on an empty dataset appends a row; later setters see a count
            // above zero and write without appending.
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("developer", developer);
        }
    }

    /**
     * 设置 委托金额
     */
    public void setEntrustBalance(String entrust_balance) {
        // The amount is kept as the text passed in, with no parsing or range check.
        if (dataset != null) {
            dataset.addColumn("entrust_balance");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("entrust_balance", entrust_balance);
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
     * 设置 原委托申请编号
     */
    public void setOriginalAppno(String original_appno) {
        // original_appno is written as given; this method makes no check on it.
        if (dataset != null) {
            dataset.addColumn("original_appno");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("original_appno", original_appno);
        }
    }

    /**
     * 设置 缴款方式
     */
    public void setPayKind(String pay_kind) {
        // pay_kind is stored verbatim, with no validation against allowed values.
        if (dataset != null) {
            dataset.addColumn("pay_kind");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("pay_kind", pay_kind);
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
     * 设置 产品类型
     */
    public void setProdType(String prod_type) {
        if (dataset != null) {
            dataset.addColumn("prod_type");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("prod_type", prod_type);
        }
    }

    /**
     * 获取 委托批号
     * @return String
     */
    public String getAllotNo() {
        // The getters here read fields that no setter in this class writes; with no dataset they
        // return "".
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
     * 获取 委托流水号
     * @return String
     */
    public String getSerialNo() {
        // serial_no is only read back, never set by this class.
        if (dataset != null) {
            return dataset.getString("serial_no");
        }
        return "";
    }

}
