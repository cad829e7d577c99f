/*
 * Wraps a table-shaped notice with function number 111 and exposes its trade fields as strings.
 * The constructor passes the bytes to TablePacket, sets FUNCTION_ID and then unpacks the same
 * bytes. Every getter reads one named column from the inherited dataset.
 */
package com.wellebex.armo.sdk.common.busi.macs;

import com.wellebex.armo.sdk.common.busi.TablePacket;

public class CJHBNoticePacket extends TablePacket{

	/** 功能号：成交回报服务 */
	public static final int FUNCTION_ID = 111;
	
	/**
	 * The order is fixed: super, then setFunctionId, then unpack. The same array is handed over
	 * twice, once to TablePacket and once to unpack.
	 */
	public CJHBNoticePacket(byte[] byteMessage){
		super(byteMessage);
		this.setFunctionId(FUNCTION_ID);
		unpack(byteMessage);
	}
	
	/**
	 * Every getter here returns null, not an empty string, when no dataset exists, so callers must
	 * null-check. Price, time and amount all come back as unparsed text.
	 */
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
	
	public String getBusinessPrice() {
		if(this.dataset!=null) {
			return this.dataset.getString("business_price");
		} else {
			return null;
		}
	}
	
	public String getBusinessTime() {
		if(this.dataset!=null) {
			return this.dataset.getString("business_time");
		} else {
			return null;
		}
	}
	
	public String getBusinessAmount() {
		if(this.dataset!=null) {
			return this.dataset.getString("business_amount");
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
	
}
