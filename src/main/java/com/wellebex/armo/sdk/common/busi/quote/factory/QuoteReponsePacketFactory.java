/*
 * Turns a raw quote answer into the matching packet object by its leading function id. The id is
 * the first four bytes read as a little-endian int. Each known id maps to one packet class whose
 * data constructor parses the bytes, and any other id falls back to a plain QuotePacket. For the
 * init, stock-info, ex-rights and trend classes, a failed parse still returns the object, with the
 * error recorded through setErrorInfo.
 */
package com.wellebex.armo.sdk.common.busi.quote.factory;

import com.wellebex.armo.sdk.common.busi.quote.QuoteCurrDayTickQueryPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteDealDetailPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteHisTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteLeadTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteLimitTickPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteStockTickPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimeExtPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleStockInfoPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleXR;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendExtPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.quote.hk.QuoteSimpleXRHK;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 按应答开头的功能号（int，小端）把行情应答报文（如组合包拆出的子应答）做成对应的数据包。
 */
public class QuoteReponsePacketFactory {

	public static QuotePacket createPacket(byte[] data) {
		// Fewer than four bytes cannot hold the id, so null is returned instead of reading past
		// the end.
		if (data == null || data.length < 4) {
			return null;
		}
		// This is an absolute read at offset 0; the head is not validated here.
		int functionId = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).getInt(0);
		switch (functionId) {
		case QuoteRealTimePacket.FUNCTION_ID:
			return new QuoteRealTimePacket(data);
		case QuoteRealTimeExtPacket.FUNCTION_ID:
			return new QuoteRealTimeExtPacket(data);
		case QuoteFieldsPacket.FUNCTION_ID:
		// This id shares the QuoteFieldsPacket constructor with QuoteFieldsPacket.FUNCTION_ID by
		// falling through.
		case 0x140f:
			return new QuoteFieldsPacket(data);
		case QuoteTrendPacket.FUNCTION_ID:
			return new QuoteTrendPacket(data);
		case QuoteTrendExtPacket.FUNCTION_ID:
			return new QuoteTrendExtPacket(data);
		case QuoteLeadTrendPacket.FUNCTION_ID:
			return new QuoteLeadTrendPacket(data);
		case QuoteHisTrendPacket.functionId:
			return new QuoteHisTrendPacket(data);
		case QuoteKlinePacket.FUNCTION_ID:
			return new QuoteKlinePacket(data);
		case QuoteLimitTickPacket.FUNCTION_ID:
			return new QuoteLimitTickPacket(data);
		case QuoteStockTickPacket.FUNCTION_ID:
			return new QuoteStockTickPacket(data);
		case QuoteCurrDayTickQueryPacket.functionId:
			return new QuoteCurrDayTickQueryPacket(data);
		case QuoteDealDetailPacket.functionId:
			return new QuoteDealDetailPacket(data);
		case QuoteSimpleXR.FUNCTION_ID:
			return new QuoteSimpleXR(data);
		case QuoteSimpleXRHK.FUNCTION_ID:
			return new QuoteSimpleXRHK(data);
		case QuoteSimpleStockInfoPacket.FUNCTION_ID:
			return new QuoteSimpleStockInfoPacket(data);
		case QuoteSimpleInitPacket.FUNCTION_ID:
			return new QuoteSimpleInitPacket(data);
		case QuoteMacsSortPacket.DEFAULT_FUNCTION_ID:
			return new QuoteMacsSortPacket(data);
		// Unknown ids are not rejected; the caller gets a generic QuotePacket.
		default:
			return new QuotePacket(data);
		}
	}
}
