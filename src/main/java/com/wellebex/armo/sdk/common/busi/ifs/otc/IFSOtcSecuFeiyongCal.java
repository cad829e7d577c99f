/*
 * Builds the fee-calculation request for function id 834030 and reads the computed fee fields from
 * its reply. Setters store quantity, price, both entrust-way columns, product code, product
 * property and TA number as string columns in the dataset's single row. The first setter on an
 * empty dataset appends that row. Getters return fare0_par, fare0_ratio, fare_amount and
 * occur_amount as raw strings, and this class does no arithmetic of its own. A null dataset turns
 * setters into no-ops and makes getters return "".
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * 费用计算
 */
public class IFSOtcSecuFeiyongCal extends IFSTradePacket {

	public static final int functionId = 834030;

	public IFSOtcSecuFeiyongCal(byte[] data) {
		super(data);
		// This is set after super(data) runs, so a packet parsed from bytes ends construction with
		// this class's function id.
		this.setFunctionId(functionId);
	}

	public IFSOtcSecuFeiyongCal() {
		super(functionId);
	}

	/**
	 * 设置：客户代码
	 * @param clientId 要设置的客户代码
	 */
	@Override
	public void setClientId(String clientId) {
		if (dataset != null) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_id", clientId);
		}
	}

	/**
	 * 设置：委托数量
	 * @param entrustAmount 要设置的委托数量
	 */
	public void setEntrustAmount(String entrustAmount) {
		if (dataset != null) {
			dataset.addColumn("entrust_amount");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The quantity is stored as given, for example "100"; it is not parsed or
			// range-checked here, so "0" or a negative value passes through unchanged.
			dataset.updateString("entrust_amount", entrustAmount);
		}
	}

	/**
	 * 设置：委托价格
	 * @param entrustPrice 要设置的委托价格
	 */
	public void setEntrustPrice(String entrustPrice) {
		if (dataset != null) {
			dataset.addColumn("entrust_price");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The price is also a plain string, for example "1.05"; no rounding or numeric check
			// happens before it is written.
			dataset.updateString("entrust_price", entrustPrice);
		}
	}

	/**
	 * 设置：委托方式
	 * @param entrustWay 要设置的委托方式
	 */
	@Override
	public void setEntrustWay(String entrustWay) {
		// This writes entrust_way, a different column from the op_entrust_way written by
		// setOpEntrustWay, so setting one does not fill the other.
		if (dataset != null) {
			dataset.addColumn("entrust_way");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_way", entrustWay);
		}
	}

	/**
	 * 设置：资金账号
	 * @param fundAccount 要设置的资金账号
	 */
	@Override
	public void setFundAccount(String fundAccount) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account", fundAccount);
		}
	}

	/**
	 * 设置：操作委托方式
	 * @param opEntrustWay 要设置的操作委托方式
	 */
	@Override
	public void setOpEntrustWay(String opEntrustWay) {
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_entrust_way", opEntrustWay);
		}
	}

	/**
	 * 设置：产品代码
	 * @param prodCode 要设置的产品代码
	 */
	public void setProdCode(String prodCode) {
		if (dataset != null) {
			dataset.addColumn("prod_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("prod_code", prodCode);
		}
	}

	/**
	 * 设置：产品性质
	 * @param prodProp 要设置的产品性质
	 */
	public void setProdProp(String prodProp) {
		if (dataset != null) {
			dataset.addColumn("prod_prop");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// Like every setter here, this adds its column and reuses the existing first row, so
			// the call can come before or after the others.
			dataset.updateString("prod_prop", prodProp);
		}
	}

	/**
	 * 设置：产品TA编号
	 * @param prodtaNo 要设置的产品TA编号
	 */
	public void setProdtaNo(String prodtaNo) {
		if (dataset != null) {
			dataset.addColumn("prodta_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("prodta_no", prodtaNo);
		}
	}

	/**
	 * 获取：fare0_par
	 * @return fare0_par 的值
	 */
	public String getFare0Par() {
		// The fee fields are read as raw strings, so any conversion to a number, and handling of
		// an empty value, is left to the caller.
		if (dataset != null) {
			return dataset.getString("fare0_par");
		}
		return "";
	}

	/**
	 * 获取：fare0_ratio
	 * @return fare0_ratio 的值
	 */
	public String getFare0Ratio() {
		if (dataset != null) {
			return dataset.getString("fare0_ratio");
		}
		return "";
	}

	/**
	 * 获取：手续费
	 * @return 手续费
	 */
	public String getFareAmount() {
		if (dataset != null) {
			return dataset.getString("fare_amount");
		}
		// The fee amount is returned as the server's string, not recomputed from price, quantity
		// or the fare0 fields.
		return "";
	}

	/**
	 * 获取：发生数量
	 * @return 发生数量
	 */
	public String getOccurAmount() {
		if (dataset != null) {
			return dataset.getString("occur_amount");
		}
		// Returns "" only when the dataset is null; otherwise it returns whatever getString yields
		// for occur_amount.
		return "";
	}
}
