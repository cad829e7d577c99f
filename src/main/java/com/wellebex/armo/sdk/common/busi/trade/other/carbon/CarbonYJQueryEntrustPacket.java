/*
 * Builds the same-day entrust query under function id 401 and reads the entrust fields of its
 * reply. Setters write filter and paging values (action_in, locate_entrust_no, position_str,
 * query_direction, query_type, request_num, sort_direction, account, code) as string columns into
 * the inherited dataset, creating its first row on demand. Getters read entrust, deal, cancel and
 * withdraw columns and turn a null dataset, a null value or an empty value into "". All setters do
 * nothing when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 当日委托查询
 */
public class CarbonYJQueryEntrustPacket extends OtherTradeMarketPacket {

    /**
     * Id given to the parent by the no-argument constructor and re-applied after super(b) by the
     * byte-array one.
     */
    public final static int FUNCTION_ID = 401;

    /**
     * setFunctionId comes after super(b), so the id ends as FUNCTION_ID whatever the bytes
     * carried.
     */
    public CarbonYJQueryEntrustPacket(byte[] b) {
        super(b);
        setFunctionId(FUNCTION_ID);
    }

    public CarbonYJQueryEntrustPacket() {
        super(FUNCTION_ID);
    }

	/**
	 * The column is added, a row is appended only if the row count is zero, then the value is
	 * written. The first setter called on an empty dataset creates the row; every later one skips
	 * the append.
	 */
	public void setActionIn(String action_in) {
		if(dataset != null) {
			dataset.addColumn("action_in");
		    if(dataset.getRowCount() == 0)
		    	dataset.appendRow();
			dataset.updateString("action_in", action_in);
		}
	}

	/**
	 * Passes the value unchecked; null or empty strings reach updateString as given.
	 */
	public void setLocateEntrustNo(String locate_entrust_no) {
		if(dataset != null) {
			dataset.addColumn("locate_entrust_no");
		    if(dataset.getRowCount() == 0)
		    	dataset.appendRow();
			dataset.updateString("locate_entrust_no", locate_entrust_no);
		}
	}

	/**
	 * Writes the column getPositionStr reads, so both use the name position_str.
	 */
	public void setPositionStr(String position_str) {
		if(dataset != null) {
			dataset.addColumn("position_str");
		    if(dataset.getRowCount() == 0)
		    	dataset.appendRow();
			dataset.updateString("position_str", position_str);
		}
	}

	public void setQueryDirection(String query_direction) {
		if(dataset != null) {
			dataset.addColumn("query_direction");
		    if(dataset.getRowCount() == 0)
		    	dataset.appendRow();
			dataset.updateString("query_direction", query_direction);
		}
	}

	public void setQueryType(String query_type) {
		if(dataset != null) {
			dataset.addColumn("query_type");
		    if(dataset.getRowCount() == 0)
		    	dataset.appendRow();
			dataset.updateString("query_type", query_type);
		}
	}

	/**
	 * Stored as text, so a count like "50" is not parsed or bounded here.
	 */
	public void setRequestNum(String request_num) {
		if(dataset != null) {
			dataset.addColumn("request_num");
		    if(dataset.getRowCount() == 0)
		    	dataset.appendRow();
			dataset.updateString("request_num", request_num);
		}
	}

	/**
	 * Like the other setters, it adds its column even when the value is null.
	 */
	public void setSortDirection(String sort_direction) {
		if(dataset != null) {
			dataset.addColumn("sort_direction");
		    if(dataset.getRowCount() == 0)
		    	dataset.appendRow();
			dataset.updateString("sort_direction", sort_direction);
		}
	}

	public void setStockAccount(String stock_account) {
		if(dataset != null) {
			dataset.addColumn("stock_account");
		    if(dataset.getRowCount() == 0)
		    	dataset.appendRow();
			dataset.updateString("stock_account", stock_account);
		}
	}

	/**
	 * Last setter; the same add, append-if-empty and write order applies.
	 */
	public void setStockCode(String stock_code) {
		if(dataset != null) {
			dataset.addColumn("stock_code");
		    if(dataset.getRowCount() == 0)
		    	dataset.appendRow();
			dataset.updateString("stock_code", stock_code);
		}
	}

	/**
	 * Shared getter pattern: return "" on a null dataset, read the column, return "" for a null or
	 * zero-length value, otherwise read the column again and return it.
	 */
	public String getBsName() {
		String str = "";
		if(dataset == null) {
			return str;
		}
		str = (String)dataset.getString("bs_name");
		if(str != null && str.length() > 0) {
			return dataset.getString("bs_name");
		}else{
    	    return "";
		}
	}

	/**
	 * For example, a business_amount of "300" returns "300"; null or "" returns "".
	 */
	public String getBusinessAmount() {
		String str = "";
		if(dataset == null) {
			return str;
		}
		str = (String)dataset.getString("business_amount");
		if(str != null && str.length() > 0) {
			return dataset.getString("business_amount");
		}else{
    	    return "";
		}
	}

	public String getBusinessPrice() {
		String str = "";
		if(dataset == null) {
			return str;
		}
		str = (String)dataset.getString("business_price");
		if(str != null && str.length() > 0) {
			return dataset.getString("business_price");
		}else{
    	    return "";
		}
	}

	/**
	 * cancel_info comes back as the raw text stored in the reply.
	 */
	public String getCancelInfo() {
		String str = "";
		if(dataset == null) {
			return str;
		}
		str = (String)dataset.getString("cancel_info");
		if(str != null && str.length() > 0) {
			return dataset.getString("cancel_info");
		}else{
    	    return "";
		}
	}

	/**
	 * The amount is returned as a string with no numeric check.
	 */
	public String getEntrustAmount() {
		String str = "";
		if(dataset == null) {
			return str;
		}
		str = (String)dataset.getString("entrust_amount");
		if(str != null && str.length() > 0) {
			return dataset.getString("entrust_amount");
		}else{
    	    return "";
		}
	}

	public String getEntrustBs() {
		String str = "";
		if(dataset == null) {
			return str;
		}
		str = (String)dataset.getString("entrust_bs");
		if(str != null && str.length() > 0) {
			return dataset.getString("entrust_bs");
		}else{
    	    return "";
		}
	}

	/**
	 * The date string passes through with no parsing or format change.
	 */
	public String getEntrustDate() {
		String str = "";
		if(dataset == null) {
			return str;
		}
		str = (String)dataset.getString("entrust_date");
		if(str != null && str.length() > 0) {
			return dataset.getString("entrust_date");
		}else{
    	    return "";
		}
	}

	/**
	 * Never null: a missing dataset and an empty value both give "".
	 */
	public String getEntrustNo() {
		String str = "";
		if(dataset == null) {
			return str;
		}
		str = (String)dataset.getString("entrust_no");
		if(str != null && str.length() > 0) {
			return dataset.getString("entrust_no");
		}else{
    	    return "";
		}
	}

	public String getEntrustPrice() {
		String str = "";
		if(dataset == null) {
			return str;
		}
		str = (String)dataset.getString("entrust_price");
		if(str != null && str.length() > 0) {
			return dataset.getString("entrust_price");
		}else{
    	    return "";
		}
	}

	/**
	 * Reads the entrust_prop column; there is no matching setter in this class.
	 */
	public String getEntrustProp() {
		String str = "";
		if(dataset == null) {
			return str;
		}
		str = (String)dataset.getString("entrust_prop");
		if(str != null && str.length() > 0) {
			return dataset.getString("entrust_prop");
		}else{
    	    return "";
		}
	}

	/**
	 * The status is the raw string from the reply, not mapped to any constant here.
	 */
	public String getEntrustStatus() {
		String str = "";
		if(dataset == null) {
			return str;
		}
		str = (String)dataset.getString("entrust_status");
		if(str != null && str.length() > 0) {
			return dataset.getString("entrust_status");
		}else{
    	    return "";
		}
	}

	public String getEntrustTime() {
		String str = "";
		if(dataset == null) {
			return str;
		}
		str = (String)dataset.getString("entrust_time");
		if(str != null && str.length() > 0) {
			return dataset.getString("entrust_time");
		}else{
    	    return "";
		}
	}

	/**
	 * Reads the same column that setPositionStr writes.
	 */
	public String getPositionStr() {
		String str = "";
		if(dataset == null) {
			return str;
		}
		str = (String)dataset.getString("position_str");
		if(str != null && str.length() > 0) {
			return dataset.getString("position_str");
		}else{
    	    return "";
		}
	}

	public String getStockAccount() {
		String str = "";
		if(dataset == null) {
			return str;
		}
		str = (String)dataset.getString("stock_account");
		if(str != null && str.length() > 0) {
			return dataset.getString("stock_account");
		}else{
    	    return "";
		}
	}

	/**
	 * Shares the stock_code column name with setStockCode.
	 */
	public String getStockCode() {
		String str = "";
		if(dataset == null) {
			return str;
		}
		str = (String)dataset.getString("stock_code");
		if(str != null && str.length() > 0) {
			return dataset.getString("stock_code");
		}else{
    	    return "";
		}
	}

	public String getStockName() {
		String str = "";
		if(dataset == null) {
			return str;
		}
		str = (String)dataset.getString("stock_name");
		if(str != null && str.length() > 0) {
			return dataset.getString("stock_name");
		}else{
    	    return "";
		}
	}

	/**
	 * Last getter; like the rest it returns "" rather than null, so callers can test isEmpty().
	 */
	public String getWithdrawFlag() {
		String str = "";
		if(dataset == null) {
			return str;
		}
		str = (String)dataset.getString("withdraw_flag");
		if(str != null && str.length() > 0) {
			return dataset.getString("withdraw_flag");
		}else{
    	    return "";
		}
	}

}
