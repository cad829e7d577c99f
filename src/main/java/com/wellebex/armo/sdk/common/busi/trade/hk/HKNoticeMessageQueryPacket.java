/*
 * Builds a query for function id functionId68 from date, exchange, message-type and stock-code
 * columns, and exposes the notice columns it reads back as strings. Each setter adds its column to
 * the inherited dataset, appends a row only when none exists, and then writes the value. As a
 * result all setters share one request row regardless of call order. Each getter returns one
 * column's text, or an empty string when dataset is null. With dataset null the setters do
 * nothing, leaving the request without those columns.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKNoticeMessageQueryPacket extends TradePacket {
	/**
	 * Both constructors give the packet this id; the byte-array one does so after super(data).
	 */
	public final static int functionId68 = 28564;
	public HKNoticeMessageQueryPacket(byte[] data) {
		super(data);
		setFunctionId(functionId68);
	}

	public HKNoticeMessageQueryPacket() {
		super(functionId68);
	}

	public void setStartDate(String s){
		if ( dataset != null ){
			dataset.addColumn( "start_date" );
			// Only an empty dataset gets a new row here, so a second setter finds a count of 1 and
			// writes into that row instead of appending another.
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("start_date", s);
		}
	}

	public void setEndDate(String s){
		if ( dataset != null ){
			dataset.addColumn( "end_date" );
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("end_date", s);
		}
	}

	/**
	 * Overrides the parent's setExchangeType to write exchange_type into this packet's dataset
	 * with the same steps as the other setters.
	 */
	@Override
	public void setExchangeType(String s){
		if ( dataset != null ){
			dataset.addColumn( "exchange_type" );
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("exchange_type", s);
		}
	}

	public void setMessageType(String s){
		if ( dataset != null ){
			dataset.addColumn( "message_type" );
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("message_type", s);
		}
	}

	public void setStockCode(String s){
		if ( dataset != null ){
			dataset.addColumn( "stock_code" );
			if ( dataset.getRowCount() == 0 )
				dataset.appendRow();
			dataset.updateString("stock_code", s);
		}
	}

	public String getOccurDate(){
		if ( dataset != null )
			return dataset.getString("occur_date");
		return "";
	}

	/**
	 * getDate2 and getDate3 read the columns date2 and date3 verbatim, with the same empty-string
	 * fallback.
	 */
	public String getDate2(){
		if ( dataset != null )
			return dataset.getString("date2");
		return "";
	}

	public String getDate3(){
		if ( dataset != null )
			return dataset.getString("date3");
		return "";
	}

	public String getExchangeType(){
		if ( dataset != null )
			return dataset.getString("exchange_type");
		return "";
	}

	public String getMessageDesc(){
		if ( dataset != null )
			return dataset.getString("message_desc");
		return "";
	}

	public String getMessageDate(){
		if ( dataset != null )
			return dataset.getString("message_date");
		return "";
	}

	public String getStockCode(){
		if ( dataset != null )
			return dataset.getString("stock_code");
		return "";
	}

	public String getStockName(){
		if ( dataset != null )
			return dataset.getString("stock_name");
		return "";
	}

	public String getHkdcStockType(){
		if ( dataset != null )
			return dataset.getString("hkdc_stock_type");
		return "";
	}

	public String getHkdcCirculateType(){
		if ( dataset != null )
			return dataset.getString("hkdc_circulate_type");
		return "";
	}

	public String getHkdcAuthorityType(){
		if ( dataset != null )
			return dataset.getString("hkdc_authority_type");
		return "";
	}

	/**
	 * Assist codes and their descriptions sit in separate columns for 1 and 2; each getter returns
	 * only its own column and none are combined.
	 */
	public String getAssistCode1(){
		if ( dataset != null )
			return dataset.getString("assist_code1");
		return "";
	}

	public String getAssistCode1Desc(){
		if ( dataset != null )
			return dataset.getString("assist_code1_desc");
		return "";
	}

	public String getAssistCode2(){
		if ( dataset != null )
			return dataset.getString("assist_code2");
		return "";
	}

	public String getAssistCode2Desc(){
		if ( dataset != null )
			return dataset.getString("assist_code2_desc");
		return "";
	}

	public String getHkdcBusinessType(){
		if ( dataset != null )
			return dataset.getString("hkdc_business_type");
		return "";
	}

	public String getRemark(){
		if ( dataset != null )
			return dataset.getString("remark");
		return "";
	}

}
