/*
 * Builds the holdings request for function 403 and reads position data back from the inherited
 * dataset. Unlike packets that call insertString, each setter adds its column, appends a row only
 * when the dataset has none, and then updates that column. All request fields therefore share a
 * single row whatever order the setters run in. Every setter and getter first checks dataset for
 * null: setters then do nothing and getters return an empty string. Setters marked @Override
 * replace TradePacket versions with this same pattern.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 证券持仓查询
*/
public class StockPositionQuery extends TradePacket {
	/**
	 * 功能号
	 */
	public  static final int FUNCTION_ID = 403;

		public StockPositionQuery ( byte[] Src){
		super(Src);
		// The id is set to 403 after parsing, so a decoded reply carries this query's function id.
		setFunctionId(FUNCTION_ID);
	}


	/**
	 * Passes only the function id to the parent, without the 103 argument that the older packets
	 * in this package use.
	 */
	public StockPositionQuery(){
		super(FUNCTION_ID);
	}


	/**
	 * 会话号
	 	会话号
	 */
	 @Override
	 public void setSessionNo ( String value){
		  // The column is added first because updateString needs it to exist. appendRow runs only
		  // at row count 0, so calling setSessionNo then setUserCode leaves both values in the one
		  // row instead of adding a second.
		  if (dataset != null){
				dataset.addColumn("SessionNo");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("SessionNo",value);
		  }
	}

	/**
	 * 客户代码
	 	客户代码
	 */
	 @Override
	 public void setUserCode ( String value){
		  if (dataset != null){
				dataset.addColumn("UserCode");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			// Writes into the row the first setter created; once a row exists, no further row is
			// appended.
			dataset.updateString("UserCode",value);
		  }
	}

	/**
	 * 用户参数1
	 	用户参数1
	 */
	 @Override
	 public void setUserParam1 ( String value){
		  if (dataset != null){
				dataset.addColumn("UserParam1");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("UserParam1",value);
		  }
	}

	/**
	 * 用户参数2
	 	用户参数2
	 */
	 @Override
	 public void setUserParam2 ( String value){
		  if (dataset != null){
				dataset.addColumn("UserParam2");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("UserParam2",value);
		  }
	}

	/**
	 * 用户参数3
	 	用户参数3
	 */
	 @Override
	 public void setUserParam3 ( String value){
		  if (dataset != null){
				dataset.addColumn("UserParam3");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("UserParam3",value);
		  }
	}

	/**
	 * 营业部代码
	 	营业部代码
	 */
	 @Override
	 public void setBranchNo ( String value){
		  if (dataset != null){
				dataset.addColumn("branch_no");
				// Column names mix CamelCase (SessionNo, UserParam1) and snake_case (branch_no).
				// Each setter passes its own literal, so renaming one here changes the column the
				// packet carries.
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("branch_no",value);
		  }
	}

	/**
	 * 终端编号
	 	终端编号
	 */
	 @Override
	 public void setClientId ( String value){
		  if (dataset != null){
				dataset.addColumn("client_id");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("client_id",value);
		  }
	}

	/**
	 * 版本号码
	 	版本号码
	 */
	 @Override
	 public void setClientVer ( String value){
		  if (dataset != null){
				dataset.addColumn("client_ver");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("client_ver",value);
		  }
	}

	/**
	 * 安全认证
	 	安全认证
	 */
	 @Override
	 public void setEntrustSafety ( String value){
		  if (dataset != null){
				dataset.addColumn("entrust_safety");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("entrust_safety",value);
		  }
	}

	/**
	 * 资金账号
	 */
	 @Override
	 public void setFundAccount ( String value){
		  // Overrides the parent setter so the account goes through the same
		  // add-column-then-update path as the other fields.
		  if (dataset != null){
				dataset.addColumn("fund_account");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("fund_account",value);
		  }
	}

	/**
	 * 手机IMEI码
	 */
	 public void setImeiCode85 ( String value){
		 // Not an override; writes imei_code with the same null check, column add and single-row
		 // update as the overridden setters.
		 if(dataset != null){
			 	dataset.addColumn("imei_code");
			 	if(dataset.getRowCount() == 0) dataset.appendRow();
			 	dataset.updateString("imei_code", value);
		 }
	}

	/**
	 * 内部ip
	 	内部ip
	 */
	 @Override
	 public void setInternalIp ( String value){
		  // Device fields (internal_ip, mac_addr, mobile_uuid, imei_code) are each written to
		  // their own column by this same pattern.
		  if (dataset != null){
				dataset.addColumn("internal_ip");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("internal_ip",value);
		  }
	}

	/**
	 * MAC地址
	 	MAC地址
	 */
	 @Override
	 public void setMacAddr ( String value){
		  if (dataset != null){
				dataset.addColumn("mac_addr");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("mac_addr",value);
		  }
	}

	/**
	 * 手机串号
	 	手机串号
	 */
	 @Override
	 public void setMobileUuid ( String value){
		  if (dataset != null){
				dataset.addColumn("mobile_uuid");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("mobile_uuid",value);
		  }
	}

	/**
	 * 前台委托备注
	 	前台委托备注
	 */
	 @Override
	 public void setOpEntrustWay ( String value){
		  if (dataset != null){
				dataset.addColumn("op_entrust_way");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("op_entrust_way",value);
		  }
	}

	/**
	 * 前台查询站点
	 	前台查询站点
	 */
	 @Override
	 public void setOpStation ( String value){
		  if (dataset != null){
				dataset.addColumn("op_station");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("op_station",value);
		  }
	}

	/**
	 * 密码
	 	密码
	 */
	 @Override
	 public void setPassword ( String value){
		  if (dataset != null){
				dataset.addColumn("password");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("password",value);
		  }
	}

	/**
	 * 查询方向
	 	查询方向
	 */
	 public void setQueryDirection ( String value){
		  if (dataset != null){
				dataset.addColumn("query_direction");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("query_direction",value);
		  }
	}

	/**
	 * 查询模式
	 	查询模式
	 */
	 public void setQueryMode ( String value){
		  // No getter reads query_mode back; it travels only in the request.
		  if (dataset != null){
				dataset.addColumn("query_mode");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("query_mode",value);
		  }
	}

	/**
	 * 请求记录的个数
	 	请求记录的个数
	 */
	 public void setRequestNum ( String value){
		  // Taken as a String, so the row count goes into the column as text, e.g. "50", with no
		  // numeric check here.
		  if (dataset != null){
				dataset.addColumn("request_num");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("request_num",value);
		  }
	}

	/**
	 * 版本号码
	 	版本号码
	 */
	 @Override
	 public void setVersion ( String value){
		  // version is a separate column from client_ver, which setClientVer writes.
		  if (dataset != null){
				dataset.addColumn("version");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("version",value);
		  }
	}

	/**
	 * 市场类型
	 */
	 public String getExchangeType()	{
				// With no dataset this returns "" rather than null; otherwise the value comes
				// straight from dataset.getString.
				if (dataset != null){
					return dataset.getString("exchange_type");
				} else {
					return "";
				}
	}

	/**
	 * 市场类型
	 */
	 @Override
	 public void setExchangeType ( String value){
		  // Shares the exchange_type column with getExchangeType, so the request filter and the
		  // reply field use one name.
		  if (dataset != null){
				dataset.addColumn("exchange_type");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("exchange_type",value);
		  }
	}

	/**
	 * 定位串
	 */
	 public String getPositionStr()	{
				// Reads the same position_str column that setPositionStr writes, so one packet
				// carries the marker in both directions.
				if (dataset != null){
					return dataset.getString("position_str");
				} else {
					return "";
				}
	}

	/**
	 * 定位串
	 */
	 public void setPositionStr ( String value){
		  if (dataset != null){
				dataset.addColumn("position_str");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("position_str",value);
		  }
	}

	/**
	 * 股东代码
	 */
	 public String getStockAccount()	{
				if (dataset != null){
					return dataset.getString("stock_account");
				} else {
					return "";
				}
	}

	/**
	 * 股东代码
	 */
	 public void setStockAccount ( String value){
		  if (dataset != null){
				dataset.addColumn("stock_account");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("stock_account",value);
		  }
	}

	/**
	 * 股票代码
	 */
	 public String getStockCode()	{
				if (dataset != null){
					return dataset.getString("stock_code");
				} else {
					return "";
				}
	}

	/**
	 * 股票代码
	 */
	 public void setStockCode ( String value){
		  if (dataset != null){
				dataset.addColumn("stock_code");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("stock_code",value);
		  }
	}

	/**
	 * 买入均价
	 */
	 public String getAvBuyPrice()	{
				// Prices and amounts are returned as the raw strings from the dataset, with no
				// numeric conversion here.
				if (dataset != null){
					return dataset.getString("av_buy_price");
				} else {
					return "";
				}
	}

	/**
	 * 平均盈亏金额
	 */
	 public String getAvIncomeBalance()	{
				if (dataset != null){
					return dataset.getString("av_income_balance");
				} else {
					return "";
				}
	}

	/**
	 * Wt_position_correct_amount
	 */
	 public String getCorrectAmount()	{
				if (dataset != null){
					return dataset.getString("correct_amount");
				} else {
					return "";
				}
	}

	/**
	 * 成本均价
	 */
	 public String getCostPrice()	{
				if (dataset != null){
					return dataset.getString("cost_price");
				} else {
					return "";
				}
	}

	/**
	 * 证券余额
	 */
	 public String getCurrentAmount()	{
				if (dataset != null){
					return dataset.getString("current_amount");
				} else {
					return "";
				}
	}

	/**
	 * 可用余额
	 */
	 public String getEnableAmount()	{
				// enable_amount and current_amount come back as separate columns; this class does
				// not compute one from the other.
				if (dataset != null){
					return dataset.getString("enable_amount");
				} else {
					return "";
				}
	}

	/**
	 * 持仓属性
	 */
	 public String getHandFlag()	{
				if (dataset != null){
					return dataset.getString("hand_flag");
				} else {
					return "";
				}
	}

	/**
	 * 盈亏金额
	 */
	 public String getIncomeBalance()	{
				// income_balance, income_balance_nofare and income_balance_ratio are three
				// separate columns; each getter reads one, and none is computed from another.
				if (dataset != null){
					return dataset.getString("income_balance");
				} else {
					return "";
				}
	}

	/**
	 * Wt_position_income_balance_nofare
	 */
	 public String getIncomeBalanceNofare()	{
				if (dataset != null){
					return dataset.getString("income_balance_nofare");
				} else {
					return "";
				}
	}

	/**
	 * Wt_position_income_balance_ratio
	 */
	 public String getIncomeBalanceRatio()	{
				if (dataset != null){
					return dataset.getString("income_balance_ratio");
				} else {
					return "";
				}
	}

	/**
	 * 摊薄成本价
	 */
	 public String getKeepCostPrice()	{
				// keep_cost_price and cost_price are read from separate columns; neither is
				// derived from the other here.
				if (dataset != null){
					return dataset.getString("keep_cost_price");
				} else {
					return "";
				}
	}

	/**
	 * 最新价
	 */
	 public String getLastPrice()	{
				// last_price and market_value are read as returned; the market value is not
				// computed here from price and quantity.
				if (dataset != null){
					return dataset.getString("last_price");
				} else {
					return "";
				}
	}

	/**
	 * 参考市值
	 */
	 public String getMarketValue()	{
				if (dataset != null){
					return dataset.getString("market_value");
				} else {
					return "";
				}
	}

	/**
	 * Wt_position_real_buy_amount
	 */
	 public String getRealBuyAmount()	{
				// The real_* and sum_* buy and sell getters, each with an amount and a balance,
				// read eight distinct columns; nothing here sums or derives them.
				if (dataset != null){
					return dataset.getString("real_buy_amount");
				} else {
					return "";
				}
	}

	/**
	 * Wt_position_real_buy_balance
	 */
	 public String getRealBuyBalance()	{
				if (dataset != null){
					return dataset.getString("real_buy_balance");
				} else {
					return "";
				}
	}

	/**
	 * Wt_position_real_sell_amount
	 */
	 public String getRealSellAmount()	{
				if (dataset != null){
					return dataset.getString("real_sell_amount");
				} else {
					return "";
				}
	}

	/**
	 * Wt_position_real_sell_balance
	 */
	 public String getRealSellBalance()	{
				if (dataset != null){
					return dataset.getString("real_sell_balance");
				} else {
					return "";
				}
	}

	/**
	 * 席位
	 */
	 public String getSeat()	{
				if (dataset != null){
					return dataset.getString("seat");
				} else {
					return "";
				}
	}

	/**
	 * 证券名称
	 */
	 public String getStockName()	{
				// stock_name has no setter and is read from the reply only, while stock_code also
				// serves as a request filter.
				if (dataset != null){
					return dataset.getString("stock_name");
				} else {
					return "";
				}
	}

	/**
	 * Wt_position_sum_buy_amount
	 */
	 public String getSumBuyAmount()	{
				if (dataset != null){
					return dataset.getString("sum_buy_amount");
				} else {
					return "";
				}
	}

	/**
	 * Wt_position_sum_buy_balance
	 */
	 public String getSumBuyBalance()	{
				if (dataset != null){
					return dataset.getString("sum_buy_balance");
				} else {
					return "";
				}
	}

	/**
	 * Wt_position_sum_sell_amount
	 */
	 public String getSumSellAmount()	{
				if (dataset != null){
					return dataset.getString("sum_sell_amount");
				} else {
					return "";
				}
	}

	/**
	 * Wt_position_sum_sell_balance
	 */
	 public String getSumSellBalance()	{
				if (dataset != null){
					return dataset.getString("sum_sell_balance");
				} else {
					return "";
				}
	}

	/**
	 * 当日买入数量
	 */
	 public String getUncomeBuyAmount()	{
				// Same-day buy and sell quantities are their own columns; no getter adds them to
				// other amounts.
				if (dataset != null){
					return dataset.getString("uncome_buy_amount");
				} else {
					return "";
				}
	}

	/**
	 * 当日卖出数量
	 */
	 public String getUncomeSellAmount()	{
				if (dataset != null){
					return dataset.getString("uncome_sell_amount");
				} else {
					return "";
				}
	}

}
