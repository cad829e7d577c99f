package com.wellebex.winner.network.http.packet;

/**
 * HTTP 业务包：发往新股日历服务（参数 new_stock_calendar_quote_url 的第一项）的请求。
 */
public class WebPacket {

	private static String calendarUrl = "";

	protected int functionId;

	public static void setCalendarUrl(String url) {
		calendarUrl = url == null ? "" : url;
	}

	public int getFunctionId() {
		return functionId;
	}

	public void setFunctionId(int functionId) {
		this.functionId = functionId;
	}

	/** The base URL the function id is appended to; never null, empty when unset. */
	protected String baseUrl() {
		return calendarUrl;
	}

	/** The request address with the function id, or null without a base URL. */
	public String getUrl() {
		String base = baseUrl();
		if (base.length() == 0) {
			return null;
		}
		StringBuilder sb = new StringBuilder(base);
		sb.append(base.contains("?") ? '&' : '?').append("function_id=").append(functionId);
		return sb.toString();
	}
}
