/*
 * Builds a request for function 406 and reads its reply fields, all through the inherited dataset
 * keyed by column name. The no-argument constructor starts a fresh packet from 103 and the
 * function id, while the byte constructor parses a received buffer and then stamps 406 on it.
 * Setters add request columns with insertString and getters read reply columns with getString.
 * position_str is both written and read, so a paging caller can feed a returned marker back into
 * the next request.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
* <p>
* @description 配额信息查询
* 
*/
@Deprecated
public class StockAllotedNumQuery extends TradePacket {
	/**
	 * 功能号
	 */
	public  static final int FUNCTION_ID = 406;

	public StockAllotedNumQuery(){
		super(103,FUNCTION_ID);
	}

		public StockAllotedNumQuery ( byte[] Src){
		super(Src);
		// The id is set after the parent parses Src, so the packet reports 406 whatever the buffer
		// carried.
		setFunctionId(FUNCTION_ID);
	}
	/**
	 * 开始日期
	 	开始日期
	 */
	 public void setStartDate ( String value){
		dataset.insertString("start_date",value);
	}

	/**
	 * 结束日期
	 	结束日期
	 */
	 public void setEndDate ( String value){
		dataset.insertString("end_date",value);
	}

	/**
	 * 股票代码
	 	当操作类型为0位按位置查询时,该值为空
	 */
	 public void setStockCode ( String value){
		dataset.insertString("stock_code",value);
	}

	/**
	 * 股东代码
	 	当操作类型为0位按位置查询时,该值为空
	 */
	 public void setStockAccount ( String value){
		dataset.insertString("stock_account",value);
	}

	/**
	 * 查询方向
	 	当操作类型为0位按位置查询时,该值为空
	 */
	 public void setQueryDirection ( String value){
		dataset.insertString("query_direction",value);
	}

	/**
	 * 请求行数
	 	当操作类型为1位按自然行数查询时,该值表示请求的行数,其它类型为0
	 */
	 public void setRequestNum ( String value){
		dataset.insertString("request_num",value);
	}

	/**
	 * 请求位置串
	 	当操作类型为0位按位置查询时且需要指明请求位置时,该值为上此请求最后一笔委托的流水号+序号
		  否则该值为空
	 */
	 public void setPositionStr ( String value){
		dataset.insertString("position_str",value);
	}

		/**
	 * 请求位置串
	 	当操作类型为0位按位置查询时,该值为上此请求最后一笔委托的流水号+序号   否则该值为空
	 */
	 public String getPositionStr()	{
		return dataset.getString("position_str");
	}

	/**
	 * 每帐号流水号
	 	每帐号流水号
	 */
	 public String getSerialNo()	{
		return dataset.getString("serial_no");
	}

	/**
	 * 新股可申购数量
	 	新股可申购数量
	 */
	 public String getOccurAmount()	{
		return dataset.getString("occur_amount");
	}

	/**
	 * 市场类型
	 	市场类型
	 */
	 public String getExchangeType()	{
		return dataset.getString("exchange_type");
	}

	/**
	 * 股票代码
	 	股票代码
	 */
	 public String getStockCode()	{
		return dataset.getString("stock_code");
	}

	/**
	 * 证券名称
	 	证券名称
	 */
	 public String getRemark()	{
		return dataset.getString("remark");
	}

}
