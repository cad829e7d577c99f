/*
 * Builds the order-withdrawal request for function id 834027 and reads fields from its reply.
 * Every value is stored as a named string column of the inherited dataset. The first setter to run
 * appends the dataset's only row, and every other setter writes into that same row, so setters can
 * be called in any order. The getters read batch_no, entrust_no, op_remark and prod_type by column
 * name. When the dataset is null, setters do nothing and getters return "".
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * 委托撤消
 */
public class IFSOtcSecuEntrustWithdraw extends IFSTradePacket {

	/**
	 * Both constructors use this constant, so a packet gets the same function id whether it is
	 * built empty or from received bytes.
	 */
	public static final int functionId = 834027;

	public IFSOtcSecuEntrustWithdraw(byte[] data) {
		super(data);
		// This runs after super(data), so this class's id is the last id set during construction
		// of a packet parsed from bytes.
		this.setFunctionId(functionId);
	}

	public IFSOtcSecuEntrustWithdraw() {
		super(functionId);
	}

	/**
	 * 设置：批次号
	 * @param batchNo 要设置的批次号
	 */
	public void setBatchNo(String batchNo) {
		// A null dataset makes this setter a silent no-op; no exception tells the caller that the
		// value was dropped.
		if (dataset != null) {
			dataset.addColumn("batch_no");
			if (dataset.getRowCount() == 0) {
				// A row is appended only when the dataset has none, so each setter after the first
				// reuses that row instead of adding another.
				dataset.appendRow();
			}
			dataset.updateString("batch_no", batchNo);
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
	 * 设置：委托编号
	 * @param entrustNo 要设置的委托编号
	 */
	public void setEntrustNo(String entrustNo) {
		if (dataset != null) {
			dataset.addColumn("entrust_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_no", entrustNo);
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
	 * 设置：产品类型
	 * @param prodType 要设置的产品类型
	 */
	public void setProdType(String prodType) {
		if (dataset != null) {
			dataset.addColumn("prod_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("prod_type", prodType);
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
	 * 获取：批次号
	 * @return 批次号
	 */
	public String getBatchNo() {
		if (dataset != null) {
			return dataset.getString("batch_no");
		}
		// A missing dataset gives "" rather than null, so callers can compare the result without
		// checking for null first.
		return "";
	}

	/**
	 * 获取：委托编号
	 * @return 委托编号
	 */
	public String getEntrustNo() {
		if (dataset != null) {
			return dataset.getString("entrust_no");
		}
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
		return "";
	}

	/**
	 * 获取：产品类型
	 * @return 产品类型
	 */
	public String getProdType() {
		if (dataset != null) {
			return dataset.getString("prod_type");
		}
		return "";
	}
}
