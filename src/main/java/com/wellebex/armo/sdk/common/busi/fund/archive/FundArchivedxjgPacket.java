/*
 * Sends the getfundarchivedxjg op with no fields of its own and reads the single value column of
 * the reply, or an empty string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.archive;

import com.wellebex.armo.sdk.common.busi.fund.base.FundArchivePacket;

/**
 * 规模-年/季
 * 
 * @返回信息	value	value
 */
public class FundArchivedxjgPacket extends FundArchivePacket {
	/**
	 * 规模-年/季
	 * 
	 * @param buffer
	 */
	public FundArchivedxjgPacket(byte[] buffer) {
		super(buffer);
		this.setOp("getfundarchivedxjg");
	}

	/**
	 * 按无参数传
	 */
	public FundArchivedxjgPacket() {
		// The parent's no-argument constructor runs implicitly before op is set.
		this.setOp("getfundarchivedxjg");
	}

	public String getValue() {
		if (this.dataset != null) {
			return this.dataset.getString("value");
		} else {
			return "";
		}
	}
}
