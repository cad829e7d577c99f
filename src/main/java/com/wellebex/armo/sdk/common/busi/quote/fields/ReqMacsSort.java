/*
 * Builds a ranking request from settable scalar options, a field id array, a list of codes and an
 * opaque trailing byte array. All of it is written as one little-endian record whose size
 * getLength computes before toBytes fills it.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * 排行请求（小端）：int 市场类型 | short 排序类型 | short 排序值 | byte 排序标志 | int 起始序号 |
 * int 序号 | short 字段数 | 各字段号 | short 代码数 | 各代码信息 | short 附加数据长度 | 附加数据。
 */
public class ReqMacsSort implements IQuoteRequest {

	private int marketType;
	private short sortType;
	private short sortValue;
	private byte sortFlag;
	private int sortIndex;
	private List<CodeInfo> codeList = new ArrayList<CodeInfo>();
	/**
	 * Opaque extra bytes, written after the code list with a short length prefix; empty by
	 * default.
	 */
	private byte[] rawBytes = new byte[0];
	private int sequenceId;
	private byte[] fieldIds = new byte[0];

	public void setSequenceId(int sequenceId) {
		this.sequenceId = sequenceId;
	}

	public void setFieldIds(byte[] fieldIds) {
		// Keeps the caller's array rather than a copy, so later changes to it show up in toBytes;
		// it must not be null, since getLength reads its length.
		this.fieldIds = fieldIds;
	}

	public void setMarketType(int marketType) {
		this.marketType = marketType;
	}

	public void setSortType(short sortType) {
		this.sortType = sortType;
	}

	public void setSortValue(short sortValue) {
		this.sortValue = sortValue;
	}

	public void setSortFlag(byte sortFlag) {
		this.sortFlag = sortFlag;
	}

	public void setSortIndex(int sortIndex) {
		this.sortIndex = sortIndex;
	}

	public void setCodeList(List<CodeInfo> codeList) {
		// Copies the list, so the caller's later changes do not affect this request; addCode
		// appends without checking for duplicates.
		this.codeList = new ArrayList<CodeInfo>(codeList);
	}

	public void addCode(CodeInfo code) {
		codeList.add(code);
	}

	public void setRawBytes(byte[] rawBytes) {
		this.rawBytes = rawBytes;
	}

	@Override
	public int getLength() {
		// The fixed part is int, short, short, byte, int, int, short, short, short: 4 + 2 + 2 + 1
		// + 4 + 4 + 2 + 2 + 2 = 23 bytes.
		return 23 + fieldIds.length + CodeInfo.LENGTH * codeList.size() + rawBytes.length;
	}

	@Override
	public byte[] toBytes() {
		ByteBuffer buf = ByteBuffer.allocate(getLength()).order(ByteOrder.LITTLE_ENDIAN);
		buf.putInt(marketType).putShort(sortType).putShort(sortValue).put(sortFlag).putInt(sortIndex);
		buf.putInt(sequenceId).putShort((short) fieldIds.length).put(fieldIds);
		buf.putShort((short) codeList.size());
		for (CodeInfo code : codeList) {
			code.write(buf);
		}
		buf.putShort((short) rawBytes.length).put(rawBytes);
		return buf.array();
	}
}
