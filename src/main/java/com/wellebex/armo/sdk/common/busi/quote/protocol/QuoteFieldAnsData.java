/*
 * Parses a quote-field answer into one QuoteFieldBean per code and finds a bean by CodeInfo with a
 * linear scan.
 */
package com.wellebex.armo.sdk.common.busi.quote.protocol;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 行情字段应答（功能号 1039）：数据头之后（小端）short 代码数 | 各 {@link QuoteFieldBean}。
 */
public class QuoteFieldAnsData extends AnswerData {

	private final List<QuoteFieldBean> fieldBeans = new ArrayList<QuoteFieldBean>();

	public QuoteFieldAnsData(byte[] data) {
		super(data);
		ByteBuffer buf = body(data);
		int count = buf.getShort();
		for (int i = 0; i < count; i++) {
			fieldBeans.add(QuoteFieldBean.read(buf));
		}
		// Sets the data head's code to the first bean's code; with no beans it stays as the base
		// class left it.
		if (!fieldBeans.isEmpty()) {
			dataHead.setCodeInfo(fieldBeans.get(0).getCodeInfo());
		}
	}

	public List<QuoteFieldBean> getFieldBeans() {
		return fieldBeans;
	}

	public QuoteFieldBean getFieldBean(CodeInfo info) {
		for (QuoteFieldBean bean : fieldBeans) {
			if (bean.getCodeInfo().equals(info)) {
				return bean;
			}
		}
		return null;
	}
}
