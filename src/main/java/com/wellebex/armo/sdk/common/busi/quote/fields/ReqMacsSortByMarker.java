/*
 * Builds a marker-based ranking request: a short-counted list of short markers, several scalar
 * options and a length-prefixed trailing byte array, all little-endian.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.IQuoteRequest;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * 按标记排行请求（小端）：short 标记数 | 各 short 标记 | short 类型 | short 值 | byte 标志 |
 * int 起始序号 | byte 字节值 | long 长整值 | short 附加数据长度 | 附加数据。
 */
public class ReqMacsSortByMarker implements IQuoteRequest {

	private List<Short> markers = new ArrayList<Short>();
	private short markerType;
	private short markerValue;
	private byte markerFlag;
	private int markerIndex;
	private byte markerByte;
	private long markerLong;
	private byte[] markerBytes = new byte[0];

	public void setMarkers(List<Short> markers) {
		// Copies the list; each Short is unboxed when written, so every element must be non-null.
		this.markers = new ArrayList<Short>(markers);
	}

	public void setMarkerType(short markerType) {
		this.markerType = markerType;
	}

	public void setMarkerValue(short markerValue) {
		this.markerValue = markerValue;
	}

	public void setMarkerFlag(byte markerFlag) {
		this.markerFlag = markerFlag;
	}

	public void setMarkerIndex(int markerIndex) {
		this.markerIndex = markerIndex;
	}

	public void setMarkerByte(byte markerByte) {
		this.markerByte = markerByte;
	}

	public void setMarkerLong(long markerLong) {
		this.markerLong = markerLong;
	}

	public void setMarkerBytes(byte[] markerBytes) {
		// Stored by reference, not copied.
		this.markerBytes = markerBytes;
	}

	@Override
	public int getLength() {
		// Each marker takes 2 bytes and the fixed part is 2 + 2 + 2 + 1 + 4 + 1 + 8 + 2 = 22. So 3
		// markers and 5 trailing bytes give 22 + 6 + 5 = 33.
		return 2 + 2 * markers.size() + 2 + 2 + 1 + 4 + 1 + 8 + 2 + markerBytes.length;
	}

	@Override
	public byte[] toBytes() {
		ByteBuffer buf = ByteBuffer.allocate(getLength()).order(ByteOrder.LITTLE_ENDIAN);
		buf.putShort((short) markers.size());
		for (Short m : markers) {
			buf.putShort(m);
		}
		buf.putShort(markerType).putShort(markerValue).put(markerFlag).putInt(markerIndex).put(markerByte).putLong(markerLong);
		buf.putShort((short) markerBytes.length).put(markerBytes);
		return buf.array();
	}
}
