/*
 * Singleton factory: each createDataset call builds a fresh empty dataset with its own default
 * attribute object.
 */
package com.wellebex.armo.t2sdk.common.share.dataset;

/**
 * 创建数据集。
 */
public class DatasetService {

	private static final DatasetService INSTANCE = new DatasetService();

	public static DatasetService getInstance() {
		return INSTANCE;
	}

	/**
	 * 新的空数据集，带缺省属性。
	 */
	public CommonDataset createDataset() {
		return new CommonDataset(new DatasetAttribute());
	}
}
