/*
 * Requests one news article under client id "getfundnewsbyid" and reads it back. The setters write
 * id, page and channel id into the inherited dataset as integer request fields. The getters return
 * the reply's page count, ids, title, publish time and body. Every accessor skips the dataset when
 * it is null, so the getters then return "" or 0.
 */
package com.wellebex.armo.sdk.common.busi.fund.news;

import com.wellebex.armo.sdk.common.busi.fund.base.FundNewsPacket;

/**
 * 基金理财新闻内容
 */
public class FundNewsContent extends FundNewsPacket {

	public FundNewsContent(byte[] serverInfo) {
		super(serverInfo);
		setClientId("getfundnewsbyid");
	}

	public FundNewsContent() {
		setClientId("getfundnewsbyid");
	}

	/**
	 * 新闻ID
	 */
	public void setId(int id) {
		// The id is sent as given, with no range check, unlike the page number.
		if (dataset != null) {
			dataset.insertInteger("id", id);
		}
	}

	/**
	 * 页码
	 */
	public void setPage(int page) {
		if (dataset != null) {
			// Page numbers start at 1, so 0 or a negative value such as -3 is sent as page 1,
			// while 5 passes through unchanged.
			if (page <= 0) {
				page = 1;
			}
			dataset.insertInteger("page", page);
		}
	}

	/**
	 * 频道ID
	 */
	public void setChannelId(int channelId) {
		if (dataset != null) {
			// The channel id is sent without clamping, so 0 or negatives reach the request as they
			// are.
			dataset.insertInteger("channelid", channelId);
		}
	}

	/**
	 * 获取：分页总页数
	 *
	 * @return the Pages
	 */
	public int getPages() {
		if (dataset != null) {
			return dataset.getInt("pages");
		}
		return 0;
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

	/**
	 * 获取：新闻内容
	 * 
	 * @return the Content
	 */
	public String getContent() {
		if (dataset != null) {
			return dataset.getString("content");
		}
		return "";
	}

}
