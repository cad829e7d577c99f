/*
 * Builds and reads the derivatives contract account query packet, keeping every request and reply
 * value in the inherited dataset under a column name. A request is built with the no-argument
 * constructor and the three setters; received bytes are wrapped with the byte-array constructor
 * and reply fields are read through the getters. Each setter and getter checks that dataset is
 * non-null first, so with no dataset the setters do nothing and the getters return an empty
 * string. getPositionStr reads the same column that setPositionStr writes.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

/**
* 衍生品合约账户查询
*/
public class DerivativesContractAccountQuery extends OptionTradePacket {
	
	/** 衍生品合约账户查询功能号 */
	public static final int DERIVATIVES_CONTRACT_ACCOUNT_QUERY_FUNCTION_ID = 28511; 

	/**
	* 衍生品合约账户查询
	*/
	public DerivativesContractAccountQuery(byte[] src) {
		super(src);
		// Called after super(src), so this class's function id is the last one assigned during
		// construction.
		setFunctionId(DERIVATIVES_CONTRACT_ACCOUNT_QUERY_FUNCTION_ID);
	}
	
	/**
	* 衍生品合约账户查询
	*/
	public DerivativesContractAccountQuery() {
		super(DERIVATIVES_CONTRACT_ACCOUNT_QUERY_FUNCTION_ID);
	}

	/**
	* 设置：交易市场
	* @param exchange_type 交易市场
	 */
	@Override
	public void setExchangeType(String exchange_type) {
		
		// Adds the column and, when the dataset has no rows yet, appends one before storing the
		// value; with several setters called in turn only the first call on an empty dataset
		// appends a row.
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("exchange_type", exchange_type);
		}
	}
	/**
	* 设置：定位串
	* @param position_str 定位串
	 */
	public void setPositionStr(String position_str) {
		
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("position_str", position_str);
		}
	}
	/**
	* 设置：请求记录数
	* @param request_num 请求记录数
	 */
	public void setRequestNum(String request_num) {
		
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("request_num", request_num);
		}
	}

	/**
	* 取得：交易市场
	* @return 交易市场
	 */
	public String getExchangeType() {
		if (dataset != null) {
			return dataset.getString("exchange_type");
		}
		else
			return "";
	}
	/**
	* 取得：持有人类别
	* @return 持有人类别
	 */
	public String getHolderKind() {
		if (dataset != null) {
			// This class has no setter for holder_kind; the value comes from whatever the dataset
			// already holds.
			return dataset.getString("holder_kind");
		}
		else
			return "";
	}
	/**
	* 取得：持有人权限
	* @return 持有人权限
	 */
	public String getHolderRights() {
		if (dataset != null) {
			return dataset.getString("holder_rights");
		}
		else
			return "";
	}
	/**
	* 取得：持有人状态
	* @return 持有人状态
	 */
	public String getHolderStatus() {
		if (dataset != null) {
			return dataset.getString("holder_status");
		}
		else
			return "";
	}
	/**
	* 取得：主标志
	* @return 主标志
	 */
	public String getMainFlag() {
		if (dataset != null) {
			return dataset.getString("main_flag");
		}
		else
			return "";
	}
	/**
	* 取得：期权账号
	* @return 期权账号
	 */
	public String getOptionAccount() {
		if (dataset != null) {
			return dataset.getString("option_account");
		}
		else
			return "";
	}
	/**
	* 取得：定位串
	* @return 定位串
	 */
	public String getPositionStr() {
		if (dataset != null) {
			return dataset.getString("position_str");
		}
		else
			return "";
	}
	/**
	* 取得：登记标志
	* @return 登记标志
	 */
	public String getRegister() {
		if (dataset != null) {
			return dataset.getString("register");
		}
		else
			return "";
	}
	/**
	* 取得：交易席位
	* @return 交易席位
	 */
	public String getSeatNo() {
		if (dataset != null) {
			return dataset.getString("seat_no");
		}
		else
			return "";
	}

}
