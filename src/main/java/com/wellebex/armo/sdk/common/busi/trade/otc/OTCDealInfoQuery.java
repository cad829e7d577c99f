/*
 * Builds the function 13009 request and reads the settlement rows of its reply through the
 * inherited dataset. Each of the nine setters adds its column, appends a row only if the dataset
 * is empty, and writes the value. When dataset is null the value is dropped without error. Each
 * getter reads one column, or returns an empty string when dataset is null. Dates, amounts and
 * balances stay strings throughout this class, so no format or range is enforced here.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 *	(13009)交收信息查询
 */

public class OTCDealInfoQuery extends TradePacket {
    /**
     * Holds 13009, which the constructors repeat as a literal rather than reading this field; all
     * three must agree.
     */
    public final static int functionId104 = 13009;

    /**
     * Builds the packet from received bytes, then sets function id 13009 after super(data) has
     * run.
     */
    public OTCDealInfoQuery(byte[] data) {
        super(data);
        setFunctionId(13009);
    }

    /**
     * Creates an empty request for function 13009; the setters add the columns they need.
     */
    public OTCDealInfoQuery() {
        super(13009);
    }


    /**
     * If dataset is null nothing is stored; otherwise deliver_type is added and written into the
     * first row, which is created if the dataset is empty.
     */
    public void setDeliverType(String value) {
        if (dataset != null) {
            dataset.addColumn("deliver_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("deliver_type", value);
        }
    }


    /**
     * Stores end_date as given; nothing here checks its format or that it falls on or after
     * start_date.
     */
    public void setEndDate(String value) {
        if (dataset != null) {
            dataset.addColumn("end_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("end_date", value);
        }
    }


    /**
     * Overrides the inherited setter so that exchange_type goes into this packet's dataset, the
     * column getExchangeType reads.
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


    /**
     * Writes money_type; this class has no getter for that column.
     */
    public void setMoneyType(String value) {
        if (dataset != null) {
            dataset.addColumn("money_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("money_type", value);
        }
    }


    public void setPositionStr(String value) {
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", value);
        }
    }


    /**
     * The request count is text and is not validated here.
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
     * Stores start_date unchecked, the counterpart of setEndDate.
     */
    public void setStartDate(String value) {
        if (dataset != null) {
            dataset.addColumn("start_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("start_date", value);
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

	/** 获取:成交余额 */
	public String getBusinessBalance() {
		// Each getter returns its column from the dataset, or an empty string when dataset is
		// null, so amounts arrive as text for the caller to parse.
		if(dataset!=null)
			return dataset.getString("business_balance");
		else
			return "";
	}

	/** 获取:成交标志 */
	public String getBusinessFlag() {
		if(dataset!=null)
			return dataset.getString("business_flag");
		else
			return "";
	}

	/** 获取:成交编号 */
	public String getBusinessNo() {
		if(dataset!=null)
			return dataset.getString("business_no");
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

	/** 获取:成交时间 */
	public String getBusinessTime() {
		if(dataset!=null)
			return dataset.getString("business_time");
		else
			return "";
	}

	/** 获取:成交类型 */
	public String getBusinessType() {
		if(dataset!=null)
			return dataset.getString("business_type");
		else
			return "";
	}

	/** 获取:买卖方向 */
	public String getEntrustBs() {
		if(dataset!=null)
			return dataset.getString("entrust_bs");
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

	/** 获取:交易所类型 */
	public String getExchangeType() {
		if(dataset!=null)
			return dataset.getString("exchange_type");
		else
			return "";
	}

	/**
	 * getFare0 to getFare3 and getFarex follow the same pattern, each reading the column that
	 * shares its name.
	 */
	public String getFare0() {
		if(dataset!=null)
			return dataset.getString("fare0");
		else
			return "";
	}

	public String getFare1() {
		if(dataset!=null)
			return dataset.getString("fare1");
		else
			return "";
	}

	public String getFare2() {
		if(dataset!=null)
			return dataset.getString("fare2");
		else
			return "";
	}

	public String getFare3() {
		if(dataset!=null)
			return dataset.getString("fare3");
		else
			return "";
	}

	/**
	 * Reads farex, or returns an empty string when dataset is null.
	 */
	public String getFarex() {
		if(dataset!=null)
			return dataset.getString("farex");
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

	/** 获取:发生数量 */
	public String getOccurAmount() {
		if(dataset!=null)
			return dataset.getString("occur_amount");
		else
			return "";
	}

	/** 获取:发生金额 */
	public String getOccurBalance() {
		if(dataset!=null)
			return dataset.getString("occur_balance");
		else
			return "";
	}

	/** 获取:定位串 */
	public String getPositionStr() {
		// Reads position_str, the same column setPositionStr writes.
		if(dataset!=null)
			return dataset.getString("position_str");
		else
			return "";
	}

	/** 获取:交收股份 */
	public String getPostAmount() {
		if(dataset!=null)
			return dataset.getString("post_amount");
		else
			return "";
	}

	/** 获取:交收金额 */
	public String getPostBalance() {
		if(dataset!=null)
			return dataset.getString("post_balance");
		else
			return "";
	}

	/** 获取:备注 */
	public String getRemark() {
		// Reads remark as free text, with an empty string on a null dataset.
		if(dataset!=null)
			return dataset.getString("remark");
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

	/** 获取:席位代码 */
	public String getSeatNo() {
		if(dataset!=null)
			return dataset.getString("seat_no");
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
