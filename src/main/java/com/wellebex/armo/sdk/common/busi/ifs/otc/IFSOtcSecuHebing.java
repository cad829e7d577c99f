/*
 * Builds the request for function id 834016, which applies to merge shares, and reads entrust_no
 * and op_remark from the reply. Setters write batch number, client, quantity, fund account, match
 * code, entrust way, product code and TA number into the dataset's first row. The first setter on
 * an empty dataset appends that row. The column set matches the split packet in this document, so
 * only the function id selects the merge operation. A null dataset turns setters into no-ops and
 * makes getters return "".
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * 份额合并申请
 */
public class IFSOtcSecuHebing extends IFSTradePacket {

	/**
	 * This constant is all that separates this packet from the split packet, so changing it
	 * changes the requested operation.
	 */
	public static final int functionId = 834016;

	public IFSOtcSecuHebing(byte[] data) {
		super(data);
		// Applied after super(data), so a packet rebuilt from bytes still carries this class's id.
		this.setFunctionId(functionId);
	}

	public IFSOtcSecuHebing() {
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
				// The row is created only when none exists, so setting fields in any order keeps
				// them together in one row.
				dataset.appendRow();
			}
			dataset.updateString("allot_no", allotNo);
		}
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
			// The quantity is written as the given string, for example "300", with no parsing or
			// checks in this class.
			dataset.updateString("entrust_amount", entrustAmount);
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
	 * 设置：配对代码
	 * @param matchCode 要设置的配对代码
	 */
	public void setMatchCode(String matchCode) {
		if (dataset != null) {
			dataset.addColumn("match_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("match_code", matchCode);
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
	 * 获取：委托编号
	 * @return 委托编号
	 */
	public String getEntrustNo() {
		if (dataset != null) {
			return dataset.getString("entrust_no");
		}
		// With no dataset, this returns "" instead of null.
		return "";
	}

	/**
	 * 获取：操作备注
	 * @return 操作备注
	 */
	public String getOpRemark() {
		if (dataset != null) {
			return dataset.getString("op_remark");
		}
		// op_remark is read only; this class has no setter for it.
		return "";
	}
}
