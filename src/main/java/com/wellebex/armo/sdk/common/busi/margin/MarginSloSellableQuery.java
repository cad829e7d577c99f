/*
 * Request under function id 703 for the quantity available to sell short. Six setters fill
 * debit_source, entrust_price, entrust_prop, exchange_type, stock_account and stock_code in the
 * inherited dataset, appending a first row only when it is empty. Five getters read reply columns
 * that no setter writes, and they return "" when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.margin;

// 融券可卖数量查询


public class MarginSloSellableQuery extends MarginTradePacket
{

    public static final int FUNCTION_ID = 703;


    /**
     * setFunctionId runs after super(buffer), so this class's id is applied once the parent
     * constructor is done.
     */
    public MarginSloSellableQuery(byte[] buffer)
    {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }


    public MarginSloSellableQuery()
    {
        super(FUNCTION_ID);

    }


    // 归还来源
    public void setDebitSource(String sValue)
    {
        if(dataset!=null){
            dataset.addColumn("debit_source");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("debit_source", sValue);
        }
    }


    // 委托价格
    public void setEntrustPrice(String sValue)
    {
        // The price is stored as text without validation, so an empty or malformed price reaches
        // the dataset as given.
        if(dataset!=null){
            dataset.addColumn("entrust_price");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("entrust_price", sValue);
        }
    }


    // 委托属性
    public void setEntrustProp(String sValue)
    {
        if(dataset!=null){
            dataset.addColumn("entrust_prop");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("entrust_prop", sValue);
        }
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


    // 可卖券数量
    public String getEnableAmount()
    {
        // A missing dataset gives "", which callers must not treat as a zero quantity.
        if(dataset!=null)return dataset.getString("enable_amount");
        return "";
    }


    // 可用金额
    public String getEnableBalance()
    {
        if(dataset!=null)return dataset.getString("enable_balance");
        return "";
    }


    // 出错信息
    @Override
    public String getErrorInfo()
    {
        // Overrides the parent getter, so dispatch through a parent reference still reads
        // error_info here.
        if(dataset!=null)return dataset.getString("error_info");
        return "";
    }


    // 出错编号
    public String getErrorNo()
    {
        if(dataset!=null)return dataset.getString("error_no");
        return "";
    }


    // 融券负债数量
    public String getShortsellDebitAmount()
    {
        if(dataset!=null)return dataset.getString("shortsell_debit_amount");
        return "";
    }


}
