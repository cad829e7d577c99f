/*
 * A breaker request whose whole body is the code info: the length and the bytes both come from
 * CodeInfo.
 */
package com.wellebex.armo.quote.hk;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;

/**
 * 港股熔断（VCM/CAS）请求：代码信息。
 */
public class ReqHkBreaker implements IQuoteRequest {

	private CodeInfo codeInfo = new CodeInfo();

	public void setCodeInfo(CodeInfo codeInfo) {
		// Null is ignored, so the previously set code info is kept; before any call that is a
		// default CodeInfo.
		if (codeInfo != null) {
			this.codeInfo = codeInfo;
		}
	}

	@Override
	public int getLength() {
		return CodeInfo.LENGTH;
	}

	@Override
	public byte[] toBytes() {
		return codeInfo.toBytes();
	}
}
