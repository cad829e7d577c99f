/*
 * Pages through bank–securities transfer records under function 501. A caller sets filters such as
 * the date range, currency, bank and transfer direction, sets request_num as the page size and
 * position_str as the marker. After a reply, the getters read each record's fields from the same
 * inherited dataset. The reply's position_str is the value to pass into setPositionStr for the
 * next page, which ties that column's setter and getter together.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 证券银行流水查询
 * 	用于查询由于银证转账而引起的资金变化的情况
 */
@Deprecated
public class StockBankTransFlowQuery extends TradePacket {
	/**
	 * 功能号
	 */
	public  static final int FUNCTION_ID = 501;

	public StockBankTransFlowQuery(){
		super(103,FUNCTION_ID);
	}

		public StockBankTransFlowQuery ( byte[] Src){
		super(Src);
		// After the parent parses Src, the function id is forced to 501, so a decoded reply is
		// labelled like a fresh request.
		setFunctionId(FUNCTION_ID);
	}
	/**
	 * 请求行数
	 	每页显示笔数
	 */
	 public void setRequestNum ( String value){
		dataset.insertString("request_num",value);
	}

	/**
	 * 定位串
	 	定位串为上次查询的最后一条流水标识
	 */
	 public void setPositionStr ( String value){
		// Pair with getPositionStr: copy the last marker from the previous reply here to ask for
		// the following page.
		dataset.insertString("position_str",value);
	}

	/**
	 * 币种
	 	币种
	 */
	 public void setMoneyType ( String value){
		  // Unlike the other setters here, this one is skipped when dataset is null, so the
		  // currency filter is silently left out.
		  if (dataset != null){
			dataset.insertString("money_type",value);
		  }
	}

	/**
	 * 开始日期
	 	格式：YYYYMMDD
	 */
	 public void setBeginDate ( String value){
		dataset.insertString("begin_date",value);
	}

	/**
	 * 结束日期
	 	格式：YYYYMMDD
	 */
	 public void setEndDate ( String value){
		dataset.insertString("end_date",value);
	}

	/**
	 * 银行代码
	 	银行代码
	 */
	 public void setBankNo ( String value){
		dataset.insertString("bank_no",value);
	}

	/**
	 * 每客户流水号
	 	每客户流水号
	 */
	 public void setSerialNo ( String value){
		dataset.insertString("serial_no",value);
	}

	/**
	 * 业务标识
	 	业务标识
	 */
	 public void setBankBussinessType ( String value){
		dataset.insertString("bank_bussiness_type",value);
	}

	/**
	 * 转账方向
	 	转账方向 1:表示证券转入银行； 0:表示银行转入证券
	 */
	 public void setTransferDirection ( String value){
		// Codes per the field comment: 1 moves money from securities to bank, 0 from bank to
		// securities.
		dataset.insertString("transfer_direction",value);
	}

		/**
	 * 资金账号流水号
	 	资金账号流水号
	 */
	 public String getFundSerialNo()	{
		return dataset.getString("fund_serial_no");
	}

	/**
	 * 交易名称
	 	交易名称
	 */
	 public String getTransName()	{
		return dataset.getString("trans_name");
	}

	/**
	 * 发生日期
	 	发生日期
	 */
	 public String getDate()	{
		return dataset.getString("date");
	}

	/**
	 * 发生时间
	 	发生时间
	 */
	 public String getTime()	{
		return dataset.getString("time");
	}

	/**
	 * 交易来源
	 	交易来源
	 */
	 public String getSourceFlag()	{
		return dataset.getString("source_flag");
	}

	/**
	 * 定位串
	 	定位串
	 */
	 public String getPositionStr()	{
		return dataset.getString("position_str");
	}

	/**
	 * 成功金额
	 	成功金额
	 */
	 public String getOccurBalance()	{
		return dataset.getString("occur_balance");
	}

	/**
	 * 币种
	 	币种
	 */
	 public String getMoneyType()	{
		return dataset.getString("money_type");
	}

	/**
	 * 币种
	 	币种名称
	 */
	 public String getMoneyTypeName()	{
		return dataset.getString("money_type_name");
	}

	/**
	 * 资金帐号
	 	资金帐号
	 */
	 @Override
	 public String getFundAccount()	{
		return dataset.getString("fund_account");
	}

	/**
	 * 错误代码
	 	错误代码
	 */
	 public String getBankErrorNo()	{
		return dataset.getString("bank_error_no");
	}

	/**
	 * 错误信息
	 	错误信息
	 */
	 public String getBankErrorInfo()	{
		return dataset.getString("bank_error_info");
	}

	/**
	 * 转账状态码
	 	 转账状态码
	 */
	 public String getBankTransStatus()	{
		// Returns the raw status code; getBankTransStatusName reads the separate display-name
		// column.
		return dataset.getString("bank_trans_status");
	}

	/**
	 * 转账状态
	 	转账状态
	 */
	 public String getBankTransStatusName()	{
		return dataset.getString("bank_trans_status_name");
	}

	/**
	 * 每客户流水号
	 	每客户流水号
	 */
	 public String getSerialNo()	{
		return dataset.getString("serial_no");
	}

	/**
	 * 银行代码
	 	银行代码
	 */
	 public String getBankNo()	{
		return dataset.getString("bank_no");
	}

	/**
	 * 银行名
	 	银行名
	 */
	 public String getBankName()	{
		return dataset.getString("bank_name");
	}

	/**
	 * 银行帐号
	 	银行帐号
	 */
	 public String getBankAccount()	{
		return dataset.getString("bank_account");
	}

	/**
	 * 业务标识
	 	业务标识
	 */
	 public String getBankBussinessType()	{
		return dataset.getString("bank_bussiness_type");
	}

	/**
	 * 转账方向
	 	转账方向
	 */
	 public String getTransferDirection()	{
		return dataset.getString("transfer_direction");
	}

}
