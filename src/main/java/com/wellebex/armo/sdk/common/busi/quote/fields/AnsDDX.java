/*
 * Parses a DDX answer body into a list of DDXData records, one per code, and finds a record by
 * CodeInfo with a linear scan. The list is filled once in the constructor and only read
 * afterwards.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * DDX 应答（功能号 0x1390）：数据头之后（小端）short 条数 | 各条 {@link DDXData}。
 */
public class AnsDDX extends AnswerData {

	protected final List<DDXData> items = new ArrayList<DDXData>();

	public AnsDDX(byte[] data) {
		super(data);
		ByteBuffer buf = body(data);
		// The count is a signed short, so a value with its top bit set reads as negative and the
		// loop adds nothing.
		int count = buf.getShort();
		for (int i = 0; i < count; i++) {
			items.add(new DDXData(buf));
		}
	}

	public List<DDXData> getDataList() {
		return items;
	}

	public int getCount() {
		return items.size();
	}

	public DDXData getData(CodeInfo info) {
		for (DDXData d : items) {
			if (d.getCodeInfo().equals(info)) {
				return d;
			}
		}
		return null;
	}

	public boolean containsCode(CodeInfo info) {
		return getData(info) != null;
	}
}
