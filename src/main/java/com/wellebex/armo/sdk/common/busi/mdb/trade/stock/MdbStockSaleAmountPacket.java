package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbStockSaleAmountPacket extends MdbPacket {
    public static final int functionId = 819206;
    public MdbStockSaleAmountPacket(byte[] data) {
        super(data);
        // Set after super(data), so this class's id is the one recorded last.
        setFunctionId(functionId);
    }
    public MdbStockSaleAmountPacket() {
        super(functionId);
        // Writes "1.1.0" as the version whenever the table holds no non-empty version yet, because
        // getVersion falls back to that value.
        setVersion(getVersion());
    }
    public void setCertId(String cert_id) {
        if (table != null){
            table.addColumn("cert_id");
            // The row is appended only on a 0-row table. Once the constructor's setVersion or any
            // earlier setter has created it, later setters add no further row.
            if (table.getRowCount() == 0)
                table.appendRow();
            table.updateString("cert_id", cert_id);
        }
    }
//end
        public void setEntrustProp(String entrust_prop) {
        if (table != null){
            table.addColumn("entrust_prop");
            if (table.getRowCount() == 0)
                table.appendRow();
            table.updateString("entrust_prop", entrust_prop);
        }
    }
//end
        public void setExchangeType(String exchange_type) {
        if (table != null){
            table.addColumn("exchange_type");
            if (table.getRowCount() == 0)
                table.appendRow();
            table.updateString("exchange_type", exchange_type);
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
        public void setStockAccount(String stock_account) {
        if (table != null){
            table.addColumn("stock_account");
            if (table.getRowCount() == 0)
                table.appendRow();
            table.updateString("stock_account", stock_account);
        }
    }
//end
        public void setStockCode(String stock_code) {
        if (table != null){
            table.addColumn("stock_code");
            if (table.getRowCount() == 0)
                table.appendRow();
            table.updateString("stock_code", stock_code);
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
            public  String getEnableAmount(){
		   		if (table == null)
		   		 return 	"";
				String result = (String)table.getString("enable_amount");
				 // A null or empty enable_amount becomes "", so absence and an empty value look
				 // the same to callers.
				 if (result != null && result.length() > 0){
		   		return 	table.getString("enable_amount");
				 }else{
				 return 	"";
				 }
		   }

		    public  String getVersion(){
		   		if (table == null)
		   		 return 	"1.1.0";
				String result = (String)table.getString("version");
				 // Falls back to "1.1.0", the same default the no-argument constructor writes.
				 if (result != null && result.length() > 0){
		   		return 	table.getString("version");
				 }else{
				 return 	"1.1.0";
				 }
		   }
//descEnd
}
