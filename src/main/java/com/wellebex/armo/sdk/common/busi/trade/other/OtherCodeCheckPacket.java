/*
 * Sends a contract code and futures account for function 1002 and reads back contract details:
 * name, exchange, market type, price step, price unit and trading unit. Values pass through the
 * inherited dataset as strings on one row, and getters return an empty string when no dataset
 * exists.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

/**
 * 代码校验
 */
public class OtherCodeCheckPacket extends 
OtherTradeMarketPacket {
	public static final int FUNCTION_ID = 1002;


	public OtherCodeCheckPacket(byte[] buff)
	{
		super(buff);
		setFunctionId(FUNCTION_ID);
	}

	public OtherCodeCheckPacket()
	{
		super(FUNCTION_ID);
	}
	/**
	 * 代码
	 */
	public void setContractCode(String value){
		// Creates the shared row on first use; getContractCode reads the same contract_code
		// column.
		if(dataset != null){
			dataset.addColumn("contract_code");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("contract_code",value);
		}
	}
	/**
	 * 资金账户
	 */
	public void setFuturesAccount(String value){
		if(dataset != null){
			dataset.addColumn("futures_account");
			if( dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("futures_account",value);
		}
	}
	/**
	 * 代码
	 */
	public  String  getContractCode(){
		if(dataset != null)
			return  (dataset.getString("contract_code"));
		else
			return 	"";
	}
	/**
	 * 合约名称
	 */
	public  String  getContractName(){
		if(dataset != null)
			return  (dataset.getString("contract_name"));
		else
			return 	"";
	}
	/**
	 * 交易所名称
	 */
	public  String  getExchangeName(){
		if(dataset != null)
			return  (dataset.getString("exchange_name"));
		else
			return 	"";
	}
	/**
	 * 标准期货市场
	 */
	public  String  getFutuExchType(){
		if(dataset != null)
			return  (dataset.getString("futu_exch_type"));
		else
			return 	"";
	}
	/**
	 * 最小变动单位
	 */
	public  String  getFutuPriceStep(){
		// The price step comes back as text, so callers must parse it before using it in price
		// arithmetic.
		if(dataset != null)
			return  (dataset.getString("futu_price_step"));
		else
			return 	"";
	}
	/**
	 * 计价单位
	 */
	public  String  getPriceUnit(){
		if(dataset != null)
			return  (dataset.getString("price_unit"));
		else
			return 	"";
	}
	/**
	 * 合约交易单位
	 */
	public  String  getUnitName(){
		if(dataset != null)
			return  (dataset.getString("unit_name"));
		else
			return 	"";
	}

}
