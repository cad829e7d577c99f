/*
 * Declares read-only accessors for the financial fields of a quote field packet; all are float
 * except the publication date, which is an int.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

/**
 * 行情字段数据包中的财务数据字段。
 */
public interface FinanceFieldsPacket {

	float getFinanceAdjuperAssets();

	float getFinanceAssetsYield();

	float getFinanceCapitalAccfund();

	float getFinanceCapitalAssets();

	float getFinanceCurrentAssets();

	float getFinanceCurrentLiabilities();

	float getFinanceLaprofitLoss();

	float getFinanceLongInvestment();

	float getFinanceMainIncome();

	float getFinanceMainProfit();

	float getFinanceOtherIncome();

	float getFinanceOtherProfit();

	float getFinancePartnerRight();

	float getFinancePartnerRightRatio();

	float getFinancePerAssets();

	float getFinancePerIncome();

	float getFinancePerstockAccfund();

	float getFinancePerUnpaid();

	float getFinanceRetainedProfits();

	float getFinanceScotProfit();

	float getFinanceTakingProfit();

	float getFinanceTotalAssets();

	float getFinanceTotalProfit();

	float getFinanceUnbodiedAssets();

	float getFinanceUnpaidProfit();

	float getFinanceYield();

	/**
	 * Returned as int rather than float; QuoteFieldBean's method of the same name narrows the raw
	 * long to int.
	 */
	int getPublicationDate();

	float getNationalDebtRatio();
}
