/*
 * Wraps function 28761 as a TradePacket in which six setters write request columns, from
 * entrust_amount and entrust_bs through stock_code, and two getters read entrust_no and init_date
 * from the reply. A request is built with the no-argument constructor and setters, and the reply
 * is wrapped from bytes. Accessors act on the inherited dataset and become no-ops or return an
 * empty string when it is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.rzdx;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RzdxNewStockEntrustPacket extends TradePacket{
	
	/**
	 * 功能号：28761
	 */
	public static final int FUNCTION_ID = 28761;

	/**
	 * 28761功能的构造函数
	 * @param sourcePacket 包数据
	 */
	public RzdxNewStockEntrustPacket(byte[] sourcePacket) {
		// Parent processing of the bytes must come first under Java's super-call rule.
		super(sourcePacket);
		// Tags the wrapped reply with 28761.
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 28761功能的构造函数
	 *
	 */
	public RzdxNewStockEntrustPacket() {
		// Request constructor: the parent receives 28761 and supplies the dataset the setters
		// write into.
		super(FUNCTION_ID);
	}
	
	/**
	 * <设置:entrust_amount>
	 */
	public void setEntrustAmount(String value){
		// A null dataset makes this setter drop its value silently.
		if(dataset != null){
			dataset.addColumn("entrust_amount");
			// Only the first setter on an empty dataset appends a row, so all six request fields
			// end up in the same row.
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_amount",value);
		}
	}
	/**
	 * <设置:entrust_bs>
	 */
	public void setEntrustBs(String value){
		if(dataset != null){
			dataset.addColumn("entrust_bs");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_bs",value);
		}
	}
	/**
	 * <设置:entrust_price>
	 */
	public void setEntrustPrice(String value){
		if(dataset != null){
			dataset.addColumn("entrust_price");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_price",value);
		}
	}
	/**
	 * <设置:exchange_type>
	 */
	@Override
	public void setExchangeType(String value){
		if(dataset != null){
			dataset.addColumn("exchange_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type",value);
		}
	}
	/**
	 * <设置:stock_account>
	 */
	public void setStockAccount(String value){
		if(dataset != null){
			dataset.addColumn("stock_account");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account",value);
		}
	}
	/**
	 * <设置:stock_code>
	 */
	public void setStockCode(String value){
		if(dataset != null){
			dataset.addColumn("stock_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code",value);
		}
	}
	/**
	 * <获取:entrust_no>
	 */
	public String getEntrustNo(){
		// Returns an empty string when there is no dataset, and otherwise the entrust_no column as
		// text.
		if(dataset != null)
			return dataset.getString("entrust_no");
		else
			return "";
	}
	/**
	 * <获取:init_date>
	 */
	public String getInitDate(){
		// Reads init_date as a plain string, unparsed.
		if(dataset != null)
			return dataset.getString("init_date");
		else
			return "";
	}
}
