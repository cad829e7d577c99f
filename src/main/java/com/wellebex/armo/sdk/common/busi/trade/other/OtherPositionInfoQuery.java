/*
 * Packet with function id 28397 that sends contract_code, futures_account and position_detail_no.
 * It reads back one position's figures, such as open_price, holding_cost, profit_float and
 * profit_real_rate. Values live as string columns in the inherited dataset, and the three setters
 * share a single row created on first use. When dataset is null, setters do nothing and getters
 * return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

public class OtherPositionInfoQuery extends OtherTradeMarketPacket{

	public static final int FUNCTION_ID = 28397;

	/**
	 * setFunctionId runs after super(buffer), so 28397 replaces any id the parent sets from the
	 * buffer.
	 */
	public OtherPositionInfoQuery(byte[] buffer){
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}
	public OtherPositionInfoQuery(){
		super(FUNCTION_ID);
	}

	public void setContractCode(String contractCode){
		if(null!=dataset){
			dataset.addColumn("contract_code");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("contract_code", contractCode);
		}
	}

	public void setFuturesAccount(String futuresAccount){
		if(null!=dataset){
			dataset.addColumn("futures_account");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("futures_account", futuresAccount);
		}
	}

	/**
	 * getPositionDetailNo reads the same position_detail_no column that this setter writes. On a
	 * fresh dataset, calling this after setContractCode appends no row, because the row count is
	 * already 1.
	 */
	public void setPositionDetailNo(String positionDetailNo){
		if(null!=dataset){
			dataset.addColumn("position_detail_no");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("position_detail_no", positionDetailNo);
		}
	}

	public String getBeginAmount(){
		if(null!=dataset){
			return dataset.getString("begin_amount");
		}
		return "";
	}

	public String getContractCode(){
		if(null!=dataset){
			return dataset.getString("contract_code");
		}
		return "";
	}

	public String getContractName(){
		if(null!=dataset){
			return dataset.getString("contract_name");
		}
		return "";
	}

	public String getEnableAmount(){
		if(null!=dataset){
			return dataset.getString("enable_amount");
		}
		return "";
	}

	public String getEntrustBs(){
		if(null!=dataset){
			return dataset.getString("entrust_bs");
		}
		return "";
	}

	public String getExchangeName(){
		if(null!=dataset){
			return dataset.getString("exchange_name");
		}
		return "";
	}

	public String getFeeCost(){
		if(null!=dataset){
			return dataset.getString("fee_cost");
		}
		return "";
	}

	public String getFutuExchType(){
		if(null!=dataset){
			return dataset.getString("futu_exch_type");
		}
		return "";
	}

	public String getHoldingCost(){
		if(null!=dataset){
			return dataset.getString("holding_cost");
		}
		return "";
	}

	public String getOpenDate(){
		if(null!=dataset){
			return dataset.getString("open_date");
		}
		return "";
	}

	public String getOpenPrice(){
		if(null!=dataset){
			return dataset.getString("open_price");
		}
		return "";
	}

	public String getPositionDetailNo(){
		if(null!=dataset){
			return dataset.getString("position_detail_no");
		}
		return "";
	}

	public String getPositionPrice(){
		if(null!=dataset){
			return dataset.getString("position_price");
		}
		return "";
	}

	public String getProfitFloat(){
		if(null!=dataset){
			return dataset.getString("profit_float");
		}
		return "";
	}

	/**
	 * Rates such as profit_float_rate come back as unparsed text; this class does no scaling or
	 * rounding.
	 */
	public String getProfitFloatRate(){
		if(null!=dataset){
			return dataset.getString("profit_float_rate");
		}
		return "";
	}

	public String getProfitReal(){
		if(null!=dataset){
			return dataset.getString("profit_real");
		}
		return "";
	}

	public String getProfitRealRate(){
		if(null!=dataset){
			return dataset.getString("profit_real_rate");
		}
		return "";
	}

	public String getTakeupCost(){
		if(null!=dataset){
			return dataset.getString("takeup_cost");
		}
		return "";
	}

}
