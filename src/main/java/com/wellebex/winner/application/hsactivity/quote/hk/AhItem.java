/*
 * Models one A/H table row: the A-share and H-share stocks, a color for each from its price
 * against its previous close, and the ratio H price × AHActivity.exchangeRate / A price, formatted
 * to three decimals. The constructor and bind compute the same values. When either price is 0,
 * bind shows a padded "-" and sets ratioColor, while the constructor shows "-" alone. Both prefix
 * the A-share code with "沪" or "深" according to its standard code type, changing the passed
 * Stock's CodeInfo.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import com.wellebex.armo.quote.util.MarketTypeUtils;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.tools.ColorUtils;

import java.text.DecimalFormat;

/**
 * ah表数据模型
 */
public class AhItem {
	private int stockColor;
	private int stockHKColor;
	private Stock stock;
	private Stock stockHK;
	private String ratioText;
	private int ratioColor;
	
	public AhItem(){
	}
	
	/**
	 * 
	 * @param stock A股
	 * @param stock2 H股
	 */
	public AhItem(Stock stock, Stock stock2) {
		try{
			double astock=stock.getNewPrice();
			double hstock=stock2.getNewPrice();
			if(astock!=0&&hstock!=0){
				DecimalFormat decimalFormat=new DecimalFormat("0.000");
				// For example, H price 10.0, rate 0.8563 and A price 5.0 give 1.7126, shown as
				// "1.713", and the >1 color applies. While the rate is still -1 the ratio is
				// negative, so the <1 color applies.
				Double ratio=hstock*AHActivity.exchangeRate/astock;
				ratioText=decimalFormat.format(ratio);
				if(ratio>1){
					ratioColor=-1363127;
				}else if(ratio<1){
					ratioColor=-16601499;
				}else{
					ratioColor=-859136;
				}
			}else{
				ratioText="-";
			}
			
			// Type 4353 gets "沪" and 0x1201 gets "深"; other types keep the code unchanged. This
			// alters the CodeInfo shared by everything holding this Stock.
			if(MarketTypeUtils.getStandardType(stock.getCodeType())==4353){
				stock.getCodeInfo().setCode("沪"+stock.getCode());
			}else if(MarketTypeUtils.getStandardType(stock.getCodeType())==0x1201){
				stock.getCodeInfo().setCode("深"+stock.getCode());
			}
		}catch(NumberFormatException e){
			e.printStackTrace();
		}
		setStock(stock);
		setStockHK(stock2);
		// Colors are computed outside the try, so they are set even if the ratio step threw
		// NumberFormatException.
		setStockColor(ColorUtils.colorForChangeValueAlt(stock.getNewPrice(),stock.getPrevClosePrice()));
		setStockHKColor(ColorUtils.colorForChangeValueAlt(stock2.getNewPrice(),stock2.getPrevClosePrice()));
		setRatioText(ratioText);
		setRatioColor(ratioColor);
	}
	
	/**
	 * 
	 * @param stock A股
	 * @param stock2 H股
	 */
	public void bind(Stock stock, Stock stock2) {
		try{
			double astock=stock.getNewPrice();
			double hstock=stock2.getNewPrice();
			if(astock!=0&&hstock!=0){
				DecimalFormat decimalFormat=new DecimalFormat("0.000");
				// Uses the rate current at bind time; rows bound before a rate arrives keep the
				// ratio they got then.
				Double ratio=hstock*AHActivity.exchangeRate/astock;
				ratioText=decimalFormat.format(ratio);
				if(ratio>1){
					ratioColor=-1363127;
				}else if(ratio<1){
					ratioColor=-16601499;
				}else{
					ratioColor=-859136;
				}
			}else{
				// Leading spaces pad the dash. A zero price also gets the same color as a ratio of
				// exactly 1.
				ratioText="      -";
				ratioColor=-859136;
			}
			if(MarketTypeUtils.getStandardType(stock.getCodeType())==4353){
				stock.getCodeInfo().setCode("沪"+stock.getCode());
			}else if(MarketTypeUtils.getStandardType(stock.getCodeType())==0x1201){
				stock.getCodeInfo().setCode("深"+stock.getCode());
			}
		}catch(NumberFormatException e){
			e.printStackTrace();
		}
		setStock(stock);
		setStockHK(stock2);
		setStockColor(ColorUtils.colorForChangeValueAlt(stock.getNewPrice(),stock.getPrevClosePrice()));
		setStockHKColor(ColorUtils.colorForChangeValueAlt(stock2.getNewPrice(),stock2.getPrevClosePrice()));
		setRatioText(ratioText);
		setRatioColor(ratioColor);
	}

	public void setStock(Stock stock) {
		this.stock = stock;
	}

	public void setStockHK(Stock stockHK) {
		this.stockHK = stockHK;
	}

	public Stock getStock() {
		return stock;
	}

	public Stock getStockHK() {
		return stockHK;
	}
	
	public String getStockName(){
		return stock.getStockName();
	}

	public void setStockColor(int stockColor) {
		this.stockColor = stockColor;
	}

	public int getStockColor() {
		return stockColor;
	}

	public void setStockHKColor(int stockHKColor) {
		this.stockHKColor = stockHKColor;
	}

	public int getStockHKColor() {
		return stockHKColor;
	}

	public void setRatioText(String ratioText) {
		this.ratioText = ratioText;
	}

	public String getRatioText() {
		return ratioText;
	}

	public void setRatioColor(int ratioColor) {
		this.ratioColor = ratioColor;
	}

	public int getRatioColor() {
		return ratioColor;
	}
}
