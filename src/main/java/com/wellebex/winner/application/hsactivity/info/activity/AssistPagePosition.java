/*
 * Keeps paging state: the current page index, the page size, a has-more flag and one position
 * string per page. The page list is never empty after construction or reset, because page 0 holds
 * "". setPage grows the list on demand and getPage returns null outside it.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import java.util.ArrayList;

/**
 * 分页数据所在当前页等辅助信息
 */
public class AssistPagePosition {
	// 当前页，从0开始
	private int currentPage = 0;

	// 每页分页大小
	private int pageSize = 20;

	// 是否还有更多数据
	private boolean hasMore = false;

	// 保存每页的位置信息
	private ArrayList<String> pages = new ArrayList<String>();

	// 构造函数，初始化列表
	public AssistPagePosition() {
		// Page 0 starts as "", so getPage(0) is non-null before any setPage call.
		pages.add("");
	}

	/**
	 * 设置当前页索引，从0开始
	 */
	public void setCurrentPage(int page) {
		currentPage = page;
	}

	/**
	 * 获取当前页索引，从0开始
	 */
	public int getCurrentPage() {
		return currentPage;
	}

	/**
	 * 每页分页数据大小
	 */
	public void setPageSize(int size) {
		pageSize = size;
	}

	/**
	 * 获取每页分页数据大小
	 */
	public int getPageSize() {
		return pageSize;
	}

	/**
	 * 设置是否还有更多
	 */
	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	/**
	 * 获取是否还有更多
	 */
	public boolean getHasMore() {
		return hasMore;
	}

	/**
	 * 获取某页的数据位置信息，越界时返回null
	 */
	public String getPage(int page) {
		// Any index below zero or past the last stored page gives null, never an exception.
		if (page < 0 || page >= pages.size()) {
			return null;
		} else {
			return pages.get(page);
		}
	}

	/**
	 * 设置某页的数据位置信息
	 */
	public void setPage(int page, String pageInfo) {
		if (page < 0) {
			return;
		} else if (page >= pages.size()) {
			// The list is grown to page + 1 entries, padded with "". For example, with one entry,
			// setPage(3, "x") gives ["", "", "", "x"].
			expandPages(page + 1);
		}

		pages.set(page, pageInfo);
	}

	/**
	 * 将pages大小扩展至size
	 */
	private void expandPages(int size) {
		if (size <= pages.size()) {
			return;
		}

		// 当前页数小于所要求数，得扩展
		final int pageNum = pages.size();

		// Copies the old entries into a new list sized for the target, then replaces the pages
		// reference.
		ArrayList<String> expandList = new ArrayList<String>(size);
		expandList.addAll(pages);

		for (int i = 0; i < size - pageNum; i++) {
			expandList.add("");
		}

		pages = expandList;
	}

	/**
	 * 恢复页记录状态
	 */
	public void resetPages() {
		// Only the page list goes back to its single "" entry; currentPage, pageSize and hasMore
		// keep their values.
		pages.clear();
		pages.add("");
	}
}
