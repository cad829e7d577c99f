/*
 * Builds and reads the dataset of a stock order packet for function id 300. Every setter follows
 * the same pattern: it does nothing if the inherited dataset is null, adds its named column,
 * appends a row only when the dataset has none, then writes the string. As a result, all request
 * fields end up in one row, whatever order the setters are called in. Getters read a column by
 * name and return "" when the dataset is null. The byte[] constructor builds from an existing
 * buffer, while the no-argument constructor passes only the function id to the superclass.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 证券委托
 *
 */
public class EntrustStockPacket extends TradePacket
{
	/**
	 * The no-argument constructor hands this id to the superclass; the byte[] constructor writes
	 * it with setFunctionId after its super call.
	 */
	public static final int FUNCTION_ID = 300;

	public EntrustStockPacket(byte[] buffer){
		// setFunctionId runs after super(buffer), so this packet ends up with 300 whatever id the
		// superclass may have set while taking in the buffer.
		super(buffer);
		setFunctionId(FUNCTION_ID); // 300
	}

	public EntrustStockPacket(){
		// The setters below fill the dataset that the superclass provides, and each of them
		// silently does nothing if that dataset is null.
		super(FUNCTION_ID); // 300
	}

	@Override
	public void setSessionNo(String sessionno){
		// The null check comes first, so a packet without a dataset ignores the call instead of
		// throwing. Every setter and getter in this class has the same guard.
		if(dataset != null){
			dataset.addColumn("SessionNo");
			// A row is appended only on an empty dataset, which keeps every field in one row. On a
			// fresh packet, setSessionNo finds 0 rows and appends one. A later setUserCode then
			// finds getRowCount() == 1, appends nothing, and updateString writes UserCode
			// alongside SessionNo.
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

	/**
	 * The order fields entrust_bs, entrust_price and entrust_prop take plain strings with no
	 * parsing or range check here, so a price is stored exactly as the caller formats it.
	 */
	public void setEntrustBs(String entrust_bs){
		if(dataset != null){
			dataset.addColumn("entrust_bs");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_bs", entrust_bs);
		}
	}

	public void setEntrustPrice(String entrust_price){
		if(dataset != null){
			dataset.addColumn("entrust_price");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_price", entrust_price);
		}
	}

	public void setEntrustProp(String entrust_prop){
		if(dataset != null){
			dataset.addColumn("entrust_prop");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_prop", entrust_prop);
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

	/**
	 * This method writes the imei_code column even though its name differs from the column string,
	 * so trace this field by the column name.
	 */
	public void setImeiCode75(String imei_code){
		if(dataset != null){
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
			// The password is written as an ordinary string column, with no transformation applied
			// in this method.
			dataset.updateString("password", password);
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
	 * 获得 营业部编号
	 */
	public String getBranchNo(){
		// Returns "" rather than null when the dataset is null, so a caller cannot tell a missing
		// dataset from an empty field by the result alone.
		if(dataset != null)
			return dataset.getString("branch_no");
			return "";
	}


	/**
	 * 设置 营业部编号
	 * @param branch_no
	 */
	@Override
	public void setBranchNo(String branch_no){
		if(dataset != null){
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("branch_no", branch_no);
		}
	}


	/**
	 * 获得 交易所代码
	 */
	public String getExchangeType(){
		if(dataset != null)
			return dataset.getString("exchange_type");
			return "";
	}


	/**
	 * 设置 交易所代码
	 * @param exchange_type
	 */
	@Override
	public void setExchangeType(String exchange_type){
		if(dataset != null){
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", exchange_type);
		}
	}


	/**
	 * 获得 资金帐号
	 */
	@Override
	public String getFundAccount(){
		// Reads back the fund_account column that setFundAccount writes, so on an outgoing packet
		// it returns the caller's own value.
		if(dataset != null)
			return dataset.getString("fund_account");
			return "";
	}


	/**
	 * 设置 资金帐号
	 * @param fund_account
	 */
	@Override
	public void setFundAccount(String fund_account){
		if(dataset != null){
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account", fund_account);
		}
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
	 * 设置 股东代码
	 * @param stock_account
	 */
	public void setStockAccount(String stock_account){
		if(dataset != null){
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account", stock_account);
		}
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
	 * 设置 证券代码
	 * @param stock_code
	 */
	public void setStockCode(String stock_code){
		if(dataset != null){
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", stock_code);
		}
	}



	/**
	 * 获得 证券成本价
	 */
	public String getCostPrice(){
		// No setter in this class writes cost_price or any column read by the getters after it.
		// These getters return data only when the dataset already carries those columns, as one
		// built through the byte[] constructor may.
		if(dataset != null)
			return dataset.getString("cost_price");
			return "";
	}


	/**
	 * 获得 当日跌幅价格
	 */
	public String getDownPrice(){
		if(dataset != null)
			return dataset.getString("down_price");
			return "";
	}


	/**
	 * 获得 委托可买
	 */
	public String getEnableAmount(){
		if(dataset != null)
			return dataset.getString("enable_amount");
			return "";
	}


	/**
	 * 获得 可用金额
	 */
	public String getEnableBalance(){
		if(dataset != null)
			return dataset.getString("enable_balance");
			return "";
	}


	/**
	 * 获得 错误信息
	 */
	@Override
	public String getErrorInfo(){
		// Returns the error text as a string, "" with no dataset. getErrorNo78 below reads the
		// matching number column.
		if(dataset != null)
			return dataset.getString("error_info");
			return "";
	}


	/**
	 * 获得 错误号
	 */
	public String getErrorNo78(){
		// Reads the error_no column as text, so a caller checking the error number compares
		// strings, not ints.
		if(dataset != null)
			return dataset.getString("error_no");
			return "";
	}


	/**
	 * 获得 市场名称
	 */
	public String getExchangeName(){
		if(dataset != null)
			return dataset.getString("exchange_name");
			return "";
	}



	/**
	 * 获得 取现金额
	 */
	public String getFetchBalance(){
		if(dataset != null)
			return dataset.getString("fetch_balance");
			return "";
	}


	/**
	 * 获得 手/股标志
	 */
	public String getHandFlag(){
		if(dataset != null)
			return dataset.getString("hand_flag");
			return "";
	}


	/**
	 * 获得 可卖出上限
	 */
	public String getHighAmount(){
		// high_amount and low_amount come back as unparsed text, so any bounds check against an
		// order amount must convert them first.
		if(dataset != null)
			return dataset.getString("high_amount");
			return "";
	}


	/**
	 * 获得 实际到帐金额
	 */
	public String getIncomeBalance(){
		if(dataset != null)
			return dataset.getString("income_balance");
			return "";
	}


	/**
	 * 获得 最新价
	 */
	public String getLastPrice(){
		if(dataset != null)
			return dataset.getString("last_price");
			return "";
	}


	/**
	 * 获得 可卖出下限
	 */
	public String getLowAmount(){
		if(dataset != null)
			return dataset.getString("low_amount");
			return "";
	}


	/**
	 * 获得 币种
	 */
	public String getMoneyType(){
		if(dataset != null)
			return dataset.getString("money_type");
			return "";
	}


	/**
	 * 获得 折算资金
	 */
	public String getStockInterest(){
		if(dataset != null)
			return dataset.getString("stock_interest");
			return "";
	}


	/**
	 * 获得 证券名称
	 */
	public String getStockName(){
		if(dataset != null)
			return dataset.getString("stock_name");
			return "";
	}


	/**
	 * 获得 证券类别
	 */
	public String getStockType(){
		if(dataset != null)
			return dataset.getString("stock_type");
			return "";
	}



	/**
	 * 获得 transmit_amount
	 */
	public String getTransmitAmount(){
		if(dataset != null)
			return dataset.getString("transmit_amount");
			return "";
	}


	/**
	 * 获得 当日涨幅价格
	 */
	public String getUpPrice(){
		// Like every getter here, this does no numeric conversion: prices come back as the text
		// held in the dataset.
		if(dataset != null)
			return dataset.getString("up_price");
			return "";
	}


}
