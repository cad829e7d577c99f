/*
 * Carries the MDB function given by the constant below as one dataset shared with MdbPacket. The
 * setters fill cert_id, inst_id, position_str, request_num, start_date, end_date, trade_session
 * and version. The getters read business_amount, entrust_amount, entrust_bs, entrust_date,
 * entrust_no, entrust_price, entrust_status, entrust_time, exchange_type, position_str,
 * stock_account, stock_code, stock_name and version. Only position_str and version are both
 * written and read, so a position_str read from one packet can be set on the next. Each getter
 * returns "" ("1.1.0" for version) when the dataset is null or the value is null or empty.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * MDB历史委托查询
 */
public class MdbStockHistroyEntrustQueryPacket extends MdbPacket {

	/**
	 * Stored by both constructors, so decoded and newly built packets share this id.
	 */
	public static final int functionId11 = 819219;

	/**
	 * Decodes received bytes through MdbPacket, then sets the function id so that it equals
	 * functionId11 afterwards.
	 */
	public MdbStockHistroyEntrustQueryPacket(byte[] buff) {
		super(buff);
		setFunctionId(functionId11);
	}

	/**
	 * Seeds the version column. A new packet whose dataset has no version gets "1.1.0", one with a
	 * stored version keeps it, and with a null dataset nothing is written.
	 */
	public MdbStockHistroyEntrustQueryPacket() {
		super(functionId11);
		setVersion(getVersion());
	}

	/**
	 * Amounts and prices come back as raw strings, with "" marking a null or empty value, so
	 * callers must handle "" before parsing any number.
	 */
	public String getBusinessAmount() {
		if (dataset == null) {
			return "";
		}
		String result = (String) dataset.getString("business_amount");
		if (result != null && result.length() > 0) {
			return dataset.getString("business_amount");
		}
		return "";
	}

	public String getEntrustAmount() {
		if (dataset == null) {
			return "";
		}
		String result = (String) dataset.getString("entrust_amount");
		if (result != null && result.length() > 0) {
			return dataset.getString("entrust_amount");
		}
		return "";
	}

	public String getEntrustBs() {
		if (dataset == null) {
			return "";
		}
		String result = (String) dataset.getString("entrust_bs");
		if (result != null && result.length() > 0) {
			return dataset.getString("entrust_bs");
		}
		return "";
	}

	/**
	 * Dates and times are returned in whatever string form the dataset holds; no conversion is
	 * done here.
	 */
	public String getEntrustDate() {
		if (dataset == null) {
			return "";
		}
		String result = (String) dataset.getString("entrust_date");
		if (result != null && result.length() > 0) {
			return dataset.getString("entrust_date");
		}
		return "";
	}

	public String getEntrustNo() {
		if (dataset == null) {
			return "";
		}
		String result = (String) dataset.getString("entrust_no");
		if (result != null && result.length() > 0) {
			return dataset.getString("entrust_no");
		}
		return "";
	}

	public String getEntrustPrice() {
		if (dataset == null) {
			return "";
		}
		String result = (String) dataset.getString("entrust_price");
		if (result != null && result.length() > 0) {
			return dataset.getString("entrust_price");
		}
		return "";
	}

	public String getEntrustStatus() {
		if (dataset == null) {
			return "";
		}
		String result = (String) dataset.getString("entrust_status");
		if (result != null && result.length() > 0) {
			return dataset.getString("entrust_status");
		}
		return "";
	}

	public String getEntrustTime() {
		if (dataset == null) {
			return "";
		}
		String result = (String) dataset.getString("entrust_time");
		if (result != null && result.length() > 0) {
			return dataset.getString("entrust_time");
		}
		return "";
	}

	public String getExchangeType() {
		if (dataset == null) {
			return "";
		}
		String result = (String) dataset.getString("exchange_type");
		if (result != null && result.length() > 0) {
			return dataset.getString("exchange_type");
		}
		return "";
	}

	/**
	 * Reads the same column that setPositionStr writes.
	 */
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

	public String getStockAccount() {
		if (dataset == null) {
			return "";
		}
		String result = (String) dataset.getString("stock_account");
		if (result != null && result.length() > 0) {
			return dataset.getString("stock_account");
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

	public String getStockName() {
		if (dataset == null) {
			return "";
		}
		String result = (String) dataset.getString("stock_name");
		if (result != null && result.length() > 0) {
			return dataset.getString("stock_name");
		}
		return "";
	}

	/**
	 * Falls back to "1.1.0", the same value the no-argument constructor stores, when version is
	 * null or empty.
	 */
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

    /**
     * A row is appended only when none exist. Construction already appended one for version, so
     * the setters add no further rows.
     */
    public void setCertId(String certId) {
        if (dataset != null) {
            dataset.addColumn("cert_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("cert_id", certId);
		}
   }

    /**
     * Like every setter here, it does nothing when dataset is null, so a value set on such a
     * packet is lost without an error.
     */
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

    /**
     * Overwrites the version seeded at construction. Passing "" makes getVersion report "1.1.0"
     * again, since an empty value falls back to the default.
     */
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
