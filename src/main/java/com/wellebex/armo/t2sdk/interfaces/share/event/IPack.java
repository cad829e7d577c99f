/*
 * Declares a packer: datasets added with addDataset are turned into bytes by Pack and can be read
 * back by index.
 */
package com.wellebex.armo.t2sdk.interfaces.share.event;

import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDataset;

/**
 * 打包器：把若干数据集打成字节，或从字节解出数据集。
 */
public interface IPack {

	void addDataset(IDataset dataset);

	byte[] Pack();

	int getDatasetCount();

	IDataset getDataset(int index);
}
