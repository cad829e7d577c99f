/*
 * Reads the head through AnswerData, then from just after it reads the count and that many values
 * into the list in order.
 */
package com.wellebex.armo.quote;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 海量分时应答（功能号 1547）：数据头之后（小端）short 个数 | 各 long 分时数据。
 */
public class AnsTotalData extends AnswerData {

	private final List<Long> dataList = new ArrayList<Long>();

	public AnsTotalData(byte[] data) {
		super(data);
		ByteBuffer buf = body(data);
		// The count is a signed short, so a negative value reads nothing; more values than the
		// data holds throw BufferUnderflowException.
		int count = buf.getShort();
		for (int i = 0; i < count; i++) {
			dataList.add(buf.getLong());
		}
	}

	public List<Long> getDataList() {
		return dataList;
	}
}
