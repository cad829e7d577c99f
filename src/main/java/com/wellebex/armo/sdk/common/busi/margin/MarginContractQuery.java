/*
 * Builds the function 730 query for a client's credit-account contracts and exposes the many reply
 * columns through the dataset inherited from MarginTradePacket. The request side has three
 * setters, for en_contract_status, request_num and position_str. Each adds a column, appends a row
 * only when the dataset is empty, and writes its text into that shared row. The reply side is a
 * set of getters that each read one named column, from dates and statuses to quotas and internal
 * numbers, and return an empty string if there is no dataset. position_str is both written and
 * read, so a value from one reply can feed the next request.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 客户信用账户合约查询
 * Function id: 730
 * Request field:
 *  en_contract_status String  合约状态 
 *  request_num String  查询数量 
 *  position_str String  定位串 
 *
 *
 * Response field:
 *  position_str String  定位串  
 *  begin_date String  开始日期 
 *  branch_no String  分支机构 
 *  build_date String  建仓日期 
 *  clear_date String  平仓日期 
 *  client_id String  客户代码 
 *  contract_id String  合约编号 
 *  contract_status String  合同状态 
 *  contract_status_date String  合同状态日期 
 *  crdt_contract_stg String  信用双向资金内部合约编号 
 *  crdt_debit_stg String  信用双向资金负债内部编号 
 *  crdt_law_stg String  信用双向资金违规内部编号 
 *  crdt_ratio_stg String  信用双向资金担保比例内部编号 
 *  crdt_stock_stg String  信用双向担保证券内部编号 
 *  crdt_stop_flag String  禁入标志 
 *  credit_level String  信用额度级别 
 *  end_date String  到期日期 
 *  error_info String  错误信息 
 *  error_no String  错误号码 
 *  finance_max_quota String  融资最高额度 
 *  finance_payoff_type String  融资还款方式 
 *  fund_account String  资金账号 
 *  hispayoff_flag String  提前还款标志 
 *  money_type String  货币类型 
 *  payoff_status String  还款状态 
 *  payoff_status_date String  还款状态日 
 *  remark String  备注信息 
 *  shortsell_max_quota String  融券最高额度 
 *  shortsell_payoff_type String  融券还款方式 
 *  total_max_quota String  总最高额度 
 */
public class MarginContractQuery extends MarginTradePacket {

    /**
     * Function number 730, used by both constructors.
     */
    public static final int FUNCTION_ID = 730;

    public MarginContractQuery(byte[] buff) {
        super(buff);
        // Set after super(buff), so the constructed packet is tagged 730.
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Empty request; the id goes to the superclass constructor.
     */
    public MarginContractQuery() {
        super(FUNCTION_ID);
    }

    /**
     * 设置字段：合约状态
     */
    public void setEnContractStatus(String enContractStatus) {
        // The filter column is en_contract_status, which is distinct from the contract_status
        // column that getContractStatus reads.
        if (dataset != null) {
            dataset.addColumn("en_contract_status");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("en_contract_status", enContractStatus);
        }
    }

    /**
     * 设置字段：查询数量
     */
    public void setRequestNum(String requestNum) {
        // request_num is stored as a string with no range check; for example "20" goes into the
        // column unchanged.
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", requestNum);
        }
    }

    /**
     * 获取字段：定位串 
     */
    public String getPositionStr() {
        // Reads the same position_str column that setPositionStr writes.
        if (dataset != null) {
            return dataset.getString("position_str");
        }
        return "";

    }

    /**
     * 设置字段：定位串 
     */
    public void setPositionStr(String positionStr) {
        // Uses the same row as the other setters. If setRequestNum ran first, this call finds a
        // row count of 1 and writes without appending.
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", positionStr);
        }
    }

    /**
     * 获取字段：开始日期
     */
    public String getBeginDate() {
        if (dataset != null) {
            return dataset.getString("begin_date");
        }
        return "";

    }

    /**
     * 获取字段：分支机构
     */
    public String getBranchNo() {
        if (dataset != null) {
            return dataset.getString("branch_no");
        }
        return "";

    }

    /**
     * 获取字段：建仓日期
     */
    public String getBuildDate() {
        if (dataset != null) {
            return dataset.getString("build_date");
        }
        return "";

    }

    /**
     * 获取字段：平仓日期
     */
    public String getClearDate() {
        if (dataset != null) {
            return dataset.getString("clear_date");
        }
        return "";

    }

    /**
     * 获取字段：客户代码
     */
    @Override
    public String getClientId() {
        // Overrides the superclass getter so client_id comes from this packet's dataset.
        if (dataset != null) {
            return dataset.getString("client_id");
        }
        return "";

    }

    /**
     * 获取字段：合约编号
     */
    public String getContractId() {
        if (dataset != null) {
            return dataset.getString("contract_id");
        }
        return "";

    }

    /**
     * 获取字段：合同状态
     */
    public String getContractStatus() {
        if (dataset != null) {
            return dataset.getString("contract_status");
        }
        return "";

    }

    /**
     * 获取字段：合同状态日期
     */
    public String getContractStatusDate() {
        if (dataset != null) {
            return dataset.getString("contract_status_date");
        }
        return "";

    }

    /**
     * 获取字段：信用双向资金内部合约编号
     */
    public String getCrdtContractStg() {
        // The five crdt_*_stg getters read separate columns and return their raw strings; this
        // class does not link or interpret them.
        if (dataset != null) {
            return dataset.getString("crdt_contract_stg");
        }
        return "";

    }

    /**
     * 获取字段：信用双向资金负债内部编号
     */
    public String getCrdtDebitStg() {
        if (dataset != null) {
            return dataset.getString("crdt_debit_stg");
        }
        return "";

    }

    /**
     * 获取字段：信用双向资金违规内部编号
     */
    public String getCrdtLawStg() {
        if (dataset != null) {
            return dataset.getString("crdt_law_stg");
        }
        return "";

    }

    /**
     * 获取字段：信用双向资金担保比例内部编号
     */
    public String getCrdtRatioStg() {
        if (dataset != null) {
            return dataset.getString("crdt_ratio_stg");
        }
        return "";

    }

    /**
     * 获取字段：信用双向担保证券内部编号
     */
    public String getCrdtStockStg() {
        if (dataset != null) {
            return dataset.getString("crdt_stock_stg");
        }
        return "";

    }

    /**
     * 获取字段：禁入标志
     */
    public String getCrdtStopFlag() {
        if (dataset != null) {
            return dataset.getString("crdt_stop_flag");
        }
        return "";

    }

    /**
     * 获取字段：信用额度级别
     */
    public String getCreditLevel() {
        if (dataset != null) {
            return dataset.getString("credit_level");
        }
        return "";

    }

    /**
     * 获取字段：到期日期
     */
    public String getEndDate() {
        if (dataset != null) {
            return dataset.getString("end_date");
        }
        return "";

    }

    /**
     * 获取字段：错误信息
     */
    @Override
    public String getErrorInfo() {
        // error_info and error_no are read from the same dataset as the contract fields.
        if (dataset != null) {
            return dataset.getString("error_info");
        }
        return "";

    }

    /**
     * 获取字段：错误号码
     */
    public String getErrorNo() {
        if (dataset != null) {
            return dataset.getString("error_no");
        }
        return "";

    }

    /**
     * 获取字段：融资最高额度
     */
    public String getFinanceMaxQuota() {
        // Quota values such as finance_max_quota come back as text and need parsing before they
        // are used in calculations.
        if (dataset != null) {
            return dataset.getString("finance_max_quota");
        }
        return "";

    }

    /**
     * 获取字段：融资还款方式
     */
    public String getFinancePayoffType() {
        if (dataset != null) {
            return dataset.getString("finance_payoff_type");
        }
        return "";

    }

    /**
     * 获取字段：资金账号
     */
    @Override
    public String getFundAccount() {
        // Overrides the superclass getter so fund_account is read from this packet's dataset.
        if (dataset != null) {
            return dataset.getString("fund_account");
        }
        return "";

    }

    /**
     * 获取字段：提前还款标志
     */
    public String getHispayoffFlag() {
        if (dataset != null) {
            return dataset.getString("hispayoff_flag");
        }
        return "";

    }

    /**
     * 获取字段：货币类型
     */
    public String getMoneyType() {
        if (dataset != null) {
            return dataset.getString("money_type");
        }
        return "";

    }

    /**
     * 获取字段：还款状态
     */
    public String getPayoffStatus() {
        if (dataset != null) {
            return dataset.getString("payoff_status");
        }
        return "";

    }

    /**
     * 获取字段：还款状态日
     */
    public String getPayoffStatusDate() {
        if (dataset != null) {
            return dataset.getString("payoff_status_date");
        }
        return "";

    }

    /**
     * 获取字段：备注信息
     */
    public String getRemark() {
        if (dataset != null) {
            return dataset.getString("remark");
        }
        return "";

    }

    /**
     * 获取字段：融券最高额度
     */
    public String getShortsellMaxQuota() {
        if (dataset != null) {
            return dataset.getString("shortsell_max_quota");
        }
        return "";

    }

    /**
     * 获取字段：融券还款方式
     */
    public String getShortsellPayoffType() {
        if (dataset != null) {
            return dataset.getString("shortsell_payoff_type");
        }
        return "";

    }

    /**
     * 获取字段：总最高额度
     */
    public String getTotalMaxQuota() {
        // Reads total_max_quota as stored; this class does not compute it from the finance and
        // short-sell quotas.
        if (dataset != null) {
            return dataset.getString("total_max_quota");
        }
        return "";

    }

}
