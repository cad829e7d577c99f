/*
 * Packs and unpacks the TradePacket for function 10411. Setters write request fields into one
 * dataset row: elig_confirm_type, entrust_balance, the product and TA identifiers, secum_account,
 * stock_account, sub_risk_flag and trade_account. Each adds its column, creates the row only if
 * the dataset is empty, and stores the string as passed. Getters read allot_no, init_date and
 * serial_no, which no setter here writes. With a null dataset, setters do nothing and getters
 * return "".
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 可申赎产品认购申请
 */
public class FinanceSecuSubscription extends TradePacket {
    /*** FunctionId*/
    public static final int FUNCTION_ID = 10411;

    /**
     * 构造函数
     *
     * @param	data	报文数据
     */
    public FinanceSecuSubscription(byte[] data) {
        // The bytes go to TradePacket first, and FUNCTION_ID is set afterwards, so 10411 is the
        // last id this constructor assigns.
        super(data);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public FinanceSecuSubscription() {
        // Empty request tagged with 10411; the setters add its fields.
        super(FUNCTION_ID);
    }

    /**
     * 设置 适当性确认类型
     */
    public void setEligConfirmType(String elig_confirm_type) {
        // With a null dataset the value is dropped silently. elig_confirm_type is stored as given,
        // with no check against allowed values.
        if (dataset != null) {
            dataset.addColumn("elig_confirm_type");
            // The first setter on an empty dataset appends the single row, and later setters skip
            // this step because the count is no longer zero.
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("elig_confirm_type", elig_confirm_type);
        }
    }

    /**
     * 设置 委托金额
     */
    public void setEntrustBalance(String entrust_balance) {
        // The amount is passed as text and is not parsed or range-checked here.
        if (dataset != null) {
            dataset.addColumn("entrust_balance");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("entrust_balance", entrust_balance);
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
     * 设置 证券账号
     */
    public void setSecumAccount(String secum_account) {
        if (dataset != null) {
            dataset.addColumn("secum_account");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("secum_account", secum_account);
        }
    }

    /**
     * 设置 股东代码
     */
    public void setStockAccount(String stock_account) {
        // stock_account and secum_account are separate columns, each written only by its own
        // setter.
        if (dataset != null) {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("stock_account", stock_account);
        }
    }

    /**
     * 设置 合同条款风险标志
     */
    public void setSubRiskFlag(String sub_risk_flag) {
        // sub_risk_flag is written verbatim, with no validation.
        if (dataset != null) {
            dataset.addColumn("sub_risk_flag");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("sub_risk_flag", sub_risk_flag);
        }
    }

    /**
     * 设置 TA代码
     */
    public void setTaCode(String ta_code) {
        // ta_code is a column of its own, separate from the prodta_no column written by
        // setProdtaNo.
        if (dataset != null) {
            dataset.addColumn("ta_code");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("ta_code", ta_code);
        }
    }

    /**
     * 设置 交易账号
     */
    public void setTradeAccount(String trade_account) {
        if (dataset != null) {
            dataset.addColumn("trade_account");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("trade_account", trade_account);
        }
    }

    /**
     * 获取 委托批号
     * @return String
     */
    public String getAllotNo() {
        // These reply getters read columns that no setter here writes; with no dataset each
        // returns "".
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
        // serial_no is only read in this class.
        if (dataset != null) {
            return dataset.getString("serial_no");
        }
        return "";
    }

}
