/*
 * Parses a ranking answer into a table of field ids followed by rows. MacsSortData decodes each
 * row with one value per field id. getFieldIndex turns a field id into the column position that
 * MacsSortData.getField expects.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.AnswerData;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 排行应答（功能号 5009 等）：数据头之后（小端）short 字段数 | 各字段号（byte） | short 行数 |
 * 各行 {@link MacsSortData}。
 */
public class AnsMacsSort extends AnswerData {

	private final byte[] rawData;
	private final byte[] fieldIds;
	private final List<MacsSortData> rows = new ArrayList<MacsSortData>();

	public AnsMacsSort(byte[] data, int functionId) {
		this(data, functionId, -1);
	}

	/** maxCount 不小于 0 时最多读取这么多行 */
	public AnsMacsSort(byte[] data, int functionId, int maxCount) {
		super(data);
		rawData = data;
		ByteBuffer buf = body(data);
		fieldIds = new byte[buf.getShort()];
		buf.get(fieldIds);
		int count = buf.getShort();
		// A negative maxCount means no cap. Otherwise only the first maxCount rows are read and
		// the rest stay unparsed. For example, 50 rows with maxCount 20 give getRowCount 20.
		if (maxCount >= 0 && count > maxCount) {
			count = maxCount;
		}
		for (int i = 0; i < count; i++) {
			rows.add(new MacsSortData(buf, fieldIds.length));
		}
	}

	public int getRowCount() {
		return rows.size();
	}

	public MacsSortData getRow(int index) {
		return rows.get(index);
	}

	/** 字段在行中的位置，没有该字段时为 -1 */
	public int getFieldIndex(byte field) {
		for (int i = 0; i < fieldIds.length; i++) {
			if (fieldIds[i] == field) {
				return i;
			}
		}
		return -1;
	}

	public byte[] getRawData() {
		return rawData;
	}
}
