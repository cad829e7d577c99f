/*
 * Holds one ex-rights event and converts a price from before the event to the matching price after
 * it.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields.XR;

import java.nio.ByteBuffer;

/**
 * 一次除权（小端）：int time（秒） | float 每股送股 | float 每股配股 | float 配股价 | float 每股派息。
 */
public class XRItem {

	public int time;
	public float giveRatio;
	public float allotRatio;
	public float allotPrice;
	public float dividend;

	public XRItem(ByteBuffer buf) {
		time = buf.getInt();
		giveRatio = buf.getFloat();
		allotRatio = buf.getFloat();
		allotPrice = buf.getFloat();
		dividend = buf.getFloat();
	}

	/** 除权前的价格换成除权后的价格 */
	public float adjust(float price) {
		// For example, price 10 with dividend 0.5, giveRatio 0.2 and allotRatio 0.1 at 5 gives (10
		// − 0.5 + 0.5) / 1.3 ≈ 7.69.
		return (price - dividend + allotPrice * allotRatio) / (1 + giveRatio + allotRatio);
	}
}
