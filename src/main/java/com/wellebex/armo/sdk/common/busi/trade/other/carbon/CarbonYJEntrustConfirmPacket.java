/*
 * Builds the request for a member entrust confirmation under function id 302 and reads the entrust
 * number back from a reply. Each setter writes one named string column into the inherited dataset
 * and creates the first row when the dataset has none. The getter reads a column back and falls
 * back to an empty string. When dataset is null, the setters do nothing and the getter returns "".
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 申报会员确认
 */
public class CarbonYJEntrustConfirmPacket extends OtherTradeMarketPacket {

	/**
	 * Identifier handed to the parent by the no-argument constructor; the byte-array constructor
	 * applies it through setFunctionId instead.
	 */
	public final static int FUNCTION_ID = 302;

	/**
	 * super(b) runs first and setFunctionId second, so the id ends as FUNCTION_ID whatever
	 * super(b) set.
	 */
	public CarbonYJEntrustConfirmPacket(byte[] b) {
		super(b);
		setFunctionId(FUNCTION_ID);
	}

	public CarbonYJEntrustConfirmPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * Column, row and value steps run in that order. On a dataset with zero rows, the first setter
	 * called appends the row, and later setters see a row already present and skip the append.
	 */
	public void setEntrustAmount(String entrust_amount) {
		if (dataset != null) {
			dataset.addColumn("entrust_amount");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_amount", entrust_amount);
		}
	}

	public void setEntrustBs(String entrust_bs) {
		if (dataset != null) {
			dataset.addColumn("entrust_bs");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_bs", entrust_bs);
		}
	}

	public void setEntrustDate(String entrust_date) {
		if (dataset != null) {
			dataset.addColumn("entrust_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_date", entrust_date);
		}
	}

	public void setEntrustPrice(String entrust_price) {
		if (dataset != null) {
			dataset.addColumn("entrust_price");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_price", entrust_price);
		}
	}

	public void setEntrustProp(String entrust_prop) {
		if (dataset != null) {
			dataset.addColumn("entrust_prop");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_prop", entrust_prop);
		}
	}

	public void setStockAccount(String stock_account) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account", stock_account);
		}
	}

	public void setStockCode(String stock_code) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", stock_code);
		}
	}

	/**
	 * Like the other setters, it passes the argument on unchecked, so a null value reaches
	 * updateString as it is.
	 */
	public void setStockKind(String stock_kind) {
		if (dataset != null) {
			dataset.addColumn("stock_kind");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_kind", stock_kind);
		}
	}

	/**
	 * Returns "" when dataset is null or entrust_no reads as null or empty, so callers never get
	 * null. Otherwise the column is read a second time and that value is returned.
	 */
	public String getEntrustNo() {
		String str = "";
		if (dataset == null) {
			return str;
		}
		str = (String) dataset.getString("entrust_no");
		if (str != null && str.length() > 0) {
			return dataset.getString("entrust_no");
		} else {
			return "";
		}
	}

}
