/*
 * Builds the request for function 401 and reads the order records that come back on the same
 * inherited dataset. Setters fill filter and paging columns such as action_in, query_direction,
 * request_num and position_str. Each one does nothing without a dataset, otherwise adds its
 * column, appends a row only when none exists, and stores the value. A few columns (exchange_type,
 * position_str, report_no, stock_account, stock_code) have both a setter and a getter that use the
 * same name. Getters take no row index and return an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginEntrustQuery extends MarginTradePacket {

	/**
	 * Must match the literal 401 passed by the no-argument constructor.
	 */
	public static final int FUNCTION_ID = 401;

	//functionId = 401
	public MarginEntrustQuery(byte[] buff) {
		super(buff);

		// Runs after the parent has handled the buffer, so this id is applied to the constructed
		// packet.
		setFunctionId(MarginEntrustQuery.FUNCTION_ID);
	}

	public MarginEntrustQuery() {
		// Literal 401, the same value as FUNCTION_ID.
		super(401);
	}

    /**
     * Writes action_in. The value is stored as given, without checks.
     */
    public void setActionIn(String actionIn) {
        if (dataset != null) {
            dataset.addColumn("action_in");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("action_in", actionIn);
        }
    }

    /**
     * Writes locate_entrust_no; empty or null arguments are passed straight to the dataset.
     */
    public void setLocateEntrustNo(String locateEntrustNo) {
        if (dataset != null) {
            dataset.addColumn("locate_entrust_no");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("locate_entrust_no", locateEntrustNo);
        }
    }
    /**
     * 查询方向
     */
    public void setQueryDirection(String queryDirection) {
        // Writes query_direction as text.
        if (dataset != null) {
            dataset.addColumn("query_direction");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("query_direction", queryDirection);
        }
    }

    /**
     * 查询模式
     */
    public void setQueryMode(String queryMode) {
        // Writes query_mode.
        if (dataset != null) {
            dataset.addColumn("query_mode");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("query_mode", queryMode);
        }
    }

	/**
	 * 查询类型
	 */
	public void setQueryType(String queryType) {
        // Writes query_type.
        if (dataset != null) {
            dataset.addColumn("query_type");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("query_type", queryType);
        }
    }


	/**
	 * 请求行数
	 */
	public void setRequestNum(String requestNum) {
        // The row count is sent as a string, so it is not checked to be positive or numeric.
        if (dataset != null) {
            dataset.addColumn("request_num");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("request_num", requestNum);
        }
    }


    /**
     * Writes sort_direction.
     */
    public void setSortDirection(String sortDirection) {
        if (dataset != null) {
            dataset.addColumn("sort_direction");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("sort_direction", sortDirection);
        }
    }

    /**
     * Reads exchange_type, the same column that setExchangeType writes.
     */
    public String getExchangeType() {
        if (dataset != null) {
            return dataset.getString("exchange_type");
        }
        return "";
    }

	/**
	 * Overrides the parent setter so that the market goes into this packet's dataset.
	 */
	@Override
	public void setExchangeType(String exchangeType) {
        if (dataset != null) {
            dataset.addColumn("exchange_type");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("exchange_type", exchangeType);
        }
    }

    /**
     * Reads position_str, the column that setPositionStr fills.
     */
    public String getPositionStr() {
        if (dataset != null) {
            return dataset.getString("position_str");
        }
        return "";
    }

    /**
     * Writes position_str. A first call on an empty dataset creates the row.
     */
    public void setPositionStr(String positionStr) {
        if (dataset != null) {
            dataset.addColumn("position_str");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("position_str", positionStr);
        }
    }


    /**
     * Reads report_no, the column that setReportNo writes.
     */
    public String getReportNo() {
        if (dataset != null) {
            return dataset.getString("report_no");
        }
        return "";
    }

    /**
     * Writes report_no with the same add-column and ensure-row steps.
     */
    public void setReportNo(String reportNo) {
        if (dataset != null) {
            dataset.addColumn("report_no");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("report_no", reportNo);
        }
    }


    /**
     * Reads stock_account back by the same name that setStockAccount uses.
     */
    public String getStockAccount() {
        if (dataset != null) {
            return dataset.getString("stock_account");
        }
        return "";
    }

    /**
     * Writes stock_account.
     */
    public void setStockAccount(String stockAccount) {
        if (dataset != null) {
            dataset.addColumn("stock_account");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("stock_account", stockAccount);
        }
    }

    /**
     * Reads stock_code, which setStockCode also writes.
     */
    public String getStockCode() {
        if (dataset != null) {
            return dataset.getString("stock_code");
        }
        return "";
    }

    /**
     * Writes stock_code.
     */
    public void setStockCode(String stockCode) {
        if (dataset != null) {
            dataset.addColumn("stock_code");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("stock_code", stockCode);
        }
    }


    /**
     * 批号
     */
    public String getBatchNo() {
        // Reads batch_no; it returns an empty string without a dataset.
        if (dataset != null) {
            return dataset.getString("batch_no");
        }
        return "";
    }

    /**
     * 买卖方向
     */
    public String getBsName() {
        // Reads bs_name, a separate column from the entrust_bs read by getEntrustBs, although both
        // have the same description.
        if (dataset != null) {
            return dataset.getString("bs_name");
        }
        return "";
    }

    /**
     * 成交数量
     */
    public String getBusinessAmount() {
        // Quantities such as business_amount are returned as raw strings; callers do any parsing.
        if (dataset != null) {
            return dataset.getString("business_amount");
        }
        return "";
    }

    /**
     * 成交金额
     */
    public String getBusinessBalance() {
        // Reads business_balance as text.
        if (dataset != null) {
            return dataset.getString("business_balance");
        }
        return "";
    }

    /**
     * 成交价格
     */
    public String getBusinessPrice() {
        // Reads business_price as text.
        if (dataset != null) {
            return dataset.getString("business_price");
        }
        return "";
    }

    /**
     * 成交状态字符串
     */
    public String getBusinessStatus() {
        // Reads business_status.
        if (dataset != null) {
            return dataset.getString("business_status");
        }
        return "";
    }

    /**
     * 撤消数量
     */
    public String getCancelAmount() {
        // Reads cancel_amount as text.
        if (dataset != null) {
            return dataset.getString("cancel_amount");
        }
        return "";
    }

    /**
     * 撤单信息
     */
    public String getCancelInfo() {
        // Reads cancel_info.
        if (dataset != null) {
            return dataset.getString("cancel_info");
        }
        return "";
    }

    /**
     * Reads confer_no.
     */
    public String getConferNo() {
        if (dataset != null) {
            return dataset.getString("confer_no");
        }
        return "";
    }

    /**
     * 委托数量
     */
    public String getEntrustAmount() {
        // Reads entrust_amount.
        if (dataset != null) {
            return dataset.getString("entrust_amount");
        }
        return "";
    }

    /**
     * 委托金额
     */
    public String getEntrustBalance() {
        // Reads entrust_balance as text.
        if (dataset != null) {
            return dataset.getString("entrust_balance");
        }
        return "";
    }

    /**
     * 买卖方向
     */
    public String getEntrustBs() {
        // Reads entrust_bs, not bs_name.
        if (dataset != null) {
            return dataset.getString("entrust_bs");
        }
        return "";
    }

    /**
     * 委托日期
     */
    public String getEntrustDate() {
        // Reads entrust_date as an unparsed string.
        if (dataset != null) {
            return dataset.getString("entrust_date");
        }
        return "";
    }

    /**
     * 委托方向名称
     */
    public String getEntrustName() {
        // Reads entrust_name.
        if (dataset != null) {
            return dataset.getString("entrust_name");
        }
        return "";
    }

    /**
     * 委托序号
     */
    public String getEntrustNo() {
        // Reads entrust_no.
        if (dataset != null) {
            return dataset.getString("entrust_no");
        }
        return "";
    }

    /**
     * 委托价格
     */
    public String getEntrustPrice() {
        // Reads entrust_price as text.
        if (dataset != null) {
            return dataset.getString("entrust_price");
        }
        return "";
    }

    /**
     * 委托属性
     */
    public String getEntrustProp() {
        // Reads the code column entrust_prop. getEntrustPropName reads the separate
        // entrust_prop_name column.
        if (dataset != null) {
            return dataset.getString("entrust_prop");
        }
        return "";
    }

    /**
     * 委托属性名称
     */
    public String getEntrustPropName() {
        // Reads entrust_prop_name.
        if (dataset != null) {
            return dataset.getString("entrust_prop_name");
        }
        return "";
    }

    /**
     * 委托状态
     */
    public String getEntrustStatus() {
        // Reads the entrust_status code. The display name is read separately by getStatusName.
        if (dataset != null) {
            return dataset.getString("entrust_status");
        }
        return "";
    }

    /**
     * 委托时间
     */
    public String getEntrustTime() {
        // Reads entrust_time as a string.
        if (dataset != null) {
            return dataset.getString("entrust_time");
        }
        return "";
    }

    /**
     * 委托类别
     */
    public String getEntrustType() {
        // Reads entrust_type. getTypeName has the same description but reads type_name.
        if (dataset != null) {
            return dataset.getString("entrust_type");
        }
        return "";
    }

    /**
     * 委托方式
     */
    public String getEntrustWay() {
        // Reads entrust_way.
        if (dataset != null) {
            return dataset.getString("entrust_way");
        }
        return "";
    }

    /**
     * 委托方式名称
     */
    public String getEntrustWayName() {
        // Reads entrust_way_name.
        if (dataset != null) {
            return dataset.getString("entrust_way_name");
        }
        return "";
    }

    /**
     * 市场名称
     */
    public String getExchangeTypeName() {
        // Reads exchange_type_name.
        if (dataset != null) {
            return dataset.getString("exchange_type_name");
        }
        return "";
    }

    /**
     * 外部资金帐号
     */
    public String getExteriorAcctId() {
        // The column name here is the camelCase exteriorAcctId, unlike the snake_case names around
        // it, and must be used as spelled.
        if (dataset != null) {
            return dataset.getString("exteriorAcctId");
        }
        return "";
    }

    /**
     * 冻结金额
     */
    public String getFrozenBalance() {
        // Reads frozen_balance as text.
        if (dataset != null) {
            return dataset.getString("frozen_balance");
        }
        return "";
    }

    /**
     * 资金帐号
     */
    @Override
    public String getFundAccount() {
        // Overrides the parent getter to read fund_account from this dataset, falling back to an
        // empty string.
        if (dataset != null) {
            return dataset.getString("fund_account");
        }
        return "";
    }

    /**
     * 日期
     */
    public String getInitDate() {
        // Reads init_date.
        if (dataset != null) {
            return dataset.getString("init_date");
        }
        return "";
    }

    /**
     * 备注
     */
    public String getMemo() {
        // Reads memo.
        if (dataset != null) {
            return dataset.getString("memo");
        }
        return "";
    }

    /**
     * 币种
     */
    public String getMoneyType() {
        // Reads money_type.
        if (dataset != null) {
            return dataset.getString("money_type");
        }
        return "";
    }

    /**
     * Reads the camelCase column orderUnitDesc.
     */
    public String getOrderUnitDesc() {
        if (dataset != null) {
            return dataset.getString("orderUnitDesc");
        }
        return "";
    }

    /**
     * 席位代码
     */
    public String getPropSeatNo() {
        // Reads prop_seat_no, not the seat_no column that MarginEntrustConfirmPacket writes.
        if (dataset != null) {
            return dataset.getString("prop_seat_no");
        }
        return "";
    }

    /**
     * 申报数量
     */
    public String getReportAmount() {
        // Reads report_amount as text.
        if (dataset != null) {
            return dataset.getString("report_amount");
        }
        return "";
    }

    /**
     * 申报时间
     */
    public String getReportTime() {
        // Reads report_time.
        if (dataset != null) {
            return dataset.getString("report_time");
        }
        return "";
    }

    /**
     * 委托状态名称
     */
    public String getStatusName() {
        // Reads status_name, the counterpart of the entrust_status code.
        if (dataset != null) {
            return dataset.getString("status_name");
        }
        return "";
    }

    /**
     * 证券名称
     */
    public String getStockName() {
        // Reads stock_name.
        if (dataset != null) {
            return dataset.getString("stock_name");
        }
        return "";
    }

    /**
     * 委托类别
     */
    public String getTypeName() {
        // Reads type_name, which is separate from the entrust_type column.
        if (dataset != null) {
            return dataset.getString("type_name");
        }
        return "";
    }
}
