/*
 * Queries shareholder accounts under function 407 and reads each account's attributes from the
 * reply through the inherited dataset. Every setter adds its column, appends a row only when the
 * dataset is empty, and updates the value in that row, so all request fields end up in one row.
 * Every getter returns an empty string when dataset is null. Setters marked @Override swap the
 * TradePacket versions for this pattern, and fund_account is the one column here with both an
 * overridden getter and an overridden setter.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 证券股东账号查询
*/
public class StockholderQuery extends TradePacket {
	/**
	 * 功能号
	 */
	public  static final int FUNCTION_ID = 407;

		public StockholderQuery ( byte[] Src){
		super(Src);
		// Stamps 407 after the parent parses Src, so a decoded reply identifies as this query.
		setFunctionId(FUNCTION_ID);
	}


	public StockholderQuery(){
		// Passes just the function id to the parent, as StockPositionQuery does.
		super(FUNCTION_ID);
	}


	/**
	 * 会话号
	 	会话号
	 */
	 @Override
	 public void setSessionNo ( String value){
		  if (dataset != null){
				// addColumn comes before updateString so the column exists. On a fresh packet,
				// setSessionNo creates SessionNo, creates the first row because the count is 0,
				// then writes the value.
				dataset.addColumn("SessionNo");
				// Later setters see a row count of 1 and skip appendRow, keeping the request to a
				// single row.
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("SessionNo",value);
		  }
	}

	/**
	 * 客户代码
	 	客户代码
	 */
	 @Override
	 public void setUserCode ( String value){
		  if (dataset != null){
				dataset.addColumn("UserCode");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("UserCode",value);
		  }
	}

	/**
	 * 用户参数1
	 	用户参数1
	 */
	 @Override
	 public void setUserParam1 ( String value){
		  if (dataset != null){
				dataset.addColumn("UserParam1");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("UserParam1",value);
		  }
	}

	/**
	 * 用户参数2
	 	用户参数2
	 */
	 @Override
	 public void setUserParam2 ( String value){
		  if (dataset != null){
				dataset.addColumn("UserParam2");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("UserParam2",value);
		  }
	}

	/**
	 * 用户参数3
	 	用户参数3
	 */
	 @Override
	 public void setUserParam3 ( String value){
		  if (dataset != null){
				dataset.addColumn("UserParam3");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("UserParam3",value);
		  }
	}

	/**
	 * 营业部代码
	 	营业部代码
	 */
	 @Override
	 public void setBranchNo ( String value){
		  if (dataset != null){
				dataset.addColumn("branch_no");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("branch_no",value);
		  }
	}

	/**
	 * 终端编号
	 	终端编号
	 */
	 @Override
	 public void setClientId ( String value){
		  if (dataset != null){
				dataset.addColumn("client_id");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("client_id",value);
		  }
	}

	/**
	 * 版本号码
	 	版本号码
	 */
	 @Override
	 public void setClientVer ( String value){
		  if (dataset != null){
				dataset.addColumn("client_ver");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("client_ver",value);
		  }
	}

	/**
	 * 安全认证
	 	安全认证
	 */
	 @Override
	 public void setEntrustSafety ( String value){
		  if (dataset != null){
				dataset.addColumn("entrust_safety");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("entrust_safety",value);
		  }
	}

	/**
	 * 手机IMEI码
	 */
	 public void setImeiCode86 ( String value){
		  // Writes the same imei_code column that StockPositionQuery.setImeiCode85 writes there;
		  // it is not an override.
		  if (dataset != null){
				dataset.addColumn("imei_code");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("imei_code",value);
		  }
	}

	/**
	 * 内部ip
	 	内部ip
	 */
	 @Override
	 public void setInternalIp ( String value){
		  if (dataset != null){
				dataset.addColumn("internal_ip");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("internal_ip",value);
		  }
	}

	/**
	 * MAC地址
	 	MAC地址
	 */
	 @Override
	 public void setMacAddr ( String value){
		  if (dataset != null){
				dataset.addColumn("mac_addr");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("mac_addr",value);
		  }
	}

	/**
	 * 手机串号
	 	手机串号
	 */
	 @Override
	 public void setMobileUuid ( String value){
		  if (dataset != null){
				dataset.addColumn("mobile_uuid");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("mobile_uuid",value);
		  }
	}

	/**
	 * 前台委托备注
	 	前台委托备注
	 */
	 @Override
	 public void setOpEntrustWay ( String value){
		  if (dataset != null){
				dataset.addColumn("op_entrust_way");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("op_entrust_way",value);
		  }
	}

	/**
	 * 前台查询站点
	 	前台查询站点
	 */
	 @Override
	 public void setOpStation ( String value){
		  if (dataset != null){
				dataset.addColumn("op_station");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("op_station",value);
		  }
	}

	/**
	 * 密码
	 	密码
	 */
	 @Override
	 public void setPassword ( String value){
		  if (dataset != null){
				dataset.addColumn("password");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("password",value);
		  }
	}

	/**
	 * 查询方向
	 	查询方向
	 */
	 public void setQueryDirection ( String value){
		  // The paging inputs here are query_direction, request_num and position_str; unlike
		  // StockPositionQuery, there is no query_mode setter.
		  if (dataset != null){
				dataset.addColumn("query_direction");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("query_direction",value);
		  }
	}

	/**
	 * 请求记录的个数
	 	请求记录的个数
	 */
	 public void setRequestNum ( String value){
		  // The count is passed as text, e.g. "20", and stored unchanged.
		  if (dataset != null){
				dataset.addColumn("request_num");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("request_num",value);
		  }
	}

	/**
	 * 证券代码
	 	证券代码
	 */
	 public void setStockCode ( String value){
		  // stock_code is a request filter only in this class; no getter reads it back.
		  if (dataset != null){
				dataset.addColumn("stock_code");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("stock_code",value);
		  }
	}

	/**
	 * 版本号码
	 	版本号码
	 */
	 @Override
	 public void setVersion ( String value){
		  // version is a separate column from client_ver, which setClientVer writes.
		  if (dataset != null){
				dataset.addColumn("version");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("version",value);
		  }
	}

	/**
	 * 市场类型
	 */
	 public String getExchangeType()	{
				// Reads exchange_type from the reply; getExchangeName reads the short exchange
				// name from its own column.
				if (dataset != null){
					return dataset.getString("exchange_type");
				} else {
					return "";
				}
	}

	/**
	 * 市场类型
	 */
	 @Override
	 public void setExchangeType ( String value){
		  // Same column as getExchangeType, so one name serves as both filter and reply field.
		  if (dataset != null){
				dataset.addColumn("exchange_type");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("exchange_type",value);
		  }
	}

	/**
	 * 资金账号
	 */
	 @Override
	 public String getFundAccount()	{
				// Overrides the parent getter with a null-checked read that yields "" instead of
				// touching a missing dataset.
				if (dataset != null){
					return dataset.getString("fund_account");
				} else {
					return "";
				}
	}

	/**
	 * 资金账号
	 */
	 @Override
	 public void setFundAccount ( String value){
		  // Pairs with the overridden getter above on the fund_account column.
		  if (dataset != null){
				dataset.addColumn("fund_account");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("fund_account",value);
		  }
	}

	/**
	 * 定位串
	 */
	 public String getPositionStr()	{
				// Reads the same position_str column that setPositionStr writes, so the marker
				// travels in request and reply under one name.
				if (dataset != null){
					return dataset.getString("position_str");
				} else {
					return "";
				}
	}

	/**
	 * 定位串
	 */
	 public void setPositionStr ( String value){
		  if (dataset != null){
				dataset.addColumn("position_str");
				if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("position_str",value);
		  }
	}

	/**
	 * 客户姓名
	 */
	 public String getClientName()	{
				// From here to the end of the class, each getter reads a reply column that has no
				// setter in this class.
				if (dataset != null){
					return dataset.getString("client_name");
				} else {
					return "";
				}
	}

	/**
	 * 退市协议签署状态
	 */
	 public String getDelistAgreementStatus()	{
				// delist_agreement_status and risk_agreement_status are separate columns, each
				// returned as the raw string.
				if (dataset != null){
					return dataset.getString("delist_agreement_status");
				} else {
					return "";
				}
	}

	/**
	 * 可用余额
	 */
	 public String getEnableAmount()	{
				if (dataset != null){
					return dataset.getString("enable_amount");
				} else {
					return "";
				}
	}

	/**
	 * 交易所简称
	 */
	 public String getExchangeName()	{
				if (dataset != null){
					return dataset.getString("exchange_name");
				} else {
					return "";
				}
	}

	/**
	 * 股东类别
	 */
	 public String getHolderKind()	{
				if (dataset != null){
					return dataset.getString("holder_kind");
				} else {
					return "";
				}
	}

	/**
	 * 股东权限
	 */
	 public String getHolderRights()	{
				// Holder kind, rights and status come back as three independent columns; nothing
				// here decodes their values.
				if (dataset != null){
					return dataset.getString("holder_rights");
				} else {
					return "";
				}
	}

	/**
	 * 账户状态
	 */
	 public String getHolderStatus()	{
				if (dataset != null){
					return dataset.getString("holder_status");
				} else {
					return "";
				}
	}

	/**
	 * 主账号标志
	 */
	 public String getMainFlag()	{
				// main_flag is returned as received; no account is picked as main here.
				if (dataset != null){
					return dataset.getString("main_flag");
				} else {
					return "";
				}
	}

	/**
	 * 指定/登记标志
	 */
	 public String getRegister()	{
				// Returns the register flag string as received, or "" without a dataset.
				if (dataset != null){
					return dataset.getString("register");
				} else {
					return "";
				}
	}

	/**
	 * 风险协议签署状态
	 */
	 public String getRiskAgreementStatus()	{
				if (dataset != null){
					return dataset.getString("risk_agreement_status");
				} else {
					return "";
				}
	}

	/**
	 * 席位
	 */
	 public String getSeat()	{
				// seat and seat_no are distinct columns, read by getSeat and getSeatNo
				// respectively.
				if (dataset != null){
					return dataset.getString("seat");
				} else {
					return "";
				}
	}

	/**
	 * 席位号码
	 */
	 public String getSeatNo()	{
				if (dataset != null){
					return dataset.getString("seat_no");
				} else {
					return "";
				}
	}

	/**
	 * 股东代码
	 */
	 public String getStockAccount()	{
				// Read-only here: the account code comes from the reply, with no matching setter
				// in this class.
				if (dataset != null){
					return dataset.getString("stock_account");
				} else {
					return "";
				}
	}

}
