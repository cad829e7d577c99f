package com.wellebex.armo.sdk.common.util;

import org.json.JSONObject;

/**
 * JSON 取值转换。
 */
public class JSONUtil {

	/**
	 * 放进 JSON 的值：null 换成 JSONObject.NULL，其余原样。
	 */
	public static Object toJsonValue(Object value) {
		return value == null ? JSONObject.NULL : value;
	}
}
