/*
 * Decodes one ranking row: a code, a long sort value, then fieldCount self-describing field
 * values. The values are stored by position, so column i matches the answer's i-th field id.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.protocol.QuoteFieldBean;

import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 排行的一行（小端）：代码信息 | long 排序值 | 各附加字段（按应答的字段表顺序，格式见 {@link QuoteFieldBean}）。
 */
public class MacsSortData {

	private final CodeInfo codeInfo;
	private final long value;
	private final Object[] fields;

	public MacsSortData(ByteBuffer buf, int fieldCount) {
		codeInfo = AnswerData.getCodeInfo(buf);
		value = buf.getLong();
		fields = new Object[fieldCount];
		Map<Byte, Object> one = new LinkedHashMap<Byte, Object>();
		for (int i = 0; i < fieldCount; i++) {
			// Clearing before each read leaves only the entry readField just added. Without it the
			// iterator would keep returning the first field's value. The field id read from the
			// row is dropped, and position alone identifies the column.
			one.clear();
			QuoteFieldBean.readField(buf, one);
			fields[i] = one.values().iterator().next();
		}
	}

	public CodeInfo getCodeInfo() {
		return codeInfo;
	}

	public long getValue() {
		return value;
	}

	public Object getField(int index) {
		return fields[index];
	}

	public void setField(int index, Object object) {
		fields[index] = object;
	}
}
