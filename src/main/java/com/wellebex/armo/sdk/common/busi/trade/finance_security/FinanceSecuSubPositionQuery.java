/*
 * Packs and unpacks the TradePacket for function 10077. A caller builds the request with setters,
 * each of which adds a named column to the inherited dataset and writes one string into a single
 * row. The reply is read through getters that look up columns such as current_amount,
 * enable_amount and frozen_amount. Every setter and getter first checks that dataset is not null:
 * with no dataset, setters do nothing and getters return "". All values, counts and prices
 * included, are handled as strings.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 可申赎下级产品持仓查询
 */
public class FinanceSecuSubPositionQuery extends TradePacket {
    /*** FunctionId*/
    public static final int FUNCTION_ID = 10077;

    /**
     * 构造函数
     *
     * @param	data	报文数据
     */
    public FinanceSecuSubPositionQuery(byte[] data) {
        // The raw bytes go to the TradePacket constructor first, and FUNCTION_ID is set only after
        // it returns, so 10077 is the last id this constructor assigns, whatever super(data)
        // recorded.
        super(data);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public FinanceSecuSubPositionQuery() {
        // Request form: only the function id is passed up, and the dataset is filled afterwards
        // through the setters below.
        super(FUNCTION_ID);
    }

    /**
     * 设置 委托批号
     */
    public void setAllotNo(String allot_no) {
        // With a null dataset the value is silently dropped and no exception is raised, so the
        // request goes out without this field.
        if (dataset != null) {
            dataset.addColumn("allot_no");
            // A row is appended only when the count is zero. Whichever setter runs first creates
            // the row, and later setters skip the append, so calling several setters in any order
            // still leaves one row.
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("allot_no", allot_no);
        }
    }

    /**
     * 设置 位置串列表
     */
    public void setPositionStr(String position_str) {
        // getPositionStr reads the same position_str column, so the two names must change
        // together.
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("position_str", position_str);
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
     * 设置 查询模式
     */
    public void setQueryMode(String query_mode) {
        if (dataset != null) {
            dataset.addColumn("query_mode");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("query_mode", query_mode);
        }
    }

    /**
     * 设置 请求记录数
     */
    public void setRequestNum(String request_num) {
        // The count is passed as text, for example "50". Nothing here checks that it is numeric or
        // within a range; any string reaches the dataset as given.
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("request_num", request_num);
        }
    }

    /**
     * 获取 委托批号
     * @return String
     */
    public String getAllotNo() {
        // Getters use the same null guard as the setters, so a packet without a dataset yields ""
        // rather than null.
        if (dataset != null) {
            return dataset.getString("allot_no");
        }
        return "";
    }

    /**
     * 获取 分支机构
     * @return String
     */
    public String getBranchNo() {
        // branch_no has no setter in this class; it is only read back from the dataset.
        if (dataset != null) {
            return dataset.getString("branch_no");
        }
        return "";
    }

    /**
     * 获取 买入日期
     * @return String
     */
    public String getBuyDate() {
        if (dataset != null) {
            return dataset.getString("buy_date");
        }
        return "";
    }

    /**
     * 获取 客户代码
     * @return String
     */
    @Override
    public String getClientId() {
        // Overrides the inherited getClientId so that the value comes from the client_id column of
        // this packet's dataset.
        if (dataset != null) {
            return dataset.getString("client_id");
        }
        return "";
    }

    /**
     * 获取 参考成本价
     * @return String
     */
    public String getCostPrice() {
        // Price and quantity getters return the raw column text, so any numeric parsing is up to
        // the caller.
        if (dataset != null) {
            return dataset.getString("cost_price");
        }
        return "";
    }

    /**
     * 获取 当前数量
     * @return String
     */
    public String getCurrentAmount() {
        if (dataset != null) {
            return dataset.getString("current_amount");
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
     * 获取 冻结数量
     * @return String
     */
    public String getFrozenAmount() {
        if (dataset != null) {
            return dataset.getString("frozen_amount");
        }
        return "";
    }

    /**
     * 获取 资金账号
     * @return String
     */
    @Override
    public String getFundAccount() {
        // Overrides the inherited getFundAccount so that the value is read from the fund_account
        // column of this dataset.
        if (dataset != null) {
            return dataset.getString("fund_account");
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
     * 获取 位置串列表
     * @return String
     */
    public String getPositionStr() {
        // This reads the column that setPositionStr writes, so with a dataset present it returns
        // whatever value was last stored there.
        if (dataset != null) {
            return dataset.getString("position_str");
        }
        return "";
    }

    /**
     * 获取 产品交易账号
     * @return String
     */
    public String getProdAccount() {
        if (dataset != null) {
            return dataset.getString("prod_account");
        }
        return "";
    }

    /**
     * 获取 产品代码
     * @return String
     */
    public String getProdCode() {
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
     * 获取 产品类型
     * @return String
     */
    public String getProdType() {
        // prod_type is both written by setProdType and read here under the same column name.
        if (dataset != null) {
            return dataset.getString("prod_type");
        }
        return "";
    }

}
