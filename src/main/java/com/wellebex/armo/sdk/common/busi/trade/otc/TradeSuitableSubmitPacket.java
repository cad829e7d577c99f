/*
 * Builds the request for function 28340, sending batch entrust info with its header, a corporate
 * risk level and a product number. It reads risk level, dates, advice, remark, total score and
 * update flag from the reply. Setters store each value as a string column in one row of the
 * inherited dataset. Getters read columns by name and return an empty string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.OTCTradePacket;

/**
 *适当性匹配信息批量录入
 *@Functionid:28340
 */

public class TradeSuitableSubmitPacket extends OTCTradePacket {

	public static final int functionId113 = 28340;
	public  TradeSuitableSubmitPacket(byte[] buffer)
    {
	    	super(buffer);
            // Applied after super(buffer), so a packet decoded from bytes reports 28340.
            super.setFunctionId(functionId113);
    }


	public  TradeSuitableSubmitPacket()
    {
    	super(functionId113);

    }

	/**
	 * 设置 批量委托信息
	*/
	public void setBatchEntrustInfo(String value){
		if (dataset != null){
			dataset.addColumn("batch_entrust_info");
			// Only the first setter on an empty dataset appends a row, so batch_entrust_info and
			// its header share that row.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// The batch info travels as one string; this class neither splits nor validates it.
			dataset.updateString("batch_entrust_info",value);
		}
	}

	/**
	 * 设置 批量委托信息头
	*/
	public void setBatchEntrustInfoHead(String value){
		if (dataset != null){
			dataset.addColumn("batch_entrust_info_head");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("batch_entrust_info_head",value);
		}
	}

	/**
	 * 设置 机构风险等级
	*/
	public void setCorpRiskLevel(String value){
		if (dataset != null){
			dataset.addColumn("corp_risk_level");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("corp_risk_level",value);
		}
	}

	/**
	 * 设置 产品编号
	*/
	public void setProdtaNo(String value){
		if (dataset != null){
			dataset.addColumn("prodta_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prodta_no",value);
		}
	}

	/**
	 * 获取 机构风险等级
	*/
	public String getCorpRiskLevel(){
		// corp_risk_level is both sent and read under the same column name.
		if(dataset != null)
			return dataset.getString("corp_risk_level");
		return "";
	}

	/**
	 * 获取 失效日期
	*/
	public String getInvalidDate(){
		if(dataset != null)
			return dataset.getString("invalid_date");
		return "";
	}

	/**
	 * 获取 投资建议
	*/
	public String getInvestAdvice(){
		if(dataset != null)
			return dataset.getString("invest_advice");
		return "";
	}

	/**
	 * 获取 备注
	*/
	public String getRemark(){
		if(dataset != null)
			return dataset.getString("remark");
		return "";
	}

	/**
	 * 获取 风险开始日期
	*/
	public String getRiskBeginDate(){
		if(dataset != null)
			return dataset.getString("risk_begin_date");
		return "";
	}

	/**
	 * 获取 测评总分
	*/
	public String getTotalScore(){
		// total_score is returned as a string, with no numeric conversion.
		if(dataset != null)
			return dataset.getString("total_score");
		return "";
	}

	/**
	 * 获取 更新标志
	*/
	public String getUpdateFlag(){
		if(dataset != null)
			return dataset.getString("update_flag");
		return "";
	}
};
