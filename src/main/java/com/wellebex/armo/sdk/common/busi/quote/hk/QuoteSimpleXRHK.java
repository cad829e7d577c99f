/*
 * Requests and parses Hong Kong ex-rights data. Codes are added with addRequestCode, and an answer
 * byte array is unpacked into one AnsXRHK per code, which getAnsXRHK then looks up by CodeInfo.
 */
package com.wellebex.armo.sdk.common.busi.quote.hk;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 港股除权数据（功能号 5014）。请求为代码信息的列表；应答数据头之后（小端）：short 代码数 |
 * 各代码的 {@link AnsXRHK}。
 */
public class QuoteSimpleXRHK extends QuotePacket {

	public static final int FUNCTION_ID = 5014;

	private List<AnsXRHK> answers = new ArrayList<AnsXRHK>();

	public QuoteSimpleXRHK() {
		super(109, FUNCTION_ID, FUNCTION_ID);
	}

	public QuoteSimpleXRHK(byte[] data) {
		super(data);
		setFunctionId(FUNCTION_ID);
		unpack(data);
	}

	@Override
	public boolean unpack(byte[] data) {
		try {
			ansData = new AnswerData(data);
			ByteBuffer buf = ByteBuffer.wrap(data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
			// Skips the fixed answer header; the code count and the per-code records follow it.
			buf.position(AnswerData.HEAD_LENGTH);
			int count = buf.getShort();
			List<AnsXRHK> list = new ArrayList<AnsXRHK>();
			for (int i = 0; i < count; i++) {
				list.add(new AnsXRHK(buf));
			}
			// The list is replaced only after every record parses, so a failure part-way keeps the
			// earlier list and returns false with error text set.
			answers = list;
			return true;
		} catch (Exception e) {
			setErrorInfo("除权报文解包失败！");
			return false;
		}
	}

	/** 请求这只代码的除权数据 */
	public void addRequestCode(CodeInfo info) {
		if (info != null) {
			// Null is ignored; otherwise the code goes both into the request data and into the
			// base packet's code list.
			addRequestData(info);
			addCodeInfo(info);
		}
	}

	@Override
	public int getDataSize() {
		return answers.size();
	}

	public AnsXRHK getAnsXRHK(CodeInfo info) {
		for (AnsXRHK ans : answers) {
			if (ans.codeInfo.equals(info)) {
				return ans;
			}
		}
		return null;
	}
}
