/*
 * Builds a query tagged with function id 7724, taking filters such as query_kind, query_type,
 * order_type, exchange_type, request_num, stock_code, stock_account, entrust_bs, entrust_no,
 * en_entrust_prop and position_str. Each filter is written as a string column of one row in the
 * base packet's dataset, and the first setter call appends that row. The getters read result
 * fields, including cancel, report, withdraw, error and confirm flags, by column name from the
 * same dataset. Without a dataset every setter is skipped and every getter gives an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.blocktrade;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BlockTradeEntrustQuery extends TradePacket {
	public static final int FUNCTION_ID = 7724;

	//////////////////输入参数//////////////////////////////////////////////
	public BlockTradeEntrustQuery(byte[] buff) {
		super(buff);
		// Function id 7724 is set after the byte-based base constructor has built the packet.
		this.setFunctionId(FUNCTION_ID);
	}

	public BlockTradeEntrustQuery() {
		super(FUNCTION_ID);
	}

	/**
	 * query_kind and query_type are two separate columns; setting one does not touch the other.
	 */
	public void setQueryKind(String query_kind) {
		if (dataset != null) {
			dataset.addColumn("query_kind");

			//检查旧表（只有一条记录，只有一行）
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("query_kind", query_kind);
		}
	}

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

	public void setOrderType(String order_type) {
		if (dataset != null) {
			dataset.addColumn("order_type");

			//检查旧表（只有一条记录，只有一行）
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("order_type", order_type);
		}
	}

	/**
	 * Overrides the base setter so the exchange filter joins the other filters in the dataset row.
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
	 * request_num goes in as a string; turning a number into text is left to the caller.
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

	/**
	 * The parameter is spelled differently, but the column written is entrust_no, the same one
	 * getEntrustNo reads.
	 */
	public void setEntrustNo(String entrust_No) {
		if (dataset != null) {
			dataset.addColumn("entrust_no");

			//检查旧表（只有一条记录，只有一行）
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("entrust_no", entrust_No);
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
	 * Writes position_str, which getPositionStr also reads back.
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

	/**
	 * cancel_flag is returned as the raw string held in the dataset; its values are not
	 * interpreted here.
	 */
	public String getCancelFlag() {
		if (dataset != null) {
			return dataset.getString("cancel_flag");
		}
		return "";
	}

	public String getEntrustWay() {
		if (dataset != null) {
			return dataset.getString("entrust_way");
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
	 * Overrides the base getter to read fund_account from this dataset.
	 */
	@Override
	public String getFundAccount() {
		if (dataset != null) {
			return dataset.getString("fund_account");
		}
		return "";
	}

	/**
	 * Reads exchange_type, the same column setExchangeType writes.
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
	 * Deal amount, price and balance come back as separate strings; nothing here derives one from
	 * another.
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

	/**
	 * entrust_status and status_name are distinct columns read independently.
	 */
	public String getEntrustStatus() {
		if (dataset != null) {
			return dataset.getString("entrust_status");
		}
		return "";
	}

	public String getStatusName() {
		if (dataset != null) {
			return dataset.getString("status_name");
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

	/**
	 * report_time is read here, though the deal query has no getter for this column.
	 */
	public String getReportTime() {
		if (dataset != null) {
			return dataset.getString("report_time");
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
	 * Reads error_no under the getter name as it stands; getErrorInfo below reads the matching
	 * text column.
	 */
	public String getErrorNo10() {
		if (dataset != null) {
			return dataset.getString("error_no");
		}
		return "";
	}

	/**
	 * Overrides the base getter to take error_info from this packet's dataset.
	 */
	@Override
	public String getErrorInfo() {
		if (dataset != null) {
			return dataset.getString("error_info");
		}
		return "";
	}

	/**
	 * reduce_report_flag is returned as stored; no default is substituted except when the dataset
	 * is null.
	 */
	public String getReduceReportFlag() {
		if (dataset != null) {
			return dataset.getString("reduce_report_flag");
		}
		return "";
	}

	/**
	 * confirm_flag is the same column name the confirm packet sets as an input.
	 */
	public String getConfirmFlag() {
		if (dataset != null) {
			return dataset.getString("confirm_flag");
		}
		return "";
	}

	/**
	 * Returns position_str, the column setPositionStr fills on the request side.
	 */
	public String getPositionStr() {
		if (dataset != null) {
			return dataset.getString("position_str");
		}
		return "";
	}
}
