/*
 * Builds the request for function 819204 and reads holding rows from its reply, all through the
 * inherited dataset. Setters write request fields such as stock account, stock code and a position
 * string. Getters read cost price, amounts, market value and similar columns. Every value is a
 * String in both directions. The no-argument constructor prepares an outgoing request stamped with
 * a version; the byte-array constructor wraps received data. Setters and getters share the one
 * dataset, so a getter can read back a column a setter wrote.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

public class MdbStockHoldPacket extends MdbPacket{

   //功能id
   public static final int functionId13=819204;

   public MdbStockHoldPacket(byte[] data){
    	super(data);
    	// Runs after the superclass constructor has taken the bytes, so whatever function id that
    	// step left is replaced by this class's constant.
    	setFunctionId(functionId13);
    }

   public MdbStockHoldPacket(){
   	super(functionId13);
   	// Reads the version before writing it: on a new request the dataset has no version column yet,
   	// so getVersion falls back to "1.1.0" and that default becomes the stored value; with a null
   	// dataset both calls do nothing beyond returning the default.
   	this.setVersion(getVersion());
   }

   /**
    * Every setter follows one pattern: with a null dataset it silently does nothing; otherwise it
    * adds the column, appends a first row when the dataset has none so the update has a row to
    * land in, then writes the string under the snake_case column name that the matching getter
    * reads.
    */
   public void setCertId(String cert_id){if(dataset!=null){ dataset.addColumn("cert_id");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("cert_id",cert_id);}}

   public void setExchangeType(String exchange_type){if(dataset!=null){ dataset.addColumn("exchange_type");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("exchange_type",exchange_type);}}

   public void setInstId(String inst_id){if(dataset!=null){ dataset.addColumn("inst_id");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("inst_id",inst_id);}}

   /**
    * Writes the same column that getPositionStr reads, so a value taken from a reply can be
    * written straight back into a request.
    */
   public void setPositionStr(String position_str){if(dataset!=null){ dataset.addColumn("position_str");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("position_str",position_str);}}

   public void setRequestNum(String request_num){if(dataset!=null){ dataset.addColumn("request_num");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("request_num",request_num);}}

   public void setStockAccount(String stock_account){if(dataset!=null){ dataset.addColumn("stock_account");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("stock_account",stock_account);}}

   public void setStockCode(String stock_code){if(dataset!=null){ dataset.addColumn("stock_code");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("stock_code",stock_code);}}

   public void setTradeSession(String trade_session){if(dataset!=null){ dataset.addColumn("trade_session");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("trade_session",trade_session);}}

   public void setVersion(String version){if(dataset!=null){ dataset.addColumn("version");if (dataset.getRowCount() == 0){dataset.appendRow();}dataset.updateString("version",version);}}

   /**
    * Each getter returns "" when the dataset is null or the column value is null or empty, so a
    * missing value reaches the caller as "" rather than null; otherwise it reads the column a
    * second time and returns that read.
    */
   public String getCostPrice(){ if(dataset==null){ return ""; } String str = (String)dataset.getString("cost_price"); if(str!=null && str.length()>0){return dataset.getString("cost_price"); } return "";}

   public String getCurrentAmount(){ if(dataset==null){ return ""; } String str = (String)dataset.getString("current_amount"); if(str!=null && str.length()>0){return dataset.getString("current_amount"); } return "";}

   public String getEnableAmount(){ if(dataset==null){ return ""; } String str = (String)dataset.getString("enable_amount"); if(str!=null && str.length()>0){return dataset.getString("enable_amount"); } return "";}

   public String getExchangeType(){ if(dataset==null){ return ""; } String str = (String)dataset.getString("exchange_type"); if(str!=null && str.length()>0){return dataset.getString("exchange_type"); } return "";}

   public String getIncomeBalance(){ if(dataset==null){ return ""; } String str = (String)dataset.getString("income_balance"); if(str!=null && str.length()>0){return dataset.getString("income_balance"); } return "";}

   public String getLastPrice(){ if(dataset==null){ return ""; } String str = (String)dataset.getString("last_price"); if(str!=null && str.length()>0){return dataset.getString("last_price"); } return "";}

   public String getMarketValue(){ if(dataset==null){ return ""; } String str = (String)dataset.getString("market_value"); if(str!=null && str.length()>0){return dataset.getString("market_value"); } return "";}

   public String getMoneyType(){ if(dataset==null){ return ""; } String str = (String)dataset.getString("money_type"); if(str!=null && str.length()>0){return dataset.getString("money_type"); } return "";}

   public String getPositionStr(){ if(dataset==null){ return ""; } String str = (String)dataset.getString("position_str"); if(str!=null && str.length()>0){return dataset.getString("position_str"); } return "";}

   public String getStockAccount(){ if(dataset==null){ return ""; } String str = (String)dataset.getString("stock_account"); if(str!=null && str.length()>0){return dataset.getString("stock_account"); } return "";}

   public String getStockCode(){ if(dataset==null){ return ""; } String str = (String)dataset.getString("stock_code"); if(str!=null && str.length()>0){return dataset.getString("stock_code"); } return "";}

   public String getStockName(){ if(dataset==null){ return ""; } String str = (String)dataset.getString("stock_name"); if(str!=null && str.length()>0){return dataset.getString("stock_name"); } return "";}

   /**
    * Unlike the other getters this falls back to "1.1.0" instead of "", and that is the value the
    * no-argument constructor writes into a fresh request.
    */
   public String getVersion(){ if(dataset==null){ return "1.1.0"; } String str = (String)dataset.getString("version"); if(str!=null && str.length()>0){return dataset.getString("version"); } return "1.1.0";}

}
