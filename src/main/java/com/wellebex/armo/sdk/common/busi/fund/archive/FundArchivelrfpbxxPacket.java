/*
 * Request packet for the getfundarchivelrfpb op: setClientId stores its argument in the dataset
 * field reportdate, and getValue reads the field value. Both methods skip the dataset when it is
 * null.
 */
package com.wellebex.armo.sdk.common.busi.fund.archive;

import com.wellebex.armo.sdk.common.busi.fund.base.FundArchivePacket;

public class FundArchivelrfpbxxPacket extends FundArchivePacket
{
	public FundArchivelrfpbxxPacket(byte[] aInitBuffer)
	{
		super(aInitBuffer);
		this.setOp("getfundarchivelrfpb");
	}

	public FundArchivelrfpbxxPacket()
	{
		this.setOp("getfundarchivelrfpb");
	}

	/**
	 * 设置 报告日期
	 */
	public void setClientId(String aVal)
	{
		if (dataset != null)
		{
			dataset.insertString("reportdate", aVal);
		}
	}

	/**
	 * 获取 值
	 */
	public String getValue()
	{
		if (dataset != null)
		{
			return dataset.getString("value");
		}
		return "";
	}
}
