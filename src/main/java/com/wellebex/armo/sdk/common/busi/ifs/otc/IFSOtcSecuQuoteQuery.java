/*
 * Writes a product code and product type into one row of the inherited dataset and reads back a
 * quote from it by column name. The quote has numeric prices and amounts, five numbered buy and
 * five numbered sell price/amount pairs, and string fields such as product name and exchange
 * index. The constructors fix the function number to FUNCTION_ID. Setters append a row only when
 * the dataset has none. If dataset is null, setters drop the value, numeric getters return 0 and
 * string getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * 
 * 场外委托报价查询
 */
public class IFSOtcSecuQuoteQuery extends IFSTradePacket {
	public static final int FUNCTION_ID = 834005;

	/**
	 * The superclass takes the bytes before the function number is set, so FUNCTION_ID is what
	 * remains.
	 */
	public IFSOtcSecuQuoteQuery(byte[] bytes) {
		super(bytes);
		setFunctionId(FUNCTION_ID);
	}

	public IFSOtcSecuQuoteQuery() {
		super(FUNCTION_ID);
	}
	/**
	 * Adds the column, creates the only row if the dataset is empty, and then writes into that
	 * row. A later call to setProdType therefore reuses the same row.
	 */
	public void setProdCode(String prodCode) {
		if(dataset!=null){
			dataset.addColumn("prod_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_code", prodCode);
		}
	}

	public void setProdType(String prodType) {
		if(dataset!=null){
			dataset.addColumn("prod_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_type", prodType);
		}
	}
	/**
	 * Returns 0 when there is no dataset, which a caller cannot tell apart from a real zero
	 * amount.
	 */
	public long getBusinessAmount() {
		if(dataset!=null){
			return dataset.getLong("business_amount");
		}
		return 0;
	}
	public double getBusinessBalance() {
		if(dataset!=null){
			return dataset.getDouble("business_balance");
		}
		return 0;
	}
	/**
	 * buy_amount1 through buy_amount5 are read with separate getters, each by its own column name
	 * and with the same 0 fallback.
	 */
	public long getBuyAmount1() {
		if(dataset!=null){
			return dataset.getLong("buy_amount1");
		}
		return 0;
	}
	public long getBuyAmount2() {
		if(dataset!=null){
			return dataset.getLong("buy_amount2");
		}
		return 0;
	}
	public long getBuyAmount3() {
		if(dataset!=null){
			return dataset.getLong("buy_amount3");
		}
		return 0;
	}
	public long getBuyAmount4() {
		if(dataset!=null){
			return dataset.getLong("buy_amount4");
		}
		return 0;
	}
	public long getBuyAmount5() {
		if(dataset!=null){
			return dataset.getLong("buy_amount5");
		}
		return 0;
	}
	/**
	 * buy_price1 to buy_price5 are read as doubles. They pair by number with the buy_amount
	 * columns above.
	 */
	public double getBuyPrice1() {
		if(dataset!=null){
			return dataset.getDouble("buy_price1");
		}
		return 0;
	}
	public double getBuyPrice2() {
		if(dataset!=null){
			return dataset.getDouble("buy_price2");
		}
		return 0;
	}
	public double getBuyPrice3() {
		if(dataset!=null){
			return dataset.getDouble("buy_price3");
		}
		return 0;
	}
	public double getBuyPrice4() {
		if(dataset!=null){
			return dataset.getDouble("buy_price4");
		}
		return 0;
	}
	public double getBuyPrice5() {
		if(dataset!=null){
			return dataset.getDouble("buy_price5");
		}
		return 0;
	}
	public double getClosePrice() {
		if(dataset!=null){
			return dataset.getDouble("close_price");
		}
		return 0;
	}
	/**
	 * String fields fall back to "" rather than null when the dataset is absent.
	 */
	public String getExchangeIndex() {
		if(dataset!=null){
			return dataset.getString("exchange_index");
		}
		return "";
	}
	public double getHighPrice() {
		if(dataset!=null){
			return dataset.getDouble("high_price");
		}
		return 0;
	}
	public double getLastPrice() {
		if(dataset!=null){
			return dataset.getDouble("last_price");
		}
		return 0;
	}
	public double getLowPrice() {
		if(dataset!=null){
			return dataset.getDouble("low_price");
		}
		return 0;
	}
	public double getOpenPrice() {
		if(dataset!=null){
			return dataset.getDouble("open_price");
		}
		return 0;
	}
	public String getProdName() {
		if(dataset!=null){
			return dataset.getString("prod_name");
		}
		return "";
	}
	public String getProdType() {
		if(dataset!=null){
			return dataset.getString("prod_type");
		}
		return "";
	}
	/**
	 * sale_amount1 to sale_amount5 and sale_price1 to sale_price5 mirror the buy-side getters
	 * column for column.
	 */
	public long getSaleAmount1() {
		if(dataset!=null){
			return dataset.getLong("sale_amount1");
		}
		return 0;
	}
	public long getSaleAmount2() {
		if(dataset!=null){
			return dataset.getLong("sale_amount2");
		}
		return 0;
	}
	public long getSaleAmount3() {
		if(dataset!=null){
			return dataset.getLong("sale_amount3");
		}
		return 0;
	}
	public long getSaleAmount4() {
		if(dataset!=null){
			return dataset.getLong("sale_amount4");
		}
		return 0;
	}
	public long getSaleAmount5() {
		if(dataset!=null){
			return dataset.getLong("sale_amount5");
		}
		return 0;
	}
	public double getSalePrice1() {
		if(dataset!=null){
			return dataset.getDouble("sale_price1");
		}
		return 0;
	}
	public double getSalePrice2() {
		if(dataset!=null){
			return dataset.getDouble("sale_price2");
		}
		return 0;
	}
	public double getSalePrice3() {
		if(dataset!=null){
			return dataset.getDouble("sale_price3");
		}
		return 0;
	}
	public double getSalePrice4() {
		if(dataset!=null){
			return dataset.getDouble("sale_price4");
		}
		return 0;
	}
	public double getSalePrice5() {
		if(dataset!=null){
			return dataset.getDouble("sale_price5");
		}
		return 0;
	}
	public double getStockInterest() {
		if(dataset!=null){
			return dataset.getDouble("stock_interest");
		}
		return 0;
	}
	
	
}
