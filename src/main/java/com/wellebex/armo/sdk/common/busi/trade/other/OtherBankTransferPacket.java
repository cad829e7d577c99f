/*
 * Builds a function 1011 transfer request. Its setters write the bank code, bank and fund
 * passwords, account, currency, amount, direction and identifiers into the inherited dataset's
 * row. No getters are defined in this class. Every setter follows the same steps: add the column,
 * append a row only if the dataset is empty, then write the string. Each one does nothing when the
 * dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

/**
 * 其他银行转账。
 */
public class OtherBankTransferPacket extends OtherTradeMarketPacket {
	/**
	 * 接口功能号
	 */
	public static final int functionId = 1011;

	/**
	 * 用于解析服务器返回的业务包
	 * @param b 业务包buf
	 */
	public OtherBankTransferPacket(byte[] b) {
		// The function number is set after the parent has taken the buffer, because Java requires
		// the super call to come first.
		super(b);
		setFunctionId(functionId);

	}

	/**
	 * 其他银行转账请求
	 */
	public OtherBankTransferPacket() {
		// Passes 1011 to the parent. The setters below then fill the fields one by one, and none
		// of them is required by the code here.
		super(functionId);
	}

	/**
	 * 设置附加签名。
	 * @param attachedSign
	 */
	public void setAttachedSign(String attachedSign) {
		if(dataset != null){
			dataset.addColumn("attached_sign");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("attached_sign", attachedSign);
		}
	}

	/**
	 * 设置银行代码。
	 * @param bankNo
	 */
	public void setBankNo(String bankNo) {
		if(dataset != null){
			dataset.addColumn("bank_no");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("bank_no", bankNo);
		}
	}

	/**
	 * 设置银行密码。
	 * @param bankPassword
	 */
	public void setBankPassword(String bankPassword) {
		// Bank and fund passwords are both written exactly as given; this class applies no
		// encoding.
		if(dataset != null){
			dataset.addColumn("bank_password");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("bank_password", bankPassword);
		}
	}

	/**
	 * 设置资金密码。
	 * @param fundPassword
	 */
	public void setFundPassword(String fundPassword) {
		if(dataset != null){
			dataset.addColumn("fund_password");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("fund_password", fundPassword);
		}
	}

	/**
	 * 设置期货账户。
	 * @param futuresAccount
	 */
	public void setFuturesAccount(String futuresAccount) {
		if(dataset != null){
			dataset.addColumn("futures_account");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("futures_account", futuresAccount);
		}
	}

	/**
	 * 设置币种。
	 * @param moneyType
	 */
	public void setMoneyType(String moneyType) {
		if(dataset != null){
			dataset.addColumn("money_type");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("money_type", moneyType);
		}
	}

	/**
	 * 设置转账金额。
	 * @param occurBalance
	 */
	public void setOccurBalance(String occurBalance) {
		// The amount is a string, so its format, for example "1000.00", is whatever the caller
		// passes. This class checks neither sign nor scale.
		if(dataset != null){
			dataset.addColumn("occur_balance");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("occur_balance", occurBalance);
		}
	}

	/**
	 * 设置委托单号。
	 * @param orderNo
	 */
	public void setOrderNo(String orderNo) {
		if(dataset != null){
			dataset.addColumn("order_no");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("order_no", orderNo);
		}
	}

	/**
	 * 设置请求编号。
	 * @param requestId
	 */
	public void setRequestId(String requestId) {
		if(dataset != null){
			dataset.addColumn("request_id");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("request_id", requestId);
		}
	}

	/**
	 * 设置转账方向。
	 * @param transferDirection
	 */
	public void setTransferDirection(String transferDirection) {
		// The direction value is passed through unchecked; this class does not enforce which codes
		// are valid.
		if(dataset != null){
			dataset.addColumn("transfer_direction");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("transfer_direction", transferDirection);
		}
	}

}
