/*
 * Request and reply for function 304: setBatchFlag and setEntrustNo write into the inherited
 * dataset, and getEntrustNo reads entrust_no back. Setters skip a null dataset and append a row
 * only if none exists; the getter returns "" for a null dataset, a null value or an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 碳金融-意向委托市价撤单
 * <p><p>
 * 业务功能号:304
 * 
 */
public class CarbonYJEntrustCancelPacket extends OtherTradeMarketPacket{
	/* 功能号 */
	public static final int functionId = 304;

	/**
	 * Description:客户端勿须调用该构造函数
	 * @param packetContent-包内容 
	 */
	public CarbonYJEntrustCancelPacket(byte[] packetContent) {
		super(packetContent);
		// 304 must stay equal to functionId.
		setFunctionId(304);
	}

	/**
	 * Description:构造函数
	 */
	public CarbonYJEntrustCancelPacket() {
		super(functionId);
	}

	/**
	 * 设置 批量撤单标志
	 * @param batchFlag 批量撤单标志
	 */
	public void setBatchFlag(String batchFlag){
		if(dataset != null){
			dataset.addColumn("batch_flag");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("batch_flag",batchFlag);
		}
	}

	/**
	 * 设置 委托合同号
	 * @param entrustNo 委托合同号
	 */
	public void setEntrustNo(String entrustNo){
		if(dataset != null){
			dataset.addColumn("entrust_no");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("entrust_no",entrustNo);
		}
	}

	/**
	 * 获取 委托合同号
	 * @return entrust_no 委托合同号
	 */
	public String getEntrustNo(){
		if(dataset == null){
			return "";
		}
		String entrust_no = (String)dataset.getString("entrust_no");
		// entrust_no is the same column that setEntrustNo writes; a stored "88" comes back as
		// "88", an empty or null one as "".
		if(entrust_no != null && entrust_no.length() > 0){
			return dataset.getString("entrust_no");
		}else{
			return "";
		}
    }

}
