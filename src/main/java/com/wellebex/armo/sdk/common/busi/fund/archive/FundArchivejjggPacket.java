/*
 * Sends the getfundarchivejjgg op with a page number and reads pages, id, title and date for each
 * entry. The id can be passed to FundArchivejjggByIdPacket.setId, which sends the same op with an
 * id. Getters return 0 or an empty string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.archive;

import com.wellebex.armo.sdk.common.busi.fund.base.FundArchivePacket;

/**
 * 基金公告
 * 
 * @激励字段 	page	页码
 * @返回信息	pages	总页数
 * 			id	id
 * 			title	标题
 * 			date	日期
 */
public class FundArchivejjggPacket extends FundArchivePacket {
	/**
	 * 基金公告
	 * 
	 * @param buffer
	 */
	public FundArchivejjggPacket(byte[] buffer) {
		super(buffer);
		this.setOp("getfundarchivejjgg");
	}

	/**
	 * 按无参数传
	 */
	public FundArchivejjggPacket() {
		// The parent's no-argument constructor runs implicitly before op is set.
		this.setOp("getfundarchivejjgg");
	}
	/**
	 * 页码
	 */
	public void setPage(int page) {
		// Inserted with insertInteger and no range check, and nothing is inserted when dataset is
		// null.
		if (this.dataset != null) {
			this.dataset.insertInteger("page", page);
		}
	}
	
	public int getPages() {
		if (this.dataset != null) {
			return this.dataset.getInt("pages");
		} else {
			return 0;
		}
	}
	/**
	 * Returns 0 when dataset is null, the same result a reply id of 0 would give.
	 */
	public int getId() {
		if (this.dataset != null) {
			return this.dataset.getInt("id");
		} else {
			return 0;
		}
	}
	public String getTitle() {
		if (this.dataset != null) {
			return this.dataset.getString("title");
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
