/*
 * Carries one futures order as a mutable bean: contract, entrust number, buy/sell side, lots, send
 * time, prices and amounts. Most values are kept as text; amount, tas_current_amount and
 * sussess_amount are ints, and system_time is a long. copy() duplicates every field into a new
 * object, and getTime() reads the same field as getSystem_time().
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

/**
 * A reverse-position ("反手") order: the closing order that was sent, kept until its deal report arrives so that the opening order in the other direction can follow.
 */
public class FutureFanShouMessage {
	private String contract_code;
	private String entrust_no;
	private String entrust_bs;
	/**
	 * This is the int lot count; real_amount and enable_amount are separate string fields, and
	 * nothing here keeps them in step with it.
	 */
	private int amount;
	/**
	 * This is in milliseconds, per getTime's comment, and is returned by both getSystem_time and
	 * getTime.
	 */
	private long system_time;
	private String seat_no;
	private String entrust_prop;
	private String time_condition;
	private String ping_price;
	private String kaicang_price;
	private String curFExchType;
	private int tas_current_amount;
	private String av_position_price;
	private String futu_average_price;
	private String enable_amount;
	private String amount_per_hand;
	private String real_amount;
	/** Lots of the closing order dealt so far. */
	private int sussess_amount;

	public String getContract_code() {
		return contract_code;
	}

	public void setContract_code(String contract_code) {
		this.contract_code = contract_code;
	}

	public String getEntrust_no() {
		return entrust_no;
	}

	public void setEntrust_no(String entrust_no) {
		this.entrust_no = entrust_no;
	}

	public String getEntrust_bs() {
		return entrust_bs;
	}

	public void setEntrust_bs(String entrust_bs) {
		this.entrust_bs = entrust_bs;
	}

	public int getAmount() {
		return amount;
	}

	/**
	 * No range check is made, so zero or negative lots are stored as given.
	 */
	public void setAmount(int amount) {
		this.amount = amount;
	}

	public long getSystem_time() {
		return system_time;
	}

	public void setSystem_time(long system_time) {
		this.system_time = system_time;
	}

	public String getSeat_no() {
		return seat_no;
	}

	public void setSeat_no(String seat_no) {
		this.seat_no = seat_no;
	}

	public String getEntrust_prop() {
		return entrust_prop;
	}

	public void setEntrust_prop(String entrust_prop) {
		this.entrust_prop = entrust_prop;
	}

	public String getTime_condition() {
		return time_condition;
	}

	public void setTime_condition(String time_condition) {
		this.time_condition = time_condition;
	}

	public String getPing_price() {
		return ping_price;
	}

	public void setPing_price(String ping_price) {
		this.ping_price = ping_price;
	}

	public String getKaicang_price() {
		return kaicang_price;
	}

	public void setKaicang_price(String kaicang_price) {
		this.kaicang_price = kaicang_price;
	}

	public String getCurFExchType() {
		return curFExchType;
	}

	public void setCurFExchType(String curFExchType) {
		this.curFExchType = curFExchType;
	}

	public int getTas_current_amount() {
		return tas_current_amount;
	}

	public void setTas_current_amount(int tas_current_amount) {
		this.tas_current_amount = tas_current_amount;
	}

	public String getAv_position_price() {
		return av_position_price;
	}

	public void setAv_position_price(String av_position_price) {
		this.av_position_price = av_position_price;
	}

	public String getFutu_average_price() {
		return futu_average_price;
	}

	public void setFutu_average_price(String futu_average_price) {
		this.futu_average_price = futu_average_price;
	}

	public String getEnable_amount() {
		return enable_amount;
	}

	public void setEnable_amount(String enable_amount) {
		this.enable_amount = enable_amount;
	}

	public String getAmount_per_hand() {
		return amount_per_hand;
	}

	public void setAmount_per_hand(String amount_per_hand) {
		this.amount_per_hand = amount_per_hand;
	}

	public String getReal_amount() {
		return real_amount;
	}

	public void setReal_amount(String real_amount) {
		this.real_amount = real_amount;
	}

	public int getSussess_amount() {
		return sussess_amount;
	}

	/**
	 * This is not bounded by amount here, so a value above the ordered lots is stored unchanged.
	 */
	public void setSussess_amount(int sussess_amount) {
		this.sussess_amount = sussess_amount;
	}

	/** A copy with the same fields, kept while the first half of a split order is out. */
	public FutureFanShouMessage copy() {
		// Each of the 18 fields is assigned one by one. A field added to the class must also be
		// copied here, or the copy will carry its default value.
		FutureFanShouMessage copy = new FutureFanShouMessage();
		copy.contract_code = contract_code;
		copy.entrust_no = entrust_no;
		copy.entrust_bs = entrust_bs;
		copy.amount = amount;
		copy.system_time = system_time;
		copy.seat_no = seat_no;
		copy.entrust_prop = entrust_prop;
		copy.time_condition = time_condition;
		copy.ping_price = ping_price;
		copy.kaicang_price = kaicang_price;
		copy.curFExchType = curFExchType;
		copy.tas_current_amount = tas_current_amount;
		copy.av_position_price = av_position_price;
		copy.futu_average_price = futu_average_price;
		copy.enable_amount = enable_amount;
		copy.amount_per_hand = amount_per_hand;
		copy.real_amount = real_amount;
		// Every field is a String or a primitive, so later setter calls on either object leave the
		// other unchanged.
		copy.sussess_amount = sussess_amount;
		return copy;
	}

	/** When the order was sent (ms). */
	public long getTime() {
		// Same value as getSystem_time, since both read system_time.
		return system_time;
	}
}
