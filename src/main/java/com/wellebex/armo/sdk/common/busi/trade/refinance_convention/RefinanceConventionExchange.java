/*
 * Packet under function id 9020 that takes four string inputs and exposes one value,
 * refpreapply_id, which none of its setters writes. Each setter adds its column to h and appends a
 * row only if h has none. With a null h the setters are no-ops and the getter returns an empty
 * string.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

public class RefinanceConventionExchange extends MarginTradePacket {

	public static final int FUNCTION_ID = 9020;

	public RefinanceConventionExchange(byte[] buff) {
		super(buff);
		setFunctionId(FUNCTION_ID);
	}

	public RefinanceConventionExchange() {
		super(FUNCTION_ID);
	}

	public void setCashcompactId(String cashcompactId) {
		if (h != null) {
			h.addColumn("cashcompact_id");
			if (h.getRowCount() == 0)
				h.appendRow();

			h.updateString("cashcompact_id", cashcompactId);
		}
	}

	public void setRefTerm(String refTerm) {
		if (h != null) {
			h.addColumn("ref_term");
			if (h.getRowCount() == 0)
				h.appendRow();

			h.updateString("ref_term", refTerm);
		}
	}

	/**
	 * trans_amount is passed as a string, so no numeric or range check happens here.
	 */
	public void setTransAmount(String transAmount) {
		if (h != null) {
			h.addColumn("trans_amount");
			if (h.getRowCount() == 0)
				h.appendRow();

			h.updateString("trans_amount", transAmount);
		}
	}

	public void setTransFlag(String transFlag) {
		if (h != null) {
			h.addColumn("trans_flag");
			if (h.getRowCount() == 0)
				h.appendRow();

			h.updateString("trans_flag", transFlag);
		}
	}

	public String getRefpreapplyId() {
		if (h != null)
			return h.getString("refpreapply_id");

		return "";
	}
}
