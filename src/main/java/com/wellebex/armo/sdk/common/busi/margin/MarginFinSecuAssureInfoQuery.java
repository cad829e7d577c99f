/*
 * Builds a request packet for function 715 and reads result columns from it, using the dataset
 * inherited from MarginTradePacket. Request input is set through four setters: row count,
 * exchange, position string and stock code. The last three also have getters on the same column
 * names, so a value read from one packet can be set on the next. The other getters return ratios,
 * status flags, quotas and names as text. As elsewhere in this package, setters create the only
 * row on first use, and getters return an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 融资融券标的担保信息查询
 * 
 * 
 */
public class MarginFinSecuAssureInfoQuery extends MarginTradePacket {
	/**
	 * 功能号默认值
	 */
	public final static int FUNCTION_ID = 715;

	/**
	 * 构造函数
	 * @param buff : 字节数组
	 */
	public MarginFinSecuAssureInfoQuery(byte[] buff) {
		// The base constructor takes the buffer first, and FUNCTION_ID is set afterwards so it is
		// the value applied last.
		super(buff);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 构造函数
	 */
	public MarginFinSecuAssureInfoQuery() {
		// Supplies FUNCTION_ID to the base constructor directly.
		super(FUNCTION_ID);
	}
	/**
	 * 设置请求行数
	 * @param sValue String
	 */
	public void setRequestNum(String sValue) {
		// A row is appended only while the dataset is empty, so the row count and the other inputs
		// share one row whatever order the setters run in.
		if (dataset != null) {
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", sValue);
		}
	}

	/**
	 * 获取交易所
	 * @return String
	 */
	public String getExchangeType() {
		// Unlike setExchangeType below, this getter carries no override annotation. It reads the
		// exchange_type column directly.
		if (dataset != null) {
			return dataset.getString("exchange_type");
		} else {
			return "";
		}
    }

	/**
	 * 设置交易所
	 * @param sValue String
	 */
	@Override
	public void setExchangeType(String sValue) {
		// Overrides the base-class setter so the exchange type lands in this dataset, through the
		// same add-column and ensure-a-row steps.
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", sValue);
		}
	}

	/**
	 * 获取定位串
	 * @return String
	 */
	public String getPositionStr() {
		if (dataset != null) {
			return dataset.getString("position_str");
		} else {
			return "";
		}
    }

	/**
	 * 设置定位串
	 * @param sValue String
	 */
	public void setPositionStr(String sValue) {
		// Stores the position string as given, with no format check.
		if (dataset != null) {
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", sValue);
		}
	}

	/**
	 * 获取证券代码
	 * @return String
	 */
	public String getStockCode() {
		if (dataset != null) {
			return dataset.getString("stock_code");
		} else {
			return "";
		}
    }

	/**
	 * 设置证券代码
	 * @param sValue String
	 */
	public void setStockCode(String sValue) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", sValue);
		}
	}

	/**
	 * 获取维持担保比例
	 * @return String
	 */
	public String getBailRatio() {
		// Ratios come back as raw text, and no scaling or parsing is applied here.
		if (dataset != null) {
			return dataset.getString("bail_ratio");
		} else {
			return "";
		}
    }

	/**
	 * 获取结束日期
	 * @return String
	 */
	public String getEndDate() {
		if (dataset != null) {
			return dataset.getString("end_date");
		} else {
			return "";
		}
    }

	/**
	 * 获取错误信息
	 * @return String
	 */
	@Override
	public String getErrorInfo() {
		// Overrides the inherited getter to read error_info from this dataset.
		if (dataset != null) {
			return dataset.getString("error_info");
		} else {
			return "";
		}
    }

	/**
	 * 获取错误号
	 * @return String
	 */
	public String getErrorNo() {
		if (dataset != null) {
			return dataset.getString("error_no");
		} else {
			return "";
		}
    }

	/**
	 * 获取融资浮动比率
	 * @return String
	 */
	public String getFinFloatRatio() {
		if (dataset != null) {
			return dataset.getString("fin_float_ratio");
		} else {
			return "";
		}
    }

	/**
	 * 获取融资总额度
	 * @return String
	 */
	public String getFinanceAllBalance() {
		// The total and per-security quota columns are read independently, with no relation
		// between them enforced here.
		if (dataset != null) {
			return dataset.getString("finance_all_balance");
		} else {
			return "";
		}
    }

	/**
	 * 获取融资单券额度
	 * @return String
	 */
	public String getFinanceOneBalance() {
		if (dataset != null) {
			return dataset.getString("finance_one_balance");
		} else {
			return "";
		}
    }

	/**
	 * 获取融资状态
	 * @return String
	 */
	public String getFinanceStatus() {
		if (dataset != null) {
			return dataset.getString("finance_status");
		} else {
			return "";
		}
    }

	/**
	 * 获取备注信息
	 * @return String
	 */
	public String getRemark() {
		if (dataset != null) {
			return dataset.getString("remark");
		} else {
			return "";
		}
    }

	/**
	 * 获取融券浮动比率
	 * @return String
	 */
	public String getSloFloatRatio() {
		if (dataset != null) {
			return dataset.getString("slo_float_ratio");
		} else {
			return "";
		}
    }

	/**
	 * 获取融券担保比例
	 * @return String
	 */
	public String getSloRatio() {
		if (dataset != null) {
			return dataset.getString("slo_ratio");
		} else {
			return "";
		}
    }

	/**
	 * 获取融券状态
	 * @return String
	 */
	public String getSloStatus() {
		if (dataset != null) {
			return dataset.getString("slo_status");
		} else {
			return "";
		}
    }

	/**
	 * 获取证券名称
	 * @return String
	 */
	public String getStockName() {
		if (dataset != null) {
			return dataset.getString("stock_name");
		} else {
			return "";
		}
    }

	/**
	 * 获取证券类别
	 * @return String
	 */
	public String getStockType() {
		if (dataset != null) {
			return dataset.getString("stock_type");
		} else {
			return "";
		}
    }

	/**
	 * 获取当日可用
	 * @return String
	 */
	public String getTodayEnable() {
		if (dataset != null) {
			// Returned as delivered in the today_enable column, with no conversion.
			return dataset.getString("today_enable");
		} else {
			return "";
		}
    }

}
