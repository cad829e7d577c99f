/*
 * Fills and reads the fields of function 405, a capital query, on TradePacket's inherited dataset.
 * The write constructor starts a packet to fill, and the read constructor wraps a buffer and then
 * stamps 405. Setters cover the shared session, user, client and terminal fields plus money_type,
 * while a long run of getters reads balance, asset, interest, frozen and integral figures. Every
 * setter does nothing on a null dataset; otherwise it adds its column, appends a row only when the
 * dataset has none, and writes the string, so repeated setters never append a second row. Each
 * getter returns its column as a string, or "" with no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 资金查询
 */
public class BankCapitalQuery extends TradePacket{
	/**
	 * The write constructor passes this number to super, and the read constructor applies it
	 * again.
	 */
	public final static int FUNCTION_ID = 405;
	/**
	 * read constructor
	 * @param aBuffer
	 */
	public BankCapitalQuery( byte[] aBuffer){
		super(aBuffer);
		// This call follows super(aBuffer) and fixes the function id at 405.
		setFunctionId(FUNCTION_ID);
	}
	/**
	 * write constructor
	 */
	public BankCapitalQuery(){
		// The dataset is left to the parent, and each setter below checks that it is not null
		// before writing.
		super(FUNCTION_ID);
	}
	/**
	 * 交易所地事务编号
	 * @param aValue 交易所地事务编号
	 */
	@Override
	public void setSessionNo( String aValue){
		if(dataset != null){
			// SessionNo through UserParam3 are camel-case column names, unlike the snake_case
			// fields below, and must be spelled exactly.
			dataset.addColumn("SessionNo");
			// Trace: on an empty dataset setSessionNo appends row 1, then setUserCode sees
			// getRowCount() == 1 and only updates, so the count stays 1 however many setters
			// follow.
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("SessionNo", aValue);
		}
	}
	/**
	 * 登录用户代码
	 * @param aValue 登录用户代码
	 */
	@Override
	public void setUserCode( String aValue){
		if(dataset != null){
			dataset.addColumn("UserCode");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("UserCode", aValue);
		}
	}
	/**
	 * 自定义参数1
	 * @param aValue 自定义参数1
	 */
	@Override
	public void setUserParam1( String aValue){
		if(dataset != null){
			dataset.addColumn("UserParam1");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("UserParam1", aValue);
		}
	}
	/**
	 * 自定义参数2
	 * @param aValue 自定义参数2
	 */
	@Override
	public void setUserParam2( String aValue){
		if(dataset != null){
			dataset.addColumn("UserParam2");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("UserParam2", aValue);
		}
	}
	/**
	 * 自定义参数3
	 * @param aValue 自定义参数3
	 */
	@Override
	public void setUserParam3( String aValue){
		if(dataset != null){
			dataset.addColumn("UserParam3");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("UserParam3", aValue);
		}
	}
	/**
	 * 营业部代码
	 * @param aValue 营业部代码
	 */
	@Override
	public void setBranchNo( String aValue){
		if(dataset != null){
			// branch_no is stored as given, with no trimming, padding or format check.
			dataset.addColumn("branch_no");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("branch_no", aValue);
		}
	}
	/**
	 * 客户代码
	 * @param aValue 客户代码
	 */
	@Override
	public void setClientId( String aValue){
		if(dataset != null){
			dataset.addColumn("client_id");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("client_id", aValue);
		}
	}
	/**
	 * 客户端版本号
	 * @param aValue 客户端版本号
	 */
	@Override
	public void setClientVer( String aValue){
		if(dataset != null){
			dataset.addColumn("client_ver");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("client_ver", aValue);
		}
	}
	/**
	 * 加密串
	 * @param aValue 加密串
	 */
	@Override
	public void setEntrustSafety( String aValue){
		if(dataset != null){
			dataset.addColumn("entrust_safety");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("entrust_safety", aValue);
		}
	}
	/**
	 * 资金帐号
	 * @param aValue 资金帐号
	 */
	@Override
	public void setFundAccount( String aValue){
		if(dataset != null){
			dataset.addColumn("fund_account");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("fund_account", aValue);
		}
	}
	/**
	 * imei_code
	 * @param aValue imei_code
	 */
	public void setImeiCode( String aValue){
		if(dataset != null){
			dataset.addColumn("imei_code");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("imei_code", aValue);
		}
	}
	/**
	 * 客户端内网地址
	 * @param aValue 客户端内网地址
	 */
	@Override
	public void setInternalIp( String aValue){
		if(dataset != null){
			dataset.addColumn("internal_ip");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("internal_ip", aValue);
		}
	}
	/**
	 * 网卡地址
	 * @param aValue 网卡地址
	 */
	@Override
	public void setMacAddr( String aValue){
		if(dataset != null){
			dataset.addColumn("mac_addr");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("mac_addr", aValue);
		}
	}
	/**
	 * mobile_uuid
	 * @param aValue mobile_uuid
	 */
	@Override
	public void setMobileUuid( String aValue){
		if(dataset != null){
			dataset.addColumn("mobile_uuid");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("mobile_uuid", aValue);
		}
	}
	/**
	 * 委托方式
	 * @param aValue 委托方式
	 */
	@Override
	public void setOpEntrustWay( String aValue){
		if(dataset != null){
			dataset.addColumn("op_entrust_way");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("op_entrust_way", aValue);
		}
	}
	/**
	 * 站点地址
	 * @param aValue 站点地址
	 */
	@Override
	public void setOpStation( String aValue){
		if(dataset != null){
			dataset.addColumn("op_station");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("op_station", aValue);
		}
	}
	/**
	 * 密码
	 * @param aValue 密码
	 */
	@Override
	public void setPassword( String aValue){
		if(dataset != null){
			// password goes through the same path as every other field: addColumn, append only if
			// empty, then updateString.
			dataset.addColumn("password");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("password", aValue);
		}
	}
	/**
	 * 版本号
	 * @param aValue 版本号
	 */
	@Override
	public void setVersion( String aValue){
		if(dataset != null){
			dataset.addColumn("version");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("version", aValue);
		}
	}
	/**
	 * money_type
	 * @return money_type;
	 */
	public String getMoneyType(){
		if(dataset != null){
			// money_type is the only field here with both a getter and a setter, so this returns
			// whatever the dataset holds under it, including a value from setMoneyType.
			return dataset.getString("money_type");
		}
		return "";
	}
	/**
	 * money_type
	 */
	public void setMoneyType(String aValue){
		if(dataset != null){
			dataset.addColumn("money_type");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("money_type", aValue);
		}
	}
	/**
	 * 总资产
	 * @return asset_balance;
	 */
	public String getAssetBalance(){
		if(dataset != null){
			// From here on every getter returns a figure as raw text and nothing parses numbers,
			// so both "" (no dataset) and a value like "1000.00" reach the caller as strings.
			return dataset.getString("asset_balance");
		}
		return "";
	}
	/**
	 * 当前资金余额
	 * @return current_balance;
	 */
	public String getCurrentBalance(){
		if(dataset != null){
			// This class computes no relation between current_balance, enable_balance and
			// fetch_balance; each is read on its own from its own column.
			return dataset.getString("current_balance");
		}
		return "";
	}
	/**
	 * 可用金额
	 * @return enable_balance;
	 */
	public String getEnableBalance(){
		if(dataset != null){
			return dataset.getString("enable_balance");
		}
		return "";
	}
	/**
	 * 可取现金
	 * @return fetch_balance;
	 */
	public String getFetchBalance(){
		if(dataset != null){
			return dataset.getString("fetch_balance");
		}
		return "";
	}
	/**
	 * fetch_cash
	 * @return fetch_cash;
	 */
	public String getFetchCash(){
		if(dataset != null){
			// fetch_cash and fetch_balance are separate columns, and this getter does not fall
			// back to fetch_balance when fetch_cash is empty.
			return dataset.getString("fetch_cash");
		}
		return "";
	}
	/**
	 * fund_balance
	 * @return fund_balance;
	 */
	public String getFundBalance(){
		if(dataset != null){
			return dataset.getString("fund_balance");
		}
		return "";
	}
	/**
	 * 利息
	 * @return interest;
	 */
	public String getInterest(){
		if(dataset != null){
			return dataset.getString("interest");
		}
		return "";
	}
	/**
	 * 总市值
	 * @return market_value;
	 */
	public String getMarketValue(){
		if(dataset != null){
			return dataset.getString("market_value");
		}
		return "";
	}
	/**
	 * 场外市值
	 * @return opfund_market_value;
	 */
	public String getOpfundMarketValue(){
		if(dataset != null){
			// opfund_market_value is read from its own column, and this class does not add it into
			// market_value.
			return dataset.getString("opfund_market_value");
		}
		return "";
	}
	/**
	 * 昨日利息
	 * @return pre_interest;
	 */
	public String getPreInterest(){
		if(dataset != null){
			return dataset.getString("pre_interest");
		}
		return "";
	}
	/**
	 * 期初余额
	 * @return begin_balance;
	 */
	public String getBeginBalance(){
		if(dataset != null){
			return dataset.getString("begin_balance");
		}
		return "";
	}
	/**
	 * 担保资金
	 * @return foregift_balance;
	 */
	public String getForegiftBalance(){
		if(dataset != null){
			// foregift_balance and mortgage_balance are read separately, and no sum of them is
			// formed here.
			return dataset.getString("foregift_balance");
		}
		return "";
	}
	/**
	 * 融资担保资产
	 * @return mortgage_balance;
	 */
	public String getMortgageBalance(){
		if(dataset != null){
			return dataset.getString("mortgage_balance");
		}
		return "";
	}
	/**
	 * 冻结资金
	 * @return frozen_balance;
	 */
	public String getFrozenBalance(){
		if(dataset != null){
			return dataset.getString("frozen_balance");
		}
		return "";
	}
	/**
	 * 解冻资金
	 * @return unfrozen_balance;
	 */
	public String getUnfrozenBalance(){
		if(dataset != null){
			return dataset.getString("unfrozen_balance");
		}
		return "";
	}
	/**
	 * 未调整前可取现金
	 * @return fetch_balance_old;
	 */
	public String getFetchBalanceOld(){
		if(dataset != null){
			// fetch_balance_old is a column separate from fetch_balance, and this class does not
			// compare the two.
			return dataset.getString("fetch_balance_old");
		}
		return "";
	}
	/**
	 * 委托买入占金额
	 * @return entrust_buy_balance;
	 */
	public String getEntrustBuyBalance(){
		if(dataset != null){
			return dataset.getString("entrust_buy_balance");
		}
		return "";
	}
	/**
	 * 积分
	 * @return integral_balance;
	 */
	public String getIntegralBalance(){
		if(dataset != null){
			// integral_balance, fine_integral and pre_fine are plain string reads like the
			// balances above.
			return dataset.getString("integral_balance");
		}
		return "";
	}
	/**
	 * 合规折扣积分
	 * @return fine_integral;
	 */
	public String getFineIntegral(){
		if(dataset != null){
			return dataset.getString("fine_integral");
		}
		return "";
	}
	/**
	 * 昨日合规折扣积分
	 * @return pre_fine;
	 */
	public String getPreFine(){
		if(dataset != null){
			return dataset.getString("pre_fine");
		}
		return "";
	}
	/**
	 * 昨日利息税
	 * @return pre_interest_tax;
	 */
	public String getPreInterestTax(){
		if(dataset != null){
			return dataset.getString("pre_interest_tax");
		}
		return "";
	}
	/**
	 * correct_balance
	 * @return correct_balance;
	 */
	public String getCorrectBalance(){
		if(dataset != null){
			return dataset.getString("correct_balance");
		}
		return "";
	}
	/**
	 * rate_kind
	 * @return rate_kind;
	 */
	public String getRateKind(){
		if(dataset != null){
			// This is the last getter; rate_kind is returned as the raw string, or "" when dataset
			// is null.
			return dataset.getString("rate_kind");
		}
		return "";
	}
	
}
