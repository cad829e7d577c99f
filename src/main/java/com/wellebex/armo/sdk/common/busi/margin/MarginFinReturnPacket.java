/*
 * Fills repayment request fields into the dataset inherited from MarginTradePacket through
 * setters, and reads result columns back through getters, under function id 707. The first setter
 * called on an empty dataset appends the single row that all later setters reuse. occur_balance
 * and serial_no each have a setter and a getter on the same column name. With a null dataset, the
 * setters do nothing and the getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 直接还款 返回
 * 
 * 
 */
public class MarginFinReturnPacket extends MarginTradePacket {
	/**
	 * 功能号默认值
	 */
	public final static int FUNCTION_ID = 707;

	/**
	 * 构造函数
	 * @param buff : 字节数组
	 */
	public MarginFinReturnPacket(byte[] buff) {
		// FUNCTION_ID is set after the base constructor has taken the buffer, so it is the last
		// function id applied.
		super(buff);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 构造函数
	 */
	public MarginFinReturnPacket() {
		super(FUNCTION_ID);
	}
	/**
	 * 设置负债来源
	 * @param sValue String
	 */
	public void setDebitSource(String sValue) {
		// The append happens only when the row count is 0, so the first setter called creates the
		// row and later setters write alongside it without adding another.
		if (dataset != null) {
			dataset.addColumn("debit_source");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("debit_source", sValue);
		}
	}

	/**
	 * 设置初始交易日期
	 * @param sValue String
	 */
	public void setInitDate(String sValue) {
		if (dataset != null) {
			dataset.addColumn("init_date");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("init_date", sValue);
		}
	}

	/**
	 * 设置币种
	 * @param sValue String
	 */
	public void setMoneyType(String sValue) {
		if (dataset != null) {
			dataset.addColumn("money_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("money_type", sValue);
		}
	}

	/**
	 * 设置发生金额
	 * @param sValue String
	 */
	public void setOccurBalance(String sValue) {
		// The amount is stored as the given String, with no numeric, sign or precision check here.
		if (dataset != null) {
			dataset.addColumn("occur_balance");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("occur_balance", sValue);
		}
	}

	/**
	 * 设置付息类别
	 * @param sValue String
	 */
	public void setPayType(String sValue) {
		if (dataset != null) {
			dataset.addColumn("pay_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("pay_type", sValue);
		}
	}

	/**
	 * 设置负债流水号
	 * @param sValue String
	 */
	public void setSerialNo(String sValue) {
		// Writes the same serial_no column that getSerialNo reads, so a value read back from a
		// packet can be reused as given.
		if (dataset != null) {
			dataset.addColumn("serial_no");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("serial_no", sValue);
		}
	}

	/**
	 * 设置股东帐号
	 * @param sValue String
	 */
	public void setStockAccount(String sValue) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account", sValue);
		}
	}

	/**
	 * 获取委托编号
	 * @return String
	 */
	public String getEntrustNo() {
		if (dataset != null) {
			return dataset.getString("entrust_no");
		} else {
			return "";
		}
	}

	/**
	 * 获取错误信息
	 * @return String
	 */
	@Override
	public String getErrorInfo() {
		// Overrides the inherited getter so the error text is read from this dataset's error_info
		// column.
		if (dataset != null) {
			return dataset.getString("error_info");
		} else {
			return "";
		}
	}

	/**
	 * 获取错误号
	 * @return String
	 */
	public String getErrorNo() {
		if (dataset != null) {
			return dataset.getString("error_no");
		} else {
			return "";
		}
	}

	/**
	 * 获取发生金额
	 * @return String
	 */
	public String getOccurBalance() {
		if (dataset != null) {
			return dataset.getString("occur_balance");
		} else {
			return "";
		}
	}

	/**
	 * 获取负债流水号
	 * @return String
	 */
	public String getSerialNo() {
		if (dataset != null) {
			return dataset.getString("serial_no");
		} else {
			return "";
		}
	}

}
