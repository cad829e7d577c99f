/*
 * Builds a short-sale return request under function id 708 and reads its reply. Each setter stores
 * one request field as a column in the inherited dataset, creating the first row only when the
 * dataset is empty, and skips silently when there is no dataset. The three getters read
 * entrust_no, error_info and error_no, which no setter here writes, and return "" without a
 * dataset.
 */
package com.wellebex.armo.sdk.common.busi.margin;

// 融券归还


public class MarginSloReturnPacket extends MarginTradePacket
{

    public static final int FUNCTION_ID = 708;


    /**
     * setFunctionId follows super(buffer), so the packet is tagged with this class's id after the
     * parent constructor completes.
     */
    public MarginSloReturnPacket(byte[] buffer)
    {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }


    /**
     * Starts an empty packet; request fields exist only once the setters below add their columns.
     */
    public MarginSloReturnPacket()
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


    // 发生数量
    public void setOccurAmount(String sValue)
    {
        // The quantity is kept as a string with no range or sign check, so zero or negative values
        // pass through unchanged.
        if(dataset!=null){
            dataset.addColumn("occur_amount");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("occur_amount", sValue);
        }
    }


    // 席位编号
    public void setSeatNo(String sValue)
    {
        if(dataset!=null){
            dataset.addColumn("seat_no");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("seat_no", sValue);
        }
    }


    // 合约编号
    public void setSerialNo(String sValue)
    {
        // Every setter shares the single row appended by whichever setter runs first, so the order
        // of calls does not matter.
        if(dataset!=null){
            dataset.addColumn("serial_no");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("serial_no", sValue);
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


    // 撤单标志
    public void setWithdrawFlag(String sValue)
    {
        if(dataset!=null){
            dataset.addColumn("withdraw_flag");
            if(dataset.getRowCount()==0)dataset.appendRow();
            dataset.updateString("withdraw_flag", sValue);
        }
    }


    // 委托编号
    public String getEntrustNo()
    {
        if(dataset!=null)return dataset.getString("entrust_no");
        return "";
    }


    // 出错信息
    @Override
    public String getErrorInfo()
    {
        // This override is the method called even through a parent-typed reference, and it reads
        // error_info from this dataset.
        if(dataset!=null)return dataset.getString("error_info");
        return "";
    }


    // 出错编号
    public String getErrorNo()
    {
        if(dataset!=null)return dataset.getString("error_no");
        return "";
    }


}
