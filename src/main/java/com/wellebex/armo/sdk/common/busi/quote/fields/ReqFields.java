/*
 * Collects a de-duplicated list of field ids and a list of codes, then writes both as
 * count-prefixed little-endian arrays; getLength and toBytes must agree on the sizes.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * 行情字段请求（小端）：short 字段数 | 各字段号（byte） | short 代码数 | 各代码信息。
 */
public class ReqFields implements IQuoteRequest {

	private final ByteArrayOutputStream fields = new ByteArrayOutputStream();
	private List<CodeInfo> codes = new ArrayList<CodeInfo>();

	public void addField(byte fieldId) {
		// A linear scan over a copy of the bytes written so far drops any repeated id, so {49, 1,
		// 49} is stored as {49, 1} in first-seen order.
		byte[] present = fields.toByteArray();
		for (byte b : present) {
			if (b == fieldId) {
				return;
			}
		}
		fields.write(fieldId);
	}

	public void addFieldIds(byte[] fieldIds) {
		for (byte b : fieldIds) {
			addField(b);
		}
	}

	public void setFieldIds(byte[] fieldIds) {
		// Resetting before adding means the result holds only the new ids, still with duplicates
		// removed.
		fields.reset();
		addFieldIds(fieldIds);
	}

	public byte[] getFieldIds() {
		return fields.toByteArray();
	}

	public void setCodeInfo(CodeInfo info) {
		// Replaces the whole list with this single code.
		codes = new ArrayList<CodeInfo>();
		codes.add(info);
	}

	public void addCodeInfo(CodeInfo info) {
		if (!codes.contains(info)) {
			codes.add(info);
		}
	}

	public void setCodeInfoList(List<CodeInfo> list) {
		codes = new ArrayList<CodeInfo>(list);
	}

	public int getCodeCount() {
		return codes.size();
	}

	@Override
	public int getLength() {
		// The two short counts take 4 bytes, so 3 fields and 2 codes give 4 + 3 + 2 ×
		// CodeInfo.LENGTH.
		return 4 + fields.size() + CodeInfo.LENGTH * codes.size();
	}

	@Override
	public byte[] toBytes() {
		ByteBuffer buf = ByteBuffer.allocate(getLength()).order(ByteOrder.LITTLE_ENDIAN);
		buf.putShort((short) fields.size()).put(fields.toByteArray());
		buf.putShort((short) codes.size());
		for (CodeInfo code : codes) {
			code.write(buf);
		}
		return buf.array();
	}
}
