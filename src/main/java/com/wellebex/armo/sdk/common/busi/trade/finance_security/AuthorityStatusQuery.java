/*
 * Carries an authorisation status query under function id 28594. The two setters write product
 * type columns into the dataset's single shared row. The getters read the contract type, sign date
 * and sign status columns, which no setter in this class writes. When the inherited dataset is
 * null, setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.OTCTradePacket;

/**
 * 独立理财产品授权查询
 *
 */
public class AuthorityStatusQuery extends OTCTradePacket
{


	/**
	 * 独立理财产品授权查询
	 * 
	 * @param packetContext
	 *            用于接包的数据包上下文
	 */
	public AuthorityStatusQuery(byte[] packetContext)
	{
		super(packetContext);
		this.setFunctionId(28594);
	}

	/**
	 * 独立理财产品授权查询
	 */
	public AuthorityStatusQuery()
	{
		super(28594);
	}

	public static final int FUNCTION_ID = 28594;

	
	/**
	 * 设置产品类型
	 * @param prod_type
	 */
	public void setProdType(String prod_type){
		if(this.dataset != null){
			
			this.dataset.addColumn("prod_type");
			// A row is appended only when the dataset is empty, so calling both setters fills the
			// same row instead of adding a second one.
			if (this.dataset.getRowCount() == 0)this.dataset.appendRow();
			this.dataset.updateString("prod_type", prod_type);

		}
		
	}
	
	
	/**
	 * 设置产品类型附属
	 * @param prod_type_ass
	 */
	public void setProdTypeAss(String prod_type_ass){
		if(this.dataset != null){
			this.dataset.addColumn("prod_type_ass");
			if (this.dataset.getRowCount() == 0)this.dataset.appendRow();
			this.dataset.updateString("prod_type_ass", prod_type_ass);
		}

	}
	
	
	/**
	 * 获取 合同类型
	 */
	public String getEcontractType(){
		if(this.dataset != null)
			return this.dataset.getString("econtract_type");
		else
			return "";
	}
	
	
	/**
	 * 获取签订日期
	 */
	public String getSignDate(){
		if(this.dataset != null)
			return this.dataset.getString("sign_date");
		else
			return "";
	}
	
	
	/**
	 * 获取签订状态
	 */
	public String getSignStatus(){
		if(this.dataset != null)
			return this.dataset.getString("sign_status");
		else
			return "";
	}
}
