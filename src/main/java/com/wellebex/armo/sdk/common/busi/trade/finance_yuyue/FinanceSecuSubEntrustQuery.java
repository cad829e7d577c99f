package com.wellebex.armo.sdk.common.busi.trade.finance_yuyue;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Description: 10076-理财预约委托查询
*/

public class FinanceSecuSubEntrustQuery extends TradePacket {

/**
 * Function number of this packet. Both constructors pass the same literal 10076, so a change here
 * must be made there too.
 */
public final static int FUNCTION_ID = 10076;

/**
 * 通过字节数据构建一个对象实例
 * 
 * @param data 字节数据
 */
public FinanceSecuSubEntrustQuery(byte[] data) {
   // The bytes go to the parent first and the function id is set only afterwards, so it replaces
   // any id the parent may have taken from the data.
   super(data);
   setFunctionId(10076);
}

/**
 * 构建一个空对象实例
 */
public FinanceSecuSubEntrustQuery() {
   // An empty packet gets its function id through the parent constructor rather than through
   // setFunctionId.
   super(10076);
}
/**
 * 设置：业务号
 * @param allot_no 业务号
 * 字段说明：
 * 字段取值：
 *
 */
public void setAllotNo(String allot_no){
	// With no dataset the value is dropped silently: no column or row is created and nothing is
	// thrown.
	if(dataset!=null){
	// Column first, then a row only if none exists. Every setter follows this order, so a series
	// of setters fills one shared row instead of adding a row per field.
	dataset.addColumn("allot_no");
	if (dataset.getRowCount() == 0)
		dataset.appendRow();
	dataset.updateString("allot_no", allot_no);}
}
/**
 * 设置：起始日期
 * @param begin_date 起始日期
 * 字段说明：
 * 请求无
 */
public void setBeginDate(String begin_date){
	if(dataset!=null){
	dataset.addColumn("begin_date");
	if (dataset.getRowCount() == 0)
		dataset.appendRow();
	// Dates are passed as text; no format check or conversion happens here.
	dataset.updateString("begin_date", begin_date);}
}
/**
 * 设置：业务分类
 * @param en_business_flag 业务分类
 * 字段说明：
 * 字段取值：
 *
 */
public void setEnBusinessFlag(String en_business_flag){
	if(dataset!=null){
	dataset.addColumn("en_business_flag");
	if (dataset.getRowCount() == 0)
		dataset.appendRow();
	dataset.updateString("en_business_flag", en_business_flag);}
}
/**
 * 设置：截止日期
 * @param end_date 截止日期
 * 字段说明：
 * 请求无
 */
public void setEndDate(String end_date){
	if(dataset!=null){
	dataset.addColumn("end_date");
	if (dataset.getRowCount() == 0)
		dataset.appendRow();
	dataset.updateString("end_date", end_date);}
}
/**
 * 设置：委托状态
 * @param en_entrust_status 委托状态
 * 字段说明：
 * 字段取值：
 *
 */
public void setEnEntrustStatus(String en_entrust_status){
	if(dataset!=null){
	dataset.addColumn("en_entrust_status");
	if (dataset.getRowCount() == 0)
		dataset.appendRow();
	dataset.updateString("en_entrust_status", en_entrust_status);}
}
/**
 * 设置：理财定位串
 * @param position_str 理财定位串
 * 字段说明：
 * 请求无
 */
public void setPositionStr(String position_str){
	// getPositionStr reads this same key back, so request and reply share this field name.
	if(dataset!=null){
	dataset.addColumn("position_str");
	if (dataset.getRowCount() == 0)
		dataset.appendRow();
	dataset.updateString("position_str", position_str);}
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
 * 设置：查询模式
 * @param query_mode 查询模式
 * 字段说明：
 * 字段取值：
 *
 */
public void setQueryMode(String query_mode){
	if(dataset!=null){
	dataset.addColumn("query_mode");
	if (dataset.getRowCount() == 0)
		dataset.appendRow();
	// query_mode and query_type are separate keys, and each is sent only when its own setter is
	// called.
	dataset.updateString("query_mode", query_mode);}
}
/**
 * 设置：查询类别
 * @param query_type 查询类别
 * 字段说明：
 * 请求无
 */
public void setQueryType(String query_type){
	if(dataset!=null){
	dataset.addColumn("query_type");
	if (dataset.getRowCount() == 0)
		dataset.appendRow();
	dataset.updateString("query_type", query_type);}
}
/**
 * 设置：请求记录数
 * @param request_num 请求记录数
 * 字段说明：
 * 请求无
 */
public void setRequestNum(String request_num){
	// The record count is sent as a String; it is not parsed or range-checked here.
	if(dataset!=null){
	dataset.addColumn("request_num");
	if (dataset.getRowCount() == 0)
		dataset.appendRow();
	dataset.updateString("request_num", request_num);}
}

/**
 *返回：业务号
 * @return 业务号
 * 字段说明：
 *  
 */
public String getAllotNo(){
	// Without a dataset every getter returns an empty string, so callers cannot tell a missing
	// dataset from an empty field value.
	if(dataset!=null){
	return dataset.getString("allot_no");}
	return "";
}
/**
 *返回：分支机构编号
 * @return 分支机构编号
 * 字段说明：
 *  
 */
public String getBranchNo(){
	if(dataset!=null){
	return dataset.getString("branch_no");}
	return "";
}
/**
 *返回：业务标志
 * @return 业务标志
 * 字段说明：
 *  
 */
public String getBusinessFlag(){
	// The reply key is business_flag, while the request filter is sent as en_business_flag.
	if(dataset!=null){
	return dataset.getString("business_flag");}
	return "";
}
/**
 *返回：业务解冻金额
 * @return 业务解冻金额
 * 字段说明：
 *  
 */
public String getBusinessUnfrozenBalance(){
	if(dataset!=null){
	return dataset.getString("business_unfrozen_balance");}
	return "";
}
/**
 *返回：手续费类别
 * @return 手续费类别
 * 字段说明：
 *  
 */
public String getChargeType(){
	if(dataset!=null){
	return dataset.getString("charge_type");}
	return "";
}
/**
 *返回：客户代码
 * @return 客户代码
 * 字段说明：
 *  
 */
@Override
public String getClientId(){
	// Overrides the parent version so the client id comes from this packet's dataset, with an
	// empty string when there is none.
	if(dataset!=null){
	return dataset.getString("client_id");}
	return "";
}
/**
 *返回：客户风险等级
 * @return 客户风险等级
 * 字段说明：
 *  
 */
public String getClientRisklevel(){
	if(dataset!=null){
	return dataset.getString("client_risklevel");}
	return "";
}
/**
 *返回：合同编号
 * @return 合同编号
 * 字段说明：
 *  
 */
public String getCompactId(){
	if(dataset!=null){
	return dataset.getString("compact_id");}
	return "";
}
/**
 *返回：确认金额
 * @return 确认金额
 * 字段说明：
 *  
 */
public String getConfirmBalance(){
	if(dataset!=null){
	return dataset.getString("confirm_balance");}
	return "";
}
/**
 *返回：委托数量
 * @return 委托数量
 * 字段说明：
 *  
 */
public String getEntrustAmount(){
	if(dataset!=null){
	return dataset.getString("entrust_amount");}
	return "";
}
/**
 *返回：委托金额
 * @return 委托金额
 * 字段说明：
 *  
 */
public String getEntrustBalance(){
	if(dataset!=null){
	return dataset.getString("entrust_balance");}
	return "";
}
/**
 *返回：委托日期
 * @return 委托日期
 * 字段说明：
 *  
 */
public String getEntrustDate(){
	if(dataset!=null){
	return dataset.getString("entrust_date");}
	return "";
}
/**
 *返回：委托价格
 * @return 委托价格
 * 字段说明：
 *  
 */
public String getEntrustPrice(){
	if(dataset!=null){
	return dataset.getString("entrust_price");}
	return "";
}
/**
 *返回：委托状态
 * @return 委托状态
 * 字段说明：
 *  
 */
public String getEntrustStatus(){
	// Reads entrust_status, while the request side sets en_entrust_status; the two keys differ.
	if(dataset!=null){
	return dataset.getString("entrust_status");}
	return "";
}
/**
 *返回：委托时间
 * @return 委托时间
 * 字段说明：
 *  
 */
public String getEntrustTime(){
	if(dataset!=null){
	return dataset.getString("entrust_time");}
	return "";
}
/**
 *返回：冻结数量
 * @return 冻结数量
 * 字段说明：
 *  
 */
public String getForzenAmount(){
	if(dataset!=null){
	return dataset.getString("forzen_amount");}
	return "";
}
/**
 *返回：冻结金额
 * @return 冻结金额
 * 字段说明：
 *  
 */
public String getFrozenBalance(){
	if(dataset!=null){
	return dataset.getString("frozen_balance");}
	return "";
}
/**
 *返回：资金帐户
 * @return 资金帐户
 * 字段说明：
 *  
 */
@Override
public String getFundAccount(){
	// Like getClientId, this override reads fund_account from the dataset and falls back to an
	// empty string.
	if(dataset!=null){
	return dataset.getString("fund_account");}
	return "";
}
/**
 *返回：是否超量
 * @return 是否超量
 * 字段说明：
 *  
 */
public String getFundExceedFlag(){
	if(dataset!=null){
	return dataset.getString("fund_exceed_flag");}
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
 *返回：币种
 * @return 币种
 * 字段说明：
 *  
 */
public String getMoneyType(){
	if(dataset!=null){
	return dataset.getString("money_type");}
	return "";
}
/**
 *返回：操作类型
 * @return 操作类型
 * 字段说明：
 *  
 */
public String getOpFlag(){
	if(dataset!=null){
	return dataset.getString("op_flag");}
	return "";
}
/**
 *返回：原报单申请号
 * @return 原报单申请号
 * 字段说明：
 *  
 */
public String getOrigReportNo(){
	if(dataset!=null){
	return dataset.getString("orig_report_no");}
	return "";
}
/**
 *返回：理财定位串
 * @return 理财定位串
 * 字段说明：
 *  
 */
public String getPositionStr(){
	if(dataset!=null){
	return dataset.getString("position_str");}
	return "";
}
/**
 *返回：理财子账号
 * @return 理财子账号
 * 字段说明：
 *  
 */
public String getProdAccount(){
	if(dataset!=null){
	return dataset.getString("prod_account");}
	return "";
}
/**
 *返回：产品代码
 * @return 产品代码
 * 字段说明：
 *  
 */
public String getProdCode(){
	if(dataset!=null){
	return dataset.getString("prod_code");}
	return "";
}
/**
 *返回：产品名称
 * @return 产品名称
 * 字段说明：
 *  
 */
public String getProdName(){
	if(dataset!=null){
	return dataset.getString("prod_name");}
	return "";
}
/**
 *返回：产品风险标志
 * @return 产品风险标志
 * 字段说明：
 *  
 */
public String getProdriskFlag(){
	if(dataset!=null){
	return dataset.getString("prodrisk_flag");}
	return "";
}
/**
 *返回：产品风险等级
 * @return 产品风险等级
 * 字段说明：
 *  
 */
public String getProdriskLevel(){
	if(dataset!=null){
	return dataset.getString("prodrisk_level");}
	return "";
}
/**
 *返回：产品TA编号
 * @return 产品TA编号
 * 字段说明：
 *  
 */
public String getProdtaNo(){
	if(dataset!=null){
	return dataset.getString("prodta_no");}
	return "";
}
/**
 *返回：理财类别
 * @return 理财类别
 * 字段说明：
 *  
 */
public String getProdType(){
	if(dataset!=null){
	return dataset.getString("prod_type");}
	return "";
}
/**
 *返回：产品类型标志
 * @return 产品类型标志
 * 字段说明：
 *  
 */
public String getProdTypeAss(){
	if(dataset!=null){
	return dataset.getString("prod_type_ass");}
	return "";
}
/**
 *返回：子账户风险标志
 * @return 子账户风险标志
 * 字段说明：
 *  
 */
public String getSubRiskFlag(){
	if(dataset!=null){
	return dataset.getString("sub_risk_flag");}
	return "";
}
/**
 *返回：解冻数量
 * @return 解冻数量
 * 字段说明：
 *  
 */
public String getUnfrozenAmount(){
	if(dataset!=null){
	return dataset.getString("unfrozen_amount");}
	return "";
}
/**
 *返回：撤单数量
 * @return 撤单数量
 * 字段说明：
 *  
 */
public String getWithdrawAmount(){
	if(dataset!=null){
	return dataset.getString("withdraw_amount");}
	return "";
}
/**
 *返回：委托允许取消标志
 * @return 委托允许取消标志
 * 字段说明：
 *  
 */
public String getWithdrawFlag(){
	if(dataset!=null){
	return dataset.getString("withdraw_flag");}
	return "";
}
/**
 *返回：撤单状态
 * @return 撤单状态
 * 字段说明：
 *  
 */
public String getWithdrawStatus(){
	if(dataset!=null){
	return dataset.getString("withdraw_status");}
	return "";
}
}
