/*
 * Builds the function 13007 request and reads each deal row of its reply through the inherited
 * dataset. Every setter writes one fixed column, first adding the column and, for an empty dataset
 * only, a row, so repeated setter calls share one request row. Every getter reads one column and
 * returns an empty string when dataset is null. Several names appear on both sides: exchange_type,
 * position_str, report_no, serial_no, stock_account and stock_code. Each one is written and read
 * under the identical column name.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 *	(13007)场外客户成交查询
 */

public class OTCCustomerTradeDealquery extends TradePacket {
    /**
     * Holds 13007; both constructors pass the literal instead, so the constant and the literals
     * must be kept equal by hand.
     */
    public final static int functionId103 = 13007;

    /**
     * Parses the received bytes through super(data), then sets function id 13007 so that the
     * packet carries this class's id.
     */
    public OTCCustomerTradeDealquery(byte[] data) {
        super(data);
        setFunctionId(13007);
    }

    /**
     * Creates an empty request for function 13007; the setters add columns as they are called.
     */
    public OTCCustomerTradeDealquery() {
        super(13007);
    }


    /**
     * Overrides the inherited setter so that exchange_type is written into this packet's dataset,
     * where getExchangeType reads it.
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
     * The query direction is stored as given; which values are accepted is not checked here.
     */
    public void setQueryDirection(String value) {
        if (dataset != null) {
            dataset.addColumn("query_direction");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("query_direction", value);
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
     * Writes serial_no, the same column that getSerialNo reads from a reply row.
     */
    public void setSerialNo(String value) {
        if (dataset != null) {
            dataset.addColumn("serial_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("serial_no", value);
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

	/** 获取:成交数量 */
	public String getBusinessAmount() {
		// One fixed column per getter; when dataset is null an empty string comes back instead of
		// null, so callers need no null check on that path.
		if(dataset!=null)
			return dataset.getString("business_amount");
		else
			return "";
	}

	/** 获取:成交余额 */
	public String getBusinessBalance() {
		if(dataset!=null)
			return dataset.getString("business_balance");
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

	/** 获取:成交次数 */
	public String getBusinessTimes() {
		if(dataset!=null)
			return dataset.getString("business_times");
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

	/** 获取:委托类别 */
	public String getEntrustProp() {
		if(dataset!=null)
			return dataset.getString("entrust_prop");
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

	/** 获取:业务日期 */
	public String getInitDate() {
		if(dataset!=null)
			return dataset.getString("init_date");
		else
			return "";
	}

	/** 获取:定位串 */
	public String getPositionStr() {
		// Reads position_str, the column setPositionStr writes under the same name.
		if(dataset!=null)
			return dataset.getString("position_str");
		else
			return "";
	}

	/** 获取:成交状态 */
	public String getRealStatus() {
		if(dataset!=null)
			return dataset.getString("real_status");
		else
			return "";
	}

	/** 获取:成交类型 */
	public String getRealType() {
		if(dataset!=null)
			return dataset.getString("real_type");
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

	/** 获取:成交序号 */
	public String getSerialNo() {
		// Reads serial_no from the dataset, or returns an empty string when there is no dataset.
		if(dataset!=null)
			return dataset.getString("serial_no");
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
