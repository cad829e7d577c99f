/*
 * Builds a request tagged with function id 7714 that carries a full order: entrust property,
 * exchange type, account, code, price, amount, direction, contact fields, seat, cbpconfer id,
 * risk, batch and confirm flags. Every value is a string written as a column of one row in the
 * base packet's dataset, so the first setter called creates that row and later ones fill columns
 * beside it. The response fields entrust_no, batch_no and init_date are read back from the same
 * dataset. With a null dataset every setter is skipped and every getter yields an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.blocktrade;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BlockTradeEntrustConfirmPacket extends TradePacket {
	public static final int FUNCTION_ID = 7714;
/////////////////输入参数////////////////////////////////////////////////
	public BlockTradeEntrustConfirmPacket(byte[] buff) {
		super(buff);
		// The base builds the packet from bytes first; the id is then set to 7714 explicitly.
		this.setFunctionId(FUNCTION_ID);
	}

	public BlockTradeEntrustConfirmPacket() {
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
	 * Overrides the base setter so exchange type lands in the dataset row with the other inputs.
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

	/**
	 * Price here, and amount below, are taken as strings and handed to updateString as given; this
	 * class does no numeric checking or conversion.
	 */
	public void setEntrustPrice(String entrust_price) {
		if (dataset != null) {
			dataset.addColumn("entrust_price");

			//检查旧表（只有一条记录，只有一行）
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("entrust_price", entrust_price);
		}
	}

	public void setEntrustAmount(String entrust_amount) {
		if (dataset != null) {
			dataset.addColumn("entrust_amount");

			//检查旧表（只有一条记录，只有一行）
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("entrust_amount", entrust_amount);
		}
	}

	public void setEntrustBs(String entrust_bs) {
		if (dataset != null) {
			dataset.addColumn("entrust_bs");

			//检查旧表（只有一条记录，只有一行）
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("entrust_bs", entrust_bs);
		}
	}

	public void setRelationName(String relation_name) {
		if (dataset != null) {
			dataset.addColumn("relation_name");

			//检查旧表（只有一条记录，只有一行）
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("relation_name", relation_name);
		}
	}

	public void setRelationTel(String relation_tel) {
		if (dataset != null) {
			dataset.addColumn("relation_tel");

			//检查旧表（只有一条记录，只有一行）
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("relation_tel", relation_tel);
		}
	}

	/**
	 * The column written is the lower-case literal prop_seat_no whatever the parameter's spelling;
	 * only the string literal decides which field is set.
	 */
	public void setPropSeatNo(String Prop_seat_no) {
		if (dataset != null) {
			dataset.addColumn("prop_seat_no");

			//检查旧表（只有一条记录，只有一行）
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("prop_seat_no", Prop_seat_no);
		}
	}

	public void setCbpconferId(String Cbpconfer_id) {
		if (dataset != null) {
			dataset.addColumn("cbpconfer_id");

			//检查旧表（只有一条记录，只有一行）
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("cbpconfer_id", Cbpconfer_id);
		}
	}

	public void setRiskFlag(String risk_flag) {
		if (dataset != null) {
			dataset.addColumn("risk_flag");

			//检查旧表（只有一条记录，只有一行）
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("risk_flag", risk_flag);
		}
	}

	/**
	 * batch_no is both an input here and a response field read by getBatchNo, so both use the one
	 * column name.
	 */
	public void setBatchNo(String batch_no) {
		if (dataset != null) {
			dataset.addColumn("batch_no");

			//检查旧表（只有一条记录，只有一行）
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("batch_no", batch_no);
		}
	}

	public void setConfirmFlag(String confirm_flag) {
		if (dataset != null) {
			dataset.addColumn("confirm_flag");

			//检查旧表（只有一条记录，只有一行）
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("confirm_flag", confirm_flag);
		}
	}

//////////////////返回参数/////////////////////////////////////////////////////
	public String getEntrustNo() {
		if (dataset != null) {
			return dataset.getString("entrust_no");
		}
		return "";
	}

	/**
	 * Reads the batch_no column that setBatchNo also writes; which row is read is left to the
	 * dataset.
	 */
	public String getBatchNo() {
		if (dataset != null) {
			return dataset.getString("batch_no");
		}
		return "";
	}

	public String getInitDate() {
		if (dataset != null) {
			return dataset.getString("init_date");
		}
		return "";
	}
}
