/*
 * Builds the function 13006 request and reads the rows of its reply through the inherited dataset.
 * Every setter stores its string under one fixed column, adding that column and a first row when
 * needed, and does nothing if dataset is null. Every getter reads one column and returns an empty
 * string when dataset is null. Several names are both written and read here (exchange_type,
 * position_str, report_no, stock_account and stock_code), so the request and reply use the same
 * column names for them.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 *	(13006)场外客户交易查询
 */

public class OTCCustomerEntrustQuery extends TradePacket {
    /**
     * Holds 13006, which the constructors repeat as a literal instead of reading this field. A
     * change of function number must update all three.
     */
    public final static int functionId101 = 13006;

    /**
     * Parses from received bytes, then sets function id 13006 once super(data) has returned, so
     * the id is fixed by this class.
     */
    public OTCCustomerEntrustQuery(byte[] data) {
        super(data);
        setFunctionId(13006);
    }

    /**
     * Creates an empty request for function 13006, ready for the setters.
     */
    public OTCCustomerEntrustQuery() {
        super(13006);
    }


    public void setActionIn(String value) {
        // If dataset is null the action value is silently discarded; otherwise the column is
        // ensured, a row is created only for an empty dataset, and the value is written.
        if (dataset != null) {
            dataset.addColumn("action_in");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("action_in", value);
        }
    }


    /**
     * Overrides the inherited setter so that exchange_type lands in this packet's dataset, the
     * same column getExchangeType reads.
     */
    @Override
    public void setExchangeType(String value) {
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", value);
        }
    }


    public void setLocateEntrustNo(String value) {
        if (dataset != null) {
            dataset.addColumn("locate_entrust_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("locate_entrust_no", value);
        }
    }


    /**
     * Writes position_str, the same column name that getPositionStr reads.
     */
    public void setPositionStr(String value) {
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", value);
        }
    }


    public void setQueryMode(String value) {
        if (dataset != null) {
            dataset.addColumn("query_mode");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("query_mode", value);
        }
    }


    public void setQueryType(String value) {
        if (dataset != null) {
            dataset.addColumn("query_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("query_type", value);
        }
    }


    public void setReportNo(String value) {
        if (dataset != null) {
            dataset.addColumn("report_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("report_no", value);
        }
    }


    /**
     * Takes the request count as a String. No parsing or range check happens here, so any text is
     * stored exactly as given.
     */
    public void setRequestNum(String value) {
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", value);
        }
    }


    /**
     * The sort direction is stored as given; its accepted values are not checked in this class.
     */
    public void setSortDirection(String value) {
        if (dataset != null) {
            dataset.addColumn("sort_direction");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("sort_direction", value);
        }
    }


    public void setStockAccount(String value) {
        if (dataset != null) {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_account", value);
        }
    }


    public void setStockCode(String value) {
        if (dataset != null) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", value);
        }
    }

	/** 获取:批号 */
	public String getBatchNo() {
		// The getters share this shape: one fixed column per method, and an empty string instead
		// of null when dataset is null. What getString returns for a column absent from a reply
		// depends on the dataset.
		if(dataset!=null)
			return dataset.getString("batch_no");
		else
			return "";
	}

	/** 获取:成交数量 */
	public String getBusinessAmount() {
		if(dataset!=null)
			return dataset.getString("business_amount");
		else
			return "";
	}

	/** 获取:成交价格 */
	public String getBusinessPrice() {
		if(dataset!=null)
			return dataset.getString("business_price");
		else
			return "";
	}

	/** 获取:撤单标志 */
	public String getCancelFlag() {
		if(dataset!=null)
			return dataset.getString("cancel_flag");
		else
			return "";
	}

	/** 获取:撤单信息 */
	public String getCancelInfo() {
		if(dataset!=null)
			return dataset.getString("cancel_info");
		else
			return "";
	}

	/** 获取:委托数量 */
	public String getEntrustAmount() {
		if(dataset!=null)
			return dataset.getString("entrust_amount");
		else
			return "";
	}

	/** 获取:委托日期 */
	public String getEntrustDate() {
		if(dataset!=null)
			return dataset.getString("entrust_date");
		else
			return "";
	}

	/** 获取:委托编号 */
	public String getEntrustNo() {
		if(dataset!=null)
			return dataset.getString("entrust_no");
		else
			return "";
	}

	/** 获取:委托价格 */
	public String getEntrustPrice() {
		if(dataset!=null)
			return dataset.getString("entrust_price");
		else
			return "";
	}

	/** 获取:委托类别 */
	public String getEntrustProp() {
		if(dataset!=null)
			return dataset.getString("entrust_prop");
		else
			return "";
	}

	/** 获取:委托状态 */
	public String getEntrustStatus() {
		if(dataset!=null)
			return dataset.getString("entrust_status");
		else
			return "";
	}

	/** 获取:委托时间 */
	public String getEntrustTime() {
		if(dataset!=null)
			return dataset.getString("entrust_time");
		else
			return "";
	}

	/** 获取:交易所类型 */
	public String getExchangeType() {
		if(dataset!=null)
			return dataset.getString("exchange_type");
		else
			return "";
	}

	/** 获取:资金账号 */
	@Override
	public String getFundAccount() {
		// Overrides the inherited getter to read fund_account from this packet's dataset. This
		// class declares no setFundAccount, so nothing here writes that column.
		if(dataset!=null)
			return dataset.getString("fund_account");
		else
			return "";
	}

	/** 获取:业务日期 */
	public String getInitDate() {
		if(dataset!=null)
			return dataset.getString("init_date");
		else
			return "";
	}

	/** 获取:定位串 */
	public String getPositionStr() {
		if(dataset!=null)
			return dataset.getString("position_str");
		else
			return "";
	}

	/** 获取:委托申报号 */
	public String getReportNo() {
		if(dataset!=null)
			return dataset.getString("report_no");
		else
			return "";
	}

	/** 获取:申报时间 */
	public String getReportTime() {
		if(dataset!=null)
			return dataset.getString("report_time");
		else
			return "";
	}

	/** 获取:股东代码 */
	public String getStockAccount() {
		if(dataset!=null)
			return dataset.getString("stock_account");
		else
			return "";
	}

	/** 获取:证券代码 */
	public String getStockCode() {
		if(dataset!=null)
			return dataset.getString("stock_code");
		else
			return "";
	}

	/** 获取:证券名称 */
	public String getStockName() {
		if(dataset!=null)
			return dataset.getString("stock_name");
		else
			return "";
	}



}
