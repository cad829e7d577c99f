/*
 * Fills the exchange_type and stock_code request columns for function id functionId70, and exposes
 * the price, amount and name columns read from the same dataset as strings. Both setters add their
 * column, append a row only when the dataset is empty, and write the value, so they share one row
 * whichever is called first. Every getter returns one column's text, or an empty string when
 * dataset is null. Of the buy and sale price and amount columns, only those suffixed 1 have
 * getters here.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKQuoteQueryPacket  extends TradePacket {
      /**
       * Both constructors give the packet this value as its function id.
       */
      public final static int functionId70 = 391;
	  public HKQuoteQueryPacket(byte[] data) {
		super(data);
	    // Set after super(data), so a packet parsed from bytes carries this id.
	    setFunctionId(functionId70);
	  }

	  public HKQuoteQueryPacket() {
		super(functionId70);
	  }

	  /**
	   * Overrides the inherited setter to write exchange_type through the dataset in the same way
	   * as setStockCode.
	   */
	  @Override
	  public void setExchangeType(String s) {
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			// With a row already present, for example after setStockCode, no second row is
			// appended and exchange_type goes into that existing row.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", s);
		}
	  }

	  public void setStockCode(String s) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", s);
		}
	  }

	  /**
	   * Getters return stored text without parsing, so the caller must convert prices and amounts.
	   */
	  public String getBusinessAmount(){
		  if (dataset != null)
			  return dataset.getString("business_amount");
		  return "";
	  }

	  public String getBusinessBalance() {
			  if (dataset != null)
		          return dataset.getString("business_balance");
		  return "";
	  }

	  public String getBuyAmount1() {
			  if (dataset != null)
			      return dataset.getString("buy_amount1");
			  return "";
	  }

	  public String getBuyPrice1() {
			  if (dataset != null)
			      return dataset.getString("buy_price1");
			  return "";
	  }

	  public String getClosePrice() {
			  if (dataset != null)
			      return dataset.getString("close_price");
			  return "";
	  }

	  public String getExchangeIndex() {
			  if (dataset != null)
			      return dataset.getString("exchange_index");
			  return "";
	  }

	  public String getExchangeType() {
			  if (dataset != null)
			      return dataset.getString("exchange_type");
			  return "";
	  }

	  public String getHighPrice() {
			  if (dataset != null)
			      return dataset.getString("high_price");
			  return "";
	  }

	  public String getLastPrice() {
			  if (dataset != null)
			      return dataset.getString("last_price");
			  return "";
	  }

	  public String getLowPrice() {
			  if (dataset != null)
			      return dataset.getString("low_price");
			  return "";
	  }

	  public String getNominalPrice() {
			  if (dataset != null)
			      return dataset.getString("nominal_price");
			  return "";
	  }

	  public String getOpenPrice() {
			  if (dataset != null)
			      return dataset.getString("open_price");
			  return "";
	  }

	  public String getSaleAmount1(){
		  if (dataset != null)
			  return dataset.getString("sale_amount1");
			  return "";
	  }

	  public String getSalePrice1(){
		  if (dataset != null)
			  return dataset.getString("sale_price1");
		  return "";
	  }

	  /**
	   * Returns stkcode_ctrlstr as stored; this class does not interpret it.
	   */
	  public String getStkcodeCtrlstr(){
		  if (dataset != null)
			  return dataset.getString("stkcode_ctrlstr");
		  return "";
	  }

	  public String getStockCode() {
		  if (dataset != null)
		      return dataset.getString("stock_code");
		  return "";
	  }

	  public String getStockName()
	  {
		if (dataset != null)
			return dataset.getString("stock_name");
		return "";
	  }


}
