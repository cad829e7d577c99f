/*
 * Parses the short security-info answer into items and reads one item's prices and hint texts at a
 * time. setCode adds a code to the request. After unpack, locateCode selects the matching item
 * into the shared current field and calls prepareCode with that code. The price getters divide the
 * raw ints by priceUnit and return 0 or an empty string before a successful locateCode.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 简要证券信息（功能号 5018）：昨收、涨跌停价与两条交易提示。请求为代码信息；
 * 应答数据头之后（小端）：short 条数 | 各条 代码信息 | int 昨收 | int 涨停 | int 跌停 |
 * char[64] 提示一 | char[64] 提示二。
 */
public class QuoteSimpleStockInfoPacket extends QuotePacket {

	public static final int FUNCTION_ID = 5018;
	public static final int HINT_SIZE = 64;

	/** 一条简要证券信息 */
	public static class Item {
		final CodeInfo codeInfo;
		final int prevClose, upLimit, downLimit;
		final String firstHint, secondHint;

		/**
		 * Reads in wire order from the shared buffer; each hint takes a fixed 64-byte slot
		 * whatever the length of its text.
		 */
		Item(ByteBuffer buf) {
			codeInfo = AnswerData.getCodeInfo(buf);
			prevClose = buf.getInt();
			upLimit = buf.getInt();
			downLimit = buf.getInt();
			firstHint = AnswerData.getString(buf, HINT_SIZE);
			secondHint = AnswerData.getString(buf, HINT_SIZE);
		}
	}

	private List<Item> items = new ArrayList<Item>();
	private Item current;

	public QuoteSimpleStockInfoPacket() {
		super(109, FUNCTION_ID, FUNCTION_ID);
	}

	public QuoteSimpleStockInfoPacket(byte[] data) {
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
			int count = buf.getShort();
			List<Item> list = new ArrayList<Item>();
			for (int i = 0; i < count; i++) {
				list.add(new Item(buf));
			}
			// The list is replaced only after every item parsed; on a failure the earlier list
			// stays.
			items = list;
			return true;
		} catch (Exception e) {
			setErrorInfo("证券信息报文解包失败！");
			return false;
		}
	}

	/** 请求这只代码的信息 */
	public void setCode(CodeInfo info) {
		// A null code is ignored and adds nothing to the request.
		if (info == null) {
			return;
		}
		addRequestData(info);
		setRequestCode(info);
	}

	@Override
	public int getDataSize() {
		return items.size();
	}

	public boolean locateCode(CodeInfo info) {
		for (Item item : items) {
			if (item.codeInfo.equals(info)) {
				current = item;
				// Runs only on a match and receives the caller's info, not the item's own code
				// object; the first equal item wins.
				prepareCode(info);
				return true;
			}
		}
		return false;
	}

	public float getPrevClosePrice() {
		return current == null ? 0 : current.prevClose / priceUnit;
	}

	public float getUpLimitPrice() {
		return current == null ? 0 : current.upLimit / priceUnit;
	}

	public float getUpperLimit() {
		return getUpLimitPrice();
	}

	public float getDownLimitPrice() {
		return current == null ? 0 : current.downLimit / priceUnit;
	}

	public float getLowerLimit() {
		return getDownLimitPrice();
	}

	private String limitText(float value) {
		// A price of zero, including the no-selection case, prints "--"; otherwise the code's
		// decimal count applies, so with 2 digits 10.5 prints "10.50".
		return value == 0 ? "--" : QuoteSimpleInitPacket.getDecimalFormat(codeInfo).format(value);
	}

	public String getUpLimitText() {
		return limitText(getUpLimitPrice());
	}

	public String getDownLimitText() {
		return limitText(getDownLimitPrice());
	}

	public String getFirstHintText() {
		return current == null ? "" : current.firstHint;
	}

	public String getSecondHintText() {
		return current == null ? "" : current.secondHint;
	}
}
