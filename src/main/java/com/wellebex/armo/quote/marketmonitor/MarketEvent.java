/*
 * Decodes one event record from a shared buffer: code info, an int type, two flag bytes, then
 * paired long values and int powers for price and volume, and an int time.
 */
package com.wellebex.armo.quote.marketmonitor;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 一条短线精灵事件（小端，共 44 字节）：CodeInfo codeInfo | int eventType | byte marketFlag | byte secondaryFlag | long priceValue | int pricePower | long volumeValue | int volumePower | int time。
 */
public class MarketEvent {

	public static final int LENGTH = 44;

	private CodeInfo codeInfo;
	private int eventType;
	private byte marketFlag;
	private byte secondaryFlag;
	private long priceValue;
	private int pricePower;
	private long volumeValue;
	private int volumePower;
	private int time;

	/** 从 buf 的当前位置读取，读后前进 {@link #LENGTH} 字节 */
	public MarketEvent(ByteBuffer buf) {
		// With the 10-byte code info this comes to 10 + 4 + 1 + 1 + 8 + 4 + 8 + 4 + 4 = 44 bytes,
		// matching LENGTH.
		codeInfo = AnswerData.getCodeInfo(buf);
		eventType = buf.getInt();
		// The two flag bytes are signed, so raw values from 128 to 255 read as negative.
		marketFlag = buf.get();
		secondaryFlag = buf.get();
		// Each value is kept as its raw long next to its int power; nothing is combined during
		// decoding.
		priceValue = buf.getLong();
		pricePower = buf.getInt();
		volumeValue = buf.getLong();
		volumePower = buf.getInt();
		time = buf.getInt();
	}

	public MarketEvent(byte[] data, int offset) {
		// Wraps the whole array, sets little-endian order and starts at offset; the cast is needed
		// because position returns Buffer.
		this((ByteBuffer) ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).position(offset));
	}

	public int getLength() {
		return LENGTH;
	}

	public CodeInfo getCodeInfo() {
		return codeInfo;
	}

	public int getEventType() {
		return eventType;
	}

	public byte getMarketFlag() {
		return marketFlag;
	}

	public byte getSecondaryFlag() {
		return secondaryFlag;
	}

	public long getPriceValue() {
		return priceValue;
	}

	public int getPricePower() {
		return pricePower;
	}

	public long getVolumeValue() {
		return volumeValue;
	}

	public int getVolumePower() {
		return volumePower;
	}

	public int getTime() {
		return time;
	}
}
