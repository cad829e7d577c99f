/*
 * Holds one day of the volume-eye series: a long date, six int values and a signal-type byte. They
 * are read in order from a little-endian buffer, either at its current position or at an array
 * offset.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.AnswerData;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 量能眼的一天（价格放大）（小端，共 33 字节）：long date | int openPrice | int highPrice | int lowPrice | int closePrice | int color | int signalColor | byte signalType。
 */
public class InvestDayData {

	/**
	 * An 8-byte date, six 4-byte ints and one byte give 8 + 24 + 1 = 33, which is how far the
	 * buffer constructor advances.
	 */
	public static final int LENGTH = 33;

	private long date;
	private int openPrice;
	private int highPrice;
	private int lowPrice;
	private int closePrice;
	private int color;
	private int signalColor;
	private byte signalType;

	/** 从 buf 的当前位置读取，读后前进 {@link #LENGTH} 字节 */
	public InvestDayData(ByteBuffer buf) {
		date = buf.getLong();
		openPrice = buf.getInt();
		highPrice = buf.getInt();
		lowPrice = buf.getInt();
		closePrice = buf.getInt();
		color = buf.getInt();
		signalColor = buf.getInt();
		signalType = buf.get();
	}

	public InvestDayData(byte[] data, int offset) {
		// Wraps the whole array, sets little-endian order and moves to offset; the cast is needed
		// because position may be declared to return Buffer.
		this((ByteBuffer) ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).position(offset));
	}

	public int getLength() {
		return LENGTH;
	}

	public long getDate() {
		return date;
	}

	public int getOpenPrice() {
		return openPrice;
	}

	public int getHighPrice() {
		return highPrice;
	}

	public int getLowPrice() {
		return lowPrice;
	}

	public int getClosePrice() {
		return closePrice;
	}

	public int getColor() {
		return color;
	}

	public int getSignalColor() {
		return signalColor;
	}

	public byte getSignalType() {
		return signalType;
	}
}
