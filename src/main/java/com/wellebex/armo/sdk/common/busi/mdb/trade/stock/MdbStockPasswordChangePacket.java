/*
 * Sends a password change for function 819218. Setters write cert id, inst id, old and new
 * passwords, password type, trade session and version into the inherited dataset. getVersion is
 * the only reader and falls back to "1.1.0". The no-argument constructor stamps that version onto
 * a new request.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbStockPasswordChangePacket extends MdbPacket{

   //功能id
   public static final int functionId18=819218;

   public MdbStockPasswordChangePacket(byte[] data){
    	super(data);
    	setFunctionId(functionId18);
    }

   public MdbStockPasswordChangePacket(){
   	super(functionId18);
   	// getVersion finds no stored version on a new packet, so "1.1.0" is written.
   	this.setVersion(getVersion());
   }

   public void setCertId(String cert_id){if(dataset!=null){ dataset.addColumn("cert_id");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("cert_id",cert_id);}}

   public void setInstId(String inst_id){if(dataset!=null){ dataset.addColumn("inst_id");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("inst_id",inst_id);}}

   /**
    * Old and new passwords go into separate columns; nothing here compares them or checks the new
    * value.
    */
   public void setNewPassword(String new_password){if(dataset!=null){ dataset.addColumn("new_password");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("new_password",new_password);}}

   public void setOldPassword(String old_password){if(dataset!=null){ dataset.addColumn("old_password");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("old_password",old_password);}}

   public void setPasswordType(String password_type){if(dataset!=null){ dataset.addColumn("password_type");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("password_type",password_type);}}

   public void setTradeSession(String trade_session){if(dataset!=null){ dataset.addColumn("trade_session");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("trade_session",trade_session);}}

   public void setVersion(String version){if(dataset!=null){ dataset.addColumn("version");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("version",version);}}

   public String getVersion(){ if(dataset==null){ return "1.1.0"; } String str = (String)dataset.getString("version"); if(str!=null && str.length()>0){return dataset.getString("version"); } return "1.1.0";}

}
