package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbStockWithdrawPacket extends MdbPacket {
    /**
     * The no-argument constructor passes this to the superclass, and the byte-array constructor
     * sets it after super(data).
     */
    public static final int functionId = 819209;
    public MdbStockWithdrawPacket(byte[] data) {
        super(data);
        // Set last, so 819209 is the recorded id.
        setFunctionId(functionId);
    }
    public MdbStockWithdrawPacket() {
        super(functionId);
        // Stores "1.1.0" as the version when no non-empty version is present, since getVersion
        // returns that default.
        setVersion(getVersion());
    }
    public void setCertId(String cert_id) {
        // A null table makes this setter a silent no-op.
        if (table != null){
            table.addColumn("cert_id");
            // Appends a row only on a 0-row table. Example: with no rows, setCertId("A") appends
            // and writes; setEntrustNo("7") then finds one row and just updates entrust_no.
            if (table.getRowCount() == 0)
                table.appendRow();
            table.updateString("cert_id", cert_id);
        }
    }
//end
        public void setEntrustDate(String entrust_date) {
        if (table != null){
            table.addColumn("entrust_date");
            if (table.getRowCount() == 0)
                table.appendRow();
            table.updateString("entrust_date", entrust_date);
        }
    }
//end
        public void setEntrustNo(String entrust_no) {
        if (table != null){
            table.addColumn("entrust_no");
            if (table.getRowCount() == 0)
                table.appendRow();
            table.updateString("entrust_no", entrust_no);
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
            public  String getVersion(){
		   		if (table == null)
		   		 return 	"1.1.0";
				String result = (String)table.getString("version");
				 // A null or empty version maps to "1.1.0", as does a null table above.
				 if (result != null && result.length() > 0){
		   		return 	table.getString("version");
				 }else{
				 return 	"1.1.0";
				 }
		   }
//descEnd
}
