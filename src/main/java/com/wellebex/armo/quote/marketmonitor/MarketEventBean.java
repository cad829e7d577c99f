/*
 * Reads a fixed MarketEvent, then a short length and a string of that length from the same buffer,
 * and records how many bytes the whole entry took.
 */
package com.wellebex.armo.quote.marketmonitor;

import com.wellebex.armo.quote.AnswerData;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 一条短线精灵事件及其说明（小端）：{@link MarketEvent} | short xml 长度 | xml（UTF-8）。
 */
public class MarketEventBean {

	private final MarketEvent event;
	private final MarketMonitorXmlBean xmlBean;
	private final int length;

	public MarketEventBean(ByteBuffer buf) {
		// The start position is remembered so that the entry's size can be measured afterwards.
		int start = buf.position();
		event = new MarketEvent(buf);
		// Java evaluates the call's arguments left to right, so the short length is consumed
		// before getString reads the text that follows it.
		xmlBean = new MarketMonitorXmlBean(AnswerData.getString(buf, buf.getShort()));
		// The size is measured from how far the buffer actually moved, not computed: 44 for the
		// event, 2 for the length, plus whatever getString consumed.
		length = buf.position() - start;
	}

	public MarketEventBean(byte[] data, int offset) {
		this((ByteBuffer) ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).position(offset));
	}

	public MarketEvent getEvent() {
		return event;
	}

	public MarketMonitorXmlBean getXmlBean() {
		return xmlBean;
	}

	public String getEventName() {
		return xmlBean.getEventName();
	}

	public int getLength() {
		return length;
	}
}
