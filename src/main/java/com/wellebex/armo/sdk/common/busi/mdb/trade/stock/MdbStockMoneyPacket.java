/*
 * Queries fund balances for function 819203. Setters write cert id, inst id, money type, trade
 * session and version into the inherited dataset. Getters read asset, current, enable and fetch
 * balances plus money type from the reply. All values are Strings; getters give "" for a missing
 * or empty column, except getVersion, which gives "1.1.0".
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbStockMoneyPacket extends MdbPacket{

   //功能id
   public static final int functionId17=819203;

   public MdbStockMoneyPacket(byte[] data){
    	super(data);
    	// Replaces the function id left by the superclass constructor with this class's constant.
    	setFunctionId(functionId17);
    }

   public MdbStockMoneyPacket(){
   	super(functionId17);
   	// Stores the "1.1.0" fallback as the version column when the packet is new.
   	this.setVersion(getVersion());
   }

   /**
    * With a non-null dataset the column is added and a row appended if none exists before writing;
    * with a null dataset nothing happens.
    */
   public void setCertId(String cert_id){if(dataset!=null){ dataset.addColumn("cert_id");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("cert_id",cert_id);}}

   public void setInstId(String inst_id){if(dataset!=null){ dataset.addColumn("inst_id");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("inst_id",inst_id);}}

   public void setMoneyType(String money_type){if(dataset!=null){ dataset.addColumn("money_type");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("money_type",money_type);}}

   public void setTradeSession(String trade_session){if(dataset!=null){ dataset.addColumn("trade_session");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("trade_session",trade_session);}}

   public void setVersion(String version){if(dataset!=null){ dataset.addColumn("version");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("version",version);}}

   /**
    * Reads the column twice when it is non-empty and returns the second read; null or empty values
    * come back as "".
    */
   public String getAssetBalance(){ if(dataset==null){ return ""; } String str = (String)dataset.getString("asset_balance"); if(str!=null && str.length()>0){return dataset.getString("asset_balance"); } return "";}

   public String getCurrentBalance(){ if(dataset==null){ return ""; } String str = (String)dataset.getString("current_balance"); if(str!=null && str.length()>0){return dataset.getString("current_balance"); } return "";}

   public String getEnableBalance(){ if(dataset==null){ return ""; } String str = (String)dataset.getString("enable_balance"); if(str!=null && str.length()>0){return dataset.getString("enable_balance"); } return "";}

   public String getFetchBalance(){ if(dataset==null){ return ""; } String str = (String)dataset.getString("fetch_balance"); if(str!=null && str.length()>0){return dataset.getString("fetch_balance"); } return "";}

   public String getMoneyType(){ if(dataset==null){ return ""; } String str = (String)dataset.getString("money_type"); if(str!=null && str.length()>0){return dataset.getString("money_type"); } return "";}

   public String getVersion(){ if(dataset==null){ return "1.1.0"; } String str = (String)dataset.getString("version"); if(str!=null && str.length()>0){return dataset.getString("version"); } return "1.1.0";}

}
