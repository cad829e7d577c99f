/*
 * Holds one asset-management product row for a list. The constructor fixes the text fields, and
 * getters read them back. showNetValue is the only value set later, and isValueVisible turns it
 * into a yes/no answer.
 */
package com.wellebex.winner.model;

/**
 * 资管产品列表的一项。
 */
public class MoneyZiguanProductItem {
	private String title;
	private String productName;
	private String upDownName;
	private String upDownValue;
	private String otherInfo;
	private String fundcode;
	private String finishtype;
	private String managecode;
	/**
	 * Left null by the constructor, so a new item counts as visible until setShowNetValue is
	 * called.
	 */
	private Boolean showNetValue;

	public MoneyZiguanProductItem(String title, String productName, String upDownName, String upDownValue, String otherInfo, String fundcode, String finishtype, String managecode) {
		this.title = title;
		this.productName = productName;
		this.upDownName = upDownName;
		this.upDownValue = upDownValue;
		this.otherInfo = otherInfo;
		this.fundcode = fundcode;
		this.finishtype = finishtype;
		this.managecode = managecode;
	}

	public String getTitle() {
		return title;
	}

	public String getProductName() {
		return productName;
	}

	public String getUpDownName() {
		return upDownName;
	}

	public String getUpDownValue() {
		return title;
	}

	public String getNetValue() {
		return upDownValue;
	}

	public String getOtherInfo() {
		return otherInfo;
	}

	/**
	 * Reads finishtype, the same field getFinishtype returns.
	 */
	public String getSellFlag() {
		return finishtype;
	}

	public String getFundcode() {
		return fundcode;
	}

	public String getFinishtype() {
		return finishtype;
	}

	public String getManagecode() {
		return managecode;
	}

	public void setShowNetValue(Boolean showNetValue) {
		this.showNetValue = showNetValue;
	}

	/** The net value shows unless the product said otherwise. */
	public boolean isValueVisible() {
		// Only an explicit Boolean.FALSE hides the value; null and TRUE both show it.
		return showNetValue == null || showNetValue;
	}
}
