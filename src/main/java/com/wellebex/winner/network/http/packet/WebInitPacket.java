package com.wellebex.winner.network.http.packet;

import com.wellebex.winner.network.http.HsHttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 初始化请求（功能号100），应答中带访问令牌 token。
 */
public class WebInitPacket extends WebPacket {

	private String token;

	public WebInitPacket() {
		setFunctionId(100);
	}

	/** Reads the token of an answer; it stays null when the answer has none. */
	public WebInitPacket(HsHttpResponse response) {
		this();
		if (response.getBody() == null) {
			return;
		}
		try {
			token = new JSONObject(response.getBody()).optString("token", null);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getToken() {
		return token;
	}
}
