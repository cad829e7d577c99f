/*
 * Mutable holder for one strike of an option T-quote. It has fields shared by the strike (title,
 * price, strike price, sort value), a matching set of call-side and put-side market fields, and
 * each side's CodeInfo. The constructor sets only title and price; every other field stays null
 * until its setter is called. All prices and amounts are stored as unparsed strings.
 */
package com.wellebex.winner.application.hsactivity.trade.base.model;

import com.wellebex.armo.quote.CodeInfo;

/**
 * One strike-price row of an option T-report: the call side and the put side of the same strike.
 */
public class TReportItem {
	private String title;
	private String price;
	private String strikePrice;
	/**
	 * The sort value is text. If rows are ordered with String comparison, "10" sorts before "9",
	 * so parse it first when numeric order is wanted.
	 */
	private String sortValue;
	/**
	 * The call fields pair one-to-one with the put fields by name (callBuyPrice with putBuyPrice,
	 * and so on). A field added to one side needs its twin on the other side.
	 */
	private String callName;
	private String callBuyPrice;
	private String callBuyAmount;
	private String callSellPrice;
	private String callSellAmount;
	private String callPreClose;
	/**
	 * The callAmount and putAmount fields are separate from the bid and ask amounts above them.
	 */
	private String callAmount;
	private String putName;
	private String putBuyPrice;
	private String putBuyAmount;
	private String putSellPrice;
	private String putSellAmount;
	private String putPreClose;
	private String putAmount;
	/**
	 * Each side has its own CodeInfo, and it stays null if that side was never filled in.
	 */
	private CodeInfo callCodeInfo;
	private CodeInfo putCodeInfo;

	/**
	 * Only the two shared display fields are needed at construction.
	 */
	public TReportItem(String title, String price) {
		this.title = title;
		this.price = price;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getStrikePrice() {
		return strikePrice;
	}

	public void setStrikePrice(String strikePrice) {
		this.strikePrice = strikePrice;
	}

	public String getSortValue() {
		return sortValue;
	}

	public void setSortValue(String sortValue) {
		this.sortValue = sortValue;
	}

	public String getCallName() {
		return callName;
	}

	public void setCallName(String callName) {
		this.callName = callName;
	}

	public String getCallBuyPrice() {
		return callBuyPrice;
	}

	public void setCallBuyPrice(String callBuyPrice) {
		this.callBuyPrice = callBuyPrice;
	}

	public String getCallBuyAmount() {
		return callBuyAmount;
	}

	public void setCallBuyAmount(String callBuyAmount) {
		this.callBuyAmount = callBuyAmount;
	}

	public String getCallSellPrice() {
		return callSellPrice;
	}

	public void setCallSellPrice(String callSellPrice) {
		this.callSellPrice = callSellPrice;
	}

	public String getCallSellAmount() {
		return callSellAmount;
	}

	public void setCallSellAmount(String callSellAmount) {
		this.callSellAmount = callSellAmount;
	}

	public String getCallPreClose() {
		return callPreClose;
	}

	public void setCallPreClose(String callPreClose) {
		this.callPreClose = callPreClose;
	}

	public String getCallAmount() {
		return callAmount;
	}

	public void setCallAmount(String callAmount) {
		this.callAmount = callAmount;
	}

	public String getPutName() {
		return putName;
	}

	public void setPutName(String putName) {
		this.putName = putName;
	}

	public String getPutBuyPrice() {
		return putBuyPrice;
	}

	public void setPutBuyPrice(String putBuyPrice) {
		this.putBuyPrice = putBuyPrice;
	}

	public String getPutBuyAmount() {
		return putBuyAmount;
	}

	public void setPutBuyAmount(String putBuyAmount) {
		this.putBuyAmount = putBuyAmount;
	}

	public String getPutSellPrice() {
		return putSellPrice;
	}

	public void setPutSellPrice(String putSellPrice) {
		this.putSellPrice = putSellPrice;
	}

	public String getPutSellAmount() {
		return putSellAmount;
	}

	public void setPutSellAmount(String putSellAmount) {
		this.putSellAmount = putSellAmount;
	}

	public String getPutPreClose() {
		return putPreClose;
	}

	public void setPutPreClose(String putPreClose) {
		this.putPreClose = putPreClose;
	}

	public String getPutAmount() {
		return putAmount;
	}

	public void setPutAmount(String putAmount) {
		this.putAmount = putAmount;
	}

	/**
	 * This returns the stored reference, so changing the returned CodeInfo changes this item too.
	 */
	public CodeInfo getCallCodeInfo() {
		return callCodeInfo;
	}

	public void setCallCodeInfo(CodeInfo callCodeInfo) {
		this.callCodeInfo = callCodeInfo;
	}

	public CodeInfo getPutCodeInfo() {
		return putCodeInfo;
	}

	public void setPutCodeInfo(CodeInfo putCodeInfo) {
		this.putCodeInfo = putCodeInfo;
	}
}
