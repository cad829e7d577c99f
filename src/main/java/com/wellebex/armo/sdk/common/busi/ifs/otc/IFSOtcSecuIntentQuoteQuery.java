/*
 * Builds an intent quote query and reads the quotes it returns through the inherited dataset. Only
 * four request fields can be set: entrust way, product code, product type and trans type. The
 * reply carries the quoting client, phone code, quote amount and price, status and order
 * references. Setters add their column and the one request row on demand, getters read one column,
 * and every member skips the dataset when it is null.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * 意向报价查询
 * 
 */
public class IFSOtcSecuIntentQuoteQuery extends IFSTradePacket {
	/**
	 * Id for this query, separate from the 83403x history ids.
	 */
	public static final int FUNCTION_ID = 834006;

	/**
	 * Bytes are handled by the superclass before this query's id is set.
	 */
	public IFSOtcSecuIntentQuoteQuery(byte[] src) {
		super(src);
		setFunctionId(FUNCTION_ID);
	}

	public IFSOtcSecuIntentQuoteQuery() {
		super(FUNCTION_ID);
	}

	/** 设置委托渠道 */
	@Override
	public void setOpEntrustWay(String value) {
		// Overrides the superclass setter to write op_entrust_way into this packet's dataset.
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_entrust_way", value);
		}
	}

	/** 设置意向产品 */
	public void setProdCode(String value) {
		if (dataset != null) {
			dataset.addColumn("prod_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("prod_code", value);
		}
	}

	/** 设置意向品种 */
	public void setProdType(String value) {
		// Writes prod_type, the column getProdType reads back from the reply.
		if (dataset != null) {
			dataset.addColumn("prod_type");
			// The first setter on an empty dataset creates the only request row; the other three
			// setters write into it.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("prod_type", value);
		}
	}

	/** 设置业务类型 */
	public void setTransType(String value) {
		if (dataset != null) {
			dataset.addColumn("trans_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("trans_type", value);
		}
	}

	/** 取客户号 */
	@Override
	public String getClientId() {
		if (dataset != null) {
			return dataset.getString("client_id");
		}
		return "";
	}

	/** 取客户名称 */
	public String getClientName() {
		if (dataset != null) {
			return dataset.getString("client_name");
		}
		return "";
	}

	/** 取约见单号 */
	public String getConferNo() {
		if (dataset != null) {
			return dataset.getString("confer_no");
		}
		return "";
	}

	/** 取意向报价数量 */
	public String getEntrustAmount() {
		// The quote amount comes back as text, unconverted.
		if (dataset != null) {
			return dataset.getString("entrust_amount");
		}
		return "";
	}

	/** 取意向报价价格 */
	public String getEntrustPrice() {
		if (dataset != null) {
			return dataset.getString("entrust_price");
		}
		return "";
	}

	/** 取手机号 */
	public String getPhonecode() {
		if (dataset != null) {
			return dataset.getString("phonecode");
		}
		return "";
	}

	/** 取意向产品 */
	public String getProdCode() {
		if (dataset != null) {
			return dataset.getString("prod_code");
		}
		return "";
	}

	/** 取意向产品名称 */
	public String getProdName() {
		if (dataset != null) {
			return dataset.getString("prod_name");
		}
		return "";
	}

	/** 取意向品种 */
	public String getProdType() {
		if (dataset != null) {
			return dataset.getString("prod_type");
		}
		return "";
	}

	/** 取记录状态 */
	public String getRecordStatus() {
		if (dataset != null) {
			return dataset.getString("record_status");
		}
		return "";
	}

	/** 取备注 */
	public String getRemark() {
		if (dataset != null) {
			return dataset.getString("remark");
		}
		return "";
	}

	/** 取上报订单号 */
	public String getReportSeqno() {
		// report_seqno is returned exactly as the dataset holds it.
		if (dataset != null) {
			return dataset.getString("report_seqno");
		}
		return "";
	}

	/** 取意向时间 */
	public String getReportTime() {
		if (dataset != null) {
			return dataset.getString("report_time");
		}
		return "";
	}

	/** 取流水号 */
	public String getSerialNo() {
		if (dataset != null) {
			return dataset.getString("serial_no");
		}
		return "";
	}

	/** 取备用标志 */
	public String getSpareFlag() {
		if (dataset != null) {
			return dataset.getString("spare_flag");
		}
		return "";
	}

	/** 取业务类型 */
	public String getTransType() {
		if (dataset != null) {
			return dataset.getString("trans_type");
		}
		return "";
	}

	/** 取业务单元 */
	public String getUnitCode() {
		// Last reply field; as with all getters here, a null dataset yields an empty string rather
		// than an error.
		if (dataset != null) {
			return dataset.getString("unit_code");
		}
		return "";
	}

}
