/*
 * Builds and reads the packet for OTC function 13019, which places an entrust. The caller sets
 * exchange type, stock account, stock code, amount, price, entrust property, seat number, two
 * promise numbers and a batch number. From the reply it reads batch number, entrust number, init
 * date, entrust time and the balance after the entrust. All values pass as strings through the
 * inherited dataset. Each setter adds its column and appends a row only when the dataset is empty,
 * so all inputs fill one record. With a null dataset, setters do nothing and getters return an
 * empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.cultural;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class OTCDealToEntrust extends TradePacket {

	/**
	 * 接口功能号 13019
	 */
	public static final int FUNCTION_ID = 13019;

	/**
	 * Built from bytes by the base class; the function number 13019 is then set on the result.
	 */
	public OTCDealToEntrust(byte[] bytes) {
		super(bytes);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * Empty request packet; the base class receives 13019 directly.
	 */
	public OTCDealToEntrust() {
		super(FUNCTION_ID);
	}

	/**
	 * 获得批次号
	 * 
	 * @return 批次号
	 */
	public String getBatchNo() {
		// batch_no is also written by setBatchNo, so request and reply share this key.
		if (dataset != null) {
			return dataset.getString("batch_no");
		} else {
			return "";
		}
	}

	/**
	 * 获得委托编号
	 * 
	 * @return 委托编号
	 */
	public String getEntrustNo() {
		if (dataset != null) {
			return dataset.getString("entrust_no");
		} else {
			return "";
		}
	}

	/**
	 * 获得起初日期
	 * 
	 * @return 起初日期
	 */
	public String getInitDate() {
		if (dataset != null) {
			return dataset.getString("init_date");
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
	 * 获得委托后余额
	 * 
	 * @return 委托后余额
	 */
	public String getEnableBalance() {
		// Reads enable_balance as a raw string; no numeric conversion happens here.
		if (dataset != null) {
			return dataset.getString("enable_balance");
		} else {
			return "";
		}
	}

	/**
	 * 设置交易市场
	 * 
	 * @param exchange_type 交易市场
	 */
	@Override
	public void setExchangeType(String exchange_type) {
		// Overrides the base setter with the same null check, add-column, ensure-row and update
		// steps used by the other setters.
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("exchange_type", exchange_type);
		}
	}

	/**
	 * 设置股东代码
	 * 
	 * @param stock_account 股东代码
	 */
	public void setStockAccount(String stock_account) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_account", stock_account);
		}
	}

	/**
	 * 设置证券代码
	 * 
	 * @param stock_code 证券代码
	 */
	public void setStockCode(String stock_code) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_code", stock_code);
		}
	}

	/**
	 * 设置委托数量
	 * 
	 * @param entrust_amount 委托数量
	 */
	public void setEntrustAmount(String entrust_amount) {
		// Amount and price are taken as strings; no range or format check is made before writing
		// them.
		if (dataset != null) {
			dataset.addColumn("entrust_amount");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_amount", entrust_amount);
		}
	}

	/**
	 * 设置委托价格
	 * 
	 * @param entrust_price 委托价格
	 */
	public void setEntrustPrice(String entrust_price) {
		if (dataset != null) {
			dataset.addColumn("entrust_price");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_price", entrust_price);
		}
	}

	/**
	 * 设置委托属性
	 * 
	 * @param entrust_prop 委托属性
	 */
	public void setEntrustProp(String entrust_prop) {
		if (dataset != null) {
			dataset.addColumn("entrust_prop");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_prop", entrust_prop);
		}
	}

	/**
	 * 设置协议交易席位号
	 * 
	 * @param prop_seat_no 协议交易席位号
	 */
	public void setPropSeatNo(String prop_seat_no) {
		if (dataset != null) {
			dataset.addColumn("prop_seat_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("prop_seat_no", prop_seat_no);
		}
	}

	/**
	 * 设置客户协议号代码
	 * 
	 * @param inv_promise_no 客户协议号代码
	 */
	public void setInvPromiseNo(String inv_promise_no) {
		if (dataset != null) {
			dataset.addColumn("inv_promise_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("inv_promise_no", inv_promise_no);
		}
	}

	/**
	 * 设置OTC协议号代码
	 * 
	 * @param otc_promise_no OTC协议号代码
	 */
	public void setOtcPromiseNo(String otc_promise_no) {
		if (dataset != null) {
			dataset.addColumn("otc_promise_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("otc_promise_no", otc_promise_no);
		}
	}

	/**
	 * 设置批次号
	 * 
	 * @param batchno 批次号
	 */
	public void setBatchNo(String batchno) {
		// Stored under batch_no, the key getBatchNo reads, although the parameter is named
		// batchno.
		if (dataset != null) {
			dataset.addColumn("batch_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("batch_no", batchno);
		}
	}
}
