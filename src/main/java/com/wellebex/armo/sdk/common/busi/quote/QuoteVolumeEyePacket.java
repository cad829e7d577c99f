/*
 * Parses volume-eye daily data for one code, along with a drawing bar width. The data constructor
 * runs unpack, which reads the bar width and then each InvestDayData from the buffer. setIndex
 * then selects one day for getInvestDayData through the shared current field.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.fields.InvestDayData;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 量能眼（功能号 5010）。请求为代码信息；应答数据头之后（小端）：byte 柱宽 | short 天数 |
 * 各天 {@link InvestDayData}。
 */
public class QuoteVolumeEyePacket extends QuotePacket {

	public static final int FUNCTION_ID = 5010;

	/** 绘图参数 */
	public static class DrawParam {
		private byte barWidth;

		public DrawParam(byte barWidth) {
			this.barWidth = barWidth;
		}

		public byte getBarWidth() {
			return barWidth;
		}

		public void setBarWidth(byte barWidth) {
			this.barWidth = barWidth;
		}
	}

	/**
	 * The bar width is 6 until an answer replaces it with the width it carries.
	 */
	private DrawParam drawParam = new DrawParam((byte) 6);
	private List<InvestDayData> days = new ArrayList<InvestDayData>();
	private InvestDayData current;

	public QuoteVolumeEyePacket() {
		super(109, FUNCTION_ID, FUNCTION_ID);
	}

	public QuoteVolumeEyePacket(byte[] data) {
		super(data);
		setFunctionId(FUNCTION_ID);
		unpack(data);
	}

	@Override
	public boolean unpack(byte[] data) {
		try {
			AnswerData ans = new AnswerData(data);
			ansData = ans;
			prepareCode(ans.getCodeInfo());
			ByteBuffer buf = ByteBuffer.wrap(data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
			buf.position(AnswerData.HEAD_LENGTH);
			// This single byte sits right after the answer head, before the day count.
			drawParam = new DrawParam(buf.get());
			int count = buf.getShort();
			List<InvestDayData> list = new ArrayList<InvestDayData>();
			for (int i = 0; i < count; i++) {
				list.add(new InvestDayData(buf));
			}
			// days is replaced only after every day parsed, but by then the bar width has already
			// been replaced, even if parsing later fails.
			days = list;
			return true;
		} catch (Exception e) {
			setErrorInfo("量能眼报文解包失败！");
			return false;
		}
	}

	public void setCodeInfo(CodeInfo info) {
		if (info != null) {
			setRequest(info);
			setRequestCode(info);
		}
	}

	@Override
	public int getDataSize() {
		return days.size();
	}

	@Override
	public void setIndex(int index) {
		// Out-of-range indexes are ignored; getInvestDayData returns null until a valid index is
		// set.
		if (index >= 0 && index < days.size()) {
			current = days.get(index);
			currentIndex = index;
		}
	}

	public InvestDayData getInvestDayData() {
		return current;
	}

	public DrawParam getDrawParam() {
		return drawParam;
	}
}
