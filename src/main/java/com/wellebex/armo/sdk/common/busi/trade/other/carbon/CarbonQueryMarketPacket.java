/*
 * Request and reply for function 105: setStockCode is the only input, and seven getters read price
 * and unit columns back from the inherited dataset. The setter skips everything when the dataset
 * is null and appends a row only if there is none. Each getter returns "" for a null dataset, a
 * null value or an empty string. Prices such as up_price and down_price are returned as text, so
 * any comparison or arithmetic needs parsing by the caller.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 碳金融-查询市场信息
 * <p><p>
 * 业务功能号:105
 * 
 */
public class CarbonQueryMarketPacket extends OtherTradeMarketPacket{
	/* 功能号 */
	public static final int functionId = 105;

	/**
	 * Description:客户端勿须调用该构造函数
	 * @param packetContent-包内容 
	 */
	public CarbonQueryMarketPacket(byte[] packetContent) {
		super(packetContent);
		// Sets 105 explicitly after the raw-content constructor; keep it in step with functionId.
		setFunctionId(105);
	}

	/**
	 * Description:构造函数
	 */
	public CarbonQueryMarketPacket() {
		// The no-argument path gives the superclass the function number through functionId.
		super(functionId);
	}

	/**
	 * 设置 证券代码
	 * @param stockCode 证券代码
	 */
	public void setStockCode(String stockCode){
		if(dataset != null){
			dataset.addColumn("stock_code");
			// Because stock_code is the only setter, this check is what creates the row on a
			// request whose dataset has no rows.
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("stock_code",stockCode);
		}
	}

	/**
	 * 获取 买入交易单位
	 * @return buy_unit 买入交易单位
	 */
	public String getBuyUnit(){
		if(dataset == null){
			return "";
		}
		String buy_unit = (String)dataset.getString("buy_unit");
		if(buy_unit != null && buy_unit.length() > 0){
			return dataset.getString("buy_unit");
		}else{
			return "";
		}
    }

	/**
	 * 获取 跌停价格
	 * @return down_price 跌停价格
	 */
	public String getDownPrice(){
		if(dataset == null){
			return "";
		}
		// down_price "9.50" is returned as "9.50"; a blank cell gives "", which a caller parsing
		// to a number must handle first.
		String down_price = (String)dataset.getString("down_price");
		if(down_price != null && down_price.length() > 0){
			return dataset.getString("down_price");
		}else{
			return "";
		}
    }

	/**
	 * 获取 交易单位
	 * @return price_step 交易单位
	 */
	public String getPriceStep(){
		if(dataset == null){
			return "";
		}
		String price_step = (String)dataset.getString("price_step");
		if(price_step != null && price_step.length() > 0){
			return dataset.getString("price_step");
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
		// stock_code is both the input column and a reply column; this getter reads whatever the
		// dataset holds under that name.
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
	 * 获取 证券单位
	 * @return store_unit 证券单位
	 */
	public String getStoreUnit(){
		if(dataset == null){
			return "";
		}
		String store_unit = (String)dataset.getString("store_unit");
		if(store_unit != null && store_unit.length() > 0){
			return dataset.getString("store_unit");
		}else{
			return "";
		}
    }

	/**
	 * 获取 涨停价格
	 * @return up_price 涨停价格
	 */
	public String getUpPrice(){
		if(dataset == null){
			return "";
		}
		String up_price = (String)dataset.getString("up_price");
		if(up_price != null && up_price.length() > 0){
			return dataset.getString("up_price");
		}else{
			return "";
		}
    }

}
