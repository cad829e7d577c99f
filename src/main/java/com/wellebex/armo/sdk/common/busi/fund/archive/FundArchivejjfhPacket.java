/*
 * Sends the getfundarchivejjfh op with no fields of its own and reads the value column, or an
 * empty string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.archive;

import com.wellebex.armo.sdk.common.busi.fund.base.FundArchivePacket;

/**
 * 基金分红
 * 
 * @返回信息 	value	value
 */
public class FundArchivejjfhPacket extends FundArchivePacket {
	/**
	 * 基金分红
	 * 
	 * @param buffer
	 */
	public FundArchivejjfhPacket(byte[] buffer) {
		super(buffer);
		this.setOp("getfundarchivejjfh");
	}

	/**
	 * 按无参数传
	 */
	public FundArchivejjfhPacket() {
		// The parent's no-argument constructor runs implicitly before op is set.
		this.setOp("getfundarchivejjfh");
	}

	public String getValue() {
		if (this.dataset != null) {
			return this.dataset.getString("value");
		} else {
			return "";
		}
	}
}
