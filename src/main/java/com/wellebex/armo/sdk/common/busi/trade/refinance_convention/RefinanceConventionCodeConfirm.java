package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 * 代码确认
 * @see FUNCTION_ID = 9000
 * 
 */
public class RefinanceConventionCodeConfirm extends MarginTradePacket{
	/**
	 * The id matches the class Javadoc. The parent is MarginTradePacket, as in the other
	 * refinance_convention packets.
	 */
	public static final int FUNCTION_ID = 9000;
	/**
	 * 交易接口
 	 */
	public RefinanceConventionCodeConfirm(byte[] buffer){
		super(buffer);
		// Set after super(buffer), so 9000 is the id set last on a parsed packet.
		this.setFunctionId(FUNCTION_ID); 		
	}

	/**
	 * 交易请求
	 */
	public RefinanceConventionCodeConfirm(){
		super(FUNCTION_ID);
	}

	/**
	 * exchange_type
	 * <br>exchange_type:市场代码
	 */
	@Override
	public void setExchangeType(String exchangeType){
		// Does nothing when dataset is null. The first setter on an empty dataset appends the
		// single row, and later setters reuse it.
		if (dataset != null)
		{
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", exchangeType);
		}
	}
	/**
	 * stock_code
	 * <br>stock_code:证券代码
	 */
	public void setStockCode(String stockCode){
		if (dataset != null)
		{
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", stockCode);
		}
	}



	/**
	 * 获取交易结果
	 * @return default_price 折算价格
	 */
	public String getDefaultPrice(){
		// All getters below return the raw column string, or "" with no dataset. Prices such as
		// default_price, down_price, up_price and price_step need parsing by the caller, with ""
		// handled first.
		if (dataset != null)
			return dataset.getString("default_price");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return defaultprice_type 折算价格类型
	 */
	public String getDefaultpriceType(){
		if (dataset != null)
			return dataset.getString("defaultprice_type");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return down_price 价格下限
	 */
	public String getDownPrice(){
		if (dataset != null)
			return dataset.getString("down_price");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return exchange_type 市场代码
	 */
	public String getExchangeType(){
		// Reads the same "exchange_type" column that setExchangeType writes.
		if (dataset != null)
			return dataset.getString("exchange_type");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return fund_direction 资金异动方向
	 */
	public String getFundDirection(){
		if (dataset != null)
			return dataset.getString("fund_direction");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return hand_flag 交易计量单位
	 */
	public String getHandFlag(){
		// hand_flag is returned as the raw string without interpretation.
		if (dataset != null)
			return dataset.getString("hand_flag");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return last_price 最新价格
	 */
	public String getLastPrice(){
		if (dataset != null)
			return dataset.getString("last_price");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return market_value 市值
	 */
	public String getMarketValue(){
		if (dataset != null)
			return dataset.getString("market_value");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return money_type 货币类型
	 */
	public String getMoneyType(){
		if (dataset != null)
			return dataset.getString("money_type");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return notice_info 公告信息
	 */
	public String getNoticeInfo(){
		if (dataset != null)
			return dataset.getString("notice_info");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return notice_no 公告号
	 */
	public String getNoticeNo(){
		if (dataset != null)
			return dataset.getString("notice_no");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return par_value 证券面值
	 */
	public String getParValue(){
		if (dataset != null)
			return dataset.getString("par_value");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return price_step 价格步长
	 */
	public String getPriceStep(){
		if (dataset != null)
			return dataset.getString("price_step");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return report_unit 申报单位
	 */
	public String getReportUnit(){
		if (dataset != null)
			return dataset.getString("report_unit");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return stkcode_status 证券状态
	 */
	public String getStkcodeStatus(){
		// stkcode_status comes back as the raw string, or "" with no dataset.
		if (dataset != null)
			return dataset.getString("stkcode_status");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return stock_code 证券代码
	 */
	public String getStockCode(){
		// Shares the "stock_code" column with setStockCode.
		if (dataset != null)
			return dataset.getString("stock_code");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return stock_direction 证券异动方向
	 */
	public String getStockDirection(){
		if (dataset != null)
			return dataset.getString("stock_direction");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return stock_interest 应计利息
	 */
	public String getStockInterest(){
		// stock_interest is a string and is parsed by the caller like the prices.
		if (dataset != null)
			return dataset.getString("stock_interest");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return stock_name 证券名称
	 */
	public String getStockName(){
		if (dataset != null)
			return dataset.getString("stock_name");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return stock_type 证券类别
	 */
	public String getStockType(){
		if (dataset != null)
			return dataset.getString("stock_type");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return store_unit 最小单位股
	 */
	public String getStoreUnit(){
		if (dataset != null)
			return dataset.getString("store_unit");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return up_price 价格上限
	 */
	public String getUpPrice(){
		if (dataset != null)
			return dataset.getString("up_price");
		return "";
	}


}
