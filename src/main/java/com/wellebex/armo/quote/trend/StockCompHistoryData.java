/*
 * Decodes one historical minute from a shared buffer: two int prices and three longs, read in
 * layout order.
 */
package com.wellebex.armo.quote.trend;

import com.wellebex.armo.quote.AnswerData;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 历史分时的一分钟（价格放大，量为累计）（小端，共 32 字节）：int price | int highPrice | long totalVolume | long count | long turnover。
 */
public class StockCompHistoryData {

	public static final int LENGTH = 32;

	private int price;
	private int highPrice;
	private long totalVolume;
	private long count;
	private long turnover;

	/** 从 buf 的当前位置读取，读后前进 {@link #LENGTH} 字节 */
	public StockCompHistoryData(ByteBuffer buf) {
		// 4 + 4 + 8 + 8 + 8 = 32 bytes, matching LENGTH.
		price = buf.getInt();
		highPrice = buf.getInt();
		totalVolume = buf.getLong();
		count = buf.getLong();
		turnover = buf.getLong();
	}

	public StockCompHistoryData(byte[] data, int offset) {
		// Wraps the whole array, sets little-endian order and starts at offset; the cast is needed
		// because position returns Buffer.
		this((ByteBuffer) ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).position(offset));
	}

	public int getLength() {
		return LENGTH;
	}

	public int getPrice() {
		return price;
	}

	public int getHighPrice() {
		return highPrice;
	}

	public long getTotalVolume() {
		return totalVolume;
	}

	public long getCount() {
		return count;
	}

	public long getTurnover() {
		return turnover;
	}
	/**
	 * The price is the only field that can change after decoding; the others stay as read.
	 */
	public void setPrice(int price) {
		this.price = price;
	}
}
