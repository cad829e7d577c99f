package com.wellebex.winner.network.http;

/**
 * HTTP 业务请求的应答：功能号、HTTP状态码和应答内容。
 */
public class HsHttpResponse {
	private final int functionId;
	private final int statusCode;
	private final String body;

	public HsHttpResponse(int functionId, int statusCode, String body) {
		this.functionId = functionId;
		this.statusCode = statusCode;
		this.body = body;
	}

	public int getFunctionId() {
		return functionId;
	}

	public int getStatusCode() {
		return statusCode;
	}

	/** The answer's text, or null when the request failed. */
	public String getBody() {
		return body;
	}
}
