/*
 * Holds one search hit's fields. It is built either empty and filled through setters, or in one
 * call by the five-argument constructor. Every field is a string except the net-value flag.
 */
package com.wellebex.winner.model;

/**
 * 理财产品搜索结果。
 */
public class LicaiProductSearchItem {
	private String productName;
	private String productCode;
	private String isFinish;
	/**
	 * fundCode, productCode, productFundCode and taFundCode are separate fields, and each getter
	 * returns only its own.
	 */
	private String fundCode;
	private String managerCode;
	private String productFundCode;
	private String taFundCode;
	private String shortName;
	/**
	 * Primitive, so it reads false until set.
	 */
	private boolean showNetValue;

	public LicaiProductSearchItem() {
	}

	public String getProductName() {
		return productName;
	}

	public String getFundCode() {
		return fundCode;
	}

	public String getIsFinish() {
		return isFinish;
	}

	public String getManagerCode() {
		return managerCode;
	}

	public String getProductCode() {
		return productCode;
	}

	public String getTaFundCode() {
		return taFundCode;
	}

	public String getProductFundCode() {
		return productFundCode;
	}

	public String getShortName() {
		return shortName;
	}

	public boolean isShowNetValue() {
		return showNetValue;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setIsFinish(String isFinish) {
		this.isFinish = isFinish;
	}

	public void setFundCode(String fundCode) {
		this.fundCode = fundCode;
	}

	public void setProductFundCode(String productFundCode) {
		this.productFundCode = productFundCode;
	}

	public void setTaFundCode(String taFundCode) {
		this.taFundCode = taFundCode;
	}

	public void setShowNetValue(boolean showNetValue) {
		this.showNetValue = showNetValue;
	}

	/**
	 * Sets the name, code, finish flag, fund code and manager code; the product fund code, TA fund
	 * code and short name stay null and the flag stays false.
	 */
	public LicaiProductSearchItem(String productName, String productCode, String isFinish, String fundCode,
			String managerCode) {
		this.productName = productName;
		this.productCode = productCode;
		this.isFinish = isFinish;
		this.fundCode = fundCode;
		this.managerCode = managerCode;
	}
}
