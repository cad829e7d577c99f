/*
 * Decodes one trade tick from a shared buffer in layout order, with no code info; the price and
 * volume fields keep their raw scaled values.
 */
package com.wellebex.armo.quote.stocktick;

import com.wellebex.armo.quote.AnswerData;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 一笔成交明细（价格放大；minutes 为开市后第几分钟，从 1 起）（小端，共 32 字节）：short minutes | int price | long volume | int buyPrice | int sellPrice | long chiCang | byte tradeFlag | byte direction。
 */
public class StockTick {

	public static final int LENGTH = 32;

	private short minutes;
	private int price;
	private long volume;
	private int buyPrice;
	private int sellPrice;
	private long chiCang;
	private byte tradeFlag;
	private byte direction;

	/** 从 buf 的当前位置读取，读后前进 {@link #LENGTH} 字节 */
	public StockTick(ByteBuffer buf) {
		// 2 + 4 + 8 + 4 + 4 + 8 + 1 + 1 = 32 bytes, matching LENGTH. minutes is a signed short, so
		// it covers up to 32767.
		minutes = buf.getShort();
		price = buf.getInt();
		volume = buf.getLong();
		buyPrice = buf.getInt();
		sellPrice = buf.getInt();
		chiCang = buf.getLong();
		// Both flag bytes are signed, so raw values from 128 to 255 read as negative.
		tradeFlag = buf.get();
		direction = buf.get();
	}

	public StockTick(byte[] data, int offset) {
		// Wraps the whole array, sets little-endian order and starts at offset; the cast is needed
		// because position returns Buffer.
		this((ByteBuffer) ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).position(offset));
	}

	public int getLength() {
		return LENGTH;
	}

	public short getMinutes() {
		return minutes;
	}

	public int getPrice() {
		return price;
	}

	public long getVolume() {
		return volume;
	}

	public int getBuyPrice() {
		return buyPrice;
	}

	public int getSellPrice() {
		return sellPrice;
	}

	public long getChiCang() {
		return chiCang;
	}

	public byte getTradeFlag() {
		return tradeFlag;
	}

	public byte getDirection() {
		return direction;
	}
}
