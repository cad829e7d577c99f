/*
 * Carries request 518, whose answer id is 1008. It reads three address strings plus an error code
 * and message from the dataset, each empty when no dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.macs;

import com.wellebex.armo.sdk.common.busi.TablePacket;

public class MacsBalanceAddressPacket extends TablePacket{
	
	/** 功能号  用作请求*/
	public static final int REQUEST_FUNCTION_ID = 518;
	/** 功能号 用作应答*/
	public static final int ANSWER_FUNCTION_ID = 1008;
	
	/**
	 * The default form delegates with the request and answer ids, 518 and 1008.
	 */
	public MacsBalanceAddressPacket() {
		this(REQUEST_FUNCTION_ID,ANSWER_FUNCTION_ID);
	}
	
	public MacsBalanceAddressPacket(int piFunctionId, int piAnswerFunctionId){
		super(piFunctionId,piAnswerFunctionId);
	}
	
	public MacsBalanceAddressPacket(byte[] byteMessage){
		super(byteMessage);
	}
	
	
	/** macs_tcp_market */
	public String getMacsTcpMarket(){
		return this.dataset!=null?dataset.getString("macs_tcp_market"):"";
	}
	
	/** macs_ssl_trade */
	public String getMacsSslTrade(){
		return this.dataset!=null?dataset.getString("macs_ssl_trade"):"";
	}
	
	/** macs_tcp_push */
	public String getMacsTcpPush(){
		return this.dataset!=null?dataset.getString("macs_tcp_push"):"";
	}
	
	/**
	 * 错误编号
	 * @return : String
	 */
	public String getErrorNo() {
		// Unlike the MacsCommBiz packets, the error number here is a String, empty rather than 0
		// when there is no dataset.
		return this.dataset!=null?dataset.getString("error_no"):"";
	}
	
	/**
	 * 错误信息
	 * @return : String
	 */
	@Override
	public String getErrorInfo(){
		return this.dataset!=null?dataset.getString("error_info"):"";
	}
}
