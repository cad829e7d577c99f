/*
 * The request address comes from one static value that is shared by every instance.
 */
package com.wellebex.winner.network.http.packet;

/**
 * 新股日历行情请求：地址为参数 new_stock_calendar_quote_url 的第二项。
 */
public class HttpTDCQuotePacket extends WebPacket {

	private static String quoteUrl = "";

	public static void setQuoteUrl(String url) {
		// Null becomes an empty string, so baseUrl never returns null.
		quoteUrl = url == null ? "" : url;
	}

	@Override
	protected String baseUrl() {
		return quoteUrl;
	}
}
