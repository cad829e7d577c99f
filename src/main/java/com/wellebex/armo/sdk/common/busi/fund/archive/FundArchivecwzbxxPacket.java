/*
 * Sends the getfundarchivecwzb op together with a reportdate and reads the single value column of
 * the reply, or an empty string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.archive;

import com.wellebex.armo.sdk.common.busi.fund.base.FundArchivePacket;

/**
 * 历史财务数据-详细数据
 * 
 * @激励字段 	reportdate	报告日
 * @返回信息	value	value
 */
public class FundArchivecwzbxxPacket extends FundArchivePacket {
	/**
	 * 历史财务数据-详细数据
	 * 
	 * @param buffer
	 */
	public FundArchivecwzbxxPacket(byte[] buffer) {
		super(buffer);
		this.setOp("getfundarchivecwzb");
	}

	/**
	 * 按无参数传
	 */
	public FundArchivecwzbxxPacket() {
		// The parent's no-argument constructor runs implicitly before op is set.
		this.setOp("getfundarchivecwzb");
	}

	/**
	 * 报告日
	 */
	public void setReportDate(String reportDate) {
		// insertString is skipped when dataset is null, so the request then goes out without
		// reportdate.
		if (this.dataset != null) {
			this.dataset.insertString("reportdate", reportDate);
		}
	}

	public String getValue() {
		if (this.dataset != null) {
			return this.dataset.getString("value");
		} else {
			return "";
		}
	}
}
