/*
 * Builds a query tagged with function id 7725: filters such as query_type, exchange_type,
 * stock_code, stock_account, real_status_set, serial_no and en_entrust_prop, plus request_num and
 * position_str, go into one row of the base packet's dataset. The getters then read result fields,
 * including dates, prices, amounts, statuses, contacts and error details, by column name from that
 * dataset. Each setter adds its column and appends a row only when the dataset is empty, so
 * setters can be called in any order. A null dataset turns setters into no-ops and makes getters
 * return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.blocktrade;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BlockTradeEntrustDealQuery extends TradePacket {
	public static final int FUNCTION_ID = 7725;

	//////////////////输入参数//////////////////////////////////////////////
	public BlockTradeEntrustDealQuery(byte[] buff) {
		super(buff);
		// The id is set after the byte-based base constructor, so a packet built from bytes
		// carries 7725.
		this.setFunctionId(FUNCTION_ID);
	}

	public BlockTradeEntrustDealQuery() {
		super(FUNCTION_ID);
	}

	/**
	 * Filter values are strings; this class neither validates nor converts them, and a null
	 * argument is passed straight to updateString.
	 */
	public void setQueryType(String query_type) {
		if (dataset != null) {
			dataset.addColumn("query_type");

			//检查旧表（只有一条记录，只有一行）
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("query_type", query_type);
		}
	}

	/**
	 * Overrides the base setter so the exchange filter is written into the dataset row.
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

	/**
	 * request_num is stored as a string, not an int, so the caller formats the number before
	 * passing it.
	 */
	public void setRequestNum(String request_num) {
		if (dataset != null) {
			dataset.addColumn("request_num");

			//检查旧表（只有一条记录，只有一行）
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("request_num", request_num);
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

	/**
	 * The whole status set is one string and is stored exactly as given.
	 */
	public void setRealStatusSet(String real_status_set) {
		if (dataset != null) {
			dataset.addColumn("real_status_set");

			//检查旧表（只有一条记录，只有一行）
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("real_status_set", real_status_set);
		}
	}

	public void setSerialNo(String serial_no) {
		if (dataset != null) {
			dataset.addColumn("serial_no");

			//检查旧表（只有一条记录，只有一行）
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("serial_no", serial_no);
		}
	}

	public void setEnEntrustProp(String en_entrust_prop) {
		if (dataset != null) {
			dataset.addColumn("en_entrust_prop");

			//检查旧表（只有一条记录，只有一行）
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("en_entrust_prop", en_entrust_prop);
		}
	}

	/**
	 * position_str is both an input and a response column; getPositionStr reads the same name.
	 */
	public void setPositionStr(String position_str) {
		if (dataset != null) {
			dataset.addColumn("position_str");

			//检查旧表（只有一条记录，只有一行）
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("position_str", position_str);
		}
	}

	////////////////////////返回参数/////////////////////////////////////////////////
	public String getInitDate() {
		if (dataset != null) {
			return dataset.getString("init_date");
		}
		return "";
	}

	public String getEntrustNo() {
		if (dataset != null) {
			return dataset.getString("entrust_no");
		}
		return "";
	}

	public String getCurrDate() {
		if (dataset != null) {
			return dataset.getString("curr_date");
		}
		return "";
	}

	public String getCurrTime() {
		if (dataset != null) {
			return dataset.getString("curr_time");
		}
		return "";
	}

	/**
	 * Overrides the base getter to read the client_id column of this packet's dataset.
	 */
	@Override
	public String getClientId() {
		if (dataset != null) {
			return dataset.getString("client_id");
		}
		return "";
	}

	public String getEntrustWayName() {
		if (dataset != null) {
			return dataset.getString("entrust_way_name");
		}
		return "";
	}

	public String getEntrustDate() {
		if (dataset != null) {
			return dataset.getString("entrust_date");
		}
		return "";
	}

	public String getEntrustTime() {
		if (dataset != null) {
			return dataset.getString("entrust_time");
		}
		return "";
	}

	public String getBranchNo() {
		if (dataset != null) {
			return dataset.getString("branch_no");
		}
		return "";
	}

	/**
	 * Overrides the base getter to read fund_account from the dataset.
	 */
	@Override
	public String getFundAccount() {
		if (dataset != null) {
			return dataset.getString("fund_account");
		}
		return "";
	}

	/**
	 * Returns exchange_type from the dataset, the same column setExchangeType writes.
	 */
	public String getExchangeType() {
		if (dataset != null) {
			return dataset.getString("exchange_type");
		}
		return "";
	}

	public String getStockAccount() {
		if (dataset != null) {
			return dataset.getString("stock_account");
		}
		return "";
	}

	public String getStockCode() {
		if (dataset != null) {
			return dataset.getString("stock_code");
		}
		return "";
	}

	public String getStockName() {
		if (dataset != null) {
			return dataset.getString("stock_name");
		}
		return "";
	}

	public String getEntrustType() {
		if (dataset != null) {
			return dataset.getString("entrust_type");
		}
		return "";
	}

	public String getTypeName() {
		if (dataset != null) {
			return dataset.getString("type_name");
		}
		return "";
	}

	public String getPropName() {
		if (dataset != null) {
			return dataset.getString("prop_name");
		}
		return "";
	}

	public String getEntrustBs() {
		if (dataset != null) {
			return dataset.getString("entrust_bs");
		}
		return "";
	}

	public String getBsName() {
		if (dataset != null) {
			return dataset.getString("bs_name");
		}
		return "";
	}

	/**
	 * real_status and entrust_status are separate columns, each read by its own getter.
	 */
	public String getRealStatus() {
		if (dataset != null) {
			return dataset.getString("real_status");
		}
		return "";
	}

	public String getStatusName() {
		if (dataset != null) {
			return dataset.getString("status_name");
		}
		return "";
	}

	public String getEntrustPrice() {
		if (dataset != null) {
			return dataset.getString("entrust_price");
		}
		return "";
	}

	public String getEntrustAmount() {
		if (dataset != null) {
			return dataset.getString("entrust_amount");
		}
		return "";
	}

	/**
	 * Deal amount, price and balance are returned as strings exactly as the dataset gives them;
	 * nothing here computes one from the others.
	 */
	public String getBusinessAmount() {
		if (dataset != null) {
			return dataset.getString("business_amount");
		}
		return "";
	}

	public String getBusinessPrice() {
		if (dataset != null) {
			return dataset.getString("business_price");
		}
		return "";
	}

	public String getBusinessBalance() {
		if (dataset != null) {
			return dataset.getString("business_balance");
		}
		return "";
	}

	public String getEntrustStatus() {
		if (dataset != null) {
			return dataset.getString("entrust_status");
		}
		return "";
	}

	public String getRelationName() {
		if (dataset != null) {
			return dataset.getString("relation_name");
		}
		return "";
	}

	public String getRelationTel() {
		if (dataset != null) {
			return dataset.getString("relation_tel");
		}
		return "";
	}

	public String getCbpconferId() {
		if (dataset != null) {
			return dataset.getString("cbpconfer_id");
		}
		return "";
	}

	public String getEntrustProp() {
		if (dataset != null) {
			return dataset.getString("entrust_prop");
		}
		return "";
	}

	public String getReportNo() {
		if (dataset != null) {
			return dataset.getString("report_no");
		}
		return "";
	}

	public String getPropSeatNo() {
		if (dataset != null) {
			return dataset.getString("prop_seat_no");
		}
		return "";
	}

	public String getWithdrawAmount() {
		if (dataset != null) {
			return dataset.getString("withdraw_amount");
		}
		return "";
	}

	/**
	 * Reads error_no from the dataset under this getter name as it stands; the matching text comes
	 * from getErrorInfo below.
	 */
	public String getErrorNo9() {
		if (dataset != null) {
			return dataset.getString("error_no");
		}
		return "";
	}

	/**
	 * Overrides the base getter to read the error_info column of this dataset.
	 */
	@Override
	public String getErrorInfo() {
		if (dataset != null) {
			return dataset.getString("error_info");
		}
		return "";
	}

	public String getRealType() {
		if (dataset != null) {
			return dataset.getString("real_type");
		}
		return "";
	}

	/**
	 * The column is spelled realtype_name, without the underscore real_type has; the literal must
	 * match the dataset exactly.
	 */
	public String getRealtypeName() {
		if (dataset != null) {
			return dataset.getString("realtype_name");
		}
		return "";
	}

	/**
	 * Returns the position_str column, the same name setPositionStr writes.
	 */
	public String getPositionStr() {
		if (dataset != null) {
			return dataset.getString("position_str");
		}
		return "";
	}
}
