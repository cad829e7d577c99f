/*
 * Immutable record of one video's title, name, date, image name and a count, all strings set once
 * by the constructor.
 */
package com.wellebex.winner.model;

/**
 * 路演视频。
 */
public class LuYanVideoItem {
	private String title;
	private String name;
	private String date;
	private String imageName;
	/**
	 * Kept as text, so callers must parse it before doing arithmetic.
	 */
	private String accountCount;

	public LuYanVideoItem(String title, String name, String date, String imageName, String accountCount) {
		this.title = title;
		this.name = name;
		this.date = date;
		this.imageName = imageName;
		this.accountCount = accountCount;
	}

	public String getTitle() {
		return title;
	}

	public String getName() {
		return name;
	}

	public String getDate() {
		return date;
	}

	public String getImageName() {
		return imageName;
	}

	public String getAccountCount() {
		return accountCount;
	}
}
