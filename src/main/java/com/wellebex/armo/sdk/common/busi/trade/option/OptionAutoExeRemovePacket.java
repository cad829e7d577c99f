/*
 * Sends an automatic exercise agreement cancellation identified only by agreement id, stored in
 * the inherited dataset; the byte-array constructor sets this class's function id after
 * super(src), and setAgreementId does nothing when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

/**
* 自动行权约定撤单
*/
public class OptionAutoExeRemovePacket extends OptionTradePacket {
	
	/** 行权约定撤单功能号 */
	public static final int OPTION_AUTO_EXE_REMOVE_PACKET_FUNCTION_ID = 9149;

	/**
	* 自动行权约定撤单
	*/
	public OptionAutoExeRemovePacket(byte[] src) {
		super(src);
		setFunctionId(OPTION_AUTO_EXE_REMOVE_PACKET_FUNCTION_ID);
	}
	
	/**
	* 自动行权约定撤单
	*/
	public OptionAutoExeRemovePacket() {
		super(OPTION_AUTO_EXE_REMOVE_PACKET_FUNCTION_ID);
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

}
