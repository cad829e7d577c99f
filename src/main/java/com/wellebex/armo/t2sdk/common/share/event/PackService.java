/*
 * Static entry points to the version 2 packer: createPack makes an empty one, and parsePack
 * returns a filled one, or null when parsing fails.
 */
package com.wellebex.armo.t2sdk.common.share.event;

import com.wellebex.armo.t2sdk.common.share.event.pack.PackV2;
import com.wellebex.armo.t2sdk.interfaces.share.event.IPack;

/**
 * 创建打包器，或解析打包后的字节。
 */
public class PackService {

	/**
	 * 新的空打包器。只有第 2 版格式（PackV2），version 不影响结果。
	 */
	public static IPack createPack(int version, String charset) {
		return new PackV2(charset);
	}

	/**
	 * 解析 buffer，成功时返回含各数据集的打包器，失败时返回 null。
	 */
	public static IPack parsePack(byte[] buffer, String charset) {
		PackV2 pack = new PackV2(charset);
		return pack.unPack(buffer) ? pack : null;
	}
}
