/*
 * Wraps an MdbPacket with function id 818267. Four setters fill app_type, cert_id, inst_id and
 * version, and seventeen getters read a wider set of columns, most of which no setter here writes.
 * Writes follow the shared pattern: declare the column, append a row only when the dataset is
 * empty, then store the string. Reads return the stored string when it is non-empty and a
 * per-field default otherwise. That default is usually the empty string, but "1.1.0", "8" and "1"
 * for version, trade_type and is_centralized.
 */
package com.wellebex.armo.sdk.common.busi.mdb.broker;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/** <br>函数说明：</b>产品参数(包括mac地址)
 */
public class MdbBrokerParamFullPacket  extends MdbPacket {
  static final public int FUNCTION_ID = 818267;

  
  
    public MdbBrokerParamFullPacket(byte[] buffer) {
      super(buffer);
      // FUNCTION_ID is applied after parsing, replacing any id the superclass read from the
      // buffer.
      this.setFunctionId(FUNCTION_ID);
    
    }

	public MdbBrokerParamFullPacket(){
    	super(FUNCTION_ID);

		// Writes the version column right after construction, using 1.1.0 when the dataset has no
		// version yet.
		setVersion(getVersion());

    }




  
	/**
	* 设置参数app_type
	*/
	public void setAppType(String strAppType){
		if(dataset==null){
			return;
		}
		// If dataset is null the call returns before addColumn, so nothing is recorded and no
		// error surfaces to the caller.
		dataset.addColumn("app_type"); 
		if(dataset.getRowCount()==0){
			dataset.appendRow();
		}
		dataset.updateString("app_type",strAppType);
	}

	/**
	* 设置参数cert_id
	*/
	public void setCertId(String strCertId){
		if(dataset==null){
			return;
		}
		dataset.addColumn("cert_id"); 
		if(dataset.getRowCount()==0){
			// Setters can run in any order: whichever runs first on an empty dataset appends the
			// single row, and the rest find rowCount above 0 and append nothing.
			dataset.appendRow();
		}
		dataset.updateString("cert_id",strCertId);
	}

	/**
	* 设置参数inst_id
	*/
	public void setInstId(String strInstId){
		if(dataset==null){
			return;
		}
		dataset.addColumn("inst_id"); 
		if(dataset.getRowCount()==0){
			dataset.appendRow();
		}
		dataset.updateString("inst_id",strInstId);
	}

	/**
	* 设置参数version
	*/
	public void setVersion(String strVersion){
		if(dataset==null){
			return;
		}
		dataset.addColumn("version"); 
		if(dataset.getRowCount()==0){
			dataset.appendRow();
		}
		dataset.updateString("version",strVersion);
	}


  /**
   * 获得参数 app_no
   */
  public String getAppNo(){
  	if(dataset==null){
  		return "";
  	}

  	// The first getString only feeds the null and empty check; the returned value comes from a
  	// second call with the same column name.
  	String tempValue = (String) dataset.getString("app_no");
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("app_no" );
  	}else{
  		return "";
  	}
  }
  /**
   * 获得参数 app_type
   */
  public String getAppType(){
  	if(dataset==null){
  		return "";
  	}

  	String tempValue = (String) dataset.getString("app_type");
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("app_type" );
  	}else{
  		return "";
  	}
  }
  /**
   * 获得参数 auth_product_type
   */
  public String getAuthProductType(){
  	if(dataset==null){
  		return "";
  	}

  	String tempValue = (String) dataset.getString("auth_product_type");
  	// auth_product_type has no setter here and reads as the empty string when unset or empty.
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("auth_product_type" );
  	}else{
  		return "";
  	}
  }
  /**
   * 获得参数 broker_id
   */
  public String getBrokerId(){
  	if(dataset==null){
  		return "";
  	}

  	String tempValue = (String) dataset.getString("broker_id");
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("broker_id" );
  	}else{
  		return "";
  	}
  }
  /**
   * 获得参数 broker_intr
   */
  public String getBrokerIntr(){
  	if(dataset==null){
  		return "";
  	}

  	String tempValue = (String) dataset.getString("broker_intr");
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("broker_intr" );
  	}else{
  		return "";
  	}
  }
  /**
   * 获得参数 broker_name
   */
  public String getBrokerName(){
  	if(dataset==null){
  		return "";
  	}

  	String tempValue = (String) dataset.getString("broker_name");
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("broker_name" );
  	}else{
  		return "";
  	}
  }
  /**
   * 获得参数 comp_id
   */
  public String getCompId(){
  	if(dataset==null){
  		return "";
  	}

  	String tempValue = (String) dataset.getString("comp_id");
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("comp_id" );
  	}else{
  		return "";
  	}
  }
  /**
   * 获得参数 exchange_type
   */
  public String getExchangeType(){
  	if(dataset==null){
  		return "";
  	}

  	String tempValue = (String) dataset.getString("exchange_type");
  	// exchange_type is read only; a null dataset and an empty value both give the empty string.
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("exchange_type" );
  	}else{
  		return "";
  	}
  }
  /**
   * 获得参数 input_content
   */
  public String getInputContent(){
  	if(dataset==null){
  		return "";
  	}

  	String tempValue = (String) dataset.getString("input_content");
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("input_content" );
  	}else{
  		return "";
  	}
  }
  /**
   * 获得参数 version
   */
  public String getVersion(){
  	if(dataset==null){
  		return "1.1.0";
  	}

  	String tempValue = (String) dataset.getString("version");
  	// A stored "2.0" is returned as is, while a stored "" fails the length check and yields
  	// "1.1.0".
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("version" );
  	}else{
  		return "1.1.0";
  	}
  }
  /**
   * 获得参数 macs_address
   */
  public String getMacsAddress(){
  	if(dataset==null){
  		return "";
  	}

  	String tempValue = (String) dataset.getString("macs_address");
  	// macs_address is read only in this class and defaults to the empty string.
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("macs_address" );
  	}else{
  		return "";
  	}
  }
  /**
   * 获得参数 trade_type
   */
  public String getTradeType(){
  	if(dataset==null){
  		return "8";
  	}

  	String tempValue = (String) dataset.getString("trade_type");
  	// trade_type defaults to "8": a null dataset or an empty value returns "8", and any non-empty
  	// stored string is returned unchanged.
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("trade_type" );
  	}else{
  		return "8";
  	}
  }
  /**
   * 获得参数 broker_logo_address
   */
  public String getBrokerLogoAddress(){
  	if(dataset==null){
  		return "";
  	}

  	String tempValue = (String) dataset.getString("broker_logo_address");
  	// broker_logo_address is returned exactly as stored; nothing here checks its format.
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("broker_logo_address" );
  	}else{
  		return "";
  	}
  }
  /**
   * 获得参数 is_centralized
   */
  public String getIsCentralized(){
  	if(dataset==null){
  		return "1";
  	}

  	String tempValue = (String) dataset.getString("is_centralized");
  	// is_centralized falls back to "1" rather than the empty string, so an unset column and a
  	// stored "1" give the same result.
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("is_centralized" );
  	}else{
  		return "1";
  	}
  }
  /**
   * 获得参数 user_param1
   */
  public String getUserParam1(){
  	if(dataset==null){
  		return "";
  	}

  	String tempValue = (String) dataset.getString("user_param1");
  	// The three user_param columns are read independently by name and share the empty-string
  	// default.
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("user_param1" );
  	}else{
  		return "";
  	}
  }
  /**
   * 获得参数 user_param2
   */
  public String getUserParam2(){
  	if(dataset==null){
  		return "";
  	}

  	String tempValue = (String) dataset.getString("user_param2");
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("user_param2" );
  	}else{
  		return "";
  	}
  }
  /**
   * 获得参数 user_param3
   */
  public String getUserParam3(){
  	if(dataset==null){
  		return "";
  	}

  	String tempValue = (String) dataset.getString("user_param3");
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("user_param3" );
  	}else{
  		return "";
  	}
  }

}
