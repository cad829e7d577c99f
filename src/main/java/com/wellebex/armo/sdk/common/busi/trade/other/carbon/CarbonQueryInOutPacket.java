/*
 * Request and reply for function 412: eight setters put the query inputs (date range, money type,
 * positioning string, direction, record count, account and code) into the inherited dataset, and
 * nine getters read result columns back. Every setter follows one order: check the dataset, add
 * its column, append a row only if there are none, then write. Because of that order, inputs can
 * be set in any sequence. Every getter returns "" when the dataset is null or the named value is
 * null or empty, otherwise the stored string. Dates and amounts stay strings and are neither
 * parsed nor checked here.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 碳金融 -持仓转托管查询
 * <p><p>
 * 业务功能号:412
 * 
 */
public class CarbonQueryInOutPacket extends OtherTradeMarketPacket{
	/* 功能号 */
	public static final int functionId = 412;

	/**
	 * Description:客户端勿须调用该构造函数
	 * @param packetContent-包内容 
	 */
	public CarbonQueryInOutPacket(byte[] packetContent) {
		super(packetContent);
		// The literal 412 must stay equal to functionId, since the raw-content path sets the id
		// here rather than from the constant.
		setFunctionId(412);
	}

	/**
	 * Description:构造函数
	 */
	public CarbonQueryInOutPacket() {
		// Outgoing requests get their function number from functionId via the superclass.
		super(functionId);
	}

	/**
	 * 设置 截止日期
	 * @param endDate 截止日期
	 */
	public void setEndDate(String endDate){
		// No order between setStartDate and setEndDate is enforced: each writes its own column,
		// and nothing here compares the two dates.
		if(dataset != null){
			dataset.addColumn("end_date");
			// With no rows yet, appendRow creates the row the write needs; after that the count is
			// nonzero and no setter in this class adds another.
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("end_date",endDate);
		}
	}

	/**
	 * 设置 可取资金标志
	 * @param moneyType 可取资金标志
	 */
	public void setMoneyType(String moneyType){
		if(dataset != null){
			dataset.addColumn("money_type");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			// money_type is written as given; the setter does not check it against any set of
			// allowed codes.
			dataset.updateString("money_type",moneyType);
		}
	}

	/**
	 * 设置 定位串
	 * @param positionStr 定位串
	 */
	public void setPositionStr(String positionStr){
		if(dataset != null){
			dataset.addColumn("position_str");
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
	 * 设置 查询起始日期
	 * @param startDate 查询起始日期
	 */
	public void setStartDate(String startDate){
		if(dataset != null){
			dataset.addColumn("start_date");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("start_date",startDate);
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
	 * 获取 委托数量
	 * @return amount 委托数量
	 */
	public String getAmount(){
		// A null dataset short-circuits to "" before any column lookup, so getters can be called
		// on a packet that has no dataset.
		if(dataset == null){
			return "";
		}
		String amount = (String)dataset.getString("amount");
		// For example amount "500" comes back as "500", while a null or "" cell both give "".
		if(amount != null && amount.length() > 0){
			return dataset.getString("amount");
		}else{
			return "";
		}
    }

	/**
	 * 获取 处理标志
	 * @return apply_status 处理标志
	 */
	public String getApplyStatus(){
		if(dataset == null){
			return "";
		}
		// apply_status is handed back as a raw code, as is transfer_type; no translation happens
		// here.
		String apply_status = (String)dataset.getString("apply_status");
		if(apply_status != null && apply_status.length() > 0){
			return dataset.getString("apply_status");
		}else{
			return "";
		}
    }

	/**
	 * 获取 申请日期
	 * @return date 申请日期
	 */
	public String getDate(){
		if(dataset == null){
			return "";
		}
		// The reply column is named plain "date", distinct from the start_date and end_date
		// request columns.
		String date = (String)dataset.getString("date");
		if(date != null && date.length() > 0){
			return dataset.getString("date");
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
	 * 获取 失败原因
	 * @return reason 失败原因
	 */
	public String getReason(){
		if(dataset == null){
			return "";
		}
		String reason = (String)dataset.getString("reason");
		// reason is read from the reply; "" means either a null or an empty cell, and the two
		// cannot be told apart.
		if(reason != null && reason.length() > 0){
			return dataset.getString("reason");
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
	 * 获取 证券类别
	 * @return stock_kind 证券类别
	 */
	public String getStockKind(){
		if(dataset == null){
			return "";
		}
		String stock_kind = (String)dataset.getString("stock_kind");
		if(stock_kind != null && stock_kind.length() > 0){
			return dataset.getString("stock_kind");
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

	/**
	 * 获取 转托管方向
	 * @return transfer_type 转托管方向
	 */
	public String getTransferType(){
		if(dataset == null){
			return "";
		}
		String transfer_type = (String)dataset.getString("transfer_type");
		if(transfer_type != null && transfer_type.length() > 0){
			return dataset.getString("transfer_type");
		}else{
			return "";
		}
    }

}
