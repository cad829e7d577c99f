/*
 * Builds the logout request for function 819201. Setters write cert id, inst id, login level,
 * trade session and version into the inherited dataset by adding the column, creating a first row
 * if none exists and storing the String. getVersion is the only reader and falls back to "1.1.0".
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbStockLogoutPacket extends MdbPacket{

   //功能id
   public static final int functionId15=819201;

   public MdbStockLogoutPacket(byte[] data){
    	super(data);
    	setFunctionId(functionId15);
    }

   public MdbStockLogoutPacket(){
   	super(functionId15);
   	// The "1.1.0" fallback from getVersion is written as the version column, so a new request
   	// carries it unless setVersion is called again.
   	this.setVersion(getVersion());
   }

   public void setCertId(String cert_id){if(dataset!=null){ dataset.addColumn("cert_id");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("cert_id",cert_id);}}

   public void setInstId(String inst_id){if(dataset!=null){ dataset.addColumn("inst_id");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("inst_id",inst_id);}}

   public void setLoginLevel(String login_level){if(dataset!=null){ dataset.addColumn("login_level");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("login_level",login_level);}}

   public void setTradeSession(String trade_session){if(dataset!=null){ dataset.addColumn("trade_session");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("trade_session",trade_session);}}

   public void setVersion(String version){if(dataset!=null){ dataset.addColumn("version");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("version",version);}}

   public String getVersion(){ if(dataset==null){ return "1.1.0"; } String str = (String)dataset.getString("version"); if(str!=null && str.length()>0){return dataset.getString("version"); } return "1.1.0";}

}
