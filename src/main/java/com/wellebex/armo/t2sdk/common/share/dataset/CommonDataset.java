/*
 * Holds a table in memory: column definitions in a CommonMetadata, and rows as lists of FieldValue
 * whose positions line up with the 1-based column numbers. A single cursor selects the current
 * row, and every typed getter and update reads or replaces a slot in that row, so callers first
 * position it with beforeFirst and next, setIndex, locateLine or appendRow. Column names resolve
 * to numbers through the metadata, values are built by the FieldCreator obtained for the dataset's
 * attribute, and defaults come from that attribute. The mode field decides whether lookup and
 * conversion failures throw or fall back to defaults, and toJSON walks every row to build a
 * Metadata/Name/Rows object.
 */
package com.wellebex.armo.t2sdk.common.share.dataset;

import com.wellebex.armo.sdk.common.util.Base64;
import com.wellebex.armo.sdk.common.util.JSONUtil;
import com.wellebex.armo.t2sdk.common.share.event.field.Field;
import com.wellebex.armo.t2sdk.common.share.event.field.FieldCreator;
import com.wellebex.armo.t2sdk.common.share.event.field.FieldValue;
import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDataset;
import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDatasetAttribute;
import com.wellebex.armo.t2sdk.interfaces.share.exception.DatasetRuntimeException;
import com.wellebex.armo.t2sdk.interfaces.share.exception.EventRuntimeException;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonDataset implements IDataset {
	
	protected CommonMetadata metadata = new CommonMetadata();
	protected List<List<FieldValue>> rows = new ArrayList<List<FieldValue>>();
	/**
	 * 1-based position of currentRow, which is rows.get(cursor - 1) after next, setIndex or
	 * locateLine; beforeFirst sets 0 while still pointing currentRow at the first row, and clear
	 * sets 1 with no current row.
	 */
	protected int cursor = 1;
	protected List<FieldValue> currentRow = null;
	protected String datasetName = null;
	protected IDatasetAttribute attribute = new DatasetAttribute();
	protected final FieldCreator fieldCreator;

	/**
	 * The field creator is fixed here from the given attribute; copyAttribute later changes that
	 * attribute object in place and does not replace the creator.
	 */
	protected CommonDataset(IDatasetAttribute attribute) {

		this.attribute = attribute;
		this.fieldCreator = FieldCreator.getInstance(attribute);
	}

	@Override
	public String getDatasetName() {

		return this.datasetName;
	}

	/**
	 * Single-argument getters pass the attribute's default for their type to the two-argument
	 * forms, which hold the lookup and error rules.
	 */
	@Override
	public byte[] getByteArray(String fieldName) {

		return this.getByteArray(fieldName, attribute.getDefBytes());
	}

	@Override
	public double getDouble(String fieldName) {

		return this.getDouble(fieldName, attribute.getDefDouble());
	}

	@Override
	public int getInt(String fieldName) {

		return this.getInt(fieldName, attribute.getDefInt());
	}

	@Override
	public long getLong(String fieldName) {

		return this.getLong(fieldName, attribute.getDefLong());
	}

	@Override
	public String getString(String fieldName) {

		return this.getString(fieldName, attribute.getDefString());
	}

	@Override
	public String[] getStringArray(String fieldName) {

		return this.getStringArray(fieldName, attribute.getDefStrings());
	}

	@Override
	public byte[] getByteArray(int fieldIndex) {

		return this.getByteArray(fieldIndex, attribute.getDefBytes());
	}

	@Override
	public double getDouble(int fieldIndex) {

		return this.getDouble(fieldIndex, attribute.getDefDouble());
	}

	@Override
	public int getInt(int fieldIndex) {

		return this.getInt(fieldIndex, attribute.getDefInt());
	}

	@Override
	public long getLong(int fieldIndex) {

		return this.getLong(fieldIndex, attribute.getDefLong());
	}

	@Override
	public String getString(int fieldIndex) {

		return this.getString(fieldIndex, attribute.getDefString());
	}

	@Override
	public String[] getStringArray(int fieldIndex) {

		return this.getStringArray(fieldIndex, attribute.getDefStrings());
	}

	@Override
	public int getRowCount() {

		return rows.size();
	}

	@Override
	public void beforeFirst() {

		// Sets the before-first position but still points currentRow at row 0, so reads before
		// next see the first row; with no rows currentRow becomes null.
		cursor = 0;
		if (rows.size() != 0)
			currentRow = rows.get(cursor);
		else
			currentRow = null;
	}

	@Override
	public boolean hasNext() {

		// True while a row remains after the cursor: with 3 rows, cursor 0, 1 and 2 return true
		// and cursor 3 returns false.
		return (cursor < rows.size());
	}

	@Override
	public void next() {

		// Advances, then loads rows.get(cursor - 1); calling this when hasNext is false makes that
		// get throw IndexOutOfBoundsException.
		++cursor;
		currentRow = rows.get(cursor - 1);
	}

	@Override
	public void setIndex(int index) {

		// With no rows, cursor and currentRow stay as they were.
		if (rows == null || rows.size() == 0)
			return;

		// index is 0-based; negative values and anything from size-1 up land on the last row. With
		// 3 rows, setIndex(1) gives cursor 2 (row 1), while setIndex(2) or setIndex(9) gives
		// cursor 3 (row 2).
		if (index < 0 || index >= rows.size() - 1) {
			cursor = rows.size();
		} else {
			cursor = index + 1;
		}

		currentRow = rows.get(cursor - 1);
	}

	@Override
	public int getIndex() {

		// Zero-based index of the current row, and -1 right after beforeFirst.
		return cursor - 1;
	}

	@Override
	public int findColumn(String columnName) {

		int columnIndex = metadata.findColumn(columnName);
		return columnIndex;
	}

	@Override
	public int getColumnCount() { 

		return metadata.getColumnCount();
	}

	@Override
	public String getColumnName(int columnIndex) {

		return metadata.getColumnName(columnIndex);
	}

	@Override
	public char getColumnType(int columnIndex) {

		return metadata.getColumnType(columnIndex);
	}

	@Override
	public boolean appendRow() {

		// The new row becomes current and is filled with one null-created value per column, so
		// later updates can set any slot; the result is false in every case.
		currentRow = new Vector<FieldValue>();
		rows.add(currentRow);

		int colCount = metadata.getColumnCount();
		for (int col = 1; col <= colCount; col++)
			currentRow.add(fieldCreator.createValue((Object) null));

		return false;
	}

	@Override
	public void addRow(List<FieldValue> recordData) {

		if (recordData == null) {
			return;
		}
		// The list is stored as given, with no length check against the metadata, and cursor and
		// currentRow are left alone.
		rows.add(recordData);
	}

	@Override
	public void addRow(List<FieldValue> recordData, int position) {

		if (recordData == null) {
			return;
		}
		// position follows List.add, so it must be between 0 and the row count inclusive or
		// IndexOutOfBoundsException is thrown.
		rows.add(position, recordData);

	}

	@Override
	public boolean deleteRow(int index) {

		// index is 0-based and an out-of-range index returns false; cursor and currentRow are not
		// adjusted, so currentRow can still hold the removed list.
		if (index >= 0 && index < this.rows.size()) {
			try {
				rows.remove(index);
				return true;
			} catch (Exception e) {
			}
		}
		return false;
	}

	@Override
	public void modifyColumnType(String columnName, int newColumnType) {

		// The requested type is translated through FieldCreator's type map, and an unmapped code
		// throws EventRuntimeException. Only the metadata column type changes; values already in
		// rows are not converted here.
		Integer col = (Integer) FieldCreator.getTypeMap().get(newColumnType);
		if (col == null) {
			throw new EventRuntimeException("69", newColumnType);
		}
		int columnIndex = findColumnIndex(columnName, true);
		metadata.getField(columnIndex).setType((char)col.intValue());
	}

	@Override
	public void modifyColumnType(int columnIndex, int newColumnType) {

		Integer col = (Integer) FieldCreator.getTypeMap().get(newColumnType);
		if (col == null) {
			throw new EventRuntimeException("69", newColumnType);
		}
		this.checkColumn(columnIndex);
		metadata.getField(columnIndex).setType((char)col.intValue());
	}

	@Override
	public void updateByteArray(int columnIndex, byte[] fieldValue)
			throws DatasetRuntimeException {

		// Each update checks the 1-based column against the metadata, then replaces slot
		// columnIndex-1 of the current row, so a current row must exist.
		checkColumn(columnIndex);
		FieldValue field = fieldCreator.createValue(fieldValue);
		currentRow.set(columnIndex - 1, field);
	}

	@Override
	public void updateByteArray(String columnName, byte[] fieldValue)
			throws DatasetRuntimeException {

		// Name-based updates always look up strictly, so an unknown column throws whatever the
		// mode.
		int columnIndex = findColumnIndex(columnName, true);
		updateByteArray(columnIndex, fieldValue);
	}

	@Override
	public void updateDouble(int columnIndex, double fieldValue)
			throws DatasetRuntimeException {

		checkColumn(columnIndex);
		FieldValue field = fieldCreator.createValue(fieldValue);
		currentRow.set(columnIndex - 1, field);
	}

	@Override
	public void updateDouble(String columnName, double fieldValue)
			throws DatasetRuntimeException {

		int columnIndex = findColumnIndex(columnName, true);
		updateDouble(columnIndex, fieldValue);
	}

	@Override
	public void updateInt(int columnIndex, int fieldValue)
			throws DatasetRuntimeException {

		checkColumn(columnIndex);
		FieldValue field = fieldCreator.createIntValue(fieldValue);
		currentRow.set(columnIndex - 1, field);
	}

	@Override
	public void updateInt(String columnName, int fieldValue)
			throws DatasetRuntimeException {

		int columnIndex = findColumnIndex(columnName, true);
		updateInt(columnIndex, fieldValue);
	}

	@Override
	public void updateLong(int columnIndex, long fieldValue)
			throws DatasetRuntimeException {

		checkColumn(columnIndex);
		FieldValue field = fieldCreator.createValue(fieldValue);
		currentRow.set(columnIndex - 1, field);
	}

	@Override
	public void updateLong(String columnName, long fieldValue)
			throws DatasetRuntimeException {

		int columnIndex = findColumnIndex(columnName, true);
		updateLong(columnIndex, fieldValue);
	}

	@Override
	public void updateString(int columnIndex, String fieldValue)
			throws DatasetRuntimeException {

		checkColumn(columnIndex);
		FieldValue field = fieldCreator.createValue(fieldValue);
		currentRow.set(columnIndex - 1, field);
	}

	@Override
	public void updateString(String columnName, String fieldValue)
			throws DatasetRuntimeException {

		int columnIndex = findColumnIndex(columnName, true);
		updateString(columnIndex, fieldValue);
	}

	@Override
	public void updateStringArray(int columnIndex, String[] fieldValue)
			throws DatasetRuntimeException {

		checkColumn(columnIndex);
		FieldValue field = fieldCreator.createValue(fieldValue);
		currentRow.set(columnIndex - 1, field);
	}

	@Override
	public void updateStringArray(String columnName, String[] fieldValue)
			throws DatasetRuntimeException {

		int columnIndex = findColumnIndex(columnName, true);
		updateStringArray(columnIndex, fieldValue);
	}

	@Override
	public void updateValue(int columnIndex, Object fieldValue) {
		checkColumn(columnIndex);
		FieldValue field = fieldCreator.createValue(fieldValue);
		currentRow.set(columnIndex - 1, field);
	}

	@Override
	public void updateValue(String columnName, Object fieldValue) {

		int columnIndex = findColumnIndex(columnName, true);
		updateValue(columnIndex, fieldValue);

	}

	@Override
	public byte[] getByteArray(String fieldName, byte[] defValue) {

		// Lookup is strict only in mode 0; in any other mode an unknown name gives index 0, and
		// the default is returned without touching the row.
		int columnIndex = findColumnIndex(fieldName, isStrictMode());
		if (columnIndex == 0)
			return defValue;

		return getByteArray(columnIndex, defValue);
	}

	@Override
	public byte[] getByteArray(int fieldIndex, byte[] defValue) {

		// An out-of-range column index throws in every mode; only conversion failures from
		// FieldValue.getValue depend on the mode.
		checkColumn(fieldIndex);
		FieldValue field = currentRow.get(fieldIndex - 1);

		try {
			return field.getValue(defValue);
		} catch (DatasetRuntimeException ex) {

			// Strict mode rethrows the conversion failure; otherwise the caller's default stands
			// in.
			if (isStrictMode())
				throw (ex);

			return defValue;
		}
	}

	@Override
	public double getDouble(String fieldName, double defValue) {

		int columnIndex = findColumnIndex(fieldName, isStrictMode());
		if (columnIndex == 0)
			return defValue;

		return getDouble(columnIndex, defValue);
	}

	@Override
	public double getDouble(int fieldIndex, double defValue) {

		checkColumn(fieldIndex);

		FieldValue field = currentRow.get(fieldIndex - 1);

		try {
			return field.getValue(defValue);
		} catch (DatasetRuntimeException ex) {

			if (isStrictMode())
				throw (ex);

			return defValue;
		}
	}

	@Override
	public int getInt(String fieldName, int defValue) {

		int columnIndex = findColumnIndex(fieldName, isStrictMode());
		if (columnIndex == 0)
			return defValue;

		return getInt(columnIndex, defValue);
	}

	@Override
	public int getInt(int fieldIndex, int defValue) {

		checkColumn(fieldIndex);

		FieldValue field = currentRow.get(fieldIndex - 1);

		try {
			return field.getValue(defValue);
		} catch (DatasetRuntimeException ex) {

			if (isStrictMode())
				throw (ex);

			return defValue;
		}
	}

	@Override
	public long getLong(String fieldName, long defValue) {

		int columnIndex = findColumnIndex(fieldName, isStrictMode());
		if (columnIndex == 0)
			return defValue;

		return getLong(columnIndex, defValue);
	}

	@Override
	public long getLong(int fieldIndex, long defValue) {

		checkColumn(fieldIndex);
		FieldValue field = currentRow.get(fieldIndex - 1);

		try {
			return field.getValue(defValue);
		} catch (DatasetRuntimeException ex) {

			if (isStrictMode())
				throw (ex);

			return defValue;
		}
	}

	@Override
	public String getString(String fieldName, String defValue) {

		int columnIndex = findColumnIndex(fieldName, isStrictMode());
		if (columnIndex == 0)
			return defValue;

		return getString(columnIndex, defValue);
	}

	@Override
	public String getString(int fieldIndex, String defValue) {

		checkColumn(fieldIndex);

		// With no current row, as right after construction or clear, this getter returns the
		// default.
		if (currentRow == null)
			return defValue;

		FieldValue field = currentRow.get(fieldIndex - 1);

		try {
			return field.getValue(defValue);
		} catch (DatasetRuntimeException ex) {

			if (isStrictMode())
				throw (ex);

			return defValue;
		}
	}

	@Override
	public String[] getStringArray(String fieldName, String[] defValue) {

		int columnIndex = findColumnIndex(fieldName, isStrictMode());
		if (columnIndex == 0)
			return defValue;

		return getStringArray(columnIndex, defValue);
	}

	@Override
	public String[] getStringArray(int fieldIndex, String[] defValue) {

		checkColumn(fieldIndex);
		FieldValue field = currentRow.get(fieldIndex - 1);

		try {
			return field.getValue(defValue);
		} catch (DatasetRuntimeException ex) {

			if (isStrictMode())
				throw (ex);

			return defValue;
		}
	}

	@Override
	public Object getValue(String fieldName) {

		return getValue(fieldName, null);
	}

	@Override
	public Object getValue(int fieldIndex) {
		return getValue(fieldIndex, null);
	}

	@Override
	public Object getValue(String fieldName, Object defValue) {

		int columnIndex = findColumnIndex(fieldName, isStrictMode());
		if (columnIndex == 0)
			return defValue;

		return getValue(columnIndex, defValue);
	}

	@Override
	public Object getValue(int fieldIndex, Object defValue) {

		checkColumn(fieldIndex);
		FieldValue field = currentRow.get(fieldIndex - 1);

		try {
			// The stored object is returned as is, so the default is used only when getObject
			// throws outside strict mode.
			return field.getObject();
		} catch (DatasetRuntimeException ex) {

			if (isStrictMode())
				throw (ex);

			return defValue;
		}
	}

	@Override
	public void addColumn(String newColumnName, int type) {

		Field field = fieldCreator.createField(newColumnName, type);
		// addField returns the new column's 1-based number. If the first row already has that many
		// slots, nothing is padded; otherwise every row gets a value built from the field type.
		// With 2 columns and 2-slot rows, a third column gets index 3 and each row grows to 3
		// slots.
		int columnIndex = metadata.addField(field);
		int rowCount = rows.size();
		if (rowCount > 0) {
			if (columnIndex <= rows.get(0).size()) {
				return;
			}

			for (int row = 0; row < rowCount; row++)
				rows.get(row).add(fieldCreator.createValue(field.getType()));
		}

	}

	@Override
	public void addColumn(String newColumnName) {

		addColumn(newColumnName, 'S');
	}

	@Override
	public int getMode() {

		return mode;
	}

	@Override
	public void setMode(int newMode) {

		// 0 selects strict mode; any other value is stored as 1, the lenient default given where
		// mode is declared.
		if (newMode == 0)
			mode = newMode;
		else
			mode = 1;
	}

	@Override
	public void setDatasetName(String newDatasetName) {

		this.datasetName = newDatasetName;
	}

	public IDatasetAttribute getAttribute() {
		return attribute;
	}

	/**
	 * Copies the given settings into the existing attribute object and returns the argument, not
	 * this dataset's attribute; null changes nothing and returns null.
	 */
	public IDatasetAttribute copyAttribute(IDatasetAttribute newAttribute) {
		if (newAttribute == null){
			return null;
		}
		this.attribute.copyFrom(newAttribute);
		
		return newAttribute;
	}

	/**
	 * 清除所有的行但不会清除metadata
	 */
	@Override
	public void clear() {

		rows.clear();
		// Back to the initial state of cursor 1 with no current row, so a row must be positioned
		// before reading or updating by index.
		cursor = 1;
		currentRow = null;
	}

	/**
	 * 清除所有内容
	 */
	@Override
	public void clearAll() {

		metadata.clear();
		rows.clear();
		cursor = 1;
		currentRow = null;
	}

	@Override
	public void locateLine(int lineNum) {

		if (!locateRow(lineNum)) {
			// lineNum is 1-based; the exception carries the bad number and the valid range from 1
			// to the row count.
			throw new DatasetRuntimeException(
					"65", lineNum,
					1, this.rows.size());
		}

	}

	@Override
	public int getTotalCount() {
		// totalCount is only stored here; it defaults to -1 and is independent of getRowCount.
		return totalCount;
	}

	@Override
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	protected boolean isStrictMode() {

		return (getMode() == 0);
	}

	protected boolean locateRow(int lineNum) {

		boolean ret = false;
		if (lineNum > 0 && lineNum <= getRowCount()) {
			this.cursor = lineNum;
			currentRow = rows.get(this.cursor - 1);
			ret = true;
		}
		return ret;
	}

	protected int findColumnIndex(String columnName, boolean isStrictMode) {

		int columnIndex = metadata.findColumn(columnName);
		// Column numbers start at 1, so the metadata reports a missing name as 0, which strict
		// callers turn into an exception.
		if (columnIndex == 0 && isStrictMode) {
			throw new DatasetRuntimeException(
					"68",
					columnName);
		}
		return columnIndex;
	}

	protected void checkColumn(int columnIndex) {

		if (!metadata.isValidColumn(columnIndex))
			throw new DatasetRuntimeException(
					"66",
					columnIndex, 1, metadata.getColumnCount());
	}

	@Override
	public void insertParam(String columnName, int columnType, Object fieldValue) {
		int columnIndex = metadata.findColumn(columnName);
		// For an existing column only the value in the current row is replaced, and columnType is
		// ignored.
		if (columnIndex != 0) { //添加前就存在
			updateValue(columnIndex, fieldValue);
			return;
		}
		
		Field field = fieldCreator.createField(columnName, columnType);
		metadata.addField(field);
		// A new column goes into the metadata and its value is appended to the current row only,
		// creating that row if the dataset is empty; other rows are not padded. Starting empty,
		// insertString("a","x") then insertInteger("b",5) yields one row [x, 5] under columns a
		// and b.
		if (rows.size() == 0) {
			currentRow = new Vector<FieldValue>();
			rows.add(currentRow);
		}
		FieldValue fieldsValue = fieldCreator.createValue(fieldValue);
		currentRow.add(fieldsValue);
		
	}

	@Override
	public void insertString(String columnName, String fieldValue) {
		insertParam(columnName, 'S', fieldValue);
	}

	@Override
	public void insertInteger(String columnName, int fieldValue) {
		insertParam(columnName, 'I', fieldValue);
	}

	public List<FieldValue> getCurrentRow() {
		// Returns the live row list, so changes made through it change the dataset.
		return currentRow;
	}

	@Override
	public String getString(int rowIndex, int columnIndex) {
		// Both indexes are 1-based; this reads straight from rows without moving the cursor,
		// checking the column or applying defaults.
		List<FieldValue> fValueList = rows.get(rowIndex - 1);
		return fValueList.get(columnIndex - 1).getString();
	}

	private int totalCount = -1;

	protected int mode = 1;

	@Override
	public JSONObject toJSON() throws JSONException {
		JSONObject root = new JSONObject(); // 根节点
		root.put("Metadata", metadata.toJSON()); // 把Metadata数组加上
		root.put("Name", JSONUtil.toJsonValue(getDatasetName())); // 把Name加上

		// This local JSONArray shadows the rows field, which the loop reaches as this.rows.
		JSONArray rows = new JSONArray(); // Rows

		for (int row = 0; row < this.rows.size(); row++) {
			// Each row is made current so the cursor-based getters below read it, which moves the
			// caller's cursor.
			locateLine(row + 1);

			JSONObject oRow = new JSONObject();

			for (int col = 1; col <= metadata.getColumnCount(); col++) {
				Field field = metadata.getField(col);
				char fieldType = field.getType();

				switch (fieldType) {
				case 'I':
					oRow.put(field.getName(), getInt(col));
					break;
				// Columns of type 'C', and of any type not listed, produce no key in the row
				// object.
				case 'C':
					break;
				case 'L':
					oRow.put(field.getName(), getLong(col));
					break;
				case 'D':
					oRow.put(field.getName(), getDouble(col));
					break;
				case 'R':
					oRow.put(field.getName(), Base64.encode(getByteArray(col)));
					break;
				case 'A': {
					JSONArray strArray = new JSONArray();
					String[] strings = getStringArray(col);
					for (String str : strings)
						strArray.put(str);

					oRow.put(field.getName(), strArray);
				}
					break;
				case 'S':
					oRow.put(field.getName(), getString(col));
					break;

				}

			}

			rows.put(oRow);
		}

		// 行标停在最后一行；空数据集时没有可定位的行
		if (!this.rows.isEmpty()) {
			locateLine(this.cursor);
		}

		root.put("Rows", rows);

		return root;
	}

}
