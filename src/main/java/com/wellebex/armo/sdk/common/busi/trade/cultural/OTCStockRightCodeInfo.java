/*
 * Builds and reads the packet for OTC function 13000, a code information query. Its only input is
 * the stock code. The reply is read through getters for internal code, exchange type, name, type,
 * buy and store units, price limits, buy order limits, several rates and frozen funds. Each getter
 * reads one named column from the inherited dataset and returns an empty string when the dataset
 * is null, the same value a caller would see for a blank column.
 */
package com.wellebex.armo.sdk.common.busi.trade.cultural;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class OTCStockRightCodeInfo extends TradePacket {

	/**
	 * 接口功能号 13000
	 */
	public static final int FUNCTION_ID = 13000;

	/**
	 * Built from bytes by the base class; the function number 13000 is then set on the result.
	 */
	public OTCStockRightCodeInfo(byte[] bytes) {
		super(bytes);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * Empty request packet; the base class receives 13000 directly.
	 */
	public OTCStockRightCodeInfo() {
		super(FUNCTION_ID);
	}

	/**
	 * 获得证券代码
	 * 
	 * @return 证券代码
	 */
	public String getStockCode() {
		// stock_code is both the query input written by setStockCode and a reply field read here.
		if (dataset != null) {
			return dataset.getString("stock_code");
		} else {
			return "";
		}
	}

	/**
	 * 获得internal_code
	 * 
	 * @return internal_code
	 */
	public String getInternalCode() {
		if (dataset != null) {
			return dataset.getString("internal_code");
		} else {
			return "";
		}
	}

	/**
	 * 获得交易市场
	 * 
	 * @return 交易市场
	 */
	public String getExchangeType() {
		if (dataset != null) {
			return dataset.getString("exchange_type");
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
	 * 获得证券类型
	 * 
	 * @return 证券类型
	 */
	public String getStockType() {
		if (dataset != null) {
			return dataset.getString("stock_type");
		} else {
			return "";
		}
	}

	/**
	 * 获得买入单位（张）
	 * 
	 * @return 买入单位（张）
	 */
	public String getBuyUnit() {
		if (dataset != null) {
			return dataset.getString("buy_unit");
		} else {
			return "";
		}
	}

	/**
	 * 获得末位小数
	 * 
	 * @return 末位小数
	 */
	public String getFloatNum() {
		if (dataset != null) {
			// The column key is floatnum, written without the underscore used by the other keys.
			return dataset.getString("floatnum");
		} else {
			return "";
		}
	}

	/**
	 * 获得库存单位（张）
	 * 
	 * @return 库存单位（张）
	 */
	public String getStoreUnit() {
		if (dataset != null) {
			return dataset.getString("store_unit");
		} else {
			return "";
		}
	}

	/**
	 * 获得涨幅上限
	 * 
	 * @return 涨幅上限
	 */
	public String getUpPrice() {
		// The upper and lower price limits come back as raw strings, so comparing them with a
		// price needs parsing first.
		if (dataset != null) {
			return dataset.getString("up_price");
		} else {
			return "";
		}
	}

	/**
	 * 获得跌幅下限
	 * 
	 * @return 跌幅下限
	 */
	public String getDownPrice() {
		if (dataset != null) {
			return dataset.getString("down_price");
		} else {
			return "";
		}
	}

	/**
	 * 获得买单最大额
	 * 
	 * @return 买单最大额
	 */
	public String getHighAmount() {
		// The high and low buy order amounts are returned unparsed, like every other field in this
		// class.
		if (dataset != null) {
			return dataset.getString("high_amount");
		} else {
			return "";
		}
	}

	/**
	 * 获得买单最小额
	 * 
	 * @return 买单最小额
	 */
	public String getLowAmount() {
		if (dataset != null) {
			return dataset.getString("low_amount");
		} else {
			return "";
		}
	}

	/**
	 * 获得折合比率
	 * 
	 * @return 折合比率
	 */
	public String getRefValue() {
		if (dataset != null) {
			return dataset.getString("ref_value");
		} else {
			return "";
		}
	}

	/**
	 * 获得融资保证金比率
	 * 
	 * @return 融资保证金比率
	 */
	public String getMarginRate() {
		if (dataset != null) {
			return dataset.getString("margin_rate");
		} else {
			return "";
		}
	}

	/**
	 * 获得罚款比率
	 * 
	 * @return 罚款比率
	 */
	public String getFineRate() {
		if (dataset != null) {
			return dataset.getString("fine_rate");
		} else {
			return "";
		}
	}

	/**
	 * 获得冻结资金
	 * 
	 * @return 冻结资金
	 */
	public String getOtcfundFrozen() {
		if (dataset != null) {
			return dataset.getString("otcfund_frozen");
		} else {
			return "";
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
			// With a single setter in this class, this append creates the only request row when
			// the dataset starts empty.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_code", stockCode);
		}
	}

}
