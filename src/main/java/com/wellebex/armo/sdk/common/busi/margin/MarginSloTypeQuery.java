/*
 * Query under function id 727 for short-sale securities. Setters store position_str, request_num
 * and exchange_type in the inherited dataset, and the first setter call creates the single request
 * row. Getters read quantities, codes and names back as strings, or "" when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.margin;

// 查询融券证券信息


public class MarginSloTypeQuery extends MarginTradePacket
{

    public static final int FUNCTION_ID = 727;


    /**
     * super(buffer) runs first, then this class's id is set.
     */
    public MarginSloTypeQuery(byte[] buffer)
    {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }


    public MarginSloTypeQuery()
    {
        super(FUNCTION_ID);

    }


    // 定位串
    public void setPositionStr(String sValue)
    {
        // Without a dataset the column, row and value are all skipped, and no error is raised.
        if(dataset!=null){
            dataset.addColumn("position_str");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("position_str", sValue);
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


    // 可用数量
    public String getEnableAmount()
    {
        // enable_amount and enable_amount2 are separate columns, and each getter reads only its
        // own.
        if(dataset!=null)return dataset.getString("enable_amount");
        return "";
    }


    // 可用数量2
    public String getEnableAmount2()
    {
        if(dataset!=null)return dataset.getString("enable_amount2");
        return "";
    }


    // 融券最大数量
    public String getShortsellMaxAmount()
    {
        if(dataset!=null)return dataset.getString("shortsell_max_amount");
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


}
