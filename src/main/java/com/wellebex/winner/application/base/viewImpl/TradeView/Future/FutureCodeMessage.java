/*
 * Serializable holder for one futures contract's position fields, all stored as strings except one
 * int counter. Plain getters and setters carry the values, and two getters turn empty amounts into
 * "0" so callers can parse them.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import com.wellebex.winner.tools.Tool;

import java.io.Serializable;

public class FutureCodeMessage implements Serializable  {

	private String contract_code;
	private String entrust_bs;
	private String amount_per_hand;
	private String futu_average_price;
	private String real_amount;
	private String enable_amount;
	private String av_position_price;
	private String zhubiyingkui;
	/**
	 * Starts at "0", and its getter restores "0" whenever Tool.isEmpty reports the field empty.
	 */
	private String old_current_amount = "0";
	private String real_current_amount;
	/**
	 * Int counter defaulting to 0, kept apart from the string amounts.
	 */
	private int tas_current_amount = 0;

	public int getTas_current_amount() {
		return tas_current_amount;
	}

	public void setTas_current_amount(int tas_current_amount) {
		this.tas_current_amount = tas_current_amount;
	}

	/**
	 * Writes "0" back into the field when Tool.isEmpty reports it empty, so this read also changes
	 * the stored value; a later setter call replaces it.
	 */
	public String getReal_current_amount() {
		if (Tool.isEmpty(real_current_amount)) {
			real_current_amount = "0";
		}
		return real_current_amount;
	}

	public void setReal_current_amount(String real_current_amount) {
		this.real_current_amount = real_current_amount;
	}

	/**
	 * Applies the same write-back normalization as getReal_current_amount.
	 */
	public String getOld_current_amount() {
		if (Tool.isEmpty(old_current_amount)) {
			old_current_amount = "0";
		}
		return old_current_amount;
	}

	public void setOld_current_amount(String old_current_amount) {
		this.old_current_amount = old_current_amount;
	}

	public String getAmount_per_hand() {
		return amount_per_hand;
	}

	public void setAmount_per_hand(String amount_per_hand) {
		this.amount_per_hand = amount_per_hand;
	}

	public String getFutu_average_price() {
		return futu_average_price;
	}

	public void setFutu_average_price(String futu_average_price) {
		this.futu_average_price = futu_average_price;
	}

	public String getContract_code() {
		return contract_code;
	}
	public void setContract_code(String contract_code) {
		this.contract_code = contract_code;
	}
	public String getEnable_amount() {
		return enable_amount;
	}
	public void setEnable_amount(String enable_amount) {
		this.enable_amount = enable_amount;
	}
	public String getAv_position_price() {
		return av_position_price;
	}
	public String getEntrust_bs() {
		return entrust_bs;
	}
	public void setAv_position_price(String av_position_price) {
		this.av_position_price = av_position_price;
	}
	public void setEntrust_bs(String entrust_bs) {
		this.entrust_bs = entrust_bs;
	}
	public String getReal_amount() {
		return real_amount;
	}
	public void setReal_amount(String real_amount) {
		this.real_amount = real_amount;
	}
	public String getZhubiyingkui() {
		return zhubiyingkui;
	}
	public void setZhubiyingkui(String zhubiyingkui) {
		this.zhubiyingkui = zhubiyingkui;
	}
}
