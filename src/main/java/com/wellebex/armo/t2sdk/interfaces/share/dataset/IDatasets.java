/*
 * Declares an ordered collection of datasets that can be added to, read by index, counted and
 * cleared.
 */
package com.wellebex.armo.t2sdk.interfaces.share.dataset;

/**
 * 多个数据集的有序集合。
 */
public interface IDatasets {

	void putDataset(IDataset dataset);

	IDataset getDataset(int index);

	int getDatasetCount();

	void clear();
}
