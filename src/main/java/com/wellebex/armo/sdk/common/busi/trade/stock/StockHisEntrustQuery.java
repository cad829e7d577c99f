/*
 * Requests historical order and trade records under function 421. It reuses QueryTDEntrustPacket,
 * adds a begin/end date range in yyyymmdd form, and adds a reader for entrust_type_name from the
 * reply dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

/**
 * 证券委托成交历史查询
*/
@Deprecated
public class StockHisEntrustQuery extends QueryTDEntrustPacket {
	/**
	 * 功能号
	 */
	public  static final int FUNCTION_ID4 = 421;

	public StockHisEntrustQuery(){
		super(103,FUNCTION_ID4);
	}

		public StockHisEntrustQuery ( byte[] Src){
		super(Src);
		// Stamps 421 after the parent parses Src.
		setFunctionId(FUNCTION_ID4);
	}
	/**
	 * 开始日期
	 	参数:开始日期（格式：yyyymmdd）
	 */
	 public void setBeginDate ( String value){
		dataset.insertString("begin_date",value);
	}

	/**
	 * 结束日期
	 	参数:结束日期（格式：yyyymmdd）
	 */
	 public void setEndDate ( String value){
		dataset.insertString("end_date",value);
	}

	/**
	 * 委托类别名称
	 */
	 public String getEntrustTypeName()	{
		return dataset.getString("entrust_type_name");
	}

}
