/*
 * Immutable notice whose five strings are set once by the constructor; only the summary and target
 * page are read back.
 */
package com.wellebex.winner.model;

/**
 * 首页滚动公告：起止日期、是否强制显示、摘要和点击打开的页面。
 */
public class MarqueeData {
	private final String endDate;
	private final String forcedFlag;
	private final String beginDate;
	private final String summary;
	private final String forwardPage;

	/**
	 * Arguments come end date first and begin date third, so swapped dates are easy to pass by
	 * mistake.
	 */
	public MarqueeData(String endDate, String forcedFlag, String beginDate, String summary, String forwardPage) {
		this.endDate = endDate;
		this.forcedFlag = forcedFlag;
		this.beginDate = beginDate;
		this.summary = summary;
		this.forwardPage = forwardPage;
	}

	public String getSummary() {
		return summary;
	}

	/** The page id the notice opens, or null. */
	public String getForward_page() {
		return forwardPage;
	}
}
