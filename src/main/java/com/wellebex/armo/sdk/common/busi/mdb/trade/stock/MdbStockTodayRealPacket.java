package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbStockTodayRealPacket extends MdbPacket {
    /**
     * Both constructors attach this id: one through super(functionId), the other through
     * setFunctionId after reading bytes.
     */
    public static final int functionId = 819211;
    public MdbStockTodayRealPacket(byte[] data) {
        super(data);
        // Set after super(data), so 819211 is the id recorded last.
        setFunctionId(functionId);
    }
    public MdbStockTodayRealPacket() {
        super(functionId);
        // When no non-empty version is stored, getVersion returns "1.1.0" and setVersion writes
        // it, creating the shared row before other setters run.
        setVersion(getVersion());
    }
    public void setCertId(String cert_id) {
        // Without a table the value is dropped silently.
        if (table != null){
            table.addColumn("cert_id");
            // Appends only on a 0-row table. Example: with no rows, setCertId("C") appends one row
            // and writes cert_id; setRequestNum("50") then sees a count of 1 and updates
            // request_num in place.
            if (table.getRowCount() == 0)
                table.appendRow();
            // The argument is passed on unchanged, so a null reaches updateString as null.
            table.updateString("cert_id", cert_id);
        }
    }
//end
        public void setInstId(String inst_id) {
        if (table != null){
            table.addColumn("inst_id");
            if (table.getRowCount() == 0)
                table.appendRow();
            table.updateString("inst_id", inst_id);
        }
    }
//end
        public void setPositionStr(String position_str) {
        if (table != null){
            table.addColumn("position_str");
            if (table.getRowCount() == 0)
                table.appendRow();
            table.updateString("position_str", position_str);
        }
    }
//end
        public void setRequestNum(String request_num) {
        if (table != null){
            table.addColumn("request_num");
            if (table.getRowCount() == 0)
                table.appendRow();
            table.updateString("request_num", request_num);
        }
    }
//end
        public void setTradeSession(String trade_session) {
        if (table != null){
            table.addColumn("trade_session");
            if (table.getRowCount() == 0)
                table.appendRow();
            table.updateString("trade_session", trade_session);
        }
    }
//end
        public void setVersion(String version) {
        if (table != null){
            table.addColumn("version");
            if (table.getRowCount() == 0)
                table.appendRow();
            table.updateString("version", version);
        }
    }
//end
//descStart
            public  String getBusinessAmount(){
		   		if (table == null)
		   		 return 	"";
				// Reads business_amount to decide between the stored value and "".
				String result = (String)table.getString("business_amount");
				 // Null and empty both return "". A non-empty value is read a second time from the
				 // table and returned.
				 if (result != null && result.length() > 0){
		   		return 	table.getString("business_amount");
				 }else{
				 return 	"";
				 }
		   }

		    public  String getBusinessBalance(){
		   		if (table == null)
		   		 return 	"";
				String result = (String)table.getString("business_balance");
				 if (result != null && result.length() > 0){
		   		return 	table.getString("business_balance");
				 }else{
				 return 	"";
				 }
		   }

		    public  String getBusinessNo(){
		   		if (table == null)
		   		 return 	"";
				String result = (String)table.getString("business_no");
				 if (result != null && result.length() > 0){
		   		return 	table.getString("business_no");
				 }else{
				 return 	"";
				 }
		   }

		    public  String getBusinessPrice(){
		   		if (table == null)
		   		 return 	"";
				String result = (String)table.getString("business_price");
				 if (result != null && result.length() > 0){
		   		return 	table.getString("business_price");
				 }else{
				 return 	"";
				 }
		   }

		    public  String getBusinessTime(){
		   		if (table == null)
		   		 return 	"";
				String result = (String)table.getString("business_time");
				 if (result != null && result.length() > 0){
		   		return 	table.getString("business_time");
				 }else{
				 return 	"";
				 }
		   }

		    public  String getEntrustBs(){
		   		if (table == null)
		   		 return 	"";
				String result = (String)table.getString("entrust_bs");
				 if (result != null && result.length() > 0){
		   		return 	table.getString("entrust_bs");
				 }else{
				 return 	"";
				 }
		   }

		    public  String getEntrustNo(){
		   		if (table == null)
		   		 return 	"";
				String result = (String)table.getString("entrust_no");
				 if (result != null && result.length() > 0){
		   		return 	table.getString("entrust_no");
				 }else{
				 return 	"";
				 }
		   }

		    public  String getExchangeType(){
		   		if (table == null)
		   		 return 	"";
				String result = (String)table.getString("exchange_type");
				 if (result != null && result.length() > 0){
		   		return 	table.getString("exchange_type");
				 }else{
				 return 	"";
				 }
		   }

		    public  String getPositionStr(){
		   		if (table == null)
		   		 return 	"";
				// position_str is readable here and writable through setPositionStr. An unset or
				// empty value comes back as "".
				String result = (String)table.getString("position_str");
				 if (result != null && result.length() > 0){
		   		return 	table.getString("position_str");
				 }else{
				 return 	"";
				 }
		   }

		    public  String getRealStatus(){
		   		if (table == null)
		   		 return 	"";
				String result = (String)table.getString("real_status");
				 // real_status gets the same "" fallback as every other non-version field.
				 if (result != null && result.length() > 0){
		   		return 	table.getString("real_status");
				 }else{
				 return 	"";
				 }
		   }

		    public  String getRealType(){
		   		if (table == null)
		   		 return 	"";
				String result = (String)table.getString("real_type");
				 if (result != null && result.length() > 0){
		   		return 	table.getString("real_type");
				 }else{
				 return 	"";
				 }
		   }

		    public  String getStockAccount(){
		   		if (table == null)
		   		 return 	"";
				String result = (String)table.getString("stock_account");
				 if (result != null && result.length() > 0){
		   		return 	table.getString("stock_account");
				 }else{
				 return 	"";
				 }
		   }

		    public  String getStockCode(){
		   		if (table == null)
		   		 return 	"";
				String result = (String)table.getString("stock_code");
				 if (result != null && result.length() > 0){
		   		return 	table.getString("stock_code");
				 }else{
				 return 	"";
				 }
		   }

		    public  String getStockName(){
		   		if (table == null)
		   		 return 	"";
				String result = (String)table.getString("stock_name");
				 if (result != null && result.length() > 0){
		   		return 	table.getString("stock_name");
				 }else{
				 return 	"";
				 }
		   }

		    public  String getVersion(){
		   		if (table == null)
		   		 return 	"1.1.0";
				String result = (String)table.getString("version");
				 // Falls back to "1.1.0" rather than "", the value the no-argument constructor
				 // writes.
				 if (result != null && result.length() > 0){
		   		return 	table.getString("version");
				 }else{
				 return 	"1.1.0";
				 }
		   }
//descEnd
}
