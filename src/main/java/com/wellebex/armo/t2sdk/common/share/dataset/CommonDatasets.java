/*
 * List-backed dataset container: datasets keep insertion order, duplicates are allowed, and
 * indexes are zero-based.
 */
package com.wellebex.armo.t2sdk.common.share.dataset;

import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDataset;
import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDatasets;

import java.util.ArrayList;
import java.util.List;

/**
 * 按加入顺序存放的多个数据集。
 */
public class CommonDatasets implements IDatasets {

	private final List<IDataset> datasets = new ArrayList<IDataset>();

	@Override
	public void putDataset(IDataset dataset) {
		datasets.add(dataset);
	}

	@Override
	public IDataset getDataset(int index) {
		// Zero-based index; an out-of-range index throws IndexOutOfBoundsException from the list.
		return datasets.get(index);
	}

	@Override
	public int getDatasetCount() {
		return datasets.size();
	}

	@Override
	public void clear() {
		datasets.clear();
	}
}
