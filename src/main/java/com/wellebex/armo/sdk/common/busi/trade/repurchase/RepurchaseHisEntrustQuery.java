/*
 * Carries the request fields and response columns of trade function 7758 in the dataset inherited
 * from TradePacket. A request is built with the no-argument constructor and the set methods, which
 * each add their column, append a row only when the dataset is empty, and write the value by name;
 * a received buffer is wrapped through the byte-array constructor instead. The get methods read
 * entrust columns such as entrust_no, entrust_status and report_time as strings. With a null
 * dataset, set methods do nothing and get methods return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 历史委托查询(7758)
 */
public class RepurchaseHisEntrustQuery extends TradePacket {
	/**
	 * Passed to the superclass by the no-argument constructor, and re-applied by the byte-array
	 * constructor after the buffer is handled.
	 */
	public static final int FUNCTION_ID = 7758;

	/**
	 * 创建对象可用此构造方法
	 */
	public RepurchaseHisEntrustQuery() {
		super(FUNCTION_ID);
	}

	/**
	 * 用于buffer转化成request和response调用
	 */
	public RepurchaseHisEntrustQuery(byte[] srcBuffer) {
		super(srcBuffer);
		// Runs after super(srcBuffer), so the packet ends up with id 7758 whatever the buffer
		// handling set.
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * Writes begin_date. Like each set method here, it adds the column, appends a row only if none
	 * exists, then writes. The first set call therefore creates the row, and later calls add none.
	 */
	public void setBeginDate(String proValue) {
		if (dataset != null) {
            dataset.addColumn("begin_date");
        	if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
        	dataset.updateString("begin_date", proValue);
        	
        }
	}

	public void setEndDate(String proValue) {
		if (dataset != null) {
            dataset.addColumn("end_date");
        	// Only an empty dataset gets a new row, so setEndDate called after setBeginDate
        	// appends nothing.
        	if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
        	dataset.updateString("end_date", proValue);
        	
        }
	}

	/**
	 * Overrides TradePacket's setExchangeType to write exchange_type with the same first-row rule.
	 */
	@Override
	public void setExchangeType(String proValue) {
		if (dataset != null) {
            dataset.addColumn("exchange_type");
        	if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
        	dataset.updateString("exchange_type", proValue);
        	
        }
	}

	/**
	 * getPositionStr reads the same position_str column, so a returned value can be passed back
	 * here unchanged.
	 */
	public void setPositionStr(String proValue) {
		if (dataset != null) {
            dataset.addColumn("position_str");
        	if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
        	dataset.updateString("position_str", proValue);
        	
        }
	}

	public void setQueryType(String proValue) {
		if (dataset != null) {
            dataset.addColumn("query_type");
        	if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
        	dataset.updateString("query_type", proValue);
        	
        }
	}

	/**
	 * request_num is kept as text; no numeric check is made before it is written.
	 */
	public void setRequestNum(String proValue) {
		if (dataset != null) {
            dataset.addColumn("request_num");
        	if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
        	dataset.updateString("request_num", proValue);
        	
        }
	}

	public void setStockAccount(String proValue) {
		if (dataset != null) {
            dataset.addColumn("stock_account");
        	if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
        	dataset.updateString("stock_account", proValue);
        	
        }
	}

	/**
	 * Writes stock_code, the column getStockCode also reads.
	 */
	public void setStockCode(String proValue) {
		if (dataset != null) {
            dataset.addColumn("stock_code");
        	if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
        	dataset.updateString("stock_code", proValue);
        	
        }
	}


	/**
	 * Reads back_balance; without a dataset the result is an empty string rather than null.
	 */
	public String getBackBalance() {
		if (dataset != null) {
			return dataset.getString("back_balance");
		} else {
			return "";
		}
		
	}

	/**
	 * 所属营业部
	 */
	public String getBranchNo() {
		if (dataset != null) {
			return dataset.getString("branch_no");
		} else {
			return "";
		}
		
	}

	/**
	 * 客户号
	 */
	@Override
	public String getClientId() {
		// Overrides TradePacket's getClientId to read client_id from this packet's dataset.
		if (dataset != null) {
			return dataset.getString("client_id");
		} else {
			return "";
		}
		
	}

	/**
	 * 合同编号
	 */
	public String getContractId() {
		if (dataset != null) {
			return dataset.getString("contract_id");
		} else {
			return "";
		}
		
	}

	/**
	 * 当前日期
	 */
	public String getCurrDate() {
		if (dataset != null) {
			return dataset.getString("curr_date");
		} else {
			return "";
		}
		
	}

	/**
	 * 当前时间
	 */
	public String getCurrTime() {
		if (dataset != null) {
			return dataset.getString("curr_time");
		} else {
			return "";
		}
		
	}

	/**
	 * 到期日期
	 */
	public String getDateBack() {
		if (dataset != null) {
			return dataset.getString("date_back");
		} else {
			return "";
		}
		
	}

	/**
	 * 委托数量
	 */
	public String getEntrustAmount() {
		if (dataset != null) {
			return dataset.getString("entrust_amount");
		} else {
			return "";
		}
		
	}

	/**
	 * 委托金额
	 */
	public String getEntrustBalance() {
		if (dataset != null) {
			return dataset.getString("entrust_balance");
		} else {
			return "";
		}
		
	}

	/**
	 * 委托编号
	 */
	public String getEntrustNo() {
		if (dataset != null) {
			return dataset.getString("entrust_no");
		} else {
			return "";
		}
		
	}

	/**
	 * 委托属性
	 */
	public String getEntrustProp() {
		if (dataset != null) {
			return dataset.getString("entrust_prop");
		} else {
			return "";
		}
		
	}

	/**
	 * 委托状态
	 */
	public String getEntrustStatus() {
		if (dataset != null) {
			return dataset.getString("entrust_status");
		} else {
			return "";
		}
		
	}

	/**
	 * 委托类型
	 */
	public String getEntrustType() {
		if (dataset != null) {
			return dataset.getString("entrust_type");
		} else {
			return "";
		}
		
	}

	
	/**
	 * Reads entrust_way. getEntrustWayName reads the separate entrust_way_name column, and neither
	 * value is derived from the other here.
	 */
	public String getEntrustWay() {
		if (dataset != null) {
			return dataset.getString("entrust_way");
		} else {
			return "";
		}
		
	}

	
	public String getEntrustWayName() {
		if (dataset != null) {
			return dataset.getString("entrust_way_name");
		} else {
			return "";
		}
		
	}

	/**
	 * 交易市场
	 */
	public String getExchangeType() {
		if (dataset != null) {
			return dataset.getString("exchange_type");
		} else {
			return "";
		}
		
	}

	/**
	 * 资金账户
	 */
	@Override
	public String getFundAccount() {
		if (dataset != null) {
			return dataset.getString("fund_account");
		} else {
			return "";
		}
		
	}

	/**
	 * Reads init_date as stored text, with no date parsing.
	 */
	public String getInitDate() {
		if (dataset != null) {
			return dataset.getString("init_date");
		} else {
			return "";
		}
		
	}

	/**
	 * 定位串
	 */
	public String getPositionStr() {
		if (dataset != null) {
			return dataset.getString("position_str");
		} else {
			return "";
		}
		
	}

	/**
	 * 委托属性名称
	 */
	public String getPropName() {
		if (dataset != null) {
			return dataset.getString("prop_name");
		} else {
			return "";
		}
		
	}

	
	/**
	 * Reads report_id with the usual empty-string fallback.
	 */
	public String getReportId() {
		if (dataset != null) {
			return dataset.getString("report_id");
		} else {
			return "";
		}
		
	}

	/**
	 * 申报时间
	 */
	public String getReportTime() {
		if (dataset != null) {
			return dataset.getString("report_time");
		} else {
			return "";
		}
		
	}

	/**
	 * 状态名称
	 */
	public String getStatusName() {
		if (dataset != null) {
			return dataset.getString("status_name");
		} else {
			return "";
		}
		
	}

	/**
	 * 交易账户
	 */
	public String getStockAccount() {
		if (dataset != null) {
			return dataset.getString("stock_account");
		} else {
			return "";
		}
		
	}

	/**
	 * 证券代码
	 */
	public String getStockCode() {
		if (dataset != null) {
			return dataset.getString("stock_code");
		} else {
			return "";
		}
		
	}

	/**
	 * 证券名称
	 */
	public String getStockName() {
		if (dataset != null) {
			return dataset.getString("stock_name");
		} else {
			return "";
		}
		
	}

	
	/**
	 * Reads type_name. An empty result does not, on its own, show whether a dataset was present.
	 */
	public String getTypeName() {
		if (dataset != null) {
			return dataset.getString("type_name");
		} else {
			return "";
		}
		
	}

}
