/*
 * Push form of the real-time reply, built only from received bytes. It adds alias getters and
 * change texts computed against a previous close that the caller supplies.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;

import java.text.DecimalFormat;

/**
 * 实时行情主推（功能号 101）：与实时行情应答同样的格式（int 功能号 | short 条数 | 各条实时行情）。
 */
public class QuoteRtdAutoPacket extends QuoteRealTimePacket {

	public static final int FUNCTION_ID = 101;

	public QuoteRtdAutoPacket(byte[] data) {
		super(data, FUNCTION_ID);
	}

	public boolean matchesCodeInfo(CodeInfo info) {
		return locateCode(info);
	}

	public boolean containsStock(CodeInfo info) {
		return containsCode(info);
	}

	public boolean selectStock(CodeInfo info) {
		return locateCode(info);
	}

	public float getLatestPrice() {
		return getNewPrice();
	}

	public String getLatestPriceText() {
		return getNewPriceStr();
	}

	/** 涨跌：最新价减昨收 */
	public String getChangeText(Float prevClose) {
		if (prevClose == null || current == null) {
			return "--";
		}
		// The difference is formatted with the current code's decimal pattern through priceText.
		return priceText(getNewPrice() - prevClose);
	}

	/** 涨跌幅（%） */
	public String getChangePercentText(Float prevClose) {
		if (prevClose == null || prevClose == 0 || current == null) {
			return "--";
		}
		// Example: a latest price of 10.5 against 10 gives "5.00%"; a null or zero previous close,
		// or no selected record, gives "--".
		return new DecimalFormat("0.00").format((getNewPrice() - prevClose) * 100 / prevClose) + "%";
	}
}
