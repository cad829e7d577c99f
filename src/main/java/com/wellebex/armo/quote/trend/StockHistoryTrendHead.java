/*
 * Decodes the head of a historical trend from a shared buffer, which leaves it positioned at the
 * minute count that follows.
 */
package com.wellebex.armo.quote.trend;

import com.wellebex.armo.quote.AnswerData;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 历史分时头（价格放大）（小端，共 20 字节）：int preClose | long totalVolume | long totalAmount。
 */
public class StockHistoryTrendHead {

	public static final int LENGTH = 20;

	private int preClose;
	private long totalVolume;
	private long totalAmount;

	/** 从 buf 的当前位置读取，读后前进 {@link #LENGTH} 字节 */
	public StockHistoryTrendHead(ByteBuffer buf) {
		// 4 + 8 + 8 = 20 bytes, matching LENGTH; the long totals start right after the int with no
		// padding.
		preClose = buf.getInt();
		totalVolume = buf.getLong();
		totalAmount = buf.getLong();
	}

	public StockHistoryTrendHead(byte[] data, int offset) {
		// Wraps the whole array, sets little-endian order and starts at offset; the cast is needed
		// because position returns Buffer.
		this((ByteBuffer) ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).position(offset));
	}

	public int getLength() {
		return LENGTH;
	}

	public int getPreClose() {
		return preClose;
	}

	public long getTotalVolume() {
		return totalVolume;
	}

	public long getTotalAmount() {
		return totalAmount;
	}
}
