/*
 * Sends the getfundarchivezccg op without a report date and reads reportdate, displayname and
 * reporttype, each empty when dataset is null. FundArchivegpcgxxPacket sends the same op and adds
 * reportdate, so a date read here can be passed to it.
 */
package com.wellebex.armo.sdk.common.busi.fund.archive;

import com.wellebex.armo.sdk.common.busi.fund.base.FundArchivePacket;

/**
 * 证券持股-基本日期
 * 
 * @返回信息	reportdate	报告日期
 * 			displayname	披露日期
 * 			reporttype	报告类型
 */
public class FundArchivegpjbrqPacket extends FundArchivePacket {
	/**
	 * 获取证券持股-基本日期
	 * 
	 * @param buffer
	 */
	public FundArchivegpjbrqPacket(byte[] buffer) {
		super(buffer);
		this.setOp("getfundarchivezccg");
	}

	/**
	 * 按无参数传
	 */
	public FundArchivegpjbrqPacket() {
		// The parent's no-argument constructor runs implicitly before op is set.
		this.setOp("getfundarchivezccg");
	}

	public String getDisplayName() {
		if (this.dataset != null) {
			return this.dataset.getString("displayname");
		} else {
			return "";
		}
	}

	/**
	 * The result can be passed to FundArchivegpcgxxPacket.setReportDate.
	 */
	public String getReportDate() {
		if (this.dataset != null) {
			return this.dataset.getString("reportdate");
		} else {
			return "";
		}
	}

	public String getReportType() {
		if (this.dataset != null) {
			return this.dataset.getString("reporttype");
		} else {
			return "";
		}
	}
}
