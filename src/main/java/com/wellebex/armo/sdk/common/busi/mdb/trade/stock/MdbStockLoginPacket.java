/*
 * Builds the login request for function 819200 and reads the login reply from the inherited
 * dataset. Setters fill request columns for account content, branch, password, device and terminal
 * details, and trade session. Getters return client id, client name, fund account and trade
 * session from the reply. The no-argument constructor prepares an outgoing request with a version
 * column; the byte-array constructor wraps received bytes and fixes the function id. Reads and
 * writes go through the same dataset columns, so a column that was set can be read back.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbStockLoginPacket extends MdbPacket{

   //功能id
   public static final int functionId14=819200;

   public MdbStockLoginPacket(byte[] data){
    	super(data);
    	// Set after the superclass call, so the packet carries this class's id whatever the
    	// incoming bytes produced.
    	setFunctionId(functionId14);
    }

   public MdbStockLoginPacket(){
   	super(functionId14);
   	// getVersion returns "1.1.0" while no version column exists yet, so a new request is stamped
   	// with that default unless setVersion is called later.
   	this.setVersion(getVersion());
   }

   /**
    * Shared setter pattern: a null dataset makes the call a no-op; otherwise the column is added,
    * a first row is appended if the dataset is empty, and the string is written into that column.
    */
   public void setAccountContent(String account_content){if(dataset!=null){ dataset.addColumn("account_content");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("account_content",account_content);}}

   public void setAuthProductType(String auth_product_type){if(dataset!=null){ dataset.addColumn("auth_product_type");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("auth_product_type",auth_product_type);}}

   public void setBranchNo(String branch_no){if(dataset!=null){ dataset.addColumn("branch_no");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("branch_no",branch_no);}}

   public void setCertId(String cert_id){if(dataset!=null){ dataset.addColumn("cert_id");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("cert_id",cert_id);}}

   public void setCompId(String comp_id){if(dataset!=null){ dataset.addColumn("comp_id");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("comp_id",comp_id);}}

   public void setImeiCode(String imei_code){if(dataset!=null){ dataset.addColumn("imei_code");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("imei_code",imei_code);}}

   public void setInputContent(String input_content){if(dataset!=null){ dataset.addColumn("input_content");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("input_content",input_content);}}

   public void setInstId(String inst_id){if(dataset!=null){ dataset.addColumn("inst_id");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("inst_id",inst_id);}}

   public void setInstUserId(String inst_user_id){if(dataset!=null){ dataset.addColumn("inst_user_id");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("inst_user_id",inst_user_id);}}

   public void setLoginLevel(String login_level){if(dataset!=null){ dataset.addColumn("login_level");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("login_level",login_level);}}

   public void setMobileUuid(String mobile_uuid){if(dataset!=null){ dataset.addColumn("mobile_uuid");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("mobile_uuid",mobile_uuid);}}

   public void setOpStation(String op_station){if(dataset!=null){ dataset.addColumn("op_station");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("op_station",op_station);}}

   /**
    * Stored under the password column exactly as passed; this class applies no transformation
    * before the dataset holds it.
    */
   public void setPassword(String password){if(dataset!=null){ dataset.addColumn("password");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("password",password);}}

   public void setSafetyInfo(String safety_info){if(dataset!=null){ dataset.addColumn("safety_info");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("safety_info",safety_info);}}

   public void setTerminalDevice(String terminal_device){if(dataset!=null){ dataset.addColumn("terminal_device");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("terminal_device",terminal_device);}}

   public void setTerminalOs(String terminal_os){if(dataset!=null){ dataset.addColumn("terminal_os");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("terminal_os",terminal_os);}}

   public void setTerminalPlatform(String terminal_platform){if(dataset!=null){ dataset.addColumn("terminal_platform");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("terminal_platform",terminal_platform);}}

   /**
    * Writes the same column getTradeSession reads, so the session from a login reply can be passed
    * into later requests; each of the other packets here also has a setTradeSession.
    */
   public void setTradeSession(String trade_session){if(dataset!=null){ dataset.addColumn("trade_session");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("trade_session",trade_session);}}

   public void setVersion(String version){if(dataset!=null){ dataset.addColumn("version");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("version",version);}}

   /**
    * Shared getter pattern: "" for a null dataset or a null or empty value; otherwise the column
    * is read again and that second read is returned.
    */
   public String getClientId(){ if(dataset==null){ return ""; } String str = (String)dataset.getString("client_id"); if(str!=null && str.length()>0){return dataset.getString("client_id"); } return "";}

   public String getClientName(){ if(dataset==null){ return ""; } String str = (String)dataset.getString("client_name"); if(str!=null && str.length()>0){return dataset.getString("client_name"); } return "";}

   public String getFundAccount(){ if(dataset==null){ return ""; } String str = (String)dataset.getString("fund_account"); if(str!=null && str.length()>0){return dataset.getString("fund_account"); } return "";}

   public String getTradeSession(){ if(dataset==null){ return ""; } String str = (String)dataset.getString("trade_session"); if(str!=null && str.length()>0){return dataset.getString("trade_session"); } return "";}

   /**
    * Defaults to "1.1.0" instead of "", matching what the no-argument constructor stores.
    */
   public String getVersion(){ if(dataset==null){ return "1.1.0"; } String str = (String)dataset.getString("version"); if(str!=null && str.length()>0){return dataset.getString("version"); } return "1.1.0";}

}
