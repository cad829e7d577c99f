/*
 * Carries the request fields and response columns of trade function 7786 in the dataset inherited
 * from TradePacket. To build a request, a caller uses the no-argument constructor and then the set
 * methods, each of which adds its column, appends a first row only when the dataset has none, and
 * writes the value by column name; a received buffer goes through the byte-array constructor
 * instead. The get methods read the returned columns, such as contract amounts, rates, margin
 * lines and dates, all as strings. Every accessor checks dataset for null first: set methods then
 * do nothing and get methods return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 合同查询(7786)
 */
public class RepurchaseHetongQuery extends TradePacket {
	/**
	 * Function number given to the superclass by the no-argument constructor, and applied again by
	 * the byte-array constructor after the buffer is handled.
	 */
	public static final int FUNCTION_ID = 7786;

	/**
	 * 创建对象可用此构造方法
	 */
	public RepurchaseHetongQuery() {
		// The id is handed over before any set method runs, so the packet carries 7786 from its
		// creation.
		super(FUNCTION_ID);
	}

	/**
	 * 用于buffer转化成request和response调用
	 */
	public RepurchaseHetongQuery(byte[] srcBuffer) {
		super(srcBuffer);
		// Called after super(srcBuffer), so this class's FUNCTION_ID is the last id applied,
		// whatever the buffer handling set before.
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * Writes back_begin_date. Every set method in this class uses the same steps: with a null
	 * dataset the value is dropped silently; otherwise the column is added, a row is appended only
	 * if there is none, and the value is written by column name.
	 */
	public void setBackBeginDate(String proValue) {
		if (dataset != null) {
            // addColumn runs on each call, even when the same field is set again, so the column
            // exists before updateString refers to it by name.
            dataset.addColumn("back_begin_date");
        	// Only the first set call on an empty dataset appends a row. A later call, say
        	// setBackEndDate after setBackBeginDate, sees a non-zero count and writes without
        	// adding another, so set calls can come in any order.
        	if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
        	// proValue is passed through unchanged; this class makes no format, range or null
        	// check.
        	dataset.updateString("back_begin_date", proValue);
        	
        }
	}

	/**
	 * Same steps as setBackBeginDate, for the back_end_date column.
	 */
	public void setBackEndDate(String proValue) {
		if (dataset != null) {
            dataset.addColumn("back_end_date");
        	if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
        	dataset.updateString("back_end_date", proValue);
        	
        }
	}

	/**
	 * Writes begin_date. setEndDate fills end_date the same way, and whichever of the two is
	 * called first on an empty dataset creates the row.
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

	/**
	 * getContractId reads this same contract_id column, so the request value and the returned
	 * value share one column name.
	 */
	public void setContractId(String proValue) {
		if (dataset != null) {
            dataset.addColumn("contract_id");
        	if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
        	dataset.updateString("contract_id", proValue);
        	
        }
	}

	public void setEndDate(String proValue) {
		if (dataset != null) {
            dataset.addColumn("end_date");
        	if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
        	dataset.updateString("end_date", proValue);
        	
        }
	}

	/**
	 * Overrides TradePacket's setExchangeType to write this packet's exchange_type column with the
	 * same null check and first-row rule.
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
	 * join_contract_id here is the same column that getJoinContractId reads.
	 */
	public void setJoinContractId(String proValue) {
		if (dataset != null) {
            dataset.addColumn("join_contract_id");
        	if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
        	dataset.updateString("join_contract_id", proValue);
        	
        }
	}

	/**
	 * position_str is written as a String, and getPositionStr returns a String from the same
	 * column, so a value read from a response can be passed here as is.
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

	/**
	 * Writes query_type; the value is stored as text, as with every field here.
	 */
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
	 * request_num is taken as a String; this class does no numeric conversion or limit check.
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

	/**
	 * srp_kind is the column getSrpKind reads back.
	 */
	public void setSrpKind(String proValue) {
		if (dataset != null) {
            dataset.addColumn("srp_kind");
        	if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
        	dataset.updateString("srp_kind", proValue);
        	
        }
	}

	/**
	 * Writes stock_account, which getStockAccount also reads.
	 */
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
	 * 保证金价格
	 */
	public String getAssurePrice() {
		// Each get method follows this shape: with a dataset, the value comes from
		// dataset.getString for the named column; without one, an empty string is returned. An
		// empty result alone therefore does not show whether a dataset exists.
		if (dataset != null) {
			return dataset.getString("assure_price");
		} else {
			return "";
		}
		
	}

	/**
	 * 保证金比例
	 */
	public String getAssureRatio() {
		if (dataset != null) {
			return dataset.getString("assure_ratio");
		} else {
			return "";
		}
		
	}

	/**
	 * 实时折算比例
	 */
	public String getAvMarginRatio() {
		if (dataset != null) {
			return dataset.getString("av_margin_ratio");
		} else {
			return "";
		}
		
	}

	/**
	 * 实际融资金额
	 */
	public String getBackBalance() {
		if (dataset != null) {
			// Amounts such as back_balance are returned as strings; parsing them into numbers is
			// left to the caller.
			return dataset.getString("back_balance");
		} else {
			return "";
		}
		
	}

	/**
	 * 利息数量
	 */
	public String getBonusAmount() {
		if (dataset != null) {
			return dataset.getString("bonus_amount");
		} else {
			return "";
		}
		
	}

	/**
	 * 派息金额
	 */
	public String getBonusBalance() {
		if (dataset != null) {
			return dataset.getString("bonus_balance");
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
		// Overrides TradePacket's getClientId to read client_id straight from this packet's
		// dataset, with the empty-string fallback.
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
	 * Reads contract_term with the same null check and empty-string fallback as the other get
	 * methods.
	 */
	public String getContractTerm() {
		if (dataset != null) {
			return dataset.getString("contract_term");
		} else {
			return "";
		}
		
	}

	/**
	 * 合同到期日期
	 */
	public String getDateBack() {
		if (dataset != null) {
			return dataset.getString("date_back");
		} else {
			return "";
		}
		
	}

	/**
	 * 申报数量
	 */
	public String getEntrustAmount() {
		if (dataset != null) {
			return dataset.getString("entrust_amount");
		} else {
			return "";
		}
		
	}

	/**
	 * 申请资金
	 */
	public String getEntrustBalance() {
		if (dataset != null) {
			return dataset.getString("entrust_balance");
		} else {
			return "";
		}
		
	}

	
	/**
	 * Reads entrust_date; an empty string is returned when no dataset is present.
	 */
	public String getEntrustDate() {
		if (dataset != null) {
			return dataset.getString("entrust_date");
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
	 * 高管标志
	 */
	public String getExecutivesFlag() {
		if (dataset != null) {
			return dataset.getString("executives_flag");
		} else {
			return "";
		}
		
	}

	/**
	 * 申请年利率
	 */
	public String getExpireYearRate() {
		if (dataset != null) {
			return dataset.getString("expire_year_rate");
		} else {
			return "";
		}
		
	}

	/**
	 * 费用金额
	 */
	public String getFareBalance() {
		if (dataset != null) {
			return dataset.getString("fare_balance");
		} else {
			return "";
		}
		
	}

	/**
	 * 资金账户
	 */
	@Override
	public String getFundAccount() {
		// Overrides TradePacket's getFundAccount to read the fund_account column, returning an
		// empty string when there is no dataset.
		if (dataset != null) {
			return dataset.getString("fund_account");
		} else {
			return "";
		}
		
	}

	/**
	 * 出借人姓名
	 */
	public String getFunderName() {
		if (dataset != null) {
			return dataset.getString("funder_name");
		} else {
			return "";
		}
		
	}

	/**
	 * 出借人编号
	 */
	public String getFunderNo() {
		if (dataset != null) {
			return dataset.getString("funder_no");
		} else {
			return "";
		}
		
	}

	
	/**
	 * Reads fund_usage as text; the result is empty when the dataset is null.
	 */
	public String getFundUsage() {
		if (dataset != null) {
			return dataset.getString("fund_usage");
		} else {
			return "";
		}
		
	}

	/**
	 * 签约完成日期
	 */
	public String getInitDate() {
		if (dataset != null) {
			return dataset.getString("init_date");
		} else {
			return "";
		}
		
	}

	/**
	 * 月利息计息期间为
	 */
	public String getInterestDate() {
		if (dataset != null) {
			return dataset.getString("interest_date");
		} else {
			return "";
		}
		
	}

	
	/**
	 * Reads join_contract_id, the column setJoinContractId writes.
	 */
	public String getJoinContractId() {
		if (dataset != null) {
			return dataset.getString("join_contract_id");
		} else {
			return "";
		}
		
	}

	/**
	 * 解锁日期
	 */
	public String getLiftDate() {
		if (dataset != null) {
			return dataset.getString("lift_date");
		} else {
			return "";
		}
		
	}

	/**
	 * 质押股票初始成本(质价倍翻比例)
	 */
	public String getLimitOrigValue() {
		if (dataset != null) {
			return dataset.getString("limit_orig_value");
		} else {
			return "";
		}
		
	}

	/**
	 * 质押股票初始转托价格(质押冻结转托价格)
	 */
	public String getLimitTransferPrice() {
		if (dataset != null) {
			return dataset.getString("limit_transfer_price");
		} else {
			return "";
		}
		
	}

	/**
	 * 补充预警线(标准化合约)
	 */
	public String getMarginAlertRatio() {
		// Ratio columns like margin_alert_ratio arrive as strings, so any comparison between the
		// margin lines has to parse them first.
		if (dataset != null) {
			return dataset.getString("margin_alert_ratio");
		} else {
			return "";
		}
		
	}

	/**
	 * 警戒预警线(质押率)
	 */
	public String getMarginFocusRatio() {
		if (dataset != null) {
			return dataset.getString("margin_focus_ratio");
		} else {
			return "";
		}
		
	}

	/**
	 * 处置预警线(封闭线)
	 */
	public String getMarginTreatRatio() {
		if (dataset != null) {
			return dataset.getString("margin_treat_ratio");
		} else {
			return "";
		}
		
	}

	/**
	 * 交易市值
	 */
	public String getMarketValue() {
		if (dataset != null) {
			return dataset.getString("market_value");
		} else {
			return "";
		}
		
	}

	/**
	 * 纸质文件号
	 */
	public String getPapercontId() {
		if (dataset != null) {
			return dataset.getString("papercont_id");
		} else {
			return "";
		}
		
	}

	/**
	 * 权利质权人姓名
	 */
	public String getPledgeeName() {
		if (dataset != null) {
			return dataset.getString("pledgee_name");
		} else {
			return "";
		}
		
	}

	/**
	 * 定位串
	 */
	public String getPositionStr() {
		// Returns position_str in the form setPositionStr accepts, so it can be copied into a new
		// request without conversion.
		if (dataset != null) {
			return dataset.getString("position_str");
		} else {
			return "";
		}
		
	}

	/**
	 * 实现盈亏
	 */
	public String getProfit() {
		if (dataset != null) {
			return dataset.getString("profit");
		} else {
			return "";
		}
		
	}

	/**
	 * 利率方式
	 */
	public String getRateMode() {
		if (dataset != null) {
			return dataset.getString("rate_mode");
		} else {
			return "";
		}
		
	}

	/**
	 * 合同初始金额
	 */
	public String getRealBackBalance() {
		if (dataset != null) {
			return dataset.getString("real_back_balance");
		} else {
			return "";
		}
		
	}

	/**
	 * 合同实际到期日
	 */
	public String getRealDateBack() {
		// real_date_back is read as text in whatever date form the dataset holds; no date parsing
		// is done here.
		if (dataset != null) {
			return dataset.getString("real_date_back");
		} else {
			return "";
		}
		
	}

	/**
	 * 合同年利率
	 */
	public String getRealYearRate() {
		if (dataset != null) {
			return dataset.getString("real_year_rate");
		} else {
			return "";
		}
		
	}

	/**
	 * 融券现金额度
	 */
	public String getReCashBalance() {
		if (dataset != null) {
			return dataset.getString("re_cash_balance");
		} else {
			return "";
		}
		
	}

	/**
	 * 融券保证金额度
	 */
	public String getReMarketValue() {
		if (dataset != null) {
			return dataset.getString("re_market_value");
		} else {
			return "";
		}
		
	}

	/**
	 * 已还融资金额
	 */
	public String getRepaidBalance() {
		if (dataset != null) {
			return dataset.getString("repaid_balance");
		} else {
			return "";
		}
		
	}

	/**
	 * 合同申请中心ID
	 */
	public String getReportId() {
		if (dataset != null) {
			return dataset.getString("report_id");
		} else {
			return "";
		}
		
	}

	/**
	 * 已清算利息
	 */
	public String getSettleInterest() {
		if (dataset != null) {
			return dataset.getString("settle_interest");
		} else {
			return "";
		}
		
	}

	/**
	 * 已清算未计息费用
	 */
	public String getSettleUnreInterest() {
		if (dataset != null) {
			return dataset.getString("settle_unre_interest");
		} else {
			return "";
		}
		
	}

	/**
	 * 已清算未计罚息
	 */
	public String getSettleUnrePenalty() {
		if (dataset != null) {
			return dataset.getString("settle_unre_penalty");
		} else {
			return "";
		}
		
	}

	/**
	 * 业务申请类别
	 */
	public String getSrpApplyType() {
		if (dataset != null) {
			return dataset.getString("srp_apply_type");
		} else {
			return "";
		}
		
	}

	/**
	 * 合同状态
	 */
	public String getSrpContractStatus() {
		if (dataset != null) {
			return dataset.getString("srp_contract_status");
		} else {
			return "";
		}
		
	}

	/**
	 * 合同类型
	 */
	public String getSrpContractType() {
		if (dataset != null) {
			return dataset.getString("srp_contract_type");
		} else {
			return "";
		}
		
	}

	/**
	 * 产品代码
	 */
	public String getSrpKind() {
		if (dataset != null) {
			return dataset.getString("srp_kind");
		} else {
			return "";
		}
		
	}

	/**
	 * 产品名称
	 */
	public String getSrpKindName() {
		if (dataset != null) {
			return dataset.getString("srp_kind_name");
		} else {
			return "";
		}
		
	}

	
	/**
	 * Reads status_name; the result is empty when no dataset is present.
	 */
	public String getStatusName() {
		if (dataset != null) {
			return dataset.getString("status_name");
		} else {
			return "";
		}
		
	}

	/**
	 * 股东代码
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
	 * Reads stock_property with the empty-string fallback.
	 */
	public String getStockProperty() {
		if (dataset != null) {
			return dataset.getString("stock_property");
		} else {
			return "";
		}
		
	}

	/**
	 * 合同剩余占用资金
	 */
	public String getSumBackAmount() {
		if (dataset != null) {
			return dataset.getString("sum_back_amount");
		} else {
			return "";
		}
		
	}

	/**
	 * 合同累计已还金额
	 */
	public String getSumBackBalance() {
		if (dataset != null) {
			return dataset.getString("sum_back_balance");
		} else {
			return "";
		}
		
	}

	/**
	 * 合同剩余担保物数量
	 */
	public String getSurplusAmount() {
		if (dataset != null) {
			return dataset.getString("surplus_amount");
		} else {
			return "";
		}
		
	}

	/**
	 * 合同剩余派息金额
	 */
	public String getSurplusBonusBalance() {
		if (dataset != null) {
			return dataset.getString("surplus_bonus_balance");
		} else {
			return "";
		}
		
	}

	/**
	 * 合同剩余期限
	 */
	public String getSurplusTerm() {
		if (dataset != null) {
			return dataset.getString("surplus_term");
		} else {
			return "";
		}
		
	}

	/**
	 * 合同实际应还资金
	 */
	public String getTotalBackBalance() {
		if (dataset != null) {
			return dataset.getString("total_back_balance");
		} else {
			return "";
		}
		
	}

	/**
	 * Reads type_name. Like every get method here, it does not touch a null dataset and returns an
	 * empty string instead.
	 */
	public String getTypeName() {
		if (dataset != null) {
			return dataset.getString("type_name");
		} else {
			return "";
		}
		
	}

	/**
	 * 未清算利息
	 */
	public String getUnsettleInterest() {
		if (dataset != null) {
			return dataset.getString("unsettle_interest");
		} else {
			return "";
		}
		
	}

	/**
	 * 未清算罚息
	 */
	public String getUnsettlePenalty() {
		// Reads unsettle_penalty with the same fallback as the other get methods.
		if (dataset != null) {
			return dataset.getString("unsettle_penalty");
		} else {
			return "";
		}
		
	}

}
