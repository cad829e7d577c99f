/*
 * Holds one chat message; the constructor sets everything, and only hideTime and content can
 * change afterwards.
 */
package com.wellebex.winner.application.hsactivity.customerservice;

import java.util.List;

/**
 * One row of the customer-service chat: who said it (left/right type, avatar, name, title), when,
 * the text, and the numbered options a service answer offers.
 */
public class ChatMessage {
	private int type;
	private int avatarRes;
	private String userName;
	private String userTitle;
	/**
	 * Boxed, so it may be null.
	 */
	private Long time;
	/**
	 * Starts false because the constructor does not set it.
	 */
	private boolean hideTime;
	private String content;
	/**
	 * Stored as the list passed in, with elements of any type.
	 */
	private List<Object> options;

	public ChatMessage(int type, int avatarRes, String userName, String userTitle, Long time, String content, List<Object> options) {
		this.type = type;
		this.avatarRes = avatarRes;
		this.userName = userName;
		this.userTitle = userTitle;
		this.time = time;
		this.content = content;
		this.options = options;
	}

	public int getType() { return type; }
	public int getAvatarRes() { return avatarRes; }
	public String getUserName() { return userName; }
	public String getUserTitle() { return userTitle; }
	public Long getTime() { return time; }
	public boolean isHideTime() { return hideTime; }
	public void setHideTime(boolean hideTime) { this.hideTime = hideTime; }
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
	/**
	 * True only for a non-null, non-empty list, so null and an empty list both mean a plain
	 * message.
	 */
	public boolean hasOptions() { return options != null && !options.isEmpty(); }
	public List<Object> getOptions() { return options; }
}
