/*
 * Builds the request for a holding query under function 403 and reads the reply fields back, all
 * through the inherited dataset. Each setter makes sure its named column exists and that at least
 * one row is present before writing a string value, so setters may be called in any order and the
 * first one creates the row. Each getter reads a column by name and turns a missing dataset, a
 * null value or an empty string into "", so a caller sees "" rather than null in those three
 * cases. Numeric-looking fields such as amounts and prices stay strings, and any parsing is left
 * to the caller.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 碳金融 -查询持仓信息 卖出下单持仓信息
 * <p><p>
 * 业务功能号:403
 * 
 */
public class CarbonQueryHoldPacket extends OtherTradeMarketPacket{
	/* 功能号 */
	public static final int functionId = 403;

	/**
	 * Description:客户端勿须调用该构造函数
	 * @param packetContent-包内容 
	 */
	public CarbonQueryHoldPacket(byte[] packetContent) {
		// The byte-array constructor hands the received content to the superclass first, as Java
		// requires the super call to come before any other statement.
		super(packetContent);
		// Sets the id explicitly after the superclass is built from raw content; the literal 403
		// matches functionId, so both must change together if the function number changes.
		setFunctionId(403);
	}

	/**
	 * Description:构造函数
	 */
	public CarbonQueryHoldPacket() {
		// The no-argument constructor passes functionId to the superclass, which is how an
		// outgoing request gets its function number.
		super(functionId);
	}

	/**
	 * 设置 定位串
	 * @param positionStr 定位串
	 */
	public void setPositionStr(String positionStr){
		// A null dataset turns every setter into a silent no-op, so a value set on such a packet
		// is dropped without any error.
		if(dataset != null){
			dataset.addColumn("position_str");
			// Only an empty dataset gets a new row; once any setter has appended one, the row
			// count is 1 and later setters skip this step instead of adding a second row.
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			// The value is passed through unchanged; the setter itself does no trimming or
			// validation.
			dataset.updateString("position_str",positionStr);
		}
	}

	/**
	 * 设置 查询方向
	 * @param queryDirection 查询方向
	 */
	public void setQueryDirection(String queryDirection){
		if(dataset != null){
			// Same order as every setter here: add the column, guarantee a row, then write;
			// setQueryDirection and setQueryMode differ only in the column name.
			dataset.addColumn("query_direction");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("query_direction",queryDirection);
		}
	}

	/**
	 * 设置 查询模式
	 * @param queryMode 查询模式
	 */
	public void setQueryMode(String queryMode){
		if(dataset != null){
			dataset.addColumn("query_mode");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("query_mode",queryMode);
		}
	}

	/**
	 * 设置 請求记录数
	 * @param requestNum 請求记录数
	 */
	public void setRequestNum(String requestNum){
		if(dataset != null){
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			// request_num is sent as a string even though it holds a record count, so the caller
			// formats the number itself, for example "50".
			dataset.updateString("request_num",requestNum);
		}
	}

	/**
	 * 设置 股东代码
	 * @param stockAccount 股东代码
	 */
	public void setStockAccount(String stockAccount){
		if(dataset != null){
			dataset.addColumn("stock_account");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			// stock_account and stock_code are both inputs here and are also read back by getters
			// of the same name, which look up the same column names.
			dataset.updateString("stock_account",stockAccount);
		}
	}

	/**
	 * 设置 证券代码
	 * @param stockCode 证券代码
	 */
	public void setStockCode(String stockCode){
		if(dataset != null){
			dataset.addColumn("stock_code");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("stock_code",stockCode);
		}
	}

	/**
	 * 获取 订正数量
	 * @return correct_amount 订正数量
	 */
	public String getCorrectAmount(){
		// Each getter starts by guarding against a null dataset and returns "" in that case,
		// matching the setters' null check.
		if(dataset == null){
			return "";
		}
		// Looks up correct_amount by column name in the dataset.
		String correct_amount = (String)dataset.getString("correct_amount");
		// Null and zero-length values both map to "": a cell holding "" or null gives "", while
		// "1200" is returned as "1200".
		if(correct_amount != null && correct_amount.length() > 0){
			return dataset.getString("correct_amount");
		}else{
			return "";
		}
    }

	/**
	 * 获取 买入成本价
	 * @return cost_price 买入成本价
	 */
	public String getCostPrice(){
		if(dataset == null){
			return "";
		}
		String cost_price = (String)dataset.getString("cost_price");
		if(cost_price != null && cost_price.length() > 0){
			return dataset.getString("cost_price");
		}else{
			return "";
		}
    }

	/**
	 * 获取 当前拥有数量
	 * @return current_amount 当前拥有数量
	 */
	public String getCurrentAmount(){
		if(dataset == null){
			return "";
		}
		String current_amount = (String)dataset.getString("current_amount");
		if(current_amount != null && current_amount.length() > 0){
			return dataset.getString("current_amount");
		}else{
			return "";
		}
    }

	/**
	 * 获取 证券可用数量
	 * @return enable_amount 证券可用数量
	 */
	public String getEnableAmount(){
		if(dataset == null){
			return "";
		}
		String enable_amount = (String)dataset.getString("enable_amount");
		if(enable_amount != null && enable_amount.length() > 0){
			return dataset.getString("enable_amount");
		}else{
			return "";
		}
    }

	/**
	 * 获取 市场代码
	 * @return hand_flag 市场代码
	 */
	public String getHandFlag(){
		if(dataset == null){
			return "";
		}
		// hand_flag is returned verbatim, with no mapping of codes to meanings.
		String hand_flag = (String)dataset.getString("hand_flag");
		if(hand_flag != null && hand_flag.length() > 0){
			return dataset.getString("hand_flag");
		}else{
			return "";
		}
    }

	/**
	 * 获取 参考浮动盈亏
	 * @return income_balance 参考浮动盈亏
	 */
	public String getIncomeBalance(){
		if(dataset == null){
			return "";
		}
		String income_balance = (String)dataset.getString("income_balance");
		if(income_balance != null && income_balance.length() > 0){
			return dataset.getString("income_balance");
		}else{
			return "";
		}
    }

	/**
	 * 获取 参考浮动盈亏（无费用）
	 * @return income_balance_nofare 参考浮动盈亏（无费用）
	 */
	public String getIncomeBalanceNoFare(){
		if(dataset == null){
			return "";
		}
		String income_balance_nofare = (String)dataset.getString("income_balance_nofare");
		if(income_balance_nofare != null && income_balance_nofare.length() > 0){
			return dataset.getString("income_balance_nofare");
		}else{
			return "";
		}
    }

	/**
	 * 获取 当前市价
	 * @return last_price 当前市价
	 */
	public String getLastPrice(){
		if(dataset == null){
			return "";
		}
		String last_price = (String)dataset.getString("last_price");
		if(last_price != null && last_price.length() > 0){
			return dataset.getString("last_price");
		}else{
			return "";
		}
    }

	/**
	 * 获取 当前市值
	 * @return market_value 当前市值
	 */
	public String getMarketValue(){
		if(dataset == null){
			return "";
		}
		String market_value = (String)dataset.getString("market_value");
		if(market_value != null && market_value.length() > 0){
			return dataset.getString("market_value");
		}else{
			return "";
		}
    }

	/**
	 * 获取 原始持仓数
	 * @return original_enable_amount 原始持仓数
	 */
	public String getOriginalEnableAmount(){
		if(dataset == null){
			return "";
		}
		String original_enable_amount = (String)dataset.getString("original_enable_amount");
		if(original_enable_amount != null && original_enable_amount.length() > 0){
			return dataset.getString("original_enable_amount");
		}else{
			return "";
		}
    }

	/**
	 * 获取 定位串
	 * @return position_str 定位串
	 */
	public String getPositionStr(){
		if(dataset == null){
			return "";
		}
		// position_str has both a setter and a getter, so a value read from one reply can be
		// passed to setPositionStr on a later request.
		String position_str = (String)dataset.getString("position_str");
		if(position_str != null && position_str.length() > 0){
			return dataset.getString("position_str");
		}else{
			return "";
		}
    }

	/**
	 * 获取 备注
	 * @return remark 备注
	 */
	public String getRemark(){
		if(dataset == null){
			return "";
		}
		String remark = (String)dataset.getString("remark");
		if(remark != null && remark.length() > 0){
			return dataset.getString("remark");
		}else{
			return "";
		}
    }

	/**
	 * 获取 股东代码
	 * @return stock_account 股东代码
	 */
	public String getStockAccount(){
		if(dataset == null){
			return "";
		}
		String stock_account = (String)dataset.getString("stock_account");
		if(stock_account != null && stock_account.length() > 0){
			return dataset.getString("stock_account");
		}else{
			return "";
		}
    }

	/**
	 * 获取 证券代码
	 * @return stock_code 证券代码
	 */
	public String getStockCode(){
		if(dataset == null){
			return "";
		}
		String stock_code = (String)dataset.getString("stock_code");
		if(stock_code != null && stock_code.length() > 0){
			return dataset.getString("stock_code");
		}else{
			return "";
		}
    }

	/**
	 * 获取 证券名称
	 * @return stock_name 证券名称
	 */
	public String getStockName(){
		if(dataset == null){
			return "";
		}
		String stock_name = (String)dataset.getString("stock_name");
		if(stock_name != null && stock_name.length() > 0){
			return dataset.getString("stock_name");
		}else{
			return "";
		}
    }

	/**
	 * 获取 当日累计买入数量
	 * @return sum_buy_amount 当日累计买入数量
	 */
	public String getSumBuyAmount(){
		if(dataset == null){
			return "";
		}
		String sum_buy_amount = (String)dataset.getString("sum_buy_amount");
		if(sum_buy_amount != null && sum_buy_amount.length() > 0){
			return dataset.getString("sum_buy_amount");
		}else{
			return "";
		}
    }

	/**
	 * 获取 当日累计买入金额
	 * @return sum_buy_balance 当日累计买入金额
	 */
	public String getSumBuyBalance(){
		if(dataset == null){
			return "";
		}
		String sum_buy_balance = (String)dataset.getString("sum_buy_balance");
		if(sum_buy_balance != null && sum_buy_balance.length() > 0){
			return dataset.getString("sum_buy_balance");
		}else{
			return "";
		}
    }

	/**
	 * 获取 当日累计卖出数量
	 * @return sum_sell_amount 当日累计卖出数量
	 */
	public String getSumSellAmount(){
		if(dataset == null){
			return "";
		}
		String sum_sell_amount = (String)dataset.getString("sum_sell_amount");
		if(sum_sell_amount != null && sum_sell_amount.length() > 0){
			return dataset.getString("sum_sell_amount");
		}else{
			return "";
		}
    }

	/**
	 * 获取 当日累计卖出金额
	 * @return sum_sell_balance 当日累计卖出金额
	 */
	public String getSumSellBalance(){
		if(dataset == null){
			return "";
		}
		String sum_sell_balance = (String)dataset.getString("sum_sell_balance");
		if(sum_sell_balance != null && sum_sell_balance.length() > 0){
			return dataset.getString("sum_sell_balance");
		}else{
			return "";
		}
    }

	/**
	 * 获取 大宗交易可用数量
	 * @return trade_enable_amount 大宗交易可用数量
	 */
	public String getTradeEnableAmount(){
		if(dataset == null){
			return "";
		}
		// The last getter follows the same rule as the rest: a blank trade_enable_amount yields
		// "", so "" cannot be told apart from a null value or a null dataset.
		String trade_enable_amount = (String)dataset.getString("trade_enable_amount");
		if(trade_enable_amount != null && trade_enable_amount.length() > 0){
			return dataset.getString("trade_enable_amount");
		}else{
			return "";
		}
    }

}
