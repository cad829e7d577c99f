/*
 * Packet with function id 1510 that sets contract_code and futures_account and reads back contract
 * attributes such as contract_type, price_unit, futu_price_step and stop_flag from the inherited
 * dataset. When dataset is null, each setter does nothing and each getter returns an empty string.
 * Each setter adds its column and creates a row only if none exists, so the two request values
 * share one row.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

public class OtherInfoQuery extends OtherTradeMarketPacket{

	public static final int FUNCTION_ID = 1510;

	/**
	 * setFunctionId runs after super(buffer), so 1510 replaces any id the parent sets from the
	 * buffer.
	 */
	public OtherInfoQuery(byte[] buffer){
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}
	public OtherInfoQuery(){
		super(FUNCTION_ID);
	}

	/**
	 * This writes contract_code, the column getContractCode reads, so on one instance the getter
	 * returns this value unless the dataset is refilled.
	 */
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
	 * Getters return the stored string without parsing, so numeric attributes such as
	 * amount_per_hand arrive as text.
	 */
	public String getAmountPerHand(){
		if(null!=dataset){
			return dataset.getString("amount_per_hand");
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

	public String getContractType(){
		if(null!=dataset){
			return dataset.getString("contract_type");
		}
		return "";
	}

	public String getDropUnit(){
		if(null!=dataset){
			return dataset.getString("drop_unit");
		}
		return "";
	}

	public String getExchangeName(){
		if(null!=dataset){
			return dataset.getString("exchange_name");
		}
		return "";
	}

	public String getFutuExchType(){
		if(null!=dataset){
			return dataset.getString("futu_exch_type");
		}
		return "";
	}

	public String getFutuPriceStep(){
		if(null!=dataset){
			return dataset.getString("futu_price_step");
		}
		return "";
	}

	public String getFutuReportUnit(){
		if(null!=dataset){
			return dataset.getString("futu_report_unit");
		}
		return "";
	}

	public String getHoldUnit(){
		if(null!=dataset){
			return dataset.getString("hold_unit");
		}
		return "";
	}

	public String getPriceUnit(){
		if(null!=dataset){
			return dataset.getString("price_unit");
		}
		return "";
	}

	public String getStopFlag(){
		if(null!=dataset){
			return dataset.getString("stop_flag");
		}
		return "";
	}

	public String getUnitName(){
		if(null!=dataset){
			return dataset.getString("unit_name");
		}
		return "";
	}

}
