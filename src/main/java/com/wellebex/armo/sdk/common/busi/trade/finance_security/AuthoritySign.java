/*
 * Builds a request packet for a fund in/out authorisation on an independent wealth product, sent
 * as an OTC trade packet under function id 28498. Each setter writes one named string column into
 * the first row of the inherited dataset and creates that row on first use, so the setters can be
 * called in any order.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.OTCTradePacket;

/**
 * 独立理财产品出入金授权
 *
 */
public class AuthoritySign extends OTCTradePacket
{


	/**
	 * 独立理财产品出入金授权
	 * 
	 * @param packetContext
	 *            用于接包的数据包上下文
	 */
	public AuthoritySign(byte[] packetContext)
	{
		// The bytes go to the superclass first, and the id is then set to 28498 whatever the
		// superclass chose.
		super(packetContext);
		this.setFunctionId(28498);
	}

	/**
	 * 独立理财产品出入金授权
	 */
	public AuthoritySign()
	{
		super(28498);
	}

	public static final int FUNCTION_ID = 28498;

	/**
	 * 设置合同类型
	 * @param econtract_type
	 */
	public void setEcontractType(String econtract_type)
	{
		if(this.dataset != null){
			this.dataset.addColumn("econtract_type");
			if (this.dataset.getRowCount() == 0)this.dataset.appendRow();
			this.dataset.updateString("econtract_type", econtract_type);
		}
		
	}
	
	/**
	 * 设置产品类型
	 * @param prod_type
	 */
	public void setProdType(String prod_type){
		if(this.dataset != null){
			this.dataset.addColumn("prod_type");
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
	
}
