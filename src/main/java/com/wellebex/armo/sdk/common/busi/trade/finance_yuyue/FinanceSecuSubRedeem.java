package com.wellebex.armo.sdk.common.busi.trade.finance_yuyue;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Description: 10073-赎回
*/

public class FinanceSecuSubRedeem extends TradePacket {

/**
 * Function number for redemption. It must equal the literal 10073 used in both constructors.
 */
public final static int FUNCTION_ID = 10073;

/**
 * 通过字节数据构建一个对象实例
 * 
 * @param data 字节数据
 */
public FinanceSecuSubRedeem(byte[] data) {
   // The id is set after the parent has read the bytes, so the packet is tagged 10073 once
   // construction ends.
   super(data);
   setFunctionId(10073);
}

/**
 * 构建一个空对象实例
 */
public FinanceSecuSubRedeem() {
   super(10073);
}
/**
 * 设置：业务号
 * @param allot_no 业务号
 * 字段说明：
 * 请求无
 */
public void setAllotNo(String allot_no){
	// allot_no is sent here and read back by getAllotNo under the same key.
	if(dataset!=null){
	dataset.addColumn("allot_no");
	if (dataset.getRowCount() == 0)
		dataset.appendRow();
	dataset.updateString("allot_no", allot_no);}
}
/**
 * 设置：赎回份额
 * @param amount 赎回份额
 * 字段说明：
 * 请求无
 */
public void setAmount(String amount){
	// Redemption is given as a share amount under the key amount, not entrust_balance as in
	// purchase and subscription.
	if(dataset!=null){
	dataset.addColumn("amount");
	if (dataset.getRowCount() == 0)
		dataset.appendRow();
	dataset.updateString("amount", amount);}
}
/**
 * 设置：是否超量
 * @param exceedflag 是否超量
 * 字段说明：
 * 字段取值：
 *
 */
public void setExceedflag(String exceedflag){
	// The request key is exceedflag. The entrust query reply carries a field with the same
	// description under fund_exceed_flag.
	if(dataset!=null){
	dataset.addColumn("exceedflag");
	if (dataset.getRowCount() == 0)
		dataset.appendRow();
	dataset.updateString("exceedflag", exceedflag);}
}
/**
 * 设置：希望确认日期
 * @param hope_date 希望确认日期
 * 字段说明：
 * 请求无
 */
public void setHopeDate(String hope_date){
	if(dataset!=null){
	dataset.addColumn("hope_date");
	if (dataset.getRowCount() == 0)
		dataset.appendRow();
	dataset.updateString("hope_date", hope_date);}
}
/**
 * 设置：理财子账号
 * @param prod_account 理财子账号
 * 字段说明：
 * 请求无
 */
public void setProdAccount(String prod_account){
	if(dataset!=null){
	dataset.addColumn("prod_account");
	if (dataset.getRowCount() == 0)
		dataset.appendRow();
	dataset.updateString("prod_account", prod_account);}
}
/**
 * 设置：理财代码
 * @param prod_code 理财代码
 * 字段说明：
 * 字段取值：
 *
 */
public void setProdCode(String prod_code){
	if(dataset!=null){
	dataset.addColumn("prod_code");
	if (dataset.getRowCount() == 0)
		dataset.appendRow();
	dataset.updateString("prod_code", prod_code);}
}
/**
 * 设置：产品TA编号
 * @param prodta_no 产品TA编号
 * 字段说明：
 * 字段取值：
 *
 */
public void setProdtaNo(String prodta_no){
	if(dataset!=null){
	dataset.addColumn("prodta_no");
	if (dataset.getRowCount() == 0)
		dataset.appendRow();
	dataset.updateString("prodta_no", prodta_no);}
}
/**
 * 设置：理财交易账号
 * @param secum_account 理财交易账号
 * 字段说明：
 * 请求无
 */
public void setSecumAccount(String secum_account){
	if(dataset!=null){
	dataset.addColumn("secum_account");
	if (dataset.getRowCount() == 0)
		dataset.appendRow();
	dataset.updateString("secum_account", secum_account);}
}
/**
 * 设置：股东代码
 * @param stock_account 股东代码
 * 字段说明：
 * 请求无
 */
public void setStockAccount(String stock_account){
	if(dataset!=null){
	dataset.addColumn("stock_account");
	if (dataset.getRowCount() == 0)
		dataset.appendRow();
	dataset.updateString("stock_account", stock_account);}
}
/**
 * 设置：TA代码
 * @param ta_code TA代码
 * 字段说明：
 * 请求无
 */
public void setTaCode(String ta_code){
	if(dataset!=null){
	dataset.addColumn("ta_code");
	if (dataset.getRowCount() == 0)
		dataset.appendRow();
	dataset.updateString("ta_code", ta_code);}
}
/**
 * 设置：交易账号
 * @param trade_account 交易账号
 * 字段说明：
 * 请求无
 */
public void setTradeAccount(String trade_account){
	if(dataset!=null){
	dataset.addColumn("trade_account");
	if (dataset.getRowCount() == 0)
		dataset.appendRow();
	dataset.updateString("trade_account", trade_account);}
}

/**
 *返回：业务号
 * @return 业务号
 * 字段说明：
 *  
 */
public String getAllotNo(){
	// Returns an empty string when there is no dataset, which cannot be told apart from an empty
	// field.
	if(dataset!=null){
	return dataset.getString("allot_no");}
	return "";
}
/**
 *返回：发起日期
 * @return 发起日期
 * 字段说明：
 *  
 */
public String getInitDate(){
	if(dataset!=null){
	return dataset.getString("init_date");}
	return "";
}
/**
 *返回：赎回信息
 * @return 赎回信息
 * 字段说明：
 *  
 */
public String getRedeemInfo(){
	// Returned as one string; this class does no parsing of redeem_info.
	if(dataset!=null){
	return dataset.getString("redeem_info");}
	return "";
}
/**
 *返回：流水号
 * @return 流水号
 * 字段说明：
 *  
 */
public String getSerialNo(){
	if(dataset!=null){
	return dataset.getString("serial_no");}
	return "";
}
}
