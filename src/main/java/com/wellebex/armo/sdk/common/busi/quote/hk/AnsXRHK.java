/*
 * Reads one Hong Kong code's ex-rights records from the buffer's current position: the code, a
 * short count and that many XRItemHK entries, consuming exactly those bytes.
 */
package com.wellebex.armo.sdk.common.busi.quote.hk;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 一只港股的除权记录（小端）：代码信息 | short 条数 | 各 {@link XRItemHK}。
 */
public class AnsXRHK {

	public CodeInfo codeInfo;
	public List<XRItemHK> items = new ArrayList<XRItemHK>();

	public AnsXRHK(ByteBuffer buf) {
		codeInfo = AnswerData.getCodeInfo(buf);
		int count = buf.getShort();
		for (int i = 0; i < count; i++) {
			items.add(new XRItemHK(buf));
		}
	}
}
