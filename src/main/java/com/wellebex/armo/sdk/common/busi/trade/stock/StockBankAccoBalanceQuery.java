/*
 * Carries a bank balance request under function 502 and its reply through the inherited dataset.
 * Setters add request columns with insertString and getters read reply columns with getString.
 * bk_directbalance is both a request column and a reply column, so one name is used in both
 * directions.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 证券端发起银行余额查询
 * 
*/
@Deprecated
public class StockBankAccoBalanceQuery extends TradePacket {
	/**
	 * 功能号
	 */
	public  static final int FUNCTION_ID = 502;

	public StockBankAccoBalanceQuery(){
		super(103,FUNCTION_ID);
	}

		public StockBankAccoBalanceQuery ( byte[] Src){
		super(Src);
		// The function id is overwritten with 502 after the parent has parsed Src.
		setFunctionId(FUNCTION_ID);
	}
	/**
	 * 币种
	 	币种
	 */
	 public void setMoneyType ( String value){
		  // Only setMoneyType checks dataset for null; when it is null the currency is dropped
		  // with no error.
		  if (dataset != null){
			dataset.insertString("money_type",value);
		  }
	}

	/**
	 * 交易密码
	 	交易密码
	 */
	 public void setFundPassword ( String value){
		dataset.insertString("fund_password",value);
	}

	/**
	 * 银行密码
	 	银行密码
	 */
	 public void setBankPassword ( String value){
		dataset.insertString("bank_password",value);
	}

	/**
	 * 银行代码
	 	银行代码
	 */
	 public void setBankNo ( String value){
		dataset.insertString("bank_no",value);
	}

	/**
	 * 银行资金帐号
	 	银行资金帐号
	 */
	 public void setBankAccount ( String value){
		dataset.insertString("bank_account",value);
	}

	/**
	 * 银行可取
	 	银行可取
	 */
	 public void setBkDirectBalance ( String value){
		dataset.insertString("bk_directbalance",value);
	}

		/**
	 * 每帐号流水号
	 	每帐号流水号
	 */
	 public String getSerialNo()	{
		return dataset.getString("serial_no");
	}

	/**
	 * 备注/错误信息
	 	备注/错误信息
	 */
	 public String getRemark()	{
		return dataset.getString("remark");
	}

	/**
	 * 银行代码
	 	银行代码
	 */
	 public String getBankNo()	{
		return dataset.getString("bank_no");
	}

	/**
	 * 银行余额
	 	银行余额
	 */
	 public String getBankBalance()	{
		return dataset.getString("bank_balance");
	}

	/**
	 * 库存银行可取
	 	库存银行可取
	 */
	 public String getBkDirectBalance()	{
		return dataset.getString("bk_directbalance");
	}

}
