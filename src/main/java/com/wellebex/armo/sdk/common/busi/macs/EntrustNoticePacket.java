/*
 * Wraps a table-shaped notice with function number 112 and exposes its order fields through
 * getters that read named dataset columns. Construction passes the bytes to TablePacket, sets
 * FUNCTION_ID and then calls unpack on the same bytes. Each string getter returns null when the
 * dataset is absent.
 */
package com.wellebex.armo.sdk.common.busi.macs;

import com.wellebex.armo.sdk.common.busi.TablePacket;

public class EntrustNoticePacket extends TablePacket{

	/** 功能号：委托回报服务 */
	public static final int FUNCTION_ID = 112;
	
	public EntrustNoticePacket(byte[] byteMessage){
		super(byteMessage);
		this.setFunctionId(FUNCTION_ID);
		unpack(byteMessage);
	}
	
	public String getFundAccount() {
		if(this.dataset!=null) {
			return this.dataset.getString("fund_account");
		} else {
			return null;
		}
	}
	
	public String getFutuCode() {
		if(this.dataset!=null) {
			return this.dataset.getString("futu_code");
		} else {
			return null;
		}
	}
	
	public String getFuturesDirection() {
		if(this.dataset!=null) {
			return this.dataset.getString("futures_direction");
		} else {
			return null;
		}
	}
	
	public String getTradeServer() {
		if(this.dataset!=null) {
			return this.dataset.getString("trade_server");
		} else {
			return null;
		}
	}
	
	/**
	 * Entrust number, amount and price are returned as raw text; no numeric parsing happens here.
	 */
	public String getEntrustNo() {
		if(this.dataset!=null) {
			return this.dataset.getString("entrust_no");
		} else {
			return null;
		}
	}
	
	public String getEntrustAmount() {
		if(this.dataset!=null) {
			return this.dataset.getString("entrust_amount");
		} else {
			return null;
		}
	}
	
	public String getFutuEntrustPrice() {
		if(this.dataset!=null) {
			return this.dataset.getString("futu_entrust_price");
		} else {
			return null;
		}
	}
	
	public String getEntrustTime() {
		if(this.dataset!=null) {
			return this.dataset.getString("entrust_time");
		} else {
			return null;
		}
	}
	
	public String getEntrustBs() {
		if(this.dataset!=null) {
			return this.dataset.getString("entrust_bs");
		} else {
			return null;
		}
	}
	
	
	/**
	 * Overrides the inherited id. The value comes from the function_id column of the unpacked
	 * data, not from the 112 stored by setFunctionId, and is 0 when there is no dataset.
	 */
	@Override
	public int getFunctionId() {
		if(this.dataset!=null) {
			return this.dataset.getInt("function_id");
		} else {
			return 0;
		}
	}
}
