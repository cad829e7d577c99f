/*
 * Builds a request for function 28381 and reads its reply through the inherited dataset field,
 * which every setter and getter here shares. A setter does nothing while dataset is null.
 * Otherwise it adds its column, appends a first row if the dataset has none, and writes the
 * string. A getter returns an empty string while dataset is null and otherwise reads its column
 * from the dataset. Four columns (exchange_type, position_str, stock_account, stock_code) have
 * both a setter and a getter, and every other getter reads a column that no setter here writes.
 */
package com.wellebex.armo.sdk.common.busi.trade.pbox;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class TradePboxStockPositionQuery extends TradePacket{
	/**
	 * Both constructors put this function number in place, so changing it here changes the request
	 * code for either way of building the packet.
	 */
	public static final int FUNCTION_ID = 28381;
	
	/**
	 * Java requires super(buffer) to run first, so the function id is applied only after the
	 * parent has taken in the bytes.
	 */
	public TradePboxStockPositionQuery(byte[] buffer){
		super(buffer);
		this.setFunctionId(FUNCTION_ID); 		
	}

	/**
	 * Builds an outgoing request by handing FUNCTION_ID to the parent; the setters below fill it
	 * only if the parent leaves dataset non-null.
	 */
	public TradePboxStockPositionQuery(){
		super(FUNCTION_ID);
	}

	/**
	 * Every setter keeps the same order. The column is added, a row is appended only when the
	 * count is zero, and then the value is written, so the column and a row both exist before
	 * updateString runs. On a fresh packet the first setter called creates the single row, and
	 * later setters append none.
	 */
	@Override
	public void setSessionNo(String sessionNo){
		// A null dataset makes the call a silent no-op: no exception, and the value is not kept
		// anywhere.
		if (dataset != null)
		{
			// SessionNo, UserCode and UserParam1 to UserParam3 use mixed-case column names, while
			// the fields from branch_no on use snake_case. Changing a spelling writes a different
			// column.
			dataset.addColumn("SessionNo");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("SessionNo", sessionNo);
		}
	}

	@Override
	public void setUserCode(String userCode){
		if (dataset != null)
		{
			dataset.addColumn("UserCode");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserCode", userCode);
		}
	}

	@Override
	public void setUserParam1(String userParam1){
		if (dataset != null)
		{
			dataset.addColumn("UserParam1");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam1", userParam1);
		}
	}

	@Override
	public void setUserParam2(String userParam2){
		if (dataset != null)
		{
			dataset.addColumn("UserParam2");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam2", userParam2);
		}
	}

	@Override
	public void setUserParam3(String userParam3){
		if (dataset != null)
		{
			dataset.addColumn("UserParam3");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("UserParam3", userParam3);
		}
	}

	@Override
	public void setBranchNo(String branchNo){
		if (dataset != null)
		{
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("branch_no", branchNo);
		}
	}

	@Override
	public void setClientId(String clientId){
		if (dataset != null)
		{
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_id", clientId);
		}
	}

	@Override
	public void setClientVer(String clientVer){
		if (dataset != null)
		{
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_ver", clientVer);
		}
	}

	@Override
	public void setEntrustSafety(String entrustSafety){
		if (dataset != null)
		{
			dataset.addColumn("entrust_safety");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_safety", entrustSafety);
		}
	}

	@Override
	public void setFundAccount(String fundAccount){
		if (dataset != null)
		{
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account", fundAccount);
		}
	}

	public void setImeiCode53(String imeiCode){
		if (dataset != null)
		{
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("imei_code", imeiCode);
		}
	}

	@Override
	public void setInternalIp(String internalIp){
		if (dataset != null)
		{
			dataset.addColumn("internal_ip");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("internal_ip", internalIp);
		}
	}

	@Override
	public void setMacAddr(String macAddr){
		if (dataset != null)
		{
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mac_addr", macAddr);
		}
	}

	@Override
	public void setMobileUuid(String mobileUuid){
		if (dataset != null)
		{
			dataset.addColumn("mobile_uuid");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mobile_uuid", mobileUuid);
		}
	}

	@Override
	public void setOpEntrustWay(String opEntrustWay){
		if (dataset != null)
		{
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_entrust_way", opEntrustWay);
		}
	}

	@Override
	public void setOpStation(String opStation){
		if (dataset != null)
		{
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_station", opStation);
		}
	}

	/**
	 * The password goes into the same row as the other fields, unchanged by this method.
	 */
	@Override
	public void setPassword(String password){
		if (dataset != null)
		{
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("password", password);
		}
	}

	/**
	 * query_direction, query_mode and request_num have setters only; no getter in this class reads
	 * them back.
	 */
	public void setQueryDirection(String queryDirection){
		if (dataset != null)
		{
			dataset.addColumn("query_direction");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("query_direction", queryDirection);
		}
	}

	public void setQueryMode(String queryMode){
		if (dataset != null)
		{
			dataset.addColumn("query_mode");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("query_mode", queryMode);
		}
	}

	public void setRequestNum(String requestNum){
		if (dataset != null)
		{
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", requestNum);
		}
	}

	@Override
	public void setVersion(String version){
		if (dataset != null)
		{
			dataset.addColumn("version");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("version", version);
		}
	}


	


	/**
	 * Returns an empty string rather than null when dataset is null, so this value alone does not
	 * separate a missing dataset from a column holding an empty string.
	 */
	public String getExchangeType(){
		if (dataset != null)
			return dataset.getString("exchange_type");
		return "";
	}
	/**
	 * This shares the exchange_type column with getExchangeType, so on the same dataset the getter
	 * reads what this setter wrote.
	 */
	@Override
	public void setExchangeType(String exchangeType){
		if (dataset != null)
		{
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", exchangeType);
		}
	}

	/**
	 * The getter and setter use one column name, so a position_str read from one packet can be
	 * passed straight to setPositionStr on another.
	 */
	public String getPositionStr(){
		if (dataset != null)
			return dataset.getString("position_str");
		return "";
	}
	public void setPositionStr(String positionStr){
		if (dataset != null)
		{
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", positionStr);
		}
	}

	public String getStockAccount(){
		if (dataset != null)
			return dataset.getString("stock_account");
		return "";
	}
	public void setStockAccount(String stockAccount){
		if (dataset != null)
		{
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account", stockAccount);
		}
	}

	public String getStockCode(){
		if (dataset != null)
			return dataset.getString("stock_code");
		return "";
	}
	public void setStockCode(String stockCode){
		if (dataset != null)
		{
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", stockCode);
		}
	}

	/**
	 * From here to the end, each getter reads a column that no setter in this class writes. On a
	 * packet built with the no-argument constructor, nothing here puts values in these columns.
	 */
	public String getAvBuyPrice(){
		if (dataset != null)
			return dataset.getString("av_buy_price");
		return "";
	}

	public String getAvIncomeBalance(){
		if (dataset != null)
			return dataset.getString("av_income_balance");
		return "";
	}

	public String getCorrectAmount(){
		if (dataset != null)
			return dataset.getString("correct_amount");
		return "";
	}

	public String getCostPrice(){
		if (dataset != null)
			return dataset.getString("cost_price");
		return "";
	}

	/**
	 * Amounts and prices all come back as strings, so parsing them, and handling the empty string
	 * from a null dataset, is left to the caller.
	 */
	public String getCurrentAmount(){
		if (dataset != null)
			return dataset.getString("current_amount");
		return "";
	}

	public String getEnableAmount(){
		if (dataset != null)
			return dataset.getString("enable_amount");
		return "";
	}

	public String getHandFlag(){
		if (dataset != null)
			return dataset.getString("hand_flag");
		return "";
	}

	public String getIncomeBalance(){
		if (dataset != null)
			return dataset.getString("income_balance");
		return "";
	}

	public String getIncomeBalanceNofare(){
		if (dataset != null)
			return dataset.getString("income_balance_nofare");
		return "";
	}

	public String getIncomeBalanceRatio(){
		if (dataset != null)
			return dataset.getString("income_balance_ratio");
		return "";
	}

	public String getKeepCostPrice(){
		if (dataset != null)
			return dataset.getString("keep_cost_price");
		return "";
	}

	public String getLastPrice(){
		if (dataset != null)
			return dataset.getString("last_price");
		return "";
	}

	public String getMarketValue(){
		if (dataset != null)
			return dataset.getString("market_value");
		return "";
	}

	public String getRealBuyAmount(){
		if (dataset != null)
			return dataset.getString("real_buy_amount");
		return "";
	}

	public String getRealBuyBalance(){
		if (dataset != null)
			return dataset.getString("real_buy_balance");
		return "";
	}

	public String getRealSellAmount(){
		if (dataset != null)
			return dataset.getString("real_sell_amount");
		return "";
	}

	public String getRealSellBalance(){
		if (dataset != null)
			return dataset.getString("real_sell_balance");
		return "";
	}

	public String getSeat(){
		if (dataset != null)
			return dataset.getString("seat");
		return "";
	}

	public String getStockName(){
		if (dataset != null)
			return dataset.getString("stock_name");
		return "";
	}

	public String getSumBuyAmount(){
		if (dataset != null)
			return dataset.getString("sum_buy_amount");
		return "";
	}

	public String getSumBuyBalance(){
		if (dataset != null)
			return dataset.getString("sum_buy_balance");
		return "";
	}

	public String getSumSellAmount(){
		if (dataset != null)
			return dataset.getString("sum_sell_amount");
		return "";
	}

	public String getSumSellBalance(){
		if (dataset != null)
			return dataset.getString("sum_sell_balance");
		return "";
	}

	public String getUncomeBuyAmount(){
		if (dataset != null)
			return dataset.getString("uncome_buy_amount");
		return "";
	}

	/**
	 * This is the last read-only getter. A new reply field follows the same shape: a null check,
	 * then getString with the exact column name.
	 */
	public String getUncomeSellAmount(){
		if (dataset != null)
			return dataset.getString("uncome_sell_amount");
		return "";
	}
}
