package com.wellebex.armo.sdk.common.busi.trade.finance_yuyue;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Description: 10075-撤单
*/

public class FinanceSecuSubWithdraw extends TradePacket {

/**
 * Function number for withdrawal. It must equal the literal 10075 in both constructors.
 */
public final static int FUNCTION_ID = 10075;

/**
 * 通过字节数据构建一个对象实例
 * 
 * @param data 字节数据
 */
public FinanceSecuSubWithdraw(byte[] data) {
   super(data);
   setFunctionId(10075);
}

/**
 * 构建一个空对象实例
 */
public FinanceSecuSubWithdraw() {
   super(10075);
}
/**
 * 设置：业务号
 * @param allot_no 业务号
 * 字段说明：
 * 请求无
 */
public void setAllotNo(String allot_no){
	// allot_no and init_date use the same keys that getAllotNo and getInitDate read in the
	// subscription, purchase and redeem packets.
	if(dataset!=null){
	dataset.addColumn("allot_no");
	if (dataset.getRowCount() == 0)
		dataset.appendRow();
	dataset.updateString("allot_no", allot_no);}
}
/**
 * 设置：发起日期
 * @param init_date 发起日期
 * 字段说明：
 * 字段取值：
 *
 */
public void setInitDate(String init_date){
	if(dataset!=null){
	dataset.addColumn("init_date");
	if (dataset.getRowCount() == 0)
		dataset.appendRow();
	dataset.updateString("init_date", init_date);}
}
/**
 * 设置：操作类型
 * @param op_flag 操作类型
 * 字段说明：
 * 请求无
 */
public void setOpFlag(String op_flag){
	// op_flag is sent here, and getOpFlag in the entrust query reads it back under the same key.
	if(dataset!=null){
	dataset.addColumn("op_flag");
	if (dataset.getRowCount() == 0)
		dataset.appendRow();
	dataset.updateString("op_flag", op_flag);}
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
 *返回：发起日期
 * @return 发起日期
 * 字段说明：
 *  
 */
public String getInitDate(){
	// Returns an empty string when there is no dataset.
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
	if(dataset!=null){
	return dataset.getString("serial_no");}
	return "";
}
}
