/*
 * Contract for a tabular dataset with a row cursor. Typed getters read by column name or one-based
 * number, with or without a caller default. Typed updaters write a column's value, and there are
 * methods to add columns and rows and to change column types. PackV2 relies on the name, column,
 * row-count, cursor and getValue methods to write a dataset. To rebuild one, it uses
 * setDatasetName, addColumn, appendRow, updateValue and beforeFirst.
 */
package com.wellebex.armo.t2sdk.interfaces.share.dataset;

import com.wellebex.armo.t2sdk.common.share.event.field.FieldValue;
import com.wellebex.armo.t2sdk.interfaces.share.exception.DatasetRuntimeException;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据集：由具名、带类型的列和若干行组成。列号从 1 开始。
 */
public interface IDataset {

	/**
	 * PackV2 writes this name first, then the column count, each column's name and type, and
	 * getValue for every cell.
	 */
	String getDatasetName();
	byte[] getByteArray(String fieldName);
	double getDouble(String fieldName);
	int getInt(String fieldName);
	long getLong(String fieldName);
	String getString(String fieldName);
	String[] getStringArray(String fieldName);
	byte[] getByteArray(int fieldIndex);
	double getDouble(int fieldIndex);
	int getInt(int fieldIndex);
	long getLong(int fieldIndex);
	String getString(int fieldIndex);
	String[] getStringArray(int fieldIndex);
	int getRowCount();
	/**
	 * PackV2 saves getIndex before walking rows and restores with beforeFirst when it is negative,
	 * otherwise with locateLine(getIndex + 1).
	 */
	void beforeFirst();
	boolean hasNext();
	void next();
	void setIndex(int index);
	int getIndex();
	int findColumn(String columnName);
	int getColumnCount();
	String getColumnName(int columnIndex);
	char getColumnType(int columnIndex);
	/**
	 * PackV2's parser calls appendRow once per row, then updateValue for each non-null cell.
	 */
	boolean appendRow();
	void addRow(List<FieldValue> recordData);
	void addRow(List<FieldValue> recordData, int position);
	boolean deleteRow(int index);
	void modifyColumnType(String columnName, int newColumnType);
	void modifyColumnType(int columnIndex, int newColumnType);
	void updateByteArray(int columnIndex, byte[] fieldValue) throws DatasetRuntimeException;
	void updateByteArray(String columnName, byte[] fieldValue) throws DatasetRuntimeException;
	void updateDouble(int columnIndex, double fieldValue) throws DatasetRuntimeException;
	void updateDouble(String columnName, double fieldValue) throws DatasetRuntimeException;
	void updateInt(int columnIndex, int fieldValue) throws DatasetRuntimeException;
	void updateInt(String columnName, int fieldValue) throws DatasetRuntimeException;
	void updateLong(int columnIndex, long fieldValue) throws DatasetRuntimeException;
	void updateLong(String columnName, long fieldValue) throws DatasetRuntimeException;
	void updateString(int columnIndex, String fieldValue) throws DatasetRuntimeException;
	void updateString(String columnName, String fieldValue) throws DatasetRuntimeException;
	void updateStringArray(int columnIndex, String[] fieldValue) throws DatasetRuntimeException;
	void updateStringArray(String columnName, String[] fieldValue) throws DatasetRuntimeException;
	void updateValue(int columnIndex, Object fieldValue);
	void updateValue(String columnName, Object fieldValue);
	byte[] getByteArray(String fieldName, byte[] defValue);
	byte[] getByteArray(int fieldIndex, byte[] defValue);
	double getDouble(String fieldName, double defValue);
	double getDouble(int fieldIndex, double defValue);
	int getInt(String fieldName, int defValue);
	int getInt(int fieldIndex, int defValue);
	long getLong(String fieldName, long defValue);
	long getLong(int fieldIndex, long defValue);
	String getString(String fieldName, String defValue);
	String getString(int fieldIndex, String defValue);
	String[] getStringArray(String fieldName, String[] defValue);
	String[] getStringArray(int fieldIndex, String[] defValue);
	Object getValue(String fieldName);
	Object getValue(int fieldIndex);
	Object getValue(String fieldName, Object defValue);
	Object getValue(int fieldIndex, Object defValue);
	/**
	 * PackV2 passes the type byte it read here as the int type.
	 */
	void addColumn(String newColumnName, int type);
	void addColumn(String newColumnName);
	int getMode();
	void setMode(int newMode);
	void setDatasetName(String newDatasetName);
	void clear();
	void clearAll();
	/**
	 * PackV2 walks rows with one-based numbers from 1 to getRowCount.
	 */
	void locateLine(int lineNum);
	int getTotalCount();
	void setTotalCount(int totalCount);
	void insertParam(String columnName, int columnType, Object fieldValue);
	void insertString(String columnName, String fieldValue);
	void insertInteger(String columnName, int fieldValue);
	/**
	 * The one getter taking both a row and a column number rather than reading at the cursor.
	 */
	String getString(int rowIndex, int columnIndex);
	JSONObject toJSON() throws JSONException;
}
