/*
 * Builds the option T-quote request as one little-endian Request, which only the no-arg
 * constructor installs. The setters write straight into that object, so packing uses the last
 * values set. Replies go through the inherited sort parsing.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * 期权 T 型报价（功能号 5016），应答格式同排行（5009）。请求（小端）：int 市场类型 |
 * short 起始序号 | short 条数 | int 序号 | byte 涨跌方向 | short 字段数 | 各字段号 |
 * short 代码数 | 各代码信息。
 */
public class QuoteMacsOptionSortPacket extends QuoteMacsSortPacket {

	public static final int FUNCTION_ID = 5016;

	/** 请求数据 */
	protected static class Request implements IQuoteRequest {
		int marketType;
		short beginIndex;
		short count;
		int sequenceId;
		byte upDownType;
		byte[] fields = new byte[0];
		List<CodeInfo> codes = new ArrayList<CodeInfo>();

		@Override
		public int getLength() {
			// 17 fixed bytes: market int 4, begin and count shorts 4, sequence int 4, direction
			// byte 1, and the two short counts 4; then 1 byte per field and CodeInfo.LENGTH per
			// code.
			return 17 + fields.length + CodeInfo.LENGTH * codes.size();
		}

		@Override
		public byte[] toBytes() {
			ByteBuffer buf = ByteBuffer.allocate(getLength()).order(ByteOrder.LITTLE_ENDIAN);
			buf.putInt(marketType).putShort(beginIndex).putShort(count).putInt(sequenceId).put(upDownType);
			// The count prefixes are shorts, so the field and code counts are cast to 16 bits.
			buf.putShort((short) fields.length).put(fields);
			buf.putShort((short) codes.size());
			for (CodeInfo code : codes) {
				code.write(buf);
			}
			return buf.array();
		}
	}

	private final Request optionRequest = new Request();

	public QuoteMacsOptionSortPacket() {
		super(FUNCTION_ID);
		setRequest(optionRequest);
	}

	public QuoteMacsOptionSortPacket(byte[] data) {
		super(data, FUNCTION_ID);
	}

	@Override
	public void setMarketType(int marketType) {
		// Only the option request is updated; the inherited setter is not called.
		optionRequest.marketType = marketType;
	}

	public void setBeginIndex(short beginIndex) {
		optionRequest.beginIndex = beginIndex;
	}

	public void setCount(short count) {
		optionRequest.count = count;
	}

	public void setSequenceId(int sequenceId) {
		optionRequest.sequenceId = sequenceId;
	}

	public void setUpDownType(byte upDownType) {
		optionRequest.upDownType = upDownType;
	}

	public void setFields(byte[] fields) {
		// Null is ignored and the previous fields stay. The array itself is kept, so later changes
		// to it alter the request.
		if (fields != null) {
			optionRequest.fields = fields;
		}
	}

	public void setCodeInfoList(List<CodeInfo> codes) {
		if (codes != null) {
			// The list is copied, so later changes to the caller's list do not reach the request.
			optionRequest.codes = new ArrayList<CodeInfo>(codes);
		}
	}
}
