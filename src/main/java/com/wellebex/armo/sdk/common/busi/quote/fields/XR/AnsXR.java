/*
 * Reads one code's ex-rights records from the buffer's current position: the code, a short count,
 * then that many XRItem entries. The buffer is left just past them.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields.XR;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 一只代码的除权记录（小端）：代码信息 | short 条数 | 各 {@link XRItem}。
 */
public class AnsXR {

	public CodeInfo codeInfo;
	public List<XRItem> items = new ArrayList<XRItem>();

	public AnsXR(ByteBuffer buf) {
		codeInfo = AnswerData.getCodeInfo(buf);
		int count = buf.getShort();
		for (int i = 0; i < count; i++) {
			items.add(new XRItem(buf));
		}
	}
}
