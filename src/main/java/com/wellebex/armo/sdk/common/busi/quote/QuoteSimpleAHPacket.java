/*
 * Parses a list of A-share/H-share pairs from an answer and lets callers read one pair at a time.
 * unpack decodes every Pair from the bytes after the answer head into a fresh list. setIndex then
 * picks the pair that the getters read through the shared current field. Before any setIndex call
 * the getters return null or zero.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * A+H 股对照（功能号 5005）。应答数据头之后（小端）：short 条数 | 各条 A 股代码信息 |
 * char[32] A 股名称 | int A 股最新价 | H 股代码信息 | char[32] H 股名称 | int H 股最新价（价格放大）。
 * 用 setPreviousIndex / hasNext / next 遍历。
 */
public class QuoteSimpleAHPacket extends QuotePacket {

	public static final int FUNCTION_ID = 5005;
	public static final int NAME_SIZE = 32;

	/** 一对 A/H 股 */
	public static class Pair {
		final CodeInfo codeA, codeH;
		final String nameA, nameH;
		final int priceA, priceH;

		/**
		 * Fields are read strictly in wire order, and each read advances the shared buffer, so the
		 * next Pair starts exactly where this one ends; reordering these lines would misalign
		 * every later pair.
		 */
		Pair(ByteBuffer buf) {
			codeA = AnswerData.getCodeInfo(buf);
			nameA = AnswerData.getString(buf, NAME_SIZE);
			priceA = buf.getInt();
			codeH = AnswerData.getCodeInfo(buf);
			nameH = AnswerData.getString(buf, NAME_SIZE);
			priceH = buf.getInt();
		}
	}

	private List<Pair> pairs = new ArrayList<Pair>();
	private Pair current;

	public QuoteSimpleAHPacket() {
		super(109, FUNCTION_ID, FUNCTION_ID);
	}

	public QuoteSimpleAHPacket(byte[] data) {
		super(data);
		setFunctionId(FUNCTION_ID);
		unpack(data);
	}

	@Override
	public boolean unpack(byte[] data) {
		try {
			ansData = new AnswerData(data);
			ByteBuffer buf = ByteBuffer.wrap(data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
			buf.position(AnswerData.HEAD_LENGTH);
			// The count is a signed short; a negative count makes the loop run zero times.
			int count = buf.getShort();
			List<Pair> list = new ArrayList<Pair>();
			for (int i = 0; i < count; i++) {
				list.add(new Pair(buf));
			}
			// The new list is swapped in only after every pair parsed, so a truncated buffer
			// throws out of the loop and leaves the previous pairs in place.
			pairs = list;
			return true;
		} catch (Exception e) {
			setErrorInfo("AH 股报文解包失败！");
			return false;
		}
	}

	@Override
	public int getDataSize() {
		return pairs.size();
	}

	@Override
	public void setIndex(int index) {
		// An index outside 0..size-1 is ignored, leaving current and currentIndex as they were.
		if (index >= 0 && index < pairs.size()) {
			current = pairs.get(index);
			currentIndex = index;
		}
	}

	public CodeInfo getCodeInfoA() { return current == null ? null : current.codeA; }
	public String getNameA() { return current == null ? null : current.nameA; }
	/** A 股最新价（未除以价格单位） */
	public float getPriceA() { return current == null ? 0 : current.priceA; }
	public CodeInfo getCodeInfoH() { return current == null ? null : current.codeH; }
	public String getNameH() { return current == null ? null : current.nameH; }
	/** H 股最新价（未除以价格单位） */
	public float getPriceH() { return current == null ? 0 : current.priceH; }
}
