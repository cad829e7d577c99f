/*
 * Builds the function 452 request, which takes a futures account, and reads reply fields for bank
 * name, code, password and signature requirements, and currency. The single setter fills the
 * inherited dataset's row, creating one if the dataset is empty. The getters read columns back and
 * return an empty string if the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

/**
 * 其他银行查询。
 */
public class OtherBankQuery extends OtherTradeMarketPacket {
	/**
	 * 接口功能号
	 */
	public static final int functionId = 452;

	/**
	 * 用于解析服务器返回的业务包
	 * @param b 业务包buf
	 */
	public OtherBankQuery(byte[] b) {
		super(b);
		setFunctionId(functionId);

	}

	/**
	 * 其他银行查询请求
	 */
	public OtherBankQuery() {
		super(functionId);
	}

	/**
	 * 设置期货账户。
	 * @param futuresAccount
	 */
	public void setFuturesAccount(String futuresAccount) {
		// A row is appended only when the dataset has none, so calling this twice overwrites the
		// account rather than adding a second row.
		if(dataset != null){
			dataset.addColumn("futures_account");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("futures_account", futuresAccount);
		}
	}

	/**
	 * @return 银行名称。
	 */
	public String getBankName() {
		// Reads from the dataset's current row; when the reply holds several banks, which row is
		// current depends on the dataset, not on this method.
		if(dataset != null){
			return dataset.getString("bank_name");
		}
		return "";
	}

	/**
	 * @return 银行代码。
	 */
	public String getBankNo() {
		if(dataset != null){
			return dataset.getString("bank_no");
		}
		return "";
	}

	/**
	 * @return 银行密码要求。
	 */
	public String getBankPasswordRequire() {
		if(dataset != null){
			return dataset.getString("bank_password_require");
		}
		return "";
	}

	/**
	 * @return 银行签名要求。
	 */
	public String getBankSignRequire() {
		if(dataset != null){
			return dataset.getString("bank_sign_require");
		}
		return "";
	}

	/**
	 * @return 币种。
	 */
	public String getMoneyType() {
		if(dataset != null){
			return dataset.getString("money_type");
		}
		return "";
	}

}
