/*
 * Builds the request for function 13016 and reads account records from its reply through the
 * inherited dataset. The setters write exchange type, position string, request count and stock
 * account as string columns into a single row. The getters read holder, account, seat and flag
 * columns by name. position_str, exchange_type and stock_account each have both a setter and a
 * getter under the same column name. When dataset is null, setters have no effect and getters
 * return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 *账户信息查询
 *@Functionid:13016
 */

public class OTCQYAccountInfoQuery extends TradePacket {

	public static final int functionId108 = 13016;
	public  OTCQYAccountInfoQuery(byte[] buffer)
    {
	    	super(buffer);
            // Applied after super(buffer), so a packet decoded from a buffer carries 13016.
            super.setFunctionId(functionId108);
    }


	public  OTCQYAccountInfoQuery()
    {
    	super(functionId108);

    }

	/**
	 * 设置 交易类别
	*/
	@Override
	public void setExchangeType(String value){
		if (dataset != null){
			dataset.addColumn("exchange_type");
			// Appending only on a zero row count keeps the request to one row however many setters
			// run.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type",value);
		}
	}

	/**
	 * 设置 定位串
	*/
	public void setPositionStr(String value){
		if (dataset != null){
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str",value);
		}
	}

	/**
	 * 设置 请求行数
	*/
	public void setRequestNum(String value){
		if (dataset != null){
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// request_num is kept as a string like every other field; no number conversion or
			// bound check happens here.
			dataset.updateString("request_num",value);
		}
	}

	/**
	 * 设置 股东代码
	*/
	public void setStockAccount(String value){
		if (dataset != null){
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account",value);
		}
	}

	/**
	 * 获取 资产属性
	*/
	public String getAssetProp(){
		// Each getter reads its column by name and falls back to an empty string only when dataset
		// itself is null.
		if(dataset != null)
			return dataset.getString("asset_prop");
		return "";
	}

	/**
	 * 获取 交易类别
	*/
	public String getExchangeType(){
		if(dataset != null)
			return dataset.getString("exchange_type");
		return "";
	}

	/**
	 * 获取 资金账号
	*/
	@Override
	public String getFundAccount(){
		// This overrides the inherited getFundAccount so the value comes from this packet's
		// fund_account column; a null dataset gives an empty string.
		if(dataset != null)
			return dataset.getString("fund_account");
		return "";
	}

	/**
	 * 获取 姓名
	*/
	public String getHolderName(){
		if(dataset != null)
			return dataset.getString("holder_name");
		return "";
	}

	/**
	 * 获取 股东权限
	*/
	public String getHolderRights(){
		if(dataset != null)
			return dataset.getString("holder_rights");
		return "";
	}

	/**
	 * 获取 股东状态
	*/
	public String getHolderStatus(){
		if(dataset != null)
			return dataset.getString("holder_status");
		return "";
	}

	/**
	 * 获取 主帐户标识
	*/
	public String getMainFlag(){
		if(dataset != null)
			return dataset.getString("main_flag");
		return "";
	}

	/**
	 * 获取 股东种类
	*/
	public String getOtcholderKind(){
		if(dataset != null)
			return dataset.getString("otcholder_kind");
		return "";
	}

	/**
	 * 获取 手机号码
	*/
	public String getPhoneCode(){
		if(dataset != null)
			return dataset.getString("phone_code");
		return "";
	}

	/**
	 * 获取 定位串
	*/
	public String getPositionStr(){
		// This reads the same position_str column that setPositionStr writes.
		if(dataset != null)
			return dataset.getString("position_str");
		return "";
	}

	/**
	 * 获取 注册标志
	*/
	public String getRegister(){
		if(dataset != null)
			return dataset.getString("register");
		return "";
	}

	/**
	 * 获取 席位代码
	*/
	public String getSeatNo(){
		if(dataset != null)
			return dataset.getString("seat_no");
		return "";
	}

	/**
	 * 获取 股东代码
	*/
	public String getStockAccount(){
		if(dataset != null)
			return dataset.getString("stock_account");
		return "";
	}
};
