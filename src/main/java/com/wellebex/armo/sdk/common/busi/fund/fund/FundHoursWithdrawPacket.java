/*
 * Trade request packet with function id FUNCTION_ID. It carries entrust_no, exchange_type and
 * stock_code, and reads back entrust_no and init_date. Unlike the fund packets, its setters write
 * table-style: add the column, ensure a row exists, then update that column.
 */
package com.wellebex.armo.sdk.common.busi.fund.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 盘后自助认申赎订单撤消信息业务的包类
 */
public class FundHoursWithdrawPacket extends TradePacket {

    /**
     * 功能号
     */
    public final static int FUNCTION_ID = 7607;

    /**
     * 构造函数
     * @param srcBuffer 初始数据内容
     */
    public FundHoursWithdrawPacket(byte[] srcBuffer) {
        super(srcBuffer);
        // The buffer constructor sets the function id after loading, while the no-arg constructor
        // passes it to the parent constructor.
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public FundHoursWithdrawPacket() {
        super(FUNCTION_ID);
    }
    
    /** 
     * 设置合同号
     * @param v 合同号
     */
    public void setEntrustNo(String v){
    	if (dataset != null) {
    		dataset.addColumn("entrust_no");
    		// An empty dataset gets a row first so updateString has a row to write into; when rows
    		// already exist, no row is added.
    		if(dataset.getRowCount()==0){dataset.appendRow();}
			dataset.updateString("entrust_no",v);
    	} //fi
    }
	
    
    /**
     * 设置交易类别
     * @param v 交易类别
     */
    @Override
    public void setExchangeType(String v){
    	if (dataset != null) {
    		dataset.addColumn("exchange_type");
    		// Overrides TradePacket's version to use the same add-column, ensure-row, update
    		// sequence.
    		if(dataset.getRowCount()==0){dataset.appendRow();}
			dataset.updateString("exchange_type",v);
    	} //fi
    }
    
    
      /**
       * 设置证券代码
       * @param v 证券代码
       */
      public void setStockCode(String v){
    	if (dataset != null) {
    		dataset.addColumn("stock_code");
    		if(dataset.getRowCount()==0){dataset.appendRow();}
			dataset.updateString("stock_code",v);
    	} //fi
     }
    
      /**
       * 获取合同号
       * @return 合同号
       */
    public String getEntrustNo(){
    	if (dataset != null) {
		    return dataset.getString("entrust_no");
		 } //fi
    	return "";
    }
    
    /**
     * 获取委托日期
     * @return 委托日期
     */
    public String getInitDate(){
    	if (dataset != null) {
		    return dataset.getString("init_date");
		 } //fi
    	return "";
    }

}
