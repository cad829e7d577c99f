/*
 * Request and reply for function 407: four setters write the positioning string, query direction,
 * record count and stock code into the inherited dataset, and nine getters read holder and amount
 * columns back. Setters skip all work when the dataset is null, add their column, append a row
 * only if none exists, then write the value. Getters return "" when the dataset is null or the
 * value is null or empty, so a blank cell, a null value and a missing dataset all look the same to
 * the caller. stock_account can only be read in this class; no setter writes it.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 碳金融-持仓结算转托管查询
 * <p><p>
 * 业务功能号:407
 * 
 */
public class CarbonQueryTradeInfoPacket extends OtherTradeMarketPacket{
	/* 功能号 */
	public static final int functionId = 407;

	/**
	 * Description:客户端勿须调用该构造函数
	 * @param packetContent-包内容 
	 */
	public CarbonQueryTradeInfoPacket(byte[] packetContent) {
		super(packetContent);
		// Stamps 407 after the raw-content superclass call; it must match functionId.
		setFunctionId(407);
	}

	/**
	 * Description:构造函数
	 */
	public CarbonQueryTradeInfoPacket() {
		// The constant reaches the superclass here for outgoing requests.
		super(functionId);
	}

	/**
	 * 设置 定位串
	 * @param positionStr 定位串
	 */
	public void setPositionStr(String positionStr){
		if(dataset != null){
			dataset.addColumn("position_str");
			// Ensures a row exists before the first write; later setters skip this branch because
			// the count is already 1.
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("position_str",positionStr);
		}
	}

	/**
	 * 设置 查询方向
	 * @param queryDirection 查询方向
	 */
	public void setQueryDirection(String queryDirection){
		if(dataset != null){
			dataset.addColumn("query_direction");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("query_direction",queryDirection);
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
	 * 获取 可转托管数
	 * @return enable_amount 可转托管数
	 */
	public String getEnableAmount(){
		if(dataset == null){
			return "";
		}
		String enable_amount = (String)dataset.getString("enable_amount");
		// enable_amount "300" returns "300"; an empty cell returns "".
		if(enable_amount != null && enable_amount.length() > 0){
			return dataset.getString("enable_amount");
		}else{
			return "";
		}
    }

	/**
	 * 获取 市场代码
	 * @return exchange_type 市场代码
	 */
	public String getExchangeType(){
		if(dataset == null){
			return "";
		}
		String exchange_type = (String)dataset.getString("exchange_type");
		if(exchange_type != null && exchange_type.length() > 0){
			return dataset.getString("exchange_type");
		}else{
			return "";
		}
    }

	/**
	 * 获取 股东权限
	 * @return holder_rights 股东权限
	 */
	public String getHolderRights(){
		if(dataset == null){
			return "";
		}
		String holder_rights = (String)dataset.getString("holder_rights");
		if(holder_rights != null && holder_rights.length() > 0){
			return dataset.getString("holder_rights");
		}else{
			return "";
		}
    }

	/**
	 * 获取 股东状态
	 * @return holder_status 股东状态
	 */
	public String getHolderStatus(){
		if(dataset == null){
			return "";
		}
		String holder_status = (String)dataset.getString("holder_status");
		if(holder_status != null && holder_status.length() > 0){
			return dataset.getString("holder_status");
		}else{
			return "";
		}
    }

	/**
	 * 获取 是否主股东
	 * @return main_flag 是否主股东
	 */
	public String getMainFlag(){
		if(dataset == null){
			return "";
		}
		String main_flag = (String)dataset.getString("main_flag");
		// main_flag is returned as the raw string code, not as a boolean.
		if(main_flag != null && main_flag.length() > 0){
			return dataset.getString("main_flag");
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
	 * 获取 过户关联证券代码
	 * @return register 过户关联证券代码
	 */
	public String getRegister(){
		if(dataset == null){
			return "";
		}
		String register = (String)dataset.getString("register");
		if(register != null && register.length() > 0){
			return dataset.getString("register");
		}else{
			return "";
		}
    }

	/**
	 * 获取 席位号
	 * @return seat_no 席位号
	 */
	public String getSeatNo(){
		if(dataset == null){
			return "";
		}
		String seat_no = (String)dataset.getString("seat_no");
		if(seat_no != null && seat_no.length() > 0){
			return dataset.getString("seat_no");
		}else{
			return "";
		}
    }

	/**
	 * 获取 股东代码
	 * @return stock_account 股东代码
	 */
	public String getStockAccount(){
		if(dataset == null){
			return "";
		}
		String stock_account = (String)dataset.getString("stock_account");
		// stock_account is reply-only in this packet, since the class offers no setter that writes
		// this column.
		if(stock_account != null && stock_account.length() > 0){
			return dataset.getString("stock_account");
		}else{
			return "";
		}
    }

}
