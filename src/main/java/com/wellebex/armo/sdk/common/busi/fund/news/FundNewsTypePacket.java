/*
 * Fetches the news channels under client id "getfundnewstype". It sends no request fields and only
 * reads the channel name and the "channelid" value. That value is the same key that
 * FundNewsListPacket.setChannelId writes.
 */
package com.wellebex.armo.sdk.common.busi.fund.news;

import com.wellebex.armo.sdk.common.busi.fund.base.FundNewsPacket;

/**
 * 基金理财新闻频道
 */
public class FundNewsTypePacket extends FundNewsPacket {

	public FundNewsTypePacket(byte[] serverInfo) {
		super(serverInfo);
		setClientId("getfundnewstype");
	}

	public FundNewsTypePacket() {
		setClientId("getfundnewstype");
	}

	/**
	 * 获取：频道名称
	 * 
	 * @return the ChannelName
	 */
	public String getChannelName() {
		if (dataset != null) {
			return dataset.getString("channelname");
		}
		// Without a dataset, the name falls back to an empty string and the id to 0.
		return "";
	}

	/**
	 * 获取：频道ID
	 * 
	 * @return the ChannelId
	 */
	public int getChannelId() {
		if (dataset != null) {
			return dataset.getInt("channelid");
		}
		return 0;
	}

}
