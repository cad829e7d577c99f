/*
 * Requests the news list of one channel under client id "getfundnewslist". setChannelId writes the
 * only request field, and the getters read the news id, channel id, title and publish time from
 * the reply dataset. Unlike FundNewsContent, it sends no page number and reads no article body.
 */
package com.wellebex.armo.sdk.common.busi.fund.news;

import com.wellebex.armo.sdk.common.busi.fund.base.FundNewsPacket;

/**
 * 基金理财新闻列表
 */
public class FundNewsListPacket extends FundNewsPacket {

	public FundNewsListPacket(byte[] serverInfo) {
		super(serverInfo);
		setClientId("getfundnewslist");
	}

	public FundNewsListPacket() {
		setClientId("getfundnewslist");
	}

	/**
	 * 频道ID
	 */
	public void setChannelId(int channelId) {
		// The channel id goes out unchecked; 0 and negative values are not raised as page numbers
		// are elsewhere.
		if (dataset != null) {
			dataset.insertInteger("channelid", channelId);
		}
	}

	/**
	 * 获取：新闻Id
	 * 
	 * @return the NewsId
	 */
	public int getNewsId() {
		if (dataset != null) {
			return dataset.getInt("newsid");
		}
		return 0;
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

	/**
	 * 获取：新闻标题
	 * 
	 * @return the Title
	 */
	public String getTitle() {
		if (dataset != null) {
			return dataset.getString("title");
		}
		return "";
	}

	/**
	 * 获取：发表时间
	 * 
	 * @return the OccurTime
	 */
	public String getOccurTime() {
		if (dataset != null) {
			return dataset.getString("occurtime");
		}
		return "";
	}

}
