/*
 * Builds and reads the packet for trade function 307, a delivery query. The caller sets stock
 * account and stock code, then reads delivery details from the inherited dataset: address, amount,
 * type, dates, fee, memo, receiver and status. Setters add their column and append a row only when
 * the dataset is empty, so both inputs share one record. Every getter returns an empty string when
 * dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.cultural;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class DeliveryQueryPacket extends TradePacket {

	/**
	 * 接口功能号 307
	 */
	public static final int FUNCTION_ID = 307;

	/**
	 * The function number 307 is set after the base class has been built from the bytes.
	 */
	public DeliveryQueryPacket(byte[] bytes) {
		super(bytes);
		setFunctionId(FUNCTION_ID);
	}
	
	public DeliveryQueryPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * 设置股东帐号
	 * 
	 * @param StockAccount 股东帐号
	 */
	public void setStockAccount(String StockAccount) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			// Whichever setter runs first on an empty dataset appends the single row; the other
			// then writes into it.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_account", StockAccount);
		}
	}

	/**
	 * 设置证券代码
	 * 
	 * @param StockCode 证券代码
	 */
	public void setStockCode(String StockCode) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_code", StockCode);
		}
	}

	/**
	 * 获得收货地址
	 * 
	 * @return 收货地址
	 */
	public String getDeliverAddress() {
		if (dataset != null) {
			return dataset.getString("deliver_address");
		} else {
			return "";
		}
	}

	/**
	 * 获得收货数量
	 * 
	 * @return 收货数量
	 */
	public String getDeliverAmount() {
		if (dataset != null) {
			return dataset.getString("deliver_amount");
		} else {
			return "";
		}
	}

	/**
	 * 获得收货方式
	 * 
	 * @return 收货方式
	 */
	public String getDeliveryType() {
		if (dataset != null) {
			return dataset.getString("delivery_type");
		} else {
			return "";
		}
	}

	/**
	 * 获得提货申请日期
	 * 
	 * @return 提货申请日期
	 */
	public String getDiliverApplyDate() {
		if (dataset != null) {
			return dataset.getString("diliver_apply_date");
		} else {
			return "";
		}
	}

	/**
	 * 获得提货日期
	 * 
	 * @return 提货日期
	 */
	public String getDiliverDate() {
		if (dataset != null) {
			return dataset.getString("diliver_date");
		} else {
			return "";
		}
	}

	/**
	 * 获得邮递费用
	 * 
	 * @return 邮递费用
	 */
	public String getExpressFee() {
		if (dataset != null) {
			return dataset.getString("express_fee");
		} else {
			return "";
		}
	}

	/**
	 * 获得摘要
	 * 
	 * @return 摘要
	 */
	public String getMemo() {
		if (dataset != null) {
			return dataset.getString("memo");
		} else {
			return "";
		}
	}

	/**
	 * 获得收货人
	 * 
	 * @return 收货人
	 */
	public String getReceiver() {
		if (dataset != null) {
			return dataset.getString("receiver");
		} else {
			return "";
		}
	}

	/**
	 * 获得状态
	 * 
	 * @return 状态
	 */
	public String getStatus() {
		if (dataset != null) {
			return dataset.getString("status");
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
		// stock_code is both written by setStockCode and read here, so request and reply use the
		// same key.
		if (dataset != null) {
			return dataset.getString("stock_code");
		} else {
			return "";
		}
	}
}
