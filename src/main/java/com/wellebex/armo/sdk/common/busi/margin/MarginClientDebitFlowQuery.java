/*
 * Builds the function 737 query for one client's debt flow records and reads the returned fields
 * through the dataset inherited from MarginTradePacket. Three setters, for exchange_type,
 * position_str and request_num, each add a column and write into the single row created by the
 * first of them to find the dataset empty. Each getter reads one named column from a reply wrapped
 * by the byte-array constructor. This class has no method that steps between rows. A null dataset
 * makes setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 单客户负债流水查询
 * Function id: 737
 * Request field:
 *  exchange_type String  交易市场 
 *  position_str String  定位串 
 *  request_num String  查询数量 
 *
 *
 * Response field:
 *  batch_no String  批次号 
 *  branch_no String  分支机构 
 *  business_flag String  业务类型 
 *  business_name String  业务名称 
 *  business_price String  成交价格 
 *  client_id String  客户代码 
 *  debit_type String  负债类型 
 *  exchange_type String  交易市场 
 *  fund_account String  资金账号 
 *  init_date String  初始日期 
 *  occur_amount String  发生数量 
 *  occur_balance String  发生金额 
 *  position_str String  定位串 
 *  post_amount String  交易后数量 
 *  post_balance String  交易后金额 
 *  remark String  备注 
 *  report_account String  申报帐号 
 *  serial_no String  成交编号 
 *  stock_account String  股东代码 
 *  stock_code String  证券代码 
 *  stock_name String  证券名称 
 */
public class MarginClientDebitFlowQuery extends MarginTradePacket {

    /**
     * Function number 737, used by both constructors.
     */
    public static final int FUNCTION_ID = 737;

    public MarginClientDebitFlowQuery(byte[] buff) {
        super(buff);
        // Applied after the superclass constructor handles the buffer, so a decoded reply carries
        // 737.
        setFunctionId(FUNCTION_ID);
    }

    public MarginClientDebitFlowQuery() {
        super(FUNCTION_ID);
    }

    /**
     * 设置字段：交易市场
     */
    @Override
    public void setExchangeType(String exchangeType) {
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", exchangeType);
        }
    }

    /**
     * 设置字段：定位串
     */
    public void setPositionStr(String positionStr) {
        // Shares the position_str column with getPositionStr, so a value read from one reply can
        // be passed straight into the next request. It is stored unchanged.
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", positionStr);
        }
    }

    /**
     * 设置字段：查询数量
     */
    public void setRequestNum(String requestNum) {
        // request_num is text, so a count such as "50" is written as that string, with no bound
        // checked here.
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", requestNum);
        }
    }

    /**
     * 获取字段：批次号
     */
    public String getBatchNo() {
        // The reply getters all follow one pattern: read a named column, or return an empty string
        // when there is no dataset.
        if (dataset != null) {
            return dataset.getString("batch_no");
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
     * 获取字段：业务类型
     */
    public String getBusinessFlag() {
        if (dataset != null) {
            return dataset.getString("business_flag");
        }
        return "";

    }

    /**
     * 获取字段：业务名称
     */
    public String getBusinessName() {
        if (dataset != null) {
            return dataset.getString("business_name");
        }
        return "";

    }

    /**
     * 获取字段：成交价格
     */
    public String getBusinessPrice() {
        if (dataset != null) {
            return dataset.getString("business_price");
        }
        return "";

    }

    /**
     * 获取字段：客户代码
     */
    @Override
    public String getClientId() {
        // Overrides the superclass getter so client_id is read from this packet's dataset.
        if (dataset != null) {
            return dataset.getString("client_id");
        }
        return "";

    }

    /**
     * 获取字段：负债类型
     */
    public String getDebitType() {
        if (dataset != null) {
            return dataset.getString("debit_type");
        }
        return "";

    }

    /**
     * 获取字段：交易市场
     */
    public String getExchangeType() {
        // Reads the same exchange_type column that setExchangeType writes.
        if (dataset != null) {
            return dataset.getString("exchange_type");
        }
        return "";

    }

    /**
     * 获取字段：资金账号
     */
    @Override
    public String getFundAccount() {
        if (dataset != null) {
            return dataset.getString("fund_account");
        }
        return "";

    }

    /**
     * 获取字段：初始日期
     */
    public String getInitDate() {
        if (dataset != null) {
            return dataset.getString("init_date");
        }
        return "";

    }

    /**
     * 获取字段：发生数量
     */
    public String getOccurAmount() {
        // Amount and balance fields such as occur_amount and post_balance are returned as text, so
        // parse them before any arithmetic.
        if (dataset != null) {
            return dataset.getString("occur_amount");
        }
        return "";

    }

    /**
     * 获取字段：发生金额
     */
    public String getOccurBalance() {
        if (dataset != null) {
            return dataset.getString("occur_balance");
        }
        return "";

    }

    /**
     * 获取字段：定位串
     */
    public String getPositionStr() {
        if (dataset != null) {
            return dataset.getString("position_str");
        }
        return "";

    }

    /**
     * 获取字段：交易后数量
     */
    public String getPostAmount() {
        if (dataset != null) {
            return dataset.getString("post_amount");
        }
        return "";

    }

    /**
     * 获取字段：交易后金额
     */
    public String getPostBalance() {
        if (dataset != null) {
            return dataset.getString("post_balance");
        }
        return "";

    }

    /**
     * 获取字段：备注
     */
    public String getRemark() {
        if (dataset != null) {
            return dataset.getString("remark");
        }
        return "";

    }

    /**
     * 获取字段：申报帐号
     */
    public String getReportAccount() {
        if (dataset != null) {
            return dataset.getString("report_account");
        }
        return "";

    }

    /**
     * 获取字段：成交编号
     */
    public String getSerialNo() {
        if (dataset != null) {
            return dataset.getString("serial_no");
        }
        return "";

    }

    /**
     * 获取字段：股东代码
     */
    public String getStockAccount() {
        if (dataset != null) {
            return dataset.getString("stock_account");
        }
        return "";

    }

    /**
     * 获取字段：证券代码
     */
    public String getStockCode() {
        if (dataset != null) {
            return dataset.getString("stock_code");
        }
        return "";

    }

    /**
     * 获取字段：证券名称
     */
    public String getStockName() {
        // The stock name is returned as stored in the dataset; no trimming or conversion happens
        // here.
        if (dataset != null) {
            return dataset.getString("stock_name");
        }
        return "";

    }

}
