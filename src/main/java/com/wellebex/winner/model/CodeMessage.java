/*
 * Holds one contract's fields, filled by setters, and derives the price precision from the step
 * size; several getters are aliases that read the same fields.
 */
package com.wellebex.winner.model;

/**
 * 码表中的一个合约：代码、名称、交易所、每手数量、最小变动价位和行情代码。
 */
public class CodeMessage {
	private String contractCode;
	private String contractName;
	private String exchangeType;
	/**
	 * Defaults to 0 until set.
	 */
	private int amountPerHand;
	private float priceStep;
	private String hqCode;

	public String getContractCode() {
		return contractCode;
	}

	public void setContractCode(String contractCode) {
		this.contractCode = contractCode;
	}

	public String getCode() {
		return contractCode;
	}

	public String getContractName() {
		return contractName;
	}

	public void setContractName(String contractName) {
		this.contractName = contractName;
	}

	public String getExchangeType() {
		return exchangeType;
	}

	public void setExchangeType(String exchangeType) {
		this.exchangeType = exchangeType;
	}

	public String getExchType() {
		return exchangeType;
	}

	public String getExchange() {
		return exchangeType;
	}

	public int getHandUnit() {
		return amountPerHand;
	}

	public int getAmountPerHand() {
		return amountPerHand;
	}

	public void setAmountPerHand(int amountPerHand) {
		this.amountPerHand = amountPerHand;
	}

	public float getPriceStep() {
		return priceStep;
	}

	public float getPriceUnit() {
		return priceStep;
	}

	public void setPriceStep(float priceStep) {
		this.priceStep = priceStep;
	}

	public String getHqCode() {
		return hqCode;
	}

	public void setHqCode(String hqCode) {
		this.hqCode = hqCode;
	}

	/** Decimal places of the price step: 0.2 gives 1, 0.05 gives 2, 1 gives 0. */
	public int getScale() {
		// String.valueOf first turns the float into its shortest decimal text, so 0.05f becomes
		// "0.05" rather than the float's longer binary expansion. stripTrailingZeros then drops
		// zeros such as the one in "1.0", and toPlainString keeps exponent notation out, so 10
		// stays "10".
		String step = new java.math.BigDecimal(String.valueOf(priceStep)).stripTrailingZeros().toPlainString();
		int dot = step.indexOf('.');
		// No dot means a whole step and a scale of 0; otherwise the scale is the count of
		// characters after the dot, e.g. "0.25" has its dot at 1 and length 4, giving 4 - 1 - 1 =
		// 2.
		return dot < 0 ? 0 : step.length() - dot - 1;
	}
}
