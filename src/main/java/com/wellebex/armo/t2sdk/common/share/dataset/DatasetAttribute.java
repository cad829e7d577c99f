/*
 * Holds the fallback values a dataset returns for missing or unreadable fields; they start at
 * their initial values and change only through copyFrom.
 */
package com.wellebex.armo.t2sdk.common.share.dataset;

import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDatasetAttribute;

/**
 * 数据集缺省值：缺列或取值失败时，字符串为 ""，数字为 0，数组和字节为 null。
 */
public class DatasetAttribute implements IDatasetAttribute {

	private byte[] defBytes = null;
	private double defDouble = 0;
	private int defInt = 0;
	private long defLong = 0;
	private String defString = "";
	private String[] defStrings = null;

	@Override
	public byte[] getDefBytes() {
		return defBytes;
	}

	@Override
	public double getDefDouble() {
		return defDouble;
	}

	@Override
	public int getDefInt() {
		return defInt;
	}

	@Override
	public long getDefLong() {
		return defLong;
	}

	@Override
	public String getDefString() {
		return defString;
	}

	@Override
	public String[] getDefStrings() {
		return defStrings;
	}

	@Override
	public void copyFrom(IDatasetAttribute attribute) {
		defBytes = attribute.getDefBytes();
		defDouble = attribute.getDefDouble();
		defInt = attribute.getDefInt();
		defLong = attribute.getDefLong();
		defString = attribute.getDefString();
		defStrings = attribute.getDefStrings();
	}
}
