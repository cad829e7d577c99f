/*
 * Builds the option contract check request from exchange and contract code, stored as named
 * columns in the inherited dataset, and reads the reply's notice text from notice_info. With a
 * null dataset the setters do nothing and getNoticeInfo returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

/**
* 期权合约校验
*/
public class OptionCodeCheckPacket extends OptionTradePacket {
	
	/** 期权合约校验功能号 */
	public static final int OPTION_CODE_CHECK_PACKET_FUNCTION_ID = 9102;

	/**
	* 期权合约校验
	*/
	public OptionCodeCheckPacket(byte[] src) {
		super(src);
		// Set after super(src), so this class's function id is the last one assigned.
		setFunctionId(OPTION_CODE_CHECK_PACKET_FUNCTION_ID);
	}
	
	/**
	* 期权合约校验
	*/
	public OptionCodeCheckPacket() {
		super(OPTION_CODE_CHECK_PACKET_FUNCTION_ID);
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
	* 取得：提示信息
	* @return 提示信息
	 */
	public String getNoticeInfo() {
		if (dataset != null) {
			return dataset.getString("notice_info");
		}
		else
			return "";
	}

}
