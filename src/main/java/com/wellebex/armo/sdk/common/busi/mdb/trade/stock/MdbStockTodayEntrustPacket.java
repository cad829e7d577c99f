package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbStockTodayEntrustPacket extends MdbPacket {
    /**
     * Handed to the superclass by the no-argument constructor and set explicitly by the byte-array
     * constructor.
     */
    public static final int functionId = 819210;
    public MdbStockTodayEntrustPacket(byte[] data) {
        super(data);
        // Placed after super(data) so the id set last is 819210.
        setFunctionId(functionId);
    }
    public MdbStockTodayEntrustPacket() {
        super(functionId);
        // getVersion returns "1.1.0" when no non-empty version is stored, and setVersion writes
        // it. A packet from this constructor therefore starts with one row holding version, and
        // every later setter fills that same row.
        setVersion(getVersion());
    }
    public void setActionIn(String action_in) {
        // A null table turns every setter into a no-op without any error.
        if (table != null){
            table.addColumn("action_in");
            // Example: on a table with 0 rows, setActionIn("1") appends a row and writes
            // action_in. A following setCertId("X") sees a row count of 1, appends nothing, and
            // only updates cert_id.
            if (table.getRowCount() == 0)
                table.appendRow();
            // The argument reaches updateString unchanged; no null or empty check happens here.
            table.updateString("action_in", action_in);
        }
    }
//end
        public void setCertId(String cert_id) {
        if (table != null){
            table.addColumn("cert_id");
            if (table.getRowCount() == 0)
                table.appendRow();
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
        public void setLocateEntrustNo(String locate_entrust_no) {
        if (table != null){
            table.addColumn("locate_entrust_no");
            if (table.getRowCount() == 0)
                table.appendRow();
            table.updateString("locate_entrust_no", locate_entrust_no);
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
				// Reads business_amount once to test it.
				String result = (String)table.getString("business_amount");
				 // Null and empty both map to "". Only a non-empty value is returned, and it is
				 // fetched from the table a second time.
				 if (result != null && result.length() > 0){
		   		return 	table.getString("business_amount");
				 }else{
				 return 	"";
				 }
		   }

		    public  String getEntrustAmount(){
		   		if (table == null)
		   		 return 	"";
				String result = (String)table.getString("entrust_amount");
				 if (result != null && result.length() > 0){
		   		return 	table.getString("entrust_amount");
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

		    public  String getEntrustDate(){
		   		if (table == null)
		   		 return 	"";
				String result = (String)table.getString("entrust_date");
				 if (result != null && result.length() > 0){
		   		return 	table.getString("entrust_date");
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

		    public  String getEntrustPrice(){
		   		if (table == null)
		   		 return 	"";
				String result = (String)table.getString("entrust_price");
				 if (result != null && result.length() > 0){
		   		return 	table.getString("entrust_price");
				 }else{
				 return 	"";
				 }
		   }

		    public  String getEntrustStatus(){
		   		if (table == null)
		   		 return 	"";
				String result = (String)table.getString("entrust_status");
				 if (result != null && result.length() > 0){
		   		return 	table.getString("entrust_status");
				 }else{
				 return 	"";
				 }
		   }

		    public  String getEntrustTime(){
		   		if (table == null)
		   		 return 	"";
				String result = (String)table.getString("entrust_time");
				 if (result != null && result.length() > 0){
		   		return 	table.getString("entrust_time");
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
				// position_str is also written by setPositionStr. This reads whatever the table
				// holds for it, or "" when that is null or empty.
				String result = (String)table.getString("position_str");
				 if (result != null && result.length() > 0){
		   		return 	table.getString("position_str");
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
				 // The version default is "1.1.0" instead of "", matching what the no-argument
				 // constructor stores.
				 if (result != null && result.length() > 0){
		   		return 	table.getString("version");
				 }else{
				 return 	"1.1.0";
				 }
		   }

		    public  String getWithdrawFlag(){
		   		if (table == null)
		   		 return 	"";
				String result = (String)table.getString("withdraw_flag");
				 // As with the other fields, an absent or empty withdraw_flag is reported as "".
				 if (result != null && result.length() > 0){
		   		return 	table.getString("withdraw_flag");
				 }else{
				 return 	"";
				 }
		   }
//descEnd
}
