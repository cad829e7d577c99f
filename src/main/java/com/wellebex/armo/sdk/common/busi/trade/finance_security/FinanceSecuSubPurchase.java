/*
 * Packs and unpacks the TradePacket for function 10072. Setters write request fields such as
 * entrust_balance, hope_date and the product identifiers into a single dataset row, adding the
 * column first and appending the row only if none exists. Getters read allot_no, init_date and
 * serial_no, which no setter in this class writes. With a null dataset, setters do nothing and
 * getters return "".
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 可申赎下级产品申购
 */
public class FinanceSecuSubPurchase extends TradePacket {
    /*** FunctionId*/
    public static final int FUNCTION_ID = 10072;

    /**
     * 构造函数
     *
     * @param	data	报文数据
     */
    public FinanceSecuSubPurchase(byte[] data) {
        // FUNCTION_ID is set after super(data), so 10072 is the last id this constructor assigns.
        super(data);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public FinanceSecuSubPurchase() {
        // Builds an empty request tagged with 10072; the setters fill in its fields.
        super(FUNCTION_ID);
    }

    /**
     * 设置 委托金额
     */
    public void setEntrustBalance(String entrust_balance) {
        // With a null dataset the amount is dropped silently. The amount is kept as text, with no
        // numeric check.
        if (dataset != null) {
            dataset.addColumn("entrust_balance");
            // The first setter called on an empty dataset appends the row, and every later setter
            // finds a count above zero and skips this step.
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
        // These three reply fields are only read; with no dataset each getter returns "".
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
        if (dataset != null) {
            return dataset.getString("serial_no");
        }
        return "";
    }

}
