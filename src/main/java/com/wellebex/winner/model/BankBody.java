package com.wellebex.winner.model;

/**
 * 银行信息：银行、账号、币种及转账所需的密码方式。
 */
public class BankBody {
	private String bankNo;
	private String bankName;
	private String bankAccount;
	private String fundAccount;
	private String moneyType;
	private String branchFundAccount;
	private int passwordType;
	private String passwordRequire;
	private String showPassword;
	private String bankToStockMode;
	private String stockToBankMode;
	private String bankToSecuritiesPwdMode;
	private String securitiesToBankPwdMode;

	public BankBody() {
	}

	public String getBankNo() {
		return bankNo;
	}

	public String getBankName() {
		return bankName;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public String getFundAccount() {
		return fundAccount;
	}

	public String getMoneyType() {
		return moneyType;
	}

	/** The currency code, which the transfer page turns into its name (FuturesBankActivity.MoneySWString). */
	public String getMoneyTypeName() {
		return moneyType;
	}

	public String getBranchFundAccount() {
		return branchFundAccount;
	}

	/** The password type; a bank row from the futures counter gives it as its showpassword (1 fund, 2 bank, 3 both). */
	public int getPasswordType() {
		if (passwordType == 0 && showPassword != null) {
			try {
				return Integer.parseInt(showPassword.trim());
			} catch (NumberFormatException e) {
				return 0;
			}
		}
		return passwordType;
	}

	public String getPasswordRequireType() {
		return passwordRequire;
	}

	/** The mode of one direction; a bank row that gives one showpassword gives it for both. */
	public String getBankToStockMode() {
		return bankToStockMode != null ? bankToStockMode : showPassword;
	}

	public String getStockToBankMode() {
		return stockToBankMode != null ? stockToBankMode : showPassword;
	}

	/** The mode of one direction; a bank row that gives one mode for both gives it here. */
	public String getBankToSecuritiesPwdMode() {
		return bankToSecuritiesPwdMode != null ? bankToSecuritiesPwdMode : passwordRequire;
	}

	public String getSecuritiesToBankPwdMode() {
		return securitiesToBankPwdMode != null ? securitiesToBankPwdMode : passwordRequire;
	}

	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public void setFundAccount(String fundAccount) {
		this.fundAccount = fundAccount;
	}

	public void setMoneyType(String moneyType) {
		this.moneyType = moneyType;
	}

	public void setPasswordRequire(String passwordRequire) {
		this.passwordRequire = passwordRequire;
	}

	public void setShowPassword(String showPassword) {
		this.showPassword = showPassword;
	}
}
