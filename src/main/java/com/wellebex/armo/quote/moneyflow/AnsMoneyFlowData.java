/*
 * Decodes a money flow answer: for each counted record it reads the fixed MoneyFlowData part and
 * then its five detail blocks from the same buffer.
 */
package com.wellebex.armo.quote.moneyflow;

import com.wellebex.armo.quote.AnswerData;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 资金流向应答（功能号 0x69）：数据头之后（小端）short 条数 | 各条 {@link MoneyFlowData}，
 * 每条后紧接 5 个 {@link MoneyFlowInfoData}。
 */
public class AnsMoneyFlowData extends AnswerData {

	private final List<MoneyFlowData> dataList = new ArrayList<MoneyFlowData>();

	public AnsMoneyFlowData(byte[] data) {
		super(data);
		ByteBuffer buf = body(data);
		// The count is a signed short, so a count above 32767 reads as negative and yields an
		// empty list.
		int count = buf.getShort();
		for (int i = 0; i < count; i++) {
			// readInfos must run right after the constructor on the same buffer, since the details
			// follow each record. Each record then consumes 64 + 5×96 = 544 bytes.
			dataList.add(new MoneyFlowData(buf).readInfos(buf));
		}
	}

	public List<MoneyFlowData> getDataList() {
		return dataList;
	}
}
