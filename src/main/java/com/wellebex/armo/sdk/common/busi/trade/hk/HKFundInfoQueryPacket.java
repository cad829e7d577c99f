/*
 * Wraps a trade packet for function id functionId66 and exposes its result columns as string
 * getters. Both constructors give the packet the same id: the no-argument one passes it to the
 * parent, and the byte-array one sets it after the parent has taken the bytes. Every getter reads
 * one named column from the inherited dataset. When dataset is null it returns an empty string, so
 * a missing dataset looks the same to callers as an empty value. There are no setters here, so any
 * request fields go through inherited TradePacket methods.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKFundInfoQueryPacket extends TradePacket {
	/**
	 * Public and static so it can be read without an instance; both constructors route this value
	 * into the packet.
	 */
	public final static int functionId66 = 7767;
	public HKFundInfoQueryPacket(byte[] data) {
		super(data);
		// Runs after super(data), so whatever the parent constructor did with the bytes, the
		// packet ends up carrying functionId66.
		setFunctionId(functionId66);
	}

	public HKFundInfoQueryPacket() {
		super(functionId66);
	}

	/**
	 * Returns the raw column text, so balances are not parsed here; callers must convert them and
	 * also handle the empty-string fallback.
	 */
	public String getAssetBalance() {
		if (dataset != null)
			return dataset.getString("asset_balance");
		return "";
	}

	public String getBuyUndeliverBalance() {
		if (dataset != null)
			return dataset.getString("buy_undeliver_balance");
		return "";
	}

	public String getCurrentBalance() {
		if (dataset != null)
			return dataset.getString("current_balance");
		return "";
	}

	public String getEnableBalance() {
		if (dataset != null)
			return dataset.getString("enable_balance");
		return "";
	}

	/**
	 * The _g columns are separate from the plain ones: getEnableBalance reads enable_balance,
	 * while this reads enable_balance_g.
	 */
	public String getEnableBalanceG() {
		if (dataset != null)
			return dataset.getString("enable_balance_g");
		return "";
	}

	public String getEntrustFrozenBalance() {
		if (dataset != null)
			return dataset.getString("entrust_frozen_balance");
		return "";
	}

	public String getFetchBalance() {
		if (dataset != null)
			return dataset.getString("fetch_balance");
		return "";
	}

	public String getMarketValue() {
		if (dataset != null)
			return dataset.getString("market_value");
		return "";
	}

	public String getMoneyName() {
		if (dataset != null)
			return dataset.getString("money_name");
		return "";
	}

	public String getMoneyType() {
		if (dataset != null)
			return dataset.getString("money_type");
		return "";
	}

	public String getRealBuyFrozen() {
		if (dataset != null)
			return dataset.getString("real_buy_frozen");
		return "";
	}

	public String getRealBuyFrozenG() {
		if (dataset != null)
			return dataset.getString("real_buy_frozen_g");
		return "";
	}

	public String getRealSellUnfrozen() {
		if (dataset != null)
			return dataset.getString("real_sell_unfrozen");
		return "";
	}

	public String getRealSellUnfrozenG() {
		if (dataset != null)
			return dataset.getString("real_sell_unfrozen_g");
		return "";
	}

	public String getSellUndeliverBalance() {
		if (dataset != null)
			return dataset.getString("sell_undeliver_balance");
		return "";
	}

	public String getUnusualFrozenBalance() {
		if (dataset != null)
			return dataset.getString("unusual_frozen_balance");
		return "";
	}


}
