/*
 * Builds the automatic exercise agreement signing request, which has the same fields as the
 * termination request except that agreement id is absent and a remark is added. Each setter stores
 * its argument as a string column in the inherited dataset, appending a row first only when the
 * dataset has none, and skips all work when dataset is null. The class has no getters of its own.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

/**
* 自动行权约定签约
*/
public class OptionAutoExeSignPacket extends OptionTradePacket {
	
	/** 行权约定签约功能号 */
	public static final int OPTION_AUTO_EXE_SIGN_PACKET_FUNCTION_ID = 9147;

	/**
	* 自动行权约定签约
	*/
	public OptionAutoExeSignPacket(byte[] src) {
		super(src);
		// Runs after super(src), so construction ends with this class's function id set.
		setFunctionId(OPTION_AUTO_EXE_SIGN_PACKET_FUNCTION_ID);
	}
	
	/**
	* 自动行权约定签约
	*/
	public OptionAutoExeSignPacket() {
		super(OPTION_AUTO_EXE_SIGN_PACKET_FUNCTION_ID);
	}

	/**
	* 设置：约定数量
	* @param agree_amount 约定数量
	 */
	public void setAgreeAmount(String agree_amount) {
		
		if (dataset != null) {
			dataset.addColumn("agree_amount");
			// Only the first setter call on an empty dataset appends a row; later calls append
			// nothing.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("agree_amount", agree_amount);
		}
	}
	/**
	* 设置：交易市场
	* @param exchange_type 交易市场
	 */
	@Override
	public void setExchangeType(String exchange_type) {
		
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
	/**
	* 设置：备注
	* @param remark 备注
	 */
	public void setRemark(String remark) {
		
		// remark is stored like every other field, as a plain string with no length or content
		// check here.
		if (dataset != null) {
			dataset.addColumn("remark");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("remark", remark);
		}
	}

}
