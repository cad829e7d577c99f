/*
 * Carries the MDB function given by the constant below. The setters fill cert_id, inst_id,
 * position_str, request_num, start_date, end_date, trade_session and version, and the getters read
 * exchange_type, init_date, occur_amount, position_str, stock_code and version from the dataset.
 * All accessors share the dataset field inherited from MdbPacket and tolerate it being null. A
 * fresh packet already holds version "1.1.0" after construction, and each setter creates its own
 * column and a first row on demand, so the setters may be called in any order.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * MDB中签历史查询
 */
public class MdbStockBallotHistroyPacket extends MdbPacket {

	public static final int functionId8 = 819213;

	/**
	 * Wraps received bytes; the function id is set after super(buff), so this class's constant
	 * replaces any id set while the buffer is handled.
	 */
	public MdbStockBallotHistroyPacket(byte[] buff) {
		super(buff);
		setFunctionId(functionId8);
	}

	/**
	 * Calls setVersion(getVersion()) so the version column exists from the start. If the dataset
	 * is null, getVersion returns "1.1.0" and setVersion skips, so nothing is written.
	 */
	public MdbStockBallotHistroyPacket() {
		super(functionId8);
		setVersion(getVersion());
	}

	public String getExchangeType() {
		if (dataset == null) {
			return "";
		}
		// A null value and an empty value both come back as "", so callers see no difference
		// between them.
		String result = (String) dataset.getString("exchange_type");
		if (result != null && result.length() > 0) {
			return dataset.getString("exchange_type");
		}
		return "";
	}

	public String getInitDate() {
		if (dataset == null) {
			return "";
		}
		String result = (String) dataset.getString("init_date");
		if (result != null && result.length() > 0) {
			return dataset.getString("init_date");
		}
		return "";
	}

	public String getOccurAmount() {
		if (dataset == null) {
			return "";
		}
		String result = (String) dataset.getString("occur_amount");
		if (result != null && result.length() > 0) {
			return dataset.getString("occur_amount");
		}
		return "";
	}

	public String getPositionStr() {
		if (dataset == null) {
			return "";
		}
		String result = (String) dataset.getString("position_str");
		if (result != null && result.length() > 0) {
			return dataset.getString("position_str");
		}
		return "";
	}

	public String getStockCode() {
		if (dataset == null) {
			return "";
		}
		String result = (String) dataset.getString("stock_code");
		if (result != null && result.length() > 0) {
			return dataset.getString("stock_code");
		}
		return "";
	}

	public String getVersion() {
		if (dataset == null) {
			return "1.1.0";
		}
		String result = (String) dataset.getString("version");
		if (result != null && result.length() > 0) {
			return dataset.getString("version");
		}
		return "1.1.0";
	}

    public void setCertId(String certId) {
        if (dataset != null) {
            dataset.addColumn("cert_id");
			// Appending only when the row count is zero means a run of setters adds one row in
			// total, not one row per call.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("cert_id", certId);
		}
   }

    public void setEndDate(String endDate) {
        if (dataset != null) {
            dataset.addColumn("end_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("end_date", endDate);
		}
   }

    public void setInstId(String instId) {
        if (dataset != null) {
            dataset.addColumn("inst_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("inst_id", instId);
		}
   }

    public void setPositionStr(String positionStr) {
        if (dataset != null) {
            dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("position_str", positionStr);
		}
   }

    public void setRequestNum(String requestNum) {
        if (dataset != null) {
            dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("request_num", requestNum);
		}
   }

    public void setStartDate(String startDate) {
        if (dataset != null) {
            dataset.addColumn("start_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("start_date", startDate);
		}
   }

    public void setTradeSession(String tradeSession) {
        if (dataset != null) {
            dataset.addColumn("trade_session");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("trade_session", tradeSession);
		}
   }

    public void setVersion(String version) {
        if (dataset != null) {
            dataset.addColumn("version");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("version", version);
		}
   }

}
