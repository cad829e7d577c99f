/*
 * Request and reply for function 307: four setters write the positioning string, record count,
 * account and code into the inherited dataset, and four getters read amount_in, position_str,
 * stock_code and stock_name back. Setters are no-ops on a null dataset and add a row only when the
 * dataset has none, so the order of setter calls does not matter. Getters return "" for a null
 * dataset, a null value or an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 碳金融-查询发行产品可托入数量
 * <p><p>
 * 业务功能号:307
 * 
 */
public class CarbonQueryNeedInPacket extends OtherTradeMarketPacket{
	/* 功能号 */
	public static final int functionId = 307;

	/**
	 * Description:客户端勿须调用该构造函数
	 * @param packetContent-包内容 
	 */
	public CarbonQueryNeedInPacket(byte[] packetContent) {
		super(packetContent);
		// 307 here duplicates functionId; the two must stay equal.
		setFunctionId(307);
	}

	/**
	 * Description:构造函数
	 */
	public CarbonQueryNeedInPacket() {
		super(functionId);
	}

	/**
	 * 设置 定位串
	 * @param positionStr 定位串
	 */
	public void setPositionStr(String positionStr){
		if(dataset != null){
			dataset.addColumn("position_str");
			// The first setter called appends the row; the rest find a count of at least 1 and
			// skip this.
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
	 * 获取 可托入证券数量
	 * @return amount_in 可托入证券数量
	 */
	public String getAmountIn(){
		if(dataset == null){
			return "";
		}
		String amount_in = (String)dataset.getString("amount_in");
		// amount_in "0" is non-empty and is returned as "0", which differs from the "" returned
		// for a blank or null cell.
		if(amount_in != null && amount_in.length() > 0){
			return dataset.getString("amount_in");
		}else{
			return "";
		}
    }

	/**
	 * 获取 定位串
	 * @return position_str 定位串
	 */
	public String getPositionStr(){
		if(dataset == null){
			return "";
		}
		String position_str = (String)dataset.getString("position_str");
		if(position_str != null && position_str.length() > 0){
			return dataset.getString("position_str");
		}else{
			return "";
		}
    }

	/**
	 * 获取 证券代码
	 * @return stock_code 证券代码
	 */
	public String getStockCode(){
		if(dataset == null){
			return "";
		}
		String stock_code = (String)dataset.getString("stock_code");
		if(stock_code != null && stock_code.length() > 0){
			return dataset.getString("stock_code");
		}else{
			return "";
		}
    }

	/**
	 * 获取 证券名称
	 * @return stock_name 证券名称
	 */
	public String getStockName(){
		if(dataset == null){
			return "";
		}
		String stock_name = (String)dataset.getString("stock_name");
		if(stock_name != null && stock_name.length() > 0){
			return dataset.getString("stock_name");
		}else{
			return "";
		}
    }

}
