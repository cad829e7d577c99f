/*
 * Builds the product-conversion request for function id 834014 and reads the reply's init_date and
 * serial_no. Each setter adds its column, appends the only row if the dataset is still empty, and
 * writes its string into that row, so setter order does not matter. Product code and
 * switch_prod_code are separate columns, and both must be set by the caller. When the dataset is
 * null, setters drop their value and getters return "".
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * 产品转换
 */
public class IFSOtcSecuExchange extends IFSTradePacket {

	public static final int functionId = 834014;

	public IFSOtcSecuExchange(byte[] data) {
		super(data);
		// This is called after super(data), so a packet rebuilt from bytes still carries this
		// class's function id.
		this.setFunctionId(functionId);
	}

	public IFSOtcSecuExchange() {
		super(functionId);
	}

	/**
	 * 设置：产品批号
	 * @param allotNo 要设置的产品批号
	 */
	public void setAllotNo(String allotNo) {
		if (dataset != null) {
			dataset.addColumn("allot_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("allot_no", allotNo);
		}
	}

	/**
	 * 设置：数量
	 * @param amount 要设置的数量
	 */
	public void setAmount(String amount) {
		if (dataset != null) {
			dataset.addColumn("amount");
			// The first setter called on an empty dataset creates the row, and every later setter
			// writes into that row rather than appending.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The amount is passed on as the given string, for example "1000.00". This method
			// neither parses nor checks it.
			dataset.updateString("amount", amount);
		}
	}

	/**
	 * 设置：客户代码
	 * @param clientId 要设置的客户代码
	 */
	@Override
	public void setClientId(String clientId) {
		// This override keeps the client id in the client_id column of this packet's dataset,
		// alongside the other request fields.
		if (dataset != null) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_id", clientId);
		}
	}

	/**
	 * 设置：超额标识
	 * @param exceedflag 要设置的超额标识
	 */
	public void setExceedflag(String exceedflag) {
		if (dataset != null) {
			dataset.addColumn("exceedflag");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("exceedflag", exceedflag);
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
	 * 设置：委托方式
	 * @param opEntrustWay 要设置的委托方式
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
	 * 设置：股东代码
	 * @param secumAccount 要设置的股东代码
	 */
	public void setSecumAccount(String secumAccount) {
		if (dataset != null) {
			dataset.addColumn("secum_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("secum_account", secumAccount);
		}
	}

	/**
	 * 设置：转入产品代码
	 * @param switchProdCode 要设置的转入产品代码
	 */
	public void setSwitchProdCode(String switchProdCode) {
		if (dataset != null) {
			dataset.addColumn("switch_prod_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// This column is separate from prod_code, so setting one leaves the other unset.
			dataset.updateString("switch_prod_code", switchProdCode);
		}
	}

	/**
	 * 获取：发生日期
	 * @return 发生日期
	 */
	public String getInitDate() {
		if (dataset != null) {
			return dataset.getString("init_date");
		}
		// With no dataset, the date comes back as "" instead of null.
		return "";
	}

	/**
	 * 获取：流水序号
	 * @return 流水序号
	 */
	public String getSerialNo() {
		if (dataset != null) {
			return dataset.getString("serial_no");
		}
		// The serial number is returned as a string exactly as getString gives it; this method
		// does no conversion.
		return "";
	}
}
