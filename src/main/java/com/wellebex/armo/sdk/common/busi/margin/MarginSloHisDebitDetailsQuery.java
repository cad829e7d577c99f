/*
 * Builds and reads a margin packet under function id 751 that asks for historical short-sale debit
 * contract details. Each setter stores one request value as a string column in the inherited
 * dataset and appends the first row only when the dataset has none. Each getter reads one column
 * back and returns "" when there is no dataset. Without a dataset, setters skip silently and
 * nothing is thrown. Only a few request fields have setters here; most getters read reply columns
 * that no setter in this class writes, so those values must already be in the dataset the parent
 * holds.
 */
package com.wellebex.armo.sdk.common.busi.margin;

// 查询历史融券负债合约信息


public class MarginSloHisDebitDetailsQuery extends MarginTradePacket
{

    /**
     * Both constructors use this value, one through super and one through setFunctionId, so
     * changing it affects packets built empty and packets built from bytes alike.
     */
    public static final int FUNCTION_ID = 751;


    /**
     * Wraps received bytes. setFunctionId runs after super(buffer), so this class's id is applied
     * after the parent constructor has finished with the buffer.
     */
    public MarginSloHisDebitDetailsQuery(byte[] buffer)
    {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }


    /**
     * Creates an empty outbound packet by passing the id straight to the parent; every request
     * column is added later by the setters below.
     */
    public MarginSloHisDebitDetailsQuery()
    {
        super(FUNCTION_ID);

    }


    // 结束日期
    public void setEndDate(String sValue)
    {
        // With a null dataset the call does nothing, so the end date is dropped without any error
        // reaching the caller.
        if(dataset!=null){
            dataset.addColumn("end_date");
            // A row is appended only while the dataset is empty, so the first setter called
            // creates the single request row and later setters, in any order, add no further rows.
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("end_date", sValue);
        }
    }


    // 交易所类型
    @Override
    public void setExchangeType(String sValue)
    {
        // The @Override shows the parent declares this setter; this version writes the
        // exchange_type column, which getExchangeType further down reads back.
        if(dataset!=null){
            dataset.addColumn("exchange_type");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("exchange_type", sValue);
        }
    }


    // 定位串
    public void setPositionStr(String sValue)
    {
        if(dataset!=null){
            dataset.addColumn("position_str");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("position_str", sValue);
        }
    }


    // 查询方式
    public void setQueryMode(String sValue)
    {
        if(dataset!=null){
            dataset.addColumn("query_mode");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("query_mode", sValue);
        }
    }


    // 请求行数
    public void setRequestNum(String sValue)
    {
        // The row count is stored as a string like every other field; nothing here checks that it
        // is numeric or positive, so a value such as "abc" goes into the dataset unchanged.
        if(dataset!=null){
            dataset.addColumn("request_num");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("request_num", sValue);
        }
    }


    // 合约编号
    public void setSerialNo(String sValue)
    {
        if(dataset!=null){
            dataset.addColumn("serial_no");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("serial_no", sValue);
        }
    }


    // 排序方式
    public void setSortDirection(String sValue)
    {
        if(dataset!=null){
            dataset.addColumn("sort_direction");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("sort_direction", sValue);
        }
    }


    // 开始日期
    public void setStartDate(String sValue)
    {
        if(dataset!=null){
            dataset.addColumn("start_date");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("start_date", sValue);
        }
    }


    // 股东代码
    public void setStockAccount(String sValue)
    {
        if(dataset!=null){
            dataset.addColumn("stock_account");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("stock_account", sValue);
        }
    }


    // 证券代码
    public void setStockCode(String sValue)
    {
        if(dataset!=null){
            dataset.addColumn("stock_code");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("stock_code", sValue);
        }
    }


    // 合约到期日
    public String getBackDate()
    {
        // Returning "" for a missing dataset means callers cannot tell an absent dataset from a
        // column that holds an empty string.
        if(dataset!=null)return dataset.getString("back_date");
        return "";
    }


    // 成交数量
    public String getBusinessAmount()
    {
        if(dataset!=null)return dataset.getString("business_amount");
        return "";
    }


    // 成交金额
    public String getBusinessBalance()
    {
        if(dataset!=null)return dataset.getString("business_balance");
        return "";
    }


    // 成交费用
    public String getBusinessFare()
    {
        if(dataset!=null)return dataset.getString("business_fare");
        return "";
    }


    // 成交价格
    public String getBusinessPrice()
    {
        if(dataset!=null)return dataset.getString("business_price");
        return "";
    }


    // 清算金额
    public String getClearBalance()
    {
        if(dataset!=null)return dataset.getString("clear_balance");
        return "";
    }


    // 清算日期
    public String getClearDate()
    {
        // Reads clear_date. getDateClear has the same description but reads the separate
        // date_clear column, so the two getters are not interchangeable.
        if(dataset!=null)return dataset.getString("clear_date");
        return "";
    }


    // 合约来源
    public String getCompactSource()
    {
        if(dataset!=null)return dataset.getString("compact_source");
        return "";
    }


    // 合约状态
    public String getCompactStatus()
    {
        if(dataset!=null)return dataset.getString("compact_status");
        return "";
    }


    // 合约类型
    public String getCompactType()
    {
        if(dataset!=null)return dataset.getString("compact_type");
        return "";
    }


    // 保证金比例
    public String getCrdtRatio()
    {
        if(dataset!=null)return dataset.getString("crdt_ratio");
        return "";
    }


    // 清算日期
    public String getDateClear()
    {
        // Reads date_clear, a different column from the clear_date that getClearDate uses.
        if(dataset!=null)return dataset.getString("date_clear");
        return "";
    }


    // 融券负债数量
    public String getDebitAmount()
    {
        if(dataset!=null)return dataset.getString("debit_amount");
        return "";
    }


    // 融券负债金额
    public String getDebitBalance()
    {
        if(dataset!=null)return dataset.getString("debit_balance");
        return "";
    }


    // 融券负债利息
    public String getDebitInterest()
    {
        if(dataset!=null)return dataset.getString("debit_interest");
        return "";
    }


    // 融券费率
    public String getDebitRate()
    {
        if(dataset!=null)return dataset.getString("debit_rate");
        return "";
    }


    // 已还券数量
    public String getDebitReturnAmount()
    {
        if(dataset!=null)return dataset.getString("debit_return_amount");
        return "";
    }


    // 已还券金额
    public String getDebitReturnBalance()
    {
        if(dataset!=null)return dataset.getString("debit_return_balance");
        return "";
    }


    // 已还利息
    public String getDebitReturnInterest()
    {
        if(dataset!=null)return dataset.getString("debit_return_interest");
        return "";
    }


    // 委托数量
    public String getEntrustAmount()
    {
        if(dataset!=null)return dataset.getString("entrust_amount");
        return "";
    }


    // 委托编号
    public String getEntrustNo()
    {
        if(dataset!=null)return dataset.getString("entrust_no");
        return "";
    }


    // 委托价格
    public String getEntrustPrice()
    {
        if(dataset!=null)return dataset.getString("entrust_price");
        return "";
    }


    // 出错信息
    @Override
    public String getErrorInfo()
    {
        // Because this overrides the parent getter, code holding the object as its parent type
        // still reads error_info from this dataset.
        if(dataset!=null)return dataset.getString("error_info");
        return "";
    }


    // 出错编号
    public String getErrorNo()
    {
        if(dataset!=null)return dataset.getString("error_no");
        return "";
    }


    // 交易所类型
    public String getExchangeType()
    {
        if(dataset!=null)return dataset.getString("exchange_type");
        return "";
    }


    // 资金账号
    @Override
    public String getFundAccount()
    {
        // Overrides the parent getter. No setter in this class writes fund_account, so the value
        // comes from whatever the dataset already holds.
        if(dataset!=null)return dataset.getString("fund_account");
        return "";
    }


    // 初始日期
    public String getInitDate()
    {
        if(dataset!=null)return dataset.getString("init_date");
        return "";
    }


    // 上次操作日期
    public String getLastDate()
    {
        if(dataset!=null)return dataset.getString("last_date");
        return "";
    }


    // 币种
    public String getMoneyType()
    {
        if(dataset!=null)return dataset.getString("money_type");
        return "";
    }


    // 定位串
    public String getPositionStr()
    {
        // Reads the same position_str column that setPositionStr writes.
        if(dataset!=null)return dataset.getString("position_str");
        return "";
    }


    // 申报编号
    public String getReportNo()
    {
        if(dataset!=null)return dataset.getString("report_no");
        return "";
    }


    // 合约编号
    public String getSerialNo()
    {
        // serial_no, stock_account, stock_code and position_str are the only columns here with
        // both a setter and a getter; every other getter reads a column that no setter in this
        // class writes.
        if(dataset!=null)return dataset.getString("serial_no");
        return "";
    }


    // 股东代码
    public String getStockAccount()
    {
        if(dataset!=null)return dataset.getString("stock_account");
        return "";
    }


    // 证券代码
    public String getStockCode()
    {
        if(dataset!=null)return dataset.getString("stock_code");
        return "";
    }


    // 证券名称
    public String getStockName()
    {
        if(dataset!=null)return dataset.getString("stock_name");
        return "";
    }


    // 已用保证金
    public String getUsedBailBalance()
    {
        // Like all getters here it returns the raw string, so any numeric parsing of amounts,
        // balances or ratios, and handling of "", is left to the caller.
        if(dataset!=null)return dataset.getString("used_bail_balance");
        return "";
    }


}
