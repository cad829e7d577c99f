/*
 * Lenient readers for JSONObject fields: each getter catches the lookup failure for a missing or
 * unconvertible value and returns a default instead, and string2Array turns JSON array text into a
 * JSONArray or null.
 */
package com.wellebex.hybrid.utils;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

	/**
	 * 获取颜色值,只能支持#AARRGGBB格式，不能使用颜色单词设置，且不能用#RRGGBB
	 */
	public static int getColor(JSONObject json, String key) {
		String color = getStr(json, key);
		// Only nine-character strings such as "#80FF0000" are parsed; any other length, including
		// the empty default for a missing key, returns -1, while a bad nine-character string makes
		// parseColor throw.
		if (color.length() == 9) {
			return Color.parseColor(color);
		}
		return -1;
	}

	/**
	 * 获取字符串
	 */
	public static String getStr(JSONObject json, String key) {
		return getStr(json, key, "");
	}

	public static String getStr(JSONObject json, String key, String _default) {
		try {
			return json.getString(key);
		} catch (JSONException e) {
			return _default;
		}
	}

	/**
	 * 获取长整型数据
	 */
	public static Long getLong(JSONObject json, String key) {
		return getLong(json, key, 0);
	}

	public static Long getLong(JSONObject json, String key, long value) {
		try {
			return json.getLong(key);
		} catch (JSONException e) {
			return value;
		}
	}

	/**
	 * 获取整型数
	 */
	public static int getInt(JSONObject json, String key) {
		return getInt(json, key, 0);
	}

	public static int getInt(JSONObject json, String key, int value) {
		try {
			return json.getInt(key);
		} catch (JSONException e) {
			return value;
		}
	}

	/**
	 * 获取boolean型数据
	 */
	public static boolean getBoolean(JSONObject json, String key) {
		return getBoolean(json, key, false);
	}

	public static boolean getBoolean(JSONObject json, String key, boolean value) {
		try {
			return json.getBoolean(key);
		} catch (JSONException e) {
			return value;
		}
	}

	/**
	 * 获取float数据
	 */
	public static float getFloat(JSONObject json, String key,
			float defaultValue) {
		try {
			// Reading as text then parsing lets both 1.5 and "1.5" yield 1.5f; the broad catch
			// also covers the parse failure.
			String value = json.getString(key);
			return Float.parseFloat(value);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	/**
	 * 获取双精度浮点数
	 */
	public static double getDouble(JSONObject json, String key) {
		return getDouble(json, key, 0);
	}

	public static double getDouble(JSONObject json, String key, double value) {
		try {
			return json.getDouble(key);
		} catch (JSONException e) {
			return value;
		}
	}

	/**
	 * 获取json数组
	 */
	public static JSONArray getArray(JSONObject json, String key) {
		JSONArray array = null;
		try {
			array = json.getJSONArray(key);
			// An empty array is returned as null, so callers see it the same as a missing key.
			if (array.length() == 0) {
				array = null;
			}
		} catch (JSONException e) {

		}
		return array;
	}

	public static JSONArray string2Array(String strDatas) {
		JSONArray datas;
		try {
			datas = new JSONArray(strDatas);
			return datas;
		} catch (Exception e) {
			// Any parse failure, e.g. text that is not a JSON array, gives null.
			return null;
		}
	}
}
