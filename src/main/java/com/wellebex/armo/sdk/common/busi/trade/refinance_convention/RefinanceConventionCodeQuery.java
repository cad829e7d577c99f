/*
 * Builds a function 9001 request and reads its reply through the dataset inherited from
 * MarginTradePacket. Five setters write exchange_type, position_str, ref_term, request_num and
 * stock_code into one row, which is appended when the dataset is empty; on a null dataset they do
 * nothing. Twelve getters read the reply and return an empty string on a null dataset.
 * exchange_type, position_str, ref_term and stock_code can each be written and read under a single
 * column name, so a getter on the same dataset returns what its setter stored.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 * 代码查询
 * @see FUNCTION_ID = 9001
 * 
 */
public class RefinanceConventionCodeQuery extends MarginTradePacket{
	public static final int FUNCTION_ID = 9001;
	/**
	 * 交易接口
 	 */
	public RefinanceConventionCodeQuery(byte[] buffer){
		super(buffer);
		// setFunctionId follows super(buffer), so the id 9001 is applied after the parent has
		// processed the bytes.
		this.setFunctionId(FUNCTION_ID); 		
	}

	/**
	 * 交易请求
	 */
	public RefinanceConventionCodeQuery(){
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
	 * position_str
	 * <br>position_str:定位串
	 */
	public void setPositionStr(String positionStr){
		if (dataset != null)
		{
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", positionStr);
		}
	}
	/**
	 * ref_term
	 * <br>ref_term:回购期限
	 */
	public void setRefTerm(String refTerm){
		// ref_term is written here and read back by getRefTerm from the same column, so both see
		// one value on a given dataset.
		if (dataset != null)
		{
			dataset.addColumn("ref_term");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("ref_term", refTerm);
		}
	}
	/**
	 * request_num
	 * <br>request_num:请求记录数
	 */
	public void setRequestNum(String requestNum){
		// request_num is write-only in this class; no getter returns it.
		if (dataset != null)
		{
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", requestNum);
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
	 * @return exchange_type 市场代码
	 */
	public String getExchangeType(){
		if (dataset != null)
			return dataset.getString("exchange_type");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return init_date 日期
	 */
	public String getInitDate(){
		if (dataset != null)
			return dataset.getString("init_date");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return one_lower_rpt_quota 单次申报最小数量
	 */
	public String getOneLowerRptQuota(){
		// one_lower_rpt_quota and one_upper_rpt_quota come back as separate strings, and any
		// comparison between them is left to the caller.
		if (dataset != null)
			return dataset.getString("one_lower_rpt_quota");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return one_upper_rpt_quota 单次申报最大数量
	 */
	public String getOneUpperRptQuota(){
		if (dataset != null)
			return dataset.getString("one_upper_rpt_quota");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return position_str 定位串
	 */
	public String getPositionStr(){
		if (dataset != null)
			return dataset.getString("position_str");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return ref_term 期限
	 */
	public String getRefTerm(){
		if (dataset != null)
			return dataset.getString("ref_term");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return remark 备注
	 */
	public String getRemark(){
		if (dataset != null)
			return dataset.getString("remark");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return report_unit 申报单位
	 */
	public String getReportUnit(){
		if (dataset != null)
			return dataset.getString("report_unit");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return stock_code 证券代码
	 */
	public String getStockCode(){
		if (dataset != null)
			return dataset.getString("stock_code");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return stock_name 证券名字
	 */
	public String getStockName(){
		if (dataset != null)
			return dataset.getString("stock_name");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return stock_type 证券类别
	 */
	public String getStockType(){
		if (dataset != null)
			return dataset.getString("stock_type");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return underly_status 证券状态
	 */
	public String getUnderlyStatus(){
		// Like every getter here, this does no conversion, so the status comes back exactly as the
		// dataset stores it.
		if (dataset != null)
			return dataset.getString("underly_status");
		return "";
	}


}
