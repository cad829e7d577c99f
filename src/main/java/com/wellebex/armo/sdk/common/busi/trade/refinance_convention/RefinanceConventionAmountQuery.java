/*
 * Builds a function 9010 request from four fields and reads high_amount and low_amount from the
 * reply, through the dataset inherited from MarginTradePacket. The setters write into a row that
 * the first of them appends on an empty dataset, and do nothing on a null dataset. The getters
 * return an empty string in that case.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 * 资金标准券数量查询
 * @see FUNCTION_ID = 9010
 * 
 */
public class RefinanceConventionAmountQuery extends MarginTradePacket{
	public static final int FUNCTION_ID = 9010;
	/**
	 * 交易接口
 	 */
	public RefinanceConventionAmountQuery(byte[] buffer){
		super(buffer);
		// The function id is set only after the parent has handled the buffer, since super must
		// come first.
		this.setFunctionId(FUNCTION_ID); 		
	}

	/**
	 * 交易请求
	 */
	public RefinanceConventionAmountQuery(){
		super(FUNCTION_ID);
	}

	/**
	 * exchange_type
	 * <br>exchange_type:市场代码
	 */
	@Override
	public void setExchangeType(String exchangeType){
		if (dataset != null)
		{
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", exchangeType);
		}
	}
	/**
	 * refpreapply_mode
	 * <br>refpreapply_mode:回购预约类型
	 */
	public void setRefpreapplyMode(String refpreapplyMode){
		if (dataset != null)
		{
			dataset.addColumn("refpreapply_mode");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("refpreapply_mode", refpreapplyMode);
		}
	}
	/**
	 * ref_term
	 * <br>ref_term:回购期限
	 */
	public void setRefTerm(String refTerm){
		if (dataset != null)
		{
			dataset.addColumn("ref_term");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("ref_term", refTerm);
		}
	}
	/**
	 * stock_code
	 * <br>stock_code:证券代码
	 */
	public void setStockCode(String stockCode){
		if (dataset != null)
		{
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", stockCode);
		}
	}



	/**
	 * 获取交易结果
	 * @return high_amount 最大可回购标准券数量
	 */
	public String getHighAmount(){
		// high_amount and low_amount are read separately and returned as strings; nothing here
		// compares the two.
		if (dataset != null)
			return dataset.getString("high_amount");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return low_amount 最小可回购标准券数量
	 */
	public String getLowAmount(){
		if (dataset != null)
			return dataset.getString("low_amount");
		return "";
	}


}
