/*
 * Carries the MDB function given by the constant below as one dataset inherited from MdbPacket.
 * The setters write cert_id, inst_id, position_str, request_num, start_date, end_date,
 * trade_session and version. The getters read business_balance, business_no, business_price,
 * business_time, entrust_bs, entrust_no, exchange_type, init_date, occur_amount, position_str,
 * stock_account, stock_code, stock_name and version. Every accessor first checks the dataset for
 * null, and the getters map a null or empty value to "", or to "1.1.0" for version. Apart from
 * version, position_str is the only column that is both set and read.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * MDB历史成交查询
 */
public class MdbStockHistroyRealQueryPacket extends MdbPacket {

	/**
	 * Given to MdbPacket by the no-argument constructor and set after decoding by the other
	 * constructor, so both report the same id.
	 */
	public static final int functionId12 = 819220;

	/**
	 * Order matters here: setFunctionId follows super(buff), so the id ends as functionId12
	 * whatever the buffer's handling set.
	 */
	public MdbStockHistroyRealQueryPacket(byte[] buff) {
		super(buff);
		setFunctionId(functionId12);
	}

	/**
	 * After this constructor, the dataset, if present, holds at least one row with version set.
	 * That value is "1.1.0" unless a non-empty version was already stored.
	 */
	public MdbStockHistroyRealQueryPacket() {
		super(functionId12);
		setVersion(getVersion());
	}

	/**
	 * Returns the balance exactly as stored, without numeric parsing; "" stands for a null or
	 * empty value.
	 */
	public String getBusinessBalance() {
		if (dataset == null) {
			return "";
		}
		String result = (String) dataset.getString("business_balance");
		if (result != null && result.length() > 0) {
			return dataset.getString("business_balance");
		}
		return "";
	}

	/**
	 * Each getter reads the column twice, once to test it and once to return it, so the returned
	 * value comes from the second read.
	 */
	public String getBusinessNo() {
		if (dataset == null) {
			return "";
		}
		String result = (String) dataset.getString("business_no");
		if (result != null && result.length() > 0) {
			return dataset.getString("business_no");
		}
		return "";
	}

	public String getBusinessPrice() {
		if (dataset == null) {
			return "";
		}
		String result = (String) dataset.getString("business_price");
		if (result != null && result.length() > 0) {
			return dataset.getString("business_price");
		}
		return "";
	}

	public String getBusinessTime() {
		if (dataset == null) {
			return "";
		}
		String result = (String) dataset.getString("business_time");
		if (result != null && result.length() > 0) {
			return dataset.getString("business_time");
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
	 * init_date is returned as stored text; no date parsing happens here.
	 */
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

	/**
	 * Pairs with setPositionStr: the value read here can be passed to that setter on another
	 * packet.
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
	 * Uses the same fallback as the constructor seed, so "1.1.0" is reported both for a null
	 * dataset and for a null or empty stored version.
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
     * Setters only touch the dataset when it exists. Each one adds its column and appends a row
     * only if the row count is zero, so several setters add one row in total.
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

    /**
     * Start and end dates go in as plain strings with no format or order check.
     */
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
     * Replaces the version that the no-argument constructor seeded; with a null dataset the call
     * has no effect.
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
