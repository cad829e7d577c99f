/*
 * Decodes a general sort answer. It reads a count, then that many GeneralSortData records from one
 * shared buffer, and each record advances the buffer for the next.
 */
package com.wellebex.armo.quote.generalsort;

import com.wellebex.armo.quote.AnswerData;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 综合排名应答（功能号 5003）：数据头之后（小端）short 条数 | 各条 {@link GeneralSortData}。
 */
public class AnsGeneralSort extends AnswerData {

	protected final List<GeneralSortData> items = new ArrayList<GeneralSortData>();

	public AnsGeneralSort(byte[] data) {
		super(data);
		ByteBuffer buf = body(data);
		// The count is read as a signed short, so a value above 32767 comes out negative and the
		// loop adds nothing.
		int count = buf.getShort();
		for (int i = 0; i < count; i++) {
			items.add(new GeneralSortData(buf));
		}
	}

	public List<GeneralSortData> getSortList() {
		return items;
	}

	public int getCount() {
		return items.size();
	}
}
