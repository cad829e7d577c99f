/*
 * Decodes one closing auction record from a shared buffer: code info, three int prices, a one-byte
 * direction and a long volume, read strictly in that order.
 */
package com.wellebex.armo.quote.hk;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 港股收市竞价（CAS）（小端，共 31 字节）：CodeInfo codeInfo | int referencePrice | int lowerPrice | int upperPrice | byte direction | long imbalanceVolume。
 */
public class HkBreadkerCas {

	public static final int LENGTH = 31;

	private CodeInfo codeInfo;
	private int referencePrice;
	private int lowerPrice;
	private int upperPrice;
	private byte direction;
	private long imbalanceVolume;

	/** 从 buf 的当前位置读取，读后前进 {@link #LENGTH} 字节 */
	public HkBreadkerCas(ByteBuffer buf) {
		// With the 10-byte code info this comes to 10 + 3×4 + 1 + 8 = 31 bytes, matching LENGTH.
		// ByteBuffer reads the long right after the single direction byte, with no padding.
		codeInfo = AnswerData.getCodeInfo(buf);
		referencePrice = buf.getInt();
		lowerPrice = buf.getInt();
		upperPrice = buf.getInt();
		// Read as a signed byte, so raw values from 128 to 255 come back negative.
		direction = buf.get();
		imbalanceVolume = buf.getLong();
	}

	public HkBreadkerCas(byte[] data, int offset) {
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

	public int getReferencePrice() {
		return referencePrice;
	}

	public int getLowerPrice() {
		return lowerPrice;
	}

	public int getUpperPrice() {
		return upperPrice;
	}

	public byte getDirection() {
		return direction;
	}

	public long getImbalanceVolume() {
		return imbalanceVolume;
	}
}
