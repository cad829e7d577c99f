/*
 * Builds and reads packets for function 7418 on top of the dataset inherited from TradePacket.
 * Each setter writes one named string column into the dataset, adding the column and a first row
 * on demand. Each getter reads a named column back, returning an empty string when there is no
 * dataset. The byte-array constructor parses a received buffer and then applies the function id.
 * The no-arg constructor passes the id to the superclass for a new outgoing request.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 基金开户:7418
 */
public class FundOpenAccountPakcet extends TradePacket {

	/**
	 * Both constructors tag the packet with this value, so built requests and parsed replies carry
	 * the same function number.
	 */
	public static final int FUNCTION_ID = 7418;

	/**
	 * 用于从字节流初始化
	 *
	 * @param packetBuffer the buffer to be parsed
	 */
	public FundOpenAccountPakcet(byte[] packetBuffer) {
		super(packetBuffer);
		// This runs after the superclass has parsed the buffer, so any function id set during
		// parsing is replaced by 7418.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 初始化成员变量
	 */
	public FundOpenAccountPakcet() {
		super(FUNCTION_ID);
	}


		/**
	 * 设置 action_in
	 * @param action_in
	 */
	public void setActionIn(String action_in) {
		// If the dataset is null, the setter silently does nothing and the value is lost without
		// any error.
		if (dataset != null) {
			dataset.addColumn("action_in");
			// Only the first setter called on an empty dataset adds a row. Later setters see a row
			// count of 1 and write into that same row. For example, setActionIn followed by
			// setBranchNo gives one row holding action_in and branch_no.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("action_in", action_in);
		}
	}

		/**
	 * 设置 branch_no
	 * @param branch_no
	 */
	@Override
	public void setBranchNo(String branch_no) {
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("branch_no", branch_no);
		}
	}

		/**
	 * 设置 fund_account
	 * @param fund_account
	 */
	@Override
	public void setFundAccount(String fund_account) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account", fund_account);
		}
	}

		/**
	 * 设置 fund_company
	 * @param fund_company
	 */
	public void setFundCompany(String fund_company) {
		if (dataset != null) {
			dataset.addColumn("fund_company");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_company", fund_company);
		}
	}

		/**
	 * 设置 mac_addr
	 * @param mac_addr
	 */
	@Override
	public void setMacAddr(String mac_addr) {
		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mac_addr", mac_addr);
		}
	}

		/**
	 * 设置 op_entrust_way
	 * @param op_entrust_way
	 */
	@Override
	public void setOpEntrustWay(String op_entrust_way) {
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_entrust_way", op_entrust_way);
		}
	}

		/**
	 * 设置 op_station
	 * @param op_station
	 */
	@Override
	public void setOpStation(String op_station) {
		if (dataset != null) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_station", op_station);
		}
	}

		/**
	 * 设置 password
	 * @param password
	 */
	@Override
	public void setPassword(String password) {
		if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("password", password);
		}
	}

		/**
	 * 设置 shstock_account
	 * @param shstock_account
	 */
	public void setShstockAccount(String shstock_account) {
		if (dataset != null) {
			dataset.addColumn("shstock_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("shstock_account", shstock_account);
		}
	}

		/**
	 * 设置 szstock_account
	 * @param szstock_account
	 */
	public void setSzstockAccount(String szstock_account) {
		if (dataset != null) {
			dataset.addColumn("szstock_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("szstock_account", szstock_account);
		}
	}

		/**
	 * 获得 error_info
	 * @return String
	 */
	@Override
	public String getErrorInfo() {
		// The empty-string fallback applies only when the dataset is null. A missing column is
		// handled by the dataset's getString.
		if (dataset != null) {
			return dataset.getString("error_info");
		}
		return "";
	}

		/**
	 * 获得 error_no
	 * @return String
	 */
	public String getErrorNoString() {
		// error_no is returned as the column's raw text, with no numeric parsing.
		if (dataset != null) {
			return dataset.getString("error_no");
		}
		return "";
	}

		/**
	 * 获得 serial_no
	 * @return String
	 */
	public String getSerialNo() {
		if (dataset != null) {
			return dataset.getString("serial_no");
		}
		return "";
	}

		/**
	 * 获得 stock_account
	 * @return String
	 */
	public String getStockAccount() {
		// The reply is read from the single stock_account column, while the request sets
		// shstock_account and szstock_account separately.
		if (dataset != null) {
			return dataset.getString("stock_account");
		}
		return "";
	}

		/**
	 * 获得 trans_account
	 * @return String
	 */
	public String getTransAccount() {
		if (dataset != null) {
			return dataset.getString("trans_account");
		}
		return "";
	}

}
