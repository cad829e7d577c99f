/*
 * Carries the request fields and response columns of trade function 7757 in the dataset inherited
 * from TradePacket. Requests are built with the no-argument constructor followed by set calls,
 * each adding its column, appending a row only when the dataset is empty, and writing the value by
 * name; received bytes go through the byte-array constructor. The get methods return contract
 * columns such as balances, rates, margin lines, dates and status, all as strings. When dataset is
 * null, set methods do nothing and get methods return an empty string; unlike the 7786 packet, no
 * query_type can be set.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 历史合约查询(7757)
 */
public class RepurchaseHisHetongQuery extends TradePacket {
	/**
	 * Given to the superclass by the no-argument constructor, and set again once the byte-array
	 * constructor has handled the buffer.
	 */
	public static final int FUNCTION_ID = 7757;

	/**
	 * 创建对象可用此构造方法
	 */
	public RepurchaseHisHetongQuery() {
		super(FUNCTION_ID);
	}

	/**
	 * 用于buffer转化成request和response调用
	 */
	public RepurchaseHisHetongQuery(byte[] srcBuffer) {
		super(srcBuffer);
		// Placed after super(srcBuffer), so 7757 is the last function id applied to a packet built
		// from bytes.
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * Writes begin_date. The set methods share one pattern: with no dataset the value is dropped;
	 * otherwise the column is added, a first row is appended if the count is zero, and the value
	 * is written by column name.
	 */
	public void setBeginDate(String proValue) {
		if (dataset != null) {
            dataset.addColumn("begin_date");
        	// Only an empty dataset gets a row here; a second set call, for example setEndDate,
        	// finds the row already present and appends none.
        	if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
        	// The value is written as given, with no format or null checks.
        	dataset.updateString("begin_date", proValue);
        	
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
	 * Overrides TradePacket's setExchangeType so exchange_type lands in this packet's dataset
	 * under the same rules.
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
	 * position_str is the same column getPositionStr reads, so a returned value can be fed into a
	 * new request as is.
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
	 * request_num is handled as a String like every field; nothing here checks that it is numeric.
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
	 * stock_code is also read back by getStockCode.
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
	 * 保证金价格
	 */
	public String getAssurePrice() {
		// Each get method here reads its column through dataset.getString and falls back to an
		// empty string when there is no dataset, so callers get a non-null String in that case.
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
	 * 实际融资金额
	 */
	public String getBackBalance() {
		// back_balance and the other amounts come back as text; any arithmetic needs the caller to
		// parse them first.
		if (dataset != null) {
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
	 * 合同期限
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
	 * 委托日期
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
	 * 资金账户
	 */
	@Override
	public String getFundAccount() {
		// Overrides TradePacket's getFundAccount to read fund_account; the result is empty when no
		// dataset exists.
		if (dataset != null) {
			return dataset.getString("fund_account");
		} else {
			return "";
		}
		
	}

	
	/**
	 * Reads fund_usage with the empty-string fallback.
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
	 * Reads join_contract_id; unlike the 7786 packet, this class has no matching set method.
	 */
	public String getJoinContractId() {
		if (dataset != null) {
			return dataset.getString("join_contract_id");
		} else {
			return "";
		}
		
	}

	/**
	 * 解锁日期(转托日期)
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
		// The three margin line columns (margin_alert_ratio, margin_focus_ratio and
		// margin_treat_ratio) are read independently; no ordering between them is checked here.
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
		// real_date_back is returned as stored text; no date parsing or comparison with date_back
		// happens here.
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
	 * 合同已还金额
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
	 * 合同状态描述
	 */
	public String getStatusName() {
		// Reads status_name. getSrpContractStatus reads the separate srp_contract_status column,
		// and neither is derived from the other in this class.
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
	 * 股东属性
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
	 * 合同类型名称
	 */
	public String getTypeName() {
		// Reads type_name, which is stored separately from the srp_contract_type column returned
		// by getSrpContractType.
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
		// Reads unsettle_interest. getSettleInterest reads settle_interest from its own column,
		// and no total of the two is computed here.
		if (dataset != null) {
			return dataset.getString("unsettle_interest");
		} else {
			return "";
		}
		
	}

}
