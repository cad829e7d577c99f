/*
 * Immutable once built: the constructor sets the manager name, company name and introduction text,
 * and only getters follow.
 */
package com.wellebex.winner.model;

/**
 * 基金经理。
 */
public class FundManagerItem {
	private String managerName;
	private String companyName;
	private String introduce;

	public FundManagerItem(String managerName, String companyName, String introduce) {
		this.managerName = managerName;
		this.companyName = companyName;
		this.introduce = introduce;
	}

	public String getManagerName() {
		return managerName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getIntroduce() {
		return introduce;
	}
}
