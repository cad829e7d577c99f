/*
 * Builds the request for function 104 from account_content and input_content, and reads branch_no
 * back from the reply. Both setters write into one row, created by whichever runs first, and both
 * do nothing while dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 功能描述：carbon查询营业部
 * 交易功能ID：104
 */
public class CarbonQueryAccountBranchPacket extends OtherTradeMarketPacket{

	/**
	 *功能号
	 */
	public static final int FUNCTION_ID = 104;
	/**
	 *构造函数，不要修改
	 */
	public CarbonQueryAccountBranchPacket(byte[] b) {
		super(b);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 *构造函数，不要修改
	 */
    public CarbonQueryAccountBranchPacket() { 
		super(FUNCTION_ID);
	}
	/**
	 *分组号
	 */	
	public void setAccountContent(String p_account_content) {
		if (dataset != null)
		{
			dataset.addColumn("account_content");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("account_content", p_account_content);
		}
	}
	/**
	 *内容
	 */	
	public void setInputContent(String p_input_content) {
		if (dataset != null)
		{
			dataset.addColumn("input_content");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("input_content", p_input_content);
		}
	}
	
	/**
	 *返回 营业部网络编号
	 */
	public String getBranchNo(){
		// A null dataset, or a null or empty branch_no, gives "". Otherwise the stored string
		// comes back unchanged, so "0101" keeps its leading zero.
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("branch_no");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("branch_no");	
		return temp;
	}
}
