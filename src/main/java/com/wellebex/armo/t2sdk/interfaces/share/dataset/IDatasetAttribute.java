/*
 * Declares the default value a dataset supplies for each field type, and copyFrom to take over
 * another attribute's defaults.
 */
package com.wellebex.armo.t2sdk.interfaces.share.dataset;

/**
 * 数据集的属性：各类型字段取值失败或缺列时返回的缺省值。
 */
public interface IDatasetAttribute {

	byte[] getDefBytes();

	double getDefDouble();

	int getDefInt();

	long getDefLong();

	String getDefString();

	String[] getDefStrings();

	void copyFrom(IDatasetAttribute attribute);
}
