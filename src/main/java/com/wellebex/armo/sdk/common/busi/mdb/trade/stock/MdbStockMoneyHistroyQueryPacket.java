/*
 * Builds a dated history query for function 819221 and reads its result rows. Setters put cert id,
 * inst id, start and end dates, a position string, a request number and the trade session into the
 * inherited dataset. Getters return business date and name, money type, occurred and post
 * balances, serial number and position string. Dates and numbers travel as Strings, so this class
 * checks no formats or ranges. The no-argument constructor prepares a request stamped with a
 * version; the byte-array constructor wraps received data under this class's function id.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbStockMoneyHistroyQueryPacket extends MdbPacket{

   //功能id
   public static final int functionId16=819221;

   public MdbStockMoneyHistroyQueryPacket(byte[] data){
    	super(data);
    	// Overrides whatever function id the superclass constructor left after taking the bytes.
    	setFunctionId(functionId16);
    }

   public MdbStockMoneyHistroyQueryPacket(){
   	super(functionId16);
   	// Stamps the version column on a new request; with no stored version yet, getVersion yields
   	// "1.1.0".
   	this.setVersion(getVersion());
   }

   /**
    * Shared setter pattern: a null dataset means no effect; otherwise the column is added, one row
    * is appended when the dataset is empty, and the value is written.
    */
   public void setCertId(String cert_id){if(dataset!=null){ dataset.addColumn("cert_id");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("cert_id",cert_id);}}

   /**
    * Stored as given; nothing here checks that it falls on or after the start date.
    */
   public void setEndDate(String end_date){if(dataset!=null){ dataset.addColumn("end_date");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("end_date",end_date);}}

   public void setInstId(String inst_id){if(dataset!=null){ dataset.addColumn("inst_id");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("inst_id",inst_id);}}

   /**
    * Writes the same column getPositionStr reads, so a reply's position string can be placed into
    * the next query.
    */
   public void setPositionStr(String position_str){if(dataset!=null){ dataset.addColumn("position_str");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("position_str",position_str);}}

   public void setRequestNum(String request_num){if(dataset!=null){ dataset.addColumn("request_num");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("request_num",request_num);}}

   public void setStartDate(String start_date){if(dataset!=null){ dataset.addColumn("start_date");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("start_date",start_date);}}

   public void setTradeSession(String trade_session){if(dataset!=null){ dataset.addColumn("trade_session");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("trade_session",trade_session);}}

   public void setVersion(String version){if(dataset!=null){ dataset.addColumn("version");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("version",version);}}

   /**
    * Shared getter pattern: "" when the dataset is null or the value is null or empty; otherwise
    * the column is read a second time and returned.
    */
   public String getBusinessDate(){ if(dataset==null){ return ""; } String str = (String)dataset.getString("business_date"); if(str!=null && str.length()>0){return dataset.getString("business_date"); } return "";}

   public String getBusinessName(){ if(dataset==null){ return ""; } String str = (String)dataset.getString("business_name"); if(str!=null && str.length()>0){return dataset.getString("business_name"); } return "";}

   public String getMoneyType(){ if(dataset==null){ return ""; } String str = (String)dataset.getString("money_type"); if(str!=null && str.length()>0){return dataset.getString("money_type"); } return "";}

   public String getOccurBalance(){ if(dataset==null){ return ""; } String str = (String)dataset.getString("occur_balance"); if(str!=null && str.length()>0){return dataset.getString("occur_balance"); } return "";}

   public String getPositionStr(){ if(dataset==null){ return ""; } String str = (String)dataset.getString("position_str"); if(str!=null && str.length()>0){return dataset.getString("position_str"); } return "";}

   public String getPostBalance(){ if(dataset==null){ return ""; } String str = (String)dataset.getString("post_balance"); if(str!=null && str.length()>0){return dataset.getString("post_balance"); } return "";}

   public String getSerialNo(){ if(dataset==null){ return ""; } String str = (String)dataset.getString("serial_no"); if(str!=null && str.length()>0){return dataset.getString("serial_no"); } return "";}

   /**
    * Falls back to "1.1.0" rather than "", which is the value new requests are stamped with.
    */
   public String getVersion(){ if(dataset==null){ return "1.1.0"; } String str = (String)dataset.getString("version"); if(str!=null && str.length()>0){return dataset.getString("version"); } return "1.1.0";}

}
