/*
 * Builds and reads a trade packet with function id 7722, keeping every field as a named column in
 * the dataset inherited from TradePacket. A caller either creates an empty packet and fills
 * request columns through the setters, or wraps a received byte body and reads columns through the
 * getters. Every setter adds its column, makes sure a row exists, then writes the string into that
 * column, so setters can be called in any order. Every accessor checks the dataset for null first:
 * with no dataset, setters change nothing and getters return an empty string, or 0L for the one
 * long-valued getter.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BjhgTransactionsQuery extends TradePacket{

	/**
	 * Both constructors put this id on the packet, so a decoded body and a newly built request
	 * carry the same function id.
	 */
	public static final int FUNCTION_ID = 7722 ;
	
	/**
	 * The parent receives the raw bytes first; the getters below later read whatever dataset the
	 * parent holds after that.
	 */
	public BjhgTransactionsQuery(byte[] body){
		super(body);
		// Runs after super(body), so the last function id applied to this packet is 7722, whatever
		// the parent set while taking in the body.
		super.setFunctionId(FUNCTION_ID);		
	}
	
	public BjhgTransactionsQuery(){
		// Path for building a request: the parent gets the id up front, and the setters then fill
		// in the columns one by one.
		super(FUNCTION_ID);
	}

	/**
	 * 会话编号
	 * @param 字符串
	 */
	@Override
	public void setSessionNo(String sessionNo){
		// Guard used by every setter: with no dataset the call returns without storing the value
		// and without raising any error, so the value is silently dropped.
		if(dataset!=null){
			// The column is added before the write so that updateString has a named column to
			// target, even on a dataset that never held this field.
			dataset.addColumn("SessionNo");
			// A new dataset has no rows. The first setter to run appends one, taking the count
			// from 0 to 1; each later setter sees 1 and skips the append, so a request built only
			// through setters has exactly one row.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The caller's value is written as given; this class does not check it for null,
			// emptiness or format.
			dataset.updateString("SessionNo",sessionNo);
		}
 	}

	/**
	 * 用户代码
	 * @param 字符串
	 */
	@Override
	public void setUserCode(String userCode){
		if(dataset!=null){
			dataset.addColumn("UserCode");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The session and user keys are capitalised, unlike the snake_case keys used for most
			// fields below; each setter writes exactly the key spelled in its body.
			dataset.updateString("UserCode",userCode);
		}
 	}

	/**
	 * 用户参数1
	 * @param 字符串
	 */
	@Override
	public void setUserParam1(String userParam1){
		if(dataset!=null){
			dataset.addColumn("UserParam1");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserParam1",userParam1);
		}
 	}

	/**
	 * 用户参数2
	 * @param 字符串
	 */
	@Override
	public void setUserParam2(String userParam2){
		if(dataset!=null){
			dataset.addColumn("UserParam2");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserParam2",userParam2);
		}
 	}

	/**
	 * 用户参数3
	 * @param 字符串
	 */
	@Override
	public void setUserParam3(String userParam3){
		if(dataset!=null){
			dataset.addColumn("UserParam3");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("UserParam3",userParam3);
		}
 	}

	/**
	 * 开始日期
	 * @param 字符串
	 */
	public void setBeginDate(String begin_date){
		if(dataset!=null){
			// Not an override: begin_date is a column that this query adds itself, and it is sent
			// as a plain string with no date check in this class.
			dataset.addColumn("begin_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("begin_date",begin_date);
		}
 	}

	/**
	 * 客户端版本
	 * @param 字符串
	 */
	@Override
	public void setClientVer(String client_ver){
		if(dataset!=null){
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_ver",client_ver);
		}
 	}

	/**
	 * cpuid
	 * @param 字符串
	 */
	@Override
	public void setCpuid(String cpuid){
		if(dataset!=null){
			dataset.addColumn("cpuid");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("cpuid",cpuid);
		}
 	}

	/**
	 * 硬盘序列号
	 * @param 字符串
	 */
	@Override
	public void setDiskSerialId(String disk_serial_id){
		if(dataset!=null){
			dataset.addColumn("disk_serial_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("disk_serial_id",disk_serial_id);
		}
 	}

	/**
	 * 结束日期
	 * @param 字符串
	 */
	public void setEndDate(String end_date){
		// Pairs with begin_date, but nothing here compares the two dates or checks that they are
		// in order.
		if(dataset!=null){
			dataset.addColumn("end_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("end_date",end_date);
		}
 	}

	/**
	 * 委托加密串
	 * @param 字符串
	 */
	@Override
	public void setEntrustSafety(String entrust_safety){
		if(dataset!=null){
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_safety",entrust_safety);
		}
 	}

	/**
	 * imei码
	 * @param 字符串
	 */
	public void setImeiCode51(String imei_code){
		if(dataset!=null){
			// Writes the key imei_code; the 51 in the method name is not part of the column key.
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("imei_code",imei_code);
		}
 	}

	/**
	 * 终端内网IP
	 * @param 字符串
	 */
	@Override
	public void setInternalIp(String internal_ip){
		if(dataset!=null){
			dataset.addColumn("internal_ip");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("internal_ip",internal_ip);
		}
 	}

	/**
	 * Mac地址
	 * @param 字符串
	 */
	@Override
	public void setMacAddr(String mac_addr){
		if(dataset!=null){
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mac_addr",mac_addr);
		}
 	}

	/**
	 * uuid
	 * @param 字符串
	 */
	@Override
	public void setMobileUuid(String mobile_uuid){
		if(dataset!=null){
			dataset.addColumn("mobile_uuid");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mobile_uuid",mobile_uuid);
		}
 	}

	/**
	 * 委托方式
	 * @param 字符串
	 */
	@Override
	public void setOpEntrustWay(String op_entrust_way){
		if(dataset!=null){
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_entrust_way",op_entrust_way);
		}
 	}

	/**
	 * op_station
	 * @param 字符串
	 */
	@Override
	public void setOpStation(String op_station){
		if(dataset!=null){
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_station",op_station);
		}
 	}

	/**
	 * 密码
	 * @param 字符串
	 */
	@Override
	public void setPassword(String password){
		if(dataset!=null){
			// The password is written into the dataset as the plain string it is given, the same
			// way as every other field.
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("password",password);
		}
 	}

	/**
	 * 请求个数
	 * @param 字符串
	 */
	public void setRequestNum(String request_num){
		if(dataset!=null){
			// request_num is taken as a String, so this class does no parsing and enforces no
			// numeric range; any limit is left to whatever reads the packet.
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("request_num",request_num);
		}
 	}

	/**
	 * 安全信息符
	 * @param 字符串
	 */
	@Override
	public void setSafetyInfo(String safety_info){
		if(dataset!=null){
			dataset.addColumn("safety_info");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("safety_info",safety_info);
		}
 	}

	/**
	 * 版本号
	 * @param 字符串
	 */
	@Override
	public void setVersion(String version){
		if(dataset!=null){
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("version",version);
		}
 	}

	/**
	 * 营业部    
	 * @return 字符串
	 */
	public String getBranchNo(){
		if(dataset!=null){
			// When a dataset exists, the getter returns whatever getString yields for this key; no
			// fallback or conversion is applied here.
			return dataset.getString("branch_no");
		}
		// Reached only when there is no dataset. Callers get an empty string rather than null, so
		// they cannot tell a missing dataset from an empty value.
		return "";
	}
	/**
	 * 营业部    
	 * @param 字符串
	 */

	@Override
	public void setBranchNo(String  branch_no){
		if(dataset!=null){
			// Uses the same branch_no key as getBranchNo, so a value set here can be read back
			// through that getter.
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("branch_no",branch_no);
		}
 	}
	/**
	 * 客户代码    
	 * @return 字符串
	 */
	@Override
	public String getClientId(){
		if(dataset!=null){
			return dataset.getString("client_id");
		}
		return "";
	}
	/**
	 * 客户代码    
	 * @param 字符串
	 */

	@Override
	public void setClientId(String  client_id){
		if(dataset!=null){
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_id",client_id);
		}
 	}
	/**
	 * 市场代码    
	 * @return 字符串
	 */
	public String getExchangeType(){
		if(dataset!=null){
			return dataset.getString("exchange_type");
		}
		return "";
	}
	/**
	 * 市场代码    
	 * @param 字符串
	 */

	@Override
	public void setExchangeType(String  exchange_type){
		if(dataset!=null){
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("exchange_type",exchange_type);
		}
 	}
	/**
	 * 资金账户    
	 * @return 字符串
	 */
	@Override
	public String getFundAccount(){
		if(dataset!=null){
			return dataset.getString("fund_account");
		}
		return "";
	}
	/**
	 * 资金账户    
	 * @param 字符串
	 */

	@Override
	public void setFundAccount(String  fund_account){
		if(dataset!=null){
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account",fund_account);
		}
 	}
	/**
	 * 定位串    
	 * @return 字符串
	 */
	public String getPositionStr(){
		if(dataset!=null){
			// position_str has both a getter and a setter under the same key, so a value read from
			// one packet can be passed into the next request.
			return dataset.getString("position_str");
		}
		return "";
	}
	/**
	 * 定位串    
	 * @param 字符串
	 */

	public void setPositionStr(String  position_str){
		if(dataset!=null){
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("position_str",position_str);
		}
 	}
	/**
	 * 流水号    
	 * @return 字符串
	 */
	public String getSerialNo(){
		if(dataset!=null){
			return dataset.getString("serial_no");
		}
		return "";
	}
	/**
	 * 流水号    
	 * @param 字符串
	 */

	public void setSerialNo(String  serial_no){
		if(dataset!=null){
			dataset.addColumn("serial_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("serial_no",serial_no);
		}
 	}
	/**
	 * 股东代码    
	 * @return 字符串
	 */
	public String getStockAccount(){
		if(dataset!=null){
			// stock_account is also readable and writable under one key, like the branch, client,
			// exchange, fund and position fields above it.
			return dataset.getString("stock_account");
		}
		return "";
	}
	/**
	 * 股东代码    
	 * @param 字符串
	 */

	public void setStockAccount(String  stock_account){
		if(dataset!=null){
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_account",stock_account);
		}
 	}
	/**
	 * 证券代码    
	 * @return 字符串
	 */
	public String getStockCode(){
		if(dataset!=null){
			return dataset.getString("stock_code");
		}
		return "";
	}
	/**
	 * 证券代码    
	 * @param 字符串
	 */

	public void setStockCode(String  stock_code){
		if(dataset!=null){
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_code",stock_code);
		}
 	}
	/**
	 * bs_name    
	 * @return 字符串
	 */
	public String getBsName(){
		// The fields from here to the end have getters only. This class never writes these
		// columns, so they hold values only if the dataset already contains them.
		if(dataset!=null){
			return dataset.getString("bs_name");
		}
		return "";
	}
	/**
	 * business_amount    
	 * @return 字符串
	 */
	public String getBusinessAmount(){
		if(dataset!=null){
			return dataset.getString("business_amount");
		}
		return "";
	}
	/**
	 * business_balance    
	 * @return 字符串
	 */
	public String getBusinessBalance(){
		if(dataset!=null){
			return dataset.getString("business_balance");
		}
		return "";
	}
	/**
	 * client_name    
	 * @return 字符串
	 */
	public String getClientName(){
		if(dataset!=null){
			return dataset.getString("client_name");
		}
		return "";
	}
	/**
	 * curr_date    
	 * @return 字符串
	 */
	public String getCurrDate(){
		if(dataset!=null){
			return dataset.getString("curr_date");
		}
		return "";
	}
	/**
	 * curr_time    
	 * @return 长整型
	 */
	public long  getCurrTime(){
		if(dataset!=null){
			// This is the only numeric getter in the class: curr_time is read with getLong instead
			// of getString.
			return dataset.getLong("curr_time");
		}
		// Falls back to 0L instead of an empty string to fit the long return type, so a zero here
		// can also mean that there is no dataset.
		return 0L;
	}
	/**
	 * entrust_balance    
	 * @return 字符串
	 */
	public String getEntrustBalance(){
		if(dataset!=null){
			return dataset.getString("entrust_balance");
		}
		return "";
	}
	/**
	 * entrust_bs    
	 * @return 字符串
	 */
	public String getEntrustBs(){
		if(dataset!=null){
			return dataset.getString("entrust_bs");
		}
		return "";
	}
	/**
	 * entrust_no    
	 * @return 字符串
	 */
	public String getEntrustNo(){
		if(dataset!=null){
			return dataset.getString("entrust_no");
		}
		return "";
	}
	/**
	 * entrust_prop    
	 * @return 字符串
	 */
	public String getEntrustProp(){
		if(dataset!=null){
			return dataset.getString("entrust_prop");
		}
		return "";
	}
	/**
	 * entrust_type    
	 * @return 字符串
	 */
	public String getEntrustType(){
		if(dataset!=null){
			return dataset.getString("entrust_type");
		}
		return "";
	}
	/**
	 * exchange_type_name    
	 * @return 字符串
	 */
	public String getExchangeTypeName(){
		if(dataset!=null){
			return dataset.getString("exchange_type_name");
		}
		return "";
	}
	/**
	 * expire_year_rate    
	 * @return 字符串
	 */
	public String getExpireYearRate(){
		if(dataset!=null){
			return dataset.getString("expire_year_rate");
		}
		return "";
	}
	/**
	 * fare0    
	 * @return 字符串
	 */
	public String getFare0(){
		if(dataset!=null){
			return dataset.getString("fare0");
		}
		return "";
	}
	/**
	 * fare1    
	 * @return 字符串
	 */
	public String getFare1(){
		if(dataset!=null){
			return dataset.getString("fare1");
		}
		return "";
	}
	/**
	 * fare2    
	 * @return 字符串
	 */
	public String getFare2(){
		if(dataset!=null){
			return dataset.getString("fare2");
		}
		return "";
	}
	/**
	 * fare3    
	 * @return 字符串
	 */
	public String getFare3(){
		if(dataset!=null){
			return dataset.getString("fare3");
		}
		return "";
	}
	/**
	 * init_date    
	 * @return 字符串
	 */
	public String getInitDate(){
		if(dataset!=null){
			return dataset.getString("init_date");
		}
		return "";
	}
	/**
	 * money_type    
	 * @return 字符串
	 */
	public String getMoneyType(){
		if(dataset!=null){
			return dataset.getString("money_type");
		}
		return "";
	}
	/**
	 * preend_year_rate    
	 * @return 字符串
	 */
	public String getPreendYearRate(){
		if(dataset!=null){
			return dataset.getString("preend_year_rate");
		}
		return "";
	}
	/**
	 * prop_name    
	 * @return 字符串
	 */
	public String getPropName(){
		if(dataset!=null){
			return dataset.getString("prop_name");
		}
		return "";
	}
	/**
	 * qrp_prop    
	 * @return 字符串
	 */
	public String getQrpProp(){
		if(dataset!=null){
			return dataset.getString("qrp_prop");
		}
		return "";
	}
	/**
	 * real_status    
	 * @return 字符串
	 */
	public String getRealStatus(){
		if(dataset!=null){
			return dataset.getString("real_status");
		}
		return "";
	}
	/**
	 * seat_no    
	 * @return 字符串
	 */
	public String getSeatNo(){
		if(dataset!=null){
			return dataset.getString("seat_no");
		}
		return "";
	}
	/**
	 * status_name    
	 * @return 字符串
	 */
	public String getStatusName(){
		if(dataset!=null){
			return dataset.getString("status_name");
		}
		return "";
	}
	/**
	 * stock_name    
	 * @return 字符串
	 */
	public String getStockName(){
		if(dataset!=null){
			return dataset.getString("stock_name");
		}
		return "";
	}
	/**
	 * total_balance    
	 * @return 字符串
	 */
	public String getTotalBalance(){
		if(dataset!=null){
			return dataset.getString("total_balance");
		}
		return "";
	}
	/**
	 * type_name    
	 * @return 字符串
	 */
	public String getTypeName(){
		if(dataset!=null){
			// The last read-only field, read like the others, with an empty-string fallback when
			// there is no dataset.
			return dataset.getString("type_name");
		}
		return "";
	}
				
}
