/*
 * Builds and reads a single-row dataset for the packet whose function id is 414. Each setter
 * checks for a null dataset and adds its column. It appends a row only when the dataset has none,
 * then stores its string under that column, so the first setter called creates the row that all
 * later setters share. Each getter reads one column by name and falls back to an empty string when
 * there is no dataset. Columns such as branch_no, fund_account, stock_account, exchange_type,
 * stock_code and position_str have a setter and a getter with the same name, so the getter reads
 * what the setter stored.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SecuBallotageQuery extends TradePacket {

	/**
	 * The no-argument constructor passes this function id to the parent, and the buffer
	 * constructor assigns it again after the parent has run.
	 */
	public static final int FUNCTION_ID = 414;

	/**
	 * The raw bytes go to the parent first and the function id is assigned afterwards, so
	 * FUNCTION_ID is the last id set during construction.
	 */
	public SecuBallotageQuery(byte[] buffer) {

		super(buffer);
		this.setFunctionId(FUNCTION_ID );
	}

	/**
	 * The parent builds the packet from FUNCTION_ID alone, with no byte buffer.
	 */
	public SecuBallotageQuery() {

		super(FUNCTION_ID);
	}

	@Override
	public void setOpEntrustWay(String inOpEntrustWay){
		// With no dataset the value is dropped without error, and no column or row is created.
		if(dataset!=null){
				dataset.addColumn("op_entrust_way");
			// Only a setter that finds the dataset empty appends a row; later setters see a
			// nonzero count and write into the existing row instead of adding another.
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("op_entrust_way",inOpEntrustWay);
		}
	}

	@Override
	public void setOpStation(String inOpStation){
		if(dataset!=null){
				dataset.addColumn("op_station");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("op_station",inOpStation);
		}
	}

	@Override
	public void setBranchNo(String inBranchNo){
		if(dataset!=null){
				dataset.addColumn("branch_no");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("branch_no",inBranchNo);
		}
	}

	@Override
	public void setFundAccount(String inFundAccount){
		if(dataset!=null){
				dataset.addColumn("fund_account");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("fund_account",inFundAccount);
		}
	}

	@Override
	public void setPassword(String inPassword){
		if(dataset!=null){
				dataset.addColumn("password");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("password",inPassword);
		}
	}

	/**
	 * The start date is stored exactly as given; nothing here checks its format or that it comes
	 * before end_date.
	 */
	public void setStartDate(String inStartDate){
		if(dataset!=null){
				dataset.addColumn("start_date");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("start_date",inStartDate);
		}
	}

	public void setEndDate(String inEndDate){
		if(dataset!=null){
				dataset.addColumn("end_date");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("end_date",inEndDate);
		}
	}

	public void setStockAccount(String inStockAccount){
		if(dataset!=null){
				dataset.addColumn("stock_account");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("stock_account",inStockAccount);
		}
	}

	/**
	 * request_num is kept as a string, with no numeric parsing or range check before it is stored.
	 */
	public void setRequestNum(String inRequestNum){
		if(dataset!=null){
				dataset.addColumn("request_num");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("request_num",inRequestNum);
		}
	}

	@Override
	public void setMacAddr(String inMacAddr){
		if(dataset!=null){
				dataset.addColumn("mac_addr");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("mac_addr",inMacAddr);
		}
	}

	public String getExchangeType(){
		// The empty-string fallback applies only when the dataset is null; a present dataset is
		// read through getString as is.
		if(dataset!=null)
			return dataset.getString("exchange_type");

		return "";
	}

	@Override
	public void setExchangeType(String inExchangeType){
		if(dataset!=null){
				dataset.addColumn("exchange_type");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("exchange_type",inExchangeType);
		}
	}

	public String getStockCode(){
		if(dataset!=null)
			return dataset.getString("stock_code");

		return "";
	}

	public void setStockCode(String inStockCode){
		if(dataset!=null){
				dataset.addColumn("stock_code");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("stock_code",inStockCode);
		}
	}

	/**
	 * position_str is written and read under the same column name, so the setter and getter must
	 * keep that spelling in step.
	 */
	public String getPositionStr(){
		if(dataset!=null)
			return dataset.getString("position_str");

		return "";
	}

	public void setPositionStr(String inPositionStr){
		if(dataset!=null){
				dataset.addColumn("position_str");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("position_str",inPositionStr);
		}
	}

	/**
	 * No setter in this class writes date or the columns read by the getters below it, so their
	 * values come from whatever filled the dataset.
	 */
	public String getDate(){
		if(dataset!=null)
			return dataset.getString("date");

		return "";
	}

	public String getBusinessPrice(){
		if(dataset!=null)
			return dataset.getString("business_price");

		return "";
	}

	public String getOccurAmount(){
		if(dataset!=null)
			return dataset.getString("occur_amount");

		return "";
	}

	public String getBranchNo(){
		if(dataset!=null)
			return dataset.getString("branch_no");

		return "";
	}

	@Override
	public String getClientId(){
		if(dataset!=null)
			return dataset.getString("client_id");

		return "";
	}

	@Override
	public String getFundAccount(){
		if(dataset!=null)
			return dataset.getString("fund_account");

		return "";
	}

	public String getAssetProp(){
		if(dataset!=null)
			return dataset.getString("asset_prop");

		return "";
	}

	public String getStockAccount(){
		if(dataset!=null)
			return dataset.getString("stock_account");

		return "";
	}

	public String getStockName(){
		if(dataset!=null)
			return dataset.getString("stock_name");

		return "";
	}

	public String getIpoLuckyAmount(){
		if(dataset!=null)
			return dataset.getString("ipo_lucky_amount");

		return "";
	}

	public String getLuckyBalance(){
		if(dataset!=null)
			return dataset.getString("lucky_balance");

		return "";
	}

	public String getIssuePrice(){
		if(dataset!=null)
			return dataset.getString("issue_price");

		return "";
	}

	public String getIpoPacancelAmount(){
		if(dataset!=null)
			return dataset.getString("ipo_pacancel_amount");

		return "";
	}

	public String getIpoAccancelAmount(){
		if(dataset!=null)
			return dataset.getString("ipo_accancel_amount");

		return "";
	}

	public String getIpoShortBalance(){
		if(dataset!=null)
			return dataset.getString("ipo_short_balance");

		return "";
	}

	public String getIpoInfoStatus(){
		if(dataset!=null)
			return dataset.getString("ipo_info_status");

		return "";
	}

	public String getIpoReportFlag(){
		if(dataset!=null)
			return dataset.getString("ipo_report_flag");

		return "";
	}

	public String getDateClear(){
		if(dataset!=null)
			return dataset.getString("date_clear");

		return "";
	}

	/**
	 * remark is read only; as with every getter here, a null dataset gives an empty string rather
	 * than null.
	 */
	public String getRemark(){
		if(dataset!=null)
			return dataset.getString("remark");

		return "";
	}

}
