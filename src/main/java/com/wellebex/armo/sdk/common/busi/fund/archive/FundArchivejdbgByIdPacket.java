/*
 * Sends the getfundarchivejdbg op with an id and a page, and reads code, pages, subtitle, title,
 * content and date. FundArchivejdbgPacket uses the same op without an id, so the two requests
 * differ only by the id field. Its getId returns an int, the type setId takes here. String getters
 * return an empty string and getPages returns 0 when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.archive;

import com.wellebex.armo.sdk.common.busi.fund.base.FundArchivePacket;

/**
 * 根据id查看季度报告
 * 
 * @激励字段 	id	id
 * 			page	页码
 * @返回信息	code	编号
 * 			pages	总页数
 * 			subtitle	摘要
 * 			title	名称
 * 			content	内容
 * 			date	日期
 */
public class FundArchivejdbgByIdPacket extends FundArchivePacket {
	/**
	 * 根据id查看季度报告
	 * 
	 * @param buffer
	 */
	public FundArchivejdbgByIdPacket(byte[] buffer) {
		super(buffer);
		this.setOp("getfundarchivejdbg");
	}

	/**
	 * 按无参数传
	 */
	public FundArchivejdbgByIdPacket() {
		// The parent's no-argument constructor runs implicitly before op is set.
		this.setOp("getfundarchivejdbg");
	}

	/**
	 * 页码
	 */
	public void setPage(int page) {
		// Written with insertInteger and skipped when dataset is null. No range check is made, so
		// any int, including 0 or a negative number, is sent as given.
		if (this.dataset != null) {
			this.dataset.insertInteger("page", page);
		}
	}

	/**
	 * id
	 */
	public void setId(int id) {
		// Takes an int id, such as one returned by FundArchivejdbgPacket.getId, and inserts it
		// only when dataset is not null.
		if (this.dataset != null) {
			this.dataset.insertInteger("id", id);
		}
	}

	public String getCode() {
		if (this.dataset != null) {
			return this.dataset.getString("code");
		} else {
			return "";
		}
	}

	/**
	 * The total is 0 when dataset is null, so a caller looping up to this count makes no page
	 * requests in that case.
	 */
	public int getPages() {
		if (this.dataset != null) {
			return this.dataset.getInt("pages");
		} else {
			return 0;
		}
	}

	public String getSubtitle() {
		if (this.dataset != null) {
			return this.dataset.getString("subtitle");
		} else {
			return "";
		}
	}

	public String getTitle() {
		if (this.dataset != null) {
			return this.dataset.getString("title");
		} else {
			return "";
		}
	}
	/**
	 * Returns the content column for the requested page, or an empty string when dataset is null.
	 */
	public String getContent() {
		if (this.dataset != null) {
			return this.dataset.getString("content");
		} else {
			return "";
		}
	}
	public String getDate() {
		if (this.dataset != null) {
			return this.dataset.getString("date");
		} else {
			return "";
		}
	}
}
