/*
 * Decodes one dynamic auction tick from a shared buffer: a long date, a long time and an int
 * price.
 */
package com.wellebex.armo.quote.tick;

import com.wellebex.armo.quote.AnswerData;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 一笔动态集合竞价（价格放大）（小端，共 20 字节）：long date | long time | int price。
 */
public class DynAuctionTick {

	public static final int LENGTH = 20;

	private long date;
	private long time;
	private int price;

	/** 从 buf 的当前位置读取，读后前进 {@link #LENGTH} 字节 */
	public DynAuctionTick(ByteBuffer buf) {
		// 8 + 8 + 4 = 20 bytes, matching LENGTH; the date and time are kept as the raw longs
		// received.
		date = buf.getLong();
		time = buf.getLong();
		price = buf.getInt();
	}

	public DynAuctionTick(byte[] data, int offset) {
		// Wraps the whole array, sets little-endian order and starts at offset; the cast is needed
		// because position returns Buffer.
		this((ByteBuffer) ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).position(offset));
	}

	public int getLength() {
		return LENGTH;
	}

	public long getDate() {
		return date;
	}

	public long getTime() {
		return time;
	}

	public int getPrice() {
		return price;
	}
}
