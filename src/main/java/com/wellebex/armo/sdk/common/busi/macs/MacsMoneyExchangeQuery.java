package com.wellebex.armo.sdk.common.busi.macs;

/**
 *
 * 期权_币种信息查询
 *
 * 币种
 * 交易所
 * 返回结果集
 */
public class MacsMoneyExchangeQuery extends MacsCommBiz {
	public static final int FUNCTION_ID = 219;

	public MacsMoneyExchangeQuery(byte[] data) {
		super(data);
		this.setFunctionId(219);
	}

	/**
	 * 期权_币种信息查询
	 */
	public MacsMoneyExchangeQuery() {
		super(219);
	}

	/**
	 * * 返回：币种
	 * @return String - 币种
	 */
	public String getMoneyType() {

		if (dataset != null) {
			return dataset.getString("money_type");
		} else {
			return "";
		}
	}


	/**
	 *  设置：币种
	 * @param moneyType 币种
	 * @return void
	 */
	public void setMoneyType(String moneyType) {
		// Writes the same money_type column that getMoneyType reads, so on a request the getter
		// returns the value set.
		if (dataset != null) {
			dataset.addColumn("money_type");

			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("money_type", moneyType);
		}
	}


	/**
	 * * 返回：交易所
	 * @return String - 交易所
	 */
	public String getExchange() {

		// Read-only; there is no setter for exchange.
		if (dataset != null) {
			return dataset.getString("exchange");
		} else {
			return "";
		}
	}

}
