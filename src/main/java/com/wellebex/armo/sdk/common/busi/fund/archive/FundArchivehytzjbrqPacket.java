/*
 * Sends the getfundarchivehytz op without a report date and reads reportdate, displayname and
 * reporttype, each empty when dataset is null. FundArchivehytzxxPacket uses the same op and adds
 * reportdate, so a date read here can be passed to it.
 */
package com.wellebex.armo.sdk.common.busi.fund.archive;

import com.wellebex.armo.sdk.common.busi.fund.base.FundArchivePacket;

/**
 * 基金行业配置-基本日期
 * 
 * @返回信息	reportdate	报告日期
 * 			displayname	披露日期
 * 			reporttype	报告类型
 */
public class FundArchivehytzjbrqPacket extends FundArchivePacket {
	/**
	 * 获取基金行业配置-基本日期
	 * 
	 * @param buffer
	 */
	public FundArchivehytzjbrqPacket(byte[] buffer) {
		super(buffer);
		this.setOp("getfundarchivehytz");
	}

	/**
	 * 按无参数传
	 */
	public FundArchivehytzjbrqPacket() {
		// The parent's no-argument constructor runs implicitly before op is set.
		this.setOp("getfundarchivehytz");
	}

	public String getDisplayName() {
		if (this.dataset != null) {
			return this.dataset.getString("displayname");
		} else {
			return "";
		}
	}

	/**
	 * The result can be passed to FundArchivehytzxxPacket.setReportDate.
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
