/*
 * Reads the video index and URL from the reply to function number 214; the class defines no
 * request setters of its own.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 股票服务8标准接口：视频地址查询
 * <p/>
 * 对应功能号：214
 *
 */
public class MacsVideoUrlQuery extends MacsCommBiz {
	/**
	 * 服务器对话通用数据包的功能号
	 */
	public static final int FUNCTION_ID = 214;

	public MacsVideoUrlQuery(byte[] data) {
		super(data);
		this.setFunctionId(FUNCTION_ID);
	}

	public MacsVideoUrlQuery() {
		super(FUNCTION_ID);
	}



	/**
	 * 获取返回数据：视频序号
	 */
	public long getVideoIdx() {
		// The video index is 0 and the URL is "" when there is no dataset.
		if (dataset != null) {
			return dataset.getLong("video_idx");
		}
		return 0;
	}

	/**
	 * 获取返回数据：视频地址
	 */
	public String getVideoUrl() {
		if (dataset != null) {
			return dataset.getString("video_url");
		}
		return "";
	}

}
