/*
 * Decodes a historical minute-trend answer by handing the body buffer to HistoryTrend, which reads
 * a head, a minute count and that many fixed 32-byte minutes in sequence.
 */
package com.wellebex.armo.quote.trend;

import com.wellebex.armo.quote.AnswerData;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 历史分时应答（功能号 0x304）：数据头之后（小端）{@link StockHistoryTrendHead} | short 分钟数 |
 * 各分钟 {@link StockCompHistoryData}。
 */
public class AnsHisTrend extends AnswerData {

	/** 历史分时：头与各分钟数据 */
	public static class HistoryTrend {
		private final StockHistoryTrendHead head;
		private final List<StockCompHistoryData> dataList = new ArrayList<StockCompHistoryData>();

		/**
		 * Package-private, so only this package builds it; the head must be read first because the
		 * count and the minutes follow it.
		 */
		HistoryTrend(ByteBuffer buf) {
			head = new StockHistoryTrendHead(buf);
			// The count is a signed short, so a value above 32767 reads as negative and yields no
			// minutes.
			int count = buf.getShort();
			for (int i = 0; i < count; i++) {
				dataList.add(new StockCompHistoryData(buf));
			}
		}

		public StockHistoryTrendHead getHead() {
			return head;
		}

		public List<StockCompHistoryData> getDataList() {
			return dataList;
		}
	}

	private final HistoryTrend historyTrend;

	public AnsHisTrend(byte[] data) {
		super(data);
		// The whole answer body holds a single trend; the buffer is not needed after parsing.
		historyTrend = new HistoryTrend(body(data));
	}

	public HistoryTrend getHistoryTrend() {
		return historyTrend;
	}
}
