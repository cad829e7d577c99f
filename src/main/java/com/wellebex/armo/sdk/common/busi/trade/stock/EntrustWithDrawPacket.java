/*
 * Deprecated packet for function id 304 that writes its fields with the dataset's insertString,
 * not the add-column, append-row and update steps used elsewhere. Its setters do nothing when the
 * dataset is null, and getEntrustNo then returns null, not "".
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

@Deprecated
public class EntrustWithDrawPacket extends TradePacket
{
	public static final int FUNCTION_ID = 304;
	
	public EntrustWithDrawPacket(){
		// Passes 103 as the packet type together with the id, matching the (packetType,
		// packetFunId) order of the constructor below.
		super(103,FUNCTION_ID);
	}
	
	public EntrustWithDrawPacket(int packetType, int packetFunId){
		super(packetType,packetFunId);
	}
	
	public EntrustWithDrawPacket(byte[] buffer){
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}
	
	public String getEntrustNo(){
		if(dataset != null)
			return dataset.getString("entrust_no");
		else
			return null;
	}
	
	public void setStockAccount(String stock_account){
		if(dataset != null)
			dataset.insertString("stock_account", stock_account);
	}
	
	@Override
	public void setFundAccount(String fund_account){
		if(dataset != null)
			dataset.insertString("fund_account", fund_account);
	}
	
	public void setExchangeType4(String exchange_type){
		if(dataset != null)
			dataset.insertString("exchange_type", exchange_type);
	}
	
	public void setEntrustNo(String entrust_no){
		if(dataset != null)
			dataset.insertString("entrust_no", entrust_no);
	}
}
