/*
 * Sends an entrust price and spread type for function id functionId71 and reads price-range
 * columns back as strings. The two setters share one request row: each adds its column, appends a
 * row only if the dataset is empty, then writes. Getters return an empty string when dataset is
 * null.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKSpreadQueryPacket extends TradePacket {

	public final static int functionId71 = 7761;

	public HKSpreadQueryPacket(byte[] data) {
		super(data);
		setFunctionId(functionId71);
	}

	public HKSpreadQueryPacket() {
		super(functionId71);
	}

	public void setEntrustPrice(String s) {
		if (dataset != null) {
			dataset.addColumn("entrust_price");
			// A row is appended only on an empty dataset, so setSpreadType called after
			// setEntrustPrice writes into the same row.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_price", s);
		}
	}

	public void setSpreadType(String s) {
		if (dataset != null) {
			dataset.addColumn("spread_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("spread_type", s);
		}
	}

	public String getBeginPrice() {
		if (dataset != null)
			return dataset.getString("begin_price");
		return "";
	}

	public String getEndPrice() {
		if (dataset != null)
			return dataset.getString("end_price");
		return "";
	}

	public String getLowerLimitPrice() {
		if (dataset != null)
			return dataset.getString("lower_limit_price");
		return "";
	}

	public String getSpreadType() {
		if (dataset != null)
			return dataset.getString("spread_type");
		return "";
	}

	public String getStepPrice() {
		if (dataset != null)
			return dataset.getString("step_price");
		return "";
	}

	public String getUpperLimitPrice() {
		if (dataset != null)
			return dataset.getString("upper_limit_price");
		return "";
	}
}
