/*
 * Wraps one stored field value and converts it on read to the type a caller asks for. Text is the
 * shared route. Numeric reads of non-numbers parse getString. Byte reads encode that text as
 * UTF-8, and array reads wrap it in a one-element array. A null value yields the caller's default,
 * while text that will not parse throws.
 */
package com.wellebex.armo.t2sdk.common.share.event.field;

import com.wellebex.armo.t2sdk.interfaces.share.exception.DatasetRuntimeException;

import java.nio.charset.Charset;

/**
 * 一个字段的值：Integer、Long、Double、String、String[]、byte[] 或 null。
 * 按请求的类型读取时转换；null 时返回缺省值，无法转换时抛出 DatasetRuntimeException("67")。
 */
public class FieldValue {

	private static final Charset UTF8 = Charset.forName("UTF-8");

	private final Object value;

	public FieldValue(Object value) {
		this.value = value;
	}

	public Object getObject() {
		return value;
	}

	/**
	 * 值的文本形式，null 时为 null。
	 */
	public String getString() {
		if (value == null) {
			return null;
		}
		if (value instanceof byte[]) {
			// Bytes are decoded as UTF-8 whatever charset a pack uses.
			return new String((byte[]) value, UTF8);
		}
		if (value instanceof String[]) {
			// Elements are joined with commas and no spaces, e.g. {"a","b"} gives a,b; a null
			// element is appended as the text null.
			StringBuilder sb = new StringBuilder();
			for (String s : (String[]) value) {
				if (sb.length() > 0) {
					sb.append(',');
				}
				sb.append(s);
			}
			return sb.toString();
		}
		return value.toString();
	}

	public String getValue(String defValue) {
		return value == null ? defValue : getString();
	}

	public int getValue(int defValue) {
		// Narrows through long, so values beyond int range wrap, e.g. 4294967297L reads as int 1.
		return value == null ? defValue : (int) toLong();
	}

	public long getValue(long defValue) {
		return value == null ? defValue : toLong();
	}

	public double getValue(double defValue) {
		if (value == null) {
			return defValue;
		}
		if (value instanceof Number) {
			return ((Number) value).doubleValue();
		}
		try {
			return Double.parseDouble(getString().trim());
		} catch (NumberFormatException e) {
			throw new DatasetRuntimeException("67", value, "double");
		}
	}

	public byte[] getValue(byte[] defValue) {
		if (value == null) {
			return defValue;
		}
		if (value instanceof byte[]) {
			return (byte[]) value;
		}
		return getString().getBytes(UTF8);
	}

	public String[] getValue(String[] defValue) {
		if (value == null) {
			return defValue;
		}
		if (value instanceof String[]) {
			return (String[]) value;
		}
		return new String[] { getString() };
	}

	private long toLong() {
		// Numbers truncate through longValue. Text tries an integer parse first, then a double
		// parse truncated toward zero, e.g. " 12.9 " gives 12.
		if (value instanceof Number) {
			return ((Number) value).longValue();
		}
		String text = getString().trim();
		try {
			return Long.parseLong(text);
		} catch (NumberFormatException e) {
			try {
				return (long) Double.parseDouble(text);
			} catch (NumberFormatException e2) {
				throw new DatasetRuntimeException("67", value, "integer");
			}
		}
	}
}
