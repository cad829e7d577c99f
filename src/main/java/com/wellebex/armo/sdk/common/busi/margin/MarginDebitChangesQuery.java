/*
 * Builds requests for, and reads results of, function 728, a query on changes to credit debt. Five
 * inputs have setters only: begin_date, end_date, request_num, sort_direction and
 * en_business_flag. compact_type, exchange_type, position_str, serial_no, stock_account and
 * stock_code each have both a setter and a getter under the same column name. The remaining
 * getters read per-change columns: business flag and name, debit type, entrust and batch numbers,
 * the occur_ and post_ amounts, balances, fares and interest, and the error columns. Each setter
 * creates the dataset's first row on demand. Every method stores nothing, or returns an empty
 * string, while the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 功能：信用负债变化查询 
 */
public class MarginDebitChangesQuery extends MarginTradePacket {


    /**
     * 功能号 728
     */
    public static final int functionId = 728;


    /**
     * Passes the buffer to the superclass, then sets function number 728.
     */
    public MarginDebitChangesQuery(byte[] inBuff) {
            super(inBuff);
            setFunctionId(functionId);
    }

  /**
   * create an single packet that will be used to send the request
   */
  public MarginDebitChangesQuery() {
          super(functionId);
  }


    /**
     * 设置:开始日期
     * @param new_value
     */
    public void setBeginDate(String new_value) {
        // begin_date and end_date are stored as the caller's strings. Nothing here checks that
        // either is a valid date or that the start comes before the end.
        if (dataset != null) {
            dataset.addColumn("begin_date");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("begin_date", new_value);
        }
    }

    /**
     * 设置:当前业务标志
     * @param new_value
     */
    public void setEnBusinessFlag(String new_value) {
        if (dataset != null) {
            dataset.addColumn("en_business_flag");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("en_business_flag", new_value);
        }
    }

    /**
     * 设置:终止日期
     * @param new_value
     */
    public void setEndDate(String new_value) {
        if (dataset != null) {
            dataset.addColumn("end_date");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("end_date", new_value);
        }
    }

    /**
     * 设置:请求个数
     * @param new_value
     */
    public void setRequestNum(String new_value) {
        // Like position_str, request_num is passed as text; this method does no number parsing or
        // range check.
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("request_num", new_value);
        }
    }

    /**
     * 设置:排序方向
     * @param new_value
     */
    public void setSortDirection(String new_value) {
        // sort_direction is written as given; this class defines no allowed values for it.
        if (dataset != null) {
            dataset.addColumn("sort_direction");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("sort_direction", new_value);
        }
    }

    /**
     * 获取:合约类型
     */
    public String getCompactType() {
        if (dataset!=null)
        {
            return dataset.getString("compact_type");
        }
        return "";
    }

    /**
     * 设置:合约类型
     * @param new_value
     */
    public void setCompactType(String new_value) {
        // compact_type is both a field the caller can set and the column the getter above reads;
        // both use the literal compact_type.
        if (dataset != null) {
            dataset.addColumn("compact_type");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("compact_type", new_value);
        }
    }

    /**
     * 获取:交易所类别
     */
    public String getExchangeType() {
        if (dataset!=null)
        {
            return dataset.getString("exchange_type");
        }
        return "";
    }

    /**
     * 设置:交易所类别
     * @param new_value
     */
    @Override
    public void setExchangeType(String new_value) {
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("exchange_type", new_value);
        }
    }

    /**
     * 获取:定位串
     */
    public String getPositionStr() {
        if (dataset!=null)
        {
            return dataset.getString("position_str");
        }
        return "";
    }

    /**
     * 设置:定位串
     * @param new_value
     */
    public void setPositionStr(String new_value) {
        // This setter and the getter above share the position_str column name. A string read from
        // one packet of this class can therefore be handed unchanged to this setter on another.
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("position_str", new_value);
        }
    }

    /**
     * 获取:流水号
     */
    public String getSerialNo() {
        if (dataset!=null)
        {
            return dataset.getString("serial_no");
        }
        return "";
    }

    /**
     * 设置:流水号
     * @param new_value
     */
    public void setSerialNo(String new_value) {
        // serial_no can be both set and read, and both paths use the same literal name.
        if (dataset != null) {
            dataset.addColumn("serial_no");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("serial_no", new_value);
        }
    }

    /**
     * 获取:股东帐号
     */
    public String getStockAccount() {
        if (dataset!=null)
        {
            return dataset.getString("stock_account");
        }
        return "";
    }

    /**
     * 设置:股东帐号
     * @param new_value
     */
    public void setStockAccount(String new_value) {
        if (dataset != null) {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("stock_account", new_value);
        }
    }

    /**
     * 获取:证券代码
     */
    public String getStockCode() {
        if (dataset!=null)
        {
            return dataset.getString("stock_code");
        }
        return "";
    }

    /**
     * 设置:证券代码
     * @param new_value
     */
    public void setStockCode(String new_value) {
        if (dataset != null) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0)
            dataset.appendRow();
            dataset.updateString("stock_code", new_value);
        }
    }

    /**
     * 获取:批号
     */
    public String getBatchNo() {
        if (dataset!=null)
        {
            return dataset.getString("batch_no");
        }
        return "";
    }

    /**
     * 获取:营业部
     */
    public String getBranchNo() {
        if (dataset!=null)
        {
            return dataset.getString("branch_no");
        }
        return "";
    }

    /**
     * 获取:业务操作标志
     */
    public String getBusinessFlag() {
        if (dataset!=null)
        {
            return dataset.getString("business_flag");
        }
        return "";
    }

    /**
     * 获取:业务操作名称
     */
    public String getBusinessName() {
        if (dataset!=null)
        {
            return dataset.getString("business_name");
        }
        return "";
    }

    /**
     * 获取:成交价格
     */
    public String getBusinessPrice() {
        if (dataset!=null)
        {
            return dataset.getString("business_price");
        }
        return "";
    }

    /**
     * 获取:客户ID
     */
    @Override
    public String getClientId() {
        // Overrides the inherited accessor to read client_id from this packet's dataset, returning
        // an empty string when the dataset is null.
        if (dataset!=null)
        {
            return dataset.getString("client_id");
        }
        return "";
    }

    /**
     * 获取:负债类别
     */
    public String getDebitType() {
        if (dataset!=null)
        {
            return dataset.getString("debit_type");
        }
        return "";
    }

    /**
     * 获取:委托编号
     */
    public String getEntrustNo() {
        if (dataset!=null)
        {
            return dataset.getString("entrust_no");
        }
        return "";
    }

    /**
     * 获取:错误信息
     */
    @Override
    public String getErrorInfo() {
        if (dataset!=null)
        {
            return dataset.getString("error_info");
        }
        return "";
    }

    /**
     * 获取:错误号
     */
    public String getErrorNo() {
        if (dataset!=null)
        {
            // error_no and error_info are read as strings like every other column; a caller
            // checking for success must interpret the text itself.
            return dataset.getString("error_no");
        }
        return "";
    }

    /**
     * 获取:资金帐号
     */
    @Override
    public String getFundAccount() {
        if (dataset!=null)
        {
            return dataset.getString("fund_account");
        }
        return "";
    }

    /**
     * 获取:初始日期
     */
    public String getInitDate() {
        if (dataset!=null)
        {
            return dataset.getString("init_date");
        }
        return "";
    }

    /**
     * 获取:币种
     */
    public String getMoneyType() {
        if (dataset!=null)
        {
            return dataset.getString("money_type");
        }
        return "";
    }

    /**
     * 获取:发生数量
     */
    public String getOccurAmount() {
        if (dataset!=null)
        {
            // occur_amount, occur_balance, occur_fare and occur_interest each map to a column of
            // their own, and this class computes nothing from them.
            return dataset.getString("occur_amount");
        }
        return "";
    }

    /**
     * 获取:发生金额
     */
    public String getOccurBalance() {
        if (dataset!=null)
        {
            return dataset.getString("occur_balance");
        }
        return "";
    }

    /**
     * 获取:发生费用
     */
    public String getOccurFare() {
        if (dataset!=null)
        {
            return dataset.getString("occur_fare");
        }
        return "";
    }

    /**
     * 获取:发生利息
     */
    public String getOccurInterest() {
        if (dataset!=null)
        {
            return dataset.getString("occur_interest");
        }
        return "";
    }

    /**
     * 获取:当前数量
     */
    public String getPostAmount() {
        if (dataset!=null)
        {
            // The post_ columns sit alongside the occur_ ones but are not derived from them here;
            // each getter returns the stored text.
            return dataset.getString("post_amount");
        }
        return "";
    }

    /**
     * 获取:当前金额
     */
    public String getPostBalance() {
        if (dataset!=null)
        {
            return dataset.getString("post_balance");
        }
        return "";
    }

    /**
     * 获取:当前费用
     */
    public String getPostFare() {
        if (dataset!=null)
        {
            return dataset.getString("post_fare");
        }
        return "";
    }

    /**
     * 获取:当前利息
     */
    public String getPostInterest() {
        if (dataset!=null)
        {
            return dataset.getString("post_interest");
        }
        return "";
    }

    /**
     * 获取:备注
     */
    public String getRemark() {
        if (dataset!=null)
        {
            return dataset.getString("remark");
        }
        return "";
    }

    /**
     * 获取:申报账户
     */
    public String getReportAccount() {
        if (dataset!=null)
        {
            return dataset.getString("report_account");
        }
        return "";
    }

    /**
     * 获取:股票名称
     */
    public String getStockName() {
        if (dataset!=null)
        {
            // Like the rest, this last getter returns an empty string rather than null when the
            // dataset is missing.
            return dataset.getString("stock_name");
        }
        return "";
    }

  }
