/*
 * Builds column definitions and field values for a dataset. Column types go through a map from
 * type code to stored type char. The seven stored types plus two aliases folded into 'D' are
 * accepted, and any other code is rejected. Values are narrowed to the few Java types FieldValue
 * holds, and type defaults come from the dataset attribute given at creation.
 */
package com.wellebex.armo.t2sdk.common.share.event.field;

import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDatasetAttribute;
import com.wellebex.armo.t2sdk.interfaces.share.exception.EventRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * 创建列定义和字段值。类型字符之外，'N'（数字）存为 'D'，'F' 存为 'D'。
 */
public class FieldCreator {

	private static final Map<Integer, Integer> TYPE_MAP = new HashMap<Integer, Integer>();

	static {
		for (char type : new char[] { 'S', 'I', 'L', 'D', 'A', 'R', 'C' }) {
			// Keys and values are char codes held as ints, e.g. 'N' (78) maps to 'D' (68).
			TYPE_MAP.put((int) type, (int) type);
		}
		TYPE_MAP.put((int) 'N', (int) 'D');
		TYPE_MAP.put((int) 'F', (int) 'D');
	}

	private final IDatasetAttribute attribute;

	private FieldCreator(IDatasetAttribute attribute) {
		this.attribute = attribute;
	}

	public static FieldCreator getInstance(IDatasetAttribute attribute) {
		return new FieldCreator(attribute);
	}

	/**
	 * 类型号到存储类型字符的映射。
	 */
	public static Map<Integer, Integer> getTypeMap() {
		// Returns the shared static map itself, not a copy.
		return TYPE_MAP;
	}

	public Field createField(String name, int type) {
		// Lookup by code: 'F' yields 'D', while a code that is not a key raises
		// EventRuntimeException with code 69.
		Integer stored = TYPE_MAP.get(type);
		if (stored == null) {
			throw new EventRuntimeException("69", type);
		}
		return new Field(name, (char) stored.intValue());
	}

	/**
	 * 某类型的缺省值，取自数据集属性；字符串、数组和字节类型为空值。
	 */
	public FieldValue createValue(char type) {
		switch (type) {
		case 'I':
			return new FieldValue(attribute.getDefInt());
		case 'L':
			return new FieldValue(attribute.getDefLong());
		case 'D':
			return new FieldValue(attribute.getDefDouble());
		// 'S', 'A', 'R', 'C' and unknown types get a null value, which FieldValue readers turn
		// into the caller's default.
		default:
			return new FieldValue(null);
		}
	}

	/**
	 * 按对象的类型保存：Integer/Short/Byte 为整数，Long，Float/Double 为浮点，String、String[]、byte[] 原样，
	 * 其余对象存其文本。
	 */
	public FieldValue createValue(Object value) {
		// Types FieldValue already holds, and null, are stored as they are.
		if (value == null || value instanceof Integer || value instanceof Long || value instanceof Double
				|| value instanceof String || value instanceof String[] || value instanceof byte[]) {
			return new FieldValue(value);
		}
		if (value instanceof Short || value instanceof Byte) {
			// Short and Byte widen to int, e.g. (byte) -3 becomes Integer -3; Float widens to
			// double below.
			return new FieldValue(((Number) value).intValue());
		}
		if (value instanceof Float) {
			return new FieldValue(((Float) value).doubleValue());
		}
		// Any other object, such as a Character, is kept only as its toString text.
		return new FieldValue(value.toString());
	}

	public FieldValue createValue(String value) {
		return new FieldValue(value);
	}

	public FieldValue createValue(String[] value) {
		return new FieldValue(value);
	}

	public FieldValue createValue(byte[] value) {
		return new FieldValue(value);
	}

	public FieldValue createValue(double value) {
		return new FieldValue(value);
	}

	public FieldValue createValue(long value) {
		return new FieldValue(value);
	}

	public FieldValue createIntValue(int value) {
		return new FieldValue(value);
	}
}
