/*
 * Packs and unpacks the TradePacket for function 10454. Request setters cover position_str,
 * prod_code, prodta_no, query_mode, query_type, report_no, request_num, secum_account and
 * serial_no. Each adds its column, appends the single row only when the dataset is empty, and
 * stores the string. Getters read a long list of reply columns, among them the business_* fields,
 * entrust fields, counterparty fields and product descriptors. Several columns, including
 * position_str, prod_code, report_no, secum_account and serial_no, are both set and read under one
 * name, so each pair must change together. With a null dataset, setters do nothing and getters
 * return "".
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 可申赎成交查询
 */
public class FinanceSecuTradeDealQuery extends TradePacket {
    /*** FunctionId*/
    public static final int FUNCTION_ID = 10454;

    /**
     * 构造函数
     *
     * @param	data	报文数据
     */
    public FinanceSecuTradeDealQuery(byte[] data) {
        // The parent takes the bytes, and FUNCTION_ID is set afterwards, so 10454 is the last id
        // this constructor assigns.
        super(data);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public FinanceSecuTradeDealQuery() {
        // Empty request tagged with 10454; the setters below fill in the query fields.
        super(FUNCTION_ID);
    }

    /**
     * 设置 位置串列表
     */
    public void setPositionStr(String position_str) {
        // With a null dataset the value is dropped silently and no exception is raised.
        if (dataset != null) {
            dataset.addColumn("position_str");
            // A row is appended only when the count is zero, so setting all nine fields still
            // leaves one row rather than nine.
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("position_str", position_str);
        }
    }

    /**
     * 设置 交易产品代码
     */
    public void setProdCode(String prod_code) {
        // prod_code is shared with getProdCode; renaming it here means renaming it there too.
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
     * 设置 查询模式
     */
    public void setQueryMode(String query_mode) {
        // query_mode and query_type are two distinct columns, each stored verbatim with no check
        // against allowed values.
        if (dataset != null) {
            dataset.addColumn("query_mode");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("query_mode", query_mode);
        }
    }

    /**
     * 设置 查询方式
     */
    public void setQueryType(String query_type) {
        if (dataset != null) {
            dataset.addColumn("query_type");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("query_type", query_type);
        }
    }

    /**
     * 设置 申报序号
     */
    public void setReportNo(String report_no) {
        // report_no is read back by getReportNo under the same column name.
        if (dataset != null) {
            dataset.addColumn("report_no");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("report_no", report_no);
        }
    }

    /**
     * 设置 请求记录数
     */
    public void setRequestNum(String request_num) {
        // The record count is passed as text, for example "100", and is not parsed or bounded
        // here.
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("request_num", request_num);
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
     * 设置 流水号
     */
    public void setSerialNo(String serial_no) {
        // serial_no is written here and read by getSerialNo, so both use one column name.
        if (dataset != null) {
            dataset.addColumn("serial_no");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("serial_no", serial_no);
        }
    }

    /**
     * 获取 成交数量
     * @return String
     */
    public String getBusinessAmount() {
        // Amounts, balances and prices in the reply come back as raw strings; with no dataset each
        // getter returns "".
        if (dataset != null) {
            return dataset.getString("business_amount");
        }
        return "";
    }

    /**
     * 获取 成交金额
     * @return String
     */
    public String getBusinessBalance() {
        if (dataset != null) {
            return dataset.getString("business_balance");
        }
        return "";
    }

    /**
     * 获取 成交编号
     * @return String
     */
    public String getBusinessId() {
        if (dataset != null) {
            return dataset.getString("business_id");
        }
        return "";
    }

    /**
     * 获取 成交价格
     * @return String
     */
    public String getBusinessPrice() {
        if (dataset != null) {
            return dataset.getString("business_price");
        }
        return "";
    }

    /**
     * 获取 成交状态
     * @return String
     */
    public String getBusinessStatus() {
        if (dataset != null) {
            return dataset.getString("business_status");
        }
        return "";
    }

    /**
     * 获取 成交时间
     * @return String
     */
    public String getBusinessTime() {
        if (dataset != null) {
            return dataset.getString("business_time");
        }
        return "";
    }

    /**
     * 获取 成交次数
     * @return String
     */
    public String getBusinessTimes() {
        // business_times is a column separate from business_time above; each getter reads only its
        // own column.
        if (dataset != null) {
            return dataset.getString("business_times");
        }
        return "";
    }

    /**
     * 获取 合同编号
     * @return String
     */
    public String getCompactId() {
        if (dataset != null) {
            return dataset.getString("compact_id");
        }
        return "";
    }

    /**
     * 获取 委托数量
     * @return String
     */
    public String getEntrustAmount() {
        if (dataset != null) {
            return dataset.getString("entrust_amount");
        }
        return "";
    }

    /**
     * 获取 委托编号
     * @return String
     */
    public String getEntrustNo() {
        if (dataset != null) {
            return dataset.getString("entrust_no");
        }
        return "";
    }

    /**
     * 获取 委托价格
     * @return String
     */
    public String getEntrustPrice() {
        if (dataset != null) {
            return dataset.getString("entrust_price");
        }
        return "";
    }

    /**
     * 获取 资金账号
     * @return String
     */
    @Override
    public String getFundAccount() {
        // Overrides the inherited getFundAccount to read the fund_account column of this packet's
        // dataset.
        if (dataset != null) {
            return dataset.getString("fund_account");
        }
        return "";
    }

    /**
     * 获取 委托日期
     * @return String
     */
    public String getInitDate() {
        // init_date has no setter in this class and is only read.
        if (dataset != null) {
            return dataset.getString("init_date");
        }
        return "";
    }

    /**
     * 获取 约定号
     * @return String
     */
    public String getInvPromiseNo() {
        if (dataset != null) {
            return dataset.getString("inv_promise_no");
        }
        return "";
    }

    /**
     * 获取 委托方式
     * @return String
     */
    public String getOpEntrustWay() {
        if (dataset != null) {
            return dataset.getString("op_entrust_way");
        }
        return "";
    }

    /**
     * 获取 对手方证券账号
     * @return String
     */
    public String getOppoStkaccount() {
        // The counterparty fields (oppo_stkaccount, other_client_id and other_transaccount) are
        // read only; no setter here writes them.
        if (dataset != null) {
            return dataset.getString("oppo_stkaccount");
        }
        return "";
    }

    /**
     * 获取 OTC机构编号
     * @return String
     */
    public String getOtcfirmId() {
        if (dataset != null) {
            return dataset.getString("otcfirm_id");
        }
        return "";
    }

    /**
     * 获取 对手方客户代码
     * @return String
     */
    public String getOtherClientId() {
        if (dataset != null) {
            return dataset.getString("other_client_id");
        }
        return "";
    }

    /**
     * 获取 对手方交易账号
     * @return String
     */
    public String getOtherTransaccount() {
        if (dataset != null) {
            return dataset.getString("other_transaccount");
        }
        return "";
    }

    /**
     * 获取 位置串列表
     * @return String
     */
    public String getPositionStr() {
        // Returns the position_str column, the same one that setPositionStr writes into the
        // request.
        if (dataset != null) {
            return dataset.getString("position_str");
        }
        return "";
    }

    /**
     * 获取 交易产品代码
     * @return String
     */
    public String getProdCode() {
        if (dataset != null) {
            return dataset.getString("prod_code");
        }
        return "";
    }

    /**
     * 获取 产品名称
     * @return String
     */
    public String getProdName() {
        if (dataset != null) {
            return dataset.getString("prod_name");
        }
        return "";
    }

    /**
     * 获取 产品属性
     * @return String
     */
    public String getProdProp() {
        if (dataset != null) {
            return dataset.getString("prod_prop");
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
        // prod_type and prod_type_ass are separate columns, read by separate getters.
        if (dataset != null) {
            return dataset.getString("prod_type");
        }
        return "";
    }

    /**
     * 获取 产品辅助类型
     * @return String
     */
    public String getProdTypeAss() {
        if (dataset != null) {
            return dataset.getString("prod_type_ass");
        }
        return "";
    }

    /**
     * 获取 报价编号
     * @return String
     */
    public String getQuoteNo() {
        if (dataset != null) {
            return dataset.getString("quote_no");
        }
        return "";
    }

    /**
     * 获取 申报序号
     * @return String
     */
    public String getReportNo() {
        // Reads the same report_no column that setReportNo writes.
        if (dataset != null) {
            return dataset.getString("report_no");
        }
        return "";
    }

    /**
     * 获取 证券账号
     * @return String
     */
    public String getSecumAccount() {
        if (dataset != null) {
            return dataset.getString("secum_account");
        }
        return "";
    }

    /**
     * 获取 流水号
     * @return String
     */
    public String getSerialNo() {
        // Reads the serial_no column that setSerialNo also writes.
        if (dataset != null) {
            return dataset.getString("serial_no");
        }
        return "";
    }

    /**
     * 获取 股东代码
     * @return String
     */
    public String getStockAccount() {
        // stock_account is only read here, while secum_account has both a setter and a getter.
        if (dataset != null) {
            return dataset.getString("stock_account");
        }
        return "";
    }

    /**
     * 获取 TA代码
     * @return String
     */
    public String getTaCode() {
        if (dataset != null) {
            return dataset.getString("ta_code");
        }
        return "";
    }

    /**
     * 获取 交易账号
     * @return String
     */
    public String getTradeAccount() {
        // trade_account has no setter in this class; with no dataset the result is "".
        if (dataset != null) {
            return dataset.getString("trade_account");
        }
        return "";
    }

}
