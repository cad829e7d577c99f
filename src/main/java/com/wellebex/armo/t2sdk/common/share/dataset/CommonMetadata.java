/*
 * Column definitions for a dataset, kept in a list and addressed by one-based column numbers; 0
 * means not found, so a lookup by name never throws.
 */
package com.wellebex.armo.t2sdk.common.share.dataset;

import com.wellebex.armo.t2sdk.common.share.event.field.Field;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据集的列定义。列号从 1 开始，未知列名返回 0。
 */
public class CommonMetadata {

	private final List<Field> fields = new ArrayList<Field>();

	/**
	 * 增加一列并返回其列号；同名列已存在时不重复增加，返回已有的列号。
	 */
	public int addField(Field field) {
		// Uniqueness is by name only: adding a same-named field with another type returns the
		// existing column and keeps its old type.
		int index = findColumn(field.getName());
		if (index != 0) {
			return index;
		}
		fields.add(field);
		// The new field is last, so its one-based number equals the new size, e.g. a third field
		// gets 3.
		return fields.size();
	}

	public int findColumn(String name) {
		if (name == null) {
			return 0;
		}
		for (int i = 0; i < fields.size(); i++) {
			if (name.equals(fields.get(i).getName())) {
				return i + 1;
			}
		}
		return 0;
	}

	public Field getField(int columnIndex) {
		// Converts to the list's zero-based index; 0 or a number past the end throws
		// IndexOutOfBoundsException, so check isValidColumn first.
		return fields.get(columnIndex - 1);
	}

	public int getColumnCount() {
		return fields.size();
	}

	public String getColumnName(int columnIndex) {
		return getField(columnIndex).getName();
	}

	public char getColumnType(int columnIndex) {
		return getField(columnIndex).getType();
	}

	public boolean isValidColumn(int columnIndex) {
		return columnIndex >= 1 && columnIndex <= fields.size();
	}

	public void clear() {
		fields.clear();
	}

	/**
	 * Each column becomes an object with Name and Type, the type char written as a one-letter
	 * string, in column order.
	 */
	public JSONArray toJSON() throws JSONException {
		JSONArray array = new JSONArray();
		for (Field field : fields) {
			JSONObject column = new JSONObject();
			column.put("Name", field.getName());
			column.put("Type", String.valueOf(field.getType()));
			array.put(column);
		}
		return array;
	}
}
