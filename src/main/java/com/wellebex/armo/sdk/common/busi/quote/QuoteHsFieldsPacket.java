/*
 * Parses a field response, lets the caller pick one code, and then reads that code's field values
 * by field id. selectCode succeeds only when the parsed answer is a QuoteFieldAnsData and
 * selectCodeInfo accepts the code. The chosen bean is kept in a field that getFieldValue reads. If
 * either check fails, the field keeps its previous selection.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.quote.protocol.QuoteFieldAnsData;
import com.wellebex.armo.sdk.common.busi.quote.protocol.QuoteFieldBean;

/**
 * 行情字段应答（功能号 1039），按字段号读取选中代码的原始字段值。
 */
public class QuoteHsFieldsPacket extends QuoteFieldsPacket {

	private QuoteFieldBean selected;

	public QuoteHsFieldsPacket(byte[] data) {
		super(data);
	}

	/** 选中这只代码，找不到时返回 false */
	public boolean selectCode(CodeInfo info) {
		AnswerData data = getAnswerData();
		if (!(data instanceof QuoteFieldAnsData) || !selectCodeInfo(info)) {
			return false;
		}
		// May store null when the answer holds no bean for this code, and the method then returns
		// false.
		selected = ((QuoteFieldAnsData) data).getFieldBean(info);
		return selected != null;
	}

	public AnswerData getResultData() {
		return getAnswerData();
	}

	/** 选中代码的字段值（数值为原始值），无此字段时为 null */
	public Object getFieldValue(byte fieldId) {
		// Returns null before any successful selection, or when the last selection stored a null
		// bean.
		return selected == null ? null : selected.getValue(fieldId);
	}
}
