/*
 * Sends the getfundarchivecyrtj op with a reportdate and reads the single value column, or an
 * empty string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.archive;

import com.wellebex.armo.sdk.common.busi.fund.base.FundArchivePacket;

/**
 * 持有人统计-详细数据
 * 
 * @激励字段 	reportdate	报告日期
 * @返回信息	value	value
 */
public class FundArchivecyrtjxxPacket extends FundArchivePacket {
	/**
	 * 持有人统计-详细数据
	 * 
	 * @param buffer
	 */
	public FundArchivecyrtjxxPacket(byte[] buffer) {
		super(buffer);
		this.setOp("getfundarchivecyrtj");
	}

	/**
	 * 按无参数传
	 */
	public FundArchivecyrtjxxPacket() {
		// The parent's no-argument constructor runs implicitly before op is set.
		this.setOp("getfundarchivecyrtj");
	}

	/**
	 * 报告日期
	 */
	public void setReportDate(String reportDate) {
		// Nothing is inserted when dataset is null, so the request then carries no reportdate.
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
