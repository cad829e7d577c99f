/*
 * Builds the automatic exercise agreement termination request from six string fields: amount,
 * agreement id, exchange, agreement kind, agreement value and contract code. Each setter writes
 * one named column of the inherited dataset, appending a row first only when the dataset is empty,
 * and does nothing when dataset is null. The class offers no getters of its own.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

/**
* 自动行权约定解约
*/
public class OptionAutoExeResignPacket extends OptionTradePacket {
	
	/** 行权约定解约功能号 */
	public static final int OPTION_AUTO_EXE_RESIGN_PACKET_FUNCTION_ID = 9148;

	/**
	* 自动行权约定解约
	*/
	public OptionAutoExeResignPacket(byte[] src) {
		super(src);
		// Called after super(src), so this class's function id is the last one set during
		// construction.
		setFunctionId(OPTION_AUTO_EXE_RESIGN_PACKET_FUNCTION_ID);
	}
	
	/**
	* 自动行权约定解约
	*/
	public OptionAutoExeResignPacket() {
		super(OPTION_AUTO_EXE_RESIGN_PACKET_FUNCTION_ID);
	}

	/**
	* 设置：约定数量
	* @param agree_amount 约定数量
	 */
	public void setAgreeAmount(String agree_amount) {
		
		if (dataset != null) {
			dataset.addColumn("agree_amount");
			// Because a row is only appended on an empty dataset, the setters together append at
			// most one row, and calling a setter twice does not append a second one.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("agree_amount", agree_amount);
		}
	}
	/**
	* 设置：约定编号
	* @param agreement_id 约定编号
	 */
	public void setAgreementId(String agreement_id) {
		
		if (dataset != null) {
			dataset.addColumn("agreement_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("agreement_id", agreement_id);
		}
	}
	/**
	* 设置：交易市场
	* @param exchange_type 交易市场
	 */
	@Override
	public void setExchangeType(String exchange_type) {
		
		// Overrides the inherited setter with the same add-column, ensure-row, update steps.
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("exchange_type", exchange_type);
		}
	}
	/**
	* 设置：约定种类
	* @param optexe_stg_kind 约定种类
	 */
	public void setOptexeStgKind(String optexe_stg_kind) {
		
		if (dataset != null) {
			dataset.addColumn("optexe_stg_kind");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("optexe_stg_kind", optexe_stg_kind);
		}
	}
	/**
	* 设置：约定值
	* @param optexe_stg_value 约定值
	 */
	public void setOptexeStgValue(String optexe_stg_value) {
		
		if (dataset != null) {
			dataset.addColumn("optexe_stg_value");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("optexe_stg_value", optexe_stg_value);
		}
	}
	/**
	* 设置：合约代码
	* @param option_code 合约代码
	 */
	public void setOptionCode(String option_code) {
		
		if (dataset != null) {
			dataset.addColumn("option_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("option_code", option_code);
		}
	}

}
