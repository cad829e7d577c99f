/*
 * Builds and reads a trade packet with function id 7721, in the same way as the 7722 query: every
 * field is a named column in the dataset inherited from TradePacket. A caller either creates an
 * empty packet and fills request columns through the setters, or wraps a received byte body and
 * reads columns through the getters. Every setter adds its column, appends a row only when the
 * dataset has none, then writes the string, so setters can be called in any order. With a null
 * dataset, setters do nothing and every getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BjhgUnExpiredQuery extends TradePacket{

	/**
	 * The only thing that separates this packet type from the 7722 query at construction; both
	 * constructors apply it.
	 */
	public static final int FUNCTION_ID = 7721 ;
	
	public BjhgUnExpiredQuery(byte[] body){
		// The parent takes the raw bytes first, and the getters later read whatever dataset the
		// parent holds after that.
		super(body);
		// Applied after super(body), so the last function id set on this packet is 7721, whatever
		// the parent set while taking in the body.
		super.setFunctionId(FUNCTION_ID);		
	}
	
	public BjhgUnExpiredQuery(){
		// Path for building a request: the parent receives the id directly, and the setters then
		// add columns to its dataset.
		super(FUNCTION_ID);
	}

	/**
	 * 会话编号
	 * @param 字符串
	 */
	@Override
	public void setSessionNo(String sessionNo){
		// Same null guard as every setter here: without a dataset the value is dropped and no
		// error is raised.
		if(dataset!=null){
			// Adding the column first gives updateString a named column to write to, even on a
			// dataset that did not have this field.
			dataset.addColumn("SessionNo");
			// The first setter on an empty dataset appends a row, taking the count from 0 to 1;
			// every later setter sees 1 and skips the append, so the request keeps a single row.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The value is stored exactly as passed, with no null, empty or format check in this
			// class.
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
			// The password goes into the dataset as the plain string given, handled the same way
			// as every other column.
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
			// request_num stays a String here, so no parsing or range check happens in this class.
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
	 * advance_buy_flag    
	 * @return 字符串
	 */
	public String getAdvanceBuyFlag(){
		// advance_buy_flag is not an override and can be both read and written under one key,
		// unlike the advance-purchase getters further down.
		if(dataset!=null){
			return dataset.getString("advance_buy_flag");
		}
		// Reached only without a dataset; an empty string is returned instead of null, so this
		// looks the same as a stored empty value.
		return "";
	}
	/**
	 * advance_buy_flag    
	 * @param 字符串
	 */

	public void setAdvanceBuyFlag(String  advance_buy_flag){
		if(dataset!=null){
			// Same add-column, ensure-row, write sequence as the other setters, so it can be
			// called before or after any of them.
			dataset.addColumn("advance_buy_flag");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("advance_buy_flag",advance_buy_flag);
		}
 	}
	/**
	 * 营业部    
	 * @return 字符串
	 */
	public String getBranchNo(){
		if(dataset!=null){
			return dataset.getString("branch_no");
		}
		return "";
	}
	/**
	 * 营业部    
	 * @param 字符串
	 */

	@Override
	public void setBranchNo(String  branch_no){
		if(dataset!=null){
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
	 * 委托日期    
	 * @return 字符串
	 */
	public String getEntrustDate(){
		// entrust_date has a getter and a matching setter under the same key, so a value read from
		// one packet can be set on another.
		if(dataset!=null){
			return dataset.getString("entrust_date");
		}
		return "";
	}
	/**
	 * 委托日期    
	 * @param 字符串
	 */

	public void setEntrustDate(String  entrust_date){
		// Stored as a plain string; this class does no date parsing or format check.
		if(dataset!=null){
			dataset.addColumn("entrust_date");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_date",entrust_date);
		}
 	}
	/**
	 * 委托编号    
	 * @return 字符串
	 */
	public String getEntrustNo(){
		// entrust_no can be read and written in this query, while the 7722 query only reads it.
		if(dataset!=null){
			return dataset.getString("entrust_no");
		}
		return "";
	}
	/**
	 * 委托编号    
	 * @param 字符串
	 */

	public void setEntrustNo(String  entrust_no){
		// Writes under the same entrust_no key that getEntrustNo reads, so a value set here reads
		// back unchanged through that getter on the same dataset.
		if(dataset!=null){
			dataset.addColumn("entrust_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_no",entrust_no);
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
	 * 展期状态    
	 * @return 字符串
	 */
	public String getPostponeStatus(){
		// postpone_status is readable and writable, whereas postpone_status_name further down has
		// a getter only.
		if(dataset!=null){
			return dataset.getString("postpone_status");
		}
		return "";
	}
	/**
	 * 展期状态    
	 * @param 字符串
	 */

	public void setPostponeStatus(String  postpone_status){
		// The status code is written as a string; this class does not check it against any list of
		// values.
		if(dataset!=null){
			dataset.addColumn("postpone_status");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("postpone_status",postpone_status);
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
	 * adv_purchase_banlance    
	 * @return 字符串
	 */
	public String getAdvPurchaseBalance(){
		// The fields from here to the end have getters only. This class never writes these
		// columns, so they hold values only if the dataset already contains them.
		if(dataset!=null){
			return dataset.getString("adv_purchase_banlance");
		}
		return "";
	}
	/**
	 * adv_purchase_flag    
	 * @return 字符串
	 */
	public String getAdvPurchaseFlag(){
		if(dataset!=null){
			return dataset.getString("adv_purchase_flag");
		}
		return "";
	}
	/**
	 * appterm_flag    
	 * @return 字符串
	 */
	public String getAppTermFlag(){
		if(dataset!=null){
			return dataset.getString("appterm_flag");
		}
		return "";
	}
	/**
	 * can_postpone_flag    
	 * @return 字符串
	 */
	public String getCanPostponeFlag(){
		if(dataset!=null){
			return dataset.getString("can_postpone_flag");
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
	 * client_type    
	 * @return 字符串
	 */
	public String getClientType(){
		if(dataset!=null){
			return dataset.getString("client_type");
		}
		return "";
	}
	/**
	 * date_back    
	 * @return 字符串
	 */
	public String getDateBack(){
		if(dataset!=null){
			return dataset.getString("date_back");
		}
		return "";
	}
	/**
	 * delay_flag    
	 * @return 字符串
	 */
	public String getDelayFlag(){
		if(dataset!=null){
			return dataset.getString("delay_flag");
		}
		return "";
	}
	/**
	 * end_date    
	 * @return 字符串
	 */
	public String getEndDate(){
		// In this query end_date has only a getter; this class never writes it, so it holds a
		// value only if the dataset already contains one.
		if(dataset!=null){
			return dataset.getString("end_date");
		}
		return "";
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
	 * expire_year_price    
	 * @return 字符串
	 */
	public String getExpireYearPrice(){
		if(dataset!=null){
			return dataset.getString("expire_year_price");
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
	 * frozen_balance    
	 * @return 字符串
	 */
	public String getFrozenBalance(){
		if(dataset!=null){
			return dataset.getString("frozen_balance");
		}
		return "";
	}
	/**
	 * fund_account_type    
	 * @return 字符串
	 */
	public String getFundAccountType(){
		// Read as a string like every getter in this class; there is no numeric getter here, so
		// every no-dataset fallback is an empty string.
		if(dataset!=null){
			return dataset.getString("fund_account_type");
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
	 * perform_amt    
	 * @return 字符串
	 */
	public String getPerformAmt(){
		if(dataset!=null){
			return dataset.getString("perform_amt");
		}
		return "";
	}
	/**
	 * perform_flag    
	 * @return 字符串
	 */
	public String getPerformFlag(){
		if(dataset!=null){
			return dataset.getString("perform_flag");
		}
		return "";
	}
	/**
	 * postpone_finished    
	 * @return 字符串
	 */
	public String getPostponeFinished(){
		if(dataset!=null){
			return dataset.getString("postpone_finished");
		}
		return "";
	}
	/**
	 * postpone_name    
	 * @return 字符串
	 */
	public String getPostponeName(){
		if(dataset!=null){
			return dataset.getString("postpone_name");
		}
		return "";
	}
	/**
	 * postpone_status_name    
	 * @return 字符串
	 */
	public String getPostponeStatusName(){
		if(dataset!=null){
			return dataset.getString("postpone_status_name");
		}
		return "";
	}
	/**
	 * pre_date    
	 * @return 字符串
	 */
	public String getPreDate(){
		if(dataset!=null){
			return dataset.getString("pre_date");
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
	 * prev_name    
	 * @return 字符串
	 */
	public String getPrevName(){
		if(dataset!=null){
			return dataset.getString("prev_name");
		}
		return "";
	}
	/**
	 * prev_status    
	 * @return 字符串
	 */
	public String getPrevStatus(){
		if(dataset!=null){
			return dataset.getString("prev_status");
		}
		return "";
	}
	/**
	 * purchase_balance    
	 * @return 字符串
	 */
	public String getPurchaseBalance(){
		if(dataset!=null){
			return dataset.getString("purchase_balance");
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
	 * qrpmin_rate    
	 * @return 字符串
	 */
	public String getQrpminRate(){
		if(dataset!=null){
			return dataset.getString("qrpmin_rate");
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
	 * stock_name    
	 * @return 字符串
	 */
	public String getStockName(){
		if(dataset!=null){
			// The last read-only field, read like the others, with an empty-string fallback when
			// there is no dataset.
			return dataset.getString("stock_name");
		}
		return "";
	}
				
}
