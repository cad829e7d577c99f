/*
 * Builds a history query for function id 412 over capital and stock flow records and reads the
 * fields of the results. Request setters write a date range, money_type, position_str, request_num
 * and query_direction along with the usual session, user, device and account fields. Each setter
 * adds its column, appends a row only when the dataset is empty, and writes into that single row.
 * Getters read business, amount, balance and stock columns by name, returning "" when the dataset
 * is null; setters do nothing in that case.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HisCapitalStockFlowQuery extends TradePacket
{
	public static final int FUNCTION_ID = 412;

	public HisCapitalStockFlowQuery(byte[] buffer){
		super(buffer);
		// Because setFunctionId runs after super(buffer), a packet built from a buffer carries
		// 412.
		setFunctionId(FUNCTION_ID); // 412
	}

	public HisCapitalStockFlowQuery(){
		// Only the function id goes to the superclass. Filling the request is left to the setters,
		// which require a non-null dataset.
		super(FUNCTION_ID); // 412
	}

	@Override
	public void setSessionNo(String sessionno){
		// This guard turns the call into a no-op when there is no dataset; every setter and getter
		// in this class has the same check.
		if(dataset != null){
			dataset.addColumn("SessionNo");
			// A fresh packet has 0 rows, so the first setter appends one. Later setters see
			// getRowCount() == 1 and write into that same row, keeping one query in one row.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("SessionNo", sessionno);
		}
	}

	@Override
	public void setUserCode(String usercode){
		if(dataset != null){
			dataset.addColumn("UserCode");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserCode", usercode);
		}
	}

	@Override
	public void setUserParam1(String userparam1){
		if(dataset != null){
			dataset.addColumn("UserParam1");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam1", userparam1);
		}
	}

	@Override
	public void setUserParam2(String userparam2){
		if(dataset != null){
			dataset.addColumn("UserParam2");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam2", userparam2);
		}
	}

	@Override
	public void setUserParam3(String userparam3){
		if(dataset != null){
			dataset.addColumn("UserParam3");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam3", userparam3);
		}
	}

	@Override
	public void setBranchNo(String branch_no){
		if(dataset != null){
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("branch_no", branch_no);
		}
	}

	@Override
	public void setClientId(String client_id){
		if(dataset != null){
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_id", client_id);
		}
	}

	@Override
	public void setClientVer(String client_ver){
		if(dataset != null){
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_ver", client_ver);
		}
	}

	public void setEndDate(String end_date){
		if(dataset != null){
			// end_date is written as given, with no check here that it falls on or after
			// start_date, so a reversed range passes through unchanged.
			dataset.addColumn("end_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("end_date", end_date);
		}
	}

	@Override
	public void setEntrustSafety(String entrust_safety){
		if(dataset != null){
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_safety", entrust_safety);
		}
	}

	@Override
	public void setFundAccount(String fund_account){
		if(dataset != null){
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account", fund_account);
		}
	}

	public void setImeiCode77(String imei_code){
		if(dataset != null){
			// This method writes the imei_code column even though its name differs from the column
			// string.
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("imei_code", imei_code);
		}
	}

	@Override
	public void setInternalIp(String internal_ip){
		if(dataset != null){
			dataset.addColumn("internal_ip");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("internal_ip", internal_ip);
		}
	}

	@Override
	public void setMacAddr(String mac_addr){
		if(dataset != null){
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mac_addr", mac_addr);
		}
	}

	@Override
	public void setMobileUuid(String mobile_uuid){
		if(dataset != null){
			dataset.addColumn("mobile_uuid");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mobile_uuid", mobile_uuid);
		}
	}

	@Override
	public void setOpEntrustWay(String op_entrust_way){
		if(dataset != null){
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_entrust_way", op_entrust_way);
		}
	}

	@Override
	public void setOpStation(String op_station){
		if(dataset != null){
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_station", op_station);
		}
	}

	@Override
	public void setPassword(String password){
		if(dataset != null){
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// The password goes into the dataset as a plain string, untransformed by this method.
			dataset.updateString("password", password);
		}
	}

	public void setQueryDirection(String query_direction){
		if(dataset != null){
			// query_direction, request_num and start_date are strings too, so a count such as 50
			// is passed as "50", and nothing here checks the format.
			dataset.addColumn("query_direction");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("query_direction", query_direction);
		}
	}

	public void setRequestNum(String request_num){
		if(dataset != null){
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", request_num);
		}
	}

	public void setStartDate(String start_date){
		if(dataset != null){
			dataset.addColumn("start_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("start_date", start_date);
		}
	}

	@Override
	public void setVersion(String version){
		if(dataset != null){
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("version", version);
		}
	}

	/**
	 * 获得 币种
	 */
	public String getMoneyType(){
		// money_type has both a getter and a setter, so the getter returns the value set on an
		// outgoing packet or the one carried by a packet built from a buffer.
		if(dataset != null)
			return dataset.getString("money_type");
			return "";
	}

	/**
	 * 设置 币种
	 * @param money_type
	 */
	public void setMoneyType(String money_type){
		if(dataset != null){
			dataset.addColumn("money_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("money_type", money_type);
		}
	}



	/**
	 * 获得 定位串
	 */
	public String getPositionStr(){
		// position_str is both readable and writable, so a value read from one dataset can be
		// written into another packet's position_str with the setter below.
		if(dataset != null)
			return dataset.getString("position_str");
			return "";
	}

	/**
	 * 设置 定位串
	 * @param position_str
	 */
	public void setPositionStr(String position_str){
		if(dataset != null){
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", position_str);
		}
	}


	/**
	 * 获得 成交日期
	 */
	public String getBusinessDate(){
		// From here on the class has only getters. business_date and the columns read after it are
		// never written by this class, so they hold values only when the dataset already has them.
		if(dataset != null)
			return dataset.getString("business_date");
			return "";
	}


	/**
	 * 获得 成交标志
	 */
	public String getBusinessFlag(){
		if(dataset != null)
			return dataset.getString("business_flag");
			return "";
	}



	/**
	 * 获得 成交名称
	 */
	public String getBusinessName(){
		if(dataset != null)
			return dataset.getString("business_name");
			return "";
	}


	/**
	 * 获得 成交价格
	 */
	public String getBusinessPrice(){
		// business_price comes back as the stored text; callers must parse it before doing any
		// arithmetic.
		if(dataset != null)
			return dataset.getString("business_price");
			return "";
	}


	/**
	 * 获得 买入/卖出
	 */
	public String getEntrustBs(){
		if(dataset != null)
			return dataset.getString("entrust_bs");
			return "";
	}


	/**
	 * 获得 交易所
	 */
	public String getExchangeType(){
		if(dataset != null)
			return dataset.getString("exchange_type");
			return "";
	}



	/**
	 * 获得 发生数量
	 */
	public String getOccurAmount(){
		// occur_amount, occur_balance and post_balance all come back as unparsed strings, with ""
		// for a null dataset, so an empty result needs handling before conversion.
		if(dataset != null)
			return dataset.getString("occur_amount");
			return "";
	}


	/**
	 * 获得 发生金额
	 */
	public String getOccurBalance(){
		if(dataset != null)
			return dataset.getString("occur_balance");
			return "";
	}


	/**
	 * 获得 发生后余额
	 */
	public String getPostBalance(){
		if(dataset != null)
			return dataset.getString("post_balance");
			return "";
	}


	/**
	 * 获得 备注
	 */
	public String getRemark(){
		if(dataset != null)
			return dataset.getString("remark");
			return "";
	}


	/**
	 * 获得 流水号
	 */
	public String getSerialNo(){
		// Returns serial_no as text, or "" when the dataset is null.
		if(dataset != null)
			return dataset.getString("serial_no");
			return "";
	}

	/**
	 * 获得 股东代码
	 */
	public String getStockAccount(){
		if(dataset != null)
			return dataset.getString("stock_account");
			return "";
	}


	/**
	 * 获得 证券代码
	 */
	public String getStockCode(){
		if(dataset != null)
			return dataset.getString("stock_code");
			return "";
	}

	/**
	 * 获得 证券名称
	 */
	public String getStockName(){
		// Like the other getters, this reads by column name only and returns "" when the dataset
		// is null.
		if(dataset != null)
			return dataset.getString("stock_name");
			return "";
	}
}
