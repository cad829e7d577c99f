/*
 * Builds and reads the packet for OTC function 13017, a query of entrusts. The request side sets
 * entrust number, stock account, exchange type, stock code, last position string and requested row
 * count. The reply side reads entrust, report and deal fields such as prices, amounts, status,
 * times and clearing amount. Input and output share the inherited dataset and its column keys, so
 * entrust_no, stock_account, exchange_type, stock_code and position_str each have both a getter
 * and a setter. Setters do nothing on a null dataset, and getters then return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.cultural;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class OTCCanNeedEntrustQuery extends TradePacket {

	/**
	 * 接口功能号 13017
	 */
	public static final int FUNCTION_ID = 13017;

	/**
	 * Built from bytes by the base class; the function number 13017 is then set on the result.
	 */
	public OTCCanNeedEntrustQuery(byte[] bytes) {
		super(bytes);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * Empty request packet; the base class receives 13017 directly.
	 */
	public OTCCanNeedEntrustQuery() {
		super(FUNCTION_ID);
	}

	/**
	 * 获得委托号
	 * 
	 * @return 委托号
	 */
	public String getEntrustNo() {
		// Reads entrust_no, the same key setEntrustNo writes.
		if (dataset != null) {
			return dataset.getString("entrust_no");
		} else {
			return "";
		}
	}

	/**
	 * 获得股东代码
	 * 
	 * @return 股东代码
	 */
	public String getStockAccount() {
		if (dataset != null) {
			return dataset.getString("stock_account");
		} else {
			return "";
		}
	}

	/**
	 * 获得市场标识
	 * 
	 * @return 市场标识
	 */
	public String getExchangeType() {
		if (dataset != null) {
			return dataset.getString("exchange_type");
		} else {
			return "";
		}
	}

	/**
	 * 获得证券代码
	 * 
	 * @return 证券代码
	 */
	public String getStockCode() {
		if (dataset != null) {
			return dataset.getString("stock_code");
		} else {
			return "";
		}
	}

	/**
	 * 获得上次定位串
	 * 
	 * @return 上次定位串
	 */
	public String getPositionStr() {
		// position_str is paired with setPositionStr, so the reply value and the request input
		// share one key.
		if (dataset != null) {
			return dataset.getString("position_str");
		} else {
			return "";
		}
	}

	/**
	 * 获得批次号
	 * 
	 * @return 批次号
	 */
	public String getBatchNo() {
		if (dataset != null) {
			return dataset.getString("batch_no");
		} else {
			return "";
		}
	}

	/**
	 * 获得委托价格
	 * 
	 * @return 委托价格
	 */
	public String getEntrustPrice() {
		// Prices and amounts come back as strings; this class does no numeric parsing or scaling.
		if (dataset != null) {
			return dataset.getString("entrust_price");
		} else {
			return "";
		}
	}

	/**
	 * 获得委托数量
	 * 
	 * @return 委托数量
	 */
	public String getEntrustAmount() {
		if (dataset != null) {
			return dataset.getString("entrust_amount");
		} else {
			return "";
		}
	}

	/**
	 * 获得成交数量
	 * 
	 * @return 成交数量
	 */
	public String getBusinessAmount() {
		if (dataset != null) {
			return dataset.getString("business_amount");
		} else {
			return "";
		}
	}

	/**
	 * 获得成交价格
	 * 
	 * @return 成交价格
	 */
	public String getBusinessPrice() {
		if (dataset != null) {
			return dataset.getString("business_price");
		} else {
			return "";
		}
	}

	/**
	 * 获得申报序号
	 * 
	 * @return 申报序号
	 */
	public String getReportNo() {
		if (dataset != null) {
			return dataset.getString("report_no");
		} else {
			return "";
		}
	}

	/**
	 * 获得申报时间
	 * 
	 * @return 申报时间
	 */
	public String getReportTime() {
		if (dataset != null) {
			return dataset.getString("report_time");
		} else {
			return "";
		}
	}

	/**
	 * 获得委托状态
	 * 
	 * @return 委托状态
	 */
	public String getEntrustStatus() {
		if (dataset != null) {
			return dataset.getString("entrust_status");
		} else {
			return "";
		}
	}

	/**
	 * 获得委托时间
	 * 
	 * @return 委托时间
	 */
	public String getEntrustTime() {
		if (dataset != null) {
			return dataset.getString("entrust_time");
		} else {
			return "";
		}
	}

	/**
	 * 获得委托日期
	 * 
	 * @return 委托日期
	 */
	public String getEntrustDate() {
		if (dataset != null) {
			return dataset.getString("entrust_date");
		} else {
			return "";
		}
	}

	/**
	 * 获得委托属性
	 * 
	 * @return 委托属性
	 */
	public String getEntrustProp() {
		if (dataset != null) {
			return dataset.getString("entrust_prop");
		} else {
			return "";
		}
	}

	/**
	 * 获得证券名称
	 * 
	 * @return 证券名称
	 */
	public String getStockName() {
		if (dataset != null) {
			return dataset.getString("stock_name");
		} else {
			return "";
		}
	}

	/**
	 * 获得清算金额
	 * 
	 * @return 清算金额
	 */
	public String getBalanceTa() {
		// Reads balance_ta, the clearing amount, as a raw string; an empty string means no dataset
		// is attached.
		if (dataset != null) {
			return dataset.getString("balance_ta");
		} else {
			return "";
		}
	}

	/**
	 * 设置委托号
	 * 
	 * @param entrustNo 委托号
	 */
	public void setEntrustNo(String entrustNo) {
		if (dataset != null) {
			dataset.addColumn("entrust_no");
			// The row is appended only when the dataset is empty. For example, setStockCode then
			// setRequestNum gives one row count of 1, and both values go into that record.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_no", entrustNo);
		}
	}

	/**
	 * 设置股东代码
	 * 
	 * @param stockAccount 股东代码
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
	 * 设置市场标识
	 * 
	 * @param exchangeType 市场标识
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
	 * 设置证券代码
	 * 
	 * @param stockCode 证券代码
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
	 * 设置上次定位串
	 * 
	 * @param positionStr 上次定位串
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
	 * 设置请求行数
	 * 
	 * @param requestNum 请求行数
	 */
	public void setRequestNum(String requestNum) {
		// The requested row count is passed as a string rather than an int, and no check is made
		// on its content here.
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("request_num", requestNum);
		}
	}

}
