/*
 * Wraps the table inherited from MdbPacket as a packet tagged with function id 819212. Setters
 * write string columns into one shared row: whichever setter first finds the table empty appends
 * that row, and later setters write into it. Getters read a partly different set of columns; only
 * position_str and version appear on both sides. A missing value comes back as a default: "" for
 * most fields and "1.1.0" for version. While table is null, setters do nothing and getters return
 * their defaults.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbStockPurchaseNumberHistroyPacket extends MdbPacket {
    /**
     * The no-argument constructor passes this value to the superclass, and the byte-array
     * constructor sets it explicitly, so a packet built either way carries 819212.
     */
    public static final int functionId = 819212;
    public MdbStockPurchaseNumberHistroyPacket(byte[] data) {
        // Runs after super(data), so the function id set last is this class's constant.
        super(data);
        setFunctionId(functionId);
    }
    public MdbStockPurchaseNumberHistroyPacket() {
        super(functionId);
        // Seeds the version column. When the table holds no non-empty version, getVersion returns
        // "1.1.0" and setVersion writes it back, so the row exists before any other setter runs.
        // If table is null, both calls fall back and nothing is written.
        setVersion(getVersion());
    }
    public void setCertId(String cert_id) {
        // With a null table the value is dropped silently and no error is raised.
        if (table != null){
            table.addColumn("cert_id");
            // A row is appended only when the table has none, so repeated setters never add a
            // second row. Example: on a 0-row table, setCertId("A") appends a row and writes
            // cert_id. A following setInstId("B") sees a count of 1, appends nothing, and only
            // updates inst_id.
            if (table.getRowCount() == 0)
                table.appendRow();
            table.updateString("cert_id", cert_id);
        }
    }
//end
        public void setEndDate(String end_date) {
        if (table != null){
            table.addColumn("end_date");
            if (table.getRowCount() == 0)
                table.appendRow();
            table.updateString("end_date", end_date);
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
        public void setStartDate(String start_date) {
        if (table != null){
            table.addColumn("start_date");
            if (table.getRowCount() == 0)
                table.appendRow();
            table.updateString("start_date", start_date);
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
            public  String getExchangeType(){
		   		// With no table there is nothing to read, so "" is returned.
		   		if (table == null)
		   		 return 	"";
				String result = (String)table.getString("exchange_type");
				 // Null and empty values both become "", so callers cannot tell a missing column
				 // from an empty one. A non-empty value is fetched again and returned.
				 if (result != null && result.length() > 0){
		   		return 	table.getString("exchange_type");
				 }else{
				 return 	"";
				 }
		   }

		    public  String getOccurAmount(){
		   		if (table == null)
		   		 return 	"";
				String result = (String)table.getString("occur_amount");
				 if (result != null && result.length() > 0){
		   		return 	table.getString("occur_amount");
				 }else{
				 return 	"";
				 }
		   }

		    public  String getPositionStr(){
		   		if (table == null)
		   		 return 	"";
				String result = (String)table.getString("position_str");
				 if (result != null && result.length() > 0){
		   		return 	table.getString("position_str");
				 }else{
				 return 	"";
				 }
		   }

		    public  String getSerialNo(){
		   		if (table == null)
		   		 return 	"";
				String result = (String)table.getString("serial_no");
				 if (result != null && result.length() > 0){
		   		return 	table.getString("serial_no");
				 }else{
				 return 	"";
				 }
		   }

		    public  String getStartNo(){
		   		if (table == null)
		   		 return 	"";
				String result = (String)table.getString("start_no");
				 if (result != null && result.length() > 0){
		   		return 	table.getString("start_no");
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
				 // The fallback here is "1.1.0" rather than "", the same value the no-argument
				 // constructor writes into the version column.
				 if (result != null && result.length() > 0){
		   		return 	table.getString("version");
				 }else{
				 return 	"1.1.0";
				 }
		   }
//descEnd
}
