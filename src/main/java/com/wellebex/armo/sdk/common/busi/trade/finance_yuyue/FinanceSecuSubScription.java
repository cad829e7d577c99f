package com.wellebex.armo.sdk.common.busi.trade.finance_yuyue;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Description: 10071-认购
*/

public class FinanceSecuSubScription extends TradePacket {

/**
 * Function number for subscription. Both constructors repeat 10071 and must match it.
 */
public final static int FUNCTION_ID = 10071;

/**
 * 通过字节数据构建一个对象实例
 * 
 * @param data 字节数据
 */
public FinanceSecuSubScription(byte[] data) {
   // setFunctionId runs after the parent has consumed the bytes, so 10071 is the id left on the
   // packet.
   super(data);
   setFunctionId(10071);
}

/**
 * 构建一个空对象实例
 */
public FinanceSecuSubScription() {
   super(10071);
}
/**
 * 设置：适当性确认类别
 * @param elig_confirm_type 适当性确认类别
 * 字段说明：
 * 字段取值：
 *
 */
public void setEligConfirmType(String elig_confirm_type){
	// elig_confirm_type is sent only by this packet; purchase has no setter for it.
	if(dataset!=null){
	dataset.addColumn("elig_confirm_type");
	if (dataset.getRowCount() == 0)
		dataset.appendRow();
	dataset.updateString("elig_confirm_type", elig_confirm_type);}
}
/**
 * 设置：委托金额
 * @param entrust_balance 委托金额
 * 字段说明：
 * 请求无
 */
public void setEntrustBalance(String entrust_balance){
	// The amount is passed through as text, with no numeric validation or scaling here.
	if(dataset!=null){
	dataset.addColumn("entrust_balance");
	if (dataset.getRowCount() == 0)
		dataset.appendRow();
	dataset.updateString("entrust_balance", entrust_balance);}
}
/**
 * 设置：理财子账号
 * @param prod_account 理财子账号
 * 字段说明：
 * 请求无
 */
public void setProdAccount(String prod_account){
	// Each setter adds its column and appends a row only if none exists, so all fields end up in
	// one row. With a null dataset the call does nothing.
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
 * 设置：理财类别
 * @param prod_type 理财类别
 * 字段说明：
 * 请求无
 */
public void setProdType(String prod_type){
	if(dataset!=null){
	dataset.addColumn("prod_type");
	if (dataset.getRowCount() == 0)
		dataset.appendRow();
	dataset.updateString("prod_type", prod_type);}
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
 * 设置：子账户风险标志
 * @param sub_risk_flag 子账户风险标志
 * 字段说明：
 * 字段取值：
 *
 */
public void setSubRiskFlag(String sub_risk_flag){
	// sub_risk_flag is a request field here, while the entrust query only reads it back.
	if(dataset!=null){
	dataset.addColumn("sub_risk_flag");
	if (dataset.getRowCount() == 0)
		dataset.appendRow();
	dataset.updateString("sub_risk_flag", sub_risk_flag);}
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
 *返回：流水号
 * @return 流水号
 * 字段说明：
 *  
 */
public String getSerialNo(){
	// Returns an empty string when the dataset is null, the same value an empty field gives.
	if(dataset!=null){
	return dataset.getString("serial_no");}
	return "";
}
}
