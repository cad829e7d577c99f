/*
 * Request and reply packet for function 612: four setters write query inputs into the inherited
 * dataset and one getter reads back the html column. Setters do nothing when the dataset is null
 * and append a row only when none exists; getHtml returns "" for a null dataset, a null value or
 * an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 碳金融-查询持仓明条
 * <p><p>
 * 业务功能号:612
 * 
 */
public class CarbonQueryHoldRecrodPacket extends OtherTradeMarketPacket{
	/* 功能号 */
	public static final int functionId = 612;

	/**
	 * Description:客户端勿须调用该构造函数
	 * @param packetContent-包内容 
	 */
	public CarbonQueryHoldRecrodPacket(byte[] packetContent) {
		super(packetContent);
		// Stamps 612 after building from raw content; keep it equal to functionId.
		setFunctionId(612);
	}

	/**
	 * Description:构造函数
	 */
	public CarbonQueryHoldRecrodPacket() {
		super(functionId);
	}

	/**
	 * 设置 定位串
	 * @param positionStr 定位串
	 */
	public void setPositionStr(String positionStr){
		if(dataset != null){
			dataset.addColumn("position_str");
			// The first setter called adds the row; later ones see a count above zero and skip
			// appending.
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("position_str",positionStr);
		}
	}

	/**
	 * 设置 請求记录数
	 * @param requestNum 請求记录数
	 */
	public void setRequestNum(String requestNum){
		if(dataset != null){
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("request_num",requestNum);
		}
	}

	/**
	 * 设置 股东代码
	 * @param stockAccount 股东代码
	 */
	public void setStockAccount(String stockAccount){
		if(dataset != null){
			dataset.addColumn("stock_account");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("stock_account",stockAccount);
		}
	}

	/**
	 * 设置 证券代码
	 * @param stockCode 证券代码
	 */
	public void setStockCode(String stockCode){
		if(dataset != null){
			dataset.addColumn("stock_code");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("stock_code",stockCode);
		}
	}

	/**
	 * 获取 html
	 * @return html html
	 */
	public String getHtml(){
		if(dataset == null){
			return "";
		}
		String html = (String)dataset.getString("html");
		// Any non-empty html string is returned whole, for example "<table>…</table>", with no
		// parsing here.
		if(html != null && html.length() > 0){
			return dataset.getString("html");
		}else{
			return "";
		}
    }

}
