/*
 * Query packet under function id 716 for guaranteed-security information. Callers set query_mode,
 * request_num, exchange_type, position_str and stock_code, then read per-security columns such as
 * bail_ratio, enable_amount and shortsell_status. All values pass through the inherited dataset as
 * strings. Setters add their column and append a first row only when the dataset is empty; getters
 * read a column back, or return "" when no dataset exists. exchange_type, position_str and
 * stock_code each have a getter beside the setter, so one column carries both the request value
 * and the returned value.
 */
package com.wellebex.armo.sdk.common.busi.margin;

// 查询担保证券信息


public class MarginSloSecuAssureInfoQuery extends MarginTradePacket
{

    public static final int FUNCTION_ID = 716;


    /**
     * The function id is applied after super(buffer) has run, so it comes after whatever the
     * parent did with the bytes.
     */
    public MarginSloSecuAssureInfoQuery(byte[] buffer)
    {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }


    /**
     * Creates an empty request; the parent receives the id directly and no columns exist yet.
     */
    public MarginSloSecuAssureInfoQuery()
    {
        super(FUNCTION_ID);

    }


    // 查询方式
    public void setQueryMode(String sValue)
    {
        // A null dataset makes this a silent no-op, and the caller gets no sign that the query
        // mode was dropped.
        if(dataset!=null){
            dataset.addColumn("query_mode");
            // The row is appended only while the dataset is empty, so any order of setter calls
            // still yields a single request row.
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("query_mode", sValue);
        }
    }


    // 请求行数
    public void setRequestNum(String sValue)
    {
        if(dataset!=null){
            dataset.addColumn("request_num");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("request_num", sValue);
        }
    }


    // 交易所类型
    public String getExchangeType()
    {
        // Reads the column that setExchangeType writes; with no dataset the result is "", not
        // null.
        if(dataset!=null)return dataset.getString("exchange_type");
        return "";
    }


    // 交易所类型
    @Override
    public void setExchangeType(String sValue)
    {
        if(dataset!=null){
            dataset.addColumn("exchange_type");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("exchange_type", sValue);
        }
    }


    // 定位串
    public String getPositionStr()
    {
        if(dataset!=null)return dataset.getString("position_str");
        return "";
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


    // 证券代码
    public String getStockCode()
    {
        if(dataset!=null)return dataset.getString("stock_code");
        return "";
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


    // 折算率
    public String getBailRatio()
    {
        // bail_ratio and the other ratio and limit getters return raw strings; converting them to
        // numbers and handling "" is up to the caller.
        if(dataset!=null)return dataset.getString("bail_ratio");
        return "";
    }


    // 可用数量
    public String getEnableAmount()
    {
        if(dataset!=null)return dataset.getString("enable_amount");
        return "";
    }


    // 结束日期
    public String getEndDate()
    {
        // end_date can only be read here; this class has no setter for it.
        if(dataset!=null)return dataset.getString("end_date");
        return "";
    }


    // 出错信息
    @Override
    public String getErrorInfo()
    {
        // Overrides the parent, so even a parent-typed reference reads error_info from this
        // dataset.
        if(dataset!=null)return dataset.getString("error_info");
        return "";
    }


    // 出错编号
    public String getErrorNo()
    {
        if(dataset!=null)return dataset.getString("error_no");
        return "";
    }


    // 溢出比例
    public String getOverflowRatio()
    {
        if(dataset!=null)return dataset.getString("overflow_ratio");
        return "";
    }


    // 备注
    public String getRemark()
    {
        if(dataset!=null)return dataset.getString("remark");
        return "";
    }


    // 融券整单估值上限
    public String getShortsellAllBalance()
    {
        if(dataset!=null)return dataset.getString("shortsell_all_balance");
        return "";
    }


    // 融券单户估值上限
    public String getShortsellOneBalance()
    {
        if(dataset!=null)return dataset.getString("shortsell_one_balance");
        return "";
    }


    // 融券状态
    public String getShortsellStatus()
    {
        if(dataset!=null)return dataset.getString("shortsell_status");
        return "";
    }


    // 融券浮动比例
    public String getSloFloatRatio()
    {
        if(dataset!=null)return dataset.getString("slo_float_ratio");
        return "";
    }


    // 证券名称
    public String getStockName()
    {
        if(dataset!=null)return dataset.getString("stock_name");
        return "";
    }


    // 证券类别
    public String getStockType()
    {
        if(dataset!=null)return dataset.getString("stock_type");
        return "";
    }


    // 当日是否可用
    public String getTodayEnable()
    {
        if(dataset!=null)return dataset.getString("today_enable");
        return "";
    }


}
