/*
 * An immutable holder of one pushed message's type, title and content; the three fields are final
 * and set only by the constructor.
 */
package com.wellebex.winner.service;

/**
 * 一条推送消息：类型（"0" 财经头条，"1" 公司公告，"2"/"3" 系统消息）、标题和内容。
 */
public class News {
	private final String type;
	private final String title;
	private final String content;

	public News(String type, String title, String content) {
		this.type = type;
		this.title = title;
		this.content = content;
	}

	public String getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}
}
