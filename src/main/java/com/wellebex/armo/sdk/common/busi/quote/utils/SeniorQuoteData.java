/*
 * Decodes a fixed-size little-endian order-book record into private fields that are exposed only
 * through getters. Both constructors read the same sequence. The byte-array form wraps the array
 * in a little-endian buffer at the offset and delegates to the buffer form, which reads each field
 * in declaration order and leaves the buffer just past the record. The order of reads is the wire
 * layout, so a caller can keep reading later data from the same buffer.
 */
package com.wellebex.armo.sdk.common.busi.quote.utils;

import com.wellebex.armo.quote.AnswerData;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 港股十档行情数据（价格放大）（小端，共 244 字节）：int index | int buyPrice1 | int buyCount1 | int buyPrice2 | int buyCount2 | int buyPrice3 | int buyCount3 | int buyPrice4 | int buyCount4 | int buyPrice5 | int buyCount5 | long buyVolumeA | long buyVolumeB | long buyVolumeC | long buyVolumeD | long buyVolumeE | long buyVolumeF | long buyVolumeG | long buyVolumeH | long buyVolumeI | long buyVolumeJ | int sellPrice1 | int sellCount1 | int sellPrice2 | int sellCount2 | int sellPrice3 | int sellCount3 | int sellPrice4 | int sellCount4 | int sellPrice5 | int sellCount5 | long sellVolumeA | long sellVolumeB | long sellVolumeC | long sellVolumeD | long sellVolumeE | long sellVolumeF | long sellVolumeG | long sellVolumeH | long sellVolumeI | long sellVolumeJ。
 */
public class SeniorQuoteData {

	/**
	 * 21 ints (index plus five price/count pairs per side) take 84 bytes, and 20 longs (ten per
	 * side) take 160 bytes, so 84 + 160 = 244; this must change together with the read sequence.
	 */
	public static final int LENGTH = 244;

	private int index;
	/**
	 * Buy side: five price/count pairs, stored as interleaved ints with the price first.
	 */
	private int buyPrice1;
	private int buyCount1;
	private int buyPrice2;
	private int buyCount2;
	private int buyPrice3;
	private int buyCount3;
	private int buyPrice4;
	private int buyCount4;
	private int buyPrice5;
	private int buyCount5;
	/**
	 * Ten buy-side longs, read after the fifth buy pair and before any sell field.
	 */
	private long buyVolumeA;
	private long buyVolumeB;
	private long buyVolumeC;
	private long buyVolumeD;
	private long buyVolumeE;
	private long buyVolumeF;
	private long buyVolumeG;
	private long buyVolumeH;
	private long buyVolumeI;
	private long buyVolumeJ;
	/**
	 * The sell side mirrors the buy side: five interleaved price/count pairs, then ten longs.
	 */
	private int sellPrice1;
	private int sellCount1;
	private int sellPrice2;
	private int sellCount2;
	private int sellPrice3;
	private int sellCount3;
	private int sellPrice4;
	private int sellCount4;
	private int sellPrice5;
	private int sellCount5;
	private long sellVolumeA;
	private long sellVolumeB;
	private long sellVolumeC;
	private long sellVolumeD;
	private long sellVolumeE;
	private long sellVolumeF;
	private long sellVolumeG;
	private long sellVolumeH;
	private long sellVolumeI;
	private long sellVolumeJ;

	/** 从 buf 的当前位置读取，读后前进 {@link #LENGTH} 字节 */
	public SeniorQuoteData(ByteBuffer buf) {
		// The buffer's byte order is used as given, and only the byte-array constructor forces
		// little-endian, so a caller passing its own buffer must set LITTLE_ENDIAN first. Each get
		// advances the position, and fewer than 244 remaining bytes end in
		// BufferUnderflowException partway through.
		index = buf.getInt();
		buyPrice1 = buf.getInt();
		buyCount1 = buf.getInt();
		buyPrice2 = buf.getInt();
		buyCount2 = buf.getInt();
		buyPrice3 = buf.getInt();
		buyCount3 = buf.getInt();
		buyPrice4 = buf.getInt();
		buyCount4 = buf.getInt();
		buyPrice5 = buf.getInt();
		buyCount5 = buf.getInt();
		// After the index and ten ints the position is 44 bytes past the start, so the buy longs
		// occupy bytes 44 to 123.
		buyVolumeA = buf.getLong();
		buyVolumeB = buf.getLong();
		buyVolumeC = buf.getLong();
		buyVolumeD = buf.getLong();
		buyVolumeE = buf.getLong();
		buyVolumeF = buf.getLong();
		buyVolumeG = buf.getLong();
		buyVolumeH = buf.getLong();
		buyVolumeI = buf.getLong();
		buyVolumeJ = buf.getLong();
		// Sell pairs take bytes 124 to 163, and the sell longs then fill bytes 164 to 243, ending
		// exactly at LENGTH.
		sellPrice1 = buf.getInt();
		sellCount1 = buf.getInt();
		sellPrice2 = buf.getInt();
		sellCount2 = buf.getInt();
		sellPrice3 = buf.getInt();
		sellCount3 = buf.getInt();
		sellPrice4 = buf.getInt();
		sellCount4 = buf.getInt();
		sellPrice5 = buf.getInt();
		sellCount5 = buf.getInt();
		sellVolumeA = buf.getLong();
		sellVolumeB = buf.getLong();
		sellVolumeC = buf.getLong();
		sellVolumeD = buf.getLong();
		sellVolumeE = buf.getLong();
		sellVolumeF = buf.getLong();
		sellVolumeG = buf.getLong();
		sellVolumeH = buf.getLong();
		sellVolumeI = buf.getLong();
		sellVolumeJ = buf.getLong();
	}

	/**
	 * Wraps the array without copying, sets little-endian and moves to offset before delegating.
	 * The cast is needed because Buffer.position returns Buffer before Java 9. An offset past the
	 * array's end throws IllegalArgumentException.
	 */
	public SeniorQuoteData(byte[] data, int offset) {
		this((ByteBuffer) ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).position(offset));
	}

	/**
	 * Always 244, whatever bytes were read, so a caller can step past this record by the constant.
	 */
	public int getLength() {
		return LENGTH;
	}

	public int getIndex() {
		return index;
	}

	public int getBuyPrice1() {
		return buyPrice1;
	}

	public int getBuyCount1() {
		return buyCount1;
	}

	public int getBuyPrice2() {
		return buyPrice2;
	}

	public int getBuyCount2() {
		return buyCount2;
	}

	public int getBuyPrice3() {
		return buyPrice3;
	}

	public int getBuyCount3() {
		return buyCount3;
	}

	public int getBuyPrice4() {
		return buyPrice4;
	}

	public int getBuyCount4() {
		return buyCount4;
	}

	public int getBuyPrice5() {
		return buyPrice5;
	}

	public int getBuyCount5() {
		return buyCount5;
	}

	public long getBuyVolumeA() {
		return buyVolumeA;
	}

	public long getBuyVolumeB() {
		return buyVolumeB;
	}

	public long getBuyVolumeC() {
		return buyVolumeC;
	}

	public long getBuyVolumeD() {
		return buyVolumeD;
	}

	public long getBuyVolumeE() {
		return buyVolumeE;
	}

	public long getBuyVolumeF() {
		return buyVolumeF;
	}

	public long getBuyVolumeG() {
		return buyVolumeG;
	}

	public long getBuyVolumeH() {
		return buyVolumeH;
	}

	public long getBuyVolumeI() {
		return buyVolumeI;
	}

	public long getBuyVolumeJ() {
		return buyVolumeJ;
	}

	public int getSellPrice1() {
		return sellPrice1;
	}

	public int getSellCount1() {
		return sellCount1;
	}

	public int getSellPrice2() {
		return sellPrice2;
	}

	public int getSellCount2() {
		return sellCount2;
	}

	public int getSellPrice3() {
		return sellPrice3;
	}

	public int getSellCount3() {
		return sellCount3;
	}

	public int getSellPrice4() {
		return sellPrice4;
	}

	public int getSellCount4() {
		return sellCount4;
	}

	public int getSellPrice5() {
		return sellPrice5;
	}

	public int getSellCount5() {
		return sellCount5;
	}

	public long getSellVolumeA() {
		return sellVolumeA;
	}

	public long getSellVolumeB() {
		return sellVolumeB;
	}

	public long getSellVolumeC() {
		return sellVolumeC;
	}

	public long getSellVolumeD() {
		return sellVolumeD;
	}

	public long getSellVolumeE() {
		return sellVolumeE;
	}

	public long getSellVolumeF() {
		return sellVolumeF;
	}

	public long getSellVolumeG() {
		return sellVolumeG;
	}

	public long getSellVolumeH() {
		return sellVolumeH;
	}

	public long getSellVolumeI() {
		return sellVolumeI;
	}

	public long getSellVolumeJ() {
		return sellVolumeJ;
	}
}
