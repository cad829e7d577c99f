/*
 * Sends the getfundarchivecwzb op with no report date and reads the reportdate, displayname and
 * reporttype columns of the reply. FundArchivecwzbxxPacket uses the same op string and differs
 * only by the reportdate it sets, so a date read here can be passed to it. Each getter returns an
 * empty string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.archive;

import com.wellebex.armo.sdk.common.busi.fund.base.FundArchivePacket;

/**
 * 基金的历史财务数据-基本日期
 * 
 * @返回信息	reportdate	报告日期
 * 			displayname	披露日期
 * 			reporttype	报告类型
 */
public class FundArchivecwzbjbrqPacket extends FundArchivePacket {
	/**
	 * 获取基金的历史财务数据-基本日期
	 * 
	 * @param buffer
	 */
	public FundArchivecwzbjbrqPacket(byte[] buffer) {
		super(buffer);
		this.setOp("getfundarchivecwzb");
	}

	/**
	 * 按无参数传
	 */
	public FundArchivecwzbjbrqPacket() {
		// The parent's no-argument constructor runs implicitly before op is set.
		this.setOp("getfundarchivecwzb");
	}

	public String getDisplayName() {
		if (this.dataset != null) {
			return this.dataset.getString("displayname");
		} else {
			return "";
		}
	}

	/**
	 * The returned text can be handed to setReportDate on FundArchivecwzbxxPacket.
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
