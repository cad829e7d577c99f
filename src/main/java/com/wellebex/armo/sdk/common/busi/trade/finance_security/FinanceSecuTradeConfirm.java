/*
 * Packs and unpacks the TradePacket for function 10490. Setters write prod_code, prod_prop,
 * prodta_no and secum_account into one dataset row, adding each column and appending the row only
 * when the dataset is empty. Getters read a wider set of reply columns: prices such as last_price,
 * up_price and down_price, high_amount and low_amount, enable_balance, and error_info and
 * error_no. Every method is guarded on a non-null dataset: with none, setters drop their value and
 * getters return "".
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 可申赎产品交易校验
 */
public class FinanceSecuTradeConfirm extends TradePacket {
    /*** FunctionId*/
    public static final int FUNCTION_ID = 10490;

    /**
     * 构造函数
     *
     * @param	data	报文数据
     */
    public FinanceSecuTradeConfirm(byte[] data) {
        // FUNCTION_ID is set after super(data), so 10490 is the last id this constructor assigns.
        super(data);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public FinanceSecuTradeConfirm() {
        // Request form carrying only the function id until the setters run.
        super(FUNCTION_ID);
    }

    /**
     * 设置 产品代码
     */
    public void setProdCode(String prod_code) {
        // prod_code is also read by getProdCode in this class, so the setter and getter must keep
        // the same column name.
        if (dataset != null) {
            dataset.addColumn("prod_code");
            // A row is appended only when the count is zero, so the four setters together still
            // build one row.
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("prod_code", prod_code);
        }
    }

    /**
     * 设置 产品属性
     */
    public void setProdProp(String prod_prop) {
        // prod_prop is stored as passed, with no check against allowed values.
        if (dataset != null) {
            dataset.addColumn("prod_prop");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("prod_prop", prod_prop);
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
        // secum_account is shared with getSecumAccount below; renaming it means changing both
        // methods.
        if (dataset != null) {
            dataset.addColumn("secum_account");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("secum_account", secum_account);
        }
    }

    /**
     * 获取 分支机构
     * @return String
     */
    public String getBranchNo() {
        if (dataset != null) {
            return dataset.getString("branch_no");
        }
        return "";
    }

    /**
     * 获取 参考成本价
     * @return String
     */
    public String getCostPrice() {
        // Prices and amounts come back as raw strings, so the caller must parse them before
        // comparing or doing arithmetic.
        if (dataset != null) {
            return dataset.getString("cost_price");
        }
        return "";
    }

    /**
     * 获取 跌停价
     * @return String
     */
    public String getDownPrice() {
        if (dataset != null) {
            return dataset.getString("down_price");
        }
        return "";
    }

    /**
     * 获取 可用数量
     * @return String
     */
    public String getEnableAmount() {
        if (dataset != null) {
            return dataset.getString("enable_amount");
        }
        return "";
    }

    /**
     * 获取 可用资金
     * @return String
     */
    public String getEnableBalance() {
        if (dataset != null) {
            return dataset.getString("enable_balance");
        }
        return "";
    }

    /**
     * 获取 错误信息
     * @return String
     */
    @Override
    public String getErrorInfo() {
        // Overrides the inherited getErrorInfo so that, when a dataset exists, the text comes from
        // the error_info column; with no dataset it returns "".
        if (dataset != null) {
            return dataset.getString("error_info");
        }
        return "";
    }

    /**
     * 获取 错误编号
     * @return String
     */
    public String getErrorNo21() {
        // Reads the error_no column as a string; this method overrides nothing and sits beside the
        // inherited error accessors.
        if (dataset != null) {
            return dataset.getString("error_no");
        }
        return "";
    }

    /**
     * 获取 资金账号
     * @return String
     */
    @Override
    public String getFundAccount() {
        // Overrides the inherited getFundAccount to read the fund_account column of this dataset.
        if (dataset != null) {
            return dataset.getString("fund_account");
        }
        return "";
    }

    /**
     * 获取 停牌标志
     * @return String
     */
    public String getHandFlag() {
        if (dataset != null) {
            return dataset.getString("hand_flag");
        }
        return "";
    }

    /**
     * 获取 可买上限
     * @return String
     */
    public String getHighAmount() {
        // high_amount and low_amount are two separate columns, and nothing here checks that one is
        // larger than the other.
        if (dataset != null) {
            return dataset.getString("high_amount");
        }
        return "";
    }

    /**
     * 获取 最新价
     * @return String
     */
    public String getLastPrice() {
        if (dataset != null) {
            return dataset.getString("last_price");
        }
        return "";
    }

    /**
     * 获取 可买下限
     * @return String
     */
    public String getLowAmount() {
        if (dataset != null) {
            return dataset.getString("low_amount");
        }
        return "";
    }

    /**
     * 获取 币种
     * @return String
     */
    public String getMoneyType() {
        if (dataset != null) {
            return dataset.getString("money_type");
        }
        return "";
    }

    /**
     * 获取 产品代码
     * @return String
     */
    public String getProdCode() {
        // Returns whatever the prod_code column holds, which may be the value set through
        // setProdCode if the reply has not replaced it.
        if (dataset != null) {
            return dataset.getString("prod_code");
        }
        return "";
    }

    /**
     * 获取 产品简称
     * @return String
     */
    public String getProdName() {
        if (dataset != null) {
            return dataset.getString("prod_name");
        }
        return "";
    }

    /**
     * 获取 产品TA编号
     * @return String
     */
    public String getProdtaNo() {
        if (dataset != null) {
            return dataset.getString("prodta_no");
        }
        return "";
    }

    /**
     * 获取 证券账号
     * @return String
     */
    public String getSecumAccount() {
        // Reads the same secum_account column that setSecumAccount writes.
        if (dataset != null) {
            return dataset.getString("secum_account");
        }
        return "";
    }

    /**
     * 获取 利息
     * @return String
     */
    public String getStockInterest() {
        if (dataset != null) {
            return dataset.getString("stock_interest");
        }
        return "";
    }

    /**
     * 获取 可转金额
     * @return String
     */
    public String getTransmitAmount() {
        if (dataset != null) {
            return dataset.getString("transmit_amount");
        }
        return "";
    }

    /**
     * 获取 涨停价
     * @return String
     */
    public String getUpPrice() {
        // up_price and down_price are independent columns; no ordering between them is checked
        // here.
        if (dataset != null) {
            return dataset.getString("up_price");
        }
        return "";
    }

}
