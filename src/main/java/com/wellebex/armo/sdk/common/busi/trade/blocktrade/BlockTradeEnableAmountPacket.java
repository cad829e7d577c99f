/*
 * Builds a request tagged with function id 7713 that sends entrust_prop, exchange_type,
 * stock_account and stock_code, and reads back amount and balance fields from the same dataset.
 * Each setter writes one named column into a single-row dataset held by the TradePacket base, and
 * each getter reads one named column from it. Setters can be called in any order, because
 * whichever runs first creates the row and later ones add columns beside it. While the dataset is
 * null, setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.blocktrade;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BlockTradeEnableAmountPacket extends TradePacket {
	public static final int FUNCTION_ID = 7713;

//////////////////输入参数//////////////////////////////////////////////
	public BlockTradeEnableAmountPacket(byte[] buff) {
		super(buff);
		// After the base has built the packet from raw bytes, the id is set explicitly, so a
		// packet made this way also carries 7713.
		this.setFunctionId(FUNCTION_ID);
	}

	public BlockTradeEnableAmountPacket() {
		super(FUNCTION_ID);
	}

	public void setEntrustProp(String entrust_prop) {
		if (dataset != null) {
			dataset.addColumn("entrust_prop");

			//检查旧表（只有一条记录，只有一行）
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("entrust_prop", entrust_prop);
		}
	}

	/**
	 * Overrides the base setter so exchange type goes into the dataset's exchange_type column like
	 * the other inputs.
	 */
	@Override
	public void setExchangeType(String exchange_type) {
		if (dataset != null) {
			dataset.addColumn("exchange_type");

			//检查旧表（只有一条记录，只有一行）
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("exchange_type", exchange_type);
		}
	}

	public void setStockAccount(String stock_account) {
		if (dataset != null) {
			dataset.addColumn("stock_account");

			//检查旧表（只有一条记录，只有一行）
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("stock_account", stock_account);
		}
	}

	public void setStockCode(String stock_code) {
		if (dataset != null) {
			dataset.addColumn("stock_code");

			//检查旧表（只有一条记录，只有一行）
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("stock_code", stock_code);
		}
	}

////////////////////////返回参数///////////////////////////////////////////////////

	public String getEnableAmount() {
		if (dataset != null) {
			return dataset.getString("enable_amount");
		}
		return "";
	}

	public String getMaxEnableAmount() {
		if (dataset != null) {
			return dataset.getString("max_enable_amount");
		}
		return "";
	}

	public String getMinEnableAmount() {
		if (dataset != null) {
			return dataset.getString("min_enable_amount");
		}
		return "";
	}

	public String getEnableBalance() {
		if (dataset != null) {
			return dataset.getString("enable_balance");
		}
		return "";
	}

	public String getUnitName() {
		if (dataset != null) {
			return dataset.getString("unit_name");
		}
		return "";
	}
}
