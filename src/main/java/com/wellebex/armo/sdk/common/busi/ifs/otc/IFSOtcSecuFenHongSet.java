/*
 * Builds the request for function id 834017, which sets the dividend method for a product, and
 * reads init_date and serial_no from the reply. Each setter adds its column, creates the dataset's
 * single row when none exists, and writes its string there. This lets callers set client, account,
 * entrust way, product, TA number, shareholder account and dividend way in any order. A null
 * dataset means setters store nothing and getters return "".
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * 分红方式设定
 */
public class IFSOtcSecuFenHongSet extends IFSTradePacket {

	/**
	 * Both constructors apply this id: the empty constructor through the superclass, and the byte
	 * constructor through setFunctionId after parsing.
	 */
	public static final int functionId = 834017;

	public IFSOtcSecuFenHongSet(byte[] data) {
		super(data);
		this.setFunctionId(functionId);
	}

	public IFSOtcSecuFenHongSet() {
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
	 * 设置：分红方式
	 * @param dividendWay 要设置的分红方式
	 */
	public void setDividendWay(String dividendWay) {
		// A null dataset turns this setter into a no-op, so the dividend way is lost without any
		// error.
		if (dataset != null) {
			dataset.addColumn("dividend_way");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The dividend-way code is written exactly as passed; this class does not check it
			// against any set of allowed values.
			dataset.updateString("dividend_way", dividendWay);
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
	 * 获取：发生日期
	 * @return 发生日期
	 */
	public String getInitDate() {
		if (dataset != null) {
			return dataset.getString("init_date");
		}
		// With no dataset, the date comes back as "" rather than null.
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
		// The serial number is read from the reply's serial_no column as a string and is not
		// parsed.
		return "";
	}
}
